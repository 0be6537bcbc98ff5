package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.mall.MallCouponTest.row;
import static com.pribenix.taipinghuihui.mall.MallCouponTest.shown;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.cash.SelectCashActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponOrderFragment;
import com.pribenix.taipinghuihui.ui.mall.coupon.DialogCouponUse;
import com.pribenix.taipinghuihui.ui.mall.coupon.DialogCouponUseRemind;
import com.pribenix.taipinghuihui.ui.mall.pay.PayResultAcitivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.mall.CouponNumView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

/**
 * Zero amount: a voucher chosen on the confirm screen pays the whole order, which is then paid
 * without the pay screen; the screen first asks about the part of the voucher left unused. Goods
 * vouchers chosen and then dropped leave the order to pay on the pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MallPayZeroTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** Taps "use" on the remind dialog (the voucher is worth more than it takes off) the screen shows, once it shows. */
    static void useAnyway(SureOrderActivityNew sure) throws Exception {
        await(() -> shown(sure, DialogCouponUseRemind.class) != null && shown(sure, DialogCouponUseRemind.class).getView() != null);
        View remind = shown(sure, DialogCouponUseRemind.class).requireView();
        assertEquals("120.00元 125.00元", ((TextView) remind.findViewById(R.id.tv_use_goods_price)).getText() + " "
                + ((TextView) remind.findViewById(R.id.tv_use_coupon_price)).getText());
        remind.findViewById(R.id.btn_use_coupon).performClick();
        await(() -> shown(sure, DialogCouponUseRemind.class) == null);
    }

    @Test
    public void voucherCoveringTheOrderPaysItWithoutThePayScreen() throws Exception {
        login("13900000002", "pass5678");
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-COOKIE125").blockingFirst(); // 125 off the cookies
        MallTestSupport.addAddress("Li Na", "13900000002", "Road 2");
        // what the goods detail's buy button sends: 5 x 24.00 (the member price) = 120.00 (free freight from 99.00)
        String preOrder = HttpUtil.getInstance().createMallApi().createPreOrder(HttpUtil.jsonRequestBody(
                "{\"spus\":[{\"spuSid\":\"G1002\",\"skuSid\":\"K1002-1\",\"number\":5}]}")).blockingFirst().string();
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, new Intent().putExtra("order_json", preOrder)).setup().get();
        await(() -> sure.address != null && sure.spuCouponEntry.getVisibility() == View.VISIBLE);

        sure.spuCouponEntry.performClick();
        await(() -> shown(sure, DialogCouponUse.class) != null && !shown(sure, DialogCouponUse.class).getChildFragmentManager().getFragments().isEmpty());
        DialogCouponUse dialog = shown(sure, DialogCouponUse.class);
        CouponOrderFragment usable = (CouponOrderFragment) dialog.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = usable.requireView().findViewById(R.id.recycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2); // the "no coupon" row and the voucher
        row(list, 1).performClick();
        TextView saved = dialog.requireView().findViewById(R.id.tv_coupon);
        await(() -> "(已优惠¥120.00元)".equals(saved.getText().toString()));

        // 5.00 of the voucher goes unused: the dialog asks first, and the confirm screen asks again on submit
        dialog.requireView().findViewById(R.id.ly_bottom).performClick();
        useAnyway(sure);
        await(() -> "¥0.0".equals(sure.shifuJine.getText().toString()));
        sure.submit.performClick();
        useAnyway(sure);
        await(() -> shadowOf(sure).peekNextStartedActivity() != null);
        Intent result = shadowOf(sure).getNextStartedActivity();
        assertEquals(PayResultAcitivity.class.getName(), result.getComponent().getClassName());
        assertEquals(true, result.getBundleExtra("bundle").getBoolean("succeed"));
        // the order is paid and the voucher used
        String transactionId = result.getBundleExtra("bundle").getString("orderId");
        assertEquals("Success", HttpUtil.getInstance().createMallApi().getPayState("1", transactionId).blockingFirst().getData().getPaymentState());
        assertEquals("Cookie gift voucher", HttpUtil.getInstance().createMallApi().getCouponList("1", 0, 5).blockingFirst().getData().get(0).couName);
    }

    @Test
    public void droppedGoodsVouchersLeaveTheOrderToPay() throws Exception {
        login("13800000001", "pass1234");
        MallTestSupport.addAddress("Zhang Wei", "13800000001", "Road 2");
        // two bags of green tea at the employee price 59.00 = 118.00; the employee holds 3 green tea vouchers
        String preOrder = HttpUtil.getInstance().createMallApi().createPreOrder(HttpUtil.jsonRequestBody(
                "{\"spus\":[{\"spuSid\":\"G1001\",\"skuSid\":\"K1001-1\",\"number\":2}]}")).blockingFirst().string();
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, new Intent().putExtra("order_json", preOrder)).setup().get();
        await(() -> sure.address != null && System.currentTimeMillis() - BackendServer.lastCallMillis > 1_000);
        for (int vouchers : new int[]{2, 0}) { // two vouchers for the two bags, then the picker opened again and none
            sure.couponEntry.performClick();
            ShadowActivity.IntentForResult open = shadowOf(sure).getNextStartedActivityForResult();
            SelectCashActivity pick = Robolectric.buildActivity(SelectCashActivity.class, open.intent).setup().visible().get();
            await(() -> pick.goodsFragment != null && pick.goodsFragment.adapter != null && pick.goodsFragment.adapter.getData().size() == 1);
            CouponNumView count = row(pick.goodsFragment.mRecyclerView, 0).findViewById(R.id.coupon_view);
            TextView shown = (TextView) count.getChildAt(1);
            while (Integer.parseInt(shown.getText().toString()) < vouchers) count.getChildAt(2).performClick();
            while (Integer.parseInt(shown.getText().toString()) > vouchers) count.getChildAt(0).performClick();
            pick.confirmView.performClick();
            shadowOf(sure).receiveResult(open.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        }
        assertEquals("", sure.couponSummaryText.getText().toString());
        while (shadowOf(sure).getNextStartedActivity() != null) {
            // the pickers, answered above
        }
        sure.submit.performClick();
        await(() -> shadowOf(sure).peekNextStartedActivity() != null);
        assertEquals(PayChannelActivity.class.getName(), shadowOf(sure).getNextStartedActivity().getComponent().getClassName());
    }
}
