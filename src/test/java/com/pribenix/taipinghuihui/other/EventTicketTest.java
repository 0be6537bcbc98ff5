/*
 * Checks two event screens under Robolectric against a locally started backend, logged in as one
 * seeded user. One test opens ticket order T9001's detail, follows its voucher link, opens the
 * verification page of the used voucher in row 1 and unbinds it, then calls unbind again so the
 * backend refuses. The other lists the meetings, reads the shop and the sold-out row, and taps a
 * meeting's ripple to open its ticket page in the web view. Activities are chained through the
 * Intents their shadows record.
 */
package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.CardRollActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.CardVoucherActivity;
import com.pribenix.taipinghuihui.ui.event.MeetingActivity;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.BackendServer;

/** The meetings on sale, grouped by shop, open their ticket page; a ticket order's detail opens its card vouchers; a used voucher is unbound, then refused again. */
@RunWith(RobolectricTestRunner.class)
public class EventTicketTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void orderDetailOpensVouchersAndUnbinds() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        Intent detail = new Intent().putExtra("order_id", "T9001");
        TicketsOrderDetailsActivity d = Robolectric.buildActivity(TicketsOrderDetailsActivity.class, detail).setup().get();
        // meetingId is set once the detail has loaded, so a non-null value marks the response as
        // applied before any field is read.
        await(() -> d.meetingId != null);
        assertEquals("Paid", d.tvOrderState.getText().toString());
        assertEquals("2张", d.tvQuanNum.getText().toString());
        assertEquals("¥198.00", d.tvAmout.getText().toString());
        // A paid order shows no pay button.
        assertEquals(View.GONE, d.findViewById(R.id.btn_order_pay).getVisibility());
        assertEquals("", AppLauncher.hidden(d.tvPayWay, d.tvAmout, d.tvXianDanTime, d.tvMeetingCode));

        d.goQuan.performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(CardVoucherActivity.class.getName(), next.getComponent().getClassName());
        CardVoucherActivity v = Robolectric.buildActivity(CardVoucherActivity.class, next).setup().get();
        // Two vouchers belong to this order, matching the 2张 on the detail.
        await(() -> v.adapter.getItemCount() == 2);
        assertEquals("Spring product meeting", v.tvMeetingName.getText().toString());
        assertEquals("", AppLauncher.hidden(v.tvMeetingName, v.tvMeetingTime, v.tvMeetingAddress));
        assertTrue(v.mButtons.get(0).isEnabled()); // one voucher is still inactive

        RecyclerView rv = v.mRecyclerView;
        // Measured and laid out so row 1's view exists for findViewByPosition.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View used = rv.getLayoutManager().findViewByPosition(1);
        assertEquals("TK0002", ((TextView) used.findViewById(R.id.tv_card_code)).getText().toString());
        used.findViewById(R.id.btn_verification).performClick();
        Intent roll = shadowOf(v).getNextStartedActivity();
        assertEquals(CardRollActivity.class.getName(), roll.getComponent().getClassName());
        // The verification page learns the row that opened it from the position extra, here 1.
        assertEquals(1, roll.getIntExtra("position", -1));

        // btn_collect unbinds the voucher of this row, TK0002.
        used.findViewById(R.id.btn_collect).performClick();
        await(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast and the row's state change can arrive separately, so each is waited for.
        await(() -> !v.adapter.getData().get(1).isActive());
        assertTrue(!v.adapter.getData().get(1).isActive());

        v.unbindTicket("TK0002"); // now inactive again: the backend refuses
        await(() -> "门票不可解绑".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("门票不可解绑", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meetingsAreGroupedByShopAndOpenTheirTicketPage() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        MeetingActivity a = Robolectric.buildActivity(MeetingActivity.class).setup().get();
        // Three meetings are seeded; rows 0 to 2 are read below.
        await(() -> a.adapter.getData().size() == 3);
        RecyclerView rv = a.recyclerView;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        TextView shop = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_shop_name);
        // The shop label may carry text before the name, so only its end is checked.
        assertTrue(shop.getText().toString().endsWith("Shanghai Branch"));
        View soldOut = rv.getLayoutManager().findViewByPosition(2);
        assertEquals("Sold out", ((TextView) soldOut.findViewById(R.id.tv_reserve_state)).getText().toString());
        assertEquals("会议编码：MC002", ((TextView) soldOut.findViewById(R.id.tv_meeting_state)).getText().toString());

        // Row 1 is the meeting with sid M1, as the page path checked below shows.
        rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.rippleView).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the ripple runs out, then the page opens
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The web page path travels inside a Bundle extra named bundle and must end with the
        // ticket page of M1.
        assertTrue(next.getBundleExtra("bundle").getString("path").endsWith("ticket-detail-v2/index.html?sid=M1"));
    }
}
