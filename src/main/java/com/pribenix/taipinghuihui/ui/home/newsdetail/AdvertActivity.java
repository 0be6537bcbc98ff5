/*
 * Opens the URL from the "url" extra in a WebView with JavaScript turned on. Back presses walk
 * back through the page history before leaving the screen, and onDestroy tears the web view down.
 */
package com.pribenix.taipinghuihui.ui.home.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page an article ad links to (intent extra "url") in a web view.
 */
public class AdvertActivity extends BaseCommActivity {

    public WebView webView;
    public FrameLayout llContainer;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, AdvertActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_advert;
    }

    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no extra, the view stays blank instead of loading a null URL.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Removed from its container first, so destroy() runs on a web view that is no longer
        // attached to the window.
        llContainer.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
