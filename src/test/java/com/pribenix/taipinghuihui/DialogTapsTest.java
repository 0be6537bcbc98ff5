package com.pribenix.taipinghuihui;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.apshare.DialogShareFragment4;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.event.InputCodeActivity;
import com.pribenix.taipinghuihui.ui.event.ScanCodeActivity;
import com.pribenix.taipinghuihui.ui.excitation.UseExcitationActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.ui.mine.bindphone.InputPhoneActivity;
import com.pribenix.taipinghuihui.ui.home.dialog.GuestRemindDialog;
import com.pribenix.taipinghuihui.ui.index.MineFansActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity;
import com.pribenix.taipinghuihui.view.dialog.ShareDiscountDialogFragment;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.ConfirmGroupCountDialog;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefoundsListActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefundDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;
import com.pribenix.taipinghuihui.ui.mall.order.SelfShopOrderFragment;
import com.pribenix.taipinghuihui.ui.mine.SettingActivity;
import com.pribenix.taipinghuihui.ui.mine.bindphone.ChangePhoneActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.Djs60;
import com.pribenix.taipinghuihui.view.dialog.DialogAlert;
import com.pribenix.taipinghuihui.view.dialog.DialogCheckSpuShop;
import com.pribenix.taipinghuihui.view.dialog.DialogChoseMapType;
import com.pribenix.taipinghuihui.view.dialog.DialogScanResult;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/**
 * The pay-code dialogs' 返回 and count-down, the refund's revoke question, the map
 * choice of a self-pick store, the share dialogs of the mine tab and the group-count question, each touched where it
 * shows, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogTapsTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The signed-in user's mine tab, with what the start opened dropped. */
    /** Customer 13700000003 (the agreed return R930) from the start: Mine → 退款/售后. */
    static RefoundsListActivity refunds() throws Exception {
        AppLauncher.signIn("13700000003", "pass9012");
        MainActivity main = (MainActivity) AppLauncher.start();
        touch(mineTab(main).containerAdapter.getHeaderLayout().findViewById(R.id.mine_tab4)); // 退款/售后
        return opened(main, RefoundsListActivity.class);
    }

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
        ChangePhoneActivity phone = phoneCodeAsked(main, f);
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
        RefoundsListActivity refunds = refunds();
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

    /** O940's 电话预约 lists its stores; a store's 导航 offers the map apps installed, and 高德地图 opens the store in it. */
    @Test
    public void storeNavigationOpensTheMapChosen() throws Exception {
        for (String app : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) {
            PackageInfo p = new PackageInfo();
            p.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        }
        AppLauncher.signIn("13700000003", "pass9012");
        MainActivity main = (MainActivity) AppLauncher.start();
        UserFragment f = mineTab(main);
        touch(f.containerAdapter.getHeaderLayout().findViewById(R.id.mine_tab3)); // 待收货
        OrderActivity a = opened(main, OrderActivity.class);
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        await(() -> tabs.fragments != null && ((OrderFragment) tabs.fragments.get(3)).orderItems.size() > 0);
        ShadowLooper.idleMainLooper();
        touch(firstShown(((OrderFragment) tabs.fragments.get(3)).recyclerView, R.id.tv_yuyue)); // 电话预约
        DialogCheckSpuShop stores = (DialogCheckSpuShop) ShadowDialog.getLatestDialog();
        await(() -> stores.shopAdapter != null && stores.recyclerView.getChildCount() > 0);
        ShadowLooper.idleMainLooper();
        touch(stores.recyclerView.getChildAt(0).findViewById(R.id.iv_store_address_x));
        DialogChoseMapType maps = (DialogChoseMapType) ShadowDialog.getLatestDialog();
        View amap = maps.findViewById(R.id.amap_button), divider = maps.findViewById(R.id.divider), baidu = maps.findViewById(R.id.baidu_button);
        assertEquals("", AppLauncher.hidden(amap, divider, baidu, maps.findViewById(R.id.map_type_cancel_button)));
        assertTrue(divider.getHeight() < amap.getHeight() / 10);
        touch(amap);
        assertFalse(maps.isShowing());
        Intent nav = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("androidamap://navi?") && stores.shopAdapter.getData().get(0).getShopAddress().equals(nav.getData().getQueryParameter("poiname")));
    }

    /**
     * The employee's mine tab: 推客说明 (GuestRemindDialog, × closes), the fans' rebate goods' 分享 (ShareDiscountDialogFragment,
     * × closes), my coupons' 赠送好友 (a greeting card picked by its picture), 我的名片's 加微信 (复制微信号 copies, × closes).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the fans screen's rebate goods below its fans
    public void mineTabDialogsTakeTheirTaps() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-ALL5").blockingFirst();
        MainActivity main = (MainActivity) AppLauncher.start();
        UserFragment f = mineTab(main);
        View header = f.containerAdapter.getHeaderLayout();
        touch(header.findViewById(R.id.become_pusher_btn));
        await(() -> shown(main.getSupportFragmentManager(), GuestRemindDialog.class) != null);
        GuestRemindDialog pusher = shown(main.getSupportFragmentManager(), GuestRemindDialog.class);
        assertEquals("推客权益 立即成为推客 ", pusher.titleView.getText() + " " + pusher.actionView.getText() + " " + AppLauncher.hidden(pusher.titleView, pusher.actionView));
        touch(pusher.closeView);
        assertFalse(pusher.isAdded());

        touch(header.findViewById(R.id.ll_user_fans));
        MineFansActivity fans = opened(main, MineFansActivity.class);
        RecyclerView goods = fans.findViewById(R.id.recycler2);
        await(() -> fans.getDiscountAdapter() != null && !fans.getDiscountAdapter().getData().isEmpty() && goods.getChildCount() > 0);
        ShadowLooper.idleMainLooper();
        touch(goods.getChildAt(0).findViewById(R.id.tvFloatAction));
        await(() -> shown(fans.getSupportFragmentManager(), ShareDiscountDialogFragment.class) != null);
        ShareDiscountDialogFragment share = shown(fans.getSupportFragmentManager(), ShareDiscountDialogFragment.class);
        assertEquals("", AppLauncher.hidden(share.titleView, share.shareOptionOne, share.shareOptionTwo));
        touch(share.closeView);
        assertFalse(share.isAdded());

        touch(header.findViewById(R.id.ll_user_discount));
        MineDiscountActivity coupons = opened(main, MineDiscountActivity.class);
        RecyclerView mine = coupons.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recyclerview);
        await(() -> mine.getAdapter().getItemCount() > 0 && mine.getChildCount() > 0);
        ShadowLooper.idleMainLooper();
        touch(mine.getChildAt(0).findViewById(R.id.tv_item_allcoupons_service)); // 赠送好友
        await(() -> shown(coupons.getSupportFragmentManager(), DialogShareFragment4.class) != null);
        View cards = shown(coupons.getSupportFragmentManager(), DialogShareFragment4.class).requireView();
        RecyclerView cardList = cards.findViewById(R.id.recyclerView);
        ShadowLooper.idleMainLooper();
        touch(cardList.getChildAt(1).findViewById(R.id.imageView)); // the birthday card, by its picture
        assertEquals("Happy birthday, a coupon for you", ((TextView) cards.findViewById(R.id.et_message)).getText().toString());
        assertEquals("", AppLauncher.hidden(cardList.getChildAt(1).findViewById(R.id.tv_color_card_selected))); // its mark

        for (int i = 0; i < 20 && showing(f.rv, "我的名片") == null; i++) {
            f.rv.scrollBy(0, 200); // the finger scrolls the grid to the card's entry
            ShadowLooper.idleMainLooper();
        }
        touch(showing(f.rv, "我的名片"));
        PersonalSiteNewActivity site = opened(main, PersonalSiteNewActivity.class);
        await(() -> site.cardData != null);
        touch(site.findViewById(R.id.tv_add_wechat));
        Dialog wx = ShadowDialog.getLatestDialog();
        assertEquals("", AppLauncher.hidden(wx.findViewById(R.id.iv_wx), wx.findViewById(R.id.tvShareWxImage)));
        touch(wx.findViewById(R.id.tvCopyWxNumber));
        ClipboardManager clip = (ClipboardManager) site.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wei_agent", clip.getPrimaryClip().getItemAt(0).getText().toString());
        touch(wx.findViewById(R.id.iv_close));
        assertFalse(wx.isShowing());
    }

    /** A customer-acquisition group buy I already lead a group of: opening another asks, with 继续开团 beside 查看我的拼团 (opens my group buys). */
    @Test
    public void openingAnotherGroupAsksFirst() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        AppLauncher.start();
        // a group of the pans opened before (the detail's own call)
        HttpUtil.getInstance().createMallApi().createForwardLink2(HttpUtil.jsonRequestBody("{\"spuSid\":\"G2001\"}")).blockingFirst();
        CollageListNewActivity list = Robolectric.buildActivity(CollageListNewActivity.class).setup().get();
        CollageDetailActivity.start(list, "G2001"); // as its row does
        CollageDetailActivity a = opened(list, CollageDetailActivity.class);
        await(() -> a.goodsData != null && a.presenter.skuLoaded);
        touch(a.mBuyGroupLayout);
        await(() -> shown(a.getSupportFragmentManager(), ConfirmGroupCountDialog.class) != null);
        ConfirmGroupCountDialog count = shown(a.getSupportFragmentManager(), ConfirmGroupCountDialog.class);
        assertEquals("您当前已有1个开团拼团正在进行， 确定要再开一个团吗？", count.countTv.getText().toString());
        assertEquals("", AppLauncher.hidden(count.countTv, count.goBtn));
        touch(count.myBtn);
        assertEquals(MyCollageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The inner employee from the start: 我的's 在线客服 note (SimpleDialog, 取消 closes); 扫一扫 → 输入券码,
     * looked up behind a small wheel in the middle (LoadingDialog), and its 核销 result (DialogScanResult, 确定 shows the
     * voucher taken); the phone rebind's 换绑提示 (DialogAlert, 继续绑定 sends the code); DialogUtil's 商品已开启拼团 as the
     * pre-order's refusal opens it (确定 opens the goods). Each shows as a white box holding its words and sized buttons.
     */
    @Test
    public void sharedDialogsShowAsBoxesAndAnswer() throws Exception {
        AppLauncher.signIn("13800000003", "pass2468");
        MainActivity main = (MainActivity) AppLauncher.start();
        UserFragment f = mineTab(main);
        touch(f.ivMyConversation);
        SimpleDialog note = (SimpleDialog) ShadowDialog.getLatestDialog();
        boxed(note, note.titleView, note.contentText, note.leftButton, note.rightButton);
        whole(note.titleView, note.contentText); // its own height (200dp) still holds its words
        touch(note.leftButton);
        assertFalse(note.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int i = 0; i < 20 && showing(f.rv, "扫一扫") == null; i++) {
            f.rv.scrollBy(0, 200); // the finger scrolls the grid to the scanner's entry
            ShadowLooper.idleMainLooper();
        }
        touch(showing(f.rv, "扫一扫"));
        ScanCodeActivity scan = opened(main, ScanCodeActivity.class);
        touch(scan.inputCodeLayout);
        InputCodeActivity input = opened(scan, InputCodeActivity.class);
        input.mEditText.setText("IC0002"); // typed
        View wheel;
        int[] at = new int[2];
        synchronized (BackendServer.class) { // the stand-in answers once the wheel is seen, or the answer may close it first
            touch(input.findViewById(R.id.update_code_btn)); // looks the code up behind a loading wheel
            wheel = ShadowDialog.getLatestDialog().findViewById(R.id.progress_wheel);
            wheel.getLocationOnScreen(at);
        }
        int width = wheel.getResources().getDisplayMetrics().widthPixels; // its window as wide as the screen, centred on it
        assertTrue(wheel.getWidth() + "x" + wheel.getHeight() + " at " + at[0], wheel.getWidth() > 0 && wheel.getWidth() < width / 4
                && wheel.getHeight() == wheel.getWidth() && Math.abs(at[0] + wheel.getWidth() / 2 - width / 2) <= 1);
        UseExcitationActivity use = opened(input, UseExcitationActivity.class);
        touch(use.btnConfirmEntry);
        await(() -> ShadowDialog.getLatestDialog() instanceof DialogScanResult);
        DialogScanResult result = (DialogScanResult) ShadowDialog.getLatestDialog();
        boxed(result, result.iconView, result.titleView, result.confirmButton);
        touch(result.confirmButton);
        assertEquals("false - 已领取 -", result.isShowing() + " " + use.tvCardExplain.getText());

        ChangePhoneActivity phone = phoneCodeAsked(main, f);
        phone.codeDialog.sendEdit.setText(BackendServer.lastSmsCode(phone.tvPhone.getText().toString().replace(" ", "")));
        InputPhoneActivity in = opened(phone, InputPhoneActivity.class);
        in.editPhone.setText("13700000003"); // another account's number
        touch(in.nextBtn);
        await(() -> ShadowDialog.getLatestDialog() instanceof DialogAlert);
        DialogAlert rebind = (DialogAlert) ShadowDialog.getLatestDialog();
        boxed(rebind, rebind.titleView, rebind.messageView, rebind.negativeButton, rebind.positiveButton);
        assertEquals("换绑提示 取消 继续绑定", rebind.titleView.getText() + " " + rebind.negativeButton.getText() + " " + rebind.positiveButton.getText());
        touch(rebind.positiveButton);
        await(() -> in.codeDialog != null && in.codeDialog.isShowing() || in.longCodeDialog != null && in.longCodeDialog.isShowing());
        assertFalse(rebind.isShowing());

        new PrepareOrderPresenter().showGroupBuyDialog(main, "G2001"); // as a pre-order refused with 131054 (the seed has none)
        SimpleDialog group = (SimpleDialog) ShadowDialog.getLatestDialog();
        boxed(group, group.contentText, group.rightButton);
        touch(group.rightButton);
        assertEquals(GoodsDetailNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(group.isShowing());
    }

    /**
     * The employee's start asks for the location (SimpleDialog, 161dp high): its title and text read whole
     * in the white box; 前往设置 closes it for the settings, and on the next start 取消 closes it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words measured as drawn
    public void locationDialogAtTheStartReadsWhole() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        AppLauncher.start();
        SimpleDialog ask = locationAsked();
        assertEquals("打开[定位服务]允许星辰助手获取位置，为您推荐附近客户 请前往设置，打开定位权限 取消 前往设置",
                ask.titleView.getText() + " " + ask.contentText.getText() + " " + ask.leftButton.getText() + " " + ask.rightButton.getText());
        boxed(ask, ask.titleView, ask.contentText, ask.leftButton, ask.rightButton);
        whole(ask.titleView, ask.contentText);
        touch(ask.rightButton);
        assertFalse(ask.isShowing());

        AppLauncher.start();
        SimpleDialog again = locationAsked();
        assertTrue(again != ask && again.isShowing());
        touch(again.leftButton);
        assertFalse(again.isShowing());
    }

    /** The location question the start shows (under the start's other dialogs). */
    private static SimpleDialog locationAsked() {
        SimpleDialog asked = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof SimpleDialog && d.isShowing()) asked = (SimpleDialog) d;
        return asked;
    }

    /** Each text's lines all fit in its height inside its paddings, and it lies inside its parent. */
    static void whole(TextView... texts) {
        for (TextView t : texts) {
            int room = t.getHeight() - t.getCompoundPaddingTop() - t.getCompoundPaddingBottom();
            assertTrue(t.getText() + ": " + room + "px for lines " + t.getLayout().getHeight() + "px high, at " + t.getTop() + ".." + t.getBottom(),
                    room >= t.getLayout().getHeight() && t.getTop() >= 0 && t.getBottom() <= ((View) t.getParent()).getHeight());
        }
    }

    /** 我的 → settings → 更换手机号 → the code asked for the current phone: its code dialog shown. */
    private static ChangePhoneActivity phoneCodeAsked(MainActivity main, UserFragment f) throws Exception {
        touch(f.btSetting);
        SettingActivity settings = opened(main, SettingActivity.class);
        touch(settings.tabPhone);
        ChangePhoneActivity phone = opened(settings, ChangePhoneActivity.class);
        touch(phone.findViewById(R.id.change));
        await(() -> phone.codeDialog != null && phone.codeDialog.isShowing());
        return phone;
    }

    /** The dialog's window holds a white box (shorter than the screen) with each of these views shown, at a size, in it. */
    public static void boxed(Dialog d, View... words) {
        View box = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue("no box", box.getBackground() instanceof GradientDrawable
                && ((GradientDrawable) box.getBackground()).getColor().getDefaultColor() == 0xFFFFFFFF);
        assertEquals("", AppLauncher.hidden(words));
        Rect in = new Rect(), at = new Rect();
        box.getGlobalVisibleRect(in);
        assertTrue(in.toShortString(), in.height() < box.getResources().getDisplayMetrics().heightPixels / 2);
        for (View w : words) {
            w.getGlobalVisibleRect(at);
            assertTrue(at.toShortString() + " out of " + in.toShortString(), in.contains(at));
        }
    }
}
