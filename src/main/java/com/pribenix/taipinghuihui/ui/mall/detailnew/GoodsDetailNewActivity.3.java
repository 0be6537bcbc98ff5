package com.pribenix.taipinghuihui.ui.mall.detailnew;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.Settingbean;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.bean.mall.address.AllAddressBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartTotalNum;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.databinding.ActivityGoodsDetailNewBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.CommissionBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CheckSpuInfo;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsCommentBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.ShareBeanWrapper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.adapter.GoodsDetailRecommendAdapter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.AfterSaleSetBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailsNewBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.MemberGroupingBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.GoodDetailNewLimitBuyView;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserRecommendBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.ui.groupbuy.GroupBuyItemHolder;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsDetailNewActivity extends BaseActivity implements SkuSelectDialog.OnCallSkuBeanListener, View.OnClickListener {

    public GroupBuyItemHolder groupBuyHelper;
    public GoodsDetailRecommendAdapter recommendAdapter;
    public boolean isGroupShare;
    public String salePriceText;
    public String goodsBrand;
    public ShareContentBean shareContent;
    public List<String> bannerImages;
    public List<String> descImages;
    public List<IndexPopBean.DataBean> indexPopList;
    public boolean isLimitBuy;
    public boolean isCollected;
    public String goodsName;
    public List<CommissionBean.Commission> commissionList;
    public String areaNames;

    // ========== 核心 View 与状态 ==========
    public ActivityGoodsDetailNewBinding binding;

    public String district;

    // 商品基本信息
    public String goodsSid;
    public CheckSpuInfo checkSpuInfo;
    public String agentOrganCode;
    public String goodsCode;
    public String agentOrganName;
    public String agentOrganCode2;
    public int pageSource;
    public String purchaseType;
    public boolean hasStock;
    public int currentTab;

    // ========== 商品数据 ==========
    public GoodsDetailsNewBean goodsDetail;   // 商品详情数据

    // ========== 子 View / 适配器 ==========
    public GoodsNewViewPagerAdapter viewPagerAdapter;
    public List<GoodsCommentBean.DataBean> commentList;
    public GoodsCommentsNewAdapter commentsAdapter;
    public String groupSid;
    public GoodsDetailNewAddressDialog addressDialog;
    public SkuSelectDialog skuSelectDialog;
    public String promotionSid;
    public GoodDetailNewLimitBuyView limitBuyView;

    // 推荐列表当前页
    public int buyCount = 1;
    public ArrayList<AddressSingleBean> addressList = new ArrayList<>();
    public String skuDesc = "";
    public int buyNum = 1;
    public boolean isDataLoaded = false;
    public int guideButtonType = -1;
    public LimitBuyInfo limitBuyInfo = null;
    public List<CollageMemberEntity.Member> memberList = new ArrayList<>();
    public List<MemberGroupingBean> memberGroupingList = new ArrayList<>();
    public String groupBuyingSid = "";
    public boolean groupLessPeople = false;
    public int buyAction = 1;
    public boolean isRefresh = false;
    public ArrayList<AfterSaleSetBean> afterSaleSetList = new ArrayList<>();

    public final void loadCartTotal() {
        HttpUtil.getInstance().getMallApi().fetchShoppingCartTotalNum()
                .compose(bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShoppingCartTotalNum>() {
                    @Override
                    public void onNext(ShoppingCartTotalNum shoppingCartTotalNum) {
                        // Every callback returns early once the activity is destroyed, because the
                        // binding's views are no longer shown.
                        if (isDestroyed()) { return; }
                        binding.redPointView.setNumber(shoppingCartTotalNum.data);
                    }
                });
    }

    public void loadGoodsSku() {
        showLoading();
        HttpUtil.getInstance().getMallApi().fetchGoodsDetail(this.goodsSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsDetailSkuBean>() {
                    // The error path only hides the loading indicator. It does not set the "choose
                    // a spec" prompt, which onNext alone updates.
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }
                    @Override
                    public void onNext(GoodsDetailSkuBean goodsDetailsBean) {
                        if (isDestroyed()) { return; }
                        dismissLoading();
                        // A missing or non-200 response leaves the stored SKU data untouched, and
                        // the code falls through to the prompt below.
                        if (goodsDetailsBean == null || goodsDetailsBean.getCode() != 200) {
                            // ignore
                        } else {
                            GoodsDetailNewActivity.setSkuBean(GoodsDetailNewActivity.this, goodsDetailsBean);
                            if (GoodsDetailNewActivity.getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                // The open SKU dialog, if any, is refreshed with the same bean
                                // that was just stored, so both views show one data set.
                                GoodsDetailNewActivity.getSkuSelectDialog(GoodsDetailNewActivity.this).updateSkuData(goodsDetailsBean);
                            }
                            if (goodsDetailsBean.getData() != null && goodsDetailsBean.getData().getItemSkuList() != null && goodsDetailsBean.getData().getItemSkuList().size() == 1) {
                                GoodsDetailSkuBean.DataBean.ItemSkuListBean itemSkuListBean = goodsDetailsBean.getData().getItemSkuList().get(0);
                                List<GoodsDetailSkuBean.DataBean.SpuSpecificsBean> spuSpecifics = goodsDetailsBean.getData().getSpuSpecifics();
                                if (spuSpecifics != null && spuSpecifics.size() > 0) {
                                    // The specs are sorted by rank ascending in place, which
                                    // reorders the response's own list. The order matters because
                                    // the joined code below is compared positionally with the
                                    // SKU's specific code.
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
                                    // The list holds exactly one SKU here, and that SKU is
                                    // preselected only when its specific code equals the first
                                    // child sid of every spec, in rank order, joined by "|". For
                                    // example, specs ranked color then size, with first children
                                    // "c1" and "s1", give "c1|s1". A spec with no children adds
                                    // nothing to the string. If it is not the last spec, it also
                                    // leaves no separator, so the codes would then not match.
                                    if (itemSkuListBean.getSpecificCode().equals(needSelectSkuCodeBuilder.toString())) {
                                        GoodsDetailNewActivity.setItemSku(GoodsDetailNewActivity.this, goodsDetailsBean.getData().getItemSkuList().get(0));
                                        // A preselected SKU starts at its minimum count, so the
                                        // buy quantity is valid before the user opens the dialog.
                                        GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this).setGoodsCount(GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this).getMinCount());
                                        GoodsDetailNewActivity.setSkuSid(GoodsDetailNewActivity.this, GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this).getSkuSid());
                                        binding.redPointText.setText(getResources().getString(2131820600));
                                        binding.overseasStateText.setText(GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this).getValue());
                                    }
                                }
                            }
                        }
                        // This runs even when the response was null or not 200, so a failed load
                        // still shows the "choose a spec" prompt whenever no SKU is selected. The
                        // batch wording is used only when the loaded detail carries the step-price
                        // tag.
                        if (GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this) == null) {
                            binding.redPointText.setText(getResources().getString(2131820599));
                            if (GoodsDetailNewActivity.getGoodsDetails(GoodsDetailNewActivity.this) != null && GoodsDetailNewActivity.getGoodsDetails(GoodsDetailNewActivity.this).getData().isStepPriceTag()) {
                                binding.overseasStateText.setText("请选择批量商品规格");
                            } else {
                                binding.overseasStateText.setText("请选择商品规格");
                            }
                        }
                    }
                });
    }


    public final void loadSettings() {
        // Both setting keys are requested in one comma-separated call.
        HttpUtil.getInstance().getMallApi().fetchSettings("ooo_PJ","SERVICE_COMPENSATE_DESC,SERVICE_ONLINE")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<Settingbean>() {
                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onNext(Settingbean settingbean) {
                        // The settings are applied only on a 200 response. Each key is applied
                        // only if it is present, so a missing key keeps its previous value. Errors
                        // are ignored silently.
                        if (settingbean.getCode() == 200) {
                            if (settingbean.getData() != null) {
                                if (settingbean.getData().getSERVICE_ONLINE() != null) {
                                    GoodsDetailNewActivity.setServiceOnline(GoodsDetailNewActivity.this, settingbean.getData().getSERVICE_ONLINE().getValue());
                                }
                                if (settingbean.getData().getSERVICE_COMPENSATE_DESC() != null) {
                                    GoodsDetailNewActivity.setCompensateDesc(GoodsDetailNewActivity.this, settingbean.getData().getSERVICE_COMPENSATE_DESC().getValue());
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
        // The address list is cleared before the request. If the request fails or returns no
        // addresses, the list stays empty instead of keeping stale entries.
        addressList.clear();
        HttpUtil.getInstance().getAddressApi().fetchAllAddresses()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<AllAddressBean>() {
                    @Override
                    public void onError(Throwable e) { e.printStackTrace(); }

                    @Override
                    public void onNext(AllAddressBean allAddressBean) {
                        if (isDestroyed()) { return; }
                        if (allAddressBean.getCode() == 200 && allAddressBean.getData() != null && allAddressBean.getData().size() > 0) {
                            GoodsDetailNewActivity.setAddressList(GoodsDetailNewActivity.this, (ArrayList) allAddressBean.getData());
                        }
                    }
                });
    }

    public final void loadDefaultAddress() {
        // The default-address request clears the list too. On a non-200 response, missing data or
        // an error, the selected address is cleared and the fallback address display is shown.
        addressList.clear();
        HttpUtil.getInstance().getAddressApi().fetchDefaultAddress()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<AddressSingleBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (isDestroyed()) { return; }
                        e.printStackTrace();
                        GoodsDetailNewActivity.setSelectedAddress(GoodsDetailNewActivity.this, (AddressSingleBean) null);
                        GoodsDetailNewActivity.showAddressFallback(GoodsDetailNewActivity.this);
                    }

                    @Override
                    public void onNext(ResponseBean<AddressSingleBean> allAddressBean) {
                        if (isDestroyed()) { return; }
                        if (allAddressBean.getCode() == 200 && allAddressBean.getData() != null) {
                            // The area name is updated before the selected address is stored.
                            GoodsDetailNewActivity.updateAreaName(GoodsDetailNewActivity.this, allAddressBean.getData().getAreaName());
                            GoodsDetailNewActivity.setSelectedAddress(GoodsDetailNewActivity.this, allAddressBean.getData());
                        } else {
                            GoodsDetailNewActivity.setSelectedAddress(GoodsDetailNewActivity.this, (AddressSingleBean) null);
                            GoodsDetailNewActivity.showAddressFallback(GoodsDetailNewActivity.this);
                        }
                    }
                });
    }

    public final void initView() {
        commentList = new ArrayList<>();
        commentsAdapter = new GoodsCommentsNewAdapter(this, commentList);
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

        initWebView();
        initRecommendList();

        binding.refreshLayout.f(true);
        binding.refreshLayout.e(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh marks the refresh state and resets the recommendation page to
                // 1 before reloading everything.
                GoodsDetailNewActivity.setRefreshState(GoodsDetailNewActivity.this, true);
                GoodsDetailNewActivity.setPageNum(GoodsDetailNewActivity.this, 1);
                GoodsDetailNewActivity.reloadPageData(GoodsDetailNewActivity.this);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                GoodsDetailNewActivity.loadMoreData(GoodsDetailNewActivity.this);
            }
        });
    }

    /**
     * 推荐列表请求
     */
    public final void loadRecommendList() {
        // Recommendations are fetched 10 per page, and buyCount is passed as the page argument.
        HttpUtil.getInstance().getMallApi().fetchRecommendList(10, buyCount)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<UserRecommendBean>>>() {
                    @Override
                    public void onComplete() {
                        if (isDestroyed()) { return; }
                        if (binding.refreshLayout != null) {
                            // The refresh state is closed on both completion and error. On page 1
                            // the pull-to-refresh is finished, and if more data is expected the
                            // load-more is finished, so the spinner never hangs.
                            if (GoodsDetailNewActivity.getPageNum(GoodsDetailNewActivity.this) == 1) {
                                binding.refreshLayout.d();
                            }
                            if (GoodsDetailNewActivity.hasMoreData(GoodsDetailNewActivity.this)) {
                                binding.refreshLayout.b();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isDestroyed()) { return; }
                        e.printStackTrace();
                        if (binding.refreshLayout != null) {
                            if (GoodsDetailNewActivity.getPageNum(GoodsDetailNewActivity.this) == 1) {
                                binding.refreshLayout.d();
                            }
                            if (GoodsDetailNewActivity.hasMoreData(GoodsDetailNewActivity.this)) {
                                binding.refreshLayout.b();
                            }
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<UserRecommendBean>> recommendBeanBaseFirPageBean) {
                        if (isDestroyed()) { return; }
                        if (recommendBeanBaseFirPageBean != null && recommendBeanBaseFirPageBean.getCode() == 200) {
                            if (recommendBeanBaseFirPageBean.getData() != null) {
                                // The list size is captured before any clearing or appending, so a
                                // later page can notify only from the old end onward.
                                int size = GoodsDetailNewActivity.getRecommendList(GoodsDetailNewActivity.this).size();
                                // Page 1 replaces the list, while later pages append to it. The
                                // refresh listener resets the page to 1 before reloading, so a
                                // refresh never duplicates items.
                                if (GoodsDetailNewActivity.getPageNum(GoodsDetailNewActivity.this) == 1
                                        && GoodsDetailNewActivity.getRecommendList(GoodsDetailNewActivity.this).size() > 0) {
                                    GoodsDetailNewActivity.getRecommendList(GoodsDetailNewActivity.this).clear();
                                }
                                GoodsDetailNewActivity.getRecommendList(GoodsDetailNewActivity.this).addAll(recommendBeanBaseFirPageBean.getData());
                                // On later pages the load-more state is closed one of two ways. If
                                // the server's page count is at or below the current page, the "no
                                // more data" state is used; otherwise the plain "finished loading"
                                // state is used.
                                if (GoodsDetailNewActivity.getPageNum(GoodsDetailNewActivity.this) > 1) {
                                    if (recommendBeanBaseFirPageBean != null && recommendBeanBaseFirPageBean.getPagination() != null
                                            && recommendBeanBaseFirPageBean.getPagination().getPageCount() <= GoodsDetailNewActivity.getPageNum(GoodsDetailNewActivity.this)) {
                                        binding.refreshLayout.c();
                                    } else {
                                        binding.refreshLayout.b();
                                    }
                                    GoodsDetailNewActivity.getRecommendAdapter(GoodsDetailNewActivity.this)
                                            .notifyItemRangeChanged(size, GoodsDetailNewActivity.getRecommendList(GoodsDetailNewActivity.this).size());
                                } else {
                                    GoodsDetailNewActivity.getRecommendAdapter(GoodsDetailNewActivity.this).notifyDataSetChanged();
                                }
                                // The page counter advances only after a 200 response with data. A
                                // failed or empty response retries the same page on the next
                                // load-more.
                                GoodsDetailNewActivity.increasePageNum(GoodsDetailNewActivity.this);
                            } else if (GoodsDetailNewActivity.getPageNum(GoodsDetailNewActivity.this) == 1) {
                                binding.refreshLayout.d();
                            } else {
                                binding.refreshLayout.b();
                            }
                        } else {
                            // A non-200 response hides the whole recommendation section, not just
                            // the list.
                            binding.recommendLayout.setVisibility(View.GONE);
                            if (GoodsDetailNewActivity.getPageNum(GoodsDetailNewActivity.this) == 1) {
                                binding.refreshLayout.d();
                            } else {
                                binding.refreshLayout.b();
                            }
                        }
                        // The list and the empty placeholder are shown exclusively, based on the
                        // final list size after this response.
                        if (GoodsDetailNewActivity.getRecommendList(GoodsDetailNewActivity.this) != null
                                && GoodsDetailNewActivity.getRecommendList(GoodsDetailNewActivity.this).size() != 0) {
                            binding.recommendRecyclerView.setVisibility(View.VISIBLE);
                            binding.recommendEmptyLayout.setVisibility(View.GONE);
                        } else {
                            binding.recommendRecyclerView.setVisibility(View.GONE);
                            binding.recommendEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    public final void onBuyClick() {
        dismissLoading();
        // Only goods in the "ITM_ONLINE" state can be bought. Any other state shows the server's
        // state name and stops. This dereferences goodsDetail, so it assumes the detail has
        // already loaded.
        if(!"ITM_ONLINE".equals(goodsDetail.getData().getState())){
            ToastUtil2.showToastText(goodsDetail.getData().getStateName());
            return;
        }
        // A zero quantity or an empty agent organ code sends the user to the SKU dialog instead of
        // ordering.
        if (buyNum == 0 || TextUtils.isEmpty(agentOrganCode)) {
            showSkuDialog();
        } else {
            // The purchase types TRACKER_BID and DIRECT go through the direct purchase path with
            // the goods sid. Every other type, including null, goes through the normal order
            // submission.
            if(purchaseType!=null && (purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()) || purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()))){
                purchaseDirect(goodsSid);
            }else {
                submitOrder();
            }
        }
    }

    public final void onShareClick() {
        dismissLoading();
        // The "few places left" group share is used only when groupLessPeople is set and the
        // detail carries a group buying sid. If the detail is missing, it falls back to the normal
        // share or SKU flow. If the group sid is empty, nothing happens.
        if (!groupLessPeople) {
            shareOrShowSku();
        } else {
            if (goodsDetail == null || goodsDetail.getData() == null) {
                shareOrShowSku();
            } else {
                if (!TextUtils.isEmpty(goodsDetail.getData().getGroupBuyingSid())) {
                    String lessPeople = goodsDetail.getData().getLessPeople();
                    String groupPrice = goodsDetail.getData().getGroupPrice();
                    String title = goodsDetail.getData().getTitle();
                    // The share title is built from the remaining places, the group price and the
                    // title. For example, a lessPeople of "2", a groupPrice of "9.9" and a title
                    // of "Tea" give "【仅剩2个名额】我9.9元拼到了Tea".
                    String shareTitle = "【仅剩" + lessPeople + "个名额】我" + groupPrice + "元拼到了" + title;
                    ShareBeanWrapper wrapper = new ShareBeanWrapper(goodsDetail.getData(), shareTitle, groupLessPeople);
                    ShareContentBean shareBean = wrapper.buildOne();
                    // The share bean is marked as goods type 2 and opened with "isCollage" set to
                    // true, so the share screen treats it as a group share.
                    shareBean.setGoodsType(2);
                    Intent mIntent = new Intent(GoodsDetailNewActivity.this, GoodShareActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods_post", shareBean);
                    bundle.putBoolean("isCollage", true);
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                }
            }
        }
    }

    public final void onBuyButtonClick() {
        // A buyAction of 2 routes to the separate buy handler. Any other value, including the
        // default 1, goes through onBuyClick.
        if (buyAction == 2) {
            handleBuyAction();
        } else {
            onBuyClick();
        }
    }

}
