package com.pribenix.taipinghuihui.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Screen that shows one web page with the app's JavaScript bridge ("javaInterface"). The page and
 * its title come from the intent's "bundle" extra ("path", "title"); with "is_from_launch" set, a
 * screen that is the first of its task starts the app's entry screen when it is left. Back goes back in the
 * page history first.
 */
public abstract class BaseWebActivity extends BaseActivity {

    public WebView mWebView;
    public TextView titleBack;
    public TextView titleContent;
    public TextView titleRight;

    protected String pagePath;
    protected String pageTitle;
    protected boolean fromLaunch;
    /** The page shown now, kept as each page starts; the bridge hands the user's data only to the app's own pages. */
    public volatile String pageUrl;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            pagePath = bundle.getString("path");
            pageTitle = bundle.getString("title");
            fromLaunch = bundle.getBoolean("is_from_launch", false);
        }
        if (!TextUtils.isEmpty(pageTitle)) {
            titleContent.setText(pageTitle);
        }
        titleBack.setOnClickListener(v -> onBackPressed());
        initWebView();
        if (!TextUtils.isEmpty(pagePath)) {
            mWebView.loadUrl(pagePath);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("UTF-8");
        // Pages tell the app apart from a browser by this user-agent suffix.
        settings.setUserAgentString(settings.getUserAgentString() + "; taipinghuihui_native_android");
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && !url.startsWith("http")) {
                    // tel:, mailto: and app links go to the system.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageHistoryChanged();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                onPageProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(pageTitle) && !TextUtils.isEmpty(title)) {
                    titleContent.setText(title);
                }
            }
        });
        mWebView.addJavascriptInterface(new MyJsInterface(this), "javaInterface");
    }

    /** Load progress of the page, 0 to 100. */
    protected void onPageProgress(int progress) {
    }

    /** A page finished loading, so whether there is a page to go back to may have changed. */
    protected void onPageHistoryChanged() {
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        leave();
    }

    /** Closes the screen (starting the app's entry screen first when this screen began the task). */
    public void leave() {
        if (fromLaunch && isTaskRoot()) {
            Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (start != null) {
                startActivity(start);
            }
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
