package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.mall.MallTestSupport.await;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.placeOrder;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.pribenix.taipinghuihui.ui.mall.order.OrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Mall job 45: the order detail shows what is to pay and cancels an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void orderDetailShowsAmountAndCancelsUnpaidOrder() throws Exception {
        login("13800000001", "pass1234");
        // employee price 59.00 x 2 = 118.00, over the 99.00 free-freight line
        String orderId = placeOrder("G1001", "K1001-1", 2);
        Intent intent = new Intent().putExtra("order_id", orderId);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        await(() -> a.order != null);
        assertEquals("实付款：¥118.00", a.shifu.getText().toString());
        assertEquals(View.VISIBLE, a.orderPay.getVisibility());
        assertEquals(View.GONE, a.orderShiPay.getVisibility());

        a.orderCancel.performClick();
        await(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()) && a.orderCancel.getVisibility() == View.GONE);
        assertEquals("Closed", a.order.getOrderState());
        assertEquals(View.GONE, a.orderPay.getVisibility());
    }
}
