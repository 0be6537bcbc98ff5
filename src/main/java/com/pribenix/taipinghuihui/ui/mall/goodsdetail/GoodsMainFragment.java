/*
 * Fills and drives the upper part of a goods detail screen hosted by GoodsDetailActivity: the
 * image and ad banner, prices and promotions, after-sale service rows, address and delivery state,
 * comments, coupons, the share block, two recommendation tabs and a web detail page that slides in
 * underneath. The host calls bindGoodsDetails with a GoodsDetailsBean, which resets the price
 * views, records the bean and its load time, starts the address load and then runs initBanner,
 * updateShareContent, updateGroupPrice, loadBlindBoxMarquee, setupTabs, updatePromotion and
 * loadCheckSpu in that order. Region fields feed a chain of calls: setRegion, then
 * loadSupportDelivery, then setDeliveryState, then loadDeliveryFee, which toggles the buy buttons
 * on the host. Many steps read the host's public fields (skuDetail, skuDicts, goodsSid,
 * isSelfPick), so onAttach must have cast the host before any view work. The web page is built
 * only on the first slide-open and torn down in onDestroy only if it was built.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.Settingbean;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.bean.mall.address.AllAddressBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.DataBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDetailBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.inflater.CollageRemandView;
import com.pribenix.taipinghuihui.inflater.GoodDetailDirectlyDropView;
import com.pribenix.taipinghuihui.inflater.GoodDetailLimitBuyView;
import com.pribenix.taipinghuihui.service.MainServiceManager;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.dialog.GuestRemindDialog;
import com.pribenix.taipinghuihui.ui.mall.AddressManagerOneActivity;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.adapter.FragmentAdapter;
import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsCommentAdapter;
import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsCommentHeadAdapter;
import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsViewPagerAdapter;
import com.pribenix.taipinghuihui.ui.mall.bean.BlindBoxBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CheckSpuInfo;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsBottomCommentBean;
import com.pribenix.taipinghuihui.ui.mall.bean.SupportDelivery;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponGetDialog;
import com.pribenix.taipinghuihui.ui.mall.fragment.AllCareFragment;
import com.pribenix.taipinghuihui.ui.mall.fragment.HotSaleFragment;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.mallpage.entity.PriceCutInfo;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.NavigatorHelper;
import com.pribenix.taipinghuihui.util.RefreshHelper;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.dialog.DialogChoseMapType;
import com.pribenix.taipinghuihui.view.dialog.GoodsDetailAddressDialog;
import com.pribenix.taipinghuihui.view.dialog.PriceIntroDialog;
import com.pribenix.taipinghuihui.view.goods_detail.ItemWebView;
import com.pribenix.taipinghuihui.view.mall.SlideDetailsLayout;
import com.pribenix.taipinghuihui.view.popupwindow.PopCopy;
import com.pribenix.taipinghuihui.widget.AirLocationView;
import com.pribenix.taipinghuihui.widget.AirServiceDescription;
import com.pribenix.taipinghuihui.widget.FloatImageButton;
import com.pribenix.taipinghuihui.widget.GoodsDetailShopView;
import com.pribenix.taipinghuihui.widget.GoodsJDCatView2;
import com.pribenix.taipinghuihui.widget.TextOverseasView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;
import com.pribenix.taipinghuihui.widget.marquee.SimpleMarqueeView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import j.m0.b.config.UrlConfig;
import app.model.TextHolder;
import app.model.ToggleState;
import app.net.observer.ToastErrorObserver;
import app.util.DensityUtils;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.MapNavigationUtils;
import app.util.NavigatorUtils;
import app.util.WebViewUtil;
import widget.text.RoundBackgroundSpan;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.MarqueeFactory;
import kr.co.namee.permissiongen.PermissionGen;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener for the slide layout (onStatucChanged opens or closes the web detail half)
 * and for the limit-buy view (onLimitRefresh reloads the whole detail through the host). Almost
 * all state is public and shared with the host activity and the promotion helper views, which are
 * handed this fragment in initViews.
 */
public class GoodsMainFragment extends Fragment implements SlideDetailsLayout.OnSlideDetailsListener, GoodDetailLimitBuyView.LimitListener {

    /**
     * Every image URL the banner pages through: the product images, with the ad images that have a
     * picture inserted right after the first product image. setupBanner rebuilds it and the page
     * indicator divides by its size.
     */
    public List<String> bannerImages;
    /**
     * Product image URLs with "w220" replaced by "w750". A banner click is looked up in this list
     * first; a hit opens the full-screen viewer at the same index.
     */
    public List<String> spuImages;

    public CollageRemandView getCollageRemandView() {
        return collageRemandView;
    }

    public AddressSingleBean getSelectedAddress() {
        return selectedAddress;
    }
    public CheckSpuInfo getCheckSpuInfo() {
        return checkSpuInfo;
    }

    public ImageView getGoGroupView() {
        return ivGoGroup;
    }

    /**
     * Created anew by initBanner on each bind; setupBanner writes the item list into it, so it has
     * to exist before setupBanner reaches setItems.
     */
    public GoodsViewPagerAdapter bannerAdapter;
    public GoodsCommentAdapter commentAdapter;
    /**
     * Wall-clock milliseconds at which bindGoodsDetails accepted a bean with data. Zero means
     * nothing has been bound, and both places that shift the server time by the elapsed time skip
     * the shift in that case.
     */
    public long loadedAt;
    /**
     * The ad list last passed to setupBanner, including ads without an image. Banner clicks on
     * non-product images are matched against these entries by image URL.
     */
    public List<IndexPopBean.DataBean> popBeans;

    public PopCopy popCopy;
    public GoodsDetailActivity activity;
    /**
     * The bean currently shown. resetPriceViews sets it to null and bindGoodsDetails sets it again
     * only for a bean with data, so a non-null value here always has data. It is a separate
     * reference from activity.goodsDetails, which isDetailMissing, onClick and setupWebView read.
     */
    public GoodsDetailsBean goodsDetails;
    public CollageRemandView collageRemandView;
    public GoodDetailLimitBuyView limitBuyView;
    /**
     * True only when updatePromotion, on its no-SKU path, found limit-buy info in the Process or
     * Advance state with inventory above zero. applySkuPrices then takes the limit-buy price path,
     * and resetPriceViews keeps the limit view visible.
     */
    public boolean limitActive = false;
    public GoodDetailDirectlyDropView directlyDropView;
    /**
     * Set to true after a price cut has been bound to directlyDropView, in updatePromotion or
     * applySkuPrices. While true, applySkuPrices only rebinds the SKU price, and resetPriceViews
     * leaves the drop view visible.
     */
    public boolean directlyDropActive = false;
    /**
     * Guards setupTabs so the recommendation tabs are built once per fragment, even when later
     * binds carry another product id.
     */
    public boolean tabsLoaded = false;
    /**
     * Filled by updateShareContent. shareGoods and shareGoodsTimes open the share screen only when
     * it is non-null.
     */
    public ShareContentBean shareContent;

    /**
     * The address currently chosen. It comes from the default address in loadAddressList, from a
     * dialog pick, or from the address manager result, and is null when the list load fails or
     * returns nothing.
     */
    public AddressSingleBean selectedAddress;
    /**
     * Handed to GoodsDetailAddressDialog. loadAddressList clears it at once and then replaces it
     * with the list object from the response.
     */
    public ArrayList<AddressSingleBean> addressList = new ArrayList<>();
    /**
     * Written only by setDeliveryState: false for message code 0, true otherwise. It makes the SKU
     * row clickable, enables the host's buy buttons and decides whether applySkuPrices requests a
     * shipping fee.
     */
    public boolean deliverable = false;
    /**
     * Region parts sent to the delivery check and the shipping fee request. setRegion fills them,
     * falling back to a fixed default region when the area text cannot be split into at least two
     * parts.
     */
    public String province = "";
    public String city = "";
    public String district = "";
    /**
     * Request parameters for loadDeliveryFee. bindGoodsDetails sets spuId, applySkuPrices copies
     * all three from the host, and resetPriceViews puts them back to empty strings and a count of
     * 1.
     */
    public String skuId = "";
    public String spuId = "";
    public int buyCount = 1;
    /**
     * Read from shared preferences in initViews. An identity of "0" selects the employee price
     * fields throughout this class; otherwise the member fields are used. The type is compared
     * with "CUSTOMER" and "MEMBER".
     */
    public String userIdentify = "", userType = "";
    /**
     * Mirrors the last setOutOfStock call so that resetPriceViews can restore the out-of-stock
     * overlay after a rebind.
     */
    public boolean outOfStock = false;
    /**
     * Views below, down to priceLabel, are looked up by findViewById in initViews instead of by
     * binding annotations, so they are null until initViews has run.
     */
    public TextView sellPriceView;
    public TextView regularPriceView;
    public TextOverseasView goodsTitleView;
    public TextView preRegularPriceView;
    public TextView subTitleView;
    public TextView pageIndicator;
    public TextView groupActivityView;
    public TextView skuSelectView;
    public TextView priceLabel;
    public WebSettings webSettings;

    /**
     * Holds the coupons loaded by loadCoupons. A tap on the coupon row opens the coupon dialog
     * only when this view reports a non-empty coupon list.
     */
    @BindView(R.id.coupon_view)
    public GoodDetailCouponView mCouponView;
    @BindView(R.id.share_prefix_img)
    public ImageView mSharePrefixImg;

