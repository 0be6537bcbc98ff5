package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.MallDetailFragment;
import com.pribenix.taipinghuihui.ui.mallpage.ShopMallFragment;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitShopBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.widget.RatioRoundImageView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * The channel pages of the mall tab (MallDetailFragment): the default channel's
 * floating coupon button (MallFloatButton) with the sum of the user's coupons, its storeys and a
 * title on the bar for each channel with room to be tapped; a channel opened by
 * its title with the storeys it lists, their goods and the running limited-time sale, a storey whose
 * goods are all off sale left out, and a goods cell opening the goods detail; an image storey ("2E")
 * whose three RatioRoundImageViews take the height their image sizes give and open the
 * goods or the channel they link to.
 */
@RunWith(RobolectricTestRunner.class)
public class MallChannelTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    static MallDetailFragment page(ShopMallFragment mall, String code) {
        for (Fragment f : mall.getChildFragmentManager().getFragments()) {
            if (f instanceof MallDetailFragment && code.equals(((MallDetailFragment) f).channelCode)) return (MallDetailFragment) f;
        }
        return null;
    }

    /** The mall tab MainActivity holds. */
    static ShopMallFragment mall(MainActivity main) {
        for (Fragment f : main.fragments) if (f instanceof ShopMallFragment) return (ShopMallFragment) f;
        return null;
    }

    static List<String> names(List<StoreyBean> storeys) {
        List<String> out = new ArrayList<>();
        for (StoreyBean s : storeys) out.add(s.getStoreyName());
        return out;
    }

    @Test
    public void channelShowsItsStoreysAndOpensGoods() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678"); // a customer: the mall is the first tab
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-TEA10").blockingFirst();
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-ALL5").blockingFirst();
        MainActivity main = (MainActivity) AppLauncher.start();
        ShopMallFragment mall = mall(main);

        // the default channel's floating button sums the user's unused coupons (10 + 5)
        await(() -> page(mall, "CH01") != null && page(mall, "CH01").mCouponButton.getVisibility() == View.VISIBLE);
        assertEquals("15", page(mall, "CH01").mCouponButton.priceText.getText().toString());
        // the default channel has its storeys, and each channel title has room on the bar to be tapped
        await(() -> page(mall, "CH01").adapter.getData().size() == 2);
        assertEquals(List.of("Hot picks", "Everyday"), names(page(mall, "CH01").adapter.getData()));
        CommonNavigator titles = (CommonNavigator) mall.mMagicIndicator.getNavigator();
        await(() -> ((View) titles.getPagerTitleView(2)).getWidth() > 0);
        for (int i = 0; i < 3; i++) assertTrue(((View) titles.getPagerTitleView(i)).getWidth() > 0);

        // the "Food" channel's title opens its page
        ((View) titles.getPagerTitleView(1)).performClick();
        await(() -> page(mall, "CH02") != null && page(mall, "CH02").adapter.getData().size() == 2
                && page(mall, "CH02").adapter.getData().get(1).getData() != null);
        MallDetailFragment food = page(mall, "CH02");
        List<StoreyBean> storeys = food.adapter.getData();
        // "Boards" lists only goods that are off sale: the page leaves it out
        assertEquals(List.of("Tea and snacks", "Flash sale"), names(storeys));
        LimitShopBean sale = (LimitShopBean) storeys.get(1).getData();
        assertEquals("Cast iron pan", sale.getSpuVOList().get(0).getTitle());
        assertEquals("159.00", sale.getSpuVOList().get(0).getLimitBuyingPrice());

        // the first storey shows its two goods at the customer's (member) price
        await(() -> food.mRecyclerView.getLayoutManager().findViewByPosition(0) != null);
        RecyclerView cells = food.mRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_mallPageItem_container);
        assertEquals(2, cells.getAdapter().getItemCount());
        View cookies = cells.getLayoutManager().findViewByPosition(1);
        assertEquals("Almond cookies", ((TextView) cookies.findViewById(R.id.text_overseas)).getText().toString());
        assertEquals("24.00", ((TextView) cookies.findViewById(R.id.group_selling_price)).getText().toString());

        cookies.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1002", detail.getStringExtra("goods_sid"));

        // the flash sale's countdown reads on one line (day, then hh:mm:ss)
        food.mRecyclerView.scrollToPosition(1);
        await(() -> food.mRecyclerView.getLayoutManager().findViewByPosition(1) != null);
        View timer = food.mRecyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.ltl_spike_time);
        View day = timer.findViewById(R.id.c_shop_sec_tv_day), hour = timer.findViewById(R.id.c_shop_sec_tv_hour), second = timer.findViewById(R.id.c_shop_sec_tv_second);
        assertEquals("", AppLauncher.hidden(day, hour, second));
        assertTrue(day.getTop() == second.getTop() && day.getRight() <= hour.getLeft() && hour.getRight() < second.getLeft());
    }

    @Test
    public void imageStoreyKeepsItsImagesRatioAndFollowsTheirLinks() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MainActivity main = (MainActivity) AppLauncher.start();
        ShopMallFragment mall = mall(main);
        await(() -> mall.mMagicIndicator.getNavigator() != null && page(mall, "CH01") != null);

        // the "Home" channel's first storey shows three images
        ((View) ((CommonNavigator) mall.mMagicIndicator.getNavigator()).getPagerTitleView(2)).performClick();
        await(() -> page(mall, "CH03") != null && page(mall, "CH03").adapter.getData().size() > 0
                && page(mall, "CH03").adapter.getData().get(0).getData() != null
                && page(mall, "CH03").mRecyclerView.getLayoutManager().findViewByPosition(0) != null
                && page(mall, "CH03").mRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.icon2).getHeight() > 0);
        View row = page(mall, "CH03").mRecyclerView.getLayoutManager().findViewByPosition(0);
        RatioRoundImageView pan = row.findViewById(R.id.icon0), tea = row.findViewById(R.id.icon1), food = row.findViewById(R.id.icon2);
        // each keeps its image's shape: 300x200, 200x200 and 400x160
        assertTrue(pan.getWidth() > 0);
        assertEquals(pan.getWidth() * 200 / 300, pan.getHeight());
        assertEquals(tea.getWidth(), tea.getHeight());
        assertEquals(food.getWidth() * 160 / 400, food.getHeight());

        // a goods image opens the goods; the channel image turns the mall to that channel
        pan.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G2001", detail.getStringExtra("goods_sid"));
        food.performClick();
        assertEquals(1, mall.mViewPager.getCurrentItem());
    }
}
