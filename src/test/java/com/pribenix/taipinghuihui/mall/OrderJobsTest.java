/*
 * Tests the order screens by touch, each against a local backend started once for the class. Each
 * step touches a view, takes the intent the screen recorded on its shadow and builds the next
 * screen from it. A screen's result is handed back by hand with receiveResult, because Robolectric
 * does not deliver results between activities built this way. What each step saved is then read
 * back through the app's own API calls with blockingFirst. The helpers addConsignee, lastForResult
 * and swipeLeft serve the consignee test, and the other two tests call on the helpers in
 * MallTestSupport.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.mineTab;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.SepecialPushActivity;
import com.pribenix.taipinghuihui.ui.approval.address.AddressEditActivity;
import com.pribenix.taipinghuihui.ui.approval.address.AddressInvoiceActivity;
import com.pribenix.taipinghuihui.ui.approval.address.AddressListActivity;
import com.pribenix.taipinghuihui.ui.approval.address.AddressManagerActivity;
import com.pribenix.taipinghuihui.ui.approval.address.bean.AddressBean;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;
import com.pribenix.taipinghuihui.ui.mall.order.SelfShopOrderFragment;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.dialog.CoinUseDialog;
import com.pribenix.taipinghuihui.view.dialog.DialogAddressFragment;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

/**
 * The order part, from the start by touch: a bidding order's consignees (each with its invoice),
 * one chosen from the list; points on the confirm order; a self-pick order's 申请退款 (R930's refund: OrderRefundTapsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Runs once before any test; the screens and the direct API calls in every test reach this
     * server.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** BO7001 (push 110 → 下单填写地址) gets two consignees with their invoices; one address is ticked in 选择收货人. */
    @Test
    public void biddingOrderTakesConsigneesWithInvoicesAndAChosenAddress() throws Exception {
        // The bidding order belongs to this second user, so this test signs in with its account.
        AppLauncher.signIn("13900000002", "pass5678");
        // This address later appears first in the choose-from-my-addresses list, and it is the row
        // ticked there.
        MallTestSupport.addAddress("Li Na", "13900000002", "Road 2"); // an address of the customer's own
        AppLauncher.start();
        // A push body with type 110 makes the push screen start the order list, and opened
        // captures that start.
        Activity push = Robolectric.buildActivity(SepecialPushActivity.class, new Intent().putExtra("body", "{\"extra\":{\"type\":\"110\"}}")).setup().get();
        OrderActivity orders = opened(push, OrderActivity.class);
        // The label appears once the order list has loaded, so the touch waits for it.
        await(() -> showing(orders.getWindow().getDecorView(), "下单填写地址") != null);
        touch(showing(orders.getWindow().getDecorView(), "下单填写地址"));
        AddressManagerActivity manager = opened(orders, AddressManagerActivity.class);
        RecyclerView consignees = manager.findViewById(R.id.recycler_address_list);
        // The server already holds two consignees for BO7001, so the list starts at two rows.
        await(() -> consignees.getAdapter() != null && consignees.getAdapter().getItemCount() == 2);

        // Each addConsignee call saves one consignee, which takes the list from 2 to 4 rows.
        addConsignee(manager, "Chen Hao", "13900005555", "2 Nanjing Road", "Chen Trading");
        addConsignee(manager, "Xu Lin", "13900006666", "9 Fuzhou Road", "Xu Works");
        await(() -> consignees.getAdapter().getItemCount() == 4);
        // The saved consignees are read back from the server rather than from the list, so the
        // check covers what was stored.
        List<AddressBean> held = HttpUtil.getInstance().getServiceApi().getBiddingAddresses("BO7001").blockingFirst().getData();
        // Index 2 is the first consignee added, after the two already held, and its areaSid is the
        // code saved from the three-level area pick.
        assertEquals("Chen Hao 310101 Chen Trading 1", held.get(2).name + " " + held.get(2).areaSid + " " + held.get(2).company + " " + held.get(2).number);

        // a saved consignee reopened (its row swiped open, 编辑): the invoice screen shows the invoice kept for it
        consignees.scrollToPosition(2); // as a finger scrolls to it
        // Lets the scroll lay out row 2; findViewByPosition returns null for a position not laid
        // out.
        AppLauncher.settle(200);
        View row = consignees.getLayoutManager().findViewByPosition(2);
        // The swipe reveals the row's edit action, highlight_view, which is touched next.
        swipeLeft(row);
        touch(row.findViewById(R.id.highlight_view));
        // The edit screen is opened for a result, so its intent comes from lastForResult and the
        // screen is built from it.
        AddressEditActivity reopened = Robolectric.buildActivity(AddressEditActivity.class, lastForResult(manager).intent).setup().visible().get();
        assertEquals("Chen Trading", ((TextView) reopened.findViewById(R.id.edit_invoice)).getText().toString());
        touch(reopened.findViewById(R.id.ly_address));
        AddressInvoiceActivity invoice = opened(reopened, AddressInvoiceActivity.class);
        // The tax field is filled after the invoice loads, so the test waits for text.
        await(() -> ((TextView) invoice.findViewById(R.id.edit_tax)).length() > 0);
        // addConsignee builds this value: "91310000" plus "CHENTRADING" is 19 characters, and the
        // 18-character cut drops the final G.
        assertEquals("91310000CHENTRADIN", ((TextView) invoice.findViewById(R.id.edit_tax)).getText().toString());

        // 从我的地址中选择: each row shows its name and address; a touch ticks it; 完成 gives it to the order
        touch(manager.findViewById(R.id.ly_address));
        // Kept, because the same intent is passed back to receiveResult after the choice.
        ShadowActivity.IntentForResult open = lastForResult(manager);
        AddressListActivity choose = Robolectric.buildActivity(AddressListActivity.class, open.intent).setup().visible().get();
        RecyclerView addresses = choose.findViewById(R.id.recycler_address_list);
        // The chooser lists the three addresses this user holds.
        await(() -> addresses.getAdapter() != null && addresses.getAdapter().getItemCount() == 3);
        AppLauncher.settle(200);
        for (int i = 0; i < 3; i++) {
            View r = addresses.getLayoutManager().findViewByPosition(i);
            // Each row's name, address and tick views must be reported visible, with an empty
            // string meaning none is hidden.
            assertEquals("", AppLauncher.hidden(r.findViewById(R.id.textName), r.findViewById(R.id.textAddress), r.findViewById(R.id.text_choice)));
        }
        View liNa = addresses.getLayoutManager().findViewByPosition(0);
        assertEquals("Li Na Road 2", ((TextView) liNa.findViewById(R.id.textName)).getText() + " " + ((TextView) liNa.findViewById(R.id.textAddress)).getText());
        touch(liNa);
        // The tick is the text_choice view's selected state; only row 0 is ticked after the touch.
        assertTrue(addresses.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_choice).isSelected());
        assertFalse(addresses.getLayoutManager().findViewByPosition(1).findViewById(R.id.text_choice).isSelected());
        touch(choose.findViewById(R.id.title_right));
        // The chooser finishes on its own after its title button, so the test waits for it.
        await(choose::isFinishing);
        assertEquals(200, shadowOf(choose).getResultCode());
        // The chooser's 200 result is passed to the consignee list by hand, which then adds the
        // chosen address as a fifth consignee.
        shadowOf(manager).receiveResult(open.intent, 200, null);
        await(() -> consignees.getAdapter().getItemCount() == 5);
        held = HttpUtil.getInstance().getServiceApi().getBiddingAddresses("BO7001").blockingFirst().getData();
        // Index 4 is the last consignee, the address chosen from the list.
        assertEquals("Li Na Road 2", held.get(4).name + " " + held.get(4).address);
    }

    /** 新建 on the consignee list: 保存 refused without a name; then name, phone, area, street and invoice saved for the order. */
    private static void addConsignee(AddressManagerActivity manager, String name, String phone, String street, String company) throws Exception {
        // The title button opens a new, empty edit screen for a result.
        touch(manager.findViewById(R.id.title_right));
        ShadowActivity.IntentForResult open = lastForResult(manager);
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, open.intent).setup().visible().get();
        // Saving the empty form is refused with a toast asking for the name.
        touch(edit.findViewById(R.id.title_right));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.edit_name)).setText(name);
        ((TextView) edit.findViewById(R.id.edit_phone)).setText(phone);
        ((TextView) edit.findViewById(R.id.edit_address)).setText(street);
        // Touching the area field shows a DialogAddressFragment, which is found among the
        // fragments; if several are found, the last one wins.
        touch(edit.findViewById(R.id.edit_area));
        DialogAddressFragment picker = null;
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) if (f instanceof DialogAddressFragment) picker = (DialogAddressFragment) f;
        // Copied into an effectively final local for the lambdas below.
        DialogAddressFragment area = picker;
        // Each level's list fills only after the level above is touched, so every pick waits for
        // its label and then settles.
        for (String level : new String[]{"Shanghai", "Shanghai City", "Huangpu"}) {
            await(() -> showing(area.listView, level) != null);
            touch(showing(area.listView, level));
            AppLauncher.settle(300);
        }
        touch(area.tv_sure);
        // The three picked levels are joined with spaces in the area field.
        assertEquals("Shanghai Shanghai City Huangpu", ((TextView) edit.findViewById(R.id.edit_area)).getText().toString());

        touch(edit.findViewById(R.id.ly_address));
        AddressInvoiceActivity invoice = opened(edit, AddressInvoiceActivity.class);
        // The values follow the order of ids; the tax number is "91310000" plus the company name
        // with spaces removed, in upper case.
        String[] fields = {company, "91310000" + company.replace(" ", "").toUpperCase(), "1 Invoice Road", "021-55550000", "City Bank", "6222000011112222"};
        int[] ids = {R.id.edit_company, R.id.edit_tax, R.id.edit_register_address, R.id.edit_register_phone, R.id.edit_bank_name, R.id.edit_bank_no};
        // Each value is cut to 18 characters. Only a long tax number is cut: "Xu Works" gives 15
        // characters and is kept whole.
        for (int i = 0; i < ids.length; i++) ((TextView) invoice.findViewById(ids[i])).setText(fields[i].length() > 18 ? fields[i].substring(0, 18) : fields[i]);
        touch(invoice.findViewById(R.id.title_right));
        await(invoice::isFinishing);
        // The invoice screen's company name appears in the edit screen's invoice field after that
        // screen finishes.
        await(() -> company.equals(((TextView) edit.findViewById(R.id.edit_invoice)).getText().toString()));

        touch(edit.findViewById(R.id.title_right));
        await(edit::isFinishing);
        assertEquals(200, shadowOf(edit).getResultCode());
        // Passes the edit screen's 200 result back to the consignee list, which then reloads its
        // rows.
        shadowOf(manager).receiveResult(open.intent, 200, null);
    }

    /** The screen last opened for a result from this one. */
    private static ShadowActivity.IntentForResult lastForResult(Activity from) throws Exception {
        // Waits until a screen has been started for a result.
        await(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        // Pops the same start from the plain started list too, so a later check of started screens
        // does not find it again.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** A finger drawn leftwards across the view, from its right edge, through its window. */
    private static void swipeLeft(View v) {
        // The position is in window coordinates, because the events are sent to the root view.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The finger starts 10 px inside the right edge, halfway down the view.
        float y = at[1] + v.getHeight() / 2f, x = at[0] + v.getWidth() - 10;
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        // Sending the events to the root lets the parent list see the gesture, just as a real
        // touch would reach it.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 px each, 10 ms apart; for a row 1080 wide at x 0, the finger goes from
        // 1070 to 470.
        for (int i = 1; i <= 10; i++) root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 60, y, 0));
        // The finger lifts 600 px left of where it started, at 120 ms.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 600, y, 0));
        // Gives the row time to finish opening before its revealed view is touched.
        AppLauncher.settle(400);
    }

    /**
     * The employee's confirm order (two boxes of cookies, ¥54) offers points; 150 is not a hundred and
     * is not used; 200 are worth ¥2.00 and take it off 实付款 and off the placed order.
     */
    @Test
    public void pointsOfTheConfirmOrderTakeTheirAmountOff() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        // The saved address fills sure.address, which the await below needs before it can pass.
        MallTestSupport.addAddress("Li Lei", "13912345678", "Road 1");
        AppLauncher.start();
        // the goods detail's 立即购买 opens the confirm order on the pre-order's answer
        String preOrder = HttpUtil.getInstance().createMallApi().createPreOrder(HttpUtil.jsonRequestBody(
                "{\"spus\":[{\"spuSid\":\"G1002\",\"skuSid\":\"K1002-1\",\"number\":2}]}")).blockingFirst().string();
        // The pre-order answer is passed as the order_json extra, which the confirm-order screen
        // reads.
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, new Intent().putExtra("order_json", preOrder)).setup().visible().get();
        // Waits for both the address and the total, since they arrive from separate server
        // answers.
        await(() -> sure.address != null && "¥54".equals(sure.shifuJine.getText().toString()));
        View entry = sure.pointsEntry;
        sure.recycler.scrollToPosition(sure.adapter.getItemCount() - 1); // down to the amounts, as a finger scrolls
        // The points entry and its text must both be visible after the scroll.
        assertEquals("", AppLauncher.hidden(entry, sure.pointsText));
        // Before any points are used, the field shows the user's balance of 1000.
        assertEquals("1000", sure.pointsText.getText().toString());

        touch(entry);
        // The entry's touch opens a CoinUseDialog, which is taken as the latest dialog shown.
        CoinUseDialog points = (CoinUseDialog) ShadowDialog.getLatestDialog();
        assertEquals("1000个", points.remainText.getText().toString());
        points.amountInput.setText("150");
        touch(points.confirmButton); // not a multiple of 100: closes, nothing used
        assertFalse(points.isShowing());
        // The refused amount leaves the total unchanged.
        assertEquals("¥54", sure.shifuJine.getText().toString());

        touch(entry);
        CoinUseDialog again = (CoinUseDialog) ShadowDialog.getLatestDialog();
        again.amountInput.setText("200");
        // 200 points show as ¥2.00, so 100 points are worth ¥1.
        await(() -> "¥2.00".equals(again.priceText.getText().toString()));
        touch(again.confirmButton);
        // ¥54 minus the ¥2.00 the points are worth leaves ¥52.
        await(() -> "¥52".equals(sure.shifuJine.getText().toString()));
        // After use the field shows the points spent, 200, instead of the balance.
        assertEquals("200", sure.pointsText.getText().toString());

        // Submitting places the order and opens the pay screen.
        touch(sure.submit);
        PayChannelActivity pay = opened(sure, PayChannelActivity.class);
        await(() -> pay.tvTotalPrice.length() > 0);
        // The pay screen shows the same reduced amount with two decimals, so the discount was sent
        // with the order.
        assertEquals("52.00", pay.tvTotalPrice.getText().toString());
    }

    /** A paid self-pick order (the bread box, from the wallet) is refunded from 待收货's 申请退款. */
    @Test
    public void selfPickOrderIsRefundedFromTheOrderList() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        // The order is placed and paid before the app starts, so the order list loads it as
        // already paid.
        String orderId = MallTestSupport.placeOrder("G3101", "K3101-1", 1);
        MallTestSupport.payByWallet(orderId, "13800000001");
        MainActivity main = (MainActivity) AppLauncher.start();
        UserFragment f = mineTab(main);
        // Opens the order list from the Mine tab's header button for this tab.
        touch(f.containerAdapter.getHeaderLayout().findViewById(R.id.mine_tab3)); // 待收货
        OrderActivity a = opened(main, OrderActivity.class);
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        // Tab index 3 holds these orders; the wait covers both the tabs being built and the row's
        // refund button being shown.
        await(() -> tabs.fragments != null && showing(((OrderFragment) tabs.fragments.get(3)).recyclerView, "申请退款") != null);
        OrderFragment waiting = (OrderFragment) tabs.fragments.get(3);
        touch(showing(waiting.recyclerView, "申请退款"));
        SimpleDialogFragment ask = null;
        // The confirm dialog is shown in the list fragment's child fragment manager; if several
        // match, the last one is used.
        for (Fragment d : waiting.getChildFragmentManager().getFragments()) if (d instanceof SimpleDialogFragment) ask = (SimpleDialogFragment) d;
        touch(ask.leftButton); // 确认退款
        await(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server now reports the order as Closed.
        assertEquals("Closed", HttpUtil.getInstance().getServiceApi().getOrderDetail(orderId).blockingFirst().getData().getOrderState());
        // The refund button disappears once the list reloads without the refunded order.
        await(() -> showing(waiting.recyclerView, "申请退款") == null);
    }
}
