/*
 * Binds each member-goods row in a list: convert fills one recycled holder from a StoreyGoodsBean
 * by loading its image, building the title's labels, and handing price, group/flash-sale and
 * coupon data to three helper builders. Each helper gets the item's fields plus the row's target
 * views, then init. Last, the row gets a click listener that picks the detail page from the group
 * type.
 */
package com.pribenix.taipinghuihui.ui.index.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.price.CoinPriceHelper;
import com.pribenix.taipinghuihui.price.CouponLabelHelper;
import com.pribenix.taipinghuihui.price.GroupLimitLabelHelper;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.TextLabelView;

/**
 * Each row is backed by one StoreyGoodsBean, and this adapter holds no state of its own.
 */
public class MemberGoodsAdapter  extends BaseQuickAdapter<StoreyGoodsBean, BaseViewHolder> {
    public MemberGoodsAdapter() {
        // Every row inflates this single layout, so each view id looked up in convert must exist
        // in it.
        super(R.layout.item_member_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreyGoodsBean item) {
        GlideHelper.load360p(mContext, item.getMainImagePath(), (ImageView) holder.itemView.findViewById(R.id.iv_goods));
        TextLabelView titleTV = holder.itemView.findViewById(R.id.goods_title);
        // Labels are cleared before any are added, and applyLabelsToText runs only after all of
        // them. This way, a reused holder shows only the current item's labels.
        titleTV.clearLabels();
        if (item.isOverseas()) {
            titleTV.addCrossBorderLabel();
        }
        // Only the exact state "Process" adds the flash-sale label, so a null or other state adds
        // none.
        if((item.getLimitBuyingState() != null) && "Process".equals(item.getLimitBuyingState())){
            titleTV.addFlashSaleLabel();
        }
        // Any non-null group type, including 5, gets the group-buy label.
        if (item.getGroupType() != null) {
            titleTV.addGroupBuyLabel();
        }
        titleTV.applyLabelsToText(item.getSpuName());

        // Pricing is handed to the helper along with the four price views it writes to. Discount
        // display is turned off for this list.
        CoinPriceHelper.Buider.newInstance()
                .withShowType(4)
                .withSellingPrice(item.getSellingPrice())
                .withEmployeePrice(item.getEmployeePrice())
                .withEmployeeDiscount(item.getEmployeeDiscount())
                .withEmployeeEconomizePrice(item.getEmployeeEconomizePrice())
                .withEmployeeEarnPrice(item.getEmployeeEarnPrice())
                .withGroupType(item.getGroupType())
                .withGroupStyle(item.getGroupStyle())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withGroupPrice(item.getGroupPrice())
                .withGroupDiscount(item.getGroupDiscount())
                .withGroupHeaderPrice(item.getGroupHeaderPrice())
                .withGroupHeadDiscount(item.getGroupHeadDiscount())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLimitBuyingPrice(item.getLimitBuyingPrice())
                .withLimitBuyingDiscount(item.getLimitBuyingDiscount())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withYouhuiBean(item.getPromotion())
                .withHideDiscount(true)
                .withEconomizeView(holder.getView(R.id.econ_price_tv))
                .withEarnPriceView(holder.getView(R.id.earn_price_tv))
                .withDiscountView(holder.getView(R.id.goods_discount))
                .withSellingPriceView(holder.getView(R.id.goods_price))
                .build()
                .init();

        // The group/limit marker view is driven by the same group and limit-buy fields given to
        // the price helper.
        GroupLimitLabelHelper.Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLabelView(holder.getView(R.id.group_limit_marker))
                .build()
                .init();

        CouponLabelHelper.Buider.newInstance()
                .withCouponBean(item.promotion)
                .withCampaignView(holder.getView(R.id.activity_coupon_label))
                .withCouponView(holder.getView(R.id.card_coupon_label))
                .build()
                .init();

        // group type 5 opens the collage (group buying) detail page
        if (item.getGroupType() != null && item.getGroupType().intValue() == 5) {
            // A listener is set in both branches on every bind, so a reused row never keeps the
            // previous item's target. For example, type 5 opens the collage page, while null or 3
            // opens goods detail.
            holder.itemView.setOnClickListener(v -> {
                CollageDetailActivity.start(mContext, item.getSpuSid());
            });
        } else {
            holder.itemView.setOnClickListener(v -> {
                GoodsDetailActivity.start(mContext, item.getSpuSid());
            });
        }
    }
}
