package com.pribenix.taipinghuihui.home;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.ChatTest;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.mine.MineTapsTest;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewPicActivity;
import com.pribenix.taipinghuihui.ui.chat.ChattingActivity;
import com.pribenix.taipinghuihui.ui.event.CardVoucherActivity;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderDetailsActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponListFragment;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.FragmentCollageIng;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.newhome.TaskListActivity;
import com.pribenix.taipinghuihui.view.dialog.DialogPointsExchange;
import com.pribenix.taipinghuihui.view.dialog.DialogRedPacket;
import com.pribenix.taipinghuihui.view.dialog.ShareTeamDialogFragment;
import com.pribenix.taipinghuihui.view.dialog.ShareUserDialog;
import com.pribenix.taipinghuihui.view.popupwindow.AirLocationPop;
import com.pribenix.taipinghuihui.view.popupwindow.CashTicketPop;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The home part's dialogs and chat rows and the points exchange, from the start and
 * by touch: the chat's red packet opened and closed beside a price request and its answer; a running group's invite
 * dialog; tickets sent to friends; a prize taken for points lands in my coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsLaidOutTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The start, with what it opened on its own dropped. */
    private static MainActivity start(String user, String password) throws Exception {
        AppLauncher.signIn(user, password);
        MainActivity main = (MainActivity) AppLauncher.start();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // dropped
        }
        return main;
    }

    /** A customer's mine tab (tab_4_normal), touched, once its grid is in; what it opened is dropped. */
    private static UserFragment customerMineTab(MainActivity main) throws Exception {
        touch(main.findViewById(R.id.tab_4_normal));
        AppLauncher.settle(1_500);
        UserFragment[] mine = new UserFragment[1];
        for (Fragment x : main.fragments) if (x instanceof UserFragment) mine[0] = (UserFragment) x;
        await(() -> mine[0].containerAdapter.getData().size() > 0);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // dropped
        }
        return mine[0];
    }

    /** Sends a custom IM message (JSON body, its conversation line) as the signed-in IM user. */
    private static void send(String json, String line, String to) {
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                json.getBytes(StandardCharsets.UTF_8), line, null), to, null, 0, false, null, null);
    }

    /** The chat's shown view reading text, the finger scrolling the messages up to it. */
    private static View inChat(RecyclerView messages, String text) {
        for (int i = messages.getAdapter().getItemCount() - 1; i >= 0 && showing(messages, text) == null; i--) {
            messages.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
        }
        return showing(messages, text);
    }

    /** The shown dialog fragment of this class in the screen, or null. */
    private static <T extends DialogFragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) return type.cast(f);
        return null;
    }

    /**
     * The customer Li Na sends the employee two red packets and asks for the employee price of two goods; the employee
     * answers. On tab 3, her conversation: the request and the answer show in their bubbles; the first packet opens
     * (the backend draws it) into its dialog, whose 开 closes it; the second one's × closes it.
     */
    @Test
    public void chatRedPacketOpensAndClosesBesidePriceRows() throws Exception {
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        AppLauncher.signIn("13900000002", "pass5678");
        V2TIMManager.getInstance().login("U2001", ChatTest.sig(), null);
        send("{\"type\":\"RED_PACKET\",\"amount\":\"1.00\",\"messageKey\":\"MK-31\",\"msg\":\"Happy New Year\"}", "[红包]", a);
        send("{\"type\":\"RED_PACKET\",\"amount\":\"1.00\",\"messageKey\":\"MK-32\",\"msg\":\"Good luck\"}", "[红包]", a);
        send("{\"type\":\"EMPLOYEE_PRICE\",\"msg\":\"May I have the employee price?\",\"spuList\":[{\"spuSid\":\"G1001\",\"spuImg\":\""
                + BackendServer.baseUrl() + "img/g1001.png\"},{\"spuSid\":\"G1002\",\"spuImg\":\"" + BackendServer.baseUrl() + "img/g1002.png\"}]}", "[员工价]", a);
        AppLauncher.signIn("13800000001", "pass1234");
        V2TIMManager.getInstance().login(a, ChatTest.sig(), null);
        send("{\"type\":\"EMPLOYEE_PRICE_REPLY\",\"msg\":\"Yes, 59.00 for you\"}", "[员工价回复]", "U2001");
        V2TIMManager.getInstance().logout(null);
        TaipingApplication.getInstance().initTUIKit(); // as onCreate does when it finds the privacy consent kept
        MainActivity main = start("13800000001", "pass1234");

        touch(main.findViewById(R.id.tab_3));
        AppLauncher.settle(1_500);
        View row = showing(((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList(), "[员工价回复]");
        assertNotNull(row);
        touch(row);
        ChattingActivity chat = opened(main, ChattingActivity.class);
        RecyclerView messages = ((ChatLayout) chat.findViewById(R.id.chatLayout)).getMessageLayout();
        await(() -> showing(messages, "Yes, 59.00 for you") != null);
        assertEquals("", AppLauncher.hidden(showing(messages, "Yes, 59.00 for you")));
        View ask = inChat(messages, "May I have the employee price?");
        View askRow = (View) ask.getParent();
        assertEquals("", AppLauncher.hidden(ask, askRow.findViewById(R.id.left_image1), askRow.findViewById(R.id.left_image2)));

        touch(inChat(messages, "\u00a51.00 Happy New Year"));
        await(() -> ShadowDialog.getLatestDialog() instanceof DialogRedPacket);
        Dialog packet = ShadowDialog.getLatestDialog();
        TextView from = packet.findViewById(R.id.nickname), amount = packet.findViewById(R.id.price);
        assertEquals("福利官Nana 给你发了1.00元现金红包", from.getText() + " " + amount.getText());
        assertEquals("", AppLauncher.hidden(packet.findViewById(R.id.avatar), from, amount, packet.findViewById(R.id.close_button)));
        touch(packet.findViewById(R.id.open_button));
        assertFalse(packet.isShowing());

        touch(inChat(messages, "\u00a51.00 Good luck"));
        await(() -> ShadowDialog.getLatestDialog() instanceof DialogRedPacket && ShadowDialog.getLatestDialog() != packet);
        Dialog second = ShadowDialog.getLatestDialog();
        touch(second.findViewById(R.id.close_button));
        assertFalse(second.isShowing());
    }

    /** 13700000003's running pan group (my group buys, 拼团中) → 邀请好友: the invite dialog's 微信好友 goes to the share, 取消 closes. */
    @Test
    public void groupInviteDialogTakesItsTaps() throws Exception {
        MainActivity main = start("13700000003", "pass9012");
        UserFragment mine = customerMineTab(main);
        View cell = showing(mine.rv, "拼团");
        for (int i = 0; i < 20 && cell == null; i++) {
            mine.rv.scrollBy(0, 200); // the finger scrolls the grid to the cell
            ShadowLooper.idleMainLooper();
            cell = showing(mine.rv, "拼团");
        }
        touch(cell);
        MyCollageActivity my = opened(main, MyCollageActivity.class);
        FragmentCollageIng running = (FragmentCollageIng) my.fragments.get(0);
        await(() -> running.adapter != null && running.mRecyclerView.getChildCount() == 1);
        touch(running.mRecyclerView.getChildAt(0));
        MyCollageDetailActivity detail = opened(my, MyCollageDetailActivity.class);
        await(() -> detail.headerView.orderDetail != null);

        touch(detail.headerView.operateBtn);
        ShareTeamDialogFragment invite = shown(detail.getSupportFragmentManager(), ShareTeamDialogFragment.class);
        View v = invite.requireView();
        assertEquals("邀请拼团", ((TextView) v.findViewById(R.id.tv_invite)).getText().toString());
        assertEquals("", AppLauncher.hidden(v.findViewById(R.id.tv_over), v.findViewById(R.id.tv_tip)));
        touch(v.findViewById(R.id.img_wechat));
        await(() -> shown(detail.getSupportFragmentManager(), ShareTeamDialogFragment.class) == null);

        touch(detail.headerView.operateBtn);
        ShareTeamDialogFragment again = shown(detail.getSupportFragmentManager(), ShareTeamDialogFragment.class);
        touch(again.requireView().findViewById(R.id.tv_cancel));
        ShadowLooper.idleMainLooper();
        assertEquals(null, shown(detail.getSupportFragmentManager(), ShareTeamDialogFragment.class));
    }

    /**
     * The employee's ticket order pushed to him (type 51) → 去核销券 → 发给好友, WeChat installed: the count dialog counts from
     * 1 up to the tickets not yet used (one), × closes it, and its 发给好友 has the invitation made and shared.
     */
    @Test
    public void ticketsSentToFriendsAreCounted() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        MainActivity main = start("13800000001", "pass1234");
        EventBus.getDefault().postSticky(Map.of("type", "51", "orderId", "T9001")); // as the push receiver hands it over
        TicketsOrderDetailsActivity order = opened(main, TicketsOrderDetailsActivity.class);
        await(() -> order.meetingId != null);
        touch(order.goQuan);
        CardVoucherActivity vouchers = opened(order, CardVoucherActivity.class);
        await(() -> vouchers.adapter.getItemCount() == 2);
        touch(vouchers.findViewById(R.id.btn_scan_use));
        ShareUserDialog count = shown(vouchers.getSupportFragmentManager(), ShareUserDialog.class);
        View v = count.requireView();
        touch(v.findViewById(R.id.btnRight));
        touch(v.findViewById(R.id.btnLeft));
        assertEquals("1", ((TextView) v.findViewById(R.id.textNumber)).getText().toString());
        assertEquals("", AppLauncher.hidden(v.findViewById(R.id.sureBtn)));
        touch(v.findViewById(R.id.closeBtn));
        ShadowLooper.idleMainLooper();
        assertEquals(null, shown(vouchers.getSupportFragmentManager(), ShareUserDialog.class));

        touch(vouchers.findViewById(R.id.btn_scan_use));
        touch(shown(vouchers.getSupportFragmentManager(), ShareUserDialog.class).requireView().findViewById(R.id.sureBtn));
        await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())); // the invitation made, WeChat can't be reached
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shown(vouchers.getSupportFragmentManager(), ShareUserDialog.class));
    }

    /**
     * The employee's home tab → task centre → 去兑换 on 5元内购券 (35 points): the prize's dialog shows its title, the
     * coupon and 去使用 in that order on its own card; 去使用 opens my coupons, where the coupon is unused.
     */
    @Test
    public void prizeTakenForPointsIsInMyCoupons() throws Exception {
        MainActivity main = start("13800000001", "pass1234");
        TaskListActivity tasks = MineTapsTest.taskCentre(main);
        RecyclerView list = tasks.binding.rlTaskList;
        list.scrollToPosition(5); // the finger scrolls to the prizes
        ShadowLooper.idleMainLooper();
        touch(list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_exc_to_exchange));
        Dialog[] shown = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DialogPointsExchange) shown[0] = d; // under the lists' reload spinner
            return shown[0] != null;
        });
        Dialog prize = shown[0];
        TextView title = prize.findViewById(R.id.title), coupon = prize.findViewById(R.id.coupon_name), use = prize.findViewById(R.id.confirm);
        assertEquals("5元内购券", coupon.getText().toString());
        assertEquals("", AppLauncher.hidden(title, coupon, use));
        assertTrue("title, coupon, button, in that order", title.getBottom() <= coupon.getTop() && coupon.getBottom() <= use.getTop());
        assertNotNull(((ViewGroup) prize.findViewById(android.R.id.content)).getChildAt(0).getBackground()); // its card

        touch(use);
        MineDiscountActivity coupons = opened(tasks, MineDiscountActivity.class);
        RecyclerView unused = ((CouponListFragment) coupons.getSupportFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.recyclerview);
        await(() -> showing(unused, "5元内购券") != null);
        assertNotNull(showing(coupons.getWindow().getDecorView(), "未使用(1)"));
    }

    /**
     * Each opened as its caller opens it: an air-service goods' waiting places (AirLocationView's
     * AirLocationPop, the airport and its two groups) show on a sheet; the web page's voucher share (vouchersShared's
     * showSharePop) shows ×, 微信好友 and 朋友圈, and each closes it on a touch.
     */
    @Test
    public void airportPlacesAndVoucherShareShowOnSheets() throws Exception {
        MainActivity main = start("13800000001", "pass1234");
        AirLocationPop places = AirLocationPop.newInstance("Baiyun Airport",
                "[{\"title\":\"T1 domestic\",\"firstWaitAddr\":[\"Gate A12\",\"Gate A15\"]}]",
                "[{\"title\":\"T2 international\",\"waitAddr\":[\"Gate B3\"]}]");
        places.showFromActivity(main);
        ShadowLooper.idleMainLooper();
        View sheet = places.requireView();
        assertNotNull(sheet.getBackground());
        assertEquals("", AppLauncher.hidden(showing(sheet, "Baiyun Airport"), showing(sheet, "T1 domestic"), showing(sheet, "Gate A12")));
        places.recyclerView.scrollToPosition(places.adapter.getItemCount() - 1); // the finger scrolls to the end
        ShadowLooper.idleMainLooper();
        assertEquals("", AppLauncher.hidden(showing(sheet, "T2 international"), showing(sheet, "Gate B3")));
        places.dismiss();

        WebViewPicActivity.launch(main, BackendServer.baseUrl() + "h5/index.html", "");
        WebViewPicActivity web = Robolectric.buildActivity(WebViewPicActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        for (int id : new int[] {R.id.close, R.id.wechat, R.id.zoom}) {
            web.showSharePop();
            CashTicketPop share = web.cashTicketPop;
            assertNotNull(share.contentView.getBackground());
            assertEquals("微信好友 朋友圈", share.wechatButton.getText() + " " + share.zoomButton.getText());
            assertEquals("", AppLauncher.hidden(share.findViewById(R.id.close), share.wechatButton, share.zoomButton));
            touch(share.findViewById(id));
            assertFalse(share.isShowing());
        }
    }
}
