package com.pribenix.taipinghuihui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseWebActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's web page screen: a title bar with back (back in the page history first), close (shown
 * once there is history) and the page title, a progress line while the page loads, and the page
 * with the JavaScript bridge. Open it with one of the start methods or with the "bundle" extra
 * holding "path" and "title".
 */
public class WebViewActivity extends BaseWebActivity {

    public TextView tvClose;
    public FrameLayout flTitle;
    public View vProgress;
    public View viewLine;

    /** The page screen open now, whose page the download service answers when its files are saved. */
    private static WebViewActivity currentActivity;

    public static WebViewActivity getCurrentActivity() {
        return currentActivity;
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        tvClose.setOnClickListener(v -> leave());
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPageProgress(int progress) {
        ViewGroup.LayoutParams params = vProgress.getLayoutParams();
        View parent = (View) vProgress.getParent();
        params.width = parent.getWidth() * progress / 100;
        vProgress.setLayoutParams(params);
        vProgress.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPageHistoryChanged() {
        tvClose.setVisibility(mWebView != null && mWebView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    public static void startWebView(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("path", url);
        bundle.putString("title", title);
        open(context, bundle);
    }

    public static void launch(Context context, String url, String title) {
        startWebView(context, url, title);
    }

    public static void start(Context context, String url, String title) {
        startWebView(context, url, title);
    }

    /** A special-topic page; the topic code and channel go along in the bundle. */
    public static void startWebViewWithChannel(Context context, String url, String specialCode, String channelCode) {
        Bundle bundle = new Bundle();
        bundle.putString("path", url);
        bundle.putString("title", "");
        bundle.putString("specialCode", specialCode);
        bundle.putString("channelCode", channelCode);
        open(context, bundle);
    }

    public static void startWebViewWithType(Context context, String url, String title, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("path", url);
        bundle.putString("title", title);
        bundle.putString("type", type);
        open(context, bundle);
    }

    /**
     * A page opened from an advert; with fromLaunch set and nothing else of the app open, leaving
     * it opens the home screen.
     */
    public static void startWebViewFromLaunch(Context context, String url, String title, boolean fromLaunch) {
        Bundle bundle = new Bundle();
        bundle.putString("path", url);
        bundle.putString("title", title);
        bundle.putBoolean("is_from_launch", fromLaunch);
        open(context, bundle);
    }

    public static void startWebViewForPopup(Context context, String url, String title, boolean fromLaunch) {
        startWebViewFromLaunch(context, url, title, fromLaunch);
    }

    private static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("bundle", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
