package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.GoodsResultFragment;
import com.pribenix.taipinghuihui.ui.mall.MallSearchResultActivity;
import com.pribenix.taipinghuihui.ui.mall.ShopResultFragment;
import com.pribenix.taipinghuihui.ui.mall.bean.ShopBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.CheckSpuMendianActivity;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import server.BackendServer;

/** Search goods, from the search page's hot words and field to the result list and its shop tab. */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsSearchTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void searchFieldOpensResultsAndEmptyQueryIsRefused() throws Exception {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        await(() -> s.hotSearchData.size() == 4); // one per goods on sale
        assertEquals("Green tea 250 g", s.hotSearchData.get(0).getKeyWord());

        // nothing typed: the field shows its own hint and no search opens
        assertTrue(s.searchButton.getWidth() > 0);
        s.searchButton.performClick();
        assertEquals("搜索商品", s.searchEdit.getHint().toString());
        assertNull(shadowOf(s).getNextStartedActivity());

        s.searchEdit.setText("a");
        s.searchButton.performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(MallSearchResultActivity.class.getName() + " a", next.getComponent().getClassName() + " " + next.getStringExtra("searchStr"));
        assertEquals("a", s.queryHistory().get(0).getContent()); // kept in the history

        MallSearchResultActivity r = Robolectric.buildActivity(MallSearchResultActivity.class, next).setup().visible().get();
        GoodsResultFragment f = r.goodsFragment;
        await(() -> f.goodsAdapter != null && f.goodsAdapter.getData().size() == 3); // tea, cookies, pan (the board is off sale)
        // the price filter from the results: 30 and up leaves tea and pan
        f.goodsPresenter.minPrice = "30";
        f.goodsPresenter.loadGoods(true);
        await(() -> f.goodsAdapter.getData().size() == 2);

        // an emptied field is refused with a hint
        r.etSearch.setText("");
        r.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索商品", ShadowToast.getTextOfLatestToast());

        // the shop tab lists the shops and searches them by name
        assertTrue(r.tvGoods.getWidth() > 0 && r.tvShop.getWidth() > 0);
        r.tvShop.performClick();
        ShopResultFragment shops = (ShopResultFragment) r.fragments.get(1);
        await(() -> shops.adapter != null && shops.adapter.getData().size() == 3);
        r.etSearch.setText("hill");
        r.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shops.adapter.getData().size() == 1);
        assertEquals("Hill Tea Co.", ((ShopBean) shops.adapter.getData().get(0)).getNameFull());
        // the shop found opens its page (MallShopTest shows the page from this intent)
        shops.recyclerView.measure(0, 0);
        shops.recyclerView.layout(0, 0, 1080, 2000);
        shops.recyclerView.getChildAt(0).findViewById(R.id.item_shop_rl).performClick();
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopOverActivity.class.getName() + " S01", shop.getComponent().getClassName() + " " + shop.getStringExtra("shopSid"));
    }

    /** The search page opened with a word (as the results page's field opens it) shows that word in its field. */
    @Test
    public void searchOpenedWithAWordShowsIt() throws Exception {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("searchStr", "tea")).setup().visible().get();
        assertEquals("tea", s.searchEdit.getText().toString());
    }

    @Test
    public void selfPickGoodsFoundShowsItsStores() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        MallSearchResultActivity r = Robolectric.buildActivity(MallSearchResultActivity.class,
                new Intent().putExtra("searchStr", "bread")).setup().visible().get();
        GoodsResultFragment f = r.goodsFragment;
        await(() -> f.goodsAdapter != null && f.goodsAdapter.getData().size() == 1);
        ShadowLooper.idleMainLooper();
        AppLauncher.touch(f.getView().findViewById(R.id.rel_parent));
        GoodsDetailNewActivity d = Robolectric.buildActivity(GoodsDetailNewActivity.class, shadowOf(r).getNextStartedActivity()).setup().visible().get();
        // the self-pick goods: its stores, the first one named, and how many
        await(() -> d.binding.verificationLayout.checkInfoLayout.getVisibility() == View.VISIBLE);
        assertEquals("Corner Bakery Xuhui 2家门店适用", d.binding.verificationLayout.shopNameText.getText() + " " + d.binding.verificationLayout.shopCountText.getText());
        assertTrue(d.binding.verificationLayout.getRoot().getTop() < 2 * d.getWindow().getDecorView().getHeight()); // among the goods rows, not after a blank
        AppLauncher.touch(d.binding.verificationLayout.shopCountText);
        CheckSpuMendianActivity shops = Robolectric.buildActivity(CheckSpuMendianActivity.class, shadowOf(d).getNextStartedActivity()).setup().visible().get();
        assertEquals(2, shops.adapter.getData().size());
    }

    /** Swiped over to the shop tab, the results field searches the shops, not the goods. */
    @Test
    public void swipedToTheShopTabTheFieldSearchesShops() throws Exception {
        MallSearchResultActivity r = Robolectric.buildActivity(MallSearchResultActivity.class,
                new Intent().putExtra("searchStr", "a")).setup().visible().get();
        ShopResultFragment shops = (ShopResultFragment) r.fragments.get(1);
        r.viewPager.setCurrentItem(1); // where a swipe to the left ends
        await(() -> shops.adapter != null && shops.adapter.getData().size() == 3);
        assertEquals("输入店铺", r.etSearch.getHint().toString());
        r.etSearch.setText("hill");
        r.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shops.adapter.getData().size() == 1);
        assertEquals(1, shops.adapter.getData().size());
        assertEquals("Hill Tea Co.", ((ShopBean) shops.adapter.getData().get(0)).getNameFull());
    }

    /** The shop tab of the results of this word, searched from the mall's search field, touched. */
    private static ShopResultFragment shopTab(MainActivity main, String word) throws Exception {
        AppLauncher.touch(MallChannelTest.mall(main).tvSearch);
        SearchActivity s = opened(main, SearchActivity.class);
        s.searchEdit.setText(word);
        AppLauncher.touch(s.searchButton);
        MallSearchResultActivity r = opened(s, MallSearchResultActivity.class);
        AppLauncher.touch(r.tvShop);
        r.viewPager.computeScroll(); // the frame a phone draws, which ends the pager's scroll to the tab
        return (ShopResultFragment) r.fragments.get(1);
    }

    /** "hill" → 店铺 lists Hill's shop only; a word no shop's name holds shows the empty state. */
    @Test
    public void shopTabSearchesTheWord() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MainActivity main = (MainActivity) AppLauncher.start();
        ShopResultFragment hill = shopTab(main, "hill");
        await(() -> hill.adapter.getData().size() > 0);
        List<String> names = ((List<ShopBean>) hill.adapter.getData()).stream().map(ShopBean::getNameFull).collect(Collectors.toList());
        assertEquals(List.of("Hill Tea Co."), names);

        ShopResultFragment none = shopTab(main, "zzz");
        await(() -> showing(none.mEmptyLayout, "暂无更多店铺哦~") != null);
        assertEquals(0, none.adapter.getData().size());
        assertEquals("", AppLauncher.hidden(showing(none.mEmptyLayout, "暂无更多店铺哦~")));
    }

    /**
     * "hill", then from the results page's field a second word; the phone brings the open results back with it.
     * The goods the second word finds show, not the empty state of a word with none (also from the page's own field).
     */
    @Test
    public void secondWordFromTheResultsField() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MainActivity main = (MainActivity) AppLauncher.start();
        AppLauncher.touch(MallChannelTest.mall(main).tvSearch);
        SearchActivity s = opened(main, SearchActivity.class);
        s.searchEdit.setText("hill");
        AppLauncher.touch(s.searchButton);
        ActivityController<MallSearchResultActivity> page = Robolectric.buildActivity(MallSearchResultActivity.class, shadowOf(s).getNextStartedActivity()).setup().visible();
        MallSearchResultActivity r = page.get();
        ShopResultFragment shops = (ShopResultFragment) r.fragments.get(1);
        GoodsResultFragment goods = r.goodsFragment;
        await(() -> shops.adapter.getData().size() == 1);
        assertEquals(View.VISIBLE, goods.mEmptyLayout.getVisibility()); // no goods hold "hill"

        AppLauncher.touch(r.etSearch);
        SearchActivity again = opened(r, SearchActivity.class);
        again.searchEdit.setText("co");
        AppLauncher.touch(again.searchButton);
        page.newIntent(shadowOf(again).getNextStartedActivity()); // FLAG_ACTIVITY_REORDER_TO_FRONT: the open page, with the new intent
        await(() -> shops.adapter.getData().size() == 2 && r.goodsFragment.goodsAdapter.getData().size() == 1);
        assertEquals("co", r.etSearch.getText().toString());
        goodsShown(goods, "Almond cookies");
        List<String> names = ((List<ShopBean>) shops.adapter.getData()).stream().map(ShopBean::getNameFull).collect(Collectors.toList());
        assertEquals(List.of("Hill Tea Co.", "Corner Bakery"), names);

        // the page's own field: a word no goods hold, then "tea"
        r.etSearch.setText("zzz");
        r.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> goods.goodsAdapter.getData().isEmpty());
        assertEquals(View.VISIBLE, goods.mEmptyLayout.getVisibility());
        r.etSearch.setText("tea");
        r.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> goods.goodsAdapter.getData().size() == 1);
        goodsShown(goods, "Green tea 250 g");
    }

    /** The only goods found is this one, its row shown and no empty state over it. */
    private static void goodsShown(GoodsResultFragment goods, String title) {
        assertEquals(title, goods.goodsAdapter.getData().get(0).title);
        assertEquals("", AppLauncher.hidden(goods.recyclerView.getChildAt(0)));
        assertEquals("the empty state over the goods", View.GONE, goods.mEmptyLayout.getVisibility());
    }
}
