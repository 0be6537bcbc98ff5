/*
 * Binds one "guess you like" product card per StoreyImgTxtBean in a recycled list. convert loads
 * the main and activity-tag images, prefixes the title with gradient tag spans for cross-border
 * and step-price items, and picks employee or member prices from a stored user flag. It then hands
 * prices to LinePriceHelper and the group or limited-buy label to GroupLimitLabelHelper, fills the
 * coupon label through a listener, and opens the goods detail page by sid on click. Every view is
 * set on each bind, so a recycled row keeps nothing from its previous item.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.CouponLabel;

import widget.text.GradientTextSpan;
import app.util.DensityUtils;

/**
 * 猜你喜欢
 */
public class GuessLikeAdapter extends BaseQuickAdapter<StoreyImgTxtBean, BaseViewHolder> {

    public GuessLikeAdapter() {
        // Every row uses the same item_goods_slim layout, so the adapter registers no other view
        // types.
        super(R.layout.item_goods_slim);
    }

    @Override
    public void convert(BaseViewHolder holder, StoreyImgTxtBean item) {
        // The activity tag image is optional: the center icon is shown and loaded only when a tag
        // path exists, and is hidden otherwise so a recycled row does not show an old tag.
        GlideHelper.loadThumbnail558(mContext, item.getMainImagePath(), holder.getView(R.id.iv_photo));
        String tagImagePath = item.getActivityTagImage();
        if (!TextUtils.isEmpty(tagImagePath)) {
            holder.setVisible(R.id.iv_center_icon, true);
            GlideHelper.loadThumbnail558(mContext, tagImagePath, holder.getView(R.id.iv_center_icon));
        } else {
            holder.setVisible(R.id.iv_center_icon, false);
        }
        // Hides the border label first on every bind; the title tags below are drawn as spans
        // inside the title text instead.
        holder.getView(R.id.tv_border_label).setVisibility(View.GONE);
        // Converts 12dp to pixels for the span text size, so the tags scale with screen density.
        int tagSize = DensityUtils.dp2px(mContext, 12.0F);
        // Four cases come from the two flags. Both flags give a two-span prefix, one flag gives a
        // one-span prefix, and neither gives the plain title. For example, title "Shoes" with both
        // flags becomes "跨境惠省钱Shoes", with one span over characters 0 to 2 (跨境) and a second over
        // 2 to 5 (惠省钱).
        if (item.isOverseas() && item.isStepPriceTag()) {//跨境/省钱价
            String title = "跨境" + "惠省钱";
            SpannableString ss = new SpannableString(title + item.getTitle());
            ss.setSpan(new GradientTextSpan(tagSize, Color.parseColor("#F4202B"),
                    Color.parseColor("#F4202B"), Color.parseColor("#FFFFFF"), 15, 4), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The end index 5 matches the five-character prefix; changing the prefix text needs
            // these offsets changed with it.
            ss.setSpan(new GradientTextSpan(tagSize, Color.parseColor("#F4212B"),
                    Color.parseColor("#FF8D19"), Color.parseColor("#FFFFFF"), 15, 4), 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_title, ss);
        } else if (item.isOverseas() && !item.isStepPriceTag()) {//跨境价
            String mBorderTitle = "跨境";
            SpannableString ss = new SpannableString(mBorderTitle + item.getTitle());
            ss.setSpan(new GradientTextSpan(tagSize, Color.parseColor("#F4202B"),
                            Color.parseColor("#F4202B"), Color.parseColor("#FFFFFF"), 15, 4),
                    0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_title, ss);
        } else if (!item.isOverseas() && item.isStepPriceTag()) {//省钱价
            String mBorderTitle = "惠省钱";
            SpannableString ss = new SpannableString(mBorderTitle + item.getTitle());
            // Offsets 0 to 3 cover exactly the three characters of 惠省钱.
            ss.setSpan(new GradientTextSpan(tagSize, Color.parseColor("#F4212B"),
                            Color.parseColor("#FF8D19"), Color.parseColor("#FFFFFF"), 15, 4),
                    0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_title, ss);
        } else {//不显示角标
            holder.getView(R.id.tv_border_label).setVisibility(View.GONE);
            holder.setText(R.id.tv_title, item.getTitle());
        }
        String mSelingPrice;
        String mDiscount;
        // A stored user_identify of "0" selects the employee price and discount; any other value,
        // including a missing key (default ""), selects the member price and discount.
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
            mSelingPrice = item.getEmployeePrice();
            mDiscount = item.getEmployeeDiscount();
        } else {
            mSelingPrice = item.getMemberPrice();
            mDiscount = item.getMemberDiscount();
        }
        // The item's selling price is passed as the regular price, and the price chosen above is
        // passed as the selling price. Group, limited-buy and promotion data go in as well, so the
        // helper can decide which price to show in the four target views. Nothing is drawn until
        // refreshPrices runs.
        LinePriceHelper helper = LinePriceHelper.Buider.newInstance()
                .withRegularPrice(item.getSellingPrice())
                .withSellingPrice(mSelingPrice)
                .withDiscount(mDiscount)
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
                .withDiscountView(holder.getView(R.id.tvDiscount))
                .withSellingPriceView(holder.getView(R.id.tvSellingPrice))
                .withRegularPriceView(holder.getView(R.id.tvRegularPrice))
                .withPreRegularPriceView(holder.getView(R.id.tvPreRegularPrice))
                .build();
        helper.refreshPrices();

        // Builds the group or limited-buy label from group size, limit-buy info and state, and
        // price-cut data, then writes it into tvGroupLimit when refreshLabel runs.
        GroupLimitLabelHelper labelHelper = GroupLimitLabelHelper.Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withDirectlyDropInfo(item.getPriceCutInfo())
                .withDirectlyDropState(item.isDirectlyDrop())
                .withLabelView(holder.getView(R.id.tvGroupLimit))
                .build();
        labelHelper.refreshLabel();

        // Skipped when the inflated layout has no coup view. Otherwise the text and the listener
        // must be set before updateView, which reads them.
        CouponLabel capp = holder.getView(R.id.coup);
        if (capp != null) {
            capp.setText(item.getCoupContent());
            capp.setListener(new CouponLabel.OnCouponListener() {
                @Override
                public int provideCount() {
                    // The listener reports a fixed count of 2 and no save-money or make-money
                    // text; only the group type and limit state come from the item.
                    return 2;
                }

                @Override
                public Integer groupType() {
                    return item.getGroupType();
                }

                @Override
                public String limitState() {
                    return item.getLimitBuyingState();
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
            capp.updateView();
        }

        //点击事件
        holder.itemView.setOnClickListener(v -> {
            // Without a sid there is no page to open, so the click is only tracked.
            if (TextUtils.isEmpty(item.getSid())) {
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The null check comes before the comparison with 5 so that a null group type is not
            // unboxed; both branches open the same detail page by sid.
            if (item.getGroupType() != null && item.getGroupType() == 5) {//团购
                GoodsDetailNewActivity.launchWithSid(mContext, item.getSid());
            } else {//普通商品
                GoodsDetailNewActivity.launchWithSid(mContext, item.getSid());
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

    }

}
