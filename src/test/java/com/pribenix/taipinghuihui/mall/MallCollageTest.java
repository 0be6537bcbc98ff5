package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.FragmentCollageIng;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Mall jobs 34/35: the group-buy list, its running and coming groups, opening a group, my group buys. */
@RunWith(RobolectricTestRunner.class)
public class MallCollageTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void runningAndComingGroupsAreListed() throws Exception {
        CollageListNewActivity a = Robolectric.buildActivity(CollageListNewActivity.class).setup().visible().get();
        await(() -> a.nowFragment.adapter != null && a.nowFragment.adapter.getData().size() > 0);
        StringBuilder shown = new StringBuilder();
        for (Object o : a.nowFragment.adapter.getData()) {
            MallGroupBean g = (MallGroupBean) o;
            shown.append(g.getSpuName()).append(' ').append(g.getGroupPrice()).append(' ').append(g.getGroupPeopleNumber()).append(';');
        }
        assertEquals("Green tea 250 g 52.00 3;", shown.toString()); // the cookies' group has ended

        a.viewPager.setCurrentItem(1);
        await(() -> a.advanceFragment.adapter != null && a.advanceFragment.adapter.getData().size() == 1);
        assertEquals("Cast iron pan", ((MallGroupBean) a.advanceFragment.adapter.getData().get(0)).getSpuName());
    }

    @Test
    public void openedGroupShowsInMyRunningGroups() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        CollageListNewActivity list = Robolectric.buildActivity(CollageListNewActivity.class).setup().visible().get();
        await(() -> list.nowFragment.recyclerView.getChildCount() > 0);
        // "去参团" on the running tea group opens its goods
        list.nowFragment.recyclerView.getChildAt(0).findViewById(R.id.tv_collage_help).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        GoodsDetailNewActivity g = Robolectric.buildActivity(GoodsDetailNewActivity.class, detail).setup().get();
        await(() -> g.goodsDetail != null);

        // the cookies' group buy has ended: the server refuses and the screen says so in a dialog
        g.checkPurchaseStatus("G1002");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info) != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("拼团活动已结束", ((TextView) refused.findViewById(R.id.dialog_info)).getText().toString());

        // the tea group opens; it is the one group in "my group buys", running, 2 places left
        g.checkPurchaseStatus("G1001");
        await(() -> g.goodsDetail.getData().getGroupBuyingSid() != null);
        MyCollageActivity mine = Robolectric.buildActivity(MyCollageActivity.class).setup().visible().get();
        FragmentCollageIng ing = (FragmentCollageIng) mine.fragments.get(0);
        await(() -> ing.adapter != null && ing.adapter.getData().size() > 0);
        assertEquals(1, ing.adapter.getData().size());
        MineOrderList.Data d = (MineOrderList.Data) ing.adapter.getData().get(0);
        assertEquals(g.goodsDetail.getData().getGroupBuyingSid() + " Green tea 250 g 2",
                d.getGroupSid() + " " + d.getSpuName() + " " + d.needPeopleNumber);
    }
}
