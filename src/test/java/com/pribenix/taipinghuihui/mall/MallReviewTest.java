package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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

/** Mall job 49: a received order is reviewed from the "to review" tab; a too short text is refused. */
@RunWith(RobolectricTestRunner.class)
public class MallReviewTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void receivedOrderIsReviewed() throws Exception {
        login("13900000002", "pass5678");
        Bundle page = new Bundle();
        page.putInt(OrderActivity.KEY_CURRENT_ITEM, 4);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra(OrderActivity.EXTRA_BUNDLE, page))
                .setup().visible().get();
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        await(() -> tabs.fragments != null && ((OrderFragment) tabs.fragments.get(4)).orderItems.size() > 0);
        OrderFragment toReview = (OrderFragment) tabs.fragments.get(4);
        toReview.recyclerView.measure(0, 0);
        toReview.recyclerView.layout(0, 0, 1080, 10000);
        View comment = null;
        for (int i = 0; i < toReview.recyclerView.getChildCount(); i++) {
            View b = toReview.recyclerView.getChildAt(i).findViewById(R.id.tv_comment);
            if (b != null && b.getVisibility() == View.VISIBLE) comment = b;
        }
        comment.performClick();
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
}
