/*
 * Drives ticket buying and ticket order payment against the local BackendServer, through the same
 * screens the app opens. Each step takes the intent that Robolectric recorded from the previous
 * screen and builds the next activity from it. A queue of recorded starts is drained before a push
 * is opened, so the next peek sees only the start that push caused. Server answers are
 * asynchronous, so each assertion follows an AppLauncher.await on the same condition. The pay test
 * reads the real SMS code from BackendServer.lastSmsCode, and it checks the wallet balance
 * directly through the API before and after paying.
 */
package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.ui.SepecialPushActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.order.SureTicketsOrderActivity;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderActivity;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderDetailsActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** Buy event tickets (H5 pre-order → confirm order → order detail), and the ticket orders list; pay a ticket order from the wallet. */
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
        // The bridge is fetched from the underlying android WebView that mWebView wraps, and
        // ticketBuy is called with the JSON the page would pass.
        MyJsInterface bridge = (MyJsInterface) shadowOf((android.webkit.WebView) web.mWebView.getView()).getJavascriptInterface("javaInterface");
        bridge.ticketBuy("{\"tickets\":[{\"meetingSid\":\"M2\",\"number\":1}]}");
        await(() -> "该会议门票不可购买".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该会议门票不可购买", ShadowToast.getTextOfLatestToast()); // sold out
        // Two tickets for M1 total 198.00 on the confirm screen, which is 99.00 each.
        bridge.ticketBuy("{\"tickets\":[{\"meetingSid\":\"M1\",\"number\":2}]}");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SureTicketsOrderActivity.class.getName(), intent.getComponent().getClassName());
        SureTicketsOrderActivity a = Robolectric.buildActivity(SureTicketsOrderActivity.class, intent).setup().get();
        assertEquals("合计：¥198.00", ((TextView) a.findViewById(R.id.tv_sure_ticket_amount)).getText().toString());

        a.findViewById(R.id.tv_sure_ticket_submit).performClick();
        // With the contact name empty, submit only shows a toast and starts nothing.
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

    @Test
    public void ticketOrderIsPaidFromTheWallet() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        AppLauncher.start();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // getNextStartedActivity removes one recorded start per call, so the loop empties the
        // queue.
        while (app.getNextStartedActivity() != null) {
            // what the start opened on its own
        }
        // the push of an order to pay (type 51) opens T9002, 99.00
        Robolectric.buildActivity(SepecialPushActivity.class, new Intent().putExtra("body", "{\"extra\":{\"type\":\"51\",\"orderId\":\"T9002\"}}")).setup();
        await(() -> app.peekNextStartedActivity() != null);
        TicketsOrderDetailsActivity detail = Robolectric.buildActivity(TicketsOrderDetailsActivity.class, app.getNextStartedActivity()).setup().visible().get();
        // The pay button appears only after the order detail has loaded, so its visibility is
        // awaited.
        View payButton = detail.findViewById(R.id.btn_order_pay);
        await(() -> payButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, payButton.getVisibility());
        payButton.performClick();
        // Kept so that the same intent can be handed back to the detail as a result further down.
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        PayChannelActivity pay = Robolectric.buildActivity(PayChannelActivity.class, open.intent).setup().get();
        // Pay type "4" is the wallet; the sheet has to select it by itself.
        await(() -> pay.selectedChannel != null && "4".equals(pay.selectedChannel.getPayType())); // the wallet, 120.50
        pay.findViewById(R.id.pay_channel).performClick();
        await(() -> BackendServer.lastSmsCode("13800000001") != null && pay.longCodeDialog.isShowing());
        String code = BackendServer.lastSmsCode("13800000001");
        // A code that surely differs from the real one: if the SMS code is 000000 the test types
        // 111111, otherwise it types 000000.
        pay.longCodeDialog.sendEdit.setText(code.equals("000000") ? "111111" : "000000");
        await(() -> "wrong verification code".equals(pay.longCodeDialog.codeerr.getText().toString()));
        assertEquals("wrong verification code", pay.longCodeDialog.codeerr.getText().toString());
        // A wrong code leaves the wallet untouched.
        assertEquals("120.50", HttpUtil.getInstance().getMainApi().getBalance().blockingFirst().getData().getBalance());
        pay.longCodeDialog.sendEdit.setText("");
        // Drains the queue again, so the await below stops only on the start made after the
        // correct code.
        while (app.getNextStartedActivity() != null) {
            // the pay screen, opened above: the wait below is for the result page
        }
        pay.longCodeDialog.sendEdit.setText(code);
        await(() -> {
            // The main looper is moved forward 100 ms on each poll, so that delayed posts from the
            // pay flow get to run.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
            return shadowOf(pay).peekNextStartedActivity() != null; // the result page
        });
        // 120.50 - 99.00 = 21.50 after paying for T9002.
        assertEquals("21.50", HttpUtil.getInstance().getMainApi().getBalance().blockingFirst().getData().getBalance());

        // Result code 0 is RESULT_CANCELED; the detail still reloads, so its state shows the
        // payment.
        shadowOf(detail).receiveResult(open.intent, 0, null); // back from paying: the detail loads again
        await(() -> "Paid".equals(detail.tvOrderState.getText().toString()));
        assertEquals("Paid", detail.tvOrderState.getText().toString());
        assertEquals(View.GONE, payButton.getVisibility());
    }

    /** The push of a ticket order the signed-in account does not hold (the phone's earlier account's) shows 获取订单信息错误; the app does not crash. */
    @Test
    public void pushOfAnotherAccountsOrderShowsTheError() throws Exception {
        AppLauncher.signIn("13800000003", "pass2468");
        AppLauncher.start();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // what the start opened on its own
        }
        Robolectric.buildActivity(SepecialPushActivity.class, new Intent().putExtra("body", "{\"extra\":{\"type\":\"51\",\"orderId\":\"T9001\"}}")).setup();
        await(() -> app.peekNextStartedActivity() != null);
        List<Throwable> crashes = new ArrayList<>(); // what the main thread throws uncaught
        Thread.UncaughtExceptionHandler kept = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught throwables are collected instead of ending the run; the handler that was there
        // before is put back in finally, so that later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Robolectric.buildActivity(TicketsOrderDetailsActivity.class, app.getNextStartedActivity()).setup().visible();
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null); // the error dialog, not the loading one
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(kept);
        }
        assertEquals("获取订单信息错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        // An empty list, that is, the detail threw nothing uncaught.
        assertEquals("[]", crashes.toString());
    }
}
