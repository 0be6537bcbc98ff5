/*
 * Exercises coupon screens by building activities directly with Robolectric.buildActivity and
 * clicking views, with a BackendServer started once per class. Most tests log in through
 * MallTestSupport and seed coupons with blocking receiveCoupon calls. They then await asynchronous
 * loads before reading list rows. row() forces a full-screen layout so adapter positions have view
 * holders, and shown() finds a fragment by type; MallCouponDialogsTest reuses shown(). Server
 * effects are read back through OrderRoutes.lastCouponShare. One test edits BackendServer's
 * private seed by reflection and restores it in a finally block.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.DialogShareCouponFragment;
import com.pribenix.taipinghuihui.apshare.DialogShareFragment4;
import com.pribenix.taipinghuihui.ui.cash.SelectCashActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.coupon.AdFooterView;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponGetDialog;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponListFragment;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.adapter.CouponAdapter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.indicator.MyAdapterConfig;
import com.pribenix.taipinghuihui.view.indicator.MyIndicator;
import com.pribenix.taipinghuihui.widget.TextCollapsibleView;

import java.lang.reflect.Field;
import java.time.Duration;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.OrderRoutes;

/**
 * Claim the goods' coupons from the goods detail, then see them under "my coupons";
 * give a claimed coupon to a friend on a greeting card. An appointed
 * voucher on the confirm-order screen; a claimed coupon's page lists the goods it applies to, sorted as tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class MallCouponTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Measuring and laying out the list at 1080x1920 makes it bind view holders for the positions
     * that fit; for a position outside that area or past the data,
     * findViewHolderForAdapterPosition gives null and itemView throws. Each call lays out again,
     * so callers fetch a row anew after a change instead of keeping an old view.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog of this type the activity shows, or null. */
    static <T> T shown(FragmentActivity a, Class<T> type) {
        // Returns the first match in getFragments order, so with two fragments of one type the
        // later one is never seen; callers poll it through await until it is non-null.
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    @Test
    public void goodsCouponsAreClaimedAndListedAsMine() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        GoodsDetailNewActivity a = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                new Intent().putExtra("goods_sid", "G1001")).setup().get();
        await(() -> a.goodsDetail != null);
        // Clicking couponView makes a CouponGetDialog fragment appear, which is then looked up by
        // type.
        a.binding.couponView.performClick();
        await(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CouponGetDialog));
        CouponGetDialog d = (CouponGetDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponGetDialog).findFirst().get();
        await(() -> d.getAdapter() != null && d.getAdapter().getData().size() == 2); // the tea coupon and the whole-mall one
        RecyclerView list = d.requireView().findViewById(R.id.recycler);

        // The row is fetched through row() on each read, since claiming can rebind the row and
        // replace its label view.
        TextView claim = row(list, 0).findViewById(R.id.tv_item_allcoupons_use);
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        await(() -> "已领取".equals(((TextView) row(list, 0).findViewById(R.id.tv_item_allcoupons_use)).getText().toString()));
        ((TextView) row(list, 1).findViewById(R.id.tv_item_allcoupons_use)).performClick();
        // Row 1 is checked through its model's isReceiveCoup flag rather than its label.
        await(() -> d.getAdapter().getData().get(1).isReceiveCoup());

        // the pan's own coupon is all given out: refused, and it stays unclaimed
        CouponGetDialog pan = CouponGetDialog.newInstance("G2001");
        pan.showFromActivity(a);
        await(() -> pan.getAdapter() != null && pan.getAdapter().getData().size() == 2);
        RecyclerView panList = pan.requireView().findViewById(R.id.recycler);
        // The pan coupon's row is chosen by name: index 0 if it is first, otherwise index 1, so
        // the test does not depend on the order of the two.
        int i = "Cast iron pan".equals(pan.getAdapter().getData().get(0).couName) ? 0 : 1;
        ((TextView) row(panList, i).findViewById(R.id.tv_item_allcoupons_use)).performClick();
        // The refusal shows as a toast; the label still reading 领取 afterwards shows the row was
        // not marked as claimed.
        await(() -> "优惠券已领完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取", ((TextView) row(panList, i).findViewById(R.id.tv_item_allcoupons_use)).getText().toString());

        // my coupons: both unused, counted on the first tab
        MineDiscountActivity m = Robolectric.buildActivity(MineDiscountActivity.class).setup().visible().get();
        // Fragment 0 is the first tab, read here as the unused coupons claimed above.
        CouponListFragment unused = (CouponListFragment) m.getSupportFragmentManager().getFragments().get(0);
        CouponAdapter mine = (CouponAdapter) ((RecyclerView) unused.requireView().findViewById(R.id.recyclerview)).getAdapter();
        await(() -> mine.getData().size() == 2);
        assertEquals("Whole mall", mine.getData().get(0).couName); // the newest first
        // each claimed coupon: its dates (more than two days left) and 立即使用, no activation block
        for (int n = 0; n < 2; n++) {
            View r = row(unused.requireView().findViewById(R.id.recyclerview), n);
            // The date text and the use label are joined with one space, so a single assertion
            // checks both for each of the two rows.
            assertEquals("有效期：2026.01.01 - 2027.12.31 立即使用", ((TextView) r.findViewById(R.id.tv_item_allcoupons_expire_day)).getText() + " "
                    + ((TextView) r.findViewById(R.id.tv_item_allcoupons_use)).getText());
            assertEquals(View.GONE, r.findViewById(R.id.fl_todo_coupon).getVisibility());
        }
    }

    @Test
    public void claimedCouponIsGivenToAFriendOnAGreetingCard() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        // This account claims both coupons first; afterwards only row 0 is expected to offer 赠送好友.
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-TEA10").blockingFirst();
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-ALL5").blockingFirst();
        ActivityController<MineDiscountActivity> mc = Robolectric.buildActivity(MineDiscountActivity.class).setup().visible();
        MineDiscountActivity m = mc.get();
        CouponListFragment unused = (CouponListFragment) m.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = unused.requireView().findViewById(R.id.recyclerview);
        CouponAdapter mine = (CouponAdapter) list.getAdapter();
        await(() -> mine.getData().size() == 2);
        // only the whole-mall coupon may be given
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_item_allcoupons_service).getVisibility());
        TextView give = row(list, 0).findViewById(R.id.tv_item_allcoupons_service);
        assertEquals("赠送好友", give.getText().toString());
        give.performClick();

        await(() -> shown(m, DialogShareFragment4.class) != null);
        View cards = shown(m, DialogShareFragment4.class).requireView();
        // Picking position 1 in the card list fills et_message with that card's greeting, asserted
        // next.
        row(cards.findViewById(R.id.recyclerView), 1).performClick(); // the birthday card
        EditText message = cards.findViewById(R.id.et_message);
        assertEquals("Happy birthday, a coupon for you", message.getText().toString());
        message.setText(""); // an emptied greeting is sent as the default one
        cards.findViewById(R.id.tv_confirm).performClick();

        await(() -> shown(m, DialogShareCouponFragment.class) != null);
        DialogShareCouponFragment confirm = shown(m, DialogShareCouponFragment.class);
        // The confirm dialog names the coupon being given, here the row 0 coupon called Whole
        // mall.
        assertEquals("确认将Whole mall赠送好友吗？", ((TextView) confirm.requireView().findViewById(R.id.tv_info)).getText().toString());
        confirm.requireView().findViewById(R.id.btn_ok).performClick();
        // Polled until the server has a share request recorded; its fields are then compared with
        // the row given.
        await(() -> OrderRoutes.lastCouponShare() != null);
        JsonObject share = OrderRoutes.lastCouponShare();
        // couponGetSid must equal the couponSid of the adapter's row 0, the row whose give button
        // was clicked.
        assertEquals(mine.getData().get(0).couponSid, share.get("couponGetSid").getAsString());
        assertEquals("BIRTHDAY", share.get("shareType").getAsString());
        // The title expected here differs from the card's greeting, since the message field was
        // emptied before confirming.
        assertEquals("朋友，我熬夜抢到的红包送给你啦！", share.get("shareTitle").getAsString());
        // WeChat is not reachable here: the dialog stays until the user comes back to the app
        await(() -> {
            // Each poll pauses and resumes the activity, as when the user comes back to the app,
            // until the confirm dialog is no longer added.
            mc.pause().resume();
            return !confirm.isAdded();
        });
    }

    @Test
    public void couponsUseNoteClosesOnOneTapAfterTheListRedraws() throws Exception {
        MallTestSupport.login("13800000004", "pass1357");
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-TEA10").blockingFirst();
        MineDiscountActivity m = Robolectric.buildActivity(MineDiscountActivity.class).setup().visible().get();
        RecyclerView list = ((CouponListFragment) m.getSupportFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() == 1);
        // the use note opens on a tap; after the list is drawn again, one tap closes it
        ((TextCollapsibleView) row(list, 0).findViewById(R.id.tv_item_allcoupons_use_explain)).getMRootView().performClick();
        // notifyDataSetChanged makes the adapter bind row 0 again; row() then lays the list out,
        // so note is the view bound after the change.
        list.getAdapter().notifyDataSetChanged();
        TextCollapsibleView note = row(list, 0).findViewById(R.id.tv_item_allcoupons_use_explain);
        // Idles the main looper for 100 ms so work posted during the rebind runs before the second
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        note.getMRootView().performClick();
        // The test reads a visible tvLine as the note having closed after that single tap.
        assertEquals(View.VISIBLE, note.getTvLine().getVisibility());
    }

    @Test
    public void configuredTitleViewFillsEveryTab() throws Exception {
        MallTestSupport.login("13800000004", "pass1357");
        MineDiscountActivity m = Robolectric.buildActivity(MineDiscountActivity.class).setup().visible().get();
        MyIndicator indicator = m.findViewById(R.id.indicator);
        CommonNavigator tabs = (CommonNavigator) indicator.getNavigator();
        // The first title gains a bracketed count once the counts arrive; the config is replaced
        // only after that.
        await(() -> ((TextView) tabs.getPagerTitleView(0)).getText().toString().contains("(")); // the counts have come
        // withConfig supplies a factory that returns a plain SimplePagerTitleView, and
        // notifyAdapterDataChanged rebuilds every tab with it.
        indicator.withConfig(new MyAdapterConfig() {
            @Override
            public SimplePagerTitleView pagerTitleView() {
                return new SimplePagerTitleView(m);
            }
        }).notifyAdapterDataChanged();
        // substring(0, 4) keeps the label and the opening bracket and drops the count, which
        // varies with the account's coupons; tab 3 is checked the same way.
        assertEquals("未使用(", ((TextView) tabs.getPagerTitleView(0)).getText().toString().substring(0, 4));
        assertEquals("已赠送(", ((TextView) tabs.getPagerTitleView(3)).getText().toString().substring(0, 4));
    }

    @Test
    public void appointedVoucherTakesItsAmountOffTheOrder() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        // The confirm screen loads a delivery address, and the wait below needs sure.address to be
        // set.
        MallTestSupport.addAddress("Zhang Wei", "13800000001", "Road 2");
        // two boxes of almond cookies at the employee price 22.00 = 44.00, and 10.00 freight
        String preOrder = HttpUtil.getInstance().createMallApi().createPreOrder(HttpUtil.jsonRequestBody(
                "{\"spus\":[{\"spuSid\":\"G1002\",\"skuSid\":\"K1002-1\",\"number\":2}]}")).blockingFirst().string();
        // The raw pre-order JSON string is handed to the confirm screen as the order_json extra.
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, new Intent().putExtra("order_json", preOrder)).setup().get();
        // Waits for the address, then until a second has passed since
        // BackendServer.lastCallMillis, so the screen's follow-up requests have returned before
        // the coupon entry is clicked.
        await(() -> sure.address != null && System.currentTimeMillis() - BackendServer.lastCallMillis > 1_000);
        sure.couponEntry.performClick();
        // The picker is started for a result; its recorded intent is used to build the picker
        // activity directly.
        ShadowActivity.IntentForResult open = shadowOf(sure).getNextStartedActivityForResult();
        SelectCashActivity pick = Robolectric.buildActivity(SelectCashActivity.class, open.intent).setup().visible().get();
        await(() -> pick.goodsFragment != null && pick.goodsFragment.adapter != null && pick.goodsFragment.adapter.getData().size() == 1);
        View voucher = row(pick.goodsFragment.mRecyclerView, 0);
        assertEquals("Snack voucher(面额¥30.00)", ((TextView) voucher.findViewById(R.id.tvName)).getText().toString());
        voucher.findViewById(R.id.checkbox_appoint).performClick(); // TA-0101, for the cookies
        pick.confirmView.performClick();
        // The picker's result code and intent are passed to the confirm screen through its shadow,
        // as onActivityResult would receive them.
        shadowOf(sure).receiveResult(open.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        await(() -> sure.couponSummaryText.getText().length() > 0);
        assertEquals("指定代金券 抵扣 ¥30.00", sure.couponSummaryText.getText().toString());
        assertEquals("¥24", sure.shifuJine.getText().toString()); // 54.00 less the voucher's 30.00
        // the placed order asks the same 24.00 on the pay screen
        shadowOf(sure).getNextStartedActivity(); // the picker, answered above
        sure.submit.performClick();
        // peek leaves the started intent queued, so getNextStartedActivity below still returns it.
        await(() -> shadowOf(sure).peekNextStartedActivity() != null);
        PayChannelActivity pay = Robolectric.buildActivity(PayChannelActivity.class, shadowOf(sure).getNextStartedActivity()).setup().get();
        // tvTotalPrice is filled once the pay screen has loaded the order; 24.00 is the 44.00
        // goods plus 10.00 freight, less the 30.00 voucher.
        await(() -> "24.00".equals(pay.tvTotalPrice.getText().toString()));
        assertEquals("24.00", pay.tvTotalPrice.getText().toString());
    }

    /** Once the wallet's SMS code is asked for, the amount to pay stays the order's when the pay screen counts it again (a card bound meanwhile). */
    @Test
    public void walletCodeAskedKeepsTheAmountToPay() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        android.os.Bundle order = new android.os.Bundle();
        order.putString("orderId", MallTestSupport.placeOrder("G1002", "K1002-1", 1));
        order.putString("from", "1");
        // needamount is passed as 32.00, but the test compares against whatever tvNeedPay shows
        // once pay type 4 is selected rather than a fixed figure.
        order.putString("needamount", "32.00");
        PayChannelActivity pay = Robolectric.buildActivity(PayChannelActivity.class, new Intent().putExtra("bundle", order)).setup().get();
        await(() -> pay.selectedChannel != null && "4".equals(pay.selectedChannel.getPayType()));
        String toPay = pay.tvNeedPay.getText().toString();
        pay.findViewById(R.id.pay_channel).performClick();
        // Clicking pay_channel is expected to show longCodeDialog; the test waits until it is
        // showing before pressing its back button.
        await(() -> pay.longCodeDialog != null && pay.longCodeDialog.isShowing());
        pay.longCodeDialog.backbtn.performClick();
        org.greenrobot.eventbus.EventBus.getDefault().post("bindBankCallback"); // as the bind-card flow sends it
        // Gives the work triggered by the event a second to run before tvNeedPay is compared with
        // the earlier value.
        com.pribenix.taipinghuihui.AppLauncher.settle(1000);
        assertEquals(toPay, pay.tvNeedPay.getText().toString());
    }

    @Test
    public void claimedCouponPageListsItsGoods() throws Exception {
        MallTestSupport.login("13800000003", "pass2468"); // an inner employee: employee prices
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-TEA10").blockingFirst(); // 10 off 50, tea and cookies
        MineDiscountActivity m = Robolectric.buildActivity(MineDiscountActivity.class).setup().visible().get();
        CouponListFragment unused = (CouponListFragment) m.getSupportFragmentManager().getFragments().get(0);
        RecyclerView mine = unused.requireView().findViewById(R.id.recyclerview);
        await(() -> mine.getAdapter().getItemCount() == 1);
        // Clicking 立即使用 records a start of CouponDetailActivity; that recorded intent is used to
        // build the page.
        row(mine, 0).findViewById(R.id.tv_item_allcoupons_use).performClick();
        CouponDetailActivity page = Robolectric.buildActivity(CouponDetailActivity.class, shadowOf(m).getNextStartedActivity()).setup().visible().get();
        // Both the count of two and item type 3000 on the first item are awaited before any row is
        // read.
        await(() -> page.adapter.getData().size() == 2 && page.adapter.getData().get(0).getItemType() == 3000);
        assertEquals(2, page.adapter.getData().size());

        View tea = row(page.mRecyclerView, 0), cookies = row(page.mRecyclerView, 1);
        assertEquals("Green tea 250 g", ((TextView) tea.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("券后¥49.00", ((TextView) tea.findViewById(R.id.rest_label)).getText().toString()
                + ((TextView) tea.findViewById(R.id.tv_goods_share_price)).getText()); // 59.00 less 10
        assertEquals("Almond cookies", ((TextView) cookies.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("到手¥22.00", ((TextView) cookies.findViewById(R.id.rest_label)).getText().toString()
                + ((TextView) cookies.findViewById(R.id.tv_goods_share_price)).getText()); // under the 50.00 the coupon needs
        // Tapping the cookies row starts GoodsDetailNewActivity with goods_sid G1002.
        cookies.performClick();
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("G1002", goods.getStringExtra("goods_sid"));
    }

    @Test
    public void couponPageSortsItsGoodsByPrice() throws Exception {
        MallTestSupport.login("13800000003", "pass2468");
        // The page is opened straight from couponSid CP-TEA10, with no claim by this account in
        // this test.
        CouponDetailActivity page = Robolectric.buildActivity(CouponDetailActivity.class,
                new Intent().putExtra("couponSid", "CP-TEA10")).setup().visible().get();
        // Waits for both goods and a non-empty date text before asserting; the date here uses
        // dashes, unlike the dotted dates in the coupon list.
        await(() -> page.adapter.getData().size() == 2 && page.mCouponDateTv.length() > 0);
        assertEquals("有效期：2026-01-01 - 2027-12-31", page.mCouponDateTv.getText().toString());
        assertEquals("Green tea 250 g", ((TextView) row(page.mRecyclerView, 0).findViewById(R.id.tv_goods_name)).getText().toString());
        page.findViewById(R.id.bt_price).performClick(); // 价格: the cheapest first
        await(() -> "Almond cookies".equals(((TextView) row(page.mRecyclerView, 0).findViewById(R.id.tv_goods_name)).getText().toString()));
        assertEquals("Green tea 250 g", ((TextView) row(page.mRecyclerView, 1).findViewById(R.id.tv_goods_name)).getText().toString());
    }

    /** The coupon list's storey footer when the channel has no colour and its 7A tab storey none either. */
    @Test
    public void footerTabsWithoutAnyColourAreSetUp() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        // seed is a private static field, read by reflection and changed in place; the test relies
        // on the server reading from this same object.
        Field seed = BackendServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonObject data = (JsonObject) seed.get(null);
        JsonObject channel = data.getAsJsonObject("start").getAsJsonArray("channels").get(0).getAsJsonObject();
        // remove returns the removed colour, kept so the finally block can put it back.
        JsonElement color = channel.remove("color");
        JsonArray storeys = data.getAsJsonObject("mallChannel").getAsJsonArray("storeys");
        // Appends a 7A storey for CH01 holding G1001; JsonParser accepts its unquoted keys and
        // single-quoted strings.
        JsonObject tabs = JsonParser.parseString("{id:'530',channelCode:'CH01',widgetStyle:'7A',spuSids:['G1001']}").getAsJsonObject();
        storeys.add(tabs);
        // The try/finally puts the seed back even when an assertion fails, as the seed object
        // stays in use after this test.
        try {
            MineDiscountActivity m = Robolectric.buildActivity(MineDiscountActivity.class).setup().get();
            MagicIndicator floors = new MagicIndicator(m);
            AdFooterView footer = new AdFooterView(m, floors, new MagicIndicator(m));
            await(() -> footer.adapter != null);
            // An empty callback is passed; completion is judged by the floor indicator getting a
            // navigator.
            footer.loadStoreys(m, () -> { });
            await(() -> floors.getNavigator() != null);
            // With no colour on the channel or the storey, the floor indicator's background must
            // be a ColorDrawable of Color.TRANSPARENT; any other drawable type fails the cast.
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) floors.getBackground()).getColor());
        } finally {
            // Removes the added storey and puts the colour back under its key, leaving the seed as
            // the other tests expect it.
            storeys.remove(tabs);
            channel.add("color", color);
        }
    }
}
