package com.pribenix.taipinghuihui.ui.mall.detailnew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.bean.mall_bean.GoodsPriceBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.databinding.ActivityGoodsDetailNewBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.index.bean.CommissionBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CheckSpuInfo;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.AfterSaleSetBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailsNewBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsSkuStepPriceBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.MemberGroupingBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.GoodDetailNewLimitBuyView;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.RedemptionDialog;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import app.model.TextHolder;
import app.net.observer.ToastErrorObserver;
import app.mall.spu.track.SpuEventType;
import app.ui.toast.DialogHelper;
import widget.text.marquee.BaseMarqueeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailNewActivity extends BaseActivity implements SkuSelectDialog.OnCallSkuBeanListener, View.OnClickListener {
    public static int goodsType;
    public ActivityGoodsDetailNewBinding binding;
    public String goodsSid;
    public String province;
    public String areaNames;
    public String district;
    public BaseMarqueeAdapter<RelativeLayout, MemberGroupingBean> groupingAdapter;
    public String agentOrganCode;
    public String agentOrganName;

    public String goodsName;

    public GoodsDetailsNewBean goodsDetail;

    public RedemptionDialog redemptionDialog;
    public int buyCount = 1;

    public CheckSpuInfo checkSpuInfo;
    public AddressSingleBean selectedAddress;
    public List<CollageMemberEntity.Member> collageMembers = new ArrayList<>();


    public List<IndexPopBean.DataBean> indexPopList;

    public List<String> labels;
    public boolean isCartVisible = false;

    public List<CommissionBean.Commission> commissionList;

    /**
     * Shows a message in the price area in place of a price, making the price layout visible
     * first.
     */
    public final void showEmptyMessage(String message) {
        binding.jmPriceLayout.setVisibility(View.VISIBLE);
        binding.normalSellPriceYuanText.setText(message);
    }

    public int pageSource;
    public boolean hasStock;
    public ArrayList<AddressSingleBean> addressList = new ArrayList<>();
    public ImmersionBar immersionBar;
    public boolean isFirstLoad = true;

    public GoodsNewViewPagerAdapter viewPagerAdapter;
    public String purchaseType;

    /**
     * Each static set method assigns the field and returns the same value, so callers can use the
     * assignment inside an expression.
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

    public static GoodsDetailsNewBean setGoodsDetail(GoodsDetailNewActivity activity, GoodsDetailsNewBean goodsDetail) {
        activity.goodsDetail = goodsDetail;
        return goodsDetail;
    }

    public static boolean setCartVisible(GoodsDetailNewActivity activity, boolean isCartVisible) {
        activity.isCartVisible = isCartVisible;
        return isCartVisible;
    }

    public static boolean setFlag(GoodsDetailNewActivity activity, boolean flag) {
        activity.flag = flag;
        return flag;
    }

    public static boolean setHasStock(GoodsDetailNewActivity activity, boolean hasStock) {
        activity.hasStock = hasStock;
        return hasStock;
    }

    /**
     * Each static run method forwards to the instance method of the same purpose, so callers can
     * reach it from outside the instance.
     */
    public static void runLoadMuchSid(GoodsDetailNewActivity activity, String first, String second) {
        activity.loadMuchSid(first, second);
    }

    public static int setBuyCount(GoodsDetailNewActivity activity, int buyCount) {
        activity.buyCount = buyCount;
        return buyCount;
    }

    public static void runSelectAddress(GoodsDetailNewActivity activity, int i) {
        activity.selectAddress(i);
    }

    public static void runShowTabView(GoodsDetailNewActivity activity, View view, View view1, View view2, View view3) {
        activity.showTabView(view, view1, view2, view3);
    }

    /**
     * isFirst separates the first open from a refresh. Only the first open records tracking
     * events.
     */
    public void loadGoodsDetail(boolean isFirst) {
        HttpUtil.getInstance().createMallApi().getGoodsDetail(goodsSid)
                .compose(RxUtils.schedulers())
                .compose(this.bindLifecycle())
                .subscribe(new ToastErrorObserver<GoodsDetailsNewBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // The activity may be gone by the time the request fails, so the views are
                        // left alone.
                        if (isDestroyed()) {
                            return;
                        }
                        e.printStackTrace();
                        // A sold-out page was loaded through pull-to-refresh, so it ends that
                        // refresh. Other pages close the loading dialog instead.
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
                    public void onNext(GoodsDetailsNewBean result) {
                        // The batch-spec hint replaces only the default prompt text, so a spec the
                        // user already picked is left as is.
                        if (result.getData().isStepPriceTag()) {
                            String text = getBinding(GoodsDetailNewActivity.this).overseasStateText.getText().toString();
                            if (text.equals("请选择商品规格")) {
                                getBinding(GoodsDetailNewActivity.this).overseasStateText.setText("请选择批量商品规格");
                            }
                        }
                        // The dialog gets the step-price flag before the destroyed check, so this
                        // runs even if the page has closed.
                        getSkuSelectDialog(GoodsDetailNewActivity.this).setStepPriceTag(result.getData().isStepPriceTag());
                        if (isDestroyed()) {
                            return;
                        }
                        if (isSoldOut(GoodsDetailNewActivity.this)) {
                            getBinding(GoodsDetailNewActivity.this).refreshLayout.finishRefresh();
                        } else {
                            dismissLoading();
                        }
                        getBinding(GoodsDetailNewActivity.this).loadingLayout.loadingView.setVisibility(View.GONE);
                        // A non-200 code is a server-side failure. The message is shown in a
                        // dialog, and the error page is set up as a retryable load failure.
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
                        // The detail is stored before the offline check, so an offline item still
                        // leaves goodsDetail set for later lookups.
                        setGoodsDetail(GoodsDetailNewActivity.this, result);
                        // An offline item shows its own error page and skips all the sku, activity
                        // and stock loading below.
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

                        loadActivityInfo(GoodsDetailNewActivity.this);

                        refreshSkuInfo(GoodsDetailNewActivity.this);
                        // The second argument marks the request as flash-sale or normal, based on
                        // whether limit-buy info is present.
                        if (result.getData().getLimitBuyInfo() != null) {
                            runLoadMuchSid(GoodsDetailNewActivity.this, getSpuId(GoodsDetailNewActivity.this), "秒杀");
                        } else {
                            runLoadMuchSid(GoodsDetailNewActivity.this, getSpuId(GoodsDetailNewActivity.this), "普通");
                        }


                        // Self-pick goods load their sku list here and skip the after-sale tags.
                        // Other goods request the after-sale set instead.
                        if (getGoodsDetails(GoodsDetailNewActivity.this).getData().isSelfPick()) {
                            loadSkuList(GoodsDetailNewActivity.this);
                            getBinding(GoodsDetailNewActivity.this).exchangeTip3Layout.setVisibility(View.GONE);
                            getBinding(GoodsDetailNewActivity.this).goodsNameText.setVisibility(View.GONE);
                        } else {
                            getBinding(GoodsDetailNewActivity.this).goodsNameText.setVisibility(View.VISIBLE);
                            requestAfterSaleSet(GoodsDetailNewActivity.this);
                        }
                        //虚拟商品和自提商品隐藏配送
                        if (getGoodsDetails(GoodsDetailNewActivity.this).getData().getType().equals("VirtualSpu") || getGoodsDetails(GoodsDetailNewActivity.this).getData().isSelfPick()) {
                            getBinding(GoodsDetailNewActivity.this).addressLayout.setVisibility(View.GONE);
                            getBinding(GoodsDetailNewActivity.this).goodsNameText.setVisibility(View.GONE);
                        } else {
                            getBinding(GoodsDetailNewActivity.this).addressLayout.setVisibility(View.VISIBLE);
                            getBinding(GoodsDetailNewActivity.this).goodsNameText.setVisibility(View.VISIBLE);

                            loadShareInfo(GoodsDetailNewActivity.this);
                            loadCommentList(GoodsDetailNewActivity.this);
                        }
                        // Stock and commission refresh on every successful load, including
                        // pull-to-refresh.
                        refreshStockState(GoodsDetailNewActivity.this);
                        loadCommission(GoodsDetailNewActivity.this);
                        // Tracking runs only on the first load, so refreshes do not log extra
                        // views.
                        if (isFirst) {
                            MobclickHelper.getInstance().shareSpuItem(result.getData().getSid(), result.getData().getTitle());
                            //页面埋点
                            if (getGoodsDetails(GoodsDetailNewActivity.this) != null && getGoodsDetails(GoodsDetailNewActivity.this).getData() != null) {
                                if (!TextUtils.isEmpty(getSkuCode(GoodsDetailNewActivity.this))) {
                                    // The group-purchase flag is set only for the TRACKER_BID or
                                    // DIRECT purchase codes when the item also has purchase-step
                                    // pricing. It is never cleared here.
                                    if (getSkuCode(GoodsDetailNewActivity.this).equals(EnumPurchaseType.TRACKER_BID.getDesc()) || getSkuCode(GoodsDetailNewActivity.this).equals(EnumPurchaseType.DIRECT.getDesc())) {
                                        if (getGoodsDetails(GoodsDetailNewActivity.this).getData().isPurchasePriceStep()) {
                                            setGroupPurchase(GoodsDetailNewActivity.this, true);
                                        }
                                    }
                                }
                                MobclickHelper.getInstance().submitTripSpu(getSpuId(GoodsDetailNewActivity.this), getGoodsDetails(GoodsDetailNewActivity.this).getData().getTitle(), "", SpuEventType.SpuView);
                            }
                        }
                    }
                });
    }

    public boolean isGroupPurchase;

    public static boolean setGroupPurchase(GoodsDetailNewActivity activity, boolean isGroupPurchase) {
        activity.isGroupPurchase = isGroupPurchase;
        return isGroupPurchase;
    }

    public static void runBindAfterSaleTag(GoodsDetailNewActivity activity, AfterSaleSetBean bean, LinearLayout layout, ImageView view,
            TextView view1) {
        activity.bindAfterSaleTag(bean, layout, view, view1);
    }

    public static void runUpdateTabTextStyle(GoodsDetailNewActivity activity, TextView view, TextView view1, TextView view2, TextView view3) {
        activity.updateTabTextStyle(view, view1, view2, view3);
    }

    public static int setCurrentSkuActivityType(GoodsDetailNewActivity activity, int currentSkuActivityType) {
        activity.currentSkuActivityType = currentSkuActivityType;
        return currentSkuActivityType;
    }

    public static BaseMarqueeAdapter setGroupingAdapter(GoodsDetailNewActivity activity, BaseMarqueeAdapter groupingAdapter) {
        activity.groupingAdapter = groupingAdapter;
        return groupingAdapter;
    }

    public static GoodsDetailSkuBean setSkuBean(GoodsDetailNewActivity activity, GoodsDetailSkuBean skuBean) {
        activity.skuBean = skuBean;
        return skuBean;
    }

    /**
     * 按购买数量取阶梯价，超出最后一档按最后一档计价
     */
    public final String getStepSalePrice(GoodsSkuStepPriceBean bean, int count, String price) {
        // Returns the tier price for the quantity, or the passed-in price when no tier covers it.
        // The first tier whose inclusive min..max range holds the count wins. With tiers 1-9 at
        // "10" and 10-49 at "8", a count of 12 gives "8" and a count of 60 also gives "8". A count
        // of 0, or an empty tier list, returns the price unchanged.
        SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE");
        List<GoodsSkuStepPriceBean.StepPriceBean> data = bean.getData();
        for (GoodsSkuStepPriceBean.StepPriceBean step : data) {
            if (count >= step.getMinQuantity() && count <= step.getMaxQuantity()) {
                price = step.getSalePrice();
                break;
            }
        }
        // A count above the last tier's max takes the last tier's price. This relies on the server
        // sending tiers in ascending order, since only the final entry is checked.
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
    @Override
    public void shareGoods(int buyCount) {
        // Without share content nothing opens, but the share analytics event below is still
        // recorded.
        if (shareContent != null) {
            Intent intent = new Intent(GoodsDetailNewActivity.this, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", shareContent);
            // goodsType is static, so the last value set by any instance is the one sent.
            bundle.putInt("type", goodsType);
            bundle.putBoolean("isTimes", true);
            bundle.putInt("times", buyCount);
            intent.putExtras(bundle);
            startActivity(intent);
            // The current buyer remark is broadcast so the share screen can pick it up.
            EventBus.getDefault().post(new TextHolder(buyerRemark));
        }
        MobclickAgent.onEvent(this, "mall_good_share");
    }

    public final void selectAddress(int i) {
        // An index past the end of the list, or a null list, means the area has no saleable
        // address. The message goes into the price slot.
        if (addressList == null || addressList.size() <= i) {
            showEmptyMessage("非常抱歉！该商品在该地区暂不支持销售");
        } else {
            AddressSingleBean address = addressList.get(i);
            // Reapplies only when the address actually changes, which avoids a redundant delivery
            // check. selectedAddress must already be non-null here.
            if (!selectedAddress.getSid().equals(address.getSid())) {
                applyAddress(address.getAreaName());
                selectedAddress = address;
            }
        }
    }

    public ShareContentBean shareContent;
    public String buyerRemark = "";
    public int currentSkuActivityType;
    public String activitySid;
    public GoodsDetailSkuBean skuBean;
    public GoodsDetailSkuBean.DataBean.ItemSkuListBean selectedSku;
    public GoodsPriceBean priceBean;
    public boolean flag = false;
    public List<MemberGroupingBean> groupingList = new ArrayList<>();

    public GoodDetailNewLimitBuyView limitBuyView;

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

    public final void applyAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            String[] split = new String[0];
            // When the text holds both separators, the "-" split runs second and replaces the ","
            // split.
            if (address.contains(",")) {
                split = address.split(",");
            }
            if (address.contains("-")) {
                split = address.split("-");
            }
            // Only a three-part address updates district. With two parts the earlier district is
            // kept, but only two parts are shown in the title.
            if (split.length == 3) {
                district = split[2];
            }
            if (split.length >= 2) {
                province = split[0];
                areaNames = split[1];
                if (split.length == 3) {
                    binding.titleBackWhiteText.setText(province + "," + areaNames + "," + district);
                } else {
                    binding.titleBackWhiteText.setText(province + "," + areaNames);
                }
            } else {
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
        // Runs for every path, including the fallback, so delivery is always rechecked against the
        // province and area just set.
        checkDelivery(false, 0);
    }

    /**
     * Opens the page for an item with an agent organ code and name passed as extras. "goods_sid"
     * is the key the page uses to load the item.
     */
    public static void launchWithOrgan(Context context, String goodsSid, String agentOrganCode, String agentOrganName) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("agent_organ_code", agentOrganCode);
        intent.putExtra("agent_organ_name", agentOrganName);
        context.startActivity(intent);


    }

    /**
     * Opens the page with only the goods sid, so no organ or purchase type extras are set.
     */
    public static void launchWithSid(Context context, String goodsSid) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        context.startActivity(intent);
    }

    /**
     * Adds "purchaseType" alongside the sid. The key is camelCase, unlike the other extras.
     */
    public static void launchWithPurchaseType(Context context, String goodsSid, String purchaseType) {
        Intent intent = new Intent(context, GoodsDetailNewActivity.class);
        intent.putExtra("goods_sid", goodsSid);
        intent.putExtra("purchaseType", purchaseType);
        context.startActivity(intent);
    }

    public final void updateBuyButton(int flag) {
        // The buy button is enabled only for a positive flag while isFirstLoad is still true.
        // Otherwise it is greyed and disabled.
        if (flag > 0 && isFirstLoad) {
            binding.normalShoppingLayout.setBackgroundResource(R.drawable.orange_bac28);
            binding.normalShoppingLayout.setEnabled(true);
        } else {
            binding.normalShoppingLayout.setBackgroundResource(R.drawable.gray_bac28);
            binding.normalShoppingLayout.setEnabled(false);
        }
    }
}
