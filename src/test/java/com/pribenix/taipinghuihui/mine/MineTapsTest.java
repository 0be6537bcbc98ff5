/*
 * Drives the app by touch under Robolectric against a backend server that is started once per
 * class. Each test signs in and launches MainActivity through start, then walks from screen to
 * screen with AppLauncher.touch and the helpers imported from ViewsInOtherScreensTest. It waits on
 * asynchronous loads with await before touching what they fill in. Outcomes are checked on toasts,
 * on the latest dialog, on intents taken from an activity's started queue, or on server state read
 * back through HttpUtil's blocking calls.
 */
package com.pribenix.taipinghuihui.mine;

import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.cardPage;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.mineTab;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.SepecialPushActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.approval.address.AddressEditActivity;
import com.pribenix.taipinghuihui.ui.approval.address.AddressInvoiceActivity;
import com.pribenix.taipinghuihui.ui.approval.address.AddressListActivity;
import com.pribenix.taipinghuihui.ui.approval.address.AddressManagerActivity;
import com.pribenix.taipinghuihui.ui.index.MineFansActivity;
import com.pribenix.taipinghuihui.ui.index.MyOutFansActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;
import com.pribenix.taipinghuihui.ui.mall.order.SelfShopOrderFragment;
import com.pribenix.taipinghuihui.ui.mall.order.OrderApprovalChildFragment;
import com.pribenix.taipinghuihui.ui.mall.order.OrderApprovalFragment;
import com.pribenix.taipinghuihui.ui.mall.order.PurchaseOrderParentFragment;
import com.pribenix.taipinghuihui.ui.mine.GoldCoinDetailActivity;
import com.pribenix.taipinghuihui.ui.mine.MySubActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardEditActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardPicActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.newhome.MyPointsActivity;
import com.pribenix.taipinghuihui.ui.newhome.TaskListActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.sanmudialog.EditDialog;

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
 * From the app's start and by touch: the card's phone changed through the input sheet's 确定, the task
 * centre's 我的积分 and a task's and a prize's buttons, the bidding order's consignee screens, the fans screen's entries,
 * an author's unfollow and the order list's banner.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTapsTest {

    /**
     * Runs once before any test in the class, so every test talks to the same server and shares
     * whatever state it keeps between tests.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    static MainActivity start(String user, String password) throws Exception {
        // Sign-in comes before the launch, so MainActivity starts with that user's session already
        // in place.
        AppLauncher.signIn(user, password);
        MainActivity main = (MainActivity) AppLauncher.start();
        // Robolectric's getNextStartedActivity removes each intent as it returns it, so this loop
        // empties the queue. Without it, a later opened or getNextStartedActivity check could pick
        // up a screen the launch opened instead of the one a tap opened.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        return main;
    }

    /** 营销名片 → the card editing → the phone row → a new number in the input sheet → 确定 → 保存: the card keeps it. */
    @Test
    public void cardPhoneChangedThroughTheInputSheet() throws Exception {
        MainActivity main = start("13800000001", "pass1234");
        CardPicActivity pic = cardPage(main, mineTab(main));
        // The card page is a WebView, so its bridge object registered as "javaInterface" is taken
        // from the shadow and called directly.
        CardPicActivity.MyJsInterface page = (CardPicActivity.MyJsInterface) shadowOf((android.webkit.WebView) pic.mWebView.getView()).getJavascriptInterface("javaInterface");
        page.cardEdit(""); // as its page does
        CardEditActivity edit = opened(pic, CardEditActivity.class);
        // The card loads asynchronously, and the phone row is only touched once cardData holds the
        // loaded card.
        await(() -> edit.cardData != null);
        AppLauncher.touch(edit.cardPhone);
        // The phone row's tap shows the EditDialog, and getLatestDialog returns the one shown most
        // recently.
        EditDialog sheet = (EditDialog) ShadowDialog.getLatestDialog();
        EditText number = sheet.findViewById(R.id.edit_dialog_content);
        number.setText("13800000077"); // typed
        AppLauncher.touch(sheet.findViewById(R.id.confirm));
        // After 确定 the sheet must be gone and the row must already show the typed number, before
        // anything is saved.
        assertTrue(!sheet.isShowing());
        assertEquals("13800000077", edit.cardPhone.getDesS());
        AppLauncher.touch(edit.findViewById(R.id.tv_right)); // 保存
        await(edit::isFinishing);
        // Reading the card back from the server with a blocking call proves that 保存 sent the new
        // number, not just displayed it.
        assertEquals("13800000077", HttpUtil.getInstance().getServiceApi().getMobileCard().blockingFirst().getData().getPhone());
        AppLauncher.touch(pic.tvBack);
        assertTrue(pic.isFinishing());
    }

    /** The home tab's task card: the task centre, its seven rows loaded. */
    public static TaskListActivity taskCentre(MainActivity main) throws Exception {
        // tab_1 is the home tab. The settle gives its fragment time to load before llTask is
        // touched.
        AppLauncher.touch(main.findViewById(R.id.tab_1));
        AppLauncher.settle(1_500);
        AppLauncher.touch(main.homeFragment.binding.llTask);
        TaskListActivity tasks = opened(main, TaskListActivity.class);
        // The row positions used by the callers depend on this count: 0 holds 我的积分, 2 holds a
        // task, and 6 holds a prize.
        await(() -> tasks.items.size() == 7);
        // Pending main-thread work runs here, so the rows get bound and
        // findViewHolderForAdapterPosition can return them.
        ShadowLooper.idleMainLooper();
        return tasks;
    }

    /** The home tab's task card → 我的积分 opens my points; a done task's 领取 and a prize's 去兑换 answer. */
    @Test
    public void taskCentreTakesItsTaps() throws Exception {
        MainActivity main = start("13800000001", "pass1234");
        // The daily login is posted before taskCentre loads the list, so the rows reflect it once
        // they load.
        HttpUtil.getInstance().createMallApi().postDailyLogin().blockingFirst(); // as MainActivity does once a day for a pusher
        TaskListActivity tasks = taskCentre(main);
        RecyclerView list = tasks.binding.rlTaskList;
        AppLauncher.touch(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_my_point));
        opened(tasks, MyPointsActivity.class);

        AppLauncher.touch(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_task_item_get_reward));
        // The reward call answers asynchronously, so the test waits for the server's toast text.
        await(() -> "领取成功,积分+5".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取成功,积分+5", ShadowToast.getTextOfLatestToast());

        list.scrollToPosition(6); // the finger scrolls to the prizes
        // A RecyclerView only creates holders for positions it has laid out. Idling after the
        // scroll makes position 6's holder exist.
        ShadowLooper.idleMainLooper();
        AppLauncher.touch(list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.tv_exc_to_exchange));
        await(() -> "not enough points".equals(ShadowToast.getTextOfLatestToast())); // 100 points, more than the balance
        assertEquals("not enough points", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The purchase orders (push 110) → 下单填写地址 of a won bidding order: 从我的地址中选择 opens the user's addresses, 新建
     * a new consignee (its area picker, 发票信息 and 保存 answer), 提交 asks for the missing consignee details.
     */
    @Test
    public void consigneeScreensTakeTheirTaps() throws Exception {
        // This is a second user, whose purchase orders include the won bidding order.
        MainActivity main = start("13900000002", "pass5678");
        // The push body's extra type 110 sends the app to the purchase orders screen.
        Robolectric.buildActivity(SepecialPushActivity.class, new Intent().putExtra("body", "{\"extra\":{\"type\":\"110\"}}")).setup();
        OrderActivity orders = opened(main, OrderActivity.class);
        PurchaseOrderParentFragment parent = (PurchaseOrderParentFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        OrderApprovalFragment bidding = null;
        for (androidx.fragment.app.Fragment x : parent.getChildFragmentManager().getFragments()) {
            if (x instanceof OrderApprovalFragment) bidding = (OrderApprovalFragment) x;
        }
        // Tab 0 of the bidding fragment is the list of all its orders.
        OrderApprovalChildFragment all = (OrderApprovalChildFragment) bidding.fragments.get(0);
        // showing can only find the 下单填写地址 button after the three orders are loaded and bound.
        await(() -> all.adapter.getData().size() == 3);
        ShadowLooper.idleMainLooper();
        AppLauncher.touch(showing(all.recyclerView, "下单填写地址"));
        AddressManagerActivity consignees = opened(orders, AddressManagerActivity.class);

        // On this screen ly_address is 从我的地址中选择.
        AppLauncher.touch(consignees.findViewById(R.id.ly_address));
        AddressListActivity mine = opened(consignees, AddressListActivity.class);
        AppLauncher.touch(mine.tvBack);
        assertTrue(mine.isFinishing());

        AppLauncher.touch(consignees.findViewById(R.id.title_right)); // 新建
        AddressEditActivity edit = opened(consignees, AddressEditActivity.class);
        AppLauncher.touch(edit.findViewById(R.id.title_right)); // 保存
        // With the form empty, 保存 stops at the first missing field, the name, and the screen stays
        // open.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        AppLauncher.touch(edit.findViewById(R.id.edit_area));
        // The area picker is shown as a fragment, so the check only counts fragments on the edit
        // screen.
        assertTrue(edit.getSupportFragmentManager().getFragments().size() > 0); // the area picker
        // On the edit screen the same id ly_address is 发票信息.
        AppLauncher.touch(edit.findViewById(R.id.ly_address));
        opened(edit, AddressInvoiceActivity.class);

        // 提交 without consignee details answers with a dialog, not a toast, so its dialogDesc text
        // is read.
        AppLauncher.touch(consignees.findViewById(R.id.tv_commit_order));
        assertEquals("请完成收货信息", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogDesc)).getText().toString());
    }

    /** The Mine tab's fans → 惠点明细, 粉丝攻略, 查看全部, 查看专题 and 邀请粉丝 open their pages. */
    @Test
    public void fansScreenEntriesOpenTheirPages() throws Exception {
        MainActivity main = start("13800000001", "pass1234");
        UserFragment f = mineTab(main);
        // ll_user_fans lives inside the Mine tab's list f.rv.
        AppLauncher.touch(f.rv.findViewById(R.id.ll_user_fans));
        MineFansActivity fans = opened(main, MineFansActivity.class);
        // Three separate loads must finish: the 查看专题 check compares against getRebateUrl, so the
        // URL must be in hand first.
        await(() -> fans.getRebateUrl() != null && fans.getCardMode() == 1 && fans.getFansAdapter().getData().size() == 2);
        ShadowLooper.idleMainLooper();
        AppLauncher.touch(fans.findViewById(R.id.tv_tips));
        opened(fans, GoldCoinDetailActivity.class);
        AppLauncher.touch(fans.findViewById(R.id.tv_strategy));
        // Each getNextStartedActivity call removes the intent it returns, so every following check
        // sees only what its own tap started.
        assertEquals(WebViewActivity.class.getName(), shadowOf(fans).getNextStartedActivity().getComponent().getClassName());
        AppLauncher.touch(fans.findViewById(R.id.tv_query_fans_up));
        assertEquals(MyOutFansActivity.class.getName(), shadowOf(fans).getNextStartedActivity().getComponent().getClassName());
        AppLauncher.touch(fans.findViewById(R.id.tv_query_discount));
        // The web page's address travels in the "bundle" extra under "path".
        assertEquals(fans.getRebateUrl(), shadowOf(fans).getNextStartedActivity().getBundleExtra("bundle").getString("path"));
        AppLauncher.touch(fans.findViewById(R.id.tv_page)); // the employee has member cards left to give
        assertTrue(shadowOf(fans).getNextStartedActivity().getBundleExtra("bundle").getString("path").endsWith("rob-member-card/"));
    }

    /** The Mine tab's 我的订阅: an author's unfollow picture; 全部订单: the review activity's banner opens its page. */
    @Test
    public void subscriptionAndOrderBannerTakeTheirTaps() throws Exception {
        MainActivity main = start("13800000001", "pass1234");
        UserFragment f = mineTab(main);
        AppLauncher.touch(f.rv.findViewById(R.id.mine_order));
        OrderActivity orders = opened(main, OrderActivity.class);
        // Reached from 全部订单, the container holds SelfShopOrderFragment, not the purchase route's
        // PurchaseOrderParentFragment.
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        // fragments and the first tab's headerImage are only filled in after loading. The banner
        // is touched only once it is shown.
        await(() -> tabs.fragments != null && ((OrderFragment) tabs.fragments.get(0)).headerImage != null
                && ((OrderFragment) tabs.fragments.get(0)).headerImage.isShown());
        AppLauncher.touch(((OrderFragment) tabs.fragments.get(0)).headerImage);
        assertEquals(WebViewActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());

        f.rv.scrollToPosition(f.containerAdapter.getItemCount() - 1); // the finger scrolls to the footer
        // The footer becomes attached only after the scroll is laid out, so footerView's tv_my_sub
        // can be touched.
        ShadowLooper.idleMainLooper();
        AppLauncher.touch(f.footerView.findViewById(R.id.tv_my_sub));
        MySubActivity subs = opened(main, MySubActivity.class);
        // Both followed authors must be loaded before the first row's picture is touched.
        await(() -> subs.authors.size() == 2);
        ShadowLooper.idleMainLooper();
        AppLauncher.touch(((ListView) subs.findViewById(R.id.lv_mine_sub)).getChildAt(0).findViewById(R.id.qmui_item_right));
        // The unfollow takes the list of authors from 2 down to 1.
        assertEquals(1, subs.authors.size());
    }
}
