/*
 * Robolectric tests drive the mall's order screens against a BackendServer started once for the
 * class, signing in, placing orders through MallTestSupport and then reading views, started
 * intents, dialogs and server state. Each test builds its screen either directly with Robolectric
 * or by touching through MainActivity, then waits with await for asynchronously loaded data before
 * asserting. The backend is shared by all tests, so a list can hold orders other tests placed;
 * assertions therefore pick out their own order by id, match with anyMatch, or check only leading
 * entries. The helpers shownIn and shown find a shown list row's view for a given order and a
 * currently added dialog fragment.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.rowShowing;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.util.ScreenMetrics;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.ViewsInOtherScreensTest;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.CheckSpuInfo;
import com.pribenix.taipinghuihui.ui.mall.order.DialogFragmentSelfPick;
import com.pribenix.taipinghuihui.ui.mall.order.DialogFragmentSelfTake;
import com.pribenix.taipinghuihui.ui.mall.order.DialogFragmentSelfTake2;
import com.pribenix.taipinghuihui.ui.mall.order.DialogFragmentSelfTake3;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;
import com.pribenix.taipinghuihui.ui.mall.order.SearchOrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.SearchResultActivity;
import com.pribenix.taipinghuihui.ui.mall.order.SelfShopOrderFragment;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.dialog.DialogCheckSpuShop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import server.BackendServer;
import widget.dialog.MessageDialog;

/** My orders by state, paying from the list; the order detail shows what is to pay and cancels an unpaid order; a self-pick order is picked up. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest {

    /**
     * Started once before all tests, so every test in the class talks to the same backend and can
     * see orders the others placed.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void orderDetailShowsAmountAndCancelsUnpaidOrder() throws Exception {
        login("13800000001", "pass1234");
        // employee price 59.00 x 2 = 118.00, over the 99.00 free-freight line
        String orderId = placeOrder("G1001", "K1001-1", 2);
        Intent intent = new Intent().putExtra("order_id", orderId);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The detail loads asynchronously; both the order field and the goods row must exist
        // before reading, or the assertions would read views not yet filled.
        await(() -> a.order != null && a.findViewById(R.id.spuTitle) != null);
        // 59.00 × 2 = 118.00 is over the 99.00 line, so no freight is added and the paid amount
        // equals the goods total.
        assertEquals("实付款：¥118.00", a.shifu.getText().toString());
        // the goods row shows its title and price under the order's header
        assertEquals("", AppLauncher.hidden(a.findViewById(R.id.spuTitle), a.findViewById(R.id.discounted_price), a.findViewById(R.id.order_details_money)));
        // An unpaid order shows the pay button and hides orderShiPay; after the cancel below, the
        // pay and cancel buttons must both be gone.
        assertEquals(View.VISIBLE, a.orderPay.getVisibility());
        assertEquals(View.GONE, a.orderShiPay.getVisibility());

        a.orderCancel.performClick();
        // Waiting for both the toast and the hidden cancel button means the later checks of
        // orderState and orderPay see the order after the cancel, not the one loaded before the
        // click.
        await(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()) && a.orderCancel.getVisibility() == View.GONE);
        assertEquals("Closed", a.order.getOrderState());
        assertEquals(View.GONE, a.orderPay.getVisibility());
    }

    @Test
    public void orderListShowsOrdersAndOpensPayment() throws Exception {
        login("13800000001", "pass1234");
        placeOrder("G1001", "K1001-1", 2);                 // 118.00
        String second = placeOrder("G1002", "K1002-1", 1); // 22.00 + freight
        // With no KEY_CURRENT_ITEM in the bundle, the test works on tab 0, the list read below as
        // all.
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra(OrderActivity.EXTRA_BUNDLE, new Bundle()))
                .setup().visible().get();
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        // fragments is filled after setup returns, so it is awaited before get(0), which would
        // otherwise fail on null.
        await(() -> tabs.fragments != null);
        OrderFragment all = (OrderFragment) tabs.fragments.get(0);
        await(() -> all.orderItems.size() > 0);
        assertEquals("我的订单", a.tvTitle.getText().toString());
        // Measuring and laying the list out at 1080 by 10000 pixels gives it room to attach rows
        // for the placed orders, so getChildCount covers them without scrolling.
        all.recyclerView.measure(0, 0);
        all.recyclerView.layout(0, 0, 1080, 10000);
        // newest first; the 22.00 order pays 10.00 freight (under the 99.00 line)
        List<String> totals = new ArrayList<>();
        View pay = null;
        // Only rows with a non-empty tv_total count as order totals; rows without that view or
        // with empty text are skipped. pay comes from the first such row, which is the newest
        // order, the second one placed.
        for (int i = 0; i < all.recyclerView.getChildCount(); i++) {
            TextView tv = all.recyclerView.getChildAt(i).findViewById(R.id.tv_total);
            if (tv != null && tv.getText().length() > 0) {
                totals.add(tv.getText().toString());
                if (pay == null) pay = all.recyclerView.getChildAt(i).findViewById(R.id.tv_pay_immedite);
            }
        }
        // Newest first gives 22.00 + 10.00 = ¥32.00 before ¥118.00; only the first two are
        // compared because the shared backend may hold older orders from other tests.
        assertEquals(Arrays.asList("¥32.00", "¥118.00"), totals.subList(0, 2));
        // under the banner (the running review act's tips) the first order's first row opens it
        assertEquals(1, all.orderAdapter.getHeaderViewsCount());
        // Layout position 1 is the first row after the single header and belongs to the newest
        // order; the click must start the detail screen with that order's id.
        all.recyclerView.findViewHolderForLayoutPosition(1).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so the call after pay.performClick
        // sees only the payment intent.
        assertEquals(second, shadowOf(a).getNextStartedActivity().getStringExtra("order_id"));

        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayChannelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second, next.getBundleExtra("bundle").getString("orderId"));
        // needamount carries the total without the currency sign: 32.00 for the order above.
        assertEquals("32.00", next.getBundleExtra("bundle").getString("needamount"));
    }

    @Test
    public void shippedOrderOpensItsTrackingPage() throws Exception {
        login("13900000002", "pass5678");
        Bundle page = new Bundle();
        // Index 3 selects the same position here and in the fragments list read below.
        page.putInt(OrderActivity.KEY_CURRENT_ITEM, 3);
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra(OrderActivity.EXTRA_BUNDLE, page)).setup().visible().get();
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        // The wait covers both the fragments list and that tab's orders, since either may still be
        // empty right after setup.
        await(() -> tabs.fragments != null && ((OrderFragment) tabs.fragments.get(3)).orderItems.size() > 0);
        OrderFragment toReceive = (OrderFragment) tabs.fragments.get(3);
        View track = rowShowing(toReceive, R.id.tv_logistics).findViewById(R.id.tv_logistics);
        // no banner on this tab: the row opens its own order too
        assertEquals(0, toReceive.orderAdapter.getHeaderViewsCount());
        // With no header, child 0 is the first order itself, O901 from the seed.
        toReceive.recyclerView.getChildAt(0).performClick();
        assertEquals("O901", shadowOf(a).getNextStartedActivity().getStringExtra("order_id"));
        track.performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The path is parsed as a URI so the tracking number and the account's mobile are read as
        // query parameters rather than by string matching.
        Uri path = Uri.parse(web.getBundleExtra("bundle").getString("path"));
        assertEquals("SF7001", path.getQueryParameter("transportId"));
        assertEquals("13900000002", path.getQueryParameter("mobile"));
    }

    @Test
    public void orderSearchShowsFoundOrderAndNoLoadingDialog() throws Exception {
        login("13800000001", "pass1234");
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().visible().get();
        // Focus is set through the shadow so the field counts as focused when Enter is dispatched;
        // Enter then submits the text and starts SearchResultActivity.
        shadowOf(search).setCurrentFocus(search.mContainsEmojiEditText); // the search field, focused as the screen opens
        search.mContainsEmojiEditText.setText("tea");
        search.mContainsEmojiEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The result screen is built from the intent the search screen started, which carries the
        // typed keyword.
        SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(search).getNextStartedActivity()).setup().visible().get();
        await(() -> a.orderListAdapter.getData().size() > 0);
        // the found orders (the seed's O902 and any tea placed by the other tests) show: the first row's shop, goods and
        // total in the list, no loading dialog left over it
        assertEquals("", AppLauncher.hidden(a.mRefreshLayout));
        assertEquals("", AppLauncher.hidden(a.findViewById(R.id.tv_name_shop), a.findViewById(R.id.labels), a.findViewById(R.id.tv_total)));
        // O902 is checked with anyMatch rather than by position, since orders from other tests can
        // match "tea" too.
        assertTrue(a.orderListAdapter.getData().stream().anyMatch(i -> "O902".equals(i.getNewsBean().getOrderId())));
        // A loading dialog that was never created counts as not showing.
        assertTrue(a.loadingDialog == null || !a.loadingDialog.isShowing());

        // The same search screen is reused; a keyword matching nothing starts a second result
        // screen whose empty view is checked.
        search.mContainsEmojiEditText.setText("zzz");
        search.mContainsEmojiEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        SearchResultActivity none = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(search).getNextStartedActivity()).setup().visible().get();
        // The empty view is created once the empty result arrives, so it is awaited before
        // findViewById.
        await(() -> none.mMultipleStatusView.emptyView != null);
        TextView empty = none.mMultipleStatusView.emptyView.findViewById(R.id.t1);
        assertEquals("你还没有相关订单", empty.getText().toString());
        assertEquals("", AppLauncher.hidden(empty));
    }

    @Test
    public void selfPickOrderShowsStoresCodeAndIsPickedUp() throws Exception {
        ScreenMetrics.instance = null; // a new process: the screen's size not read yet
        AppLauncher.signIn("13700000003", "pass9012");
        AppLauncher.start(); // a kept sign-in: no login screen
        Bundle page = new Bundle();
        page.putInt(OrderActivity.KEY_CURRENT_ITEM, 3);
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra(OrderActivity.EXTRA_BUNDLE, page)).setup().visible().get();
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        // As in the tracking test, tab 3 and its orders must both be ready before the row is
        // looked up.
        await(() -> tabs.fragments != null && ((OrderFragment) tabs.fragments.get(3)).orderItems.size() > 0);
        OrderFragment toPick = (OrderFragment) tabs.fragments.get(3);
        View row = rowShowing(toPick, R.id.tv_show_pick_up_store);
        // A self-pick order hides the confirm-receipt button; it is picked up through the dialogs
        // below instead.
        assertEquals(View.GONE, row.findViewById(R.id.tv_comfirm_receipt).getVisibility());

        // 电话预约: the stores the bread is picked up at, in a dialog four fifths of the screen wide
        toPick.recyclerView.requestLayout(); // back to the window's width
        // settle lets the requested layout run before the touch, so the row is at full width when
        // tv_yuyue is hit.
        AppLauncher.settle(100);
        AppLauncher.touch(row.findViewById(R.id.tv_yuyue));
        DialogCheckSpuShop stores = (DialogCheckSpuShop) ShadowDialog.getLatestDialog();
        // The expected width is the display width times 4, then divided by 5 in integer
        // arithmetic; a 1080-pixel display gives 864.
        assertEquals(a.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5, stores.getWindow().getAttributes().width);
        // shopAdapter is set once the stores arrive, so it is awaited before its data is read.
        await(() -> stores.shopAdapter != null);
        assertEquals(List.of("Corner Bakery Xuhui", "Corner Bakery Pudong"),
                stores.shopAdapter.getData().stream().map(CheckSpuInfo.ShopsBean::getShopName).collect(Collectors.toList()));
        stores.dismiss();

        // 自提码: the goods, until when, and the code as a picture
        row.findViewById(R.id.tv_show_pick_up_back).performClick();
        FragmentManager fm = a.getSupportFragmentManager();
        // The dialog fragment can be added by the screen or by a child fragment, so shown searches
        // both; it appears only after the click is processed, hence the wait.
        await(() -> shown(fm, DialogFragmentSelfPick.class) != null);
        DialogFragmentSelfPick code = shown(fm, DialogFragmentSelfPick.class);
        // The QR image and validity text are filled after the fragment shows, so both must be set
        // before they are checked.
        await(() -> code.qrCodeImageView != null && code.qrCodeImageView.getDrawable() != null && code.validityText.length() > 0);
        assertEquals("有效期至 2027-12-31", code.validityText.getText().toString());
        assertEquals("", AppLauncher.hidden(code.titleText, code.qrCodeImageView, code.validityText));
        code.dismiss();

        // 到店自提: after the count the order to pick up, then the confirmed pick-up with the store's number of the day
        row.findViewById(R.id.tv_show_pick_up_store).performClick();
        await(() -> shown(fm, DialogFragmentSelfTake.class) != null);
        View arrived = shown(fm, DialogFragmentSelfTake.class).requireView().findViewById(R.id.tv_take_self);
        // tv_take_self must be enabled once three seconds of main-looper time have passed, which
        // runs the countdown's delayed posts.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(arrived.isEnabled());
        // Each step leads to the next dialog class, SelfTake to SelfTake2 to SelfTake3, and each
        // is awaited through shown before its views are read.
        arrived.performClick();
        await(() -> shown(fm, DialogFragmentSelfTake2.class) != null);
        View confirm = shown(fm, DialogFragmentSelfTake2.class).requireView();
        assertEquals("¥72.00", ((TextView) confirm.findViewById(R.id.tv_amount)).getText().toString());
        confirm.findViewById(R.id.tv_take_self).performClick();
        await(() -> shown(fm, DialogFragmentSelfTake3.class) != null);
        View done = shown(fm, DialogFragmentSelfTake3.class).requireView();
        assertEquals("取货用户：Sun Mei", ((TextView) done.findViewById(R.id.tv_take_name)).getText().toString());
        assertEquals("当日序号：1号", ((TextView) done.findViewById(R.id.tv_take_number)).getText().toString());
        assertEquals("", AppLauncher.hidden(done.findViewById(R.id.tv_take_time), done.findViewById(R.id.tv_take_number)));
        // Beyond the dialogs, the server, read synchronously with blockingFirst, must now report
        // order O940 as Success.
        assertEquals("Success", HttpUtil.getInstance().getServiceApi().getOrderDetail("O940").blockingFirst().getData().getOrderState());
    }

    /** An unpaid order's 取消订单 asks with 取消 and 确定, worded and sized; 取消 keeps the order, 确定 closes it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the new order's rows under the banner
    public void unpaidOrderIsCancelledFromTheListOnceConfirmed() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        String orderId = placeOrder("G1002", "K1002-1", 1);
        // start returns the launched activity, cast to MainActivity to reach the mine tab.
        MainActivity main = (MainActivity) AppLauncher.start();
        UserFragment mine = ViewsInOtherScreensTest.mineTab(main);
        AppLauncher.touch(mine.containerAdapter.getHeaderLayout().findViewById(R.id.mine_order)); // 全部订单
        // opened returns the OrderActivity that the touch started from main.
        OrderActivity a = ViewsInOtherScreensTest.opened(main, OrderActivity.class);
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        await(() -> tabs.fragments != null && ((OrderFragment) tabs.fragments.get(0)).orderItems.size() > 0);
        OrderFragment all = (OrderFragment) tabs.fragments.get(0);
        // Running pending main-looper work lays out and binds the rows before shownIn looks for
        // the order's buttons.
        ShadowLooper.idleMainLooper();

        // The order is found by id because the list can hold orders from other tests; touch
        // reaches the cancel view as a tap would.
        AppLauncher.touch(shownIn(all, orderId, R.id.tv_cancel));
        MessageDialog ask = (MessageDialog) ShadowDialog.getLatestDialog();
        // Title, both button labels and hidden's result are joined by spaces; the expected text
        // ends in a space because hidden's result after it must be empty.
        assertEquals("确定取消订单！ 取消 确定 ", ask.titleText.getText() + " " + ask.cancelButton.getText() + " " + ask.confirmButton.getText()
                + " " + AppLauncher.hidden(ask.titleText, ask.cancelButton, ask.confirmButton));
        AppLauncher.touch(ask.cancelButton);
        assertFalse(ask.isShowing());
        // After 取消 the server still reports PayPending, so the order is kept.
        assertEquals("PayPending", HttpUtil.getInstance().getServiceApi().getOrderDetail(orderId).blockingFirst().getData().getOrderState());

        AppLauncher.touch(shownIn(all, orderId, R.id.tv_cancel));
        MessageDialog again = (MessageDialog) ShadowDialog.getLatestDialog();
        AppLauncher.touch(again.confirmButton);
        assertFalse(again.isShowing());
        // The row is looked up again on each check because the list reloads after the cancel and
        // may bind the order to a new row view.
        await(() -> shownIn(all, orderId, R.id.tv_state) != null && "Closed".equals(((TextView) shownIn(all, orderId, R.id.tv_state)).getText().toString()));
        assertEquals("Closed", ((TextView) shownIn(all, orderId, R.id.tv_state)).getText().toString()); // the list shows it closed
        // null from shownIn means no shown cancel view is left in that order's row.
        assertEquals(null, shownIn(all, orderId, R.id.tv_cancel));
    }

    /** 我的 → 全部订单 while the review act runs: 评价得惠点 reads whole above 待评价, in the strip; the tabs switch by touch. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words measured as drawn
    public void reviewBadgeReadsWholeAboveItsTab() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        UserFragment mine = ViewsInOtherScreensTest.mineTab(main);
        AppLauncher.touch(mine.containerAdapter.getHeaderLayout().findViewById(R.id.mine_order)); // 全部订单
        OrderActivity a = ViewsInOtherScreensTest.opened(main, OrderActivity.class);
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        // keyWord must be set as well as fragments before the badge is searched for in the strip.
        await(() -> tabs.fragments != null && tabs.keyWord != null);
        ShadowLooper.idleMainLooper();
        View badge = ViewsInOtherScreensTest.showing(tabs.mMagicIndicator, "评价得惠点"), tab = ViewsInOtherScreensTest.showing(tabs.mMagicIndicator, "待评价");
        Rect strip = new Rect(), seen = new Rect(), title = new Rect();
        tabs.mMagicIndicator.getGlobalVisibleRect(strip);
        badge.getGlobalVisibleRect(seen);
        tab.getGlobalVisibleRect(title);
        // A visible rect the size of the view means the badge is not clipped; it must also lie
        // inside the strip and its center sit higher than the tab title's.
        assertTrue("badge " + seen.toShortString() + " " + badge.getWidth() + "x" + badge.getHeight() + " in the strip " + strip.toShortString(),
                seen.width() == badge.getWidth() && seen.height() == badge.getHeight() && strip.contains(seen) && seen.centerY() < title.centerY());

        AppLauncher.touch(tab);
        // 待评价 is page 4 of the view pager; touching 全部 goes back to page 0.
        assertEquals(4, tabs.mViewPager.getCurrentItem());
        AppLauncher.touch(ViewsInOtherScreensTest.showing(tabs.mMagicIndicator, "全部"));
        assertEquals(0, tabs.mViewPager.getCurrentItem());
    }

    /** The goods search's 确定清空历史记录 keeps the history on 取消 and clears it on 确定. */
    @Test
    public void searchHistoryIsClearedOnlyOnceConfirmed() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MainActivity main = (MainActivity) AppLauncher.start();
        AppLauncher.touch(MallChannelTest.mall(main).tvSearch);
        SearchActivity first = ViewsInOtherScreensTest.opened(main, SearchActivity.class);
        first.searchEdit.setText("tea");
        // Searching "tea" stores it in the history that the second search screen shows.
        AppLauncher.touch(first.searchButton); // kept in the history
        AppLauncher.touch(MallChannelTest.mall(main).tvSearch);
        // A second SearchActivity is opened so the history is read as a newly opened screen shows
        // it.
        SearchActivity s = ViewsInOtherScreensTest.opened(main, SearchActivity.class);
        assertEquals("", AppLauncher.hidden(s.historyLayout));

        AppLauncher.touch(s.deleteHistoryIcon);
        MessageDialog ask = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定清空历史记录 取消 确定 ", ask.titleText.getText() + " " + ask.cancelButton.getText() + " " + ask.confirmButton.getText()
                + " " + AppLauncher.hidden(ask.titleText, ask.cancelButton, ask.confirmButton));
        AppLauncher.touch(ask.cancelButton);
        assertFalse(ask.isShowing());
        // After 取消 the first history entry is still "tea".
        assertEquals("tea", s.historyList.get(0).getContent());
        assertEquals("", AppLauncher.hidden(s.historyLayout));

        AppLauncher.touch(s.deleteHistoryIcon);
        MessageDialog again = (MessageDialog) ShadowDialog.getLatestDialog();
        AppLauncher.touch(again.confirmButton);
        assertFalse(again.isShowing());
        assertEquals(View.GONE, s.historyLayout.getVisibility());
        // queryHistory reads the history again, so the cleared state is checked beyond the hidden
        // layout.
        assertTrue(s.queryHistory().isEmpty());
    }

    /** The view of this id in the list's shown row of this order, or null. */
    private static View shownIn(OrderFragment list, String orderId, int id) {
        // Only attached rows are searched; an order without an attached row yields null.
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            View row = list.recyclerView.getChildAt(i), v = row.findViewById(id);
            // Adapter position minus header count gives the data index: with one header, adapter
            // position 3 is data index 2, and the header row gives a negative index and is
            // skipped.
            int at = list.recyclerView.getChildAdapterPosition(row) - list.orderAdapter.getHeaderViewsCount();
            // Rows past the data, rows without the id and rows whose view is not shown are skipped
            // rather than ending the search.
            if (v == null || !v.isShown() || at < 0 || at >= list.orderAdapter.getData().size()) continue;
            OrderMultiItem item = list.orderAdapter.getData().get(at);
            // A row whose item has no news bean, or another order's id, is passed over.
            if (item.getNewsBean() != null && orderId.equals(item.getNewsBean().getOrderId())) return v;
        }
        return null;
    }

    /** The dialog of this class shown by the screen or any of its fragments, or null. */
    static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        // Depth-first: each fragment is tested, then its child fragment manager is searched, so a
        // dialog added by a tab fragment is found as well as one added by the activity.
        for (Fragment f : fm.getFragments()) {
            // A fragment being removed, such as a dismissed dialog, is not returned, so a wait
            // through shown ends only once a live instance is added.
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) return type.cast(f);
            T inner = shown(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** An order's goods row strikes out the goods' regular (market) price, not the selling price. */
    @Test
    public void orderListStrikesOutTheRegularPrice() throws Exception {
        login("13800000004", "pass1357"); // an employee: the tea is 59.00, sold at 68.00, regularly 88.00
        placeOrder("G1001", "K1001-1", 1);
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra(OrderActivity.EXTRA_BUNDLE, new Bundle()))
                .setup().visible().get();
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        await(() -> tabs.fragments != null);
        OrderFragment all = (OrderFragment) tabs.fragments.get(0);
        // The list loads after setup, so its orders are awaited before the price row is looked up.
        await(() -> all.orderItems.size() > 0);
        View row = rowShowing(all, R.id.tv_price);
        assertEquals("¥88.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }
}
