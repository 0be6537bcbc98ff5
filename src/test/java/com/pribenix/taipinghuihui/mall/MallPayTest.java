/*
 * Drives the mall's buying flow under Robolectric against a backend started once for the class.
 * Each test logs in and gets an order onto the confirm screen, either from a pre-order made
 * through the mall API or from the goods detail's picker. It then builds each next screen by hand
 * from the intent the previous one started. Screens load asynchronously, so every step polls a
 * field or a started intent with await before acting, and amounts and balances are checked against
 * the backend's data for the logged-in account.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.SkuSelectDialog;
import com.pribenix.taipinghuihui.ui.mall.pay.PayResultAcitivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

/** Buy now from the goods detail at the count chosen, confirm an order (an address is required), then pay it from the wallet with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class MallPayTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void orderNeedsAddressThenIsPaidFromWallet() throws Exception {
        login("13800000001", "pass1234");
        // what the cart / goods detail send: two lines, employee prices 59.00 x 1 + 22.00 x 2 = 103.00 (free freight from 99.00)
        String preOrder = HttpUtil.getInstance().createMallApi().createPreOrder(HttpUtil.jsonRequestBody("{\"amount\":\"103.00\",\"spus\":["
                + "{\"spuSid\":\"G1001\",\"skuSid\":\"K1001-1\",\"number\":1},{\"spuSid\":\"G1002\",\"skuSid\":\"K1002-1\",\"number\":2}]}"))
                .blockingFirst().string();
        // The pre-order response body goes to the confirm screen as unparsed JSON under
        // "order_json"; both confirm screens below are built from this same intent.
        Intent confirm = new Intent().putExtra("order_json", preOrder);

        // Built before any address exists: once the empty-address hint shows, submit must only
        // raise the toast asking for a delivery address, not start the pay screen.
        SureOrderActivityNew noAddress = Robolectric.buildActivity(SureOrderActivityNew.class, confirm).setup().get();
        await(() -> noAddress.emptyAddressHint.getVisibility() == android.view.View.VISIBLE);
        noAddress.submit.performClick();
        assertEquals("请完善收货地址信息", ShadowToast.getTextOfLatestToast());

        MallTestSupport.addAddress("Li Lei", "13912345678", "Road 1");
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, confirm).setup().get();
        await(() -> sure.address != null && "¥103.00".equals(sure.shifuJine.getText().toString()));
        sure.submit.performClick();
        // Submit starts the pay screen asynchronously, so peek is polled first and get then takes
        // the intent off the queue.
        await(() -> shadowOf(sure).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(sure).getNextStartedActivity();
        assertEquals(PayChannelActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("103", payIntent.getBundleExtra("bundle").getString("needamount"));

        // the wallet (120.50) covers the order, so it is offered first
        PayChannelActivity pay = Robolectric.buildActivity(PayChannelActivity.class, payIntent).setup().get();
        // The channel list loads asynchronously; pay type "4" is the wallet, the same type the
        // third test finds listed last when the wallet is not opened.
        await(() -> pay.selectedChannel != null && "4".equals(pay.selectedChannel.getPayType()));
        pay.findViewById(R.id.pay_channel).performClick();
        // Tapping pay makes the backend record an SMS code for this phone and opens the code
        // dialog; both are awaited together, as either may come last.
        await(() -> BackendServer.lastSmsCode("13800000001") != null && pay.longCodeDialog.isShowing());
        String code = BackendServer.lastSmsCode("13800000001");
        // A code that can't match the one sent: 111111 if the real code is 000000, else 000000, so
        // the dialog's error text must appear.
        pay.longCodeDialog.sendEdit.setText(code.equals("000000") ? "111111" : "000000");
        await(() -> "wrong verification code".equals(pay.longCodeDialog.codeerr.getText().toString()));
        pay.longCodeDialog.sendEdit.setText("");
        pay.longCodeDialog.sendEdit.setText(code);
        await(() -> {
            // Each poll advances the main looper's clock by 100 ms, letting work the pay screen
            // posts with a delay run until it starts the result screen.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
            return shadowOf(pay).peekNextStartedActivity() != null;
        });
        assertEquals(PayResultAcitivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // 120.50 − 103.00 = 17.50, read from the backend's balance rather than from any screen.
        assertEquals("17.50", HttpUtil.getInstance().getMainApi().getBalance().blockingFirst().getData().getBalance());
    }

    @Test
    public void buyingNowFromThePickerChargesTheCountChosen() throws Exception {
        login("13900000002", "pass5678");
        MallTestSupport.addAddress("Li Lei", "13912345678", "Road 1");
        GoodsDetailNewActivity g = Robolectric.buildActivity(GoodsDetailNewActivity.class, new Intent().putExtra("goods_sid", "G1002")).setup().visible().get();
        await(() -> g.skuBean != null && g.goodsDetail != null);
        // the spec row opens the picker; 5 boxes of cookies at the member price 24.00, bought with the picker's own button
        g.binding.skuInfoLayout.performClick();
        SkuSelectDialog d = g.skuSelectDialog;
        await(d::isShowing);
        d.onChoose("1");
        // The count starts at 1, so four taps on the increase button make 5.
        for (int i = 0; i < 4; i++) d.countView.findViewById(R.id.iv_increate).performClick();
        assertEquals(d.bottomButton, d.bottomButtonText.getParent());
        assertEquals("true 5 立即购买", d.bottomButton.isEnabled() + " " + d.countView.getNowNum() + " " + d.bottomButtonText.getText());
        d.bottomButton.performClick();
        await(() -> shadowOf(g).peekNextStartedActivity() != null);
        // The confirm screen is built from the detail's own started intent, so the chosen spec and
        // the count of 5 reach it only through that intent.
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, shadowOf(g).getNextStartedActivity()).setup().get();
        // 5 x 24.00 = 120.00, over the 99.00 free-freight line
        await(() -> sure.address != null && "¥120".equals(sure.shifuJine.getText().toString()));
        // Unlike the first test's "¥103.00", this whole amount shows without decimals; the
        // assertion repeats the awaited check.
        assertEquals("¥120", sure.shifuJine.getText().toString());
    }

    @Test
    public void customerWithoutWalletIsOfferedWeChatFirst() throws Exception {
        login("13900000002", "pass5678");
        Bundle order = new Bundle();
        order.putString("orderId", MallTestSupport.placeOrder("G1002", "K1002-1", 1));
        order.putString("from", "1");
        order.putString("needamount", "34.00");
        PayChannelActivity pay = Robolectric.buildActivity(PayChannelActivity.class, new Intent().putExtra("bundle", order)).setup().get();
        // Waits until exactly two channels are listed, so the positions asserted below are fixed.
        await(() -> pay.selectedChannel != null && pay.payChannelAdapter.getData().size() == 2);
        assertEquals("2", pay.selectedChannel.getPayType()); // WeChat, preselected
        assertEquals("4", pay.payChannelAdapter.getData().get(1).getPayType()); // the wallet, not opened: last
        assertEquals("1", pay.payChannelAdapter.getData().get(1).getOpenStatus());
    }
}
