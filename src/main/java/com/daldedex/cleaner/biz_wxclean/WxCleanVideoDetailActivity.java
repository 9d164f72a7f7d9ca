/*
 * Builds the WeChat video cleanup page as three tabs for chat, captured and saved videos, each
 * shown by its own CleanFileView fragment. Titles and fragments are paired by index, and each
 * title becomes an XTabLayout tab. A TabPagerAdapter on the ViewPager supplies the pages before
 * the tab layout is linked to the pager.
 */
package com.daldedex.cleaner.biz_wxclean;

import app.cleaner.R;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

import java.util.Iterator;
import java.util.List;

import app.cleaner.TabPagerAdapter;
import app.cleaner.CapturedVideoSource;
import app.cleaner.ChatVideoSource;
import app.cleaner.CleanFileView;
import app.cleaner.SavedVideoSource;
import app.cleaner.BaseTrackActivity;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.ListUtils;

/**
 * 微信视频清理详情页activity,
 * 以三个tab分页展示聊天、拍摄、保存的视频
 */
public final class WxCleanVideoDetailActivity extends BaseTrackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_clean_video_detail);
        ((RelativeLayout)this.findViewById(R.id.nav_bar)).setOnClickListener(v -> onBackClick(this, v));
        ((ViewPager)this.findViewById(R.id.vp_wx_clean_video_detail)).setOffscreenPageLimit(2);
        List tabs = ListUtils.listOf(new String[]{"聊天视频", "拍摄的视频", "保存的视频"});
        // The fragment order must match the tab titles by index.
        List<CleanFileView> fragments = ListUtils.listOf(new CleanFileView[]{new ChatVideoSource(), new CapturedVideoSource(), new SavedVideoSource()});

        // Adds one tab per title in list order, so tab i matches fragment i in the adapter.
        Iterator iterator = tabs.iterator();

        while(iterator.hasNext()) {
            String title = (String)iterator.next();
            XTabLayout.Tab tab = ((XTabLayout)this.findViewById(R.id.tab_layout_wx_clean_video_detail)).newTab();
            // Fails fast with NullPointerException if newTab returned null.
            Intrinsics.checkNotNullExpressionValue(tab, "tab_layout_wx_clean_video_detail.newTab()");
            tab.setText((CharSequence)title);
            ((XTabLayout)this.findViewById(R.id.tab_layout_wx_clean_video_detail)).addTab(tab);
        }

        ((ViewPager)this.findViewById(R.id.vp_wx_clean_video_detail)).setAdapter(new TabPagerAdapter(this.getSupportFragmentManager(), tabs, fragments));
        ((XTabLayout)this.findViewById(R.id.tab_layout_wx_clean_video_detail)).setupWithViewPager((ViewPager)this.findViewById(R.id.vp_wx_clean_video_detail));
    }

    @Override
    public String getPageName() {
        // Page name returned for this screen. It differs from the image page's name even though
        // both screens share one layout.
        return "wx_clean_video_page";
    }

    /**
     * Nav bar handler: the view argument is unused and the activity finishes.
     */
    public static final void onBackClick(WxCleanVideoDetailActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }
}
