package com.pribenix.taipinghuihui;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pribenix.taipinghuihui.ui.cash.SelectCashActivity;
import com.pribenix.taipinghuihui.ui.cash.fragment.GoodsCashFragment;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.mall.CouponNumView;
import com.pribenix.taipinghuihui.widget.ClearEditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.BackendServer;

/**
 * Views of the order confirm screen (SureOrderActivityNew) seen where the program uses them: ClearEditText, the
 * mobile number of a virtual goods line (SureOrderAdaptetr), and CouponNumView, the count of a goods voucher in the
 * voucher picker opened from the confirm screen (SelectCashActivity, GoodsCashAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsInOrderScreensTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** What goods detail's "buy now" sends: one line of spuSid/skuSid, number; the confirm screen opened on its answer. */
    static SureOrderActivityNew confirm(String spuSid, String skuSid, int number) throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        String preOrder = HttpUtil.getInstance().createMallApi().createPreOrder(HttpUtil.jsonRequestBody("{\"spus\":[{\"spuSid\":\""
                + spuSid + "\",\"skuSid\":\"" + skuSid + "\",\"number\":" + number + "}]}")).blockingFirst().string();
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, new Intent().putExtra("order_json", preOrder))
                .setup().visible().get();
        // the address, delivery area and freight calls done: the backend quiet for a second
        await(() -> sure.adapter != null && System.currentTimeMillis() - BackendServer.lastCallMillis > 1_000);
        layOut(sure.recycler);
        return sure;
    }

    /** Measures and lays out a list as tall as its rows, as the screen's scrolling shows them all. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    @Test
    public void virtualGoodsMobileFieldShowsItsClearButtonAndEmpties() throws Exception {
        SureOrderActivityNew sure = confirm("V3001", "K3001-1", 1);
        await(() -> sure.adapter.etPhone != null);
        ClearEditText phone = sure.adapter.etPhone;
        assertEquals(View.VISIBLE, ((View) phone.getParent()).findViewById(R.id.ly_phone).getVisibility()); // the goods row's mobile line
        assertEquals("", phone.getText().toString());
        assertTrue(phone.requestFocus());
        assertNull(phone.getCompoundDrawablesRelative()[2]); // empty: no clear button

        phone.setText("13912345678");
        assertNotNull(phone.getCompoundDrawablesRelative()[2]);
        assertEquals("13912345678", sure.orderData.getOrders().get(0).getOrderExtends().getAirVipCardMobile());

        // a tap on the clear button at the field's end
        float x = phone.getWidth() - phone.getPaddingEnd() - 2, y = phone.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        phone.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        phone.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("", phone.getText().toString());
        assertNull(phone.getCompoundDrawablesRelative()[2]);
        assertEquals("", sure.orderData.getOrders().get(0).getOrderExtends().getAirVipCardMobile());
    }

    @Test
    public void goodsVoucherCountInPickerPaysTheOrder() throws Exception {
        // employee price 59.00 x 2 = 118.00; the employee holds 3 green tea vouchers (and others that don't fit)
        SureOrderActivityNew sure = confirm("G1001", "K1001-1", 2);
        assertEquals(View.VISIBLE, sure.couponEntry.getVisibility()); // the employee holds vouchers that fit
        sure.couponEntry.performClick();
        ShadowActivity.IntentForResult open = shadowOf(sure).getNextStartedActivityForResult();
        assertEquals(SelectCashActivity.class.getName(), open.intent.getComponent().getClassName());

        SelectCashActivity pick = Robolectric.buildActivity(SelectCashActivity.class, open.intent).setup().visible().get();
        await(() -> pick.goodsFragment != null && pick.goodsFragment.adapter != null && pick.goodsFragment.adapter.getData().size() > 0);
        assertEquals(Arrays.asList("商品代金券(1)", "现金代金券(1)"), pick.titles);
        GoodsCashFragment goods = pick.goodsFragment;
        assertEquals(1, goods.adapter.getData().size());
        layOut(goods.mRecyclerView);
        View row = goods.mRecyclerView.getChildAt(0);
        assertEquals("Green tea voucher", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("共 3 张", ((TextView) row.findViewById(R.id.tvNum)).getText().toString());
        CouponNumView count = row.findViewById(R.id.coupon_view);
        TextView minus = (TextView) count.getChildAt(0), shown = (TextView) count.getChildAt(1), plus = (TextView) count.getChildAt(2);
        assertEquals("0", shown.getText().toString());
        assertFalse(minus.isEnabled());

        plus.performClick(); // the first unit picks the voucher
        assertEquals("1", shown.getText().toString());
        assertTrue(((CheckBox) row.findViewById(R.id.checkbox)).isChecked());
        pick.confirmView.performClick(); // 1 voucher for 2 of the goods
        assertEquals("请确认所选商品代金券与订单内商品类型及数量是否一致", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());

        plus.performClick();
        plus.performClick();
        plus.performClick(); // no more than the 3 held
        assertEquals("3", shown.getText().toString());
        assertFalse(plus.isEnabled());
        minus.performClick();
        assertEquals("2", shown.getText().toString());
        pick.confirmView.performClick();
        assertTrue(pick.isFinishing());

        shadowOf(sure).receiveResult(open.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("¥0", sure.shifuJine.getText().toString());
        assertEquals("商品代金券 2 张", sure.couponSummaryText.getText().toString());
        assertEquals("(已优惠118.0元)", sure.tvCouponAmount.getText().toString());
        assertEquals("B-TEA", sure.orderData.getSpuCoupons().get(0).getBatchCode());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the voucher picker's sheet is 540dp tall
    public void voucherRowOpensThePickerByTouchAndEachAmountShowsBesideItsWord() throws Exception {
        // two boxes of almond cookies at the employee price 22.00 = 44.00, and 10.00 freight
        SureOrderActivityNew sure = confirm("G1002", "K1002-1", 2);
        sure.recycler.scrollToPosition(sure.adapter.getItemCount() - 1); // down to the amounts, as a finger scrolls
        ShadowLooper.idleMainLooper();
        AppLauncher.touch(sure.couponEntry);
        ShadowActivity.IntentForResult open = shadowOf(sure).getNextStartedActivityForResult();
        assertEquals(SelectCashActivity.class.getName(), open.intent.getComponent().getClassName());
        SelectCashActivity pick = Robolectric.buildActivity(SelectCashActivity.class, open.intent).setup().visible().get();
        await(() -> pick.goodsFragment != null && pick.goodsFragment.adapter != null && pick.goodsFragment.adapter.getData().size() == 1);
        AppLauncher.touch(pick.goodsFragment.mRecyclerView.getChildAt(0).findViewById(R.id.checkbox_appoint)); // TA-0101, for the cookies
        AppLauncher.touch(pick.confirmView);
        shadowOf(sure).receiveResult(open.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        await(() -> sure.couponSummaryText.getText().length() > 0 && System.currentTimeMillis() - BackendServer.lastCallMillis > 1_000);

        // each amount on the row of its word (the row's first text), both showing
        StringBuilder rows = new StringBuilder();
        for (TextView amount : new TextView[]{sure.totalAmountText, sure.freightText, sure.couponSummaryText, sure.shifuJine}) {
            TextView word = (TextView) ((ViewGroup) amount.getParent()).getChildAt(0);
            assertEquals("", AppLauncher.hidden(word, amount));
            rows.append(word.getText()).append(' ').append(amount.getText()).append("; ");
        }
        assertEquals("商品金额 ¥44.00; 运费 ¥10.00; 代金券 指定代金券 抵扣 ¥30.00; 实付款： ¥24; ", rows.toString());
    }
}
