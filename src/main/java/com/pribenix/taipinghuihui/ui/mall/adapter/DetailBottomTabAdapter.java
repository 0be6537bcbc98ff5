/*
 * Binds goods cards for a bottom tab of the product detail screen. Each card shows the main image
 * with an optional activity tag image, a title with a cross-border label, layered prices, a group
 * or limited-buy label and a coupon label. The price and discount depend on a user identity that
 * is read from shared preferences on every bind. LinePriceHelper then combines them with the
 * group-buy and limit-buy values to write the discount, selling, regular and pre-regular price
 * views, and GroupLimitLabelHelper fills the people-number label. A tap opens the group-buy detail
 * for group type 5 and the goods detail otherwise; when type is 0 or 1 an extra event is sent
 * first.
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
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.DetailBottomTabBean;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

public class DetailBottomTabAdapter extends BaseQuickAdapter<DetailBottomTabBean, BaseViewHolder> {

    /**
     * Set by the caller: 0 and 1 each send their own event before the goods detail opens, and any
     * other value sends none.
     */
    public int type;

    public DetailBottomTabAdapter(int type) {
        super(R.layout.item_mall_goods_view);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, final DetailBottomTabBean item) {

        //商品图片
        ImageView iv = helper.getView(R.id.iv_goods);
        ImageView iv_discount = helper.getView(R.id.iv_discount);
        // CENTER draws the image at its own size, centred, without scaling it.
        iv.setScaleType(ImageView.ScaleType.CENTER);
        GlideHelper.loadThumbnail240(mContext, item.getMainImagePath(), iv);
        // The tag view is hidden when there is no tag image, so a recycled card does not show the
        // previous item's tag.
        if (!TextUtils.isEmpty(item.getActivityTagImage())) {
            iv_discount.setVisibility(View.VISIBLE);
            GlideHelper.loadThumbnail240(mContext, item.getActivityTagImage(), helper.getView(R.id.iv_discount));
        } else {
            iv_discount.setVisibility(View.GONE);
        }

        //商品标题
        TextOverseasView tvTitle = helper.getView(R.id.tv_order);
        tvTitle.showCrossBorderLabel(item.getTitle(), item.isOverseas());

        //按用户身份取价格和折扣
        String sellingPriceStr;
        String discountStr;
        // Read again on each bind, so a changed identity shows on the next rebind. A missing key
        // gives the empty string.
        String userIdentify = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        // Only the exact value "0" selects the employee price and discount; any other value, the
        // empty default included, selects the member pair.
        if (userIdentify.equals("0")) {
            sellingPriceStr = item.getEmployeePrice();
            discountStr = item.getEmployeeDiscount();
        } else {
            sellingPriceStr = item.getMemberPrice();
            discountStr = item.getMemberDiscount();
        }

        //商品信息及价格
        LinePriceHelper.Buider.newInstance()
                .withRegularPrice(item.getSellingPrice())
                .withSellingPrice(sellingPriceStr)
                .withDiscount(discountStr)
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
                .withDiscountView(helper.getView(R.id.tv_discount))
                .withSellingPriceView(helper.getView(R.id.tv_selling_price))
                .withRegularPriceView(helper.getView(R.id.tv_regular_price))
                .withPreRegularPriceView(helper.getView(R.id.tv_premax_price))
                .build()
                .refreshPrices();

        //拼团人数
        GroupLimitLabelHelper.Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLabelView(helper.getView(R.id.group_peopleNum))
                .build()
                .refreshLabel();

        //优惠券
        CouponLabel couponLabel = helper.getView(R.id.coupon_label);
        // The null check lets the coupon step be skipped when no coupon view is found.
        if (couponLabel != null) {
            couponLabel.setText(item.getCoupContent());
            // The listener supplies values on demand: the item's group type and limit-buy state,
            // the fixed count 4, and null for both money texts. updateView runs after setText and
            // setListener, so it draws with both already in place.
            couponLabel.setListener(new CouponLabel.OnCouponListener() {
                @Override
                public Integer groupType() {
                    return item.getGroupType();
                }

                @Override
                public int provideCount() {
                    return 4;
                }

                @Override
                public String provideMakeMoney() {
                    return null;
                }

                @Override
                public String provideSaveMoney() {
                    return null;
                }

                @Override
                public String limitState() {
                    return item.getLimitBuyingState();
                }
            });
            couponLabel.updateView();
        }

        helper.itemView.setOnClickListener(v -> {
            // getGroupType returns an Integer that can be null, so it is checked before the
            // unboxing comparison; e.g. null or 3 opens the goods detail, 5 opens the group-buy
            // detail.
            if (item.getGroupType() != null && item.getGroupType() == 5) {//瓴拼趴商品
                CollageDetailActivity.start(mContext, item.getSid());
            } else {
                // The type-specific event is sent only on the goods-detail path, never for group
                // type 5.
                if (type == 0)
                    MobclickHelper.getInstance().trackGoodsDetailDjdzkAll(mContext);
                else if (type == 1)
                    MobclickHelper.getInstance().trackGoodsDetailHotAll(mContext);
                GoodsDetailActivity.start(mContext, item.getSid());
            }
            // The click is tracked after navigation starts, on either path.
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
