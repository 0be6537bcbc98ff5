package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.DialogTapsTest;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.cartnew.CarMuchFragment;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.shopingcart.CarFragment;
import com.pribenix.taipinghuihui.ui.mall.shopingcart.ShoppingCartNewActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import widget.popup.ArrowPopupWindow;

/** The cart lists what was added, totals the chosen lines and goes on to confirm the order; the older goods detail's cart shows what it added. */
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
        // the screen shows the lines with their counts, the total and 结算 (the tab strip leaves the pager its room)
        View page = cart.getView();
        assertEquals("", AppLauncher.hidden(page.findViewById(R.id.tv_goods_name), page.findViewById(R.id.edit), total, page.findViewById(R.id.go_account)));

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

    @Test
    public void buyersCartShowsSpecAndMemberPriceAndKeepsPurchasesApart() throws Exception {
        login("13900000002", "pass5678");
        TaipingApplication.instance.setGestureLocked(true); // a buyer, as MainActivity marks it: the purchase tab is shown
        addToCart("G1001", "K1001-2", 1);
        ShoppingCartMuchActivity a = Robolectric.buildActivity(ShoppingCartMuchActivity.class).setup().visible().get();
        CarMuchFragment cart = a.carFragment;
        await(() -> cart.getAdapter() != null && cart.getAdapter().allLines().size() == 1);
        View page = cart.getView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        assertEquals("Bag", ((TextView) page.findViewById(R.id.tv_select_sku)).getText().toString());
        // the price the spec picker shows a non-employee (member price), in the cart and in the order
        assertEquals("¥55.00", ((TextView) page.findViewById(R.id.tv_goods_price)).getText().toString());
        page.findViewById(R.id.iv_select_all).performClick();
        await(() -> "¥55.00".equals(((TextView) page.findViewById(R.id.total_price)).getText().toString()));
        String preOrder = HttpUtil.getInstance().createMallApi().createPreOrder(HttpUtil.jsonRequestBody(
                "{\"spus\":[{\"spuSid\":\"G1001\",\"skuSid\":\"K1001-2\",\"number\":1}]}")).blockingFirst().string();
        assertTrue(preOrder.contains("\"unitPrice\":\"55.00\""));

        // the purchase tab lists the goods bought as purchases only: none of these
        a.mViewPager.setCurrentItem(1, false);
        View purchases = a.purchaseFragment.getView();
        await(() -> purchases.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
        assertEquals("", AppLauncher.hidden(purchases.findViewById(R.id.expanded_listview)));
        assertEquals(0, ((ExpandableListView) purchases.findViewById(R.id.expanded_listview)).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void olderDetailsCartShowsTheAddedGoodsAndTotal() throws Exception {
        AppLauncher.signIn("13800000003", "pass2468"); // an employee, as the app marks one: employee prices
        // the home page's ad picture of a goods opens the older detail on the cookies; 加入购物车, then its 购物车
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.startActivityFromAdpic(home, "Prodcut", null, null, "G1002");
        GoodsDetailActivity d = MallGoodsDetailTest.olderDetail(shadowOf(home).getNextStartedActivity());
        d.shopcarAddbtn.performClick();
        await(() -> d.shopCarRedPoint.count == 1);
        d.shopCarBtn.performClick();
        ShoppingCartNewActivity a = Robolectric.buildActivity(ShoppingCartNewActivity.class, shadowOf(d).getNextStartedActivity()).setup().visible().get();
        CarFragment cart = a.carFragment;
        await(() -> cart.getCarAdapter() != null && cart.getCarAdapter().getData().size() == 1);
        // the line (title, price), and chosen all, the total with 结算
        View page = cart.getView();
        TextView total = page.findViewById(R.id.total_price);
        page.findViewById(R.id.iv_select_all).performClick();
        await(() -> "¥22.00".equals(total.getText().toString()));
        TextView title = page.findViewById(R.id.tv_util), price = page.findViewById(R.id.tv_current_price);
        assertEquals("Almond cookies ¥22.00 ¥22.00", title.getText() + " " + price.getText() + " " + total.getText());
        assertEquals("", AppLauncher.hidden(title, price, total, page.findViewById(R.id.go_account)));
        // + on the line: the count is kept and the total follows, at the employee price the line shows
        page.findViewById(R.id.ll_current_order_num).findViewById(R.id.plus).performClick();
        await(() -> "¥44.00".equals(total.getText().toString()));
        // − twice: back to one box, and there it stops
        AppLauncher.touch(page.findViewById(R.id.ll_current_order_num).findViewById(R.id.minus));
        await(() -> "¥22.00".equals(total.getText().toString()));
        AppLauncher.touch(page.findViewById(R.id.ll_current_order_num).findViewById(R.id.minus));
        AppLauncher.settle(1_000);
        assertEquals("1 ¥22.00", ((TextView) page.findViewById(R.id.ll_current_order_num).findViewById(R.id.edit)).getText() + " " + total.getText());
    }

    /**
     * The employee from the start (the mall's 购物车): 编辑 → a line → 删除所选 asks in a white box
     * (删除 deletes it); 结算 opens the confirm order, whose 惠点 line shows the tip over it and a second touch hides it.
     */
    @Test
    public void cartDeleteAsksInABoxAndTheCoinLineTips() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234"); // the employee, who has 惠点
        addToCart("G1001", "K1001-2", 1);
        addToCart("G1002", "K1002-1", 1);
        MainActivity main = (MainActivity) AppLauncher.start();
        touch(main.findViewById(R.id.tab_2));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        touch(MallChannelTest.mall(main).mCartLayout); // 购物车
        ShoppingCartMuchActivity a = opened(main, ShoppingCartMuchActivity.class);
        CarMuchFragment cart = a.carFragment;
        await(() -> cart.getAdapter() != null && cart.getAdapter().allLines().size() == 2);
        View page = cart.getView();
        touch(a.edit); // 编辑
        touch(page.findViewById(R.id.iv_state_goods));
        touch(page.findViewById(R.id.go_account)); // 删除所选
        Dialog ask = ShadowDialog.getLatestDialog();
        TextView delete = ask.findViewById(R.id.dialogAgreeButton);
        DialogTapsTest.boxed(ask, ask.findViewById(R.id.dialogDesc), ask.findViewById(R.id.dialogDisagreeButton), delete);
        assertEquals("删除", delete.getText().toString());
        touch(delete);
        await(() -> cart.getAdapter().allLines().size() == 1);
        assertFalse(ask.isShowing());

        touch(a.edit); // 完成
        touch(page.findViewById(R.id.iv_select_all));
        await(() -> !"¥0.00".equals(((TextView) page.findViewById(R.id.total_price)).getText().toString()));
        touch(page.findViewById(R.id.go_account)); // 结算
        SureOrderActivityNew sure = opened(a, SureOrderActivityNew.class);
        await(() -> sure.coinBalance != null && sure.recycler.getChildCount() > 0);
        for (int i = 0; i < 20 && !sure.coinLayout.isShown(); i++) {
            sure.recycler.scrollBy(0, 300); // the finger scrolls down to the 惠点 line
            ShadowLooper.idleMainLooper();
        }
        touch(sure.coinLayout);
        ArrowPopupWindow tip = sure.coinTipPopup;
        TextView words = (TextView) ((ViewGroup) tip.getContentView()).getChildAt(0);
        assertEquals("true 1惠点=1元，下单时可抵扣订单金额", tip.isShowing() + " " + words.getText());
        assertEquals("", AppLauncher.hidden(words, tip.arrowView));
        touch(sure.coinLayout);
        assertFalse(tip.isShowing());
    }

    /** Every line chosen one by one, 全选 then takes the choice off again. */
    @Test
    public void selectAllAfterChoosingEachLineClearsTheChoice() throws Exception {
        login("13800000004", "pass1357"); // a cart of its own, apart from the other cases
        addToCart("G1002", "K1002-1", 1);
        ShoppingCartMuchActivity a = Robolectric.buildActivity(ShoppingCartMuchActivity.class).setup().visible().get();
        CarMuchFragment cart = a.carFragment;
        await(() -> cart.getAdapter() != null && cart.getAdapter().allLines().size() == 1);
        View page = cart.getView();
        touch(page.findViewById(R.id.iv_state_goods));
        assertTrue(page.findViewById(R.id.iv_select_all).isSelected());
        touch(page.findViewById(R.id.iv_select_all));
        assertEquals("false false", cart.getAdapter().allLines().get(0).checked + " " + page.findViewById(R.id.iv_select_all).isSelected());
    }

    /** The older cart (购物车 of the older goods detail) too: every line chosen one by one, 全选 then takes the choice off again. */
    @Test
    public void olderCartSelectAllAfterChoosingEachLineClearsTheChoice() throws Exception {
        login("13800000004", "pass1357"); // the cart of the case above: the same goods, so still one line
        addToCart("G1002", "K1002-1", 1);
        ShoppingCartNewActivity a = Robolectric.buildActivity(ShoppingCartNewActivity.class).setup().visible().get();
        CarFragment cart = a.carFragment;
        await(() -> cart.getCarAdapter() != null && cart.getCarAdapter().getData().size() == 1);
        View page = cart.getView();
        touch(page.findViewById(R.id.iv_state_goods));
        assertTrue(page.findViewById(R.id.iv_select_all).isSelected());
        touch(page.findViewById(R.id.iv_select_all));
        assertEquals("false false", cart.getCarAdapter().getData().get(0).skus.get(0).checked + " " + page.findViewById(R.id.iv_select_all).isSelected());
    }

    /** A direct purchase's goods opens the cart at tab 1; without the purchase list the cart's own 编辑 is the one shown. */
    @Test
    public void cartOpenedAtTheMissingPurchaseTabEditsTheCart() throws Exception {
        login("13700000003", "pass9012"); // a cart of its own, apart from the other cases
        addToCart("G1002", "K1002-1", 1);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ShoppingCartMuchActivity.startAtTab(detail, 1);
        ShoppingCartMuchActivity a = Robolectric.buildActivity(ShoppingCartMuchActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        await(() -> a.carFragment.getAdapter() != null && a.carFragment.getAdapter().allLines().size() == 1);
        assertEquals(View.GONE, a.editPurchase.getVisibility());
        touch(a.edit);
        assertEquals("完成", a.edit.getText().toString());
    }

    public static void addToCart(String spuSid, String skuSid, int count) {
        String json = "{\"checked\":false,\"count\":" + count + ",\"skuSid\":\"" + skuSid + "\",\"spuSid\":\"" + spuSid + "\"}";
        HttpUtil.getInstance().createMallApi().postShoppingCart(HttpUtil.jsonRequestBody(json)).blockingFirst();
    }
}
