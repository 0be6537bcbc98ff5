package com.pribenix.taipinghuihui.ui.mall.detailnew;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.gyf.barlibrary.ImmersionBar;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.DataBean;
import com.pribenix.taipinghuihui.bean.mall_bean.GoodsPriceBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.databinding.ActivityGoodsDetailNewBinding;
import com.pribenix.taipinghuihui.service.MainServiceManager;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponGetDialog;
import com.pribenix.taipinghuihui.ui.mall.detailnew.adapter.GoodsDetailRecommendAdapter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.AfterSaleSetBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailsNewBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.AfterSaleSetDialog;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.GoodDetailNewDirectlyDropView;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.GoodDetailNewLimitBuyView;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.RedemptionDialog;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.model.ItemData;
import app.ui.groupbuy.GroupBuyItemHolder;
import app.util.ClickThrottle;
import app.util.NavigatorUtils;
import app.util.PurchaseTypeUtils;
import app.util.ToastUtil2;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新的商品详情信息
 *
 */
public class GoodsDetailNewActivity extends BaseActivity implements SkuSelectDialog.OnCallSkuBeanListener
        , View.OnClickListener {

    /**
     * Static, so the value read from the "type" extra is shared by every instance of this screen;
     * opening a second detail page overwrites it for the first.
     */
    public static int goodsType;
    /**
     * Holds the inflated layout and is set in onCreate before any other view access, so every
     * handler here assumes it is non-null.
     */
    public ActivityGoodsDetailNewBinding binding;
    //商品id
    public String goodsSid;
    public String goodsName;
    public String agentOrganCode;
    public String agentOrganCode2;
    public String agentOrganName;
    public GoodsDetailRecommendAdapter recommendAdapter;
    //商品详情
    public GoodsDetailsNewBean goodDetail;
    //购买数量
    public int buyCount = 1;
    //是否是第一次加载页面
    public boolean isFirstLoad = true;
    public String pusherType;

    public String userType;
    public String buyerRemark = "";
    public String purchaseType;
    public int activityType = -1;

    public ShareContentBean shareContent;

    public int pageSource;
    public GoodDetailNewDirectlyDropView directlyDropView;
    public GoodDetailNewLimitBuyView limitBuyView;
    public LimitBuyInfo limitBuyInfo = null;
    public GroupBuyItemHolder groupBuyHelper;

    // 1 立即购买 ，2 拼团购买，3 秒杀购买
    public int buyAction = 1;
    public ItemData channelEvent;
    public GoodsPriceBean priceBean;
    public PrepareOrderPresenter prepareOrderPresenter;
    public ImmersionBar immersionBar;

    public ArrayList<AfterSaleSetBean> afterSaleList = new ArrayList<>();
    public GoodsNewViewPagerAdapter viewPagerAdapter;
    public RedemptionDialog redemptionDialog;
    public SkuSelectDialog skuSelectDialog;
    public List<String> bannerImages;
    public List<IndexPopBean.DataBean> indexPopList;
    public GoodsDetailSkuBean.DataBean.ItemSkuListBean selectedSku;
    public String groupSid;
    public boolean isCollected;
    public boolean isRefreshing;
    public boolean isCartVisible = false;
    public String afterSaleNoteContent = "";
    public String afterSaleNoteTitle = "";

    @BeidouInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flBackArrow:
            case R.id.ll_back_arrow:
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvAntiFake:
                // The fast-click guard returns early so a double tap cannot open two dialogs or
                // pages; the tracking call is still made for the ignored tap.
                if (ClickThrottle.isFastClick()) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The compare-price dialog opens only when the price bean has at least one detail
                // row; otherwise the handler falls back to the web page under the configured web
                // base URL.
                if (priceBean != null && priceBean.getDetails() != null && priceBean.getDetails().size() > 0) {
                    ComparePriceDialog.create(priceBean)
                            .showFromActivity(this);
                } else {
                    MobclickHelper.getInstance().trackServiceTagMgbcProduct(this);
                    WebViewActivity.startWebView(this, TaipingApplication.getInstance().getAppConfig().getWebBaseUrl()
                            + "expensive-compensation/", "");
                }
                break;
            //跳转到商品评论页面
            case R.id.iv_comment:
                GoodsCommentsActivity.start(this, goodsSid);
                break;
            case 2131297004:
                CouponGetDialog.newInstance(goodsSid).showFromActivity(this);
                break;
            case R.id.flShoppingCar:
                if (ClickThrottle.isFastClick()) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // An empty or null purchaseType opens the cart the same way as a non-direct type;
                // only direct or tracker-bid types pass the extra argument 1.
                if(!TextUtils.isEmpty(purchaseType)){
                    if (PurchaseTypeUtils.isDirectOrTrackerBid(purchaseType))
                        ShoppingCartMuchActivity.start(this,1);
                    else
                        NavigatorUtils.startActivity(this, ShoppingCartMuchActivity.class);
                }else{
                    NavigatorUtils.startActivity(this, ShoppingCartMuchActivity.class);
                }
                break;
            case R.id.layoutBuyNow://立即购买
                showLoading();
                this.buyAction = 1;
                // Without a chosen sku, the sku dialog opens first. buyAction is set before it so
                // the later selection carries on into the right flow.
                if (selectedSku != null)
                    onBuy(false);
                else
                    showSkuDialog();
                break;
            case R.id.layoutStartGroupBuy://开始拼团
                showLoading();
                buyAction = 2;
                if (selectedSku != null)
                    startGroupBuy();
                else
                    showSkuDialog();
                break;
            case R.id.go_group_buy_text:
                WebViewActivity.startWebView(this, TaipingApplication.getInstance()
                        .getAppConfig().getWebBaseUrl() + "pintuan-explain/?channel="
                        + AppConfig.c, "拼团说明");
                break;
            case R.id.tvPay:
                if (skuSelectDialog != null) {
                    this.buyAction = 6;
                    skuSelectDialog.setPurchaseType(buyAction);
                    // isFirstLoad is passed as the in-stock flag, so the dialog treats stock as
                    // available until the first load has finished.
                    skuSelectDialog.setInStock(isFirstLoad);
                    skuSelectDialog.showPopupWindow();
                }
                break;
            case R.id.layoutSeckilling://秒杀
                showLoading();
                this.buyAction = 3;
                if (selectedSku != null) {//处理限购问题
                    // The limit check only runs when getGroupLimitMax() is above zero; a zero or
                    // negative limit means no per-purchase cap, and the order then goes straight
                    // to onBuy.
                    if (goodDetail.getData().getGroupLimitMax() > 0 &&
                            (selectedSku.getGoodsCount() > goodDetail.getData().getGroupLimitMax()
                                    || selectedSku.getGoodsCount() > selectedSku.getGroupInventoryNumber())) {
                        int max = goodDetail.getData().getGroupLimitMax();
                        String str1 = "最多只能买" + max + "件哦！";
                        // Stock shortage wins over the purchase limit: when both are exceeded, the
                        // dialog is reset to the available inventory and the toast says stock is
                        // short. Example: limit 5, stock 3, count 4 gives max 3 and "库存不足".
                        if (selectedSku.getGoodsCount() > selectedSku.getGroupInventoryNumber()) {
                            max = selectedSku.getGroupInventoryNumber();
                            str1 = "库存不足";
                        }
                        // The loading shown at the top of this case has to be dismissed here,
                        // because this path returns without reaching onBuy or the sku dialog.
                        dismissLoading();
                        ToastUtil2.showToastText(str1);
                        if(skuSelectDialog!=null){
                            skuSelectDialog.setGroupBuy(true);
                            skuSelectDialog.setNowNum(max);
                            skuSelectDialog.setPurchaseType(buyAction);
                            skuSelectDialog.showPopupWindow();
                        }
                        // Every early return repeats the tracking call, because the shared call at
                        // the end of onClick is skipped on return.
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    onBuy(false);
                } else
                    showSkuDialog();
                break;
            case R.id.toolbar_recommend_checked:
                binding.nestedScrollView.smoothScrollTo(0, 0);
                showTabView(binding.toolbarRecommendLine, binding.toolbarGoodsLine,
                        binding.toolbarEvaluateLine, binding.toolbarLine);
                showTabView(binding.shoppingPriceSingleText, binding.sellOutTipsText, binding.returnHuiPointText,
                        binding.skuInfoText);
                break;
            case R.id.toolbar_goods_checked:
                // The target offsets subtract the price header height so the section lands just
                // below the pinned toolbar rather than under it.
                binding.nestedScrollView.smoothScrollTo(0, binding.bottomLayout.getTop()
                        - binding.priceNormalLayout.getHeight());
                showTabView(binding.toolbarGoodsLine, binding.toolbarRecommendLine,
                        binding.toolbarEvaluateLine, binding.toolbarLine);
                showTabView(binding.sellOutTipsText, binding.shoppingPriceSingleText, binding.returnHuiPointText,
                        binding.skuInfoText);
                break;
            case R.id.toolbar_evaluate_checked:
                binding.nestedScrollView.smoothScrollTo(0, binding.exchangeTipsLayout.getTop()
                        - binding.priceNormalLayout.getHeight());
                showTabView(binding.toolbarEvaluateLine, binding.toolbarGoodsLine,
                        binding.toolbarRecommendLine, binding.toolbarLine);
                showTabView(binding.returnHuiPointText, binding.sellOutTipsText, binding.shoppingPriceSingleText,
                        binding.skuInfoText);
                break;
            case R.id.toolbar_info_checked:
                binding.nestedScrollView.smoothScrollTo(0, binding.goodsInfoLayout.getTop()
                        - binding.priceNormalLayout.getHeight());
                showTabView(binding.toolbarLine, binding.toolbarGoodsLine,
                        binding.toolbarRecommendLine, binding.toolbarEvaluateLine);
                showTabView(binding.skuInfoText, binding.sellOutTipsText, binding.shoppingPriceSingleText,
                        binding.returnHuiPointText);
                break;
            case R.id.rlAddressChoose:
                if (ClickThrottle.isFastClick()) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //跳转地址选择
                showAddressPicker();
                break;
            case R.id.llGoodsStatement:
                if (goodDetail != null) {
                    checkPermissionsAndService();
                }
                break;
            case R.id.cl_need_know_more:
                if (ClickThrottle.isFastClick()) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (afterSaleList != null && afterSaleList.size() > 0 && goodDetail != null && goodDetail.getData() != null) {
                    AfterSaleSetDialog afterSaleSetDialog = AfterSaleSetDialog.newInstance(afterSaleList, goodDetail.getData().isBindBoxSpu());
                    afterSaleSetDialog.setTitles(afterSaleNoteTitle, afterSaleNoteContent);
                    afterSaleSetDialog.showDialog(getSupportFragmentManager());
                }
                break;
            case R.id.llToolbarShare:
            case R.id.iv_share:
                share();
                break;
            case R.id.layoutGotoShoppingCart:
                //加入购物车
                showLoading();
                this.buyAction = 4;
                if (selectedSku != null)
                    onBuy(false);
                else
                    showSkuDialog();
                break;
            case R.id.rlComparePriceLayout:
                // 已下架的商品回到首页，否则重新加载
                if (goodDetail != null && goodDetail.getData() != null
                        && TextUtils.equals("ITM_OFFLINE", goodDetail.getData().getState())) {
                    MainActivity.backToHome(this);
                } else {
                    showLoading();
                    resetSkuSelection();
                }
                break;
            case R.id.layoutExchangeFreight:
                refreshFreight();//刷新运费
                break;
            case R.id.tv_gou_bei:
                binding.jmPriceLayout.setVisibility(View.GONE);
                // The group statement layout is shown again only when the cart area is visible;
                // otherwise only the price layout is hidden.
                if (isCartVisible)
                    binding.groupStatementLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Every path through onClick that does not return early ends here, so each normal click is
        // tracked exactly once.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodsDetailNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered right after the content view is set, so the sticky ItemData event is
        // delivered once the binding exists; the matching unregister is in onDestroy.
        EventBus.e().d(this);
        ImmersionBar.a(this, binding.toolbarDetailLine);
        prepareOrderPresenter = new PrepareOrderPresenter();
        SharedPreferenceUtil.getInstance().getString("user_identify", "");
        SharedPreferenceUtil.getInstance().getString("user_type", "");
        SharedPreferenceUtil.getInstance().getString("pusher_type", "");
        // goodsSid is read from the intent only if it is still null, so a value already in the
        // field is not overwritten.
        if (goodsSid == null)
            goodsSid = getIntent().getStringExtra("goods_sid");
        goodsName = getIntent().getStringExtra("sc_sku_name");
        agentOrganCode = getIntent().getStringExtra("sc_sku_sid");
        purchaseType = getIntent().getStringExtra("purchaseType");
        getIntent().getBooleanExtra("is_from_start", false);
        goodsType =getIntent().getIntExtra("type", 0);
        getIntent().getStringExtra("channel_code");
        agentOrganCode2 = getIntent().getStringExtra("agent_organ_code");
        agentOrganName = getIntent().getStringExtra("agent_organ_name");
        userType = SharedPreferenceUtil.getInstance().getString("user_type", "");
        shareContent = new ShareContentBean();
        MainServiceManager.getInstance().send(goodsSid);
        initScrollListener();
        initView();
        // This runs last because it depends on goodsSid and the views that initView prepared.
        resetSkuSelection();
    }

    @Override
    public void onDestroy() {
        // The redemption dialog is closed before the activity goes away so it does not outlive its
        // window.
        if (redemptionDialog != null && redemptionDialog.isDialogShowing())
            redemptionDialog.dismiss();
        // The WebView is detached from its JavaScript interface and destroyed inside try/catch, so
        // a failure during teardown is only logged and does not stop the EventBus unregister or
        // the video release that follow.
        try {
            if (binding.goodsDetailWebView != null) {
                binding.goodsDetailWebView.removeAllViews();
                binding.goodsDetailWebView.removeJavascriptInterface("javaInterface");
                binding.goodsDetailWebView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.e().f(this);
        // Releases the Jzvd video player so banner video playback stops together with the page.
        Jzvd.G();
        super.onDestroy();
    }

    /**
     * This is a sticky subscription. The event is removed once consumed so it is not delivered
     * again to a later detail page, and its link URL becomes the buyer remark.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventChannel(ItemData event) {
        if (event != null) {
            buyerRemark = event.getLinkUrl();
            EventBus.e().e(event);
        }
        // This runs even for a null event, so a null delivery clears the stored channel.
        this.channelEvent = event;
    }

    @Override
    public void onPopSku(GoodsDetailSkuBean.DataBean.ItemSkuListBean sku) {
        selectedSku = sku;
        // sku is dereferenced before the null check below, so this callback expects a non-null
        // sku.
        groupSid = sku.getSpecificCode();
        if (selectedSku != null && goodDetail != null && goodDetail.getData() != null) {
            binding.exchangeTipText3.setText(goodDetail.getData().getSubTitle());
            String midPrice = sku.getSellingPrice();
            String shopPrice = "";
            String finalPrice = "";
            // Employees see the employee price and everyone else sees the member price; this shop
            // price is the base for all the branches below.
            if (SharedPreferenceUtil.getInstance().getString("user_type", "")
                    .equals("EMPLOYEE")) {//是员工
                shopPrice = sku.getEmployeePrice();
            } else {
                shopPrice = sku.getMemberPrice();
            }
            if (sku.isLimitBuying()) {
                // limitBuyInfo must be non-null whenever a sku is flagged as limit-buying. A state
                // other than Advance or Process leaves finalPrice empty.
                if (limitBuyInfo.getState() == LimitBuyInfo.State.Advance) { //未开始
                    // Before the sale starts, an item with no inventory shows the limit selling
                    // price labelled as the original price; in that case the buy button is not
                    // updated.
                    if (goodDetail.getData().getInventoryCount() <= 0) {
                        //显示原价
                        finalPrice = sku.getLimitSellingPrice();
                        limitBuyView.bindSimplePrice("商品原价", finalPrice, shopPrice, sku.getLimitInventoryCount());
                    } else {
                        limitBuyView.bindSimplePrice("秒杀价格", shopPrice, sku.getLimitSellingPrice(), sku.getLimitInventoryCount());
                        updateBuyButton(sku.getInventoryCount());
                        finalPrice = shopPrice;
                    }
                } else if (limitBuyInfo.getState() == LimitBuyInfo.State.Process) { //已开始
                    finalPrice = sku.getLimitSellingPrice();
                    limitBuyView.bindSimplePrice("即将恢复", finalPrice, shopPrice
                            , sku.getLimitInventoryCount());
                    updateBuyButton(sku.getLimitInventoryCount());
                }
            } else if (activityType == 2) {// 拼团
                // A group-header price on the goods overrides the sku group price when it is
                // present.
                if (!TextUtils.isEmpty(goodDetail.getData().getGroupHeaderPrice())) {
                    finalPrice = goodDetail.getData().getGroupHeaderPrice();
                } else {
                    finalPrice = sku.getGroupPrice();
                }
                if (groupBuyHelper != null)
                    groupBuyHelper.bindGroupPrice(finalPrice, shopPrice, sku.getGroupInventoryNumber());
                binding.titleContentText.setText("¥" + shopPrice);
                binding.feedbackRateText.setText("¥" + finalPrice);
                updateBuyButtons(sku.getInventoryCount(), sku.getGroupInventoryNumber());
            } else if (activityType == 3) {// 直降
                // A direct-drop sku without price-cut info leaves finalPrice as an empty string,
                // and the price display below then shows it unchanged.
                if (sku.getPriceCutInfo() != null) {
                    finalPrice = shopPrice;
                    directlyDropView.bindSkuPrice(sku.getPriceCutInfo(), finalPrice);
                    updateBuyButton(sku.getInventoryCount());
                }
            } else {//处理阶梯价格
                finalPrice = shopPrice;
                // Step pricing uses the currently selected count to choose a tier for both the
                // display price and the selling price.
                if (goodDetail.getData().isStepPriceTag()) {// 阶梯价格活动是否添加
                    finalPrice = getStepPrice(sku.getGoodsSkuStepPriceBean(), sku.getGoodsCount(), finalPrice);
                    midPrice = getStepSellingPrice(sku.getGoodsSkuStepPriceBean(), sku.getGoodsCount(), midPrice);
                }
                updateBuyButton(sku.getInventoryCount());
            }
            // The price is split at the first dot into an integer part and a decimal part.
            // Example: "12.50" gives "12" and "50". A trailing dot such as "12." hides the decimal
            // views.
            if (finalPrice.contains(".")) {//处理整数和小数
                String Integer = finalPrice.substring(0, finalPrice.indexOf("."));
                String Decimal = finalPrice.substring(Integer.length() + 1, finalPrice.length());
                if (!TextUtils.isEmpty(Integer))
                    binding.goodsSubNameBoldText.setText(Integer);
                if (!TextUtils.isEmpty(Decimal)) {
                    binding.underSkuBoldText.setVisibility(View.VISIBLE);
                    binding.goodsSaleNumBoldText.setText(Decimal);
                } else {
                    binding.underSkuBoldText.setVisibility(View.GONE);
                    binding.goodsSaleNumBoldText.setVisibility(View.GONE);
                }
            } else {
                binding.underSkuBoldText.setVisibility(View.GONE);
                binding.goodsSaleNumBoldText.setVisibility(View.GONE);
                binding.goodsSubNameBoldText.setText(finalPrice);
            }
            binding.oneText.setText("¥" + finalPrice);
            binding.normalPriceDecimalText.setText(midPrice);
            binding.redPointText.setText(getResources().getString(R.string.shopping_cart));
            binding.overseasStateText.setText(selectedSku.getValue());
            if (sku.getGoodsSkuStepPriceBean() != null)
                setStepPriceTiers(sku.getGoodsSkuStepPriceBean().getData());
            // Freight is loaded only on the first sku callback; later sku changes keep the freight
            // that was already loaded.
            if (isFirstLoad) {
                loadFreight();
            }
        }
    }

    //初始化视频和图片的轮播数据
    public final void setupImagePager() {
        if (goodDetail != null && goodDetail.getData() != null) {
            DataBean spuInfoBean = goodDetail.getData();
            // The banner adapter is built only when the spu has at least one image, so with no
            // images the pager and its listeners are never set up.
            if (spuInfoBean.getSpuImages() != null && spuInfoBean.getSpuImages().size() != 0) {
                viewPagerAdapter = new GoodsNewViewPagerAdapter(GoodsDetailNewActivity.this, spuInfoBean.getVideoPath());
                viewPagerAdapter.setActivityImage(spuInfoBean.getActivityTagImage());
                binding.goodsBanner.setAdapter(viewPagerAdapter);
                setIndexPopData(indexPopList);
                viewPagerAdapter.setClickListener((view, position) -> {
                    String url = viewPagerAdapter.getItem(position);
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // A tapped banner image that matches the image list opens the full-screen
                    // viewer at that index. Otherwise the popup list is searched, and a match
                    // there opens the viewer at index 0.
                    if (bannerImages != null && bannerImages.size() > 0) {
                        for (int i = 0; i < bannerImages.size(); i++) {
                            if (url.equals(bannerImages.get(i))) {
                                MallBigPhotoNewActivity.start(this, (ArrayList<String>) bannerImages, i);
                                return;
                            }
                        }
                    }
                    //处理展示倒计时选择的大图
                    if (indexPopList != null && indexPopList.size() > 0) {
                        Observable.fromIterable(indexPopList)
                                .observeOn(Schedulers.b())
                                .subscribeOn(AndroidSchedulers.b())
                                .subscribe(new Observer<IndexPopBean.DataBean>() {

                                    @Override
                                    public void onError(Throwable e) {
                                        // Errors are passed to onComplete, which does nothing, so
                                        // a failed lookup is ignored silently.
                                        onComplete();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(IndexPopBean.DataBean response) {
                                        if (response != null && !TextUtils.isEmpty(response.getBanner())
                                                && response.getBanner().equals(url)) {
                                            MallBigPhotoNewActivity.start(GoodsDetailNewActivity.this, (ArrayList<String>) bannerImages, 0);
                                            // This return leaves only the current onNext call; the
                                            // rest of the popup list is still checked, so
                                            // duplicate banner matches could open the viewer more
                                            // than once.
                                            return;
                                        }
                                    }
                                });
                    }
                });

                binding.goodsBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Only position 0 holds the video when a video path exists, so videos
                        // resume there and pause on every other page. Without a video path, videos
                        // are always paused.
                        if (!TextUtils.isEmpty(spuInfoBean.getVideoPath())) {
                            if (position == 0) {
                                getPagerAdapter(GoodsDetailNewActivity.this).resumeVideos();
                            } else {
                                getPagerAdapter(GoodsDetailNewActivity.this).pauseVideos();
                            }
                        } else {
                            getPagerAdapter(GoodsDetailNewActivity.this).pauseVideos();
                        }
                        // Positions are zero-based, so the counter shows position + 1 over the
                        // total count. Example: position 0 of 5 shows "1" and "/5".
                        getBinding(GoodsDetailNewActivity.this).goodsDetailsImgTxt.setText(position + 1 + "");
                        getBinding(GoodsDetailNewActivity.this).goodsDetailsImgTxtAll.setText("/" + getPageList(GoodsDetailNewActivity.this).size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }
}
