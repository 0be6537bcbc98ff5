package com.pribenix.taipinghuihui.ui.mall.detailnew;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import com.gyf.barlibrary.ImmersionBar;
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
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailsNewBean;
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
import app.common.core.widget.marquee.BaseMarqueeAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 产品详情页
 */
public class GoodsDetailNewActivity extends BaseActivity implements SkuSelectDialog.OnCallSkuBeanListener, View.OnClickListener {
    public static int type;
    public GroupBuyItemHolder groupBuyHelper;
    public ArrayList<UserRecommendBean> recommendUsers;
    public GoodsDetailRecommendAdapter recommendAdapter;
    public boolean isDataLoaded;
    public PrepareOrderPresenter prepareOrderPresenter;
    public AddressSingleBean selectedAddress;
    public String district;
    public String province;
    public String areaNames;
    public ShareContentBean shareContent;
    public List<String> bannerImages;
    public List<String> detailImages;
    public List<IndexPopBean.DataBean> indexPopList;
    public boolean isLimitBuy;
    public boolean hasStock;
    public String goodsTitle;
    public String goodsCode;
    public List<CommissionBean.Commission> commissionList;
    public String goodsBrand;
    public ActivityGoodsDetailNewBinding binding;
    public String salePriceText;
    public String goodsSid;
    public CheckSpuInfo checkSpuInfo;
    public String agentOrganCode;
    public String skuCode;
    public String agentOrganCode2;
    public BaseMarqueeAdapter<RelativeLayout, MemberGroupingBean> groupingAdapter;
    public String agentOrganName;
    public int groupingIndex;
    public String groupSid;
    public boolean isGroupPurchase;
    public boolean collageGoods;
    public int addressIndex;
    public GoodsDetailsNewBean goodsDetail;
    public GoodsNewViewPagerAdapter viewPagerAdapter;
    public ImmersionBar immersionBar;
    public RedemptionDialog redemptionDialog;
    public List<GoodsCommentBean.DataBean> commentList;
    public GoodsCommentsNewAdapter commentsAdapter;
    public String userType;
    public GoodsDetailNewAddressDialog addressDialog;
    public GoodsPriceBean priceBean;
    public String price;
    public String currentPrice;
    public ItemData channelEvent;
    public GoodsDetailSkuBean goodsSkuBean;
    public SkuSelectDialog skuSelectDialog;
    public GoodsDetailSkuBean.DataBean.ItemSkuListBean selectedSku;
    public String goodsName;
    public GoodDetailNewLimitBuyView limitBuyView;
    public GoodDetailNewDirectlyDropView directlyDropView;
    public int buyCount = 1;
    public ArrayList<AddressSingleBean> addressList = new ArrayList<>();
    public boolean isFirstLoad = true;
    public String buyerRemark = "";
    public int quantity = 1;
    public boolean hasLimitStock = false;
    public int activityType = -1;
    public LimitBuyInfo limitBuyInfo = null;
    public List<CollageMemberEntity.Member> collageMembers = new ArrayList<>();
    public List<MemberGroupingBean> groupingList = new ArrayList<>();
    public String groupBuyingSid = "";
    public boolean groupLessPeople = false;
    public int buyAction = 1;
    public boolean flag = false;
    public ArrayList<AfterSaleSetBean> afterSaleList = new ArrayList<>();
    public boolean isCartVisible = false;
    public String afterSaleNoteContent = "";
    public String afterSaleNoteTitle = "";

