package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.DetailHeaderView;
import com.pribenix.taipinghuihui.ui.mine.collage.FragmentCollageIng;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.PayCollageSucActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * A group the user starts from the goods and pays from the wallet: its success page says it was opened
 * and shows what the order bought. A class of its own, as the wallet (120.50) pays one group order per backend and
 * MallCollageMoreTest pays a join.
 */
@RunWith(RobolectricTestRunner.class)
public class MallCollageStartTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void startedAndPaidGroupIsTitledOpened() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        MallTestSupport.addAddress("Li Lei", "13912345678", "Road 1");
        GoodsDetailNewActivity g = Robolectric.buildActivity(GoodsDetailNewActivity.class, new Intent().putExtra("goods_sid", "G1001")).setup().get();
        await(() -> g.skuBean != null && g.goodsDetail != null);
        g.binding.groupShoppingLayout.performClick();
        // two Bags at the group price 52.00, free of freight from 99.00
        g.skuSelectDialog.onChoose("2");
        g.skuSelectDialog.countView.increaseView.performClick();
        g.skuSelectDialog.rightButton.performClick();
        await(() -> shadowOf(g).peekNextStartedActivity() != null);
        SureOrderActivityNew sure = MallCollageMoreTest.submitGroupOrder(g, "¥104");

        PayCollageSucActivity suc = MallCollageMoreTest.payFromWallet(sure);
        await(() -> suc.suclHeaderView.orderDetail != null);
        // I lead the group the order opened, two places left
        assertEquals("开团成功 3人团 2人 Zhang Wei", suc.tvTitle.getText() + " " + suc.suclHeaderView.tvTeamNumber.getText() + " "
                + suc.suclHeaderView.tvTeam.getText() + " " + suc.suclHeaderView.memberAdapter.getData().get(0).getUserName());
        assertEquals("Bag x 2", suc.suclHeaderView.format.getText() + " " + suc.suclHeaderView.number.getText());

        // my group's detail, opened from my running groups, reads the same count and spec, its time left as hh:mm:ss
        MyCollageActivity mine = Robolectric.buildActivity(MyCollageActivity.class).setup().visible().get();
        FragmentCollageIng ing = (FragmentCollageIng) mine.fragments.get(0);
        await(() -> ing.adapter != null && ing.adapter.getData().size() > 0);
        MallCollageTest.lay(ing.mRecyclerView);
        ing.mRecyclerView.getChildAt(0).performClick();
        MyCollageDetailActivity detail = Robolectric.buildActivity(MyCollageDetailActivity.class, shadowOf(mine).getNextStartedActivity()).setup().visible().get();
        await(() -> detail.headerView.orderDetail != null);
        DetailHeaderView h = detail.headerView;
        assertEquals("Bag x 2", h.format.getText() + " " + h.number.getText());
        assertEquals("", AppLauncher.hidden(h.title, h.format, h.number, h.tvHour, h.tvSecond));
        assertEquals(h.tvHour.getTop(), h.tvSecond.getTop());
        assertTrue(h.tvHour.getRight() < h.tvMin.getLeft() && h.tvMin.getRight() < h.tvSecond.getLeft());
    }
}
