/*
 * Loads the URL from the intent into a web view and uses the title from the intent when one is
 * given. initViews sets the title, caps the bar at 100 and installs a chrome client whose progress
 * callback moves the bar. loadData then loads the URL and skips a missing or empty one.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows an authorization protocol page; the bar follows the page's loading progress and hides
 * when the page is complete.
 */
public class ProtocolAuthorizationActivity extends BaseWithEmptyActivity {

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, ProtocolAuthorizationActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol_authorization;
    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra("title");
        // A missing or empty title leaves the base page's title unchanged.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // Progress callbacks report 0 to 100, so the bar's maximum matches that range.
        progressBar.setMax(100);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides only at 100. For example, 60 shows it at 60 percent, and a later
                // load that reports less than 100 shows it again.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        String url = getIntent().getStringExtra("url");
        // With no URL the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
