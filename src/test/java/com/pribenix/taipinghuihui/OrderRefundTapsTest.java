package com.pribenix.taipinghuihui;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static com.pribenix.taipinghuihui.DialogTapsTest.refunds;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.ui.mall.goodsreturn.ConsultHistoryActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefoundsListActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefundDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.ConsultHistory;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** Issue 60 item 2, from the start by touch: customer 13700000003's agreed return R930 in 退款/售后. */
@RunWith(RobolectricTestRunner.class)
public class OrderRefundTapsTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Issue 60 item 2: R930's 取消退款 asks as a question with two worded buttons; 暂不取消 keeps it; 确定取消 closes the
     * refund, which the 已完成 tab then lists closed; its detail's 协商历史 lists its steps.
     */
    @Test
    public void refundCancelAsksThenClosesAndItsHistoryListsTheSteps() throws Exception {
        RefoundsListActivity refunds = refunds();
        OrderFragment pending = (OrderFragment) refunds.pagerAdapter.getItem(0);
        await(() -> pending.orderItems.size() > 0 && showing(pending.recyclerView, "取消退款") != null);
        touch(showing(pending.recyclerView, "取消退款"));
        Dialog ask = ShadowDialog.getLatestDialog();
        TextView keep = ask.findViewById(R.id.tv_hold), cancel = ask.findViewById(R.id.tv_cancel_refund);
        assertNotNull(showing(ask.getWindow().getDecorView(), "确定取消本次退款申请吗？"));
        assertEquals("", AppLauncher.hidden(keep, cancel));
        assertEquals("暂不取消 确定取消", keep.getText() + " " + cancel.getText());
        touch(keep);
        assertFalse(ask.isShowing());

        touch(showing(pending.recyclerView, "取消退款"));
        Dialog again = ShadowDialog.getLatestDialog();
        touch(again.findViewById(R.id.tv_cancel_refund));
        await(() -> !again.isShowing());
        await(() -> showing(pending.recyclerView, "取消退款") == null);
        touch(showing(refunds.titleIndicator, "          已完成          "));
        refunds.viewPager.computeScroll(); // the frame a phone draws, which ends the pager's scroll to the tab
        OrderFragment done = (OrderFragment) refunds.pagerAdapter.getItem(1);
        await(() -> showing(done.recyclerView, "退款关闭(数量:1)") != null);

        touch(showing(done.recyclerView, "查看详情"));
        RefundDetailActivity detail = opened(refunds, RefundDetailActivity.class);
        await(() -> detail.refundDetail != null);
        assertEquals("退款已关闭", detail.refundStatusTv.getText().toString());
        touch(detail.findViewById(R.id.consult_history_tv));
        ConsultHistoryActivity history = opened(detail, ConsultHistoryActivity.class);
        await(() -> history.adapter.getData().size() > 0);
        List<String> steps = new ArrayList<>();
        for (Object h : history.adapter.getData()) steps.add(((ConsultHistory) h).getRefundState());
        assertEquals("[RefundClose, MerchantAgreeRefundGoods, WaitMerchantRefundGoods]", steps.toString());
        AppLauncher.settle(200);
        View first = history.mRecyclerView.getLayoutManager().findViewByPosition(1); // under the goods card
        assertEquals("", AppLauncher.hidden(first.findViewById(R.id.progress_content)));
    }
}
