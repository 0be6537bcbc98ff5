/*
 * Shows the main page of a product detail screen inside its host SubGoodDetailsActivity. That page
 * holds the banner images, title and price, shop info, promotion and coupon rows, a review
 * summary, and an HTML description that slides up below. The host owns the product data: it passes
 * a loaded GoodsDetailsBean to initGoodsVeiw and calls showSkuGroupName after a spec is chosen,
 * while click handling reads the same state back from the host's fields. Both calls write to views
 * set up in onCreateView, so they must come after it. The description WebView is built only the
 * first time the slide layout opens. Coupons are fetched from the network on demand and shown in a
 * dialog.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailStaticBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.constant.C;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.mall.SubGoodDetailsActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.GoodsCommentAdapter;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponEntity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.ImageUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastUtil;
import com.pribenix.taipinghuihui.view.dialog.HuoDongDialog;
import com.pribenix.taipinghuihui.view.dialog.QuanDialog;
import com.pribenix.taipinghuihui.view.mall.SlideDetailsLayout;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.BoldTextView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the slide layout so that opening it can load the description page and lock the host's
 * pager, and closing it can undo that.
 */
public class SubGoodsFragment extends Fragment implements SlideDetailsLayout.OnSlideDetailsListener {
    /**
     * 图片描述
     */
    TextView imgTxt;
    TextView goodsTitle;
    TextView goodsTitle_;
    public BoldTextView goodsPrice;
    TextView goodsMember;
    YanweiTextView storeGo;
    ImageView storeImg;
    TextView storeName;
    TextView storeNum;
    /**
     * Set in onAttach; every product read here goes through this host's public fields.
     */
    private SubGoodDetailsActivity activity;
    //sku
    public TextView skuGroupName;

    @BindView(R.id.sv_switch)
    SlideDetailsLayout svSwitch;
    @BindView(R.id.goods_banner)
    ConvenientBanner goodsBanner;
    @BindView(R.id.goods_main_web)
    WebView webView;
    @BindView(R.id.sv_goods_info)
    ScrollView scrollView;
    @BindView(R.id.active_card)
    View groupHuo;


    @BindView(R.id.quan_xian)
    View quanXian;

