package com.pribenix.taipinghuihui;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;
import app.util.ScreenMetrics;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.pribenix.taipinghuihui.ui.home.cms.NewsArticleResultActivity;
import com.pribenix.taipinghuihui.ui.home.cms.NewsArticleSearchActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.minenew.MyCommentsActivity;
import com.pribenix.taipinghuihui.ui.newhome.MyPointsActivity;
import com.pribenix.taipinghuihui.ui.minenew.share.ShareDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.share.UseShareActivity;
import com.pribenix.taipinghuihui.view.RippleView;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareArticleBean;
import com.pribenix.taipinghuihui.widget.TranslateTabBar;
import com.google.gson.JsonObject;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.AddressManagerOneActivity;
import com.pribenix.taipinghuihui.ui.mall.DiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.widget.PhotoViewPager;
import com.pribenix.taipinghuihui.bean.mall.ordersend.OrderCountBean;
import com.pribenix.taipinghuihui.ui.minenew.MineFragment;
import com.pribenix.taipinghuihui.widget.PointView;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageDetailActivity;
import com.pribenix.taipinghuihui.view.homenew.CanNestRecyclerView;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MallAssistantActivity;
import com.pribenix.taipinghuihui.widget.RatioImageView;
import com.pribenix.taipinghuihui.apshare.FontSetAndShareActivity;
import com.pribenix.taipinghuihui.widget.HorizontialListView;
import com.pribenix.taipinghuihui.ui.minenew.coins.ShopCollectionActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.ShopCollectionAdapter;
import com.pribenix.taipinghuihui.widget.PointerTextView;
import com.pribenix.taipinghuihui.helper.chat.system.SystemReplyViewHolder;
import com.pribenix.taipinghuihui.ui.chat.ChattingActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import java.nio.charset.StandardCharsets;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsMainFragment;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailsBean;
import com.pribenix.taipinghuihui.view.mall.SlideDetailsLayout;
import com.pribenix.taipinghuihui.view.dialog.PriceIntroDialog;
import com.pribenix.taipinghuihui.ui.mall.MallSearchResultActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.widget.marquee.MarqueeView;
import com.pribenix.taipinghuihui.ui.minenew.lock.CreateGestureActivity;
import com.pribenix.taipinghuihui.ui.minenew.lock.GestureLoginActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.OpenWalletActivity;
import com.pribenix.taipinghuihui.util.GestureManager;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.widget.swipe.EasySwipeMenuLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** The app's own views inside the screens that use them: what the screen sets is laid out, drawn on and answered. */
@RunWith(RobolectricTestRunner.class)
public class ViewsInScreensTest {
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    static void login() {
        login("13800000001", "pass1234");
    }

    static void login(String user, String password) {
        NewMallLoginBean bean = HttpUtil.getInstance().getServiceApi()
                .loginWithMobile(HttpUtil.jsonRequestBody("{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")).blockingFirst();
        Util.saveLoginData(bean);
    }

    /** A finger drawn through the given points of view v (view coordinates), as the touch system delivers it. */
    static void drag(View v, float[][] points) {
        swipe(v, points);
        ShadowLooper.idleMainLooper();
    }

    /** The touches of drag, leaving the main looper alone (for views that repost a scroller each frame). */
    static void swipe(View v, float[][] points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 16L, action, points[i][0], points[i][1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Runs the main looper a frame (16 ms) at a time until done. */
    static void frames(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int k = 0; k < 20 && !shadowOf(Looper.getMainLooper()).isIdle(); k++) shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(5);
        }
    }

    /** Draws cells (0..8, row by row) on a gesture pad, finger up on the last one. */
    static void drawPattern(View pad, int... cells) {
        float third = pad.getWidth() / 3f;
        float[][] points = new float[cells.length + 1][];
        for (int i = 0; i < cells.length; i++) points[i] = new float[]{third * (cells[i] % 3) + third / 2, third * (cells[i] / 3) + third / 2};
        points[cells.length] = points[cells.length - 1];
        drag(pad, points);
    }

