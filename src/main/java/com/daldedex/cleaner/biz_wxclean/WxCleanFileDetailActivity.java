/*
 * Shows the received-files cleanup page. The nav bar gets a title and finishes the activity when
 * tapped, and a WxCleanFileDetailFragment fills fragment_container after being handed to
 * setBackKeyListener.
 */
package com.daldedex.cleaner.biz_wxclean;

import app.cleaner.R;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import app.cleaner.WxCleanFileDetailFragment;
import app.cleaner.BaseTrackActivity;
import app.cleaner.AdGate;
import kotlin.jvm.internal.Intrinsics;
/**
 * 微信接收文件清理详情页activity,
 * 以WxCleanFileDetailFragment作为自己的content
 */
public final class WxCleanFileDetailActivity extends BaseTrackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_clean_file_detail);
        ((RelativeLayout)this.findViewById(R.id.nav_bar)).setOnClickListener(v -> onBackClick(this, v));
        ((TextView)this.findViewById(R.id.tv_nav_bar)).setText((CharSequence)"接收的文件");
        WxCleanFileDetailFragment fragment = new WxCleanFileDetailFragment();
        // The fragment must implement AdGate, otherwise this cast throws ClassCastException before
        // the transaction below runs.
        this.setBackKeyListener((AdGate)fragment);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so a recreated activity ends up
        // holding only this new instance.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public String getPageName() {
        return "wx_clean_file_page";
    }

    /**
     * Static nav bar handler: the tapped view is ignored and the activity just finishes.
     */
    public static final void onBackClick(WxCleanFileDetailActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }
}
