/*
 * Renders the main tab of a product detail screen: title and prices, an image banner with a page
 * counter, up to three coupon and campaign labels, comment statistics, and an HTML detail page
 * that slides in below. initGoodsVeiw takes a loaded goods bean and fans out to the banner,
 * promotion and comment setup, so it needs the views bound in onCreateView first. Click handlers
 * and showSkuGroupName read goodsDetailsBean, skuDictsBean and spuSid from the host
 * AuthorGoodsDetailActivity, not from the bean passed to initGoodsVeiw. The WebView is configured
 * and loaded only the first time the slide layout opens.
 */
package com.pribenix.taipinghuihui.ui.mall.store;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.AuthorGoodsDetailsBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailStaticBean;
import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.constant.C;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsBannerHolder;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.minenew.adpter.GoodsCommentAdapter;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponEntity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastUtil;
import com.pribenix.taipinghuihui.view.dialog.HuoDongDialog;
import com.pribenix.taipinghuihui.view.dialog.QuanDialog;
import com.pribenix.taipinghuihui.view.mall.SlideDetailsLayout;
import com.pribenix.taipinghuihui.widget.GoodsDetailShopView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the slide listener in initListener, so onStatucChanged switches the activity
 * title, the pager scroll lock and the one-time web load.
 */
public class AuthorGoodsMainFragment extends Fragment implements SlideDetailsLayout.OnSlideDetailsListener {
    @BindView(R.id.sv_goods_info)
    ScrollView scrollView;
    @BindView(R.id.goods_banner)
    ConvenientBanner goodsBanner;

    /**
     * Found by findViewById in initView rather than bound by ButterKnife, so they stay null until
     * initView has run.
     */
    TextView imgTxt, goodsTitle, goodsTitle_, goodsPrice_, goodsMember;
    public TextView goodsPrice;
    public TextView skuGroupName;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout svSwitch;
    @BindView(R.id.goods_main_web)
    WebView webView;
    @BindView(R.id.rv)
    RecyclerView rvComment;

    @BindView(R.id.tv_active_1)
    TextView tvHuo1;
    @BindView(R.id.tv_active_2)
    TextView tvHuo2;
    @BindView(R.id.tv_active_3)
    TextView tvHuo3;

    @BindView(R.id.quan_card)
    View groupQuan;
    @BindView(R.id.quan_xian)
    View quanXian;
    @BindView(R.id.tv_quan_1)
    TextView tvQuan1;
    @BindView(R.id.tv_quan_2)
    TextView tvQuan2;
    @BindView(R.id.tv_quan_3)
    TextView tvQuan3;
    @BindView(R.id.active_card)
    View groupHuo;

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

    @BindView(R.id.goods_detail_shop)
    GoodsDetailShopView mShopView;

    @BindView(R.id.ll_has_comment)
    LinearLayout layoutHasComment;
    @BindView(R.id.rl_no_comment)
    RelativeLayout layoutNoComment;

    private GoodsCommentAdapter adapter;

