package com.pribenix.taipinghuihui.ui.mall.detailnew;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import com.gyf.barlibrary.ImmersionBar;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.ShareTimesBean;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.DataBean;
import com.pribenix.taipinghuihui.bean.mall_bean.GoodsPriceBean;
import com.pribenix.taipinghuihui.bean.purchase.PurchaseLimit;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.databinding.ActivityGoodsDetailNewBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsCommentBean;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.ShareBeanWrapper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailsNewBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsSkuStepPriceBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserRecommendBean;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import app.net.observer.ToastErrorObserver;
import lib.base.common.util.ToastUtil;
import app.util.MoneyFormatter;
import app.ui.toast.DialogHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailNewActivity extends BaseActivity implements SkuSelectDialog.OnCallSkuBeanListener, View.OnClickListener {

    public ArrayList<UserRecommendBean> recommendList;
    public ActivityGoodsDetailNewBinding binding;
    public String goodsSid;
    public String goodsCode;
    public String purchaseType;
    public String agentOrganCode;
    public String goodsName;
    public String goodsBrand;

    public GoodsDetailsNewBean goodsDetail;
    public String userType;
    public List<GoodsCommentBean.DataBean> commentList;

    public SkuSelectDialog skuSelectDialog;
    public GoodsDetailSkuBean.DataBean.ItemSkuListBean selectedSku;
    /**
     * The quantity starts at 1, so the zero-quantity branch in addToCart is reached only after
     * something sets it to 0.
     */
    public int quantity = 1;
    public int skuIndex;

    public GoodsPriceBean priceBean;

    public String currentPrice;

    public int activityType = -1;
    public List<IndexPopBean.DataBean> indexPopList;

    public LimitBuyInfo limitBuyInfo = null;
    public boolean isLimitBuy;

    public String groupSid;

    public boolean hasLimitStock = false;

    /**
     * Starts empty rather than null, so string checks on it do not need a null guard.
     */
    public String groupBuyingSid = "";
    public boolean groupLessPeople = false;

    public boolean isGroupShare;

    public String sourceSid;

    public String agentOrganName;

    public int buyAction = 1;
    public boolean flag = false;

    public AddressSingleBean selectedAddress;
    public ImmersionBar immersionBar;

    /**
     * 加入购物车
     */
    public final void addToCart() {
        // 隐藏加载窗
        dismissLoading();
        // A zero quantity or an empty agentOrganCode always opens the SKU dialog instead of adding
        // to the cart. The two purchase types below also always go through the dialog. Any other
        // type with no selected SKU does nothing.
        if (quantity != 0 && !TextUtils.isEmpty(agentOrganCode)) {
            if (purchaseType != null && (purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()) || purchaseType.equals(EnumPurchaseType.DIRECT.getDesc()))) {
                showSkuDialog();
            } else if (selectedSku != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("checked", false);
                // The count sent to the server comes from the selected SKU, while the cart badge
                // below is raised by the activity's quantity field.
                map.put("count", selectedSku.getGoodsCount());
                map.put("skuSid", selectedSku.getSkuSid());
                map.put("spuSid", selectedSku.getSpuSid());
                // Supplier fields are left out of the request when the details have not loaded
                // yet.
                if (goodsDetail != null && goodsDetail.getData() != null) {
                    map.put("supplierName", goodsDetail.getData().getSupplierName());
                    map.put("supplierSid", goodsDetail.getData().getSupplierSid());
                }

                HttpUtil.getInstance().createMallApi().addShopCart(JsonParse.crateMapJson(map))
                        .compose(RxUtils.applySchedulers()).compose(bindToLifecycle())
                        .subscribe(new ToastErrorObserver<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                // Results can arrive after the activity is gone; returning here
                                // keeps the callback from touching views or starting dialogs on a
                                // destroyed activity.
                                if (isDestroyed()) return;
                                int code = baseBean.code;
                                if (code == 200) {
                                    getBinding(GoodsDetailNewActivity.this).shopCartView.addCount(quantity);
                                    // Both branches show the same success dialog; only the
                                    // cart-flow case also refreshes the cart state.
                                    if (isCartFlowEnabled(GoodsDetailNewActivity.this)) {
                                        refreshCartState(GoodsDetailNewActivity.this);
                                        DialogHelper.showDialog(2, "加入购物车成功", 0);
                                    } else {
                                        DialogHelper.showDialog(2, "加入购物车成功", 0);
                                    }
                                } else if (code == 131054) { // 已开启拼团提示弹框
                                    DialogUtil.showSimpleDialogWithRightButton(GoodsDetailNewActivity.this, "", "商品已开启拼团，去拼团", "确定", dialog -> {
                                        // Reads the goods sid through the accessor, so the goods
                                        // details must be loaded before this dialog button is
                                        // pressed.
                                        CollageDetailActivity.start(GoodsDetailNewActivity.this, getGoodsDetails(GoodsDetailNewActivity.this).getData().getSid());
                                        dialog.dismiss();
                                    });
                                } else {
                                    // The server message is preferred, and a fixed failure text is
                                    // used when the message is null or empty.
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
        if (goodsDetail != null && goodsDetail.getData() != null) {
            // A share limit of 0 skips the server count entirely and shares at once. Buy actions 3
            // and 5 take the group share path; every other action shares directly.
            if (goodsDetail.getData().getShareTimes() == 0) {
                if (buyAction == 3 || buyAction == 5) {
                    openGroupShare();
                    return;
                }
                openShareDirect();
                return;
            }
            HttpUtil.getInstance().getServiceApi()
                    .getShareTimes(TaipingApplication.getInstance().getUserSid(), goodsDetail.getData().getSid())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ShareTimesBean>() {
                        @Override
                        public void onError(Throwable e) {
                            // This replaces the observer's own error handling, so a failed count
                            // request only prints the stack trace and shows nothing to the user.
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(ShareTimesBean shareTimesBean) {
                            if (isDestroyed()) return;
                            if (shareTimesBean != null) {
                                if (shareTimesBean.getCode() == 200) {
                                    // Sharing is allowed only while the server's used count is
                                    // below the goods' share limit. The remaining count is passed
                                    // on: a limit of 5 with 2 used calls shareGoods(3). A used
                                    // count equal to or above the limit, a non-200 code, or a null
                                    // body all end in the failure prompt.
                                    if (shareTimesBean.getData() < getGoodsDetails(GoodsDetailNewActivity.this).getData().getShareTimes()) {
                                        dismissLoading();
                                        shareGoods(getGoodsDetails(GoodsDetailNewActivity.this).getData().getShareTimes() - shareTimesBean.getData());
                                    } else {
                                        showShareFailure(GoodsDetailNewActivity.this);
                                    }
                                } else {
                                    showShareFailure(GoodsDetailNewActivity.this);
                                }
                            } else {
                                showShareFailure(GoodsDetailNewActivity.this);
                            }

                        }
                    });
        }
    }

    /**
     * 设置商品轮播图，并在第一张图之后插入广告图
     */
    public void setIndexPopList(List<IndexPopBean.DataBean> mDatas) {
        // The ad list is kept even when the product images are missing, in which case the banner
        // is not rebuilt.
        indexPopList = mDatas;
        // 商品轮播图数据
        bannerImages = new ArrayList<>();
        spuImageUrls = new ArrayList<>();
        List<String> popListUrls = new ArrayList<>();
        // 设置spu图片数据
        if (goodsDetail != null && goodsDetail.getData() != null &&
                goodsDetail.getData().getSpuImages() != null && goodsDetail.getData().getSpuImages().size() > 0) {
            for (DataBean.ImageBean imageBean : goodsDetail.getData().getSpuImages()) {
                // Every image path is switched from the w220 form to the w750 form before display;
                // paths without "w220" are used unchanged.
                spuImageUrls.add(imageBean.getImagePath().replace("w220", "w750"));
            }
            bannerImages.addAll(spuImageUrls);

            if (mDatas != null && mDatas.size() > 0) {
                // 获取广告图的链接
                for (int k = 0; k < mDatas.size(); k++) {
                    if (!TextUtils.isEmpty(mDatas.get(k).getAdImage())) {
                        popListUrls.add(mDatas.get(k).getAdImage());
                    }
                }
                // Ad images go in at index 1, right after the first product image, so the product
                // picture always stays on the first page. For example, product images [a, b, c]
                // and ads [x, y] give [a, x, y, b, c], and the counter reads "/5". Index 1 is
                // always valid here because the enclosing check requires at least one product
                // image.
                bannerImages.addAll(1, popListUrls);
            }
            // 设置图片轮播的适配信息
            viewPagerAdapter.setImages(bannerImages);
            // The offscreen limit equals the page count, so every banner page stays loaded once it
            // has been created.
            binding.goodsBanner.setOffscreenPageLimit(bannerImages.size());

            if (bannerImages.size() >= 1) {
                binding.goodsShareLayout.setVisibility(View.VISIBLE);
                binding.goodsDetailsImgTxt.setVisibility(View.VISIBLE);
                binding.goodsDetailsImgTxtAll.setVisibility(View.VISIBLE);

                // The position counter starts at page 1 each time the images are set.
                binding.goodsDetailsImgTxt.setText("1");
                binding.goodsDetailsImgTxtAll.setText("/" + bannerImages.size());
            }
            if (bannerImages.size() < 1) {
                binding.goodsShareLayout.setVisibility(View.GONE);
                binding.goodsDetailsImgTxt.setVisibility(View.GONE);
                binding.goodsDetailsImgTxtAll.setVisibility(View.GONE);

                binding.goodsDetailsImgTxt.setText("");
                binding.goodsDetailsImgTxtAll.setText("");
            }
        }
    }


    public GoodsNewViewPagerAdapter viewPagerAdapter;
    public List<String> bannerImages;
    public List<String> spuImageUrls;

    /**
     * Requires a non-null list and a non-null userType; either one being null throws before any
     * view changes. An empty list hides the whole step-price block, but the step rows are still
     * reset below.
     */
    public final void updateStepPriceViews(List<GoodsSkuStepPriceBean.StepPriceBean> stepPrice) {
        if (stepPrice.size() == 0) {
            binding.economicalBigLayout.setVisibility(View.GONE);
        } else {
            binding.economicalBigLayout.setVisibility(View.VISIBLE);
        }
        // 先隐藏所有多级优惠
        binding.includeEconomicalBig.firstStepLayout.setVisibility(View.GONE);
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
            binding.includeEconomicalBig.fourthStepLayout.setVisibility(View.VISIBLE);
            binding.includeEconomicalBig.fourthStepDivider.setVisibility(View.VISIBLE);
            String price = "";
            // 根据当前用户身份，设置员工专享或者普通会员多级优惠
            if (userType.equals("EMPLOYEE")) {
                price = stepPrice.get(3).getEmployeePrice();
            } else {
                price = stepPrice.get(3).getMemberPrice();
            }
            SpannableString spannableString = new SpannableString("¥" + price);
            // 将“¥”，设置小一点
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(textPx);
            // The span covers only index 0 to 1, which is the "¥" sign, so the sign is drawn at
            // 12dp and the digits keep the layout's size.
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.includeEconomicalBig.fourthStepPrice.setText(spannableString);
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
            // The first row has no divider, because dividers only separate it from the rows that
            // follow.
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
        // Requires limitBuyInfo to be set; a null value throws before any request is made.
        HttpUtil.getInstance().createMallApi().checkLimitBuy(limitBuyInfo.getActivitySid(), goodsSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<Boolean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<Boolean> response) {
                        if (isDestroyed()) return;
                        // A non-200 code or a null result leaves every view unchanged.
                        if (response.getCode() == 200 && response.getData() != null) {
                            // The stock check uses the goods' inventory count, not the server
                            // result. The server's Boolean only matters once stock is gone.
                            if (getGoodsDetails(GoodsDetailNewActivity.this).getData().getInventoryCount() > 0) {
                                getLimitBuyView(GoodsDetailNewActivity.this).bindLimitBuyState(true, response.getData(), getLimitBuyInfo(GoodsDetailNewActivity.this), price, getGoodsDetails(GoodsDetailNewActivity.this).getData().getSellingPrice());
                                getBinding(GoodsDetailNewActivity.this).shopCartGroupText.setVisibility(View.GONE);
                                getBinding(GoodsDetailNewActivity.this).shopAppointmentText.setVisibility(View.GONE);
                                // The remind text is shown only when the goods may go into the
                                // cart; otherwise it is left in whatever state it already had.
                                if (getGoodsDetails(GoodsDetailNewActivity.this).getData().getAllowInCart()) {
                                    getBinding(GoodsDetailNewActivity.this).shopRemindText.setVisibility(View.VISIBLE);
                                }
                                getBinding(GoodsDetailNewActivity.this).normalShoppingLayout.setVisibility(View.VISIBLE);
                                if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                    getSkuSelectDialog(GoodsDetailNewActivity.this).setShowBuyButtons(getGoodsDetails(GoodsDetailNewActivity.this).getData().getAllowInCart());
                                    getSkuSelectDialog(GoodsDetailNewActivity.this).updateStockState(true,false);
                                }
                            } else {
                                getLimitBuyView(GoodsDetailNewActivity.this).bindLimitBuyState(false, response.getData(), getLimitBuyInfo(GoodsDetailNewActivity.this), price, getGoodsDetails(GoodsDetailNewActivity.this).getData().getSellingPrice());
                                getBinding(GoodsDetailNewActivity.this).shopRemindText.setVisibility(View.GONE);
                                getBinding(GoodsDetailNewActivity.this).normalShoppingLayout.setVisibility(View.GONE);
                                // With no stock, a true result shows the group text and a false
                                // result shows the appointment text, so exactly one of the two is
                                // visible. The SKU dialog's second stock flag follows the same
                                // split.
                                if (response.getData()) {
                                    if (getSkuSelectDialog(GoodsDetailNewActivity.this) != null) {
                                        getSkuSelectDialog(GoodsDetailNewActivity.this).updateStockState(true,false);
                                    }
                                    getBinding(GoodsDetailNewActivity.this).shopCartGroupText.setVisibility(View.VISIBLE);
                                    getBinding(GoodsDetailNewActivity.this).shopAppointmentText.setVisibility(View.GONE);
                                } else {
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
        HttpUtil.getInstance().createMallApi().checkGroupBuying(groupBuyingSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<String>>() {
                    @Override
                    public void onNext(ResponseBean<String> response) {
                        if (isDestroyed()) return;
                        // These codes show the server message in a navigation dialog instead of a
                        // toast.
                        if (response.getCode() == 164002 || response.getCode() == 164003 || response.getCode()== 164005 || response.getCode() == 164007) {
                            BottomDialogHelper helper = BottomDialogHelper.getInstance();
                            helper.setContext(GoodsDetailNewActivity.this);
                            helper.showNavigateDialog(response.getMessage());
                        }
                        // 拼团信息可以购买
                        else if (response.getCode() == 200) {
                            // Sharing starts only on a 200 response that also carries a non-empty
                            // group sid; an empty sid does nothing.
                            if (!TextUtils.isEmpty(response.getData())) {
                                shareCollageGroup(response.getData());
                            }
                        } else {
                            ToastUtil.showToastText(response.getMessage());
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
        HttpUtil.getInstance().createMallApi().getGoodsPrice(goodsSid, goodsSkuSid)
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<GoodsPriceBean>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseBean<GoodsPriceBean> responseBean) {
                // Ignores results that arrive after the activity is destroyed.
                if (isDestroyed()) return;
                // A price title shows the comparison row and its icon; a missing title, a failed
                // request or a null body hide the row and set the other icon. The price bean is
                // stored only on success.
                if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                    if (!TextUtils.isEmpty(responseBean.getData().getTitle())) {
                        getBinding(GoodsDetailNewActivity.this).commentsTitleLayout.setVisibility(View.VISIBLE);
                        getBinding(GoodsDetailNewActivity.this).comparePriceMoreIcon.setImageResource(2131624066);
                        getBinding(GoodsDetailNewActivity.this).commentTwoText.setText(responseBean.getData().getTitle());
                    } else {
                        getBinding(GoodsDetailNewActivity.this).commentsTitleLayout.setVisibility(View.GONE);
                        getBinding(GoodsDetailNewActivity.this).comparePriceMoreIcon.setImageResource(2131624075);
                    }
                    setPriceBean(GoodsDetailNewActivity.this, responseBean.getData());
                } else {
                    getBinding(GoodsDetailNewActivity.this).commentsTitleLayout.setVisibility(View.GONE);
                    getBinding(GoodsDetailNewActivity.this).comparePriceMoreIcon.setImageResource(2131624075);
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
        // The loading indicator shown here is dismissed on every path, whether the request fails,
        // returns bad data, or succeeds, before any dialog opens.
        showLoading();
        HttpUtil.getInstance().getServiceApi().getPurchaseLimit(itemSkuSid).compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<PurchaseLimit>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other observers here, this one keeps the base error handling
                        // and still falls back to the SKU dialog, so a failed limit lookup never
                        // blocks buying.
                        super.onError(e);
                        dismissLoading();
                        setSkuIndex(GoodsDetailNewActivity.this, 2);
                        showSkuDialog();
                    }

                    @Override
                    public void onNext(ResponseBean<PurchaseLimit> response) {

                        if (isDestroyed()) return;

                        dismissLoading();
                        PurchaseLimit data = response.getData();
                        if (response.getCode() != 200 || data == null) {
                            setSkuIndex(GoodsDetailNewActivity.this, 2);
                            showSkuDialog();
                            return;
                        }

                        // Only type 1 checks the limit. If the used amount is at or above the
                        // warning amount, only an alert is shown, the SKU dialog does not open,
                        // and the method returns. For example, a limit of 1000, 850 used and a
                        // warning at 800 give "850" used and "150" remaining.
                        if (data.getType() == 1) {
                            // 已经使用的金额超过了警告金额，购买时提示剩余额度
                            if (data.getUseMoney() >= data.getWarnMoney()) {
                                try {
                                    String alertText = "购买该跟标商品已经超过"
                                            + MoneyFormatter.formatMoney(data.getUseMoney())
                                            + "元,目前还剩余额度" + MoneyFormatter.formatMoney(data.getLimitMoney() - data.getUseMoney()) + "元";
                                    showAlertDialog(GoodsDetailNewActivity.this, alertText);
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // 不在跟标中,或者 在跟标中，但是不超过警戒值
                        setSkuIndex(GoodsDetailNewActivity.this, 2);
                        showSkuDialog();
                    }
                });
    }

    /**
     * 分享拼团
     */
    public void shareCollageGroup(String groupBuyingSid) {
        if (goodsDetail != null && goodsDetail.getData() != null) {
            // The group sid is stored on the goods data even when the goods cannot be shared
            // below.
            goodsDetail.getData().setGroupBuyingSid(groupBuyingSid);
            // 公版商品才能分享
            if (goodsDetail.getData().isAppCommon()) {
                // Remaining places count the starter as already taken: a 3-person group leaves 2.
                int residueGroup = goodsDetail.getData().getGroupPeopleNumber() - 1;
                String groupPrice = goodsDetail.getData().getGroupPrice();
                String title = goodsDetail.getData().getTitle();
                String content = "【仅剩" + residueGroup + "个名额】我" + groupPrice + "元拼到了" + title;
                ShareBeanWrapper shareBEAN = new ShareBeanWrapper(goodsDetail.getData(), content, groupLessPeople);
                ShareContentBean shareContentBean = shareBEAN.buildOne();
                // These fields are filled from goodsCode and goodsBrand exactly as they stand.
                shareContentBean.muchSpuType = goodsCode;
                shareContentBean.muchSid = goodsBrand;
                shareContentBean.setGoodsType(2);
                // The avatar comes from shared preferences and is an empty string when none has
                // been saved.
                shareContentBean.setGroupAvatarUrlList(SharedPreferenceUtil.getInstance().getString("user_avator", ""));
                Intent intent = new Intent(GoodsDetailNewActivity.this, GoodShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_post", shareContentBean);
                // isCollage marks this share as a group share for GoodShareActivity.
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
        // The body always sends the platform "android" and the tag name "exchangeSid"; only the
        // message varies.
        Map<String, String> param = new HashMap<>();
        param.put("platform", "android");
        param.put("tag", "exchangeSid");
        param.put("message", exchangeSid);

        HttpUtil.getInstance().createMallApi().postTag(param).compose(RxUtils.applySchedulers())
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
}
