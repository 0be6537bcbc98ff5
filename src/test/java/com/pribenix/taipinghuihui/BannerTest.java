package com.pribenix.taipinghuihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import androidx.viewpager.widget.ViewPager;
import app.util.GsonUtils;
import app.util.ScreenMetrics;
import com.pribenix.taipinghuihui.bean.index.IndexBeanRoot;
import com.pribenix.taipinghuihui.ui.index.TaipingBannerView1;
import com.pribenix.taipinghuihui.ui.mall.DiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.youth.banner.Banner;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.BackendServer;

/** The discount screen's banner: the navigation's banners from the backend, turned on its interval, a tap opens the goods. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void bannerPagesServerBannersAndOpensTheirGoods() throws Exception {
        ActivityController<DiscountActivity> c = Robolectric.buildActivity(DiscountActivity.class,
                new Intent().putExtra("title", "Discount").putExtra("sid", "N1"));
        ScreenMetrics.getInstance().updateScreenMetrics(c.get()); // as the login screen leaves them
        DiscountActivity a = c.setup().get();
        for (int i = 0; i < 200 && a.banners.isEmpty(); i++, Thread.sleep(25)) shadowOf(Looper.getMainLooper()).idle();
        // the navigation's two valid banners in rank order (the ended one stays out)
        assertEquals(2, a.banners.size());
        assertEquals(BackendServer.baseUrl() + "img/banner-tea.png", a.banner.getmDatas().get(0));
        assertEquals(0, a.banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900)); // the seed's 3 s interval
        assertEquals(1, a.banner.getCurrentItem());
        ViewPager pager = (ViewPager) a.banner.getChildAt(0);
        pager.computeScroll(); // the scroll step of a drawn frame (nothing is drawn here)
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick(); // the shown page
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName() + " G1002", next.getComponent().getClassName() + " " + next.getStringExtra("goods_sid"));
    }

    /** The workbench header's banner given a navigation answer of code 200 without data (as its load hands it on) stays as it is. */
    @Test
    public void workbenchBannerKeepsStillOnASuccessWithoutData() throws Exception {
        DiscountActivity a = Robolectric.buildActivity(DiscountActivity.class,
                new Intent().putExtra("title", "Discount").putExtra("sid", "N1")).setup().get();
        TaipingBannerView1 header = new TaipingBannerView1(a);
        header.setBannerData(GsonUtils.fromJson("{\"code\":200,\"message\":\"success\"}", IndexBeanRoot.class));
        assertNull(((Banner) header.findViewById(R.id.imageSlider)).getAdapter());
    }
}
