/*
 * Modal privacy-agreement dialog that shows the policy page in an embedded WebView and offers two
 * choices. Agreeing runs the caller's OnSureListener, stores a "protocol" flag in shared
 * preferences and closes the dialog. Declining exits the whole app. The constructor builds
 * everything at once through initView, which wires the buttons and calls initWebView to configure
 * and load the page. When a page finishes loading, a back bar is shown or hidden depending on
 * whether there is history to return to.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.blankj.utilcode.util.NetworkUtils;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import app.popup.ActivityLifecycleHelper;
import app.util.LogUtils2;
import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

/**
 * The agree button is handled by onClick; the exit and back buttons use lambdas.
 */
public class ProvacyRedDialog extends BaseDialog implements View.OnClickListener{

    public OnSureListener sureListener;
    public Context context;
    public WebView webView;
    public LinearLayout navLayout;
    public TextView backButton;


    /**
     * Builds the view inside the constructor, so the dialog is ready as soon as it exists. context
     * is kept for inflating and for the WebView storage directories.
     */
    public ProvacyRedDialog(Context context, OnSureListener sureListener) {
        super(context, R.style.custom_loading_dialog);
        this.sureListener = sureListener;
        this.context = context;
        initView();
    }

    public final void initView(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View editPhotoView = inflater.inflate(R.layout.dialog_provacy_red_layout,null);
        setContentView(editPhotoView);
        webView = editPhotoView.findViewById(R.id.delete_pic_on);
        // The agree action is bound to the no_i_know view and the exit action to btn_i_know, and
        // onClick matches on no_i_know.
        TextView sureButton = editPhotoView.findViewById(R.id.no_i_know);
        TextView noButton = editPhotoView.findViewById(R.id.btn_i_know);
        navLayout = editPhotoView.findViewById(R.id.nav_layout);
        backButton = editPhotoView.findViewById(R.id.back_button);
        initWebView();
        sureButton.setOnClickListener(this);
        noButton.setOnClickListener(v->{
            // Declining writes no preference and exits the app.
            ActivityLifecycleHelper.exitApp();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        backButton.setOnClickListener(v->{
            // Navigates back only when the WebView has history. The bar holding this button is
            // visible only in that case.
            if (webView.canGoBack()) {
                webView.goBack();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Only the agree view is handled here, but the click is tracked for any view routed to
        // this method.
        switch (v.getId()){
            case R.id.no_i_know:
                sureListener.onClick(this);
                // Records acceptance as true under the key "protocol", after the caller's listener
                // has run and before the dialog closes.
                SharedPreferenceUtil.getInstance().putBooleanApply("protocol",true);
                dismiss();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        // Size is set after super.show. Integer math multiplies before dividing, so a 1080x1920
        // screen gives 945 (1080*7/8) by 1600 (1920*5/6).
        setSize(ScreenMetrics.getInstance().screenWidth*7/8, ScreenMetrics.getInstance().screenHeight*5/6);
    }

    public interface OnSureListener{
        void onClick(BaseDialog dialog);
    }

    public final void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // On the first loaded page there is no history, so the back bar is hidden. After
                // the user follows a link inside the page, the bar appears.
                if (view.canGoBack()) {
                    navLayout.setVisibility(View.VISIBLE);
                } else {
                    navLayout.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Logs the error description and failing URL, then keeps the default error
                // handling.
                LogUtils2.logDebug("看一下错误："+description + "   " + failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                view.getUrl().contains(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            }
        });

        // Turns on JavaScript, DOM storage, the database and the app cache. Their storage paths
        // point at private app directories that Context.getDir creates when needed.
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        // 设置编码格式
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE sets no app-defined limit on the cache size.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        String appCachePath = context.getDir("appcache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCachePath);
        settings.setDatabasePath(context.getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).getPath());

        // Keeps the default user agent and appends an app-specific suffix that loaded pages can
        // read.
        settings.setUserAgentString(settings.getUserAgentString() + "; taipinghuihui_native_android");
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Loads the remote page when NetworkUtils.isConnected() is true and the bundled asset otherwise.
        // Each URL is also passed to the tracking helper.
        if(NetworkUtils.isConnected()){
            webView.loadUrl("https://policy.example/security/?channel=ooo_PJ");
            BeidouAutoTrackHelper.loadUrl2(webView,"https://policy.example/security/?channel=ooo_PJ");
        }else {
            webView.loadUrl("file:///android_asset/privacy-protocol.html");
            BeidouAutoTrackHelper.loadUrl2(webView,"file:///android_asset/privacy-protocol.html");
        }
    }
}
