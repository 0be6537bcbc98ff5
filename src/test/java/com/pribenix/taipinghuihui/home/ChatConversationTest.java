package com.pribenix.taipinghuihui.home;

import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.ChatTest;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.chat.ChattingActivity;
import com.pribenix.taipinghuihui.ui.guest.DialogObtainCouponFragment;
import com.pribenix.taipinghuihui.ui.guest.customers.detail.CustomerDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import java.nio.charset.StandardCharsets;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import server.BackendServer;

/** The employee's app logs in to IM at start, shows the unread count on the message tab, and lists the conversation there. */
@RunWith(RobolectricTestRunner.class)
public class ChatConversationTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void unreadBadgeAndConversationList() throws Exception {
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        // the customer writes first, from their own app
        AppLauncher.signIn("13900000002", "pass5678");
        V2TIMManager.getInstance().login("U2001", HttpUtil.getInstance().createMallApi().getChatUserSig().blockingFirst().getData().getUserSig(), null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("Hello from Li Na"), a, null, 0, false, null, null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("Are you there?"), a, null, 0, false, null, null);
        V2TIMManager.getInstance().logout(null);

        AppLauncher.signIn("13800000001", "pass1234");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity main = (MainActivity) AppLauncher.start();
        assertEquals(a, V2TIMManager.getInstance().getLoginUser());
        assertEquals(View.VISIBLE, main.mMsgUnRead.getVisibility());
        assertEquals("2", main.mMsgUnRead.getText().toString());

        main.findViewById(R.id.tab_3).performClick();
        AppLauncher.settle(1_500);
        View list = main.findViewById(R.id.conversation_layout);
        assertTrue(shows(list, "Are you there?"));
        assertTrue(list.getParent() instanceof SmartRefreshLayout); // the refresh layout holds the list
        assertEquals("", AppLauncher.hidden(list));

