package com.pribenix.taipinghuihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import server.BackendServer;

/** Job 96: an H5 page opens in WebViewActivity with the app's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void pageLoadsWithTheJsBridge() {
        BackendServer.start();
        String url = BackendServer.baseUrl() + "h5/index.html";
        WebViewActivity.start(RuntimeEnvironment.getApplication(), url, "H5");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        ShadowWebView web = shadowOf((android.webkit.WebView) activity.mWebView.getView());
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("javaInterface") instanceof MyJsInterface);
    }
}
