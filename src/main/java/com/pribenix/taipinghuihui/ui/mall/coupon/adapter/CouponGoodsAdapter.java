/*
 * Adapts a list of coupon goods to rows of the `item_home_foryou` layout. `convert` fills each
 * row: image, name, overseas tag, prices, a single promotion label, a row click that opens the
 * goods detail page, and a cart button that calls `showCar`. `showCar` fetches the item's SKU
 * options and shows a `SkuDialog`, preselecting the option when there is exactly one. When the
 * user adds the item to the cart, it posts to the cart API and shows a dialog for the result. Each
 * request shows a loading dialog first and dismisses it in both `onNext` and `onError`.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.ChildrenBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDictsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SpuDictVOSBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponGoodsBaseBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.mall.SkuDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil;
import com.pribenix.taipinghuihui.widget.SquareImageView;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import app.ui.toast.DialogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponGoodsAdapter extends BaseQuickAdapter<CouponGoodsBaseBean, BaseViewHolder> {
    /**
     * The list is handed to `BaseQuickAdapter`, which calls `convert` for each row it binds.
     */
    public CouponGoodsAdapter(List<CouponGoodsBaseBean> data) {
        super(R.layout.item_home_foryou, data);
    }
    /**
     * Shows the loading dialog before the SKU request starts; both `onNext` and `onError` below
     * dismiss it.
     */
    private void showCar(CouponGoodsBaseBean item){
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity();
        String spuSid = item.getSpuSid();
        // An empty `spuSid` falls back to the item's `sid`; the row click in `convert` uses the
        // same rule.
        if(TextUtils.isEmpty(spuSid)){
            spuSid = item.getSid();
        }
        // An effectively final copy is needed so the nested cart listener can read it. It is the
        // id later sent as `spuSid` in the cart request, not the `spuSid` declared inside
        // `onNext`.
        String finalSpuSid = spuSid;
        HttpUtil.getInstance().getServiceApi().getSkuDicts(spuSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<SkuDictsBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                    }
                    @Override
                    public void onNext(ResponseBean<SkuDictsBean> mResponseBeans) {
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                        // When `data` is null, the loading dialog is closed and no SKU dialog
                        // appears.
                        SkuDictsBean data = mResponseBeans.getData();

                        if (data != null) {
                            data.setCouponFrom(true);
                            SkuDialog skuDialog;
                            StringBuilder stringBuilder = new StringBuilder();
                            String skuSidName = item.getTitle();
                            String picPath = item.getMainImagePath();
                            // This local shadows the outer one; it holds the attribute group's
                            // sid, which is passed to the dialog as its initial `skuSid`.
                            String spuSid = "";

                            // Preselection happens only when there is exactly one attribute group
                            // with exactly one value, so each loop runs once. For example, group
                            // "Color" with value "Red" gives the label "Color：Red", and the
                            // group's image replaces the main image if it has one. In every other
                            // case the title and main image are used and `skuSid` stays empty, so
                            // the user must pick an option.
                            if (data.getSpuDictVOS().size() == 1) {
                                if (data.getSpuDictVOS().get(0).getChildren().size() == 1) {
                                    for (SpuDictVOSBean spuDictVO : data.getSpuDictVOS()) {
                                        for (ChildrenBean child : spuDictVO.getChildren()) {

                                            stringBuilder.append(spuDictVO
                                                    .getAttValue() + "：");
                                            stringBuilder.append(child.getAttValue());
                                            child.setSelected(true);
                                            skuSidName = stringBuilder.toString();
                                            spuSid = spuDictVO.getSid();
                                            if (!TextUtils.isEmpty(spuDictVO
                                                    .getImgPath())) {
                                                picPath = spuDictVO
                                                        .getImgPath();
                                            }
                                        }
                                    }
                                }
                            }
                            // The dialog starts at quantity 1 and shows the employee price;
                            // limited buying is on whenever `getLimitBuyInfo()` is non-null.
                            skuDialog = new SkuDialog
                                    .Builder()
                                    .setContext(mContext)
                                    .setSkuSidName(skuSidName)
                                    .setSkuDictsBean(data)
                                    .setSure(true)
                                    .setSkuSid(spuSid)
                                    .setAllowInCart(item.isAddShoppingCart())
                                    .setPicPath(picPath)
                                    .setPrice(item.getEmployeePrice())
                                    .setNum(1)
                                    .isLimitBuying(item.getLimitBuyInfo() == null ? false : true)
                                    .onCreate();

                            skuDialog.show();
                            // Only `addShoppingCart` and `onCancel` act; `onBuy` and `onConfirm`
                            // are left empty.
                            skuDialog.setClickListener(new SkuDialog.ClickListenerInterface() {
                                @Override
                                public void onBuy() {
                                }

                                @Override
                                public void addShoppingCart() {
                                    // Stops with a toast asking the user to choose an option,
                                    // before any request is made or loading dialog shown.
                                    if (!skuDialog.selectionComplete) {
                                        ToastUtil2.showToastText("请选择规格属性");
                                        return;
                                    }
                                    // `skuSid` is read at click time, so it reflects the user's
                                    // current choice. If it is empty, the method returns silently.
                                    String commoditySid = skuDialog.skuSid;
                                    if (TextUtils.isEmpty(commoditySid)) {
                                      return;
                                    }
                                    LoadDialogUtil.getInstance().showLoadingDialogForTopActivity();
                                    // Body fields: `spuSid` from `finalSpuSid`, `number` from the
                                    // dialog's current count, `skuSid` from the chosen option,
                                    // `version` from the item, and `purchaseType` from the COMMON
                                    // type's description; `toJsonBody` turns the map into the
                                    // request body.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("spuSid", finalSpuSid);
                                    map.put("number", skuDialog.count + "");
                                    map.put("skuSid", commoditySid);
                                    map.put("version", item.getVersion() + "");
                                    map.put("purchaseType", EnumPurchaseType.COMMON.getDesc());
                                    HttpUtil.getInstance().createMallApi().postShoppingCartV2(HttpUtil.toJsonBody(map))
                                            .compose(RxUtils.applySchedulers())
                                            .subscribe(new ToastErrorObserver<BaseBean>() {
                                                @Override
                                                public void onError(Throwable e) {
                                                    e.printStackTrace();
                                                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                                                }

                                                @Override
                                                public void onComplete() {

                                                }

                                                @Override
                                                public void onNext(BaseBean mResponseBeans) {
                                                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs();

                                                    // Code 200 shows a success dialog. Code 131054 shows
                                                    // a dialog whose button opens the item's detail page
                                                    // using `item.getSid()`. Any other code shows the
                                                    // server message, or a fixed failure text when the
                                                    // message is null or empty.
                                                    if (mResponseBeans.getCode() == 200) {
                                                        DialogHelper.showDialog(2, "加入购物车成功", 0);
                                                    }else if(mResponseBeans.code != 131054 ){
                                                        if (mResponseBeans.getMsg() != null && !"".equals(mResponseBeans.getMsg())) {
                                                            DialogHelper.showDialog(1, mResponseBeans.getMsg(), 0);
                                                        } else {
                                                            DialogHelper.showDialog(1, "加入失败", 0);
                                                        }
                                                    } else if(mResponseBeans.code == 131054 ){
                                                        DialogUtil.showSimpleDialogWithRightButton(mContext, "", "商品已开启拼团，去拼团", "确定", (mDialog) -> {
                                                            GoodsDetailNewActivity.launchWithSid(mContext, item.getSid());
                                                            mDialog.dismiss();
                                                        });
                                                    }
                                                    // The SKU dialog closes after any response in
                                                    // `onNext`; on `onError` only the loading dialog
                                                    // closes and the SKU dialog stays open.
                                                    skuDialog.dismiss();

                                                }
                                            });


                                }

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {
                                    skuDialog.dismiss();
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void convert(BaseViewHolder helper, CouponGoodsBaseBean item) {
        // Loads the main image into the row's image view through the project's Glide helper; the
        // square image view's mode is 1 for recommended items and 0 otherwise.
        GlideHelper.logAndLoadListImage(mContext, item.getMainImagePath(), helper.getView(R.id.iv_goods_img));

        ((SquareImageView) helper.getView(R.id.iv_goods_img)).setMode(item.isRecommended() ? 1 : 0);

        ((TextOverseasView) helper.getView(R.id.tv_goods_name)).setText("" + item.getTitle());
        // Uses `GONE`, so a hidden overseas tag takes no space in the row.
        helper.getView(R.id.tv_overseas).setVisibility(item.isOverseas()?View.VISIBLE:View.GONE);
        // An empty price clears the text. Because views are recycled, the old text would otherwise
        // show another item's price.
        if (!TextUtils.isEmpty(item.getRegularPrice())) {
            ((TextView) helper.getView(R.id.original_price_tv)).setText(item.getRegularPrice());
        } else {
            ((TextView) helper.getView(R.id.original_price_tv)).setText("");
        }
        // With no after-coupon price, the price text is cleared. Otherwise the stored
        // "user_identify" value "0" shows the after-coupon price, and any other value, including
        // the default "" when nothing is stored, shows the member price.
        if (!TextUtils.isEmpty(item.getAfterCoupPrice())) {
            if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                helper.setText(R.id.tv_good_price, item.getAfterCoupPrice());
            } else {
                helper.setText(R.id.tv_good_price, item.getMemberPrice());
            }
        } else {
            helper.setText(R.id.tv_good_price, "");
        }
        // At most one label is shown, by priority: group label, then the limit/flash-sale label,
        // then the direct-drop label. The label view is passed `true` only in branches that also
        // set its text.
        if (item.isShowGroupLabel()){// 拼团标签
            helper.setGone(R.id.tv_limit_label, true);
            helper.setText(R.id.tv_limit_label, item.groupLabelText());
        }else if (item.isShowLimitLabel()){// 限购/秒杀标签
            helper.setGone(R.id.tv_limit_label, true);
            helper.setText(R.id.tv_limit_label, "秒杀");
        }else if (item.isDirectlyDrop()){// 直降标签
            helper.setGone(R.id.tv_limit_label, true);
            helper.setText(R.id.tv_limit_label, "直降");
        }else {
            helper.setGone(R.id.tv_limit_label, false);
        }

        // The click listener is replaced on every bind, so it always captures the row's current
        // item.
        helper.itemView.setOnClickListener(v -> {
            String sid = item.getSpuSid();
            if(TextUtils.isEmpty(sid)){
                sid = item.getSid();
            }
            // Group type 5 opens the detail page by sid alone; every other type, including a null
            // group type, also passes the agent organ code and name.
            if (item.getGroupType() != null && item.getGroupType() == 5) {
                GoodsDetailNewActivity.launchWithSid(mContext, sid);
            } else {
                GoodsDetailNewActivity.launchWithOrgan(mContext, sid, item.getAgentOrganCode(), item.getAgentOrganName());
            }
            // Records the click for analytics after the detail page is launched.
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        TextView cartView = helper.getView(R.id.tv_cart);
        // The null check lets layouts without a `tv_cart` view skip the cart button.
        if (cartView != null){
            if (item.isAddShoppingCart()) {
                cartView.setVisibility(View.VISIBLE);
            } else {
                // `INVISIBLE` rather than `GONE` keeps the button's space, so rows with and
                // without a cart button share the same layout.
                cartView.setVisibility(View.INVISIBLE);
            }
            // Opens the SKU dialog flow in `showCar` for this row's item, then records the click
            // for analytics.
            cartView.setOnClickListener(v -> {
                showCar(item);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
