/*
 * Shows the about screen. onCreate inflates the layout, writes the app's version name into the
 * version text, and hooks up three rows. The back icon closes the page. The privacy and service
 * rows both go through openWebPage, each with its own bundled asset page and title, so both open
 * the same routed /pop/privacy screen with different content. Each click goes through a static
 * handler that takes the activity as its first argument.
 */
package com.daldedex.cleaner.biz_home.profile;

import app.cleaner.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.cleaner.PackageUtils;
import app.cleaner.BaseTrackActivity;
import app.cleaner.ActivityNavigator;
import app.cleaner.ResourceIds;
import app.cleaner.StringResolver;
import app.cleaner.StringResources3;

import kotlin.jvm.internal.Intrinsics;

/**
 * This ARouter path is the string the settings screen passes to ActivityNavigator to open this
 * page.
 */
@Route(path = "/home/about")
public final class AppAboutActivity extends BaseTrackActivity {
    public static final void onBackClick(AppAboutActivity appAboutActivity, View view) {
        Intrinsics.checkNotNullParameter(appAboutActivity, "appAboutActivity");
        appAboutActivity.finish();
    }

    public static final void onPrivacyClick(AppAboutActivity appAboutActivity, View view) {
        Intrinsics.checkNotNullParameter(appAboutActivity, "appAboutActivity");
        appAboutActivity.openWebPage("file:android_asset/privacy.html", "隐私协议");
    }

    public static final void onServiceClick(AppAboutActivity appAboutActivity, View view) {
        Intrinsics.checkNotNullParameter(appAboutActivity, "appAboutActivity");
        appAboutActivity.openWebPage("file:android_asset/service.html", "用户服务条款");
    }

    @Override
    public String getPageName() {
        return "app_about_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_about);
        ((TextView) findViewById(ResourceIds.about_version)).setText(StringResolver.resolve(StringResources3.about_version, PackageUtils.getAppVersionName()));
        ((ImageView) findViewById(ResourceIds.iv_back)).setOnClickListener(view -> onBackClick(this, view));
        ((RelativeLayout) findViewById(ResourceIds.about_privacy)).setOnClickListener(view -> onPrivacyClick(this, view));
        ((RelativeLayout) findViewById(ResourceIds.about_service)).setOnClickListener(view -> onServiceClick(this, view));
    }

    /**
     * Puts the page URL and title under the keys url and title. It then adds this page's name and
     * root source through putSourceExtras before routing. The route is fixed, so only these two
     * values decide what the target screen shows.
     */
    public final void openWebPage(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("url", str);
        bundle.putString("title", str2);
        BaseTrackActivity.putSourceExtras(bundle, getPageName(), getRootFromSource());
        ActivityNavigator.startActivity(this, bundle, "/pop/privacy");
    }
}
