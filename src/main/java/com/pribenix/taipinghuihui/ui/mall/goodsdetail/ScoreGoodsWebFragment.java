/*
 * Shows the goods detail web page in a Tencent X5 WebView and loads it only once the fragment both
 * has a view and is visible to the user. onCreateView and setUserVisibleHint share the isWebCreate
 * flag: whichever sees the view created and the fragment visible calls initWebView, and it then
 * clears the flag so the page loads once per view. initWebView installs clients that show a
 * loading dialog while a page loads and builds the URL from the host activity's spuSid.
 * onDestroyView dismisses the dialog and destroys the WebView.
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
import com.pribenix.taipinghuihui.ui.mall.ScoreGoodslActivity;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

public class ScoreGoodsWebFragment extends Fragment {
    WebView webView;
    private ScoreGoodslActivity activity;
    /**
     * True only after a view is created and before its page has loaded; cleared by the first load
     * or by onDestroyView.
     */
    private boolean isWebCreate;
    /**
     * Created on the first page start and reused for later ones.
     */
    LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goods_web, null);
        Logl.e("GoodsWebFragment:onCreateView");
        webView = rootView.findViewById(R.id.web_goods_fragment);
        isWebCreate = true;
        // When the fragment is already visible as its view is created, the page loads now;
        // otherwise setUserVisibleHint loads it later.
        if (getUserVisibleHint()) {
            isWebCreate = false;
            initWebView();
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host; initWebView needs this activity
        // as the dialog context and for spuSid.
        activity = (ScoreGoodslActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can be reported before onCreateView has run. In that case nothing happens
        // here, and onCreateView loads the page once the view exists. Clearing the flag keeps
        // initWebView to once per created view.
        if (isVisibleToUser && isWebCreate) {
            isWebCreate = false;
            initWebView();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared so a visibility hint that arrives after teardown cannot call initWebView on a
        // null webView.
        isWebCreate = false;
        // Dismissed here because a page still loading would never reach onPageFinished to hide it.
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
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // Every page start shows the dialog, including navigation inside the page, not
                // only the first load.
                if (loadingDialog == null) loadingDialog = new LoadingDialog(activity);
                loadingDialog.show();
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String url) {
                super.onPageFinished(webView, url);
                // A finish can come without a matching start, so the dialog may not exist yet.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }
        });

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
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(TaipingApplication.tpApp.getAppCacheDir());
        String ua = webSettings.getUserAgentString();
        // The suffix lets the served page detect that it runs inside this app's Android client.
        webSettings.setUserAgentString(ua + "; taipinghuihui_native_android");
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The URL is the base string with spuSid appended, so onAttach must have run before this
        // call.
        webView.loadUrl(C.GOODS_INFO_HTML+activity.spuSid);
    }
}
