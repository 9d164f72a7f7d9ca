/*
 * Shows a feedback form inside a WebView under a back button. onCreate first runs setupStatusBar,
 * before setContentView. It then sets up the WebView settings, attaches a chrome client and a
 * FeedbackWebViewClient bound to this activity, and loads a remote form URL last. The nested
 * chrome client and the onKeyDown override only hand off to their super implementations.
 */
package com.daldedex.cleaner.biz_home.profile;

import app.cleaner.R;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.cleaner.BaseTrackActivity;
import app.cleaner.FeedbackWebViewClient;
import app.cleaner.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/home/feedback")
public final class UserFeedBackActivity extends BaseTrackActivity {

    /**
     * Passes every progress change to WebChromeClient unchanged and adds no behavior of its own.
     */
    public static final class FeedbackChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
        }
    }

    public static final void onBackClick(UserFeedBackActivity userFeedBackActivity, View view) {
        Intrinsics.checkNotNullParameter(userFeedBackActivity, "userFeedBackActivity");
        userFeedBackActivity.finish();
    }

    @Override
    public String getPageName() {
        return "feedback_page";
    }

    // Makes the status bar transparent and lets the content draw behind it
    public final void setupStatusBar() {
        // There are three cases by API level. On 21 and up, the branch clears the same flag the
        // 19–20 branch adds, sets the decor view's UI visibility, adds a window flag and sets the
        // status bar color. On 19–20 it only adds that one flag. Below 19 the window is left as it
        // is.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            // A color of 0 has a zero alpha byte, so the status bar is fully transparent.
            window.setStatusBarColor(0);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(67108864);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        setContentView(R.layout.activity_user_feadback);
        ((ImageView) findViewById(ResourceIds.iv_back)).setOnClickListener(view -> onBackClick(this, view));
        // The settings object is fetched once and kept. Changes made to it after the clients are
        // attached still apply to the same WebView.
        WebSettings settings = ((WebView) findViewById(ResourceIds.feeback_webview)).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "feeback_webview.getSettings()");
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        ((WebView) findViewById(ResourceIds.feeback_webview)).setWebChromeClient(new FeedbackChromeClient());
        ((WebView) findViewById(ResourceIds.feeback_webview)).setWebViewClient(new FeedbackWebViewClient(this));
        // These settings are applied after the clients are set but before loadUrl, so they are in
        // place for the first page load.
        settings.setCacheMode(1);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        ((WebView) findViewById(ResourceIds.feeback_webview)).loadUrl("https://shimo.im/forms/FEEDBACK_FORM_ID/fill");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key goes to the activity's default handling. The WebView's own back history is not
        // checked here.
        return super.onKeyDown(keyCode, event);
    }
}
