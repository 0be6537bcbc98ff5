/*
 * Shows a bottom-sliding popup where the user picks a goods SKU and a quantity, sees the price for
 * that choice, and gets purchase buttons that match the current sale mode; the choice is reported
 * back through OnCallSkuBeanListener. A host calls one bind method (bindGoodsDetail,
 * bindCouponGoods or bindCartItem) plus whichever setters apply, and supplies SKU data through
 * setSkuDetail or the bind's own argument. The spec adapter then calls onChoose, which binds the
 * matching SKU directly or, for step-priced goods, after its quantity tiers are fetched and
 * cached. Shared flags such as purchaseType, sourceType, isGroupBuy, hasStock and isStockChecked
 * are only stored by their setters and read by every bind and button method, so they must be set
 * before the bind that should honour them. Count changes come in through numDataChanged and
 * re-price step tiers; buying, adding to cart and dismissing push the selected SKU and count to
 * the listener.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew;

import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.DataBean;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchRootBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponGoodsBaseBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsSkuStepPriceBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.GoodsCountView;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.view.GroupGuestLayout;

import com.bumptech.glide.request.RequestOptions;
import app.image.transform.RoundedCornerTransform;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SkuSelectDialog extends BasePopupWindow implements GoodsSpecificationAdapter.OnUpdateChooseListener, GoodsCountView.GoodsNumClickListener {
    /**
     * Receives selection, buy, add-to-cart, appointment and button-status events. With the
     * two-argument constructor it stays null until setOnCallSkuBeanListener is called, and while
     * it is null buyNow, addToCart and notifySelection skip their callbacks.
     */
    public OnCallSkuBeanListener callListener;
    public Context context;
    /**
     * When false, the add-to-cart control is hidden (for the group source, the left button text is
     * hidden instead) and setBottomButtonText stops changing labels. bindGoodsDetail forces it to
     * false for offline, virtual and self-pick goods.
     */
    public boolean showBuyButtons = true;
    public boolean isGroupBuy = false;
    /**
     * Stock gate that is checked alongside per-SKU inventory: while it is false, the bottom and
     * right buttons are drawn disabled or sold out whatever the SKU's count is.
     */
    public boolean hasStock = true;
    /**
     * Once true, the stock-checked branches set the bottom button from goodsDetail's total
     * inventory and show the appointment or remind button when that total is zero. The SKU binds
     * then also skip updateButtonState.
     */
    public boolean isStockChecked = false;
    /**
     * Decides which of the two out-of-stock buttons showOutOfStockButtons shows: the appointment
     * button when true, the remind button when false.
     */
    public boolean hasAppointment = true;
    public DataBean goodsDetail;
    /**
     * SKU currently shown as chosen. It stays null until onChoose, a single-SKU match in
     * setSkuDetail, or a cart match in bindCartItem assigns one; while it is null, buyNow and
     * addToCart show a pick-a-spec toast instead of calling the listener.
     */
    public GoodsDetailSkuBean.DataBean.ItemSkuListBean selectedSku;
    public GoodsSpecificationAdapter specAdapter;
    public boolean isStepPriceTag = false;
    /**
     * Cache of fetched step-price beans, keyed by their skuSid/spuSid pair. It is created on the
     * first network response and is not cleared by this class, so a SKU whose tiers are already in
     * the list is bound from here instead of being requested again.
     */
    public List<GoodsSkuStepPriceBean> stepPriceList;
    /**
     * Selects the button layout in each switch. 1 and 2 use the bottom price button, 3 a right
     * "buy" button, 4 a left button, 5 a right contact-sale button, and 6 mixes group and bottom
     * buttons depending on isGroupBuy. In the SKU binds, 7 hides the bottom price and 8 shows
     * add-to-cart in place of the bottom button.
     */
    public int purchaseType = 1;
    /**
     * Compared with 3 to choose the plain group price over the group header price, and with 1 and
     * 3 to keep the group guest layout hidden.
     */
    public int groupRole = 0;
    /**
     * The value 2 switches to the group-buy button layout, where the right button is the main
     * action. In setPurchaseType, 0 and 3 read regular inventory, 1 reads limit-buy inventory and
     * 2 reads group inventory. It stays -1 until bindGoodsDetail sets it.
     */
    public int sourceType = -1;
    /**
     * Price string of the current choice (limit, group, step or user-type price). setPurchaseType,
     * updateSingleButtons and updateGroupButtons reuse it for their labels.
     */
    public String selectedPrice = "";
    /**
     * bindGoodsDetail sets it from its argument, then each SKU bind overwrites it with the
     * user-type price, which is the member price for non-employees. The left button shows it.
     */
    public String employeePrice = "";
    /**
     * Image opened full-screen when the header image is tapped. An empty value skips the viewer.
     */
    public String mainImageUrl = "";
    /**
     * Set true by every SKU bind, by refreshSkuInfo and by a cart match; bindGoodsDetail resets it
     * to false.
     */
    public boolean hasSelectedSku = false;
    /**
     * When true, the group buttons are drawn as both sold out, and the plain bottom button is
     * disabled in purchase type 6, whatever the stock is.
     */
    public boolean isSoldOut = false;
    /**
     * Group-buy quantity cap. It takes effect only while isGroupBuy is set and the value is above
     * zero; in the count-view paths it also does not apply to purchase type 6.
     */
    public int maxPurchaseNum;
    public GoodsDetailSkuBean skuDetail;
    /**
     * Incremented on every step-price load so that only the newest response binds; see
     * loadStepPrice.
     */
    private int stepPriceRequestId = 0;

    public LinearLayout stepPriceLayout;
    public ImageView closeButton;
    public ImageView mainImage;
    public TextView priceIntText;
    public TextView priceDotText;
    public TextView priceDecimalText;
    public TextView selectedSpecText;
    public TextView limitTipText;
    public RecyclerView specRecyclerView;
    public List<GoodsDetailSkuBean.DataBean.SpuSpecificsBean> specList;
    public GoodsCountView countView;
    public TextView leftButtonText;
    public TextView leftButtonPrice;
    public LinearLayout leftButton;
    public LinearLayout rightButton;
    public TextView rightButtonText;
    public TextView rightButtonPrice;
    public TextView addCartButton;
    public LinearLayout bottomButton;
    public TextView bottomButtonText;
    public TextView bottomPriceText;
    public TextView remindButton;
    public TextView appointmentButton;
    public LinearLayout buyLayout;
    public LinearLayout groupBuyLayout;
    public GroupGuestLayout groupGuestLayout;
    /**
     * Appended to the spec list as the adapter's footer, so the count view, the step-price rows
     * and the group guest layout sit below the specs inside the RecyclerView.
     */
    public View footerView;
    public View skuImageView;

    /**
     * Four fixed tier rows. renderStepPriceTiers shows as many rows as there are tiers, up to
     * four; row 1 has no label view.
     */
    public LinearLayout stepTierLayout1;
    public LinearLayout stepTierLayout2;
    public LinearLayout stepTierLayout3;
    public LinearLayout stepTierLayout4;
    public TextView stepPriceText1;
    public TextView stepPriceText2;
    public TextView stepPriceText3;
    public TextView stepPriceText4;
    public TextView stepRangeText1;
    public TextView stepRangeText2;
    public TextView stepRangeText3;
    public TextView stepRangeText4;
    public TextView stepTierLabel2;
    public TextView stepTierLabel3;
    public TextView stepTierLabel4;

    /**
     * The content view is set first because initViews looks views up through getContentView(). The
     * adapter is handed specList itself, and that list is refilled in place and never reassigned.
     */
    public SkuSelectDialog(Context context, boolean showButtons, OnCallSkuBeanListener callSkuBeanListener) {
        super(context);
        setContentView(R.layout.pop_sku_select);
        this.context = context;
        this.callListener = callSkuBeanListener;
        this.showBuyButtons = showButtons;
        specList = new ArrayList<>();
        specAdapter = new GoodsSpecificationAdapter(context, specList);
        specAdapter.setOnUpdateChooseListener(this);
        initViews();
    }

    /**
     * Same setup as the three-argument constructor but without a listener; callbacks stay silent
     * until setOnCallSkuBeanListener is called.
     */
    public SkuSelectDialog(Context context, boolean showButtons) {
        super(context);
        setContentView(R.layout.pop_sku_select);
        this.context = context;
        this.showBuyButtons = showButtons;
        specList = new ArrayList<>();
        specAdapter = new GoodsSpecificationAdapter(context, specList);
        specAdapter.setOnUpdateChooseListener(this);
        initViews();
    }

    /**
     * Looks up header and button views in the popup content and footer views in the freshly
     * inflated footer, then wires the click handlers. Finally it applies visibility from
     * showBuyButtons, sourceType and purchaseType as they stand at that moment; the constructor
     * runs it right after storing showBuyButtons, so values set later are applied by the bind and
     * setter methods.
     */
    public final void initViews() {
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_goods_detail_price, null);
        stepPriceLayout = footerView.findViewById(R.id.step_price_layout);
        stepTierLayout1 = footerView.findViewById(R.id.step_tier_layout1);
        stepTierLayout2 = footerView.findViewById(R.id.step_tier_layout2);
        stepTierLayout3 = footerView.findViewById(R.id.step_tier_layout3);
        stepTierLayout4 = footerView.findViewById(R.id.step_tier_layout4);
        stepPriceText1 = footerView.findViewById(R.id.step_price_text1);
        stepPriceText2 = footerView.findViewById(R.id.step_price_text2);
        stepPriceText3 = footerView.findViewById(R.id.step_price_text3);
        stepPriceText4 = footerView.findViewById(R.id.step_price_text4);
        stepRangeText1 = footerView.findViewById(R.id.step_range_text1);
        stepRangeText2 = footerView.findViewById(R.id.step_range_text2);
        stepRangeText3 = footerView.findViewById(R.id.step_range_text3);
        stepRangeText4 = footerView.findViewById(R.id.step_range_text4);
        stepTierLabel2 = footerView.findViewById(R.id.step_tier_label2);
        stepTierLabel3 = footerView.findViewById(R.id.step_tier_label3);
        stepTierLabel4 = footerView.findViewById(R.id.step_tier_label4);

        // The footer goes into the adapter's footer slot, not into the popup's own layout, so
        // views found on footerView scroll together with the spec list.
        specAdapter.addFooterView(footerView);
        closeButton = getContentView().findViewById(R.id.btn_close);
        // Dismissing triggers onDismiss, which reports the current SKU and count to the listener
        // before the popup is gone.
        closeButton.setOnClickListener(v -> {
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        LinearLayout addPaiButton = footerView.findViewById(R.id.btn_add_pai);

        mainImage = getContentView().findViewById(R.id.img_goods);
        priceIntText = getContentView().findViewById(R.id.tv_price_int);
        priceDotText = getContentView().findViewById(R.id.tv_price_dot);
        priceDecimalText = getContentView().findViewById(R.id.tv_price_decmail);
        selectedSpecText = getContentView().findViewById(R.id.tv_selected_sku);
        limitTipText = getContentView().findViewById(R.id.tv_xiangou);
        specRecyclerView = getContentView().findViewById(R.id.mall_goods_detail_sku_recyclerview);
        specRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        specRecyclerView.setAdapter(specAdapter);

        countView = footerView.findViewById(R.id.goods_count_view);
        countView.setGoodsNumClickListener(this);
        TextView groupBuyText = footerView.findViewById(R.id.tv_answer);

        leftButton = getContentView().findViewById(R.id.layout_sku_left);
        leftButtonText = getContentView().findViewById(R.id.tv_sku_left);
        leftButtonPrice = getContentView().findViewById(R.id.tv_price_left);
        skuImageView = getContentView().findViewById(R.id.item_sku_image);

        rightButtonText = getContentView().findViewById(R.id.tv_sku_right);
        rightButton = getContentView().findViewById(R.id.layout_sku_right);
        rightButtonPrice = getContentView().findViewById(R.id.tv_price_right);

        addCartButton = getContentView().findViewById(R.id.btn_add_car);
        bottomButtonText = getContentView().findViewById(R.id.btn_sure);
        bottomButton = getContentView().findViewById(R.id.layout_sku_sure);
        bottomPriceText = getContentView().findViewById(R.id.tv_price_center);
        remindButton = getContentView().findViewById(R.id.btn_get_remind);
        appointmentButton = getContentView().findViewById(R.id.btn_get_appointment);

        buyLayout = getContentView().findViewById(R.id.layout_buy);
        groupBuyLayout = getContentView().findViewById(R.id.layout_group_buy);
        groupGuestLayout = footerView.findViewById(R.id.layout_group_guest);
        // Opens the photo viewer on a one-element list at index 0. The URL is the goods image
        // after bindGoodsDetail, the SKU image after a SKU bind, and the cart item image after
        // bindCartItem.
        mainImage.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mainImageUrl)) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(mainImageUrl);
                MallBigPhotoActivity.startWithUrls(getContext(), urls, 0);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // In the mixed group layout the left button is the non-group purchase, so it buys with
        // fromPackage false.
        leftButton.setOnClickListener(v -> {
            buyNow(false);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        addCartButton.setOnClickListener(v -> {
            addToCart();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Group-buy caps are checked before buying, group inventory first. For example, with a cap
        // of 3, a count of 5 and group inventory 10, the cap toast shows and the count drops to 3
        // without buying; with group inventory 2, the stock toast shows and the count becomes 2.
        rightButton.setOnClickListener(v -> {
            if (isGroupBuy && maxPurchaseNum > 0) {
                if (selectedSku != null && countView.getNowNum() > selectedSku.getGroupInventoryNumber()) {
                    ToastUtil2.showToastText("库存不足");
                    countView.setNowNum(selectedSku.getGroupInventoryNumber());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (countView.getNowNum() > maxPurchaseNum) {
                    ToastUtil2.showToastText("最多只能买" + maxPurchaseNum + "件哦！");
                    countView.setNowNum(maxPurchaseNum);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
            buyNow(true);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // The single bottom button uses the same non-group purchase path as the left button.
        bottomButton.setOnClickListener(v -> {
            buyNow(false);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // The appointment request is passed straight to the listener; the dialog itself does not
        // change state.
        appointmentButton.setOnClickListener(v -> {
            if (callListener != null) {
                callListener.onAppointment();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // Hides the add-to-cart control when buy buttons are off; for the group source (sourceType
        // 2) the left button text is hidden instead.
        if (!showBuyButtons) {
            if (sourceType == 2) {
                leftButtonText.setVisibility(View.GONE);
            } else {
                addCartButton.setVisibility(View.GONE);
            }
        }

        // Initial button layout by purchaseType. Type 6 with group buy shows both buttons;
        // otherwise, once stock has been checked, the bottom button follows goodsDetail's
        // inventory, which requires goodsDetail to be set at this point.
        switch (purchaseType) {
            case 4:
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                break;
            case 5:
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                rightButtonText.setText(context.getResources().getString(R.string.contact_sale));
                break;
            case 6:
                if (isGroupBuy) {
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                } else if (isStockChecked) {
                    if (goodsDetail.getInventoryCount() > 0) {
                        if (goodsDetail.getInventoryCount() > 0 && hasStock) {
                            bottomButton.setBackgroundResource(R.drawable.config_btn_formal);
                            bottomButton.setEnabled(true);
                        } else {
                            bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                            bottomButton.setEnabled(false);
                        }
                    } else {
                        showOutOfStockButtons();
                    }
                }
                break;
            case 3:
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                rightButtonText.setText(context.getResources().getString(R.string.text_buy));
                break;
        }
    }

    /**
     * Slides the popup in from the bottom edge; the dismiss animation slides it back down.
     */
    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    /**
     * Closing the dialog in any way reports the current SKU and count to the listener, so the page
     * behind it stays in step with the dialog, and closes the goods detail's loading shown as it opened.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (context instanceof GoodsDetailNewActivity) ((GoodsDetailNewActivity) context).dismissLoading();
        notifySelection();
    }

    /**
     * Only stores the flag; refreshRemindVisibility or the next bind applies it to the views.
     */
    public void setShowBuyButtons(boolean showButtons) {
        this.showBuyButtons = showButtons;
    }

    /**
     * For non-group sources, shows the add-to-cart button exactly when showBuyButtons is true; the
     * group layout (sourceType 2) is left as it is.
     */
    public final void refreshRemindVisibility() {
        if (sourceType != 2) {
            addCartButton.setVisibility(showBuyButtons ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores both flags and, when stock has been checked, redraws the bottom button. A missing
     * goodsDetail or zero inventory switches to the out-of-stock buttons, which read the
     * hasAppointment value just stored.
     */
    public void updateStockState(boolean stockChecked, boolean appointment) {
        isStockChecked = stockChecked;
        hasAppointment = appointment;
        if (isStockChecked) {
            if (goodsDetail != null && goodsDetail.getInventoryCount() > 0) {
                if (goodsDetail.getInventoryCount() > 0 && hasStock) {
                    bottomButton.setBackgroundResource(R.drawable.config_btn_formal);
                    bottomButton.setEnabled(true);
                } else {
                    bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                    bottomButton.setEnabled(false);
                }
            } else {
                showOutOfStockButtons();
            }
        }
    }

    /**
     * Replaces both purchase controls with one follow-up button: appointment when hasAppointment
     * is set, remind otherwise. Neither purchase control is shown again here.
     */
    public final void showOutOfStockButtons() {
        addCartButton.setVisibility(View.GONE);
        bottomButton.setVisibility(View.GONE);
        if (hasAppointment) {
            appointmentButton.setVisibility(View.VISIBLE);
            remindButton.setVisibility(View.GONE);
        } else {
            appointmentButton.setVisibility(View.GONE);
            remindButton.setVisibility(View.VISIBLE);
        }
    }

    public void setOnCallSkuBeanListener(OnCallSkuBeanListener listener) {
        this.callListener = listener;
    }

    /**
     * Pushes the current SKU and count to the listener before onBuy, so the buy handler reads
     * fresh values. fromPackage is true only from the right (group) button. Without a listener
     * nothing happens; without a SKU a toast asks for a spec.
     */
    public final void buyNow(boolean fromPackage) {
        if (selectedSku != null) {
            if (callListener != null) {
                notifySelection();
                callListener.onBuy(fromPackage);
            }
        } else {
            ToastUtil2.showBottomToast("请选择规格");
        }
    }

    /**
     * Same order as buyNow: the selection is reported first and onAddShopCar is called after it.
     */
    public final void addToCart() {
        if (selectedSku != null) {
            if (callListener != null) {
                notifySelection();
                callListener.onAddShopCar();
            }
        } else {
            ToastUtil2.showBottomToast("请选择规格");
        }
    }

    /**
     * Copies the counter value into the SKU before handing it over. It dereferences selectedSku
     * and callListener directly, so callers must check both, as notifySelection does.
     */
    public void notifyPopSku() {
        selectedSku.setGoodsCount(countView.getNowNum());
        callListener.onPopSku(selectedSku);
    }

    /**
     * Reports the SKU and then the button state. It runs on buy, add-to-cart and dismiss, and does
     * nothing until both a listener and a SKU exist.
     */
    public void notifySelection() {
        if (callListener != null && selectedSku != null) {
            notifyPopSku();
            updateBuyButtonStatus();
        }
    }

    /**
     * Mirrors the main action button to the host: for the group source (2) the right button,
     * otherwise the bottom button, with its enabled flag and current label.
     */
    public void updateBuyButtonStatus() {
        selectedSku.setGoodsCount(countView.getNowNum());
        if (sourceType == 2) {
            callListener.onBuyBtnStatus(rightButton.isEnabled(), rightButtonText.getText().toString());
        } else {
            callListener.onBuyBtnStatus(bottomButton.isEnabled(), bottomButtonText.getText().toString());
        }
    }

    /**
     * Called by the spec adapter with the spec code of the user's picks. The first SKU whose
     * specificCode equals it is bound: through a step-price load with the minimum-count toast
     * allowed when tiers apply, or through bindSku otherwise. No match, or no SKU data, leaves the
     * current selection as it is.
     */
    @Override
    public void onChoose(String specCode) {
        if (skuDetail == null || skuDetail.getData() == null || skuDetail.getData().getItemSkuList() == null) {
            return;
        }
        for (int i = 0; i < skuDetail.getData().getItemSkuList().size(); i++) {
            if (skuDetail.getData().getItemSkuList().get(i).getSpecificCode().equals(specCode)) {
                if (isStepPriceTag) {
                    loadStepPrice(skuDetail.getData().getItemSkuList().get(i), true);
                } else {
                    bindSku(skuDetail.getData().getItemSkuList().get(i));
                }
                break;
            }
        }
    }

    /**
     * Count changes re-price step-priced goods. A SKU that already carries its tiers is rebound
     * with them; one without tiers starts a load. Goods without step prices ignore the change
     * here.
     */
    @Override
    public void numDataChanged(int num) {
        String str = "num：" + countView.getNowNum();
        if (isStepPriceTag && selectedSku != null && selectedSku.getGoodsSkuStepPriceBean() != null) {
            bindSkuWithStepPrice(selectedSku, selectedSku.getGoodsSkuStepPriceBean(), false);
        } else if (isStepPriceTag && selectedSku != null && selectedSku.getGoodsSkuStepPriceBean() == null) {
            loadStepPrice(selectedSku, false);
        }
    }

    /**
     * Binds goods-level data before any SKU is chosen: price, header image, purchase buttons per
     * purchaseType and goods state, step-price rows, group guest info, and the group or normal
     * button layout. Null data is ignored and nothing changes.
     */
    public void bindGoodsDetail(DataBean data, int sourceType, String employeePrice) {
        if (data == null) {
            return;
        }
        // The goods bean's own step-price flag replaces whatever setStepPriceTag stored.
        if (data.isStepPriceTag()) {
            isStepPriceTag = true;
            stepPriceLayout.setVisibility(View.VISIBLE);
        } else {
            isStepPriceTag = false;
            stepPriceLayout.setVisibility(View.GONE);
        }
        this.goodsDetail = data;
        this.sourceType = sourceType;
        this.employeePrice = employeePrice;
        mainImageUrl = data.getMainImagePath();
        Glide.with(context).load(data.getMainImagePath()).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5))).into(mainImage);

        // Price priority: an active limit buy ("Process") first, then group pricing, then the
        // employee or member price by the stored "user_type". For example, with header price "9.9"
        // and group price "12", role 3 pays "12" and any other role pays "9.9"; with no header
        // price everyone pays the group price.
        String price = "";
        if (data.isInLimitBuy() && "Process".equals(data.getLimitBuyInfo().getState().getDes())) {
            price = data.getLimitBuyInfo().getLimitPrice();
        } else if (isGroupBuy) {
            if (!TextUtils.isEmpty(data.getGroupHeaderPrice())) {
                price = groupRole == 3 ? data.getGroupPrice() : data.getGroupHeaderPrice();
            } else {
                price = data.getGroupPrice();
            }
        } else {
            price = SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE") ? data.getEmployeePrice() : data.getMemberPrice();
        }
        // Step-priced goods replace any price chosen above with the step employee or member price.
        if (data.isStepPriceTag()) {
            price = SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE") ? data.getStepEmployeePrice() : data.getStepMemberPrice();
        }
        selectedPrice = price;
        setPriceText(price);

        // Puts the price on the button that the purchase type uses. In type 6 with group buy, the
        // left button shows the employeePrice argument and the right button shows the group price.
        switch (purchaseType) {
            case 1:
            case 2:
                bottomPriceText.setText("¥" + price);
                break;
            case 4:
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                leftButtonPrice.setText("¥" + price);
                break;
            case 3:
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                rightButtonText.setText(context.getResources().getString(R.string.text_buy));
                rightButtonPrice.setText("¥" + price);
                break;
            case 5:
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                rightButtonText.setText(context.getResources().getString(R.string.contact_sale));
                rightButtonPrice.setText("¥" + price);
                break;
            case 6:
                if (isGroupBuy) {
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                    leftButtonPrice.setText("¥" + employeePrice);
                    rightButtonPrice.setText("¥" + price);
                } else if (isStockChecked) {
                    if (data.getInventoryCount() > 0) {
                        if (hasStock) {
                            bottomButton.setBackgroundResource(R.drawable.config_btn_formal);
                            bottomButton.setEnabled(true);
                        } else {
                            bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                            bottomButton.setEnabled(false);
                        }
                    } else {
                        showOutOfStockButtons();
                    }
                }
                break;
        }

        // If a SKU is already kept, the spec text and step tiers follow that SKU; otherwise the
        // goods-level tier list is shown until one is picked.
        if (selectedSku != null) {
            selectedSpecText.setText("已选择：" + selectedSku.getFullValue());
            loadStepPrice(selectedSku, false);
        } else {
            selectedSpecText.setText("请选择规格");
            renderStepPriceTiers(data.getStepPriceList());
        }
        // Reset even when selectedSku is still kept; the next SKU bind or refreshSkuInfo sets it
        // back to true.
        hasSelectedSku = false;

        // Goods state overrides the buttons. Offline goods disable the main button with an
        // off-shelf label; virtual and self-pick goods keep it enabled with a buy or start-group
        // label. All three turn showBuyButtons off, which hides add-to-cart.
        if (TextUtils.equals("ITM_OFFLINE", data.getState())) {
            showBuyButtons = false;
            refreshRemindVisibility();
            if (sourceType == 2) {
                rightButtonText.setText("已下架");
                rightButton.setEnabled(false);
            } else {
                bottomButtonText.setText("已下架");
                bottomButton.setEnabled(false);
            }
        } else if (TextUtils.equals("VirtualSpu", data.getType())) {
            showBuyButtons = false;
            refreshRemindVisibility();
            if (sourceType == 2) {
                rightButtonText.setText("我要开团");
                rightButton.setEnabled(true);
            } else {
                bottomButtonText.setText("立即购买");
                bottomButton.setEnabled(true);
            }
        } else if (data.isSelfPick()) {
            showBuyButtons = false;
            refreshRemindVisibility();
            if (sourceType == 2) {
                rightButtonText.setText("我要开团");
                rightButton.setEnabled(true);
            } else {
                bottomButtonText.setText("立即购买");
                bottomButton.setEnabled(true);
            }
        } else {
            // Normal goods: labels are written only while buy buttons are on, but the main button
            // is enabled either way.
            if (showBuyButtons) {
                if (sourceType == 2) {
                    rightButtonText.setText("我要开团");
                } else {
                    bottomButtonText.setText("立即购买");
                }
            }
            if (sourceType == 2) {
                rightButton.setEnabled(true);
            } else {
                bottomButton.setEnabled(true);
            }
            refreshRemindVisibility();
        }

        // The count restarts at 1, and the guest layout's total is computed from that count.
        countView.setNowNum(1);
        // The group guest panel is shown for customer goods only when the viewer is neither role 1
        // nor role 3 and did not arrive from a coupon.
        if (data.isCustomer() && groupRole != 1 && groupRole != 3 && !data.isCouponFrom()) {
            groupGuestLayout.setVisibility(View.VISIBLE);
            groupGuestLayout.setGroupInfo(data.getGroupPrice(), data.getGroupPeopleNumber(), countView.getNowNum());
        } else {
            groupGuestLayout.setVisibility(View.GONE);
        }

        // Group source swaps in the two-button group layout; every other source uses the normal
        // buy layout.
        if (sourceType == 2) {
            groupBuyLayout.setVisibility(View.VISIBLE);
            buyLayout.setVisibility(View.GONE);
        } else {
            groupBuyLayout.setVisibility(View.GONE);
            buyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a coupon goods entry that only allows adding to cart. It stores the SKU data and
     * purchase type but does not set goodsDetail, so later code paths that check goodsDetail take
     * their no-goods branches. Null coupon goods are ignored.
     */
    public void bindCouponGoods(CouponGoodsBaseBean couponGoods, GoodsDetailSkuBean skuDetailBean, int purchaseType) {
        if (couponGoods == null) {
            return;
        }
        this.skuDetail = skuDetailBean;
        this.purchaseType = purchaseType;
        LimitBuyInfo limitBuyInfo = couponGoods.getLimitBuyInfo();
        // The limit state is compared as the LimitBuyInfo.State enum here, whereas the goods and
        // cart binds compare the string "Process".
        boolean inLimitBuy = limitBuyInfo != null && limitBuyInfo.getState() != null && limitBuyInfo.getState().equals(LimitBuyInfo.State.Process);
        String priceStr = inLimitBuy ? limitBuyInfo.getLimitPrice()
                : (SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE") ? couponGoods.getEmployeePrice() : couponGoods.getMemberPrice());
        Glide.with(context).load(couponGoods.getMainImagePath()).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5))).into(mainImage);
        selectedPrice = priceStr;
        setPriceText(priceStr);
        // Uses isStepPriceTag as already set through setStepPriceTag, because the coupon bean's
        // flag is not read.
        if (isStepPriceTag) {
            stepPriceLayout.setVisibility(View.VISIBLE);
        } else {
            stepPriceLayout.setVisibility(View.GONE);
        }
        if (selectedSku != null) {
            selectedSpecText.setText("已选择：" + selectedSku.getFullValue());
            loadStepPrice(selectedSku, false);
        } else {
            selectedSpecText.setText("请选择规格");
            renderStepPriceTiers(couponGoods.getStepPriceList());
        }
        // The bottom price button and its texts are hidden and only add-to-cart is shown, so
        // addToCart is the single action for coupon goods.
        addCartButton.setText("加入购物车");
        bottomButton.setVisibility(View.GONE);
        addCartButton.setVisibility(View.VISIBLE);
        bottomPriceText.setVisibility(View.GONE);
        bottomButtonText.setVisibility(View.GONE);
        groupBuyLayout.setVisibility(View.GONE);
        buyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Binds an existing cart line for editing: it preselects the SKU matching the cart's spec
     * code, marks its spec chips, restores the cart count, and relabels the bottom button as a
     * confirm. Null cart items are ignored.
     */
    public void bindCartItem(ShoppingCartMuchRootBean.DataBean.CartsBean cartItem, GoodsDetailSkuBean skuDetailBean, int purchaseType) {
        if (cartItem == null) {
            return;
        }
        this.skuDetail = skuDetailBean;
        this.purchaseType = purchaseType;
        mainImageUrl = cartItem.getImagePath();
        // Picks the first SKU whose specificCode equals the cart line's; if none matches,
        // selectedSku keeps whatever value it had.
        if (skuDetailBean != null && skuDetailBean.getData() != null && skuDetailBean.getData().getItemSkuList() != null && skuDetailBean.getData().getItemSkuList().size() > 0) {
            for (GoodsDetailSkuBean.DataBean.ItemSkuListBean skuItem : skuDetailBean.getData().getItemSkuList()) {
                if (skuItem.getSpecificCode().equals(cartItem.getSpecificCode())) {
                    selectedSku = skuItem;
                    hasSelectedSku = true;
                    break;
                }
            }
            // Spec children are marked selected before the list is refilled, so the adapter draws
            // the cart's choice when it rebinds.
            if (selectedSku != null) {
                markSelectedSpecs(selectedSku.getSpecificCode(), skuDetail.getData().getSpuSpecifics());
                selectedSpecText.setText("已选择：" + selectedSku.getFullValue());
            }
            specList.clear();
            specList.addAll(skuDetail.getData().getSpuSpecifics());
            specAdapter.notifyDataSetChanged();
        }
        Glide.with(context).load(cartItem.getImagePath()).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5))).into(mainImage);
        String priceStr = cartItem.isLimitBuying() && cartItem.getLimitState().equals("Process") ? cartItem.getLimitSellingPrice()
                : (SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE") ? cartItem.getEmployeePrice() : cartItem.getMemberPrice());
        selectedPrice = priceStr;
        setPriceText(priceStr);
        // The "已选择" text set above is kept when a SKU is selected; otherwise "请选择规格" is shown.
        if (selectedSku == null) {
            selectedSpecText.setText("请选择规格");
        }
        // The bottom button becomes a confirm; its click still runs buyNow(false), which reports
        // the edited SKU and count.
        bottomButtonText.setText("确定");
        bottomPriceText.setVisibility(View.GONE);
        addCartButton.setVisibility(View.GONE);
        // Restores the cart quantity; later step-price binds clamp it to the SKU's range.
        countView.setNowNum(cartItem.getCount());
        groupBuyLayout.setVisibility(View.GONE);
        buyLayout.setVisibility(View.VISIBLE);
        // With step pricing on, loadStepPrice reads the SKU's ids, so a cart match must have been
        // found by this point.
        loadStepPrice(selectedSku, false);
    }

    /**
     * Splits a decimal price into the large integer part and the smaller fraction. "12.50" gives
     * "12" and "50"; "12." hides the dot and fraction; "12" shows as a whole number. An empty
     * integer part (".5") leaves the integer view unchanged. The price must be non-null, because
     * contains is called on it directly.
     */
    public final void setPriceText(String price) {
        if (price.contains(".")) {
            String integer = price.substring(0, price.indexOf("."));
            String decimal = price.substring(integer.length() + 1, price.length());
            if (!TextUtils.isEmpty(integer)) {
                priceIntText.setText(integer);
            }
            if (!TextUtils.isEmpty(decimal)) {
                priceDotText.setVisibility(View.VISIBLE);
                priceDecimalText.setVisibility(View.VISIBLE);
                priceDecimalText.setText(decimal);
            } else {
                priceDotText.setVisibility(View.GONE);
                priceDecimalText.setVisibility(View.GONE);
            }
        } else {
            priceDotText.setVisibility(View.GONE);
            priceDecimalText.setVisibility(View.GONE);
            priceIntText.setText(price);
        }
    }

    /**
     * Binds a SKU together with its quantity tiers. A cached bean is used at once; otherwise the
     * host's loading state is shown, the tiers are fetched, cached under the SKU's ids and
     * attached to the SKU. sku must be non-null once isStepPriceTag is set. Without step pricing
     * the method returns without binding anything.
     */
    public void loadStepPrice(GoodsDetailSkuBean.DataBean.ItemSkuListBean sku, boolean showToast) {
        if (!isStepPriceTag) {
            return;
        }
        // Each call takes a new id, so when the user switches SKUs quickly only the last request's
        // response reaches bindSkuWithStepPrice.
        final int requestId = ++stepPriceRequestId;
        // Cached hits bind synchronously and skip both the network call and the loading indicator.
        GoodsSkuStepPriceBean cachedPrice = findStepPrice(sku.getSkuSid(), sku.getSpuSid());
        if (cachedPrice != null) {
            sku.setGoodsSkuStepPriceBean(cachedPrice);
            bindSkuWithStepPrice(sku, cachedPrice, showToast);
            return;
        }

        // The loading indicator depends on the host type; hosts that match none of the three
        // classes show no indicator.
        final GoodsDetailNewActivity goodsCtx = context instanceof GoodsDetailNewActivity ? (GoodsDetailNewActivity) context : null;
        final ShoppingCartMuchActivity cartCtx = context instanceof ShoppingCartMuchActivity ? (ShoppingCartMuchActivity) context : null;
        final CouponDetailActivity couponCtx = context instanceof CouponDetailActivity ? (CouponDetailActivity) context : null;

        if (goodsCtx != null) {
            goodsCtx.showLoading();
        } else if (cartCtx != null) {
            cartCtx.showLoading();
        } else if (couponCtx != null) {
            couponCtx.showContent();
        }

        // Result and error are delivered through RxUtils.applySchedulers before the observer runs,
        // so the callbacks update views from the thread that scheduler composition selects.
        HttpUtil.getInstance().createMallApi().getSkuStepPrice(sku.getSpuSid(), sku.getSkuSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsSkuStepPriceBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (goodsCtx != null) {
                            goodsCtx.dismissLoading();
                        } else if (cartCtx != null) {
                            cartCtx.dismissLoading();
                        } else if (couponCtx != null) {
                            couponCtx.showError();
                        }
                    }

                    @Override
                    public void onNext(GoodsSkuStepPriceBean priceBean) {
                        if (goodsCtx != null) {
                            goodsCtx.dismissLoading();
                        } else if (cartCtx != null) {
                            cartCtx.dismissLoading();
                        } else if (couponCtx != null) {
                            couponCtx.showError();
                        }
                        // The response is stamped with the requested ids because containsStepPrice
                        // and findStepPrice match cached entries on exactly these two fields.
                        priceBean.setSkuSid(sku.getSkuSid());
                        priceBean.setSpuSid(sku.getSpuSid());
                        if (stepPriceList == null) {
                            stepPriceList = new ArrayList<>();
                        }
                        // Prevents a second entry when two requests for the same SKU both
                        // completed.
                        if (!containsStepPrice(sku.getSkuSid(), sku.getSpuSid())) {
                            stepPriceList.add(priceBean);
                        }
                        // Attached before the staleness check, so even a superseded response lets
                        // numDataChanged rebind this SKU later without fetching again.
                        sku.setGoodsSkuStepPriceBean(priceBean);
                        // Binding happens in the async callback, so a response that is no longer
                        // the latest request is cached but not bound.
                        if (requestId != stepPriceRequestId) {
                            return;
                        }
                        bindSkuWithStepPrice(sku, priceBean, showToast);
                    }
                });
    }

    /**
     * Linear search of the cache for an entry with both ids equal; a null or empty cache returns
     * false. Note that the argument order is sku id first, then spu id.
     */
    public boolean containsStepPrice(String skuId, String spuId) {
        if (stepPriceList == null || stepPriceList.size() <= 0) {
            return false;
        }
        for (GoodsSkuStepPriceBean item : stepPriceList) {
            if (item.getSpuSid().equals(spuId) && item.getSkuSid().equals(skuId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same match rule as containsStepPrice but returns the entry; it returns null on a miss or
     * when the cache is empty.
     */
    public GoodsSkuStepPriceBean findStepPrice(String skuId, String spuId) {
        if (stepPriceList == null || stepPriceList.size() <= 0) {
            return null;
        }
        for (GoodsSkuStepPriceBean item : stepPriceList) {
            if (item.getSpuSid().equals(spuId) && item.getSkuSid().equals(skuId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Sets the header and bottom prices from the tier that contains the current count, then
     * redraws the tier rows. For example, with tiers 1-9 at 10.00, 10-49 at 9.00 and 50-99 at
     * 8.00, a count of 20 shows 9.00 and a count of 120 shows 8.00. A count below the first
     * minimum matches no tier and leaves the price as it was. A null bean, or a bean with empty
     * data, hides the layout.
     */
    public final void applyStepPrice(GoodsSkuStepPriceBean priceBean) {
        if (!isStepPriceTag || priceBean == null || priceBean.getData().size() <= 0) {
            stepPriceLayout.setVisibility(View.GONE);
            return;
        }
        stepPriceLayout.setVisibility(View.VISIBLE);
        boolean isEmployee = SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE");
        List<GoodsSkuStepPriceBean.StepPriceBean> tiers = priceBean.getData();
        // Reads the count view's value, so callers must update the count before calling this
        // method to get the new tier.
        int nowNum = countView.getNowNum();
        for (GoodsSkuStepPriceBean.StepPriceBean tier : tiers) {
            if (nowNum >= tier.getMinQuantity() && nowNum <= tier.getMaxQuantity()) {
                String price = isEmployee ? tier.getEmployeePrice() : tier.getMemberPrice();
                setPriceText(price);
                bottomPriceText.setText(price);
                break;
            }
        }
        if (tiers.size() > 0) {
            // Quantities above the last tier use the last tier's price
            GoodsSkuStepPriceBean.StepPriceBean lastTier = tiers.get(tiers.size() - 1);
            String maxPriceText = isEmployee ? lastTier.getEmployeePrice() : lastTier.getMemberPrice();
            if (nowNum > lastTier.maxQuantity) {
                setPriceText(maxPriceText);
                bottomPriceText.setText(maxPriceText);
            }
        }
        renderStepPriceTiers(tiers);
    }

    /**
     * Hides all four rows and the three labels, then reveals one row per tier up to four, each
     * showing the price and a "min-max" range. For example, three tiers show rows 1-3 and labels
     * 2-3. Tiers beyond the fourth are not drawn. With step pricing off, everything stays hidden.
     * tiers must be non-null.
     */
    public final void renderStepPriceTiers(List<GoodsSkuStepPriceBean.StepPriceBean> tiers) {
        stepTierLayout1.setVisibility(View.GONE);
        stepTierLayout2.setVisibility(View.GONE);
        stepTierLayout3.setVisibility(View.GONE);
        stepTierLayout4.setVisibility(View.GONE);
        stepTierLabel2.setVisibility(View.GONE);
        stepTierLabel3.setVisibility(View.GONE);
        stepTierLabel4.setVisibility(View.GONE);
        if (!isStepPriceTag) {
            return;
        }
        boolean isEmployee = SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE");
        // Converts 12dp to pixels; the span below gives only the leading ¥ this fixed size.
        int fontSize = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 12.0);
        if (tiers.size() >= 4) {
            GoodsSkuStepPriceBean.StepPriceBean tier = tiers.get(3);
            String price = isEmployee ? tier.getEmployeePrice() : tier.getMemberPrice();
            stepTierLayout4.setVisibility(View.VISIBLE);
            stepTierLabel4.setVisibility(View.VISIBLE);
            SpannableString spanned = new SpannableString("¥" + price);
            spanned.setSpan(new AbsoluteSizeSpan(fontSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stepPriceText4.setText(spanned);
            stepRangeText4.setText(tiers.get(3).getMinQuantity() + "-" + tiers.get(3).getMaxQuantity());
        }
        if (tiers.size() >= 3) {
            stepTierLayout3.setVisibility(View.VISIBLE);
            stepTierLabel3.setVisibility(View.VISIBLE);
            GoodsSkuStepPriceBean.StepPriceBean tier = tiers.get(2);
            String price = isEmployee ? tier.getEmployeePrice() : tier.getMemberPrice();
            SpannableString spanned = new SpannableString("¥" + price);
            spanned.setSpan(new AbsoluteSizeSpan(fontSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stepPriceText3.setText(spanned);
            stepRangeText3.setText(tiers.get(2).getMinQuantity() + "-" + tiers.get(2).getMaxQuantity());
        }
        if (tiers.size() >= 2) {
            stepTierLayout2.setVisibility(View.VISIBLE);
            stepTierLabel2.setVisibility(View.VISIBLE);
            GoodsSkuStepPriceBean.StepPriceBean tier = tiers.get(1);
            String price = isEmployee ? tier.getEmployeePrice() : tier.getMemberPrice();
            SpannableString spanned = new SpannableString("¥" + price);
            spanned.setSpan(new AbsoluteSizeSpan(fontSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stepPriceText2.setText(spanned);
            stepRangeText2.setText(tiers.get(1).getMinQuantity() + "-" + tiers.get(1).getMaxQuantity());
        }
        if (tiers.size() >= 1) {
            stepTierLayout1.setVisibility(View.VISIBLE);
            GoodsSkuStepPriceBean.StepPriceBean tier = tiers.get(0);
            String price = isEmployee ? tier.getEmployeePrice() : tier.getMemberPrice();
            SpannableString spanned = new SpannableString("¥" + price);
            spanned.setSpan(new AbsoluteSizeSpan(fontSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stepPriceText1.setText(spanned);
            stepRangeText1.setText(tiers.get(0).getMinQuantity() + "-" + tiers.get(0).getMaxQuantity());
        }
    }

    /**
     * Binds a chosen SKU for step-priced goods. It follows the same steps as bindSku, but also
     * applies the tier price in purchase types 1, 2, 6, 7 and 8, shows the minimum-count toast
     * only when showToast is true, and guards the image load.
     */
    public void bindSkuWithStepPrice(GoodsDetailSkuBean.DataBean.ItemSkuListBean sku, GoodsSkuStepPriceBean priceBean, boolean showToast) {
        selectedSku = sku;
        mainImageUrl = sku.getImagePath();
        // This method can be reached from the step-price network callback, so the image load is
        // gated by Util.isContextAlive(context).
        if (Util.isContextAlive(context)) {
            Glide.with(context).load(sku.getImagePath()).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5))).into(mainImage);
        }
        // Employee or member price from the stored "user_type"; it becomes employeePrice and the
        // fallback price.
        String userPrice = SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE") ? sku.getEmployeePrice() : sku.getMemberPrice();
        String priceStr = userPrice;
        // Upper bound for the counter. An active limit buy uses limitMax if positive, else the
        // limit inventory (limitMax 0, inventory 30 gives 30). Group buy uses group inventory,
        // raised to regular inventory in type 6 (5 and 20 give 20). Otherwise it uses inventory
        // but never less than minCount (inventory 2, minCount 5 gives 5).
        int maxNum;
        if (sku.isLimitBuying() && "Process".equals(sku.getLimitState())) {
            maxNum = sku.getLimitMax() > 0 ? sku.getLimitMax() : sku.getLimitInventoryCount();
            priceStr = sku.getLimitSellingPrice();
        } else if (isGroupBuy) {
            maxNum = sku.getGroupInventoryNumber();
            if (purchaseType == 6 && sku.getInventoryCount() > sku.getGroupInventoryNumber()) {
                maxNum = sku.getInventoryCount();
            }
            if (!TextUtils.isEmpty(goodsDetail.getGroupHeaderPrice())) {
                priceStr = groupRole == 3 ? goodsDetail.getGroupPrice() : goodsDetail.getGroupHeaderPrice();
            } else {
                priceStr = sku.getGroupPrice();
            }
        } else {
            maxNum = sku.getInventoryCount() < sku.getMinCount() ? sku.getMinCount() : sku.getInventoryCount();
        }
        selectedPrice = priceStr;
        employeePrice = userPrice;
        // The base price is set first in each case; applyStepPrice then replaces it with the tier
        // price for the current count where a tier matches.
        switch (purchaseType) {
            case 1:
            case 2:
                setPriceText(priceStr);
                bottomPriceText.setText("¥" + priceStr);
                if (hasStock) {
                    if (maxNum > 0) {
                        bottomPriceText.setVisibility(View.VISIBLE);
                        bottomButton.setBackgroundResource(R.drawable.config_btn_formal);
                        bottomButtonText.setText(context.getResources().getString(R.string.add_car));
                    } else {
                        bottomPriceText.setVisibility(View.GONE);
                        bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                        bottomButtonText.setText(context.getResources().getString(R.string.out_of_stock));
                    }
                } else {
                    bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                }
                applyStepPrice(priceBean);
                break;
            case 4:
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                setPriceText(employeePrice);
                leftButtonPrice.setText("¥" + employeePrice);
                if (sku.getInventoryCount() > 0) {
                    leftButtonPrice.setVisibility(View.VISIBLE);
                    leftButton.setBackgroundResource(R.drawable.config_btn_pai);
                    leftButtonText.setText(context.getResources().getString(R.string.text_pai));
                } else {
                    leftButtonPrice.setVisibility(View.GONE);
                    leftButton.setBackgroundResource(R.drawable.config_btn_disable);
                    leftButtonText.setText(context.getResources().getString(R.string.out_of_stock));
                }
                break;
            case 3:
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                rightButtonText.setText(context.getResources().getString(R.string.text_buy));
                setPriceText(priceStr);
                rightButtonPrice.setText("¥" + priceStr);
                if (sku.getGroupInventoryNumber() > 0) {
                    rightButtonPrice.setVisibility(View.VISIBLE);
                    rightButton.setBackgroundResource(R.drawable.config_btn_formal);
                    rightButtonText.setText(context.getResources().getString(R.string.text_buy));
                } else {
                    rightButtonPrice.setVisibility(View.GONE);
                    rightButton.setBackgroundResource(R.drawable.config_btn_disable);
                    rightButtonText.setText(context.getResources().getString(R.string.sold_out));
                }
                break;
            case 5:
                updateSingleButtons(maxNum, priceStr);
                break;
            case 6:
                setPriceText(priceStr);
                if (isGroupBuy) {
                    if (isSoldOut) {
                        updateGroupButtons(0, 0);
                    } else {
                        updateGroupButtons(sku.getInventoryCount(), sku.getGroupInventoryNumber());
                    }
                } else {
                    bottomPriceText.setText("¥" + priceStr);
                    if (isSoldOut && purchaseType != 7) {
                        bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                        bottomButton.setEnabled(false);
                    } else if (isStockChecked) {
                        if (goodsDetail.getInventoryCount() > 0) {
                            if (hasStock && sku.getInventoryCount() > 0) {
                                bottomButton.setBackgroundResource(R.drawable.config_btn_formal);
                                bottomButton.setEnabled(true);
                            } else if (purchaseType != 7) {
                                bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                                bottomButton.setEnabled(false);
                            }
                        } else {
                            showOutOfStockButtons();
                        }
                    } else {
                        bottomPriceText.setText("¥" + priceStr);
                        if (hasStock) {
                            if (maxNum > 0) {
                                bottomPriceText.setVisibility(View.VISIBLE);
                                bottomButton.setBackgroundResource(R.drawable.config_btn_formal);
                                bottomButtonText.setText(context.getResources().getString(R.string.add_car));
                            } else {
                                bottomPriceText.setVisibility(View.GONE);
                                bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                                bottomButtonText.setText(context.getResources().getString(R.string.out_of_stock));
                            }
                        } else {
                            bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                        }
                    }
                }
                applyStepPrice(priceBean);
                break;
            case 7:
                setPriceText(priceStr);
                bottomPriceText.setVisibility(View.GONE);
                applyStepPrice(priceBean);
                break;
            case 8:
                setPriceText(priceStr);
                bottomButton.setVisibility(View.GONE);
                addCartButton.setVisibility(View.VISIBLE);
                applyStepPrice(priceBean);
                break;
        }
        // Minimum purchase quantity is at least 1: a minCount of 0 or 1 gives 1, and 5 gives 5.
        int minPurchase = sku.getMinCount() > 1 ? sku.getMinCount() : 1;
        selectedSpecText.setText("已选择：" + sku.getFullValue());
        hasSelectedSku = true;
        if (TextUtils.isEmpty(sku.getLimitMaxTip())) {
            limitTipText.setVisibility(View.GONE);
        } else {
            limitTipText.setVisibility(View.VISIBLE);
        }
        limitTipText.setText(sku.getLimitMaxTip());
        // Only the spec-tap path passes showToast true, so count changes and rebinds after a fetch
        // do not repeat the minimum-count toast.
        if (minPurchase > 1 && showToast) {
            ToastUtil2.showToastText("至少" + minPurchase + "件起购哦!");
        }
        // Clamps the count into range. With min 1 and max 10, a count of 15 becomes 10, and a
        // count of 0 or 1 becomes 1. A count above the minimum but within the max is kept.
        int nowNum = countView.getNowNum();
        // Group buys with a positive cap outside type 6 bound the counter by maxPurchaseNum and
        // group inventory, instead of by the maxNum computed above.
        if (isGroupBuy && maxPurchaseNum > 0 && purchaseType != 6) {
            countView.setLimitMaxTip(true);
            countView.setMaxNum(maxPurchaseNum);
            countView.updateIncreaseButton(maxPurchaseNum, nowNum);
            countView.setInventoryCount(sku.getGroupInventoryNumber());
        } else {
            boolean isLimitTip = sku.getLimitMax() > 0;
            int newNum;
            if (nowNum > minPurchase) {
                if (nowNum > maxNum) {
                    nowNum = maxNum;
                }
                newNum = nowNum;
            } else {
                newNum = minPurchase;
            }
            countView.setLimitMaxTip(isLimitTip);
            countView.setInventoryCount(maxNum);
            countView.setRange(minPurchase, maxNum, newNum);
        }
        // Offline goods override whatever the switch drew. Otherwise, while stock has not been
        // checked, updateButtonState sets the label and enabled state from this SKU; once it has
        // been checked, the stock-checked branches above decide.
        if (goodsDetail != null) {
            if (TextUtils.equals("ITM_OFFLINE", goodsDetail.getState())) {
                showBuyButtons = false;
                refreshRemindVisibility();
                if (sourceType == 2) {
                    rightButtonText.setText("已下架");
                    rightButton.setEnabled(false);
                } else {
                    bottomButtonText.setText("已下架");
                    bottomButton.setEnabled(false);
                }
            } else if (!isStockChecked) {
                refreshRemindVisibility();
                updateButtonState(sku, minPurchase);
            }
        } else if (!isStockChecked) {
            refreshRemindVisibility();
            updateButtonState(sku, minPurchase);
        }
    }

    /**
     * Binds a chosen SKU without step pricing. It derives price and maxNum, draws the buttons for
     * purchaseType, shows the spec and limit tip, clamps the counter, and then applies goods
     * state. The step-price layout only follows isStepPriceTag; no tiers are applied here.
     */
    public void bindSku(GoodsDetailSkuBean.DataBean.ItemSkuListBean sku) {
        if (isStepPriceTag) {
            stepPriceLayout.setVisibility(View.VISIBLE);
        } else {
            stepPriceLayout.setVisibility(View.GONE);
        }
        selectedSku = sku;
        mainImageUrl = sku.getImagePath();
        Glide.with(context).load(sku.getImagePath()).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5))).into(mainImage);
        String userPrice = SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE") ? sku.getEmployeePrice() : sku.getMemberPrice();
        String priceStr = userPrice;
        int maxNum;
        if (sku.isLimitBuying() && "Process".equals(sku.getLimitState())) {
            maxNum = sku.getLimitMax() > 0 ? sku.getLimitMax() : sku.getLimitInventoryCount();
            priceStr = sku.getLimitSellingPrice();
        } else if (isGroupBuy) {
            maxNum = sku.getGroupInventoryNumber();
            if (purchaseType == 6 && sku.getInventoryCount() > sku.getGroupInventoryNumber()) {
                maxNum = sku.getInventoryCount();
            }
            if (!TextUtils.isEmpty(goodsDetail.getGroupHeaderPrice())) {
                priceStr = groupRole == 3 ? goodsDetail.getGroupPrice() : goodsDetail.getGroupHeaderPrice();
            } else {
                priceStr = sku.getGroupPrice();
            }
        } else {
            maxNum = sku.getInventoryCount() < sku.getMinCount() ? sku.getMinCount() : sku.getInventoryCount();
        }
        selectedPrice = priceStr;
        employeePrice = userPrice;
        switch (purchaseType) {
            case 1:
            case 2:
                setPriceText(priceStr);
                bottomPriceText.setText("¥" + priceStr);
                if (hasStock) {
                    if (maxNum > 0) {
                        bottomPriceText.setVisibility(View.VISIBLE);
                        bottomButton.setBackgroundResource(R.drawable.config_btn_formal);
                        bottomButtonText.setText(context.getResources().getString(R.string.add_car));
                    } else {
                        bottomPriceText.setVisibility(View.GONE);
                        bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                        bottomButtonText.setText(context.getResources().getString(R.string.out_of_stock));
                    }
                } else {
                    bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                }
                break;
            case 4:
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                setPriceText(employeePrice);
                leftButtonPrice.setText("¥" + employeePrice);
                if (sku.getInventoryCount() > 0) {
                    leftButtonPrice.setVisibility(View.VISIBLE);
                    leftButton.setBackgroundResource(R.drawable.config_btn_pai);
                    leftButtonText.setText(context.getResources().getString(R.string.text_pai));
                } else {
                    leftButtonPrice.setVisibility(View.GONE);
                    leftButton.setBackgroundResource(R.drawable.config_btn_disable);
                    leftButtonText.setText(context.getResources().getString(R.string.out_of_stock));
                }
                break;
            case 3:
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                rightButtonText.setText(context.getResources().getString(R.string.text_buy));
                setPriceText(priceStr);
                rightButtonPrice.setText("¥" + priceStr);
                if (sku.getGroupInventoryNumber() > 0) {
                    rightButtonPrice.setVisibility(View.VISIBLE);
                    rightButton.setBackgroundResource(R.drawable.config_btn_formal);
                    rightButtonText.setText(context.getResources().getString(R.string.text_buy));
                } else {
                    rightButtonPrice.setVisibility(View.GONE);
                    rightButton.setBackgroundResource(R.drawable.config_btn_disable);
                    rightButtonText.setText(context.getResources().getString(R.string.sold_out));
                }
                break;
            case 5:
                updateSingleButtons(maxNum, priceStr);
                break;
            case 6:
                setPriceText(priceStr);
                if (isGroupBuy) {
                    if (isSoldOut) {
                        updateGroupButtons(0, 0);
                    } else {
                        updateGroupButtons(sku.getInventoryCount(), sku.getGroupInventoryNumber());
                    }
                } else {
                    bottomPriceText.setText("¥" + priceStr);
                    if (isSoldOut && purchaseType != 7) {
                        bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                        bottomButton.setEnabled(false);
                    } else if (isStockChecked) {
                        if (goodsDetail.getInventoryCount() > 0) {
                            if (hasStock && sku.getInventoryCount() > 0) {
                                bottomButton.setBackgroundResource(R.drawable.config_btn_formal);
                                bottomButton.setEnabled(true);
                            } else if (purchaseType != 7) {
                                bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                                bottomButton.setEnabled(false);
                            }
                        } else {
                            showOutOfStockButtons();
                        }
                    } else {
                        bottomPriceText.setText("¥" + priceStr);
                        if (hasStock) {
                            if (maxNum > 0) {
                                bottomPriceText.setVisibility(View.VISIBLE);
                                bottomButton.setBackgroundResource(R.drawable.config_btn_formal);
                                bottomButtonText.setText(context.getResources().getString(R.string.add_car));
                            } else {
                                bottomPriceText.setVisibility(View.GONE);
                                bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                                bottomButtonText.setText(context.getResources().getString(R.string.out_of_stock));
                            }
                        } else {
                            bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                        }
                    }
                }
                break;
            case 7:
                setPriceText(priceStr);
                bottomPriceText.setVisibility(View.GONE);
                break;
            case 8:
                setPriceText(priceStr);
                bottomButton.setVisibility(View.GONE);
                addCartButton.setVisibility(View.VISIBLE);
                break;
        }
        int minPurchase = sku.getMinCount() > 1 ? sku.getMinCount() : 1;
        selectedSpecText.setText("已选择：" + sku.getFullValue());
        hasSelectedSku = true;
        if (TextUtils.isEmpty(sku.getLimitMaxTip())) {
            limitTipText.setVisibility(View.GONE);
        } else {
            limitTipText.setVisibility(View.VISIBLE);
        }
        limitTipText.setText(sku.getLimitMaxTip());
        // Unlike the step-price variant, every bind of a SKU with a minimum above 1 shows the
        // minimum-count toast.
        if (minPurchase > 1) {
            ToastUtil2.showToastText("至少" + minPurchase + "件起购哦!");
        }
        int nowNum = countView.getNowNum();
        if (isGroupBuy && maxPurchaseNum > 0 && purchaseType != 6) {
            countView.setLimitMaxTip(true);
            countView.setMaxNum(maxPurchaseNum);
            countView.updateIncreaseButton(maxPurchaseNum, nowNum);
            countView.setInventoryCount(sku.getGroupInventoryNumber());
        } else {
            boolean isLimitTip = sku.getLimitMax() > 0;
            int newNum;
            if (nowNum > minPurchase) {
                if (nowNum > maxNum) {
                    nowNum = maxNum;
                }
                newNum = nowNum;
            } else {
                newNum = minPurchase;
            }
            countView.setLimitMaxTip(isLimitTip);
            countView.setInventoryCount(maxNum);
            countView.setRange(minPurchase, maxNum, newNum);
        }
        if (goodsDetail != null) {
            if (TextUtils.equals("ITM_OFFLINE", goodsDetail.getState())) {
                showBuyButtons = false;
                refreshRemindVisibility();
                if (sourceType == 2) {
                    rightButtonText.setText("已下架");
                    rightButton.setEnabled(false);
                } else {
                    bottomButtonText.setText("已下架");
                    bottomButton.setEnabled(false);
                }
            } else if (!isStockChecked) {
                refreshRemindVisibility();
                updateButtonState(sku, minPurchase);
            }
        } else if (!isStockChecked) {
            refreshRemindVisibility();
            updateButtonState(sku, minPurchase);
        }
    }

    /**
     * Right-button layout for contact-sale goods. It is enabled-looking when num is positive and
     * hasStock is set, and otherwise drawn as sold out. The label and header show selectedPrice.
     */
    public final void updateSingleButtons(int num, String price) {
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        if (num > 0 && hasStock) {
            rightButtonPrice.setVisibility(View.VISIBLE);
            rightButton.setBackgroundResource(R.drawable.config_btn_formal);
            rightButtonText.setText(context.getResources().getString(R.string.contact_sale));
        } else {
            rightButtonPrice.setVisibility(View.GONE);
            rightButton.setBackgroundResource(R.drawable.config_btn_disable);
            rightButtonText.setText(context.getResources().getString(R.string.sold_out));
        }
        rightButtonPrice.setText("¥" + selectedPrice);
        setPriceText(selectedPrice);
    }

    /**
     * Two-button group layout: memberNum drives the left (solo) button and groupNum the right
     * (group) button. Without stock both are disabled. Without goodsDetail both are enabled
     * whatever the counts are.
     */
    public final void updateGroupButtons(int memberNum, int groupNum) {
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        if (!hasStock) {
            leftButton.setBackgroundResource(R.drawable.config_btn_hui);
            leftButtonText.setText("已售罄");
            leftButtonPrice.setVisibility(View.GONE);
            rightButton.setBackgroundResource(R.drawable.config_btn_pin);
            rightButtonText.setText(context.getResources().getString(R.string.sold_out));
            rightButtonPrice.setVisibility(View.GONE);
            leftButton.setEnabled(false);
            rightButton.setEnabled(false);
        } else {
            leftButtonPrice.setText("¥" + employeePrice);
            rightButtonPrice.setText("¥" + selectedPrice);
            setPriceText(selectedPrice);
            if (goodsDetail != null) {
                if (memberNum > 0) {
                    leftButton.setBackgroundResource(R.drawable.config_btn_yellow);
                    leftButtonText.setText(getContext().getResources().getString(R.string.text_pai));
                    leftButtonPrice.setVisibility(View.VISIBLE);
                    leftButton.setEnabled(true);
                } else {
                    leftButton.setBackgroundResource(R.drawable.config_btn_hui);
                    leftButtonText.setText("已售罄");
                    leftButtonPrice.setVisibility(View.GONE);
                    leftButton.setEnabled(false);
                }
                if (groupNum > 0) {
                    rightButtonText.setText(getContext().getResources().getString(R.string.text_buy));
                    rightButtonPrice.setVisibility(View.VISIBLE);
                    rightButton.setBackgroundResource(R.drawable.config_btn_group_buy_formal);
                    rightButton.setEnabled(true);
                } else {
                    rightButtonPrice.setVisibility(View.GONE);
                    rightButtonText.setText("已拼光");
                    rightButton.setBackgroundResource(R.drawable.config_btn_pin);
                    rightButton.setEnabled(false);
                }
                // The extra sku image view is shown only when both buttons are sold out.
                if (memberNum <= 0 && groupNum <= 0) {
                    skuImageView.setVisibility(View.VISIBLE);
                } else {
                    skuImageView.setVisibility(View.GONE);
                }
            } else {
                leftButton.setBackgroundResource(R.drawable.config_btn_yellow);
                leftButtonText.setText(getContext().getResources().getString(R.string.text_pai));
                leftButtonPrice.setVisibility(View.VISIBLE);
                rightButton.setBackgroundResource(R.drawable.config_btn_group_buy_formal);
                rightButtonText.setText(getContext().getResources().getString(R.string.text_buy));
                rightButtonPrice.setVisibility(View.VISIBLE);
                leftButton.setEnabled(true);
                rightButton.setEnabled(true);
            }
        }
    }

    /**
     * Sets the main button's label and enabled state from the SKU for the paths where stock has
     * not been checked. If the minimum purchase exceeds the available count, the main button is
     * disabled; for example, minCount 5 with inventory 3 gives maxNum 3 and a disabled button.
     */
    public final void updateButtonState(GoodsDetailSkuBean.DataBean.ItemSkuListBean sku, int minPurchase) {
        int maxNum;
        if (isGroupBuy) {
            maxNum = sku.getGroupInventoryNumber();
            if (maxNum > 0) {
                if (purchaseType == 5) {
                    setBottomButtonText(context.getResources().getString(R.string.contact_sale));
                } else {
                    setBottomButtonText(context.getResources().getString(R.string.text_buy));
                }
            } else {
                setBottomButtonText(context.getResources().getString(R.string.sold_out));
            }
        } else if (sku.isLimitBuying() && "Process".equals(sku.getLimitState())) {
            maxNum = sku.getLimitMax() > 0 ? sku.getLimitMax() : sku.getLimitInventoryCount();
            setBottomButtonText("立即购买");
        } else {
            // For a regular SKU with zero inventory the label is left as previously set; only the
            // enabled state below changes.
            maxNum = sku.getInventoryCount();
            if (sku.getInventoryCount() > 0) {
                setBottomButtonText("立即购买");
            }
        }
        if (minPurchase > maxNum) {
            if (sourceType == 2) {
                rightButton.setEnabled(false);
            } else if (purchaseType != 7) {
                bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                bottomButton.setEnabled(false);
            }
        } else if (sourceType == 2) {
            rightButton.setEnabled(true);
        } else {
            // Purchase type 7 keeps the bottom button enabled here even when sold out or without
            // stock.
            if ((isSoldOut && purchaseType != 7) || (!hasStock && purchaseType != 7)) {
                bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                bottomButton.setEnabled(false);
            } else {
                bottomButton.setBackgroundResource(R.drawable.config_btn_num_one_enable);
                bottomButton.setEnabled(true);
            }
        }
    }

    /**
     * Writes a label only while buy buttons are on. For the group source the right button is
     * relabelled only when hasStock is set, so sold-out labels drawn earlier survive.
     */
    public final void setBottomButtonText(String text) {
        if (showBuyButtons) {
            if (sourceType == 2) {
                if (hasStock) {
                    rightButtonText.setText(text);
                }
            } else {
                bottomButtonText.setText(text);
            }
        }
    }

    /**
     * Only stores the flag; price choice and button layout read it on the next bind or
     * setPurchaseType.
     */
    public void setGroupBuy(boolean isGroup) {
        this.isGroupBuy = isGroup;
    }

    /**
     * Switches the purchase mode and redraws the buttons immediately. Stock comes from the
     * selected SKU or, without one, from goodsDetail's totals, by source type. It then re-applies
     * the group cap and, with a SKU, refreshes the spec text and counter.
     */
    public void setPurchaseType(int type) {
        this.purchaseType = type;
        LimitBuyInfo limitBuyInfo = goodsDetail != null && goodsDetail.getLimitBuyInfo() != null
                ? goodsDetail.getLimitBuyInfo() : null;
        // Stays 0 when there is neither a SKU nor goods data, or for other source types, which
        // draws the stock-dependent buttons as disabled.
        int stock = 0;
        if (selectedSku != null) {
            if (sourceType == 0 || sourceType == 3) {
                stock = selectedSku.getInventoryCount();
            } else if (sourceType == 1) {
                stock = isStockChecked ? selectedSku.getInventoryCount() : selectedSku.getLimitInventoryCount();
            } else if (sourceType == 2) {
                stock = selectedSku.getGroupInventoryNumber();
            }
        } else if (goodsDetail != null) {
            if (sourceType == 0 || sourceType == 3) {
                stock = goodsDetail.getInventoryCount();
            } else if (sourceType == 1 && limitBuyInfo != null) {
                stock = limitBuyInfo.getLimitInventory();
            } else if (sourceType == 2) {
                stock = goodsDetail.getGroupInventory();
            }
        }
        switch (purchaseType) {
            case 1:
            case 2:
                bottomPriceText.setText("¥" + selectedPrice);
                if (stock > 0 && hasStock) {
                    bottomButton.setBackgroundResource(R.drawable.config_btn_formal);
                    bottomButton.setEnabled(true);
                } else {
                    bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                    bottomButton.setEnabled(false);
                }
                break;
            case 4:
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                leftButton.setBackgroundResource(R.drawable.config_btn_pai);
                leftButtonPrice.setText("¥" + employeePrice);
                setPriceText(employeePrice);
                break;
            case 5:
                updateSingleButtons(stock, selectedPrice);
                break;
            case 6:
                if (isGroupBuy) {
                    if (isSoldOut) {
                        updateGroupButtons(0, 0);
                    } else if (selectedSku != null) {
                        updateGroupButtons(selectedSku.getInventoryCount(), selectedSku.getGroupInventoryNumber());
                    } else if (goodsDetail != null) {
                        updateGroupButtons(goodsDetail.getInventoryCount(), goodsDetail.getGroupInventory());
                    }
                } else if (isSoldOut) {
                    bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                    bottomButton.setEnabled(false);
                } else if (isStockChecked) {
                    if (goodsDetail != null && goodsDetail.getInventoryCount() > 0) {
                        if (stock > 0 && hasStock) {
                            bottomButton.setBackgroundResource(R.drawable.config_btn_formal);
                            bottomButton.setEnabled(true);
                        } else {
                            bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                            bottomButton.setEnabled(false);
                        }
                    } else {
                        showOutOfStockButtons();
                    }
                } else if (stock > 0 && hasStock) {
                    bottomButton.setBackgroundResource(R.drawable.config_btn_formal);
                    bottomButton.setEnabled(true);
                } else {
                    bottomButton.setBackgroundResource(R.drawable.config_btn_disable);
                    bottomButton.setEnabled(false);
                }
                break;
            case 3:
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                rightButtonText.setText(context.getResources().getString(R.string.text_buy));
                rightButton.setBackgroundResource(R.drawable.config_btn_formal);
                rightButtonPrice.setText("¥" + selectedPrice);
                setPriceText(selectedPrice);
                break;
        }
        // Re-checks the group cap against the counter now that the mode may have changed, group
        // inventory first, and toasts if the count was reduced.
        if (isGroupBuy && maxPurchaseNum > 0 && purchaseType != 6) {
            if (selectedSku != null && countView.getNowNum() > selectedSku.getGroupInventoryNumber()) {
                ToastUtil2.showToastText("库存不足");
                countView.setNowNum(selectedSku.getGroupInventoryNumber());
            } else if (countView.getNowNum() > maxPurchaseNum) {
                ToastUtil2.showToastText("最多只能买" + maxPurchaseNum + "件哦！");
                countView.setNowNum(maxPurchaseNum);
            }
            countView.setLimitMaxTip(true);
            countView.setMaxNum(maxPurchaseNum);
            countView.updateIncreaseButton(maxPurchaseNum, countView.getNowNum());
        }
        if (selectedSku != null) {
            refreshSkuInfo();
        }
    }

    /**
     * Recomputes the counter range for selectedSku using the same maxNum rule as the binds, and
     * writes the clamped count back into the SKU. Callers must ensure selectedSku is non-null.
     */
    public final void refreshSkuInfo() {
        int minPurchase = selectedSku.getMinCount() > 1 ? selectedSku.getMinCount() : 1;
        int maxNum;
        if (selectedSku.isLimitBuying() && "Process".equals(selectedSku.getLimitState())) {
            maxNum = selectedSku.getLimitMax() > 0 ? selectedSku.getLimitMax() : selectedSku.getLimitInventoryCount();
        } else if (isGroupBuy) {
            maxNum = selectedSku.getGroupInventoryNumber();
            if (purchaseType == 6 && selectedSku.getInventoryCount() > selectedSku.getGroupInventoryNumber()) {
                maxNum = selectedSku.getInventoryCount();
            }
        } else {
            maxNum = selectedSku.getInventoryCount() < selectedSku.getMinCount() ? selectedSku.getMinCount() : selectedSku.getInventoryCount();
        }
        selectedSpecText.setText("已选择：" + selectedSku.getFullValue());
        hasSelectedSku = true;
        if (TextUtils.isEmpty(selectedSku.getLimitMaxTip())) {
            limitTipText.setVisibility(View.GONE);
        } else {
            limitTipText.setVisibility(View.VISIBLE);
        }
        limitTipText.setText(selectedSku.getLimitMaxTip());
        int nowNum = countView.getNowNum();
        if (isGroupBuy && maxPurchaseNum > 0 && purchaseType != 6) {
            countView.setLimitMaxTip(true);
            countView.setMaxNum(maxPurchaseNum);
            countView.setInventoryCount(selectedSku.getGroupInventoryNumber());
        } else {
            boolean isLimitTip = selectedSku.getLimitMax() > 0;
            int newNum;
            if (nowNum > minPurchase) {
                if (nowNum > maxNum) {
                    nowNum = maxNum;
                }
                newNum = nowNum;
            } else {
                newNum = minPurchase;
            }
            countView.setLimitMaxTip(isLimitTip);
            countView.setRange(minPurchase, maxNum, newNum);
            // Unlike the binds, this method stores the clamped count on the SKU so the listener
            // sees it without a further notify.
            selectedSku.setGoodsCount(newNum);
        }
        // Runs after both branches, so the count view ends up with maxNum as its inventory in
        // either case.
        countView.setInventoryCount(maxNum);
    }

    public void setNowNum(int num) {
        countView.setNowNum(num);
    }

    /**
     * Only stores the stock flag; nothing is redrawn until the next bind or
     * purchase-type change reads hasStock.
     */
    public void setHasStock(boolean enabled) {
        hasStock = enabled;
    }

    /**
     * Stored only; zero or a negative value leaves group buys uncapped in every check that reads
     * it.
     */
    public void setMaxPurchaseNum(int num) {
        this.maxPurchaseNum = num;
    }

    /**
     * bindGoodsDetail replaces this value from the goods bean; bindCouponGoods relies on what is
     * stored here.
     */
    public void setStepPriceTag(boolean isStepPrice) {
        this.isStepPriceTag = isStepPrice;
    }

    /**
     * Host callbacks. onPopSku carries the SKU with its goodsCount already set from the counter,
     * and onBuyBtnStatus carries the main button's enabled flag and label.
     */
    public interface OnCallSkuBeanListener {
        void onAddShopCar();
        void onAppointment();
        void onBuy(boolean fromPackage);
        void onPopSku(GoodsDetailSkuBean.DataBean.ItemSkuListBean sku);
        void onBuyBtnStatus(boolean enabled, String text);
    }

    /**
     * Splits the spec code on "|" and, for each part, marks the first child in each spec group
     * whose sid equals it. For example, "r1|s1" marks the child r1 in the colour group and s1 in
     * the size group. Earlier selections are not cleared. The code and spec list must be non-null.
     */
    public void markSelectedSpecs(String specCode, List<GoodsDetailSkuBean.DataBean.SpuSpecificsBean> specs) {
        String[] specArray = specCode.split("\\|");
        for (int i = 0; i < specArray.length; i++) {
            for (int j = 0; j < specs.size(); j++) {
                for (int k = 0; k < specs.get(j).getChildren().size(); k++) {
                    if (specArray[i].equals(specs.get(j).getChildren().get(k).getSid())) {
                        specs.get(j).getChildren().get(k).setSelect(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Requires selectedSku to be set; setSkuDetail calls it only after checking that.
     */
    public final void markSelectedSpecsFromBean(GoodsDetailSkuBean bean) {
        markSelectedSpecs(selectedSku.getSpecificCode(), bean.getData().getSpuSpecifics());
    }

    /**
     * Stores the SKU data, auto-selects the only SKU when it matches the default spec picks, marks
     * those picks, and refills the spec list. bean.getData() must be non-null for the refill
     * below.
     */
    public void setSkuDetail(GoodsDetailSkuBean bean) {
        skuDetail = bean;
        if (bean.getData() != null && bean.getData().getItemSkuList() != null && bean.getData().getItemSkuList().size() == 1) {
            GoodsDetailSkuBean.DataBean.ItemSkuListBean selectedFirst = bean.getData().getItemSkuList().get(0);
            List<GoodsDetailSkuBean.DataBean.SpuSpecificsBean> specifics = bean.getData().getSpuSpecifics();
            if (specifics != null && specifics.size() > 0) {
                // Sorts the bean's own spec list in place by ascending rank, so the adapter shows
                // specs in rank order; this happens only for single-SKU goods.
                Collections.sort(specifics, (o1, o2) -> {
                    if (o1.getRank() < o2.getRank()) return -1;
                    else if (o1.getRank() > o2.getRank()) return 1;
                    return 0;
                });
                // A single SKU is preselected when it matches the first child of every spec
                StringBuilder specCode = new StringBuilder();
                for (int i = 0; i < specifics.size(); i++) {
                    GoodsDetailSkuBean.DataBean.SpuSpecificsBean spec = specifics.get(i);
                    if (spec != null && spec.getChildren() != null && spec.getChildren().size() > 0) {
                        specCode.append(specifics.get(i).getChildren().get(0).getSid());
                        if (i < specifics.size() - 1) {
                            specCode.append("|");
                        }
                    }
                }
                // For example, specs colour (rank 1, first child r1) and size (rank 2, first child
                // s1) build "r1|s1"; the single SKU is selected only if its code is exactly that.
                if (selectedFirst.getSpecificCode().equals(specCode.toString())) {
                    selectedSku = bean.getData().getItemSkuList().get(0);
                }
            }
        }
        if (selectedSku != null) {
            markSelectedSpecsFromBean(bean);
        }
        // Refills the adapter's list in place so the adapter sees the new specs, including any
        // marks set above.
        specList.clear();
        specList.addAll(bean.getData().getSpuSpecifics());
        specAdapter.notifyDataSetChanged();
    }
}
