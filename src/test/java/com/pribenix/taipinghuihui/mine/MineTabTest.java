package com.pribenix.taipinghuihui.mine;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserContainerBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.WebViewPicActivity;
import com.pribenix.taipinghuihui.ui.audit.MyAuditListActivity;
import com.pribenix.taipinghuihui.ui.event.ScanCardVoucherActivity;
import com.pribenix.taipinghuihui.ui.event.ScanCodeActivity;
import com.pribenix.taipinghuihui.ui.mine.MyServantActivity;
import com.pribenix.taipinghuihui.ui.mine.MySubActivity;
import com.pribenix.taipinghuihui.ui.mine.SettingActivity;
import com.pribenix.taipinghuihui.ui.mine.bindphone.ChangePhoneActivity;
import com.pribenix.taipinghuihui.ui.mine.bindphone.InputPhoneActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardPicActivity;
import com.pribenix.taipinghuihui.ui.minenew.InvoiceManagerActivity;
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.ShopCollectionActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BindBankCardActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.OpenResultActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.OpenWalletActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.WalletDetailActivity;
import com.pribenix.taipinghuihui.ui.rehome.view.UserHeaderViewHolder;
import com.pribenix.taipinghuihui.ui.wallet.ImageCodeBean;
import com.pribenix.taipinghuihui.ui.wallet.VerificationCodeDialog;
import com.pribenix.taipinghuihui.util.HttpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer;