    @BindView(R.id.quan_card)
    View groupQuan;
    //优惠活动
    @BindView(R.id.tv_active_1)
    TextView tvHuo1;
    @BindView(R.id.tv_active_2)
    TextView tvHuo2;
    @BindView(R.id.tv_active_3)
    TextView tvHuo3;


    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_good_comment_rate)
    TextView tvGoodCommentRate;
    @BindView(R.id.tv_product_score)
    TextView tvProductScore;
    @BindView(R.id.tv_shop_score)
    TextView tvShopScore;
    @BindView(R.id.tv_logistics_score)
    TextView tvLogisticsScore;
    @BindView(R.id.rl_no_comment)
    RelativeLayout layoutNoComment;
    @BindView(R.id.ll_has_comment)
    LinearLayout layoutHasComment;
    TextView tvYishou;
    /**
     * Kept after initWebView so the page-finished callback can turn network images back on.
     */
    private WebSettings webSetting;
    /**
     * Dispatches by view id; each case that reads product data first checks that the host has it,
     * so an early click does nothing.
     */
    @OnClick({R.id.goods_comment_more, R.id.goods_comment_more_arrow, R.id.ll_my_points_exchange, R.id.ll_activate_item, R.id.accessibility_custom_action_16, R.id.goods_share_btn})
    public void onClick(View v){
        switch (v.getId()){

            case R.id.active_card:
                if (isDataEmpty()) return;

                // With no campaigns the card is hidden instead of opening an empty dialog;
                // otherwise HuoDongDialog receives the whole promotion.
                if ((activity.goodsDetailsBean.getData().promotion==null)||activity.goodsDetailsBean.getData().promotion.campaignList==null||activity.goodsDetailsBean.getData().promotion.campaignList.size()==0){

                     groupHuo.setVisibility(View.GONE);

                }else{

                    HuoDongDialog huoDongDialog = new HuoDongDialog(activity, activity.goodsDetailsBean.getData().promotion);
                    huoDongDialog.show();
                }
                break;
            case R.id.quan_card:
                if (isDataEmpty()) return;
                // Coupons are not taken from the loaded promotion but fetched fresh for this shop
                // and product; see coupons.
                coupons(activity.goodsDetailsBean.getData().getShopSid(),activity.spuSid);
                break;
            case R.id.goodsdetails_spe:
                if (activity.goodsDetailsBean==null||activity.goodsDetailsBean.getData()==null) return;

                // Only an "Online" product opens the spec picker, and yuliuDialog is set to 2 on
                // the host before it opens.
                if ("Online".equals(activity.goodsDetailsBean.getData().getState())) {

                    activity.yuliuDialog=2;
                    activity.startSkuDialog(true);
                } else{
                    // Any state other than "Online" and "Stockout" gets the delisted toast,
                    // including a null state, since equals is called on the literal.
                    if ("Stockout".equals(activity.goodsDetailsBean.getData().getState()))
                    {

                        ToastUtil.showToast("暂时缺货");
                    }else{
                        ToastUtil.showToast("该商品已下架！");
                    }
                }
                break;
            case R.id.goodsdetails_store:
                if (isDataEmpty()) return;
                // Opens the shop page by the product's shop id.
                IntentUtil.startActivityGotoStore(activity,activity.goodsDetailsBean.getData().getShopSid());
                break;
            // These review-area ids all go to the host's comment page with no data check.
            case R.id.ll_has_comment:
            case R.id.rl_no_comment:
            case R.id.tv_go_comments:
                activity.gotoComment();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates with a null parent, binds the annotated fields, then looks up the rest by hand; the
     * slide listener is registered last because svSwitch is only set once binding is done.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_sub, null);
        ButterKnife.bind(this, view);
        initView(view);
        initListener();
        return view;
    }

    private void initListener() {
        svSwitch.setOnSlideDetailsListener(this);
    }

    /**
     * Fills the fields that have no binding annotation; they stay null until this runs, and
     * initGoodsVeiw and showSkuGroupName write to them.
     */
    public void initView(View view) {
        imgTxt = view.findViewById(R.id.goodsdetails_img_txt);
        goodsTitle = view.findViewById(R.id.goodsdetails_goods_title);//商品展示名称
        goodsTitle_ = view.findViewById(R.id.goodsdetails_goods_title_);
        goodsPrice = view.findViewById(R.id.goodsdetails_goods_price);
        goodsMember = view.findViewById(R.id.goodsdetails_goods_member);
        storeGo = view.findViewById(R.id.goodsdetails_store_go);
        storeImg = view.findViewById(R.id.goodsdetails_store_img);
        storeName = view.findViewById(R.id.goodsdetails_store_name);
        storeNum = view.findViewById(R.id.goodsdetails_store_num);


        skuGroupName = view.findViewById(R.id.sku_group_name);
        tvYishou=view.findViewById(R.id.goodsdetails_goods_yishou);



    }


    /**
     * getData() is not null-checked here, unlike in the click handlers, so the caller must pass a
     * bean with data.
     */
    public void initGoodsVeiw(GoodsDetailsBean goodsDetailsBean) {
        // Pads the start of the title with two ideographic spaces and three ordinary spaces.
        goodsTitle.setText("　　   " + goodsDetailsBean.getData().getTitle());
        goodsTitle_.setText(goodsDetailsBean.getData().getSubTitle());
        // Shows the base selling price; showSkuGroupName later overwrites it with the selected
        // spec's price.
        goodsPrice.setText("¥" + goodsDetailsBean.getData().getSellingPrice());
        storeName.setText(goodsDetailsBean.getData().shopName);
        storeNum.setText("在售商品：" + goodsDetailsBean.getData().getMerchantSpuNum());
        tvYishou.setText("已售: "+goodsDetailsBean.getData().salesNumber+"份");

        // Loads the shop logo through the shared image helper, with the host as context.
        ImageUtil.getIntance().setUrlToView(activity, storeImg, goodsDetailsBean.getData().shopLogo);
        initBanner(goodsDetailsBean);
        initGoodsData(goodsDetailsBean);

    }

    /**
     * Creates a fresh comment adapter on every call and attaches it to rv, so a repeated load
     * starts a new list. It then fills the campaign and coupon rows and the review summary.
     */
    private void initGoodsData(GoodsDetailsBean goodsDetailsBean) {
        GoodsDetailsBean.DataBean data = goodsDetailsBean.getData();
        adapter = new GoodsCommentAdapter(getContext());
        RecyclerViewHelper.initRecyclerViewV(getContext(),rv,adapter);
        initHuodong(goodsDetailsBean.getData().promotion);


        initQuan(goodsDetailsBean.getData().promotion);
        showCommentInfo(data.staticData);
    }

    /**
     * Stays null until initGoodsData runs; showCommentInfo fills it.
     */
    private GoodsCommentAdapter adapter;
    private  void initQuan(YouhuiBean promotion){
        // With no promotion or an empty coupon list, both the coupon card and quanXian are hidden
        // and no row is touched.
        if (promotion==null|| promotion.couponList.size()==0){
            groupQuan.setVisibility(View.GONE);
            quanXian.setVisibility(View.GONE);
            return;
        }
        // List sizes 1 to 3 fill that many rows; a longer list fills the three rows with its first
        // three.
        switch (promotion.couponList.size()){
            case 1:
                tvQuan1.setVisibility(View.VISIBLE);
                tvQuan1.setText(String.valueOf(promotion.couponList.get(0).name));

                break;
            case 2:
                tvQuan1.setVisibility(View.VISIBLE);

                tvQuan1.setText(String.valueOf(promotion.couponList.get(0).name));
                tvQuan2.setVisibility(View.VISIBLE);
                tvQuan2.setText(String.valueOf(promotion.couponList.get(1).name));

                break;
            case 3:
            default:
                tvQuan1.setVisibility(View.VISIBLE);
                tvQuan1.setText(String.valueOf(promotion.couponList.get(0).name));
                tvQuan2.setVisibility(View.VISIBLE);
                tvQuan2.setText(String.valueOf(promotion.couponList.get(1).name));

                tvQuan3.setVisibility(View.VISIBLE);
                tvQuan3.setText(String.valueOf(promotion.couponList.get(2).name));

                break;
        }
    }

    /**
     * Fills up to three campaign rows the same way initQuan fills coupons; a list of five shows
     * only the first three names.
     */
    private  void initHuodong(YouhuiBean promotion){
        // Unlike initQuan, a missing campaignList is treated like an empty one.
        if (promotion==null|| promotion.campaignList==null|| promotion.campaignList.size()==0){
            groupHuo.setVisibility(View.GONE);
            return;
        }
        switch (promotion.campaignList.size()){
            case 1:
                tvHuo1.setVisibility(View.VISIBLE);
                tvHuo1.setText(String.valueOf(promotion.campaignList.get(0).name));

                break;
            case 2:
                tvHuo1.setVisibility(View.VISIBLE);
                tvHuo1.setText(String.valueOf(promotion.campaignList.get(0).name));

                tvHuo2.setVisibility(View.VISIBLE);
                tvHuo2.setText(String.valueOf(promotion.campaignList.get(1).name));

                break;
            case 3:
            default:

                tvHuo1.setVisibility(View.VISIBLE);
                tvHuo1.setText(String.valueOf(promotion.campaignList.get(0).name));
                tvHuo2.setVisibility(View.VISIBLE);
                tvHuo2.setText(String.valueOf(promotion.campaignList.get(1).name));

                tvHuo3.setVisibility(View.VISIBLE);
                tvHuo3.setText(String.valueOf(promotion.campaignList.get(2).name));
                break;
        }
    }
    /**
     * Builds the banner pages from the product images and keeps a 1-based page counter in imgTxt.
     */
    private void initBanner(GoodsDetailsBean goodsDetailsBean) {

        final ArrayList<String> imgUrls = new ArrayList<>();
        // With no image list the banner gets no pages and the counter keeps whatever text it had.
        if (goodsDetailsBean.getData().getSpuImagesvo() == null) {
            return;
        } else {
            for (GoodsDetailsBean.DataBean.SpuImagesvoBean spuImagesvoBean : goodsDetailsBean.getData().getSpuImagesvo()) {
                // Every "w220" in a path becomes "w1080", e.g. ".../w220/a.jpg" becomes
                // ".../w1080/a.jpg"; a path without it passes through unchanged.
                imgUrls.add(spuImagesvoBean.getPath().replace("w220", "w1080"));
            }
        }
        // imgUrls is final so the page holders, the click listener and the counter all use the
        // same list.
        goodsBanner.setPages(new CBViewHolderCreator() {
            @Override
            public com.bigkoo.convenientbanner.holder.Holder createHolder() {
                return new GoodsBannerHolder();

            }
        }, imgUrls);
        // Three images show "1/3". One image stops looping and blanks the counter, and an empty
        // list also ends blank because only the second check matches.
        if (imgUrls.size() >=1) {
            imgTxt.setText("1/" + imgUrls.size());
        }
        if (imgUrls.size()<=1){
            goodsBanner.setCanLoop(false);
            imgTxt.setText("");
        }

        goodsBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, and the int addition happens before string concatenation,
                // so position 1 of three shows "2/3".
                imgTxt.setText(position + 1 + "/" + imgUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The full-screen viewer gets the whole list and the tapped index, so it opens on the same
        // image.
        goodsBanner.setOnItemClickListener(new OnItemClickListener() {//点击轮播图放大图片
            @Override
            public void onItemClick(int position) {
                MallBigPhotoActivity.startWithUrls(activity, imgUrls, position);
            }
        });
    }


    /**
     * Does nothing until both the product data and the host's skuDictsBean exist.
     */
    public void showSkuGroupName() {//展示SKU
        if (isDataEmpty() || activity.skuDictsBean == null) return;
        // A null or empty group name shows the default prompt; any other name is shown as given.
        if (activity.skuDictsBean.skuGroupName == null || "".equals(activity.skuDictsBean.skuGroupName)) {
            skuGroupName.setText("选择规格");
        } else {
            if (activity.skuDictsBean.skuGroupName != null) {
                skuGroupName.setText(String.valueOf(activity.skuDictsBean.skuGroupName));
            }
        }
        // The price comes from the host's selectedPrice, replacing the base price set in
        // initGoodsVeiw.
        goodsPrice.setText("¥" + activity.selectedPrice);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        activity = (SubGoodDetailsActivity) context;
    }
    /**
     * Dismisses the loading dialog the web client may have left showing, so it does not stay up
     * after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
    /**
     * True while the host has no product or no data payload; guards the click and SKU paths.
     */
    private boolean isDataEmpty() {
        return activity.goodsDetailsBean == null || activity.goodsDetailsBean.getData() == null;
    }
    /**
     * Scrolls the info pane back to 0,0 and closes the slide layout.
     */
    public void scrollTop() {
        scrollView.smoothScrollTo(0, 0);
        svSwitch.smoothClose(true);
    }
    /**
     * True until the first open; the description page is loaded once rather than on every open.
     */
    private boolean yiciWeb=true;
    /**
     * OPEN locks the host's pager swipe, switches the title and flags that back-to-top is needed;
     * any other status undoes all three.
     */
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (status==SlideDetailsLayout.Status.OPEN){
            Logl.e("运行onStatucChanged 下");

            activity.changeTitle(true);
            activity.viewPager.setNoScroll(true);
            activity.isNeedBackTop=true;
            if (yiciWeb){
                initWebView();

                yiciWeb=false;
            }
        }else{
            activity.isNeedBackTop=false;
            activity.changeTitle(false);
            activity.viewPager.setNoScroll(false);

        }
    }
    LoadingDialog loadingDialog;
    /**
     * Configures the WebView and loads the description page; onStatucChanged calls it on the first
     * open.
     */
    public void initWebView() {

        webView.setFocusable(false);
        webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images stay blocked until onPageFinished clears this flag.
        webSetting.setBlockNetworkImage(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(true);
        // This later call overrides the true set above, so built-in zoom controls end up off.
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        String userAgentString = webSetting.getUserAgentString();
        // Appends a marker to the device's default user agent rather than replacing it.
        webSetting.setUserAgentString(userAgentString + "; taipinghuihui_native_android");
        // Exposes MyJsInterface to page scripts under the name javaInterface; it relies on
        // JavaScript being enabled above.
        webView.addJavascriptInterface(new MyJsInterface(getActivity()), "javaInterface");
        webView.setWebViewClient(new GoodsDetailWebViewClient());
        // The page URL is the fixed prefix from C followed by the host's spuSid.
        webView.loadUrl(C.GOODS_INFO_HTML + activity.spuSid);
    }

    /**
     * Shows a loading dialog for each page load, and lifts the image block and dismisses the
     * dialog when the load ends.
     */
    private class GoodsDetailWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // One dialog is created lazily and reused across loads; onDestroy dismisses this same
            // instance.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity);
            }
            loadingDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // webSetting is assigned in initWebView before loadUrl, so by now it is normally set.
            if (webSetting != null) {
                webSetting.setBlockNetworkImage(false);
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true without loading anything leaves the WebView on the description page
            // when a link inside it is followed.
            return true;
        }
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_quan1)
    TextView tvQuan1;
    @BindView(R.id.tv_quan2)
    TextView tvQuan2;
    @BindView(R.id.rl_expensive)
    TextView tvQuan3;

    /**
     * Null stats and a zero count both show the empty-review layout. Scores are filled whenever
     * stats exist, even when the count is zero.
     */
    private void showCommentInfo(GoodsDetailStaticBean staticBean) {

        if (staticBean!=null){
            Logl.e("staticBean:"+staticBean.toString());
            compareScore(staticBean);
            if (staticBean.getCount() > 0) { //有数据
                changeCommentStatus(true);

                adapter.updateItems(staticBean.getComments());

            } else { //无数据
                changeCommentStatus(false);
            }
        }else{
            changeCommentStatus(false);
        }

    }

    /**
     * Keeps exactly one of the two review layouts visible.
     */
    private void changeCommentStatus(boolean show) {
        layoutHasComment.setVisibility(show ? View.VISIBLE : View.GONE);
        layoutNoComment.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    /**
     * A score shows "暂无" only when its string is exactly "0.0"; otherwise it gets an up or down
     * arrow from its compare flag, e.g. "4.8" with true gives "4.8↑", and "0" would also get an
     * arrow.
     */
    private void compareScore(GoodsDetailStaticBean staticBean) {
        tvCommentCount.setText("用户评价（" + staticBean.getCount() + "）");
        tvGoodCommentRate.setText("好评率：" + staticBean.getRate());
        if (TextUtils.equals("0.0", staticBean.getScore())) {
            tvProductScore.setText("暂无");
        } else {
            tvProductScore.setText(staticBean.getScore() + (staticBean.isScoreCompare() ? "↑" : "↓"));
        }
        if (TextUtils.equals("0.0", staticBean.getShopServer())) {
            tvShopScore.setText("暂无");
        } else {
            tvShopScore.setText(staticBean.getShopServer() + (staticBean.isShopServerCompare() ? "↑" : "↓"));
        }

        if (TextUtils.equals("0.0", staticBean.getLogisticsScore())) {
            tvLogisticsScore.setText("暂无");
        } else {
            tvLogisticsScore.setText(staticBean.getLogisticsScore() + (staticBean.isLogisticsCompare() ? "↑" : "↓"));
        }
    }


    /**
     * Requests coupons for a shop and product and opens QuanDialog only when the response code is
     * 200; any other code shows nothing, and errors go to BaseSubscriber.
     */
    private  void  coupons(String shopId,String spuSid){
        HttpUtil.getInstance().getMallInterface().goodsCoupons(shopId,spuSid)
                .compose(RxUtils.<ResponseBean<List<CouponEntity>>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ResponseBean<List<CouponEntity>>>(){
                    @Override
                    public void onNext(ResponseBean<List<CouponEntity>> listResponseBean) {
                        if (listResponseBean.getCode()==200){
                            List<CouponEntity> data = listResponseBean.getData();
                            // A null list becomes an empty one, so the dialog still opens.
                            if (data==null){
                                 data=new ArrayList<>();
                            }else{
                                for (CouponEntity couponEntity : data) {
                                    // Every entry is tagged item type 1 before the dialog receives
                                    // the list.
                                    couponEntity.setItemType(1);
                                }
                            }
                            QuanDialog quanDialog = new QuanDialog(activity, data);
                            quanDialog.show();

                        }
                    }
                });
    }

}
