package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.FragmentCollageIng;
import com.pribenix.taipinghuihui.ui.mine.collage.GroupPeopleMessageActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.PayCollageSucActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.widget.mallhome.MallFloatButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.BackendServer;

/**
 * From the start by touch: the mall's floating coupon button and its ×; the coming group buys' rows; the
 * members of a group I lead; a running group's row on my group buys.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTapsTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The mall's first channel floats the sum of my coupons: a tap opens my coupons, its × closes the button. */
    @Test
    public void couponButtonOpensMyCouponsAndCloses() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-TEA10").blockingFirst();
        MainActivity main = (MainActivity) AppLauncher.start();
        await(() -> MallChannelTest.page(MallChannelTest.mall(main), "CH01") != null
                && MallChannelTest.page(MallChannelTest.mall(main), "CH01").mCouponButton.getVisibility() == View.VISIBLE);
        MallFloatButton button = MallChannelTest.page(MallChannelTest.mall(main), "CH01").mCouponButton;
        assertEquals("10", button.priceText.getText().toString());
        assertEquals("", AppLauncher.hidden(button.priceText, button.findViewById(R.id.gift_lower), button.findViewById(R.id.gift_center)));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        AppLauncher.touch(button);
        assertEquals(MineDiscountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppLauncher.touch(button.closeButton);
        assertEquals(View.GONE, button.getVisibility());
    }

    /** With no group of mine running, 去拼团 opens the group buys: a coming one's row shows its price, the app's price and 开团提醒, which books a reminder. */
    @Test
    public void comingGroupBuyShowsItsPricesAndReminder() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MyCollageActivity my = myGroupBuys(R.id.tab_4_normal);
        FragmentCollageIng running = (FragmentCollageIng) my.fragments.get(0);
        await(() -> running.emptyView != null && running.emptyView.isShown());
        AppLauncher.touch(running.emptyView.findViewById(R.id.btn_do_collage));
        CollageListNewActivity list = opened(my, CollageListNewActivity.class);
        AppLauncher.touch(list.advanceTab);
        await(() -> list.advanceFragment.adapter != null && list.advanceFragment.recyclerView.getChildCount() == 1);
        list.viewPager.computeScroll(); // the frame a phone draws, which ends the pager's scroll to the tab
        View row = list.advanceFragment.recyclerView.getChildAt(0);
        TextView price = row.findViewById(R.id.collage_tv_price), own = row.findViewById(R.id.collage_tv_price_origin);
        assertEquals("169.00 ¥199.00", price.getText() + " " + own.getText());
        assertEquals("", AppLauncher.hidden(price, own, row.findViewById(R.id.tv_message)));
        // 开团提醒, with the calendar allowed: the reminder is booked and said so
        shadowOf(list.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        shadowOf(list.getContentResolver()).setCursor(android.provider.CalendarContract.Calendars.CONTENT_URI, new org.robolectric.fakes.BaseCursor() {
            @Override public boolean moveToFirst() { return true; } // the phone's one calendar
            @Override public long getLong(int column) { return 1; }
            @Override public void close() { }
        });
        AppLauncher.touch(row.findViewById(R.id.tv_message));
        await(() -> notice("加入提醒成功") != null);
        View title = notice("加入提醒成功"), words = notice("Cast iron pan 的拼团将于 " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new java.util.Date(((com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean) list.advanceFragment.adapter.getData().get(0)).getOpenTime())) + " 开始");
        assertTrue("no notice of the reminder", title != null && words != null);
        assertEquals("", AppLauncher.hidden(title, words));
    }

    /** The shown view of this text in the dialog on top, or null. */
    private static View notice(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : showing(d.getWindow().getDecorView(), text);
    }

    /**
     * A tea group I start on the goods detail and pay from the wallet: the success page's 团员信息 lists its members, a
     * row with the name beside the avatar, 复制, and the consignee's name, phone and whole address; 保存地址 saves them so.
     */
    @Test
    public void membersOfMyGroupShowTheirNames() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MallTestSupport.addAddress("Chen Jing", "13922223333", "Lane 8 Nanjing Road");
        SureOrderActivityNew sure = teaGroupOrder();
        await(() -> sure.address != null && "¥62".equals(sure.shifuJine.getText().toString()));
        GroupPeopleMessageActivity people = paidGroupMembers(sure);
        await(() -> people.getAdapter() != null && people.getAdapter().getData().size() == 1);
        RecyclerView members = people.findViewById(R.id.recycler_people);
        assertEquals("", AppLauncher.hidden(members));
        View row = members.getChildAt(0);
        TextView name = row.findViewById(R.id.tv_group_name);
        assertEquals("Wei", name.getText().toString());
        assertEquals("", AppLauncher.hidden(name, row.findViewById(R.id.tv_copy_info)));
        // and the consignee of my order in the group: name, phone and the whole address
        TextView phone = row.findViewById(R.id.tv_mail_phone), address = row.findViewById(R.id.tv_mail_address);
        assertEquals("Chen Jing 13922223333 / Beijing ChaoyangLane 8 Nanjing Road", phone.getText() + " / " + address.getText());
        assertEquals("", AppLauncher.hidden(phone, address, row.findViewById(R.id.tv_group_save)));
        AppLauncher.touch(row.findViewById(R.id.tv_group_save));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        List<AddressSingleBean> mine = HttpUtil.getInstance().getServiceApi().getAllUserAddresses().blockingFirst().getData();
        AddressSingleBean saved = mine.get(mine.size() - 1);
        assertEquals("Chen Jing 13922223333 110105", saved.getName() + " " + saved.getPhone() + " " + saved.getAreaSid());
    }

    /** From the start by touch: 发起拼团 on the tea, one Bag; its confirm order. */
    static SureOrderActivityNew teaGroupOrder() throws Exception {
        MainActivity main = (MainActivity) AppLauncher.start();
        await(() -> MallChannelTest.page(MallChannelTest.mall(main), "CH01") != null
                && MallChannelTest.page(MallChannelTest.mall(main), "CH01").mRecyclerView.getLayoutManager().findViewByPosition(0) != null);
        RecyclerView cells = MallChannelTest.page(MallChannelTest.mall(main), "CH01").mRecyclerView.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.rv_mallPageItem_container);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        AppLauncher.touch(cells.getChildAt(0)); // the tea
        GoodsDetailNewActivity tea = opened(main, GoodsDetailNewActivity.class);
        await(() -> tea.skuBean != null && tea.goodsDetail != null);
        AppLauncher.touch(tea.binding.groupShoppingLayout); // 发起拼团: one Bag
        AppLauncher.touch(showing(tea.skuSelectDialog.specRecyclerView, "Bag"));
        AppLauncher.touch(tea.skuSelectDialog.rightButton);
        return opened(tea, SureOrderActivityNew.class);
    }

    /** The group order submitted and paid from 13800000001's wallet: the success page's 团员信息. */
    static GroupPeopleMessageActivity paidGroupMembers(SureOrderActivityNew sure) throws Exception {
        AppLauncher.touch(sure.submit);
        PayChannelActivity pay = opened(sure, PayChannelActivity.class);
        await(() -> pay.selectedChannel != null && "4".equals(pay.selectedChannel.getPayType()));
        AppLauncher.touch(pay.findViewById(R.id.pay_channel)); // the wallet, with the SMS code sent
        await(() -> BackendServer.lastSmsCode("13800000001") != null && pay.longCodeDialog.isShowing());
        pay.longCodeDialog.sendEdit.setText(BackendServer.lastSmsCode("13800000001"));
        await(() -> {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
            return shadowOf(pay).peekNextStartedActivity() != null;
        });
        PayCollageSucActivity success = opened(pay, PayCollageSucActivity.class);
        await(() -> success.suclHeaderView.orderDetail != null);
        AppLauncher.touch(success.suclHeaderView.tvGroupPeople);
        return opened(success, GroupPeopleMessageActivity.class);
    }

    /** My group buys, 拼团中: touching the row of the pan group I am in opens that group's detail. */
    @Test
    public void runningGroupRowOpensItsDetail() throws Exception {
        AppLauncher.signIn("13700000003", "pass9012");
        MyCollageActivity my = myGroupBuys(R.id.tab_4_normal);
        FragmentCollageIng running = (FragmentCollageIng) my.fragments.get(0);
        await(() -> running.adapter != null && running.adapter.getData().size() == 1);
        assertEquals("", AppLauncher.hidden(running.mRecyclerView));
        AppLauncher.touch(running.mRecyclerView.getChildAt(0));
        MyCollageDetailActivity detail = opened(my, MyCollageDetailActivity.class);
        await(() -> detail.headerView.orderDetail != null);
        assertEquals("GS10 Cast iron pan", detail.headerView.orderDetail.getGroupSid() + " " + detail.headerView.title.getText());
    }

    /** Starts the app, touches the Mine tab (of this id) and its 拼团 cell: my group buys. */
    private static MyCollageActivity myGroupBuys(int tab) throws Exception {
        MainActivity main = (MainActivity) AppLauncher.start();
        AppLauncher.touch(main.findViewById(tab));
        AppLauncher.settle(1_500);
        UserFragment mine = null;
        for (Fragment f : main.fragments) if (f instanceof UserFragment) mine = (UserFragment) f;
        UserFragment f = mine;
        await(() -> f.containerAdapter.getData().size() > 0);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the tab opened
        }
        View cell = showing(f.rv, "拼团");
        for (int i = 0; i < 20 && cell == null; i++) {
            f.rv.scrollBy(0, 200); // the finger scrolls the grid to the cell
            ShadowLooper.idleMainLooper();
            cell = showing(f.rv, "拼团");
        }
        AppLauncher.touch(cell);
        return opened(main, MyCollageActivity.class);
    }


}
