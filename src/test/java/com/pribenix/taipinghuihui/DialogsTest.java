/*
 * Robolectric tests that drive the app against a local backend, open its dialogs by touching
 * views, read their texts through words, answer them by touching a button, and then check the
 * backend's data or the screen. cashCoupon walks from the start to the agent's coupon screen, plan
 * reads that plan's state back over the API, and planToReceive rewrites the backend's seed so the
 * same plan can be taken a second time. It must run between the two coupon passes. receiptOf and
 * rowOrder tie a row of the order list to its order id through the adapter, so a row's button can
 * be found by order.
 */
package com.pribenix.taipinghuihui;

import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.cash.CashTicketActivity;
import com.pribenix.taipinghuihui.ui.cash.CashTicketGetActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationPopupActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationsActivity;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailRootBean;
import com.pribenix.taipinghuihui.ui.mall.adapter.OrderListAdapter;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;
import com.pribenix.taipinghuihui.ui.mall.order.SelfShopOrderFragment;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.mall.SelectFormatDialog;

import app.ui.dialog.impl.DialogBase;
import app.ui.dialog.impl.QuanDialog;
import app.ui.toast.DialogHelper;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/**
 * DialogUtil's dialogs, answered by touch: the two-button dialog of the agent's cash coupon, the order list's 确认收货
 * and its 写评价 question, the customer's advert at the start (closed by its ×), and a timed tip; the spec and
 * coupon sheets made on a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Runs once before any test in the class, so every request the app makes in these tests
     * reaches the same backend.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void cashCouponIsGivenUpAndClaimedThroughTheTwoButtonDialog() throws Exception {
        // First pass: the coupon is given up, which changes the plan's state on the backend.
        CashTicketActivity cash = cashCoupon();
        AppLauncher.touch(cash.findViewById(R.id.tv_discard));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("放弃提示 您可以领取1张代金券，确认放弃吗？ 取消 确定", words(ask, true));
        // The right button is 确定, and confirming the discard ends the screen once the backend has
        // replied.
        AppLauncher.touch(ask.findViewById(R.id.tv_double_dialog_right_btn));
        // The request is asynchronous, so this polls until the screen is finishing rather than
        // checking at once.
        await(cash::isFinishing);
        // The state is read back from the backend, not from the screen, so this proves the discard
        // was stored.
        assertEquals("Abandon", plan().getState());

        planToReceive(); // the plan given back, to be claimed this time
        // A second cashCoupon signs in and walks from the start again, reaching the plan that
        // planToReceive has just reset.
        cash = cashCoupon();
        AppLauncher.touch(cash.findViewById(R.id.tv_electron_receive));
        ask = ShadowDialog.getLatestDialog();
        assertEquals("领取提示 您可以领取1张代金券,确认领用1张，放弃0张 取消 确定", words(ask, true));
        AppLauncher.touch(ask.findViewById(R.id.tv_double_dialog_right_btn));
        CashTicketActivity claimed = cash;
        // peekNextStartedActivity does not consume the started intent, so getNextStartedActivity
        // on the next line still finds it.
        await(() -> shadowOf(claimed).peekNextStartedActivity() != null);
        assertEquals(CashTicketGetActivity.class.getName(), shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
        // A claimed amount of 1 matches the dialog's 确认领用1张, and the state shows the claim was
        // stored.
        assertEquals("Received 1", plan().getState() + " " + plan().getUserGoodList().get(0).getGetAmount());
    }

    @Test
    public void shippedOrderIsReceivedThroughItsDialog() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MainActivity main = (MainActivity) AppLauncher.start();
        Dialog advert = ShadowDialog.getLatestDialog(); // the customers' advert, closed by its ×
        AppLauncher.touch(advert.findViewById(R.id.img_close));
        assertFalse(advert.isShowing());
        // The fourth tab holds UserFragment, and settle gives it time to load before its views are
        // read.
        AppLauncher.touch(main.findViewById(R.id.tab_4_normal));
        AppLauncher.settle(1_500);
        UserFragment mine = null;
        // If no UserFragment is found, mine stays null and the next line fails with a
        // NullPointerException.
        for (Fragment f : main.fragments) if (f instanceof UserFragment) mine = (UserFragment) f;
        AppLauncher.touch(mine.getView().findViewById(R.id.mine_tab3)); // 待收货
        OrderActivity orders = opened(main, OrderActivity.class);
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        // Tab index 3 is the one expected to list this customer's shipped orders, and the wait
        // lasts until its items have loaded.
        await(() -> tabs.fragments != null && ((OrderFragment) tabs.fragments.get(3)).orderItems.size() > 0);
        RecyclerView list = ((OrderFragment) tabs.fragments.get(3)).recyclerView;
        // Settling lets the RecyclerView lay out its rows, because receiptOf only looks at
        // attached children.
        AppLauncher.settle(300);
        View receive = receiptOf(list, "O901");
        AppLauncher.touch(receive);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Passing false also asserts that the title is GONE, so this dialog has content and two
        // buttons only.
        assertEquals("您是否已收到该订单商品? 未收货 已收货", words(ask, false));
        AppLauncher.touch(ask.findViewById(R.id.tv_double_dialog_right_btn));
        // received: the order leaves the list to receive, and the review is offered
        await(() -> receiptOf(list, "O901") == null && ShadowDialog.getLatestDialog() != ask);
        assertNull(receiptOf(list, "O901"));
        Dialog review = ShadowDialog.getLatestDialog();
        assertEquals("现在就去写评价，有机会得惠点或其他商品奖励哦~ 放弃 马上写评价", words(review, false));
        // The left button, 放弃, only closes the review question.
        AppLauncher.touch(review.findViewById(R.id.tv_double_dialog_left_btn));
        assertFalse(review.isShowing());
    }

    @Test
    public void timedTipShowsItsWord() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        AppLauncher.start();
        // as the goods details say 加入购物车成功 (no seeded goods reached from the start gives one: see DialogUtil's callers)
        DialogHelper.showDialog(2, "加入购物车成功", 0);
        // The tip is the dialog most recently shown.
        Dialog tip = ShadowDialog.getLatestDialog();
        TextView message = tip.findViewById(R.id.message);
        assertEquals("加入购物车成功", message.getText().toString());
        // An empty result means both the message and the image are shown.
        assertEquals("", AppLauncher.hidden(message, tip.findViewById(R.id.img_dialog)));
    }

    @Test
    public void specCouponAndBaseDialogsAreMadeOnTheirScreen() {
        // A bare Activity with no app logic is enough to host the dialogs.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Each dialog is made as an empty anonymous subclass, which compiles whether or not its
        // class is abstract.
        Dialog spec = new SelectFormatDialog(screen) {}, coupons = new QuanDialog(screen) {}, base = new DialogBase(screen) {};
        spec.show();
        coupons.show();
        base.show();
        // All three dialogs must show at once on the same screen.
        assertTrue(spec.isShowing() && coupons.isShowing() && base.isShowing());
    }

    /** From the agent's start, as ViewsInOtherScreensTest reaches it: the popup's plans, the first plan's coupon screen. */
    static CashTicketActivity cashCoupon() throws Exception {
        // Each call signs in and starts the app afresh, so earlier screens do not carry over.
        AppLauncher.signIn("13800000004", "pass1357");
        Activity main = AppLauncher.start();
        ExcitationPopupActivity popup = opened(main, ExcitationPopupActivity.class);
        // The popup's title fills only after its data arrives, which marks the moment it can be
        // touched.
        await(() -> ((TextView) popup.findViewById(R.id.tv_excitation_popup_title)).length() > 0);
        AppLauncher.touch(popup.findViewById(R.id.tv_excitation_popup_go));
        ExcitationsActivity plans = opened(popup, ExcitationsActivity.class);
        RecyclerView rv = plans.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() >= 1);
        // Idling the looper lets the layout manager place position 0, because findViewByPosition
        // returns only views that have been laid out.
        ShadowLooper.idleMainLooper();
        AppLauncher.touch(rv.getLayoutManager().findViewByPosition(0));
        CashTicketActivity cash = opened(plans, CashTicketActivity.class);
        // A count of 1 shows the coupon data has loaded, so the buttons act on real data.
        await(() -> "1".equals(((TextView) cash.findViewById(R.id.tv_choose_ticket_count)).getText().toString()));
        return cash;
    }

    /** The agent's plan as the backend holds it. */
    static InspireDetailRootBean plan() {
        // blockingFirst waits for the first emission, so callers get the backend's current state
        // synchronously.
        return HttpUtil.getInstance().getMainApi().getInspireDetail("IU3").blockingFirst().getData();
    }

    /** The stand-in's plan I3 back to be received. */
    static void planToReceive() throws Exception {
        // The private static field is read by reflection, and get(null) works because the field is
        // static.
        Field seed = BackendServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        // The seed's JsonObject is edited in place, so later backend responses return the changed
        // state.
        for (JsonElement e : ((JsonObject) seed.get(null)).getAsJsonObject("other").getAsJsonArray("inspires")) {
            JsonObject p = e.getAsJsonObject();
            // Only the plan whose inspireSid is I3 is changed; if none matches, nothing changes.
            if (!"I3".equals(p.get("inspireSid").getAsString())) continue;
            p.addProperty("state", "UnReceive");
            // Each goods entry is reset too, so the plan as a whole can be received again.
            for (JsonElement g : p.getAsJsonArray("userGoodList")) g.getAsJsonObject().addProperty("state", "UnReceive");
        }
    }

    /** The dialog's title (if asked), text and buttons, each of which must show with a size. */
    static String words(Dialog d, boolean title) {
        // The ids run title, content, left button, right button, so starting at index 1 skips the
        // title.
        int[] ids = {R.id.tv_double_dialog_title, R.id.tv_double_dialog_content, R.id.tv_double_dialog_left_btn, R.id.tv_double_dialog_right_btn};
        StringBuilder out = new StringBuilder();
        for (int i = title ? 0 : 1; i < ids.length; i++) {
            TextView v = d.findViewById(ids[i]);
            // hidden must report nothing for each view.
            assertEquals("", AppLauncher.hidden(v));
            // Texts are joined with single spaces; without a title, a dialog yields "content left
            // right".
            out.append(out.length() > 0 ? " " : "").append(v.getText());
        }
        if (!title) assertEquals(View.GONE, d.findViewById(R.id.tv_double_dialog_title).getVisibility());
        return out.toString();
    }

    /** The 确认收货 of the order's row in the list, or null. */
    static View receiptOf(RecyclerView list, String orderId) {
        // Only attached children are scanned, so a row scrolled out of view is never found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i), receive = row.findViewById(R.id.tv_comfirm_receipt);
            // isShown drops rows whose button is hidden, which is how a received order stops
            // matching.
            if (receive != null && receive.isShown() && rowOrder(list, row).equals(orderId)) return receive;
        }
        return null;
    }

    static String rowOrder(RecyclerView list, View row) {
        OrderListAdapter orders = (OrderListAdapter) list.getAdapter();
        // The adapter position minus the header count gives the data index; position 1 with one
        // header gives index 0.
        int at = list.getChildAdapterPosition(row) - orders.getHeaderViewsCount();
        // An index out of range, as for a header or NO_POSITION (which gives -1 before
        // subtraction), returns "", which never equals an order id.
        return at < 0 || at >= orders.getData().size() ? "" : orders.getData().get(at).getNewsBean().getOrderId();
    }

}