    /**
     * The two-part layout whose open and close events arrive in onStatucChanged; bindSlideListener
     * registers this fragment on it.
     */
    @BindView(R.id.sv_switch)
    public SlideDetailsLayout svSwitch;
    /**
     * mNormalView, mLimitView and mFlDirectlyDropView are the three alternative price areas.
     * updatePromotion and applySkuPrices show exactly one of them and hide the separator line
     * whenever a promotion area is shown.
     */
    @BindView(R.id.normal_view)
    public View mNormalView;
    @BindView(R.id.limit_view)
    public View mLimitView;
    @BindView(R.id.fl_directly_drop_view)
    public FrameLayout mFlDirectlyDropView;
    @BindView(R.id.line_normal)
    public View mLineNormal;
    /**
     * Final visibility is decided in updateShareContent and forced to gone for self-pick goods in
     * bindGoodsDetails.
     */
    @BindView(R.id.rl_expensive)      //高价补偿
    public RelativeLayout rlExpensive;
    /**
     * Overlay driven by setOutOfStock and restored from outOfStock by resetPriceViews.
     */
    @BindView(R.id.limit_out_print)
    public View mLimitOutPrint;
    @BindView(R.id.bottom_vp)
    public ViewPager mViewPager;
    @BindView(R.id.bottom_tab)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.iv_back_top)
    public ImageView ivBackTop;
    //拼团
    @BindView(R.id.tv_group_price)
    public TextView tvGroupPrice;
    @BindView(R.id.tv_group_num)
    public TextView tvGroupNum;
    @BindView(R.id.layout_default)
    public LinearLayout layoutDefault;
    @BindView(R.id.layout_group)
    public LinearLayout layoutGroup;
    @BindView(R.id.iv_go_group)
    public ImageView ivGoGroup;
    /**
     * Container handed to CollageRemandView in initViews; the banner page listener shows its
     * reminder when the user leaves the video page.
     */
    @BindView(R.id.frame_group_remand)
    public FrameLayout frameGroupRemand;
    @BindView(R.id.goods_banner)
    public ViewPager goodsBanner;
    /**
     * Container handed to GoodDetailLimitBuyView in initViews.
     */
    @BindView(R.id.frame_limit_view)
    public FrameLayout frameLimitView;
    //检单商品详情
    @BindView(R.id.check_spu_layout)
    public LinearLayout checkSpuLayout;
    @BindView(R.id.check_spu_md_name)
    public TextView checkSpuMdName;
    @BindView(R.id.check_spu_md_address)
    public TextView checkSpuMdAddress;
    @BindView(R.id.check_spu_md_phone)
    public TextView checkSpuMdPhone;
    @BindView(R.id.check_spu_md_location)
    public TextView checkSpuMdLocation;
    @BindView(R.id.check_spu_md_num)
    public TextView checkSpuMdNum;
    @BindView(R.id.check_spu_md_user_time)
    public TextView checkSpuMdUserTime;



    /**
     * Stays empty until setupWebView runs on the first slide-open.
     */
    @BindView(R.id.web_view)
    public ItemWebView webView;
    /**
     * Registered on the web view under the name "javaInterface"; onDestroy removes it by the same
     * name.
     */
    public MyJsInterface jsInterface;
    public CheckSpuInfo checkSpuInfo;
    /**
     * True until onStatucChanged first sees the OPEN state and builds the web view. onDestroy
     * tears the web view down only when this is false, that is, only if it was built.
     */
    public boolean webInitPending = true;

    /**
     * Configures the web view and loads the product's share page. The user agent keeps its default
     * text with "; taipinghuihui_native_android" appended, so the page receives that suffix in its
     * request headers. The URL is goodsDetailShareUrl followed by the host's goodsSid, a channel
     * parameter and isSelfPick as 0 or 1; for sid "123" without self-pick it ends in
     * "123&channel=ooo_PJ&isSelfPick=0". It reads activity fields, so the host must be attached.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        jsInterface = new MyJsInterface(activity);
        webView.setFocusable(false);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setUseWideViewPort(true); //设置此属性，可任意比例缩放。大视图模式
        webSettings.setSupportMultipleWindows(false);  //不允许多窗口
        webSettings.setLoadWithOverviewMode(true); //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setAppCacheEnabled(true); //是否使用缓存
        webSettings.setDatabaseEnabled(true);   //开启数据库存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE); //最大缓存
        // The mixed-content setting exists only from API 21 on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {   //适配
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        String ua = webSettings.getUserAgentString();
        webSettings.setUserAgentString(ua + "; taipinghuihui_native_android");
        // Registered before loadUrl so the bridge is present when the first page runs its scripts.
        webView.addJavascriptInterface(jsInterface, "javaInterface");
        // isSelfPick stays 0 unless the host's bean and data are present and report self-pick.
        int isSelfPick = 0;
        if (activity.goodsDetails != null && activity.goodsDetails.getData() != null && activity.goodsDetails.getData().isSelfPick()) {
            isSelfPick = 1;
        }
        String shareUrl = UrlConfig.goodsDetailShareUrl + activity.goodsSid + "&channel=ooo_PJ&isSelfPick=" + isSelfPick;
        webView.loadUrl(shareUrl);
        // Reports the same URL to the tracking helper after loading it.
        BeidouAutoTrackHelper.loadUrl2(webView, shareUrl);
        // Adds a long-press handler for images in the loaded page.
        WebViewUtil.setImageLongClick(webView);
    }


    /**
     * True when the host, its bean or the bean's data is missing. applySkuPrices stops on true
     * because everything after it reads those objects.
     */
    public final boolean isDetailMissing() {
        if (activity == null || activity.goodsDetails == null || activity.goodsDetails.getData() == null) {
            return true;
        }
        return false;
    }

    /**
     * Decides whether the price cut applies to the selected SKU: price-cut info must exist, the
     * shifted server time must lie strictly between start and end, and the SKU's cut for the
     * user's role must parse above zero. It reads activity.skuDetail without a null check, so it
     * expects a SKU to be selected. Example: start 1000, end 2000, shifted time 2000 gives false,
     * since both bounds are excluded.
     */
    public final boolean isPriceCutApplicable() {
        if (goodsDetails == null || goodsDetails.getData() == null) {
            return false;
        }
        PriceCutInfo info = goodsDetails.getData().getPriceCutInfo();
        if (info == null) {
            return false;
        }
        // The server time is advanced by the time passed since the detail was bound. The value is
        // kept local, so info is not changed and repeated calls measure from the same base.
        // Example: with serverTime 1000 and 500 ms since loading, the check uses 1500.
        long serverTime = info.getServerTime();
        // loadedAt of 0 means no bind has happened, so the raw server time is used.
        if (loadedAt > 0) {
            serverTime += System.currentTimeMillis() - loadedAt;
        }
        if (info == null || serverTime <= info.getStartTime() || serverTime >= info.getEndTime()) {
            return false;
        }
        // The role comes from preferences here rather than the cached userIdentify field.
        // compareTo returning 1 means strictly greater, so a cut of "0.00" gives false and "5"
        // gives true; an empty string is skipped before parsing, while any other non-numeric text
        // makes BigDecimal throw.
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
            if (!TextUtils.isEmpty(activity.skuDetail.getEmployeePriceCut()) && new BigDecimal(activity.skuDetail.getEmployeePriceCut()).compareTo(BigDecimal.ZERO) == 1) {
                return true;
            }
        } else {
            if (!TextUtils.isEmpty(activity.skuDetail.getMemberPriceCut()) && new BigDecimal(activity.skuDetail.getMemberPriceCut()).compareTo(BigDecimal.ZERO) == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Releases the limit-buy countdown and the price-drop observer without changing any
     * visibility; the views are rebound by the next bind.
     */
    public void refreshPromotions() {
        if (limitBuyView != null) {
            limitBuyView.releaseTimer();
        }
        if (directlyDropView != null) {
            directlyDropView.releaseObserver();
        }
    }

    /**
     * Called by the limit-buy view; reloads the whole detail through the host, which leads back
     * into bindGoodsDetails.
     */
    @Override
    public void onLimitRefresh() {
        if (activity != null) {
            activity.loadData(true);
        }
    }

    /**
     * Returns immediately until initViews has created collageRemandView, since the views it
     * touches are not ready before that. It drops the bound bean, hides the promotion areas whose
     * active flag is false, restores the out-of-stock overlay from outOfStock, resets the SKU and
     * share texts, and clears skuId and spuId with buyCount back to 1. bindGoodsDetails calls it
     * only while the fragment is visible.
     */
    public final void resetPriceViews() {
        if (collageRemandView == null) return;
        goodsDetails = null;
        collageRemandView.setRemindVisible(false);
        if (!limitActive) {
            mLimitView.setVisibility(View.GONE);
        }
        if (!directlyDropActive) {
            mFlDirectlyDropView.setVisibility(View.GONE);
        }
        if (!outOfStock) {
            mLimitOutPrint.setVisibility(View.GONE);
        } else {
            mLimitOutPrint.setVisibility(View.VISIBLE);
        }
        skuSelectView.setText("选择    规格");
        tvShareOrCoin.setText("成为推客, 分享最高得: ");
        mPushHuiDianTv.setText("");   //惠点
        mBecomePushBtn.setVisibility(View.GONE);   //成为推客按钮
        skuId = "";
        spuId = "";
        buyCount = 1;
    }

    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.share_friend_btn)     //分享赠送惠点
    public ImageView mShareFriendBtn;
    @BindView(R.id.share_circle_btn)  //分享到朋友圈
    public ImageView mShareCircleBtn;
    @BindView(R.id.become_pusher_btn)
    public TextView mBecomePushBtn;
    @BindView(R.id.layout_head)
    public RelativeLayout layoutHead;
    @BindView(R.id.ry_head)
    public RecyclerView ryHead;
    @BindView(R.id.tv_logistics_score)   //物流评分
    public TextView tvLogisticsScore;
    @BindView(R.id.tv_good_comment_rate)  //商品好评率
    public TextView tvGoodCommentRate;
    @BindView(R.id.tv_product_score)  //商品  评分
    public TextView tvProductScore;
    @BindView(R.id.tv_not_support)
    public TextView tvNotSupport;
    @BindView(R.id.layout_support_normal)
    public RelativeLayout layoutSupportNormal;
    @BindViews({R.id.tv_normal_one, R.id.tv_normal_two, R.id.tv_normal_three})
    public List<TextView> tvNormals;
    @BindView(R.id.layout_support2)
    public LinearLayout layoutSupportOverseas;
    @BindView(R.id.ly_check_support)       //到店自提
    public LinearLayout layoutSelfPickSupport;
    @BindView(R.id.tv_check_support)        //有效期
    public TextView mTvCheckSupport;
    @BindView(R.id.layout_support_free_back)   //无忧退货
    public RelativeLayout layoutSupportFreeBack;
    @BindView(R.id.marquee_view_goods_main)
    public SimpleMarqueeView mMarqueeView;
    @BindView(R.id.ll_marquee_view)
    public ConstraintLayout mLLMarqueeView;
    @BindView(R.id.rv)
    public RecyclerView rvComment;
    @BindView(R.id.tv_shop_score)  //店铺 评分
    public TextView tvShopScore;
    @BindView(R.id.tv_share_or_coin)   //惠点
    public TextView tvShareOrCoin;
    @BindView(R.id.refresh_layout)   //下拉刷新
    public PtrClassicFrameLayout mRefreshLayout;
    @BindView(R.id.tv_employee_goods_share)     //立即分享或者推客分享
    public View tvEmployeeGoodsShare;
    @BindView(R.id.layout_no_comment)
    public RelativeLayout layoutNoComment;
    @BindView(R.id.ll_has_comment)
    public LinearLayout layoutHasComment;
    @BindView(R.id.float_button)
    public FloatImageButton mFloatButton;
    @BindView(R.id.tv_first_name)
    public TextView tvFirstName;
    @BindView(R.id.tv_arrow)
    public YanweiTextView tvArrow;
    @BindView(R.id.tv_comment_count)
    public TextView tvCommentCount;
    @BindView(R.id.tv_comments_number)
    public TextView tvCommentsNumber;
    @BindView(R.id.shop_view)
    public GoodsDetailShopView mShopView;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.tv_view_all)
    public TextView tvViewAll;
    @BindView(R.id.line_address)
    public View lineAddress;
    @BindView(R.id.ly_address_layout)
    public LinearLayout lyAddressLayout;
    @BindView(R.id.pre_address_tv)
    public TextView preAddressTv;

    @BindView(R.id.deliver_free_tv)
    public TextView mDeliverFreeTv;
    @BindView(R.id.support_deliver_tv)
    public TextView mSupportDeliverTv;
    @BindView(R.id.air_service_description)
    public AirServiceDescription mAirServiceView;
    @BindView(R.id.air_location)
    public AirLocationView mAirLocationView;
    @BindView(R.id.ly_fee_price)
    public LinearLayout lyFeePrice;
    @BindView(R.id.sku_layout)
    public RelativeLayout mSkuLayout;

    @BindView(R.id.price_intro_layout)
    public RelativeLayout priceIntroLayout;
    @BindView(R.id.activity_txt)
    public TextView limitActivityTxt;//限时购
    @BindView(R.id.tv_selle_price)
    public TextView mTvSellePrice;
    @BindView(R.id.tv_selle_price_name)
    public TextView mTvSellePriceName;
    @BindView(R.id.v_least)
    public View vLeast;
    @BindView(R.id.tv_least)
    public TextView tvLeast; //省的钱
    @BindView(R.id.tv_normal_price_name)
    public TextView mTvNormalPriceName;
    @BindView(R.id.tv_normal_price)
    public TextView mTvNormalPrice;
    @BindView(R.id.push_hui_dian_tv)
    public TextView mPushHuiDianTv;
    @BindView(R.id.goods_jd_cat_view)
    public GoodsJDCatView2 mGoodsJDCatView;
    @BindView(R.id.tv_sale_number)     //销售情况
    public TextView tvSaleNumber;

    /**
     * The host is cast to GoodsDetailActivity here, so any other host fails with
     * ClassCastException; nearly every method relies on this field being set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GoodsDetailActivity) context;
    }

    /**
     * Handles the return from the address manager opened by showAddressDialog with request code
     * 0x0065. Only result code 1 is processed: an address in the "info" extra is applied directly,
     * and a missing extra or address makes the whole list reload so the default address is chosen
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //地址管理页返回
        if (requestCode == 0x0065 && resultCode == 1) {
            if (data != null) {
                AddressSingleBean address = data.getParcelableExtra("info");
                if (address != null) {
                    setRegion(address.getAreaName());
                    selectedAddress = address;
                } else {
                    loadAddressList();
                }
            } else {
                loadAddressList();
            }
        }
    }


    /**
     * One handler for the bound click targets; every path that reaches the end reports the click
     * to the tracking helper, and the SKU case reports it itself before its early return.
     */
    @OnClick({R.id.sku_layout, R.id.layout_no_comment, R.id.ll_go_comment, R.id.ll_goods_coupon, R.id.tv_employee_goods_share, R.id.layout_support_free_back, R.id.layout_support_normal, R.id.iv_go_group,
            R.id.iv_back_top, R.id.ly_address_layout, R.id.price_intro_layout})
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sku_layout:                 //详情页规格选择
                // The SKU dialog needs the host's detail data, so the tap is only tracked while it
                // is missing.
                if (activity == null || activity.goodsDetails == null || activity.goodsDetails.getData() == null) {
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                activity.showSkuDialog(false);
                break;
            case R.id.layout_no_comment:
            case R.id.ll_has_comment:
            case R.id.ll_go_comment:
                activity.showComments();
                break;
            case R.id.price_intro_layout:
                showPriceExplain();
                break;
            case R.id.ll_goods_coupon:
                if (mCouponView != null) {
                    // Tapping the coupon row with no coupons loaded does nothing but track the
                    // click.
                    if (mCouponView.getCouponList() != null && mCouponView.getCouponList().size() > 0) {
                        CouponGetDialog.newInstance(activity.goodsSid).showFromActivity(activity);
                    }
                }
                break;
            case R.id.tv_employee_goods_share:
                // The earn-points text is visible only when updateShareContent chose the points
                // style. Then a user whose stored pusher type is empty or "CUSTOMER" first gets
                // GuestRemindDialog; its listener switches the block to plain sharing, shows both
                // share buttons and asks the host to refresh the commission. Any other case shares
                // at once.
                if (mPushHuiDianTv.getVisibility() == View.VISIBLE) {
                    String pusher_type = SharedPreferenceUtil.getInstance().getString("pusher_type", "");
                    if (TextUtils.isEmpty(pusher_type) || ("CUSTOMER").equals(pusher_type)) {
                        GuestRemindDialog guestRemindDialog = new GuestRemindDialog();
                        guestRemindDialog.setListener(() -> {
                            tvShareOrCoin.setText("立即分享，分享最高得：");     //惠点
                            mBecomePushBtn.setVisibility(View.GONE);   //成为推客按钮
                            mShareFriendBtn.setVisibility(View.VISIBLE);     //分享赠送惠点
                            mShareCircleBtn.setVisibility(View.VISIBLE);  //分享到朋友圈
                            if (activity != null) {
                                activity.updateCommission();    //返佣点
                            }
                        });
                        guestRemindDialog.showDialog(getFragmentManager());
                    } else {
                        shareGoods();
                    }
                } else {
                    shareGoods();
                }
                break;
            case R.id.layout_support_free_back:
            case R.id.layout_support_normal:
                //客户无忧服务
                String serverUrl = TaipingApplication.getInstance().getAppConfig().getServiceWebUrl() + "introduce/";
                WebViewActivity.start(getContext(), serverUrl, "");
                break;
            case R.id.iv_back_top:
                //回到顶部
                scrollToTop();
                if (webView != null) {
                    webView.reload();
                }
                break;
            case R.id.iv_go_group:
                // The group detail screen is opened only when the host has detail data to take the
                // sid from.
                if (activity != null && activity.goodsDetails != null && activity.goodsDetails.getData() != null) {
                    CollageDetailActivity.start(getContext(), activity.goodsDetails.getData().getSid());
                }

                break;
            case R.id.ly_address_layout:
                showAddressDialog();
                break;
            default:
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Scrolls the upper part to the top and asks the slide layout to close its details half,
     * passing true; both views are null-checked because this is public and may run before binding.
     */
    public void scrollToTop() {
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
        if (svSwitch != null) {
            svSwitch.closeDetails(true);
        }
    }

    /**
     * Does nothing unless the share bean and the host exist. It stamps the host's muchSid and
     * goods type into the bean, opens GoodShareActivity with the bean under "goods_post" and the
     * host's type, and then posts a sticky TextHolder with the host's channel code, which stays
     * with EventBus for a later subscriber.
     */
    public void shareGoods() {
        if (shareContent != null) {
            if (activity != null) {
                shareContent.muchSid = activity.muchSid;
                shareContent.muchSpuType = activity.spuGoodsType;
                Intent intent = new Intent(getContext(), GoodShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_post", shareContent);
                bundle.putInt("type", GoodsDetailActivity.getType());
                intent.putExtras(bundle);
                startActivity(intent);
                if (activity != null) {
                    EventBus.getDefault().postSticky(new TextHolder(activity.getChannelCode()));
                }
            }
        }
    }

    /**
     * Shows the address picker over the current list. A pick goes through setRegion, which also
     * re-runs the delivery check, and becomes selectedAddress. The manage action opens
     * AddressManagerOneActivity with request code 0x0065, whose result returns in
     * onActivityResult.
     */
    public final void showAddressDialog() {
        GoodsDetailAddressDialog addressBeanFragmentDialog = GoodsDetailAddressDialog.newInstance(addressList);
        addressBeanFragmentDialog.setOnItemSelectListener(new GoodsDetailAddressDialog.onItemSelectListener() {
            @Override
            public void onItemSelected(AddressSingleBean bean) {
                String area = bean.getAreaName();
                String address = bean.getAddress();
                setRegion(area);
                selectedAddress = bean;
            }

            @Override
            public void onMangerClickListener(String sid) {
                Intent address = new Intent(getActivity(), AddressManagerOneActivity.class);
                address.putExtra("sid", sid);
                address.putExtra("is_from_sure_order", false);
                startActivityForResult(address, 0x0065);
            }
        });
        addressBeanFragmentDialog.showDialog(activity.getSupportFragmentManager());
    }

    /**
     * Builds the price explanation URL from the mall web base, the host's goodsSid and the same
     * channel value used by the web detail page, and shows it in PriceIntroDialog.
     */
    public final void showPriceExplain() {
        String url = TaipingApplication.getInstance().getAppConfig().getMallWebUrl() + "price-explain/?sid=" + activity.goodsSid + "&channel=ooo_PJ";
        PriceIntroDialog dialog = PriceIntroDialog.newInstance(url);
        dialog.showDialog(activity.getSupportFragmentManager());
    }

    /**
     * On OPEN the host title switches, the host's outer pager stops swiping, pageIndex becomes 1
     * and pull-to-refresh is disabled; the first OPEN also builds the web view. Any other status
     * restores pageIndex 0, the title, pager swiping and pull-to-refresh.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            LogUtils2.logDebug("运行onStatucChanged 下");
            activity.toggleTitle(true);
            activity.viewPager.setNoScroll(true); //不可滑动
            activity.isMainOpen = true;
            activity.pageIndex = 1;
            // Clearing the flag right after setup keeps later opens from loading the page again
            // and tells onDestroy that there is a web view to destroy.
            if (webInitPending) {
                setupWebView();
                webInitPending = false;
            }
            if (mRefreshLayout != null)
                mRefreshLayout.setEnabled(false);
        } else {
            activity.pageIndex = 0;
            activity.isMainOpen = false;
            activity.toggleTitle(false);
            activity.viewPager.setNoScroll(false); //可滑动
            if (mRefreshLayout != null)
                mRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Child views and the JavaScript bridge are removed before destroy, and only when setupWebView
     * has run.
     */
    @Override
    public void onDestroy() {
        if (!webInitPending && webView != null) {
            webView.removeAllViews();
            webView.removeJavascriptInterface("javaInterface");
            webView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Rebuilds the banner lists from the bound bean and the given ads. Product images get "w220"
     * replaced by "w750"; ad images with text are inserted after the first product image. Example:
     * products [a, b] and ads [x, y] give [a, x, y, b] with the indicator "1/4". Without product
     * images nothing is handed to the adapter. popBeans and both lists are reset before the early
     * return, so they never keep entries from a previous product.
     */
    public void setupBanner(List<IndexPopBean.DataBean> dataBeans) {
        popBeans = dataBeans;
        bannerImages = new ArrayList<>();
        spuImages = new ArrayList<>();
        List<String> indexBanners = new ArrayList<>();
        if (goodsDetails == null || goodsDetails.getData() == null) {
            return;
        }
        if (goodsDetails.getData().getSpuImagesPath() != null && goodsDetails.getData().getSpuImagesPath().size() > 0) {
            for (int i = 0; i < goodsDetails.getData().getSpuImagesPath().size(); i++) {
                String image = goodsDetails.getData().getSpuImagesPath().get(i);
                spuImages.add(image.replace("w220", "w750"));
            }
            bannerImages.addAll(spuImages);
            if (dataBeans != null && dataBeans.size() > 0) {
                for (int i = 0; i < dataBeans.size(); i++) {
                    String banner = dataBeans.get(i).getAdImage();
                    if (!TextUtils.isEmpty(banner)) {
                        indexBanners.add(dataBeans.get(i).getAdImage());
                    }
                }
                // Index 1 is valid here because the outer check guarantees at least one product
                // image.
                bannerImages.addAll(1, indexBanners);
            }
            bannerAdapter.setItems(bannerImages);
            // The offscreen limit equals the page count, so every banner page stays created while
            // the user swipes.
            goodsBanner.setOffscreenPageLimit(bannerImages.size());
            // The indicator is shown only with two or more pages; with one page it is hidden and
            // cleared.
            if (bannerImages.size() > 1) {
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setText(1 + "/" + bannerImages.size());
            }
            if (bannerImages.size() <= 1) {
                pageIndicator.setVisibility(View.GONE);
                pageIndicator.setText("");
            }
        }
    }

    /**
     * Requests the shipping fee for the current region, SKU, product and count. On code 200 the
     * returned text is shown, and the fee row is visible only when the text is non-empty and the
     * host is not a self-pick order. Responses after detach are ignored, and failures leave the
     * views unchanged.
     */
    public final void loadDeliveryFee() {
        Map<String, Object> params = new HashMap<>(5);
        params.put("province", province);
        params.put("city", city);
        params.put("districtName", district);
        params.put("skuId", skuId);
        params.put("spuId", spuId);
        params.put("count", buyCount);
        HttpUtil.getInstance().createMallApi().getShippingPreCalculate(params).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<String>>() {
            @Override
            public void onError(Throwable e) {
                String logMessage = "Throwable=" + e.getMessage();
            }

            @Override
            public void onNext(ResponseBean<String> data) {
                if (getActivity() == null) return;
                if (data.getCode() == 200) {
                    String fee = data.getData();
                    mDeliverFreeTv.setText(fee);
                    if (TextUtils.isEmpty(fee)) {
                        lyFeePrice.setVisibility(View.GONE);
                    } else {
                        if (activity.isSelfPick) {
                            lyFeePrice.setVisibility(View.GONE);
                        } else {
                            lyFeePrice.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Needs a bean with data and a non-null image list, or nothing changes. It creates a new
     * adapter with the reminder view and the video path, fills it through setupBanner with the
     * host's ad list, and wires clicks and page changes. Because the adapter is new on each bind,
     * old listeners and items are discarded with the old adapter.
     */
    public final void initBanner(GoodsDetailsBean goodsDetailBean) {
        if (goodsDetailBean == null || goodsDetailBean.getData() == null) {
            return;
        }
        DataBean dataBean = goodsDetailBean.getData();
        if (dataBean.getSpuImagesPath() == null) {
            return;
        }

        bannerAdapter = new GoodsViewPagerAdapter(getActivity(), collageRemandView, dataBean.getVideoPath());
        bannerAdapter.setActivityImage(dataBean.getActivityTagImage());
        goodsBanner.setAdapter(bannerAdapter);
        setupBanner(activity.getIndexPopList());

        // A click is resolved by URL: a product image opens the full-screen viewer at its index
        // and stops there; any other URL is matched against the ads.
        bannerAdapter.setItemClickListener((view, position) -> {
                    String link = bannerAdapter.getItem(position);
                    if (TextUtils.isEmpty(link)) return;
                    boolean spuClicked = false;
                    if (spuImages != null && spuImages.size() > 0) {
                        for (int i = 0; i < spuImages.size(); i++) {
                            if (link.equals(spuImages.get(i))) {
                                spuClicked = true;
                                MallBigPhotoActivity.startWithUrls(getActivity(), (ArrayList<String>) spuImages, i);
                                break;
                            }
                        }
                        if (spuClicked) return;
                    }
                    if (popBeans != null && popBeans.size() > 0) {
                        // Runs on the main thread and calls handleBannerLink for every ad whose
                        // image equals the clicked URL, so two ads sharing an image both run their
                        // link.
                        Observable.fromIterable(popBeans).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IndexPopBean.DataBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(IndexPopBean.DataBean dataBean) {
                                // An ad without an image never matches here. setupBanner skips
                                // such ads, but popBeans keeps them.
                                if (link.equals(dataBean.getAdImage())) {
                                    handleBannerLink(dataBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    }
                }
        );

        goodsBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // With a video, position 0 is taken as the video page: leaving it stops the video
                // and shows the reminder, and returning to it only pauses. Without a video every
                // page shows the reminder.
                if (!TextUtils.isEmpty(dataBean.getVideoPath())) {
                    if (position == 0) {
                        bannerAdapter.pauseVideo();
                    } else {
                        if (collageRemandView != null) {
                            collageRemandView.setRemindVisible(true);
                        }
                        bannerAdapter.stopVideo();
                    }
                } else {
                    if (collageRemandView != null) {
                        collageRemandView.setRemindVisible(true);
                    }
                    bannerAdapter.stopVideo();
                }
                // The indicator is 1-based; position 2 of 5 pages shows "3/5".
                pageIndicator.setText((position + 1) + "/" + bannerImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    /**
     * Applies only to self-pick goods. It fetches the shops where the item can be redeemed and
     * shows the first one with phone and map actions, the usable time and, for more than one shop,
     * a tappable count that opens the full shop list. Responses after detach are ignored.
     */
    public final void loadCheckSpu(GoodsDetailsBean goodsDetailBean) {
        if (goodsDetailBean != null) {
            DataBean dataBean = goodsDetailBean.getData();
            if (dataBean != null && dataBean.isSelfPick()) {
                HttpUtil.getInstance().createMallApi().getCheckSpuShopList(goodsDetailBean.getData().getSid()).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<CheckSpuInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<CheckSpuInfo> data) {
                        String logMessage;
                        logMessage = "获取门店返回信息" + new Gson().toJson(data);
                        if (getActivity() == null) return;
                        int code = data.getCode();
                        if (code == 200) {
                            checkSpuInfo = data.getData();
                            if (checkSpuInfo != null) {
                                checkSpuLayout.setVisibility(View.VISIBLE);
                                List<CheckSpuInfo.ShopsBean> shopsBeans = checkSpuInfo.getShops();
                                // size stays 0 for a missing or empty shop list, which hides the
                                // whole layout below even though it was just made visible.
                                int size = 0;
                                if (shopsBeans != null && shopsBeans.size() > 0) {
                                    size = checkSpuInfo.getShops().size();
                                    checkSpuMdName.setText(shopsBeans.get(0).getShopName());
                                    checkSpuMdAddress.setText(shopsBeans.get(0).getShopAddress());
                                    checkSpuMdPhone.setOnClickListener(v -> {
                                        // Without CALL_PHONE the permission is requested with code
                                        // 115 and no call is placed on that tap; the user has to
                                        // tap again once it is granted.
                                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                                                != PackageManager.PERMISSION_GRANTED) {
                                            PermissionGen request = PermissionGen.with(getActivity());
                                            request.addRequestCode(115);
                                            request.permissions(new String[]{Manifest.permission.CALL_PHONE});
                                            request.request();
                                        } else {
                                            getActivity().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopsBeans.get(0).getShopPhone())));
                                        }
                                        BeidouAutoTrackHelper.trackViewOnClick(v);
                                    });
                                    checkSpuMdLocation.setOnClickListener(v -> {
                                        // The map chooser opens only when one of the two checked
                                        // map apps is installed; otherwise a toast asks the user
                                        // to install one.
                                        if (MapNavigationUtils.isAppInstalled(getActivity(), "com.autonavi.minimap")
                                                || MapNavigationUtils.isAppInstalled(getActivity(), "com.baidu.BaiduMap")) {
                                            String lat = shopsBeans.get(0).getLatitude();
                                            String lon = shopsBeans.get(0).getLongitude();
                                            String ad = shopsBeans.get(0).getShopAddress();
                                            DialogChoseMapType dialogChoseMapType = new DialogChoseMapType(getActivity(),
                                                    lat, lon, ad);
                                            dialogChoseMapType.show();
                                        } else {
                                            Toast.makeText(getActivity(), "您尚未安装地图软件,请先安装高德或百度地图", Toast.LENGTH_LONG).show();
                                        }
                                        BeidouAutoTrackHelper.trackViewOnClick(v);
                                    });
                                }
                                checkSpuMdUserTime.setText(checkSpuInfo.getUsableTime());
                                // One shop hides the count; two or more show it, for example
                                // "3家门店适用" for three shops.
                                if (size == 0) {
                                    checkSpuLayout.setVisibility(View.GONE);
                                } else if (size == 1) {
                                    checkSpuMdNum.setVisibility(View.GONE);
                                } else {
                                    checkSpuMdNum.setVisibility(View.VISIBLE);
                                }
                                checkSpuMdNum.setText(size + "家门店适用");
                                checkSpuMdNum.setOnClickListener(v -> {
                                    CheckSpuMendianActivity.start(getActivity(), checkSpuInfo);
                                    BeidouAutoTrackHelper.trackViewOnClick(v);
                                });

                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the share block and the share bean for the bound product and starts the coupon and
     * comment loads. The comment adapter is created here, before loadComments, because
     * loadComments fills commentAdapter when its response arrives. It dereferences getData()
     * without checks, so it must get a bean with data, which bindGoodsDetails ensures.
     */
    public final void updateShareContent(GoodsDetailsBean goodsDetailsBean) {
        DataBean dataBean = goodsDetailsBean.getData();
        commentAdapter = new GoodsCommentAdapter(getActivity(), null);
        RecyclerViewHelper.initRecyclerView(getActivity(), rvComment, commentAdapter);
        // The compensation row is considered only for employees or users whose type is not
        // "CUSTOMER". Inside this branch the last call decides: visibility follows the self-pick
        // flag, set after the identity checks above it.
        if (userIdentify.equals("0") || !userType.equals("CUSTOMER")) {
            rlExpensive.setVisibility(View.VISIBLE);
            int userIdentity = TaipingApplication.getInstance().getUserIdentity();
            if (userIdentity == 1) {
                if (dataBean != null) {
                    if (dataBean.isSupportCompensate()) {
                        MobclickHelper.getInstance().trackServiceTagMgbcView(getActivity());
                        rlExpensive.setVisibility(View.VISIBLE);
                    } else {
                        rlExpensive.setVisibility(View.GONE);
                    }
                }
            } else {
                rlExpensive.setVisibility(View.GONE);
            }
            rlExpensive.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    MobclickHelper.getInstance().trackServiceTagMgbcProduct(getActivity());
                    WebViewActivity.start(getActivity(), TaipingApplication.getInstance().getAppConfig().getMallWebUrl() + "expensive-compensation/", "");
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
            if (goodsDetailsBean.getData().isSelfPick()) {
                rlExpensive.setVisibility(View.GONE);
            } else {
                rlExpensive.setVisibility(View.VISIBLE);
            }
        } else {
            rlExpensive.setVisibility(View.GONE);
        }
        loadCoupons(goodsDetailsBean.getData().getSid());
        loadComments(goodsDetailsBean);
        shareContent = new ShareContentBean();
        // A non-zero wxPriceState shows the share button. The style then depends on the role:
        // employees and members with a positive earn price get the points style with "N惠点", and
        // when their pusher type is empty or "CUSTOMER" the become-pusher button replaces the
        // share buttons; everyone else gets the plain style.
        if (goodsDetailsBean.getData().getWxPriceState() != 0) {      //推客商品
            tvEmployeeGoodsShare.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            if (userIdentify.equals("0")) {     //员工
                if (!TextUtils.isEmpty(goodsDetailsBean.getData().getEmployeeEarnPrice())) {
                    BigDecimal bigDecimal = new BigDecimal(goodsDetailsBean.getData().getEmployeeEarnPrice());
                    if (bigDecimal.doubleValue() > 0) {
                        String pusher_type = SharedPreferenceUtil.getInstance().getString("pusher_type", "");
                        if (TextUtils.isEmpty(pusher_type) || ("CUSTOMER").equals(pusher_type)) {
                            tvShareOrCoin.setText("成为推客, 分享最高得: ");   //惠点
                            mBecomePushBtn.setVisibility(View.VISIBLE);   //成为推客按钮
                            mShareFriendBtn.setVisibility(View.GONE);     //分享赠送惠点
                            mShareCircleBtn.setVisibility(View.GONE);  //分享到朋友圈
                        } else {
                            tvShareOrCoin.setText("立即分享, 分享最高得: ");   //惠点
                        }
                        tvShareOrCoin.setTextColor(getResources().getColor(R.color.color_share_or_coin));
                        tvEmployeeGoodsShare.setBackgroundResource(R.drawable.bg_share_button_coin);
                        mSharePrefixImg.setImageResource(R.drawable.ic_share_prefix_coin);
                        mPushHuiDianTv.setVisibility(View.VISIBLE);   //惠点
                        mPushHuiDianTv.setText(goodsDetailsBean.getData().getEmployeeEarnPrice() + "惠点");
                    } else {
                        tvShareOrCoin.setText("分享获客，共享超低福利价");
                        mSharePrefixImg.setImageResource(R.drawable.ic_share_prefix_share);
                        tvEmployeeGoodsShare.setBackgroundResource(R.drawable.bg_share_button_share);
                        tvShareOrCoin.setTextColor(getResources().getColor(R.color.white));
                        mPushHuiDianTv.setVisibility(View.INVISIBLE);   //惠点
                    }
                } else {
                    tvShareOrCoin.setText("分享获客，共享超低福利价");
                    mSharePrefixImg.setImageResource(R.drawable.ic_share_prefix_share);
                    tvEmployeeGoodsShare.setBackgroundResource(R.drawable.bg_share_button_share);
                    tvShareOrCoin.setTextColor(getResources().getColor(R.color.white));
                    mPushHuiDianTv.setVisibility(View.INVISIBLE);   //惠点
                }
                tvLeast.setVisibility(View.VISIBLE);     //省的钱数
                vLeast.setVisibility(View.VISIBLE);
                // A saving of zero or more is shown as "省" plus the app name plus the amount,
                // preferring the limit-buy saving when limit-buy info exists; a negative value
                // hides the saving line.
                if (!TextUtils.isEmpty(goodsDetailsBean.getData().getEmployeeEconomizePrice())) {
                    BigDecimal bigDecimal = new BigDecimal(goodsDetailsBean.getData().getEmployeeEconomizePrice());
                    if (bigDecimal.doubleValue() >= 0) {
                        tvLeast.setVisibility(View.VISIBLE);     //省的钱数
                        vLeast.setVisibility(View.VISIBLE);
                        if (dataBean.getLimitBuyInfo() != null) {
                            tvLeast.setText("省" + Util.getAppName() + goodsDetailsBean.getData().getLimitBuyInfo().getLimitEconomizePrice());
                        } else {
                            tvLeast.setText("省" + Util.getAppName() + goodsDetailsBean.getData().getEmployeeEconomizePrice());
                        }
                    } else {
                        tvLeast.setVisibility(View.GONE);     //省的钱数
                        vLeast.setVisibility(View.GONE);
                    }
                }
            } else if (userType.equals("MEMBER")) {        //会员
                if (!TextUtils.isEmpty(goodsDetailsBean.getData().getEmployeeEarnPrice())) {
                    BigDecimal bigDecimal = new BigDecimal(goodsDetailsBean.getData().getEmployeeEarnPrice());
                    if (bigDecimal.doubleValue() > 0) {
                        String pusher_type = SharedPreferenceUtil.getInstance().getString("pusher_type", "");
                        if (TextUtils.isEmpty(pusher_type) || ("CUSTOMER").equals(pusher_type)) {
                            tvShareOrCoin.setText("成为推客, 分享最高得: ");   //惠点
                            mBecomePushBtn.setVisibility(View.VISIBLE);   //成为推客按钮
                            mShareFriendBtn.setVisibility(View.GONE);     //分享赠送惠点
                            mShareCircleBtn.setVisibility(View.GONE);  //分享到朋友圈
                        } else {
                            tvShareOrCoin.setText("立即分享, 分享最高得: ");   //惠点
                        }
                        tvShareOrCoin.setTextColor(getResources().getColor(R.color.color_share_or_coin));
                        tvEmployeeGoodsShare.setBackgroundResource(R.drawable.bg_share_button_coin);
                        mSharePrefixImg.setImageResource(R.drawable.ic_share_prefix_coin);
                        mPushHuiDianTv.setVisibility(View.VISIBLE);   //惠点
                        mPushHuiDianTv.setText(goodsDetailsBean.getData().getEmployeeEarnPrice() + "惠点");
                    } else {
                        tvShareOrCoin.setText("立即分享，共享超低福利价");
                        mSharePrefixImg.setImageResource(R.drawable.ic_share_prefix_share);
                        tvEmployeeGoodsShare.setBackgroundResource(R.drawable.bg_share_button_share);
                        tvShareOrCoin.setTextColor(getResources().getColor(R.color.white));
                        mPushHuiDianTv.setVisibility(View.INVISIBLE);   //惠点
                    }
                } else {
                    tvShareOrCoin.setText("立即分享，共享超低福利价");
                    mSharePrefixImg.setImageResource(R.drawable.ic_share_prefix_share);
                    tvEmployeeGoodsShare.setBackgroundResource(R.drawable.bg_share_button_share);
                    tvShareOrCoin.setTextColor(getResources().getColor(R.color.white));
                    mPushHuiDianTv.setVisibility(View.INVISIBLE);   //惠点
                }
                tvLeast.setVisibility(View.VISIBLE);     //省的钱数
                vLeast.setVisibility(View.VISIBLE);
                // Same as the employee case but with the member saving; a negative member saving
                // leaves the line as already set above.
                if (!TextUtils.isEmpty(goodsDetailsBean.getData().getMemberEconomizePrice())) {
                    BigDecimal bigDecimal = new BigDecimal(goodsDetailsBean.getData().getMemberEconomizePrice());
                    if (bigDecimal.doubleValue() >= 0) {
                        tvLeast.setVisibility(View.VISIBLE);     //省的钱数
                        vLeast.setVisibility(View.VISIBLE);
                        if (dataBean.getLimitBuyInfo() != null) {
                            tvLeast.setText("省" + Util.getAppName() + goodsDetailsBean.getData().getLimitBuyInfo().getLimitEconomizePrice());
                        } else {
                            tvLeast.setText("省" + Util.getAppName() + goodsDetailsBean.getData().getMemberEconomizePrice());
                        }
                    }
                }
            } else {       //普通用户
                tvShareOrCoin.setText("立即分享，共享超低福利价");
                mSharePrefixImg.setImageResource(R.drawable.ic_share_prefix_share);
                tvEmployeeGoodsShare.setBackgroundResource(R.drawable.bg_share_button_share);
                tvShareOrCoin.setTextColor(getResources().getColor(R.color.white));
                mPushHuiDianTv.setVisibility(View.INVISIBLE);   //惠点
                tvLeast.setVisibility(View.GONE);     //省的钱数
                vLeast.setVisibility(View.GONE);
            }
        } else {
            tvEmployeeGoodsShare.setVisibility(View.GONE);
        }
        //填充数据到分享bean对象
        if (TextUtils.isEmpty(dataBean.getMemberPrice())) {
            dataBean.setMemberPrice("0");
        }
        if (TextUtils.isEmpty(dataBean.getMemberDiscount())) {
            dataBean.setMemberDiscount("0");
        }
        // With limit-buy info the share uses the limit price and discount; otherwise it uses the
        // employee price and discount, whatever the viewer's role.
        if (dataBean.getLimitBuyInfo() != null) {
            shareContent.setLimitBuyInfo(dataBean.getLimitBuyInfo());
            shareContent.sharePrice = dataBean.getLimitBuyInfo().getLimitPrice();
            shareContent.discount = dataBean.getLimitBuyInfo().getLimitBuyingDiscount();
        } else {
            shareContent.sharePrice = dataBean.getEmployeePrice();
            shareContent.discount = dataBean.getEmployeeDiscount();
        }
        if (dataBean.isPolicyDefault()) {
            shareContent.baoyou = true;
        } else {
            shareContent.baoyou = false;
        }
        shareContent.regularPrice = dataBean.getRegularPrice();
        shareContent.goodsTitle = dataBean.getTitle();
        shareContent.goodsSubTitle = dataBean.getSubTitle();
        shareContent.shareImage = dataBean.miniImagePath;
        shareContent.mainimage = dataBean.getMainImagePath();
        shareContent.wxPriceState = dataBean.getWxPriceState();
        shareContent.shareTitle = dataBean.getTitle();
        shareContent.spuId = dataBean.getSid();
        shareContent.shareGroup = 0;
        shareContent.agentOrganCode = dataBean.getAgentOrganCode();
        shareContent.agentOrganName = dataBean.getAgentOrganName();
        shareContent.sendType = dataBean.getSendType();   //送货方式
    }

    /**
     * Switches between the group-buy price block and the default block. Only group type 5 can show
     * the group block, and only when the display-original flag is not 1; the label shows the group
     * size, for example "3人拼团价¥". A "Group" style shows the header price, any other or empty style
     * the group price. The type text has to be numeric for Integer.valueOf.
     */
    public final void updateGroupPrice(GoodsDetailsBean goodsDetailsBean) {
        if (goodsDetailsBean == null || goodsDetailsBean.getData() == null || goodsDetailsBean.getData().getGroupType() == null) {
            return;
        }
        DataBean dataBean = goodsDetailsBean.getData();
        Integer groupType = Integer.valueOf(dataBean.getGroupType());
        switch (groupType) {
            case 5:
                if (dataBean.getGroupDisplayOriginal() == 1) {
                    layoutGroup.setVisibility(View.GONE);
                    layoutDefault.setVisibility(View.VISIBLE);
                } else {
                    layoutGroup.setVisibility(View.VISIBLE);
                    layoutDefault.setVisibility(View.GONE);
                    tvGroupNum.setText(dataBean.getGroupPeopleNumber() + "人拼团价¥");
                    if (!TextUtils.isEmpty(dataBean.getGroupStyle())) {
                        if (dataBean.getGroupStyle().equals("Group")) {
                            tvGroupPrice.setText(dataBean.getGroupHeaderPrice());
                        } else {
                            tvGroupPrice.setText("" + dataBean.getGroupPrice());
                        }
                    } else {
                        tvGroupPrice.setText("" + dataBean.getGroupPrice());
                    }
                }
                break;
            case 6:
                layoutGroup.setVisibility(View.GONE);
                layoutDefault.setVisibility(View.VISIBLE);
                break;
            case 0:
                layoutGroup.setVisibility(View.GONE);
                layoutDefault.setVisibility(View.VISIBLE);
                break;
            default:
                layoutGroup.setVisibility(View.GONE);
                layoutDefault.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * With a selected SKU on the host the work goes to applySkuPrices. Otherwise, for a bean with
     * data, it shows the limit-buy area when there is limit-buy info, else the price-drop area
     * when the product is a direct drop with price-cut info, else the normal area. A missing bean
     * shows the normal area.
     */
    public final void updatePromotion(GoodsDetailsBean goodsDetailsBean) {

        if (activity == null) return;
        if (activity.skuDetail != null) {
            applySkuPrices();
        } else {
            if (goodsDetailsBean != null && goodsDetailsBean.getData() != null) {
                // Cleared first so limitActive reflects only the current bean on this path.
                limitActive = false;
                LimitBuyInfo limitBuyInfo = goodsDetailsBean.getData().getLimitBuyInfo();
                PriceCutInfo info = goodsDetailsBean.getData().getPriceCutInfo();
                if (limitBuyView != null && limitBuyInfo != null) {
                    limitActivityTxt.setVisibility(View.VISIBLE);
                    mFlDirectlyDropView.setVisibility(View.GONE);
                    limitActivityTxt.setText(limitBuyInfo.getTitle());
                    mLimitView.setVisibility(View.VISIBLE);
                    mNormalView.setVisibility(View.GONE);
                    mLineNormal.setVisibility(View.GONE);
                    // The limit-buy view gets the regular price as its area price before it is
                    // shown.
                    limitBuyInfo.setAreaPrice(goodsDetailsBean.getData().getRegularPrice());
                    // Limit-buy counts as active in the Process and Advance states only when
                    // inventory is above zero; the view is shown either way.
                    if (limitBuyInfo.getState() != null && limitBuyInfo.getLimitInventory() > 0) {
                        if (limitBuyInfo.getState() == LimitBuyInfo.State.Process) {
                            limitActive = true;
                        }
                        if (limitBuyInfo.getState() == LimitBuyInfo.State.Advance) {
                            limitActive = true;
                        }
                    }
                    limitBuyView.showLimitBuyInfo(limitBuyInfo);
                } else if (directlyDropView != null && info != null && goodsDetailsBean.getData().isDirectlyDrop()) {
                    mLimitView.setVisibility(View.GONE);
                    mFlDirectlyDropView.setVisibility(View.VISIBLE);
                    mNormalView.setVisibility(View.GONE);
                    mLineNormal.setVisibility(View.GONE);
                    directlyDropActive = true;

                    String employeePrice = "";
                    String memberPrice = "";
                    // For the drop view, employeePrice carries the role price (employee or member)
                    // and memberPrice carries the selling price.
                    if (userIdentify.equals("0")) {
                        if (!TextUtils.isEmpty(goodsDetailsBean.getData().getEmployeePrice())) {
                            employeePrice = goodsDetailsBean.getData().getEmployeePrice();
                        }
                    } else {
                        if (!TextUtils.isEmpty(goodsDetailsBean.getData().getMemberPrice())) {
                            employeePrice = goodsDetailsBean.getData().getMemberPrice();
                        }
                    }
                    if (!TextUtils.isEmpty(goodsDetailsBean.getData().getSellingPrice())) {
                        memberPrice = goodsDetailsBean.getData().getSellingPrice();
                    }
                    directlyDropView.bindPriceCut(info, employeePrice, memberPrice);
                } else {
                    limitActivityTxt.setVisibility(View.GONE);
                    mLimitView.setVisibility(View.GONE);
                    mFlDirectlyDropView.setVisibility(View.GONE);
                    mNormalView.setVisibility(View.VISIBLE);
                    mLineNormal.setVisibility(View.VISIBLE);
                }
                applyLimitBuyInfo();
            } else {
                mLimitView.setVisibility(View.GONE);
                mFlDirectlyDropView.setVisibility(View.GONE);
                mNormalView.setVisibility(View.VISIBLE);
                mLineNormal.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binding happens before initViews and bindSlideListener because both use the bound fields.
     * The host activity is registered with EventBus here.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_main, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(activity);
        initViews(view);
        bindSlideListener();
        return view;
    }

    /**
     * Clears the list first, then loads every user address. The default address wins; without one
     * the first address is used. A failure, an empty list or a non-200 code clears selectedAddress
     * and falls back to the region saved in preferences. Every path ends in setRegion, so each
     * load re-runs the delivery check.
     */
    public final void loadAddressList() {
        addressList.clear();

        HttpUtil.getInstance().getServiceApi().getAllUserAddresses().compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<AllAddressBean>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                selectedAddress = null;
                loadSavedRegion();
            }

            @Override
            public void onNext(AllAddressBean data) {
                if (getActivity() == null) return;
                if (data.getCode() == 200) {
                    if (null != data.getData() && data.getData().size() > 0) {
                        // The response list object becomes addressList itself; later dialogs see
                        // this object.
                        addressList = (ArrayList<AddressSingleBean>) data.getData();
                        boolean isFind = false;
                        AddressSingleBean addressBean;
                        for (Iterator iterator = data.getData().iterator(); iterator.hasNext(); ) {
                            addressBean = (AddressSingleBean) iterator.next();
                            if (addressBean.isAddressDefault()) {
                                isFind = true;
                                setRegion(addressBean.getAreaName());
                                selectedAddress = addressBean;
                                break;
                            }
                        }
                        if (!isFind) {
                            setRegion(data.getData().get(0).getAreaName());
                            selectedAddress = data.getData().get(0);
                        }
                    } else {
                        selectedAddress = null;
                        loadSavedRegion();
                    }
                } else {
                    selectedAddress = null;
                    loadSavedRegion();
                }
            }
        });
    }

    /**
     * Called after the views are bound, so svSwitch is not null here.
     */
    public final void bindSlideListener() {
        svSwitch.setOnSlideDetailsListener(this);
    }

    /**
     * Joins the saved parts with commas for setRegion. With nothing saved the text is ",,", which
     * split(",") turns into an empty array, so setRegion falls back to its default region.
     */
    public final void loadSavedRegion() {
        String province = SharedPreferenceUtil.getInstance().getString(SharedPreferenceUtil.KEY_PROVINCE, "");
        String city = SharedPreferenceUtil.getInstance().getString(SharedPreferenceUtil.KEY_CITY, "");
        String district = SharedPreferenceUtil.getInstance().getString(SharedPreferenceUtil.KEY_DISTRICT, "");
        String area = province + "," + city + "," + district;
        setRegion(area);
    }

    /**
     * 解析"省,市,区"或"省-市-区"格式的地区，解析失败时使用默认地区
     */
    public final void setRegion(String area) {
        // The comma split runs first and a dash split replaces it if the text also has a dash.
        // Three parts set district, province and city; two parts keep the previous district; four
        // or more use the first two and keep the previous district. Fewer than two parts, or empty
        // text, select the fixed default region and also write its name into the fee view.
        // Example: "广东省-深圳市-南山区" gives the label "广东省,深圳市". Every path ends in
        // loadSupportDelivery.
        if (!TextUtils.isEmpty(area)) {
            String[] parts = {area};
            if (area.contains(",")) {
                parts = area.split(",");
            }
            if (area.contains("-")) {
                parts = area.split("-");
            }
            if (parts.length == 3) {
                district = parts[2];
            }
            if (parts.length >= 2) {
                province = parts[0];
                city = parts[1];
                if (preAddressTv != null) {
                    preAddressTv.setText(province + "," + city);
                }
            } else {
                province = "北京";
                city = "北京市";
                district = "东城区";
                if (preAddressTv != null) {
                    preAddressTv.setText("北京市-东城区");
                }
                if (mDeliverFreeTv != null) {
                    mDeliverFreeTv.setText("北京市-东城区");
                }
            }
        } else {
            province = "北京";
            city = "北京市";
            district = "东城区";
            if (preAddressTv != null) {
                preAddressTv.setText("北京市-东城区");
            }
            if (mDeliverFreeTv != null) {
                mDeliverFreeTv.setText("北京市-东城区");
            }
        }
        loadSupportDelivery();
    }

    /**
     * Builds the two recommendation tabs for the product once, with both child fragments kept
     * alive by an offscreen limit of 2. Child fragments use the child fragment manager so they
     * follow this fragment's lifecycle.
     */
    public final void setupTabs(String spuId) {
        if (tabsLoaded) return;
        List<String> titles = Arrays.asList("大家都在看", "24小时热销");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(AllCareFragment.newInstance(spuId));
        fragments.add(HotSaleFragment.newInstance(spuId));
        FragmentAdapter tabAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(tabAdapter);
        mViewPager.setOffscreenPageLimit(2);
        NavigatorHelper.initIndicator(titles, mMagicIndicator, mViewPager);
        tabsLoaded = true;
    }

    /**
     * Status 0 means out of stock and shows the overlay; any other value hides it. The flag is
     * kept for resetPriceViews.
     */
    public void setOutOfStock(int status) {
        if (status == 0) {
            mLimitOutPrint.setVisibility(View.VISIBLE);
            outOfStock = true;
        } else {
            mLimitOutPrint.setVisibility(View.GONE);
            outOfStock = false;
        }
    }

    /**
     * Needs the bound fields, because the helper views are attached to bound containers. It
     * creates the reminder, limit-buy and price-drop helpers, routes both refresh listeners and
     * pull-to-refresh to the host's reload, and reads the role from preferences to set the price
     * labels.
     */
    public void initViews(View view) {
        pageIndicator = view.findViewById(R.id.page_indicator);
        goodsTitleView = view.findViewById(R.id.goods_title_view);
        subTitleView = view.findViewById(R.id.sub_title_view);
        sellPriceView = view.findViewById(R.id.sell_price_view);
        priceLabel = view.findViewById(R.id.price_label);
        regularPriceView = view.findViewById(R.id.regular_price_view);
        preRegularPriceView = view.findViewById(R.id.pre_regular_price_view);
        skuSelectView = view.findViewById(R.id.sku_select_view);
        collageRemandView = new CollageRemandView(getContext(), frameGroupRemand);
        limitBuyView = new GoodDetailLimitBuyView(this, frameLimitView);
        directlyDropView = new GoodDetailDirectlyDropView(this, mFlDirectlyDropView);
        groupActivityView = view.findViewById(R.id.tv_activity);

        directlyDropView.setLimitListener(new GoodDetailDirectlyDropView.LimitListener() {
            @Override
            public void onLimitRefresh() {
                if (activity != null) {
                    activity.loadData(true);
                }
            }
        });
        limitBuyView.setLimitListener(this);
        tvViewAll.setVisibility(View.GONE);
        userIdentify = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        userType = SharedPreferenceUtil.getInstance().getString("user_type", "");
        if (userIdentify.equals("0")) {
            mTvSellePriceName.setText("员工价 ¥");
            priceLabel.setText("员工价 ¥");
        } else {
            mTvSellePriceName.setText("会员价 ¥");
            priceLabel.setText("会员价 ¥");
        }
        // Starts in the not-deliverable state, so the SKU row and buy buttons stay disabled until
        // loadSupportDelivery reports otherwise.
        setDeliveryState(0, "");
        RefreshHelper.setupRefresh(activity, mRefreshLayout, () -> {
            if (activity != null) {
                activity.loadData(true);
            }
        });
    }

    /**
     * Entry point for a loaded detail. It ignores calls while not added, resets the price views
     * only while visible, and returns after the reset for a bean without data. Otherwise it
     * records the load time and bean, starts the address load, fills the static parts and then
     * runs the banner, share, group, marquee, tabs, promotion and shop steps in that order.
     */
    public void bindGoodsDetails(GoodsDetailsBean goodsDetailBean, String goodsType) {
        if (!GoodsMainFragment.this.isAdded()) return;
        if (isVisible()) {
            resetPriceViews();
        }
        if (goodsDetailBean == null || goodsDetailBean.getData() == null) {
            return;
        }
        // Recorded before any price-cut logic runs so that the elapsed-time shift measures from
        // this bind.
        loadedAt = System.currentTimeMillis();
        goodsDetails = goodsDetailBean;
        loadAddressList();       //地址
        DataBean dataBean = goodsDetailBean.getData();
        spuId = dataBean.getSid();
        if (mShopView != null) {
            mShopView.loadStore(spuId);
        }
        mFloatButton.loadSettings(Settingbean.goodsDetail, Settingbean.goodsDetailUrl);
        if (goodsDetailBean.getData().isShowSaleNumber()) {
            tvSaleNumber.setVisibility(View.VISIBLE);
            tvSaleNumber.setText("已售" + goodsDetailBean.getData().getSaleNumber() + "件");
        } else {
            tvSaleNumber.setVisibility(View.GONE);
        }
        // spuType 4, airport VIP card and self-pick goods have no address, so the address row and
        // fee row are hidden.
        if (dataBean.getSpuType() == 4 || dataBean.isAirportVipCardV2() || dataBean.isSelfPick()) {
            lineAddress.setVisibility(View.GONE);
            lyAddressLayout.setVisibility(View.GONE);
            lyFeePrice.setVisibility(View.GONE);
        }
        // The normal service row is shown when either the unsupported list or the after-sale list
        // has an entry.
        if ((dataBean.getAfterSaleNoSupport() == null || !(dataBean.getAfterSaleNoSupport().size() > 0)) && (dataBean.getAfterSaleSet() == null || !(dataBean.getAfterSaleSet().size() > 0))) {
            layoutSupportNormal.setVisibility(View.GONE);
        } else {  //普通服务
            layoutSupportNormal.setVisibility(View.VISIBLE);
        }
        if (dataBean.getAfterSaleNoSupport() != null && dataBean.getAfterSaleNoSupport().size() > 0) {
            tvNotSupport.setVisibility(View.VISIBLE);
            tvNotSupport.setText(dataBean.getAfterSaleNoSupport().get(0));
        } else {
            tvNotSupport.setVisibility(View.GONE);
        }
        // Up to three after-sale labels fill the three text views in order; a list with more than
        // three entries leaves the labels as they were.
        if (dataBean.getAfterSaleSet() != null && dataBean.getAfterSaleSet().size() > 0) {
            layoutSupportOverseas.setVisibility(View.GONE);
            layoutSelfPickSupport.setVisibility(View.GONE);
            layoutSupportFreeBack.setVisibility(View.GONE);
            if (dataBean.getAfterSaleSet().size() == 1) {
                tvNormals.get(0).setText(dataBean.getAfterSaleSet().get(0));
                tvNormals.get(0).setVisibility(View.VISIBLE);
                tvNormals.get(1).setVisibility(View.GONE);
                tvNormals.get(2).setVisibility(View.GONE);
            } else if (dataBean.getAfterSaleSet().size() == 2) {
                tvNormals.get(0).setText(dataBean.getAfterSaleSet().get(0));
                tvNormals.get(1).setText(dataBean.getAfterSaleSet().get(1));
                tvNormals.get(0).setVisibility(View.VISIBLE);
                tvNormals.get(1).setVisibility(View.VISIBLE);
                tvNormals.get(2).setVisibility(View.GONE);
            } else if (dataBean.getAfterSaleSet().size() == 3) {
                tvNormals.get(0).setText(dataBean.getAfterSaleSet().get(0));
                tvNormals.get(1).setText(dataBean.getAfterSaleSet().get(1));
                tvNormals.get(2).setText(dataBean.getAfterSaleSet().get(2));
                tvNormals.get(0).setVisibility(View.VISIBLE);
                tvNormals.get(1).setVisibility(View.VISIBLE);
                tvNormals.get(2).setVisibility(View.VISIBLE);
            }
        } else {
            tvNormals.get(0).setVisibility(View.GONE);
            tvNormals.get(1).setVisibility(View.GONE);
            tvNormals.get(2).setVisibility(View.GONE);
            layoutSupportOverseas.setVisibility(View.GONE);
            layoutSelfPickSupport.setVisibility(View.GONE);  //到店自提
            layoutSupportFreeBack.setVisibility(View.GONE);
        }
        // These checks run in order and each sets the service rows again, so a later match
        // overrides an earlier one; self-pick, checked last, wins over the others.
        if (dataBean.getSpuType() == 4) {
            layoutSupportFreeBack.setVisibility(View.VISIBLE);
            layoutSupportNormal.setVisibility(View.GONE);
            layoutSupportOverseas.setVisibility(View.GONE);
            layoutSelfPickSupport.setVisibility(View.GONE);
        }
        if (dataBean.isAirportVipCardV2()) {      //vip卡商品
            layoutSupportFreeBack.setVisibility(View.GONE);
            layoutSupportNormal.setVisibility(View.GONE);
            layoutSupportOverseas.setVisibility(View.GONE);
            layoutSelfPickSupport.setVisibility(View.GONE);
            mSkuLayout.setVisibility(View.GONE);
            lineAddress.setVisibility(View.GONE);
            mAirLocationView.setVisibility(View.VISIBLE);
            mAirLocationView.loadAirInfo(dataBean.getSid(), mAirServiceView);
        }
        if (dataBean.isOverseas()) {     //海外直购
            layoutSupportFreeBack.setVisibility(View.GONE);
            layoutSupportNormal.setVisibility(View.GONE);
            layoutSelfPickSupport.setVisibility(View.GONE);  //到店自提
            layoutSupportOverseas.setVisibility(View.VISIBLE);
        }
        if (dataBean.isSelfPick()) {
            layoutSupportOverseas.setVisibility(View.GONE);
            layoutSupportFreeBack.setVisibility(View.GONE);
            layoutSupportNormal.setVisibility(View.GONE);
            layoutSelfPickSupport.setVisibility(View.VISIBLE);  //到店自提
            mTvCheckSupport.setText(dataBean.getCheckEndTime() + "");
            priceIntroLayout.setVisibility(View.GONE);
            rlExpensive.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // The policy flag is passed to the title only for goods that are not self-pick.
        if (dataBean.isSelfPick()) {
            goodsTitleView.showAllLabels(dataBean.getTitle(), dataBean.isOverseas(), goodsType, "", false, false);
        } else {
            goodsTitleView.showAllLabels(dataBean.getTitle(), dataBean.isOverseas(), goodsType, "",
                    false, dataBean.isPolicyDefault()
            );
        }
        if (isDirectOrTracker(goodsType)) {
            String typeText;
            int textColor;
            if (goodsType.equals(EnumPurchaseType.DIRECT.getDesc())) {
                typeText = " 直购 ";
                textColor = getResources().getColor(R.color.color_red);
            } else {
                typeText = " 跟标 ";
                textColor = getResources().getColor(R.color.color_follow_tag);
            }
            SpannableString spannableString = new SpannableString(typeText + " " + dataBean.getTitle());
            spannableString.setSpan(new RoundBackgroundSpan(textColor, getResources().getColor(R.color.white), 5), 0, typeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, typeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.85f), 0, typeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The copy popup is created on the first long press and reused; returning false leaves the
        // event unconsumed.
        goodsTitleView.setOnLongClickListener(v -> {
            if (popCopy == null) {
                popCopy = new PopCopy(getActivity());
            }
            popCopy.show(goodsTitleView, dataBean.getTitle());
            return false;
        });
        subTitleView.setText(dataBean.getSubTitle());
        // An empty regular price hides both regular-price views; a non-empty one leaves their
        // visibility as it was.
        if (TextUtils.isEmpty(dataBean.getRegularPrice())) {   //原价
            regularPriceView.setVisibility(View.GONE);
            mTvNormalPrice.setVisibility(View.GONE);
        }
        // With limit-buy info, prices go through LinePriceHelper with a fresh LimitBuyInfo that
        // carries the state and the role's price, so the bean's own limit price is left alone. The
        // regular-price label and text are then set directly, with a different label for self-pick
        // goods.
        if (dataBean.getLimitBuyInfo() != null) {
            LimitBuyInfo info = new LimitBuyInfo();
            info.setState(dataBean.getLimitBuyInfo().getState());
            if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                info.setLimitPrice(dataBean.getEmployeePrice());
            } else {
                info.setLimitPrice(goodsDetails.getData().getMemberPrice());
            }
            LinePriceHelper linePriceHelper = LinePriceHelper.Buider.newInstance()
                    .withRegularPrice(dataBean.getSellingPrice())
                    .withSellingPrice(dataBean.getEmployeePrice())
                    .withDiscount(dataBean.getEmployeeDiscount())
                    .withLimitBuyInfo(info)
                    .withSellingPriceView(sellPriceView)
                    .withRegularPriceView(regularPriceView)
                    .withPreRegularPriceView(preRegularPriceView)
                    .build();
            linePriceHelper.refreshPrices();
            preRegularPriceView.setVisibility(View.VISIBLE);
            regularPriceView.setVisibility(View.VISIBLE);
            preRegularPriceView.setText("京猫均价 ¥");
            if (dataBean.isSelfPick()) {
                preRegularPriceView.setText("某团价 ¥");
            }
            if (!TextUtils.isEmpty(dataBean.getSellingPrice())) {
                regularPriceView.setText(dataBean.getSellingPrice());
            }
        } else {
            // Without limit-buy info the role price and selling price go straight to their text
            // views; empty values leave the previous text in place.
            if (userIdentify.equals("0")) {
                if (!TextUtils.isEmpty(dataBean.getEmployeePrice())) {
                    mTvSellePrice.setText(dataBean.getEmployeePrice());
                }
            } else {
                if (!TextUtils.isEmpty(dataBean.getMemberPrice())) {
                    mTvSellePrice.setText(dataBean.getMemberPrice());
                }
            }
            if (!TextUtils.isEmpty(dataBean.getSellingPrice())) {
                if (goodsDetailBean.getData().isSelfPick()) {
                    mTvNormalPriceName.setText("某团价 ¥");
                } else {
                    mTvNormalPriceName.setText("京猫均价 ¥");
                }
                mTvNormalPrice.setText(dataBean.getSellingPrice());
            }
        }
        // While limit-buy is in Process or Advance the limit price is reported and shown under the
        // activity label. Otherwise the text currently in mTvSellePrice is reported, so it depends
        // on the branch above having filled it.
        if (goodsDetailBean.getData().getLimitBuyInfo() != null && (LimitBuyInfo.State.Process == goodsDetailBean.getData().getLimitBuyInfo().getState() ||
                LimitBuyInfo.State.Advance == goodsDetailBean.getData().getLimitBuyInfo().getState())) {

            mGoodsJDCatView.uploadPrice(spuId, goodsDetailBean.getData().getLimitBuyInfo().getLimitPrice());
            mGoodsJDCatView.updatePrice(goodsDetailBean.getData().getLimitBuyInfo().getLimitPrice(), goodsDetailBean.getData().getSellingPrice(), "活动价");
        } else {
            mGoodsJDCatView.uploadPrice(spuId, mTvSellePrice.getText().toString());
            if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                mGoodsJDCatView.updatePrice(mTvSellePrice.getText().toString(), goodsDetailBean.getData().getSellingPrice(), "员工价");
            } else {
                mGoodsJDCatView.updatePrice(mTvSellePrice.getText().toString(), goodsDetailBean.getData().getSellingPrice(), "会员价");
            }
        }
        mGoodsJDCatView.updateImage(goodsDetailBean.getData().getMainImagePath(), goodsDetailBean.getData().getTitle());  //主图
        MainServiceManager.getInstance().send(spuId);
        if (!TextUtils.isEmpty(dataBean.getGroupActivityTitle())) {
            groupActivityView.setVisibility(View.VISIBLE);
            groupActivityView.setText(dataBean.getGroupActivityTitle());
        } else {
            groupActivityView.setVisibility(View.GONE);
        }
        // Runs after the static fields so the banner and share steps see the current bean;
        // updatePromotion comes late because it reads state set by the earlier steps.
        initBanner(goodsDetailBean);
        updateShareContent(goodsDetailBean);  //优惠券
        updateGroupPrice(goodsDetailBean);    //拼团
        loadBlindBoxMarquee(goodsDetailBean.getData().getSid());
        setupTabs(goodsDetailBean.getData().getSid());
        updatePromotion(goodsDetailBean);          //限时抢购
        loadCheckSpu(goodsDetailBean);        //检单适用门店信息
    }

    /**
     * Delegates the coupon load for the product id to the coupon view when it is bound.
     */
    public final void loadCoupons(String sid) {
        if (mCouponView != null) {
            mCouponView.loadCoupons(sid);
        }
    }

    /**
     * Skips an empty id. On code 200 with winners it builds one line per winner from name and
     * prize and starts the flipping marquee; an error, empty list or other code hides the marquee
     * row. Responses after detach are ignored.
     */
    public final void loadBlindBoxMarquee(String sid) {
        if (TextUtils.isEmpty(sid)) return;
        HttpUtil.getInstance().createMallApi().getBlindBoxWinners(19, "NATIONAL_DAY_BLIND_BOX", sid).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<BlindBoxBean>>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mLLMarqueeView.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ResponseBean<List<BlindBoxBean>> data) {
                if (getActivity() == null) return;
                if (data.getCode() == 200) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        mLLMarqueeView.setVisibility(View.VISIBLE);
                        List<String> datas = new ArrayList<>();
                        for (BlindBoxBean blindBoxBean : data.getData()) {
                            datas.add(blindBoxBean.getName() + "刚刚购买盲盒抽中了" + blindBoxBean.getPrizeName());
                        }
                        MarqueeFactory marqueeAdapter = new SimpleMF<>(getActivity());        //抽奖信息
                        marqueeAdapter.setData(datas);
                        mMarqueeView.setMarqueeFactory(marqueeAdapter);
                        mMarqueeView.setTextColor(getResources().getColor(R.color.white));
                        mMarqueeView.setTextSize(ScreenUtil.dip2px(4));
                        mMarqueeView.setTextEllipsize(TextUtils.TruncateAt.END);
                        mMarqueeView.setTextSingleLine(true);
                        mMarqueeView.setTextStyle(true);
                        mMarqueeView.setTextGravity(Gravity.CENTER);
                        mMarqueeView.setInOutAnimation(R.anim.marquee_in, R.anim.marquee_out);
                        mMarqueeView.startFlipping();
                    } else {
                        mLLMarqueeView.setVisibility(View.GONE);
                    }
                } else {
                    mLLMarqueeView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Like shareGoods but marks the share as a repeated-share offer with the given count, and does
     * not stamp the host's muchSid or goods type. The analytics event is sent even when there is
     * no share bean.
     */
    public void shareGoodsTimes(int times) {
        if (shareContent != null) {
            Intent intent = new Intent(getContext(), GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", shareContent);
            bundle.putInt("type", GoodsDetailActivity.getType());
            bundle.putBoolean("isTimes", true);    //分享多次优惠
            bundle.putInt("times", times);
            intent.putExtras(bundle);
            startActivity(intent);
            if (activity != null) {
                EventBus.getDefault().postSticky(new TextHolder(activity.getChannelCode()));
            }
        }
        MobclickAgent.onEvent(getContext(), "mall_good_share");
    }

    /**
     * Null-safe; true only for the descriptions of the DIRECT and TRACKER_BID purchase types.
     */
    public final boolean isDirectOrTracker(String purchaseType) {
        return purchaseType != null && (purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()) ||
                purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()));
    }

    /**
     * Shows exactly one of the two comment rows plus the arrow when there are comments. The
     * no-comment row's enabled state follows the argument.
     */
    public final void setCommentVisibility(boolean hasComment) {
        layoutHasComment.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        layoutNoComment.setVisibility(hasComment ? View.GONE : View.VISIBLE);
        tvArrow.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        layoutNoComment.setEnabled(hasComment);
    }

    /**
     * Loads the comment summary for the product. Code 200 with data shows the rating, the first
     * reviewer's name, the count and either the avatar strip or the comment list; anything else
     * shows the no-comment state. It also posts a sticky ToggleState with the favorite flag.
     * commentAdapter must already exist, which updateShareContent ensures.
     */
    public final void loadComments(GoodsDetailsBean goodsDetailBean) {
        HttpUtil.getInstance().getServiceApi().getGoodsBottomComment(goodsDetailBean.getData().getSid()).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<GoodsBottomCommentBean>() {
            @Override
            public void onNext(GoodsBottomCommentBean data) {
                if (getActivity() == null) return;
                int code = data.getCode();
                if (code == 200) {
                    if (null != data.getData()) {
                        setCommentVisibility(true);
                        EventBus.getDefault().postSticky(new ToggleState(data.getData().isFavoriteProduct()));
                        if (!TextUtils.isEmpty(data.getData().getCommentRate())) {
                            tvGoodCommentRate.setVisibility(View.VISIBLE);
                            tvPercent.setText(data.getData().getCommentRate());
                        } else {
                            tvGoodCommentRate.setVisibility(View.VISIBLE);
                            tvPercent.setVisibility(View.INVISIBLE);
                        }
                        if (data.getData().getCommentList() != null && data.getData().getCommentList().size() > 0 && !TextUtils.isEmpty(data.getData().getCommentList().get(0).getUserName())) {
                            // Names shorter than 8 characters keep full length; longer ones are
                            // cut to 8. "abcdefghij" shows as "abcdefgh...", and "abc" as
                            // "abc...".
                            if (data.getData().getCommentList().get(0).getUserName().length() < 8) {
                                tvFirstName.setText(data.getData().getCommentList().get(0).getUserName() + "...");
                            } else {
                                tvFirstName.setText(data.getData().getCommentList().get(0).getUserName().substring(0, 8) + "...");
                            }
                        }
                        tvCommentsNumber.setText(data.getData().getCommentCount() + "");
                        // A count above 10 appears in the title with the arrow; 1 to 10 shows the
                        // plain title; 0 switches to the no-comment state.
                        if (data.getData().getCommentCount() > 0) {
                            if (data.getData().getCommentCount() > 10) {
                                tvCommentCount.setText("用户评价（" + data.getData().getCommentCount() + "）");
                                tvArrow.setVisibility(View.VISIBLE);
                            } else {
                                tvCommentCount.setText("用户评价");
                            }
                        } else {
                            tvCommentCount.setText("用户评价");
                            setCommentVisibility(false);
                            layoutNoComment.setVisibility(View.VISIBLE);
                            tvArrow.setVisibility(View.GONE);
                            layoutHasComment.setVisibility(View.GONE);
                            layoutNoComment.setEnabled(false);
                        }
                        // For default reviews, up to six avatars are shown and a missing avatar is
                        // passed as "empty" for the head adapter to handle.
                        if (data.getData().isIsDefault()) {   //默认好评
                            rvComment.setVisibility(View.GONE);
                            layoutHead.setVisibility(View.VISIBLE);
                            List<String> imgs = new ArrayList<>();
                            for (int z = 0; z < data.getData().getCommentList().size() && z < 6; z++) {
                                if (!TextUtils.isEmpty(data.getData().getCommentList().get(z).getUserAvatar())) {
                                    imgs.add(data.getData().getCommentList().get(z).getUserAvatar());
                                } else {
                                    imgs.add("empty");
                                }
                            }
                            GoodsCommentHeadAdapter headAdapter = new GoodsCommentHeadAdapter(getActivity(), imgs);
                            // Earlier decorations are removed before the one with a negative 2 dp
                            // left offset is added, so repeated loads keep the same overlap.
                            while (ryHead.getItemDecorationCount() > 0) {
                                ryHead.removeItemDecorationAt(0);
                            }
                            ryHead.addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                    super.getItemOffsets(outRect, view, parent, state);
                                    outRect.left = DensityUtils.dp2px(getActivity(), -2);
                                }
                            });
                            RecyclerViewHelper.initRecyclerView(getActivity(), ryHead, headAdapter);
                        } else {
                            rvComment.setVisibility(View.VISIBLE);
                            layoutHead.setVisibility(View.GONE);           //隐藏默认评论
                            // The see-more footer is added only when the total count exceeds the
                            // comments returned; it goes to the fresh adapter from
                            // updateShareContent, so one bind adds at most one footer.
                            if (data.getData().getCommentCount() > data.getData().getCommentList().size()) {
                                View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_goods_main_footer, null);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.leftMargin = DensityUtils.dp2px(getActivity(), 15);
                                params.rightMargin = DensityUtils.dp2px(getActivity(), 15);
                                params.gravity = Gravity.CENTER;
                                footerView.setLayoutParams(params);
                                LinearLayout layout = footerView.findViewById(R.id.ll_see_more);
                                layout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @BeidouInstrumented
                                    public void onClick(View v) {
                                        activity.showComments();
                                        BeidouAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                                commentAdapter.addFooterView(footerView, -1, 0);
                            }
                            commentAdapter.setNewData(data.getData().getCommentList());
                            commentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        setCommentVisibility(false);
                    }
                } else {
                    setCommentVisibility(false);
                }
            }
        });
    }

    /**
     * 处理广告图点击
     */
    public final void handleBannerLink(IndexPopBean.DataBean newAdBean) {
        // Link type 1 opens another product, 2 a shop and 3 a web page, each only for a non-empty
        // address; any other type does nothing.
        switch (newAdBean.getLinkType()) {
            case 1:      //商品

                String spuId = newAdBean.getLinkAddress();
                if (!TextUtils.isEmpty(spuId)) {
                    GoodsDetailActivity.startNewTask(activity, spuId, true);
                }
                break;
            case 2:          //店铺
                String shopId = newAdBean.getLinkAddress();
                if (!TextUtils.isEmpty(shopId)) {
                    NavigatorUtils.openShopDetail(activity, shopId);
                }
                break;
            case 3:             //H5链接
                String url = newAdBean.getLinkAddress();
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.start(activity, url, "");
                }
                break;
        }
    }

    /**
     * Shows the prices of a given SKU. With limit-buy info it goes through LinePriceHelper, using
     * the SKU's employee price for employees and the product's member price for others; otherwise
     * it writes the role price and selling price directly. It then re-runs updatePromotion, which
     * goes to applySkuPrices when the host has a SKU selected.
     */
    public void applySkuPrice(SkuDetailBean bean) {
        // goodsDetails is only ever set to a bean with data, so getData() is non-null whenever
        // goodsDetails is.
        if (goodsDetails != null && goodsDetails.getData().getLimitBuyInfo() != null) {
            LimitBuyInfo info = new LimitBuyInfo();
            info.setState(goodsDetails.getData().getLimitBuyInfo().getState());
            if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                info.setLimitPrice(bean.getEmplyeePriceValue());
            } else {
                info.setLimitPrice(goodsDetails.getData().getMemberPrice());
            }
            LinePriceHelper linePriceHelper = LinePriceHelper.Buider.newInstance()
                    .withRegularPrice(bean.getSellPriceValue())
                    .withSellingPrice(bean.getEmplyeePriceValue())
                    .withDiscount(bean.getEmployeeDiscount())
                    .withLimitBuyInfo(info)
                    .withSellingPriceView(sellPriceView)
                    .withRegularPriceView(regularPriceView)
                    .withPreRegularPriceView(preRegularPriceView)
                    .build();
            linePriceHelper.refreshPrices();
            preRegularPriceView.setText("京猫均价 ¥");
            preRegularPriceView.setVisibility(View.VISIBLE);
            regularPriceView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getSellPriceValue())) {
                regularPriceView.setText(bean.getSellPriceValue());
            }
        } else {
            if (userIdentify.equals("0")) {
                if (!TextUtils.isEmpty(bean.getEmplyeePriceValue())) {
                    mTvSellePrice.setText(bean.getEmplyeePriceValue());
                }
            } else {
                if (!TextUtils.isEmpty(bean.getMemberPriceValue())) {
                    mTvSellePrice.setText(bean.getMemberPriceValue());
                }
            }
            if (!TextUtils.isEmpty(bean.getSellPriceValue())) {
                if (activity.isSelfPick) {
                    mTvNormalPriceName.setText("某团价 ¥");
                } else {
                    mTvNormalPriceName.setText("京猫均价 ¥");
                }
                mTvNormalPrice.setText(bean.getSellPriceValue());
            }
        }
        if (goodsDetails != null) {
            updatePromotion(goodsDetails);             //限时购活动
        }
    }

    /**
     * Applies the host's current SKU selection: label, ids and count, shipping fee, then the price
     * area for limit-buy, price drop or normal, and finally the host's price and special price on
     * top. It stops without host detail data or without SKU dictionaries.
     */
    public void applySkuPrices() {
        if (isDetailMissing()) {
            return;
        }
        if (activity.skuDicts == null) {
            return;
        }
        if (TextUtils.isEmpty(activity.skuDicts.skuGroupName)) {
            skuSelectView.setText("选择规格");
        } else {
            skuSelectView.setText(activity.skuDicts.skuGroupName);   //规格
        }
        spuId = activity.goodsSid;
        skuId = activity.skuSid;
        buyCount = activity.buyNumber;
        // When the region is not deliverable no fee is requested and the default region name is
        // shown in the fee view instead.
        if (deliverable) {
            loadDeliveryFee();
        } else {
            mDeliverFreeTv.setText("北京市-东城区");
        }
        // Limit-buy path: the regular price comes from the SKU and the sell price from the SKU for
        // employees or the product's member price for others, then the limit view gets the SKU
        // detail and price.
        if (limitActive) {
            preRegularPriceView.setText("京猫均价 ¥");
            preRegularPriceView.setVisibility(View.VISIBLE);
            regularPriceView.setVisibility(View.VISIBLE);
            if (activity != null && activity.skuDetail != null) {
                if (!TextUtils.isEmpty(activity.skuDetail.getRegularPriceValue())) {
                    regularPriceView.setText(activity.skuDetail.getRegularPriceValue());
                }
                if (userIdentify.equals("0")) {
                    if (!TextUtils.isEmpty(activity.skuDetail.getEmplyeePriceValue())) {
                        sellPriceView.setText(activity.skuDetail.getEmplyeePriceValue());
                    }
                } else {
                    if (!TextUtils.isEmpty(goodsDetails.getData().getMemberPrice())) {
                        sellPriceView.setText(goodsDetails.getData().getMemberPrice());
                    }
                }
                limitBuyView.bindSkuDetail(activity.skuDetail);
                limitBuyView.bindSkuPrice(activity.skuDetail);
            }
        } else {    //一句话直降
            // Price-drop path, taken only when isPriceCutApplicable passes for the current SKU.
            if (isPriceCutApplicable()) {
                mLimitView.setVisibility(View.GONE);
                mFlDirectlyDropView.setVisibility(View.VISIBLE);
                mNormalView.setVisibility(View.GONE);
                mLineNormal.setVisibility(View.GONE);
                // Once a price cut has been bound only the SKU price is refreshed. The branch
                // below sets directlyDropActive, so it runs once and later calls take this one.
                if (directlyDropActive) {
                    directlyDropView.bindSkuPrice(activity.skuDetail);
                } else {
                    PriceCutInfo priceCutInfo = goodsDetails.getData().getPriceCutInfo();
                    // The same elapsed-time shift as in isPriceCutApplicable is written into the
                    // PriceCutInfo here. On this path the server time is advanced once.
                    if (loadedAt > 0) {
                        priceCutInfo.setServerTime(priceCutInfo.getServerTime() + (System.currentTimeMillis() - loadedAt));
                    }
                    // The SKU's cuts replace the product-level values in the bean's own
                    // PriceCutInfo before binding.
                    priceCutInfo.setEmployeePriceCut(activity.skuDetail.getEmployeePriceCut());
                    priceCutInfo.setMemberPriceCut(activity.skuDetail.getMemberPriceCut());
                    directlyDropActive = true;
                    String employeePrice = "";
                    String memberPrice = "";
                    if (userIdentify.equals("0")) {
                        if (!TextUtils.isEmpty(activity.skuDetail.getEmplyeePriceValue())) {
                            employeePrice = activity.skuDetail.getEmplyeePriceValue();
                        }
                    } else {
                        if (!TextUtils.isEmpty(activity.skuDetail.getMemberPriceValue())) {
                            employeePrice = activity.skuDetail.getMemberPriceValue();
                        }
                    }
                    if (!TextUtils.isEmpty(goodsDetails.getData().getSellingPrice())) {
                        memberPrice = goodsDetails.getData().getSellingPrice();
                    }
                    directlyDropView.bindPriceCut(priceCutInfo, employeePrice, memberPrice);
                }
            } else {
                mLimitView.setVisibility(View.GONE);
                mFlDirectlyDropView.setVisibility(View.GONE);
                mNormalView.setVisibility(View.VISIBLE);
                mLineNormal.setVisibility(View.VISIBLE);  //活动和普通之间的线
            }
        }
        // The host's price and special price are applied last and so override what the branches
        // above wrote into these two views.
        if (activity != null) {
            if (!TextUtils.isEmpty(activity.price)) {
                mTvSellePrice.setText(activity.price);         //员工价
            }
            if (!TextUtils.isEmpty(activity.skuSpecialPrice)) {    //原价
                if (activity.isSelfPick) {
                    mTvNormalPriceName.setText("某团价 ¥");
                } else {
                    mTvNormalPriceName.setText("京猫均价 ¥");
                }
                mTvNormalPrice.setText(activity.skuSpecialPrice);
            }
        }
    }

    /**
     * Needs a product id. It posts province, the city as areaNames and the product id as spuIds in
     * a JSON body, and passes the response's code and message to setDeliveryState. An error,
     * missing data or a non-200 code is treated as code 1, deliverable with no message. Responses
     * after detach are ignored.
     */
    public void loadSupportDelivery() {
        if (TextUtils.isEmpty(spuId)) {
            return;
        }
        Map<String, String> params = new HashMap<>(3);
        params.put("province", province);
        params.put("areaNames", city);
        params.put("spuIds", spuId);
        HttpUtil.getInstance().createMallApi().validateDeliveryArea(HttpUtil.jsonRequestBody(GsonUtils.toJson(params))).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<SupportDelivery>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                setDeliveryState(1, "");
            }

            @Override
            public void onNext(ResponseBean<SupportDelivery> data) {
                if (getActivity() == null) return;
                if (data.getCode() == 200) {
                    SupportDelivery bean = data.getData();
                    if (bean != null) {
                        setDeliveryState(bean.getMsgCode(), bean.getMsg());
                    } else {
                        setDeliveryState(1, "");
                    }
                } else {
                    setDeliveryState(1, "");
                }
            }
        });
    }

    /**
     * Copies the selected SKU's limit-buy state, discount, inventory, maximum and advance time
     * into the bean's LimitBuyInfo. It acts only when the host has a SKU and the bean has
     * limit-buy info; State.valueOf throws when the SKU state text is not a constant name.
     */
    public final void applyLimitBuyInfo() {

        if (activity.skuDetail != null) {     //sku限时购
            if (goodsDetails != null && goodsDetails.getData() != null) {
                if (goodsDetails.getData().getLimitBuyInfo() != null) {
                    SkuDetailBean skuDetailBean = activity.skuDetail;
                    LimitBuyInfo.State state = LimitBuyInfo.State.valueOf(skuDetailBean.getLimitState());
                    goodsDetails.getData().getLimitBuyInfo().setState(state);
                    goodsDetails.getData().getLimitBuyInfo().setLimitBuyingDiscount(skuDetailBean.getLimitBuyingDiscount());
                    goodsDetails.getData().getLimitBuyInfo().setLimitInventory(skuDetailBean.getLimitInventoryCount());
                    goodsDetails.getData().getLimitBuyInfo().setLimitMax(skuDetailBean.getLimitMax());
                    goodsDetails.getData().getLimitBuyInfo().setAdvanceTime(skuDetailBean.getLimitAdvanceTime());
                }
            }
        }
    }

    /**
     * Code 0 marks the region as not deliverable, shows "不限" in the fee view and the message below
     * it. Any other code marks it deliverable, clears the message and requests the fee. Either way
     * the SKU row's clickability and the host's buy buttons follow the result.
     */
    public final void setDeliveryState(int msgCode, String msg) {
        //1可配送，0暂不可配送
        if (msgCode == 0) {
            deliverable = false;
            if (mDeliverFreeTv != null) {
                mDeliverFreeTv.setText("不限");
            }
            if (mSupportDeliverTv != null) {
                mSupportDeliverTv.setText(msg);
            }
        } else {
            deliverable = true;
            if (mSupportDeliverTv != null) {
                mSupportDeliverTv.setText("");
            }
            loadDeliveryFee();
        }
        if (mSkuLayout != null) {
            mSkuLayout.setClickable(deliverable);
        }
        // Reads the host through getActivity with a null check, so a call after detach only
        // updates the local views.
        GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
        if (activity != null) {
            activity.setBuyButtonsEnabled(deliverable);
        }
    }

    /**
     * The lifecycle overrides from here on keep the default behavior and report each event to the
     * tracking helper.
     */
    @BeidouInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        BeidouAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @BeidouInstrumented
    @Override
    public void onResume() {
        super.onResume();
        BeidouAutoTrackHelper.trackFragmentResume(this);
    }

    @BeidouInstrumented
    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner's video player when the fragment pauses.
        Jzvd.goOnPlayOnPause();
        BeidouAutoTrackHelper.trackFragmentPause(this);
    }

    @BeidouInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BeidouAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @BeidouInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        BeidouAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
