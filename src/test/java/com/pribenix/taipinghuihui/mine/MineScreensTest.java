package com.pribenix.taipinghuihui.mine;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ViewsInOtherScreensTest;
import com.pribenix.taipinghuihui.mall.MallReviewTest;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.index.MineFansActivity;
import com.pribenix.taipinghuihui.ui.index.adapter.DiscountGoodsAdapter;
import com.pribenix.taipinghuihui.ui.mine.GoldCoinDetailActivity;
import com.pribenix.taipinghuihui.ui.mine.MyArticleCollectActivity;
import com.pribenix.taipinghuihui.ui.mine.MyServantActivity;
import com.pribenix.taipinghuihui.ui.mine.card.FucengManagerActivity;
import com.pribenix.taipinghuihui.ui.mine.ServantSettlementFragment;
import com.pribenix.taipinghuihui.ui.minenew.NameCardInfoActivity;
import com.pribenix.taipinghuihui.ui.minenew.PersonalCommentActivity;
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.VisitorListAcitiviy;
import com.pribenix.taipinghuihui.ui.minenew.coins.ShopCollectionActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.HuiCoinDetailActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import j.m0.b.callback.ShareStateListener;
import server.BackendServer;

/**
 * The business card, my fans, points, my servants and collected articles of the employee;
 * sharing the card.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Before
    public void signIn() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Business card: the filled card is shown; an empty phone is refused; a new WeChat id is saved and the personal page opens. */
    @Test
    public void businessCardSaved() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NameCardInfoActivity.class).putExtra("isFirst", false);
        NameCardInfoActivity a = Robolectric.buildActivity(NameCardInfoActivity.class, start).setup().get();
        await(() -> a.cardData != null);
        assertEquals("wei_agent", a.tvWeChat.getText().toString());
        assertEquals("13800000001", a.etPhone.getText().toString());
        assertEquals("", AppLauncher.hidden(a.tvName, a.etPhone, a.tvWeChat, a.tvAgentNumber, a.tvSave));

        a.etPhone.setText("");
        a.tvSave.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写电话号码", ShadowToast.getTextOfLatestToast());

        a.etPhone.setText("13800000011");
        a.tvWeChat.setText("wei_tea");
        a.tvSave.performClick();
        await(a::isFinishing);
        assertEquals(PersonalSiteNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("wei_tea", HttpUtil.getInstance().getServiceApi().getMobileCard().blockingFirst().getData().getWxNumber());
    }

    /** A mistyped phone (10 digits) is refused by the server; the card page says the save failed and stays open. */
    @Test
    public void businessCardRefusedSaveIsSaid() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NameCardInfoActivity.class).putExtra("isFirst", false);
        NameCardInfoActivity a = Robolectric.buildActivity(NameCardInfoActivity.class, start).setup().get();
        await(() -> a.cardData != null);
        a.etPhone.setText("1380000001");
        a.tvSave.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /**
     * Personal page: the owner's name, the card's honours and last month's first place; the visitors row opens
     * the card's visitors, the comments row (a worded row of its own) the comment list with each comment's author and text.
     */
    @Test
    public void personalPageVisitorsAndComments() throws Exception {
        PersonalSiteNewActivity a = Robolectric.buildActivity(PersonalSiteNewActivity.class).setup().visible().get();
        await(() -> a.cardData != null && a.rongYuAdapter != null && a.llRecordCups.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper();
        assertEquals("Zhang Wei", a.tvName.getText().toString());
        assertTrue(a.tvName.getWidth() > 0);
        assertTrue(a.llCommentsMore.getWidth() > 0 && a.llCommentsMore.getHeight() > 0);
        assertEquals(a.getString(R.string.mine_personal_comments), ((TextView) a.llCommentsMore.getChildAt(0)).getText().toString());
        String lastMonth = java.time.LocalDate.now().withDayOfMonth(1).minusMonths(1).toString().substring(0, 7);
        assertEquals(lastMonth + "  达人榜NO.1", a.tvCupsNumSingle.getText().toString()); // the month's ranking had the user first
        assertEquals("Top agent of the Shanghai branch 2023", a.rongYuAdapter.getData().get(0));
        assertEquals("2人已看", a.tvCardLookNumber.getText().toString());
        a.visitorListBtn.performClick();
        VisitorListAcitiviy visitors = Robolectric.buildActivity(VisitorListAcitiviy.class, shadowOf(a).getNextStartedActivity()).setup().get();
        await(() -> visitors.adapter.getData().size() == 2);
        assertEquals("13900000002", visitors.adapter.getData().get(0).getMobile());

        a.llCommentsMore.performClick();
        PersonalCommentActivity comments = Robolectric.buildActivity(PersonalCommentActivity.class, shadowOf(a).getNextStartedActivity()).setup().visible().get();
        await(() -> comments.commentAdapter.getData().size() == 3);
        ShadowLooper.idleMainLooper();
        View row = comments.ryComments.getLayoutManager().findViewByPosition(0);
        assertEquals("Sun Mei", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(comments.commentAdapter.getData().get(0).getContent(), ((TextView) row.findViewById(R.id.content)).getText().toString());
    }

    /**
     * The comment list, once it has asked for the page after its last one, is left for a comment's detail and
     * shown again: it lists the first page again, with its count.
     */
    @Test
    public void commentListShownAgainAfterItsLastPage() throws Exception {
        ActivityController<PersonalCommentActivity> screen = Robolectric.buildActivity(PersonalCommentActivity.class).setup().visible();
        PersonalCommentActivity comments = screen.get();
        await(() -> comments.commentAdapter.getData().size() == 3);
        comments.onLoadMoreRequested(); // the list's end asks for page 2
        await(() -> !comments.hasMore);
        assertFalse(comments.hasMore);
        screen.pause().stop().restart().start().resume(); // back from a comment's detail
        await(() -> comments.multipleStatusView.getViewStatus() == MultipleStatusView.CONTENT_VIEW);
        assertEquals(3, comments.commentAdapter.getData().size());
        assertEquals(View.VISIBLE, comments.tvNumber.getVisibility());
        assertEquals("(3条)", comments.tvNumber.getText().toString());
    }

    /**
     * Sharing the card: the share bar first has the card's picture made (image/userCard), then hands
     * the mini program card to the share stand-in, whose platform can't be reached: the share fails there.
     */
    @Test
    public void cardShareReachesShare() throws Exception {
        PersonalSiteNewActivity a = Robolectric.buildActivity(PersonalSiteNewActivity.class).setup().visible().get();
        await(() -> a.cardData != null);
        List<String> seen = new ArrayList<>();
        ShareStateListener screen = a.shareListener;
        a.shareListener = new ShareStateListener() { // what the share tells the screen, passed on to it
            public void shareStart() { seen.add("start"); screen.shareStart(); }
            public void shareDismissDialog() { seen.add("picture"); screen.shareDismissDialog(); }
            public void shareFailed() { seen.add("failed"); screen.shareFailed(); }
            public void shareSucceed() { seen.add("succeed"); screen.shareSucceed(); }
            public void shareCancel() { seen.add("cancel"); screen.shareCancel(); }
        };
        a.lyShareMin.performClick();
        await(() -> seen.contains("failed"));
        assertEquals(List.of("start", "picture", "failed"), seen); // the picture came back, then the share platform answered
        assertEquals("Pribenix", a.shareBuilder.shareContentBean.getCompany()); // the company line sent for the picture
    }

    /** My fans: both fans listed, ordered fans and the points from their orders; the tip opens the points detail. */
    @Test
    public void fansWithTheirOrders() throws Exception {
        MineFansActivity a = open(MineFansActivity.class);
        await(() -> a.getFansAdapter() != null && a.getFansAdapter().getData().size() == 2 && text(a, R.id.tv_fans_point).length() > 0);
        assertEquals("Nana", a.getFansAdapter().getData().get(0).getUserName());
        assertEquals("1", a.getFansAdapter().getData().get(0).getOrderTotal());
        assertEquals("2个", text(a, R.id.tv_fans_order));
        assertEquals("6.20惠点", text(a, R.id.tv_fans_point));
        assertEquals(View.GONE, a.findViewById(R.id.ly_query_fans).getVisibility());
        // the time-limited rebate goods below bind their rows, each with the price the employee pays
        DiscountGoodsAdapter discount = a.getDiscountAdapter();
        await(() -> !discount.getData().isEmpty());
        RecyclerView list = a.findViewById(R.id.recycler2);
        BaseViewHolder row = discount.createViewHolder(list, discount.getItemViewType(0));
        discount.bindViewHolder(row, 0);
        assertEquals("员工价", ((TextView) row.itemView.findViewById(R.id.tvPriceLabel)).getText().toString());

        a.findViewById(R.id.tv_tips).performClick();
        assertEquals(GoldCoinDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** My fans: a rebate goods row whose employee price is missing binds, its price cleared rather than the last row's. */
    @Test
    public void discountRowWithoutEmployeePrice() throws Exception {
        MineFansActivity a = open(MineFansActivity.class);
        await(() -> a.getDiscountAdapter() != null && !a.getDiscountAdapter().getData().isEmpty());
        DiscountGoodsAdapter discount = a.getDiscountAdapter();
        RecyclerView list = a.findViewById(R.id.recycler2);
        BaseViewHolder row = discount.createViewHolder(list, discount.getItemViewType(0));
        discount.bindViewHolder(row, 0);
        assertTrue(((TextView) row.itemView.findViewById(R.id.tvActivePrice)).getText().length() > 0);

        discount.getData().get(0).employeePrice = null;
        discount.bindViewHolder(row, 0);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tvActivePrice)).getText().toString());
    }

    /** Points: the total is income minus spending, newest record first; the coin detail shows the balance of its records. */
    @Test
    public void pointsAndCoins() throws Exception {
        HuiCoinDetailActivity points = open(HuiCoinDetailActivity.class);
        await(() -> points.adapter.getData().size() == 3);
        assertEquals("35", points.totalScoreView.getText().toString());
        assertEquals("Exchanged for a coupon", points.presenter.coinListRoot.getData().getScoreRecords().get(0).desc);

        GoldCoinDetailActivity coins = open(GoldCoinDetailActivity.class);
        await(() -> coins.adapter.getData().size() == 2 && text(coins, R.id.tv_mine_head).length() > 0);
        assertEquals(coins.getString(R.string.mine_coin_balance, "20"), text(coins, R.id.tv_mine_head));
    }

    /** Points: a next page refused as not logged in (no data) leaves the list and its page as they were and crashes nothing. */
    @Test
    public void pointsNextPageRefusedKeepsTheList() throws Exception {
        HuiCoinDetailActivity points = open(HuiCoinDetailActivity.class);
        await(() -> points.adapter.getData().size() == 3);
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // what would end the app
        try {
            TaipingApplication.getInstance().setToken("ended"); // the session ends while the list is shown
            points.presenter.start(); // as the list's load-more asks for page 2
            AppLauncher.settle(1500);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", crashes.toString());
        assertEquals(3, points.adapter.getData().size());
        assertEquals(2, points.presenter.page);
    }

    /** The card's share words (浮层管理) saved are kept, and the screen says so with the success mark. */
    @Test
    public void shareWordsSavedShowSuccess() throws Exception {
        FucengManagerActivity a = open(FucengManagerActivity.class);
        await(() -> a.data != null);
        a.editText.setText("Ask me about tea");
        a.btSubmit.performClick();
        await(a::isFinishing);
        assertEquals(R.drawable.ic_toast_success, MallReviewTest.toastIcon());
        assertEquals("Ask me about tea", HttpUtil.getInstance().getServiceApi().getMobileCard().blockingFirst().getData().shareInfo);
    }

    /** My servants: income, balance and pending commission; the pending tab lists the pending order only. */
    @Test
    public void servantsEarnings() throws Exception {
        MyServantActivity a = open(MyServantActivity.class);
        ServantSettlementFragment pending = (ServantSettlementFragment) a.fragments.get(0);
        await(() -> a.tvRebateOut.getText().length() > 0 && pending.adapter != null && pending.adapter.getData().size() > 0);
        assertEquals("30", a.tvRebate.getText().toString());
        assertEquals("20", a.tvRebateIn.getText().toString());
        assertEquals("3.40", a.tvRebateOut.getText().toString());
        assertEquals(1, pending.adapter.getData().size());
        assertEquals("Nana", pending.adapter.getData().get(0).getUserName());
        // the figures and, under the tab strip, the pending entry show
        await(() -> pending.mRecyclerView.getChildCount() > 0);
        assertEquals("", AppLauncher.hidden(a.tvRebate, a.tvRebateIn, a.tvRebateOut, pending.mRecyclerView.getChildAt(0).findViewById(R.id.item_mine_servant_tv2)));
    }

    /** A pull-to-refresh of the invalid tab, which has no orders, closes its refresh header. */
    @Test
    public void servantsInvalidRefreshEnds() throws Exception {
        MyServantActivity a = open(MyServantActivity.class);
        com.pribenix.taipinghuihui.ui.mine.ServantInvalidFragment invalid = (com.pribenix.taipinghuihui.ui.mine.ServantInvalidFragment) a.fragments.get(2);
        a.mViewPager.setCurrentItem(2);
        await(() -> invalid.adapter != null && invalid.dataLoaded);
        invalid.mClassicFrameLayout.autoRefresh(true);
        assertTrue(invalid.mClassicFrameLayout.isRefreshing());
        for (int i = 0; i < 60 && invalid.mClassicFrameLayout.isRefreshing(); i++) AppLauncher.settle(50);
        assertFalse(invalid.mClassicFrameLayout.isRefreshing());
    }

    /** Collected articles: two collected articles listed; checking one in edit mode and deleting leaves the other. */
    @Test
    public void collectedArticlesDeleted() throws Exception {
        HttpUtil.getInstance().getSecondApi().addCollection(501).blockingFirst();
        HttpUtil.getInstance().getSecondApi().addCollection(502).blockingFirst();
        MyArticleCollectActivity a = open(MyArticleCollectActivity.class);
        await(() -> a.collectAdapter.getData().size() == 2);
        assertEquals("How to choose health cover", a.collectAdapter.getData().get(0).getNewsBean().title);

        a.tvRight.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce lets the next click through after a frame
        assertFalse(a.tvDelete.isEnabled());
        RecyclerView list = a.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_news_container).performClick();
        ShadowLooper.idleMainLooper(); // the row redraws its check mark before the next tap
        assertTrue(a.tvDelete.isEnabled());
        a.tvDelete.performClick();
        await(() -> HttpUtil.getInstance().getSecondApi().listCollections(1, 10).blockingFirst().data.size() == 1);
        assertEquals(1, a.collectAdapter.getData().size());
        assertEquals("502", String.valueOf(HttpUtil.getInstance().getSecondApi().listCollections(1, 10).blockingFirst().data.get(0).contentId));
    }

    /** 我的收藏 from the mine tab: a goods row shows its picture, title beside it and price, no tick; a touch opens the goods. */
    @Test
    public void collectionRowsShowTheirGoodsAndOpenThem() throws Exception {
        MainActivity main = (MainActivity) AppLauncher.start();
        UserFragment f = ViewsInOtherScreensTest.mineTab(main);
        for (int i = 0; i < 20 && showing(f.rv, "我的收藏") == null; i++) {
            f.rv.scrollBy(0, 200); // the finger scrolls the grid to the entry
            ShadowLooper.idleMainLooper();
        }
        AppLauncher.touch(showing(f.rv, "我的收藏"));
        ShopCollectionActivity a = opened(main, ShopCollectionActivity.class);
        RecyclerView list = a.findViewById(R.id.list);
        await(() -> showing(list, "Green tea 250 g") != null);
        View row = showing(list, "Green tea 250 g");
        while (row.getParent() != list) row = (View) row.getParent();
        View picture = row.findViewById(R.id.iv_top_pic), title = row.findViewById(R.id.tv_product_name);
        assertEquals("", AppLauncher.hidden(picture, title, row.findViewById(R.id.tv_price)));
        int[] at = new int[2], titleAt = new int[2];
        picture.getLocationInWindow(at);
        title.getLocationInWindow(titleAt);
        assertTrue(titleAt[0] >= at[0] + picture.getWidth() && titleAt[1] < at[1] + picture.getHeight()); // the picture left, the title beside it
        assertFalse(row.findViewById(R.id.iv_checked).isShown());
        AppLauncher.touch(row);
        GoodsDetailNewActivity d = opened(a, GoodsDetailNewActivity.class);
        await(() -> d.goodsDetail != null);
        assertEquals("Green tea 250 g", d.goodsDetail.getData().getTitle());
    }

    /** A comment made public in the list is still shown public when its row is bound again (scrolled away and back). */
    @Test
    public void commentMadePublicStaysShownOnRebind() throws Exception {
        PersonalCommentActivity comments = Robolectric.buildActivity(PersonalCommentActivity.class).setup().visible().get();
        await(() -> comments.commentAdapter.getData().size() == 3);
        ShadowLooper.idleMainLooper();
        comments.ryComments.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_isShowPublic).performClick(); // 公开
        AppLauncher.settle(500);
        comments.commentAdapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertTrue(((CheckBox) comments.ryComments.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_isShowPublic)).isChecked());
    }
}