/**
 * The Mine tab per role and the Mine screens its grid opens (with opening the wallet and changing its bound phone),
 * subscriptions and the scanner from the tab, the customer-service chat and the H5 service page from the grid.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * The employee's tab: profile header with his level, coupons and commission goods from the backend, three sections;
     * "my account" opens its H5 page (type 2).
     */
    @Test
    public void employeeTabAndH5Page() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-ALL5").blockingFirst();
        UserFragment f = openTab(R.id.tab_4);
        assertEquals(List.of("我的活动", "我的助理", "我的服务"), titles(f));
        assertEquals("Wei", f.tvNickName.getText().toString());
        assertEquals("姓名 Zhang Wei", f.tvRealName.getText().toString());
        assertEquals("星海员工", f.tvIdentify.getText().toString());
        assertEquals("钱包", f.walletItem.getName());
        UserHeaderViewHolder h = f.headerViewHolder;
        await(() -> h.mLevelTv.length() > 0 && h.tvCouponCount.length() > 0 && !h.adapter.getData().isEmpty());
        assertEquals("等级：Employee pusher", h.mLevelTv.getText().toString());
        assertEquals("成长值：0/100", h.mGroupValue.getText().toString());
        assertEquals("1", h.tvCouponCount.getText().toString());
        assertEquals(3, h.adapter.getData().size());

        clickItem(f, f.accountItem.getName());
        Intent web = awaitStarted(f.getActivity());
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(BackendServer.baseUrl() + "h5/service-2.html", web.getBundleExtra("bundle").getString("path"));
    }

    /**
     * The customer's tab: one service section; the unopened wallet opens the wallet-opening screen, which opens the wallet
     * and binds its first card, ending on the result screen; the settings then show the bound phone and change it with
     * its SMS codes.
     */
    @Test
    public void customerTabOpensWallet() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        UserFragment f = openTab(R.id.tab_4_normal);
        assertEquals(List.of("我的服务"), titles(f));
        assertEquals("普通用户", f.tvIdentify.getText().toString());
        assertEquals("开通钱包", f.walletItem.getName());

        clickItem(f, "开通钱包");
        Intent open = awaitStarted(f.getActivity());
        assertEquals(OpenWalletActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("13900000002", open.getStringExtra("phone"));

        // opening the wallet: the SMS needs the picture code first; a bad ID number is refused
        OpenWalletActivity w = Robolectric.buildActivity(OpenWalletActivity.class, open).setup().get();
        w.tvCountTime.performClick();
        Map<String, String> captchas = serverMap("captchas");
        java.lang.reflect.Field shown = VerificationCodeDialog.class.getDeclaredField("imageCode");
        shown.setAccessible(true); // the dialog calls back only once its picture's answer has arrived
        for (int i = 0; i < 400 && (w.verificationCodeDialog == null || w.verificationCodeDialog.getView() == null
                || shown.get(w.verificationCodeDialog) == null); i++) AppLauncher.settle(100);
        ((EditText) w.verificationCodeDialog.getView().findViewById(R.id.et_code)).setText(captchas.get(((ImageCodeBean) shown.get(w.verificationCodeDialog)).imgCaptchaHashing));
        w.verificationCodeDialog.getView().findViewById(R.id.tv_button).performClick();
        for (int i = 0; i < 400 && BackendServer.lastSmsCode("13900000002") == null; i++) AppLauncher.settle(100);
        w.etName.setText("Li Na");
        w.etCardNo.setText("1234");
        w.etCode.setText(BackendServer.lastSmsCode("13900000002"));
        w.btnNext.performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        AppLauncher.settle(100); // ButterKnife's click debounce lets the next click through after a frame
        w.etCardNo.setText("11010119900307123X");
        w.btnNext.performClick();
        Intent bind = awaitStarted(w);
        assertEquals(BindBankCardActivity.class.getName(), bind.getComponent().getClassName());

        // its first card through the agreement page ends on the result screen titled for opening
        BindBankCardActivity b = Robolectric.buildActivity(BindBankCardActivity.class, bind).setup().get();
        WebViewPicActivity web = MineTest.openAgreement(b, "6222 0202 0044 5566", "13900000002");
        MineTest.agree(web, b, "13900000002", BackendServer.lastSmsCode("13900000002"));
        OpenResultActivity r = Robolectric.buildActivity(OpenResultActivity.class, awaitStarted(web)).setup().get();
        assertEquals("开通钱包", ((TextView) r.findViewById(R.id.tv_title)).getText().toString());

        // changing the opened wallet's bound phone from the settings: the code to the number shown leads on, and
        // the wallet sends the 6-digit code to the new number
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("", AppLauncher.hidden(settings.tabPhone.getDesV())); // the phone row shows the number
        settings.tabPhone.performClick();
        ChangePhoneActivity c = Robolectric.buildActivity(ChangePhoneActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("139 0000 0002", c.tvPhone.getText().toString());
        c.findViewById(R.id.change).performClick();
        await(() -> c.codeDialog != null && c.codeDialog.isShowing());
        c.codeDialog.sendEdit.setText(BackendServer.lastSmsCode("13900000002"));
        await(c::isFinishing);
        InputPhoneActivity in = Robolectric.buildActivity(InputPhoneActivity.class, shadowOf(c).getNextStartedActivity()).setup().get();
        await(() -> in.step == 2 && in.partInfo != null);
        in.editPhone.setText("13900000066");
        in.nextBtn.performClick();
        await(() -> BackendServer.lastSmsCode("13900000066") != null && in.longCodeDialog.isShowing());
        String code = BackendServer.lastSmsCode("13900000066");
        in.longCodeDialog.sendEdit.setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        await(() -> in.longCodeDialog.codeerr.length() > 0);
        assertEquals("wrong verification code", in.longCodeDialog.codeerr.getText().toString());
        in.longCodeDialog.sendEdit.setText("");
        in.longCodeDialog.sendEdit.setText(code);
        await(in::isFinishing);
        assertEquals("13900000066", HttpUtil.getInstance().getServiceApi().getClientProfile().blockingFirst().getData().getMobile());
    }

    /**
     * The employee's grid reaches the Mine jobs' screens: card picture and card shop (55), servants (58), wallet (59),
     * invoice title, goods collections; the settings button opens the settings (53).
     */
    @Test
    public void employeeGridOpensMineScreens() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        UserFragment f = openTab(R.id.tab_4);
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("营销名片", CardPicActivity.class);
        screens.put("我的名片", PersonalSiteNewActivity.class);
        screens.put("我的惠点", MyServantActivity.class);
        screens.put("钱包", WalletDetailActivity.class);
        screens.put("发票抬头", InvoiceManagerActivity.class);
        screens.put("我的收藏", ShopCollectionActivity.class);
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            clickItem(f, e.getKey());
            Intent next = awaitStarted(f.getActivity());
            assertEquals(e.getKey(), e.getValue().getName(), next.getComponent().getClassName());
            if (e.getValue() == WalletDetailActivity.class) assertTrue(next.getBooleanExtra("isBindCard", false));
        }
        f.btSetting.performClick();
        assertEquals(SettingActivity.class.getName(), awaitStarted(f.getActivity()).getComponent().getClassName());
    }

    /** An inner employee who audits purchase orders: the grid's scan cell opens the scanner (84), the audit cell the audit list (80). */
    @Test
    public void innerAuditorGridOpensScannerAndAuditList() throws Exception {
        AppLauncher.signIn("13800000003", "pass2468");
        UserFragment f = openTab(R.id.tab_4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickItem(f, "扫一扫");
        assertEquals(ScanCodeActivity.class.getName(), awaitStarted(f.getActivity()).getComponent().getClassName());
        clickItem(f, "我的审核");
        assertEquals(MyAuditListActivity.class.getName(), awaitStarted(f.getActivity()).getComponent().getClassName());
    }

    /** My subscriptions from the tab's footer: both followed authors; unfollowing both leaves the empty note. */
    @Test
    public void subscriptionsFromFooter() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        UserFragment f = openTab(R.id.tab_4);
        f.footerView.findViewById(R.id.tv_my_sub).performClick();
        Intent start = awaitStarted(f.getActivity());
        assertEquals(MySubActivity.class.getName(), start.getComponent().getClassName());

        MySubActivity a = Robolectric.buildActivity(MySubActivity.class, start).setup().get();
        await(() -> a.authors.size() == 2);
        assertEquals("Tea notes", a.authors.get(0).username);
        ListView list = a.findViewById(R.id.lv_mine_sub);
        for (int i = 0; i < 2; i++) {
            list.getAdapter().getView(0, null, list).findViewById(R.id.qmui_item_right).performClick();
        }
        assertEquals(0, a.authors.size());
        MySubActivity again = Robolectric.buildActivity(MySubActivity.class, start).setup().get();
        await(() -> again.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, again.authors.size());
    }

    /** The scan button: after the camera note, with camera and storage granted, the scanner opens; a PC login code is authorized. */
    @Test
    public void scannerFromTab() throws Exception {
        AppLauncher.signIn("lina", "pass5678"); // by login name: customerTabOpensWallet moves her number
        UserFragment f = openTab(R.id.tab_4_normal);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        f.sweepCodeIv.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAgreeButton).performClick();
        Intent start = awaitStarted(f.getActivity());
        assertEquals(ScanCardVoucherActivity.class.getName(), start.getComponent().getClassName());

        ScanCardVoucherActivity scan = Robolectric.buildActivity(ScanCardVoucherActivity.class, start).setup().get();
        scan.onScanQRCodeSuccess("login:PC-7");
        await(scan::isFinishing);
        assertEquals("已授权登录", ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> serverMap(String name) throws Exception {
        java.lang.reflect.Field f = Class.forName("server.MineRoutes").getDeclaredField(name);
        f.setAccessible(true);
        return (Map<String, String>) f.get(null);
    }

    /** Customer service: the note dialog, once confirmed with storage granted, opens the chat for this user. */
    @Test
    public void customerServiceChat() throws Exception {
        AppLauncher.signIn("lina", "pass5678"); // by login name: customerTabOpensWallet moves her number
        UserFragment f = openTab(R.id.tab_4_normal);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        f.ivMyConversation.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAgreeButton).performClick();
        Intent chat = awaitStarted(f.getActivity());
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("U2001", chat.getStringExtra(MQConversationActivity.CUSTOMIZED_ID));
    }

    private static UserFragment openTab(int tab) {
        MainActivity main = (MainActivity) AppLauncher.start();
        main.findViewById(tab).performClick();
        AppLauncher.settle(1_500);
        UserFragment f = null;
        for (androidx.fragment.app.Fragment x : main.fragments) {
            if (x instanceof UserFragment) f = (UserFragment) x;
        }
        assertNotNull(f);
        assertTrue("the Mine tab is not shown", f.isAdded() && !f.isHidden());
        for (int i = 0; i < 150 && f.containerAdapter.getData().isEmpty(); i++) AppLauncher.settle(100);
        AppLauncher.settle(500);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        return f;
    }

    private static List<String> titles(UserFragment f) {
        List<String> out = new ArrayList<>();
        for (UserContainerBean b : f.containerAdapter.getData()) out.add(b.getContainerName());
        return out;
    }

    /** Lays the whole list out and clicks the grid cell whose label reads text. */
    private static void clickItem(UserFragment f, String text) {
        View rv = f.rv;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20_000);
        View cell = find(rv, text);
        assertNotNull("no grid item " + text, cell);
        while (cell.getId() != R.id.item_user_layout) cell = (View) cell.getParent();
        cell.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static Intent awaitStarted(Activity a) {
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) { // up to ~20 s for the answer
            AppLauncher.settle(100);
            next = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull("nothing started", next);
        return next;
    }
}
