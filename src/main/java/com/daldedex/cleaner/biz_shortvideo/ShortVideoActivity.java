package com.daldedex.cleaner.biz_shortvideo;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.cleaner.BaseTrackActivity;
import app.cleaner.R;
import app.cleaner.ShortVideoFragment;

/**
 * The short-video clean page: hosts ShortVideoFragment, whose header scans the short-video apps'
 * caches and then opens the common clean page.
 */
@Route(path = "/short_video/scan")
public final class ShortVideoActivity extends BaseTrackActivity {
    public ShortVideoFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video);
        // On a restore the fragment manager has already re-added the fragment, so a second add
        // would stack another one.
        if (savedInstanceState == null) {
            fragment = new ShortVideoFragment();
            // commitNow attaches the fragment before setBackKeyListener is given it.
            getSupportFragmentManager().beginTransaction().add(R.id.short_video_container, fragment).commitNow();
        } else {
            fragment = (ShortVideoFragment) getSupportFragmentManager().findFragmentById(R.id.short_video_container);
        }
        // While the fragment reports an ad in the way, back stays on this page.
        setBackKeyListener(fragment);
    }

    @Override
    public String getPageName() {
        return "shortVideo_page";
    }
}
