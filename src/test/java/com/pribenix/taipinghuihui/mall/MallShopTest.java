package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.ShopGoodsListNewBean;
import com.pribenix.taipinghuihui.ui.mall.store.adapter.ShopGoodsAdapter;
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.BackendServer;

/** Mall job 33: a supplier's shop page, its goods and the price order. */
@RunWith(RobolectricTestRunner.class)
public class MallShopTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    static List<ShopGoodsListNewBean.DataBean.ContentBean> goods(ShopOverActivity a) {
        return ((ShopGoodsAdapter) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    @Test
    public void shopShowsItsGoodsInPriceOrder() throws Exception {
        Intent intent = new Intent().putExtra("shopSid", "S01"); // as NavigatorUtils.openShopDetail opens it
        ShopOverActivity a = Robolectric.buildActivity(ShopOverActivity.class, intent).setup().get();
        await(() -> goods(a).size() == 2);
        assertEquals("Hill Tea Co.", ((TextView) a.findViewById(R.id.store_name)).getText().toString());
        assertEquals("商品数量：2", ((TextView) a.findViewById(R.id.store_num)).getText().toString());

        a.findViewById(R.id.bt_price).performClick(); // low to high first
        await(() -> "Almond cookies".equals(goods(a).get(0).title));
        a.findViewById(R.id.bt_price).performClick();
        await(() -> "Green tea 250 g".equals(goods(a).get(0).title));
    }
}
