package com.pribenix.taipinghuihui;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.GsonUtils;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.bean.mall.mallnavigation.BottomBean;
import com.pribenix.taipinghuihui.ui.WebViewPicActivity;
import com.pribenix.taipinghuihui.ui.mall.MallFristFragment;
import com.pribenix.taipinghuihui.mall.MallCartTest;
import com.pribenix.taipinghuihui.ui.mall.goodslist.ZhuantiGoodsListActivity;
import com.pribenix.taipinghuihui.ui.mall.homepage.MallHomeFragment;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.ui.mall.shopingcart.ShoppingCartFragment;
import com.pribenix.taipinghuihui.widget.HorizontalIndicator;
import com.pribenix.taipinghuihui.widget.NestedExpandaleListView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Views inside the mall screens that hold them: the shop indicator
 * (HorizontalIndicator) of the mall home fragment (MallFristFragment) and the cart's expandable
 * list (NestedExpandaleListView) of ShoppingCartFragment. Nothing creates either fragment, so each
 * is hosted directly with what its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsInMallScreensTest {
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    static <T extends Fragment> T host(T f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    static BottomBean tab(String sid, String title, boolean shown) {
        BottomBean b = new BottomBean();
        b.setSid(sid);
        b.setTitle(title);
        b.setDisplayable(shown);
        return b;
    }

    @Test
    public void mallHomeIndicatorListsTheShopsAndSwitchesTheirGoods() throws Exception {
        Bundle args = new Bundle();
        args.putString("title", "Mall");
        args.putString("bannerSid", "N1");
        args.putParcelableArrayList("BottomBean", new ArrayList<>(List.of(tab("C1", "Food", true), tab("C2", "Home", false))));
        MallFristFragment f = new MallFristFragment();
        f.setArguments(args);
        host(f);
        HorizontalIndicator indicator = f.indicator;
        ViewGroup tabs = (ViewGroup) indicator.getChildAt(0);
        await(() -> tabs.getChildCount() == 2 && f.galleryGoods.size() == 2);
        ShadowLooper.idleMainLooper();
        // one tab a shop with goods on sale, the first chosen, its goods in the gallery
        TextView tea = (TextView) tabs.getChildAt(0), home = (TextView) tabs.getChildAt(1);
        assertEquals("Hill Tea Co.", tea.getText().toString());
        assertEquals("Home Goods Ltd.", home.getText().toString());
        assertEquals(0, indicator.getSelected());
        assertEquals(Color.parseColor("#E53935"), tea.getCurrentTextColor());
        assertTrue(tea.getPaint().isUnderlineText());
        assertTrue(tea.getWidth() > 0 && home.getLeft() == tea.getRight()); // side by side in the header
        assertEquals("Green tea 250 g", f.galleryGoods.get(0).getTitle());
        assertEquals(List.of("Food"), f.tabTitles); // the hidden bottom tab is left out

        home.performClick(); // the second shop: its one goods on sale
        await(() -> f.galleryGoods.size() == 1);
        assertEquals(1, indicator.getSelected());
        assertEquals("Cast iron pan", f.galleryGoods.get(0).getTitle());
        assertEquals("S02", f.galleryAdapter.subtitle);
        assertEquals(Color.parseColor("#E53935"), home.getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), tea.getCurrentTextColor());
    }

    @Test
    public void olderCartListsEveryShopWithItsGoods() throws Exception {
        ViewsInScreensTest.login();
        MallCartTest.addToCart("G1001", "K1001-1", 2);
        MallCartTest.addToCart("G2001", "K2001-1", 1);
        MallCartTest.addToCart("G1002", "K1002-1", 3);
        ShoppingCartFragment f = host(new ShoppingCartFragment());
        NestedExpandaleListView list = f.expandableListView;
        await(() -> f.listAdapter.getGroupCount() == 2);
        ShadowLooper.idleMainLooper();
        // both shops open with all their lines: the list is as tall as its rows, none left out
        assertEquals(5, list.getChildCount());
        assertEquals("Hill Tea Co.", ((TextView) list.getChildAt(0).findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("Green tea 250 g", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Almond cookies", ((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Home Goods Ltd.", ((TextView) list.getChildAt(3).findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("Cast iron pan", ((TextView) list.getChildAt(4).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(list.getChildAt(4).getBottom(), list.getHeight());

        f.account.performClick(); // nothing chosen yet
        assertEquals("你还没选择任何商品", ShadowToast.getTextOfLatestToast());
    }

    /** The older mall home with its own home load left out: the home data is handed to it as that load does. */
    public static class MallHomeGiven extends MallHomeFragment {
        @Override
        public void initData() {
        }
    }

    @Test
    public void olderMallHomeShowsItsMenusAndTopics() throws Exception {
        MallHomeFragment f = host(new MallHomeGiven());
        HomePageBeanRoot.DataBean data = GsonUtils.fromJson("{\"menus\":[{\"title\":\"Tea\"}],"
                + "\"topics\":[{\"title\":\"Tea week\"},{\"title\":\"Snacks\"},{\"title\":\"Kitchen\"}]}", HomePageBeanRoot.DataBean.class);
        f.setupMenus(data);
        f.setupTopics(data);
        assertEquals(3, f.topicsRecyclerView.getAdapter().getItemCount());
    }

    static List<String> titles(ZhuantiGoodsListActivity a) {
        return a.goodsAdapter.getData().stream().map(GoodsBean::getTitle).collect(Collectors.toList());
    }

    /**
     * The topic goods list that an H5 page opens through WebViewPicActivity's bridge (openRecommendList),
     * touched as a finger does: the price sort lists the goods low to high, search opens the search page, back closes.
     */
    @Test
    public void topicGoodsListSortsByPriceSearchesAndGoesBack() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        Activity main = AppLauncher.start();
        WebViewPicActivity.launch(main, BackendServer.baseUrl() + "h5/index.html", "");
        WebViewPicActivity web = Robolectric.buildActivity(WebViewPicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((WebViewPicActivity.MyJsInterfaceThis) shadowOf(web.mWebView).getJavascriptInterface("javaInterface")).openRecommendList("C1");
        ZhuantiGoodsListActivity list = Robolectric.buildActivity(ZhuantiGoodsListActivity.class, shadowOf(web).getNextStartedActivity()).setup().visible().get();
        await(() -> titles(list).equals(List.of("Green tea 250 g", "Almond cookies")));

        AppLauncher.touch(list.findViewById(R.id.btn_jiage)); // low to high
        await(() -> titles(list).equals(List.of("Almond cookies", "Green tea 250 g")));
        AppLauncher.touch(list.findViewById(R.id.btn_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        AppLauncher.touch(list.findViewById(R.id.back));
        assertTrue(list.isFinishing());
    }
}
