/*
 * Prepares a WebView for in-app pages and ties a loading dialog to page loads. setupWebView
 * creates the JavaScript bridge, installs MyWebViewClient and applies the settings, then returns
 * the same WebView. The client shows the dialog when a page starts and dismisses it when the page
 * finishes, calling the status listener at that point. setStatusListener can be called before or
 * after setup, because the client reads the field on each page finish.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

public class WebViewInitializer {

    public MyJsInterface jsInterface;
    public LoadingDialog loadingDialog;
    /**
     * Read on every page finish, and notified only when loadingDialog is not null.
     */
    public loadStatusListener statusListener;

    public WebViewInitializer(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public WebView setupWebView(WebView webView, FragmentActivity activity) {
        // A new bridge object is created on each call, replacing the one previously held in
        // jsInterface.
        jsInterface = new MyJsInterface(activity);

        // Remote debugging of web contents is turned on only for debuggable builds on API 19 and
        // above, where the static method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView.setWebViewClient(new MyWebViewClient());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);// 支持缩放
        settings.setBuiltInZoomControls(false);// 隐藏原生的缩放控件
        settings.setUseWideViewPort(true); // 支持内容重新布局
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);// 缩小屏幕
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        String cachePath = TaipingApplication.instance.getCachePath();
        settings.setAppCachePath(cachePath);
        // The marker is appended to the default user agent rather than replacing it, so the
        // platform's own identification is kept.
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent + "; taipinghuihui_native_android");
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);// 插件支持
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染优先级
        settings.setAppCacheMaxSize(Long.MAX_VALUE);//缓存大小
        // Mixed-content mode exists only from API 21; compatibility mode lets a secure page load
        // some insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach the bridge under the name javaInterface.
        webView.addJavascriptInterface(jsInterface, "javaInterface");

        return webView;
    }

    public interface loadStatusListener {

        void loadComplete();

    }

    public void setStatusListener(loadStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public class MyWebViewClient extends android.webkit.WebViewClient {

        @Override
        public void onPageFinished(android.webkit.WebView webView, String url) {
            super.onPageFinished(webView, url);
            // The listener call sits inside the dialog null check, so with no loading dialog
            // loadComplete is never called.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                if (statusListener != null) {
                    statusListener.loadComplete();
                }
            }
        }

        @Override
        public void onPageStarted(android.webkit.WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Gives the smtt SDK's WebView type the same show and dismiss behaviour; setupWebView installs
     * only MyWebViewClient.
     */
    public class MyTWebViewClient extends com.tencent.smtt.sdk.WebViewClient {

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                if (statusListener != null) {
                    statusListener.loadComplete();
                }
            }
        }

        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }
}
