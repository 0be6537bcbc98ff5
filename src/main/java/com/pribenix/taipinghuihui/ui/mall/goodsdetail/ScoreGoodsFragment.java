/*
 * Shows the detail tab of a points-goods product inside ScoreGoodslActivity: an image banner,
 * title and prices, the shop row, campaign and coupon cards, a comment summary and, lower down, a
 * web page of product details. initGoodsVeiw is the entry for data and must run after
 * onCreateView, because it writes into the views bound there. It fills the text fields, then the
 * banner, then the promotion cards and comments, in that order. Much state lives on the host
 * activity and is read or set from here: goodsDetailsBean, skuDictsBean, spuSid, viewPager,
 * isNeedBackTop, changeTitle and gotoComment. Opening the slide layout loads the detail page the
 * first time, and the coupon card fetches coupons from the server before showing them in a dialog.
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
import com.pribenix.taipinghuihui.ui.mall.ScoreGoodslActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.GoodsCommentAdapter;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponEntity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.ImageUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.dialog.HuoDongDialog;
import com.pribenix.taipinghuihui.view.dialog.QuanDialog;
import com.pribenix.taipinghuihui.view.mall.SlideDetailsLayout;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.BoldTextView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own SlideDetailsLayout, so opening or closing the lower panel drives the host
 * activity's title, pager flag and back-to-top flag.
 */
public class ScoreGoodsFragment extends Fragment implements SlideDetailsLayout.OnSlideDetailsListener {

    TextView imgTxt, goodsTitle, goodsTitle_, goodsMember, goodsPrice_;
    /**
     * Public, and set to the product's benefitNumber rather than a regular price.
     */
    public BoldTextView goodsPrice;
    TextView storeName, storeNum;
    ImageView  storeImg;
    YanweiTextView storeGo;
    /**
     * Public, and updated by showSkuGroupName from the activity's selected SKU.
     */
    public TextView skuGroupName;

    /**
     * Divider next to the coupon card, hidden together with it when there are no coupons.
     */
    @BindView(R.id.quan_xian) View quanXian;

    @BindView(R.id.rl_no_comment) RelativeLayout layoutNoComment;
    @BindView(R.id.ll_has_comment) LinearLayout layoutHasComment;
    @BindView(R.id.tv_product_score) TextView tvProductScore;
    @BindView(R.id.tv_shop_score) TextView tvShopScore;
    @BindView(R.id.tv_logistics_score) TextView tvLogisticsScore;
    @BindView(R.id.tv_comment_count) TextView tvCommentCount;
    @BindView(R.id.tv_good_comment_rate) TextView tvGoodCommentRate;
    @BindView(R.id.rv) RecyclerView rvComment;

    private GoodsCommentAdapter adapter;

    @BindView(R.id.tv_active_1)
    TextView tvHuo1;
    @BindView(R.id.tv_active_2)
    TextView tvHuo2;
    @BindView(R.id.tv_active_3)
    TextView tvHuo3;

    @BindView(R.id.active_card)
    View groupHuo;
    @BindView(R.id.quan_card)
    View groupQuan;

    @BindView(R.id.tv_quan_1)
    TextView tvQuan1;
    @BindView(R.id.tv_quan_2)
    TextView tvQuan2;
    @BindView(R.id.tv_quan_3)
    TextView tvQuan3;

    @BindView(R.id.goods_banner)
    ConvenientBanner goodsBanner;
    @BindView(R.id.goods_main_web)
    WebView webView;
    private WebSettings webSetting;
    /**
     * Set in onAttach by casting the context, so attaching this fragment to any other activity
     * throws ClassCastException.
     */
    private ScoreGoodslActivity activity;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout svSwitch;

