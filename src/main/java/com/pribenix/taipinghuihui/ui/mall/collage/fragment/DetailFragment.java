/*
 * Lazily shows a product's detail page in a WebView. onAttach keeps the host activity, and
 * onLazyLoad sets the layout and configures the WebView. onVisible builds the detail URL from the
 * spuSid argument and the activity's self-pick flag, then loads it. The nested client shows a
 * loading state when a page starts, hides it when the page finishes, and sets pageLoaded when a
 * page finishes, which stops further loads.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.ui.base.LazyFragment;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;

import j.m0.b.config.UrlConfig;
import app.util.WebViewUtil;

public class DetailFragment extends LazyFragment
{
    @BindView(R.id.web_view)
    public WebView mWebView;

    public boolean pageLoaded = false;
    public CollageDetailActivity activity;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (CollageDetailActivity) context;
    }

    @Override
    public void onVisible()
    {
        // pageLoaded becomes true only in onPageFinished, so becoming visible again before the
        // first page finishes loads the URL again.
        if (!pageLoaded)
        {
            String spuSid = getArguments().getString("spuSid");
            // If the activity's goods data is not loaded yet, the flag falls back to 0.
            boolean isSelfPick = activity.goodsData != null && activity.goodsData.isSelfPick();
            // For example, spuSid "123" with self-pick gives goodsDetailUrl followed by
            // "123&channel=ooo_PJ&isSelfPick=1".
            String url = UrlConfig.goodsDetailUrl + spuSid + "&channel=ooo_PJ&isSelfPick=" + (isSelfPick ? 1 : 0);
            mWebView.loadUrl(url);
            // The same URL is also handed to the tracking helper.
            BeidouAutoTrackHelper.loadUrl2(mWebView, url);
        }
    }

    @Override
    public void onInvisible()
    {

    }


    @Override
    public void onLazyLoad(Bundle savedInstanceState)
    {
        setContentLayout(R.layout.fragment_goods_detail);
        // setupWebView runs after the layout is set, because it uses mWebView from that layout.
        setupWebView();
    }

    /**
     * Installs the page clients, applies the settings, and exposes a JavaScript bridge object to
     * the page.
     */
    public final void setupWebView()
    {
        mWebView.setWebViewClient(new MyWebCilent());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for the page to call the interface registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        // Together with the wide viewport, this zooms out so the page's full width fits the view.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //设置默认编码

        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setGeolocationEnabled(true);

        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(TaipingApplication.instance.getCachePath());

        // 修改 WebView 的 userAgent 请求头
        String smtUserAgent = webSettings.getUserAgentString() + "; taipinghuihui_native_android";
        webSettings.setUserAgentString(smtUserAgent);

        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // setMixedContentMode exists only from Lollipop on, so older devices keep their default
        // behavior.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Exposes the interface to page scripts under the name "javaInterface".
        mWebView.addJavascriptInterface(new MyJsInterface(getActivity()), "javaInterface");
        WebViewUtil.setImageLongClick(mWebView);
    }


    public class MyWebCilent extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // Page callbacks can arrive after the fragment is detached, and checking isAdded first
            // ensures getActivity is non-null.
            if (isAdded() && !getActivity().isDestroyed())
                showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            // Set whether or not the fragment is still attached, so a later onVisible will not
            // reload the page.
            pageLoaded = true;
            if (isAdded() && !getActivity().isDestroyed())
                hideLoading();
        }
    }

    public class MyWebChromeClient extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            super.onProgressChanged(view, newProgress);
        }
    }
}
