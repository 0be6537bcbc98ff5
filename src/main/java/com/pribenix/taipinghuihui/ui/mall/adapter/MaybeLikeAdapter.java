/*
 * Binds each goods item of a recommendation list to one card: the main thumbnail, an optional
 * activity tag image, a title with purchase labels, the price rows, a group or limit-buy label, a
 * coupon label and a click that opens the goods detail screen. The base adapter inflates the
 * layout given in the constructor and calls convert once per row. The public type field, set by
 * the caller, switches extra behaviour in both the card and the click handler.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

public class MaybeLikeAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Only the value 1 changes behaviour: it shows or hides the personal-page marker and is
     * forwarded to the detail launch; any other value acts like 0.
     */
    public int type = 0;

    public MaybeLikeAdapter() {
        super(R.layout.recommend_item_layout_56_version);
    }

    /*
    判断是否直采或跟标采购商品
     */
    private boolean isPurchase(GoodsBean goods) {
        // A null purchase type counts as neither direct nor tracker-bid purchasing, so such items
        // take the recommend-label path in convert.
        String purchaseTypeText = goods.getPurchaseType();
        if (purchaseTypeText != null) {
            return purchaseTypeText.equals(EnumPurchaseType.DIRECT.getDesc()) || purchaseTypeText.equals(EnumPurchaseType.TRACKER_BID.getDesc());
        }
        return false;
    }

    @Override
    public void convert(final BaseViewHolder helper, final GoodsBean item) {
        ImageView goodsIc = helper.getView(R.id.iv_goods_ic);
        ImageView tag1 = helper.getView(R.id.goods_tag_ic);

        GlideHelper.loadThumbnail558(mContext, item.getMainImagePath(), goodsIc);
        // A null or empty tag image hides the tag with GONE, so it takes no space on the card.
        if (!TextUtils.isEmpty(item.getActivityTagImage())) {
            tag1.setVisibility(View.VISIBLE);
            GlideHelper.loadThumbnail558(mContext, item.getActivityTagImage(), helper.getView(R.id.goods_tag_ic));
        } else {
            tag1.setVisibility(View.GONE);
        }
        // Purchase items get the plain purchase labels; other items also pass whether item.label
        // is non-empty so the title view can add its recommend label.
        if (isPurchase(item)) {
            ((TextOverseasView) helper.getView(R.id.goods_name)).showPurchaseLabels(item.getTitle(), item.isOverseas(), item.getPurchaseType(), item.getTrackerOrgName());
        } else {
            boolean hasLabel = !TextUtils.isEmpty(item.label);
            ((TextOverseasView) helper.getView(R.id.goods_name)).showPurchaseLabelsWithRecommend(item.getTitle(), item.isOverseas(), item.getPurchaseType(), item.getTrackerOrgName(), hasLabel);
        }
        // The item's selling price fills the helper's regular-price slot and the employee price
        // fills its selling-price slot; the group, limit-buy and promotion values are also passed
        // so the helper can pick which price and discount the four views show.
        LinePriceHelper.Buider.newInstance()
                .withRegularPrice(item.getSellingPrice())
                .withSellingPrice(item.getEmployeePrice())
                .withDiscount(item.getEmployeeDiscount())
                .withGroupType(item.getGroupType())
                .withGroupStyle(item.getGroupStyle())
                .withGroupPrice(item.getGroupPrice())
                .withGroupDiscount(item.getGroupDiscount())
                .withGroupHeaderPrice(item.getGroupHeaderPrice())
                .withGroupHeadDiscount(item.getGroupHeadDiscount())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLimitBuyingPrice(item.getLimitBuyingPrice())
                .withLimitBuyingDiscount(item.getLimitBuyingDiscount())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withYouhuiBean(item.getPromotion())
                .withDiscountView(helper.getView(R.id.public_lb_tv_discount))
                .withSellingPriceView(helper.getView(R.id.goods_sm_sell_info_tv_selling_price))
                .withRegularPriceView(helper.getView(R.id.goods_sm_sell_info_tv_formerly_price))
                .withPreRegularPriceView(helper.getView(R.id.goods_new_sm_person_price_tv_goods_market_price))
                .build()
                .refreshPrices();

        // The state label in iv_state is chosen from the group type, group size and limit-buy
        // state and info.
        GroupLimitLabelHelper.Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLabelView((TextView) helper.getView(R.id.iv_state)).build()
                .refreshLabel();
        final CouponLabel couponLabel = helper.getView(R.id.coupon_label);
        // The coupon block runs only when the layout yields this view.
        if (couponLabel != null) {
            couponLabel.setText(item.getCoupContent());
            couponLabel.setListener(new CouponLabel.OnCouponListener() {
                @Override
                public int provideCount() {
                    // The count is fixed at 1 and no save or make money text is supplied; only the
                    // group type and limit state vary per item.
                    return 1;
                }

                @Override
                public String provideSaveMoney() {
                    return null;
                }

                @Override
                public String provideMakeMoney() {
                    return null;
                }

                @Override
                public Integer groupType() {
                    return item.getGroupType();
                }

                @Override
                public String limitState() {
                    return item.getLimitBuyingState();
                }
            });
            // Called after the listener is set so the label can read the provider values.
            couponLabel.updateView();
        }
        //显示加入个人主页
        if (type == 1) {
            ImageView personalPage = helper.getView(R.id.custom_label);
            if (item.isAddPersonalPage()) {
                personalPage.setVisibility(View.VISIBLE);
                personalPage.bringToFront();
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so the card layout does not
                // shift between items.
                personalPage.setVisibility(View.INVISIBLE);
            }
        }
        helper.setOnClickListener(R.id.card_view, view -> {
            // The null check guards the unboxing in the comparison; group type 5 opens the detail
            // by sid alone, ignoring purchase type and type.
            if (item.getGroupType() != null && item.getGroupType() == 5) {
                GoodsDetailNewActivity.launchWithSid(mContext, item.sid);
            } else {
                if (type == 1) {
                    GoodsDetailNewActivity.launchWithPurchaseType(mContext, item.sid, item.getPurchaseType(), type);
                } else {
                    GoodsDetailNewActivity.launchWithPurchaseType(mContext, item.sid, item.getPurchaseType());
                }
            }
            // The click is tracked after the detail screen is launched.
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
