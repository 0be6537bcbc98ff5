package com.pribenix.taipinghuihui.ui.mall.detailnew;

import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.bean.mall_bean.GoodsPriceBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.databinding.ActivityGoodsDetailNewBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.CommissionBean;
import com.pribenix.taipinghuihui.ui.mall.AddressManagerOneActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.CheckSpuInfo;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsCommentBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.ShareBeanWrapper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.adapter.GoodsDetailRecommendAdapter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.AfterSaleSetBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailsBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.MemberGroupingBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.GoodDetailNewDirectlyDropView;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.GoodDetailNewLimitBuyView;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.RedemptionDialog;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserRecommendBean;
import com.pribenix.taipinghuihui.util.CustomerUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;
import app.model.ItemData;
import app.net.observer.ToastErrorObserver;
import app.ui.groupbuy.GroupBuyItemHolder;
import com.pribenix.taipinghuihui.widget.marquee.BaseMarqueeAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import android.view.LayoutInflater;
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall.ordersend.ReadyOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpusBean;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.bean.BlindBoxBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.adapter.DetailGroupMarqueeAdapter;
import com.pribenix.taipinghuihui.ui.mall.fragment.LimitExceedFragment;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import app.model.ItemSnapshot;
import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsCommentAdapter;
import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsCommentsAdapter;
import app.ui.marquee.SearchWordMarqueeAdapter;
import app.util.StringUtils;
import app.util.ToastUtil2;
import app.util.GsonUtils;
import app.util.DecimalCalc;
import java.math.BigDecimal;
import org.greenrobot.eventbus.EventBus;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pribenix.taipinghuihui.bean.Settingbean;
import com.pribenix.taipinghuihui.bean.mall.address.AllAddressBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartTotalNum;
import java.util.Collections;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.RedemptionBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.RequestPrepareBean;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import app.model.TextHolder;
import app.mall.spu.track.SpuEventType;
import app.util.BaseObserver;
import okhttp3.RequestBody;
import razerdp.basepopup.BasePopupWindow;
import androidx.viewpager.widget.ViewPager;
import cn.jzvd.Jzvd;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.DataBean;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.service.MainServiceManager;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponGetDialog;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.AfterSaleSetDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.util.ClickThrottle;
import app.util.NavigatorUtils;
import app.util.PurchaseTypeUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.CheckSpuMendianActivity;
import com.pribenix.taipinghuihui.view.dialog.DialogChoseMapType;
import app.util.LogUtils2;
import app.util.MapNavigationUtils;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import com.pribenix.taipinghuihui.bean.ShareTimesBean;
import com.pribenix.taipinghuihui.bean.purchase.PurchaseLimit;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsSkuStepPriceBean;
import com.pribenix.taipinghuihui.util.DialogUtil;
import app.util.MoneyFormatter;
import app.ui.toast.DialogHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.base.AnalysysLifecycler;
import com.pribenix.taipinghuihui.ui.mall.bean.MuchSidBean;
import com.pribenix.taipinghuihui.ui.mall.bean.SupportDelivery;

/**
 * 产品详情页
 */
public class GoodsDetailNewActivity extends BaseActivity implements SkuSelectDialog.OnCallSkuBeanListener, View.OnClickListener {
    /**
     * Static, so one value is shared by every open detail screen; getType reads it.
     */
    public static int type;
    public GroupBuyItemHolder groupBuyHelper;
    public ArrayList<UserRecommendBean> recommendUsers;
    public GoodsDetailRecommendAdapter recommendAdapter;
    /**
     * Read by loadRecommendList's onComplete and onError to decide whether the load-more footer is
     * finished as well as the refresh header.
     */
    public boolean isDataLoaded;
    public PrepareOrderPresenter prepareOrderPresenter;
    /**
     * The address orders are sent with. It is set from the address dialog, the default-address
     * request and the address manager result. It is null when no default address could be loaded,
     * and SureOrderActivityNew receives whatever it holds at order time.
     */
    public AddressSingleBean selectedAddress;
    /**
     * Third part of the split area string in applyAddress. Sent to the freight request as
     * districtName.
     */
    public String district;
    /**
     * First part of the split area string. Sent both to the freight request and to the delivery
     * check.
     */
    public String province;
    /**
     * Second, city-level part of the split area string. Sent as "city" to the freight request and
     * as "areaNames" to the delivery check.
     */
    public String areaNames;
    /**
     * Created empty in onCreate and filled field by field when the goods detail loads. share and
     * shareGoods do nothing with it while it is null.
     */
    public ShareContentBean shareContent;
    /**
     * Rebuilt by setIndexPopList: the SPU images in order, with any ad images inserted after the
     * first one. The pager click handler and the page counter both index into this list.
     */
    public List<String> bannerImages;
    public List<String> detailImages;
    /**
     * Ad entries whose images are merged into bannerImages. The pager click handler also scans
     * them by banner URL.
     */
    public List<IndexPopBean.DataBean> indexPopList;
    /**
     * When true, refreshPurchaseButtons, submitOrder and updateSaleStatus read stock from
     * limitBuyInfo, so limitBuyInfo must be set whenever this is true.
     */
    public boolean isLimitBuy;
    public boolean hasStock;
    public String goodsTitle;
    /**
     * Set by loadMuchSid to the type label it was called with, and sent as muchSpuType in the
     * share sheets.
     */
    public String goodsCode;
    public List<CommissionBean.Commission> commissionList;
    public String goodsBrand;
    public ActivityGoodsDetailNewBinding binding;
    public String salePriceText;
    /**
     * The SPU sid from the "goods_sid" extra. Nearly every request on this screen is keyed on it,
     * and checkDelivery and loadBlindBox return early when it is empty.
     */
    public String goodsSid;
    public CheckSpuInfo checkSpuInfo;
    /**
     * The SKU sid from the "sc_sku_sid" extra. When it is empty, onBuyClick and addToCart open the
     * SKU picker instead of ordering. loadFreight sends it as skuId.
     */
    public String scSkuSid;
    public String skuCode;
    /**
     * Agent organ code and name from the intent; both are forwarded to SureOrderActivityNew after
     * a successful order.
     */
    public String agentOrganCode;
    public BaseMarqueeAdapter<RelativeLayout, MemberGroupingBean> groupingAdapter;
    public String agentOrganName;
    public int groupingIndex;
    /**
     * Set in onPopSku to the picked SKU's specific code and copied into the order SPU by
     * submitOrder.
     */
    public String groupSid;
    /**
     * Set to true on the first detail load when the purchase type is DIRECT or TRACKER_BID and the
     * goods has a purchase price step.
     */
    public boolean isGroupPurchase;
    public boolean collageGoods;
    /**
     * Holds the joined-people count from loadGroupMembers, shown in the "N people opened a group"
     * line.
     */
    public int addressIndex;
    /**
     * Null until loadGoodsDetail gets a 200 response. Many click handlers and observers call
     * getData on it without a null check, so they assume the detail has loaded.
     */
    public GoodsDetailsBean goodsDetail;
    public GoodsNewViewPagerAdapter viewPagerAdapter;
    public ImmersionBar immersionBar;
    public RedemptionDialog redemptionDialog;
    public List<GoodsCommentBean.DataBean> commentList;
    public GoodsCommentsAdapter commentsAdapter;
    /**
     * Read once from the "user_type" preference in onCreate. Compared with "EMPLOYEE" to choose
     * employee prices over member prices in onBuy and in the step-price views.
     */
    public String userType;
    public GoodsDetailNewAddressDialog addressDialog;
    /**
     * Compare-price data from loadGoodsPrice. The tvAntiFake click shows ComparePriceDialog when
     * this has details, and otherwise opens a web page.
     */
    public GoodsPriceBean priceBean;
    /**
     * Unit price used by submitOrder. When it is blank, submitOrder fills it from
     * pickEmployeePrice with the selling and employee prices.
     */
    public String price;
    public String currentPrice;
    /**
     * The sticky ItemData received in onEventChannel. After a successful order it is re-posted as
     * an ItemSnapshot.
     */
    public ItemData channelEvent;
    public GoodsDetailSkuBean goodsSkuBean;
    /**
     * Replaced with a new picker on every resetSkuSelection, which runs before the first
     * loadGoodsDetail. That order matters because loadGoodsDetail's onNext calls setStepPriceTag
     * on it without a null check.
     */
    public SkuSelectDialog skuSelectDialog;
    /**
     * Null until the picker reports a SKU through onPopSku or loadGoodsSku selects the only SKU by
     * itself. resetSkuSelection clears it. Buy and cart clicks open the picker while it is null.
     */
    public GoodsDetailSkuBean.DataBean.ItemSkuListBean selectedSku;
    public String goodsName;
    public GoodDetailNewLimitBuyView limitBuyView;
    public GoodDetailNewDirectlyDropView directlyDropView;
    /**
     * Used as the recommendation page number. It starts at 1, goes up after each page that loads,
     * and a pull-to-refresh sets it back to 1; a value of 1 means the list is replaced instead of
     * appended.
     */
    public int buyCount = 1;
    /**
     * Replaced by loadAllAddresses on success. loadDefaultAddress and loadAllAddresses clear it
     * before their requests. showAddressPicker and selectAddress read it.
     */
    public ArrayList<AddressSingleBean> addressList = new ArrayList<>();
    /**
     * True while the chosen area can be delivered to, as set by updateSaleStatus. Every buy-button
     * helper enables its button only when this is true and stock is positive.
     */
    public boolean isFirstLoad = true;
    /**
     * Set from the link URL of the sticky ItemData. Passed as the remark on the confirm-order path
     * and posted as a TextHolder when sharing.
     */
    public String buyerRemark = "";
    /**
     * Item count used by submitOrder for both the SPU number and the amount. addToCart opens the
     * picker when it is 0.
     */
    public int quantity = 1;
    public boolean hasLimitStock = false;
    /**
     * -1 by default. A value of 2 selects the group-buy price and button layout and 3 selects the
     * direct-drop price; any other value falls through to normal and step pricing.
     */
    public int activityType = -1;
    /**
     * Stays null unless set elsewhere; requestLimitBuyStatus does nothing while it is null, and
     * checkLimitBuyStock needs it set.
     */
    public LimitBuyInfo limitBuyInfo = null;
    public List<CollageMemberEntity.Member> collageMembers = new ArrayList<>();
    public List<MemberGroupingBean> groupingList = new ArrayList<>();
    /**
     * Group sid set by shareGroupBuying. onBuy sends it with the order when buyAction is 5.
     */
    public String groupBuyingSid = "";
    public boolean groupLessPeople = false;
    /**
     * Tells the picker and onBuy which flow is running. Clicks set it to 1 (buy now), 3 (start a
     * group or seckill), 4 (add to cart) and 6 (the tvPay path); shareGroupBuying sets 5 (join a
     * group), and onBuyButtonClick treats 2 as a share.
     */
    public int buyAction = 1;
    /**
     * Set to true when a pull-to-refresh starts. loadGoodsDetail then finishes the refresh header
     * instead of dismissing the loading indicator.
     */
    public boolean flag = false;
    public ArrayList<AfterSaleSetBean> afterSaleList = new ArrayList<>();
    /**
     * When true, the group-statement strip is shown again after button updates and a successful
     * add-to-cart reloads the cart count.
     */
    public boolean isCartVisible = false;
    /**
     * Title and body handed to AfterSaleSetDialog.setTitles.
     */
    public String afterSaleNoteContent = "";
    public String afterSaleNoteTitle = "";
    /**
     * Last value received from loadCommission. It is shown only when it is above zero.
     */
    public String maxCommissionPrice;
    /**
     * Configuration values filled by loadSettings when the response carries them.
     */
    public String serviceOnline;
    public String compensateDesc;
    /**
     * Set to true once loadBlindBox receives at least one winner.
     */
    public boolean hasBlindBox;

    /**
     * The static get, set and call helpers from here on let the anonymous observers and listeners
     * read, write or call into this activity's state through one instance.
     */
    public static GoodsCommentsAdapter getCommentsAdapter(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.commentsAdapter;
    }

    public static List getIndexPopList(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.indexPopList;
    }

    public static GoodsNewViewPagerAdapter getViewPagerAdapter(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.viewPagerAdapter;
    }

    public static List getBannerImages(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.bannerImages;
    }

    public static ItemData getChannelEvent(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.channelEvent;
    }

    public static CheckSpuInfo getCheckSpuInfo(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.checkSpuInfo;
    }

    public static String getAgentOrganName(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.agentOrganName;
    }

    public static String getAgentOrganCode(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.agentOrganCode;
    }

    public static int getBuyCount(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.buyCount;
    }

    public static AddressSingleBean getSelectedAddress(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.selectedAddress;
    }

    /**
     * Post-increment: the old value is returned and the field goes up by one. For example,
     * buyCount 1 returns 1 and leaves 2. loadRecommendList ignores the returned value.
     */
    public static int incrementBuyCount(GoodsDetailNewActivity goodsDetailNewActivity) {
        int i = goodsDetailNewActivity.buyCount;
        goodsDetailNewActivity.buyCount = i + 1;
        return i;
    }

    public static RedemptionDialog getRedemptionDialog(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.redemptionDialog;
    }

    public static boolean getDataLoaded(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.isDataLoaded;
    }

    public static ArrayList getRecommendUsers(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.recommendUsers;
    }

    public static GoodsDetailRecommendAdapter getRecommendAdapter(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.recommendAdapter;
    }

    public static void callLoadSharedPrefs(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadSharedPrefs();
    }

    public static void callResetSkuSelection(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.resetSkuSelection();
    }

    /**
     * Reloads with isFirst false, so the first-view analytics and the group-purchase flag are not
     * set again.
     */
    public static void callReloadGoodsInfo(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadGoodsDetail(false);
    }

    public static boolean getHasLimitStock(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.hasLimitStock;
    }

    public static void callRequestLimitBuyStatus2(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.requestLimitBuyStatus();
    }

    public static void callLoadGroupBuyInfo(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadGroupMembers();
    }

    public static String getGoodsTitle(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.goodsTitle;
    }

    public static ActivityGoodsDetailNewBinding getBinding(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.binding;
    }

    public static ImmersionBar getImmersionBar(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.immersionBar;
    }

    public static SkuSelectDialog getSkuSelectDialog(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.skuSelectDialog;
    }

    public static GoodsDetailsBean getGoodsDetails(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.goodsDetail;
    }

    public static void callSetupImagePager(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.setupImagePager();
    }

    /**
     * Runs setupImagePager, the same work as callSetupImagePager.
     */
    public static void callShowGoodsInfo(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.setupImagePager();
    }

    public static String getGoodsSid(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.goodsSid;
    }

    public static int getType() {
        return type;
    }

    /**
     * Uses the current skuSid field, which is null until a SKU sid has been stored.
     */
    public static void callRefreshPriceInfo(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadGoodsPrice(goodsDetailNewActivity.skuSid);
    }

    public static void callLoadAfterSaleSet(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadAfterSaleSet();
    }

    public static void callLoadComments(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadComments();
    }

    public static void callLoadRecommendGoods(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadRecommendList();
    }

    public static void callUpdateCollageView(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadGroupMembers();
    }

    public static void callCheckSpu(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadCheckSpuInfo();
    }

    public static String getGroupSid(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.groupSid;
    }

    public static boolean getCollageGoods(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.collageGoods;
    }

    public static void callRequestLimitBuyStatus(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.requestLimitBuyStatus();
    }

    public static ArrayList getAfterSaleList(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.afterSaleList;
    }

    public static LimitBuyInfo getLimitBuyInfo(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.limitBuyInfo;
    }

    public static GoodDetailNewLimitBuyView getLimitBuyView(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.limitBuyView;
    }

    public static int getGroupingIndex(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.groupingIndex;
    }

    public static List getCollageMembers(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.collageMembers;
    }

    public static List getGroupingList(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.groupingList;
    }

    public static BaseMarqueeAdapter getGroupingAdapter(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.groupingAdapter;
    }

    public static GoodsDetailSkuBean.DataBean.ItemSkuListBean getSelectedSku(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.selectedSku;
    }

    /**
     * Returns flag, the pull-to-refresh state that setFlag sets when a refresh starts.
     */
    public static boolean isSoldOut(GoodsDetailNewActivity detailNewActivity) {
        return detailNewActivity.flag;
    }

    public static List getCommentList(GoodsDetailNewActivity detailNewActivity) {
        return detailNewActivity.commentList;
    }

