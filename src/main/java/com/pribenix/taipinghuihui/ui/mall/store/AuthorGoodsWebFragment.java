/*
 * Shows a goods detail HTML page in a Tencent X5 WebView inside a fragment, loading it lazily once
 * the fragment's view exists and the fragment is visible to the user. onCreateView and
 * setUserVisibleHint share the isWebCreate flag: whichever of them first sees both conditions
 * clears the flag and calls initWebView, so the page loads at most once per created view. The URL
 * comes from the host AuthorGoodsDetailActivity's spuSid, so onAttach must have run first. A
 * loading dialog shows while a page loads and is dismissed when it finishes or the view is
 * destroyed.
 */
package com.pribenix.taipinghuihui.ui.mall.store;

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
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

public class AuthorGoodsWebFragment extends Fragment {


    /**
     * Found in onCreateView and nulled in onDestroyView; initWebView runs only right after it has
     * been found.
     */
    WebView webView;
    LoadingDialog loadingDialog;
    private AuthorGoodsDetailActivity activity;
    /**
     * True while the view exists but the page has not been loaded yet.
     */
    private boolean isWebCreate;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the layout root's layout params are not resolved against
        // the container.
        View contentView = inflater.inflate(R.layout.fragment_goods_web, null);
        Logl.e("GoodsWebFragment:onCreateView");
        webView = contentView.findViewById(R.id.web_goods_fragment);
        isWebCreate = true;
        // If the fragment is already visible when its view is made, load now; otherwise
        // setUserVisibleHint loads it later.
        if (getUserVisibleHint())
        {
            isWebCreate = false;
            initWebView();
        }

        return contentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host; the activity supplies both the
        // dialog's context and the spuSid used in the URL.
        this.activity = (AuthorGoodsDetailActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility change that arrives before the view exists finds the flag false and does
        // nothing; onCreateView then sees getUserVisibleHint true and loads instead.
        if (isVisibleToUser && isWebCreate)
        {
            isWebCreate = false;
            initWebView();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first so a visibility change after this point cannot call initWebView on a
        // destroyed WebView.
        isWebCreate = false;
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        Logl.e("运行initWebView");
        //设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // The dialog is created on the first page start and reused for later navigations
                // and redirects.
                if (loadingDialog == null)
                    loadingDialog = new LoadingDialog(activity);
                loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = this.webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 自动适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(false);
        // 扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        // 多窗口
        webSettings.setSupportMultipleWindows(false);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 缓存
        webSettings.setAppCacheEnabled(true);
        // 数据库
        webSettings.setDatabaseEnabled(true);
        // DOM 储存
        webSettings.setDomStorageEnabled(true);
        // 默认使用的文本编码名称
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置地理定位使能
        webSettings.setGeolocationEnabled(true);
        //设置缓存大小的上限
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        webSettings.setAppCachePath(TaipingApplication.tpApp.getAppCacheDir());
        // 设置User-Agent添加"; taipinghuihui_native_android"后缀标记来自原生app的请求
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; taipinghuihui_native_android");
        // 插件按需加载
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The sid is appended directly after the constant prefix, with no separator or encoding
        // added here.
        webView.loadUrl(C.GOODS_INFO_HTML + activity.spuSid);
    }
}
