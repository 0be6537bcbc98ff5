/*
 * Shows the service agreement page in a WebView that loads the app's configured web base URL plus
 * a fixed path and channel query. The page loads with DOM storage and a user-agent suffix that
 * marks the native app. The back arrow and the system back key step back through the WebView's
 * history before finishing, and the close button finishes at once. On API 26 with a translucent or
 * floating window style, reflection sets the activity's stored orientation to unspecified before
 * super.onCreate, and setRequestedOrientation then drops every request.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouDataInstrumented;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.galretix.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UserProtocolActivity extends Activity {

    public WebView webView;
    public YanweiTextView closeView;
    public YanweiTextView backView;

    @Override
    public void onBackPressed() {
        // Walks back through the pages opened inside the WebView and only leaves the activity when
        // there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so that the orientation in mActivityInfo is already
        // unspecified when the base activity is created.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            boolean result = fixOrientation();
            String message = "onCreate fixOrientation when Oreo, result = " + result;
        }
        super.onCreate(savedInstanceState);
        // Sets a white status bar with dark icons, and fullScreen(false) keeps content out from
        // under the bars.
        ImmersionBar.with(this).fullScreen(false).statusBarColor(android.R.color.white).statusBarDarkFont(true, 0.2f).init();
        setContentView(R.layout.yt_v3_common_webview);
        this.webView = findViewById(R.id.mWebView);
        closeView = findViewById(R.id.mCloseView);
        backView = findViewById(R.id.mBackView);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                finish();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        WebSettings webSettings = webView.getSettings();
        //在userAgent后追加App标识
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";taipinghuihui_native_android");
        webSettings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links open inside this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The channel query value is fixed, so every load asks for the same agreement variant from
        // the configured base URL.
        String url = TaipingApplication.getInstance().getConfig().getWebBaseUrl() + "service-agreement/?channel=ooo_PJ";
        String urlMessage = "url=" + url;
        webView.loadUrl(url);
        BeidouAutoTrackHelper.loadUrl2(webView, url);
    }

    @SuppressLint("SoonBlockedPrivateApi")
    public final boolean isTranslucent() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @SuppressLint("SoonBlockedPrivateApi")
    public final boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo ai = (ActivityInfo) field.get(this);
            ai.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Under the same API 26 translucent condition as onCreate, the requested orientation is
        // dropped, so no fixed orientation can be set on this window.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {

        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    @BeidouDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands each new intent to the push tracking helper after the framework has processed it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
