package app.cleaner;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Route "/pop/privacy": shows the web page in the extra "url" (the bundled privacy policy and
 * terms of service pages) under the extra "title".
 */
public class WebPageActivity extends BaseTrackActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public WebView webView;

    @Override
    public String getPageName() {
        return "web_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        String url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        ((TextView) findViewById(R.id.web_page_title)).setText(title);
        findViewById(R.id.web_page_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.web_page_view);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // A missing or empty url leaves the page blank under its title.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the page only when none is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The field is cleared after destroy; onBackPressed checks it for null.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
