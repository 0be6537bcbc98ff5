/*
 * Bottom-sheet dialog where the user picks a product specification combination, a quantity and a
 * purchase action. A Builder gathers the inputs and chooses one of two private constructors.
 * show() displays the dialog only when the specification dictionary is present. onCreate then
 * inflates the views, builds the specification list, docks the window and runs refreshSelection
 * with the starting picture. refreshSelection joins the sids of the selected values into a sorted
 * key and matches it against the dictionary's combinations to find the SKU sid; once every
 * dimension has a choice it calls loadSkuDetail, which fetches that SKU and rewrites stock, price,
 * discount, quantity and button states. Price, count and stock are shared fields that the adapter
 * callbacks, the step-price request and the commission label all read and overwrite, so the latest
 * writer decides what is shown.
 */
package com.pribenix.taipinghuihui.view.mall;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.ChildrenBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.DictIdsSkuVOSBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.GoodsFormatMultiEntity;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDetailBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDictsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SpuDictVOSBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.CommissionBean;
import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsSkuMultiListAdapter;
import com.pribenix.taipinghuihui.ui.mall.bean.StepPriceBean;
import com.pribenix.taipinghuihui.ui.mall.collage.ConfirmOpenGroupDialog;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.GroupGuestLayout;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.net.observer.ToastErrorObserver;
import app.ui.toast.DialogHelper;
import app.util.DecimalCalc;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * In initViews only the product image registers this listener; the other buttons get their own
 * lambdas. The caller supplies the actions through ClickListenerInterface, which must be set
 * before the confirm, cart or buy buttons are tapped, because those paths call it directly.
 */
public class SkuDialog extends Dialog implements View.OnClickListener {

    /**
     * Context the dialog was built with; it is also used for the loading dialog, colors, image
     * loading and the photo viewer.
     */
    public Context context;
    /**
     * Rows for the specification list: one entity per dimension of the dictionary, plus one extra
     * entity built with 1 for buy types other than 1, 2 and 3. setupSpecList builds the list and
     * hands it to the adapter.
     */
    public List<GoodsFormatMultiEntity> specItems;
    public ImageView productImage;
    public YanweiTextView closeIcon;
    public TextView priceText;
    public TextView specLabel;
    public TextView buyButton;
    /**
     * Picture currently shown. refreshSelection replaces it with the chosen value's image, or
     * falls back to defaultPicPath when that image is empty.
     */
    public String picPath;
    /**
     * Sid of the matched SKU. While it is empty, the quantity and total stay at zero and
     * updateCommission shows the minimum commission instead of a per-SKU value.
     */
    public String skuSid;
    /**
     * Unit price as a decimal string, parsed with Double.parseDouble whenever a total is drawn; an
     * empty value skips the total.
     */
    public String price;
    /**
     * Stock available for this purchase. It starts from the builder's maxNum on the first
     * constructor path and is replaced by loadSkuDetail with group, limit or ordinary inventory,
     * depending on buyType.
     */
    public int stock = 0;
    /**
     * regularPrice copies each detail response even when the value is empty, while
     * regularPriceValue only takes non-empty values. getRegularPrice therefore keeps the last
     * known price.
     */
    public String regularPrice;
    public String regularPriceValue;
    /**
     * Same pairing as the regular price: memberPrice follows the latest response and
     * memberPriceValue keeps the last non-empty employee price.
     */
    public String memberPrice;
    public String memberPriceValue;
    /**
     * Chosen quantity. It starts at 1 unless the builder passes a count other than -1.
     * loadSkuDetail resets it to the SKU minimum, and the adapter's changeNum callback overwrites
     * it.
     */
    public int count = 1;
    public TextView countText;
    /**
     * Picks the price source: 2 and 3 use group prices and group inventory, 1 uses the effective
     * sell price with a minimum count, and any other value takes the limited-time or ordinary
     * path.
     */
    public int buyType;
    public LinearLayout addCartLayout;
    public TextView buyNowText;
    public LinearLayout buyNowLayout;
    public TextView cartButton;
    /**
     * Shown as the price text while a limited sale with limit inventory is running; in that case
     * the price field still holds the effective sell price.
     */
    public String limitSellingPrice;
    /**
     * Last non-empty group sell price, used by getDisplayPrice when price is empty.
     */
    public String groupSellPrice;
    public TextView groupPriceValueText;
    public LinearLayout groupPriceLayout;
    public TextView minCountHint;
    /**
     * Set by loadSkuDetail from the group, limited-time, employee or common discount of the
     * fetched SKU.
     */
    public String discountRate = "";

    /**
     * Example: a first detail with regular price "99", then a second with "", leaves regularPrice
     * "" and regularPriceValue "99", so this returns "99".
     */
    public String getRegularPrice() {
        return TextUtils.isEmpty(regularPrice) ? regularPriceValue : regularPrice;
    }

    /**
     * Falls back to the last non-empty group sell price when price is empty, for example after an
     * unknown combination cleared price to "".
     */
    public String getDisplayPrice() {
        return TextUtils.isEmpty(price) ? groupSellPrice : price;
    }

    public String getMemberPrice() {
        return TextUtils.isEmpty(memberPrice) ? memberPriceValue : memberPrice;
    }

    /**
     * Only ever set to true here, by the two adapter callbacks in initViews.
     */
    public boolean skuChanged;

    public TextView largePriceText;
    //验证是否已经选择商品规格
    public boolean selectionComplete = false;

    /**
     * An adapter maxStock of -1 counts as unlimited. Otherwise the check compares against the
     * count, e.g. maxStock 5 with count 6 returns false. The adapter is created in both
     * constructors, so it exists here.
     */
    public boolean isStockEnough() {
        if (adapter.maxStock == -1) {
            return true;
        }
        return adapter.maxStock >= count;
    }

    /**
     * Text for the limit tip view. updateLimitTip hides the view when this is empty, and
     * loadSkuDetail clears it unless a limited sale is in state "Process".
     */
    public String limitMaxTip;
    /**
     * Chooses the initial button caption in initViews, before any detail response has arrived.
     */
    public boolean isLimitBuying;

