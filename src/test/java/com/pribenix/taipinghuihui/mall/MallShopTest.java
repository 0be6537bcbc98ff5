/*
 * Tests the shop pages against the backend started once for the class. Some tests build a shop
 * page directly from an Intent and watch its goods list reorder when the price button is touched.
 * Others reach a shop by touch, either from a goods detail's shop block or from the 店铺 tab of
 * search results, and check that its rows open the matching goods detail. A further test checks
 * the shop's bar, licence link and grid/list switch, plus the back buttons of the group-buy list
 * and a topic page. Overloaded goods helpers read each page's adapter data, and a shared helper
 * waits for a row and opens its detail.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.home.cms.ArticleTopicActivity;
import com.pribenix.taipinghuihui.ui.home.cms.bean.ArticleTopicRequestBean;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.MallSearchResultActivity;
import com.pribenix.taipinghuihui.ui.mall.ShopResultFragment;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.bean.mall.store.ShopDetailBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.ShopGoodsListNewBean;
import com.pribenix.taipinghuihui.ui.mall.store.adapter.ShopGoodsAdapter;
import com.pribenix.taipinghuihui.ui.mall.store.ShopActivity;
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.BackendServer;

/** A supplier's shop page, its goods and the price order. */
@RunWith(RobolectricTestRunner.class)
public class MallShopTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Reads the list behind the shop page's RecyclerView. The adapter is cast to ShopGoodsAdapter,
     * so this throws if the page uses a different adapter.
     */
    static List<ShopGoodsListNewBean.DataBean.ContentBean> goods(ShopOverActivity a) {
        return ((ShopGoodsAdapter) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    @Test
    public void shopShowsItsGoodsInPriceOrder() throws Exception {
        Intent intent = new Intent().putExtra("shopSid", "S01"); // as NavigatorUtils.openShopDetail opens it
        ShopOverActivity a = Robolectric.buildActivity(ShopOverActivity.class, intent).setup().get();
        // Waits for both goods before checking the header, so the assertions run after the page's
        // loads have had time to finish.
        await(() -> goods(a).size() == 2);
        assertEquals("Hill Tea Co.", ((TextView) a.findViewById(R.id.store_name)).getText().toString());
        // The count text is expected to agree with the two goods awaited above.
        assertEquals("商品数量：2", ((TextView) a.findViewById(R.id.store_num)).getText().toString());

        a.findViewById(R.id.bt_price).performClick(); // low to high first
        await(() -> "Almond cookies".equals(goods(a).get(0).title));
        // The second touch puts the other of the two goods first, so each touch of the price
        // button switches the sort direction.
        a.findViewById(R.id.bt_price).performClick();
        await(() -> "Green tea 250 g".equals(goods(a).get(0).title));
    }

    /**
     * The older shop page holds its goods under a different recycler id, so it needs its own
     * overload.
     */
    static List<ShopGoodsListNewBean.DataBean.ContentBean> goods(ShopActivity a) {
        return ((ShopGoodsAdapter) ((RecyclerView) a.findViewById(R.id.recycler_goods)).getAdapter()).getData();
    }

    /** The older shop page's price button shows the shop's goods anew, low to high, in place of the first order. */
    @Test
    public void olderShopPagePriceButtonReordersItsGoods() throws Exception {
        // Only the sid is set on the bean, and the page loads that shop's goods from it.
        ShopDetailBean hill = new ShopDetailBean();
        hill.sid = "S01";
        ShopActivity a = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("shop", hill)).setup().get();
        await(() -> goods(a).size() == 2);
        // Before any touch, the first order puts the tea first, which is the opposite of the
        // low-to-high order awaited next.
        assertEquals("Green tea 250 g", goods(a).get(0).title);
        a.findViewById(R.id.btn_goods_price).performClick();
        await(() -> "Almond cookies".equals(goods(a).get(0).title));
        assertEquals("Almond cookies", goods(a).get(0).title);
        assertEquals(2, goods(a).size()); // the new order only, not added to the first
    }

    /** The shop's goods row with this title shows (under no loading ring); touched, it opens the goods' detail. */
    private static void goodsShownAndOpened(ShopOverActivity store, String title) throws Exception {
        // Polls until a visible row with this title exists, because showing returns null until
        // then.
        await(() -> showing(store.findViewById(R.id.recycler_view), title) != null);
        // An empty result means hidden reports nothing hiding the refresh container over the rows.
        assertEquals("", AppLauncher.hidden(store.findViewById(R.id.refreshable_view)));
        AppLauncher.touch(showing(store.findViewById(R.id.recycler_view), title));
        GoodsDetailNewActivity d = opened(store, GoodsDetailNewActivity.class);
        await(() -> d.goodsDetail != null);
        // The detail's title must equal the row's title, so the touch opened the goods that was
        // shown.
        assertEquals(title, d.goodsDetail.getData().getTitle());
    }

    /** The pan's shop (its detail's shop block) and Hill Tea Co. (search "hill", 店铺) show their goods. */
    @Test
    public void shopsFromTheDetailAndTheSearchShowTheirGoods() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MainActivity main = (MainActivity) AppLauncher.start();
        GoodsDetailNewActivity pan = DetailTapsTest.fromMall(main, 1);
        // Waits until the shop block shows its name before touching it, so the touch opens a
        // loaded shop.
        await(() -> "Home Goods Ltd.".equals(((TextView) pan.binding.shopView.findViewById(R.id.store_name)).getText().toString()));
        AppLauncher.touch(pan.binding.shopView.findViewById(R.id.store));
        goodsShownAndOpened(opened(pan, ShopOverActivity.class), "Cast iron pan");

        AppLauncher.touch(MallChannelTest.mall(main).tvSearch);
        SearchActivity s = opened(main, SearchActivity.class);
        s.searchEdit.setText("hill");
        AppLauncher.touch(s.searchButton);
        MallSearchResultActivity r = opened(s, MallSearchResultActivity.class);
        // Touching the shop tab selects the second page, so fragments.get(1) is cast to the shop
        // results fragment.
        AppLauncher.touch(r.tvShop);
        r.viewPager.computeScroll(); // the frame a phone draws, which ends the pager's scroll to the tab
        ShopResultFragment shops = (ShopResultFragment) r.fragments.get(1);
        await(() -> showing(shops.recyclerView, "Hill Tea Co.") != null);
        AppLauncher.touch(showing(shops.recyclerView, "Hill Tea Co."));
        goodsShownAndOpened(opened(r, ShopOverActivity.class), "Green tea 250 g");
    }

    /** The shop's "<", 营业执照 and grid/list switch, the group buys' and a topic's "<" show and work by touch. */
    @Test
    public void barsShowTheirWordsAndWorkByTouch() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        GoodsDetailNewActivity pan = DetailTapsTest.fromMall((MainActivity) AppLauncher.start(), 1);
        await(() -> "Home Goods Ltd.".equals(((TextView) pan.binding.shopView.findViewById(R.id.store_name)).getText().toString()));
        AppLauncher.touch(pan.binding.shopView.findViewById(R.id.store));
        ShopOverActivity shop = opened(pan, ShopOverActivity.class);
        RecyclerView rows = shop.findViewById(R.id.recycler_view);
        await(() -> showing(rows, "Cast iron pan") != null);
        // The back text, the licence label and whether the switcher has an image are joined into
        // one string, so one assertion covers all three.
        assertEquals("< 营业执照 true", ((TextView) shop.findViewById(R.id.tv_title_back)).getText() + " "
                + ((TextView) shop.findViewById(R.id.tv_cardinfo)).getText() + " " + (((ImageView) shop.findViewById(R.id.iv_switcher)).getDrawable() != null));
        // The second cell must be no wider than half the list; the +1 allows for the odd pixel
        // lost when the list's width is odd and is halved by integer division.
        assertTrue(rows.getLayoutManager().findViewByPosition(1).getWidth() < rows.getWidth() / 2 + 1); // two a row
        AppLauncher.touch(shop.findViewById(R.id.iv_switcher));
        assertEquals(rows.getWidth(), rows.getLayoutManager().findViewByPosition(1).getWidth()); // one a row
        AppLauncher.touch(shop.findViewById(R.id.tv_cardinfo));
        // Takes the Intent that the licence touch started and removes it from Robolectric's queue
        // of started activities.
        Intent licence = shadowOf(shop).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), licence.getComponent().getClassName());
        // The licence path is read from the Bundle carried in the "bundle" extra, not from a
        // top-level extra.
        assertTrue(licence.getBundleExtra("bundle").getString("path").contains("img/licence-"));
        AppLauncher.touch(shop.findViewById(R.id.tv_title_back));
        assertTrue(shop.isFinishing());

        // visible() attaches the window so the back button can take a touch, as it does on the
        // topic page below.
        CollageListNewActivity groupBuys = Robolectric.buildActivity(CollageListNewActivity.class).setup().visible().get();
        ArticleTopicRequestBean topic = new ArticleTopicRequestBean();
        topic.title = "Tea";
        ArticleTopicActivity topicPage = Robolectric.buildActivity(ArticleTopicActivity.class,
                new Intent().putExtra("topic_request", topic)).setup().visible().get();
        // Both pages get the same check: the back button reads "<" and touching it finishes the
        // page.
        for (android.app.Activity a : new android.app.Activity[]{groupBuys, topicPage}) {
            View back = a.findViewById(R.id.btn_back);
            assertEquals("<", ((TextView) back).getText().toString());
            AppLauncher.touch(back);
            assertTrue(a.isFinishing());
        }
    }
}
