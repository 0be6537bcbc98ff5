package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;
import com.pribenix.taipinghuihui.ui.mall.order.SelfShopOrderFragment;
import com.pribenix.taipinghuihui.ui.minenew.coins.CommentCenterActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.ServiceCommentFragment;
import com.pribenix.taipinghuihui.ui.minenew.coins.WaitCommentFragment;
import com.pribenix.taipinghuihui.ui.minenew.coins.WriteCommentActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentServiceBean;
import com.pribenix.taipinghuihui.util.HttpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Mall job 49: a received order offers 评价 on the all tab and is reviewed from the "to review" tab (a too
 * short text is refused); reviewed, it leaves that tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MallReviewTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void receivedOrderIsReviewed() throws Exception {
        login("13900000002", "pass5678");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra(OrderActivity.EXTRA_BUNDLE, new Bundle()))
                .setup().visible().get();
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        await(() -> tabs.fragments != null && ((OrderFragment) tabs.fragments.get(0)).orderItems.size() > 0);
        // the all tab offers 评价 on the received order (worded for the running review act), in its row of buttons each worded and sized
        TextView comment = (TextView) visibleComment((OrderFragment) tabs.fragments.get(0));
        assertEquals("评价得惠点", comment.getText().toString());
        ViewGroup actions = (ViewGroup) comment.getParent();
        for (int i = 0; i < actions.getChildCount(); i++) {
            View b = actions.getChildAt(i);
            if (b.getVisibility() == View.VISIBLE) assertTrue(b instanceof TextView && ((TextView) b).length() > 0 && b.getWidth() > 0 && b.getHeight() > 0);
        }
        tabs.mViewPager.setCurrentItem(4);
        OrderFragment toReview = (OrderFragment) tabs.fragments.get(4);
        await(() -> toReview.orderItems.size() > 0);
        visibleComment(toReview).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(WriteCommentActivity.class.getName(), next.getComponent().getClassName());

        WriteCommentActivity a = Robolectric.buildActivity(WriteCommentActivity.class, next).setup().visible().get();
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1080, 1920);
        EditText text = a.recyclerView.getChildAt(0).findViewById(R.id.et_content);
        text.setText("Good");
        a.findViewById(R.id.tvRight).performClick();
        assertEquals("请输入更多的评论内容（5字以上）", ShadowToast.getTextOfLatestToast());

        text.setText("Heavy and heats evenly");
        a.findViewById(R.id.tvRight).performClick();
        await(a::isFinishing);
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());
        assertEquals(0, HttpUtil.getInstance().createMallApi().getCommentNumber().blockingFirst().getData().getNotCommentNum());
        // back on the order list the reviewed order has left 待评价 and stays under 已完成
        tabs.mViewPager.setCurrentItem(5);
        OrderFragment done = (OrderFragment) tabs.fragments.get(5);
        await(() -> done.orderItems.size() > 0);
        assertEquals("O900", done.orderItems.get(0).getNewsBean().getOrderId());
        tabs.mViewPager.setCurrentItem(4);
        await(() -> toReview.orderItems.get(0).getItemType() == 5);
        assertEquals(1, toReview.orderItems.size());
        assertEquals(5, toReview.orderItems.get(0).getItemType()); // the empty list's placeholder

        // the review centre: no goods left to review, the order now waits for its service rating
        CommentCenterActivity centre = Robolectric.buildActivity(CommentCenterActivity.class).setup().visible().get();
        WaitCommentFragment goods = (WaitCommentFragment) centre.fragments.get(0);
        ServiceCommentFragment service = (ServiceCommentFragment) centre.fragments.get(1);
        service.setUserVisibleHint(true);
        await(() -> goods.adapter.getData().size() == 1 && service.adapter.getData().size() == 1);
        assertEquals(0, ((CommentBean) goods.adapter.getData().get(0)).getItemType()); // the "nothing to review" row
        CommentServiceBean order = (CommentServiceBean) service.adapter.getData().get(0);
        assertEquals("O900", order.getOrderNum());
        assertEquals("Cast iron pan", order.getTitle());
    }

    /** The order list tab's visible 评价 button (the orders' action rows set its tap), or null. */
    static View visibleComment(OrderFragment tab) {
        tab.recyclerView.measure(0, 0);
        tab.recyclerView.layout(0, 0, 1080, 10000);
        View comment = null;
        for (int i = 0; i < tab.recyclerView.getChildCount(); i++) {
            View b = tab.recyclerView.getChildAt(i).findViewById(R.id.tv_comment);
            if (b != null && b.getVisibility() == View.VISIBLE && b.hasOnClickListeners()) comment = b;
        }
        return comment;
    }
}