    /**
     * Commission shown before a SKU is matched; it is parsed with Double.valueOf when non-empty.
     */
    public String minCommissionPrice;
    /**
     * Per-SKU commission entries, looked up by skuSid in updateCommission.
     */
    public List<CommissionBean.Commission> commissions;
    /**
     * Four fixed tier rows for step pricing; loadStepPrice shows as many rows as there are tiers,
     * up to four.
     */
    public LinearLayout tierLayout1;
    public LinearLayout tierLayout2;
    public LinearLayout tierLayout3;
    public LinearLayout tierLayout4;
    public TextView tierRange1;
    public TextView tierRange2;
    public TextView tierRange3;
    public TextView tierRange4;
    public TextView tierPrice1;
    public TextView tierPrice2;
    public TextView tierPrice3;
    public TextView tierPrice4;
    /**
     * Last step-price response. It is stored before its code is checked, and updateStepPrice does
     * nothing while it is null.
     */
    public StepPriceBean stepPriceBean;
    /**
     * A value of 4 blocks adding to the cart, both in refreshSelection and after a detail load.
     */
    public int spuType;
    /**
     * When true, the step layout and supplier icon are shown, and every refreshSelection that
     * finds a selection requests step prices for the current SKU.
     */
    public boolean isPurchasePriceStep;
    public LinearLayout stepLayout;
    public TextView commissionText;
    public TextView commissionTextBottom;
    public TextView selectedSpecText;
    /**
     * Captured in onCreate before the first refreshSelection, so later selections without an image
     * revert to the starting picture.
     */
    public String defaultPicPath;
    /**
     * Set together with selectedGroupSid from each successful detail response.
     */
    public String groupSid;
    /**
     * Set in initViews to true for buy types 1, 2 and 3. While it is true, updateCommission skips
     * the per-SKU commission lookup.
     */
    public boolean isGroupBuy;
    /**
     * Compared with CollageDetailEntity.GROUP_CUSTOMER to decide whether the group guest layout is
     * shown.
     */
    public String groupStyle;
    /**
     * Label text of the chosen values. It is set by refreshSelection and cleared when a detail
     * response has a code other than 200.
     */
    public String selectedSpecNames;
    /**
     * When true, the bottom area shrinks to the single add-cart layout, which reports onConfirm.
     */
    public boolean isSure;
    public ImageView supplierIcon;
    public LinearLayout groupGuestContainer;
    public TextView groupPriceLabel;
    /**
     * Receives price, group number and count after each detail response, and supplies the pay and
     * join choices.
     */
    public GroupGuestLayout groupGuestLayout;

    /**
     * Created in the constructor with the starting count, so it exists before onCreate. It keeps
     * the stock limits and maxStock used by isStockEnough.
     */
    public GoodsSkuMultiListAdapter adapter;

    /**
     * Specification dictionary: its dimensions, their values, and the value-sid combinations
     * mapped to SKU sids. When it is null, show() does nothing and onCreate stops before building
     * views.
     */
    public SkuDictsBean skuDicts;
    public ClickListenerInterface clickListener;
    public RecyclerView specRecycler;
    public String selectedGroupSid;
    /**
     * Defaults to true; Builder.onCreate always overwrites it through setAllowInCart.
     */
    public boolean allowInCart = true;
    /**
     * Body of the last detail response with code 200.
     */
    public SkuDetailBean skuDetail;
    /**
     * Caller-supplied group price text; loadSkuDetail and initViews prefer it over the fetched
     * group price, but only for buy type 2.
     */
    public String groupPriceText;
    public TextView limitTip;

    /**
     * Actions reported to the caller: onConfirm from the complete button or the single confirm
     * layout, addShoppingCart from the cart button, onBuy from buy now or the open-group
     * confirmation, and onCancel from the two close views.
     */
    public interface ClickListenerInterface {
        void onConfirm();

        void onCancel();

        void addShoppingCart();

        void onBuy();
    }

    /**
     * Returns -1 until initViews has found the guest layout; after that it returns the layout's
     * own choice.
     */
    public int getPayChoice() {
        return groupGuestLayout != null ? groupGuestLayout.getChoosePay() : -1;
    }

    public int getJoinChoice() {
        return groupGuestLayout != null ? groupGuestLayout.getChooseJoin() : -1;
    }