    /**
     * Re-enables the purchase buttons when the area is deliverable (isFirstLoad) and stock
     * remains, and disables them when the area is not deliverable. When the area is deliverable
     * but stock is zero, the buttons keep their current state.
     */
    public void refreshPurchaseButtons() {
        if (isFirstLoad) {
            // Group mode has two buttons: single purchase on goodsDetailImgTxtOneLayout, backed by
            // ordinary inventory, and group purchase on priceLayout, backed by group inventory.
            if (activityType == 2) {
                // Reads goodsDetail before the null check below, so this branch needs the detail
                // already loaded.
                if (goodsDetail.getData().getInventoryCount() > 0) {
                    binding.goodsDetailImgTxtOneLayout.setBackgroundResource(R.drawable.bg_goods_detail_img_txt);
                    binding.goodsDetailImgTxtOneLayout.setEnabled(true);
                    binding.shopCartText.setText(getResources().getString(R.string.app_buy_single));
                    binding.titleContentText.setVisibility(View.VISIBLE);
                }

                if (goodsDetail != null) {
                    if (goodsDetail.getData().getGroupInventory() > 0) {
                        binding.priceLayout.setBackgroundResource(R.drawable.bg_goods_detail_price_group);
                        binding.priceLayout.setEnabled(true);
                        binding.jmPriceLayout.setVisibility(View.GONE);
                        // The group-statement strip comes back only when the cart flag is set; the
                        // jm price message row is hidden either way.
                        if (isCartVisible) {
                            binding.groupStatementLayout.setVisibility(View.VISIBLE);
                        }

                        binding.shopBtnText.setText(getResources().getString(R.string.app_i_want_to_open));
                        binding.feedbackRateText.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Limit-buy stock comes from limitBuyInfo rather than from goodsDetail, so
                // limitBuyInfo must be non-null while isLimitBuy is true.
                if (isLimitBuy) {
                    if (limitBuyInfo.getLimitInventory() > 0) {
                        binding.normalShoppingLayout.setBackgroundResource(R.drawable.bg_goods_detail_shopping);
                        binding.normalShoppingLayout.setEnabled(true);
                        binding.jmPriceLayout.setVisibility(View.GONE);
                        if (isCartVisible) {
                            binding.groupStatementLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (goodsDetail != null) {
                        if (goodsDetail.getData().getInventoryCount() > 0) {
                            binding.normalShoppingLayout.setBackgroundResource(R.drawable.bg_goods_detail_shopping);
                            binding.normalShoppingLayout.setEnabled(true);
                            binding.jmPriceLayout.setVisibility(View.GONE);
                            if (isCartVisible) {
                                binding.groupStatementLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        } else {
            // Area not deliverable: group mode switches both buttons to sold-out text and
            // drawables and disables them, while the other modes only disable the normal shopping
            // button.
            if (activityType == 2) {
                binding.goodsDetailImgTxtOneLayout.setBackgroundResource(R.drawable.bg_goods_detail_img_txt_sold_out);
                binding.shopCartText.setText("已售罄");
                binding.titleContentText.setVisibility(View.GONE);

                binding.priceLayout.setBackgroundResource(R.drawable.bg_goods_detail_price_sold_out);
                binding.shopBtnText.setText("已拼光");
                binding.feedbackRateText.setVisibility(View.GONE);
                binding.goodsDetailImgTxtOneLayout.setEnabled(false);
                binding.priceLayout.setEnabled(false);
            } else {
                binding.normalShoppingLayout.setBackgroundResource(R.drawable.bg_goods_detail_shopping_disabled);
                binding.normalShoppingLayout.setEnabled(false);
            }
        }
    }

    public final void showAddressPicker() {
        // Marks the entry whose sid matches the current address as default, so the dialog opens
        // with it highlighted. The loop stops at the first match, entries with an empty sid are
        // skipped, and flags already set on other entries stay as they are.
        if (this.selectedAddress != null) {
            Iterator<AddressSingleBean> it = this.addressList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AddressSingleBean addressBean = it.next();
                if (!TextUtils.isEmpty(addressBean.getSid()) && addressBean.getSid().equals(this.selectedAddress.getSid())) {
                    addressBean.setAddressDefault(true);
                    break;
                }
            }
        }
        // A new dialog is built on each call from the current addressList.
        this.addressDialog = GoodsDetailNewAddressDialog.newInstance(this.addressList);
        this.addressDialog.setOnItemSelectListener(new GoodsDetailNewAddressDialog.onItemSelectListener() {
            @Override
            public void onItemSelected(AddressSingleBean addressSingleBean) {
                // The area is applied first, which starts the async delivery check; the address
                // itself is stored right after, before that check answers.
                applyAddress(addressSingleBean.getAreaName());
                GoodsDetailNewActivity.setSelectedAddress(GoodsDetailNewActivity.this, addressSingleBean);
            }

            @Override
            public void onMangerClickListener(String str) {
                // Request code 101 returns through onActivityResult, which acts only when the
                // result code is 1.
                Intent intent = new Intent(GoodsDetailNewActivity.this, AddressManagerOneActivity.class);
                intent.putExtra("sid", str);
                intent.putExtra("is_from_sure_order", false);
                GoodsDetailNewActivity.this.startActivityForResult(intent, 101);
            }
        });
        this.addressDialog.showDialog(getSupportFragmentManager());
    }


    /**
     * Starts customer chat for this goods. Both preference flags must be true to go straight to
     * chat; otherwise an explanation dialog appears first. Callers must make sure goodsDetail is
     * loaded, which onClick checks.
     */
    public final void checkPermissionsAndService() {
        //判断权限和弹出框
        if (SharedPreferenceUtil.getInstance().getBoolean("SHOW_READ_PHONE_STATE_NOTE", false) && SharedPreferenceUtil.getInstance().getBoolean("SHOW_READ_EXTERNAL_STORAGE_NOTE", false)) {
            CustomerUtil.getInstance().startGoodChat(GoodsDetailNewActivity.this, goodsDetail.getData(), binding.lineView);
        } else {
            // Cancel only closes the dialog and leaves both flags false, so it appears again next
            // time. Confirm stores both flags and then starts the chat, so later taps skip the
            // dialog.
            SimpleDialog.Builder builder = new SimpleDialog.Builder();
            builder.title("设备信息/存储权限使用说明").content("在线客服功能需要获取设备通话状态和存储权限").setHeight(200).contentGravity(17).btnLeftName("取消").leftBtnOnClick(dialog -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }).btnRightName("确认").rightBtnOnClick(dialog -> {
                SharedPreferenceUtil.getInstance().putBooleanApply("SHOW_READ_PHONE_STATE_NOTE", true);
                SharedPreferenceUtil.getInstance().putBooleanApply("SHOW_READ_EXTERNAL_STORAGE_NOTE", true);
                if (dialog != null) {
                    dialog.dismiss();
                }
                CustomerUtil.getInstance().startGoodChat(GoodsDetailNewActivity.this, goodsDetail.getData(), binding.lineView);
            }).rightBtnColor(R.color.color_black);
            SimpleDialog simpleDialog = new SimpleDialog(GoodsDetailNewActivity.this, builder);
            simpleDialog.show();
        }
    }


    public void showSkuDialog() {
        // Does nothing while the picker is null. Several click paths call showLoading before
        // reaching here; the loading is dismissed later by onAddShopCar or by onBuy's presenter
        // callbacks.
        if (skuSelectDialog != null) {
            // A group start (3) prices its SKUs at the group price, which the picker reads from the
            // loaded goods in group mode; the other actions price at the user's own price.
            if (buyAction == 3) {
                skuSelectDialog.goodsDetail = goodsDetail.getData();
            }
            // buyAction is passed both as the group flag (true only for 3) and as the purchase
            // type, so the picker's mode matches the button that opened it.
            skuSelectDialog.setGroupBuy(buyAction == 3);
            skuSelectDialog.setPurchaseType(buyAction);
            skuSelectDialog.showPopupWindow();
        }
    }

    /**
     * The loading indicator is shown only after the null check, so when limitBuyInfo is null no
     * request is sent and no indicator is shown.
     */
    public final void requestLimitBuyStatus() {
        if (limitBuyInfo != null) {
            showLoading();
            // Sends the activity sid together with the goods sid. The UI changes only on a 200
            // response; any other code just dismisses the loading.
            HttpUtil.getInstance().createMallApi().subscribeSpu(limitBuyInfo.getActivitySid(), goodsSid).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean>() {
                @Override
                public void onError(Throwable th) {
                    if (!isDestroyed()) {
                        dismissLoading();
                        th.printStackTrace();
                    }
                }

                @Override
                public void onNext(ResponseBean responseBean) {
                    if (!isDestroyed()) {
                        dismissLoading();
                        // On success the picker's stock state is refreshed first, and then the
                        // bottom bar is chosen by whether goods inventory remains.
                        if (responseBean.getCode() == 200) {
                            if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                getSkuSelectDialog(GoodsDetailNewActivity.this).updateStockState(true, false);
                            }
                            // Reads goodsDetail without a null check, so this response must arrive
                            // after the detail has loaded.
                            if (getGoodsDetails(GoodsDetailNewActivity.this).getData().getInventoryCount() > 0) {
                                getLimitBuyView(GoodsDetailNewActivity.this).setRemindState(true, true);

                                getBinding(GoodsDetailNewActivity.this).shopCartGroupText.setVisibility(View.GONE);
                                getBinding(GoodsDetailNewActivity.this).shopAppointmentText.setVisibility(View.GONE);
                                if (getGoodsDetails(GoodsDetailNewActivity.this).getData().getAllowInCart()) {
                                    getBinding(GoodsDetailNewActivity.this).shopRemindText.setVisibility(View.VISIBLE);
                                }
                                getBinding(GoodsDetailNewActivity.this).normalShoppingLayout.setVisibility(View.VISIBLE);
                                if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                    getSkuSelectDialog(GoodsDetailNewActivity.this).setShowBuyButtons(getGoodsDetails(GoodsDetailNewActivity.this).getData().getAllowInCart());
                                }
                            } else {
                                // Out of stock: the remind and normal-buy controls are hidden and
                                // shopCartGroupText is shown instead.
                                getLimitBuyView(GoodsDetailNewActivity.this).setRemindState(false, true);

                                getBinding(GoodsDetailNewActivity.this).shopRemindText.setVisibility(View.GONE);
                                getBinding(GoodsDetailNewActivity.this).normalShoppingLayout.setVisibility(View.GONE);

                                getBinding(GoodsDetailNewActivity.this).shopCartGroupText.setVisibility(View.VISIBLE);
                                getBinding(GoodsDetailNewActivity.this).shopAppointmentText.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * Asks the server for a pre-calculated shipping text for the current area and SKU, and shows
     * it in commentThreeText.
     */
    public final void loadFreight() {
        Map<String, Object> paramsMap = new HashMap<>(5);
        // Area fields come from applyAddress and may be null if no address has been applied yet.
        paramsMap.put("province", province);
        paramsMap.put("city", areaNames);
        paramsMap.put("districtName", district);
        // An empty or null scSkuSid is sent as an empty skuId, so the key is always present.
        if (!TextUtils.isEmpty(scSkuSid)) {
            paramsMap.put("skuId", scSkuSid);
        } else {
            paramsMap.put("skuId", "");
        }
        paramsMap.put("spuId", goodsSid);
        // count is sent only once a SKU is selected; before that the request goes out without it.
        if (selectedSku != null) {
            paramsMap.put("count", selectedSku.getGoodsCount());
        }
        HttpUtil.getInstance().createMallApi().getShippingPreCalculate(paramsMap)
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<String>>() {
            @Override
            public void onError(Throwable th) {
                String title = "Throwable=" + th.getMessage();
            }

            @Override
            public void onNext(ResponseBean<String> stringResponseBean) {
                if (!isDestroyed()) {
                    // Only a 200 response changes the text; failures leave the previous freight or
                    // area text in place.
                    if (stringResponseBean.getCode() == 200) {
                        String text = stringResponseBean.getData();
                        binding.commentThreeText.setText(text);
                    }
                }
            }
        });
    }

    /**
     * 分享
     */
    public void onShareClick() {
        // Checks only getData, so goodsDetail itself must already be loaded.
        if (goodsDetail.getData() == null) {
            return;
        }
        // App customers get the leader-style share sheet; everyone else goes through
        // shareCollageGroup with the goods sid used as the group sid.
        if (goodsDetail.getData().isAppCustomer()) {
            // sharePrice comes from loadGoodsDetail. For example, sharePrice "9.9" and title "Tea"
            // give "你来当团长，9.9元拿下Tea".
            String shareTitle = "你来当团长，" + shareContent.sharePrice + "元拿下" + goodsDetail.getData().getTitle();
            ShareContentBean shareBean = new ShareBeanWrapper(goodsDetail.getData(), shareTitle).buildOne();
            shareBean.shareGroup = 1;
            shareBean.setGoodsType(2);
            Intent intent = new Intent(this, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", shareBean);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            shareCollageGroup(goodsDetail.getData().getSid());
        }
    }

    public final void loadAfterSaleSet() {
        HttpUtil.getInstance().createMallApi().getAfterSaleSets(goodsSid)
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<AfterSaleSetBean>>>() {
            @Override
            public void onError(Throwable th) {
                th.printStackTrace();
            }

            @Override
            public void onNext(final ResponseBean<List<AfterSaleSetBean>> responseBean) {
                if (!isDestroyed()) {
                    // An empty or failed list hides the after-sale row. Any non-empty list
                    // replaces afterSaleList, which the after-sale dialog later shows in full.
                    if (responseBean.getCode() == 200 && responseBean.getData() != null && responseBean.getData().size() > 0) {
                        // The list is cleared before addAll, so calling this twice does not
                        // duplicate the entries.
                        getAfterSaleList(GoodsDetailNewActivity.this).clear();
                        getAfterSaleList(GoodsDetailNewActivity.this).addAll(responseBean.getData());
                        getBinding(GoodsDetailNewActivity.this).exchangeTip3Layout.setVisibility(View.VISIBLE);
                        // Only the first three entries are bound, into three fixed
                        // layout/icon/text slots; entries past index 2 appear only in the dialog.
                        for (int i = 0; i < responseBean.getData().size(); i++) {
                            if (i == 0) {
                                runBindAfterSaleTag(GoodsDetailNewActivity.this, responseBean.getData().get(i), getBinding(GoodsDetailNewActivity.this).everyoneWatchingLayout, getBinding(GoodsDetailNewActivity.this).exchangeTip1Icon, getBinding(GoodsDetailNewActivity.this).commentTitleText);
                            } else if (i == 1) {
                                runBindAfterSaleTag(GoodsDetailNewActivity.this, responseBean.getData().get(i), getBinding(GoodsDetailNewActivity.this).exchangeTip1Layout, getBinding(GoodsDetailNewActivity.this).exchangeTip2Icon, getBinding(GoodsDetailNewActivity.this).commentsCountText);
                                getBinding(GoodsDetailNewActivity.this).exchangeTip1Layout.setVisibility(View.VISIBLE);
                            } else if (i == 2) {
                                runBindAfterSaleTag(GoodsDetailNewActivity.this, responseBean.getData().get(i), getBinding(GoodsDetailNewActivity.this).exchangeTip2Layout, getBinding(GoodsDetailNewActivity.this).exchangeTip3Icon, getBinding(GoodsDetailNewActivity.this).comparePriceText);
                            }
                        }
                    } else {
                        // Non-200 and empty responses both end here; errors only print and change
                        // nothing.
                        getBinding(GoodsDetailNewActivity.this).exchangeTip3Layout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    /**
     * Image path copied into the order by submitOrder when set; otherwise the main image is used.
     */
    public String selectedImagePath;
    public int pageSource;

    /**
     * Boolean copied into the order SPU by submitOrder through setPurchasePriceStep.
     */
    public boolean purchasePriceStep;    //团购id
    /**
     * Purchase type from the intent. DIRECT and TRACKER_BID switch ordering to confirmOrder,
     * buying to checkPurchaseStatus, the cart button to tab 1, and addToCart to the picker.
     */
    public String purchaseType;

    /**
     * SKU sid sent in submitOrder. Set when loadGoodsSku selects the only SKU by itself, and read
     * by callRefreshPriceInfo.
     */
    public String skuSid;

    public List<String> addressInfo;

    public List<String> extraInfo;

    public GoodsCommentAdapter commentAdapter;

    /**
     * Loads blind box data for display
     */
    public final void loadBlindBox() {
        if (TextUtils.isEmpty(goodsSid)) {
            return;
        }
        // The first two arguments are fixed request parameters passed as they are.
        HttpUtil.getInstance().createMallApi()
                .getBlindBoxWinners(19, "NATIONAL_DAY_BLIND_BOX", goodsSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<BlindBoxBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getBinding(GoodsDetailNewActivity.this).groupStatementLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ResponseBean<List<BlindBoxBean>> response) {
                        if (isDestroyed()) {
                            return;
                        }

                        if (response.getCode() == 200) {
                            // Hiding happens on error, on non-200 and on an empty list, so the
                            // strip shows only when at least one winner came back.
                            if (response.getData() == null || response.getData().size() <= 0) {
                                getBinding(GoodsDetailNewActivity.this).groupStatementLayout.setVisibility(View.GONE);
                            } else {
                                hasBlindBox = true;
                                getBinding(GoodsDetailNewActivity.this).groupStatementLayout.setVisibility(View.VISIBLE);

                                // Each winner becomes one line of the form
                                // "<name>刚刚购买盲盒抽中了<prize>".
                                List<String> stringList = new ArrayList<>();
                                for (BlindBoxBean blindBoxBean : response.getData()) {
                                    stringList.add(blindBoxBean.getName() + "刚刚购买盲盒抽中了" + blindBoxBean.getPrizeName());
                                }

                                BaseMarqueeAdapter marqueeFactory2 = new SearchWordMarqueeAdapter(GoodsDetailNewActivity.this);
                                marqueeFactory2.setData(stringList);
                                getBinding(GoodsDetailNewActivity.this).blindBoxMarqueeView.setMarqueeFactory(marqueeFactory2);
                                getBinding(GoodsDetailNewActivity.this).blindBoxMarqueeView.setFlipAnimations(R.anim.anim_top_in, R.anim.anim_bottom_out);
                                // With a single line there is nothing to flip to, so flipping
                                // starts only at two or more. For example, one winner stays static
                                // and three winners rotate.
                                if (stringList.size() > 1) {
                                    getBinding(GoodsDetailNewActivity.this).blindBoxMarqueeView.startFlipping();
                                }

                            }

                        } else {
                            getBinding(GoodsDetailNewActivity.this).groupStatementLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Loads the first page of comments and shows at most two on the page, with a footer that opens
     * the full comment list.
     */
    public final void loadComments() {
        HttpUtil.getInstance().getServiceApi()
                .getSpuComments(goodsSid, 1)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsCommentBean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GoodsCommentBean response) {
                        if (isDestroyed()) {
                            return;
                        }

                        // The list is cleared only inside the 200 branch, so a failed or non-200
                        // response keeps the comments already shown.
                        if (response.getCode() == 200) {
                            getCommentList(GoodsDetailNewActivity.this).clear();
                            // An empty result switches the header text to the no-comments label
                            // and hides the rate, count and more icon.
                            if (response.getData() == null || response.getData().size() <= 0) {
                                getBinding(GoodsDetailNewActivity.this).priceBoldText.setText("暂无评价");
                                getBinding(GoodsDetailNewActivity.this).titleRightText.setVisibility(View.GONE);
                                getBinding(GoodsDetailNewActivity.this).addressText.setVisibility(View.GONE);
                                getBinding(GoodsDetailNewActivity.this).cartGroupRemandText.setVisibility(View.GONE);
                                getBinding(GoodsDetailNewActivity.this).deliverPriceText.setVisibility(View.GONE);
                                getBinding(GoodsDetailNewActivity.this).commentOneText.setVisibility(View.GONE);
                                getBinding(GoodsDetailNewActivity.this).commentMoreIcon.setVisibility(View.GONE);
                            } else {
                                getBinding(GoodsDetailNewActivity.this).titleRightText.setVisibility(View.VISIBLE);
                                getBinding(GoodsDetailNewActivity.this).addressText.setVisibility(View.VISIBLE);
                                getBinding(GoodsDetailNewActivity.this).cartGroupRemandText.setVisibility(View.VISIBLE);
                                getBinding(GoodsDetailNewActivity.this).deliverPriceText.setVisibility(View.VISIBLE);
                                getBinding(GoodsDetailNewActivity.this).commentOneText.setVisibility(View.VISIBLE);
                                getBinding(GoodsDetailNewActivity.this).commentMoreIcon.setVisibility(View.VISIBLE);
                                getBinding(GoodsDetailNewActivity.this).priceBoldText.setText("用户评价");
                                // The positive rate comes from the first comment; the total count
                                // is shown only when that rate is present and pagination exists.
                                if (!TextUtils.isEmpty(response.getData().get(0).getPositiveCommentRate())) {
                                    getBinding(GoodsDetailNewActivity.this).deliverPriceText.setText(response.getData().get(0).getPositiveCommentRate());
                                    if (response.getPagination() != null) {
                                        getBinding(GoodsDetailNewActivity.this).commentOneText.setText("" + response.getPagination().getTotalRow());
                                    }
                                }
                                // Caps the preview at two. For example, five comments show the
                                // first two and one comment shows that one.
                                if (response.getData().size() <= 2) {
                                    getCommentList(GoodsDetailNewActivity.this).addAll(response.getData());
                                } else {
                                    getCommentList(GoodsDetailNewActivity.this).addAll(response.getData().subList(0, 2));
                                }

                                // The footer's more button opens GoodsCommentsActivity for this
                                // goods.
                                View footView = LayoutInflater.from(GoodsDetailNewActivity.this).inflate(R.layout.item_order_footer, null);
                                footView.findViewById(R.id.more_text).setOnClickListener(v -> {
                                    GoodsDetailNewActivity activity = GoodsDetailNewActivity.this;
                                    GoodsCommentsActivity.start(activity, getGoodsSid(activity));
                                    BeidouAutoTrackHelper.trackViewOnClick(v);
                                });
                                // A footer is added only when none exists yet, so repeated loads
                                // do not stack footers even though a new view is inflated each
                                // time.
                                if (getCommentsAdapter(GoodsDetailNewActivity.this).getFooterLayoutCount() == 0) {
                                    getCommentsAdapter(GoodsDetailNewActivity.this).addFooterView(footView);
                                }
                                getCommentsAdapter(GoodsDetailNewActivity.this).setNewData(getCommentList(GoodsDetailNewActivity.this));
                            }
                        }
                    }
                });
    }

    /**
     * Loads commission information for the product
     */
    public final void loadCommission() {
        // Loads commission figures for the goods. This request is bound to the activity lifecycle
        // and is the first caller of the loaded-data setters below.
        HttpUtil.getInstance().createMallApi()
                .getMaxCommissionPrice("ooo_PJ", goodsSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<CommissionBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<CommissionBean> response) {
                        if (isDestroyed()) {
                            return;
                        }

                        if (response.getCode() == 200) {
                            CommissionBean bean = response.getData();
                            // hasStock is set to true whenever a commission bean arrives, whatever
                            // values it carries.
                            if (bean != null) {
                                setHasStock(GoodsDetailNewActivity.this, true);
                                maxCommissionPrice = bean.getMaxCommissionPrice();
                                if (!TextUtils.isEmpty(maxCommissionPrice)) {
                                    // compareTo == 1 means strictly greater than zero. For
                                    // example, "3.5" shows "¥3.5" and "0.00" hides the row; an
                                    // empty value also hides it.
                                    if (new BigDecimal(maxCommissionPrice).compareTo(BigDecimal.ZERO) == 1) {
                                        getBinding(GoodsDetailNewActivity.this).marqueeViewLayout.setVisibility(View.VISIBLE);
                                        getBinding(GoodsDetailNewActivity.this).normalSellPriceNameText.setText("¥" + maxCommissionPrice);
                                    } else {
                                        getBinding(GoodsDetailNewActivity.this).marqueeViewLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    getBinding(GoodsDetailNewActivity.this).marqueeViewLayout.setVisibility(View.GONE);
                                }
                                // The SKU minimum commission is kept as salePriceText, and the
                                // return-commission list is stored as commissionList.
                                salePriceText = bean.getSkuMinCommissionPrice();
                                setCommissionList(GoodsDetailNewActivity.this, bean.getReturnCommission());
                            }
                        }
                    }
                });
    }

    /**
     * Loads group purchase members information
     */
    public void loadGroupMembers() {
        // Loads the groups in progress for this goods and shows them two at a time in a flipping
        // marquee.
        HttpUtil.getInstance().createMallApi().getOngoingGroupMembers(goodsSid).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CollageMemberEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<CollageMemberEntity> bean) {
                        if (isDestroyed()) {
                            return;
                        }

                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // The joined-people count is stored before the list check, so it
                            // updates even when no groups are listed.
                            addressIndex = bean.getData().getAddPeopleNumber();
                            // A null or empty group list hides the whole direct-join row.
                            if (bean.getData().getVos() == null || bean.getData().getVos().size() <= 0) {
                                getBinding(GoodsDetailNewActivity.this).groupShoppingDirectLayout.setVisibility(View.GONE);
                            } else {
                                getBinding(GoodsDetailNewActivity.this).groupShoppingDirectLayout.setVisibility(View.VISIBLE);
                                setCollageMembers(GoodsDetailNewActivity.this, bean.getData().getVos());
                                getGroupingList(GoodsDetailNewActivity.this).clear();
                                // With more than two members they are paired for the marquee; two
                                // or fewer go into a single page.
                                if (getCollageMembers(GoodsDetailNewActivity.this).size() > 2) {
                                    // An odd count is made even by appending the list to itself,
                                    // so no member is left unpaired. For example, [A,B,C] becomes
                                    // [A,B,C,A,B,C] and pairs into [A,B], [C,A], [B,C]; [A,B,C,D]
                                    // pairs into [A,B], [C,D].
                                    if (getCollageMembers(GoodsDetailNewActivity.this).size() % 2 != 0) {
                                        getCollageMembers(GoodsDetailNewActivity.this).addAll(bean.getData().getVos());
                                    }
                                    // 每两个成员组成一组，不足两个的剩余成员不展示
                                    MemberGroupingBean groupingBean = null;
                                    // Pairs are closed at two members each; a trailing single
                                    // member is not added.
                                    for (Object item : getCollageMembers(GoodsDetailNewActivity.this)) {
                                        CollageMemberEntity.Member member = (CollageMemberEntity.Member) item;
                                        if (groupingBean == null) {
                                            groupingBean = new MemberGroupingBean();
                                        }
                                        List<CollageMemberEntity.Member> temp = groupingBean.getMemberGrouping();
                                        temp.add(member);
                                        groupingBean.setMemberGrouping(temp);
                                        if (temp.size() >= 2) {
                                            getGroupingList(GoodsDetailNewActivity.this).add(groupingBean);
                                            groupingBean = null;
                                        }
                                    }
                                } else {
                                    // Two or fewer members share one page, taken directly from the
                                    // response list.
                                    MemberGroupingBean groupingBean = new MemberGroupingBean();
                                    groupingBean.setMemberGrouping(bean.getData().getVos());
                                    getGroupingList(GoodsDetailNewActivity.this).add(groupingBean);
                                }

                                getBinding(GoodsDetailNewActivity.this).fiveBoldText.setText(addressIndex + "人开团成功，可直接参团");

                                // A new marquee adapter is built on each load and bound to the
                                // current grouping list.
                                setGroupingAdapter(GoodsDetailNewActivity.this, new DetailGroupMarqueeAdapter(GoodsDetailNewActivity.this));
                                getGroupingAdapter(GoodsDetailNewActivity.this).setData(getGroupingList(GoodsDetailNewActivity.this));
                                getBinding(GoodsDetailNewActivity.this).goodsDetailMarqueeView.setMarqueeFactory(getGroupingAdapter(GoodsDetailNewActivity.this));
                                getBinding(GoodsDetailNewActivity.this).goodsDetailMarqueeView.setFlipAnimations(R.anim.anim_top_in, R.anim.anim_bottom_out);
                                // Flipping starts only when more than two members exist, that is,
                                // when there is more than one page.
                                if (getCollageMembers(GoodsDetailNewActivity.this).size() > 2) {
                                    getBinding(GoodsDetailNewActivity.this).goodsDetailMarqueeView.startFlipping();
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Submits order with selected SKU and quantity
     */
    public void submitOrder() {
        // Builds a one-item order from quantity and price and sends it to the presenter, which the
        // purchase type routes to confirmOrder or submitOrder.
        if (goodsDetail != null && goodsDetail.getData() != null) {
            ArrayList<SpusBean> spuList = new ArrayList<>();
            SpusBean spuBean = new SpusBean();
            spuBean.setSid(goodsDetail.getData().getSid());
            spuBean.setSpuSid(goodsDetail.getData().getSid());
            spuBean.setNumber(quantity);
            // The type starts as the goods type. spuType 4 overrides it with "VirtualSpu" and
            // self-pick with "SelfPick", and because self-pick is checked last it wins when both
            // apply.
            spuBean.setType(goodsDetail.getData().getType());
            if (goodsDetail.getData().getSpuType() == 4)
                spuBean.setType("VirtualSpu");
            if (goodsDetail.getData().isSelfPick()) {
                spuBean.setType("SelfPick");
            }
            spuBean.setFillAddress(goodsDetail.getData().getFillAddress());
            spuBean.skuSid = skuSid;
            spuBean.setName(goodsName);
            spuBean.groupSid = groupSid;
            spuBean.setSellingPrice(goodsDetail.getData().getSellingPrice());
            spuBean.setRegularPrice(goodsDetail.getData().getRegularPrice());
            // A blank price is filled once from the selling and employee prices and then stays on
            // the field for later calls.
            if (StringUtils.isBlank(price)) {
                price = ShoppingCartBiz.pickEmployeePrice(goodsDetail.getData().getSellingPrice(),
                        goodsDetail.getData().getEmployeePrice());
            }
            //限时购进行中且有库存时，下单带上限时购活动id
            if (isLimitBuy && limitBuyInfo.getState() == LimitBuyInfo.State.Process && limitBuyInfo.getLimitInventory() > 0) {
                spuBean.setLimitActivityId(limitBuyInfo.getActivitySid());
            }
            spuBean.setAgentOrganCode(scSkuSid);
            spuBean.setAgentOrganName(agentOrganName);
            // Amount is unit price times quantity. For example, price "12.5" with quantity 2 gives
            // 25 in the formatted form DecimalCalc returns.
            spuBean.setAmount(DecimalCalc.multiplyFormatted(Double.parseDouble(price), quantity));
            spuBean.setCostPrice(goodsDetail.getData().getCostPrice());
            spuBean.setEmployeePrice(goodsDetail.getData().getEmployeePrice());
            spuBean.setVersion(goodsDetail.getData().getVersion());
            // The image chosen earlier, if any, takes precedence over the main image.
            spuBean.setImagePath(selectedImagePath != null ? selectedImagePath : goodsDetail.getData().getMainImagePath());
            spuBean.setTitle(goodsDetail.getData().getTitle());
            spuBean.setPurchasePriceStep(purchasePriceStep);
            spuList.add(spuBean);

            // The order-level amount is the same as the single SPU's amount because only one SPU
            // is sent.
            ReadyOrderBean bean = new ReadyOrderBean();
            bean.setAmount(spuBean.getAmount());
            bean.setSpus(spuList);
            bean.setLimitBuying(isLimitBuy);
            bean.setPurchaseType(purchaseType);
            bean.supportMultiCoupon = true;
            // Loading is shown here and dismissed in the presenter's onCompleted or onError
            // callbacks.
            showLoading();
            if (goodsDetail != null && goodsDetail.getData() != null) {
                // DIRECT and TRACKER_BID purchases go through confirmOrder; every other type uses
                // submitOrder.
                if (purchaseType != null && (purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()) || purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()))) {
                    prepareOrderPresenter.confirmOrder(this, goodsDetail.getData().getSid(),
                            GsonUtils.toJson(bean),
                            new PrepareOrderPresenter.IPrepareOrder() {
                                @Override
                                public void onCompleted() {
                                    dismissLoading();
                                }

                                // On failure the detail is reloaded with isFirst false so stock
                                // and price reflect the server again.
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    dismissLoading();
                                    loadGoodsDetail(false);
                                }

                                @Override
                                public void onNext(BaseBean bean, String orderSn) {
                                    if (bean == null) {
                                        return;
                                    }

                                    // A 200 response re-posts the channel event once, if one
                                    // arrived, and opens confirmation with buyerRemark as the
                                    // remark.
                                    if (bean.getCode() == 200) {
                                        if (getChannelEvent(GoodsDetailNewActivity.this) != null) {
                                            EventBus.getDefault().post(new ItemSnapshot(getChannelEvent(GoodsDetailNewActivity.this)));
                                        }
                                        GoodsDetailNewActivity activity = GoodsDetailNewActivity.this;
                                        SureOrderActivityNew.startWithAgent(activity, orderSn, activity.purchaseType,
                                                getAgentOrganName(GoodsDetailNewActivity.this),
                                                getAgentOrganCode(GoodsDetailNewActivity.this),
                                                getSelectedAddress(GoodsDetailNewActivity.this),
                                                buyerRemark);
                                    } else {
                                        // Any other code closes the picker, reloads the detail and
                                        // shows the server message.
                                        if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                            getSkuSelectDialog(GoodsDetailNewActivity.this).dismiss();
                                        }
                                        loadGoodsDetail(false);
                                        ToastUtil2.showToastText(bean.message);
                                    }
                                }
                            });
                } else {
                    // The submitOrder path additionally handles the purchase-limit code and resets
                    // the whole selection on other errors.
                    prepareOrderPresenter.submitOrder(this, goodsDetail.getData().getSid(),
                            GsonUtils.toJson(bean),
                            new PrepareOrderPresenter.IPrepareOrder() {
                                @Override
                                public void onCompleted() {
                                    dismissLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Dismisses and reloads like the confirm path, without
                                    // printing the error.
                                    dismissLoading();
                                    loadGoodsDetail(false);
                                }

                                @Override
                                public void onNext(BaseBean bean, String orderSn) {
                                    if (bean == null) {
                                        return;
                                    }

                                    if (bean.getCode() == 200) {
                                        if (getChannelEvent(GoodsDetailNewActivity.this) != null) {
                                            EventBus.getDefault().post(new ItemSnapshot(getChannelEvent(GoodsDetailNewActivity.this)));
                                        }

                                        // For self-pick goods the purchase notes from the shop
                                        // info become the remark; otherwise the remark stays
                                        // empty.
                                        String memo = "";
                                        if (getGoodsDetails(GoodsDetailNewActivity.this).getData().isSelfPick()) {
                                            if (getCheckSpuInfo(GoodsDetailNewActivity.this) != null) {
                                                memo = getCheckSpuInfo(GoodsDetailNewActivity.this).getPurchaseNotes();
                                            }
                                        }
                                        GoodsDetailNewActivity activity = GoodsDetailNewActivity.this;
                                        SureOrderActivityNew.startWithAgent(activity, orderSn, activity.purchaseType,
                                                getAgentOrganName(GoodsDetailNewActivity.this),
                                                getAgentOrganCode(GoodsDetailNewActivity.this),
                                                getSelectedAddress(GoodsDetailNewActivity.this), memo);
                                    } else if (bean.getCode() == 940040) {
                                        // Code 940040 shows LimitExceedFragment with the server
                                        // message and closes the picker, without reloading.
                                        LimitExceedFragment.newInstance(bean.getMsg()).showFromActivity(GoodsDetailNewActivity.this);
                                        if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                            getSkuSelectDialog(GoodsDetailNewActivity.this).dismiss();
                                        }
                                    } else {
                                        if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                            getSkuSelectDialog(GoodsDetailNewActivity.this).dismiss();
                                        }
                                        // Resets the selection, which recreates the picker and
                                        // starts all the page loads again.
                                        callResetSkuSelection(GoodsDetailNewActivity.this);
                                        ToastUtil2.showToastText(bean.message);
                                    }
                                }
                            });
                }
            }
        }
    }
    /**
     * Set by shareGroupBuying. shareOrShowSku reads it to choose between the share sheet and the
     * group-buy picker.
     */
    public boolean isGroupShare;
    public List<String> descImages;
    public boolean isCollected;
    public int currentTab;
    public String promotionSid;
    public String skuDesc = "";
    /**
     * onBuyClick opens the picker when this is 0.
     */
    public int buyNum = 1;
    public int guideButtonType = -1;
    public List<CollageMemberEntity.Member> memberList = new ArrayList<>();
    public List<MemberGroupingBean> memberGroupingList = new ArrayList<>();
    public boolean isRefresh = false;
    public ArrayList<AfterSaleSetBean> afterSaleSetList = new ArrayList<>();

    /**
     * Refreshes the cart badge count. The request is bound to the lifecycle, and onError is not
     * overridden, so failures go to ToastErrorObserver's default handling.
     */
    public final void loadCartTotal() {
        HttpUtil.getInstance().createMallApi().getShoppingCartCount()
                .compose(bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShoppingCartTotalNum>() {
                    @Override
                    public void onNext(ShoppingCartTotalNum shoppingCartTotalNum) {
                        if (isDestroyed()) { return; }
                        binding.redPointView.setCount(shoppingCartTotalNum.data);
                    }
                });
    }

    /**
     * Loads the SKU list, hands it to the picker, and selects the SKU by itself when there is
     * exactly one whose code matches the first option of every spec.
     */
    public void loadGoodsSku() {
        showLoading();
        HttpUtil.getInstance().createMallApi().getGoodsDetailSku(this.goodsSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsDetailSkuBean>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }
                    @Override
                    public void onNext(GoodsDetailSkuBean goodsDetailsBean) {
                        if (isDestroyed()) { return; }
                        dismissLoading();
                        // On failure or non-200 nothing is stored, but the prompt update after
                        // this block still runs.
                        if (goodsDetailsBean == null || goodsDetailsBean.getCode() != 200) {
                            // ignore
                        } else {
                            GoodsDetailNewActivity.setSkuBean(GoodsDetailNewActivity.this, goodsDetailsBean);
                            if (GoodsDetailNewActivity.getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                GoodsDetailNewActivity.getSkuSelectDialog(GoodsDetailNewActivity.this).setSkuDetail(goodsDetailsBean);
                            }
                            // Automatic selection is tried only when exactly one SKU exists.
                            if (goodsDetailsBean.getData() != null && goodsDetailsBean.getData().getItemSkuList() != null && goodsDetailsBean.getData().getItemSkuList().size() == 1) {
                                GoodsDetailSkuBean.DataBean.ItemSkuListBean itemSkuListBean = goodsDetailsBean.getData().getItemSkuList().get(0);
                                List<GoodsDetailSkuBean.DataBean.SpuSpecificsBean> spuSpecifics = goodsDetailsBean.getData().getSpuSpecifics();
                                if (spuSpecifics != null && spuSpecifics.size() > 0) {
                                    // Specs are sorted by rank in place, so the code below is
                                    // built in rank order.
                                    Collections.sort(spuSpecifics, (o1, o2) -> {
                                        if (o1.getRank() < o2.getRank()) {
                                            return -1;
                                        } else if (o1.getRank() > o2.getRank()) {
                                            return 1;
                                        } else {
                                            return 0;
                                        }
                                    });
                                    // 每个规格取第一个选项，拼出与唯一 SKU 对比的规格编码
                                    StringBuilder needSelectSkuCodeBuilder = new StringBuilder();
                                    for (int i = 0; i < spuSpecifics.size(); i++) {
                                        GoodsDetailSkuBean.DataBean.SpuSpecificsBean spuSpecificsBean = spuSpecifics.get(i);
                                        if (spuSpecificsBean != null && spuSpecificsBean.getChildren() != null && spuSpecificsBean.getChildren().size() > 0) {
                                            needSelectSkuCodeBuilder.append(spuSpecifics.get(i).getChildren().get(0).getSid());
                                            if (i < spuSpecifics.size() - 1) {
                                                needSelectSkuCodeBuilder.append("|");
                                            }
                                        }
                                    }
                                    // For example, specs ranked size (child s1) then color (child
                                    // c1) build "s1|c1"; the only SKU is selected only if its
                                    // specific code is exactly that string.
                                    if (itemSkuListBean.getSpecificCode().equals(needSelectSkuCodeBuilder.toString())) {
                                        GoodsDetailNewActivity.setSelectedSku(GoodsDetailNewActivity.this, goodsDetailsBean.getData().getItemSkuList().get(0));
                                        // The selected SKU starts at its minimum count, and skuSid
                                        // is set so later orders and price queries use it.
                                        GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this).setGoodsCount(GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this).getMinCount());
                                        skuSid = GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this).getSkuSid();
                                        binding.redPointText.setText(getResources().getString(R.string.app_choosed));
                                        binding.overseasStateText.setText(GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this).getValue());
                                    }
                                }
                            }
                        }
                        // Still nothing selected: the label reverts to the choose prompt, worded
                        // for batch specs when the goods uses step prices.
                        if (GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this) == null) {
                            binding.redPointText.setText(getResources().getString(R.string.app_choose));
                            if (GoodsDetailNewActivity.getGoodsDetails(GoodsDetailNewActivity.this) != null && GoodsDetailNewActivity.getGoodsDetails(GoodsDetailNewActivity.this).getData().isStepPriceTag()) {
                                binding.overseasStateText.setText("请选择批量商品规格");
                            } else {
                                binding.overseasStateText.setText("请选择商品规格");
                            }
                        }
                    }
                });
    }


    /**
     * Reads two channel configuration values using the fixed parameters shown; each field is set
     * only when that entry is present.
     */
    public final void loadSettings() {
        HttpUtil.getInstance().createMallApi().getChannelConfigs("ooo_PJ","SERVICE_COMPENSATE_DESC,SERVICE_ONLINE")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<Settingbean>() {
                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onNext(Settingbean settingbean) {
                        // Writes only fields and no views, which is why there is no destroyed
                        // check.
                        if (settingbean.getCode() == 200) {
                            if (settingbean.getData() != null) {
                                if (settingbean.getData().getSERVICE_ONLINE() != null) {
                                    serviceOnline = settingbean.getData().getSERVICE_ONLINE().getValue();
                                }
                                if (settingbean.getData().getSERVICE_COMPENSATE_DESC() != null) {
                                    compensateDesc = settingbean.getData().getSERVICE_COMPENSATE_DESC().getValue();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取收货地址
     */
    public final void loadAllAddresses() {
        // The list is cleared before the request is sent, so if it fails the list stays empty.
        addressList.clear();
        HttpUtil.getInstance().getServiceApi().getAllUserAddresses()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<AllAddressBean>() {
                    @Override
                    public void onError(Throwable e) { e.printStackTrace(); }

                    @Override
                    public void onNext(AllAddressBean allAddressBean) {
                        if (isDestroyed()) { return; }
                        // Only a non-empty 200 response replaces the list; an empty one leaves it
                        // cleared.
                        if (allAddressBean.getCode() == 200 && allAddressBean.getData() != null && allAddressBean.getData().size() > 0) {
                            GoodsDetailNewActivity.setAddressList(GoodsDetailNewActivity.this, (ArrayList) allAddressBean.getData());
                        }
                    }
                });
    }

    /**
     * Loads the user's default address and applies its area. Failure falls back to the fixed
     * default area inside applyAddress.
     */
    public final void loadDefaultAddress() {
        addressList.clear();
        HttpUtil.getInstance().getServiceApi().getDefaultCrmAddress()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<AddressSingleBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Error, non-200 and missing data all clear selectedAddress and call
                        // applyAddress(null), which still runs the delivery check.
                        if (isDestroyed()) { return; }
                        e.printStackTrace();
                        GoodsDetailNewActivity.setSelectedAddress(GoodsDetailNewActivity.this, (AddressSingleBean) null);
                        applyAddress(null);
                    }

                    @Override
                    public void onNext(ResponseBean<AddressSingleBean> allAddressBean) {
                        if (isDestroyed()) { return; }
                        // The area is applied before the address is stored, the same order used by
                        // the dialog selection.
                        if (allAddressBean.getCode() == 200 && allAddressBean.getData() != null) {
                            applyAddress(allAddressBean.getData().getAreaName());
                            GoodsDetailNewActivity.setSelectedAddress(GoodsDetailNewActivity.this, allAddressBean.getData());
                        } else {
                            GoodsDetailNewActivity.setSelectedAddress(GoodsDetailNewActivity.this, (AddressSingleBean) null);
                            applyAddress(null);
                        }
                    }
                });
    }

    /**
     * Builds the comment list, routes view clicks to onClick, sets up the web view and
     * recommendation grid, and wires pull-to-refresh and load-more.
     */
    public final void initView() {
        commentList = new ArrayList<>();
        commentsAdapter = new GoodsCommentsAdapter(this, commentList);
        binding.commentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.commentsRecyclerView.setAdapter(commentsAdapter);
        binding.titleBackIcon.setOnClickListener(this);
        binding.shopCarIcon.setOnClickListener(this);
        binding.shopBtnSingleLayout.setOnClickListener(this);
        binding.shareLayout.setOnClickListener(this);
        binding.sellOutTipsLayout.setOnClickListener(this);
        binding.shopGroupBtnLayout.setOnClickListener(this);
        binding.goodsDetailLayout.setOnClickListener(this);
        binding.marqueeViewLayout.setOnClickListener(this);
        binding.couponView.setOnClickListener(this);
        binding.comparePriceLayout.setOnClickListener(this);
        binding.groupShoppingLayout.setOnClickListener(this);
        binding.addressLayout.setOnClickListener(this);
        binding.commentsLayout.setOnClickListener(this);
        binding.skuInfoLayout.setOnClickListener(this);
        binding.shopRemindText.setOnClickListener(this);
        binding.normalShoppingLayout.setOnClickListener(this);
        binding.shopAppointmentText.setOnClickListener(this);
        binding.goodsDetailImgTxtOneLayout.setOnClickListener(this);
        binding.priceLayout.setOnClickListener(this);
        binding.comparePriceRow.setOnClickListener(this);
        binding.detailCustomerLayout.setOnClickListener(this);
        binding.exchangeTip3Layout.setOnClickListener(this);
        binding.jmPriceLayout.setOnClickListener(this);
        binding.layoutError.backView.setOnClickListener(this);
        binding.layoutError.retryView.setOnClickListener(this);

        // Both must run before resetSkuSelection, because the loads it starts need the comment
        // adapter and the recommendation list to exist.
        initWebView();
        initRecommendList();

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // flag is set first so the reloaded detail finishes the refresh header; the page
                // number goes back to 1 so recommendations replace the list; resetSkuSelection
                // then reloads everything.
                GoodsDetailNewActivity.setFlag(GoodsDetailNewActivity.this, true);
                GoodsDetailNewActivity.setBuyCount(GoodsDetailNewActivity.this, 1);
                GoodsDetailNewActivity.callResetSkuSelection(GoodsDetailNewActivity.this);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches only the next recommendation page, numbered by buyCount.
                GoodsDetailNewActivity.callLoadRecommendGoods(GoodsDetailNewActivity.this);
            }
        });
    }

    /**
     * 推荐列表请求
     */
    public final void loadRecommendList() {
        // Fetches one page of 10 recommendations, using buyCount as the page number, and either
        // replaces the list (page 1) or appends to it.
        HttpUtil.getInstance().createMallApi().getUserRecommendRank(10, buyCount)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<UserRecommendBean>>>() {
                    @Override
                    public void onComplete() {
                        // onComplete runs after onNext has already incremented buyCount, so on
                        // success these checks see the next page number.
                        if (isDestroyed()) { return; }
                        if (binding.refreshLayout != null) {
                            if (GoodsDetailNewActivity.getBuyCount(GoodsDetailNewActivity.this) == 1) {
                                binding.refreshLayout.finishRefresh();
                            }
                            if (GoodsDetailNewActivity.getDataLoaded(GoodsDetailNewActivity.this)) {
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isDestroyed()) { return; }
                        e.printStackTrace();
                        if (binding.refreshLayout != null) {
                            if (GoodsDetailNewActivity.getBuyCount(GoodsDetailNewActivity.this) == 1) {
                                binding.refreshLayout.finishRefresh();
                            }
                            if (GoodsDetailNewActivity.getDataLoaded(GoodsDetailNewActivity.this)) {
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<UserRecommendBean>> recommendBeanBaseFirPageBean) {
                        if (isDestroyed()) { return; }
                        if (recommendBeanBaseFirPageBean != null && recommendBeanBaseFirPageBean.getCode() == 200) {
                            if (recommendBeanBaseFirPageBean.getData() != null) {
                                // The list size before appending is kept so only the new rows are
                                // reported as inserted.
                                int size = GoodsDetailNewActivity.getRecommendUsers(GoodsDetailNewActivity.this).size();
                                // Page 1 replaces any rows left from an earlier load.
                                if (GoodsDetailNewActivity.getBuyCount(GoodsDetailNewActivity.this) == 1
                                        && GoodsDetailNewActivity.getRecommendUsers(GoodsDetailNewActivity.this).size() > 0) {
                                    GoodsDetailNewActivity.getRecommendUsers(GoodsDetailNewActivity.this).clear();
                                }
                                GoodsDetailNewActivity.getRecommendUsers(GoodsDetailNewActivity.this).addAll(recommendBeanBaseFirPageBean.getData());
                                // For later pages, the footer shows no more data once the server's
                                // page count is at or below the current page. For example,
                                // pageCount 3 on page 3 ends loading.
                                if (GoodsDetailNewActivity.getBuyCount(GoodsDetailNewActivity.this) > 1) {
                                    if (recommendBeanBaseFirPageBean != null && recommendBeanBaseFirPageBean.getPagination() != null
                                            && recommendBeanBaseFirPageBean.getPagination().getPageCount() <= GoodsDetailNewActivity.getBuyCount(GoodsDetailNewActivity.this)) {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        binding.refreshLayout.finishLoadMore();
                                    }
                                    // For example, 10 rows plus 10 new ones report an insert of 10
                                    // rows starting at 10.
                                    GoodsDetailNewActivity.getRecommendAdapter(GoodsDetailNewActivity.this)
                                            .notifyItemRangeInserted(size, GoodsDetailNewActivity.getRecommendUsers(GoodsDetailNewActivity.this).size() - size);
                                } else {
                                    GoodsDetailNewActivity.getRecommendAdapter(GoodsDetailNewActivity.this).notifyDataSetChanged();
                                }
                                // The page number advances only after a page has been received.
                                GoodsDetailNewActivity.incrementBuyCount(GoodsDetailNewActivity.this);
                            } else if (GoodsDetailNewActivity.getBuyCount(GoodsDetailNewActivity.this) == 1) {
                                binding.refreshLayout.finishRefresh();
                            } else {
                                binding.refreshLayout.finishLoadMore();
                            }
                        } else {
                            // A non-200 or null response hides the whole recommendation section
                            // and ends whichever spinner is active.
                            binding.recommendLayout.setVisibility(View.GONE);
                            if (GoodsDetailNewActivity.getBuyCount(GoodsDetailNewActivity.this) == 1) {
                                binding.refreshLayout.finishRefresh();
                            } else {
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                        // The empty-state layout replaces the grid whenever the list ends up
                        // empty.
                        if (GoodsDetailNewActivity.getRecommendUsers(GoodsDetailNewActivity.this) != null
                                && GoodsDetailNewActivity.getRecommendUsers(GoodsDetailNewActivity.this).size() != 0) {
                            binding.recommendRecyclerView.setVisibility(View.VISIBLE);
                            binding.recommendEmptyLayout.setVisibility(View.GONE);
                        } else {
                            binding.recommendRecyclerView.setVisibility(View.GONE);
                            binding.recommendEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Runs the buy-now path once SKU data is known. Requires goodsDetail to be loaded.
     */
    public final void onBuyClick() {
        dismissLoading();
        // Any state other than "ITM_ONLINE" stops here with the server's state name.
        if(!"ITM_ONLINE".equals(goodsDetail.getData().getState())){
            ToastUtil2.showToastText(goodsDetail.getData().getStateName());
            return;
        }
        // With no count or no intent SKU, the picker is opened for selection.
        if (buyNum == 0 || TextUtils.isEmpty(scSkuSid)) {
            showSkuDialog();
        } else {
            // DIRECT and TRACKER_BID go through the group check with the goods sid; every other
            // type submits directly.
            if(purchaseType!=null && (purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()) || purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()))){
                checkPurchaseStatus(goodsSid);
            }else {
                submitOrder();
            }
        }
    }

    /**
     * buyAction 2 shares or opens the group picker; every other action buys.
     */
    public final void onBuyButtonClick() {
        if (buyAction == 2) {
            shareOrShowSku();
        } else {
            onBuyClick();
        }
    }
    /**
     * Static copy of the "type" extra, overwritten by each detail screen's onCreate.
     */
    public static int goodsType;
    /**
     * Per-instance copy of the type extra, so the share extras keep this screen's value even if
     * another detail screen changes the static field.
     */
    private int pageGoodsType;
    public boolean isLoaded;
    /**
     * Set by loadMuchSid and attached to the ordinary share sheet.
     */
    public String muchSid;
    public String spuSid;//当前用户是什么类型
    public String goodsSku;
    public String version;

    /**
     * Opens the share sheet. Group type 5 gets a leader invitation or the group share; any other
     * goods gets the ordinary share with muchSid and type attached. Does nothing while
     * shareContent is null.
     */
    public final void share() {
        if (shareContent == null) {
            return;
        }
        // groupType is a boxed value, so it is checked for null before it is unboxed.
        if (goodsDetail != null && goodsDetail.getData() != null && goodsDetail.getData().getGroupType() != null
                && goodsDetail.getData().getGroupType().intValue() == 5) {
            if (goodsDetail.getData().isAppCommander()) {
                StringBuilder sBuilder = new StringBuilder();
                // The stored user name is used, and the nickname replaces it when the name is
                // empty or the text "null".
                String headerId = SharedPreferenceUtil.getInstance().getString("user_name","");
                if (headerId.equals("")||headerId.equals("null")) {
                    headerId = SharedPreferenceUtil.getInstance().getString("user_nick_name","");
                }
                // Quotes are removed from the stored value. For example, "\"abc\"" with header
                // price 19.9 gives "abc邀你当团长，19.9元拿下<title>".
                headerId = headerId.replace("\"", "");
                sBuilder.append(headerId+"邀你当团长，");
                sBuilder.append(goodsDetail.getData().getGroupHeaderPrice());
                sBuilder.append("元拿下").append(goodsDetail.getData().getTitle());
                ShareContentBean shareContent = new ShareBeanWrapper(goodsDetail.getData(), sBuilder.toString()).buildOne();
                shareContent.setGoodsType(2);
                Intent intent = new Intent(GoodsDetailNewActivity.this, GoodShareActivity.class);
                Bundle data = new Bundle();
                data.putSerializable("goods_post", shareContent);
                data.putBoolean("isHeadGroup", true);
                intent.putExtras(data);
                startActivity(intent);
            } else {
                onShareClick();
            }
            return;
        }
        // Mutates the shared shareContent, so the much sid and type label stay set for later
        // shares.
        shareContent.muchSid = muchSid;
        shareContent.muchSpuType = goodsCode;
        Intent shareIntent = new Intent(this, GoodShareActivity.class);
        Bundle pBundle = new Bundle();
        pBundle.putSerializable("goods_post", shareContent);
        // pageGoodsType is sent rather than the static goodsType, so the type this page was opened
        // with is used.
        pBundle.putInt("type", pageGoodsType);
        shareIntent.putExtras(pBundle);
        startActivity(shareIntent);
        EventBus.getDefault().post(new TextHolder(buyerRemark));
    }

    /**
     * Either opens the group share sheet or opens the picker in group mode with the current
     * buyAction.
     */
    public final void shareOrShowSku() {
        if (goodsDetail == null) {
            return;
        }
        if (goodsDetail != null) {
            // isGroupShare comes from the last shareGroupBuying call and is false by default.
            if (isGroupShare) {
                ShareContentBean shareContent = new ShareBeanWrapper(goodsDetail.getData()).buildOne();
                shareContent.setGoodsType(2);
                Intent intent = new Intent(GoodsDetailNewActivity.this, GoodShareActivity.class);
                Bundle data = new Bundle();
                data.putSerializable("goods_post", shareContent);
                intent.putExtras(data);
                startActivity(intent);
            } else {
                // Does nothing while the picker is null.
                if (skuSelectDialog != null) {
                    skuSelectDialog.setGroupBuy(true);
                    skuSelectDialog.setPurchaseType(buyAction);
                    skuSelectDialog.showPopupWindow();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择收货地址后返回
        if (requestCode == 101 && resultCode == 1) {
            // A result without data or without the "info" address falls back to reloading the
            // default address; an address that comes back is applied without reloading.
            if (data != null) {
                AddressSingleBean address = data.getParcelableExtra("info");
                if (address != null) {
                    applyAddress(address.getAreaName());
                    selectedAddress = address;
                } else {
                    loadDefaultAddress();
                }
            } else {
                loadDefaultAddress();
            }
        }
    }

    /**
     * 加入购物车点击事件
     */
    @Override
    public void onAddShopCar() {
        // The picker is closed before the cart request, so a failed request leaves it closed; so is the loading
        // shown when 加入购物车 opened it.
        dismissLoading();
        BasePopupWindow dialog = skuSelectDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Requires goodsDetail to be loaded, since the supplier fields below read it before the
        // null check further down.
        if (selectedSku != null) {
            // The item is added unchecked, with the count chosen in the picker.
            Map<String,Object> jsonParams = new HashMap<>();
            jsonParams.put("checked",false);
            jsonParams.put("count",selectedSku.getGoodsCount());
            jsonParams.put("skuSid",selectedSku.getSkuSid());
            jsonParams.put("spuSid",selectedSku.getSpuSid());
            jsonParams.put("supplierName",goodsDetail.getData().getSupplierName());
            jsonParams.put("supplierSid",goodsDetail.getData().getSupplierSid());

            // Only while the goods is in a limit-buy whose state is Advance, a subscription
            // request runs alongside the cart request; it does not wait for or affect the cart
            // result.
            if (goodsDetail != null && goodsDetail.getData() != null && goodsDetail.getData().isInLimitBuy() && limitBuyInfo != null &&"Advance".equals(limitBuyInfo.getState().getDes())){
                HttpUtil.getInstance().getServiceApi().subscribeLimitBuying(limitBuyInfo.getActivitySid(),selectedSku.getSpuSid()).compose(RxUtils.applySchedulers()).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (GoodsDetailNewActivity.this.isDestroyed()) return;

                        int code = baseBean.getCode();
                    }
                });
            }
            // The cart request is sent whether or not the subscription request ran.
            RequestBody body = HttpUtil.toJsonBody(jsonParams);
            HttpUtil.getInstance().createMallApi().postShoppingCart(body).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean>() {
                @Override
                public void onError(Throwable e) {
                    ToastUtil2.showToastText("\u7cfb\u7edf\u5f02\u5e38\uff0c\u52a0\u5165\u8d2d\u7269\u8f66\u5931\u8d25");
                }

                @Override
                public void onNext(ResponseBean bean) {
                    if (GoodsDetailNewActivity.this.isDestroyed()) return;
                    // Success shows a toast and records an add-to-cart event with the goods sid,
                    // title and SKU sid; failure shows the server message.
                    if (bean.getCode() == 200) {
                        int count = GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this).getGoodsCount();
                        ToastUtil2.showToastText("加入购物车成功");
                        if (GoodsDetailNewActivity.getGoodsDetails(GoodsDetailNewActivity.this) != null
                                && GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this) != null)
                            MobclickHelper.getInstance()
                                    .submitTripSpu(GoodsDetailNewActivity.getGoodsSid(GoodsDetailNewActivity.this),
                                            GoodsDetailNewActivity.getGoodsDetails(GoodsDetailNewActivity.this).getData().getTitle(),
                                            GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this).getSkuSid(),
                                            SpuEventType.SpuAddCart);
                    } else {
                        ToastUtil2.showToastText(bean.getMessage());
                    }
                }
            });
        } else {
            // No SKU chosen: the prompt is worded for batch specs when the goods uses step prices.
            if (goodsDetail != null && goodsDetail.getData().isStepPriceTag()) {
                ToastUtil2.showToastText("请选择批量商品规格");
            } else {
                ToastUtil2.showToastText("请选择商品规格");
            }
        }
    }

    /**
     * Picker callback; runs the same limit-buy request as the remind button.
     */
    @Override
    public void onAppointment() {
        requestLimitBuyStatus();
    }

    @Override
    public void onBuy(boolean isPlusShopping) {
        // Builds a prepare request from the picked SKU and buyAction and submits it. Requires a
        // selected SKU; otherwise it only shows a prompt.
        if (selectedSku != null) {
            if (goodsDetail != null && goodsDetail.getData() != null) {
                if (selectedSku != null) {
                    showLoading();
                    RequestPrepareBean requestPrepareData = new RequestPrepareBean();
                    // Starting (3) or joining (5) a group marks the request as group buying with
                    // the goods group style; joining also sends groupBuyingSid when it is set.
                    if (buyAction == 3 || buyAction == 5) {
                        requestPrepareData.setGroupBuying(true);
                        requestPrepareData.setGroupStyle(goodsDetail.getData().getGroupStyle());
                        if (buyAction == 5 && !TextUtils.isEmpty(groupBuyingSid)) {
                            requestPrepareData.setGroupBuyingSid(groupBuyingSid);
                        }
                        // A commander pays the group header price and anyone else pays the group
                        // price; the amount is taken as a single price, not multiplied by the
                        // count.
                        if (goodsDetail.getData().isAppCommander()) {
                            requestPrepareData.setAmount(goodsDetail.getData().getGroupHeaderPrice());
                        } else {
                            requestPrepareData.setAmount(goodsDetail.getData().getGroupPrice());
                        }
                    } else if (buyAction == 6 && isPlusShopping) {
                        // The tvPay path (6) uses group pricing only when the picker reports
                        // isPlusShopping; without it the order is priced as a normal purchase.
                        requestPrepareData.setGroupBuying(true);
                        requestPrepareData.setGroupStyle(goodsDetail.getData().getGroupStyle());
                        if (goodsDetail.getData().isAppCommander()) {
                            requestPrepareData.setAmount(goodsDetail.getData().getGroupHeaderPrice());
                        } else {
                            requestPrepareData.setAmount(goodsDetail.getData().getGroupPrice());
                        }
                    } else {
                        // Step-priced goods multiply the tier price for the chosen count. For
                        // example, tiers 1-9 at 10 and 10-99 at 8 with a count of 12 give 8 × 12 =
                        // 96.
                        if (goodsDetail.getData().isStepPriceTag()) {
                            // The base price passed to getStepPrice is the one returned when the
                            // count falls outside every tier.
                            String price = userType.equals("EMPLOYEE") ? selectedSku.getEmployeePrice() : selectedSku.getMemberPrice();
                            requestPrepareData.setAmount(DecimalCalc.multiplyFormatted(Double.valueOf(getStepPrice(selectedSku.getGoodsSkuStepPriceBean(), selectedSku.getGoodsCount(), price)), selectedSku.getGoodsCount()) + "");
                        } else if (userType.equals("EMPLOYEE")) {
                            requestPrepareData.setAmount(DecimalCalc.multiplyFormatted(Double.valueOf(selectedSku.getEmployeePrice()), selectedSku.getGoodsCount()) + "");
                        } else {
                            requestPrepareData.setAmount(DecimalCalc.multiplyFormatted(Double.valueOf(selectedSku.getMemberPrice()), selectedSku.getGoodsCount()) + "");
                        }
                    }

                    // A single SPU entry is sent, titled "<goods title> <SKU value>".
                    List<RequestPrepareBean.SpusBean> spus = new ArrayList<>();
                    RequestPrepareBean.SpusBean bean = new RequestPrepareBean.SpusBean();
                    bean.setNumber(selectedSku.getGoodsCount());
                    bean.setSid(goodsDetail.getData().getSid());
                    bean.setSkuSid(selectedSku.getSkuSid());
                    bean.setSpuSid(selectedSku.getSpuSid());
                    bean.setImagePath(selectedSku.getImagePath());
                    bean.setName(selectedSku.getValue());
                    bean.setTitle(goodsDetail.getData().getTitle() + " " + selectedSku.getValue());
                    // Self-pick goods are typed "SelfPick"; everything else keeps the goods type.
                    if (goodsDetail.getData().isSelfPick()) {
                        bean.setType("SelfPick");
                    } else {
                        bean.setType(goodsDetail.getData().getType());
                    }
                    bean.setFillAddress(goodsDetail.getData().getFillAddress());
                    // The SPU entry is flagged as group buying only for actions 3 and 5, so the
                    // tvPay group path sets the flag on the request but not on the SPU.
                    if (buyAction == 3 || buyAction == 5) {
                        bean.setGroupBuying(true);
                        if (buyAction == 5 && !TextUtils.isEmpty(groupBuyingSid)) {
                            bean.setGroupBuyingSid(groupBuyingSid);
                        }
                    } else {
                        bean.setGroupBuying(false);
                    }
                    bean.setVersion(goodsDetail.getData().getVersion());
                    //限时购活动
                    if (goodsDetail.getData().isInLimitBuy() && limitBuyInfo != null && "Process".equals(limitBuyInfo.getState().getDes()) && limitBuyInfo.getLimitInventory() > 0) {
                        // Limit-buy data is attached only while the activity state is Process and
                        // limit stock remains.
                        bean.setLimitBuying(selectedSku.isLimitBuying());
                        bean.setLimitActivityId(limitBuyInfo.getActivitySid());
                        requestPrepareData.setLimitBuying(selectedSku.isLimitBuying());
                    }
                    // The SPU amount repeats the request amount because only one SPU is sent.
                    bean.setAmount(requestPrepareData.getAmount());
                    spus.add(bean);
                    requestPrepareData.setSpus(spus);
                    GsonUtils.toJson(requestPrepareData);
                    // Loading is dismissed in onCompleted and onError.
                    prepareOrderPresenter.submitOrder(this, goodsDetail.getData().getSid(), GsonUtils.toJson(requestPrepareData), new PrepareOrderPresenter.IPrepareOrder() {
                        @Override
                        public void onCompleted() {
                            GoodsDetailNewActivity.this.dismissLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            GoodsDetailNewActivity.this.dismissLoading();
                        }

                        @Override
                        public void onNext(BaseBean bean, String body) {
                            if (bean == null)
                                return;
                            // On success the order sid from the response body opens confirmation,
                            // with self-pick purchase notes as the remark when there are any.
                            if (bean.getCode() == 200) {
                                if (GoodsDetailNewActivity.getChannelEvent(GoodsDetailNewActivity.this) != null) {
                                    EventBus.getDefault().post(new ItemSnapshot(GoodsDetailNewActivity.getChannelEvent(GoodsDetailNewActivity.this)));
                                }

                                // Stays null for goods that are not self-pick or when shop info
                                // has not loaded.
                                String checkInfoStr = null;
                                if (GoodsDetailNewActivity.getGoodsDetails(GoodsDetailNewActivity.this).getData().isSelfPick()
                                        && GoodsDetailNewActivity.getCheckSpuInfo(GoodsDetailNewActivity.this) != null) {
                                    checkInfoStr = GoodsDetailNewActivity.getCheckSpuInfo(GoodsDetailNewActivity.this).getPurchaseNotes();

                                }
                                GoodsDetailNewActivity activity = GoodsDetailNewActivity.this;
                                SureOrderActivityNew.startWithAgent(activity, body, activity.purchaseType,
                                        GoodsDetailNewActivity.getAgentOrganName(GoodsDetailNewActivity.this),
                                        GoodsDetailNewActivity.getAgentOrganCode(GoodsDetailNewActivity.this),
                                        GoodsDetailNewActivity.getSelectedAddress(GoodsDetailNewActivity.this), checkInfoStr);
                            } else if (bean.getCode() == 940040) {
                                // Code 940040 shows the purchase-limit sheet and closes the
                                // picker.
                                LimitExceedFragment.newInstance(bean.getMsg()).showFromActivity(GoodsDetailNewActivity.this);
                                if (GoodsDetailNewActivity.getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                    GoodsDetailNewActivity.getSkuSelectDialog(GoodsDetailNewActivity.this).dismiss();
                                }
                            } else if (bean.getCode() == 152060) {
                                // Code 152060 carries a body that is parsed into RedemptionBean;
                                // when it cannot be parsed or has no data, nothing is shown.
                                RedemptionBean redemptionBean = GsonUtils.fromJson(body, RedemptionBean.class);
                                if (redemptionBean == null || redemptionBean.getData() == null) {
                                    return;
                                }
                                // The dialog is created once and reused, so later responses show
                                // the first dialog instance again rather than a new one.
                                if (GoodsDetailNewActivity.getRedemptionDialog(GoodsDetailNewActivity.this) == null) {
                                    GoodsDetailNewActivity.setRedemptionDialog(GoodsDetailNewActivity.this, RedemptionDialog.newInstance(redemptionBean));
                                }
                                GoodsDetailNewActivity.getRedemptionDialog(GoodsDetailNewActivity.this)
                                        .showDialog(GoodsDetailNewActivity.this.getSupportFragmentManager());
                            } else {
                                // Other codes close the picker, reset the selection, which reloads
                                // the page, and show the server message.
                                if (GoodsDetailNewActivity.getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                    GoodsDetailNewActivity.getSkuSelectDialog(GoodsDetailNewActivity.this).dismiss();
                                }
                                GoodsDetailNewActivity.callResetSkuSelection(GoodsDetailNewActivity.this);
                                ToastUtil2.showToastText(bean.message);
                            }
                        }
                    });
                }
            }
            // The picker is closed right after the request is sent, without waiting for the
            // response.
            BasePopupWindow dialog = skuSelectDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            ToastUtil2.showToastText("请选择规格");
        }
    }
    public String pusherType;
    public boolean isRefreshing;

    /**
     * Routes all registered clicks. Paths that return early call the tracking helper themselves,
     * because the return skips the tracking call at the end.
     */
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
                // Fast repeat clicks return here without acting.
                if (ClickThrottle.isFastClick()) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // With compare-price details the dialog opens; otherwise a tracking event fires
                // and the compensation page opens under the app's web base URL.
                if (priceBean != null && priceBean.getDetails() != null && priceBean.getDetails().size() > 0) {
                    ComparePriceDialog.newInstance(priceBean)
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
            case R.id.coupon_view:
                CouponGetDialog.newInstance(goodsSid).showFromActivity(this);
                break;
            case R.id.flShoppingCar:
                if (ClickThrottle.isFastClick()) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // DIRECT and TRACKER_BID purchases open the cart at tab 1; any other or empty type
                // opens the default cart page.
                if(!TextUtils.isEmpty(purchaseType)){
                    if (PurchaseTypeUtils.isDirectOrTrackerBid(purchaseType))
                        ShoppingCartMuchActivity.startAtTab(this,1);
                    else
                        NavigatorUtils.startActivity(this, ShoppingCartMuchActivity.class);
                }else{
                    NavigatorUtils.startActivity(this, ShoppingCartMuchActivity.class);
                }
                break;
            case R.id.layoutBuyNow://立即购买
                // Loading is shown before onBuy or the picker; onBuy and the picker flow are then
                // responsible for dismissing it.
                showLoading();
                this.buyAction = 1;
                if (selectedSku != null)
                    onBuy(false);
                else
                    showSkuDialog();
                break;
            case R.id.layoutStartGroupBuy://开始拼团
                // Same flow as buy now but with buyAction 3, so onBuy prices and flags the order
                // as a new group.
                showLoading();
                buyAction = 3;
                if (selectedSku != null)
                    onBuy(false);
                else
                    showSkuDialog();
                break;
            case R.id.go_group_buy_text:
                WebViewActivity.startWebView(this, TaipingApplication.getInstance()
                        .getAppConfig().getWebBaseUrl() + "pintuan-explain/?channel="
                        + AppConfig.appTag, "拼团说明");
                break;
            case R.id.tvPay:
                if (skuSelectDialog != null) {
                    // The picker is opened in mode 6 with its stock state set from area
                    // deliverability.
                    this.buyAction = 6;
                    skuSelectDialog.setPurchaseType(buyAction);
                    skuSelectDialog.setHasStock(isFirstLoad);
                    skuSelectDialog.showPopupWindow();
                }
                break;
            case R.id.layoutSeckilling://秒杀
                showLoading();
                this.buyAction = 3;
                if (selectedSku != null) {//处理限购问题
                    // Checked only when a group limit is set. Exceeding either the limit or the
                    // group stock blocks the purchase.
                    if (goodsDetail.getData().getGroupLimitMax() > 0 &&
                            (selectedSku.getGoodsCount() > goodsDetail.getData().getGroupLimitMax()
                                    || selectedSku.getGoodsCount() > selectedSku.getGroupInventoryNumber())) {
                        int max = goodsDetail.getData().getGroupLimitMax();
                        String toastText = "最多只能买" + max + "件哦！";
                        // A stock shortage overrides the limit message and cap. For example, limit
                        // 2, count 3, stock 10 gives "最多只能买2件哦！" with a cap of 2; limit 10, count
                        // 5, stock 4 gives "库存不足" with a cap of 4.
                        if (selectedSku.getGoodsCount() > selectedSku.getGroupInventoryNumber()) {
                            max = selectedSku.getGroupInventoryNumber();
                            toastText = "库存不足";
                        }
                        dismissLoading();
                        ToastUtil2.showToastText(toastText);
                        if(skuSelectDialog!=null){
                            skuSelectDialog.setGroupBuy(true);
                            // The picker reopens in group mode with its count set to the cap.
                            skuSelectDialog.setNowNum(max);
                            skuSelectDialog.setPurchaseType(buyAction);
                            skuSelectDialog.showPopupWindow();
                        }
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    onBuy(false);
                } else
                    showSkuDialog();
                break;
            case R.id.toolbar_recommend_checked:
                // The tab buttons scroll to a section's top minus the sticky header height and set
                // the tab lines and text sizes to match, using the same section offsets as the
                // scroll listener.
                binding.nestedScrollView.smoothScrollTo(0, 0);
                showTabView(binding.toolbarRecommendLine, binding.toolbarGoodsLine,
                        binding.toolbarEvaluateLine, binding.toolbarLine);
                showTabView(binding.shoppingPriceSingleText, binding.sellOutTipsText, binding.returnHuiPointText,
                        binding.skuInfoText);
                break;
            case R.id.toolbar_goods_checked:
                // Scrolls so the bottomLayout section starts just below the sticky header.
                binding.nestedScrollView.smoothScrollTo(0, binding.bottomLayout.getTop()
                        - binding.priceNormalLayout.getHeight());
                showTabView(binding.toolbarGoodsLine, binding.toolbarRecommendLine,
                        binding.toolbarEvaluateLine, binding.toolbarLine);
                showTabView(binding.sellOutTipsText, binding.shoppingPriceSingleText, binding.returnHuiPointText,
                        binding.skuInfoText);
                break;
            case R.id.toolbar_evaluate_checked:
                // Scrolls to the exchange tips section under the sticky header.
                binding.nestedScrollView.smoothScrollTo(0, binding.exchangeTipsLayout.getTop()
                        - binding.priceNormalLayout.getHeight());
                showTabView(binding.toolbarEvaluateLine, binding.toolbarGoodsLine,
                        binding.toolbarRecommendLine, binding.toolbarLine);
                showTabView(binding.returnHuiPointText, binding.sellOutTipsText, binding.shoppingPriceSingleText,
                        binding.skuInfoText);
                break;
            case R.id.toolbar_info_checked:
                // Scrolls to the goods info section under the sticky header.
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
            case R.id.detailCustomerLayout:
                // Customer service needs the loaded detail, since checkPermissionsAndService reads
                // it.
                if (goodsDetail != null) {
                    checkPermissionsAndService();
                }
                break;
            case R.id.cl_need_know_more:
                if (ClickThrottle.isFastClick()) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The dialog opens only when after-sale entries have loaded; it gets the blind-box
                // flag of the goods as well.
                if (afterSaleList != null && afterSaleList.size() > 0 && goodsDetail != null && goodsDetail.getData() != null) {
                    AfterSaleSetDialog afterSaleSetDialog = AfterSaleSetDialog.newInstance(afterSaleList, goodsDetail.getData().isBindBoxSpu());
                    afterSaleSetDialog.setTitles(afterSaleNoteTitle, afterSaleNoteContent);
                    afterSaleSetDialog.showDialog(getSupportFragmentManager());
                }
                break;
            case R.id.llToolbarShare:
            case R.id.iv_share:
                share();
                break;
            // Cart button: sets buyAction 4, then adds directly when a SKU is chosen or opens the
            // picker with loading shown.
            case R.id.layoutGotoShoppingCart:
                //加入购物车
                this.buyAction = 4;
                if (selectedSku != null)
                    onAddShopCar();
                else {
                    showLoading();
                    showSkuDialog();
                }
                break;
            // Offline goods send the user home; any other state reloads the whole page.
            case R.id.rlComparePriceLayout:
                // 已下架的商品回到首页，否则重新加载
                if (goodsDetail != null && goodsDetail.getData() != null
                        && TextUtils.equals("ITM_OFFLINE", goodsDetail.getData().getState())) {
                    MainActivity.startHome(this);
                } else {
                    showLoading();
                    resetSkuSelection();
                }
                break;
            // Refreshes the freight text for the current area and SKU.
            case R.id.layoutExchangeFreight:
                loadFreight();//刷新运费
                break;
            // Hides the jm price message row and shows the group-statement strip again when the
            // cart flag is set.
            case R.id.tv_gou_bei:
                binding.jmPriceLayout.setVisibility(View.GONE);
                if (isCartVisible)
                    binding.groupStatementLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Runs for every case that reaches the end of the switch.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before anything below touches views.
        binding = ActivityGoodsDetailNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registering this early lets EventBus deliver a pending sticky ItemData to onEventChannel
        // before the loads start.
        EventBus.getDefault().register(this);
        ImmersionBar.setTitleBar(this, binding.toolbarDetailLine);
        prepareOrderPresenter = new PrepareOrderPresenter();
        SharedPreferenceUtil.getInstance().getString("user_identify", "");
        SharedPreferenceUtil.getInstance().getString("user_type", "");
        SharedPreferenceUtil.getInstance().getString("pusher_type", "");
        // Only the extra is read when no sid is set yet.
        if (goodsSid == null)
            goodsSid = getIntent().getStringExtra("goods_sid");
        goodsName = getIntent().getStringExtra("sc_sku_name");
        scSkuSid = getIntent().getStringExtra("sc_sku_sid");
        purchaseType = getIntent().getStringExtra("purchaseType");
        getIntent().getBooleanExtra("is_from_start", false);
        // The static field is overwritten for all screens; pageGoodsType keeps this screen's
        // value.
        goodsType =getIntent().getIntExtra("type", 0);
        pageGoodsType = goodsType;
        getIntent().getStringExtra("channel_code");
        agentOrganCode = getIntent().getStringExtra("agent_organ_code");
        agentOrganName = getIntent().getStringExtra("agent_organ_name");
        // An empty default keeps later equals calls safe; only "EMPLOYEE" changes pricing.
        userType = SharedPreferenceUtil.getInstance().getString("user_type", "");
        // An empty bean exists before loadGoodsDetail fills it, so share calls made before the
        // detail loads do not hit null.
        shareContent = new ShareContentBean();
        MainServiceManager.getInstance().send(goodsSid);
        initScrollListener();
        // initView must come before resetSkuSelection, since the loads it starts use the adapters
        // and lists created there.
        initView();
        resetSkuSelection();
    }

    @Override
    public void onDestroy() {
        // The redemption dialog is closed only if it is attached, so an instance that was never
        // shown is left alone.
        if (redemptionDialog != null && redemptionDialog.isAdded())
            redemptionDialog.dismiss();
        // Web view teardown is guarded so an exception there does not stop the unregister and
        // video release below.
        try {
            if (binding.goodsDetailWebView != null) {
                binding.goodsDetailWebView.removeAllViews();
                // The name must match the one used in initWebView's addJavascriptInterface.
                binding.goodsDetailWebView.removeJavascriptInterface("javaInterface");
                binding.goodsDetailWebView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Sticky main-thread subscriber, so an ItemData posted before this screen registered still
     * arrives.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventChannel(ItemData event) {
        if (event != null) {
            // The event's link URL becomes the buyer remark used in orders and shares.
            buyerRemark = event.getLinkUrl();
            // Removing the sticky event stops later screens from receiving it again.
            EventBus.getDefault().removeStickyEvent(event);
        }
        // Stored even when null, which clears any earlier channel event.
        this.channelEvent = event;
    }

    @Override
    public void onPopSku(GoodsDetailSkuBean.DataBean.ItemSkuListBean sku) {
        // Picker callback for a chosen SKU: updates the price display, buy buttons, step-price
        // tiers and, when the area is deliverable, freight.
        selectedSku = sku;
        // The SKU's specific code becomes the group sid that submitOrder sends.
        groupSid = sku.getSpecificCode();
        if (selectedSku != null && goodsDetail != null && goodsDetail.getData() != null) {
            binding.exchangeTipText3.setText(goodsDetail.getData().getSubTitle());
            // midPrice is the selling price shown in normalPriceDecimalText; step pricing may
            // replace it with the tier sale price.
            String midPrice = sku.getSellingPrice();
            String shopPrice = "";
            String finalPrice = "";
            // shopPrice is the user's own price, employee or member, read fresh from preferences
            // here.
            if (SharedPreferenceUtil.getInstance().getString("user_type", "")
                    .equals("EMPLOYEE")) {//是员工
                shopPrice = sku.getEmployeePrice();
            } else {
                shopPrice = sku.getMemberPrice();
            }
            if (sku.isLimitBuying() && limitBuyInfo != null) {
                // A limit-buying sku takes the limit prices only while limitBuyInfo is set. A state
                // other than Advance or Process leaves finalPrice empty.
                if (limitBuyInfo.getState() == LimitBuyInfo.State.Advance) { //未开始
                    // Before the sale starts and with no goods inventory, the limit selling price
                    // is labelled as the original price.
                    if (goodsDetail.getData().getInventoryCount() <= 0) {
                        //显示原价
                        finalPrice = sku.getLimitSellingPrice();
                        limitBuyView.bindSimplePrice("商品原价", finalPrice, shopPrice, sku.getLimitInventoryCount());
                    } else {
                        // Before the start with stock, the user's price is shown with the limit
                        // price next to it, and the button follows the SKU inventory.
                        limitBuyView.bindSimplePrice("秒杀价格", shopPrice, sku.getLimitSellingPrice(), sku.getLimitInventoryCount());
                        updateBuyButton(sku.getInventoryCount());
                        finalPrice = shopPrice;
                    }
                } else if (limitBuyInfo.getState() == LimitBuyInfo.State.Process) { //已开始
                    // During the sale the limit price is charged and the button follows the limit
                    // stock instead of the SKU inventory.
                    finalPrice = sku.getLimitSellingPrice();
                    limitBuyView.bindSimplePrice("即将恢复", finalPrice, shopPrice
                            , sku.getLimitInventoryCount());
                    updateBuyButton(sku.getLimitInventoryCount());
                }
            } else if (activityType == 2) {// 拼团
                // Group mode prefers the goods header price and uses the SKU group price only when
                // the header price is empty.
                if (!TextUtils.isEmpty(goodsDetail.getData().getGroupHeaderPrice())) {
                    finalPrice = goodsDetail.getData().getGroupHeaderPrice();
                } else {
                    finalPrice = sku.getGroupPrice();
                }
                if (groupBuyHelper != null)
                    groupBuyHelper.bindPriceAndTag(finalPrice, shopPrice, sku.getGroupInventoryNumber());
                // The single-buy button shows the user's price and the group button shows the
                // group price.
                binding.titleContentText.setText("¥" + shopPrice);
                binding.feedbackRateText.setText("¥" + finalPrice);
                // Each button is enabled from its own stock: SKU inventory for single buy, group
                // inventory for group buy.
                updateBuyButtons(sku.getInventoryCount(), sku.getGroupInventoryNumber());
            } else if (activityType == 3) {// 直降
                // Without price-cut info, finalPrice stays empty and the labels below show just
                // "¥".
                if (sku.getPriceCutInfo() != null) {
                    finalPrice = shopPrice;
                    directlyDropView.bindSkuPrice(sku.getPriceCutInfo(), finalPrice);
                    updateBuyButton(sku.getInventoryCount());
                }
            } else {//处理阶梯价格
                // The normal price is the user's price, replaced by the tier price for the chosen
                // count when the goods uses step prices.
                finalPrice = shopPrice;
                if (goodsDetail.getData().isStepPriceTag()) {// 阶梯价格活动是否添加
                    finalPrice = getStepPrice(sku.getGoodsSkuStepPriceBean(), sku.getGoodsCount(), finalPrice);
                    midPrice = getStepSalePrice(sku.getGoodsSkuStepPriceBean(), sku.getGoodsCount(), midPrice);
                }
                updateBuyButton(sku.getInventoryCount());
            }
            // For example, "12.50" shows "12" with ".50" split into the decimal views, "12." hides
            // the decimal views, and "12" without a dot is shown whole.
            if (finalPrice.contains(".")) {//处理整数和小数
                String integerPart = finalPrice.substring(0, finalPrice.indexOf("."));
                String decimalPart = finalPrice.substring(integerPart.length() + 1, finalPrice.length());
                if (!TextUtils.isEmpty(integerPart))
                    binding.goodsSubNameBoldText.setText(integerPart);
                if (!TextUtils.isEmpty(decimalPart)) {
                    binding.underSkuBoldText.setVisibility(View.VISIBLE);
                    binding.goodsSaleNumBoldText.setVisibility(View.VISIBLE);
                    binding.goodsSaleNumBoldText.setText(decimalPart);
                } else {
                    binding.underSkuBoldText.setVisibility(View.GONE);
                    binding.goodsSaleNumBoldText.setVisibility(View.GONE);
                }
            } else {
                binding.underSkuBoldText.setVisibility(View.GONE);
                binding.goodsSaleNumBoldText.setVisibility(View.GONE);
                binding.goodsSubNameBoldText.setText(finalPrice);
            }
            // The summary line always gets the full price with a yen sign.
            binding.oneText.setText("¥" + finalPrice);
            binding.normalPriceDecimalText.setText(midPrice);
            binding.redPointText.setText(getResources().getString(R.string.shopping_cart));
            binding.overseasStateText.setText(selectedSku.getValue());
            // Tier views are refreshed only when the SKU carries step-price data.
            if (sku.getGoodsSkuStepPriceBean() != null)
                updateStepPriceViews(sku.getGoodsSkuStepPriceBean().getData());
            // Freight is requested only while the area is deliverable.
            if (isFirstLoad) {
                loadFreight();
            }
        }
    }

    //初始化视频和图片的轮播数据
    public final void setupImagePager() {
        // Builds the banner pager only when the goods has images; otherwise the pager is left as
        // it was.
        if (goodsDetail != null && goodsDetail.getData() != null) {
            DataBean spuInfoBean = goodsDetail.getData();
            if (spuInfoBean.getSpuImages() != null && spuInfoBean.getSpuImages().size() != 0) {
                // The adapter is created before setIndexPopList, which writes items into it.
                viewPagerAdapter = new GoodsNewViewPagerAdapter(GoodsDetailNewActivity.this, spuInfoBean.getVideoPath());
                viewPagerAdapter.setActivityImage(spuInfoBean.getActivityTagImage());
                binding.goodsBanner.setAdapter(viewPagerAdapter);
                // Rebuilds bannerImages from the SPU images plus any ads already loaded.
                setIndexPopList(indexPopList);
                // A tap opens the big-photo viewer at that image's index in bannerImages. An ad
                // banner that is not in that list opens the viewer at index 0.
                viewPagerAdapter.setClickListener((view, position) -> {
                    String url = viewPagerAdapter.getItem(position);
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    if (bannerImages != null && bannerImages.size() > 0) {
                        for (int i = 0; i < bannerImages.size(); i++) {
                            if (url.equals(bannerImages.get(i))) {
                                MallBigPhotoActivity.startWithUrls(this, (ArrayList<String>) bannerImages, i);
                                return;
                            }
                        }
                    }
                    //处理展示倒计时选择的大图
                    if (indexPopList != null && indexPopList.size() > 0) {
                        // Scans the ad entries on the main thread; a match opens the viewer at the
                        // first image.
                        Observable.fromIterable(indexPopList)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<IndexPopBean.DataBean>() {

                                    @Override
                                    public void onError(Throwable e) {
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
                                            MallBigPhotoActivity.startWithUrls(GoodsDetailNewActivity.this, (ArrayList<String>) bannerImages, 0);
                                            return;
                                        }
                                    }
                                });
                    }
                });

                // Video plays only on page 0 and only when the goods has a video path; every other
                // page pauses it.
                binding.goodsBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (!TextUtils.isEmpty(spuInfoBean.getVideoPath())) {
                            if (position == 0) {
                                getViewPagerAdapter(GoodsDetailNewActivity.this).resumeVideos();
                            } else {
                                getViewPagerAdapter(GoodsDetailNewActivity.this).pauseVideos();
                            }
                        } else {
                            getViewPagerAdapter(GoodsDetailNewActivity.this).pauseVideos();
                        }
                        // The counter is 1-based. For example, position 2 of 5 shows "3" and "/5".
                        getBinding(GoodsDetailNewActivity.this).goodsDetailsImgTxt.setText(position + 1 + "");
                        getBinding(GoodsDetailNewActivity.this).goodsDetailsImgTxtAll.setText("/" + getBannerImages(GoodsDetailNewActivity.this).size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }
    public String addType;

    public final void loadCheckSpuInfo() {
        // Loads shop information for self-pick goods and fills the verification card; other goods
        // make no request.
        if (goodsDetail!=null){
            if (goodsDetail.getData()!=null&&goodsDetail.getData().isSelfPick()){
                HttpUtil.getInstance().createMallApi().getCheckSpuShopList(goodsDetail.getData().getSid())
                        .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<CheckSpuInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<CheckSpuInfo> checkSpuInfoResponseBean) {
                        if (isDestroyed()) {
                            return;
                        }
                        // Only a 200 response stores the shop info; submitOrder and onBuy later
                        // read its purchase notes.
                        if (checkSpuInfoResponseBean.getCode() == 200) {
                            setCheckSpuInfo(GoodsDetailNewActivity.this, checkSpuInfoResponseBean.getData());
                            if (getCheckSpuInfo(GoodsDetailNewActivity.this) != null) {
                                // The card is shown first and hidden again below when there are no
                                // shops.
                                binding.verificationLayout.checkInfoLayout.setVisibility(View.VISIBLE);
                                List<CheckSpuInfo.ShopsBean> shops = getCheckSpuInfo(GoodsDetailNewActivity.this).getShops();
                                // Only the first shop is shown on the card; the count text opens
                                // the full list.
                                int shopNum = 0;
                                if (shops != null && shops.size() > 0) {
                                    shopNum = getCheckSpuInfo(GoodsDetailNewActivity.this).getShops().size();
                                    binding.verificationLayout.shopNameText.setText(shops.get(0).getShopName());
                                    binding.verificationLayout.shopAddressText.setText(shops.get(0).getShopAddress());
                                    //联系门店
                                    binding.verificationLayout.callShopView.setOnClickListener(view -> {
                                        // Without the call permission, a request is made with code
                                        // 115; with it, the first shop's number is dialled
                                        // directly.
                                        int permission_call_phone = 115;
                                        if (ContextCompat.checkSelfPermission(GoodsDetailNewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            kr.co.namee.permissiongen.PermissionGen permissionRequest = kr.co.namee.permissiongen.PermissionGen.with(GoodsDetailNewActivity.this);
                                            permissionRequest.addRequestCode(permission_call_phone);
                                            permissionRequest.permissions(new String[]{Manifest.permission.CALL_PHONE});
                                            permissionRequest.request();
                                        } else {
                                            Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shops.get(0).getShopPhone()));
                                            startActivity(it);
                                        }

                                        BeidouAutoTrackHelper.trackViewOnClick(view);
                                    });

                                    binding.verificationLayout.navigationView.setOnClickListener(view -> {
                                        // Navigation needs one of the two map apps, checked by
                                        // package name; otherwise a toast asks the user to install
                                        // one.
                                        if (!MapNavigationUtils.isAppInstalled(GoodsDetailNewActivity.this, "com.autonavi.minimap") && !MapNavigationUtils.isAppInstalled(GoodsDetailNewActivity.this, "com" +
                                                ".baidu.BaiduMap")) {
                                            Toast.makeText(GoodsDetailNewActivity.this, "您尚未安装地图软件,请先安装高德或百度地图", Toast.LENGTH_LONG).show();
                                        } else {
                                            String latitude = shops.get(0).getLatitude();
                                            String longitude = shops.get(0).getLongitude();
                                            String address = shops.get(0).getShopAddress();
                                            new DialogChoseMapType(GoodsDetailNewActivity.this, latitude, longitude, address).show();
                                        }


                                        BeidouAutoTrackHelper.trackViewOnClick(view);
                                    });

                                    // The more-shops arrow shows only when there are at least two
                                    // shops.
                                    if (shops.size() == 1) {
                                        binding.verificationLayout.moreShopsView.setVisibility(View.GONE);
                                    } else {
                                        binding.verificationLayout.moreShopsView.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Usable time is set even when the shop list is empty.
                                binding.verificationLayout.usableTimeText.setText(getCheckSpuInfo(GoodsDetailNewActivity.this).getUsableTime());
                                // No shops hides the whole card; one shop hides the count; more
                                // shows "N家门店适用".
                                if (shopNum == 0) {
                                    binding.verificationLayout.checkInfoLayout.setVisibility(View.GONE);
                                } else if (shopNum == 1) {
                                    binding.verificationLayout.shopCountText.setVisibility(View.GONE);
                                } else {
                                    binding.verificationLayout.shopCountText.setVisibility(View.VISIBLE);
                                }
                                binding.verificationLayout.shopCountText.setText(shopNum + "家门店适用");
                                binding.verificationLayout.shopCountText.setOnClickListener(view -> {
                                    CheckSpuMendianActivity.start(GoodsDetailNewActivity.this, getCheckSpuInfo(GoodsDetailNewActivity.this));
                                    BeidouAutoTrackHelper.trackViewOnClick(view);
                                });

                                if (!TextUtils.isEmpty(getGoodsDetails(GoodsDetailNewActivity.this).getData().getCheckEndTime())) {
                                    //有核销截止时间才显示
                                    binding.verificationLayout.checkEndTimeLayout.setVisibility(View.VISIBLE);
                                    String checkEndTime = getGoodsDetails(GoodsDetailNewActivity.this).getData().getCheckEndTime();
                                    // Hyphens become dots, so a YYYY-MM-DD value shows as
                                    // YYYY.MM.DD.
                                    if(checkEndTime.contains("-")){
                                        checkEndTime = checkEndTime.replace("-",".");
                                    }
                                    binding.verificationLayout.checkEndTimeText.setText(checkEndTime);
                                } else {
                                    binding.verificationLayout.checkEndTimeLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public final void resetSkuSelection() {
        // Clears the chosen SKU and prompt, replaces the picker, and restarts every load for the
        // page.
        selectedSku = null;
        binding.redPointText.setText(getResources().getString(R.string.app_choose));
        binding.overseasStateText.setText("请选择商品规格");
        // The picker is recreated on every call, so the count and options held by the previous one
        // are dropped.
        skuSelectDialog = null;
        if (skuSelectDialog == null) {
            skuSelectDialog = new SkuSelectDialog(this, true, this);
            skuSelectDialog.setPopupGravity(Gravity.BOTTOM);
        }
        // Both loadGoodsSku and loadGoodsDetail call into the picker, which is why it is created
        // first.
        loadGoodsSku();
        // Does nothing until limitBuyInfo has been set.
        requestLimitBuyStatus();
        // Loads with isFirst true, so first-view analytics fire again on every reset.
        loadGoodsDetail(true);
        loadComments();
        loadGroupMembers();
        loadRecommendList();
        reserved();

        // The coupon and store views load themselves from the goods sid.
        binding.couponView.loadCoupons(goodsSid);
        binding.shopView.loadStore(goodsSid);

    }


    /**
     * Sets up the two-column recommendation grid inside the page's scroll view.
     */
    public final void initRecommendList() {
        //推荐列表
        recommendUsers = new ArrayList<>();
        recommendAdapter = new GoodsDetailRecommendAdapter(recommendUsers, this);
        // Vertical scrolling is disabled so the outer NestedScrollView scrolls the whole page, and
        // more rows are fetched through the refresh layout's load-more.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL) {
            //禁止列表自身纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.everyoneWatchingRecyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) binding.everyoneWatchingRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Stable ids together with change animations turned off let notifyItemRangeInserted add
        // rows without animating the rows already there.
        recommendAdapter.setHasStableIds(true);
        binding.everyoneWatchingRecyclerView.setAdapter(recommendAdapter);
    }

    /**
     * Fades in the sticky price header as the page scrolls and switches the highlighted tab by
     * section.
     */
    public final void initScrollListener() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false, 0.2f).init();
        // The header starts fully transparent.
        binding.priceNormalLayout.setAlpha(0f);
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // For example, on a 1080-pixel-wide screen the threshold is 270: scrollY 135 gives
                // alpha 0.5, and beyond 270 the header is opaque, the back icon is hidden and the
                // status bar text turns dark.
                binding.nestedScrollView.post(() -> {
                    //根据滑动距离调整透明度
                    if (scrollY > ScreenUtil.getScreenWidth(GoodsDetailNewActivity.this) / 4) {
                        binding.priceNormalLayout.setAlpha(1);
                        binding.titleBackIcon.setVisibility(View.GONE);
                        immersionBar.fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();

                    } else {
                        binding.priceNormalLayout.setAlpha((float) scrollY / (ScreenUtil.getScreenWidth(GoodsDetailNewActivity.this) / 4));
                        binding.titleBackIcon.setVisibility(View.VISIBLE);
                        immersionBar.fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false, 0.2f).init();
                    }
                    //根据滑动位置切换顶部标签
                    if (scrollY >= binding.detailShoppingCartLayout.getTop()-binding.priceNormalLayout.getHeight()) {
                        // Sections are checked from the lowest up, so the deepest section whose
                        // top has passed under the header wins.
                        runShowTabView(GoodsDetailNewActivity.this,binding.toolbarLine,binding.toolbarGoodsLine,binding.toolbarRecommendLine,binding.toolbarEvaluateLine);
                        runUpdateTabTextStyle(GoodsDetailNewActivity.this,binding.skuInfoText,binding.sellOutTipsText,binding.shoppingPriceSingleText,binding.returnHuiPointText);
                    } else {
                        if (scrollY >= binding.exchangeTipsLayout.getTop()-binding.priceNormalLayout.getHeight()) {
                            runShowTabView(GoodsDetailNewActivity.this,binding.toolbarEvaluateLine,binding.toolbarGoodsLine,binding.toolbarRecommendLine,binding.toolbarLine);
                            runUpdateTabTextStyle(GoodsDetailNewActivity.this,binding.returnHuiPointText,binding.sellOutTipsText,binding.shoppingPriceSingleText,binding.skuInfoText);
                        } else {
                            if (scrollY >= binding.bottomLayout.getTop()-binding.priceNormalLayout.getHeight()) {
                                runShowTabView(GoodsDetailNewActivity.this,binding.toolbarGoodsLine,binding.toolbarRecommendLine,binding.toolbarEvaluateLine,binding.toolbarLine);
                                runUpdateTabTextStyle(GoodsDetailNewActivity.this,binding.sellOutTipsText,binding.shoppingPriceSingleText,binding.returnHuiPointText,binding.skuInfoText);
                            } else if (scrollY >= ScreenUtil.getScreenWidth(GoodsDetailNewActivity.this) / 4) {
                                // Above the quarter-width mark and before any section, the first
                                // tab is highlighted; below the mark the tabs are left as they
                                // are.
                                runShowTabView(GoodsDetailNewActivity.this,binding.toolbarRecommendLine,binding.toolbarGoodsLine,binding.toolbarEvaluateLine,binding.toolbarLine);
                                runUpdateTabTextStyle(GoodsDetailNewActivity.this,binding.shoppingPriceSingleText,binding.sellOutTipsText,binding.returnHuiPointText,binding.skuInfoText);
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Applies the province, city and district saved in preferences as one comma-joined string.
     */
    public final void loadSharedPrefs() {
        String sharedPrefsAdress = SharedPreferenceUtil.getInstance().getString(SharedPreferenceUtil.KEY_PROVINCE, "")
                + ","
                + SharedPreferenceUtil.getInstance().getString(SharedPreferenceUtil.KEY_CITY, "")
                + ","
                + SharedPreferenceUtil.getInstance().getString(SharedPreferenceUtil.KEY_DISTRICT, "");
        // For example, with all three empty the string is ",,", which splits into no parts, so
        // applyAddress uses the fixed default area.
        applyAddress(sharedPrefsAdress);
    }

    /**
     * Configures the goods detail web view: JavaScript and storage on, no cache for loads, a fixed
     * marker appended to the user agent, and a Java object exposed as "javaInterface".
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        LogUtils2.logDebug("运行initWebView");
        binding.goodsDetailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


        });
        binding.goodsDetailWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });

        WebSettings settings = binding.goodsDetailWebView.getSettings();
        // JavaScript has to be on for pages to call the object added as "javaInterface"; onDestroy
        // removes it under the same name.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        // Pages are loaded without using the HTTP cache, while the app cache path and size are
        // still configured below.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(TaipingApplication.instance.getCachePath());
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent + "; taipinghuihui_native_android");
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // The mixed-content setting exists only from API 21, so it is applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //添加js调用本地方法
        binding.goodsDetailWebView.addJavascriptInterface(new MyJsInterface(this), "javaInterface");

    }

    public ArrayList<UserRecommendBean> recommendList;
    public int skuIndex;

    public String sourceSid;

    /**
     * 加入购物车
     */
    public final void addToCart() {
        // 隐藏加载窗
        dismissLoading();
        // A zero quantity or an empty scSkuSid always opens the SKU dialog instead of adding
        // to the cart. The two purchase types below also always go through the dialog. Any other
        // type with no selected SKU does nothing.
        if (quantity != 0 && !TextUtils.isEmpty(scSkuSid)) {
            // These two purchase types never add to the cart here and always open the picker.
            if (purchaseType != null && (purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()) || purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()))) {
                showSkuDialog();
            } else if (selectedSku != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("checked", false);
                map.put("count", selectedSku.getGoodsCount());
                map.put("skuSid", selectedSku.getSkuSid());
                map.put("spuSid", selectedSku.getSpuSid());
                // Supplier fields are added only when the detail has loaded.
                if (goodsDetail != null && goodsDetail.getData() != null) {
                    map.put("supplierName", goodsDetail.getData().getSupplierName());
                    map.put("supplierSid", goodsDetail.getData().getSupplierSid());
                }

                // Uses the V2 cart endpoint with a JSON body built from the map, bound to the
                // lifecycle.
                HttpUtil.getInstance().createMallApi().postShoppingCartV2(JsonParse.crateMapJson(map))
                        .compose(RxUtils.applySchedulers()).compose(bindToLifecycle())
                        .subscribe(new ToastErrorObserver<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (isDestroyed()) return;
                                int code = baseBean.code;
                                // Success adds quantity, not the SKU's picked count, to the cart
                                // icon.
                                if (code == 200) {
                                    getBinding(GoodsDetailNewActivity.this).shopCartView.addCount(quantity);
                                    // Both branches show the same success dialog; the visible-cart
                                    // branch also reloads the cart total.
                                    if (isCartVisible) {
                                        loadCartTotal();
                                        DialogHelper.showDialog(2, "加入购物车成功", 0);
                                    } else {
                                        DialogHelper.showDialog(2, "加入购物车成功", 0);
                                    }
                                } else if (code == 131054) { // 已开启拼团提示弹框
                                    // Code 131054 offers to jump to the group detail of this
                                    // goods.
                                    DialogUtil.showSimpleDialogWithRightButton(GoodsDetailNewActivity.this, "", "商品已开启拼团，去拼团", "确定", dialog -> {
                                        CollageDetailActivity.start(GoodsDetailNewActivity.this, getGoodsDetails(GoodsDetailNewActivity.this).getData().getSid());
                                        dialog.dismiss();
                                    });
                                } else {
                                    // Other failures show the server message or a fixed failure
                                    // text.
                                    if (baseBean.getMsg() != null && !"".equals(baseBean.getMsg())) {
                                        DialogHelper.showDialog(1, baseBean.getMsg(), 0);
                                    } else {
                                        DialogHelper.showDialog(1, "加入失败", 0);
                                    }
                                }
                            }
                        });
            }
        } else {
            showSkuDialog();
        }
    }

    /**
     * 检查分享次数并分享
     */
    public final void checkShareTimesAndShare() {
        // Does nothing until the detail has loaded.
        if (goodsDetail != null && goodsDetail.getData() != null) {
            // Zero share times means no limit check: group actions 3 and 5 use the group share and
            // every other action uses the ordinary share.
            if (goodsDetail.getData().getShareTimes() == 0) {
                if (buyAction == 3 || buyAction == 5) {
                    onShareClick();
                    return;
                }
                share();
                return;
            }
            // Otherwise it asks how many times this user has shared this goods.
            HttpUtil.getInstance().getServiceApi()
                    .getShareCount(TaipingApplication.getInstance().getUserSid(), goodsDetail.getData().getSid())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ShareTimesBean>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(ShareTimesBean shareTimesBean) {
                            if (isDestroyed()) return;
                            if (shareTimesBean != null) {
                                if (shareTimesBean.getCode() == 200) {
                                    // Sharing is allowed only while the count is below the goods
                                    // limit, and the remaining count is passed on. For example, a
                                    // limit of 5 with 2 used calls shareGoods(3).
                                    if (shareTimesBean.getData() < getGoodsDetails(GoodsDetailNewActivity.this).getData().getShareTimes()) {
                                        dismissLoading();
                                        // At or over the limit, or on any failure, only the
                                        // loading is dismissed.
                                        shareGoods(getGoodsDetails(GoodsDetailNewActivity.this).getData().getShareTimes() - shareTimesBean.getData());
                                    } else {
                                        dismissLoading();
                                    }
                                } else {
                                    dismissLoading();
                                }
                            } else {
                                dismissLoading();
                            }

                        }
                    });
        }
    }

    /**
     * 设置商品轮播图，并在第一张图之后插入广告图
     */
    public void setIndexPopList(List<IndexPopBean.DataBean> mDatas) {
        // Stores the ad entries even when no SPU images exist, though the banner is rebuilt only
        // when they do.
        indexPopList = mDatas;
        // 商品轮播图数据
        bannerImages = new ArrayList<>();
        // New lists are built each time, so views and listeners keep no stale entries.
        spuImageUrls = new ArrayList<>();
        List<String> popListUrls = new ArrayList<>();
        // 设置spu图片数据
        if (goodsDetail != null && goodsDetail.getData() != null &&
                goodsDetail.getData().getSpuImages() != null && goodsDetail.getData().getSpuImages().size() > 0) {
            for (DataBean.ImageBean imageBean : goodsDetail.getData().getSpuImages()) {
                // Every image path has "w220" replaced by "w750".
                spuImageUrls.add(imageBean.getImagePath().replace("w220", "w750"));
            }
            bannerImages.addAll(spuImageUrls);

            // Ads are merged only when SPU images exist, and only ads that have an ad image.
            if (mDatas != null && mDatas.size() > 0) {
                // 获取广告图的链接
                for (int k = 0; k < mDatas.size(); k++) {
                    if (!TextUtils.isEmpty(mDatas.get(k).getAdImage())) {
                        popListUrls.add(mDatas.get(k).getAdImage());
                    }
                }
                // Ads go in after the first SPU image. For example, images [a,b,c] and ads [x,y]
                // give [a,x,y,b,c].
                bannerImages.addAll(1, popListUrls);
            }
            // 设置图片轮播的适配信息
            viewPagerAdapter.setItems(bannerImages);
            // The offscreen limit equals the page count, so every page is kept alive.
            binding.goodsBanner.setOffscreenPageLimit(bannerImages.size());

            // The share row and counter show from one image up and start at "1/size".
            if (bannerImages.size() >= 1) {
                binding.goodsShareLayout.setVisibility(View.VISIBLE);
                binding.goodsDetailsImgTxt.setVisibility(View.VISIBLE);
                binding.goodsDetailsImgTxtAll.setVisibility(View.VISIBLE);

                binding.goodsDetailsImgTxt.setText("1");
                binding.goodsDetailsImgTxtAll.setText("/" + bannerImages.size());
            }
            // Never true here, because this block runs only with at least one SPU image.
            if (bannerImages.size() < 1) {
                binding.goodsShareLayout.setVisibility(View.GONE);
                binding.goodsDetailsImgTxt.setVisibility(View.GONE);
                binding.goodsDetailsImgTxtAll.setVisibility(View.GONE);

                binding.goodsDetailsImgTxt.setText("");
                binding.goodsDetailsImgTxtAll.setText("");
            }
        }
    }
    public List<String> spuImageUrls;

    /**
     * Shows up to four quantity tiers with the user's own price; the list must not be null.
     */
    public final void updateStepPriceViews(List<GoodsSkuStepPriceBean.StepPriceBean> stepPrice) {
        // An empty list hides the whole tier section.
        if (stepPrice.size() == 0) {
            binding.economicalBigLayout.setVisibility(View.GONE);
        } else {
            binding.economicalBigLayout.setVisibility(View.VISIBLE);
        }
        // 先隐藏所有多级优惠
        binding.includeEconomicalBig.firstStepLayout.setVisibility(View.GONE);
        // Every tier and divider is hidden first, so tiers left from a SKU with more tiers
        // disappear.
        binding.includeEconomicalBig.secondStepLayout.setVisibility(View.GONE);
        binding.includeEconomicalBig.thirdStepLayout.setVisibility(View.GONE);
        binding.includeEconomicalBig.fourthStepLayout.setVisibility(View.GONE);

        binding.includeEconomicalBig.secondStepDivider.setVisibility(View.GONE);
        binding.includeEconomicalBig.thirdStepDivider.setVisibility(View.GONE);
        binding.includeEconomicalBig.fourthStepDivider.setVisibility(View.GONE);

        // 处理多级优惠，重新设置可见 默认全隐藏
        int textPx = UIUtil.dip2px(this, 12.0);
        // 多级优惠
        if (stepPrice.size() >= 4) {
            // The four independent ifs below reveal tiers from the top down. For example, 3 tiers
            // show the first three layouts and the second and third dividers; tiers past the
            // fourth are not shown.
            binding.includeEconomicalBig.fourthStepLayout.setVisibility(View.VISIBLE);
            binding.includeEconomicalBig.fourthStepDivider.setVisibility(View.VISIBLE);
            String price = "";
            // 根据当前用户身份，设置员工专享或者普通会员多级优惠
            if (userType.equals("EMPLOYEE")) {
                price = stepPrice.get(3).getEmployeePrice();
            } else {
                price = stepPrice.get(3).getMemberPrice();
            }
            // Employee users see employee prices; everyone else sees member prices.
            SpannableString spannableString = new SpannableString("¥" + price);
            // 将“¥”，设置小一点
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(textPx);
            // Shrinks only the yen sign, character 0, to 12 dp converted to pixels.
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.includeEconomicalBig.fourthStepPrice.setText(spannableString);
            // The range reads "min-max" from the tier's quantities.
            binding.includeEconomicalBig.fourthStepRange.setText(stepPrice.get(3).getMinQuantity() + "-" + stepPrice.get(3).getMaxQuantity());
        } if (stepPrice.size() >= 3) {
            binding.includeEconomicalBig.thirdStepLayout.setVisibility(View.VISIBLE);
            binding.includeEconomicalBig.thirdStepDivider.setVisibility(View.VISIBLE);
            String price = "";
            // 根据当前用户身份，设置员工专享或者普通会员多级优惠
            if (userType.equals("EMPLOYEE")) {
                price = stepPrice.get(2).getEmployeePrice();
            } else {
                price = stepPrice.get(2).getMemberPrice();
            }
            SpannableString spannableString = new SpannableString("¥" + price);
            // 将“¥”，设置小一点
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(textPx);
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.includeEconomicalBig.thirdStepPrice.setText(spannableString);
            binding.includeEconomicalBig.thirdStepRange.setText(stepPrice.get(2).getMinQuantity() + "-" + stepPrice.get(2).getMaxQuantity());
        } if (stepPrice.size() >= 2) {
            binding.includeEconomicalBig.secondStepLayout.setVisibility(View.VISIBLE);
            binding.includeEconomicalBig.secondStepDivider.setVisibility(View.VISIBLE);
            String price = "";
            // 根据当前用户身份，设置员工专享或者普通会员多级优惠
            if (userType.equals("EMPLOYEE")) {
                price = stepPrice.get(1).getEmployeePrice();
            } else {
                price = stepPrice.get(1).getMemberPrice();
            }
            SpannableString spannableString = new SpannableString("¥" + price);
            // 将“¥”，设置小一点
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(textPx);
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.includeEconomicalBig.secondStepPrice.setText(spannableString);
            binding.includeEconomicalBig.secondStepRange.setText(stepPrice.get(1).getMinQuantity() + "-" + stepPrice.get(1).getMaxQuantity());
        } if (stepPrice.size() >= 1) {
            // The first tier has no divider above it.
            binding.includeEconomicalBig.firstStepLayout.setVisibility(View.VISIBLE);
            String price = "";
            // 根据当前用户身份，设置员工专享或者普通会员多级优惠
            if (userType.equals("EMPLOYEE")) {
                price = stepPrice.get(0).getEmployeePrice();
            } else {
                price = stepPrice.get(0).getMemberPrice();
            }
            SpannableString spannableString = new SpannableString("¥" + price);
            // 将“¥”，设置小一点
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(textPx);
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.includeEconomicalBig.firstStepPrice.setText(spannableString);
            binding.includeEconomicalBig.firstStepRange.setText(stepPrice.get(0).getMinQuantity() + "-" + stepPrice.get(0).getMaxQuantity());
        }
    }

    // 查询限时购活动状态，刷新限时购视图和底部按钮
    public final void checkLimitBuyStock(String price) {
        // Checks the limit-buy state for this goods and redraws the limit view and bottom bar;
        // limitBuyInfo must be set.
        HttpUtil.getInstance().createMallApi().checkSpuSubscribe(limitBuyInfo.getActivitySid(), goodsSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<Boolean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<Boolean> response) {
                        if (isDestroyed()) return;
                        // Only a 200 response with a flag changes the UI; errors only print.
                        if (response.getCode() == 200 && response.getData() != null) {
                            // With stock, the normal buy layout is shown, and the remind text only
                            // when the goods allows the cart.
                            if (getGoodsDetails(GoodsDetailNewActivity.this).getData().getInventoryCount() > 0) {
                                getLimitBuyView(GoodsDetailNewActivity.this).bindLimitState(true, response.getData(), getLimitBuyInfo(GoodsDetailNewActivity.this), price, getGoodsDetails(GoodsDetailNewActivity.this).getData().getSellingPrice());
                                getBinding(GoodsDetailNewActivity.this).shopCartGroupText.setVisibility(View.GONE);
                                getBinding(GoodsDetailNewActivity.this).shopAppointmentText.setVisibility(View.GONE);
                                if (getGoodsDetails(GoodsDetailNewActivity.this).getData().getAllowInCart()) {
                                    getBinding(GoodsDetailNewActivity.this).shopRemindText.setVisibility(View.VISIBLE);
                                }
                                getBinding(GoodsDetailNewActivity.this).normalShoppingLayout.setVisibility(View.VISIBLE);
                                if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                    getSkuSelectDialog(GoodsDetailNewActivity.this).setShowBuyButtons(getGoodsDetails(GoodsDetailNewActivity.this).getData().getAllowInCart());
                                    getSkuSelectDialog(GoodsDetailNewActivity.this).updateStockState(true,false);
                                }
                            } else {
                                // Without stock, the buy layout is hidden and the returned flag
                                // picks which hint shows.
                                getLimitBuyView(GoodsDetailNewActivity.this).bindLimitState(false, response.getData(), getLimitBuyInfo(GoodsDetailNewActivity.this), price, getGoodsDetails(GoodsDetailNewActivity.this).getData().getSellingPrice());
                                getBinding(GoodsDetailNewActivity.this).shopRemindText.setVisibility(View.GONE);
                                getBinding(GoodsDetailNewActivity.this).normalShoppingLayout.setVisibility(View.GONE);
                                // A true flag shows shopCartGroupText and tells the picker (true,
                                // false).
                                if (response.getData()) {
                                    if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                        getSkuSelectDialog(GoodsDetailNewActivity.this).updateStockState(true,false);
                                    }
                                    getBinding(GoodsDetailNewActivity.this).shopCartGroupText.setVisibility(View.VISIBLE);
                                    getBinding(GoodsDetailNewActivity.this).shopAppointmentText.setVisibility(View.GONE);
                                } else {
                                    // A false flag shows the appointment text and tells the picker
                                    // (true, true).
                                    if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                        getSkuSelectDialog(GoodsDetailNewActivity.this).updateStockState(true,true);
                                    }
                                    getBinding(GoodsDetailNewActivity.this).shopCartGroupText.setVisibility(View.GONE);
                                    getBinding(GoodsDetailNewActivity.this).shopAppointmentText.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 校验拼团是否可以参与，可以则分享拼团
     *
     * @param groupBuyingSid
     */
    public void checkPurchaseStatus(String groupBuyingSid) {
        // Asks the server to create a group for the given sid and, on success, shares the returned
        // group sid.
        HttpUtil.getInstance().getMuchInterface().createGroup(groupBuyingSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<String>>() {
                    @Override
                    public void onNext(ResponseBean<String> response) {
                        if (isDestroyed()) return;
                        // These four codes show a bottom dialog with the server message.
                        if (response.getCode() == 164002 || response.getCode() == 164003 || response.getCode()== 164005 || response.getCode() == 164007) {
                            BottomDialogHelper helper = BottomDialogHelper.getInstance();
                            helper.setContext(GoodsDetailNewActivity.this);
                            helper.showNavigateDialog(response.getMessage());
                        }
                        // 拼团信息可以购买
                        else if (response.getCode() == 200) {
                            // A 200 response with no data shares nothing.
                            if (!TextUtils.isEmpty(response.getData())) {
                                shareCollageGroup(response.getData());
                            }
                        } else {
                            // Any other code shows the server message.
                            ToastUtil2.showToastText(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 查询商品价格信息
     *
     * @param goodsSkuSid
     */
    public final void loadGoodsPrice(String goodsSkuSid) {
        // Loads compare-price data for the goods and SKU, and shows a price row when the server
        // gives a title.
        HttpUtil.getInstance().createMallApi().getComparePrice(goodsSid, goodsSkuSid)
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<GoodsPriceBean>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseBean<GoodsPriceBean> responseBean) {
                if (isDestroyed()) return;
                if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                    // A non-empty title shows the row with the collapse icon; an empty title hides
                    // it with the expand icon.
                    if (!TextUtils.isEmpty(responseBean.getData().getTitle())) {
                        getBinding(GoodsDetailNewActivity.this).commentsTitleLayout.setVisibility(View.VISIBLE);
                        getBinding(GoodsDetailNewActivity.this).comparePriceMoreIcon.setImageResource(R.mipmap.ic_compare_price_less);
                        getBinding(GoodsDetailNewActivity.this).commentTwoText.setText(responseBean.getData().getTitle());
                    } else {
                        getBinding(GoodsDetailNewActivity.this).commentsTitleLayout.setVisibility(View.GONE);
                        getBinding(GoodsDetailNewActivity.this).comparePriceMoreIcon.setImageResource(R.mipmap.ic_compare_price_more);
                    }
                    // Stored on any 200 response with data, even without a title, so the compare
                    // dialog can still open from its details.
                    setPriceBean(GoodsDetailNewActivity.this, responseBean.getData());
                } else {
                    getBinding(GoodsDetailNewActivity.this).commentsTitleLayout.setVisibility(View.GONE);
                    getBinding(GoodsDetailNewActivity.this).comparePriceMoreIcon.setImageResource(R.mipmap.ic_compare_price_more);
                }
            }
        });
    }

    /**
     * 加载跟标设置数据
     *
     * @param itemSkuSid
     */
    public final void loadPurchaseLimit(String itemSkuSid) {
        // Checks the user's spending against the purchase limit before opening the picker.
        showLoading();
        HttpUtil.getInstance().getServiceApi().getPurchaseLimit(itemSkuSid).compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<PurchaseLimit>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure it falls back to opening the picker in activity type 2.
                        super.onError(e);
                        dismissLoading();
                        setCurrentSkuActivityType(GoodsDetailNewActivity.this, 2);
                        showSkuDialog();
                    }

                    @Override
                    public void onNext(ResponseBean<PurchaseLimit> response) {

                        if (isDestroyed()) return;

                        dismissLoading();
                        PurchaseLimit data = response.getData();
                        // A non-200 response or missing data also opens the picker.
                        if (response.getCode() != 200 || data == null) {
                            setCurrentSkuActivityType(GoodsDetailNewActivity.this, 2);
                            showSkuDialog();
                            return;
                        }

                        // Only type 1 is checked against the warning amount; every other type goes
                        // straight to the picker.
                        if (data.getType() == 1) {
                            // 已经使用的金额超过了警告金额，购买时提示剩余额度
                            if (data.getUseMoney() >= data.getWarnMoney()) {
                                try {
                                    // Amounts are rounded before formatting. For example, limit
                                    // 5000, used 4200.4, warn 4000 shows 4200 used and 800 left
                                    // (4799.6 rounds to 800), and the picker is not opened.
                                    String alertText = "购买该跟标商品已经超过"
                                            + MoneyFormatter.formatMoney(Math.round(data.getUseMoney()))
                                            + "元,目前还剩余额度" + MoneyFormatter.formatMoney(Math.round(data.getLimitMoney() - data.getUseMoney())) + "元";
                                    DialogHelper.showDialog(1, alertText, 0);
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // 不在跟标中,或者 在跟标中，但是不超过警戒值
                        setCurrentSkuActivityType(GoodsDetailNewActivity.this, 2);
                        // Reached when not over the warning amount, or when formatting threw.
                        showSkuDialog();
                    }
                });
    }

    /**
     * 分享拼团
     */
    public void shareCollageGroup(String groupBuyingSid) {
        // Writes the group sid onto the goods data, then shares only when the goods is app-common.
        if (goodsDetail != null && goodsDetail.getData() != null) {
            goodsDetail.getData().setGroupBuyingSid(groupBuyingSid);
            // 公版商品才能分享
            if (goodsDetail.getData().isAppCommon()) {
                // Remaining places are the group size minus one, the sharer. For example, a
                // 3-person group at 9.9 gives "【仅剩2个名额】我9.9元拼到了<title>".
                int residueGroup = goodsDetail.getData().getGroupPeopleNumber() - 1;
                String groupPrice = goodsDetail.getData().getGroupPrice();
                String title = goodsDetail.getData().getTitle();
                String content = "【仅剩" + residueGroup + "个名额】我" + groupPrice + "元拼到了" + title;
                ShareBeanWrapper shareBEAN = new ShareBeanWrapper(goodsDetail.getData(), content, groupLessPeople);
                ShareContentBean shareContentBean = shareBEAN.buildOne();
                shareContentBean.muchSpuType = goodsCode;
                // goodsBrand is sent as muchSid in this share.
                shareContentBean.muchSid = goodsBrand;
                shareContentBean.setGoodsType(2);
                // The avatar list is the current user's saved avatar only.
                shareContentBean.setGroupAvatarUrlList(SharedPreferenceUtil.getInstance().getString("user_avator", ""));
                Intent intent = new Intent(GoodsDetailNewActivity.this, GoodShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_post", shareContentBean);
                bundle.putBoolean("isCollage", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * 发送一个tag（exchangeSid）
     */
    public final void postTagMessage(String exchangeSid) {
        // Sends one log record tagged with the exchange sid; the result is not used.
        Map<String, String> param = new HashMap<>();
        param.put("platform", "android");
        param.put("tag", "exchangeSid");
        param.put("message", exchangeSid);

        HttpUtil.getInstance().createMallApi().postMobileLog(param).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {

                    }
                });
    }

    public List<String> labels;

    /**
     * Shows the message row with the given text; refreshPurchaseButtons, updateSaleStatus and the
     * tv_gou_bei click hide it again.
     */
    public final void showEmptyMessage(String message) {
        binding.jmPriceLayout.setVisibility(View.VISIBLE);
        binding.normalSellPriceYuanText.setText(message);
    }

    /**
     * Setters return the value assigned so callers can use them inside an expression.
     */
    public static List setCommissionList(GoodsDetailNewActivity activity, List list) {
        activity.commissionList = list;
        return list;
    }

    public static List setCollageMembers(GoodsDetailNewActivity activity, List collageMembers) {
        activity.collageMembers = collageMembers;
        return collageMembers;
    }

    public static List setIndexPopList(GoodsDetailNewActivity activity, List list) {
        activity.indexPopList = list;
        return list;
    }

    public static int setPageSource(GoodsDetailNewActivity activity, int pageSource) {
        activity.pageSource = pageSource;
        return pageSource;
    }

    public static GoodsDetailsBean setGoodsDetail(GoodsDetailNewActivity activity, GoodsDetailsBean goodsDetail) {
        activity.goodsDetail = goodsDetail;
        return goodsDetail;
    }

    public static boolean setCartVisible(GoodsDetailNewActivity activity, boolean isCartVisible) {
        activity.isCartVisible = isCartVisible;
        return isCartVisible;
    }

    /**
     * The pull-to-refresh listener sets this to true.
     */
    public static boolean setFlag(GoodsDetailNewActivity activity, boolean flag) {
        activity.flag = flag;
        return flag;
    }

    public static boolean setHasStock(GoodsDetailNewActivity activity, boolean hasStock) {
        activity.hasStock = hasStock;
        return hasStock;
    }

    /**
     * Much-sid lookup helper; the type label it receives becomes goodsCode.
     */
    public static void runLoadMuchSid(GoodsDetailNewActivity activity, String goodSid, String goodsType) {
        activity.loadMuchSid(goodSid, goodsType);
    }

    /**
     * The pull-to-refresh listener sets this back to 1 so the next recommendation load replaces
     * the list.
     */
    public static int setBuyCount(GoodsDetailNewActivity activity, int buyCount) {
        activity.buyCount = buyCount;
        return buyCount;
    }

    /**
     * Called from checkDelivery with the address index it was given.
     */
    public static void runSelectAddress(GoodsDetailNewActivity activity, int i) {
        activity.selectAddress(i);
    }

    /**
     * Used by the scroll listener to switch the tab underline.
     */
    public static void runShowTabView(GoodsDetailNewActivity activity, View viewTextView, View goodsView, View tuWenView, View paramView) {
        activity.showTabView(viewTextView, goodsView, tuWenView, paramView);
    }

    /**
     * Central detail load. It stores the goods, fills shareContent, shows content or an error or
     * offline state, and then starts the dependent loads. isFirst adds view analytics and the
     * group-purchase flag.
     */
    public void loadGoodsDetail(boolean isFirst) {
        // Uses RxUtils.schedulers and the lifecycle binding, unlike most loads here.
        HttpUtil.getInstance().createMallApi().getGoodsDetails(goodsSid)
                .compose(RxUtils.schedulers())
                .compose(this.bindLifecycle())
                .subscribe(new ToastErrorObserver<GoodsDetailsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // On error the refresh header or the loading is ended according to flag,
                        // and the error layout replaces the content.
                        if (isDestroyed()) {
                            return;
                        }
                        e.printStackTrace();
                        // flag is true after a pull-to-refresh, so the header is finished instead
                        // of the loading dialog.
                        if (isSoldOut(GoodsDetailNewActivity.this)) {
                            getBinding(GoodsDetailNewActivity.this).refreshLayout.finishRefresh();
                        } else {
                            dismissLoading();
                        }
                        getBinding(GoodsDetailNewActivity.this).loadingLayout.loadingView.setVisibility(View.GONE);
                        getBinding(GoodsDetailNewActivity.this).layoutError.errorLayout.setVisibility(View.VISIBLE);
                        getBinding(GoodsDetailNewActivity.this).contentLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(GoodsDetailsBean result) {
                        // The prompt is switched to the batch wording only if it still shows the
                        // default text, so a chosen SKU's value is left alone.
                        if (result.getData() != null && result.getData().isStepPriceTag()) {
                            String text = getBinding(GoodsDetailNewActivity.this).overseasStateText.getText().toString();
                            if (text.equals("请选择商品规格")) {
                                getBinding(GoodsDetailNewActivity.this).overseasStateText.setText("请选择批量商品规格");
                            }
                        }
                        // Runs before the destroyed check and needs the picker that
                        // resetSkuSelection created.
                        if (result.getData() != null) {
                            getSkuSelectDialog(GoodsDetailNewActivity.this).setStepPriceTag(result.getData().isStepPriceTag());
                        }
                        if (isDestroyed()) {
                            return;
                        }
                        if (isSoldOut(GoodsDetailNewActivity.this)) {
                            getBinding(GoodsDetailNewActivity.this).refreshLayout.finishRefresh();
                        } else {
                            dismissLoading();
                        }
                        getBinding(GoodsDetailNewActivity.this).loadingLayout.loadingView.setVisibility(View.GONE);
                        // A non-200 response shows the message and the error layout, and
                        // goodsDetail is not updated.
                        if (result.getCode() != 200) {
                            dismissLoading();
                            DialogHelper.showDialog(1, result.getMessage(), 0);
                            getBinding(GoodsDetailNewActivity.this).layoutError.errorLayout.setVisibility(View.VISIBLE);
                            getBinding(GoodsDetailNewActivity.this).contentLayout.setVisibility(View.GONE);
                            getBinding(GoodsDetailNewActivity.this).layoutError.errorImage.setImageResource(R.drawable.emptyview);
                            getBinding(GoodsDetailNewActivity.this).layoutError.errorTitle.setText("数据加载失败，请稍后重试～");
                            getBinding(GoodsDetailNewActivity.this).layoutError.errorActionText.setText("尝试刷新页面");
                            return;
                        }
                        // Stored before the offline check, so an offline goods can still be read
                        // by the error-layout click that goes home.
                        setGoodsDetail(GoodsDetailNewActivity.this, result);
                        // The share sheet carries the goods shown, at the price this user pays.
                        DataBean goods = result.getData();
                        // Employee users share their employee price and discount; everyone else
                        // shares member values.
                        boolean employee = "EMPLOYEE".equals(userType);
                        shareContent.goodsTitle = shareContent.shareTitle = goods.getTitle();
                        shareContent.goodsSubTitle = goods.getSubTitle();
                        shareContent.sharePrice = employee ? goods.getEmployeePrice() : goods.getMemberPrice();
                        shareContent.discount = employee ? goods.getEmployeeDiscount() : goods.getMemberDiscount();
                        shareContent.regularPrice = goods.getRegularPrice();
                        // The main image serves both as share image and main image.
                        shareContent.shareImage = shareContent.mainimage = goods.getMainImagePath();
                        shareContent.spuId = goods.getSid();
                        shareContent.wxPriceState = goods.getWxPriceState();
                        shareContent.baoyou = goods.isPolicyDefault();
                        shareContent.sendType = goods.getSendType();
                        // Offline goods show the error layout with offline text and stop, so none
                        // of the loads below start.
                        if (TextUtils.equals("ITM_OFFLINE", result.getData().getState())) {
                            getBinding(GoodsDetailNewActivity.this).layoutError.errorLayout.setVisibility(View.VISIBLE);
                            getBinding(GoodsDetailNewActivity.this).contentLayout.setVisibility(View.GONE);
                            getBinding(GoodsDetailNewActivity.this).layoutError.errorImage.setImageResource(R.drawable.emptyview);
                            getBinding(GoodsDetailNewActivity.this).layoutError.errorTitle.setText("商品已经下架～");
                            getBinding(GoodsDetailNewActivity.this).layoutError.errorActionText.setText("看看其他商品");
                            return;
                        }
                        getBinding(GoodsDetailNewActivity.this).layoutError.errorLayout.setVisibility(View.GONE);
                        getBinding(GoodsDetailNewActivity.this).contentLayout.setVisibility(View.VISIBLE);
                        getBinding(GoodsDetailNewActivity.this).tvGoodsName.setText(result.getData().getTitle());
                        // Builds the pager from the new images; the loads below run in sequence
                        // within this callback.
                        callSetupImagePager(GoodsDetailNewActivity.this);

                        loadBlindBox();

                        loadSettings();
                        // Goods with limit-buy info get one type label and all others get the
                        // other.
                        if (result.getData().getLimitBuyInfo() != null) {
                            runLoadMuchSid(GoodsDetailNewActivity.this, getGoodsSid(GoodsDetailNewActivity.this), "秒杀");
                        } else {
                            runLoadMuchSid(GoodsDetailNewActivity.this, getGoodsSid(GoodsDetailNewActivity.this), "普通");
                        }


                        // Self-pick goods load shop info and hide the after-sale row; other goods
                        // load after-sale tags.
                        if (getGoodsDetails(GoodsDetailNewActivity.this).getData().isSelfPick()) {
                            callCheckSpu(GoodsDetailNewActivity.this);
                            getBinding(GoodsDetailNewActivity.this).exchangeTip3Layout.setVisibility(View.GONE);
                            getBinding(GoodsDetailNewActivity.this).goodsNameText.setVisibility(View.GONE);
                        } else {
                            getBinding(GoodsDetailNewActivity.this).goodsNameText.setVisibility(View.VISIBLE);
                            callLoadAfterSaleSet(GoodsDetailNewActivity.this);
                        }
                        //虚拟商品和自提商品隐藏配送
                        if (getGoodsDetails(GoodsDetailNewActivity.this).getData().getType().equals("VirtualSpu") || getGoodsDetails(GoodsDetailNewActivity.this).getData().isSelfPick()) {
                            // Virtual and self-pick goods hide the delivery row and skip address
                            // loading, so no delivery check starts from here for them.
                            getBinding(GoodsDetailNewActivity.this).addressLayout.setVisibility(View.GONE);
                            getBinding(GoodsDetailNewActivity.this).goodsNameText.setVisibility(View.GONE);
                        } else {
                            getBinding(GoodsDetailNewActivity.this).addressLayout.setVisibility(View.VISIBLE);
                            getBinding(GoodsDetailNewActivity.this).goodsNameText.setVisibility(View.VISIBLE);

                            // Default address first, then the full list; both clear addressList
                            // before sending, so only the full-list result fills it.
                            loadDefaultAddress();
                            loadAllAddresses();
                        }
                        // Cart count and commission load on every successful detail load.
                        loadCartTotal();
                        loadCommission();
                        // Only the first load of a reset records the share item and view events
                        // and sets the group-purchase flag.
                        if (isFirst) {
                            MobclickHelper.getInstance().shareSpuItem(result.getData().getSid(), result.getData().getTitle());
                            //页面埋点
                            if (getGoodsDetails(GoodsDetailNewActivity.this) != null && getGoodsDetails(GoodsDetailNewActivity.this).getData() != null) {
                                // The group-purchase flag is set only for DIRECT or TRACKER_BID
                                // with a purchase price step.
                                if (!TextUtils.isEmpty(purchaseType)) {
                                    if (purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()) || purchaseType.equals(EnumPurchaseType.DIRECT.getDesc())) {
                                        if (getGoodsDetails(GoodsDetailNewActivity.this).getData().isPurchasePriceStep()) {
                                            setGroupPurchase(GoodsDetailNewActivity.this, true);
                                        }
                                    }
                                }
                                // Records a page-view event with an empty SKU sid.
                                MobclickHelper.getInstance().submitTripSpu(getGoodsSid(GoodsDetailNewActivity.this), getGoodsDetails(GoodsDetailNewActivity.this).getData().getTitle(), "", SpuEventType.SpuView);
                            }
                        }
                    }
                });
    }

    public static boolean setGroupPurchase(GoodsDetailNewActivity activity, boolean isGroupPurchase) {
        activity.isGroupPurchase = isGroupPurchase;
        return isGroupPurchase;
    }

    /**
     * Binds one after-sale entry into the given layout, icon and text.
     */
    public static void runBindAfterSaleTag(GoodsDetailNewActivity activity, AfterSaleSetBean bean, LinearLayout layout, ImageView iv,
            TextView tv) {
        activity.bindAfterSaleTag(bean, layout, iv, tv);
    }

    public static void runUpdateTabTextStyle(GoodsDetailNewActivity activity, TextView oneTextView, TextView twoTextView, TextView threeTextView, TextView fourTextView) {
        activity.updateTabTextStyle(oneTextView, twoTextView, threeTextView, fourTextView);
    }

    /**
     * loadPurchaseLimit sets type 2 on every path that opens the picker.
     */
    public static int setCurrentSkuActivityType(GoodsDetailNewActivity activity, int currentSkuActivityType) {
        activity.currentSkuActivityType = currentSkuActivityType;
        return currentSkuActivityType;
    }

    public static BaseMarqueeAdapter setGroupingAdapter(GoodsDetailNewActivity activity, BaseMarqueeAdapter groupingAdapter) {
        activity.groupingAdapter = groupingAdapter;
        return groupingAdapter;
    }

    /**
     * Stores the SKU response that loadGoodsSku received.
     */
    public static GoodsDetailSkuBean setSkuBean(GoodsDetailNewActivity activity, GoodsDetailSkuBean skuBean) {
        activity.skuBean = skuBean;
        return skuBean;
    }

    /**
     * 按购买数量取阶梯价，超出最后一档按最后一档计价
     */
    public final String getStepSalePrice(GoodsSkuStepPriceBean bean, int count, String price) {
        SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE");
        // Returns the sale price of the tier that contains count, the last tier's price when count
        // is above every tier, and the given price otherwise.
        List<GoodsSkuStepPriceBean.StepPriceBean> data = bean.getData();
        // The first matching tier wins. For example, tiers 1-9 at 10 and 10-19 at 8 give 8 for
        // count 12.
        for (GoodsSkuStepPriceBean.StepPriceBean step : data) {
            if (count >= step.getMinQuantity() && count <= step.getMaxQuantity()) {
                price = step.getSalePrice();
                break;
            }
        }
        // Above the last tier's maximum the last tier applies. For example, count 25 gives 8;
        // count 0 keeps the given price. This assumes tiers are ordered by quantity.
        if (data.size() > 0) {
            GoodsSkuStepPriceBean.StepPriceBean last = data.get(data.size() - 1);
            if (count > last.maxQuantity) {
                price = last.getSalePrice();
            }
        }
        return price;
    }

    /**
     * 分享
     */
    public void shareGoods(int buyCount) {
        // buyCount here is the number of shares left, sent as "times" together with the isTimes
        // flag.
        if (shareContent != null) {
            Intent intent = new Intent(GoodsDetailNewActivity.this, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", shareContent);
            // The type this page was opened with is the one sent.
            bundle.putInt("type", pageGoodsType);
            bundle.putBoolean("isTimes", true);
            bundle.putInt("times", buyCount);
            intent.putExtras(bundle);
            startActivity(intent);
            EventBus.getDefault().post(new TextHolder(buyerRemark));
        }
        // The analytics event is sent even when shareContent is null and nothing opens.
        MobclickAgent.onEvent(this, "mall_good_share");
    }

    /**
     * Applies the address at index i when it differs from the current one; an index past the list
     * shows the unsupported-area message.
     */
    public final void selectAddress(int i) {
        // An empty or short list shows the message instead of selecting.
        if (addressList == null || addressList.size() <= i) {
            showEmptyMessage("非常抱歉！该商品在该地区暂不支持销售");
        } else {
            AddressSingleBean address = addressList.get(i);
            // Requires selectedAddress to be set. The same sid leaves everything unchanged, and a
            // different one applies the new area, which starts another delivery check.
            if (!selectedAddress.getSid().equals(address.getSid())) {
                applyAddress(address.getAreaName());
                selectedAddress = address;
            }
        }
    }
    public int currentSkuActivityType;
    public String activitySid;
    /**
     * Set by loadGoodsSku on a 200 response.
     */
    public GoodsDetailSkuBean skuBean;

    public static GoodsDetailSkuBean.DataBean.ItemSkuListBean setSelectedSku(GoodsDetailNewActivity activity,
            GoodsDetailSkuBean.DataBean.ItemSkuListBean selectedSku) {
        activity.selectedSku = selectedSku;
        return selectedSku;
    }

    public static GoodsPriceBean setPriceBean(GoodsDetailNewActivity activity, GoodsPriceBean priceBean) {
        activity.priceBean = priceBean;
        return priceBean;
    }

    public static CheckSpuInfo setCheckSpuInfo(GoodsDetailNewActivity activity, CheckSpuInfo checkSpuInfo) {
        activity.checkSpuInfo = checkSpuInfo;
        return checkSpuInfo;
    }

    public static AddressSingleBean setSelectedAddress(GoodsDetailNewActivity activity, AddressSingleBean bean) {
        activity.selectedAddress = bean;
        return bean;
    }

    public static RedemptionDialog setRedemptionDialog(GoodsDetailNewActivity activity, RedemptionDialog redemptionDialog) {
        activity.redemptionDialog = redemptionDialog;
        return redemptionDialog;
    }

    public static ArrayList setAddressList(GoodsDetailNewActivity activity, ArrayList list) {
        activity.addressList = list;
        return list;
    }

    public static void runUpdateSaleStatus(GoodsDetailNewActivity activity, int status, String value) {
        activity.updateSaleStatus(status, value);
    }

    public static void runHandleIndexPopClick(GoodsDetailNewActivity activity, IndexPopBean.DataBean bean) {
        activity.handleIndexPopClick(bean);
    }

    /**
     * Splits an area string into province, city and district, updates the area label, and then
     * checks delivery for that area.
     */
    public final void applyAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            // Stays empty when the string has neither separator, which leads to the default area.
            String[] split = new String[0];
            if (address.contains(",")) {
                split = address.split(",");
            }
            // When both separators appear, the hyphen split replaces the comma split.
            if (address.contains("-")) {
                split = address.split("-");
            }
            // For example, "A,B,C" gives province A, city B, district C; "A-B" gives province A
            // and city B and leaves district as it was.
            if (split.length == 3) {
                district = split[2];
            }
            // Two or more parts set province and city; a fourth or later part is ignored.
            if (split.length >= 2) {
                province = split[0];
                areaNames = split[1];
                if (split.length == 3) {
                    binding.titleBackWhiteText.setText(province + "," + areaNames + "," + district);
                } else {
                    binding.titleBackWhiteText.setText(province + "," + areaNames);
                }
            } else {
                // Fewer than two parts, including the ",," built from empty preferences, fall back
                // to the fixed default area.
                province = "北京";
                areaNames = "北京市";
                district = "东城区";
                if (binding.titleBackWhiteText != null) {
                    binding.titleBackWhiteText.setText("北京市-东城区");
                }
                if (binding.commentThreeText != null) {
                    binding.commentThreeText.setText("北京市-东城区");
                }
            }
        } else {
            // A null or empty string uses the same fixed default area.
            province = "北京";
            areaNames = "北京市";
            district = "东城区";
            if (binding.titleBackWhiteText != null) {
                binding.titleBackWhiteText.setText("北京市-东城区");
            }
            if (binding.commentThreeText != null) {
                binding.commentThreeText.setText("北京市-东城区");
            }
        }
        // Runs for every input, default included, so buy-button state always follows the applied
        // area.
        checkDelivery(false, 0);
    }

    /**
     * Each launcher writes the extras that onCreate reads under the same keys.
     */
    public static void launchWithOrgan(Context context, String goodsSid, String agentOrganCode, String agentOrganName) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("agent_organ_code", agentOrganCode);
        intent.putExtra("agent_organ_name", agentOrganName);
        context.startActivity(intent);


    }

    /**
     * Opens the detail with just the goods sid; purchase type and SKU stay null.
     */
    public static void launchWithSid(Context context, String goodsSid) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        context.startActivity(intent);
    }

    /**
     * The purchase type decides DIRECT/TRACKER_BID routing for cart, buy and order.
     */
    public static void launchWithPurchaseType(Context context, String goodsSid, String purchaseType) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("purchaseType", purchaseType);
        context.startActivity(intent);
    }

    /**
     * Enables the normal buy button only when the given stock is positive and the area is
     * deliverable. For example, stock 3 with an unsupported area stays greyed out.
     */
    public final void updateBuyButton(int flag) {
        if (flag > 0 && isFirstLoad) {
            binding.normalShoppingLayout.setBackgroundResource(R.drawable.orange_bac28);
            binding.normalShoppingLayout.setEnabled(true);
        } else {
            binding.normalShoppingLayout.setBackgroundResource(R.drawable.gray_bac28);
            binding.normalShoppingLayout.setEnabled(false);
        }
    }

    /**
     * Passes every value onCreate reads, including the SKU sid that lets buy-now skip the picker.
     */
    public static void launch(Context context, String goodsSid, String goodSkuId, String skuName, String agentOrganCode, String agentOrganName, String purchaseType) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("sc_sku_sid", goodSkuId);
        intent.putExtra("sc_sku_name", skuName);
        intent.putExtra("agent_organ_code", agentOrganCode);
        intent.putExtra("agent_organ_name", agentOrganName);
        intent.putExtra("purchaseType", purchaseType);
        context.startActivity((intent));
    }

    /**
     * Also sets "type", which becomes goodsType and pageGoodsType.
     */
    public static void launchWithPurchaseType(Context context, String goodsSid, String purchaseType, int type) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("purchaseType", purchaseType);
        intent.putExtra("type", type);
        context.startActivity((intent));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
     */
    public static void launchFromStart(Context context, String goodsSid, boolean isFromStart){
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("is_from_start", isFromStart);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity((intent));
    }

    /**
     * Opens the detail with a goods sid and the type extra.
     */
    public static void launchWithType(Context context, String goodsSid, int type) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("type",  type);
        context.startActivity((intent));
    }

    //移动专属从私人订制详情跳转过来
    public static void launchWithSkuAttr(Context context, String goodsSid, String arrt, String arrtName) {
        // Puts the goods sid and two attribute extras on the intent.
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("sc_sku_arrt", arrt);
        intent.putExtra("sc_sku_arrt_name", arrtName);
        context.startActivity((intent));
    }

    /**
     * Empty; resetSkuSelection calls it after starting its loads.
     */
    public void reserved() {
    }

    /**
     * 更新tab指示器的显示
     */
    public final void showTabView(View viewTextView, View goodsView, View tuWenView, View paramView) {
        // The other three use INVISIBLE rather than GONE, so the tab row keeps its spacing.
        viewTextView.setVisibility(View.VISIBLE);
        goodsView.setVisibility(View.INVISIBLE);
        tuWenView.setVisibility(View.INVISIBLE);
        paramView.setVisibility(View.INVISIBLE);
    }

    /**
     * Makes the first tab text bold at 14 dp and the other three regular at 12 dp.
     */
    public final void updateTabTextStyle(TextView oneTextView, TextView twoTextView, TextView threeTextView, TextView fourTextView) {
        // The Paint is changed directly rather than through TextView.setTextSize, so
        // postInvalidate is what makes the change appear.
        oneTextView.getPaint().setFakeBoldText(true);
        oneTextView.getPaint().setTextSize(ScreenUtil.dip2px(14));
        oneTextView.postInvalidate();

        twoTextView.getPaint().setFakeBoldText(false);
        twoTextView.getPaint().setTextSize(ScreenUtil.dip2px(12));
        twoTextView.postInvalidate();

        threeTextView.getPaint().setFakeBoldText(false);
        threeTextView.getPaint().setTextSize(ScreenUtil.dip2px(12));
        threeTextView.postInvalidate();

        fourTextView.getPaint().setFakeBoldText(false);
        fourTextView.getPaint().setTextSize(ScreenUtil.dip2px(12));
        fourTextView.postInvalidate();
    }

    /**
     * 处理并显示售后标签
     *
     * @param data 后台传递的数据
     * @param ll   展示的布局
     * @param iv   图标
     * @param tv   文本
     */
    public final void bindAfterSaleTag(AfterSaleSetBean data, LinearLayout ll, ImageView iv, TextView tv) {
        // The layout is shown and its text set before the icon is chosen.
        ll.setVisibility(View.VISIBLE);
        tv.setText(data.getConfigNameDesc());
        // Unknown config names keep whatever icon the view already had.
        switch (data.getConfigName()) {
            case "NOT_SUPPORT_SEVEN":
            case "SEVEN_REFUND":
                iv.setImageResource(R.mipmap.icon_mall_details_fresh_item);
                break;
            case "FORTY_EIGHT_REFUND":
                iv.setImageResource(R.mipmap.icon_mall_details_expire_item);
                break;
            case "FORTY_EIGHT_SEND":
                iv.setImageResource(R.mipmap.ic_help2);
                break;
            default:
                break;
        }
    }


    /**
     * 此处是给异常状态区域给定不同的状态
     *
     * @param status
     */
    public final void updateSaleStatus(int status, String messgae) {
        // Status 0 means the area cannot be delivered to; any other value enables buying again.
        // refreshPurchaseButtons runs afterwards in both cases.
        if (status == 0) {
            // isFirstLoad false makes every buy-button helper disable its button from here on.
            isFirstLoad = false;
            if (skuSelectDialog != null) {
                // The picker is told there is no stock so it cannot proceed.
                skuSelectDialog.setHasStock(false);
            }
            binding.commentThreeText.setText("该地区暂不支持销售");
            binding.commentThreeText.setTextColor(getResources().getColor(R.color.text_color_error));
            if (isCartVisible)
                binding.groupStatementLayout.setVisibility(View.GONE);
            // Group mode with both inventories at zero shows sold out; otherwise it shows the
            // unsupported-area message.
            if (activityType == 2) {
                // Requires goodsDetail to have data when it is non-null.
                if (goodsDetail != null && goodsDetail.getData().getGroupInventory() == 0
                        && goodsDetail.getData().getInventoryCount() == 0) {
                    updateBuyButtons(0, 0);
                } else {
                    showEmptyMessage("非常抱歉！该商品在该地区暂不支持销售");
                }
            } else {
                // Limit-buy mode reads limit stock from limitBuyInfo, which must be set.
                if (isLimitBuy) {
                    if (limitBuyInfo.getLimitInventory() > 0) {//限时购有库存，提示该地区暂不支持销售
                        // Because refreshPurchaseButtons then runs with isFirstLoad false,
                        // normalShoppingLayout ends up disabled with the disabled background,
                        // whichever branch set it here.
                        binding.normalShoppingLayout.setBackgroundResource(R.drawable.bg_gradient_rect_766);
                        binding.normalShoppingLayout.setEnabled(true);
                        binding.jmPriceLayout.setVisibility(View.GONE);
                        if (isCartVisible) {
                            binding.groupStatementLayout.setVisibility(View.VISIBLE);
                        }
                        showEmptyMessage("非常抱歉！该商品在该地区暂不支持销售");
                    } else {
                        updateBuyButtons(0, 0);
                    }
                } else {
                    //其余：普通情况
                    if (goodsDetail != null && goodsDetail.getData().getInventoryCount() > 0) {
                        // Normal goods with stock get the message; without stock the sold-out
                        // buttons are shown.
                        binding.normalShoppingLayout.setBackgroundResource(R.drawable.bg_gradient_rect_766);
                        binding.normalShoppingLayout.setEnabled(true);
                        binding.jmPriceLayout.setVisibility(View.GONE);
                        if (isCartVisible) {
                            binding.groupStatementLayout.setVisibility(View.VISIBLE);
                        }
                        showEmptyMessage("非常抱歉！该商品在该地区暂不支持销售");
                    } else {
                        updateBuyButtons(0, 0);
                    }
                }
            }
        } else {
            // Deliverable: buying is re-enabled, the area text turns pink and the message row is
            // hidden.
            isFirstLoad = true;
            if (skuSelectDialog != null) {
                skuSelectDialog.setHasStock(true);
            }
            binding.commentThreeText.setTextColor(getResources().getColor(R.color.pinkColorAll));
            binding.jmPriceLayout.setVisibility(View.GONE);
        }
        // Runs last so the final button state follows isFirstLoad and stock.
        refreshPurchaseButtons();
    }


    /**
     * Called when the user picks a group to join. b chooses the collage share sheet, and buyAction
     * 5 makes later orders join groupBuyingSid.
     */
    public void shareGroupBuying(String sid, boolean b, int limitBuyPeople, CollageMemberEntity.Member entity) {
        isGroupShare = b;
        groupBuyingSid = sid;
        // Set before either branch, so a later onBuy joins this group even if the share did not
        // open.
        buyAction = 5;
        if (isGroupShare) {
            goodsDetail.getData().setGroupBuyingSid(sid);

            StringBuilder builder = new StringBuilder();
            // An app customer in a group where members do not pay gets the zero-price invite;
            // everyone else gets the remaining-places text with the group price.
            if (entity.isAppCustomer() && !entity.isGroupMemberPay()) {
                builder.append("【0元参团】").append("仅").append(goodsDetail.getData().getGroupPeopleNumber()).append("个名额，快来抢！再晚就没了");
            } else {
                builder.append("【仅剩").append(limitBuyPeople).append("个名额】我").append(goodsDetail.getData().getGroupPrice()).append("元拼到了").append(goodsDetail.getData().getTitle());
            }
            // groupLessPeople is passed to the share wrapper along with the text.
            ShareContentBean shareBean = new ShareBeanWrapper(goodsDetail.getData(), builder.toString(), groupLessPeople).buildOne();
            // The remaining count is also sent as text in lessPeople.
            shareBean.lessPeople = limitBuyPeople + "";
            shareBean.groupMemberPay = entity.isGroupMemberPay();

            shareBean.setGoodsType(2);
            // The same condition sets the share price to "0"; otherwise it is the group price.
            if (entity.isAppCustomer() && !entity.isGroupMemberPay()) {
                shareBean.sharePrice = "0";
            } else {
                shareBean.sharePrice = goodsDetail.getData().getGroupPrice();
            }

            if (entity.getUsers() != null && entity.getUsers().size() > 0) {
                StringBuilder avatarUrlListStringBuilder = new StringBuilder();
                // At most the first two avatars are joined with a comma. For example, 1 user gives
                // "u1" and 3 users give "u1,u2".
                for (int i = 0; i < entity.getUsers().size(); i++) {
                    CollageMemberEntity.Member.User groupMemberUser = entity.getUsers().get(i);
                    if (i == 0) {
                        if (entity.getUsers().size() > 1) {
                            avatarUrlListStringBuilder.append(groupMemberUser.getAvatarUrl() + ",");
                        } else {
                            avatarUrlListStringBuilder.append(groupMemberUser.getAvatarUrl());
                        }
                    } else if (i == 1) {
                        avatarUrlListStringBuilder.append(groupMemberUser.getAvatarUrl());
                        break;
                    }
                }
                // Left unset when the group has no users.
                shareBean.setGroupAvatarUrlList(avatarUrlListStringBuilder.toString());
            }
            Intent intent = new Intent(GoodsDetailNewActivity.this, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", shareBean);
            bundle.putBoolean("isCollage", true);
            intent.putExtras(bundle);
            startActivity(intent);
            // Every share also posts the buyer remark as a TextHolder.
            EventBus.getDefault().post(new TextHolder(buyerRemark));
        } else {
            // 分享
            if (isGroupShare) {
                ShareContentBean shareBean = new ShareBeanWrapper(goodsDetail.getData()).buildOne();
                shareBean.setGoodsType(2);
                Intent intent = new Intent(GoodsDetailNewActivity.this, GoodShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_post", shareBean);
                intent.putExtras(bundle);
                startActivity(intent);
                EventBus.getDefault().post(new TextHolder(buyerRemark));
            } else {//普通商品分享
                // Reached when b is false, so the ordinary share runs.
                share();
            }

        }
    }

    /**
     * 处理首页点击查看详情
     */
    public final void handleIndexPopClick(IndexPopBean.DataBean data) {
        // Link types: 1 opens another detail screen, 2 hands the link to the app navigator, 3
        // opens a web page; any other type does nothing, and empty links are ignored.
        switch (data.getLinkType()) {
            case 1: //商品详情
                String id = data.getLinkAddress();
                if (!TextUtils.isEmpty(id)) {
                    // The new detail screen starts with the new-task flag and the from-start extra
                    // set.
                    launchFromStart(this,id,true);
                }
                break;
            case 2: //原生app其他页面
                String link = data.getLinkAddress();
                if (!TextUtils.isEmpty(link)) {
                    NavigatorUtils.handleLink(this, "OutLine", link, "", null);
                }
                break;
            case 3: //第三方链接
                String url = data.getLinkAddress();
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.start(this, url, "");
                }
                break;
        }
    }


    //获取阶梯价，根据购买数做响应
    public final String getStepPrice(GoodsSkuStepPriceBean goodsSkuStepPriceBean, int count, String initPrice) {
        // Returns the tier price for the user type when count falls in a tier, the last tier's
        // price above every tier, and initPrice otherwise.
        String stepPrice = initPrice;
        // Employee users get the tier employee price and everyone else gets the member price.
        boolean is_employee = SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE");
        List<GoodsSkuStepPriceBean.StepPriceBean> priceBeans = goodsSkuStepPriceBean.getData();
        // The first tier containing count wins. For example, tiers 1-9 at 10 and 10-99 at 8 give 8
        // for count 12.
        for (GoodsSkuStepPriceBean.StepPriceBean bean : priceBeans) {
            if (count >= bean.getMinQuantity() && count <= bean.getMaxQuantity()) {
                if (is_employee) {
                    stepPrice = bean.getEmployeePrice();
                } else {
                    stepPrice = bean.getMemberPrice();
                }
                break;
            }
        }
        // Above the last tier's maximum its price applies, so counts past the top are still
        // discounted; this assumes ordered tiers.
        if (priceBeans.size() > 0) {
            GoodsSkuStepPriceBean.StepPriceBean lastOne = priceBeans.get(priceBeans.size() - 1);
            if (count > lastOne.maxQuantity) {
                if (is_employee) {
                    stepPrice = lastOne.getEmployeePrice();
                } else {
                    stepPrice = lastOne.getMemberPrice();
                }
            }
        }
        // A count below the first tier, or in a gap between tiers, returns initPrice unchanged.
        return stepPrice;
    }

    /**
     * Sets the single-buy and group-buy buttons from their own stocks and shows the toolbar when
     * neither can be bought.
     */
    public final void updateBuyButtons(int ordinaryStock, int GroupStock) {
        // For example, ordinary 0 and group 5 in a deliverable area: single buy shows sold out,
        // group buy is active, and the toolbar stays hidden.
        if (ordinaryStock > 0 && isFirstLoad) {
            binding.goodsDetailImgTxtOneLayout.setBackgroundResource(R.drawable.bg_gradient_rect_mine);
            binding.shopCartText.setText(getResources().getString(R.string.goods_shop_car));
            binding.titleContentText.setVisibility(View.VISIBLE);
            binding.goodsDetailImgTxtOneLayout.setClickable(true);
        } else {
            binding.goodsDetailImgTxtOneLayout.setBackgroundResource(R.drawable.bg_gradient_line_btn_normal);
            binding.shopCartText.setText("已售罄");
            binding.titleContentText.setVisibility(View.GONE);
            binding.goodsDetailImgTxtOneLayout.setClickable(false);
        }
        //下面状态判断，如果后台设置 为可销售，但是实际库存为0 时 应为不可购买
        if (GroupStock > 0 && isFirstLoad) {
            // Group buying is enabled only with group stock and a deliverable area; otherwise the
            // button shows the group sold-out text.
            binding.shopBtnText.setText(getResources().getString(R.string.goods_but));
            binding.feedbackRateText.setVisibility(View.VISIBLE);
            binding.priceLayout.setBackgroundResource(R.drawable.bg_gradient_rect_ff760a_frompic);
            binding.priceLayout.setClickable(true);
        } else {
            binding.feedbackRateText.setVisibility(View.GONE);
            binding.shopBtnText.setText("已拼光");
            binding.priceLayout.setBackgroundResource(R.drawable.bg_gradient_line_btn_group_normal);
            binding.priceLayout.setClickable(false);
        }

        // The toolbar shows when both stocks are empty or the area is not deliverable.
        if ((ordinaryStock <= 0 && GroupStock <= 0) || !isFirstLoad) {
            binding.toolbarLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the much sid for the goods, keeps it for sharing, and binds page analytics with the
     * sid and the type label.
     */
    public final void loadMuchSid(String goodSid, final String goodsType) {
        // Bound to the lifecycle, with a destroyed check in onNext as well.
        HttpUtil.getInstance().createMallApi().getMuchSidByTp(goodSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<MuchSidBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<MuchSidBean> muchSidBeanResponseBean) {
                        if (GoodsDetailNewActivity.this.isDestroyed()) {
                            return;
                        }
                        try {
                            // Only a non-empty sid is stored; otherwise the server message is
                            // shown in a dialog.
                            if (muchSidBeanResponseBean.getData() != null && !TextUtils.isEmpty(muchSidBeanResponseBean.getData().getMuchSid())) {
                                muchSid = muchSidBeanResponseBean.getData().getMuchSid();
                                // goodsCode takes the type label, which share later sends as
                                // muchSpuType.
                                goodsCode = goodsType;
                                Map<String, Object> properties = new HashMap<>();
                                properties.put("spu_sid", muchSidBeanResponseBean.getData().getMuchSid());
                                properties.put("spu_goods_type", goodsType);
                                // The page is reported as the goods detail page with the sid and
                                // type label as properties.
                                AnalysysLifecycler.create().bindWithProperties(GoodsDetailNewActivity.this, "商品详情", properties);
                            } else {
                                // Any exception while handling the response is caught and printed.
                                DialogHelper.showDialog(1, muchSidBeanResponseBean.getMessage(), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks whether the goods can be delivered to the current province and city, and updates the
     * sale status from the answer.
     */
    public void checkDelivery(boolean fromSwitchAds, int addressId) {
        // Returns without a request, so the sale status stays unchanged, until a goods sid exists.
        if (TextUtils.isEmpty(goodsSid)) {
            return;
        }
        // The district is not sent; only province and city are checked.
        Map<String, String> map = new HashMap<>(3);
        map.put("province", province);
        map.put("areaNames", areaNames);
        map.put("spuIds", goodsSid);
        final String jsonStr = GsonUtils.toJson(map);

        // The map is sent as a JSON body.
        HttpUtil.getInstance().createMallApi().validateDeliveryArea(HttpUtil.jsonRequestBody(jsonStr)).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<SupportDelivery>>() {
                    @Override
                    public void onError(Throwable t) {
                        if (GoodsDetailNewActivity.this.isDestroyed()) {
                            return;
                        }
                        t.printStackTrace();
                        // A failed request treats the area as deliverable (status 1) so the page
                        // stays buyable.
                        updateSaleStatus(1, "");
                    }

                    @Override
                    public void onNext(ResponseBean<SupportDelivery> response) {
                        if (GoodsDetailNewActivity.this.isDestroyed()) {
                            return;
                        }
                        // Only a 200 response with data passes on the server's status; missing
                        // data and non-200 also count as deliverable.
                        if (response.getCode() == 200) {
                            SupportDelivery data = response.getData();
                            if (data != null) {
                                // When called for an address switch with message code 0, the
                                // address at addressId is selected instead of updating status;
                                // applyAddress always calls with false and 0.
                                if (fromSwitchAds && data.getMsgCode() == 0) { //重新选择的地址
                                    runSelectAddress(GoodsDetailNewActivity.this, addressId);
                                } else {
                                    // The server's message code becomes the status: 0 disables
                                    // buying and any other code enables it.
                                    updateSaleStatus(data.getMsgCode(), data.getMsg());
                                }
                            } else {
                                updateSaleStatus(1, "");
                            }
                        } else {
                            updateSaleStatus(1, "");
                        }
                    }
                });

    }

    /**
     * Picker callback for button status; nothing is done with it here.
     */
    @Override
    public void onBuyBtnStatus(boolean isEnable, String status) {
    }
}
