package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.cartnew.CarMuchFragment;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Mall job 40: the cart lists what was added, totals the chosen lines and goes on to confirm the order. */
@RunWith(RobolectricTestRunner.class)
public class MallCartTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void cartTotalsChosenLinesAndSettles() throws Exception {
        login("13800000001", "pass1234");
        addToCart("G1001", "K1001-1", 2);
        addToCart("G1002", "K1002-1", 3);
        ShoppingCartMuchActivity a = Robolectric.buildActivity(ShoppingCartMuchActivity.class).setup().visible().get();
        CarMuchFragment cart = a.carFragment;
        await(() -> cart.getAdapter() != null && cart.getAdapter().allLines().size() == 2);
        TextView total = cart.getView().findViewById(R.id.total_price);

        // nothing chosen yet: settling is refused
        cart.getView().findViewById(R.id.go_account).performClick();
        assertEquals("你还没选择任何商品", ShadowToast.getTextOfLatestToast());

        // choose all: 68.00 x 2 + 25.00 x 3 at selling price
        cart.getView().findViewById(R.id.iv_select_all).performClick();
        await(() -> "¥211.00".equals(total.getText().toString()));
        assertEquals("已优惠¥55.00", ((TextView) cart.getView().findViewById(R.id.youhui_hint)).getText().toString());

        cart.getView().findViewById(R.id.go_account).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SureOrderActivityNew.class.getName(), next.getComponent().getClassName());
    }

    public static void addToCart(String spuSid, String skuSid, int count) {
        String json = "{\"checked\":false,\"count\":" + count + ",\"skuSid\":\"" + skuSid + "\",\"spuSid\":\"" + spuSid + "\"}";
        HttpUtil.getInstance().createMallApi().postShoppingCart(HttpUtil.jsonRequestBody(json)).blockingFirst();
    }
}
