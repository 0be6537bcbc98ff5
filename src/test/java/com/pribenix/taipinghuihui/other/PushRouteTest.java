package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.SepecialPushActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import server.BackendServer;

/**
 * Job 97: a tapped push notification is routed by its type to the screen it names; a body that is not JSON opens
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRouteTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void pushTypesOpenTheirScreens() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // what the start opened on its own
        }

        Intent next = push(app, "{\"extra\":{\"type\":\"51\",\"orderId\":\"T9001\"}}");
        assertEquals(TicketsOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        TicketsOrderDetailsActivity detail = Robolectric.buildActivity(TicketsOrderDetailsActivity.class, next).setup().get();
        assertEquals("T9001", detail.orderId);

        next = push(app, "{\"extra\":{\"type\":\"70\",\"id\":\"M1\"}}");
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBundleExtra("bundle").getString("path").endsWith("ticket-detail/index.html?sid=M1"));

        Robolectric.buildActivity(SepecialPushActivity.class, new Intent().putExtra("body", "type=51")).setup();
        AppLauncher.settle(200);
        assertNull(app.getNextStartedActivity());
        assertEquals(false, main.isFinishing());
    }

    private static Intent push(ShadowApplication app, String body) throws Exception {
        SepecialPushActivity push = Robolectric.buildActivity(SepecialPushActivity.class, new Intent().putExtra("body", body)).setup().get();
        await(() -> app.peekNextStartedActivity() != null);
        assertEquals(true, push.isFinishing());
        return app.getNextStartedActivity();
    }
}
