/*
 * Shows a web page in a WebView, loading commer-qualification.html from the configured web base
 * URL with back and close buttons above it. On Android 8.0 with a translucent or floating window
 * theme, onCreate unlocks the screen orientation through reflection before super.onCreate, and
 * setRequestedOrientation ignores requests in that case. The back key and the back button step
 * back through web history first and finish the activity when there is none; the close button
 * finishes at once.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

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

public class CommerActivity extends Activity {

    public WebView webView;
    public YanweiTextView backButton;
    public YanweiTextView closeButton;

    /**
     * Static accessor used by the anonymous back-button listener to reach the WebView.
     */
    public static WebView getWebView(CommerActivity activity) {
        return activity.webView;
    }

    /**
     * 通过反射判断当前窗口主题是否为透明或浮动
     */
    public final boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the platform's internal Window attribute array by reflection, resolves it
            // against this activity's theme and passes it to the hidden
            // ActivityInfo.isTranslucentOrFloating; any exception is printed and the method
            // returns false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = this.obtainStyledAttributes(styleableRes);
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

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        // Runs before super.onCreate because on Android 8.0 the platform rejects a fixed
        // orientation for translucent or floating activities during creation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                boolean result = unlockOrientation();
                String msg = "onCreate fixOrientation when Oreo, result = " + result;
            }
        }
        super.onCreate(savedInstanceState);


        ImmersionBar.with(this)
                .fullScreen(false)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();


        setContentView(R.layout.activity_commer);

        webView = findViewById(R.id.webview);
        closeButton = findViewById(R.id.closeButton);
        backButton = findViewById(R.id.backButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                if (getWebView(CommerActivity.this).canGoBack()) {
                    getWebView(CommerActivity.this).goBack();
                } else {
                    finish();
                }
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                finish();
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });


        WebSettings settings = webView.getSettings();
        String oldUserAgent = settings.getUserAgentString();
        // The marker is appended to the WebView's own user agent, so requests carry both.
        String addper = oldUserAgent + ";taipinghuihui_native_android";
        settings.setUserAgentString(addper);
        // Lets the page use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTP images and media still load on HTTPS pages, but HTTP scripts are blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A plain WebViewClient makes links open inside this WebView instead of being handed to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());


        String qualificationUrl = TaipingApplication.getInstance().getAppConfig().getWebBaseUrl() + "commer-qualification.html";

        webView.loadUrl(qualificationUrl);
        BeidouAutoTrackHelper.loadUrl2(webView, qualificationUrl);
    }

    @Override
    @BeidouDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reports the new intent to the push analytics helper after the normal handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0 上透明或浮动窗口不设置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Sets the screenOrientation of the private mActivityInfo held by Activity to unspecified;
     * returns true on success and false after printing the exception.
     */
    public final boolean unlockOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
