/*
 * Shows the apps that hold one permission group, as a list. Companion.launch puts a parcelable
 * FileBundle in the intent under key_extra_permission, and onCreate reads it back with the same
 * key. onCreate fills the nav bar title from its path, the summary and the count text, then builds
 * a RecyclerView whose adapter gets one PermissionDetailAdapter item per AppDetail. Tapping the
 * nav bar closes the page.
 */
package com.daldedex.cleaner.biz_home.reward.activity;

import app.cleaner.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;

import app.cleaner.AppDetail;
import app.cleaner.BaseTrackActivity;
import app.cleaner.FileBundle;
import app.cleaner.MultiTypeAdapter;
import app.cleaner.PermissionDetailAdapter;
import app.cleaner.ResourceIds;
import app.cleaner.StringResources3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RewardSecurityCheckPermissionDetailActivity extends BaseTrackActivity {
    /**
     * This is the static entry callers use for launch. The marker constructor only calls the
     * no-argument one.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final void onBackClick(RewardSecurityCheckPermissionDetailActivity rewardSecurityCheckPermissionDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(rewardSecurityCheckPermissionDetailActivity, "rewardSecurityCheckPermissionDetailActivity");
        rewardSecurityCheckPermissionDetailActivity.finish();
    }

    @Override
    public String getPageName() {
        return "reward_security_check_permission_detail_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_security_check_permission_detail);
        FileBundle permissionInfo = (FileBundle) getIntent().getParcelableExtra("key_extra_permission");
        // Without the extra, the page shows only the bare layout, and the nav bar still closes it
        // because its listener is attached outside this block.
        if (permissionInfo != null) {
            ((TextView) findViewById(ResourceIds.tv_nav_bar)).setText(permissionInfo.path);
            ((AppCompatTextView) findViewById(ResourceIds.tv_summary)).setText(permissionInfo.summary);
            ((AppCompatTextView) findViewById(ResourceIds.tv_permission_count)).setText(getString(StringResources3.home_reward_security_check_permission_detail_permission_count, permissionInfo.items.size() + "个"));
            ((RecyclerView) findViewById(ResourceIds.rv_permission)).setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getApplicationContext()));
            // The application context, not this activity, is used for both the layout manager and
            // the adapter.
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            MultiTypeAdapter adapter = new MultiTypeAdapter(applicationContext);
            ((RecyclerView) findViewById(ResourceIds.rv_permission)).setAdapter(adapter);
            // Items are collected first and passed to the adapter in one addItems call. For
            // example, a group with 4 apps adds 4 items at once.
            ArrayList items = new ArrayList();
            Iterable<AppDetail> iterable = permissionInfo.items;
            Intrinsics.checkNotNullExpressionValue(iterable, "appInfos");
            for (AppDetail permissionInfo2 : iterable) {
                // A null entry in the list throws here instead of producing an empty row.
                Intrinsics.checkNotNullExpressionValue(permissionInfo2, "permissionInfo");
                // Each item holds a reference to this activity along with its AppDetail.
                items.add(new PermissionDetailAdapter(this, permissionInfo2));
            }
            adapter.addItems(items, true);
        }
        ((RelativeLayout) findViewById(ResourceIds.nav_bar)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                RewardSecurityCheckPermissionDetailActivity.onBackClick(RewardSecurityCheckPermissionDetailActivity.this, view);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Both arguments must be non-null. The group travels as a parcelable intent extra, and
         * onCreate reads it back with the same key.
         */
        public final void launch(Activity activity, FileBundle permissionInfo) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(permissionInfo, "permissionInfo");
            Intent intent = new Intent(activity, RewardSecurityCheckPermissionDetailActivity.class);
            intent.putExtra("key_extra_permission", permissionInfo);
            activity.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
