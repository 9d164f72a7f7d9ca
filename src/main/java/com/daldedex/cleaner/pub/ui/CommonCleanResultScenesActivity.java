/*
 * Base screen for the scenes-style result page shown after a clean. onCreate reads the nav title,
 * title, summary and module type extras under the keys CommonCleanActivity.openResult writes. It
 * puts a single header item into a MultiTypeAdapter, then shows the module's cached ad if one is
 * available. The close button reports a "close" click and finishes, and onDestroy posts false on
 * key_event_scenes_consumed.
 */
package com.daldedex.cleaner.pub.ui;

import app.cleaner.R;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.AdWrapperFactory;
import app.cleaner.BaseTrackActivity;
import app.cleaner.CleanResultHeader;
import app.cleaner.CleanResultHeaderItem;
import app.cleaner.CommonCleanResultScenesCloseListener;
import app.cleaner.DefaultConstructorMarker;
import app.cleaner.EmptyCallback;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.MultiTypeAdapter;
import app.cleaner.StatusCodes;
import app.cleaner.WrapperAd;

public abstract class CommonCleanResultScenesActivity extends BaseTrackActivity {

    public static boolean DEBUG;

    public static final Companion Companion = new Companion(null);

    /**
     * Header item holding the title and summary; kept as a field after onCreate adds it to the
     * list.
     */
    public CleanResultHeaderItem scenesItem;

    /**
     * Defaults to 0 here when the extra is missing, unlike -1 in CommonCleanActivity; showCloseAd
     * uses it to pick the ad code.
     */
    public int moduleType;

    /**
     * Reports a close click first, then finishes the page.
     */
    public static final void onCloseClicked(CommonCleanResultScenesActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.reportClick("close");
        activity.finish();
    }

    @Override
    public String getPageName() {
        return "common_scenes_result_page";
    }

    public final int getType() {
        return moduleType;
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_common_clean_result_scenes);
        String navTitle = this.getIntent().getStringExtra("common_clean_result_arg_nav_title");
        String title = this.getIntent().getStringExtra("common_clean_result_arg_title");
        String summary = this.getIntent().getStringExtra("common_clean_result_arg_summary");
        this.moduleType = this.getIntent().getIntExtra("key_module_type", 0);
        if (DEBUG) {
            Log.d("CommonCleanResultActivity", Intrinsics.stringPlus("type: ", Integer.valueOf(this.moduleType)));
        }
        ((ImageView) this.findViewById(R.id.iv_btn_close)).setOnClickListener((v) -> {
            onCloseClicked(this, v);
        });
        // An empty or missing nav title keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(navTitle)) {
            ((TextView) this.findViewById(R.id.tv_result_title)).setText(navTitle);
        }

        // These fallbacks make title and summary non-null, so the checkNotNull calls below do not
        // throw for them.
        if (TextUtils.isEmpty(title)) {
            title = this.getString(R.string.common_clean_result_content);
        }
        if (TextUtils.isEmpty(summary)) {
            summary = "";
        }
        RecyclerView rv_clean_result = (RecyclerView) this.findViewById(R.id.rv_clean_result);
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(this.getApplicationContext());
        rv_clean_result.setLayoutManager((RecyclerView.LayoutManager) linearLayoutManager);
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        MultiTypeAdapter adapter = new MultiTypeAdapter(applicationContext);
        ((RecyclerView) this.findViewById(R.id.rv_clean_result)).setAdapter(adapter);
        // The adapter gets a one-item list holding only the header.
        List items = (List) (new ArrayList());
        Intrinsics.checkNotNull((Object) title);
        Intrinsics.checkNotNull((Object) summary);
        CleanResultHeader header = new CleanResultHeader(title, summary);
        this.scenesItem = new CleanResultHeaderItem(header);
        CleanResultHeaderItem item = this.scenesItem;
        Intrinsics.checkNotNull(item);
        items.add(item);
        adapter.addItems(items, true);
        adapter.setListener(new CommonCleanResultScenesCloseListener(this));
        this.showCloseAd(adapter);
        if (DEBUG) {
            Log.d("CommonCleanResultActivity", Intrinsics.stringPlus("openType:", Integer.valueOf(this.getOpenType())));
        }
    }

    /**
     * Shows the cached ad for this module and open type with a no-op callback; when none is
     * available or cached, the page simply stays as built.
     */
    public final void showCloseAd(MultiTypeAdapter adapter) {
        String adPosId = StatusCodes.getCodeForMode(moduleType, getOpenType());
        if (AdWrapperFactory.isAvailable(adPosId)) {
            WrapperAd cachedAd = AdWrapperFactory.getCachedAd(adPosId);
            if (cachedAd != null) {
                cachedAd.show(this, new EmptyCallback());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts false on key_event_scenes_consumed each time this page is destroyed.
        LiveEventBus.get("key_event_scenes_consumed", boolean.class).post(false);
    }

    public static final class Companion {
        public Companion(){}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
