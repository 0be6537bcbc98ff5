/*
 * Runs a product detail page. It loads the product, its spec dictionary, commission figures and
 * reminder state from the server, pushes them into a three-tab pager whose first tab is a
 * GoodsMainFragment, and drives the bottom bar for buying, adding to cart, group-buy countdowns
 * and flash-sale countdowns. Methods mostly share state through fields rather than arguments:
 * skuSid, skuName, price, buyNumber, groupSid and pendingAction carry the current selection
 * between the spec dialog, the cart request and the order request. A buy or add tap passes through
 * checkShareTimes, doAction, buyNow or addToShoppingCart, the spec dialog, an optional
 * purchase-limit check and finally goToConfirmOrder. onCreate must run initViewPager before
 * loadData, because the responses write into the fragments it creates.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.AnalysysLifecycler;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.ShareTimesBean;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.DataBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailsBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.ReadyOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpusBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.ChildrenBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.DictIdsSkuVOSBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDetailBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDictsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SpuDictVOSBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartTotalNum;
import com.pribenix.taipinghuihui.bean.mine_bean.MinePageBean;
import com.pribenix.taipinghuihui.bean.purchase.PurchaseLimit;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.home.adapter.ViewPagerAdapter;
import com.pribenix.taipinghuihui.ui.index.bean.CommissionBean;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.MuchSidBean;
import com.pribenix.taipinghuihui.ui.mall.bean.PriceDiscountBean;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.fragment.LimitExceedFragment;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsCommentsFragment;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsMainFragment;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsWebFragment;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.ui.mall.shopingcart.ShoppingCartNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.mine.PersonalSiteActivity;
import com.pribenix.taipinghuihui.util.CustomerUtil;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.dialog.DialogAlert;
import com.pribenix.taipinghuihui.view.goods_detail.NoScrollViewPager;
import com.pribenix.taipinghuihui.view.mall.SkuDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.AddGoodsDialog;
import com.pribenix.taipinghuihui.widget.RedPointView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.model.EmptyBeanE;
import app.model.ItemData;
import app.model.ItemSnapshot;
import app.model.ToggleState;
import app.net.observer.ToastErrorObserver;
import app.mall.spu.track.SpuEventType;
import app.util.DateFormatter;
import app.util.DecimalCalc;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.MoneyFormatter;
import app.util.NavigatorUtils;
import app.util.PurchaseTypeUtils;
import app.util.StringUtils;
import app.util.ToastUtil2;
import app.ui.toast.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the click listener for most bound views, so onClick dispatches them by
 * view id. Fields declared further down (price, groupSid, skuDicts, buyNumber and the like) belong
 * to the same selection state as those at the top. resetState is where most of them return to
 * their starting values.
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so every instance of this page shares it and it outlives any one of them.
     * parseIntent overwrites it from the "type" extra, defaulting to 0. A value of 1 turns on the
     * personal-page controls in loadData and refreshGoodsDetail.
     */
    public static int pageType;
    public String goodsSid;//商品id
    public String skuSid;//默认规格id
    public String skuName;
    public String purchaseType;//购买类型
    public LoadingDialog loadingDialog;

    @BindView(R.id.backbtn)
    public YanweiTextView backbtn;
    @BindView(R.id.shop_car)
    public YanweiTextView shopCar;
    @BindView(R.id.shopcar_redpoint)
    public RedPointView shopCarRedPoint;
    @BindColor(R.color.color_red)
    public int colorRed;
    @BindColor(R.color.color_black)
    public int colorBlack;
    @BindView(R.id.title_detail)
    public TextView titleDetail;
    @BindView(R.id.title_indicator)
    public MagicIndicator titleIndicator;
    @BindView(R.id.viewPager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.kefu_phone)
    public YanweiTextView kefuPhone;
    @BindView(R.id.layoutShopBtn)
    public LinearLayout layoutShopBtn;
    @BindView(R.id.shopping_btn)
    public TextView shopingBtn;
    @BindView(R.id.sell_over_layout)
    public TextView sellOverLayout;
    @BindView(R.id.shop_cart_btn)
    public View shopCarBtn;
    @BindView(R.id.shop_car_add_btn)
    public View shopcarAddbtn;
    @BindView(R.id.tv_favorite)
    public YanweiTextView tvFavorite;
    @BindView(R.id.tv_group_time)
    public TextView tvGroupTime;
    @BindView(R.id.tv_limit_remand)
    public TextView tvLimitRemand;
    @BindView(R.id.iv_daohang)
    public ImageView ivDaoHang;
    @BindView(R.id.ll_daohang)
    public LinearLayout llDaoHang;
    @BindView(R.id.iv_shouqi)
    public ImageView ivShouQi;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.top_share)
    public ImageView topShare;

    @BindView(R.id.tv_red_point)
    public View tvRedPoint;
    @BindView(R.id.iv_add_or_del)
    public ImageView ivAddOrDel;

    @BindView(R.id.skip_to_newDetail)
    public Button skipToNewDetail;

    /**
     * First pager tab, created in initViewPager. The activity pushes detail data, sku prices,
     * banner items and countdown state into it, so any call that reaches it before initViewPager
     * would dereference null.
     */
    public GoodsMainFragment skuSelectView;
    public GoodsWebFragment webFragment;
    public GoodsCommentsFragment commentsFragment;

    public long collageCountdown;              // 拼团倒计时（秒）
    public long groupCountdown;                // 团购倒计时（秒）
    public Disposable collageTimer;            // 拼团计时器
    public Disposable groupTimer;              // 团购计时器
    /**
     * Created in onCreate before any load. goToConfirmOrder uses it to send orders, and
     * toggleFavorite uses it to prompt for the personal page.
     */
    public PrepareOrderPresenter prepareOrderPresenter;
    /**
     * Index of the selected pager tab, updated by the page-change listener. The track* methods map
     * 0, 1 and 2 to overview, detail and comment events; any other value records nothing.
     */
    public int pageIndex;
    /**
     * Drives the favourite icon. toggleFavorite flips it before the server answers,
     * onFavoriteEvent sets it from an event, and refreshGoodsDetail redraws the icon from it.
     */
    public boolean isFavorite;
    /**
     * Set by showCollageOnly. Once true, updateCommission no longer writes the per-sku commission
     * label.
     */
    public boolean isCollageOnly;
    /**
     * Becomes true only for direct or tracker-bid purchases of a product that reports purchase
     * price steps. It is passed to the spec dialog and to the order page.
     */
    public boolean purchasePriceStep;
    public String muchSid;
    public String spuGoodsType;

    public String channelCode;
    public String agentOrganCode;
    public String agentOrganName;
    public MinePageBean personalPageBean;

    /**
     * Item received as a sticky event in onEventChannel. When an order is accepted it is re-posted
     * as a sticky ItemSnapshot so the next page can read it.
     */
    public ItemData skuItemData;
    public List<IndexPopBean.DataBean> indexPopList;
    /**
     * These three start as empty strings so the equals calls in updateCommission and
     * showCollageOnly have a receiver. onCreate replaces them from shared preferences.
     */
    public String userIdentify = "";
    public String userType = "";
    public String pusherType = "";

    public static int getType() {
        return pageType;
    }

    /**
     * Delegates to CustomerUtil, which updates the unread marker tvRedPoint for the
     * customer-service entry.
     */
    public void checkCustomerUnread() {
        CustomerUtil.getInstance().updateUnreadView(this, tvRedPoint);
    }

    public final void showExpenseApprovalTip() {
        // Shown by loadData on every load for direct and tracker-bid purchase types. No listener
        // is passed to its confirm button.
        DialogAlert dialogAlert = new DialogAlert(this, 2);
        dialogAlert.show();
        dialogAlert.setTitle("提示");
        dialogAlert.setMessage("请完成费用签报流程后，进行采购");
        dialogAlert.setPositiveButton("确定", null);
    }

    /**
     * 获取团购SKU
     */
    public final void loadSkuDetail() {
        // A local dialog, separate from the loadingDialog field, so dismissLoading never closes
        // it. This request closes it itself in onComplete or onError.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HttpUtil.getInstance().getServiceApi().getSkuDetail(skuSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<SkuDetailBean>>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBean<SkuDetailBean> skuDetailBeanResponseBean) {
                        if (skuDetailBeanResponseBean.getCode() == 200) {
                            SkuDetailBean data = skuDetailBeanResponseBean.getData();
                            int miniCount = data.getMinCount();
                            LogUtils2.logDebug("miniCount:" + miniCount);
                            // Only a positive minimum changes the selection. For example, minCount
                            // 5 sets buyNumber and presetNumber to 5, and showSkuDialog then sets
                            // the dialog adapter's minBuyCount to 5. With minCount 0, buyNumber,
                            // prices and groupSid stay as they were.
                            if (miniCount > 0) {
                                buyNumber = miniCount;
                                presetNumber = miniCount;
                                PriceDiscountBean priceDiscountBean = new PriceDiscountBean();
                                priceDiscountBean.setEmployeePrice(data.getEmplyeePriceValue());
                                priceDiscountBean.setSellingPrice(data.getSellPriceValue());
                                priceDiscountBean.setGroupPrice(data.getGroupSellPrice());
                                priceDiscountBean.setRegularPrice(data.getRegularPriceValue());
                                priceDiscountBean.setEmployeeDiscount(data.getEmployeeDiscount());
                                priceDiscountBean.setCommonDiscount(data.getCommonDiscount());
                                priceDiscountBean.setGroupDiscount(data.getGroupDiscount());
                                skuSelectView.applySkuPrice(data);
                                // The groupSid taken here is sent with later cart and order
                                // requests and preselected in the spec dialog.
                                groupSid = data.getGroupSid();
                            }
                        } else {
                            LogUtils2.logDebug(skuDetailBeanResponseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Stops both countdowns if they are running. loadData and refreshGoodsDetail call it before
     * requesting new details, so an old ticker does not keep decrementing a countdown the new
     * response is about to set. onDestroy calls it so neither ticker outlives the page.
     */
    public final void disposeTimers() {
        if (groupTimer != null && !groupTimer.isDisposed()) {
            groupTimer.dispose();
        }

        if (collageTimer != null && !collageTimer.isDisposed()) {
            collageTimer.dispose();
        }
    }

    public final void trackAddCart() {
        // Picks the add-to-cart analytics event by the current tab. trackBuy, trackShoppingCart,
        // trackFavorite and trackCustomerService below use the same 0/1/2 mapping with their own
        // events.
        switch (pageIndex) {
            case 0:
                MobclickHelper.getInstance().trackAddCartFromOverview(this);
                break;

            case 1:
                MobclickHelper.getInstance().trackAddCartFromDetail(this);
                break;

            case 2:
                MobclickHelper.getInstance().trackAddCartFromComment(this);
                break;
        }
    }

    public final void trackBuy() {
        switch (pageIndex) {
            case 0:
                MobclickHelper.getInstance().trackBuyNowFromOverview(this);
                break;

            case 1:
                MobclickHelper.getInstance().trackBuyNowFromDetail(this);
                break;

            case 2:
                MobclickHelper.getInstance().trackBuyNowFromComment(this);
                break;
        }
    }

    public final void trackShoppingCart() {
        switch (pageIndex) {
            case 0:
                MobclickHelper.getInstance().trackCartFromOverview(this);
                break;

            case 1:
                MobclickHelper.getInstance().trackCartFromDetail(this);
                break;

            case 2:
                MobclickHelper.getInstance().trackCartFromComment(this);
                break;
        }
    }

    public final void trackFavorite() {
        switch (pageIndex) {
            case 0:
                MobclickHelper.getInstance().trackLikeFromOverview(this);
                break;

            case 1:
                MobclickHelper.getInstance().trackLikeFromDetail(this);
                break;

            case 2:
                MobclickHelper.getInstance().trackLikeFromComment(this);
                break;
        }
    }

    public final void trackCustomerService() {
        switch (pageIndex) {
            case 0:
                MobclickHelper.getInstance().trackServiceFromOverview(this);
                break;

            case 1:
                MobclickHelper.getInstance().trackServiceFromDetail(this);
                break;

            case 2:
                MobclickHelper.getInstance().trackServiceFromComment(this);
                break;
        }
    }

    public final void showAddPersonalPageDialog() {
        AddGoodsDialog dialog = new AddGoodsDialog(this, "添加商品到个人主页");

        Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The dialog is sized before it is shown. For example, a 1080-pixel-wide display gives a
        // dialog 864 pixels wide.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.show();

        dialog.setListener(new AddGoodsDialog.ClickListenerInterface() {
            @Override
            public void doCancel() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void doConfirm(String comment) {
                // The request body is a JSON object holding the product sid and the note typed
                // into the dialog.
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("sid", goodsDetails.getData().getSid());
                stringObjectHashMap.put("comment", comment);

                HttpUtil.getInstance().getMainApi().addPersonalPageSpu(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(stringObjectHashMap)))
                        .compose(RxUtils.applySchedulers())
                        .compose(bindToLifecycle())
                        .subscribe(new ToastErrorObserver<BaseBean>() {

                            @Override
                            public void onNext(BaseBean baseBean) {
                                // The dialog closes whatever code comes back. Only code 200
                                // switches the icon and the stored flag through
                                // updatePersonalPageIcon(true); any other code shows the server
                                // message.
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                                if (baseBean.code == 200) {
                                    ToastShow.showText("个人主页商品添加成功");
                                    updatePersonalPageIcon(true);
                                } else {
                                    ToastShow.showText(baseBean.message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a transport error the dialog is only closed here; the icon
                                // and flag stay unchanged.
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        });

            }
        });
    }

    /*加入购物车*/
    public final void addToShoppingCart() {
        // Closes the loading dialog that the originating tap opened before checkShareTimes ran.
        dismissLoading();
        // With no quantity or no chosen sku, the spec dialog opens instead. pendingAction 1 tells
        // its onConfirm callback to add to cart.
        if (buyNumber == 0 || TextUtils.isEmpty(skuSid)) {
            pendingAction = 1;
            showSkuDialog(false);
            return;
        }

        // Direct and tracker-bid purchases are always routed through the spec dialog, whose add
        // callback uses addSkuToCart. The request built below is therefore sent only for other
        // purchase types.
        if (purchaseType != null && (purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc())
                || purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()))) {
            pendingAction = 1;
            showSkuDialog(false);
            return;
        }

        // Same fields as addSkuToCart sends, all taken from the shared selection state and the
        // loaded product.
        Map<String, Object> spuAddCartRequest = new HashMap<>();
        spuAddCartRequest.put("spuSid", goodsDetails.getData().getSid());
        spuAddCartRequest.put("number", buyNumber);
        spuAddCartRequest.put("version", goodsDetails.getData().getVersion());
        spuAddCartRequest.put("groupSid", groupSid);
        spuAddCartRequest.put("skuSid", skuSid);
        spuAddCartRequest.put("purchaseType", purchaseType);
        spuAddCartRequest.put("agentOrganCode", agentOrganCode);
        spuAddCartRequest.put("agentOrganName", agentOrganName);

        HttpUtil.getInstance().getServiceApi().addToCart(JsonParse.crateMapJson(spuAddCartRequest))
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean response) {
                        if (response.code == 200) {
                            // The cart badge is raised locally by the quantity just added, without
                            // asking the server for a new total.
                            shopCarRedPoint.addCount(buyNumber);
                            // When the flash sale is still upcoming, a successful add also
                            // subscribes the user to its reminder through remindLimitBuy.
                            if (limitUpcoming) {
                                remindLimitBuy();
                                trackAddCart();
                                DialogHelper.showDialog(2, "加入购物车成功", 0);
                            } else {
                                trackAddCart();
                                DialogHelper.showDialog(2, "加入购物车成功", 0);
                            }
                        } else if (response.code == 131054) {
                            // For code 131054 a dialog offers the collage page for this product
                            // instead of a failure message.
                            DialogUtil.showSimpleDialogWithRightButton(GoodsDetailActivity.this, "", "商品已开启拼团，去拼团", "确定", dialog -> {
                                CollageDetailActivity.start(GoodsDetailActivity.this, goodsDetails.getData().getSid());
                                dialog.dismiss();
                            });
                        } else if (response.getMsg() != null && !"".equals(response.getMsg())) {
                            // Any other code shows the server message when present, or a generic
                            // failure text.
                            DialogHelper.showDialog(1, response.getMsg(), 0);
                        } else {
                            DialogHelper.showDialog(1, "加入失败", 0);
                        }
                    }
                });
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 开团倒计时
     */
    public final void startCollageCountdown() {
        // Dropping the previous subscription first keeps a single ticker. Otherwise two would each
        // decrement collageCountdown every second.
        if (collageTimer != null) {
            collageTimer.dispose();
            collageTimer = null;
        }

        // Ticks once a second on the io scheduler and is observed on the Android main thread, so
        // the fragment views are updated on the UI thread.
        collageTimer = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        collageCountdown--;
                        skuSelectView.getCollageRemandView().showCountdown(collageCountdown);
                        skuSelectView.getGoGroupView().setVisibility(View.GONE);
                        // For example, starting from 3, the third tick reaches 0. The timer is
                        // disposed, the remind view gets state -1, the go-group view is shown
                        // again, and the detail reloads one second later.
                        if (collageCountdown <= 0 && collageTimer != null) {
                            collageTimer.dispose();
                            skuSelectView.getCollageRemandView().updateRemindState(-1);
                            skuSelectView.getGoGroupView().setVisibility(View.VISIBLE);
                            // The Handler is created on the main thread here, so the delayed
                            // refreshGoodsDetail also runs there after 1000 ms.
                            new Handler().postDelayed(() -> refreshGoodsDetail(), 1000);
                        }
                    }
                });
    }

    public final void startGroupCountdown() {
        if (groupTimer != null) {
            groupTimer.dispose();
            groupTimer = null;
        }

        // Subscribing with an Observer returns nothing in RxJava, so the Disposable is captured in
        // onSubscribe to let disposeTimers reach it through groupTimer.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastErrorObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        groupTimer = d;
                    }

                    @Override
                    public void onNext(Long mLong) {
                        groupCountdown--;
                        // For example, with groupCountdown 2, the first tick shows the formatted
                        // remaining time for 1 and the second tick reaches 0. That tick disposes
                        // the timer and reloads the detail, which recomputes the group state.
                        if (groupCountdown <= 0 && groupTimer != null) {
                            groupTimer.dispose();
                            refreshGoodsDetail();
                        } else {
                            String timeStr = DateFormatter.formatCountdown(groupCountdown);

                            // An empty formatted string switches the bottom bar back to normal
                            // buying instead of showing an empty remaining-time label.
                            if (!TextUtils.isEmpty(timeStr)) {
                                tvGroupTime.setText("剩余" + timeStr);
                            } else {
                                showNormalBuy();
                            }
                        }
                    }
                });
    }


    public List<IndexPopBean.DataBean> getIndexPopList() {
        return indexPopList;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * 获取商品相关的佣金
     */
    public final void loadCommission() {
        // Runs alongside the detail request started in loadData, and whichever finishes second
        // merges the two. If details already exist, the max commission is written into them and
        // the main tab is rebound here. Otherwise loadData's handler copies employeeEarnPrice
        // because commissionLoaded is set.
        HttpUtil.getInstance().createMallApi().getMaxCommissionPrice("ooo_PJ", goodsSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<CommissionBean>>() {
                    @Override
                    public void onNext(ResponseBean<CommissionBean> response) {
                        if (response.getCode() == 200) {
                            CommissionBean commissionResponse = response.getData();
                            if (commissionResponse != null) {
                                commissionLoaded = true;
                                employeeEarnPrice = commissionResponse.getMaxCommissionPrice();
                                returnCommissionPrice = commissionResponse.getSkuMinCommissionPrice();
                                commissionList = commissionResponse.getReturnCommission();
                                //更新界面
                                if (goodsDetails != null) {
                                    goodsDetails.getData().setEmployeeEarnPrice(employeeEarnPrice);
                                    // Rebinds only while the fragment is attached to the activity.
                                    if (skuSelectView.isAdded()) {
                                        skuSelectView.bindGoodsDetails(goodsDetails, purchaseType);
                                    }
                                }
                                // updateCommission reads the returnCommissionPrice and
                                // commissionList values just stored.
                                updateCommission();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public final void parseIntent() {
        Intent intent = getIntent();
        // All selection and agent values come from extras. Missing string extras leave null, which
        // the purchase-type and agent checks elsewhere handle with null or empty tests.
        skuSid = intent.getStringExtra("sc_sku_sid");
        skuName = intent.getStringExtra("sc_sku_name");
        purchaseType = intent.getStringExtra("purchaseType");

        // initViewPager may already have read goods_sid, so it is taken here only if still unset.
        if (goodsSid == null) {
            goodsSid = intent.getStringExtra("goods_sid");
        }

        fromStart = intent.getBooleanExtra("is_from_start", false);

        pageType = intent.getIntExtra("type", 0);

        channelCode = intent.getStringExtra("channel_code");
        agentOrganCode = intent.getStringExtra("agent_organ_code");
        agentOrganName = intent.getStringExtra("agent_organ_name");
    }

    public void goToConfirmOrder() {

        // Builds a one-line order from the shared selection fields and hands it to the presenter.
        // The purchase type decides between confirmOrder and submitOrder. It returns early while
        // details are absent.
        if (goodsDetails == null) {
            return;
        }
        if (goodsDetails.getData() == null) {
            return;
        }

        //是否限时购，true限时购，false普通购买
        isOriginalPriceBuy = false;
        ArrayList<SpusBean> spus = new ArrayList<>();
        SpusBean spusBean = new SpusBean();

        spusBean.setSid(goodsDetails.getData().getSid());
        spusBean.setSpuSid(goodsDetails.getData().getSid());
        spusBean.setNumber(buyNumber);
        spusBean.setType(goodsDetails.getData().getType());
        // The type is overwritten in order: spuType 4 becomes VirtualSpu, and a self-pick product
        // becomes SelfPick even when it is also type 4.
        if (goodsDetails.getData().getSpuType() == 4) {
            spusBean.setType("VirtualSpu");
        }
        if (goodsDetails.getData().isSelfPick()) {
            spusBean.setType("SelfPick");
        }

        spusBean.skuSid = skuSid;
        spusBean.setName(skuName);
        spusBean.groupSid = groupSid;
        spusBean.setSellingPrice(goodsDetails.getData().getSellingPrice());
        spusBean.setRegularPrice(goodsDetails.getData().getRegularPrice());

        /***校验price是不是为空，如果为空，就设置默认价格***/
        if (StringUtils.isBlank(price)) {
            // A blank price falls back to the employee or selling price chosen by ShoppingCartBiz.
            price = ShoppingCartBiz.pickEmployeePrice(goodsDetails.getData().getSellingPrice(), goodsDetails.getData().getEmployeePrice());
        }

        //限时购判断条件
        LimitBuyInfo limitBuyInfo = goodsDetails.getData().getLimitBuyInfo();
        // Only a sale in Process with stock above zero marks the line as limit buying with its
        // activity id and sets isOriginalPriceBuy. A Process sale with zero or less stock, or any
        // other state, orders on normal terms with the flag false.
        if (limitBuyInfo != null && limitBuyInfo.getState() != null) {
            if (limitBuyInfo.getState() == LimitBuyInfo.State.Process) {
                if (limitBuyInfo.getLimitInventory() <= 0) {
                    isOriginalPriceBuy = false;
                } else {
                    spusBean.setLimitBuying(true);
                    spusBean.setLimitActivityId(limitBuyInfo.getActivitySid());
                    isOriginalPriceBuy = true;
                }
            }
        }

        spusBean.setAgentOrganCode(agentOrganCode);
        spusBean.setAgentOrganName(agentOrganName);

        // The amount is price times quantity, so price must parse as a double here. For example,
        // price 19.9 and buyNumber 3 give 59.7 before the helper formats it.
        spusBean.setAmount(DecimalCalc.multiplyFormatted(Double.parseDouble(price), buyNumber));
        spusBean.setCostPrice(goodsDetails.getData().getCostPrice());
        spusBean.setEmployeePrice(goodsDetails.getData().getEmployeePrice());
        spusBean.setVersion(goodsDetails.getData().getVersion());

        // Falls back to the product's main image only when selectedImagePath is null.
        String mSkuMainImagePath = selectedImagePath == null ? goodsDetails.getData().getMainImagePath() : selectedImagePath;
        spusBean.setImagePath(mSkuMainImagePath);

        spusBean.setTitle(goodsDetails.getData().getTitle());
        spusBean.setPurchasePriceStep(purchasePriceStep);
        spus.add(spusBean);

        ReadyOrderBean readyOrderBean = new ReadyOrderBean();
        readyOrderBean.setAmount(spusBean.getAmount());
        readyOrderBean.setSpus(spus);
        readyOrderBean.setLimitBuying(isOriginalPriceBuy);
        readyOrderBean.setPurchaseType(purchaseType);
        readyOrderBean.supportMultiCoupon = true;

        // Kept in the field so the presenter callbacks close it through dismissLoading.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        if (goodsDetails != null && goodsDetails.getData() != null) {
            //直采购、跟标采购
            if (purchaseType != null && (purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()) || purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()))) {
                // Direct and tracker-bid purchases use confirmOrder and open the order page with
                // the price-step flag. Other types use submitOrder and open it with material
                // notes.
                prepareOrderPresenter.confirmOrder(this, goodsDetails.getData().getSid(), GsonUtils.toJson(readyOrderBean), new PrepareOrderPresenter.IPrepareOrder() {
                    @Override
                    public void onNext(BaseBean baseBean, String orderJson) {
                        if (baseBean == null) {
                            return;
                        }

                        // On code 200 the buy event is tracked and the sticky item snapshot, when
                        // present, is posted before the order page starts.
                        if (baseBean.getCode() == 200) {
                            trackBuy();
                            if (skuItemData != null) {
                                EventBus.getDefault().postSticky(new ItemSnapshot(skuItemData));
                            }
                            SureOrderActivityNew.startWithAgentAndPriceStep(GoodsDetailActivity.this, orderJson, purchaseType, agentOrganName, agentOrganCode,
                                    skuSelectView.getSelectedAddress(), purchasePriceStep);

                        } else {
                            // A rejected order closes the spec dialog, reloads the detail so
                            // prices and stock are current, and shows the server message.
                            if (skuDialog != null) {
                                skuDialog.dismiss();
                            }
                            refreshGoodsDetail();
                            ToastUtil2.showToastText(baseBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        refreshGoodsDetail();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }
                });
            } else {
                prepareOrderPresenter.submitOrder(this, goodsDetails.getData().getSid(), GsonUtils.toJson(readyOrderBean), new PrepareOrderPresenter.IPrepareOrder() {
                    @Override
                    public void onNext(BaseBean baseBean, String orderJson) {
                        if (baseBean == null) {
                            return;
                        }

                        if (baseBean.getCode() == 200) {
                            trackBuy();
                            if (skuItemData != null) {
                                EventBus.getDefault().postSticky(new ItemSnapshot(skuItemData));
                            }
                            String materialsNotes = null;

                            // Material notes are passed only for self-pick products whose main tab
                            // has a checked spu info.
                            if (goodsDetails.getData().isSelfPick() && skuSelectView.getCheckSpuInfo() != null) {
                                materialsNotes = skuSelectView.getCheckSpuInfo().getPurchaseNotes();
                            }

                            SureOrderActivityNew.startWithAgent(GoodsDetailActivity.this, orderJson, purchaseType, agentOrganName, agentOrganCode,
                                    skuSelectView.getSelectedAddress(), materialsNotes);

                        } else if (baseBean.getCode() == 940040) {
                            // Code 940040 opens LimitExceedFragment with the server message and
                            // closes the spec dialog, without reloading the detail.
                            LimitExceedFragment.newInstance(baseBean.getMsg()).showFromActivity(GoodsDetailActivity.this);
                            if (skuDialog != null) {
                                skuDialog.dismiss();
                            }
                        } else {
                            if (skuDialog != null) {
                                skuDialog.dismiss();
                            }
                            refreshGoodsDetail();
                            ToastUtil2.showToastText(baseBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissLoading();
                        // Transport errors close the loading dialog and reload the detail.
                        refreshGoodsDetail();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }
                });
            }
        }
    }


    public final void loadCartCount() {

        HttpUtil.getInstance().getServiceApi().getCartCount()
                .compose(bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShoppingCartTotalNum>() {
                    @Override
                    public void onNext(ShoppingCartTotalNum bean) {
                        // Replaces the badge count with the server total. addToShoppingCart and
                        // addSkuToCart only add to it.
                        shopCarRedPoint.setCount(bean.data);
                    }
                });
    }

    /*立即购买*/
    public final void buyNow() {
        dismissLoading();
        // Only a product in state Online can be bought. Any other state shows its state name and
        // stops.
        if (!"Online".equals(goodsDetails.getData().getState())) {
            ToastUtil2.showToastText(goodsDetails.getData().getStateName());
            return;
        }
        // Without a quantity or a chosen sku, the spec dialog opens with pendingAction 2, so
        // confirming it buys.
        if (buyNumber == 0 || TextUtils.isEmpty(skuSid)) {
            pendingAction = 2;
            showSkuDialog(false);
            return;
        }
        // Direct and tracker-bid purchases with a sku already chosen still return to the spec
        // dialog through checkLimitBeforeSku. The dialog's buy callback then checks the limit
        // again through checkLimitBeforeOrder before ordering.
        if (purchaseType != null && (purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()) || purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()))) {
            checkLimitBeforeSku(goodsSid);
        } else {
            goToConfirmOrder();
        }
    }

    public void showComments() {
        viewPager.setCurrentItem(2);
        // Marks the comments tab as opened this way, so the next back press returns to tab 0
        // instead of leaving.
        isCommentsTab = true;
    }

    public final void showCollageOnly() {
        isCollageOnly = true;
        shopcarAddbtn.setVisibility(View.GONE);

        // The commission label keeps the same visibility rule as updateCommission, applied to the
        // minimum commission returnCommissionPrice.
        if (userIdentify.equals("0") || userType.equals("MEMBER")) {
            if (TextUtils.isEmpty(pusherType) || "CUSTOMER".equals(pusherType)) {
            } else {
                if (!TextUtils.isEmpty(returnCommissionPrice) && Double.valueOf(returnCommissionPrice) > 0) {
                    tvGroupTime.setVisibility(View.VISIBLE);
                } else {
                    tvGroupTime.setVisibility(View.GONE);
                }
            }
        } else {
            tvGroupTime.setVisibility(View.GONE);
        }

        shopingBtn.setText("仅供拼团，去购买");
        // The main button now opens the collage page. showNormalBuy and showLimitBuy install their
        // own listener and replace this one.
        layoutShopBtn.setOnClickListener(view -> {
            CollageDetailActivity.start(GoodsDetailActivity.this, goodsDetails.getData().getSid());
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 初始化点击事件
     */
    public final void initListeners() {
        backbtn.setOnClickListener(GoodsDetailActivity.this);
        shopCarBtn.setOnClickListener(GoodsDetailActivity.this);
        shopcarAddbtn.setOnClickListener(this);
        kefuPhone.setOnClickListener(this);
        tvFavorite.setOnClickListener(this);
        ivDaoHang.setOnClickListener(this);
        llDaoHang.setOnClickListener(this);
        ivShouQi.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivAddOrDel.setOnClickListener(this);
        topShare.setOnClickListener(this);

        // Raises these floating controls above their siblings so the pager content does not cover
        // them.
        ivDaoHang.bringToFront();
        llDaoHang.bringToFront();
        ivShouQi.bringToFront();
        ivHome.bringToFront();
        ivAddOrDel.bringToFront();

        skipToNewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Opens the newer detail page for the same product and sku, with the remaining
                // arguments left null.
                GoodsDetailNewActivity.launch(GoodsDetailActivity.this, goodsSid, skuSid, null, null, null, null);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void initViewPager() {
        // Builds the pager and its title navigator. pageIndex follows the selected tab from here
        // on.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        skuSelectView = new GoodsMainFragment();
        webFragment = new GoodsWebFragment();

        // onCreate calls this before parseIntent, so goods_sid is read here to give the comments
        // fragment its product id.
        if (goodsSid == null) {
            goodsSid = getIntent().getStringExtra("goods_sid");
        }

        commentsFragment = GoodsCommentsFragment.newInstance(goodsSid);

        // The title order matches the fragment order and the 0/1/2 values used by pageIndex and
        // showComments.
        List<String> listTitle = Arrays.asList("商品", "详情", "评价");
        pagerAdapter.setFragmentsAndTitles(Arrays.asList(skuSelectView, webFragment, commentsFragment), listTitle);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return listTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(colorBlack);
                titleView.setSelectedColor(colorRed);
                titleView.setText(listTitle.get(index));
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        // A tab tapped directly is no longer treated as the comments detour, so
                        // back will leave the page rather than return to tab 0.
                        isCommentsTab = false;
                        viewPager.setCurrentItem(index);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(colorRed);
                // Requesting the indicator also clears isCommentsTab.
                isCommentsTab = false;
                return indicator;
            }
        });

        titleIndicator.setNavigator(navigator);

        // Links the indicator to the pager so swipes and title taps stay in step.
        ViewPagerHelper.bind(titleIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                pageIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }


    /**
     * These four animations are loaded on first use in toggleTitle and then reused.
     */
    public TranslateAnimation hideTitleAnim;
    public TranslateAnimation showTitleAnim;
    public TranslateAnimation hideIndicatorAnim;
    public TranslateAnimation showIndicatorAnim;
    //显示title详情
    public void toggleTitle(boolean isExpand) {
        // Expanding slides the indicator out, marking it GONE when that ends, and slides the title
        // in, marking it VISIBLE as that starts. Collapsing does the reverse with the other two
        // animations.
        if (isExpand) {
            //缩小indicator
            if (hideIndicatorAnim == null) {
                hideIndicatorAnim = (TranslateAnimation) AnimationUtils.loadAnimation(GoodsDetailActivity.this, R.anim.out_to_bottom);
                hideIndicatorAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        titleIndicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            //显示title
            if (showTitleAnim == null) {
                showTitleAnim = (TranslateAnimation) AnimationUtils.loadAnimation(GoodsDetailActivity.this, R.anim.in_from_bottom);
                showTitleAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        titleDetail.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            titleIndicator.startAnimation(hideIndicatorAnim);
            titleDetail.startAnimation(showTitleAnim);
        } else {
            //缩小title
            if (hideTitleAnim == null) {
                hideTitleAnim = (TranslateAnimation) AnimationUtils.loadAnimation(GoodsDetailActivity.this, R.anim.out_to_top);
                hideTitleAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        titleDetail.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            //显示indicator
            if (showIndicatorAnim == null) {
                showIndicatorAnim = (TranslateAnimation) AnimationUtils.loadAnimation(GoodsDetailActivity.this, R.anim.in_from_top);
                showIndicatorAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        titleIndicator.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            titleDetail.startAnimation(hideTitleAnim);
            titleIndicator.startAnimation(showIndicatorAnim);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled in priority order: the video player first, then the main tab's
        // scroll, then the comments detour, and only then leaving the page.
        if (Jzvd.backPress()) {
            return;
        }
        if (isMainOpen) {
            if (skuSelectView != null) {
                skuSelectView.scrollToTop();
            }
            return;
        }
        if (isCommentsTab) {
            isCommentsTab = false;
            viewPager.setCurrentItem(0);
            return;
        }
        // When the page was launched through startNewTask with isFromHome set, leaving it starts
        // MainActivity for a logged-in user or LoginActivity otherwise, before the normal back
        // handling.
        if (fromStart) {
            if (TaipingApplication.app.hasLogin()) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
        super.onBackPressed();
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Handles taps by view id. The analytics call after the switch records every tap,
        // including those that hit no case.
        switch (v.getId()) {
            case R.id.sku_layout:
                // 弹出规格选择
                if (goodsDetails != null && goodsDetails.getData() != null) {
                    showSkuDialog(false);
                }
                break;
            // Same exit path as onBackPressed without the video and comments steps. With
            // isMainOpen set it only scrolls the main tab up; otherwise it may start the main or
            // login page, then finishes.
            case R.id.new_tv_title_back:
                if (isMainOpen) {
                    if (skuSelectView != null) {
                        skuSelectView.scrollToTop();
                    }
                    break;
                }
                if (fromStart) {
                    if (TaipingApplication.app.hasLogin()) {
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
                finish();
                break;
            case R.id.new_detail_layout_shopcar:
                // For direct and tracker-bid purchases the cart opens at index 1; otherwise it
                // opens at its default.
                if (!TextUtils.isEmpty(purchaseType)) {
                    if (PurchaseTypeUtils.isDirectOrTrackerBid(purchaseType)) {
                        ShoppingCartNewActivity.startWithIndex(GoodsDetailActivity.this, 1);
                    } else {
                        NavigatorUtils.startActivity(GoodsDetailActivity.this, ShoppingCartNewActivity.class);
                    }
                } else {
                    NavigatorUtils.startActivity(GoodsDetailActivity.this, ShoppingCartNewActivity.class);
                }
                trackShoppingCart();
                break;
            case R.id.new_detail_tv_addcar:
                // Adding to cart goes through the share check with action 2, which ends in
                // addToShoppingCart. That method closes this loading dialog.
                showLoading();
                checkShareTimes(2);
                break;
            case R.id.tv_kefu:
                startCustomerService();
                trackCustomerService();
                break;
            case R.id.iv_dao_hang:
                ivDaoHang.setVisibility(View.GONE);
                llDaoHang.setVisibility(View.VISIBLE);
                // Slides the navigation panel in from the right: translationX goes from the
                // panel's width to 0 over 500 ms, for example from 300 px to 0.
                ObjectAnimator animator = ObjectAnimator.ofFloat(llDaoHang, "translationX", llDaoHang.getWidth(), 0);
                animator.setDuration(500);
                animator.start();

                break;
            case R.id.iv_shou_qi:
                // Slides the panel back out to the right. The round icon reappears when the
                // animation ends or is cancelled, so an interrupted slide still restores it.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(llDaoHang, "translationX", 0, llDaoHang.getWidth());
                animator1.setDuration(500);
                animator1.start();
                animator1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ivDaoHang.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        ivDaoHang.setVisibility(View.VISIBLE);
                    }
                });


                break;
            case R.id.iv_home:
                Intent intent = new Intent(this, PersonalSiteActivity.class);
                // CLEAR_TOP reuses an existing personal-site page in the task and drops whatever
                // sits above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.iv_add_or_del:
                // Acts only once loadPersonalPageState has stored a response. It removes or adds
                // according to the flag in that response.
                if (personalPageBean != null && personalPageBean.getData() != null) {
                    if (personalPageBean.getData().isAddPersonalPage()) {
                        removeFromPersonalPage();
                    } else {
                        showAddPersonalPageDialog();
                    }
                }
                break;
            case R.id.tv_favorite:
                if (goodsDetails == null) {
                    break;
                }
                // Does nothing until details have loaded. Otherwise it toggles from the current
                // isFavorite.
                toggleFavorite(isFavorite);
                break;
            case R.id.top_share:
                shareGoods();
                break;
        }

        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    public final void removeFromPersonalPage() {
        HttpUtil.getInstance().getMainApi()
                .deletePersonalPageSpu(goodsDetails.getData().getSid())
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success the icon and the product's flag switch to not-added. Any
                        // other code shows a failure text.
                        if (baseBean.code == 200) {
                            ToastShow.showText("个人主页商品删除成功");
                            updatePersonalPageIcon(false);
                        } else {
                            ToastShow.showText("个人主页商品删除失败");
                        }
                    }
                });
    }

    public final void toggleFavorite(boolean favorited) {
        // newFavorite ends true only on the add path. isFavorite therefore ends as the opposite of
        // the argument, matching what each branch already wrote.
        boolean newFavorite = false;
        if (favorited) {//商品已收藏状态
            // The icon changes before the server answers. Success reloads the detail, and a
            // failure code only shows the server message.
            isFavorite = false;
            tvFavorite.setTextColor(Color.parseColor("#333333"));
            tvFavorite.setText("\uE664");
            HttpUtil.getInstance().getMainApi().deleteFavoriteProduct(goodsSid)
                    .compose(bindToLifecycle())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<String>>() {
                        @Override
                        public void onNext(ResponseBean<String> stringResponseBean) {
                            if (stringResponseBean.getCode() != 200) {
                                ToastUtil2.showToastText(stringResponseBean.getMessage());
                            } else {
                                refreshGoodsDetail();
                            }
                        }
                    });
        } else {
            isFavorite = true;
            tvFavorite.setTextColor(Color.parseColor("#B4282D"));
            AnimatorSet animatorSet = new AnimatorSet();
            // A short pop: the icon scales from 1.5 down to 0.5 and settles at 1 on both axes
            // within 500 ms.
            ObjectAnimator animatorScalX = ObjectAnimator.ofFloat(tvFavorite, "scaleX", 1.5f, 1.2f, 1, .5f, .7f, 1);
            ObjectAnimator animatorScalY = ObjectAnimator.ofFloat(tvFavorite, "scaleY", 1.5f, 1.2f, 1, .5f, .7f, 1);
            animatorSet.play(animatorScalX).with(animatorScalY);
            animatorSet.setDuration(500);
            animatorSet.start();
            tvFavorite.setText("\uE65F");
            HttpUtil.getInstance().getMainApi().addFavoriteProduct(goodsSid)
                    .compose(bindToLifecycle())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<String>>() {
                        @Override
                        public void onNext(ResponseBean<String> stringResponseBean) {
                            if (stringResponseBean.getCode() != 200) {
                                ToastUtil2.showToastText(stringResponseBean.getMessage());
                            } else {
                                // After a confirmed favourite, the presenter may offer to add the
                                // product to the personal page, then the event is tracked and the
                                // detail reloaded.
                                prepareOrderPresenter.promptAddPersonalPage(GoodsDetailActivity.this, goodsDetails, ivAddOrDel);
                                trackFavorite();
                                refreshGoodsDetail();
                            }
                        }
                    });
            newFavorite = true;
        }
        isFavorite = newFavorite;
    }

    public final void startCustomerService() {
        if (goodsDetails != null) {
            // Sends the current product to customer service and updates the unread marker. It does
            // nothing before details load.
            CustomerUtil.getInstance().sendGoodMessage(this, goodsDetails.getData(), tvRedPoint);
        }
    }


    public final void loadIndexPop() {
        HttpUtil.getInstance().getServiceApi().getHeadImageAds()
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<List<IndexPopBean.DataBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<IndexPopBean.DataBean>> listResponseBean) {
                        if (listResponseBean == null) {
                            return;
                        }

                        if (listResponseBean.getCode() != 200) {
                            return;
                        }

                        // Kept for getIndexPopList and handed to the main tab's banner. Responses
                        // that are null or not 200 leave the previous list.
                        indexPopList = listResponseBean.getData();
                        skuSelectView.setupBanner(indexPopList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public void updateLimitBuyState() {

        if (goodsDetails == null) {
            return;
        }

        // Uses the limitBuyInfo field set by loadData or refreshGoodsDetail. When it is null,
        // normal buying is shown.
        if (limitBuyInfo != null) {
            if (limitBuyInfo.getState() != null) {
                switch (limitBuyInfo.getState()) {
                    case Closed:
                        showNormalBuy();
                        break;
                    case Created:
                    case Advance:
                        // An upcoming sale keeps the normal price on the button and shows the
                        // reminder hint. addToShoppingCart reads limitUpcoming to subscribe to the
                        // reminder.
                        limitUpcoming = true;
                        showLimitBuy("原价购买");
                        tvLimitRemand.setVisibility(View.VISIBLE);
                        break;
                    case Process:
                        showLimitBuy("立刻抢购");
                        tvLimitRemand.setVisibility(View.GONE);
                        // While the sale runs, the dialog and order use the limit terms.
                        // updateSellState also keeps the buy button usable while limit stock
                        // remains.
                        isOriginalPriceBuy = true;
                        break;
                    case Finished:
                        showNormalBuy();
                        break;
                    default:
                        showNormalBuy();
                }

                // This check runs after the switch, so a sale with zero stock ends with the normal
                // buy button in any state. For example, Process with inventory 0 first shows 立刻抢购
                // and is then replaced.
                if (limitBuyInfo.getLimitInventory() == 0) {
                    showNormalBuy();
                }
            }
        } else {
            showNormalBuy();
        }
    }

    public final void updateGroupState() {
        // Needs the main tab, loaded details and a group type. Without any of them the bottom bar
        // keeps whatever state it had.
        if (skuSelectView == null || goodsDetails == null || goodsDetails.getData() == null || goodsDetails.getData().getGroupType() == null)
            return;

        int type = Integer.valueOf(goodsDetails.getData().getGroupType());

        // Group type 0 and unknown values fall back to normal buying. Types 5 and 6 drive the
        // group-buy and collage countdowns.
        switch (type) {
            case 0:
                showNormalBuy();
                break;
            case 5:
                if (skuSelectView.getCollageRemandView() != null) {
                    skuSelectView.getCollageRemandView().setData(goodsDetails.getData());

                    // Type 5 counts down only when the product does not display the original price
                    // and sends a countdown. With an empty countdown string nothing below runs.
                    if (goodsDetails.getData().getGroupDisplayOriginal() == 0) {
                        if (!TextUtils.isEmpty(goodsDetails.getData().getGroupCountDownOpen())) {
                            try {
                                // The server countdown is in milliseconds, so "90500" becomes 90
                                // seconds. A parse failure keeps the previous value, which
                                // resetState sets to 0.
                                groupCountdown = Long.valueOf(goodsDetails.getData().getGroupCountDownOpen()) / 1000;
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            // A positive countdown ticks down and limits the page to collage
                            // buying. Zero or less restores normal buying.
                            if (groupCountdown > 0) {
                                startGroupCountdown();
                                showCollageOnly();
                            } else {
                                showNormalBuy();
                            }
                        }
                    } else {
                        // When the original price is displayed, the reminder is set to state -1,
                        // the go-group view is shown, and normal buying stays available.
                        skuSelectView.getCollageRemandView().updateRemindState(-1);
                        skuSelectView.getGoGroupView().setVisibility(View.VISIBLE);
                        showNormalBuy();
                    }
                }
                break;
            case 6:
                //开团
                if (skuSelectView.getCollageRemandView() != null) {
                    skuSelectView.getCollageRemandView().setData(goodsDetails.getData());

                    if (!TextUtils.isEmpty(goodsDetails.getData().getGroupCountDownOpen())) {
                        try {
                            // The same millisecond-to-second conversion as type 5, stored in
                            // collageCountdown for startCollageCountdown.
                            collageCountdown = Long.valueOf(goodsDetails.getData().getGroupCountDownOpen()) / 1000;
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    if (collageCountdown > 0) {
                        startCollageCountdown();
                    } else {
                        skuSelectView.getCollageRemandView().updateRemindState(-1);
                        skuSelectView.getGoGroupView().setVisibility(View.VISIBLE);
                    }
                }
                // Type 6 always ends with normal buying, whether or not its countdown is running.
                showNormalBuy();
                break;
            default:
                showNormalBuy();
                break;
        }
    }

    public final void remindLimitBuy() {
        // Needs loaded details. Subscribes the user to the sale's reminder using the activity sid
        // and product sid, and does nothing when the product has no sale info.
        LimitBuyInfo limitBuyInfo = goodsDetails.getData().getLimitBuyInfo();
        if (limitBuyInfo == null) {
            return;
        }
        String activitySid = limitBuyInfo.getActivitySid();
        String spuSid = goodsDetails.getData().getSid();
        HttpUtil.getInstance().getServiceApi().subscribeLimitBuying(activitySid, spuSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        baseBean.getCode();
                    }
                });
    }

    /* 根据商品sku刷新返佣*/
    public void updateCommission() {
        if (TextUtils.isEmpty(skuSid)) {
            // With no sku chosen, the minimum commission across skus is shown. The label becomes
            // visible only when the user identify is "0" or the type is MEMBER, pusherType is set
            // and not CUSTOMER, and the amount is above zero. For example, "2.5" gives 返2.5惠点.
            if (userIdentify.equals("0") || userType.equals("MEMBER")) {
                // With an empty or CUSTOMER pusherType the visibility is left as it was, though
                // the text below is still written.
                if (TextUtils.isEmpty(pusherType) || "CUSTOMER".equals(pusherType)) {
                } else {
                    // Double.valueOf needs a numeric string here, or it throws
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(returnCommissionPrice) && Double.valueOf(returnCommissionPrice) > 0) {
                        tvGroupTime.setVisibility(View.VISIBLE);
                    } else {
                        tvGroupTime.setVisibility(View.GONE);
                    }
                }
                tvGroupTime.setText("返" + returnCommissionPrice + "惠点");
            } else {
                tvGroupTime.setVisibility(View.GONE);
            }
            return;
        }
        // With a sku chosen, the matching entry's commission sets the label under the same user
        // rule. No list, an empty list, collage-only mode or no matching sku leaves the label
        // untouched.
        if (commissionList != null && commissionList.size() > 0 && !isCollageOnly) {
            for (CommissionBean.Commission comm : commissionList) {
                String returnCommission = comm.getReturnCommissionPrice();//sku返佣
                if (comm.getSkuSid().equals(skuSid)) {//判断和输入的skuSid是否相同
                    if (TextUtils.isEmpty(returnCommission)) {
                        tvGroupTime.setVisibility(View.GONE);
                    } else if (userIdentify.equals("0") || userType.equals("MEMBER")) {
                        if (TextUtils.isEmpty(pusherType) || "CUSTOMER".equals(pusherType)) {
                        } else {
                            if (Double.valueOf(returnCommission) > 0) {
                                tvGroupTime.setVisibility(View.VISIBLE);
                            } else {
                                tvGroupTime.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        tvGroupTime.setVisibility(View.GONE);
                    }
                    // The first matching entry decides; the loop stops there.
                    tvGroupTime.setText("返" + comm.getReturnCommissionPrice() + "惠点");
                    return;
                }
            }
        }
    }

    /**
     * 分享
     */
    public final void shareGoods() {
        // Sharing is handled by the main tab.
        skuSelectView.shareGoods();
    }


    /**
     * 加载规格属性
     *
     * @param spuSid 商品id
     */

    public final void loadSkuDicts(final String spuSid) {
        HttpUtil.getInstance().getServiceApi().getSkuDicts(spuSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<SkuDictsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean<SkuDictsBean> skuDictsBeanRespBean) {
                        // The response can arrive after the page is gone, so nothing is touched
                        // once the activity is destroyed.
                        if (isDestroyed()) {
                            return;
                        }
                        if (skuDictsBeanRespBean.getCode() == 200) {
                            if (skuDictsBeanRespBean.getData() != null) {
                                skuDicts = skuDictsBeanRespBean.getData();
                                // Records which product these specs belong to on the shared
                                // skuDicts object the dialog reads.
                                skuDicts.supSid = spuSid;

                                // A sku passed in the intent is marked selected before the dialog
                                // is built.
                                if (!TextUtils.isEmpty(skuSid)) {
                                    selectSku(skuSid);
                                }

                                // Single-sku means every spec dimension has exactly one option. A
                                // null or empty dimension list also leaves the flag true.
                                boolean isSingleSku = true;
                                List<SpuDictVOSBean> listdict = skuDicts.getSpuDictVOS();
                                if (skuDicts.getSpuDictVOS() != null && skuDicts.getSpuDictVOS().size() > 0) {
                                    for (SpuDictVOSBean spuDictVOSBean : listdict) {
                                        if (spuDictVOSBean.getChildren().size() != 1) {
                                            isSingleSku = false;
                                            break;
                                        }
                                    }
                                }

                                LogUtils2.logDebug("isSingleSku:" + isSingleSku);

                                // An empty dimension list passes this test. selectSingleSku then
                                // finds no names and only calls loadSkuDetail.
                                if (isSingleSku && listdict != null) {
                                    selectSingleSku(skuDicts);
                                }

                                // This counts as one of the two calls showSkuDialog needs before
                                // it builds the dialog.
                                showSkuDialog(true);
                            }
                        } else {
                            ToastUtil2.showToastText(skuDictsBeanRespBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both completion paths close the loading dialog the originating tap
                        // opened.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoading();
                    }
                });
    }

    public void showLoading() {
        // Creates a fresh dialog on each call and keeps it in the field that dismissLoading and
        // onStop close.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }


    /**
     * 根据规格id查找里面的规格，并将规格选中
     */

    public final SkuDictsBean selectSku(String skuSid) {
        // orderDictSidStr lists option sids joined by a pipe. split takes a regex, so the pipe is
        // escaped. For example, "s1|s2" marks options s1 and s2 selected in whichever dimension
        // holds them. The same mutated skuDicts is returned, and an unknown skuSid marks nothing.
        List<SpuDictVOSBean> dict = skuDicts.getSpuDictVOS();
        List<DictIdsSkuVOSBean> dictskus = skuDicts.getDictIdsSkuVOS();
        String[] spec = null;
        for (DictIdsSkuVOSBean dictsku : dictskus) {
            if (dictsku.getSkuSid().equals(skuSid)) {
                spec = dictsku.getOrderDictSidStr().split("\\|");//以|为分割
                break;
            }
        }
        if (spec != null) {
            for (int j = 0; j < spec.length; j++) {
                for (SpuDictVOSBean dictVOSBean : dict) {
                    List<ChildrenBean> childList = dictVOSBean.getChildren();
                    for (ChildrenBean childrenBean : childList) {
                        if (spec[j].equals(childrenBean.getSid())) {
                            childrenBean.setSelected(true);
                        }
                    }
                }
            }
        }
        return skuDicts;
    }

    /**
     * Gate for showSkuDialog. The first call after a reset sets it and returns; later calls build
     * the dialog.
     */
    public boolean skuDialogReady;
    /**
     * Set once commission data arrives, so loadData knows employeeEarnPrice is ready to copy into
     * the details.
     */
    public boolean commissionLoaded;
    public String employeeEarnPrice;
    /**
     * Minimum commission across skus, a numeric string shown by updateCommission when no sku is
     * chosen.
     */
    public String returnCommissionPrice;
    //佣金
    public List<CommissionBean.Commission> commissionList;

    //限时购
    public LimitBuyInfo limitBuyInfo;
    /**
     * Set in onPause. onResume reloads the detail once it is true, so returning to the page shows
     * current stock and prices.
     */
    public boolean isPaused = false;
    public boolean limitUpcoming = false;
    //限时购类型
    public boolean isOriginalPriceBuy = false;

    public final void resetState() {
        if (commissionList != null) {
            commissionList.clear();
        }
        tvGroupTime.setText("");
        // The dialog gate closes again, so after a reset the dialog needs two calls before it
        // appears.
        skuDialogReady = false;
        skuSid = "";
        skuName = "";
        // Quantity returns to 1. presetNumber and pendingAction go back to their -1 "none" value.
        buyNumber = 1;
        presetNumber = -1;
        employeeEarnPrice = "";
        returnCommissionPrice = "";
        commissionLoaded = false;
        limitBuyInfo = null;
        isMainOpen = false;
        isCommentsTab = false;
        skuDicts = null;
        groupSid = "";
        collageCountdown = 0;
        groupCountdown = 0;
        isPaused = false;
        limitUpcoming = false;
        isOriginalPriceBuy = false;
        skuDetail = null;
        price = "";
        skuSpecialPrice = "";
        selectedImagePath = "";
        pendingAction = -1;
    }

    public final void uploadExchangeLog(final String _id) {
        // The sid is sent as header values rather than a body, tagged with the platform and an
        // exchangeSid tag.
        Map<String, String> headers = new HashMap<>();
        headers.put("platform", "android");
        headers.put("tag", "exchangeSid");
        headers.put("message", _id);

        HttpUtil.getInstance().createMallApi().postMobileLog(headers)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean mResponse) {
                    }
                });
    }


    //个人主页
    public final void loadPersonalPageState(final String skuSid) {
        // Skips the request for an empty sid. loadData passes the product sid here.
        if (!TextUtils.isEmpty(skuSid)) {
            HttpUtil.getInstance().getServiceApi().getCollectRemind(skuSid)
                    .compose(RxUtils.applySchedulers())
                    .compose(bindToLifecycle())
                    .subscribe(new ToastErrorObserver<MinePageBean>() {
                        @Override
                        public void onNext(MinePageBean minePageBean) {
                            personalPageBean = minePageBean;
                            // Code 200 shows the navigation icon, with the add or delete image
                            // chosen by the stored flag. Other codes hide it.
                            if (minePageBean.getCode() == 200) {
                                ivDaoHang.setVisibility(View.VISIBLE);
                                if (minePageBean.getData().isAddPersonalPage()) {
                                    ivAddOrDel.setImageResource(R.mipmap.icon_ivadd);
                                } else {
                                    ivAddOrDel.setImageResource(R.mipmap.icon_ivdel);
                                }
                            } else {
                                ivDaoHang.setVisibility(View.INVISIBLE);
                            }
                        }

                    });
        }
    }

    /*高额弹窗提示*/
    public final void showLimitWarning(String message, DialogAlert.OnClickListener onConfirm) {
        DialogAlert dialogAlert = new DialogAlert(this, 2);
        // Shows a two-button alert whose confirm runs the given listener; showExpenseApprovalTip
        // builds the same kind of alert.
        dialogAlert.show();
        dialogAlert.setTitle("提示");
        dialogAlert.setMessage(message);
        dialogAlert.setPositiveButton("确定", onConfirm);
    }

    /**
     * Unit price of the selection as a string. goToConfirmOrder parses it, so it must be numeric
     * or blank when an order is built.
     */
    public String price;
    public String groupSid;
    public SkuDictsBean skuDicts;
    /**
     * Quantity for cart and order requests. It starts at 1 and is set from the dialog's count or
     * the sku's minimum. A value of 0 makes buyNow and addToShoppingCart open the dialog.
     */
    public int buyNumber = 1;
    /**
     * Pending action for the dialog's onConfirm: -1 none, 1 add to cart, 2 buy now.
     */
    public int pendingAction = -1;
    /**
     * Minimum quantity from the sku detail, applied to the dialog adapter. -1 means none.
     */
    public int presetNumber = -1;
    /**
     * When set, back and the title-back control only scroll the main tab to the top.
     */
    public boolean isMainOpen;
    public GoodsDetailsBean goodsDetails;
    public SkuDetailBean skuDetail;
    /**
     * The most recently built spec dialog. The listeners, order callbacks and onStop close it.
     */
    public SkuDialog skuDialog;
    public String selectedImagePath;
    public String skuSpecialPrice;
    public String skuCoverText;
    public String skuImagePath;
    /**
     * True when launched through startNewTask with isFromHome set. Leaving then starts the main or
     * login page.
     */
    public boolean fromStart;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Set when the comments tab was opened through showComments, so back returns to tab 0 first.
     */
    public boolean isCommentsTab;

    public boolean isSelfPick;

    public final void checkLimitBeforeOrder(final String spuSid) {
        HttpUtil.getInstance().getServiceApi().getPurchaseLimit(spuSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<PurchaseLimit>>() {

                    @Override
                    public void onNext(ResponseBean<PurchaseLimit> response) {
                        // A warning appears only when the call succeeds with a type-1 limit and
                        // the money used has reached the warning level. For example, used 12345.6
                        // with limit 20000 shows 12346 used and 7654 left, each rounded before
                        // formatting. Every other outcome, errors included, goes straight to
                        // goToConfirmOrder.
                        PurchaseLimit purchaseLimit = response.getData();
                        //超过预警值
                        if (response.getCode() == 200 && purchaseLimit != null && purchaseLimit.getType() == 1
                                && purchaseLimit.getUseMoney() >= purchaseLimit.getWarnMoney()) {
                            try {
                                String tipMessage = "购买该跟标商品已经超过" + MoneyFormatter.formatMoney(Math.round(purchaseLimit.getUseMoney())) + "元,目前还剩余额度"
                                        + MoneyFormatter.formatMoney(Math.round(purchaseLimit.getLimitMoney() - purchaseLimit.getUseMoney())) + "元";
                                // The warning dialog's confirm continues to the order.
                                showLimitWarning(tipMessage, (dialog, which) -> goToConfirmOrder());
                            } catch (Exception e) {
                                e.printStackTrace();
                                goToConfirmOrder();
                            }
                        } else {
                            goToConfirmOrder();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        goToConfirmOrder();
                    }
                });
    }


    public final void checkLimitBeforeSku(final String spuSid) {
        showLoading();
        HttpUtil.getInstance().getServiceApi().getPurchaseLimit(spuSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<PurchaseLimit>>() {

                    @Override
                    public void onNext(ResponseBean<PurchaseLimit> response) {
                        dismissLoading();
                        PurchaseLimit purchaseLimit = response.getData();
                        // Same warning test as checkLimitBeforeOrder. Here confirming the warning
                        // continues into the spec dialog with pendingAction 2 rather than
                        // ordering.
                        if (response.getCode() == 200 && purchaseLimit != null && purchaseLimit.getType() == 1) {

                            //超过预警值
                            if (purchaseLimit.getUseMoney() >= purchaseLimit.getWarnMoney()) {
                                try {
                                    String tipMessage = "购买该跟标商品已经超过" + MoneyFormatter.formatMoney(Math.round(purchaseLimit.getUseMoney())) + "元,目前还剩余额度"
                                            + MoneyFormatter.formatMoney(Math.round(purchaseLimit.getLimitMoney() - purchaseLimit.getUseMoney())) + "元";
                                    showLimitWarning(tipMessage, (dialog, which) -> {
                                        pendingAction = 2;
                                        showSkuDialog(false);
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    pendingAction = 2;
                                    showSkuDialog(false);
                                }
                                return;
                            }

                        }

                        // Without a warning, or on a non-type-1 limit or an error, the dialog
                        // opens for buying directly.
                        pendingAction = 2;
                        showSkuDialog(false);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoading();
                        pendingAction = 2;
                        showSkuDialog(false);
                    }
                });
    }


    public void showSkuDialog(boolean isSure) {
        // The first call after a reset only arms the gate. loadSkuDicts makes one such call when
        // specs arrive. If a user tap arrives first it arms the gate, and the specs' arrival then
        // opens the dialog with isSure true; otherwise the specs arm it and the next tap opens it.
        if (skuDialogReady) {
            DataBean dataBean = goodsDetails.getData();
            String mSkuMainImagePath = TextUtils.isEmpty(selectedImagePath) ? dataBean.getMainImagePath() : selectedImagePath;
            // Uses the selected price when one exists, or else the effective price ShoppingCartBiz
            // picks from selling, employee and member prices.
            String mSellingPrice = price == null ? ShoppingCartBiz.chooseEffectivePrice(dataBean.getSellingPrice(), dataBean.getEmployeePrice(), dataBean.getMemberPrice()) : price;
            SkuDialog.Builder builder = new SkuDialog.Builder()
                    .setContext(GoodsDetailActivity.this)
                    .setSkuDictsBean(skuDicts)
                    .setSure(isSure)
                    .setPicPath(mSkuMainImagePath)
                    .setNum(buyNumber)
                    .isLimitBuying(isOriginalPriceBuy)
                    .setMinCommissionPrice(returnCommissionPrice)
                    .setCommissionList(commissionList)
                    .setSkuSid(skuSid)
                    .setAllowInCart(dataBean.getAllowInCart())
                    .setSelfPick(dataBean.isSelfPick())
                    .setSpuType(dataBean.getSpuType())
                    .setSkuSidName(skuName)
                    .setPurchasePriceStep(purchasePriceStep)
                    .setSelectedGroupSid(groupSid);

            // During a running sale the dialog caps the quantity at the sale maximum and shows the
            // sale price.
            if (limitBuyInfo != null && LimitBuyInfo.State.Process == limitBuyInfo.getState()) {
                builder.setMaxNum(limitBuyInfo.getLimitMax());
                builder.setPrice(limitBuyInfo.getLimitPrice());
            } else {
                builder.setPrice(mSellingPrice);
            }

            skuDialog = builder.onCreate();

            // A positive sku minimum from loadSkuDetail becomes the adapter's minimum buy count.
            if (presetNumber != -1) {
                skuDialog.adapter.minBuyCount = presetNumber;
            }
            skuDialog.show();
            skuDialog.setClickListener(new SkuDialog.ClickListenerInterface() {

                @Override
                public void addShoppingCart() {
                    // The add requires a complete selection and enough stock. Each failure shows a
                    // message and keeps the dialog open.
                    if (!skuDialog.selectionComplete) {
                        ToastUtil2.showToastText("请选择规格属性");
                        return;
                    }

                    if (!skuDialog.isStockEnough()) {
                        DialogHelper.showDialog(1, "该商品库存不足", 0);
                        return;
                    }

                    // The dialog's selection is copied back into the shared fields that the cart
                    // and order requests read, and the main tab's prices are refreshed. An empty
                    // sku copies nothing else.
                    skuSid = skuDialog.skuSid;
                    if (!TextUtils.isEmpty(skuSid)) {
                        skuName = skuDialog.selectedSpecNames;
                        groupSid = skuDialog.selectedGroupSid;
                        price = skuDialog.price;
                        skuSpecialPrice = skuDialog.regularPrice;
                        skuCoverText = skuDialog.limitSellingPrice;
                        skuImagePath = skuDialog.discountRate;
                        selectedImagePath = skuDialog.picPath;
                        buyNumber = skuDialog.count;
                        skuDetail = skuDialog.skuDetail;
                        skuSelectView.applySkuPrices();
                    }

                    // Closed before the request. addSkuToCart closes the dialog it was given again
                    // once the server answers.
                    skuDialog.dismiss();
                    addSkuToCart(skuDialog, skuSid);
                }

                //立即购买
                @Override
                public void onBuy() {
                    if (!skuDialog.selectionComplete) {
                        ToastUtil2.showToastText("请选择规格属性");
                        return;
                    }

                    if (!skuDialog.isStockEnough()) {
                        DialogHelper.showDialog(1, "该商品库存不足", 0);
                        return;
                    }

                    skuSid = skuDialog.skuSid;
                    if (!TextUtils.isEmpty(skuSid)) {
                        skuName = skuDialog.selectedSpecNames;
                        groupSid = skuDialog.selectedGroupSid;
                        price = skuDialog.price;
                        skuSpecialPrice = skuDialog.regularPrice;
                        skuCoverText = skuDialog.limitSellingPrice;
                        skuImagePath = skuDialog.discountRate;
                        selectedImagePath = skuDialog.picPath;
                        buyNumber = skuDialog.count;
                        skuDetail = skuDialog.skuDetail;
                        skuSelectView.applySkuPrices();

                        // The copied selection consumes any pending action.
                        pendingAction = -1;
                    }

                    skuDialog.dismiss();
                    // Direct and tracker-bid purchases check the spending limit before ordering.
                    // Other types order at once.
                    if (purchaseType != null && (purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()) || purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()))) {
                        checkLimitBeforeOrder(goodsSid);
                    } else {
                        goToConfirmOrder();
                    }
                }

                @Override
                public void onCancel() {
                    // Cancelling keeps the partial selection by copying it back the same way,
                    // without adding or ordering.
                    skuSid = skuDialog.skuSid;
                    if (!TextUtils.isEmpty(skuSid)) {
                        skuName = skuDialog.selectedSpecNames;
                        groupSid = skuDialog.selectedGroupSid;
                        price = skuDialog.price;
                        skuSpecialPrice = skuDialog.regularPrice;
                        skuCoverText = skuDialog.limitSellingPrice;
                        skuImagePath = skuDialog.discountRate;
                        selectedImagePath = skuDialog.picPath;
                        buyNumber = skuDialog.count;
                        skuDetail = skuDialog.skuDetail;
                        skuSelectView.applySkuPrices();
                    }

                    skuDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    // The dialog's single confirm button runs whichever action opened it: 1 adds
                    // to cart, 2 buys, and -1 does nothing.
                    if (pendingAction == 1) {
                        addShoppingCart();
                    } else if (pendingAction == 2) {
                        onBuy();
                    }
                }
            });

            skuDialog.setOnDismissListener(dialog -> {
                // On every dismissal the commission label is recomputed for the sku now chosen.
                dialog.dismiss();
                updateCommission();
            });
        } else {
            skuDialogReady = true;
        }
    }

    public final void updatePersonalPageIcon(boolean added) {
        if (added) {
            ivAddOrDel.setImageResource(R.mipmap.icon_ivadd);
        } else {
            ivAddOrDel.setImageResource(R.mipmap.icon_ivdel);
        }
        // Keeps the loaded product's flag in step with the icon.
        goodsDetails.getData().setAddPersonalPage(added);
    }

    public final void updateSellState(boolean fromRefresh) {
        // Online products hide the sold-out strip. On a first load, an armed dialog opens at once;
        // a refresh never opens it.
        if ("Online".equals(goodsDetails.getData().getState())) {
            sellOverLayout.setVisibility(View.GONE);
            if (skuDialogReady && !fromRefresh) {
                showSkuDialog(true);
            }
        } else {
            // A product not Online can still be bought while a sale is running with stock left. In
            // that case only the dialog may open, and the buttons stay as they are.
            if (isOriginalPriceBuy && limitBuyInfo.getLimitInventory() > 0) {
                if (skuDialogReady) {
                    showSkuDialog(true);
                }
                return;
            }
            int color = ContextCompat.getColor(this, R.color.color_shop_button);
            layoutShopBtn.setBackgroundColor(color);
            // Only Stockout shows the strip. Its text announces an upcoming flash sale with stock,
            // and group type 6 overrides that text.
            if ("Stockout".equals(goodsDetails.getData().getState())) {
                sellOverLayout.setVisibility(View.VISIBLE);
                LimitBuyInfo limitBuyInfo = goodsDetails.getData().getLimitBuyInfo();
                if (limitBuyInfo != null && limitBuyInfo.getState() != null
                        && "Advance".equals(limitBuyInfo.getState().getDes()) && limitBuyInfo.getLimitInventory() > 0) {
                    sellOverLayout.setText("秒杀即将开始，请持续关注");
                }
                if (goodsDetails.getData().getGroupType() != null && 6 == goodsDetails.getData().getGroupType().intValue()) {
                    sellOverLayout.setText("团购即将开始，请持续关注");
                }
            }
            // The buy button shows the product's state name instead of a buy label.
            shopingBtn.setText(goodsDetails.getData().getStateName());
        }
    }

    public void setBuyButtonsEnabled(boolean enabled) {
        boolean canAddCart = false;
        if (enabled) {
            if (goodsDetails == null) {
                return;
            }
            if (goodsDetails.getData() == null) {
                return;
            }
            // The add-to-cart button is usable only for products that allow carting, are not type
            // 4 and are not self-pick.
            boolean allowInCart = goodsDetails.getData().getAllowInCart();
            if (goodsDetails.getData().getSpuType() == 4) {
                allowInCart = false;
            }
            if (!goodsDetails.getData().isSelfPick()) {
                canAddCart = allowInCart;
            }
            shopingBtn.setTextColor(Color.parseColor("#ffffff"));
            tvGroupTime.setTextColor(Color.parseColor("#ffffff"));
            if (!canAddCart) {
                shopcarAddbtn.setBackgroundColor(Color.parseColor("#E6E6E6"));
            } else {
                shopcarAddbtn.setBackgroundColor(Color.parseColor("#FF833B"));
            }
            layoutShopBtn.setClickable(true);
            shopcarAddbtn.setClickable(canAddCart);
        } else {
            // Disabled buttons keep white text at 0x33 alpha and stop taking clicks.
            shopingBtn.setTextColor(Color.parseColor("#33ffffff"));
            tvGroupTime.setTextColor(Color.parseColor("#33ffffff"));
            shopcarAddbtn.setBackgroundColor(Color.parseColor("#E6E6E6"));
            shopcarAddbtn.setClickable(false);
            layoutShopBtn.setClickable(false);
        }
    }

    public void loadData(boolean reset) {
        if (reset) {
            // reset clears the previous selection first. onCreate passes false, since the fields
            // already hold their initial values.
            resetState();
        }
        loadCommission();
        // Commission loading starts in parallel before old timers are stopped and the detail
        // request is sent.
        disposeTimers();
        HttpUtil.getInstance().getServiceApi().getGoodsDetails(goodsSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<GoodsDetailsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        GoodsMainFragment fragment = skuSelectView;
                        if (fragment != null) {
                            PtrFrameLayout mRefreshLayout = fragment.mRefreshLayout;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.refreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onNext(GoodsDetailsBean goodsDetailsBean) {
                        GoodsMainFragment fragment = skuSelectView;
                        if (fragment != null) {
                            PtrFrameLayout mRefreshLayout = fragment.mRefreshLayout;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.refreshComplete();
                            }
                        }
                        // The pull-to-refresh indicator stops on both success and error. A non-200
                        // answer shows the message and leaves the previous details in place.
                        if (goodsDetailsBean.getCode() != 200) {
                            dismissLoading();
                            DialogHelper.showDialog(1, goodsDetailsBean.getMessage(), 0);
                            return;
                        }

                        goodsDetails = goodsDetailsBean;
                        isSelfPick = goodsDetailsBean.getData().isSelfPick();
                        MobclickHelper.getInstance().shareSpuItem(goodsDetailsBean.getData().getSid(), goodsDetailsBean.getData().getTitle());
                        // The sale info field is overwritten only when the new details carry one.
                        if (goodsDetailsBean.getData() != null && goodsDetailsBean.getData().getLimitBuyInfo() != null) {
                            limitBuyInfo = goodsDetailsBean.getData().getLimitBuyInfo();
                        }
                        if (goodsDetails != null && goodsDetails.getData() != null) {
                            // The price-step flag only ever turns on here; resetState does not
                            // clear it.
                            if (!TextUtils.isEmpty(purchaseType)
                                    && (purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc())
                                    || purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()))
                                    && goodsDetails.getData().isPurchasePriceStep()) {
                                purchasePriceStep = true;
                            }
                            MobclickHelper.getInstance().submitTripSpu(goodsSid, goodsDetails.getData().getTitle(), "", SpuEventType.SpuView);
                        }
                        // Specs load after the details, so selectSingleSku can read the product's
                        // prices and image.
                        loadSkuDicts(goodsSid);
                        if (pageType == 1) {
                            loadPersonalPageState(goodsSid);
                        } else {
                            ivDaoHang.setVisibility(View.INVISIBLE);
                            llDaoHang.setVisibility(View.INVISIBLE);
                        }
                        // Covers the case where the commission answer came before the details.
                        if (commissionLoaded) {
                            goodsDetailsBean.getData().setEmployeeEarnPrice(employeeEarnPrice);
                        }
                        skuSelectView.bindGoodsDetails(goodsDetailsBean, purchaseType);
                        if (goodsDetailsBean.getData().getWxPriceState() != 0) {
                            topShare.setVisibility(View.VISIBLE);
                        } else {
                            topShare.setVisibility(View.GONE);
                        }
                        // Agent values from the intent take priority and are written into the
                        // details. Missing ones are taken from the details instead.
                        if (TextUtils.isEmpty(agentOrganName)) {
                            agentOrganName = goodsDetailsBean.getData().getAgentOrganName();
                        } else {
                            goodsDetailsBean.getData().setAgentOrganName(agentOrganName);
                        }
                        if (TextUtils.isEmpty(agentOrganCode)) {
                            agentOrganCode = goodsDetailsBean.getData().getAgentOrganCode();
                        } else {
                            goodsDetailsBean.getData().setAgentOrganCode(agentOrganCode);
                        }
                        // Subscribe-type products hide the add-to-cart button; any other or empty
                        // type shows it.
                        if (!TextUtils.isEmpty(goodsDetailsBean.getData().getType())) {
                            if (goodsDetailsBean.getData().getType().equals("Subscribe")) {
                                shopcarAddbtn.setVisibility(View.GONE);
                            } else {
                                shopcarAddbtn.setVisibility(View.VISIBLE);
                            }
                        } else {
                            shopcarAddbtn.setVisibility(View.VISIBLE);
                        }
                        // Group state is applied only after the remind-state answer. Limit state
                        // and sell state are applied right away.
                        loadRemindState(goodsDetailsBean);
                        updateLimitBuyState();
                        updateSellState(false);
                        if (goodsDetailsBean.getData().getLimitBuyInfo() != null) {
                            trackGoodsView(goodsSid, "秒杀");
                        } else {
                            trackGoodsView(goodsSid, "普通");
                        }
                    }
                });
        // The approval tip is shown on each call, without waiting for the detail response.
        if (purchaseType != null
                && (purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()) || purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()))) {
            showExpenseApprovalTip();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);

        // Binding must come before initListeners and initViewPager, which use the bound views.
        ButterKnife.bind(this);

        prepareOrderPresenter = new PrepareOrderPresenter();
        // User role values read here decide the commission-label rule in updateCommission and
        // showCollageOnly.
        userIdentify = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        userType = SharedPreferenceUtil.getInstance().getString("user_type", "");
        pusherType = SharedPreferenceUtil.getInstance().getString("pusher_type", "");
        initListeners();
        initViewPager();

        parseIntent();

        loadData(false);
        checkCustomerUnread();
        loadIndexPop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeTimers();
        // Gives the main tab a last refreshPromotions call before EventBus registration ends.
        if (skuSelectView != null) {
            skuSelectView.refreshPromotions();
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventChannel(ItemData itemData) {
        if (itemData != null) {
            channelCode = itemData.getLinkUrl();
            // The sticky event is removed after use so it is not delivered again to a later page.
            // A null item also replaces skuItemData.
            EventBus.getDefault().removeStickyEvent(itemData);
        }
        this.skuItemData = itemData;
    }

    @Subscribe
    public void onFavoriteEvent(ToggleState event) {
        // The assignment stores the event's state in isFavorite, and the branch then redraws the
        // icon from it.
        if (isFavorite = event.isVisible()) {
            tvFavorite.setText("\uE65F");
            tvFavorite.setTextColor(Color.parseColor("#B4282D"));
        } else {
            tvFavorite.setText("\uE664");
            tvFavorite.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        Activity activity = YanweiApplication.getInstance().activityStack.peek();
        // Runs only while this page is on top of the application's activity stack, compared by
        // simple class name. The cart count reloads each time, and the detail reloads after a
        // pause.
        if (activity != null && GoodsDetailActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            loadCartCount();
            if (isPaused) {
                refreshGoodsDetail();
            }
        }

        // An empty event is posted on every resume.
        EventBus.getDefault().post(new EmptyBeanE());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Open dialogs are closed when the page stops, so none stays attached to a hidden window.
        if (skuDialog != null && skuDialog.isShowing()) {
            skuDialog.dismiss();
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    public final void showNormalBuy() {
        shopcarAddbtn.setVisibility(View.VISIBLE);
        tvLimitRemand.setVisibility(View.GONE);

        // The sold-out and off-shelf state names stay on the button. Any other state shows 立即购买.
        if (!"已售罄".equals(goodsDetails.getData().getStateName()) && !"已下架".equals(goodsDetails.getData().getStateName())) {
            shopingBtn.setText("立即购买");
        }

        // Buying shows a loading dialog, then runs the share check with action 1, which ends in
        // buyNow.
        layoutShopBtn.setOnClickListener(view -> {
            showLoading();
            checkShareTimes(1);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

    }


    public void refreshGoodsDetail() {
        // A lighter reload than loadData: it skips the sku specs, commission and tracking, and it
        // never opens the spec dialog.
        disposeTimers();
        HttpUtil.getInstance().getServiceApi().getGoodsDetails(goodsSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<GoodsDetailsBean>() {

                    @Override
                    public void onNext(GoodsDetailsBean mGoodsDetailsBean) {
                        if (mGoodsDetailsBean.getCode() != 200) {
                            DialogHelper.showDialog(1, mGoodsDetailsBean.getMessage(), 0);
                            return;
                        }

                        goodsDetails = mGoodsDetailsBean;
                        // The sale info is replaced even when null. The sale flags reset so
                        // updateLimitBuyState recomputes them.
                        limitBuyInfo = mGoodsDetailsBean.getData().getLimitBuyInfo();
                        limitUpcoming = false;
                        isOriginalPriceBuy = false;
                        if (isFavorite) {//收藏了
                            tvFavorite.setText("\uE65F");
                            tvFavorite.setTextColor(Color.parseColor("#B4282D"));
                        } else {
                            tvFavorite.setText("\uE664");
                        }

                        if (pageType == 1) {
                            ivDaoHang.setVisibility(View.VISIBLE);
                        } else {
                            ivDaoHang.setVisibility(View.INVISIBLE);
                            llDaoHang.setVisibility(View.INVISIBLE);
                        }


                        // Copies the current employeeEarnPrice, whatever it holds, into the new
                        // details before binding.
                        mGoodsDetailsBean.getData().setEmployeeEarnPrice(employeeEarnPrice);
                        skuSelectView.bindGoodsDetails(mGoodsDetailsBean, purchaseType);
                        if ("Subscribe".equals(mGoodsDetailsBean.getData().getType())) {
                            shopcarAddbtn.setVisibility(View.GONE);
                        } else {
                            shopcarAddbtn.setVisibility(View.VISIBLE);
                        }

                        loadRemindState(mGoodsDetailsBean);
                        updateLimitBuyState();
                        updateSellState(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    public final void checkShareTimes(final int action) {
        if (goodsDetails == null) {
            return;
        }
        if (goodsDetails.getData() == null) {
            return;
        }

        // A required share count of 0 skips the check.
        if (goodsDetails.getData().getShareTimes() == 0) {
            doAction(action);
            return;
        }

        HttpUtil.getInstance().getServiceApi().getShareCount(TaipingApplication.getInstance().getUserSid(), goodsDetails.getData().getSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShareTimesBean>() {
                    @Override
                    public void onNext(ShareTimesBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                // Too few shares stops the action and asks for the rest. For
                                // example, a requirement of 3 with 1 recorded asks for 2 more.
                                // Non-200 answers, null bodies and errors all let the action run.
                                if (bean.getData() < goodsDetails.getData().getShareTimes()) {
                                    dismissLoading();
                                    skuSelectView.shareGoodsTimes(goodsDetails.getData().getShareTimes() - bean.getData());

                                } else {
                                    doAction(action);
                                }
                            } else {
                                doAction(action);
                            }
                        } else {
                            doAction(action);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        doAction(action);
                    }
                });
    }

    public final void loadRemindState(GoodsDetailsBean bean) {
        // Every outcome, success, failure code or error, ends in updateGroupState. Only code 200
        // stores the remind value first.
        HttpUtil.getInstance().createMallApi().getGroupRemindState(bean.getData().getSid())
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<Integer>>() {
                    @Override
                    public void onError(Throwable e) {
                        updateGroupState();
                    }

                    @Override
                    public void onNext(ResponseBean<Integer> response) {
                        if (response.getCode() == 200) {
                            goodsDetails.getData().setIsRemind(response.getData());
                            updateGroupState();
                        } else {
                            updateGroupState();
                        }
                    }
                });
    }

    public final void trackGoodsView(String spuSid, String spuType) {
        HttpUtil.getInstance().createMallApi().getMuchSidByTp(spuSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<MuchSidBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<MuchSidBean> response) {
                        try {
                            // A found sid records it and the goods type and binds the analytics
                            // page properties. Otherwise the server message is uploaded as a log
                            // entry.
                            if (response.getData() != null && !TextUtils.isEmpty(response.getData().getMuchSid())) {
                                muchSid = response.getData().getMuchSid();
                                spuGoodsType = spuType;
                                Map<String, Object> properties = new HashMap<>();
                                properties.put("spu_sid", response.getData().getMuchSid());
                                properties.put("spu_goods_type", spuType);
                                AnalysysLifecycler.create().bindWithProperties(GoodsDetailActivity.this, "商品详情", properties);
                            } else {
                                uploadExchangeLog(response.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final void doAction(int action) {
        // Action 1 buys. Any other value adds to the cart.
        if (action == 1) {
            buyNow();
        } else {
            addToShoppingCart();
        }
    }

    public final void showLimitBuy(String text) {
        shopcarAddbtn.setVisibility(View.VISIBLE);
        shopingBtn.setText(text);
        // Unlike showNormalBuy, no loading dialog is shown before the share check.
        layoutShopBtn.setOnClickListener(view -> {
            checkShareTimes(1);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void addSkuToCart(final SkuDialog dialog, final String skuSid) {
        // Same request shape as addToShoppingCart, but the sku comes from the dialog's selection.
        Map<String, Object> spuAddCartRequest = new HashMap<>();
        spuAddCartRequest.put("spuSid", goodsDetails.getData().getSid());
        spuAddCartRequest.put("number", buyNumber);
        spuAddCartRequest.put("version", goodsDetails.getData().getVersion());
        spuAddCartRequest.put("groupSid", groupSid);
        spuAddCartRequest.put("skuSid", skuSid);
        spuAddCartRequest.put("purchaseType", purchaseType);
        spuAddCartRequest.put("agentOrganCode", agentOrganCode);
        spuAddCartRequest.put("agentOrganName", agentOrganName);

        HttpUtil.getInstance().getServiceApi().addToCart(JsonParse.crateMapJson(spuAddCartRequest))
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean response) {
                        if (response.code == 200) {
                            shopCarRedPoint.addCount(buyNumber);

                            trackAddCart();

                            if (goodsDetails != null && goodsDetails.getData() != null) {
                                MobclickHelper.getInstance().submitTripSpu(goodsSid, goodsDetails.getData().getTitle(), skuSid, SpuEventType.SpuAddCart);
                            }
                            DialogHelper.showDialog(2, "加入购物车成功", 0);
                        } else if (response.code == 131054) {
                            // For code 131054 the detail is reloaded and the collage page opened
                            // once the user confirms.
                            DialogUtil.showSimpleDialogWithRightButton(GoodsDetailActivity.this, "", "商品已开启拼团，去拼团", "确定", dialog1 -> {
                                refreshGoodsDetail();
                                CollageDetailActivity.start(GoodsDetailActivity.this, goodsDetails.getData().getSid());
                                dialog1.dismiss();
                            });
                        } else if (response.getMsg() != null && !"".equals(response.getMsg())) {
                            DialogHelper.showDialog(1, response.getMsg(), 0);
                        } else {
                            DialogHelper.showDialog(1, "加入失败", 0);
                        }
                        // After any server answer the given dialog closes and the pending action
                        // clears. A transport error leaves both unchanged.
                        dialog.dismiss();
                        pendingAction = -1;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    public static void start(Context context, String productSid) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goods_sid", productSid);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller without an activity context start the page. isFromHome
     * sets fromStart, which changes what back does.
     */
    public static void startNewTask(Context context, String productSid, boolean isFromHome) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goods_sid", productSid);
        intent.putExtra("is_from_start", isFromHome);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Used when every spec dimension has one option. It selects all of them, builds the display
     * name and the pipe-joined option key, finds the matching sku, and sets the price and image.
     * It always ends by loading the sku detail.
     */
    public final void selectSingleSku(SkuDictsBean skuDicts) {

        StringBuilder skuStr = new StringBuilder();
        StringBuilder skuSidBuilder = new StringBuilder();
        List<SpuDictVOSBean> listdict = skuDicts.getSpuDictVOS();

        for (SpuDictVOSBean l : listdict) {
            List<ChildrenBean> list = l.getChildren();
            for (ChildrenBean children : list) {
                // Each option adds its dimension label, a full-width colon and its value, followed
                // by two spaces. For example, two dimensions give "颜色：红  尺码：L  ".
                skuStr.append(l.getAttValue() + "：");
                skuStr.append(children.getAttValue());
                skuStr.append("  ");
                skuSidBuilder.append(children.getSid());
                skuSidBuilder.append("|");
                children.setSelected(true);
            }
        }

        if (!TextUtils.isEmpty(skuStr.toString())) {
            skuName = skuStr.toString();
            if (skuSelectView != null && skuSelectView.isAdded() && skuSelectView.skuSelectView != null) {
                skuSelectView.skuSelectView.setText(skuName);
            }
            skuDicts.skuGroupName = skuName;

            String skuGroupSid = skuSidBuilder.toString();
            // Drops the trailing pipe. For example, "s1|s2|" becomes "s1|s2", matching the format
            // of orderDictSidStr.
            skuGroupSid = skuGroupSid.substring(0, skuSidBuilder.length() - 1);

            List<DictIdsSkuVOSBean> listdicidsku = skuDicts.getDictIdsSkuVOS();
            // The sku whose option key matches exactly becomes the selection; when none match,
            // skuSid stays as it was.
            for (DictIdsSkuVOSBean dictsku1 : listdicidsku) {
                if (dictsku1.getOrderDictSidStr().equals(skuGroupSid)) {
                    skuSid = dictsku1.getSkuSid();
                }
            }

            // The price is set from the product's selling and employee prices, not from the sku.
            price = ShoppingCartBiz.pickEmployeePrice(goodsDetails.getData().getSellingPrice(), goodsDetails.getData().getEmployeePrice());

            selectedImagePath = goodsDetails.getData().getMainImagePath();
            List<SpuDictVOSBean> dicts = skuDicts.getSpuDictVOS();
            if (dicts != null && dicts.size() != 0) {
                List<ChildrenBean> child = dicts.get(0).getChildren();
                // The first option of the first dimension supplies the image when it has one.
                // Otherwise the product's main image is kept.
                if (child != null && child.get(0) != null && !TextUtils.isEmpty(child.get(0).getImgPath())) {
                    selectedImagePath = child.get(0).getImgPath();
                }
            }

            updateCommission();
            LogUtils2.logDebug("最终规格值：" + skuSid);
            LogUtils2.logDebug("最终规格名字值：" + skuName);
        }

        // Called even when no names were built, so a sku's minimum count and prices still load for
        // whatever skuSid holds.
        loadSkuDetail();
    }
}
