package com.pribenix.taipinghuihui.ui.mall.detailnew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.databinding.ActivityGoodsDetailNewBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsCommentBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.ShareBeanWrapper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.AfterSaleSetBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailsNewBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.RedemptionBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.RequestPrepareBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.GoodDetailNewLimitBuyView;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.RedemptionDialog;
import com.pribenix.taipinghuihui.ui.mall.fragment.LimitExceedFragment;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;

import app.model.ItemSnapshot;
import app.model.TextHolder;
import app.net.observer.ToastErrorObserver;
import app.mall.spu.track.SpuEventType;
import app.util.BaseObserver;
import app.util.DecimalCalc;
import app.util.GsonUtils;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description:商品详情
 */
public class GoodsDetailNewActivity extends BaseActivity implements View.OnClickListener, SkuSelectDialog.OnCallSkuBeanListener {
    /**
     * Static, so the value is shared by all instances of this screen and outlives each one.
     */
    public static int goodsType;
    public boolean isLoaded;
    public PrepareOrderPresenter prepareOrderPresenter;
    //收货地址
    public AddressSingleBean selectedAddress;
    public String province;
    public ShareContentBean shareContent;
    public List<String> bannerImages;
    public String currentPrice;
    public String muchSid;
    public ActivityGoodsDetailNewBinding binding;
    public String goodsCode;
    public String spuSid;
    public String skuCode;
    public String agentOrganCode;
    public String agentOrganName;
    public String goodsName;
    public int addressIndex;
    public boolean isGroupShare;
    public int currentTab;
    public GoodsDetailsNewBean goodsDetail;
    public GoodsNewViewPagerAdapter viewPagerAdapter;
    public ImmersionBar immersionBar;
    public RedemptionDialog redemptionDialog;
    public List<GoodsCommentBean.DataBean> commentList;
    public String userType;//当前用户是什么类型
    public String goodsSku;
    public SkuSelectDialog skuSelectDialog;
    public GoodsDetailSkuBean.DataBean.ItemSkuListBean selectedSku;
    public String version;
    public GoodDetailNewLimitBuyView limitBuyView;
    public ArrayList<AddressSingleBean> addressList = new ArrayList<>();
    public boolean isFirstLoad = true;
    public String buyerRemark = "";
    public LimitBuyInfo limitBuyInfo = null;
    public String groupBuyingSid = "";
    /**
     * 3 and 5 are group buying, and 6 is group buying only for plus shopping; any other value is
     * an ordinary purchase.
     */
    public int buyAction = 1;  //3、5:拼团
    public boolean flag = false;
    public ArrayList<AfterSaleSetBean> afterSaleList = new ArrayList<>();

