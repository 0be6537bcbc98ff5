/*
 * Drives the app from sign-in through the mall channel CH01 against a local backend that is
 * started once for the class. The first test receives two coupons and taps CH01's coupon button.
 * It replays the intent that tap started into MineDiscountActivity and checks, on each row, the
 * row's width and the contrast of each text against its background. The second test opens the
 * detail of the first storey's second goods cell and adds its preselected spec to the cart. It
 * then follows the cart icon to ShoppingCartMuchActivity to find one line there. Both tests empty
 * the queue of started activities before their tap, so the next intent read is the one that tap
 * fired.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponListFragment;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.ShopMallFragment;
import com.pribenix.taipinghuihui.util.HttpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** My coupons fill the width and their words read on the rows; the detail's 加入购物车 adds a chosen spec. */
@RunWith(RobolectricTestRunner.class)
public class MallCouponsAndCartTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void myCouponsFillTheWidthAndTheirWordsRead() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-TEA10").blockingFirst(); // the orange row
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-ALL5").blockingFirst(); // the brown row
        MainActivity main = (MainActivity) AppLauncher.start();
        ShopMallFragment mall = MallChannelTest.mall(main);
        // The page is checked for null before its button is read, so the poll cannot throw while
        // the channel is still loading.
        await(() -> MallChannelTest.page(mall, "CH01") != null && MallChannelTest.page(mall, "CH01").mCouponButton.getVisibility() == View.VISIBLE);
        // Each call pops one intent; the loop stops when none is left, so intents from app start
        // cannot be mistaken for the coupon button's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        AppLauncher.touch(MallChannelTest.page(mall, "CH01").mCouponButton.contentView);
        // Building from the recorded intent gives the activity whatever extras the coupon button
        // put on it.
        MineDiscountActivity m = Robolectric.buildActivity(MineDiscountActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = ((CouponListFragment) m.getSupportFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.recyclerview);
        // Two adapter items alone do not mean two rows are laid out, and getChildAt below needs
        // the laid-out children.
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            // A row matches the decor view's width only if it spans the whole window.
            assertEquals(m.getWindow().getDecorView().getWidth(), row.getWidth());
            // the words on the row's card and on its use button
            int[][] wordsOn = {{R.id.tv_item_allcoupons_expire_day, R.id.cl_item_allcoupons_bg}, {R.id.tv_item_allcoupons_content, R.id.cl_item_allcoupons_bg},
                    {R.id.tv_item_allcoupons_limit, R.id.cl_item_allcoupons_bg}, {R.id.tv_item_allcoupons_use, R.id.cl_item_allcoupons_use}};
            // Each pair is a text view id followed by the id of the view whose background the text
            // sits on.
            for (int[] pair : wordsOn) {
                TextView t = row.findViewById(pair[0]);
                // Fails with a cast error if the background is not a GradientDrawable; the state
                // list's default colour is taken as the background.
                int bg = ((GradientDrawable) row.findViewById(pair[1]).getBackground()).getColor().getDefaultColor();
                // calculateContrast gives a ratio from 1 to 21 and throws if the background colour
                // is translucent; 4.5 is the WCAG AA minimum for normal text.
                double contrast = ColorUtils.calculateContrast(t.getCurrentTextColor(), bg);
                assertTrue(t.getText() + " reads at " + contrast, contrast >= 4.5);
            }
        }
    }

    @Test
    public void addToCartAddsTheChosenSpec() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        AppLauncher.touch(main.findViewById(R.id.tab_2));
        ShopMallFragment mall = MallChannelTest.mall(main);
        // A non-null view at position 0 means the channel's first row has been laid out, not just
        // fetched.
        await(() -> MallChannelTest.page(mall, "CH01") != null && MallChannelTest.page(mall, "CH01").mRecyclerView.getLayoutManager().findViewByPosition(0) != null);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        // The first row holds its own RecyclerView of goods cells, and position 1 in it is the
        // second cell.
        RecyclerView cells = MallChannelTest.page(mall, "CH01").mRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_mallPageItem_container);
        AppLauncher.touch(cells.getLayoutManager().findViewByPosition(1)); // the cast iron pan
        GoodsDetailNewActivity a = Robolectric.buildActivity(GoodsDetailNewActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // The detail picks its spec on load, so both the chosen SKU and the visible content are
        // awaited before tapping.
        await(() -> a.selectedSku != null && a.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("G2001", a.selectedSku.getSpuSid()); // its one spec, chosen on load
        AppLauncher.touch(a.binding.shopBtnSingleLayout);
        // Waiting on either outcome ends the wait as soon as an order screen opens instead of the
        // cart toast, and the next line then fails.
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()) || shadowOf(a).peekNextStartedActivity() != null);
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity.
        assertNull(shadowOf(a).peekNextStartedActivity()); // no 确认订单
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); // no spinner left
        AppLauncher.touch(a.binding.shopCarIcon);
        // The cart is built from the intent the cart icon started.
        ShoppingCartMuchActivity cart = Robolectric.buildActivity(ShoppingCartMuchActivity.class, shadowOf(a).getNextStartedActivity()).setup().visible().get();
        await(() -> cart.carFragment.getAdapter() != null && cart.carFragment.getAdapter().allLines().size() == 1);
        assertEquals("Cast iron pan", ((TextView) cart.carFragment.getView().findViewById(R.id.tv_goods_name)).getText().toString());
    }
}
