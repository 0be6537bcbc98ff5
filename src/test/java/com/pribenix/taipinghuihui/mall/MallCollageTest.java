/*
 * Robolectric tests that drive the group-buy screens against a local BackendServer: the running
 * and coming lists, a group buy's detail with its joinable groups, joining and inviting, the price
 * comparison popup, my running groups and the empty list. Each test builds real activities, waits
 * with await until their asynchronous loads fill adapters or views, then reads the shown text,
 * layout positions, started intents, dialogs and toasts. The backend is started once for the class
 * and nothing here resets it between tests, so groups opened or joined by one test can still be
 * listed in a later one. The static helpers lay and openDetail are also called by the other
 * group-buy test classes.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;

import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.ui.WebViewPicActivity;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.collage.BannerView;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.MemberView;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.DetailHeaderView;
import com.pribenix.taipinghuihui.ui.mine.collage.FragmentCollageIng;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.mall.SkuDialog;
import com.pribenix.taipinghuihui.widget.GoodsJDCatView2;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The group-buy list, its running and coming groups, opening a group, my group buys;
 * a group buy's detail (CollageDetailActivity) with the open groups to join and its price comparison, and my group's detail
 * (MyCollageDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MallCollageTest {

    /**
     * Runs once before any test of this class, so every test talks to the same backend and sees
     * the data earlier tests created there.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void runningAndComingGroupsAreListed() throws Exception {
        CollageListNewActivity a = Robolectric.buildActivity(CollageListNewActivity.class).setup().visible().get();
        // The running list loads asynchronously, so the test waits until the now fragment has an
        // adapter holding at least one group before reading it.
        await(() -> a.nowFragment.adapter != null && a.nowFragment.adapter.getData().size() > 0);
        StringBuilder shown = new StringBuilder();
        // Each group adds "name price people;" to one string, so the whole list is checked in one
        // assertion, for example "Green tea 250 g 52.00 3;".
        for (Object o : a.nowFragment.adapter.getData()) {
            MallGroupBean g = (MallGroupBean) o;
            shown.append(g.getSpuName()).append(' ').append(g.getGroupPrice()).append(' ').append(g.getGroupPeopleNumber()).append(';');
        }
        assertEquals("Green tea 250 g 52.00 3;", shown.toString()); // the cookies' group has ended

        // Page 1 of the pager is the coming tab; its fragment loads its own list, and the wait
        // ends only when that list holds exactly one group.
        a.viewPager.setCurrentItem(1);
        await(() -> a.advanceFragment.adapter != null && a.advanceFragment.adapter.getData().size() == 1);
        assertEquals("Cast iron pan", ((MallGroupBean) a.advanceFragment.adapter.getData().get(0)).getSpuName());
    }

    @Test
    public void tappingTheComingTabBesideItsTitleShowsTheComingGroups() throws Exception {
        CollageListNewActivity a = Robolectric.buildActivity(CollageListNewActivity.class).setup().visible().get();
        // the tab's own area, not its title, takes the tap
        a.advanceTab.performClick();
        // Index 1 is the same coming page that setCurrentItem(1) selects in the test above.
        assertEquals(1, a.viewPager.getCurrentItem());
    }

    @Test
    public void goodsWithNoPhotosOfItsOwnShowsItsHeadAds() throws Exception {
        CollageDetailActivity tea = openDetail("G1001");
        BannerView banner = tea.goodsFragment.bannerView;
        // Waits for the pop beans and for the banner to hold four images, so the later count of
        // two shows what clearing the goods' photos removed.
        await(() -> tea.popBeans != null && banner.imageUrls.size() == 4);
        // the same goods without photos: the banner holds the two head ads alone
        tea.goodsData.setSpuImagesPath(new ArrayList<>());
        // The same pop beans are passed again, so the emptied photo list is the only input that
        // changed between the two counts.
        tea.goodsFragment.setBannerData(tea.getPopBeans());
        assertEquals(2, banner.imageUrls.size());
        assertEquals(BackendServer.baseUrl() + "img/ad-head-g1002.png", banner.imageUrls.get(1));
    }

    /**
     * The group-buy list as a web page opens it (openGroupPurshaseList): the coming pan (48 hours off)
     * counts down about two days, and its 开团提醒 books the calendar event at the opening.
     */
    @Test
    public void comingGroupCountsDownToItsOpeningAndBooksIt() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        Activity main = AppLauncher.start();
        WebViewPicActivity.launch(main, BackendServer.baseUrl() + "h5/index.html", "");
        WebViewPicActivity web = Robolectric.buildActivity(WebViewPicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((WebViewPicActivity.MyJsInterfaceThis) shadowOf(web.mWebView).getJavascriptInterface("javaInterface")).openGroupPurshaseList();
        CollageListNewActivity list = Robolectric.buildActivity(CollageListNewActivity.class, shadowOf(web).getNextStartedActivity()).setup().visible().get();
        AppLauncher.touch(list.advanceTab);
        // Waits for exactly one row in the coming list, the pan's group, before reading its
        // countdown.
        await(() -> list.advanceFragment.adapter != null && list.advanceFragment.recyclerView.getChildCount() == 1);
        list.viewPager.computeScroll(); // the frame a phone draws, which ends the pager's scroll to the tab
        View row = list.advanceFragment.recyclerView.getChildAt(0);
        TextView left = row.findViewById(R.id.tv_time);
        await(() -> left.length() > 0);
        // With the opening 48 hours off and a few seconds gone, the countdown reads one day plus
        // the rest, for example 1天23:59:58后开始, which is what the pattern accepts.
        assertTrue(left.getText().toString(), left.getText().toString().matches("1天\\d\\d:\\d\\d:\\d\\d后开始"));

        // Marks both calendar permissions as granted on the shadow application so the reminder's
        // calendar reads and writes go ahead.
        shadowOf(list.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver calendar = shadowOf(list.getContentResolver());
        // Answers the Calendars query with one row: moveToFirst succeeds and every getLong returns
        // 1, so any calendar id the reminder reads is 1.
        calendar.setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; } // the phone's one calendar
            @Override public long getLong(int column) { return 1; }
            @Override public void close() { }
        });
        AppLauncher.touch(row.findViewById(R.id.tv_message));
        // Waits until the reminder has inserted something through the shadow content resolver; the
        // first insert is checked as the event.
        await(() -> !calendar.getInsertStatements().isEmpty());
        ShadowContentResolver.InsertStatement event = calendar.getInsertStatements().get(0);
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getUri());
        long opens = ((MallGroupBean) list.advanceFragment.adapter.getData().get(0)).getOpenTime();
        long booked = event.getContentValues().getAsLong(CalendarContract.Events.DTSTART);
        // The event's DTSTART must lie within 60,000 ms of the group's open time, so a booking at
        // the opening plus 30 seconds passes and one a minute off fails.
        assertTrue(booked + " for " + opens, Math.abs(booked - opens) < 60_000);
    }

    @Test
    public void openedGroupShowsInMyRunningGroups() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        CollageListNewActivity list = Robolectric.buildActivity(CollageListNewActivity.class).setup().visible().get();
        await(() -> list.nowFragment.recyclerView.getChildCount() > 0);
        // "去参团" on the running tea group opens its goods
        list.nowFragment.recyclerView.getChildAt(0).findViewById(R.id.tv_collage_help).performClick();
        // "去参团" on the list starts the goods detail screen, not the group-buy detail, which the
        // class name check confirms.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        GoodsDetailNewActivity g = Robolectric.buildActivity(GoodsDetailNewActivity.class, detail).setup().get();
        await(() -> g.goodsDetail != null);

        // the cookies' group buy has ended: the server refuses and the screen says so in a dialog
        g.checkPurchaseStatus("G1002");
        // The refusal arrives as a dialog holding dialog_info, so the wait ends only once that
        // view exists in the latest dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info) != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("拼团活动已结束", ((TextView) refused.findViewById(R.id.dialog_info)).getText().toString());

        // the tea group opens; it is the one group in "my group buys", running, 2 places left
        g.checkPurchaseStatus("G1001");
        // The goods data gets a group sid once the server has opened the group, which is the
        // signal that the next screen can list it.
        await(() -> g.goodsDetail.getData().getGroupBuyingSid() != null);
        MyCollageActivity mine = Robolectric.buildActivity(MyCollageActivity.class).setup().visible().get();
        FragmentCollageIng ing = (FragmentCollageIng) mine.fragments.get(0);
        await(() -> ing.adapter != null && ing.adapter.getData().size() > 0);
        assertEquals(1, ing.adapter.getData().size());
        MineOrderList.Data d = (MineOrderList.Data) ing.adapter.getData().get(0);
        assertEquals(g.goodsDetail.getData().getGroupBuyingSid() + " Green tea 250 g 2",
                d.getGroupSid() + " " + d.getSpuName() + " " + d.needPeopleNumber);
    }

    @Test
    public void joiningAnOpenGroupFromItsDetail() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        CollageDetailActivity a = openDetail("G1001");
        MemberView members = a.goodsFragment.memberView;
        // Waits for the goods, its SKUs and the first member rows, since the price labels, buttons
        // and member list all depend on these loads.
        await(() -> a.goodsData != null && a.presenter.skuLoaded && members.mRecyclerView.getChildCount() > 0);
        assertEquals("¥52.00 3人团，去开团", a.mBuyGroupPrice.getText() + " " + a.mNeedGroupNum.getText());
        // the screen shows the goods, its group block with the time left on one line, the groups to join with 去参团, the
        // comments and the two buy buttons
        View goods = a.goodsFragment.getView(), hour = goods.findViewById(R.id.tv_group_hour), second = goods.findViewById(R.id.tv_group_second);
        // The assertion expects AppLauncher.hidden to return an empty string for every view listed
        // here, the ones the screen must show.
        assertEquals("", AppLauncher.hidden(a.goodsFragment.infoView.collageTitle, hour, second, members.mRecyclerView.getChildAt(0).findViewById(R.id.btn),
                a.goodsFragment.commentView.commentCountTv, a.mBuySelfPrice, a.mBuyGroupPrice));
        // Equal tops for the hour and second labels mean the time left sits on one line.
        assertEquals(hour.getTop(), second.getTop());
        // Li Na's group needs two more; Chen Jie's group is full and not offered
        StringBuilder offered = new StringBuilder();
        // Collects every offered group's sid followed by a space, so "GS01 " cannot match a longer
        // sid by prefix.
        for (CollageMemberEntity.Member m : members.memberAdapter.members) offered.append(m.getSid()).append(' ');
        assertEquals(true, offered.toString().contains("GS01 ") && !offered.toString().contains("GS02"));
        // The row is taken at the group's index in the adapter's list; this relies on the list's
        // children starting at adapter position 0.
        View row = members.mRecyclerView.getChildAt(members.memberAdapter.members.indexOf(groupOf(members, "GS01")));
        assertEquals("Li Na 还差2人拼成", text(row, R.id.tv_name) + " " + text(row, R.id.goup_number));

        row.findViewById(R.id.btn).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        assertEquals("仅剩2个名额, 立即参团", text(join.getWindow().getDecorView(), R.id.dialog_need_num) + " " + text(join.getWindow().getDecorView(), R.id.dialog_confirm));
        join.findViewById(R.id.dialog_confirm).performClick();
        // Confirming the join dialog records the chosen group, GS01, and buy type 3 on the
        // presenter before the SKU dialog opens.
        assertEquals("GS01 3", a.presenter.groupBuyingSid + " " + a.presenter.buyType);
        // the SKU dialog at the group price: confirming with no pack chosen is refused, with one it goes on to the order
        SkuDialog sku = (SkuDialog) ShadowDialog.getLatestDialog();
        assertEquals(true, sku.isShowing());
        sku.addCartLayout.performClick();
        // With no pack chosen the confirm button only shows a toast and starts nothing.
        assertEquals("请选择规格属性", ShadowToast.getTextOfLatestToast());
        // The spec list has no children until it is measured and laid out, so lay runs before
        // child 1, the Bag pack, is read.
        lay(sku.specRecycler);
        ViewGroup packs = sku.specRecycler.getChildAt(0).findViewById(R.id.fl_gml);
        assertEquals("Bag", ((TextView) packs.getChildAt(1)).getText().toString());
        packs.getChildAt(1).performClick();
        await(() -> sku.skuDetail != null);
        sku.addCartLayout.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(SureOrderActivityNew.class.getName(), order.getComponent().getClassName());
        // The order screen's intent carries the order as JSON; the Bag pack's SKU is K1001-2.
        assertEquals(true, order.getStringExtra("order_json").contains("\"skuSid\":\"K1001-2\""));

        // joining Chen Jie's group, which is full, is refused by the pre-order with the server's message
        a.shareMemberGroup("GS02", false, 0, null);
        // Takes the last SkuDialog among the shown dialogs, since the first one is still in the
        // list; the next line checks they differ.
        SkuDialog full = (SkuDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SkuDialog).reduce((x, y) -> y).get();
        assertEquals(true, full != sku && full.isShowing());
        await(() -> full.skuDetail != null);
        full.addCartLayout.performClick();
        // The full group is refused by the pre-order, which shows the server's message in a dialog
        // rather than opening an order.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info) != null);
        assertEquals("该团已满员", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_info));

        // the join is priced at the group price (52.00 + 10.00 freight, shown ¥62); placed and paid, I am in Li Na's group
        MallTestSupport.addAddress("Li Lei", "13912345678", "Road 1");
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, order).setup().get();
        // The total shown is the group price 52.00 plus 10.00 freight, ¥62.
        await(() -> sure.address != null && "¥62".equals(sure.shifuJine.getText().toString()));
        assertEquals("¥62", sure.shifuJine.getText().toString());
        sure.submit.performClick();
        await(() -> shadowOf(sure).peekNextStartedActivity() != null);
        // The pay screen's intent carries the order id inside its "bundle" extra; the wallet pays
        // it directly through the backend.
        MallTestSupport.payByWallet(shadowOf(sure).getNextStartedActivity().getBundleExtra("bundle").getString("orderId"), "13800000001");
        // The detail is opened again so the member list is reloaded after the payment.
        CollageDetailActivity again = openDetail("G1001");
        MemberView now = again.goodsFragment.memberView;
        await(() -> now.mRecyclerView.getChildCount() > 0);
        View joined = now.mRecyclerView.getChildAt(now.memberAdapter.members.indexOf(groupOf(now, "GS01")));
        // Li Na's three-person group now holds Li Na and me, so 3 - 2 = 1 place is left.
        assertEquals("Li Na 还差1人拼成", text(joined, R.id.tv_name) + " " + text(joined, R.id.goup_number));
        joined.findViewById(R.id.btn).performClick();
        assertEquals("邀人参团", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_confirm));
        // The wallet started at 120.50 and the join cost 62.00, leaving 58.50.
        assertEquals("58.50", HttpUtil.getInstance().getMainApi().getBalance().blockingFirst().getData().getBalance());
    }

    @Test
    public void invitingOpensMyGroupWithItsDetail() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        // the cookies' group buy has ended: no group to buy into, and inviting is refused with the server's message
        CollageDetailActivity ended = openDetail("G1002");
        await(() -> ended.goodsData != null);
        // An ended group buy leaves the buy-group button unclickable.
        assertEquals(false, ended.mBuyGroupLayout.isClickable());
        ended.goodsFragment.infoView.shareGroupBtn.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info) != null);
        assertEquals("拼团活动已结束", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_info));

        // inviting to the tea opens a group of mine and shares it
        CollageDetailActivity tea = openDetail("G1001");
        await(() -> tea.goodsData != null);
        tea.goodsFragment.infoView.shareGroupBtn.performClick();
        // Inviting first opens a group on the server; the goods data gets its sid before the share
        // screen is started.
        await(() -> tea.goodsData.getGroupBuyingSid() != null);
        Intent share = shadowOf(tea).getNextStartedActivity();
        assertEquals(GoodShareActivity.class.getName(), share.getComponent().getClassName());
        // My new three-person group has two open places, which the share title counts.
        assertEquals("【仅剩2个名额】我52.00元拼到了Green tea 250 g", ((ShareContentBean) share.getSerializableExtra("goods_post")).shareTitle);

        // my running group: its detail shows the goods, the size, who is in it and the places left
        MyCollageActivity mine = Robolectric.buildActivity(MyCollageActivity.class).setup().visible().get();
        FragmentCollageIng ing = (FragmentCollageIng) mine.fragments.get(0);
        await(() -> ing.adapter != null && ing.adapter.getData().size() > 0);
        lay(ing.mRecyclerView);
        // The running list can also hold groups that earlier tests joined, so the loop finds my
        // group by sid; its row is at the same index because the list was just laid out from
        // position 0.
        int mineAt = 0;
        while (!tea.goodsData.getGroupBuyingSid().equals(((MineOrderList.Data) ing.adapter.getData().get(mineAt)).getGroupSid())) mineAt++;
        ing.mRecyclerView.getChildAt(mineAt).performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        MyCollageDetailActivity detail = Robolectric.buildActivity(MyCollageDetailActivity.class, open).setup().visible().get();
        await(() -> detail.headerView.orderDetail != null);
        DetailHeaderView h = detail.headerView;
        assertEquals(tea.goodsData.getGroupBuyingSid(), h.orderDetail.getGroupSid());
        assertEquals("Green tea 250 g 52.00 3人团 2人 邀请好友参团", h.title.getText() + " " + h.price.getText() + " "
                + h.tvTeamNumber.getText() + " " + h.tvTeam.getText() + " " + h.operateBtn.getText());
        // me (the leader) and two empty places
        assertEquals("Zhang Wei false true true", h.memberAdapter.getData().get(0).getUserName() + " " + h.memberAdapter.getData().get(0).isNeed()
                + " " + h.memberAdapter.getData().get(1).isNeed() + " " + h.memberAdapter.getData().get(2).isNeed());
    }

    @Test
    public void teaComparesOtherShopsPrices() throws Exception {
        // the tea's group-buy detail (group price 52.00): the comparison row shows its title; a tap lists the other shops with their prices
        CollageDetailActivity tea = openDetail("G1001");
        GoodsJDCatView2 row = tea.goodsFragment.mGoodsJDCatView;
        TextView title = row.findViewById(R.id.tv_content);
        await(() -> row.getVisibility() == View.VISIBLE && title.length() > 0);
        // Leaf Market is the cheaper of the two shops at 58.00, and 58.00 - 52.00 = 6.00 is the
        // saving shown.
        assertEquals("比Leaf Market便宜6.00元", title.getText().toString());
        assertEquals("", AppLauncher.hidden(title, row.findViewById(R.id.tv_query)));

        row.findViewById(R.id.layout_title).performClick();
        // Tapping the comparison title shows a PopupWindow, read back as the shadow application's
        // latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView shops = pop.findViewById(R.id.recycle);
        // The popup's content is laid out here so its RecyclerView creates rows to read.
        lay(pop);
        StringBuilder listed = new StringBuilder();
        for (int i = 0; i < shops.getChildCount(); i++) {
            listed.append(text(shops.getChildAt(i), R.id.tv_shop)).append(' ').append(text(shops.getChildAt(i), R.id.tv_jd_cat_price)).append(';');
        }
        assertEquals("Leaf Market ￥58.00;Hill Tea House ￥64.50;", listed.toString());
        // The popup repeats the title line and shows the goods name, the group price 52.00 and the
        // normal price 68.00.
        assertEquals("比Leaf Market便宜6.00元 Green tea 250 g 52.00 68.00", text(pop, R.id.tv_price_title) + " " + text(pop, R.id.tv_title)
                + " " + text(pop, R.id.tv_selle_price) + " " + text(pop, R.id.tv_normal_price));
    }

    /**
     * Returns the first member entry whose sid matches, or null when no group has that sid.
     */
    private static CollageMemberEntity.Member groupOf(MemberView members, String sid) {
        for (CollageMemberEntity.Member m : members.memberAdapter.members) if (sid.equals(m.getSid())) return m;
        return null;
    }

    /**
     * The view with the id must be a TextView, or the cast throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Measures and lays out a view at the screen's size, 1080 x 1920. */
    static void lay(View v) {
        // Both specs are EXACTLY, so the view takes the full 1080 x 1920 whatever its layout
        // params ask, and it is laid out from the origin.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Opens a group buy's detail the way its openers do (CollageDetailActivity.start with the goods sid). */
    static CollageDetailActivity openDetail(String spuSid) {
        // The list activity is only the caller for start; it is set up but not made visible.
        CollageListNewActivity list = Robolectric.buildActivity(CollageListNewActivity.class).setup().get();
        CollageDetailActivity.start(list, spuSid);
        // The detail is built from the intent start recorded on the list, with the goods sid in
        // its extras.
        return Robolectric.buildActivity(CollageDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
    }

    /** With no group buy running, the list's first load ends on its no-data state. */
    @Test
    public void noRunningGroupsShowsTheNoDataState() throws Exception {
        // Reads the backend's private static seed object by reflection so the test can change what
        // the server answers.
        Field seed = BackendServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonObject data = (JsonObject) seed.get(null);
        JsonElement groups = data.get("groupBuys");
        // Replacing groupBuys with an empty array leaves no group buy for the list's first load.
        data.add("groupBuys", new JsonArray());
        try {
            CollageListNewActivity a = Robolectric.buildActivity(CollageListNewActivity.class).setup().visible().get();
            // The list's empty layout reaches STATUS_NO_DATA once the empty answer arrives; the
            // wait ends there.
            await(() -> a.nowFragment.mEmptyLayout != null && a.nowFragment.mEmptyLayout.getEmptyStatus() == EmptyLayout.STATUS_NO_DATA);
            assertEquals(View.VISIBLE, a.nowFragment.mEmptyLayout.getVisibility());
        } finally {
            // Restored in finally so later tests get the original group buys back even when an
            // assertion above fails.
            data.add("groupBuys", groups);
        }
    }
}