    @BeidouInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sku_cancel_img:
                this.dismiss();
                break;
            case R.id.sku_complete_tv:
                clickListener.onConfirm();
                break;
            case R.id.iv_product_image:
                // Without a picture there is nothing to enlarge. The click is tracked here before
                // returning, because the early return skips the shared tracking call at the end.
                if (TextUtils.isEmpty(picPath)) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The viewer receives a one-item list and starts at index 0.
                ArrayList<String> picUrls = new ArrayList<>();
                picUrls.add(picPath);
                MallBigPhotoActivity.startWithUrls(context, picUrls, 0);
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Order matters here. initViews must run first because setupSpecList uses specRecycler and
     * refreshSelection writes to views it found. setupWindow follows setContentView.
     * defaultPicPath is captured before refreshSelection can replace picPath.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a dictionary no content is inflated, matching the guard in show().
        if (null == skuDicts) {
            return;
        }
        initViews();
        setupSpecList();
        setupWindow();
        defaultPicPath = picPath;
        refreshSelection(picPath, true);
    }

    @Override
    public void show() {
        // A dialog built without a specification dictionary is never displayed, so onCreate's view
        // setup never runs for it.
        if (skuDicts != null) {
            super.show();
        }
    }

    /**
     * Fetches the detail of skuSid behind a loading dialog, which is dismissed on completion or
     * error. updateCommission runs before the request, with the sid that refreshSelection just
     * matched. On success the response sets stock, price and discount per buyType, updates the
     * captions, resets the count, sets the adapter's limits and applies the cart rule.
     */
    public final void loadSkuDetail() {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        updateCommission();
        HttpUtil.getInstance().getServiceApi().getSkuDetail(skuSid)
                .compose(RxUtils.applySchedulers())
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
                    public void onNext(ResponseBean<SkuDetailBean> bean) {
                        // A code other than 200 resets the selection. A 200 with no adapter or no
                        // body returns early and leaves the earlier state as it was.
                        if (bean.getCode() == 200) {
                            if (adapter == null) return;

                            skuDetail = bean.getData();

                            if (skuDetail == null) return;
                            // Adopts the sid the server reports for this SKU.
                            skuSid = skuDetail.getSid();
                            if (skuDicts.isCouponFrom()) {
                                cartButton.setVisibility(View.VISIBLE);
                                buyNowLayout.setVisibility(View.GONE);
                                addCartLayout.setVisibility(View.GONE);
                            }

                            // A limited sale counts only when it is flagged and its state is
                            // "Process". The adapter then gets the limit inventory and a flag
                            // telling whether a tip exists; otherwise it gets the ordinary
                            // inventory.
                            if (skuDetail.isLimitBuying() && skuDetail.getLimitState().equals("Process")) {
                                limitMaxTip = skuDetail.getLimitMaxTip();
                                if (!TextUtils.isEmpty(limitMaxTip)) {
                                    adapter.setLimitMaxTip(true);
                                } else {
                                    adapter.setLimitMaxTip(false);
                                }
                                adapter.setInventoryCount(skuDetail.getLimitInventoryCount());
                            } else {
                                limitMaxTip = "";
                                adapter.setLimitMaxTip(false);
                                adapter.setInventoryCount(skuDetail.getInventoryCount());
                            }
                            // The tip view is refreshed right away, because limitMaxTip was just
                            // rewritten.
                            updateLimitTip();
                            groupSid = skuDetail.getGroupSid();
                            selectedGroupSid = skuDetail.getGroupSid();

                            // chooseEffectivePrice picks among the sell, employee and member
                            // prices. Its result is the unit price for buy type 1 and for the
                            // other non-group paths.
                            String sellPrice = ShoppingCartBiz.chooseEffectivePrice(skuDetail.getSellPriceValue(),
                                    skuDetail.getEmplyeePriceValue(),
                                    skuDetail.getMemberPriceValue());

                            // Assigned even when empty; the non-empty check below keeps
                            // regularPriceValue as the fallback for getRegularPrice.
                            regularPrice = skuDetail.getRegularPriceValue();

                            if (!TextUtils.isEmpty(skuDetail.getRegularPriceValue()))
                                regularPriceValue = skuDetail.getRegularPriceValue();
                            // Group path: stock comes from group inventory and price from the
                            // group sell price. The regular price is shown beside it in the group
                            // price layout.
                            if (buyType == 2 || buyType == 3) {
                                stock = skuDetail.getGroupInventoryNumber();

                                price = skuDetail.getGroupSellPrice();
                                if (!TextUtils.isEmpty(skuDetail.getGroupSellPrice()))
                                    groupSellPrice = skuDetail.getGroupSellPrice();

                                memberPrice = skuDetail.getEmplyeePriceValue();
                                if (!TextUtils.isEmpty(skuDetail.getEmplyeePriceValue()))
                                    memberPriceValue = skuDetail.getEmplyeePriceValue();
                                discountRate = skuDetail.getGroupDiscount();

                                // A caller-supplied group price text replaces the fetched one only
                                // for type 2; type 3 always shows the fetched price.
                                if (!TextUtils.isEmpty(groupPriceText) && buyType == 2) {
                                    priceText.setText("拼团价：" + Util.getPriceSymbol() + groupPriceText);
                                } else {
                                    priceText.setText("拼团价：" + Util.getPriceSymbol() + price);
                                }

                                groupPriceLayout.setVisibility(View.VISIBLE);
                                groupPriceValueText.setText(Util.getPriceSymbol() + regularPrice);
                            } else if (buyType == 1) {
                                // Ordinary inventory and the effective price. User identity 1
                                // takes the employee discount; any other identity takes the common
                                // discount.
                                stock = skuDetail.getInventoryCount();
                                price = sellPrice;
                                if (TaipingApplication.instance.getUserIdentity() == 1) {
                                    discountRate = skuDetail.getEmployeeDiscount();
                                } else {
                                    discountRate = skuDetail.getCommonDiscount();
                                }
                                priceText.setText("价格：" + Util.getPriceSymbol() + price);
                                groupPriceLayout.setVisibility(View.GONE);
                                groupPriceValueText.setText(Util.getPriceSymbol() + regularPrice);
                                // Count jumps to the SKU minimum here. A minimum of 3 shows the
                                // hint with 3, while a minimum of 1 or less hides it. The count is
                                // assigned again after the stock checks below.
                                count = skuDetail.getMinCount();
                                minCountHint.setText("该商品起购数量为" + count);
                                if (count > 1) {
                                    minCountHint.setVisibility(View.VISIBLE);
                                } else {
                                    minCountHint.setVisibility(View.GONE);
                                }
                            } else {
                                // Any other buy type: the limited-time sale decides the stock and
                                // the shown price, with the ordinary price as fallback.
                                if ("Process".equals(skuDetail.getLimitState())) {//是否还在限时购过程中
                                    int limitInventoryCount = skuDetail.getLimitInventoryCount();
                                    limitSellingPrice = skuDetail.getLimitSellingPrice();
                                    price = sellPrice;
                                    // With limit inventory 10 and a limit max of 3, stock becomes
                                    // min(10, 3) = 3; without a limit max it is 10. The shown
                                    // price is the limited selling price.
                                    if (limitInventoryCount > 0) {//此时限时购有限制的情况进行处理
                                        stock = skuDetail.getLimitMax() != null ?
                                                Math.min(limitInventoryCount, skuDetail.getLimitMax().intValue()) :
                                                limitInventoryCount;
                                        discountRate = skuDetail.getLimitBuyingDiscount();
                                        priceText.setText("价格：" + Util.getPriceSymbol() + limitSellingPrice);
                                    } else {
                                        stock = skuDetail.getInventoryCount();
                                        if (TaipingApplication.instance.getUserIdentity() == 1) {//员工
                                            discountRate = skuDetail.getEmployeeDiscount();
                                        } else {//普通
                                            discountRate = skuDetail.getCommonDiscount();
                                        }
                                        priceText.setText("价格：" + Util.getPriceSymbol() + price);
                                    }

                                } else {//此时已过期
                                    stock = skuDetail.getInventoryCount();
                                    price = sellPrice;
                                    if (TaipingApplication.instance.getUserIdentity() == 1) {
                                        discountRate = skuDetail.getEmployeeDiscount();
                                    } else {
                                        discountRate = skuDetail.getCommonDiscount();
                                    }
                                    priceText.setText("价格：" + Util.getPriceSymbol() + price);
                                }
                                groupPriceLayout.setVisibility(View.GONE);
                            }


                            // Three button states follow from stock. At 0 or less both buttons
                            // read sold out. Below the SKU minimum (e.g. stock 2, minimum 5) they
                            // read insufficient stock. Otherwise both are enabled in the accent
                            // color, with a grab-now caption during a running limited sale.
                            if (stock <= 0) {
                                cartButton.setClickable(true);
                                addCartLayout.setClickable(false);
                                addCartLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_button_disabled));
                                buyButton.setText("已售罄");
                                // In coupon mode addCartLayout, hidden at the top of this
                                // response, is shown again when the SKU is sold out.
                                if (skuDicts.isCouponFrom()) {
                                    addCartLayout.setVisibility(View.VISIBLE);
                                }
                                buyNowLayout.setClickable(false);
                                buyNowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_button_disabled));
                                buyNowText.setText("已售罄");
                            } else if (stock < skuDetail.getMinCount()) {
                                cartButton.setClickable(true);
                                buyNowLayout.setClickable(false);
                                addCartLayout.setClickable(false);
                                addCartLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_button_disabled));
                                buyButton.setText("库存不足");
                                buyNowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_button_disabled));
                                buyNowText.setText("库存不足");
                            } else {
                                cartButton.setClickable(true);
                                buyNowLayout.setClickable(true);
                                addCartLayout.setClickable(true);
                                addCartLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_red_accent));
                                buyNowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_red_accent));
                                if (skuDetail.isLimitBuying() && skuDetail.getLimitState().equals("Process")) {
                                    buyButton.setText("立即抢购");
                                    buyNowText.setText("立即抢购");
                                } else {
                                    buyButton.setText("确定");
                                    buyNowText.setText("立即购买");
                                }
                            }
                            // The count is reset to the SKU's minimum count, or to 1 when the
                            // minimum is 0 or negative. Where the dialog has a quantity row, its
                            // rebind after setStockLimit reports the kept quantity back through
                            // changeNum, which shows it with the new price.
                            if (skuDetail.getMinCount() > 0)
                                count = skuDetail.getMinCount();
                            else count = 1;
                            // The quantity is shown even when price is empty; only the total needs
                            // a price.
                            countText.setText(count + "");
                            // Total is count times unit price, e.g. count 2 and price "12.5" gives
                            // 25, formatted by DecimalCalc.
                            if (!TextUtils.isEmpty(price))
                                largePriceText.setText(Util.getPriceSymbol() + DecimalCalc.multiplyFormatted(count, Double.parseDouble(price)));
                            //加减按钮设置
                            if (stock <= skuDetail.getMinCount()) {
                                // When stock does not exceed the minimum, both arguments are the
                                // minimum: stock 3 with minimum 5 passes (5, 5). Otherwise the
                                // call passes (stock, minimum), e.g. (20, 5).
                                adapter.setStockLimit(skuDetail.getMinCount(), skuDetail.getMinCount());
                            } else {
                                adapter.setStockLimit(stock, skuDetail.getMinCount());
                            }
                            // A selection only counts as complete after a successful detail load;
                            // refreshSelection and the error branch set this back to false.
                            selectionComplete = true;

                            // Product type 4, self-pick orders and dialogs without cart entry
                            // cannot go to the cart. This
                            // reapplies the rule after the stock branch above set the cart button
                            // clickable.
                            if (spuType == 4 || isSelfPick || !allowInCart) {
                                cartButton.setClickable(false);
                                cartButton.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            } else {
                                cartButton.setClickable(true);
                                cartButton.setBackgroundColor(Color.parseColor("#FF833B"));
                            }
                        } else {
                            // Clears every chosen value, the sid, group name, group sid and price,
                            // then resets both labels and shows a notice that this specification
                            // does not exist.
                            selectedSpecNames = "";
                            clearSelections();
                            skuSid = "";
                            skuDicts.skuGroupName = "";
                            selectedGroupSid = "";
                            price = "";
                            specLabel.setText("请选择：");
                            priceText.setText("价格：");
                            DialogHelper.showDialog(1, "该商品规格不存在", 0);
                            selectionComplete = false;
                        }
                        // Runs after either branch unless an early return was taken; in the error
                        // branch it receives an empty price.
                        groupGuestLayout.setGroupInfo(price, skuDicts.getGroupNumber(), count);
                    }
                });
    }

    /**
     * Only rows of item type 0 hold dimension values. Null children are skipped, and the whole
     * list is handed back to the adapter so it redraws without any marks.
     */
    public final void clearSelections() {
        for (GoodsFormatMultiEntity entity : specItems) {
            if (entity.getItemType() == 0)
                for (ChildrenBean bean : entity.getVosBean().getChildren()) {
                    if (null == bean) {
                        continue;
                    }
                    bean.setSelected(false);
                }
        }
        adapter.setItems(specItems);
    }

    public boolean hideCartButton;

    /**
     * Walks every tier without stopping, so the last matching tier sets the price. A bounded tier
     * matches when min ≤ count ≤ max; the open-ended tier needs a count strictly above its
     * minimum. Example: tiers 1–9 at 10 and 10-and-up at 8, with count 12: the first misses and
     * the second gives price 8 and a total of 96.
     */
    public final void updateStepPrice() {
        if (stepPriceBean == null) return;
        List<StepPriceBean.Data> stepPriceBeans = stepPriceBean.getData();
        if (stepPriceBeans != null && stepPriceBeans.size() > 0) {
            for (int i = 0; i < stepPriceBeans.size(); i++) {
                StepPriceBean.Data data = stepPriceBeans.get(i);
                // 题中已较大数字表示无上限
                if (data.getMaxQuantity() == 999999999) {//无上限
                    //当前购买数量大于无上限梯度取value
                    if (count > data.getMinQuantity()) {
                        countText.setText(count + "");
                        price = data.getPrice();
                        largePriceText.setText(Util.getPriceSymbol() + DecimalCalc.multiplyFormatted(count, Double.parseDouble(data.getPrice())));
                        priceText.setText("价格：" + Util.getPriceSymbol() + price);
                    }
                    continue;
                }
                if (count >= data.getMinQuantity() && count <= data.getMaxQuantity()) {
                    countText.setText(count + "");
                    price = data.getPrice();
                    largePriceText.setText(Util.getPriceSymbol() + DecimalCalc.multiplyFormatted(count, Double.parseDouble(data.getPrice())));
                    priceText.setText("价格：" + Util.getPriceSymbol() + price);
                }
            }
        }
    }

    /**
     * Needs specRecycler from initViews. It dismisses the dialog when the dictionary or its
     * dimension list is missing, leaving specItems as an empty list.
     */
    public final void setupSpecList() {
        specItems = new ArrayList<>();
        if (skuDicts == null) {
            dismiss();
            return;
        }
        List<SpuDictVOSBean> spuDictVOS = skuDicts.getSpuDictVOS();
        if (spuDictVOS == null) {
            dismiss();
            return;
        }
        GoodsFormatMultiEntity entity;
        for (int i = 0; i < spuDictVOS.size(); i++) {
            // One entity per dimension, in the dictionary's order.
            entity = new GoodsFormatMultiEntity(spuDictVOS.get(i));
            specItems.add(entity);
        }
        // Buy types 1, 2 and 3 get no extra entity; every other type appends one built with 1
        // after the dimensions.
        if (buyType != 3 && buyType != 2 && buyType != 1) {
            entity = new GoodsFormatMultiEntity(1);
            specItems.add(entity);
        }
        // The adapter was made in the constructor; here it is attached to the list and given the
        // rows.
        RecyclerViewHelper.initRecyclerView(context, specRecycler, false, adapter);
        adapter.setItems(specItems);
    }

    /**
     * Inflates the layout, looks up the views, then sets the starting state from the builder
     * inputs: group guest block, step pricing, bottom buttons, price labels and selection label.
     * When the dictionary has no dimensions it returns before the button captions, commission and
     * limit tip are set.
     */
    public final void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sku, null);
        setContentView(view);
        groupPriceLayout = view.findViewById(R.id.ll_group_price);
        groupPriceValueText = view.findViewById(R.id.tv_group_price_value);
        minCountHint = view.findViewById(R.id.tv_min_count_hint);

        specRecycler = findViewById(R.id.specRecycler);
        closeIcon = findViewById(R.id.sku_cancel_img);
        buyButton = findViewById(R.id.sku_complete_tv);
        priceText = findViewById(R.id.tv_price);
        specLabel = findViewById(R.id.specification_count_tv);
        cartButton = findViewById(R.id.cart_tv);
        limitTip = findViewById(R.id.limit_tip);

        buyNowText = findViewById(R.id.buy_now_text);
        buyNowLayout = findViewById(R.id.buy_now);
        addCartLayout = findViewById(R.id.cart);
        commissionText = findViewById(R.id.commission_text);
        commissionTextBottom = findViewById(R.id.tv_cart);
        stepLayout = findViewById(R.id.layout_step_tariff);
        selectedSpecText = findViewById(R.id.specification_count_text);
        largePriceText = findViewById(R.id.large_price);
        supplierIcon = findViewById(R.id.iv_supplier_img);
        tierLayout1 = findViewById(R.id.tier_layout1);
        tierLayout2 = findViewById(R.id.tier_layout2);
        tierLayout3 = findViewById(R.id.tier_layout3);
        tierLayout4 = findViewById(R.id.tier_layout4);
        tierPrice1 = findViewById(R.id.tv_tier_price1);
        tierPrice2 = findViewById(R.id.tv_tier_price2);
        tierPrice3 = findViewById(R.id.tv_tier_price3);
        tierPrice4 = findViewById(R.id.tv_tier_price4);
        tierRange1 = findViewById(R.id.tv_tier_range1);
        tierRange2 = findViewById(R.id.tv_tier_range2);
        tierRange3 = findViewById(R.id.tv_tier_range3);
        tierRange4 = findViewById(R.id.tv_tier_range4);
        countText = findViewById(R.id.tv_count);
        largePriceText = findViewById(R.id.large_price);
        groupGuestContainer = findViewById(R.id.layout_group_guest);
        groupPriceLabel = findViewById(R.id.tv_group_price_label);
        groupGuestLayout = findViewById(R.id.layout_goods_group_guest);
        groupGuestLayout.setLyLayout(groupGuestContainer);
        groupGuestLayout.setTvPrice(groupPriceLabel);
        // The guest block appears only for the group-customer style, with a buy type other than 1
        // and 3, and outside coupon mode.
        if (TextUtils.equals(CollageDetailEntity.GROUP_CUSTOMER, groupStyle) && buyType != 1 && buyType != 3 && !skuDicts.isCouponFrom()) {
            groupGuestLayout.setGroupInfo(price, skuDicts.getGroupNumber(), count);
            groupGuestLayout.setVisibility(View.VISIBLE);
        } else {
            groupGuestLayout.setVisibility(View.GONE);
        }

        productImage = findViewById(R.id.iv_product_image);
        productImage.setOnClickListener(this);
        if (null == skuDicts) {
            return;
        }
        // Without a starting sku the quantity and total read zero. With one they show the
        // builder's count and the unit price as given, not multiplied by the count.
        if (TextUtils.isEmpty(skuSid)) {
            countText.setText("0");
            largePriceText.setText(Util.getPriceSymbol() + "0");
        } else {
            countText.setText(count + "");
            largePriceText.setText(Util.getPriceSymbol() + price);
        }
        if (isPurchasePriceStep) {//显示阶梯价格框和供应商图标
            stepLayout.setVisibility(View.VISIBLE);
            supplierIcon.setVisibility(View.VISIBLE);
            // Asks for the supplier's step prices with an empty sku sid and requests the overall
            // price range for the price label.
            loadStepPrice(skuDicts.supSid, "", true);
        } else {
            stepLayout.setVisibility(View.GONE);
            supplierIcon.setVisibility(View.GONE);
        }
        //关闭弹层
        findViewById(R.id.lnl_sku_close).setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onCancel();
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Three bottom layouts are possible. Coupon mode keeps only the cart button. isSure keeps
        // only the add-cart layout, which confirms. Otherwise the cart button, optionally hidden,
        // and buy now are used.
        if (skuDicts.isCouponFrom()) {//优惠券详情
            cartButton.setVisibility(View.VISIBLE);
            buyNowLayout.setVisibility(View.GONE);
            addCartLayout.setVisibility(View.GONE);
            cartButton.setOnClickListener(v -> {
                clickListener.addShoppingCart();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (isSure) {
            buyNowLayout.setVisibility(View.GONE);
            cartButton.setVisibility(View.GONE);
            addCartLayout.setOnClickListener(v -> {
                clickListener.onConfirm();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            if (hideCartButton) {
                cartButton.setVisibility(View.GONE);
            }
            addCartLayout.setVisibility(View.GONE);
            cartButton.setOnClickListener(v -> {
                clickListener.addShoppingCart();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            buyNowLayout.setOnClickListener(v -> {
                clickListener.onBuy();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Both callbacks mark the SKU as changed and recompute the step price for the new count or
        // selection; once a SKU is chosen, changeNum also shows the new count and its total.
        adapter.setSkuSelectListener(new GoodsSkuMultiListAdapter.SkuSelectInterface() {
            @Override
            public void changeNum(int num) {
                count = num;
                skuChanged = true;
                // Without a chosen SKU the quantity and total keep showing zero, as in initViews.
                if (!TextUtils.isEmpty(skuSid)) {
                    countText.setText(count + "");
                    if (!TextUtils.isEmpty(price))
                        largePriceText.setText(Util.getPriceSymbol() + DecimalCalc.multiplyFormatted(count, Double.parseDouble(price)));
                }
                updateStepPrice();
            }

            @Override
            public void updateSelect(String image, boolean reloadSkuDetail) {
                refreshSelection(image, reloadSkuDetail);
                skuChanged = true;
                updateStepPrice();
            }
        });

        closeIcon.setText("\ue61c");
        // Unlike the close row, this only notifies the caller and does not dismiss the dialog
        // itself.
        closeIcon.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onCancel();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        GlideHelper.loadThumbnail240(context, picPath, productImage);

        // Starting regular price from the dictionary, used until a detail response replaces it.
        regularPrice = skuDicts.getRegularPrice();

        // Group buy types show the regular price beside the group price; type 2 prefers the
        // caller's group price text, as loadSkuDetail does.
        if (buyType == 3 || buyType == 2) {
            isGroupBuy = true;
            groupPriceLayout.setVisibility(View.VISIBLE);
            groupPriceValueText.setText(Util.getPriceSymbol() + regularPrice);
            if (!TextUtils.isEmpty(groupPriceText) && buyType == 2) {
                priceText.setText("拼团价：" + Util.getPriceSymbol() + groupPriceText);
            } else {
                priceText.setText("拼团价：" + Util.getPriceSymbol() + price);
            }
        } else if (buyType == 1) {
            isGroupBuy = true;
            groupPriceLayout.setVisibility(View.GONE);
            groupPriceValueText.setText(Util.getPriceSymbol() + regularPrice);
            priceText.setText("价格：" + Util.getPriceSymbol() + price);
            // Before any detail arrives, the minimum order hint comes from the dictionary's
            // minimum shop count.
            if (skuDicts.getMinShopCount() > 1) {
                minCountHint.setVisibility(View.VISIBLE);
                minCountHint.setText("该商品起购数量为" + skuDicts.getMinShopCount());
            } else {
                minCountHint.setVisibility(View.GONE);
            }
        } else {
            isGroupBuy = false;
            priceText.setText("价格：" + Util.getPriceSymbol() + price);
        }
        List<SpuDictVOSBean> spuDictVOSBeans = skuDicts.getSpuDictVOS();
        if (spuDictVOSBeans == null || spuDictVOSBeans.size() == 0) {
            return;
        }
        // A preselected group name from the dictionary marks the selection complete before any
        // detail load.
        if (!TextUtils.isEmpty(skuDicts.skuGroupName)) {
            specLabel.setText("已选择:" + skuDicts.skuGroupName);
            selectionComplete = true;
        } else if (null != spuDictVOSBeans)
            specLabel.setText("请选择：" + spuDictVOSBeans.get(0).getAttValue());

        if (isLimitBuying) {
            buyButton.setText("立即抢购");
            buyNowText.setText("立即抢购");
        } else {
            buyButton.setText("确定");
            buyNowText.setText("立即购买");
        }
        updateCommission();
        updateLimitTip();
    }

    /**
     * When true, adding to the cart is blocked, as with product type 4.
     */
    public boolean isSelfPick;

    /**
     * Docks the dialog to the bottom at full width with its content's height; it relies on the
     * content already being set.
     */
    public final void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //获取选择商品的名称设置在价格前面
    public final void refreshSelection(String image, boolean reloadSkuDetail) {
        if (null == skuDicts) {
            return;
        }
        List<SpuDictVOSBean> spuDictVOSBeans = skuDicts.getSpuDictVOS();
        if (spuDictVOSBeans == null || spuDictVOSBeans.size() == 0) {
            return;
        }
        // Three builders: a readable "dimension：value" label, the value sids joined by "|", and
        // the value names joined by commas for the compact label.
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder sidBuilder = new StringBuilder();
        StringBuilder sidNameBuilder = new StringBuilder();
        // Applies the cart rule on every selection change, before the detail response applies it
        // again.
        if (spuType != 4 && !isSelfPick && allowInCart) {
            cartButton.setClickable(true);
            cartButton.setBackgroundColor(Color.parseColor("#FF833B"));
        } else {
            cartButton.setClickable(false);
            cartButton.setBackgroundColor(Color.parseColor("#E6E6E6"));
        }
        // Selections whose image is empty return to the starting picture; the thumbnail is only
        // reloaded when the caller asks for it.
        picPath = TextUtils.isEmpty(image) ? defaultPicPath : image;
        if (reloadSkuDetail) {
            GlideHelper.loadThumbnail240(context, picPath, productImage);
        }

        // Counts selected values across all dimensions; a detail load requires this count to equal
        // the number of dimensions.
        int checkCount = 0;
        for (int i = 0; i < spuDictVOSBeans.size(); i++) {
            SpuDictVOSBean spuDictVOSBean = spuDictVOSBeans.get(i);
            List<ChildrenBean> children = spuDictVOSBean.getChildren();
            for (int j = 0; j < spuDictVOSBean.getChildren().size(); j++) {
                ChildrenBean bean = children.get(j);
                if (bean.isSelected()) {
                    checkCount += 1;
                    stringBuilder.append(spuDictVOSBean.getAttValue() + "：");
                    stringBuilder.append(bean.getAttValue());
                    stringBuilder.append("  ");
                    sidNameBuilder.append(bean.getAttValue());
                    if (i != spuDictVOSBeans.size() - 1) {
                        sidNameBuilder.append(",");
                    }
                    sidBuilder.append(bean.getSid());
                    sidBuilder.append("|");
                }
            }
        }
        // Nothing selected: the label prompts for the first dimension and the stored names are
        // left unchanged.
        if (stringBuilder.toString().equals("")) {
            specLabel.setText("请选择：" + spuDictVOSBeans.get(0).getAttValue());
        } else {
            specLabel.setText("已选择：" + stringBuilder.toString());//存储选择的商品规格
            skuDicts.skuGroupName = stringBuilder.toString();
            selectedSpecNames = stringBuilder.toString();
            selectedSpecText.setText(sidNameBuilder.toString());
        }
        // With no selected sid the method stops here, leaving skuSid, the count and the total as
        // they were.
        if (TextUtils.isEmpty(sidBuilder.toString())) {
            return;
        }
        // Reset before matching, so an unmatched key leaves an empty sid. If several combinations
        // match, the last one wins.
        skuSid = "";
        // Drops the trailing separator, e.g. "a|b|" becomes "a|b".
        String keyStr = sidBuilder.toString().substring(0, sidBuilder.length() - 1);
        String normalizeSkuKey = normalizeSkuKey(keyStr);
        for (DictIdsSkuVOSBean dictIdsSkuVOS : skuDicts.getDictIdsSkuVOS()) {
            String orderDictSidStr = dictIdsSkuVOS.getOrderDictSidStr();
            if (orderDictSidStr.equals(normalizeSkuKey)) {
                skuSid = dictIdsSkuVOS.getSkuSid();
            }
        }
        // Step prices are requested for the matched sid, or with an empty sid when nothing
        // matched.
        if (skuDicts != null && isPurchasePriceStep) {
            loadStepPrice(skuDicts.supSid, skuSid, false);
        }
        LogUtils2.logDebug("===>>>>>>skuSid:" + skuSid);
        // Only a matched SKU with a value chosen in every dimension loads details. A partial
        // choice, e.g. one of two dimensions, marks the selection incomplete.
        if (!TextUtils.isEmpty(skuSid) && checkCount == spuDictVOSBeans.size()) {
            loadSkuDetail();
        } else {
            selectionComplete = false;
        }
        countText.setText(count + "");
        if (!TextUtils.isEmpty(price))
            largePriceText.setText(Util.getPriceSymbol() + DecimalCalc.multiplyFormatted(count, Double.parseDouble(price)));
    }

    //规格sid排序后重新用“|”拼接，用于匹配sku
    public final String normalizeSkuKey(String keyStr) {
        // The sort is by string, so "9|10" becomes "10|9" because "1" sorts before "9"; the
        // dictionary's orderDictSidStr must follow the same order to match. An empty input splits
        // into one empty string and returns "".
        String[] keysStr = keyStr.split("\\|");
        Arrays.sort(keysStr);
        StringBuilder sb = new StringBuilder();
        for (String key : keysStr) {
            sb.append(key).append("|");
        }
        if (keysStr.length > 0)
            return sb.toString().substring(0, sb.length() - 1);
        else return "";
    }


    /**
     * Picks the commission label for the current state. Without a sid it uses the minimum
     * commission. With a sid, and outside group buys, it uses the first commission entry whose
     * skuSid matches. Both labels are hidden for customers, for an empty identity and for amounts
     * of zero or less.
     */
    public final void updateCommission() {
        // The stored "pusher_type" preference decides whether this user sees commissions at all.
        String userIdentity = SharedPreferenceUtil.getInstance().getString("pusher_type", "");
        if (TextUtils.isEmpty(skuSid)) {
            //商品最低佣金
            if (TextUtils.isEmpty(userIdentity) || "CUSTOMER".equals(userIdentity)) {
                commissionText.setVisibility(View.GONE);
                commissionTextBottom.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(minCommissionPrice) && Double.valueOf(minCommissionPrice) > 0) {
                    commissionText.setVisibility(View.VISIBLE);
                    commissionTextBottom.setVisibility(View.VISIBLE);
                } else {
                    commissionText.setVisibility(View.GONE);
                    commissionTextBottom.setVisibility(View.GONE);
                }
            }
            // The text is written even when the labels are hidden, so it is ready if they become
            // visible.
            commissionText.setText("返" + minCommissionPrice + "惠点");
            commissionTextBottom.setText("返" + minCommissionPrice + "惠点");

        } else {
            // When nothing matches the sid, the labels keep their previous text and visibility.
            if (commissions != null && commissions.size() > 0&&!isGroupBuy) {
                for (CommissionBean.Commission commission : commissions) {
                    String returnCommissionPrice = commission.getReturnCommissionPrice();
                    if (commission.getSkuSid().equals(skuSid)) {
                        if (TextUtils.isEmpty(returnCommissionPrice)) {
                            commissionText.setVisibility(View.GONE);
                            commissionTextBottom.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(userIdentity) || "CUSTOMER".equals(userIdentity)) {
                                commissionText.setVisibility(View.GONE);
                                commissionTextBottom.setVisibility(View.GONE);
                            } else {
                                if (Double.valueOf(returnCommissionPrice) > 0) {
                                    commissionText.setVisibility(View.VISIBLE);
                                    commissionTextBottom.setVisibility(View.VISIBLE);
                                } else {
                                    commissionText.setVisibility(View.GONE);
                                    commissionTextBottom.setVisibility(View.GONE);
                                }
                            }
                        }
                        commissionText.setText("返" + commission.getReturnCommissionPrice() + "惠点");
                        commissionTextBottom.setText("返" + commission.getReturnCommissionPrice() + "惠点");
                        break;
                    }
                }
            }
        }
    }

    /**
     * Does nothing until initViews has found the tip view.
     */
    public final void updateLimitTip() {
        if (limitTip != null) {
            limitTip.setVisibility(TextUtils.isEmpty(limitMaxTip) ? View.GONE : View.VISIBLE);
            limitTip.setText(limitMaxTip);
        }
    }


    /**
     * Must be called before the user can tap confirm, cart or buy, which call the listener
     * directly.
     */
    public void setClickListener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Collects the dialog inputs. onCreate only builds the dialog; the caller still sets a
     * listener and calls show. num becomes the starting count (-1 keeps 1), and maxNum becomes the
     * starting stock on the first constructor path only.
     */
    public static class Builder {
        public Context context;
        public boolean isSure;
        public String picPath;
        public String skuSid;
        public String skuName;
        public String selectedGroupSid;
        public String price;
        public SkuDictsBean skuDictsBean;
        public int num;
        public int buyType;
        public int maxNum;
        public String limitMaxTip;
        public String minCommissionPrice;
        public List<CommissionBean.Commission> commissionList;
        public boolean isLimitBuying;
        public int spuType;
        public boolean selfPick;
        public String groupStyle;
        public boolean isPurchasePriceStep;
        public boolean isAllowInCart;

        public Builder isLimitBuying(boolean limtedPriceAvalivalbe) {
            isLimitBuying = limtedPriceAvalivalbe;
            return this;
        }

        public Builder setNum(int num) {
            this.num = num;
            return this;
        }

        public Builder setSelfPick(boolean selfPick) {
            this.selfPick = selfPick;
            return this;
        }

        public Builder setCommissionList(List<CommissionBean.Commission> commissionList) {
            this.commissionList = commissionList;
            return this;
        }

        public Builder setMinCommissionPrice(String minCommissionPrice) {
            this.minCommissionPrice = minCommissionPrice;
            return this;
        }

        public Builder setLimitMaxTip(String limitMaxTip) {
            this.limitMaxTip = limitMaxTip;
            return this;
        }

        public Builder setMaxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder setBuyType(int buyType) {
            this.buyType = buyType;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSure(boolean sure) {
            this.isSure = sure;
            return this;
        }

        public Builder setAllowInCart(boolean allowInCart) {
            this.isAllowInCart = allowInCart;
            return this;
        }

        public Builder setPicPath(String picPath) {
            this.picPath = picPath;
            return this;
        }

        public Builder setSkuSidName(String skuName) {
            this.skuName = skuName;
            return this;
        }

        public Builder setSkuSid(String skuSid) {
            this.skuSid = skuSid;
            return this;
        }

        public Builder setSelectedGroupSid(String selectedGroupSid) {
            this.selectedGroupSid = selectedGroupSid;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setSkuDictsBean(SkuDictsBean dict) {
            this.skuDictsBean = dict;
            return this;
        }

        public Builder setSpuType(int spuType) {
            this.spuType = spuType;
            return this;
        }

        public Builder setPurchasePriceStep(boolean purchasePriceStep) {
            isPurchasePriceStep = purchasePriceStep;
            return this;
        }

        public Builder setGroupStyle(String groupStyle) {
            this.groupStyle = groupStyle;
            return this;
        }

        /**
         * An empty selectedGroupSid picks the constructor that takes maxNum. Otherwise the
         * group-sid constructor is used; it receives no maxNum, so stock stays 0 and no adapter
         * limit is set until loadSkuDetail. Both paths apply the cart flag.
         */
        public SkuDialog onCreate() {
            if (TextUtils.isEmpty(selectedGroupSid)) {
                SkuDialog dialog = new SkuDialog(context, skuDictsBean, isSure, picPath,
                        price, num, skuSid, skuName, buyType, maxNum, limitMaxTip,
                        isLimitBuying, minCommissionPrice, commissionList, spuType, isPurchasePriceStep, selfPick, groupStyle);
                dialog.setAllowInCart(isAllowInCart);
                return dialog;
            } else {
                SkuDialog dialog = new SkuDialog(context, skuDictsBean, isSure, picPath,
                        price, num, skuSid, skuName, selectedGroupSid, buyType, limitMaxTip,
                        isLimitBuying, minCommissionPrice, commissionList, spuType, isPurchasePriceStep, selfPick, groupStyle);
                dialog.setAllowInCart(isAllowInCart);
                return dialog;
            }
        }

    }

    public void setAllowInCart(boolean allowInCart) {
        this.allowInCart = allowInCart;
    }

    /**
     * A minCount of -1 keeps the default count of 1 but is still passed to the adapter as is. Null
     * skuSid and names leave the fields unset. A positive maxNum becomes both the stock and the
     * adapter limit with a minimum of 1, e.g. 5 gives setStockLimit(5, 1).
     */
    private SkuDialog(Context context, SkuDictsBean skuDictsBean,
                      boolean isSure, String picPath, String price, int minCount,
                      String skuSid, String selectedSpecNames, int buyType, int maxNum,
                      String limitMaxTip, boolean isLimitBuying, String minCommissionPrice,
                      List<CommissionBean.Commission> commissionList, int spuType, boolean isPurchasePriceStep,
                      boolean selfPick, String groupStyle) {
        super(context, R.style.SkuDialogStyle);
        this.context = context;
        this.skuDicts = skuDictsBean;
        this.isSure = isSure;
        this.picPath = picPath;
        this.price = price;
        this.buyType = buyType;
        this.stock = maxNum;
        this.limitMaxTip = limitMaxTip;
        this.isLimitBuying = isLimitBuying;
        this.minCommissionPrice = minCommissionPrice;
        this.commissions = commissionList;
        this.spuType = spuType;
        this.isSelfPick = selfPick;
        this.groupStyle = groupStyle;
        this.isPurchasePriceStep = isPurchasePriceStep;
        if (minCount != -1) {
            this.count = minCount;
        }
        if (skuSid != null) {
            this.skuSid = skuSid;
        }
        if (selectedSpecNames != null) {
            this.selectedSpecNames = selectedSpecNames;
        }
        adapter = new GoodsSkuMultiListAdapter(context, minCount);
        if (maxNum > 0) {
            adapter.setStockLimit(maxNum, 1);
        }

    }

    /**
     * The last parameter is stored as groupStyle. Unlike the other constructor it sets no stock
     * and no adapter stock limit.
     */
    private SkuDialog(Context context, SkuDictsBean skuDictsBean,
                      boolean isSure, String picPath, String price, int minCount,
                      String skuSid, String selectedSpecNames, String selectedGroupSid, int buyType, String limitMaxTip,
                      boolean isLimitBuying, String minCommissionPrice, List<CommissionBean.Commission> commissionList,
                      int spuType, boolean isPurchasePriceStep, boolean selfPick, String groupSkuName) {
        super(context, R.style.SkuDialogStyle);
        this.context = context;
        this.skuDicts = skuDictsBean;
        this.isSure = isSure;
        this.picPath = picPath;
        this.price = price;
        this.buyType = buyType;
        this.limitMaxTip = limitMaxTip;
        this.isLimitBuying = isLimitBuying;
        this.minCommissionPrice = minCommissionPrice;
        this.commissions = commissionList;
        this.spuType = spuType;
        this.isSelfPick = selfPick;
        groupStyle = groupSkuName;
        this.isPurchasePriceStep = isPurchasePriceStep;
        if (minCount != -1) {
            this.count = minCount;
        }
        if (skuSid != null) {
            this.skuSid = skuSid;
        }
        if (selectedSpecNames != null) {
            this.selectedSpecNames = selectedSpecNames;
        }
        if (selectedGroupSid != null) {
            this.selectedGroupSid = selectedGroupSid;
        }
        adapter = new GoodsSkuMultiListAdapter(context, minCount);
    }

    /**
     * Fetches the tiered prices for a supplier and SKU, fills up to four tier rows and, when
     * showlatestPrice is set and the product has several variants, writes a lowest-to-highest
     * range into the price label.
     */
    public final void loadStepPrice(String supplySid, String skuSid, boolean showlatestPrice) {
        HttpUtil.getInstance().createMallApi().getStepPrice(supplySid, skuSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<StepPriceBean>() {
                    // Overrides onError without calling super, so only the stack trace is printed.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StepPriceBean stepPriceBean1) {
                        stepPriceBean = stepPriceBean1;
                        if (stepPriceBean1.getCode() == 200) {
                            if (stepPriceBean1.getData() != null) {
                                // Zero tiers hide the whole step layout and one to four show that
                                // many rows. More than four leaves the rows as they were, though
                                // only the first four get filled.
                                switch (stepPriceBean1.getData().size()) {
                                    case 0:
                                        stepLayout.setVisibility(View.GONE);
                                        break;
                                    case 1:
                                        tierLayout1.setVisibility(View.VISIBLE);
                                        tierLayout2.setVisibility(View.GONE);
                                        tierLayout3.setVisibility(View.GONE);
                                        tierLayout4.setVisibility(View.GONE);
                                        break;
                                    case 2:
                                        tierLayout1.setVisibility(View.VISIBLE);
                                        tierLayout2.setVisibility(View.VISIBLE);
                                        tierLayout3.setVisibility(View.GONE);
                                        tierLayout4.setVisibility(View.GONE);
                                        break;
                                    case 3:
                                        tierLayout1.setVisibility(View.VISIBLE);
                                        tierLayout2.setVisibility(View.VISIBLE);
                                        tierLayout3.setVisibility(View.VISIBLE);
                                        tierLayout4.setVisibility(View.GONE);
                                        break;
                                    case 4:
                                        tierLayout1.setVisibility(View.VISIBLE);
                                        tierLayout2.setVisibility(View.VISIBLE);
                                        tierLayout3.setVisibility(View.VISIBLE);
                                        tierLayout4.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                }
                                // Both start from the first tier's price and track the lowest and
                                // highest. Example: prices 10, 8 and 6 give price1 6.0 and price2
                                // 10.0, shown as "6.0～10.0".
                                double price1 = stepPriceBean1.getData().size() != 0 ? Double.parseDouble(stepPriceBean1.getData().get(0).getPrice()) : 0;
                                double price2 = stepPriceBean1.getData().size() != 0 ? Double.parseDouble(stepPriceBean1.getData().get(0).getPrice()) : 0;
                                for (int i = 0; i < stepPriceBean1.getData().size(); i++) {
                                    StepPriceBean.Data data = stepPriceBean1.getData().get(i);
                                    if (Double.parseDouble(data.getPrice()) < price1) {
                                        price1 = Double.parseDouble(data.getPrice());
                                    }
                                    if (Double.parseDouble(data.getPrice()) > price2) {
                                        price2 = Double.parseDouble(data.getPrice());
                                    }
                                    // Each of the first four tiers fills its own row; the
                                    // open-ended tier shows its minimum with "and above" instead
                                    // of a range.
                                    if (i == 0) {
                                        tierPrice1.setText(Util.getPriceSymbol() + data.getPrice());
                                        // 题中已较大数字表示无上限
                                        if (data.getMaxQuantity() != 999999999) {
                                            tierRange1.setText(data.getMinQuantity() + "-" + data.getMaxQuantity() + "件");
                                        } else {
                                            tierRange1.setText(data.getMinQuantity() + "件以上");
                                        }
                                    }
                                    if (i == 1) {
                                        tierPrice2.setText(Util.getPriceSymbol() + data.getPrice());
                                        // 题中已较大数字表示无上限
                                        if (data.getMaxQuantity() != 999999999) {
                                            tierRange2.setText(data.getMinQuantity() + "-" + data.getMaxQuantity() + "件");
                                        } else {
                                            tierRange2.setText(data.getMinQuantity() + "件以上");
                                        }
                                    }
                                    if (i == 2) {
                                        tierPrice3.setText(Util.getPriceSymbol() + data.getPrice());
                                        // 题中已较大数字表示无上限
                                        if (data.getMaxQuantity() != 999999999) {
                                            tierRange3.setText(data.getMinQuantity() + "-" + data.getMaxQuantity() + "件");
                                        } else {
                                            tierRange3.setText(data.getMinQuantity() + "件以上");
                                        }
                                    }
                                    if (i == 3) {
                                        tierPrice4.setText(Util.getPriceSymbol() + data.getPrice());
                                        // 题中已较大数字表示无上限
                                        if (data.getMaxQuantity() != 999999999) {
                                            tierRange4.setText(data.getMinQuantity() + "-" + data.getMaxQuantity() + "件");
                                        } else {
                                            tierRange4.setText(data.getMinQuantity() + "件以上");
                                        }
                                    }
                                }
                                // The range replaces the price only when asked for and when there
                                // is more than one dimension, or one dimension with more than one
                                // value.
                                if (skuDicts != null && showlatestPrice && skuDicts.getSpuDictVOS() != null) {
                                    if (skuDicts.getSpuDictVOS().size() > 1) {
                                        priceText.setText("价格：" + Util.getPriceSymbol() + price1 + "～" + price2);
                                    } else if (skuDicts.getSpuDictVOS().size() == 1 && skuDicts.getSpuDictVOS().get(0).getChildren() != null && skuDicts.getSpuDictVOS().get(0).getChildren().size() > 1) {
                                        priceText.setText("价格：" + Util.getPriceSymbol() + price1 + "～" + price2);
                                    }
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Must be set before show for initViews to use it; loadSkuDetail reads it again on every
     * response.
     */
    public void setGroupPrice(String groupPrice) {
        this.groupPriceText = groupPrice;
    }

    /**
     * Opens the guest layout's confirmation with the current price, group number and count.
     * Confirming dismisses it and reports onBuy; going back only dismisses it.
     */
    public void showOpenGroupDialog(FragmentActivity context) {
        this.groupGuestLayout.showConfirmDialog(context, price, skuDicts.getGroupNumber(), count, new ConfirmOpenGroupDialog.OnButtonClickListener() {
            @Override
            public void onBackChange(ConfirmOpenGroupDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(ConfirmOpenGroupDialog dialog) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onBuy();
                }
            }
        });
    }
}