    public final void share() {
        if (shareContent == null) {
            return;
        }
        // Group type 5 goods take their own share path and never reach the generic share below.
        if (goodsDetail != null && goodsDetail.getData() != null && goodsDetail.getData().getGroupType() != null
                && goodsDetail.getData().getGroupType().intValue() == 5) {
            // A leader invite is shared with the leader price and the title, under the user name.
            if (goodsDetail.getData().isAppCommander()) {
                StringBuilder sBuilder = new StringBuilder();
                String headerId = SharedPreferenceUtil.getInstance().getString("user_name","");
                // If the stored user name is empty or the text "null", the nickname is used
                // instead.
                if (headerId.equals("")||headerId.equals("null")) {
                    headerId = SharedPreferenceUtil.getInstance().getString("user_nick_name","");
                }
                // Quotes are stripped from the stored name so they do not appear in the share
                // text.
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
        // The generic share carries the current SKU ids and the goods type, and the buyer remark
        // is posted to listeners after the share screen starts.
        shareContent.muchSid = muchSid;
        shareContent.muchSpuType = goodsCode;
        Intent shareIntent = new Intent(this, GoodShareActivity.class);
        Bundle pBundle = new Bundle();
        pBundle.putSerializable("goods_post", shareContent);
        pBundle.putInt("type", goodsType);
        shareIntent.putExtras(pBundle);
        startActivity(shareIntent);
        EventBus.getDefault().post(new TextHolder(buyerRemark));
    }

    /**
     * Group shares go straight to the share screen; otherwise the SKU picker opens in share mode
     * with the current buy action, and nothing happens if the picker has not been built.
     */
    public final void shareOrShowSku() {
        if (goodsDetail == null) {
            return;
        }
        if (goodsDetail != null) {
            if (isGroupShare) {
                ShareContentBean shareContent = new ShareBeanWrapper(goodsDetail.getData()).buildOne();
                shareContent.setGoodsType(2);
                Intent intent = new Intent(GoodsDetailNewActivity.this, GoodShareActivity.class);
                Bundle data = new Bundle();
                data.putSerializable("goods_post", shareContent);
                intent.putExtras(data);
                startActivity(intent);
            } else {
                if (skuSelectDialog != null) {
                    skuSelectDialog.setFromShare(true);
                    skuSelectDialog.setBuyAction(buyAction);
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
            if (data != null) {
                AddressSingleBean address = data.getParcelableExtra("info");
                if (address != null) {
                    showAreaName(address.getAreaName());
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
        // The picker is closed before the cart request, so a failed request leaves it closed.
        BasePopupWindow dialog = skuSelectDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (selectedSku != null) {
            Map<String,Object> jsonParams = new HashMap<>();
            jsonParams.put("checked",false);
            jsonParams.put("count",selectedSku.getGoodsCount());
            jsonParams.put("skuSid",selectedSku.getSkuSid());
            jsonParams.put("spuSid",selectedSku.getSpuSid());
            jsonParams.put("supplierName",goodsDetail.getData().getSupplierName());
            jsonParams.put("supplierSid",goodsDetail.getData().getSupplierSid());

            // While a limit-buy activity is still in its Advance state, adding to the cart also
            // registers a reminder for that activity.
            if (goodsDetail != null && goodsDetail.getData() != null && goodsDetail.getData().isInLimitBuy() &&"Advance".equals(limitBuyInfo.getState().getDes())){
                HttpUtil.getInstance().getServiceApi().addLimitBuyRemind(limitBuyInfo.getActivitySid(),selectedSku.getSpuSid()).compose(RxUtils.applySchedulers()).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Responses arriving after the activity is gone are ignored, so no UI is
                        // touched.
                        if (GoodsDetailNewActivity.this.isDestroyed()) return;

                        int code = baseBean.getCode();
                    }
                });
            }
            RequestBody body = HttpUtil.toJsonBody(jsonParams);
            HttpUtil.getInstance().createMallApi().addShopCar(body).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean>() {
                @Override
                public void onError(Throwable e) {
                    ToastUtil2.showToast("\u7cfb\u7edf\u5f02\u5e38\uff0c\u52a0\u5165\u8d2d\u7269\u8f66\u5931\u8d25");
                }

                @Override
                public void onNext(ResponseBean bean) {
                    if (GoodsDetailNewActivity.this.isDestroyed()) return;
                    if (bean.getCode() == 200) {
                        // A success response reads the selected SKU again, which may have changed
                        // since the request was sent.
                        int count = GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this).getGoodsCount();
                        ToastUtil2.showToast("加入购物车成功");
                        // The add-to-cart event is tracked only when both the detail and the
                        // selected SKU are still present.
                        if (GoodsDetailNewActivity.getGoodsDetails(GoodsDetailNewActivity.this) != null
                                && GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this) != null)
                            MobclickHelper.getInstance()
                                    .submitTripSpu(GoodsDetailNewActivity.getSpuId(GoodsDetailNewActivity.this),
                                            GoodsDetailNewActivity.getGoodsDetails(GoodsDetailNewActivity.this).getData().getTitle(),
                                            GoodsDetailNewActivity.getSelectedSku(GoodsDetailNewActivity.this).getSkuSid(),
                                            SpuEventType.SpuAddCart);
                    } else {
                        ToastUtil2.showToast(bean.getMessage());
                    }
                }
            });
        } else {
            // Without a chosen SKU, stepped-price goods ask for a batch specification, others for
            // a plain one.
            if (goodsDetail != null && goodsDetail.getData().isStepPriceTag()) {
                ToastUtil2.show("请选择批量商品规格");
            } else {
                ToastUtil2.show("请选择商品规格");
            }
        }
    }

    @Override
    public void onAppointment() {
        requestLimitBuyStatus();
    }

    @Override
    public void onBuy(boolean isPlusShopping) {
        if (selectedSku != null) {
            if (goodsDetail != null && goodsDetail.getData() != null) {
                if (selectedSku != null) {
                    showLoading();
                    RequestPrepareBean requestPrepareData = new RequestPrepareBean();
                    // buyAction 3 and 5 are group-buy actions. Group-buy orders are priced per
                    // piece from the group price, not multiplied by the count.
                    if (buyAction == 3 || buyAction == 5) {
                        requestPrepareData.setGroupBuying(true);
                        requestPrepareData.setGroupStyle(goodsDetail.getData().getGroupStyle());
                        // A group sid is sent only when joining an existing group (5); starting
                        // one (3) leaves it unset.
                        if (buyAction == 5 && !TextUtils.isEmpty(groupBuyingSid)) {
                            requestPrepareData.setGroupBuyingSid(groupBuyingSid);
                        }
                        // The group leader pays the header price; other buyers pay the plain group
                        // price.
                        if (goodsDetail.getData().isAppCommander()) {
                            requestPrepareData.setAmount(goodsDetail.getData().getGroupHeaderPrice());
                        } else {
                            requestPrepareData.setAmount(goodsDetail.getData().getGroupPrice());
                        }
                    } else if (buyAction == 6 && isPlusShopping) {
                        requestPrepareData.setGroupBuying(true);
                        requestPrepareData.setGroupStyle(goodsDetail.getData().getGroupStyle());
                        if (goodsDetail.getData().isAppCommander()) {
                            requestPrepareData.setAmount(goodsDetail.getData().getGroupHeaderPrice());
                        } else {
                            requestPrepareData.setAmount(goodsDetail.getData().getGroupPrice());
                        }
                    } else {
                        // Stepped pricing picks the unit price for the chosen quantity tier, then
                        // multiplies by the count, e.g. a tier price of 9.5 for 4 pieces gives 38.
                        if (goodsDetail.getData().isStepPriceTag()) {
                            // Any user type other than EMPLOYEE is charged the member price.
                            String price = userType.equals("EMPLOYEE") ? selectedSku.getEmployeePrice() : selectedSku.getMemberPrice();
                            requestPrepareData.setAmount(DecimalCalc.multiplyFormatted(Double.valueOf(getStepPrice(selectedSku.getGoodsSkuStepPriceBean(), selectedSku.getGoodsCount(), price)), selectedSku.getGoodsCount()) + "");
                        } else if (userType.equals("EMPLOYEE")) {
                            requestPrepareData.setAmount(DecimalCalc.multiplyFormatted(Double.valueOf(selectedSku.getEmployeePrice()), selectedSku.getGoodsCount()) + "");
                        } else {
                            requestPrepareData.setAmount(DecimalCalc.multiplyFormatted(Double.valueOf(selectedSku.getMemberPrice()), selectedSku.getGoodsCount()) + "");
                        }
                    }

                    List<RequestPrepareBean.SpusBean> spus = new ArrayList<>();
                    RequestPrepareBean.SpusBean bean = new RequestPrepareBean.SpusBean();
                    bean.setNumber(selectedSku.getGoodsCount());
                    bean.setSid(goodsDetail.getData().getSid());
                    bean.setSkuSid(selectedSku.getSkuSid());
                    bean.setSpuSid(selectedSku.getSpuSid());
                    bean.setImagePath(selectedSku.getImagePath());
                    bean.setName(selectedSku.getValue());
                    bean.setTitle(goodsDetail.getData().getTitle() + " " + selectedSku.getValue());
                    if (goodsDetail.getData().isSelfPick()) {
                        bean.setType("SelfPick");
                    } else {
                        bean.setType(goodsDetail.getData().getType());
                    }
                    bean.setFillAddress(goodsDetail.getData().getFillAddress());
                    // The SPU line repeats the group flags of the request so both agree for
                    // actions 3 and 5.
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
                        bean.setLimitBuying(selectedSku.isLimitBuying());
                        bean.setLimitActivityId(limitBuyInfo.getActivitySid());
                        requestPrepareData.setLimitBuying(selectedSku.isLimitBuying());
                    }
                    // The line amount is copied from the request total set above, so it must come
                    // after pricing.
                    bean.setAmount(requestPrepareData.getAmount());
                    spus.add(bean);
                    requestPrepareData.setSpus(spus);
                    GsonUtils.toJson(requestPrepareData);
                    // The prepare call posts the serialized request, and each callback clears the
                    // loading shown above, so every path that leaves the request must reach
                    // onCompleted or onError.
                    prepareOrderPresenter.prepareOrder(this, goodsDetail.getData().getSid(), GsonUtils.toJson(requestPrepareData), new PrepareOrderPresenter.IPrepareOrder() {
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
                            // A 200 result opens order confirmation with the raw response body, so
                            // the next screen reads the prepared order from that JSON rather than
                            // from this activity.
                            if (bean.getCode() == 200) {
                                if (GoodsDetailNewActivity.getSnapshotSource(GoodsDetailNewActivity.this) != null) {
                                    EventBus.getDefault().post(new ItemSnapshot(GoodsDetailNewActivity.getSnapshotSource(GoodsDetailNewActivity.this)));
                                }

                                String checkInfoStr = null;
                                // Purchase notes go to the order screen only for self-pick goods
                                // whose check info is present; otherwise null is passed.
                                if (GoodsDetailNewActivity.getGoodsDetails(GoodsDetailNewActivity.this).getData().isSelfPick()
                                        && GoodsDetailNewActivity.getCheckSpuInfo(GoodsDetailNewActivity.this) != null) {
                                    checkInfoStr = GoodsDetailNewActivity.getCheckSpuInfo(GoodsDetailNewActivity.this).getPurchaseNotes();

                                }
                                GoodsDetailNewActivity activity = GoodsDetailNewActivity.this;
                                SureOrderActivityNew.start(activity, body, GoodsDetailNewActivity.getSkuCode(activity),
                                        GoodsDetailNewActivity.getAgentOrganCode(GoodsDetailNewActivity.this),
                                        GoodsDetailNewActivity.getAgentOrganName(GoodsDetailNewActivity.this),
                                        GoodsDetailNewActivity.getSelectedAddress(GoodsDetailNewActivity.this), checkInfoStr);
                            } else if (bean.getCode() == 940040) {
                                LimitExceedFragment.newInstance(bean.getMsg()).showFromActivity(GoodsDetailNewActivity.this);
                                if (GoodsDetailNewActivity.getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                    GoodsDetailNewActivity.getSkuSelectDialog(GoodsDetailNewActivity.this).dismiss();
                                }
                            } else if (bean.getCode() == 152060) {
                                RedemptionBean redemptionBean = GsonUtils.fromJson(body, RedemptionBean.class);
                                // With a missing or empty redemption payload nothing is shown, and
                                // the loading is left to onCompleted.
                                if (redemptionBean == null || redemptionBean.getData() == null) {
                                    return;
                                }
                                if (GoodsDetailNewActivity.getRedemptionDialog(GoodsDetailNewActivity.this) == null) {
                                    GoodsDetailNewActivity.setRedemptionDialog(GoodsDetailNewActivity.this, RedemptionDialog.newInstance(redemptionBean));
                                }
                                GoodsDetailNewActivity.getRedemptionDialog(GoodsDetailNewActivity.this)
                                        .showDialog(GoodsDetailNewActivity.this.getSupportFragmentManager());
                            } else {
                                if (GoodsDetailNewActivity.getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                    GoodsDetailNewActivity.getSkuSelectDialog(GoodsDetailNewActivity.this).dismiss();
                                }
                                GoodsDetailNewActivity.resetPurchaseState(GoodsDetailNewActivity.this);
                                ToastUtil2.showToast(bean.message);
                            }
                        }
                    });
                }
            }
            // The SKU picker is closed as soon as the request is sent, whatever the later result.
            BasePopupWindow dialog = skuSelectDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            ToastUtil2.show("请选择规格");
        }
    }

}
