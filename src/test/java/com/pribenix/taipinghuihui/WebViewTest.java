/*
 * Robolectric tests that open the app's H5 screens against the local BackendServer and drive the
 * JavaScript bridge each screen registers as "javaInterface". Every test starts the backend first
 * and builds its page URLs from its base URL. Screens are launched by popping the intent that
 * WebViewActivity.start queued on the application and building the activity from it, so the extras
 * reach the screen as on a phone. The checks cover the page URL, the bridge calls that open the
 * shop and confirm-order screens, header data that carries the session token only on the backend's
 * own pages, and DownService saving pictures to the public Pictures directory and answering the
 * page through evaluated JavaScript.
 */
package com.pribenix.taipinghuihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.service.DownService;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.WebViewPicActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import server.BackendServer;

/** An H5 page opens in WebViewActivity with the app's JS bridge; files the page has saved are reported back to it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    /**
     * Checks that the screen loads exactly the given URL with the bridge attached, then that
     * htmlGotoShop queues ShopOverActivity with the sid as its shopSid extra.
     */
    @Test
    public void pageLoadsWithTheJsBridge() {
        // Must run before baseUrl() is read, since every URL in the test is built from it.
        BackendServer.start();
        String url = BackendServer.baseUrl() + "h5/index.html";
        WebViewActivity.start(RuntimeEnvironment.getApplication(), url, "H5");
        // Under Robolectric, start only records the intent; it is taken from the application's
        // queue and used to build the real activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        // mWebView is not a WebView itself, so its inner view is cast before shadowing to read the
        // loaded URL and the registered interfaces.
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.mWebView.getView());
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("javaInterface") instanceof MyJsInterface);

        // a shop name tapped on the page opens the shop
        ((MyJsInterface) web.getJavascriptInterface("javaInterface")).htmlGotoShop("S01");
        // The queue was emptied at the launch above, so the next entry is the one the bridge call
        // added.
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopOverActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("S01", shop.getStringExtra("shopSid"));
    }

    /** The page's buy button hands the bridge its pre-order, which the confirm order screen opens with. */
    @Test
    public void buyOnThePageOpensTheConfirmOrder() throws Exception {
        BackendServer.start();
        // Signs in before the mall API is called, so the pre-order is made for this customer.
        AppLauncher.signIn("13900000002", "pass5678");
        // blockingFirst waits for the response, and string() gives the raw JSON text, the same
        // text a page would pass to htmlGotoBuy.
        String preOrder = HttpUtil.getInstance().createMallApi().createPreOrder(HttpUtil.jsonRequestBody(
                "{\"spus\":[{\"spuSid\":\"G1002\",\"skuSid\":\"K1002-1\",\"number\":2}]}")).blockingFirst().string();
        WebViewActivity.start(RuntimeEnvironment.getApplication(), BackendServer.baseUrl() + "h5/index.html", "H5");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.mWebView.getView());

        ((MyJsInterface) web.getJavascriptInterface("javaInterface")).htmlGotoBuy(preOrder);
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SureOrderActivityNew.class.getName(), order.getComponent().getClassName());
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, order).setup().get();
        // The confirm screen's first order holds the first spu from the request, G1002.
        assertEquals("G1002", sure.orderData.getOrders().get(0).getSpus().get(0).getSpuSid());
    }

    /** The picture page and H5 screens hand the user's header data (token) to the app's own page, not to another site's page it goes on to. */
    @Test
    public void headerDataGoesToTheAppsOwnPagesOnly() throws Exception {
        BackendServer.start();
        AppLauncher.signIn("13900000002", "pass5678");
        // The token is read after sign-in; the bridge's header data must contain it on backend
        // pages and leave it out elsewhere.
        String token = TaipingApplication.getInstance().getToken();
        Bundle page = new Bundle();
        page.putString("path", BackendServer.baseUrl() + "h5/index.html");
        // This screen takes its page URL as "path" inside a Bundle stored under the "bundle"
        // extra.
        WebViewPicActivity activity = Robolectric.buildActivity(WebViewPicActivity.class, new Intent().putExtra("bundle", page)).setup().get();
        ShadowWebView web = shadowOf(activity.mWebView);
        WebViewPicActivity.MyJsInterfaceThis bridge = (WebViewPicActivity.MyJsInterfaceThis) web.getJavascriptInterface("javaInterface");
        // Without this the shadow WebView would not call the WebViewClient on later loads, and the
        // bridge would never see that the page changed.
        web.performSuccessfulPageLoadClientCallbacks(); // pages report their start, as on a phone

        activity.mWebView.loadUrl(BackendServer.baseUrl() + "h5/index.html");
        // Runs the main-thread callbacks from the load, so the page change has been handled before
        // uploadHeaderData is called.
        ShadowLooper.idleMainLooper();
        assertTrue(bridge.uploadHeaderData().contains(token));

        // The host differs from the backend's, so the token must no longer appear in the header
        // data.
        activity.mWebView.loadUrl("https://other.example/"); // a link of the page to another site
        ShadowLooper.idleMainLooper();
        assertFalse(bridge.uploadHeaderData().contains(token));

        // the H5 screen's bridge the same
        WebViewActivity.start(RuntimeEnvironment.getApplication(), BackendServer.baseUrl() + "h5/index.html", "H5");
        // The same launch as in the first test, with the queued intent passed straight to the
        // builder.
        WebViewActivity h5 = Robolectric.buildActivity(WebViewActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowWebView h5Web = shadowOf((android.webkit.WebView) h5.mWebView.getView());
        MyJsInterface h5Bridge = (MyJsInterface) h5Web.getJavascriptInterface("javaInterface");
        h5Web.performSuccessfulPageLoadClientCallbacks();
        h5.mWebView.loadUrl(BackendServer.baseUrl() + "h5/index.html");
        ShadowLooper.idleMainLooper();
        assertTrue(h5Bridge.uploadHeaderData().contains(token));
        h5.mWebView.loadUrl("https://other.example/");
        ShadowLooper.idleMainLooper();
        assertFalse(h5Bridge.uploadHeaderData().contains(token));
    }

    @Test
    public void downloadsOfAPageAnswerItsCallback() throws Exception {
        BackendServer.start();
        WebViewActivity.start(RuntimeEnvironment.getApplication(), BackendServer.baseUrl() + "h5/index.html", "H5");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().visible().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.mWebView.getView());

        String picture = BackendServer.baseUrl() + "img/poster-1.png";
        // The callbackName is the JavaScript function the page is answered through, so "saved" is
        // expected to come back as "javascript:saved(".
        Intent task = new Intent(RuntimeEnvironment.getApplication(), DownService.class)
                .putExtra("task", "{\"resType\":0,\"paths\":[\"" + picture + "\"],\"callbackName\":\"saved\"}");
        // A null here would mean the service is not declared in the manifest.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(task, 0)); // declared
        // Makes sure the target directory exists before the service writes into it.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1.
        DownService service = Robolectric.buildService(DownService.class, task).create().startCommand(0, 1).get();
        // The download runs off the test thread, so the test polls until the page has been
        // answered.
        AppLauncher.await(() -> web.getLastEvaluatedJavascript() != null);
        assertTrue(web.getLastEvaluatedJavascript().startsWith("javascript:saved("));
        assertTrue(web.getLastEvaluatedJavascript().contains("\"paths\":[\"" + picture + "\"]"));
        // The picture is saved under its URL's base name with a .jpg ending, so poster-1.png
        // becomes poster-1.jpg.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "poster-1.jpg").length() > 0);

        // a second task on the same service is answered too, with its own saved paths only (a dead link is not saved)
        String gone = BackendServer.baseUrl() + "gone/poster-9.png";
        // The task intent is copied with only its task replaced and sent as start id 2; the link
        // under gone/ fails, so only the first path should be reported.
        service.onStartCommand(new Intent(task).putExtra("task", "{\"resType\":0,\"paths\":[\"" + picture + "\",\"" + gone + "\"],\"callbackName\":\"again\"}"), 0, 2);
        // Waits for "again" specifically, because the last evaluated script still holds the first
        // task's "saved" call.
        AppLauncher.await(() -> web.getLastEvaluatedJavascript().startsWith("javascript:again("));
        assertTrue(web.getLastEvaluatedJavascript().startsWith("javascript:again("));
        assertTrue(web.getLastEvaluatedJavascript().contains("\"paths\":[\"" + picture + "\"]"));
    }

    /** A picture whose transfer breaks off partway is not left under its name, where a later task would take it as saved. */
    @Test
    public void aBrokenOffDownloadIsNotKeptUnderItsName() throws Exception {
        BackendServer.start();
        WebViewActivity.start(RuntimeEnvironment.getApplication(), BackendServer.baseUrl() + "h5/index.html", "H5");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.mWebView.getView());
        // Port 0 lets the system pick a free port, which is read back below to build the picture's
        // URL.
        ServerSocket site = new ServerSocket(0); // sends 20000 of the 100000 bytes it announces, then the connection drops
        new Thread(() -> {
            try (Socket s = site.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
                // Reads the request's header lines up to the blank line that ends them before
                // answering.
                while (!request.readLine().isEmpty()) { }
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".getBytes());
                // The try-with-resources then closes the socket with 80000 announced bytes still
                // unsent, which breaks off the transfer.
                s.getOutputStream().write(new byte[20000]);
            } catch (Exception ignored) { }
        }).start();

        String picture = "http://127.0.0.1:" + site.getLocalPort() + "/poster-cut.png";
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        Robolectric.buildService(DownService.class, new Intent().putExtra("task", "{\"resType\":0,\"paths\":[\"" + picture + "\"],\"callbackName\":\"saved\"}")).create().startCommand(0, 1);
        AppLauncher.await(() -> web.getLastEvaluatedJavascript() != null);
        // The broken-off picture must not be among the saved paths.
        assertTrue(web.getLastEvaluatedJavascript().contains("\"paths\":[]"));
        // No partial file may remain under the picture's name, where a later task would take it as
        // already saved.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "poster-cut.jpg").exists());
        // Frees the port once the task has been answered.
        site.close();
    }
}
