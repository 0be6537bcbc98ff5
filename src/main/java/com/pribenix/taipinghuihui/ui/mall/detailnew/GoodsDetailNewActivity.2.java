package com.pribenix.taipinghuihui.ui.mall.detailnew;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.ReadyOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpusBean;
import com.pribenix.taipinghuihui.databinding.ActivityGoodsDetailNewBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.CommissionBean;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.bean.BlindBoxBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CheckSpuInfo;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsCommentBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.adapter.DetailGroupMarqueeAdapter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailsNewBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.MemberGroupingBean;
import com.pribenix.taipinghuihui.ui.mall.fragment.LimitExceedFragment;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.model.ItemData;
import app.model.ItemSnapshot;
import app.net.observer.ToastErrorObserver;
import app.core.base.module.mall.detail.adapter.GoodsCommentAdapter;
import app.ui.marquee.SearchWordMarqueeAdapter;
import app.util.StringUtils;
import app.util.ToastUtil2;
import app.util.GsonUtils;
import app.util.DecimalCalc;
import app.core.base.widget.marquee.BaseMarqueeAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailNewActivity extends BaseActivity implements SkuSelectDialog.OnCallSkuBeanListener, View.OnClickListener {
    public boolean flag = false;
    public ImmersionBar immersionBar;
    public ActivityGoodsDetailNewBinding binding;
    public String selectedImagePath;
    //商品sid
    public String goodsSid;
    public boolean isDataLoaded;
    public GoodsNewViewPagerAdapter viewPagerAdapter;
    //是否限时购
    public boolean isLimitBuy;
    public LimitBuyInfo limitBuyInfo = null;
    //价格
    public String price;
    //当前数量
    public int quantity = 1;
    public int pageSource;
    public String goodsCode;
    public SkuSelectDialog skuSelectDialog;
    public String skuCode;
    public String province;
    // 代理id和名称
    public String agentOrganCode;
    public String agentOrganName;
    public int activityType = -1;
    public GoodsDetailsNewBean goodsDetail;

    public boolean purchasePriceStep;
    public ItemData channelEvent;
    public PrepareOrderPresenter prepareOrderPresenter;
    public String goodsName;     //商品名字，用于记录到输入订单里面
    public String groupSid;    //团购id
    public String purchaseType;

    public String skuSid;

    public ArrayList<AddressSingleBean> addressList = new ArrayList<>();

    public AddressSingleBean selectedAddress;

    public List<String> addressInfo;

    public List<String> extraInfo;

    public GoodsCommentAdapter commentAdapter;

    public List<GoodsCommentBean.DataBean> commentList;

    public GoodsDetailSkuBean.DataBean.ItemSkuListBean selectedSku;

    public CheckSpuInfo checkSpuInfo;

    /**
     * Loads blind box data for display
     */
    public final void loadBlindBox() {
        // No request is made without a product sid, and the section's visibility is left
        // unchanged.
        if (TextUtils.isEmpty(goodsSid)) {
            return;
        }
        HttpUtil.getInstance().createMallApi()
                .getBlindBoxRecords(19, "NATIONAL_DAY_BLIND_BOX", goodsSid)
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
                            // An empty or missing record list hides the section, just like a
                            // non-200 code or a network error.
                            if (response.getData() == null || response.getData().size() <= 0) {
                                getBinding(GoodsDetailNewActivity.this).groupStatementLayout.setVisibility(View.GONE);
                            } else {
                                setHasBlindBox(GoodsDetailNewActivity.this, true);
                                getBinding(GoodsDetailNewActivity.this).groupStatementLayout.setVisibility(View.VISIBLE);

                                List<String> stringList = new ArrayList<>();
                                for (BlindBoxBean blindBoxBean : response.getData()) {
                                    // Each record becomes one marquee line made from the buyer
                                    // name and the prize name.
                                    stringList.add(blindBoxBean.getName() + "刚刚购买盲盒抽中了" + blindBoxBean.getPrizeName());
                                }

                                BaseMarqueeAdapter marqueeFactory2 = new SearchWordMarqueeAdapter(GoodsDetailNewActivity.this);
                                marqueeFactory2.setData(stringList);
                                getBinding(GoodsDetailNewActivity.this).blindBoxMarqueeView.setMarqueeFactory(marqueeFactory2);
                                getBinding(GoodsDetailNewActivity.this).blindBoxMarqueeView.setAnimInAndOut(R.anim.anim_top_in, R.anim.anim_bottom_out);
                                // A single line is shown without flipping, since there is nothing
                                // to rotate through.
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

    public List<CommissionBean.Commission> commissionList;

    /**
     * Errors are swallowed silently, which leaves the comment section in whatever state it was
     * before.
     */
    public final void loadComments() {
        HttpUtil.getInstance().getServiceApi()
                .getGoodsComments(goodsSid, 1)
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

                        if (response.getCode() == 200) {
                            // The list is cleared on every 200 response, so a reload replaces the
                            // old comments rather than adding to them.
                            getCommentList(GoodsDetailNewActivity.this).clear();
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
                                // The positive rate and the total count come from the first
                                // comment entry and the pagination; both are shown only when that
                                // rate is non-empty.
                                if (!TextUtils.isEmpty(((GoodsCommentBean.DataBean) response.getData().get(0)).getPositiveCommentRate())) {
                                    getBinding(GoodsDetailNewActivity.this).deliverPriceText.setText(((GoodsCommentBean.DataBean) response.getData().get(0)).getPositiveCommentRate());
                                    if (response.getPagination() != null) {
                                        getBinding(GoodsDetailNewActivity.this).commentOneText.setText("" + response.getPagination().getTotalRow());
                                    }
                                }
                                // At most two comments are previewed here; the footer opens the
                                // full comment list.
                                if (response.getData().size() <= 2) {
                                    getCommentList(GoodsDetailNewActivity.this).addAll(response.getData());
                                } else {
                                    getCommentList(GoodsDetailNewActivity.this).addAll(response.getData().subList(0, 2));
                                }

                                View footView = LayoutInflater.from(GoodsDetailNewActivity.this).inflate(R.layout.item_order_footer, null);
                                footView.findViewById(R.id.more_text).setOnClickListener(v -> {
                                    GoodsDetailNewActivity activity = GoodsDetailNewActivity.this;
                                    GoodsCommentsActivity.start(activity, getSpuId(activity));
                                    BeidouAutoTrackHelper.trackViewOnClick(v);
                                });
                                // The footer is added only once, so repeated loads do not stack
                                // extra "more" footers.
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
        // This is the only request here bound to the lifecycle; the others rely on the isDestroyed
        // check in onNext instead.
        HttpUtil.getInstance().createMallApi()
                .getCommission("ooo_PJ", goodsSid)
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
                            if (bean != null) {
                                // The stock flag is set for any non-null commission body, whatever
                                // the prices turn out to be.
                                setHasStock(GoodsDetailNewActivity.this, true);
                                setMaxCommissionPrice(GoodsDetailNewActivity.this, bean.getMaxCommissionPrice());
                                if (!TextUtils.isEmpty(getMaxCommissionPrice(GoodsDetailNewActivity.this))) {
                                    // The commission row is shown only for a strictly positive
                                    // maximum; zero or an empty value hides it. A non-numeric
                                    // value would throw from the BigDecimal constructor.
                                    if (new BigDecimal(getMaxCommissionPrice(GoodsDetailNewActivity.this)).compareTo(BigDecimal.ZERO) == 1) {
                                        getBinding(GoodsDetailNewActivity.this).marqueeViewLayout.setVisibility(View.VISIBLE);
                                        getBinding(GoodsDetailNewActivity.this).normalSellPriceNameText.setText("¥" + getMaxCommissionPrice(GoodsDetailNewActivity.this));
                                    } else {
                                        getBinding(GoodsDetailNewActivity.this).marqueeViewLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    getBinding(GoodsDetailNewActivity.this).marqueeViewLayout.setVisibility(View.GONE);
                                }
                                setSalePriceText(GoodsDetailNewActivity.this, bean.getSkuMinCommissionPrice());
                                setReturnCommission(GoodsDetailNewActivity.this, bean.getReturnCommission());
                            }
                        }
                    }
                });
    }

    /**
     * Loads group purchase members information
     */
    public void loadGroupMembers() {
        HttpUtil.getInstance().createMallApi().getCollageMemberList(goodsSid).compose(RxUtils.applySchedulers())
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

                        // A null data body leaves the group section untouched rather than hiding
                        // it.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            setAddressIndex(GoodsDetailNewActivity.this, bean.getData().getAddPeopleNumber());
                            if (bean.getData().getVos() == null || bean.getData().getVos().size() <= 0) {
                                getBinding(GoodsDetailNewActivity.this).groupShoppingDirectLayout.setVisibility(View.GONE);
                            } else {
                                getBinding(GoodsDetailNewActivity.this).groupShoppingDirectLayout.setVisibility(View.VISIBLE);
                                setCollageMembers(GoodsDetailNewActivity.this, bean.getData().getVos());
                                if (getCollageMembers(GoodsDetailNewActivity.this).size() > 2) {
                                    // An odd member count is made even by appending the whole list
                                    // again, so the pairing loop below leaves nothing out; e.g. 3
                                    // members become 6 and form 3 pairs. An even count of 4 stays
                                    // as is and forms 2 pairs.
                                    if (getCollageMembers(GoodsDetailNewActivity.this).size() % 2 != 0) {
                                        getCollageMembers(GoodsDetailNewActivity.this).addAll(bean.getData().getVos());
                                    }
                                    // 每两个成员组成一组，不足两个的剩余成员不展示
                                    MemberGroupingBean groupingBean = null;
                                    for (Object item : getCollageMembers(GoodsDetailNewActivity.this)) {
                                        CollageMemberEntity.Member member = (CollageMemberEntity.Member) item;
                                        if (groupingBean == null) {
                                            groupingBean = new MemberGroupingBean();
                                        }
                                        List<CollageMemberEntity.Member> temp = groupingBean.getMemberGrouping();
                                        temp.add(member);
                                        groupingBean.setMemberGrouping(temp);
                                        // A group is added to the list only once it holds two
                                        // members; a trailing single member stays in groupingBean
                                        // and is dropped when the loop ends.
                                        if (temp.size() >= 2) {
                                            getGroupingList(GoodsDetailNewActivity.this).add(groupingBean);
                                            groupingBean = null;
                                        }
                                    }
                                } else {
                                    MemberGroupingBean groupingBean = new MemberGroupingBean();
                                    groupingBean.setMemberGrouping(bean.getData().getVos());
                                    getGroupingList(GoodsDetailNewActivity.this).add(groupingBean);
                                }

                                // The headline count comes from getMemberCount, not from the list
                                // that was doubled for pairing.
                                getBinding(GoodsDetailNewActivity.this).fiveBoldText.setText(getMemberCount(GoodsDetailNewActivity.this) + "人开团成功，可直接参团");

                                setGroupingAdapter(GoodsDetailNewActivity.this, new DetailGroupMarqueeAdapter(GoodsDetailNewActivity.this));
                                getGroupingPopup(GoodsDetailNewActivity.this).setData(getGroupingList(GoodsDetailNewActivity.this));
                                getBinding(GoodsDetailNewActivity.this).goodsDetailMarqueeView.setMarqueeFactory(getGroupingPopup(GoodsDetailNewActivity.this));
                                getBinding(GoodsDetailNewActivity.this).goodsDetailMarqueeView.setAnimInAndOut(R.anim.anim_top_in, R.anim.anim_bottom_out);
                                // This checks the list after any doubling, so the marquee only
                                // flips when there were more than two members to begin with.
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
        // Nothing is submitted until the product detail has loaded; without it no request is
        // built.
        if (goodsDetail != null && goodsDetail.getData() != null) {
            ArrayList<SpusBean> spuList = new ArrayList<>();
            SpusBean spuBean = new SpusBean();
            spuBean.setSid(goodsDetail.getData().getSid());
            spuBean.setSpuSid(goodsDetail.getData().getSid());
            spuBean.setNumber(quantity);
            spuBean.setType(goodsDetail.getData().getType());
            // Order of the type overrides matters: a self-pick item ends up as "SelfPick" even
            // when spuType is 4, because the later check wins.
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
            // A blank price falls back to the value chosen by ShoppingCartBiz from the selling and
            // employee prices. price must parse as a double below, since the amount is computed
            // from it.
            if (StringUtils.isBlank(price)) {
                price = ShoppingCartBiz.pickEmployeePrice(goodsDetail.getData().getSellingPrice(),
                        goodsDetail.getData().getEmployeePrice());
            }
            //限时购进行中且有库存时，下单带上限时购活动id
            if (isLimitBuy && limitBuyInfo.getState() == LimitBuyInfo.State.Process && limitBuyInfo.getLimitInventory() > 0) {
                spuBean.setLimitActivityId(limitBuyInfo.getActivitySid());
            }
            spuBean.setAgentOrganCode(agentOrganCode);
            spuBean.setAgentOrganName(agentOrganName);
            // The line amount is price times quantity, e.g. "12.50" with quantity 3 gives 37.5
            // before formatting. A price that does not parse throws NumberFormatException here,
            // before the loading indicator is shown.
            spuBean.setAmount(DecimalCalc.multiplyFormatted(Double.parseDouble(price), quantity));
            spuBean.setCostPrice(goodsDetail.getData().getCostPrice());
            spuBean.setEmployeePrice(goodsDetail.getData().getEmployeePrice());
            spuBean.setVersion(goodsDetail.getData().getVersion());
            // An image picked through the SKU dialog takes precedence over the main product image.
            spuBean.setImagePath(selectedImagePath != null ? selectedImagePath : goodsDetail.getData().getMainImagePath());
            spuBean.setTitle(goodsDetail.getData().getTitle());
            spuBean.setPurchasePriceStep(purchasePriceStep);
            spuList.add(spuBean);

            ReadyOrderBean bean = new ReadyOrderBean();
            bean.setAmount(spuBean.getAmount());
            bean.setSpus(spuList);
            bean.setLimitBuying(isLimitBuy);
            bean.setPurchaseType(purchaseType);
            bean.supportMultiCoupon = true;
            // Loading is shown only once the request body is complete; each callback path calls
            // dismissLoading on completion or error.
            showLoading();
            if (goodsDetail != null && goodsDetail.getData() != null) {
                // Direct and tracker-bid purchases use the direct prepare call; every other
                // purchase type, including a null one, goes through prepareOrder.
                if (purchaseType != null && (purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()) || purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()))) {
                    prepareOrderPresenter.prepareDirectOrder(this, goodsDetail.getData().getSid(),
                            GsonUtils.toJson(bean),
                            new PrepareOrderPresenter.IPrepareOrder() {
                                @Override
                                public void onCompleted() {
                                    dismissLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    dismissLoading();
                                    // A failed prepare reloads the product detail so stock and
                                    // price on screen match the server again.
                                    loadGoodsDetail(false);
                                }

                                @Override
                                public void onNext(BaseBean bean, String orderSn) {
                                    if (bean == null) {
                                        return;
                                    }

                                    if (bean.getCode() == 200) {
                                        // A pending URL, when present, is posted on the event bus
                                        // before the confirm page opens.
                                        if (getPendingUrl(GoodsDetailNewActivity.this) != null) {
                                            EventBus.getDefault().post(new ItemSnapshot(getPendingUrl(GoodsDetailNewActivity.this)));
                                        }
                                        GoodsDetailNewActivity activity = GoodsDetailNewActivity.this;
                                        SureOrderActivityNew.start(activity, orderSn, getSkuCode(activity),
                                                getAgentOrganCode(GoodsDetailNewActivity.this),
                                                getAgentOrganName(GoodsDetailNewActivity.this),
                                                getSelectedAddress(GoodsDetailNewActivity.this),
                                                getOrderNotes(GoodsDetailNewActivity.this));
                                    } else {
                                        if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                            getSkuSelectDialog(GoodsDetailNewActivity.this).dismiss();
                                        }
                                        loadGoodsDetail(false);
                                        ToastUtil2.showToastText(bean.message);
                                    }
                                }
                            });
                } else {
                    prepareOrderPresenter.prepareOrder(this, goodsDetail.getData().getSid(),
                            GsonUtils.toJson(bean),
                            new PrepareOrderPresenter.IPrepareOrder() {
                                @Override
                                public void onCompleted() {
                                    dismissLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    dismissLoading();
                                    loadGoodsDetail(false);
                                }

                                @Override
                                public void onNext(BaseBean bean, String orderSn) {
                                    if (bean == null) {
                                        return;
                                    }

                                    if (bean.getCode() == 200) {
                                        if (getPendingUrl(GoodsDetailNewActivity.this) != null) {
                                            EventBus.getDefault().post(new ItemSnapshot(getPendingUrl(GoodsDetailNewActivity.this)));
                                        }

                                        // The order note is passed on only for self-pick items
                                        // that have purchase info; in every other case an empty
                                        // note is sent.
                                        String memo = "";
                                        if (getGoodsDetails(GoodsDetailNewActivity.this).getData().isSelfPick()) {
                                            if (getPurchaseInfo(GoodsDetailNewActivity.this) != null) {
                                                memo = getPurchaseInfo(GoodsDetailNewActivity.this).getPurchaseNotes();
                                            }
                                        }
                                        GoodsDetailNewActivity activity = GoodsDetailNewActivity.this;
                                        SureOrderActivityNew.start(activity, orderSn, getSkuCode(activity),
                                                getAgentOrganCode(GoodsDetailNewActivity.this),
                                                getAgentOrganName(GoodsDetailNewActivity.this),
                                                getSelectedAddress(GoodsDetailNewActivity.this), memo);
                                    } else if (bean.getCode() == 940040) {
                                        LimitExceedFragment.create(bean.getMsg()).showFromActivity(GoodsDetailNewActivity.this);
                                        if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                            getSkuSelectDialog(GoodsDetailNewActivity.this).dismiss();
                                        }
                                    } else {
                                        if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                            getSkuSelectDialog(GoodsDetailNewActivity.this).dismiss();
                                        }
                                        resetOrderState(GoodsDetailNewActivity.this);
                                        ToastUtil2.showToastText(bean.message);
                                    }
                                }
                            });
                }
            }
        }
    }
}
