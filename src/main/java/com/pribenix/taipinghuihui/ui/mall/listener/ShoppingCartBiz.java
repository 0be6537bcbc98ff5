/*
 * Static helpers for the shopping cart screen. They keep per-SKU and per-group check flags on a
 * list of ShoppingCartBean groups in step with the server, and compute checked totals in integer
 * cents. They also pick the price a user sees and fill price, discount and promotion-tag views.
 * Every toggle changes the local flags first and then sends setCartItemState asynchronously, and
 * the ShoppingCartView callback receives the server's simplified cart when the request succeeds.
 * Price choice depends on TaipingApplication's user identity: identity 1 with a non-empty employee
 * price gets that price.
 */
package com.pribenix.taipinghuihui.ui.mall.listener;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartSimpleBean;
import com.pribenix.taipinghuihui.ui.mall.bean.LimitGroupBean;
import com.pribenix.taipinghuihui.ui.mall.bean.PriceDiscountBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;

import app.mall.cart.callback.ShoppingCartView;
import app.net.observer.ToastErrorObserver;
import app.util.DecimalCalc;
import app.util.LogUtils2;
import app.util.PurchaseTypeUtils;

import java.util.List;

public class ShoppingCartBiz {


    /**
     * Sets every SKU to isCheckAll, but forces SKUs whose state is not "Online" to unchecked and
     * leaves them out of both the total and the server request. Sums are kept in integer cents and
     * divided by 100 at the end: two SKUs at "12.50" make 1250 × 2 = 2500 cents, returned as 25.0.
     * Unchecking returns 0. The list must be non-empty, because the purchase type is read from the
     * first group.
     */
    public static double calculateCheckedTotal(List<ShoppingCartBean> list, boolean isCheckAll, ImageView buyAllChoiceImg, ShoppingCartView shoppingCartCallBack) {
        double totalPrices = 0.00d;
        int totalPrice = 0;
        // Passing a null sold-out image skips the state check, so this only switches the
        // select-all icon.
        updateCheckIcon(isCheckAll, buyAllChoiceImg, null, "Online");

        StringBuilder sids = new StringBuilder();
        String type = getPurchaseType(list.get(0).purchaseType);

        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).skus.size(); j++) {
                list.get(i).skus.get(j).checked = isCheckAll;
                if (!"Online".equals(list.get(i).skus.get(j).state)) {
                    list.get(i).skus.get(j).checked = false;
                    continue;
                }
                ShoppingCartBean.Goods good = list.get(i).skus.get(j);
                if (isCheckAll) {
                    int price = getPriceInCents(list.get(i).skus.get(j).getSellingPrice(), list.get(i).skus.get(j).employeePrice);
                    int number = list.get(i).skus.get(j).number;
                    // 如果是限时购进行中的商品，按限时价格计算
                    if (good.limitBuying && !TextUtils.isEmpty(good.limitState) && good.limitState.equals("Process") && !TextUtils.isEmpty(good.limitSellingPrice)) {
                        price = (int) DecimalCalc.multiply(Double.parseDouble(good.limitSellingPrice), 100);
                    }
                    totalPrice += number * price;
                }
                sids.append(list.get(i).skus.get(j).sid).append(",");
            }
        }


        // No request is sent when no Online SKU exists. The substring drops the trailing comma, so
        // "a,b," is sent as "a,b". The total is returned at once and does not wait for the reply.
        if (sids.length() != 0) {
            HttpUtil.getInstance().getServiceApi().setCartItemState(sids.toString().substring(0, sids.toString().length() - 1), isCheckAll, type)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ShoppingCartSimpleBean>() {
                        @Override
                        public void onNext(ShoppingCartSimpleBean bean) {
                            shoppingCartCallBack.showSimpleCart(bean);
                        }
                    });
        }
        totalPrices = DecimalCalc.divide(totalPrice, 100);
        return totalPrices;

    }

    /**
     * Returns a count and a price that are both "0", in that order; the list argument is not read.
     */
    public static String[] zeroTotals(List<ShoppingCartBean> list) {
        String zeroTotalCountStr = "0";
        String zeroTotallPriceStr = "0";
        return new String[]{
                zeroTotalCountStr,
                zeroTotallPriceStr
        };
    }

    /**
     * 计算选中商品总价
     *
     * @param list 数据集合
     * @return 选中商品总价
     */
    public static double getCheckedTotal(List<ShoppingCartBean> list) {
        // Unlike calculateCheckedTotal, this reads each SKU's existing checked flag and changes
        // nothing; non-Online SKUs are skipped even if they are flagged checked.
        int totalPrice = 0;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).skus.size(); j++) {
                if (!"Online".equals(list.get(i).skus.get(j).state)) {
                    continue;
                }
                ShoppingCartBean.Goods good = list.get(i).skus.get(j);
                if (good.checked) {
                    int price = getPriceInCents(list.get(i).skus.get(j).getSellingPrice(), list.get(i).skus.get(j).employeePrice);
                    int number = list.get(i).skus.get(j).number;
                    // 如果是限时优惠中商品，直接显示限时价格
                    if (good.limitBuying && !TextUtils.isEmpty(good.limitState) && good.limitState.equals("Process") && !TextUtils.isEmpty(good.limitSellingPrice)) {
                        price = (int) DecimalCalc.multiply(Double.parseDouble(good.limitSellingPrice), 100);
                    }
                    // 如果购买类型支持阶梯价，并且有阶梯价，则按购买数量取阶梯价
                    if (PurchaseTypeUtils.isDirectOrTrackerBid(list.get(i).purchaseType) && list.get(i).isPurchasePriceStep()) {
                        price = Integer.parseInt(getStepPrice(good, number));
                    }
                    totalPrice += number * price;
                }
            }
        }
        return DecimalCalc.divide(totalPrice, 100);
    }

    /**
     * 判断组内商品是否都为选中状态
     *
     * @param skuList 组内商品
     * @return 是否选中
     */
    public static boolean isAllChecked(List<ShoppingCartBean.Goods> skuList) {

        // An empty SKU list yields true, because the loop never finds an unchecked item.
        for (int i = 0; i < skuList.size(); i++) {
            if (!skuList.get(i).checked) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断商品是否全部选中，用于切换全选状态
     *
     * @param data 数据
     * @return true 已选中，否则不是全选
     */
    public static boolean isAllListChecked(List<ShoppingCartBean> data) {
        // A null or empty cart counts as not all checked, so the select-all control starts off; a
        // group with no SKUs adds no unchecked item.
        if (data == null || data.size() == 0) {
            return false;
        }

        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).skus.size(); j++) {
                if (!data.get(i).skus.get(j).checked) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Converts the chosen price string to cents. Identity 1 with a non-empty employee price uses
     * that price, otherwise the standard price. Double.parseDouble throws if the chosen string is
     * null or not numeric. Example: employee "9.90" → 990.
     */
    public static int getPriceInCents(String standPrice, String employeePrice) {
        if (TaipingApplication.instance.getUserIdentity() == 1 && employeePrice != null && !employeePrice.isEmpty()) {
            return (int) DecimalCalc.multiply(Double.parseDouble(employeePrice), 100);
        } else {
            return (int) DecimalCalc.multiply(Double.parseDouble(standPrice), 100);
        }
    }

    public static String pickEmployeePrice(String standPrice, @Nullable String employeePrice) {
        if (TaipingApplication.instance.getUserIdentity() == 1 && employeePrice != null && !employeePrice.isEmpty()) {
            return employeePrice;
        } else {
            return standPrice;
        }
    }

    /**
     * 如果有征订商品，则显示单独支付提示，否则清空提示
     *
     * @param list:数据集合
     * @param exceptionWarn:提示 View
     * @return 选中状态
     */
    public static boolean updateSubscribeHint(List<ShoppingCartBean.Goods> list, TextView exceptionWarn) {
        // Shows the separate-payment hint when any item's type is "Subscribe", otherwise clears
        // the text. In the same pass it reports whether every item is checked: once an unchecked
        // item is seen the flag stays false. An empty list clears the hint and returns true.
        boolean warnable = false;
        boolean isCheckAll = true;
        for (int i = 0; i < list.size(); i++) {
            if (!warnable && "Subscribe".equals(list.get(i).type)) {
                warnable = true;
            }
            if (isCheckAll) {
                isCheckAll = list.get(i).checked;
            }
        }

        if (warnable) {
            exceptionWarn.setText("征订商品单独支付");
        } else {
            exceptionWarn.setText("");
        }
        return isCheckAll;
    }

    /**
     * 选中部分组内商品，判断组选中状态
     *
     * @param list                 购物车数据
     * @param i                    第i组
     * @param j                    第j个
     * @param shoppingCartCallBack 选中状态更新后的回调
     * @return 购物车商品是否全部选中
     */
    public static boolean toggleGoodsChecked(List<ShoppingCartBean> list, int i, int j, ShoppingCartView shoppingCartCallBack) {
        // Indices past the end return false with nothing changed; negative indices are not checked
        // and make the get calls throw.
        if (i >= list.size() || j >= list.get(i).skus.size()) {
            return false;
        }
        boolean isCheck = !list.get(i).skus.get(j).checked;
        list.get(i).skus.get(j).checked = isCheck;//商品选中状态

        String type = getPurchaseType(list.get(i).purchaseType);
        // The purchase type comes from group i, and only this one SKU's sid is sent. The local
        // flag has already changed, so the UI does not wait for the reply.
        HttpUtil.getInstance().getServiceApi().setCartItemState(list.get(i).skus.get(j).sid, isCheck, type)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShoppingCartSimpleBean>() {
                    @Override
                    public void onNext(ShoppingCartSimpleBean bean) {
                        shoppingCartCallBack.showSimpleCart(bean);
                    }
                });

        // The group flag and the returned select-all state are both recomputed from local flags
        // only.
        list.get(i).isGroupSelected = isAllChecked(list.get(i).skus); //商品组选中状态

        return isAllListChecked(list);// 判断是否当前商品全选，改变“全选”按钮状态
    }

    /**
     * Flips the group flag and copies it to every SKU in the group, including non-Online ones,
     * then sends all of their sids in one comma-joined request with the trailing comma removed.
     * Returns the new group state. The purchase type is read from the first group of the list, not
     * from group i.
     */
    public static boolean toggleGroupChecked(List<ShoppingCartBean> list, int i, ShoppingCartView shoppingCartCallBack) {
        //商品组选中状态
        boolean isCheck = !list.get(i).isGroupSelected;
        list.get(i).isGroupSelected = isCheck;
        StringBuilder sids = new StringBuilder();
        for (int j = 0; j < list.get(i).skus.size(); j++) {
            list.get(i).skus.get(j).checked = isCheck;//商品选中状态
            LogUtils2.logDebug("组里循环:" + j);
            sids.append(list.get(i).skus.get(j).sid).append(",");
        }
        String type = getPurchaseType(list.get(0).purchaseType);
        if (sids.length() != 0) {
            HttpUtil.getInstance().getServiceApi().setCartItemState(sids.toString().substring(0, sids.toString().length() - 1), isCheck, type)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ShoppingCartSimpleBean>() {
                        @Override
                        public void onNext(ShoppingCartSimpleBean bean) {
                            shoppingCartCallBack.showSimpleCart(bean);
                        }
                    });
        }
        return isCheck;
    }


    /**
     * 如果商品不是上架状态，则显示不可选图片，否则按选中状态显示图标
     *
     * @param isCheckAll:选中状态
     * @param checkImage:选中状态图片
     * @param soldOutImg:不可选状态图片
     * @param state:商品状态
     * @return 选中状态
     */
    public static boolean updateCheckIcon(boolean isCheckAll, ImageView checkImage, ImageView soldOutImg, String state) {

        //显示已售罄
        if (soldOutImg != null) {
            // A non-Online item shows the sold-out image instead of the check icon and returns
            // false without changing the icon resource.
            if (!"Online".equals(state)) {
                soldOutImg.setVisibility(View.VISIBLE);
                checkImage.setVisibility(View.GONE);
                return false;
            } else {
                soldOutImg.setVisibility(View.GONE);
                checkImage.setVisibility(View.VISIBLE);
            }
        }

        //选中icon
        if (isCheckAll) {
            checkImage.setImageResource(R.drawable.icon_choose);
        } else {
            checkImage.setImageResource(R.drawable.icon_demo);
        }

        return isCheckAll;
    }

    /**
     * 拼接选中商品id
     *
     * @return 商品skuId
     */
    public static String joinCheckedSkuIds(List<ShoppingCartBean> list) {
        // Collects sids of every checked SKU, Online or not. Each sid is followed by a comma,
        // including the last one ("a,b,"); nothing checked gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).skus.size(); j++) {
                if (list.get(i).skus.get(j).checked) {
                    sb.append(list.get(i).skus.get(j).sid).append(",");
                }
            }
        }
        return sb.toString();
    }


    public static String getPurchaseType(String purchaseType) {
        String type;
        // The comparison is case-sensitive: only null or exactly "COMMON" map to "common", and any
        // other value, lowercase "common" included, maps to "purchase".
        if (purchaseType == null || purchaseType.equals("COMMON")) {
            type = "common";
        } else {
            type = "purchase";
        }
        return type;
    }

    /**
     * 计算购买数量对应的阶梯价
     *
     * @param commodity      商品对象
     * @param commodityCount 购买数量
     * @return 返回对应阶梯的价格
     */
    @Nullable
    public static String getStepPrice(ShoppingCartBean.Goods commodity, int commodityCount) {
        // Returns null when the item is null or has no price steps.
        if (commodity == null || commodity.getSkuPurchasePriceSteps() == null || commodity.getSkuPurchasePriceSteps().size() <= 0) {
            return null;
        }
        // Steps are checked in list order, and the first match wins. A step is bounded when its
        // max quantity is not 999999999, and both ends are inclusive: min 1, max 10 matches a
        // count of 10. A step whose max equals that value has only a strict lower bound: min 10
        // matches 11 but not 10. A count that no step covers returns null.
        for (int index = 0; index < commodity.getSkuPurchasePriceSteps().size(); index++) {
            ShoppingCartBean.SkuPurchaseVO skuPurchasePriceStep = commodity.getSkuPurchasePriceSteps().get(index);
            if (skuPurchasePriceStep.getMaxQuantity() != 999999999) {
                if (commodityCount >= skuPurchasePriceStep.getMinQuantity() && commodityCount <= skuPurchasePriceStep.getMaxQuantity()) {
                    return skuPurchasePriceStep.getPrice();
                }
            } else {
                if (commodityCount > skuPurchasePriceStep.getMinQuantity()) {
                    return skuPurchasePriceStep.getPrice();
                }
            }
        }
        return null;
    }


    /**
     * Shows the employee price for identity 1 when one is given, otherwise the standard price,
     * each prefixed with "¥". A non-empty old price is shown with strike-through added to the
     * paint flags, and an empty one clears the text.
     */
    public static void bindPriceViews(TextView currentPriceTv, TextView oldPriceTv, String standPrice, String employPrice, String oldPrice) {
        // 不同角色显示不同价格
        if (TaipingApplication.instance.getUserIdentity() == 1 && employPrice != null && !employPrice.isEmpty()) {
            currentPriceTv.setText("¥" + employPrice);
        } else {
            currentPriceTv.setText("¥" + standPrice);
        }

        // 使用中划线删除原价格
        if (oldPrice == null || "".equals(oldPrice)) {
            oldPriceTv.setText("");
        } else {
            oldPriceTv.setText("¥" + oldPrice);
            oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        }
    }

    /**
     * Same price choice as bindPriceViews, without the old-price view.
     */
    public static void bindPrice(TextView currentPriceTv, String standPrice, String employPrice) {
        if (TaipingApplication.instance.getUserIdentity() == 1 && employPrice != null && !employPrice.isEmpty()) {
            currentPriceTv.setText("¥" + employPrice);
        } else {
            currentPriceTv.setText("¥" + standPrice);
        }
    }

    /**
     * Same choice as pickEmployeePrice, returned as a string instead of being bound to a view.
     */
    public static String pickDisplayPrice(String standPrice, String employPrice) {
        if (TaipingApplication.instance.getUserIdentity() == 1 && employPrice != null && !employPrice.isEmpty()) {
            return employPrice;
        } else {
            return standPrice;
        }
    }


    /**
     * 设置特惠标签信息： 标签文字TextView
     */
    public static void bindLimitGroupTag(LimitGroupBean bean) {
        // 判断是否是限时购
        boolean isLimitBuying = false;
        // The sale counts as active in both the "Advance" and "Process" states, so the tag appears
        // before the sale starts as well as during it.
        String limitState = bean.getLimitBuyingState();
        if (!TextUtils.isEmpty(limitState)) {
            boolean isAdvance = limitState.equals("Advance"); // 预热中
            boolean isProcess = limitState.equals("Process"); // 进行中
            if (isAdvance || isProcess) {
                isLimitBuying = true;
            }
        }

        TextView limitGroupTv = bean.getTextView();

        // Returns before any tag logic when the bean carries no TextView.
        if (null == limitGroupTv) return;

        if (bean.getGroupType() != null) {
            //拼团
            if (bean.getGroupType() == 5) {
                if (bean.getGroupNumber() != null) {
                    limitGroupTv.setVisibility(View.VISIBLE);
                    if (bean.getGroupNumber() >= 10000) {
                        limitGroupTv.setText(bean.getGroupNumber() / 10000 + "万人团");
                    } else {
                        limitGroupTv.setText(bean.getGroupNumber() + "人团");
                    }
                } else {
                    limitGroupTv.setVisibility(View.GONE);
                }
            } else {//限时购
                // Any other group type, or no group type (the else branch below), falls back to
                // the limited-time tag.
                if (isLimitBuying) {
                    limitGroupTv.setVisibility(View.VISIBLE);
                    limitGroupTv.setText("惠汇秒杀");
                } else {
                    limitGroupTv.setVisibility(View.GONE);
                }
            }
        } else {
            if (isLimitBuying) {
                limitGroupTv.setVisibility(View.VISIBLE);
                limitGroupTv.setText("惠汇秒杀");
            } else {
                limitGroupTv.setVisibility(View.GONE);
            }

        }


    }


    /**
     * 现价（折扣）与原价显示.
     * 1. 需要考虑“近期均价”的显示逻辑：需要考虑是否正在限时购、是否为员工
     */
    public static void bindPriceDiscount(PriceDiscountBean bean) {

        // The sale price is chosen in priority order: group type 5 uses the group price, then an
        // "Advance" or "Process" limited-time sale uses its price, then identity 1 uses the
        // employee price, and everyone else gets the selling price. Each branch also writes the
        // matching discount followed by the discount suffix.
        boolean isEmployee = false;
        if (bean.getGroupType() != null && bean.getGroupType() == 5) {
            if (!TextUtils.isEmpty(bean.getGroupStyle())) {
                if (bean.getGroupStyle().equals("Common")) {
                    bean.getSalePriceTv().setText(bean.getGroupPrice());
                    bean.getDiscountTv().setText(bean.getGroupDiscount() + "折");
                } else if ("GetCustomer".equals(bean.getGroupStyle())) {
                    bean.getSalePriceTv().setText(bean.getGroupPrice());
                    bean.getDiscountTv().setText(bean.getGroupDiscount() + "折");
                } else if ("Group".equals(bean.getGroupStyle())) {
                    // Only the "Group" style shows the header price and discount; "Common",
                    // "GetCustomer", any other style and an empty style all use the group price.
                    bean.getSalePriceTv().setText(bean.getGroupHeaderPrice());
                    bean.getDiscountTv().setText(bean.getGroupHeadDiscount() + "折");
                } else {
                    bean.getSalePriceTv().setText(bean.getGroupPrice());
                    bean.getDiscountTv().setText(bean.getGroupDiscount() + "折");
                }
            } else {
                bean.getSalePriceTv().setText(bean.getGroupPrice());
                bean.getDiscountTv().setText(bean.getGroupDiscount() + "折");
            }


        } else if (!TextUtils.isEmpty(bean.getLimitBuyingState())) {
            boolean isAdvance = bean.getLimitBuyingState().equals("Advance"); // 预热中
            boolean isProcess = bean.getLimitBuyingState().equals("Process"); // 进行中
            if (isAdvance || isProcess) {
                // 显示限时购折扣价、折扣信息
                bean.getSalePriceTv().setText(bean.getLimitBuyingPrice());
                bean.getDiscountTv().setText(bean.getLimitBuyingDiscount() + "折");
                isEmployee = false;
            } else {
                if (TaipingApplication.instance.getUserIdentity() == 1) {
                    bean.getSalePriceTv().setText(bean.getEmployeePrice());
                    bean.getDiscountTv().setText(bean.getEmployeeDiscount() + "折");
                    isEmployee = true;
                    // The employee marker is only ever made visible here; no branch hides it.
                    if (bean.getEmployPriceMarkerTv() != null) {
                        bean.getEmployPriceMarkerTv().setVisibility(View.VISIBLE);
                    }
                } else {
                    bean.getSalePriceTv().setText(bean.getSellingPrice());
                    bean.getDiscountTv().setText(bean.getCommonDiscount() + "折");
                    isEmployee = false;
                }
            }

        } else {
            // 显示员工价、折扣信息
            if (TaipingApplication.instance.getUserIdentity() == 1) {
                bean.getSalePriceTv().setText(bean.getEmployeePrice());
                bean.getDiscountTv().setText(bean.getEmployeeDiscount() + "折");
                isEmployee = true;
                if (bean.getEmployPriceMarkerTv() != null) {
                    bean.getEmployPriceMarkerTv().setVisibility(View.VISIBLE);
                }
            } else {
                bean.getSalePriceTv().setText(bean.getSellingPrice());
                bean.getDiscountTv().setText(bean.getCommonDiscount() + "折");
                isEmployee = false;
            }
        }

        // 原价显示逻辑：若无原价或原价小于等于折扣价，则不显示。
        String regularPrice = bean.getRegularPrice();
        if (TextUtils.isEmpty(regularPrice)) {
            bean.getRegularSymbolTv().setVisibility(View.INVISIBLE);
            bean.getRegularPriceTv().setVisibility(View.INVISIBLE);
            bean.getDiscountTv().setVisibility(View.GONE);
        } else {
            // 折扣价
            String salePriceStr = bean.getSalePriceTv().getText().toString();
            if (!TextUtils.isEmpty(salePriceStr)) {
                double salePrice = Double.valueOf(salePriceStr);
                double regularPriceDouble = Double.valueOf(regularPrice);

                // A regular price at or above the sale price stays hidden, for example a sale of
                // 80 against a regular price of 100 shows both, but 100 against 100 shows neither.
                if (salePrice >= regularPriceDouble) {
                    bean.getRegularSymbolTv().setVisibility(View.INVISIBLE);
                    bean.getRegularPriceTv().setVisibility(View.INVISIBLE);
                    bean.getDiscountTv().setVisibility(View.GONE);
                } else {
                    bean.getRegularSymbolTv().setVisibility(View.VISIBLE);
                    bean.getRegularPriceTv().setVisibility(View.VISIBLE);
                    bean.getDiscountTv().setVisibility(View.VISIBLE);

                    bean.getRegularPriceTv().setText(Util.getAppName() + regularPrice);
                    // A sale price of exactly 0 keeps the regular price visible but hides the
                    // discount text.
                    if (salePrice == 0) {
                        bean.getDiscountTv().setVisibility(View.GONE);
                    }
                }
            } else {
                bean.getRegularSymbolTv().setVisibility(View.INVISIBLE);
                bean.getRegularPriceTv().setVisibility(View.INVISIBLE);
                bean.getDiscountTv().setVisibility(View.GONE);
            }
        }

        if (isEmployee) {
            bean.getRegularSymbolTv().setText("京猫均价");
        } else {
            bean.getRegularSymbolTv().setText("京猫均价");
        }
    }

    @Nullable
    public static String chooseEffectivePrice(String standPrice, @Nullable String employeePrice, @Nullable String limitPrice) {
        // Identity 1 with a non-empty employee price returns that price. Every other case returns
        // limitPrice, which may be null; standPrice is not returned by either branch.
        if (TaipingApplication.instance.getUserIdentity() == 1 && employeePrice != null && !employeePrice.isEmpty()) {
            return employeePrice;
        } else {
            return limitPrice;
        }
    }
}
