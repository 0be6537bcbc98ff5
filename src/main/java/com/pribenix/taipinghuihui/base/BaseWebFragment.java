/*
 * Base fragment for screens that show a page in an X5 WebView. onCreateView inflates the subclass
 * layout, takes the WebView from getWebView and configures it when one is returned. Page callbacks
 * from the WebViewClient go through the static dispatch methods into the final hooks, where
 * onPageStarted stores pageUrl. The WebChromeClient forwards load progress to the activity, and
 * the subclass's bridge object is registered after the settings. onDestroyView removes the bridge
 * and destroys the WebView, and the other lifecycle overrides report to the tracking helper after
 * calling super.
 */
package com.pribenix.taipinghuihui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public abstract class BaseWebFragment extends Fragment {
    /**
     * Null until attachWebView runs, and it stays null when getWebView returns null; then setup is
     * skipped and onDestroyView has nothing to release.
     */
    public WebView webView;

    /**
     * May return null to register no bridge. init calls it twice, so the object registered is the
     * one from the second call.
     */
    public abstract Object getJavascriptInterface();

    public abstract int getLayoutId();

    /**
     * Called from onCreateView before the layout is returned and takes no view argument, so the
     * subclass locates the WebView itself.
     */
    public abstract WebView getWebView();

    /**
     * The page shown now, kept as each page starts; a bridge hands the user's data only to the
     * app's own pages.
     */
    public volatile String pageUrl;

    /**
     * Final hooks, so subclasses cannot override these page callbacks. onPageStarted keeps the
     * page's address; the others are empty.
     */
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        pageUrl = url;
    }

    public final void onPageFinished(WebView webView, String url) {
    }

    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    public final void setupWebView() {
        // Clients and settings are applied first, then the scroll bars are turned off.
        init();
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setVerticalScrollBarEnabled(false);
        IX5WebViewExtension ext = this.webView.getX5WebViewExtension();
        // The X5 extension object can be null, so its fade setting is applied only when it exists.
        if (ext != null) {
            ext.setScrollBarFadingEnabled(false);
        }
    }

    /**
     * Needs an attached activity: the cache, database and geolocation paths come from
     * getActivity() with no null check, which onCreateView satisfies.
     */
    public final void init() {
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Each forward goes through a static dispatcher into a final hook, so subclasses
                // get no page callback they can override.
                BaseWebFragment.dispatchPageFinished(BaseWebFragment.this, webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                BaseWebFragment.dispatchPageStarted(BaseWebFragment.this, webView, url, favicon);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                BaseWebFragment.dispatchReceivedError(BaseWebFragment.this, webView, errorCode, description, failingUrl);
            }
        });
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (BaseWebFragment.this.getActivity() != null) {
                    // Activity progress runs from 0 to 10000, so the page's 0 to 100 is multiplied
                    // by 100; for example, 42 becomes 4200.
                    BaseWebFragment.this.getActivity().setProgress(i * 100);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                String msg = "onReceivedTitle=" + title;
            }
        });
        WebSettings settings = this.webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        // Appends a marker to the engine's default user agent that loaded pages can read to detect
        // this app.
        settings.setUserAgentString(settings.getUserAgentString() + "; taipinghuihui_native_android");
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setGeolocationEnabled(true);
        // Each store gets its own private directory from getDir, which creates the directory if it
        // is absent.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(getActivity().getDir("appcache", Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath(getActivity().getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getActivity().getDir("geolocation", Context.MODE_PRIVATE).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Page scripts reach the bridge under the name javaInterface, the same name that
        // onDestroyView removes.
        if (getJavascriptInterface() != null) {
            this.webView.addJavascriptInterface(getJavascriptInterface(), "javaInterface");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(getLayoutId(), container, false);
        attachWebView(inflate);
        return inflate;
    }

    public void attachWebView(View view) {
        this.webView = getWebView();
        WebView webView = this.webView;
        if (webView != null) {
            setupWebView();
        }
    }

    @Override
    public void onDestroyView() {
        WebView webView = this.webView;
        // Child views and the bridge are released before destroy, and all of this happens before
        // super.onDestroyView.
        if (webView != null) {
            webView.removeAllViews();
            this.webView.removeJavascriptInterface("javaInterface");
            this.webView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Each tracking override calls super first and then passes the same arguments to the
     * auto-track helper.
     */
    @Override
    @BeidouInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        BeidouAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @BeidouInstrumented
    public void onPause() {
        super.onPause();
        BeidouAutoTrackHelper.trackFragmentPause(this);
    }

    @Override
    @BeidouInstrumented
    public void onResume() {
        super.onResume();
        BeidouAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @BeidouInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BeidouAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @BeidouInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        BeidouAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Entry points for the anonymous client in init; each calls the matching final hook on the
     * given fragment.
     */
    public static void dispatchPageStarted(BaseWebFragment fragment, WebView view, String url, Bitmap favicon) {
        fragment.onPageStarted(view, url, favicon);
    }

    public static void dispatchPageFinished(BaseWebFragment fragment, WebView view, String url) {
        fragment.onPageFinished(view, url);
    }

    public static void dispatchReceivedError(BaseWebFragment fragment, WebView view, int errorCode, String description, String failingUrl) {
        fragment.onReceivedError(view, errorCode, description, failingUrl);
    }
}
