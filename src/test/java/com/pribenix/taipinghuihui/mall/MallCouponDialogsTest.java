/*
 * Drives two coupon dialogs end to end by touching views, with a BackendServer started once per
 * class. Each test signs in through AppLauncher and starts MainActivity. It then reaches a coupon
 * screen through the app's own navigation, polling with AppLauncher.await until asynchronous loads
 * land. ViewsInOtherScreensTest.opened supplies the activity of a given class launched from the
 * current one. Helpers from MallChannelTest, MallCartTest and MallCouponTest find channel pages,
 * put goods in the cart and look up shown dialogs. The receive and claim calls change the
 * signed-in account's coupons on the server, so the expected rows depend on the server's seed
 * data.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.DialogShareFragment4;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.cartnew.CarMuchFragment;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponGetDialog;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mallpage.ShopMallFragment;
import com.pribenix.taipinghuihui.util.HttpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import server.BackendServer;

/**
 * By touch from the start: leaving the page of a coupon that may be given asks to give it (dialog_coupon_send_remind);
 * a cart shop's 领券 lists the coupons of its goods (the stand-in's cart coupons) and claims one.
 */
@RunWith(RobolectricTestRunner.class)
public class MallCouponDialogsTest {

    /**
     * Runs once before both tests, since every sign-in and page load goes through this server.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void leavingAGivableCouponsPageAsksToGiveIt() throws Exception {
        // Signing in before the start makes the app open as this account; the later wait expects
        // the unused list to hold one row once CP-ALL5 is received.
        AppLauncher.signIn("13900000002", "pass5678");
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-ALL5").blockingFirst(); // the whole-mall coupon may be given
        MainActivity main = (MainActivity) AppLauncher.start();
        ShopMallFragment mall = MallChannelTest.mall(main);
        // page() may return null until the CH01 channel page is built, so its coupon button is
        // read only after that check passes.
        await(() -> MallChannelTest.page(mall, "CH01") != null && MallChannelTest.page(mall, "CH01").mCouponButton.getVisibility() == View.VISIBLE);
        // Empties the shadow's queue of started activities, so the next recorded start is the one
        // the coupon button causes and not one queued during launch.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        touch(MallChannelTest.page(mall, "CH01").mCouponButton.contentView);
        MineDiscountActivity m = opened(main, MineDiscountActivity.class);
        // Fragment 0 of MineDiscountActivity is the first tab, whose list is read here.
        RecyclerView mine = m.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recyclerview);
        await(() -> mine.getChildCount() == 1);
        touch(mine.getChildAt(0).findViewById(R.id.tv_item_allcoupons_use)); // 立即使用
        CouponDetailActivity page = opened(m, CouponDetailActivity.class);
        // Waits for the coupon, then until more than 500 ms have passed since
        // BackendServer.lastCallMillis, so requests the page makes after loading the coupon have
        // had time to return before the banner is checked.
        await(() -> page.coupon != null && System.currentTimeMillis() - BackendServer.lastCallMillis > 500);
        assertEquals(View.GONE, page.mAdBannerView.getVisibility()); // the seed holds no ad of the page's type

        // 返回 asks first; 赠送好友 offers the greeting cards, whose 取消 comes back to the page
        touch(page.findViewById(R.id.text_navigation_icon));
        // The remind dialog appears asynchronously; its view is read only once it is resumed.
        await(() -> page.remindFragment != null && page.remindFragment.isResumed());
        touch(page.remindFragment.requireView().findViewById(R.id.tv_send));
        await(() -> MallCouponTest.shown(page, DialogShareFragment4.class) != null);
        // 取消 closes the card dialog but keeps the page open, which is why a second 返回 below raises
        // the remind dialog again.
        touch(MallCouponTest.shown(page, DialogShareFragment4.class).requireView().findViewById(R.id.tv_cancel));
        // asked again, 不送了 leaves
        touch(page.findViewById(R.id.text_navigation_icon));
        await(() -> page.remindFragment.isResumed());
        TextView leave = page.remindFragment.requireView().findViewById(R.id.tv_send_cancel);
        assertEquals("不送了，直接离开", leave.getText().toString());
        touch(leave);
        // The leave button ends the page at once, with no further dialog.
        assertTrue(page.isFinishing());
    }

    @Test
    public void cartShopsCouponsAreListedAndClaimed() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        // One unit of G1001 with sku K1001-1 is added before the start, so the cart shows exactly
        // one line.
        MallCartTest.addToCart("G1001", "K1001-1", 1);
        MainActivity main = (MainActivity) AppLauncher.start();
        touch(main.findViewById(R.id.tab_3_normal));
        ShoppingCartMuchActivity a = opened(main, ShoppingCartMuchActivity.class);
        CarMuchFragment cart = a.carFragment;
        // Polls until the adapter exists, holds the single line and rl_cart_coupon is visible,
        // since these are filled in by asynchronous loads.
        await(() -> cart.getAdapter() != null && cart.getAdapter().allLines().size() == 1
                && cart.getView().findViewById(R.id.rl_cart_coupon).getVisibility() == View.VISIBLE);
        touch(cart.getView().findViewById(R.id.rl_cart_coupon)); // 领券 of the tea's shop
        await(() -> MallCouponTest.shown(a, CouponGetDialog.class) != null);
        CouponGetDialog coupons = MallCouponTest.shown(a, CouponGetDialog.class);
        // The dialog fetches its coupons after it opens, so their count is awaited before names
        // are read.
        await(() -> coupons.getAdapter().getData().size() == 2);
        List<String> names = coupons.getAdapter().getData().stream().map(k -> k.couName).collect(Collectors.toList());
        assertEquals(List.of("Tea and snacks", "Whole mall"), names);
        RecyclerView rows = coupons.requireView().findViewById(R.id.recycler);
        // Row 0 is the Tea and snacks coupon, per the order asserted above.
        TextView claim = rows.getChildAt(0).findViewById(R.id.tv_item_allcoupons_use);
        assertEquals("领取", claim.getText().toString());
        touch(claim);
        // The row and its label are looked up again on each poll, because the list may rebind its
        // row views after the claim.
        await(() -> "已领取".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_allcoupons_use)).getText()));
    }
}