    @Test
    public void gesturePadSetsThePatternAndUnlocksWithIt() throws Exception {
        login(); // the gesture is kept for the logged-in user
        CreateGestureActivity create = Robolectric.buildActivity(CreateGestureActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(create.lockPatternView.getWidth() > 0);
        drawPattern(create.lockPatternView, 0, 3); // too short
        assertEquals(create.getString(R.string.create_gesture_less_error), create.messageTv.getText().toString());
        drawPattern(create.lockPatternView, 0, 6, 7, 8); // 0 to 6 passes 3 on the way
        assertEquals(create.getString(R.string.create_gesture_correct), create.messageTv.getText().toString());
        assertEquals(5, create.lockPatternView.getPattern().size());
        drawPattern(create.lockPatternView, 0, 3, 6, 7, 8); // the same gesture again
        assertTrue(create.isFinishing());
        assertTrue(GestureManager.getInstance().isGestureEnabled());
        assertEquals("03678", GestureManager.getInstance().getGestureUser().getGesturePass());

        GestureLoginActivity login = Robolectric.buildActivity(GestureLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        drawPattern(login.lockPatternView, 2, 5, 8, 7);
        assertEquals("密码错误，还能尝试4次", login.messageTv.getText().toString());
        assertEquals(1, login.errorCount);
        drawPattern(login.lockPatternView, 0, 3, 6, 7, 8);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchHistoryTagsFlowInAtMostTwoRows() throws Exception {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity s = c.get();
        for (int i = 1; i <= 12; i++) {
            s.searchEdit.setText("keyword number " + i + " with a name long enough to take room");
            s.searchButton.performClick();
            Thread.sleep(2); // each search saved at its own millisecond (the history sorts on it)
        }
        c.pause().resume(); // back from the results
        ShadowLooper.idleMainLooper();
        assertEquals(12, s.historyFlowLayout.getChildCount());
        assertTrue(((TextView) s.historyFlowLayout.getChildAt(0)).getText().toString().startsWith("keyword number 12 ")); // newest first
        TreeSet<Integer> rows = new TreeSet<>();
        int shown = 0;
        for (int i = 0; i < 12; i++) {
            View tag = s.historyFlowLayout.getChildAt(i);
            if (tag.getVisibility() != View.VISIBLE) continue;
            shown++;
            rows.add(tag.getTop());
            assertTrue(tag.getRight() <= s.historyFlowLayout.getWidth());
        }
        assertEquals(2, rows.size()); // wrapped onto two rows, the rest held back
        assertTrue(shown > 2 && shown < 12);
        View first = s.historyFlowLayout.getChildAt(0), second = s.historyFlowLayout.getChildAt(1);
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() >= first.getRight());

        shadowOf(s).clearNextStartedActivities();
        s.historyFlowLayout.getChildAt(1).performClick(); // a tag searches its keyword again
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(MallSearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("searchStr").startsWith("keyword number 11 "));
    }

    @Test
    public void discountGridFillsOnPullToRefresh() throws Exception {
        ActivityController<DiscountActivity> c = Robolectric.buildActivity(DiscountActivity.class,
                new Intent().putExtra("title", "Food").putExtra("sid", "C1"));
        ScreenMetrics.getInstance().updateScreenMetrics(c.get());
        DiscountActivity a = c.setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(a.goods.isEmpty()); // the first load waits for a refresh
        int x = a.recycler.getWidth() / 2;
        drag(a.recycler, new float[][]{{x, 20}, {x, 40}, {x, 120}, {x, 200}, {x, 280}, {x, 280}});
        await(() -> a.goods.size() == 2 && !a.recycler.isRefreshing());
        ShadowLooper.idleMainLooper();
        // the food category's first goods in the grid's first cell, half the screen wide, the next cell beside it
        View first = a.recycler.getLayoutManager().findViewByPosition(1), next = a.recycler.getLayoutManager().findViewByPosition(2);
        assertEquals(a.goods.get(0).getTitle(), ((TextView) first.findViewById(R.id.description)).getText().toString());
        assertTrue(a.goods.get(0).getTitle().equals("Green tea 250 g") || a.goods.get(0).getTitle().equals("Almond cookies"));
        assertEquals(a.recycler.getWidth() / 2, first.getWidth(), 1);
        assertEquals(first.getTop(), next.getTop());
        assertTrue(next.getLeft() >= first.getRight() - 1);
        assertFalse(a.recycler.isRefreshing());
    }

    @Test
    public void addressRowSwipesOpenItsDeleteButton() throws Exception {
        login();
        for (String road : new String[]{"Road 1", "Road 2"}) { // as the address form sends them
            JsonObject body = new JsonObject();
            body.addProperty("name", "Li Lei");
            body.addProperty("phone", "13912345678");
            body.addProperty("areaSid", "110105");
            body.addProperty("areaName", "北京市北京市朝阳区");
            body.addProperty("address", road);
            body.addProperty("addressDefault", false);
            HttpUtil.getInstance().getServiceApi().addAddress(HttpUtil.toJsonBody(body)).blockingFirst();
        }
        AddressManagerOneActivity list = Robolectric.buildActivity(AddressManagerOneActivity.class,
                new Intent().putExtra("sid", "").putExtra("is_from_sure_order", true)).setup().visible().get();
        await(() -> list.addresses.size() == 2);
        ShadowLooper.idleMainLooper();
        EasySwipeMenuLayout row = (EasySwipeMenuLayout) list.recyclerView.getChildAt(0);
        View delete = row.findViewById(R.id.tv_delete);
        assertTrue(delete.getLeft() >= row.getWidth()); // the button waits right of the row
        String kept = list.addresses.get(1).getAddress();
        int y = row.getHeight() / 2;
        drag(row, new float[][]{{300, y}, {280, y}, {200, y}, {120, y}, {120, y}});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the row springs fully open
        assertTrue(row.isMenuOpen());
        View content = row.findViewById(R.id.clickArea);
        assertEquals(row.getWidth() + content.getLeft(), delete.getLeft()); // slid left, the button shown after it
        assertTrue(content.getLeft() <= -delete.getWidth());
        delete.performClick();
        await(() -> list.addresses.size() == 1);
        assertEquals(kept, list.addresses.get(0).getAddress());
    }

    @Test
    public void walletFormGroupsDigitsAndChecksThemWithoutSpaces() throws Exception {
        login();
        OpenWalletActivity w = Robolectric.buildActivity(OpenWalletActivity.class, new Intent().putExtra("phone", "")).setup().get();
        ShadowLooper.idleMainLooper();
        w.etName.setText("Zhang Wei");
        w.etPhone.setText("1380013800"); // one digit short
        w.etCardNo.setText("11010519900101123X");
        w.etCode.setText("12");
        assertEquals("1380 0138 00", w.etPhone.getText().toString());
        assertEquals("1101 0519 9001 0112 3X", w.etCardNo.getText().toString());
        w.btnNext.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        w.etPhone.getText().append("0");
        ShadowLooper.idleMainLooper(); // the button takes taps again
        assertEquals("1380 0138 000", w.etPhone.getText().toString());
        w.btnNext.performClick(); // phone and ID number pass once the spaces are gone; the code is next
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articleSearchHistoryFlowsAsTags() throws Exception {
        login();
        // the news tab's search box opens it
        NewsArticleSearchActivity s = Robolectric.buildActivity(NewsArticleSearchActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertTrue(s.etEmoji.requestFocus()); // the user taps into the box
        shadowOf(s).setCurrentFocus(s.etEmoji); // Robolectric keeps the activity's focus apart from the views'
        for (String keyword : new String[]{"insurance", "green tea", "insurance"}) { // a keyword searched again comes first
            s.etEmoji.setText(keyword);
            s.etEmoji.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
            await(() -> s.fluid.getChildCount() > 0 && keyword.equals(tag(s, 0)));
            Intent next = shadowOf(s).getNextStartedActivity();
            assertEquals(NewsArticleResultActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(keyword, next.getStringExtra("keyword"));
        }
        assertEquals(2, s.fluid.getChildCount());
        assertEquals("green tea", tag(s, 1));
        View first = s.fluid.getChildAt(0), second = s.fluid.getChildAt(1);
        assertTrue(first.getWidth() > 0 && first.getWidth() < s.fluid.getWidth() / 2); // tags as wide as their words, side by side
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() >= first.getRight());

        s.etEmoji.setText("  ");
        s.etEmoji.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索不能为空", ShadowToast.getTextOfLatestToast());
        second.performClick(); // a tag searches its word again
        await(() -> "green tea".equals(tag(s, 0)));
        assertEquals("green tea", shadowOf(s).getNextStartedActivity().getStringExtra("keyword"));
    }

    static String tag(NewsArticleSearchActivity s, int i) {
        View v = s.fluid.getChildAt(i);
        return v == null ? null : ((TextView) v.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void pointsListSitsInItsRefreshLayoutAndReloadsOnPull() throws Exception {
        login();
        // the home tab's "exchange" link opens it
        MyPointsActivity p = Robolectric.buildActivity(MyPointsActivity.class).setup().visible().get();
        await(() -> p.taskList.size() == 2);
        RecyclerView list = p.binding.rvMyGoldCoin;
        assertTrue(list.getParent() == p.binding.refreshViewGoldCoin);
        assertEquals(p.binding.refreshViewGoldCoin.getWidth(), list.getWidth());
        assertTrue(list.getHeight() > 0);
        assertEquals(View.GONE, p.binding.refreshViewExchange.getVisibility()); // the task tab shows first
        assertEquals("每日登录", ((TextView) list.getChildAt(0).findViewById(R.id.item_task_title_tv)).getText().toString());

        HttpUtil.getInstance().createMallApi().exchangePoints("P1").blockingFirst(); // 20 points spent meanwhile
        int x = list.getWidth() / 2;
        swipe(p.binding.refreshViewGoldCoin, new float[][]{{x, 10}, {x, 40}, {x, 160}, {x, 300}, {x, 440}, {x, 440}});
        assertTrue(p.binding.refreshViewGoldCoin.isRefreshing());
        frames(() -> p.taskList.size() == 3 && !p.binding.refreshViewGoldCoin.isRefreshing() && list.getChildCount() == 3);
        assertFalse(p.binding.refreshViewGoldCoin.isRefreshing()); // the header went back up
        assertEquals("兑换5元内购券", ((TextView) list.getChildAt(0).findViewById(R.id.item_task_title_tv)).getText().toString());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.item_task_point_num_tv)).getText().toString().startsWith(" - 20"));
    }

    @Test
    public void commentCentreTabsCountAndFollowThePages() throws Exception {
        login("13900000002", "pass5678"); // the customer has one received order with one goods
        // the mine header's "my comments" opens it
        MyCommentsActivity a = Robolectric.buildActivity(MyCommentsActivity.class).setup().visible().get();
        TranslateTabBar bar = a.translateTabBar;
        await(() -> ((TextView) bar.getChildAt(0)).getText().length() > 0);
        assertEquals("待评价 (1)", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("服务评价 (1)", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals(bar.getWidth() / 2, bar.getChildAt(1).getLeft(), 1); // two equal tabs across
        assertEquals(0, bar.getCurrentIndex());
        bar.getChildAt(1).performClick();
        assertEquals(1, a.vp.getCurrentItem());
        a.vp.setCurrentItem(0);
        assertEquals(0, bar.getCurrentIndex());
        // both pages' lists have their answers before the test ends, so none lands in the next test
        for (Fragment page : a.fragments) {
            await(() -> ((BaseListFragment) page).adapter.getData().size() == 1);
        }
        AppLauncher.settle(500);
    }

    @Test
    public void sharedArticleRowsRippleAndOpenTheirReaders() throws Exception {
        login();
        // an orphan screen (nothing opens it): started as its neighbours start screens, by a plain intent
        UseShareActivity a = Robolectric.buildActivity(UseShareActivity.class).setup().visible().get();
        await(() -> a.adapter.getData().size() == 2);
        ShadowLooper.idleMainLooper();
        RippleView row = (RippleView) a.recyclerView.getChildAt(0);
        assertEquals(a.recyclerView.getWidth(), row.getWidth()); // the row is the ripple, across the list
        assertEquals("How to choose health cover", ((TextView) row.findViewById(R.id.sale_fabu_title)).getText().toString()); // newest share first
        assertEquals("Five facts about pensions", ((TextView) a.recyclerView.getChildAt(1).findViewById(R.id.sale_fabu_title)).getText().toString());
        drag(row, new float[][]{{40, 10}, {40, 10}}); // a tap
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AL501", ((ShareArticleBean) next.getSerializableExtra("share_bean")).linkId);
    }

    @Test
    public void blindBoxMarqueeShowsTheGoodsWinners() throws Exception {
        login();
        GoodsDetailNewActivity a = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                new Intent().putExtra("goods_sid", "G1002")).setup().visible().get();
        await(() -> a.hasBlindBox);
        MarqueeView<?, ?> m = a.binding.blindBoxMarqueeView;
        assertEquals(View.VISIBLE, a.binding.groupStatementLayout.getVisibility());
        assertEquals(2, m.getChildCount()); // the two winners of this goods only
        assertEquals("Li Na刚刚购买盲盒抽中了Tea set", ((TextView) m.getChildAt(0).findViewById(R.id.marqueeTitle)).getText().toString());
        assertEquals("Wang Wei刚刚购买盲盒抽中了Cookie tin", ((TextView) m.getChildAt(1).findViewById(R.id.marqueeTitle)).getText().toString());
        assertTrue(m.isFlipping()); // more than one line: the screen starts the flipping, from the first winner
        assertEquals(0, m.getDisplayedChild());
    }

    /** The older goods detail (the collage page's head-image ads open it, GoodsDetailActivity.startNewTask) on its goods tab. */
    static GoodsDetailActivity goodsDetail(String sid) throws Exception {
        login();
        GoodsDetailActivity a;
        synchronized (BackendServer.class) { // the backend answers after the first frame has put the tabs in, as on a phone
            a = Robolectric.buildActivity(GoodsDetailActivity.class,
                    new Intent().putExtra("goods_sid", sid).putExtra("is_from_start", true)).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        await(() -> a.goodsDetails != null && a.skuSelectView.goodsDetails != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    @Test
    public void goodsSummarySlidesUpToItsDetailsAndPullsToReload() throws Exception {
        GoodsDetailActivity a = goodsDetail("G1001");
        GoodsMainFragment f = a.skuSelectView;
        SlideDetailsLayout slide = f.svSwitch;
        int x = slide.getWidth() / 2, h = slide.getHeight();
        assertEquals(SlideDetailsLayout.Status.CLOSE, slide.getStatus());
        assertEquals(0, f.scrollView.getTop()); // the summary fills the tab, the details wait below it
        assertEquals(h, f.scrollView.getHeight());
        assertTrue(h > 0);
        f.scrollView.scrollTo(0, f.scrollView.getChildAt(0).getHeight()); // read to the end of the summary
        drag(f.mRefreshLayout, new float[][]{{x, h * .8f}, {x, h * .75f}, {x, h * .6f}, {x, h * .4f}, {x, h * .4f}}); // then pull up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(SlideDetailsLayout.Status.OPEN, slide.getStatus());
        assertEquals(-h, f.scrollView.getTop()); // the summary went up out of sight (a WebView keeps no frame under Robolectric)
        assertEquals(1, a.pageIndex); // the screen heard it: details shown, loaded for this goods, no pull-to-refresh
        assertTrue(a.isMainOpen);
        assertTrue(shadowOf(f.webView).getLastLoadedUrl().contains("G1001"));
        assertFalse(f.mRefreshLayout.isEnabled());

        drag(f.mRefreshLayout, new float[][]{{x, h * .2f}, {x, h * .25f}, {x, h * .3f}, {x, h * .3f}}); // too short: springs back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(SlideDetailsLayout.Status.OPEN, slide.getStatus());
        drag(f.mRefreshLayout, new float[][]{{x, h * .2f}, {x, h * .25f}, {x, h * .5f}, {x, h * .7f}, {x, h * .7f}});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(SlideDetailsLayout.Status.CLOSE, slide.getStatus());
        assertEquals(0, f.scrollView.getTop());
        assertEquals(0, a.pageIndex);
        assertTrue(f.mRefreshLayout.isEnabled());

        f.scrollView.scrollTo(0, 0); // at the top of the summary a pull down reloads the goods
        GoodsDetailsBean before = a.goodsDetails;
        swipe(f.mRefreshLayout, new float[][]{{x, 10}, {x, 40}, {x, 160}, {x, 300}, {x, 440}, {x, 440}});
        assertTrue(f.mRefreshLayout.isRefreshing());
        frames(() -> a.goodsDetails != before && !f.mRefreshLayout.isRefreshing());
        assertFalse(f.mRefreshLayout.isRefreshing());
        assertEquals("G1001", a.goodsDetails.getData().getSid());
    }

    @Test
    public void goodsTabMarqueeShowsTheBlindBoxWinnersAndThePriceNoteOpens() throws Exception {
        GoodsDetailActivity a = goodsDetail("G1002");
        GoodsMainFragment f = a.skuSelectView;
        await(() -> f.mMarqueeView.getChildCount() > 0);
        assertEquals(View.VISIBLE, f.mLLMarqueeView.getVisibility());
        assertEquals(2, f.mMarqueeView.getChildCount()); // the two winners of this goods, one line each
        TextView first = (TextView) f.mMarqueeView.getChildAt(0), second = (TextView) f.mMarqueeView.getChildAt(1);
        assertEquals("Li Na刚刚购买盲盒抽中了Tea set", first.getText().toString());
        assertEquals("Wang Wei刚刚购买盲盒抽中了Cookie tin", second.getText().toString());
        assertEquals(Typeface.BOLD, first.getTypeface().getStyle()); // as the screen styles them
        assertEquals(Gravity.CENTER, first.getGravity());
        assertEquals(f.getResources().getColor(R.color.white), second.getCurrentTextColor());
        assertEquals(0, f.mMarqueeView.getDisplayedChild()); // the first winner shows, across the top of the tab
        assertEquals(View.GONE, second.getVisibility());
        assertEquals(f.mLLMarqueeView.getWidth(), first.getWidth());
        assertTrue(first.getHeight() > 0);

        f.priceIntroLayout.performClick(); // the note under the price opens its explanation as a sheet
        ShadowLooper.idleMainLooper();
        PriceIntroDialog sheet = (PriceIntroDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof PriceIntroDialog).findFirst().get();
        assertTrue(sheet.getDialog().isShowing());
        WebView page = sheet.getDialog().findViewById(R.id.web_price_intro);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("price-explain/?sid=G1002&channel=ooo_PJ"));
        sheet.getDialog().findViewById(R.id.iv_price_intro_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void bigPhotoPagerSwipesThroughTheReturnFormExamples() throws Exception {
        // the refund form's example pictures open it (GoodsReturnActivity.openBigPhoto: five drawables, the second one tapped)
        ArrayList<Integer> ids = new ArrayList<>(Arrays.asList(R.drawable.pic_meituiyangshi_1, R.drawable.pic_meituiyangshi_2,
                R.drawable.pic_meituiyangshi_3, R.drawable.pic_meituiyangshi_4, R.drawable.pic_meituiyangshi_5));
        MallBigPhotoActivity a = Robolectric.buildActivity(MallBigPhotoActivity.class,
                new Intent().putIntegerArrayListExtra("list_int", ids).putExtra("position", 1)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        PhotoViewPager pager = a.viewPager;
        assertEquals(1, pager.getCurrentItem());
        assertEquals("02/5", a.tvIndicator.getText().toString());
        int w = pager.getWidth(), y = pager.getHeight() / 2;
        assertTrue(w > 0 && pager.getChildCount() >= 2); // the shown page and its neighbours are laid out
        drag(pager, new float[][]{{w * .8f, y}, {w * .7f, y}, {w * .5f, y}, {w * .2f, y}, {w * .2f, y}}); // a swipe to the left
        assertEquals(2, pager.getCurrentItem());
        assertEquals("03/5", a.tvIndicator.getText().toString());
        drag(pager, new float[][]{{w * .2f, y}, {w * .3f, y}, {w * .5f, y}, {w * .8f, y}, {w * .8f, y}}); // and back
        assertEquals(1, pager.getCurrentItem());
        assertEquals("02/5", a.tvIndicator.getText().toString());
    }

    @Test
    public void systemReplyShowsInAPointedBubbleInTheChat() throws Exception {
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        Robolectric.buildActivity(LoginActivity.class).create(); // sets up the IM kit and its message cards
        V2TIMManager.getInstance().login(a, ChatTest.sig(), null);
        String b = AppLauncher.signIn("13900000002", "pass5678").get("userSid").getAsString();
        for (String text : new String[]{"Your adviser answers within a day", "Orders ship on weekdays"}) {
            String reply = "{\"type\":\"SYSTEM_REPLY\",\"msg\":\"" + text + "\"}";
            V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                    reply.getBytes(StandardCharsets.UTF_8), "[系统消息]", null), b, null, 0, false, null, null);
        }
        V2TIMManager.getInstance().login(b, ChatTest.sig(), null);
        ChattingActivity chat = ChatTest.openChat(a, "Zhang Wei");
        PointerTextView bubble = ((SystemReplyViewHolder) ChatTest.row(chat, "Your adviser answers within a day")).pointerText;
        assertTrue(ChatTest.row(chat, "Orders ship on weekdays") instanceof SystemReplyViewHolder);
        assertTrue(bubble.getWidth() > 0 && bubble.getWidth() < 1080); // as wide as its words
        assertTrue(bubble.getPaddingTop() > bubble.getPaddingBottom()); // room above the text for the pointer
        assertEquals(android.graphics.Color.parseColor("#666666"), bubble.getCurrentTextColor());
    }

    @Test
    public void emptyCollectionShowsTheMaybeLikeGridInTwoColumns() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678"); // the customer keeps no favourites
        // the Mine tab's "points" item opens it
        ShopCollectionActivity a = Robolectric.buildActivity(ShopCollectionActivity.class).setup().visible().get();
        ShopCollectionAdapter list = (ShopCollectionAdapter) ((RecyclerView) a.findViewById(R.id.list)).getAdapter();
        await(() -> list.maybeLikeAdapter != null && list.maybeLikeRecycler.getAdapter() != null && list.maybeLikeAdapter.getData().size() == 6);
        ShadowLooper.idleMainLooper();
        RecyclerView grid = list.maybeLikeRecycler;
        assertEquals(7, grid.getChildCount()); // the title and all six goods on sale: the grid is as tall as its goods, the page scrolls
        View title = grid.getLayoutManager().findViewByPosition(0);
        View first = grid.getLayoutManager().findViewByPosition(1), second = grid.getLayoutManager().findViewByPosition(2),
                third = grid.getLayoutManager().findViewByPosition(3);
        assertTrue(first.getTop() >= title.getBottom()); // the title across the top, then two goods a row
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() >= first.getRight());
        assertEquals(first.getLeft(), third.getLeft());
        assertTrue(third.getTop() >= first.getBottom());
        assertTrue(ChatTest.shows(first, list.maybeLikeAdapter.getData().get(0).getTitle()));
        assertFalse(grid.canScrollVertically(1));
    }

    @Test
    public void articleShareTargetsRunInOneRowAndCopyTheLink() throws Exception {
        login();
        // the article's font button opens it (NewsDetailActivity: FontSetAndShareActivity.launch)
        String url = BackendServer.baseUrl() + "h5/article.html?id=501";
        FontSetAndShareActivity a = Robolectric.buildActivity(FontSetAndShareActivity.class, new Intent()
                .putExtra("outurl", url).putExtra("title", "Five facts about pensions").putExtra("intro", "Pensions")
                .putExtra("imageurl", "").putExtra("articleId", 501).putExtra("columns", "Insurance")).setup().visible().get();
        ShadowLooper.idleMainLooper();
        HorizontialListView row = a.shareList;
        assertEquals(7, row.getChildCount());
        String[] labels = {"朋友圈", "微信", "新浪微博", "QQ", "QQ空间", "支付宝", "复制链接"};
        for (int i = 0; i < 7; i++) {
            View item = row.getChildAt(i);
            assertEquals(labels[i], ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(i == 0 ? 0 : row.getChildAt(i - 1).getRight(), item.getLeft()); // side by side, in order
            assertEquals(0, item.getTop());
        }
        View copy = row.getChildAt(6);
        float x = (copy.getLeft() + copy.getRight()) / 2f, y = copy.getHeight() / 2f;
        assertTrue(copy.getRight() <= row.getWidth()); // all seven fit the row: a sideways drag leaves it in place
        drag(row, new float[][]{{x, y}, {x - 40, y}, {x - 100, y}, {x - 100, y}});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, row.getChildAt(0).getLeft());
        drag(row, new float[][]{{x, y}, {x, y}}); // a tap on "copy link"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // no second tap follows
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(url, ((android.content.ClipboardManager) a.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void mallMessageBannerKeepsItsRatio() throws Exception {
        login();
        // the message centre's "Mall messages" row opens it (MallAssistantActivity.start)
        MallAssistantActivity a = Robolectric.buildActivity(MallAssistantActivity.class,
                new Intent().putExtra("type", "Store").putExtra("type_name", "Mall messages")).setup().visible().get();
        await(() -> a.adapter.getData().size() == 1);
        ShadowLooper.idleMainLooper();
        View row = ((RecyclerView) a.findViewById(R.id.rv_mine_list)).getChildAt(0);
        assertEquals("Order shipped", ((TextView) row.findViewById(R.id.mes_title)).getText().toString());
        RatioImageView banner = row.findViewById(R.id.mes_img);
        assertEquals(View.VISIBLE, banner.getVisibility()); // the message has a picture
        assertEquals(row.getWidth(), banner.getWidth());
        assertTrue(banner.getWidth() > 0);
        assertEquals((int) (banner.getWidth() / 2.7f), banner.getHeight()); // a wide strip, as the screen sets it
        assertEquals(View.GONE, row.findViewById(R.id.mes_red_dot).getVisibility()); // already read
    }

    @Test
    public void olderMineTabBadgesCountTheOrdersWaiting() throws Exception {
        login("13900000002", "pass5678"); // the customer has an order waiting to be received
        // an older Mine tab that nothing creates: hosted as MainActivity hosts its tabs
        MineFragment f = ViewsInMallScreensTest.host(new MineFragment());
        PointView pay = f.getView().findViewById(R.id.mine_tab1_point), receive = f.getView().findViewById(R.id.mine_tab3_point);
        await(() -> receive.getVisibility() == View.VISIBLE);
        OrderCountBean.DataBean counts = HttpUtil.getInstance().getMuchInterface().getOrderCount().blockingFirst().getData();
        assertTrue(counts.getWaitingReceive() >= 1);
        assertEquals(String.valueOf(counts.getWaitingReceive()), receive.getText().toString());
        assertEquals(counts.getWaitingPay() > 0 ? View.VISIBLE : View.GONE, pay.getVisibility()); // no badge for none
        assertEquals(View.GONE, ((View) f.getView().findViewById(R.id.mine_tab5_point)).getVisibility()); // no refunds
    }

    @Test
    public void groupDetailListStacksItsRowsAndLeavesSidewaysDragsToThem() throws Exception {
        login();
        // a running group's row opens it (FragmentCollageIng: MyCollageDetailActivity.start)
        MyCollageDetailActivity a = Robolectric.buildActivity(MyCollageDetailActivity.class, new Intent()
                .putExtra("group_id", "GS01").putExtra("spuId", "G1001").putExtra("forward", false)).setup().visible().get();
        await(() -> a.headerView.orderDetail != null && a.adapter.getData().size() == 1);
        CanNestRecyclerView list = a.recyclerView;
        for (int i = 0; i < 400 && list.isLayoutRequested(); i++) AppLauncher.settle(50); // the bound header laid out
        View header = list.getChildAt(0);
        assertEquals(0, header.getTop()); // the group's header first, full width, taller than the screen
        assertEquals(list.getWidth(), header.getWidth());
        assertTrue(header.getHeight() > list.getHeight() && list.canScrollVertically(1));
        list.scrollBy(0, header.getHeight() - list.getHeight() / 2); // the group buy under it, into the lower half
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals(header.getBottom(), row.getTop());
        assertEquals(list.getWidth(), row.getWidth());
        int at = list.computeVerticalScrollOffset();
        assertTrue(at > 0);
        float x = list.getWidth() / 2f, y = (row.getTop() + row.getBottom()) / 2f;
        drag(list, new float[][]{{x, y}, {x - 40, y + 12}, {x - 100, y + 30}, {x - 100, y + 30}}); // mostly sideways: left to the row
        assertEquals(at, list.computeVerticalScrollOffset());
        assertEquals(GoodsDetailNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName()); // the row took it as its tap
        drag(list, new float[][]{{x, y}, {x + 5, y + 40}, {x + 10, y + 100}, {x + 10, y + 100}}); // mostly down: the list scrolls back
        assertTrue(list.computeVerticalScrollOffset() < at);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