    public static GoodsCommentsNewAdapter getCommentsAdapter(GoodsDetailNewActivity goodsDetailNewActivity) {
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

    public static String getAgentOrganCode2(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.agentOrganCode2;
    }

    public static int getBuyCount(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.buyCount;
    }

    public static AddressSingleBean getSelectedAddress(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.selectedAddress;
    }

    /**
     * Post-increment: returns the count before the increment, so a buyCount of 1 returns 1 and
     * leaves 2 behind.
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

    public static void callReloadGoodsInfo(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.reloadGoodsInfo();
    }

    public static boolean getHasLimitStock(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.hasLimitStock;
    }

    public static void callRequestLimitBuyStatus2(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.requestLimitBuyStatus2();
    }

    public static void callLoadGroupBuyInfo(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadGroupBuyInfo();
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

    public static GoodsDetailsNewBean getGoodsDetails(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.goodsDetail;
    }

    public static void callSetupImagePager(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.setupImagePager();
    }

    public static void callShowGoodsInfo(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.showGoodsInfo();
    }

    public static String getGoodsSid(GoodsDetailNewActivity goodsDetailNewActivity) {
        return goodsDetailNewActivity.goodsSid;
    }

    public static int getType() {
        return type;
    }

    public static void callRefreshPriceInfo(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.refreshPriceInfo();
    }

    public static void callLoadAfterSaleSet(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadAfterSaleSet();
    }

    public static void callLoadComments(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadComments();
    }

    public static void callLoadRecommendGoods(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.loadRecommendGoods();
    }

    public static void callUpdateCollageView(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.updateCollageView();
    }

    public static void callCheckSpu(GoodsDetailNewActivity goodsDetailNewActivity) {
        goodsDetailNewActivity.checkSpu();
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
     * Returns flag, the only read of it among these accessors; it is never changed in this file.
     */
    public static boolean isSoldOut(GoodsDetailNewActivity detailNewActivity) {
        return detailNewActivity.flag;
    }

    public static List getCommentList(GoodsDetailNewActivity detailNewActivity) {
        return detailNewActivity.commentList;
    }

    /**
     * Re-enables or disables the purchase buttons from isFirstLoad; when isFirstLoad is false
     * every button is forced into the sold-out state, whatever the stock counts say.
     */
    public void refreshPurchaseButtons() {
        // On the first load a button is only turned on when its stock is above zero; with zero
        // stock nothing is changed, so the button keeps whatever state the layout gave it.
        if (isFirstLoad) {
            // Activity type 2 has two buttons, one checked against the normal inventory count and
            // one against the group inventory, and each is enabled on its own.
            if (activityType == 2) {
                // goodsDetail is dereferenced here before the null check further down, so on this
                // branch a null goodsDetail throws instead of being skipped.
                if (goodsDetail.getData().getInventoryCount() > 0) {
                    binding.goodsDetailImgTxtOneLayout.setBackgroundResource(2131231123);
                    binding.goodsDetailImgTxtOneLayout.setEnabled(true);
                    binding.shopCartText.setText(getResources().getString(2131820598));
                    binding.titleContentText.setVisibility(View.VISIBLE);
                }

                if (goodsDetail != null) {
                    if (goodsDetail.getData().getGroupInventory() > 0) {
                        binding.priceLayout.setBackgroundResource(2131231122);
                        binding.priceLayout.setEnabled(true);
                        binding.jmPriceLayout.setVisibility(View.GONE);
                        // The group statement row is only shown when isCartVisible is set, so it
                        // must be set before this runs to take effect.
                        if (isCartVisible) {
                            binding.groupStatementLayout.setVisibility(View.VISIBLE);
                        }

                        binding.shopBtnText.setText(getResources().getString(2131820610));
                        binding.feedbackRateText.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // For a limit-buy item the limit inventory decides the button, not the normal
                // inventory, so a limit-buy item with ordinary stock but no limit stock stays
                // disabled here; limitBuyInfo must be non-null whenever isLimitBuy is true.
                if (isLimitBuy) {
                    if (limitBuyInfo.getLimitInventory() > 0) {
                        binding.normalShoppingLayout.setBackgroundResource(2131231089);
                        binding.normalShoppingLayout.setEnabled(true);
                        binding.jmPriceLayout.setVisibility(View.GONE);
                        if (isCartVisible) {
                            binding.groupStatementLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (goodsDetail != null) {
                        if (goodsDetail.getData().getInventoryCount() > 0) {
                            binding.normalShoppingLayout.setBackgroundResource(2131231089);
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
            // Type 2 shows both sold-out labels and disables both layouts; every other type only
            // greys and disables the single normal shopping layout.
            if (activityType == 2) {
                binding.goodsDetailImgTxtOneLayout.setBackgroundResource(2131230993);
                binding.shopCartText.setText("已售罄");
                binding.titleContentText.setVisibility(View.GONE);

                binding.priceLayout.setBackgroundResource(2131230997);
                binding.shopBtnText.setText("已拼光");
                binding.feedbackRateText.setVisibility(View.GONE);
                binding.goodsDetailImgTxtOneLayout.setEnabled(false);
                binding.priceLayout.setEnabled(false);
            } else {
                binding.normalShoppingLayout.setBackgroundResource(2131230984);
                binding.normalShoppingLayout.setEnabled(false);
            }
        }
    }

    /**
     * Marks the entry in addressList whose sid equals the selected address as default, so the
     * dialog opens on it. Only the first match is marked, entries with an empty sid are skipped,
     * and no other entry's default flag is cleared.
     */
    public final void showAddressPicker() {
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
        // The dialog is handed the same list object, so the default flag set above travels with
        // it.
        this.addressDialog = GoodsDetailNewAddressDialog.newInstance(this.addressList);
        this.addressDialog.setOnItemSelectListener(new GoodsDetailNewAddressDialog.onItemSelectListener() {
            @Override
            public void onItemSelected(AddressSingleBean addressSingleBean) {
                // The notice text is the area name followed straight by the street address, with
                // no separator.
                String areaName = addressSingleBean.getAreaName();
                String str = areaName + addressSingleBean.getAddress();
                GoodsDetailNewActivity.showNotice(GoodsDetailNewActivity.this, str);
                GoodsDetailNewActivity.setSelectedAddress(GoodsDetailNewActivity.this, addressSingleBean);
            }

            @Override
            public void onMangerClickListener(String str) {
                // Request code 101 is what the result handler has to match when the address
                // manager returns.
                Intent intent = new Intent(GoodsDetailNewActivity.this, AddressManagerOneActivity.class);
                intent.putExtra("sid", str);
                intent.putExtra("is_from_sure_order", false);
                GoodsDetailNewActivity.this.startActivityForResult(intent, 101);
            }
        });
        this.addressDialog.showDialog(getSupportFragmentManager());
    }


    /**
     * Customer service is opened at once only after both note flags have been stored as true;
     * otherwise the explanation dialog is shown first.
     */
    public final void checkPermissionsAndService() {
        //判断权限和弹出框
        if (SharedPreferenceUtil.getInstance().getBoolean("SHOW_READ_PHONE_STATE_NOTE", false) && SharedPreferenceUtil.getInstance().getBoolean("SHOW_READ_EXTERNAL_STORAGE_NOTE", false)) {
            CustomerUtil.getInstance().startCustomerService(GoodsDetailNewActivity.this, goodsDetail.getData(), binding.lineView);
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder();
            builder.title("设备信息/存储权限使用说明").content("在线客服功能需要获取设备通话状态和存储权限").setHeight(200).contentGravity(17).btnLeftName("取消").leftBtnOnClick(dialog -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }).btnRightName("确认").rightBtnOnClick(dialog -> {
                SharedPreferenceUtil.getInstance().putBoolean2("SHOW_READ_PHONE_STATE_NOTE", true);
                SharedPreferenceUtil.getInstance().putBoolean2("SHOW_READ_EXTERNAL_STORAGE_NOTE", true);
                if (dialog != null) {
                    dialog.dismiss();
                }
                CustomerUtil.getInstance().startCustomerService(GoodsDetailNewActivity.this, goodsDetail.getData(), binding.lineView);
            }).rightBtnColor(2131100046);
            SimpleDialog simpleDialog = new SimpleDialog(GoodsDetailNewActivity.this, builder);
            simpleDialog.show();
        }
    }


    /**
     * The purchase type must be set before the popup is shown so the dialog opens in the mode
     * given by buyAction; when the dialog is still null the tap does nothing.
     */
    public void showSkuDialog() {
        if (skuSelectDialog != null) {
            skuSelectDialog.setPurchaseType(buyAction);
            skuSelectDialog.showPopupWindow();
        }
    }

    /**
     * The loading indicator is shown before the null check, so when limitBuyInfo is null no
     * request is sent and the indicator is not dismissed by this method.
     */
    public final void requestLimitBuyStatus() {
        showLoading();
        if (limitBuyInfo != null) {
            HttpUtil.getInstance().createMallApi().setLimitBuyRemind(limitBuyInfo.getActivitySid(), goodsSid).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean>() {
                @Override
                public void onError(Throwable th) {
                    // Callbacks can arrive after the activity is gone, so each one checks
                    // isDestroyed before touching views or dialogs.
                    if (!isDestroyed()) {
                        dismissLoading();
                        th.printStackTrace();
                    }
                }

                @Override
                public void onNext(ResponseBean responseBean) {
                    if (!isDestroyed()) {
                        dismissLoading();
                        // Only code 200 changes the UI; any other code just dismisses the loading
                        // indicator.
                        if (responseBean.getCode() == 200) {
                            if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                getSkuSelectDialog(GoodsDetailNewActivity.this).updateStockState(true, false);
                            }
                            // With stock left the remind state is set and normal buying stays
                            // available, and the remind text is only shown when the goods allow
                            // adding to the cart. Without stock the normal layout is hidden and
                            // the cart-group text is shown instead.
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
     * Asks for the freight for the chosen region and shows the reply in commentThreeText. The
     * region fields are sent as they are, even when null.
     */
    public final void loadFreight() {
        Map<String, Object> paramsMap = new HashMap<>(5);
        paramsMap.put("province", province);
        paramsMap.put("city", areaNames);
        paramsMap.put("districtName", district);
        // An empty or null agentOrganCode is sent as an empty skuId, so the key is always present.
        if (!TextUtils.isEmpty(agentOrganCode)) {
            paramsMap.put("skuId", agentOrganCode);
        } else {
            paramsMap.put("skuId", "");
        }
        paramsMap.put("spuId", goodsSid);
        // count is left out entirely when no SKU is selected.
        if (selectedSku != null) {
            paramsMap.put("count", selectedSku.getGoodsCount());
        }
        HttpUtil.getInstance().createMallApi().getFreight(paramsMap)
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<String>>() {
            @Override
            public void onError(Throwable th) {
                String title = "Throwable=" + th.getMessage();
            }

            @Override
            public void onNext(ResponseBean<String> stringResponseBean) {
                if (!isDestroyed()) {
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
        // Nothing happens when the goods data has not loaded. goodsDetail itself must already be
        // non-null here.
        if (goodsDetail.getData() == null) {
            return;
        }
        // For these goods a group share card is built locally with a title made from the share
        // price and the goods title. For example, a sharePrice of 9.9 gives "你来当团长，9.9元拿下"
        // followed by the title. shareContent must be non-null on this path.
        if (goodsDetail.getData().isAppCustomer()) {
            String shareTitle = "你来当团长，" + shareContent.sharePrice + "元拿下" + goodsDetail.getData().getTitle();
            ShareContentBean shareBean = new ShareBeanWrapper(goodsDetail.getData(), shareTitle).buildOne();
            // shareGroup 1 and goods type 2 mark the card as a group share for GoodShareActivity.
            shareBean.shareGroup = 1;
            shareBean.setGoodsType(2);
            Intent intent = new Intent(this, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", shareBean);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            launchShareByGoods(goodsDetail.getData().getSid());
        }
    }

    /**
     * Fills afterSaleList and up to three after-sale rows from the server. Entries past the third
     * are kept in the list but never shown.
     */
    public final void loadAfterSaleSet() {
        HttpUtil.getInstance().createMallApi().getAfterSaleSet(goodsSid)
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<AfterSaleSetBean>>>() {
            @Override
            public void onError(Throwable th) {
                th.printStackTrace();
            }

            @Override
            public void onNext(final ResponseBean<List<AfterSaleSetBean>> responseBean) {
                if (!isDestroyed()) {
                    // A failure, a null list or an empty list hides the after-sale section; an
                    // error only prints the stack trace and leaves the section as it was.
                    if (responseBean.getCode() == 200 && responseBean.getData() != null && responseBean.getData().size() > 0) {
                        // addAll appends without clearing, so calling this twice duplicates the
                        // entries.
                        getAfterSaleList(GoodsDetailNewActivity.this).addAll(responseBean.getData());
                        getBinding(GoodsDetailNewActivity.this).exchangeTip3Layout.setVisibility(View.VISIBLE);
                        // Entry 0 goes to everyoneWatchingLayout, entry 1 to exchangeTip1Layout
                        // and entry 2 to exchangeTip2Layout, each with its own icon and text view.
                        // Only the second row is made visible here.
                        for (int i = 0; i < responseBean.getData().size(); i++) {
                            if (i == 0) {
                                setAfterSaleView(GoodsDetailNewActivity.this, responseBean.getData().get(i), getBinding(GoodsDetailNewActivity.this).everyoneWatchingLayout, getBinding(GoodsDetailNewActivity.this).exchangeTip1Icon, getBinding(GoodsDetailNewActivity.this).commentTitleText);
                            } else if (i == 1) {
                                setAfterSaleView(GoodsDetailNewActivity.this, responseBean.getData().get(i), getBinding(GoodsDetailNewActivity.this).exchangeTip1Layout, getBinding(GoodsDetailNewActivity.this).exchangeTip2Icon, getBinding(GoodsDetailNewActivity.this).commentsCountText);
                                getBinding(GoodsDetailNewActivity.this).exchangeTip1Layout.setVisibility(View.VISIBLE);
                            } else if (i == 2) {
                                setAfterSaleView(GoodsDetailNewActivity.this, responseBean.getData().get(i), getBinding(GoodsDetailNewActivity.this).exchangeTip2Layout, getBinding(GoodsDetailNewActivity.this).exchangeTip3Icon, getBinding(GoodsDetailNewActivity.this).comparePriceText);
                            }
                        }
                    } else {
                        getBinding(GoodsDetailNewActivity.this).exchangeTip3Layout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

}
