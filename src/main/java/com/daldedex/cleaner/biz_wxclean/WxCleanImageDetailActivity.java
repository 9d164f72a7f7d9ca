/*
 * Builds the WeChat image cleanup page as three swipeable tabs for chat, captured and saved
 * images, each backed by its own BaseImageDetailFragment. Titles and fragments are paired by list
 * index. Each title becomes an XTabLayout tab, then a TabPagerAdapter is set on the ViewPager and
 * the tab layout is linked to it.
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
import app.cleaner.BaseImageDetailFragment;
import app.cleaner.CapturedImageSource;
import app.cleaner.ChatImageSource;
import app.cleaner.SavedImageSource;
import app.cleaner.BaseTrackActivity;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.ListUtils;

/**
 * 微信图片清理详情页activity,
 * 以三个tab分页展示聊天、拍摄、保存的图片
 */
public final class WxCleanImageDetailActivity extends BaseTrackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the video detail layout, so the view ids below carry video names even on this
        // image page.
        setContentView(R.layout.activity_wx_clean_video_detail);
        ((RelativeLayout)this.findViewById(R.id.nav_bar)).setOnClickListener(v -> onBackClick(this, v));
        ((ViewPager)this.findViewById(R.id.vp_wx_clean_video_detail)).setOffscreenPageLimit(2);
        //三个tab分别对应三个fragment
        List tabs = ListUtils.listOf(new String[]{"聊天图片", "拍摄的图片", "保存的图片"});
        // The fragment order must match the tab titles by index.
        List<BaseImageDetailFragment> fragments = ListUtils.listOf(new BaseImageDetailFragment[]{(BaseImageDetailFragment)(new ChatImageSource()), (BaseImageDetailFragment)(new CapturedImageSource()), (BaseImageDetailFragment)(new SavedImageSource())});
        //添加tab头
        Iterator iterator = tabs.iterator();
        while(iterator.hasNext()) {
            String title = (String)iterator.next();
            XTabLayout.Tab tab = ((XTabLayout)this.findViewById(R.id.tab_layout_wx_clean_video_detail)).newTab();
            // Throws NullPointerException right here if newTab returned null, rather than failing
            // later in setText.
            Intrinsics.checkNotNullExpressionValue(tab, "tab_layout_wx_clean_video_detail.newTab()");
            tab.setText((CharSequence)title);
            ((XTabLayout)this.findViewById(R.id.tab_layout_wx_clean_video_detail)).addTab(tab);
        }
        ((ViewPager)this.findViewById(R.id.vp_wx_clean_video_detail))
                .setAdapter(new TabPagerAdapter(this.getSupportFragmentManager(), tabs, fragments));
        ((XTabLayout)this.findViewById(R.id.tab_layout_wx_clean_video_detail))
                .setupWithViewPager((ViewPager)this.findViewById(R.id.vp_wx_clean_video_detail));
    }

    @Override
    public String getPageName() {
        return "wx_clean_img_page";
    }

    /**
     * Static nav bar handler: the view argument is unused and the activity simply finishes.
     */
    public static final void onBackClick(WxCleanImageDetailActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }
}
