/*
 * Binds each StoreyGoodsBean into an item_brands row of a BaseQuickAdapter list. convert hands
 * every item to bindGoodsData, which fills in the views in a fixed order: title with overseas
 * flag, prices through a LinePriceHelper, the promotion label through a GroupLimitLabelHelper, an
 * optional coupon label, a row click that opens goods detail by sid, and the main image through
 * Glide. The adapter keeps no state of its own: everything comes from the item, the holder's views
 * and the base adapter's mContext.
 */
package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

public class SpecialAgencyAdapter extends BaseQuickAdapter<StoreyGoodsBean, BaseViewHolder> {

    public SpecialAgencyAdapter() {
        // Every row inflates the same item_brands layout, so each view id read in bindGoodsData
        // has to exist there; only label_layout is null-checked before use.
        super(R.layout.item_brands);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreyGoodsBean item) {
        // Delegates to the shared binder with isMemberPrice set to false.
        bindGoodsData(helper, item, false);
    }

    /**
     * The price builder maps fields across: the item's sellingPrice goes in as the regular price
     * (shown in tv_market_price) and its employeePrice as the selling price (shown in
     * text_goods_price). The group and limited-time values are passed alongside, and refreshPrices
     * then runs on the built helper. The label builder gets group type, group size and
     * limited-time state and info, bound to text_sellout, and refreshLabel runs on it.
     */
    private void bindGoodsData(BaseViewHolder holder, final StoreyGoodsBean item, boolean isMemberPrice) {
        TextOverseasView textGoodsTitle = holder.getView(R.id.text_goods_title);
        textGoodsTitle.showCrossBorderLabel(item.getTitle(), item.isOverseas());
        //售价
        LinePriceHelper.Buider.newInstance()
                .withRegularPrice(item.getSellingPrice())//经营体售价
                .withSellingPrice(item.getEmployeePrice())//商户价
                .withDiscount(item.getEmployeeDiscount())//商户折扣
                .withGroupType(item.getGroupType())
                .withGroupStyle(item.getGroupStyle())
                .withGroupPrice(item.getGroupPrice())
                .withGroupDiscount(item.getGroupDiscount())
                .withGroupHeaderPrice(item.getGroupHeaderPrice())
                .withGroupHeadDiscount(item.getGroupHeadDiscount())
                .withLimitBuyingState(item.getLimitBuyingState())//限时购状态
                .withLimitBuyingPrice(item.getLimitBuyingPrice())//限时购价格
                .withLimitBuyingDiscount(item.getLimitBuyingDiscount())//限时购价格折扣
                .withLimitBuyInfo(item.getLimitBuyInfo())//限时购信息
                .withYouhuiBean(item.getPromotion())
                .withDiscountView(holder.getView(R.id.text_discount))
                .withSellingPriceView(holder.getView(R.id.text_goods_price))
                .withRegularPriceView(holder.getView(R.id.tv_market_price))
                .withPreRegularPriceView(holder.getView(R.id.tv_group_discount)).build().refreshPrices();

        //促销
        GroupLimitLabelHelper.Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withLabelView(holder.getView(R.id.text_sellout))
                .build().refreshLabel();

        // label_layout is optional in the row; when the holder does not find it, coupon binding is
        // skipped entirely.
        CouponLabel couponLabel = holder.getView(R.id.label_layout);
        if (couponLabel != null) {
            couponLabel.setText(item.getCoupContent());//优惠券数据
            // The listener answers the label's queries from this item. Group type and limit state
            // come from the bean, the count is fixed at 1 and both money texts are null. Because
            // it captures item, each bind installs a fresh listener for the row's current goods.
            couponLabel.setListener(new CouponLabel.OnCouponListener () {
                @Override
                public Integer groupType() {
                    return item.getGroupType();
                }

                @Override
                public String limitState() {
                    return item.getLimitBuyingState();
                }

                @Override
                public int provideCount() {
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
            });
            // Called after both setText and setListener, so the label refreshes with the new text
            // and with the listener for this item already in place.
            couponLabel.updateView();
        }

        // The lambda captures this bind's item, so a recycled row opens the sid of the goods it
        // currently shows. The detail screen is launched before the click is reported to the
        // tracking helper.
        holder.itemView.setOnClickListener(v -> {
            GoodsDetailNewActivity.launchWithSid(mContext, item.getSid());
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        ImageView imgGoodsImg = holder.getView(R.id.img_goods_img);
        // Glide.with(mContext) ties the load to the adapter's context. Loading into the same
        // ImageView on rebind replaces that view's earlier request.
        Glide.with(mContext).load(item.getMainImagePath()).into(imgGoodsImg);
    }
}
