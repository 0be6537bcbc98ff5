/*
 * Shows the goods' info page in an embedded WebView and loads it lazily. The page is set up and
 * requested only once the view exists and the tab is visible, whichever of onCreateView or
 * setUserVisibleHint comes second. A loading dialog covers each page load, and view teardown
 * dismisses it and destroys the WebView. The host must be GoodsDetailActivity, which supplies
 * goodsSid for the URL.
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
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.constant.C;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

/**
 * 商品详情Web页: the "详情" tab of GoodsDetailActivity; the goods' info page loads the first time
 * the tab is shown.
 */
public class GoodsWebFragment extends Fragment {
    private GoodsDetailActivity activity;
    WebView webView;
    LoadingDialog loadingDialog;
    /**
     * True while the view exists but the page has not been requested; initWebView runs only after
     * it is cleared, so the page loads at most once per view.
     */
    private boolean isWebCreate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_web, null);
        webView = view.findViewById(R.id.web_goods_fragment);
        isWebCreate = true;
        // If the tab is already visible when the view is created, load now; otherwise
        // setUserVisibleHint does it later.
        if (getUserVisibleHint()) {
            isWebCreate = false;
            initWebView();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host activity throws ClassCastException here; initWebView reads goodsSid and
        // builds the dialog from this reference.
        activity = (GoodsDetailActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onCreateView finds isWebCreate still false and does nothing,
        // because webView does not exist yet.
        if (isVisibleToUser && isWebCreate) {
            isWebCreate = false;
            initWebView();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared so a visibility hint after teardown cannot call initWebView on a destroyed
        // WebView.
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
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // The dialog is created once and then reused for every page the view starts.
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
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Appends "; taipinghuihui_native_android" to the default user agent, which the loaded
        // page receives with its requests.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; " + "taipinghuihui_native_android");
        webView.loadUrl(C.GOODS_INFO_HTML + activity.goodsSid);
    }
}
