package com.pribenix.taipinghuihui;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefoundsListActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefundDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;
import com.pribenix.taipinghuihui.ui.mine.SettingActivity;
import com.pribenix.taipinghuihui.ui.mine.bindphone.ChangePhoneActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.Djs60;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/**
 * Issue 56 items 1 and 2 (dialogs): the pay-code dialogs' 返回 and count-down and the refund's revoke question, each
 * touched where it shows, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogTapsTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The signed-in user's mine tab, with what the start opened dropped. */
    static UserFragment mineTab(MainActivity main) throws Exception {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened on its own
        }
        View tab = main.findViewById(R.id.tab_4);
        touch(tab.isShown() ? tab : main.findViewById(R.id.tab_4_normal));
        AppLauncher.settle(1_500);
        UserFragment mine = null;
        for (Fragment x : main.fragments) if (x instanceof UserFragment) mine = (UserFragment) x;
        UserFragment f = mine;
        await(() -> f.containerAdapter.getData().size() > 0);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the tab opened
        }
        return f;
    }

    /** The shown dialog fragment of this class, in the screen or any of its fragments, or null. */
    static <T extends DialogFragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) return type.cast(f);
            T inner = shown(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The first row's view of this id that shows, or null. */
    static View firstShown(RecyclerView rows, int id) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View b = rows.getChildAt(i).findViewById(id);
            if (b != null && b.isShown()) return b;
        }
        return null;
    }

    /** The count-down reads seconds to the resend, shown at a size. */
    static void countsDown(Djs60 count) {
        assertTrue(count.label.getText().toString(), count.label.getText().toString().matches("\\d\\ds后重发"));
        assertEquals("", AppLauncher.hidden(count));
    }

    /** Changing the phone (CodeDialog, settings' 更换手机号): the code's count-down shows, 返回 closes. */
    @Test
    public void phoneCodeDialogCountsDownAndGoesBack() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MainActivity main = (MainActivity) AppLauncher.start();
        UserFragment f = mineTab(main);
        touch(f.btSetting);
        SettingActivity settings = opened(main, SettingActivity.class);
        touch(settings.tabPhone);
        ChangePhoneActivity phone = opened(settings, ChangePhoneActivity.class);
        touch(phone.findViewById(R.id.change));
        await(() -> phone.codeDialog != null && phone.codeDialog.isShowing());
        countsDown(phone.codeDialog.djs60);
        touch(phone.codeDialog.backbtn);
        assertFalse(phone.codeDialog.isShowing());
    }

    /** Paying an order from the wallet (LongCodeDialog): the code's count-down shows, 返回 closes. */
    @Test
    public void walletCodeDialogCountsDownAndGoesBack() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        HttpUtil.getInstance().getServiceApi().addAddress(HttpUtil.jsonRequestBody("{\"name\":\"Li Lei\",\"phone\":\"13912345678\","
                + "\"areaSid\":\"110105\",\"areaName\":\"Beijing Chaoyang\",\"address\":\"Road 1\",\"addressDefault\":true}")).blockingFirst();
        AppLauncher.start();
        // the goods detail's 立即购买 opens the confirm order on the pre-order's answer: a box of almond cookies
        String preOrder = HttpUtil.getInstance().createMallApi().createPreOrder(HttpUtil.jsonRequestBody(
                "{\"spus\":[{\"spuSid\":\"G1002\",\"skuSid\":\"K1002-1\",\"number\":1}]}")).blockingFirst().string();
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, new Intent().putExtra("order_json", preOrder)).setup().visible().get();
        await(() -> sure.address != null && sure.shifuJine.length() > 0);
        touch(sure.submit);
        PayChannelActivity pay = opened(sure, PayChannelActivity.class);
        await(() -> pay.selectedChannel != null && "4".equals(pay.selectedChannel.getPayType())); // the wallet
        touch(pay.findViewById(R.id.pay_channel));
        await(() -> pay.longCodeDialog != null && pay.longCodeDialog.isShowing());
        countsDown(pay.longCodeDialog.djs60);
        touch(pay.longCodeDialog.backbtn);
        assertFalse(pay.longCodeDialog.isShowing());
    }

    /** Customer 13700000003's agreed return R930: its detail's 撤销申请 asks first; 取消 keeps it, 确定 sends it. */
    @Test
    public void refundIsRevokedOnlyAfterAsking() throws Exception {
        AppLauncher.signIn("13700000003", "pass9012");
        MainActivity main = (MainActivity) AppLauncher.start();
        UserFragment f = mineTab(main);
        touch(f.containerAdapter.getHeaderLayout().findViewById(R.id.mine_tab4)); // 退款/售后
        RefoundsListActivity refunds = opened(main, RefoundsListActivity.class);
        OrderFragment pending = (OrderFragment) refunds.pagerAdapter.getItem(0);
        await(() -> pending.orderItems.size() > 0);
        ShadowLooper.idleMainLooper();
        touch(firstShown(pending.recyclerView, R.id.ll_pay_follow));
        RefundDetailActivity detail = opened(refunds, RefundDetailActivity.class);
        await(() -> detail.refundDetail != null);
        touch(detail.revokeBtn);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(showing(ask.getWindow().getDecorView(), "确定撤销本次退款申请吗？") != null);
        assertEquals("取消 确定", ((TextView) ask.findViewById(R.id.tv_cancel)).getText() + " " + ((TextView) ask.findViewById(R.id.tv_confirm)).getText());
        touch(ask.findViewById(R.id.tv_cancel));
        assertFalse(ask.isShowing());

        touch(detail.revokeBtn);
        Dialog sent = ShadowDialog.getLatestDialog();
        assertTrue(sent != ask && sent.isShowing());
        touch(sent.findViewById(R.id.tv_confirm)); // sends the revoke and closes
        assertFalse(sent.isShowing());
    }
}