    /**
     * Stays true until the lower panel first opens, so initWebView and the page load run only once
     * per fragment instance.
     */
    private boolean yiciWeb = true;
    @BindView(R.id.sv_goods_info)
    ScrollView scrollView;
    /**
     * Created on the first page start and reused for later loads.
     */
    LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_score_goods, null);
        // Must come before initListener, because svSwitch is only assigned by this bind.
        ButterKnife.bind(this, view);
        initView(view);
        initListener();
        return view;
    }

    private void initListener() {
        svSwitch.setOnSlideDetailsListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ScoreGoodslActivity) context;
    }


    /**
     * Looks up the views that ButterKnife does not bind, and must run on the freshly inflated
     * view.
     */
    public void initView(View view) {
        imgTxt = view.findViewById(R.id.goodsdetails_img_txt);
        goodsTitle = view.findViewById(R.id.goodsdetails_goods_title);
        goodsTitle_ = view.findViewById(R.id.goodsdetails_goods_title_);
        goodsPrice = view.findViewById(R.id.goodsdetails_goods_price);
        goodsMember = view.findViewById(R.id.goodsdetails_goods_member);
        goodsPrice_ = view.findViewById(R.id.goodsdetails_goods_price_);
        storeGo = view.findViewById(R.id.goodsdetails_store_go);
        storeImg = view.findViewById(R.id.goodsdetails_store_img);
        storeName = view.findViewById(R.id.goodsdetails_store_name);
        storeNum = view.findViewById(R.id.goodsdetails_store_num);
        skuGroupName = view.findViewById(R.id.sku_group_name);
    }

    /**
     * Expects bean.getData() to be non-null. For example, a regular price of 99 shows as
     * "市场参考价:99", and 12 merchant products show as "在售商品：12".
     */
    public void initGoodsVeiw(GoodsDetailsBean bean) {
        goodsTitle.setText(bean.getData().getTitle());
        goodsTitle_.setText(bean.getData().getSubTitle());
        goodsPrice.setText(bean.getData().benefitNumber);
        goodsPrice_.setText("市场参考价:" + bean.getData().getRegularPrice());

        storeName.setText(bean.getData().shopName);
        storeNum.setText("在售商品：" + bean.getData().getMerchantSpuNum());
        ImageUtil.getIntance().setUrlToView(activity, storeImg, bean.getData().shopLogo);
        initBanner(bean);
        initGoodsData(bean);
    }

    /**
     * Builds a new comment adapter on each call and attaches it to rvComment. showCommentInfo
     * needs this adapter, so the adapter must be created before the comments are shown.
     */
    private void initGoodsData(GoodsDetailsBean bean) {
        GoodsDetailsBean.DataBean data = bean.getData();
        adapter = new GoodsCommentAdapter(getContext());
        RecyclerViewHelper.initRecyclerViewV(getContext(), rvComment, adapter);
        initHuodong(bean.getData().promotion);
        initQuan(bean.getData().promotion);
        showCommentInfo(data.staticData);
    }
    private void initQuan(YouhuiBean promotion) {
        // couponList is read without a null check; only the whole promotion may be null. With 0
        // coupons the card and its divider are hidden. With 1 to 3 coupons that many rows are
        // shown. With more than 3, the first three are shown.
        if (promotion == null || promotion.couponList.size() == 0){
            groupQuan.setVisibility(View.GONE);
            quanXian.setVisibility(View.GONE);
        } else {
            switch (promotion.couponList.size()) {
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
    }
    private void initHuodong(YouhuiBean bean) {
        // Same rule for campaigns: 0 hides the card, 1 to 3 fill that many rows, and more than 3
        // show the first three. Unlike the coupon card, no divider is hidden here.
        if (bean == null || bean.campaignList.size() == 0) {
            groupHuo.setVisibility(View.GONE);
        } else {
            switch (bean.campaignList.size()) {
                case 1:
                    tvHuo1.setVisibility(View.VISIBLE);
                    tvHuo1.setText(String.valueOf(bean.campaignList.get(0).name));
                    break;
                case 2:
                    tvHuo1.setVisibility(View.VISIBLE);
                    tvHuo1.setText(String.valueOf(bean.campaignList.get(0).name));
                    tvHuo2.setVisibility(View.VISIBLE);
                    tvHuo2.setText(String.valueOf(bean.campaignList.get(1).name));
                    break;
                case 3:
                default:
                    tvHuo1.setVisibility(View.VISIBLE);
                    tvHuo1.setText(String.valueOf(bean.campaignList.get(0).name));
                    tvHuo2.setVisibility(View.VISIBLE);
                    tvHuo2.setText(String.valueOf(bean.campaignList.get(1).name));
                    tvHuo3.setVisibility(View.VISIBLE);
                    tvHuo3.setText(String.valueOf(bean.campaignList.get(2).name));
                    break;
            }

        }
    }

    /**
     * With no image list it returns at once, leaving the banner without pages and the counter text
     * untouched.
     */
    private void initBanner(GoodsDetailsBean bean) {
        final ArrayList<String> imgUrls = new ArrayList<>();
        if (bean.getData().getSpuImagesPath() == null) return;
        for (String s : bean.getData().getSpuImagesPath()) {
            // Swaps every "w220" in the URL for "w1080", so ".../w220/a.jpg" becomes
            // ".../w1080/a.jpg". URLs without that text pass through unchanged.
            imgUrls.add(s.replace("w220", "w1080"));
        }
        goodsBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new GoodsBannerHolder();
            }
        }, imgUrls);
        // With 3 images the counter starts at "1/3". With 1 image it is first set to "1/1", then
        // cleared and looping turned off by the next block. With 0 images only the clearing
        // applies.
        if (imgUrls.size() >= 1) {
            imgTxt.setText("1/" + imgUrls.size());
        }
        if (imgUrls.size() <= 1) {
            goodsBanner.setCanLoop(false);
            imgTxt.setText("");
        }
        goodsBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so selecting the third of three images shows "3/3".
                imgTxt.setText((position + 1) + "/" + imgUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        goodsBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the whole high-resolution list with the tapped index, so the photo viewer
                // opens at the same image.
                MallBigPhotoActivity.startWithUrls(activity, imgUrls, position);
            }
        });
    }

    /**
     * 显示sku具体规格
     */
    public void showSkuGroupName() {
        // Reads the activity's skuDictsBean. A null or empty group name shows the "选择规格" prompt,
        // and any other name is shown as is.
        if (activity.skuDictsBean.skuGroupName == null || "".equals(activity.skuDictsBean.skuGroupName)) {
            skuGroupName.setText("选择规格");
        } else {
            if (activity.skuDictsBean.skuGroupName != null) {
                skuGroupName.setText(String.valueOf(activity.skuDictsBean.skuGroupName));
            }
        }
    }

    /**
     * ButterKnife routes clicks from all the listed ids here after bind.
     */
    @OnClick({R.id.goodsdetails_store, R.id.rl_no_comment, R.id.ll_has_comment, R.id.ll_go_comment, R.id.tv_go_comments,
             R.id.active_card, R.id.quan_card})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goodsdetails_store://点击店铺
                // The shop sid comes from the activity's bean, so the click is ignored until the
                // details have loaded.
                if (isDataEmpty()) return;
                IntentUtil.startActivityGotoStore(activity, activity.goodsDetailsBean.getData().getShopSid());
                break;
            case R.id.rl_no_comment:
            // All four comment entries, with or without comments, open the activity's comment
            // page.
            case R.id.ll_has_comment:
            case R.id.ll_go_comment:
            case R.id.tv_go_comments:
                activity.gotoComment();
                break;
            case R.id.active_card://点击活动
                if (isDataEmpty()) return;
                // Also guards a null or empty campaign list. In that case the card is hidden and
                // no dialog opens.
                if (activity.goodsDetailsBean.getData().promotion == null || activity.goodsDetailsBean.getData().promotion.campaignList == null
                        || activity.goodsDetailsBean.getData().promotion.campaignList.size() == 0) {
                    groupHuo.setVisibility(View.GONE);
                    return;
                }
                HuoDongDialog dialog = new HuoDongDialog(activity,activity.goodsDetailsBean.getData().promotion);
                dialog.show();
                break;
            case R.id.quan_card://点击优惠券
                if (isDataEmpty()) return;
                // Coupons are fetched fresh from the server here instead of reusing
                // promotion.couponList shown on the card.
                coupons(activity.goodsDetailsBean.getData().getShopSid(), activity.spuSid);
                break;
        }
    }
    /**
     * True when the activity's goodsDetailsBean or its data is null. Every click branch that reads
     * product data checks this first.
     */
    private boolean isDataEmpty() {
        return null == activity.goodsDetailsBean || null == activity.goodsDetailsBean.getData();
    }

    /**
     * Scrolls the upper ScrollView back to the top and then closes the slide panel, returning to
     * the summary view.
     */
    public void scrollTop(){
        scrollView.smoothScrollTo(0,0);
        svSwitch.smoothClose(true);
    }
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // The open and close branches set the activity's title, pager flag and isNeedBackTop to
        // opposite values, so any change to one branch should be mirrored in the other.
        if (status == SlideDetailsLayout.Status.OPEN) {
            Logl.e("运行onStatucChanged 下");
            activity.changeTitle(true);
            activity.viewPager.setNoScroll(true);
            activity.isNeedBackTop = true;
            // Only the first open loads the page. Later opens reuse what the WebView already
            // holds.
            if (yiciWeb) {
                initWebView();
                yiciWeb = false;
            }
        } else {
            activity.isNeedBackTop = false;
            activity.changeTitle(false);
            activity.viewPager.setNoScroll(false);
        }
    }

    /**
     * Called once from onStatucChanged on the first open. It configures the WebView and then loads
     * the page for the activity's spuSid.
     */
    public void initWebView() {
        webView.setFocusable(false);
        webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setLoadsImagesAutomatically(true);
        // priority add
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 先让网页不加载图片
        webSetting.setBlockNetworkImage(true);

        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAllowFileAccess(true);
        //  可用于自动适应
        webSetting.setSupportZoom(true);
        //  设置网页页面缩放支持，如果设置不支持缩放，则里面的按钮将失去原有的功能
        webSetting.setBuiltInZoomControls(false);
        //  让页面适应手机缩放大小
        webSetting.setUseWideViewPort(true);

        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setGeolocationEnabled(true);

        // 开启 Application Caches 功能
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        String userAgent = webSetting.getUserAgentString();
        // Every request from this WebView carries this marker appended to the platform's
        // User-Agent string.
        webSetting.setUserAgentString(userAgent + "; " + "taipinghuihui_native_android");
        // Scripts in the loaded page can call MyJsInterface methods through the global name
        // "javaInterface".
        webView.addJavascriptInterface(new MyJsInterface(getActivity()),"javaInterface");
        webView.setWebViewClient(new GoodsDetailWebViewClient());
        // The page URL is C.GOODS_INFO_HTML with the activity's spuSid appended directly, with no
        // separator added.
        webView.loadUrl(C.GOODS_INFO_HTML + activity.spuSid);
    }



    //========================================评论=========================================
    private void showCommentInfo(GoodsDetailStaticBean staticBean) {
        // A null summary shows the no-comment layout. Otherwise the score line is always filled,
        // but the list appears only when count is above 0.
        if (null != staticBean) {
            Logl.e("staticBean:" + staticBean.toString());
            compareScore(staticBean);
            if (staticBean.getCount() > 0) {
                changeCommentStatus(true);
                adapter.updateItems(staticBean.getComments());
            } else {
                changeCommentStatus(false);
            }
        } else {
            changeCommentStatus(false);
        }
    }

    /**
     * 改变评论，有无评论
     *
     * @param hasComment 是否有评论
     */
    private void changeCommentStatus(boolean hasComment) {
        // Exactly one of the two layouts is visible after each call.
        layoutHasComment.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        layoutNoComment.setVisibility(!hasComment ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新评论
     *
     * @param staticBean
     */
    private void compareScore(GoodsDetailStaticBean staticBean) {
        // Each score is compared as a string. "0.0" shows "暂无", and any other value gets an arrow
        // from its compare flag, so "4.8" with the flag true shows "4.8↑". Values such as "0" or
        // "0.00" do not match "0.0" and are shown with an arrow.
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
     * Drives the loading dialog and the image unblock for the detail page.
     */
    private class GoodsDetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView not to load the navigation itself, and nothing else
            // here loads it, so links tapped in the page do not navigate.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The dialog is created on the first page start only and shown again on each start.
            if( loadingDialog == null){
                loadingDialog = new LoadingDialog(activity);
            }
            loadingDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Lifts the image block set in initWebView once the page has finished loading. The
            // null check covers a finish arriving without initWebView having set webSetting.
            if (webSetting != null) {
                webSetting.setBlockNetworkImage(false);
            }
            if (loadingDialog != null){
                loadingDialog.dismiss();
            }
        }
    }
    //====================================优惠券===========================================
    private void coupons(String shopSid , String spuSid){
        HttpUtil.getInstance().getMallInterface().goodsCoupons(shopSid,spuSid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ResponseBean<List<CouponEntity>>>() {
                    @Override
                    public void onNext(ResponseBean<List<CouponEntity>> bean) {
                        if(bean.getCode() == 200){
                            List<CouponEntity> data = bean.getData();
                            // A null list becomes an empty one, so the coupon dialog still opens,
                            // just with no entries.
                            if (data == null){
                                data = new ArrayList<>();
                            } else {
                                for (CouponEntity entity:data){
                                    // Each coupon is marked with item type 1 before it is handed
                                    // to QuanDialog.
                                    entity.setItemType(1);
                                }
                            }
                            new QuanDialog(activity,data).show();

                        }
                    }
                });
    }
}
