package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.order.SureTicketsOrderActivity;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderActivity;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job 81: buy event tickets (H5 pre-order → confirm order → order detail), and the ticket orders list. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void confirmTicketOrderCreatesOrder() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        // the ticket page calls the bridge's ticketBuy: pre-order, then the confirm screen opens with the answer
        WebViewActivity.start(RuntimeEnvironment.getApplication(), BackendServer.baseUrl() + "h5/ticket-detail/index.html?sid=M1", "门票预订");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        MyJsInterface bridge = (MyJsInterface) shadowOf((android.webkit.WebView) web.mWebView.getView()).getJavascriptInterface("javaInterface");
        bridge.ticketBuy("{\"tickets\":[{\"meetingSid\":\"M2\",\"number\":1}]}");
        await(() -> "该会议门票不可购买".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该会议门票不可购买", ShadowToast.getTextOfLatestToast()); // sold out
        bridge.ticketBuy("{\"tickets\":[{\"meetingSid\":\"M1\",\"number\":2}]}");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SureTicketsOrderActivity.class.getName(), intent.getComponent().getClassName());
        SureTicketsOrderActivity a = Robolectric.buildActivity(SureTicketsOrderActivity.class, intent).setup().get();
        assertEquals("合计：¥198.00", ((TextView) a.findViewById(R.id.tv_sure_ticket_amount)).getText().toString());

        a.findViewById(R.id.tv_sure_ticket_submit).performClick();
        assertEquals("请填写联系人姓名", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).peekNextStartedActivity());

        a.etName.setText("Zhang Wei");
        a.findViewById(R.id.tv_sure_ticket_submit).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TicketsOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("order_id").startsWith("T9"));
    }

    @Test
    public void ordersListShowsUsersOrders() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        TicketsOrderActivity a = Robolectric.buildActivity(TicketsOrderActivity.class).setup().get();
        await(() -> a.rows.size() > 0);
        // two seeded orders, three rows each (title, tickets, amount)
        assertTrue(a.rows.size() >= 6);
        RecyclerView rv = a.findViewById(R.id.rv_tickets_order);
        assertEquals(a.rows.size(), rv.getAdapter().getItemCount());
    }
}
