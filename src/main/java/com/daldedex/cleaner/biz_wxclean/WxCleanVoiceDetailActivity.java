/*
 * Shows the WeChat voice cleanup page. The nav bar gets its title and finishes the activity on
 * tap, and a WxCleanVoiceDetailFragment fills fragment_container after being registered as the
 * back-key listener.
 */
package com.daldedex.cleaner.biz_wxclean;

import app.cleaner.R;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import app.cleaner.WxCleanVoiceDetailFragment;
import app.cleaner.BaseTrackActivity;
import app.cleaner.AdGate;
import kotlin.jvm.internal.Intrinsics;
/**
 * 微信语音清理详情页activity,
 * 给WxCleanFileDetailFragment2作为自己的content
 */
public final class WxCleanVoiceDetailActivity extends BaseTrackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_clean_voice_detail);
        ((RelativeLayout)this.findViewById(R.id.nav_bar)).setOnClickListener(v -> onBackClick(this, v));
        //设置导航栏标题
        ((TextView)this.findViewById(R.id.tv_nav_bar)).setText((CharSequence)"微信语音");
        //主页面内容由fragment提供，放入fragment_container
        WxCleanVoiceDetailFragment fragment = new WxCleanVoiceDetailFragment();
        // The cast requires the fragment to implement AdGate, and registration happens before the
        // transaction is committed.
        this.setBackKeyListener((AdGate)fragment);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // commit schedules the transaction asynchronously, so the fragment is attached after
        // onCreate returns rather than immediately.
        transaction.commit();
    }

    @Override
    public String getPageName() {
        return "wx_clean_voice_page";
    }

    public static final void onBackClick(WxCleanVoiceDetailActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }
}
