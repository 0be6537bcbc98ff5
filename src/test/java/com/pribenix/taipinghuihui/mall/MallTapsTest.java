package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;


import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.widget.mallhome.MallFloatButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Issue 56, from the start by touch: the mall's floating coupon button and its ×. */
@RunWith(RobolectricTestRunner.class)
public class MallTapsTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The mall's first channel floats the sum of my coupons: a tap opens my coupons, its × closes the button. */
    @Test
    public void couponButtonOpensMyCouponsAndCloses() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-TEA10").blockingFirst();
        MainActivity main = (MainActivity) AppLauncher.start();
        await(() -> MallChannelTest.page(MallChannelTest.mall(main), "CH01") != null
                && MallChannelTest.page(MallChannelTest.mall(main), "CH01").mCouponButton.getVisibility() == View.VISIBLE);
        MallFloatButton button = MallChannelTest.page(MallChannelTest.mall(main), "CH01").mCouponButton;
        assertEquals("10", button.priceText.getText().toString());
        assertEquals("", AppLauncher.hidden(button.priceText, button.findViewById(R.id.gift_lower), button.findViewById(R.id.gift_center)));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        AppLauncher.touch(button);
        assertEquals(MineDiscountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppLauncher.touch(button.closeButton);
        assertEquals(View.GONE, button.getVisibility());
    }
}
