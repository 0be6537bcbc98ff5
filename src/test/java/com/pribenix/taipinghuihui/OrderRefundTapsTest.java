/*
 * Robolectric tests against a local backend, covering a refund and the boxes opened from an order
 * list. The first test starts from DialogTapsTest's refunds list, cancels a refund through its
 * question dialog, and follows it to the 已完成 tab, its detail and its 协商历史. The second builds the
 * coupon and return dialog fragments directly from hand-made beans and shows them over the main
 * screen. It checks what they show, where they sit through x, and how they react to touches. goods
 * builds each goods bean with a picture path on the backend.
 */
package com.pribenix.taipinghuihui;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static com.pribenix.taipinghuihui.DialogTapsTest.refunds;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.bean.mall.refounds.RefoundsNeedBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.ConsultHistoryActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefoundsListActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefundDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.ConsultHistory;
import com.pribenix.taipinghuihui.ui.mall.order.DialogFragmentCoupon;
import com.pribenix.taipinghuihui.ui.mall.order.DialogFragmentReturn;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderCouponBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** From the start by touch: customer 13700000003's agreed return R930 in 退款/售后. */
@RunWith(RobolectricTestRunner.class)
public class OrderRefundTapsTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the class, so each screen's requests are answered by the same backend.
        BackendServer.start();
    }

    /**
     * R930's 取消退款 asks as a question with two worded buttons; 暂不取消 keeps it; 确定取消 closes the
     * refund, which the 已完成 tab then lists closed; its detail's 协商历史 lists its steps.
     */
    @Test
    public void refundCancelAsksThenClosesAndItsHistoryListsTheSteps() throws Exception {
        RefoundsListActivity refunds = refunds();
        // Page 0 of the pager is the tab holding the refund that can still be cancelled.
        OrderFragment pending = (OrderFragment) refunds.pagerAdapter.getItem(0);
        // The wait covers both loaded items and a visible 取消退款, because rows can exist before
        // their buttons are bound.
        await(() -> pending.orderItems.size() > 0 && showing(pending.recyclerView, "取消退款") != null);
        touch(showing(pending.recyclerView, "取消退款"));
        Dialog ask = ShadowDialog.getLatestDialog();
        TextView keep = ask.findViewById(R.id.tv_hold), cancel = ask.findViewById(R.id.tv_cancel_refund);
        // The question is found by its text anywhere in the dialog's decor view, not by an id.
        assertNotNull(showing(ask.getWindow().getDecorView(), "确定取消本次退款申请吗？"));
        assertEquals("", AppLauncher.hidden(keep, cancel));
        assertEquals("暂不取消 确定取消", keep.getText() + " " + cancel.getText());
        // 暂不取消 closes the dialog without a request, so the same row can be asked again below.
        touch(keep);
        assertFalse(ask.isShowing());

        touch(showing(pending.recyclerView, "取消退款"));
        Dialog again = ShadowDialog.getLatestDialog();
        // 确定取消 sends the cancel, and the two waits that follow check first that the dialog closes,
        // then that the row loses its button.
        touch(again.findViewById(R.id.tv_cancel_refund));
        await(() -> !again.isShowing());
        await(() -> showing(pending.recyclerView, "取消退款") == null);
        // The tab is matched by its exact text, spaces included.
        touch(showing(refunds.titleIndicator, "          已完成          "));
        refunds.viewPager.computeScroll(); // the frame a phone draws, which ends the pager's scroll to the tab
        // Page 1 is the 已完成 tab, which reloads with the now closed refund.
        OrderFragment done = (OrderFragment) refunds.pagerAdapter.getItem(1);
        await(() -> showing(done.recyclerView, "退款关闭(数量:1)") != null);

        touch(showing(done.recyclerView, "查看详情"));
        RefundDetailActivity detail = opened(refunds, RefundDetailActivity.class);
        // refundDetail stays null until the detail's request returns.
        await(() -> detail.refundDetail != null);
        assertEquals("退款已关闭", detail.refundStatusTv.getText().toString());
        touch(detail.findViewById(R.id.consult_history_tv));
        ConsultHistoryActivity history = opened(detail, ConsultHistoryActivity.class);
        await(() -> history.adapter.getData().size() > 0);
        List<String> steps = new ArrayList<>();
        for (Object h : history.adapter.getData()) steps.add(((ConsultHistory) h).getRefundState());
        // The steps are listed newest first, in the order the adapter holds them.
        assertEquals("[RefundClose, MerchantAgreeRefundGoods, WaitMerchantRefundGoods]", steps.toString());
        // Settling lets the history's rows lay out before findViewByPosition is used.
        AppLauncher.settle(200);
        View first = history.mRecyclerView.getLayoutManager().findViewByPosition(1); // under the goods card
        assertEquals("", AppLauncher.hidden(first.findViewById(R.id.progress_content)));
    }

    /**
     * Returns the left edge of a view in window coordinates, so row items can be ordered left to
     * right.
     */
    private static int x(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0];
    }

    /**
     * Builds a goods bean whose picture path comes from the lower-cased sid, for example G1001
     * becomes img/g1001.png under the backend's base URL.
     */
    private static SpusBean goods(String sid, String title) {
        SpusBean g = new SpusBean();
        g.spuSid = sid;
        g.title = title;
        g.name = "250 g";
        g.number = 1;
        g.employeePrice = "19.90";
        g.imagePath = BackendServer.baseUrl() + "img/" + sid.toLowerCase() + ".png";
        return g;
    }

    /**
     * Each opened as OrderListAdapter opens it: an order's 退券详情 (two coupons taken back) shows them
     * in its box and × closes it; a HaiDai order's refund (two goods) lists tick, picture and name a row, the goods
     * asked about ticked, and a touch on the other's tick ticks it.
     */
    @Test
    public void orderCouponsAndReturnGoodsShowInBoxesAndTakeTouches() throws Exception {
        AppLauncher.signIn("13700000003", "pass9012");
        FragmentActivity main = (FragmentActivity) AppLauncher.start();
        DialogFragmentCoupon coupons = DialogFragmentCoupon.newInstance(new ArrayList<>(List.of(
                new OrderCouponBean("RF1", "2024-05-01 10:00", "5.00", "Li Na", false),
                new OrderCouponBean("RF2", "2024-05-02 11:30", "10.00", "Wang Wei", false))));
        // The fragment is shown over the signed-in main screen, as OrderListAdapter opens it.
        coupons.showFromActivity(main);
        // Idling lets the fragment transaction run, so requireView has a view.
        ShadowLooper.idleMainLooper();
        View box = coupons.requireView();
        assertNotNull(box.getBackground());
        assertEquals("", AppLauncher.hidden(showing(box, "Li Na"), showing(box, "5.00"), showing(box, "Wang Wei"),
                showing(box, "2024-05-02 11:30"), box.findViewById(R.id.iv_close)));
        touch(box.findViewById(R.id.iv_close));
        // After the ×, the fragment is no longer added to its activity.
        assertFalse(coupons.isAdded());

        RefoundsNeedBean need = new RefoundsNeedBean();
        // The sid asked about is G1001, so the first row is expected to start ticked and the
        // second not.
        need.spuSid = "G1001";
        need.spus = new ArrayList<>(List.of(goods("G1001", "Green tea 250 g"), goods("G1002", "Almond cookies")));
        DialogFragmentReturn pick = DialogFragmentReturn.newInstance(need);
        pick.showFromActivity(main);
        ShadowLooper.idleMainLooper();
        RecyclerView rows = pick.requireView().findViewById(R.id.recycler_goods);
        // The wait lasts until both goods rows are bound.
        await(() -> rows.getChildCount() == 2);
        View tea = rows.getChildAt(0), tick = tea.findViewById(R.id.tv_choose), picture = tea.findViewById(R.id.iv_icon);
        View name = showing(tea, "Green tea 250 g");
        assertEquals("", AppLauncher.hidden(tick, picture, name, rows.getChildAt(1).findViewById(R.id.tv_choose)));
        // Each item must end at or before the next one starts: tick, then picture, then name.
        assertTrue("tick, picture, name", x(tick) + tick.getWidth() <= x(picture) && x(picture) + picture.getWidth() <= x(name));
        assertTrue(tick.isSelected());
        assertFalse(rows.getChildAt(1).findViewById(R.id.tv_choose).isSelected());
        touch(rows.getChildAt(1).findViewById(R.id.tv_choose));
        // The holder is fetched again at position 1 because the touch may rebind the row.
        await(() -> rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_choose).isSelected());
        assertNotNull(showing(pick.requireView(), "2件")); // 已选, under the goods
        // 2件 must appear in the box but not inside the goods rows.
        assertEquals(null, showing(rows, "2件"));
    }
}
