package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.ConfirmGroupCountDialog;
import com.pribenix.taipinghuihui.ui.mall.collage.ConfirmOpenGroupDialog;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.CollageMemberActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.FragmentCollageIng;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.PayCollageSucActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.SuclHeaderView;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.JoinUser;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.view.mall.SkuDialog;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * A group opened from the goods detail's "start group buy" and listed in my group buys;
 * the group-buy screens after a join: the success page a paid join opens (PayCollageSucActivity),
 * the dialogs of a customer-acquisition ("GetCustomer") group buy (ConfirmGroupCountDialog, ConfirmOpenGroupDialog)
 * and the member list of a group over 8 people (CollageMemberActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MallCollageMoreTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void paidJoinOpensTheGroupSuccessPage() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        MallTestSupport.addAddress("Li Lei", "13912345678", "Road 1");
        // joining Li Na's tea group with the Bag pack
        CollageDetailActivity a = MallCollageTest.openDetail("G1001");
        await(() -> a.goodsData != null && a.presenter.skuLoaded);
        a.shareMemberGroup("GS01", false, 0, null);
        SkuDialog sku = (SkuDialog) ShadowDialog.getLatestDialog();
        pick(sku, 1);
        sku.addCartLayout.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        SureOrderActivityNew sure = submitGroupOrder(a, "¥62");

        // paid from the wallet with the SMS code: the group's success page opens instead of the plain result
        PayCollageSucActivity suc = payFromWallet(sure);
        await(() -> suc.suclHeaderView.orderDetail != null);
        SuclHeaderView h = suc.suclHeaderView;
        // Li Na leads, I joined, one place is left
        assertEquals("参团成功 Green tea 250 g 52.00 3人团 1人", suc.tvTitle.getText() + " " + h.title.getText() + " " + h.price.getText()
                + " " + h.tvTeamNumber.getText() + " " + h.tvTeam.getText());
        assertEquals("Li Na Zhang Wei true", h.memberAdapter.getData().get(0).getUserName() + " "
                + h.memberAdapter.getData().get(1).getUserName() + " " + h.memberAdapter.getData().get(2).isNeed());
        // laid out: Li Na's avatar carries the leader mark, every avatar and the open place are shown at a size,
        // the countdown reads hours:minutes:seconds
        MallCollageTest.lay(h.rootView);
        StringBuilder strip = new StringBuilder();
        for (int i = 0; i < h.mRecyclerView.getChildCount(); i++) {
            View avatar = h.mRecyclerView.getChildAt(i).findViewById(R.id.avatar), leader = h.mRecyclerView.getChildAt(i).findViewById(R.id.leader);
            strip.append(avatar.getVisibility() == View.VISIBLE && avatar.getWidth() > 0 && avatar.getHeight() > 0)
                    .append(leader.getVisibility() == View.VISIBLE && leader.getHeight() > 0 && leader instanceof TextView ? ((TextView) leader).getText() : "").append(' ');
        }
        assertEquals("true团长 true true ", strip.toString());
        StringBuilder time = new StringBuilder();
        for (int i = 0; i < h.layoutTime.getChildCount(); i++) time.append(((TextView) h.layoutTime.getChildAt(i)).getText());
        assertTrue(time.toString(), time.toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // below it the other running groups: a goods card with a 100dp image, the title above the group price
        await(() -> suc.collageAdapter.getData().size() > 0);
        MallCollageTest.lay(suc.recyclerView);
        View row = suc.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        int[] title = new int[2], price = new int[2];
        row.findViewById(R.id.tv_title).getLocationInWindow(title);
        row.findViewById(R.id.tv_price).getLocationInWindow(price);
        assertEquals("true true", (row.findViewById(R.id.iv_purchase_main).getWidth() >= 100 * suc.getResources().getDisplayMetrics().density) + " "
                + (title[1] + row.findViewById(R.id.tv_title).getHeight() <= price[1]));
    }

    /** Buying the tea alone from its group-buy detail: the pre-order sends the goods type and the spu type each in its own field. */
    @Test
    public void buyingAloneSendsTheGoodsTypeAndItsSpuType() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        CollageDetailActivity a = MallCollageTest.openDetail("G1001");
        await(() -> a.goodsData != null && a.presenter.skuLoaded);
        String[] sent = new String[1];
        a.presenter.prepareOrderPresenter = new PrepareOrderPresenter() {
            @Override
            public void loadPrepareOrder(Context context, String json, IPrepareOrder prepareOrder) {
                sent[0] = json;
                super.loadPrepareOrder(context, json, prepareOrder);
            }
        };
        a.mBuySelfLayout.performClick();
        SkuDialog sku = (SkuDialog) ShadowDialog.getLatestDialog();
        pick(sku, 1);
        sku.addCartLayout.performClick();
        await(() -> sent[0] != null);
        JsonObject spu = JsonParser.parseString(sent[0]).getAsJsonObject().getAsJsonArray("spus").get(0).getAsJsonObject();
        assertEquals("COMMON 0", spu.get("type").getAsString() + " " + (spu.has("spuType") ? spu.get("spuType").getAsString() : null));
    }

    @Test
    public void startingAGroupFromTheGoodsOpensItAtTheGroupPrice() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        MallTestSupport.addAddress("Li Lei", "13912345678", "Road 1");
        GoodsDetailNewActivity g = Robolectric.buildActivity(GoodsDetailNewActivity.class, new Intent().putExtra("goods_sid", "G1001")).setup().get();
        await(() -> g.skuBean != null && g.goodsDetail != null);
        // "发起拼团" with the tin: priced at the group price 52.00 (+ 10.00 freight), not the tin's 68.00;
        // the picker shows it and the order is sent at the loaded goods' group price
        g.binding.groupShoppingLayout.performClick();
        g.skuSelectDialog.onChoose("1");
        assertEquals(View.VISIBLE, g.skuSelectDialog.rightButton.getVisibility());
        assertEquals("52.00 ¥52.00 52.00", g.skuSelectDialog.priceIntText.getText() + "" + g.skuSelectDialog.priceDotText.getText()
                + g.skuSelectDialog.priceDecimalText.getText() + " " + g.skuSelectDialog.rightButtonPrice.getText() + " " + g.goodsDetail.getData().getGroupPrice());
        g.skuSelectDialog.rightButton.performClick();
        await(() -> shadowOf(g).peekNextStartedActivity() != null);
        SureOrderActivityNew sure = submitGroupOrder(g, "¥62");

        // the order opened a group I lead: my one running group buy, 2 places left
        MyCollageActivity mine = Robolectric.buildActivity(MyCollageActivity.class).setup().visible().get();
        FragmentCollageIng ing = (FragmentCollageIng) mine.fragments.get(0);
        await(() -> ing.adapter != null && ing.adapter.getData().size() > 0);
        MineOrderList.Data d = (MineOrderList.Data) ing.adapter.getData().get(0);
        assertEquals("1 Green tea 250 g 52.00 2", ing.adapter.getData().size() + " " + d.getSpuName() + " " + d.getGroupPrice() + " " + d.needPeopleNumber);
    }

    /** Leaving my group buys while the next page of running groups loads; the page arriving after it crashes nothing. */
    @Test
    public void leavingMyGroupBuysWhileTheNextPageLoads() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        org.robolectric.android.controller.ActivityController<MyCollageActivity> screen = Robolectric.buildActivity(MyCollageActivity.class).setup().visible();
        FragmentCollageIng ing = (FragmentCollageIng) screen.get().fragments.get(0);
        await(() -> ing.adapter != null && ing.presenter != null);
        com.pribenix.taipinghuihui.ui.mine.collage.presenter.CollageIngPresenter presenter = ing.presenter;
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(crashes::add); // what would end the app
        try {
            presenter.loadMore(); // as the list's load-more asks for page 2
            screen.pause().stop().destroy(); // the user leaves before it arrives
            AppLauncher.settle(1500);
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", crashes.toString());
        assertEquals(2, presenter.pageIndex);
    }

    @Test
    public void customerGroupBuyAsksBeforeOpeningAnother() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        CollageDetailActivity a = MallCollageTest.openDetail("G2001");
        await(() -> a.goodsData != null && a.presenter.skuLoaded);
        assertEquals("¥149.00 10人团，去开团", a.mBuyGroupPrice.getText() + " " + a.mNeedGroupNum.getText());

        // no group of mine yet: straight to the SKU dialog, where who pays and who joins must be chosen
        a.mBuyGroupLayout.performClick();
        await(() -> skuDialog(null) != null && skuDialog(null).skuDetail != null); // its one size is chosen already
        SkuDialog first = skuDialog(null);
        first.addCartLayout.performClick();
        assertEquals("请选择是否为其他团员付款", ShadowToast.getTextOfLatestToast());
        // members pay for themselves and I don't buy: the group opens at once and is shared
        first.groupGuestLayout.payOptionB.performClick();
        first.groupGuestLayout.joinGroup.performClick();
        first.addCartLayout.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("【仅剩9个名额】我149.00元拼到了Cast iron pan", ((ShareContentBean) share.getSerializableExtra("goods_post")).shareTitle);

        // opening another: I already lead one running group (of at most 2)
        a.mBuyGroupLayout.performClick();
        await(() -> dialog(a) instanceof ConfirmGroupCountDialog);
        ConfirmGroupCountDialog count = (ConfirmGroupCountDialog) dialog(a);
        assertEquals("您当前已有1个开团拼团正在进行， 确定要再开一个团吗？ 0", count.countTv.getText() + " " + count.goBtn.getVisibility());
        count.goBtn.performClick();
        await(() -> skuDialog(first) != null && skuDialog(first).skuDetail != null);
        SkuDialog second = skuDialog(first);
        // I pay for the other 9 and buy one myself: the confirmation counts and prices the 10 pans
        second.groupGuestLayout.payOptionA.performClick();
        second.groupGuestLayout.joinSingle.performClick();
        second.addCartLayout.performClick();
        await(() -> dialog(a) instanceof ConfirmOpenGroupDialog);
        ConfirmOpenGroupDialog open = (ConfirmOpenGroupDialog) dialog(a);
        assertEquals("帮9团员购买(共9件) 1341元 自己购买(共1件) 149元 需付款:1490元", open.tvGroupBuy.getText() + " " + open.tvHelpPrice.getText()
                + " " + open.tvSelfBuy.getText() + " " + open.tvSelfPrice.getText() + " " + open.tvPayAmount.getText());
        assertEquals("付款成功后，如拼团失败，1490元将自动退款 如拼团成功，1341元不可申请退款", open.tvRefundNote.getText().toString());
        // confirmed: the order of the 10 pans is priced at the GetCustomer group price (149.00 x 10, no freight from 99.00)
        open.confirmBtn.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, shadowOf(a).getNextStartedActivity()).setup().get();
        await(() -> "¥1490".equals(sure.shifuJine.getText().toString()));
        assertEquals("¥1490", sure.shifuJine.getText().toString());
    }

    @Test
    public void openingConfirmationCountsTheMembersHelped() throws Exception {
        CollageDetailActivity a = MallCollageTest.openDetail("G2001");
        // a group of five, two pans a member, all paid by me: four members helped, eight pans
        ConfirmOpenGroupDialog.newInstance("149.00", 5, 2, 1, 1).showFromActivity(a);
        await(() -> dialog(a) instanceof ConfirmOpenGroupDialog);
        assertEquals("帮4团员购买(共8件)", ((ConfirmOpenGroupDialog) dialog(a)).tvGroupBuy.getText().toString());
    }

    @Test
    public void aGroupOverEightShowsAllItsMembers() throws Exception {
        MallTestSupport.login("13700000003", "pass9012");
        MyCollageActivity mine = Robolectric.buildActivity(MyCollageActivity.class).setup().visible().get();
        FragmentCollageIng ing = (FragmentCollageIng) mine.fragments.get(0);
        await(() -> ing.adapter != null && ing.adapter.getData().size() > 0);
        MallCollageTest.lay(ing.mRecyclerView);
        ing.mRecyclerView.getChildAt(0).performClick();
        MyCollageDetailActivity detail = Robolectric.buildActivity(MyCollageDetailActivity.class, shadowOf(mine).getNextStartedActivity())
                .setup().visible().get();
        await(() -> detail.headerView.orderDetail != null);
        // 10 places, 9 members: the first 8 and "see all"
        RecyclerView strip = detail.headerView.mRecyclerView;
        assertEquals("GS10 9", detail.headerView.orderDetail.getGroupSid() + " " + strip.getAdapter().getItemCount());
        MallCollageTest.lay(strip);
        strip.scrollToPosition(8);
        MallCollageTest.lay(strip);
        View seeAll = strip.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.avatar_placeholder);
        assertEquals("true 查看全部", (seeAll.getVisibility() == View.VISIBLE && seeAll.getHeight() > 0) + " " + (seeAll instanceof TextView ? ((TextView) seeAll).getText() : ""));
        strip.findViewHolderForAdapterPosition(8).itemView.performClick();
        Intent all = shadowOf(detail).getNextStartedActivity();
        assertEquals(CollageMemberActivity.class.getName(), all.getComponent().getClassName());
        CollageMemberActivity members = Robolectric.buildActivity(CollageMemberActivity.class, all).setup().visible().get();
        await(() -> members.memberAdapter.getData().size() > 0);
        StringBuilder names = new StringBuilder();
        for (JoinUser u : members.memberAdapter.getData()) names.append(u.getNickname()).append(';');
        assertEquals("Zhou Min;Wu Lei;Zheng Yu;Feng Tao;Li Na;Chen Jie;Wang Fang;Sun Hao;Mei;", names.toString());
        // shown in the window: no loading dialog left over the list, and the first member's row with its avatar, name and label
        assertTrue(members.loadingDialog == null || !members.loadingDialog.isShowing());
        assertEquals("", AppLauncher.hidden(members.mRefreshView, members.mRecyclerView));
        View first = members.mRecyclerView.getChildAt(0);
        assertEquals("", AppLauncher.hidden(first.findViewById(R.id.iv_member_head), first.findViewById(R.id.tv_member_name), first.findViewById(R.id.group_start)));
        MallCollageTest.lay(members.mRecyclerView);
        assertEquals("开团 参团", ((TextView) members.mRecyclerView.getChildAt(0).findViewById(R.id.group_start)).getText() + " "
                + ((TextView) members.mRecyclerView.getChildAt(8).findViewById(R.id.group_start)).getText());
    }

    /** Confirms the group order the activity opened, once it shows the total to pay, and submits it. */
    static SureOrderActivityNew submitGroupOrder(Activity from, String total) throws Exception {
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, shadowOf(from).getNextStartedActivity()).setup().get();
        await(() -> sure.address != null && total.equals(sure.shifuJine.getText().toString()));
        sure.submit.performClick();
        await(() -> shadowOf(sure).peekNextStartedActivity() != null);
        return sure;
    }

    /** Pays the placed order on the pay screen from the wallet of 13800000001 with the SMS code; the group's success page it opens. */
    static PayCollageSucActivity payFromWallet(SureOrderActivityNew sure) throws Exception {
        PayChannelActivity pay = Robolectric.buildActivity(PayChannelActivity.class, shadowOf(sure).getNextStartedActivity()).setup().get();
        await(() -> pay.selectedChannel != null && "4".equals(pay.selectedChannel.getPayType()));
        pay.findViewById(R.id.pay_channel).performClick();
        await(() -> BackendServer.lastSmsCode("13800000001") != null && pay.longCodeDialog.isShowing());
        pay.longCodeDialog.sendEdit.setText(BackendServer.lastSmsCode("13800000001"));
        await(() -> {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
            return shadowOf(pay).peekNextStartedActivity() != null;
        });
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayCollageSucActivity.class.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(PayCollageSucActivity.class, result).setup().visible().get();
    }

    /** Chooses the first specification's value at the index and waits for its SKU. */
    private static void pick(SkuDialog sku, int index) throws Exception {
        MallCollageTest.lay(sku.specRecycler);
        ViewGroup values = sku.specRecycler.getChildAt(0).findViewById(R.id.fl_gml);
        values.getChildAt(index).performClick();
        await(() -> sku.skuDetail != null);
    }

    /** The last SKU dialog shown other than the given one, or null. */
    private static SkuDialog skuDialog(SkuDialog other) {
        return (SkuDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SkuDialog && d != other).reduce((x, y) -> y).orElse(null);
    }

    /** The last dialog fragment the screen shows, or null. */
    private static Fragment dialog(CollageDetailActivity a) {
        ShadowLooper.shadowMainLooper().idle();
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).reduce((x, y) -> y).orElse(null);
    }
}
