/*
 * Shows a goods description page in the smtt WebView, loaded lazily the first time the fragment is
 * both created and visible. onCreateView raises isWebCreate, and then either onCreateView itself
 * or setUserVisibleHint calls initWebView once and clears the flag. initWebView installs a client
 * that shows a LoadingDialog on page start and dismisses it on finish. It then configures the
 * settings and loads C.GOODS_INFO_HTML followed by the host activity's spuSid. onDestroyView
 * dismisses the dialog and destroys the WebView.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.constant.C;
import com.pribenix.taipinghuihui.ui.mall.SubGoodDetailsActivity;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

/**
 * 商品详情Web页
 */
public class SubGoodsWebFragment extends Fragment {
    /**
     * Set in onAttach; initWebView needs it for the dialog context and for spuSid.
     */
    private SubGoodDetailsActivity activity;
    WebView webView;
    LoadingDialog loadingDialog;
    /**
     * True only while a view exists whose page has not been loaded yet; this keeps initWebView to
     * at most one run per view.
     */
    private boolean isWebCreate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout parameters are ignored.
        View view = inflater.inflate(R.layout.fragment_goods_web, null);
        Logl.e("GoodsWebFragment:onCreateView");
        webView = (com.tencent.smtt.sdk.WebView) view.findViewById(R.id.web_goods_fragment);
        // The page is loaded here only if the fragment is already shown to the user; otherwise it
        // waits for setUserVisibleHint.
        isWebCreate = true;
        if (getUserVisibleHint()) {
            // The flag is cleared before loading, so a later setUserVisibleHint(true) does not
            // load the page a second time.
            isWebCreate = false;
            initWebView();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (SubGoodDetailsActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives before onCreateView, isWebCreate is still false and nothing happens;
        // the load then happens in onCreateView through its getUserVisibleHint check.
        if (isVisibleToUser && isWebCreate) {
            isWebCreate = false;
            initWebView();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so a visibility hint that arrives after the view is gone cannot call
        // initWebView on a null webView.
        isWebCreate = false;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        Logl.e("运行initWebView");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // The dialog is created on the first page start and reused for every later start,
                // including redirects; onPageFinished only dismisses it.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(activity);
                }
                loadingDialog.show();

            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
        // The chrome client only forwards progress to the base class.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        //webview的相关设置--begin
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE puts no size limit on the app cache from this side.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The cache directory comes from the application object, so TaipingApplication.tpApp must
        // already be set.
        webSettings.setAppCachePath(TaipingApplication.tpApp.getAppCacheDir());
        // The marker is appended to the default agent, for example "<default agent>;
        // taipinghuihui_native_android", so the loaded page sees it in every request.
        String userAgent = webSettings.getUserAgentString();
        String mUserAgent = userAgent + "; " + "taipinghuihui_native_android";
        webSettings.setUserAgentString(mUserAgent);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //webview的相关设置--end
        webView.loadUrl(C.GOODS_INFO_HTML + activity.spuSid);
    }

}
