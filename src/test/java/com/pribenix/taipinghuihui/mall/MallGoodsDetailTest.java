package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.FragmentAdapter;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.ScoreGoodslActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.collage.BannerView;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.DetailBottomTabBean;
import com.pribenix.taipinghuihui.ui.mall.fragment.AllCareFragment;
import com.pribenix.taipinghuihui.ui.mall.fragment.HotSaleFragment;
import com.pribenix.taipinghuihui.ui.mall.cartnew.CarMuchFragment;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsMainFragment;
import com.pribenix.taipinghuihui.ui.mall.shopingcart.ShoppingCartNewActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.SkuSelectDialog;

import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.ShopMallFragment;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.SubmitCommentBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The goods detail page (title, price, spec, delivery and comments rows), its SKU choice, price and freight, a reviewed goods' rate and count, its photos, and an off-sale goods; the older detail the home page's goods ad and the group-buy detail's goods-linked head ad open, its buying, cart, favourite and bottom tabs; the score goods' coupon rows. */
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
                new Intent().putExtra("goods_sid", "G1001")).setup().visible().get();
        await(() -> a.skuBean != null && a.binding.contentLayout.getVisibility() == View.VISIBLE && a.province != null);
        // the title, the price row, the spec row, the delivery row and the comments row have room
        assertEquals("Green tea 250 g", a.binding.tvGoodsName.getText().toString());
        assertEquals("请选择商品规格", a.binding.overseasStateText.getText().toString());
        assertEquals("北京市-东城区 暂无评价", a.binding.titleBackWhiteText.getText() + " " + a.binding.priceBoldText.getText());
        for (View row : new View[]{a.binding.tvGoodsName, a.binding.priceLayout, a.binding.skuInfoLayout, a.binding.addressLayout, a.binding.commentsLayout, a.binding.titleBackWhiteText}) {
            assertTrue(row.getWidth() > a.binding.contentLayout.getWidth() / 2 && row.getHeight() > 0);
        }
        // the delivery row opens the area picker
        a.binding.addressLayout.performClick();
        await(() -> a.addressDialog != null && a.addressDialog.isAdded());
        a.addressDialog.dismiss();

        // "add to cart" opens the SKU picker; adding with no SKU chosen is refused
        a.binding.shopBtnSingleLayout.performClick();
        SkuSelectDialog d = a.skuSelectDialog;
        d.addCartButton.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请选择规格", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());

        // the tag "Bag" (spec code "2"): the customer's member price, then into the cart
        d.onChoose("2");
        assertEquals("已选择：Bag", d.selectedSpecText.getText().toString());
        assertEquals("55.00", d.priceIntText.getText() + "" + d.priceDotText.getText() + d.priceDecimalText.getText());
        d.addCartButton.performClick();
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Bag", a.binding.overseasStateText.getText().toString());
        assertEquals("¥55.00 55.00", a.binding.oneText.getText() + " " + a.binding.goodsSubNameBoldText.getText()
                + a.binding.underSkuBoldText.getText() + a.binding.goodsSaleNumBoldText.getText());
        // the chosen SKU's freight: the seed's fee, the bag (58.00) being under the free-from amount
        await(() -> "Freight ¥10.00, free from ¥99.00".equals(a.binding.commentThreeText.getText().toString()));
        assertEquals("Freight ¥10.00, free from ¥99.00", a.binding.commentThreeText.getText().toString());
    }

    @Test
    public void detailBarTakesAFingersTaps() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        ShopMallFragment mall = MallChannelTest.mall((MainActivity) AppLauncher.start());
        // the mall's first storey: its first goods, touched, opens its detail
        await(() -> MallChannelTest.page(mall, "CH01") != null && MallChannelTest.page(mall, "CH01").mRecyclerView.getLayoutManager().findViewByPosition(0) != null);
        RecyclerView cells = MallChannelTest.page(mall, "CH01").mRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_mallPageItem_container);
        AppLauncher.touch(cells.getChildAt(0));
        GoodsDetailNewActivity a = Robolectric.buildActivity(GoodsDetailNewActivity.class, shadowOf(mall.getActivity()).getNextStartedActivity()).setup().visible().get();
        await(() -> a.goodsDetail != null);
        // share opens the share sheet, the cart the cart, back closes the screen
        AppLauncher.touch(a.binding.shareLayout);
        assertEquals(GoodShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        AppLauncher.touch(a.binding.shopCarIcon);
        assertEquals(ShoppingCartMuchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // 客服 first tells why the chat needs its permissions
        AppLauncher.touch(a.binding.detailCustomerLayout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        AppLauncher.touch(a.binding.titleBackIcon);
        assertTrue(a.isFinishing());
    }

    @Test
    public void reviewedGoodsShowItsRateAndCount() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        // the received order O900's pan reviewed with five stars, as the review screen sends it
        SubmitCommentBean review = new SubmitCommentBean();
        review.setOrderNum("O900");
        review.setProductId("G2001");
        review.setContent("Heavy and heats evenly");
        review.setProductScore(5);
        review.setPackingScore(5);
        review.setSendScore(5);
        review.setAfterScore(5);
        HttpUtil.getInstance().getServiceApi().createComment(HttpUtil.toJsonBody(Collections.singletonList(review))).blockingFirst();

        GoodsDetailNewActivity a = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                new Intent().putExtra("goods_sid", "G2001")).setup().visible().get();
        await(() -> "用户评价".equals(a.binding.priceBoldText.getText().toString()));
        assertEquals("好评率 100% 共 1 条", a.binding.titleRightText.getText() + " " + a.binding.deliverPriceText.getText() + " "
                + a.binding.addressText.getText() + " " + a.binding.commentOneText.getText() + " " + a.binding.cartGroupRemandText.getText());
    }

    @Test
    public void photosOpenTheBigPhoto() throws Exception {
        GoodsDetailNewActivity a = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                new Intent().putExtra("goods_sid", "G1001")).setup().visible().get();
        ViewPager banner = a.binding.goodsBanner;
        await(() -> banner.getChildCount() == 2);
        // the goods' two photos; the second, tapped, opens the big photos at it
        banner.setCurrentItem(1);
        assertEquals("2/2", a.binding.goodsDetailsImgTxt.getText() + "" + a.binding.goodsDetailsImgTxtAll.getText());
        banner.getChildAt(1).performClick();
        Intent big = shadowOf(a).getNextStartedActivity();
        assertEquals(MallBigPhotoActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(BackendServer.baseUrl() + "img/g1001-b.png 1", big.getStringArrayListExtra("list_str").get(1) + " " + big.getIntExtra("position", 0));
    }

    @Test
    public void offSaleGoodsShowsItsErrorPage() throws Exception {
        GoodsDetailNewActivity a = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                new Intent().putExtra("goods_sid", "G2002")).setup().get();
        // the error page shows from the start, so the wait is for its words
        await(() -> a.binding.layoutError.errorTitle.getText().length() > 0);
        assertEquals("商品已经下架～", a.binding.layoutError.errorTitle.getText().toString());
        assertEquals(View.VISIBLE, a.binding.layoutError.errorLayout.getVisibility());
        assertEquals(View.GONE, a.binding.contentLayout.getVisibility());
    }

    @Test
    public void unknownGoodsShowsTheLoadErrorPage() throws Exception {
        // the server answers a goods it does not know with a failure code and no data
        GoodsDetailNewActivity a = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                new Intent().putExtra("goods_sid", "G9999")).setup().get();
        await(() -> a.binding.layoutError.errorTitle.getText().length() > 0);
        assertEquals("数据加载失败，请稍后重试～", a.binding.layoutError.errorTitle.getText().toString());
        assertEquals(View.VISIBLE, a.binding.layoutError.errorLayout.getVisibility());
        assertEquals(View.GONE, a.binding.contentLayout.getVisibility());
    }

    @Test
    public void olderDetailShowsPhotosTitlePriceAndBuyButtonsFromTheTop() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        // the home page's ad picture of a goods (type Prodcut) opens it
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.startActivityFromAdpic(home, "Prodcut", null, null, "G1001");
        GoodsDetailActivity a = olderDetail(shadowOf(home).getNextStartedActivity());
        GoodsMainFragment f = a.skuSelectView;
        AppLauncher.settle(400); // the frames after the data (the census takes its picture 300 ms on)
        assertEquals("Green tea 250 g 会员价 ¥65.00 加入购物车 立即购买", f.goodsTitleView.getText() + " " + f.mTvSellePriceName.getText()
                + f.mTvSellePrice.getText() + " " + ((TextView) a.shopcarAddbtn).getText() + " " + a.shopingBtn.getText());
        // from the top of the window, unscrolled: the photos under the title bar, the title, the price, and the two buttons at the bottom
        int window = a.getWindow().getDecorView().getHeight();
        for (View v : new View[]{f.goodsBanner, f.goodsBanner.findViewById(R.id.image_view), f.goodsTitleView, f.mTvSellePrice, a.shopcarAddbtn, a.shopingBtn}) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue(v.getResources().getResourceEntryName(v.getId()) + " " + v.getWidth() + "x" + v.getHeight() + " @" + at[1] + " of " + window,
                    v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= window);
        }
        int[] banner = new int[2];
        f.goodsBanner.getLocationInWindow(banner);
        assertTrue(banner[1] < window / 5);
        // the bar's cart opens the cart, back closes the page
        a.shopCarBtn.performClick();
        assertEquals(ShoppingCartNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.backbtn.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void olderDetailShowsTheDefaultRegionForAnAreaWithoutSeparators() throws Exception {
        MallTestSupport.login("13700000003", "pass9012");
        MallTestSupport.addAddress("Sun Mei", "13700000003", "Road 3"); // its area reads "Beijing Chaoyang"
        GoodsDetailActivity a = olderDetail(new Intent().putExtra("goods_sid", "G1002"));
        GoodsMainFragment f = a.skuSelectView;
        await(() -> f.selectedAddress != null);
        assertEquals("北京 北京市 东城区 北京市-东城区", f.province + " " + f.city + " " + f.district + " " + f.preAddressTv.getText());
    }

    @Test
    public void teasHeadAdOpensTheOlderDetailWhoseBuyOpensTheOrder() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        // the tea's group-buy detail: its photos, with the head ads after the first; the cookies' ad opens the older detail on them
        CollageDetailActivity tea = MallCollageTest.openDetail("G1001");
        BannerView banner = tea.goodsFragment.bannerView;
        await(() -> tea.popBeans != null && banner.imageUrls.size() == 4);
        assertEquals(BackendServer.baseUrl() + "img/ad-head-g1002.png", banner.imageUrls.get(2));
        banner.mViewPager.setCurrentItem(2);
        banner.mViewPager.getChildAt(2).findViewById(R.id.rl_content).performClick();
        await(() -> shadowOf(tea).peekNextStartedActivity() != null);
        GoodsDetailActivity a = olderDetail(shadowOf(tea).getNextStartedActivity());
        AppLauncher.settle(400);
        // on sale: the red block reads 立即购买, the cart button takes taps
        assertEquals("Almond cookies 立即购买", a.skuSelectView.goodsTitleView.getText() + " " + a.shopingBtn.getText());
        assertTrue(a.shopingBtn.getWidth() > 0 && a.shopcarAddbtn.isClickable());
        a.layoutShopBtn.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(SureOrderActivityNew.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("order_json").contains("\"skuSid\":\"K1002-1\""));
    }

    /** Three Tins in the older detail's spec dialog, then the Bag: it shows the 3 at the Bag's price. */
    @Test
    public void olderSpecDialogPricesTheCountAtTheNewPack() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        GoodsDetailActivity a = olderDetail(new Intent().putExtra("goods_sid", "G1001"));
        AppLauncher.settle(400);
        a.shopcarAddbtn.performClick();
        com.pribenix.taipinghuihui.view.mall.SkuDialog sku = (com.pribenix.taipinghuihui.view.mall.SkuDialog) ShadowDialog.getLatestDialog();
        pickPack(sku, 0);
        com.pribenix.taipinghuihui.view.mall.GoodsNumViewBig count = sku.specRecycler.findViewById(R.id.num_view);
        count.plusButton.performClick();
        count.plusButton.performClick();
        pickPack(sku, 1);
        assertEquals("3 ¥147", sku.countText.getText() + " " + sku.largePriceText.getText());
    }

    @Test
    public void olderDetailPutsTheGoodsInTheCartAndKeepsTheFavourite() throws Exception {
        MallTestSupport.login("13800000003", "pass2468");
        GoodsDetailActivity a = olderDetail(new Intent().putExtra("goods_sid", "G1002"));
        a.shopcarAddbtn.performClick();
        await(() -> a.shopCarRedPoint.count == 1);
        // the cart (the mc/ca/v1/shoppingcart lines) shows the cookies
        CarMuchFragment cart = Robolectric.buildActivity(ShoppingCartMuchActivity.class).setup().visible().get().carFragment;
        await(() -> cart.getAdapter() != null && cart.getAdapter().allLines().size() == 1);
        assertEquals("Almond cookies 1", cart.getAdapter().allLines().get(0).title + " " + cart.getAdapter().allLines().get(0).count);

        // kept as a favourite: the detail opened again shows it kept
        a.tvFavorite.performClick();
        AppLauncher.settle(300);
        GoodsDetailActivity again = olderDetail(new Intent().putExtra("goods_sid", "G1002"));
        await(() -> again.isFavorite);
        assertEquals("\uE65F", again.tvFavorite.getText().toString());
    }

    @Test
    public void olderDetailBottomTabsListGoodsThatOpen() throws Exception {
        GoodsDetailActivity a = olderDetail(new Intent().putExtra("goods_sid", "G1002"));
        GoodsMainFragment f = a.skuSelectView;
        f.mViewPager.setCurrentItem(1);
        AllCareFragment all = (AllCareFragment) ((FragmentAdapter) f.mViewPager.getAdapter()).getItem(0);
        HotSaleFragment hot = (HotSaleFragment) ((FragmentAdapter) f.mViewPager.getAdapter()).getItem(1);
        await(() -> all.tabAdapter.getData().size() > 0 && hot.tabAdapter.getData().size() > 0);
        // the other goods on sale, among them the tea and the pan (not the cookies shown, nor the board off sale)
        for (List<DetailBottomTabBean> cards : List.of(all.tabAdapter.getData(), hot.tabAdapter.getData())) {
            StringBuilder titles = new StringBuilder(";");
            for (DetailBottomTabBean c : cards) titles.append(c.title).append(';');
            assertTrue(titles.toString(), titles.indexOf(";Green tea 250 g;Cast iron pan;") == 0 && titles.indexOf("Almond") < 0 && titles.indexOf("Bamboo") < 0);
        }
        // the pan's card opens its goods, in its group buy
        AppLauncher.settle(300);
        hot.mRecyclerView.getChildAt(1).performClick();
        Intent pan = shadowOf(a).getNextStartedActivity();
        assertEquals(CollageDetailActivity.class.getName() + " G2001", pan.getComponent().getClassName() + " " + pan.getStringExtra("goods_sid"));
    }

    /** The score goods' detail, given the goods with four coupons, shows the first three on its coupon rows. */
    @Test
    public void scoreDetailShowsTheFirstThreeOfFourCoupons() throws Exception {
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        ScoreGoodslActivity.launch(order, "G1001"); // as an order's goods line opens it
        ScoreGoodslActivity a;
        synchronized (BackendServer.class) {
            a = Robolectric.buildActivity(ScoreGoodslActivity.class, shadowOf(order).getNextStartedActivity()).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        await(() -> a.goodsDetailsBean != null);
        a.goodsDetailsBean.getData().promotion = new Gson().fromJson("{\"campaignList\":[],\"couponList\":[{\"name\":\"满100减10\"},"
                + "{\"name\":\"满200减30\"},{\"name\":\"满300减50\"},{\"name\":\"满500减90\"}]}", YouhuiBean.class);
        a.mainFragment.initGoodsVeiw(a.goodsDetailsBean);
        View card = a.mainFragment.getView();
        assertEquals("满100减10 满200减30 满300减50", ((TextView) card.findViewById(R.id.tv_quan_1)).getText() + " "
                + ((TextView) card.findViewById(R.id.tv_quan_2)).getText() + " " + ((TextView) card.findViewById(R.id.tv_quan_3)).getText());
    }

    /** Chooses the pack at the index and waits for its SKU's detail and the count row bound again. */
    static void pickPack(com.pribenix.taipinghuihui.view.mall.SkuDialog sku, int index) throws Exception {
        MallCollageTest.lay(sku.specRecycler);
        ((android.view.ViewGroup) sku.specRecycler.getChildAt(0).findViewById(R.id.fl_gml)).getChildAt(index).performClick();
        String sid = "K1001-" + (index + 1);
        await(() -> sku.skuDetail != null && sid.equals(sku.skuDetail.getSid()));
        AppLauncher.settle(100);
        MallCollageTest.lay(sku.specRecycler);
    }

    /** Opens the older detail on its intent; the backend answers after the first frame has put the tabs in, as on a phone. */
    static GoodsDetailActivity olderDetail(Intent intent) throws Exception {
        GoodsDetailActivity a;
        synchronized (BackendServer.class) {
            a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        GoodsMainFragment f = a.skuSelectView;
        await(() -> f.goodsDetails != null && f.pageIndicator.getText().length() > 0);
        return a;
    }
}
