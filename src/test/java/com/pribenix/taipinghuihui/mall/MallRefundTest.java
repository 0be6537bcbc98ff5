/*
 * Covers the after-sale path against a backend started once for the class. The first test places
 * and pays an order, finds the single row offering 申请售后, and fills the return screen, checking
 * that the count is clamped and that a missing reason is refused. It then reads the order's state
 * from the backend and opens the refund's detail. The second signs in as an account whose refund
 * is already listed as agreed, enters a courier and waybill, and hands the input screen's result
 * back to the detail, which reloads. Lists are measured and laid out by hand so their rows exist
 * to click.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.payByWallet;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.placeOrder;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.rowShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.GoodsReturnActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.InputWuliuActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefoundsListActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefundDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;
import com.pribenix.taipinghuihui.ui.mall.order.SelfShopOrderFragment;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.sanmudialog.ChoiceDialogNew;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** A paid order is refunded from my orders: amount priced, reason required, the order then waits for the refund; an agreed return is sent back. */
@RunWith(RobolectricTestRunner.class)
public class MallRefundTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void paidOrderIsRefundedWithReason() throws Exception {
        login("13800000001", "pass1234");
        // At 59.00 each, the two bags come to 2 × 59.00 = 118.00, the amount the return screen and
        // the refund detail must show.
        String orderId = placeOrder("G1001", "K1001-1", 2);
        payByWallet(orderId, "13800000001");
        // With an unpaid order in the same list, the count of 1 below shows the button appears
        // only on the paid order.
        placeOrder("G1002", "K1002-1", 1); // unpaid: no after-sale button

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra(OrderActivity.EXTRA_BUNDLE, new Bundle()))
                .setup().visible().get();
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        await(() -> tabs.fragments != null && ((OrderFragment) tabs.fragments.get(0)).orderItems.size() > 0);
        OrderFragment all = (OrderFragment) tabs.fragments.get(0);
        // Laid out 1080 wide and 10000 tall so every order's row is created; getChildCount below
        // sees only rows that are laid out.
        all.recyclerView.measure(0, 0);
        all.recyclerView.layout(0, 0, 1080, 10000);
        View afterSale = null;
        int shown = 0;
        for (int i = 0; i < all.recyclerView.getChildCount(); i++) {
            android.widget.TextView b = all.recyclerView.getChildAt(i).findViewById(R.id.tv_shouhou);
            // A row counts only if its tv_shouhou is visible and worded 申请售后, so hidden or
            // differently worded buttons are skipped.
            if (b != null && b.getVisibility() == View.VISIBLE && "申请售后".contentEquals(b.getText())) {
                afterSale = b;
                shown++;
            }
        }
        assertEquals(1, shown);
        afterSale.performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(GoodsReturnActivity.class.getName(), next.getComponent().getClassName());

        GoodsReturnActivity a = Robolectric.buildActivity(GoodsReturnActivity.class, next).setup().get();
        await(() -> "¥118.00".equals(((android.widget.TextView) a.findViewById(R.id.tvMoney)).getText().toString()));
        // the goods, then the service rows, reasons and amount, each in its place, and the submit button
        assertEquals("", AppLauncher.hidden(a.findViewById(R.id.tvMoney), a.findViewById(R.id.cb1), a.findViewById(R.id.goodsReturnSure)));
        // The goods list must end at or above the top of the row holding tab1, keeping the goods
        // above the service rows.
        assertTrue(a.findViewById(R.id.mRecyclerGoods).getBottom() <= ((View) a.findViewById(R.id.tab1).getParent()).getTop());
        // a count typed above the refundable 2 is set back to 2
        android.widget.EditText count = a.findViewById(R.id.et_number);
        // Setting 5 reads back as 2 at once, so the count is clamped synchronously to the two
        // bought.
        count.setText("5");
        assertEquals("2", count.getText().toString());
        a.findViewById(R.id.tab1).performClick();
        // Each tab opens a choice dialog, and the first item of each is picked.
        ShadowDialog.getLatestDialog().findViewById(R.id.firstItem).performClick();
        a.findViewById(R.id.tab2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.firstItem).performClick();
        a.findViewById(R.id.goodsReturnSure).performClick();
        // With both choices made but no reason box checked, submitting only raises the toast
        // asking for a refund reason.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.cb1).performClick();
        a.findViewById(R.id.goodsReturnSure).performClick();
        // The backend's order state is checked only after the screen's result code becomes 1.
        await(() -> shadowOf(a).getResultCode() == 1);
        assertEquals("RefundPending", HttpUtil.getInstance().getServiceApi().getOrderDetail(orderId).blockingFirst().getData().getOrderState());

        // the refund is listed under 退款售后 (in progress) and opens its detail
        RefundDetailActivity d = openListedRefund();
        // The listed refund must belong to the order just refunded, for the same 118.00.
        assertEquals(orderId, d.refundDetail.getRefundVO().getOrderId());
        assertEquals("¥118.00", ((android.widget.TextView) d.findViewById(R.id.refund_money_tv)).getText().toString());
        assertEquals("", AppLauncher.hidden(d.findViewById(R.id.detail_count), d.findViewById(R.id.refund_money_tv), d.findViewById(R.id.refund_quantity_tv)));
    }

    @Test
    public void agreedReturnTakesCourierAndWaybill() throws Exception {
        login("13700000003", "pass9012");
        // This account already has a refund in the list, so openListedRefund finds a row without
        // any order being placed here.
        RefundDetailActivity d = openListedRefund();
        // the merchant agreed to take the pan back: the address to send it to
        assertEquals("商家已同意退款，请退货给商家", d.refundStatusTv.getText().toString());
        // The return address is shown as one comma-separated line: name, phone, then address.
        assertEquals("Home Goods returns,021-55550100,Shanghai Pudong Dock 3, 100 Harbour Road", d.mRefundAddressContent.getText().toString());
        assertEquals("", AppLauncher.hidden(d.mRefundAddressContent));
        d.findViewById(R.id.refund_address_tv_title).performClick();
        Intent input = shadowOf(d).getNextStartedActivity();
        InputWuliuActivity w = Robolectric.buildActivity(InputWuliuActivity.class, input).setup().visible().get();
        await(() -> w.companyNames != null);
        w.tab1.performClick();
        ChoiceDialogNew couriers = (ChoiceDialogNew) ShadowDialog.getLatestDialog();
        // Clicks the list item at position 1, the second courier, whose name then appears in the
        // transport line below.
        couriers.listView.performItemClick(couriers.adapter.getView(1, null, couriers.listView), 1, 1);
        w.tab2Txt.setText("YT9876543210");
        w.editText.setText("Sent back in its box");
        assertEquals("", AppLauncher.hidden(w.tab1Txt, w.tab2Txt, w.editText, w.goodsReturnSure));
        w.goodsReturnSure.performClick();
        await(w::isFinishing);
        // The input screen finishes with result code 200, the code the detail is then given.
        assertEquals(200, shadowOf(w).getResultCode());

        // the detail reloads on that result: the goods are on their way, with the courier and waybill
        shadowOf(d).receiveResult(input, 200, null);
        // The detail reloads asynchronously; a non-empty transport line marks the reload as done.
        await(() -> d.mTransportStatusTv.length() > 0);
        assertEquals("已退货，等待商家确认收货", d.refundStatusTv.getText().toString());
        assertEquals("Handed to YTO Express, waybill YT9876543210", d.mTransportStatusTv.getText().toString());
        assertEquals("", AppLauncher.hidden(d.mTransportStatusTv, d.mTransportTimeTv));
    }

    /** 退款/售后's in-progress tab: the last listed refund's follow button (ll_pay_follow), its detail loaded. */
    private static RefundDetailActivity openListedRefund() throws InterruptedException {
        RefoundsListActivity refunds = Robolectric.buildActivity(RefoundsListActivity.class).setup().visible().get();
        OrderFragment pending = (OrderFragment) refunds.pagerAdapter.getItem(0);
        await(() -> pending.orderItems.size() > 0);
        // rowShowing returns a row whose follow button shows; clicking it starts the detail
        // screen, which is built next from that intent.
        rowShowing(pending, R.id.ll_pay_follow).findViewById(R.id.ll_pay_follow).performClick();
        RefundDetailActivity d = Robolectric.buildActivity(RefundDetailActivity.class, shadowOf(refunds).getNextStartedActivity()).setup().get();
        // The detail's data loads asynchronously, so callers get the screen only once refundDetail
        // is set.
        await(() -> d.refundDetail != null);
        return d;
    }
}
