package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity;
import com.pribenix.taipinghuihui.ui.mallpage.ShopMallFragment;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.BackendServer;

/** The goods detail's shop block and its spec picker's add to cart, from the start by touch. */
@RunWith(RobolectricTestRunner.class)
public class DetailTapsTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The mall's first storey's goods at this cell (0 the tea, 1 the pan), touched: its detail, loaded. */
    static GoodsDetailNewActivity fromMall(MainActivity main, int cell) throws Exception {
        ShopMallFragment mall = MallChannelTest.mall(main);
        await(() -> MallChannelTest.page(mall, "CH01") != null
                && MallChannelTest.page(mall, "CH01").mRecyclerView.getLayoutManager().findViewByPosition(0) != null);
        RecyclerView cells = MallChannelTest.page(mall, "CH01").mRecyclerView.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.rv_mallPageItem_container);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        AppLauncher.touch(cells.getChildAt(cell));
        GoodsDetailNewActivity a = opened(main, GoodsDetailNewActivity.class);
        await(() -> a.skuBean != null && a.goodsDetail != null);
        return a;
    }

    /** A finger lands on the topmost window shown: v is touched only when its own window is that one. */
    static void touchOnTop(View v) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        View top = null;
        for (View w : ReflectionHelpers.<List<View>>getField(global, "mViews")) if (w.isShown()) top = w;
        assertSame("the window on top takes the touch: " + top, v.getRootView(), top);
        AppLauncher.touch(v);
    }

    /** The pan's detail shows its shop (the supplier's name and goods); the shop block opens the shop. */
    @Test
    public void pansDetailShowsItsShopWhichOpens() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        GoodsDetailNewActivity pan = fromMall((MainActivity) AppLauncher.start(), 1);
        View shop = pan.binding.shopView;
        RecyclerView grid = shop.findViewById(R.id.rv_store_view);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2); // its header and the pan
        TextView name = shop.findViewById(R.id.store_name);
        View goods = showing(grid, "Cast iron pan");
        assertNotNull("the pan among the shop's goods", goods);
        assertEquals("Home Goods Ltd. 商品数量：1", name.getText() + " " + ((TextView) shop.findViewById(R.id.store_num)).getText());
        assertEquals("", AppLauncher.hidden(name, shop.findViewById(R.id.store_num), goods));
        AppLauncher.touch(shop.findViewById(R.id.store));
        ShopOverActivity store = opened(pan, ShopOverActivity.class);
        await(() -> MallShopTest.goods(store).size() == 1);
        TextView title = store.findViewById(R.id.store_name);
        assertEquals("Home Goods Ltd.", title.getText().toString());
        assertEquals("", AppLauncher.hidden(title));
    }

    /** The tea added to the cart through the spec picker; then 分享 takes the finger's touch. */
    @Test
    public void teaAddedThroughThePickerLeavesTheDetailToTouch() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        GoodsDetailNewActivity tea = fromMall((MainActivity) AppLauncher.start(), 0);
        AppLauncher.touch(tea.binding.shopBtnSingleLayout); // 加入购物车, no spec chosen yet: the picker
        AppLauncher.touch(showing(tea.skuSelectDialog.specRecyclerView, "Bag"));
        AppLauncher.touch(tea.skuSelectDialog.addCartButton);
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        touchOnTop(tea.binding.shareLayout);
        assertEquals(GoodShareActivity.class.getName(), shadowOf(tea).getNextStartedActivity().getComponent().getClassName());
    }

    /** The picker 加入购物车 opened (with the spinner before it), closed with its ×: no spinner left, 分享 answers at once. */
    @Test
    public void pickerClosedLeavesTheDetailToTouch() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        GoodsDetailNewActivity tea = fromMall((MainActivity) AppLauncher.start(), 0);
        AppLauncher.touch(tea.binding.shopBtnSingleLayout); // 加入购物车, no spec chosen yet: the picker
        touchOnTop(tea.skuSelectDialog.closeButton);
        AppLauncher.settle(1_000); // its slide down
        touchOnTop(tea.binding.shareLayout);
        assertEquals(GoodShareActivity.class.getName(), shadowOf(tea).getNextStartedActivity().getComponent().getClassName());
    }
}
