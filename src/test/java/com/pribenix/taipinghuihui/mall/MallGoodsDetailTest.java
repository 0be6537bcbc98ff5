package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.detailnew.SkuSelectDialog;

import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Mall job 30: the goods detail page, its SKU choice and price, and an off-sale goods. */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsDetailTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void detailShowsGoodsAndSkuPrice() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        GoodsDetailNewActivity a = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                new Intent().putExtra("goods_sid", "G1001")).setup().get();
        await(() -> a.skuBean != null && a.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Green tea 250 g", a.goodsDetail.getData().getTitle());
        assertEquals("请选择商品规格", a.binding.overseasStateText.getText().toString());

        // "add to cart" opens the SKU picker; adding with no SKU chosen is refused
        a.binding.shopBtnSingleLayout.performClick();
        SkuSelectDialog d = a.skuSelectDialog;
        d.addCartButton.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请选择规格", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());

        // the tag "Bag" (spec code "2"): the customer's member price, then into the cart
        d.onChoose("2");
        assertEquals("55.00", d.priceIntText.getText() + "." + d.priceDecimalText.getText());
        d.addCartButton.performClick();
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Bag", a.binding.overseasStateText.getText().toString());
        assertEquals("¥55.00", a.binding.oneText.getText().toString());
    }

    @Test
    public void offSaleGoodsShowsItsErrorPage() throws Exception {
        GoodsDetailNewActivity a = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                new Intent().putExtra("goods_sid", "G2002")).setup().get();
        await(() -> a.binding.layoutError.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("商品已经下架～", a.binding.layoutError.errorTitle.getText().toString());
    }
}
