/*
 * Checks a coupon in the giving state against a local backend that is started once for the class.
 * Each test signs in and receives coupon CP-ALL5 through the mall API. It then reads that coupon's
 * sid from the first page of the unused list and shares it through the service API, all before any
 * screen opens. The first test checks the giving row's label and its refused use, withdraws
 * through the confirm dialog, and opens a fresh MineDiscountActivity to find the coupon givable
 * and usable. The second test expects the list already on screen to reload after the withdrawal.
 * unusedList is the wait both tests rely on before they read rows.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.mall.MallCouponTest.row;
import static com.pribenix.taipinghuihui.mall.MallCouponTest.shown;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponListFragment;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.adapter.CouponAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Giving a coupon: a coupon being given shows so in "my coupons" and cannot be used; withdrawing it makes it usable again. */
@RunWith(RobolectricTestRunner.class)
public class MallCouponWithdrawTest {

    /**
     * Runs once before any test in the class, so both tests share one backend.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** My coupons' unused tab, once it lists the coupon. */
    static RecyclerView unusedList(MineDiscountActivity m) throws Exception {
        // Takes the first fragment held by the manager as the unused tab; the cast fails if
        // another fragment comes first.
        CouponListFragment unused = (CouponListFragment) m.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = unused.requireView().findViewById(R.id.recyclerview);
        // Rows read before the adapter holds exactly one coupon would come from a list that has
        // not loaded yet; one is the single coupon each test receives.
        await(() -> ((CouponAdapter) list.getAdapter()).getData().size() == 1);
        return list;
    }

    @Test
    public void couponBeingGivenIsWithdrawnAndUsableAgain() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        // blockingFirst waits for the server's answer, so the coupon exists before the list is
        // queried on the next line.
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-ALL5").blockingFirst();
        // Asks for page 0 of size 5 with "0" as the first argument; the sid of that page's first
        // entry goes into the share body.
        String couponSid = HttpUtil.getInstance().createMallApi().getCouponList("0", 0, 5).blockingFirst().getData().get(0).couponSid;
        // shared as the greeting-card dialog shares it (MallCouponTest drives that dialog)
        HttpUtil.getInstance().getServiceApi().shareCoupon(HttpUtil.jsonRequestBody("{\"couponGetSid\":\"" + couponSid
                + "\",\"key\":\"K-1\",\"shareType\":\"SPRING\",\"shareTitle\":\"A coupon for you\",\"shareContent\":\"Enjoy\"}")).blockingFirst();

        // visible() attaches the window so the rows are laid out and can be clicked.
        MineDiscountActivity m = Robolectric.buildActivity(MineDiscountActivity.class).setup().visible().get();
        RecyclerView list = unusedList(m);
        TextView service = row(list, 0).findViewById(R.id.tv_item_allcoupons_service);
        // A coupon being given offers 撤回赠送 on its service label in place of 赠送好友.
        assertEquals("撤回赠送", service.getText().toString());
        row(list, 0).findViewById(R.id.tv_item_allcoupons_use).performClick();
        assertEquals("该券赠送中，不能使用", ShadowToast.getTextOfLatestToast());

        // The withdrawal is confirmed in a SimpleDialogFragment, which is polled for because it
        // may not show at once.
        service.performClick();
        await(() -> shown(m, SimpleDialogFragment.class) != null);
        shown(m, SimpleDialogFragment.class).rightButton.performClick();
        // The toast marks the server's answer to the withdrawal; the next activity must load only
        // after it.
        await(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));

        // my coupons again: the coupon may be given (and used) again
        RecyclerView again = unusedList(Robolectric.buildActivity(MineDiscountActivity.class).setup().visible().get());
        // A new activity fetches the list again, so this reads the server's state and not the old
        // rows.
        assertEquals("赠送好友", ((TextView) row(again, 0).findViewById(R.id.tv_item_allcoupons_service)).getText().toString());
        // useState 0 is the value for a usable coupon.
        assertEquals(0, ((CouponAdapter) again.getAdapter()).getData().get(0).useState);
    }

    @Test
    public void withdrawnCouponReloadsTheListOnScreen() throws Exception {
        // Uses a different account from the first test; unusedList still expects exactly one
        // coupon here.
        MallTestSupport.login("13900000002", "pass5678");
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-ALL5").blockingFirst();
        String couponSid = HttpUtil.getInstance().createMallApi().getCouponList("0", 0, 5).blockingFirst().getData().get(0).couponSid;
        // The share key K-2 differs from the first test's K-1.
        HttpUtil.getInstance().getServiceApi().shareCoupon(HttpUtil.jsonRequestBody("{\"couponGetSid\":\"" + couponSid
                + "\",\"key\":\"K-2\",\"shareType\":\"SPRING\",\"shareTitle\":\"A coupon for you\",\"shareContent\":\"Enjoy\"}")).blockingFirst();

        MineDiscountActivity m = Robolectric.buildActivity(MineDiscountActivity.class).setup().visible().get();
        RecyclerView list = unusedList(m); // one coupon, a page shorter than five
        row(list, 0).findViewById(R.id.tv_item_allcoupons_service).performClick();
        await(() -> shown(m, SimpleDialogFragment.class) != null);
        shown(m, SimpleDialogFragment.class).rightButton.performClick();
        // the withdrawal reloads the list on screen: the coupon may be given again
        await(() -> "赠送好友".equals(((TextView) row(list, 0).findViewById(R.id.tv_item_allcoupons_service)).getText().toString()));
        // Reads the row of the same list object taken before the withdrawal, so the check is on
        // the screen that was already open.
        assertEquals("赠送好友", ((TextView) row(list, 0).findViewById(R.id.tv_item_allcoupons_service)).getText().toString());
    }
}