        // opening the conversation starts the chat with the customer
        ConversationListLayout rows = ((ConversationLayout) list).getConversationList();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppLauncher.settle(500);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("U2001", ((ChatInfo) open.getSerializableExtra("chat_info")).getId());
    }

    /**
     * After a plain start with a kept session (the privacy consent given in an earlier run, so the
     * application sets up the IM kit itself): a goods card the customer sent shows in the employee's chat.
     */
    @Test
    public void goodsCardShowsAfterPlainStart() throws Exception {
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        AppLauncher.signIn("13900000002", "pass5678");
        V2TIMManager.getInstance().login("U2001", ChatTest.sig(), null);
        String goods = "{\"type\":\"EMPLOYEE_PRICE_SPU\",\"spuSid\":\"G1001\",\"spuName\":\"Green tea 250 g\","
                + "\"sellingPrice\":\"68.00\",\"employeePrice\":\"59.00\",\"msg\":\"May I have the employee price?\"}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                goods.getBytes(StandardCharsets.UTF_8), "[商品]", null), a, null, 0, false, null, null);
        V2TIMManager.getInstance().logout(null);

        AppLauncher.signIn("13800000001", "pass1234");
        TaipingApplication.getInstance().initTUIKit(); // as onCreate does when it finds the consent kept
        AppLauncher.start();
        ChattingActivity chat = ChatTest.openChat("U2001", "Li Na");
        assertTrue(ChatTest.shows(ChatTest.row(chat, "Green tea 250 g").itemView, "May I have the employee price?"));
    }

    /** A customer given a note name on their detail is an IM friend; the contacts page lists them by it, and the row opens the chat. */
    @Test
    public void contactsPageListsFriends() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        Application app = RuntimeEnvironment.getApplication();
        // the customer's id, as the chat's avatar finds it
        String id = HttpUtil.getInstance().createMallApi().getCustomerRelationship("U2001").blockingFirst().data.winOrClueUserId + "";
        CustomerDetailActivity d = Robolectric.buildActivity(CustomerDetailActivity.class,
                new Intent(app, CustomerDetailActivity.class).putExtra("id", id)).setup().get();
        AppLauncher.settle(500);
        d.findViewById(R.id.tv_remark).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.edit_dialog_content)).setText("Aunt Li");
        edit.findViewById(R.id.confirm).performClick();
        AppLauncher.settle(500);

        main.findViewById(R.id.tab_3).performClick();
        AppLauncher.settle(500);
        main.findViewById(R.id.conversation_tab_contact).performClick();
        AppLauncher.settle(1_000);
        RecyclerView rows = main.findViewById(R.id.contact_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(shows(rows, "Aunt L"));
        assertEquals("", AppLauncher.hidden(rows.getChildAt(0).findViewById(R.id.tv_name)));
        rows.getChildAt(0).performClick();
        AppLauncher.settle(500);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("U2001", ((ChatInfo) open.getSerializableExtra("chat_info")).getId());
    }

    /**
     * With the phone's notifications off the chat tab shows the notice with its award icon; 去开启 opens the
     * settings, and back with notifications on the coupon dialog shows the award's amount, and my coupons holds it; a second
     * time gives nothing.
     */
    @Test
    public void notificationsTurnedOnGiveTheAwardOnce() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        ShadowNotificationManager phone = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        phone.setNotificationsEnabled(false);
        MainActivity main = (MainActivity) AppLauncher.start();
        touch(main.findViewById(R.id.tab_3));
        AppLauncher.settle(1_500);
        View notice = main.findViewById(R.id.customer_notification_view);
        assertEquals("", AppLauncher.hidden(notice, notice.findViewById(R.id.iv_open_award)));
        DialogObtainCouponFragment award = turnOn(main, notice, phone);
        TextView amount = award.requireView().findViewById(R.id.tv_coupon_price);
        assertEquals("10", amount.getText().toString());
        assertEquals("", AppLauncher.hidden(amount, award.requireView().findViewById(R.id.iv_close)));
        touch(amount); // the dialog, elsewhere than ×
        MineDiscountActivity coupons = Robolectric.buildActivity(MineDiscountActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        RecyclerView mine = coupons.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recyclerview);
        AppLauncher.await(() -> mine.getChildCount() > 0);
        assertTrue(shows(mine, "Notifications on"));

        phone.setNotificationsEnabled(false);
        back(main);
        assertEquals(View.VISIBLE, notice.getVisibility());
        AppLauncher.settle(500);
        assertEquals(View.GONE, notice.findViewById(R.id.iv_open_award).getVisibility()); // the award is taken
        assertNull(turnOn(main, notice, phone));
    }

    /** 去开启 touched (the phone's settings open), notifications turned on there, and back: the coupon dialog shown, or null. */
    private static DialogObtainCouponFragment turnOn(MainActivity main, View notice, ShadowNotificationManager phone) throws Exception {
        touch(notice.findViewById(R.id.showAllow));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        phone.setNotificationsEnabled(true);
        back(main);
        AppLauncher.settle(1_000);
        assertEquals(View.GONE, notice.getVisibility());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof DialogObtainCouponFragment) return (DialogObtainCouponFragment) f;
        return null;
    }

    /** Back to the main screen from another app's screen. */
    private static void back(MainActivity main) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppLauncher.settle(300);
    }

    /**
     * Li Na sends the employee a goods card and then Sun Mei a red packet; on the message tab each conversation
     * shows the description of its own last message, not the one parsed last.
     */
    @Test
    public void eachConversationShowsItsOwnLastCard() throws Exception {
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        AppLauncher.signIn("13900000002", "pass5678");
        V2TIMManager.getInstance().login("U2001", ChatTest.sig(), null);
        String goods = "{\"type\":\"EMPLOYEE_PRICE_SPU\",\"spuSid\":\"G1001\",\"spuName\":\"Green tea 250 g\","
                + "\"sellingPrice\":\"68.00\",\"employeePrice\":\"59.00\",\"msg\":\"May I have the employee price?\"}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                goods.getBytes(StandardCharsets.UTF_8), "[商品]", null), a, null, 0, false, null, null);
        AppLauncher.signIn("13700000003", "pass9012");
        V2TIMManager.getInstance().login("U2003", ChatTest.sig(), null);
        String packet = "{\"type\":\"RED_PACKET\",\"amount\":\"2.50\",\"msg\":\"Luck 2.50\"}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                packet.getBytes(StandardCharsets.UTF_8), "[红包]", null), a, null, 0, false, null, null);
        V2TIMManager.getInstance().logout(null);

        AppLauncher.signIn("13800000001", "pass1234");
        TaipingApplication.getInstance().initTUIKit(); // as onCreate does when it finds the consent kept
        MainActivity main = (MainActivity) AppLauncher.start();
        touch(main.findViewById(R.id.tab_3));
        AppLauncher.settle(1_500);
        View list = main.findViewById(R.id.conversation_layout);
        assertTrue(shows(list, "[红包]"));
        assertTrue(shows(list, "[商品]"));
        // the employee reads both, which leaves nothing unread for the other cases
        ChatTest.openChat("U2001", "Li Na");
        ChatTest.openChat("U2003", "Sun Mei");
        AppLauncher.settle(500);
    }
}
