package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.mall.MallTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Mall job 34: the group-buy list, its running and coming groups, a group opens its goods. */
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
}