    /**
     * Set in onAttach by a cast, so attaching this fragment to any other Context type throws
     * ClassCastException.
     */
    private AuthorGoodsDetailActivity activity;
    private WebSettings webSetting;
    /**
     * Replaced on each coupon response unless it is showing; see coupons.
     */
    QuanDialog quanDialog;
    /**
     * Built on the first campaign tap and then reused with the promotion it was built with.
     */
    HuoDongDialog huoDongDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_goods_main, null);
        // Binding has to come before initView, which already uses the bound mShopView.
        ButterKnife.bind(this, v);
        initView(v);
        initListener();
        return v;
    }

    private void initListener() {
        svSwitch.setOnSlideDetailsListener(this);
    }

    public void initView(View v) {
        mShopView.updateVisibility(false);
        imgTxt = v.findViewById(R.id.goodsdetails_img_txt);
        goodsTitle = v.findViewById(R.id.goodsdetails_goods_title);
        goodsTitle_ = v.findViewById(R.id.goodsdetails_goods_title_);
        goodsPrice = v.findViewById(R.id.goodsdetails_goods_price);
        goodsMember = v.findViewById(R.id.goodsdetails_goods_member);
        goodsPrice_ = v.findViewById(R.id.goodsdetails_goods_price_);

        skuGroupName = v.findViewById(R.id.sku_group_name);

    }

    /**
     * Expects goods.getData() to be non-null, since the title, sub-title and price lines all read
     * from it. Price formatting is left to ShoppingCartBiz. When the regular price is empty, the
     * secondary price view is then hidden, overriding whatever visibility the binder set.
     */
    public void initGoodsVeiw(AuthorGoodsDetailsBean goods) {
        goodsTitle.setText(goods.getData().getTitle());
        goodsTitle_.setText(goods.getData().getSubTitle());
        ShoppingCartBiz.bindPriceViews(goodsPrice, goodsPrice_, goods.getData().getSellingPrice(), goods.getData().getEmployeePrice(), goods.getData().getRegularPrice());
        if (goods.getData() != null) {
            if (TextUtils.isEmpty(goods.getData().getRegularPrice())) {
                goodsPrice_.setVisibility(View.GONE);
            }
        }
        // The banner is set up before the promotions and comments. An empty image list returns
        // early from initBanner without stopping initGoodsData.
        initBanner(goods);
        initGoodsData(goods);
    }

    /**
     * Creates a new comment adapter on every call, so a second call drops earlier comment items.
     */
    private void initGoodsData(AuthorGoodsDetailsBean goodsDetailsBean) {
        AuthorGoodsDetailsBean.DataBean dataBean = goodsDetailsBean.getData();
        adapter = new GoodsCommentAdapter(getContext());

        // The adapter has to exist and be attached before showCommentInfo, which calls updateItems
        // on it.
        RecyclerViewHelper.initRecyclerViewV(getContext(), rvComment, adapter);
        initHuodong(goodsDetailsBean.getData().promotion);
        initQuan(goodsDetailsBean.getData().promotion);
        showCommentInfo(dataBean.staticData);

    }

        /**
         * At most three coupon names are shown; lists longer than three show the first three.
         * A null couponList throws at size().
         */
        private void initQuan(YouhuiBean promotion) {
        // Hides the coupon card and the quanXian view together when there are no coupons. The
        // labels are only ever made visible here, never set back to GONE.
        if (promotion == null || promotion.couponList.size() == 0) {
            groupQuan.setVisibility(View.GONE);
            quanXian.setVisibility(View.GONE);
            return;
        } else {
            switch (promotion.couponList.size()){
                case 1:
                    tvQuan1.setVisibility(View.VISIBLE);
                    tvQuan1.setText(String.valueOf(promotion.couponList.get(0).name));
                    break;
                case 2:
                    tvQuan1.setVisibility(View.VISIBLE);
                    tvQuan1.setText(String.valueOf(promotion
                            .couponList.get(0).name));
                    tvQuan2.setVisibility(View.VISIBLE);
                    tvQuan2.setText(String.valueOf(promotion
                            .couponList.get(1).name));
                    break;
                case 3:
                // Case 3 and default share one branch: with five coupons, tvQuan1 to tvQuan3 get
                // the names at indexes 0, 1 and 2, and the rest are not shown.
                default:
                    tvQuan1.setVisibility(View.VISIBLE);
                    tvQuan1.setText(String.valueOf(promotion
                            .couponList.get(0).name));
                    tvQuan2.setVisibility(View.VISIBLE);
                    tvQuan2.setText(String.valueOf(promotion
                            .couponList.get(1).name));
                    tvQuan3.setVisibility(View.VISIBLE);
                    tvQuan3.setText(String.valueOf(promotion
                            .couponList.get(2).name));
                    break;
            }
        }

    }

    /**
     * Shows up to three campaign names by the same rule as initQuan: more than three entries show
     * the first three, and a null campaignList throws.
     */
    private void initHuodong(YouhuiBean promotion) {
        // Unlike initQuan, only the campaign card is hidden; there is no second view to hide.
        if (promotion == null || promotion.campaignList.size() == 0) {
            groupHuo.setVisibility(View.GONE);
            return;
        } else {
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
                // With four campaigns, tvHuo1 to tvHuo3 show the names at indexes 0 to 2.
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
    }

    private void initBanner(AuthorGoodsDetailsBean goods) {
        final List<String> imgUrls = new ArrayList<>();
        //将图片轮播地址添加到列表中
        if (goods.getData().getSpuImagesvo() == null) {
            // Without an image list the banner gets no pages and the counter text is left as it
            // was.
            return;
        }
        for (AuthorGoodsDetailsBean.DataBean.SpuImagesvoBean bean : goods.getData().getSpuImagesvo()) {
            // Replaces every "w220" in the path with "w1080"; a path without that token is used
            // unchanged.
            imgUrls.add(bean.getPath().replace("w220", "w1080"));
        }
        //设置自定义数据holder
        goodsBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new GoodsBannerHolder();
            }
        }, imgUrls);
        //设置数量
        if (imgUrls.size() > 1) {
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
                // position is zero-based, so the third page shows "3/4". The final imgUrls list is
                // captured, so the total stays the count from this call.
                imgTxt.setText((position + 1) + "/" + imgUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns without change until both the goods data and the activity's skuDictsBean exist. An
     * empty group name falls back to the default prompt text.
     */
    public void showSkuGroupName() {
        if (isDataEmpty() || activity.skuDictsBean == null) {
            return;
        }
        Logl.e("showSkuGroupName：调用");
        if (TextUtils.isEmpty(activity.skuDictsBean.skuGroupName)) {
            skuGroupName.setText("选择规格");
        } else {
            skuGroupName.setText(activity.skuDictsBean.skuGroupName);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AuthorGoodsDetailActivity) context;
    }

    @OnClick({R.id.goodsdetails_spe, R.id.goodsdetails_store,
            R.id.active_card, R.id.tv_go_comments, R.id.ll_has_comment, R.id.rl_no_comment, R.id.ll_go_comment,
            R.id.quan_card
    })
    public void onClick(View view) {
        // The same handler serves every id listed in @OnClick; ids that match no case do nothing.
        switch (view.getId()) {
            case R.id.goodsdetails_spe:
                if (activity.goodsDetailsBean == null || activity.goodsDetailsBean.getData() == null) {
                    return;
                }
                // Only the exact state "Online" opens the SKU dialog. "Stockout" shows one toast,
                // and any other state, null included, shows the other; calling equals on the
                // literal avoids a null dereference.
                if (!"Online".equals(activity.goodsDetailsBean.getData().getState())) {
                    if ("Stockout".equals(activity.goodsDetailsBean.getData().getState())) {
                        ToastUtil.showToast("暂时缺货");
                    } else {
                        ToastUtil.showToast("该商品已下架！");
                    }
                    return;
                }
                activity.startSkuDialog(false);
                break;

            case R.id.goodsdetails_store:
                if (isDataEmpty()) {
                    return;
                }
                IntentUtil.startActivityGotoStore(activity, activity.goodsDetailsBean.getData().getShopSid());
                break;
            case R.id.quan_card:
                if(isDataEmpty()){
                    return;
                }
                // Coupons are fetched from the server on each tap with the shop sid and the
                // activity's spuSid; the dialog appears in the response callback.
                coupons(activity.goodsDetailsBean.getData().getShopSid(),activity.spuSid);
                break;

            case R.id.active_card:
                if(isDataEmpty()){
                    return;
                }
                // Checks the promotion again at tap time and hides the campaign card when it has
                // no campaigns, which also covers a null campaignList.
                if(activity.goodsDetailsBean.getData().promotion == null
                        || activity.goodsDetailsBean.getData().promotion.campaignList == null
                        || activity.goodsDetailsBean.getData().promotion.campaignList.size() == 0){
                    groupHuo.setVisibility(View.GONE);
                    return;
                }
                // Builds the dialog once, so later taps show the same instance; the isShowing
                // check keeps a second show from firing while it is open.
                if(huoDongDialog == null
                    ){
                    huoDongDialog = new HuoDongDialog(activity, activity.goodsDetailsBean.getData().promotion);
                }
                if(!huoDongDialog.isShowing()){
                    huoDongDialog.show();
                }
               break;
            // All four comment entry points, including the no-comment layout, open the activity's
            // comment page.
            case R.id.tv_go_comments:
            case R.id.ll_has_comment:
            case R.id.rl_no_comment:
            case R.id.ll_go_comment:
                //查看评价
                activity.gotoComment();
                break;
        }
    }

    //数据是否为空
    private boolean isDataEmpty() {
        // True when the activity has no goods bean yet or the bean has no data; the store, coupon
        // and campaign taps do nothing in that case.
        return activity.goodsDetailsBean == null || activity.goodsDetailsBean.getData() == null;
    }

    public void scrollTop() {
        // Scrolls the info ScrollView back to the top and animates the slide layout closed.
        scrollView.smoothScrollTo(0, 0);
        svSwitch.smoothClose(true);
    }

    /**
     * One-shot flag so the WebView is configured and loaded only on the first OPEN, not on each
     * reopen.
     */
    private boolean yiciWeb = true;

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // OPEN means the detail page is revealed: the activity title switches, the activity's view
        // pager is set to no-scroll, and isNeedBackTop is set. Any other status reverses all
        // three.
        if (status == SlideDetailsLayout.Status.OPEN) {
            //图文详情
            Logl.e("运行onStatucChanged 下");
            activity.changeTitle(true);
            activity.viewPager.setNoScroll(true);
            activity.isNeedBackTop = true;
            if (yiciWeb) {
                initWebView();
                yiciWeb = false;
            }
        } else {
            //商品信息
            activity.isNeedBackTop = false;
            activity.changeTitle(false);
            activity.viewPager.setNoScroll(false);
        }
    }

    public void initWebView() {
        // 去掉焦点
        webView.setFocusable(false);

        // Settings are kept in a field so the web client can unblock network images when the page
        // finishes.
        webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);  // 设置是否执行JavaScript脚本。
        webSetting.setBuiltInZoomControls(true); // 图片放大缩小
        webSetting.setLoadsImagesAutomatically(true); // 自动加载图片
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images stay blocked until onPageFinished, so the page text renders before images
        // load.
        webSetting.setBlockNetworkImage(true); //阻止网路图片加载
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置缓存模式

        // 启用或禁止webview访问文件数据
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(true); //设置可以缩放
        // This second call overrides the earlier setBuiltInZoomControls(true), so zooming is
        // supported but the built-in controls end up off.
        webSetting.setBuiltInZoomControls(false); //设置内置的缩放控件。
        webSetting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSetting.setSupportMultipleWindows(false);// 多窗口
        webSetting.setLoadWithOverviewMode(true);// 设置webview推荐使用的窗口
        webSetting.setAppCacheEnabled(true);//是否使用缓存
        webSetting.setDatabaseEnabled(true);   //开启数据库存储
        webSetting.setDomStorageEnabled(true);  // 开启 DOM storage API 功能
        webSetting.setDefaultTextEncodingName("UTF-8");//设置编码格式
        //设置地理位置启用
        webSetting.setGeolocationEnabled(true);
        //设置缓存大小
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        //请求附加UA
        String oldAgent = webSetting.getUserAgentString();
        // Appends a fixed marker to the default user agent rather than replacing it.
        webSetting.setUserAgentString(oldAgent + "; taipinghuihui_native_android");
        //使Js和Android绑定
        webView.addJavascriptInterface(new MyJsInterface(getActivity()), "javaInterface");

        webView.setWebViewClient(new GoodsDetailWebViewClient());

        // The page URL is the C.GOODS_INFO_HTML prefix with the activity's spuSid appended, read
        // when the slide first opens.
        webView.loadUrl(C.GOODS_INFO_HTML + activity.spuSid);
    }

    /**
     * Keeps the WebView on the first loaded page and releases image loading once that page has
     * finished.
     */
    private class GoodsDetailWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true marks every URL as handled, and nothing here loads it, so links
            // tapped inside the page do not navigate.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //页面加载完成后再加载网络图片
            if (webSetting != null) {
                webSetting.setBlockNetworkImage(false);
            }
        }
    }

    private void showCommentInfo(GoodsDetailStaticBean staticBean) {

        // The score lines are filled only when statistics exist. A null bean or a count of zero
        // shows the no-comment layout, and the adapter is left untouched.
        if (staticBean != null) {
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


    private void changeCommentStatus(boolean hasComment) {
        // The two layouts are always set to opposite visibilities, so exactly one of them is
        // visible.
        layoutHasComment.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        layoutNoComment.setVisibility(!hasComment ? View.VISIBLE : View.GONE);
    }

    private void compareScore(GoodsDetailStaticBean staticBean) {
        tvCommentCount.setText("用户评价（" + staticBean.getCount() + "）");
        tvGoodCommentRate.setText("好评率：" + staticBean.getRate());

        // Only an empty string or the exact text "0.0" shows the no-score placeholder; "0" or
        // "0.00" would be shown with an arrow. A score of "4.8" with isScoreCompare true shows
        // "4.8↑", and with it false shows "4.8↓".
        if (TextUtils.isEmpty(staticBean.getScore()) || TextUtils.equals("0.0", staticBean.getScore())) {
            tvProductScore.setText("暂无");
        } else {
            tvProductScore.setText(staticBean.getScore() + (staticBean.isScoreCompare() ? "↑" : "↓"));
        }

        // The shop service score follows the same rule, using isShopServerCompare for the arrow.
        if (TextUtils.isEmpty(staticBean.getShopServer()) || TextUtils.equals("0.0", staticBean.getShopServer())) {
            tvShopScore.setText("暂无");
        } else {
            tvShopScore.setText(staticBean.getShopServer() + (staticBean.isShopServerCompare() ? "↑" : "↓"));
        }

        // The logistics score follows the same rule, using isLogisticsCompare.
        if (TextUtils.isEmpty(staticBean.getLogisticsScore()) || TextUtils.equals("0.0", staticBean.getLogisticsScore())) {
            tvLogisticsScore.setText("暂无");
        } else {
            tvLogisticsScore.setText(staticBean.getLogisticsScore() + (staticBean.isLogisticsCompare() ? "↑" : "↓"));
        }

    }


    private void coupons(String shopSid, String spuSid) {

        // The request runs through RxUtils.rxSchedulerHelper, which sets the threads it runs and
        // reports on, and the result arrives in the BaseSubscriber callback below.
        HttpUtil.getInstance().getMallInterface()
                .goodsCoupons(shopSid, spuSid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ResponseBean<List<CouponEntity>>>() {
                    @Override
                    public void onNext(ResponseBean<List<CouponEntity>> listResponseBean) {
                        // Responses with any code other than 200 are dropped without a message,
                        // and no dialog opens.
                        if (listResponseBean.getCode() != 200) {
                            return;
                        }
                        List<CouponEntity> entities = listResponseBean.getData();

                        // A null data list becomes an empty list, so the dialog still opens with
                        // no coupons.
                        if (entities == null) {
                            entities = new ArrayList<>();

                        } else {
                            for (CouponEntity entity : entities) {
                                // Each returned coupon is given item type 1 before the list is
                                // passed to QuanDialog.
                                entity.setItemType(1);
                            }

                        }
                        // Unless the coupon dialog is already showing, it is rebuilt from the
                        // latest successful response.
                        if (quanDialog == null || !quanDialog.isShowing()) {
                            quanDialog = new QuanDialog(activity, entities);
                        }
                        if(!quanDialog.isShowing()){
                            quanDialog.show();
                        }
                    }
                });
    }

}
