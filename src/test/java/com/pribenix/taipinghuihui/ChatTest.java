package com.pribenix.taipinghuihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.chat.ChattingActivity;
import com.pribenix.taipinghuihui.ui.guest.address.CustomerAddressActivity;
import com.pribenix.taipinghuihui.ui.guest.customers.detail.CustomerDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.dialog.DialogRedPacket;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Chatting with a customer: employee A, logged in to IM with the backend's signature, sends customer B a text from
 * the chat screen; B's avatar opens the customer's detail; a red packet opens once; a goods reply opens the goods;
 * a coupon card opens the coupon; the employee's own avatar opens his name card.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void sentTextShowsForSenderAndIsUnreadForPeer() throws Exception {
        String b = AppLauncher.signIn("13900000002", "pass5678").get("userSid").getAsString();
        String bSig = sig();
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        V2TIMManager.getInstance().login(a, sig(), null);
        assertEquals(a, V2TIMManager.getInstance().getLoginUser());

        // as SendImMsgUtils.startChatActivity opens the chat
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setGroupType("");
        info.setId(b);
        info.setChatName("B");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class).putExtra("chat_info", info);
        ChattingActivity chat = Robolectric.buildActivity(ChattingActivity.class, intent).setup().get();
        ChatLayout layout = chat.findViewById(R.id.chatLayout);
        layout.getInputLayout().getInputText().setText("hello B");
        layout.getInputLayout().getSendButton().performClick();
        AppLauncher.settle(500);
        assertEquals(1, layout.getMessageLayout().getAdapter().getItemCount());
        assertTrue(shows(layout.getMessageLayout(), "hello B"));

        V2TIMManager.getInstance().login(b, bSig, null);
        List<V2TIMConversation>[] list = new List[1];
        V2TIMManager.getConversationManager().getConversationList(0, 10, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override public void onSuccess(V2TIMConversationResult r) { list[0] = r.getConversationList(); }
            @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
        assertEquals(1, list[0].size());
        assertEquals(a, list[0].get(0).getUserID());
        assertEquals("hello B", list[0].get(0).getLastMessage().getTextElem().getText());
        assertEquals(1, list[0].get(0).getUnreadCount());
    }

    /** A customer's message in the chat; tapping the customer's avatar opens the customer's detail, where the employee sets a note name. */
    @Test
    public void customerAvatarOpensCustomerDetail() throws Exception {
        String b = AppLauncher.signIn("13900000002", "pass5678").get("userSid").getAsString();
        V2TIMManager.getInstance().login(b, sig(), null);
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("Is the tea in stock?"),
                a, null, 0, false, null, null);
        V2TIMManager.getInstance().login(a, sig(), null);

        ChattingActivity chat = openChat(b, "Li Na");
        MessageContentHolder fromB = (MessageContentHolder) row(chat, "Is the tea in stock?");
        assertEquals(View.VISIBLE, fromB.leftUserIcon.getVisibility());
        fromB.leftUserIcon.performClick();
        AppLauncher.settle(500);
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), open.getComponent().getClassName());

        CustomerDetailActivity d = Robolectric.buildActivity(CustomerDetailActivity.class, open).setup().get();
        AppLauncher.settle(500);
        assertEquals("Li Na", text(d, R.id.tv_name));
        assertEquals("1次", text(d, R.id.tv_buy));
        assertEquals("2次", text(d, R.id.tv_news));
        assertEquals("", AppLauncher.hidden(d.findViewById(R.id.tv_name)));
        assertTrue(d.findViewById(R.id.tv_news).getHeight() > 0 && d.findViewById(R.id.indicator).getHeight() > 0); // the header scrolls away to its tabs
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_customer_address).getVisibility());
        d.findViewById(R.id.tv_customer_address).performClick();
        CustomerAddressActivity addresses = Robolectric.buildActivity(CustomerAddressActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        AppLauncher.settle(500);
        RecyclerView rows = addresses.findViewById(R.id.address_recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(shows(rows, "Li Na (office) 13900000002"));
        rows.requestLayout();
        AppLauncher.touch(rows.getChildAt(1).findViewById(R.id.address_save)); // kept in the employee's own address book
        AppLauncher.settle(500);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.tv_remark).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.edit_dialog_content)).setText("Aunt Li");
        edit.findViewById(R.id.confirm).performClick();
        AppLauncher.settle(500);
        // at most 6 characters go in
        assertEquals("Aunt L", text(d, R.id.tv_name));
        assertEquals("(昵称：Li Na)", text(d, R.id.tv_nickname));
    }

    /** A red packet from the employee shows in the customer's chat, opens once through the backend, and not a second time. */
    @Test
    public void redPacketOpensOnce() throws Exception {
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        // once the privacy terms are accepted, the login screen sets up the IM kit and its custom message cards
        Robolectric.buildActivity(LoginActivity.class).create();
        V2TIMManager.getInstance().login(a, sig(), null);
        String b = AppLauncher.signIn("13900000002", "pass5678").get("userSid").getAsString();
        String packet = "{\"type\":\"RED_PACKET\",\"amount\":\"1.00\",\"messageKey\":\"MK-7\",\"msg\":\"Happy New Year\"}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                packet.getBytes(StandardCharsets.UTF_8), "[红包]", null), b, null, 0, false, null, null);
        V2TIMManager.getInstance().login(b, sig(), null);

        ChattingActivity chat = openChat(a, "Zhang Wei");
        View card = row(chat, "\u00a51.00 Happy New Year").itemView.findViewById(R.id.chatlayout_other);
        card.performClick();
        AppLauncher.settle(500);
        Dialog opened = ShadowDialog.getLatestDialog();
        assertTrue(opened instanceof DialogRedPacket);
        assertTrue(shows(opened.getWindow().getDecorView(), "给你发了1.00元现金红包"));
        opened.dismiss();
        card.performClick();
        AppLauncher.settle(500);
        assertEquals("red packet already opened", ShadowToast.getTextOfLatestToast());
    }

    /** The customer Sun Mei sends the employee red packets of 2.50 and 6.66; from the start, on tab 3, each opens with its own amount. */
    @Test
    public void redPacketsOpenWithTheirOwnAmounts() throws Exception {
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        AppLauncher.signIn("13700000003", "pass9012");
        V2TIMManager.getInstance().login("U2003", sig(), null);
        for (String amount : new String[]{"2.50", "6.66"}) {
            String packet = "{\"type\":\"RED_PACKET\",\"amount\":\"" + amount + "\",\"msg\":\"Luck " + amount + "\"}";
            V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                    packet.getBytes(StandardCharsets.UTF_8), "[红包]", null), a, null, 0, false, null, null);
        }
        V2TIMManager.getInstance().logout(null);
        TaipingApplication.getInstance().initTUIKit(); // as onCreate does when it finds the privacy consent kept
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        touch(main.findViewById(R.id.tab_3));
        AppLauncher.settle(1_500);
        touch(showing(((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList(), "[红包]"));
        ChattingActivity chat = opened(main, ChattingActivity.class);
        MessageLayout messages = ((ChatLayout) chat.findViewById(R.id.chatLayout)).getMessageLayout();
        for (String amount : new String[]{"2.50", "6.66"}) {
            await(() -> showing(messages, "\u00a5" + amount + " Luck " + amount) != null);
            touch(showing(messages, "\u00a5" + amount + " Luck " + amount));
            await(() -> ShadowDialog.getLatestDialog() instanceof DialogRedPacket && ShadowDialog.getLatestDialog().isShowing());
            Dialog opened = ShadowDialog.getLatestDialog();
            assertEquals("给你发了" + amount + "元现金红包", ((TextView) opened.findViewById(R.id.price)).getText().toString());
            touch(opened.findViewById(R.id.close_button));
        }
    }

    /**
     * A goods reply at the employee price (sent to the customer through IM: the chat's input bar has text only) shows
     * in the customer's chat with the saving the card computes; tapping it opens the goods detail.
     */
    @Test
    public void goodsReplyOpensGoodsDetail() throws Exception {
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        // once the privacy terms are accepted, the login screen sets up the IM kit and its custom message cards
        Robolectric.buildActivity(LoginActivity.class).create();
        V2TIMManager.getInstance().login(a, sig(), null);
        String b = AppLauncher.signIn("13900000002", "pass5678").get("userSid").getAsString();
        String goods = "{\"type\":\"EMPLOYEE_PRICE_SPU_REPLY\",\"spuSid\":\"G1001\",\"spuName\":\"Green tea 250 g\","
                + "\"sellingPrice\":\"68.00\",\"employeePrice\":\"59.00\",\"msg\":\"Your employee price is ready\"}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                goods.getBytes(StandardCharsets.UTF_8), "[商品]", null), b, null, 0, false, null, null);
        V2TIMManager.getInstance().login(b, sig(), null);

        ChattingActivity chat = openChat(a, "Zhang Wei");
        View card = row(chat, "Green tea 250 g").itemView;
        assertTrue(shows(card, "拍下立减9.0元"));
        card.findViewById(R.id.ll_goods_reply_accept).performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("G1001", open.getStringExtra("goods_sid"));
    }

    /**
     * A coupon card (JUMP_COUPON_USE) from the employee shows its text and prize in the customer's chat; tapping it
     * claims the coupon through the backend and opens the coupon's detail. In the employee's chat, his own avatar opens his
     * name card: a filled-in card opens his personal site. (Clue: a clue peer's avatar, tested in home/CrmShareClueTest.)
     */
    @Test
    public void couponCardOpensCouponAndOwnAvatarOpensNameCard() throws Exception {
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        Robolectric.buildActivity(LoginActivity.class).create();
        V2TIMManager.getInstance().login(a, sig(), null);
        String b = AppLauncher.signIn("13900000002", "pass5678").get("userSid").getAsString();
        String coupon = "{\"type\":\"JUMP_COUPON_USE\",\"couponGetSid\":\"CP-ALL5\",\"msg\":\"A coupon for you\","
                + "\"prizeName\":\"Whole mall 5 off 30\"}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                coupon.getBytes(StandardCharsets.UTF_8), "[优惠券]", null), b, null, 0, false, null, null);
        V2TIMManager.getInstance().login(b, sig(), null);

        ChattingActivity chat = openChat(a, "Zhang Wei");
        View card = row(chat, "A coupon for you").itemView;
        assertTrue(shows(card, "Whole mall 5 off 30"));
        card.findViewById(R.id.left_lucky_now_msg_container).performClick();
        await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("CP-ALL5", open.getStringExtra("couponSid"));

        AppLauncher.signIn("13800000001", "pass1234");
        V2TIMManager.getInstance().login(a, sig(), null);
        ChattingActivity own = openChat(b, "Li Na");
        ((MessageContentHolder) row(own, "A coupon for you")).rightUserIcon.performClick();
        await(() -> shadowOf(own).peekNextStartedActivity() != null);
        assertEquals(PersonalSiteNewActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the chat with a peer, as SendImMsgUtils.startChatActivity does. */
    public static ChattingActivity openChat(String peer, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setId(peer);
        info.setChatName(name);
        return Robolectric.buildActivity(ChattingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class).putExtra("chat_info", info)).setup().get();
    }

    /** The chat's row showing the text. */
    public static RecyclerView.ViewHolder row(ChattingActivity chat, String text) {
        MessageLayout messages = ((ChatLayout) chat.findViewById(R.id.chatLayout)).getMessageLayout();
        AppLauncher.settle(300);
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 1920);
        for (int i = 0; i < messages.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = messages.findViewHolderForAdapterPosition(i);
            if (shows(h.itemView, text)) return h;
        }
        throw new AssertionError("no row shows " + text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The signed-in user's IM signature from the backend, as the app fetches it. */
    public static String sig() {
        return HttpUtil.getInstance().createMallApi().getChatUserSig().blockingFirst().getData().getUserSig();
    }

    public static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * A goods reply whose employee price is not filled in still shows in the customer's chat, its saving left
     * out, instead of crashing the chat list.
     */
    @Test
    public void goodsReplyWithoutEmployeePriceShows() throws Exception {
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        Robolectric.buildActivity(LoginActivity.class).create();
        V2TIMManager.getInstance().login(a, sig(), null);
        String goods = "{\"type\":\"EMPLOYEE_PRICE_SPU_REPLY\",\"spuSid\":\"G1001\",\"spuName\":\"Green tea 250 g\","
                + "\"sellingPrice\":\"68.00\",\"employeePrice\":\"\",\"msg\":\"Your employee price is coming\"}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                goods.getBytes(StandardCharsets.UTF_8), "[商品]", null), "U2003", null, 0, false, null, null);
        AppLauncher.signIn("13700000003", "pass9012"); // the customer Sun Mei
        V2TIMManager.getInstance().login("U2003", sig(), null);

        ChattingActivity chat = openChat(a, "Zhang Wei");
        View card = row(chat, "Green tea 250 g").itemView;
        assertTrue(shows(card, "Your employee price is coming"));
    }
}
