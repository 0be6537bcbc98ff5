/*
 * Binds shop product rows for a BaseQuickAdapter list, where each ContentBean's getItemType picks
 * one of two layouts and both share the handleGoods binding. handleGoods picks a display price
 * from the limit-buying state, the group type and the "user_type" preference, splits it into
 * integer and decimal views, loads the images and decides whether the commission line shows. Line
 * prices, group/limit labels and the coupon label are handed to LinePriceHelper,
 * GroupLimitLabelHelper and CouponLabel. Tapping a row opens GoodsDetailNewActivity, with the
 * launch method chosen by whether the item is group type 5.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.util.MultiTypeDelegate;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.ShopGoodsListNewBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

import app.util.format.NumberFormatter;

/**
 * 店铺商品Adapter
 *
 */
public class ShopGoodsNewAdapter extends BaseQuickAdapter<ShopGoodsListNewBean.DataBean.ContentBean, BaseViewHolder> {

    /**
     * The adapter starts with no data, so items must be supplied later through BaseQuickAdapter.
     */
    public ShopGoodsNewAdapter() {
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<ShopGoodsListNewBean.DataBean.ContentBean>() {
            @Override
            public int getItemType(ShopGoodsListNewBean.DataBean.ContentBean message) {
                return message.getItemType();
            }
        });
        // Item type 1 maps to the activity list layout and type 0 to the plain list layout.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_shop_activity_goods_list)
                .registerItemType(0, R.layout.item_shop_goods_list);
    }

    private void handleGoods(BaseViewHolder holder, ShopGoodsListNewBean.DataBean.ContentBean item) {
        ImageView ivGoods = holder.getView(R.id.iv_goods_img);
        ImageView ivGoodsActivity = holder.getView(R.id.iv_activity_goods_img);

        String member = "";
        // Price priority is an active "Process" or "Advance" limit-buying state, then group type
        // 5, then the employee price for user_type "EMPLOYEE" or the member price for anyone else.
        // The chosen value goes through NumberFormatter.formatWan, and member stays empty when the
        // selected employee or member price is empty.
        if (item.getLimitBuyingState().equals("Process") || item.getLimitBuyingState().equals("Advance")) {
            member = NumberFormatter.formatWan(item.getLimitBuyingPrice());
        } else {
            if (item.getGroupType() != null && item.getGroupType().intValue() == 5) {
                member = NumberFormatter.formatWan(item.getGroupPrice());
            } else {
                if (SharedPreferenceUtil.getInstance().getString("user_type", "").equals("EMPLOYEE")) {
                    if (!TextUtils.isEmpty(item.getEmployeePrice())) {
                        member = NumberFormatter.formatWan(item.getEmployeePrice());
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getMemberPrice())) {
                        member = NumberFormatter.formatWan(item.getMemberPrice());
                    }
                }
            }
        }
        // The formatted price is split at its first dot, e.g. "99.9" gives "99" and "9", and true
        // is passed to setGone for the point and decimal views. With no dot, or nothing after it,
        // false is passed instead and only the integer view gets text.
        if (member.contains(".")) {
            String integerEmployeePrice = member.substring(0, member.indexOf("."));
            String decimalEmployeePrice = member.substring(integerEmployeePrice.length() + 1, member.length());
            if (!TextUtils.isEmpty(integerEmployeePrice)) {
                holder.setText(R.id.tv_shop_goods_sell_price_integer, integerEmployeePrice);
            }
            if (!TextUtils.isEmpty(decimalEmployeePrice)) {
                holder.setGone(R.id.tv_shop_goods_sell_price_point, true);
                holder.setGone(R.id.tv_shop_goods_sell_price_decimal, true);
                holder.setText(R.id.tv_shop_goods_sell_price_decimal, decimalEmployeePrice);
            } else {
                holder.setGone(R.id.tv_shop_goods_sell_price_point, false);
                holder.setGone(R.id.tv_shop_goods_sell_price_decimal, false);
            }
        } else {
            holder.setGone(R.id.tv_shop_goods_sell_price_point, false);
            holder.setGone(R.id.tv_shop_goods_sell_price_decimal, false);
            holder.setText(R.id.tv_shop_goods_sell_price_integer, member);
        }
        // The product image is set to CENTER scaling before GlideHelper loads the rounded list
        // image into it.
        ivGoods.setScaleType(ImageView.ScaleType.CENTER);
        GlideHelper.logAndLoadRoundedListImage(mContext,item.getMainImagePath(), holder.getView(R.id.iv_goods_img));
        // The activity tag overlay appears only when a tag image URL is present.
        if(!TextUtils.isEmpty(item.getActivityTagImage())) {
            ivGoodsActivity.setVisibility(View.VISIBLE);
            GlideHelper.loadFull1080Rounded(mContext,item.getActivityTagImage(), holder.getView(R.id.iv_activity_goods_img));
        } else {
            ivGoodsActivity.setVisibility(View.GONE);
        }
        ((TextOverseasView)holder.getView(R.id.cl_tv_overseas_category)).showPurchaseLabels(item.getTitle(),item.isOverseas(),item.getPurchaseType(),item.getTrackerOrgName());
        // The commission line shows only for user_identify "0" or user_type "MEMBER" with a max
        // commission above zero: "2.5" shows it, while "0" or an empty value hides it. A
        // non-numeric value makes Double.valueOf throw.
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") || SharedPreferenceUtil.getInstance().getString("user_type", "").equals("MEMBER")) {
            if (TextUtils.isEmpty(item.getMaxCommissionPrice())) {
                holder.setVisible(R.id.cl_tv_income, false);
            } else if (Double.valueOf(item.getMaxCommissionPrice()) > 0) {
                holder.setVisible(R.id.cl_tv_income, true);
            } else {
                holder.setVisible(R.id.cl_tv_income, false);
            }
        } else {
            holder.setVisible(R.id.cl_tv_income, false);
        }
        // The text is set whatever the visibility, e.g. "最高得2.5惠点".
        holder.setText(R.id.cl_tv_income, "最高得" + item.getMaxCommissionPrice() + "惠点");
        // This price goes to LinePriceHelper as the selling price: the employee price when
        // user_identify is "0", the member price otherwise. It does not depend on the user_type
        // choice above.
        String employee = "";
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
            employee = item.getEmployeePrice();
            item.getEmployeeDiscount();
        } else {
            employee = item.getMemberPrice();
            item.getMemberDiscount();
        }
        LimitBuyInfo limitBuyInfo = new LimitBuyInfo();
        LimitBuyInfo.State state = null;
        // A null state becomes the empty string so the switch cannot throw; any value outside the
        // five cases leaves a null state on LimitBuyInfo.
        switch (item.getLimitBuyingState() == null ? "" : item.getLimitBuyingState()) {
            case "Advance":
                state = LimitBuyInfo.State.Advance;
                break;
            case "Process":
                state = LimitBuyInfo.State.Process;
                break;
            case "Closed":
                state = LimitBuyInfo.State.Closed;
                break;
            case "Created":
                state = LimitBuyInfo.State.Created;
                break;
            case "Finished":
                state = LimitBuyInfo.State.Finished;
                break;
        }
        limitBuyInfo.setState(state);
        limitBuyInfo.setLimitPrice(item.getLimitBuyingPrice());
        limitBuyInfo.setLimitBuyingDiscount(item.getLimitBuyingDiscount());
        // LinePriceHelper gets the item's selling price as the regular price, along with every
        // group and limit-buying field, and writes into the regular-price and pre-price hint
        // views.
        LinePriceHelper.Buider.newInstance()
                .withRegularPrice(item.getSellingPrice())
                .withSellingPrice(employee)
                .withGroupType(item.getGroupType())
                .withGroupStyle(item.getGroupStyle())
                .withGroupPrice(item.getGroupPrice())
                .withGroupHeaderPrice(item.getGroupHeaderPrice())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLimitBuyingPrice(item.getLimitBuyingPrice())
                .withLimitBuyingDiscount(item.getLimitBuyingDiscount())
                .withRegularPriceView(holder.getView(R.id.tv_shop_goods_sell_price_regular))
                .withPreRegularPriceView(holder.getView(R.id.tv_pre_price_hint))
                .build()
                .refreshPrices();

        // The team-size and limit-buy label in tv_shop_goods_label is built from the group type,
        // the group people number and the LimitBuyInfo assembled above.
        GroupLimitLabelHelper.Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(limitBuyInfo)
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLabelView(holder.getView(R.id.tv_shop_goods_label))
                .build()
                .refreshLabel();
        CouponLabel couponLabel = holder.getView(R.id.couponLabel);
        // The coupon label is set up only when the holder returns a couponLabel view. Its listener
        // supplies no earn or save amounts, a count of 1, and the item's group type and limit
        // state, and updateView runs only after the text and listener are in place.
        if (couponLabel!=null){
            couponLabel.setText(item.getCoupContent());
            couponLabel.setListener(new CouponLabel.OnCouponListener() {
                @Override
                public String provideMakeMoney() {
                    return null;
                }

                @Override
                public String provideSaveMoney() {
                    return null;
                }

                @Override
                public int provideCount() {
                    return 1;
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
            couponLabel.updateView();
        }
        boolean isGroup = item.getGroupType() != null && 5 == item.getGroupType();
        boolean isLimitBuy = "Advance".equals(item.getLimitBuyingState()) || "Process".equals(item.getLimitBuyingState());
        boolean coupContentFlag = !TextUtils.isEmpty(item.getCoupContent());
        // On activity rows (type 1), a group or active limit-buy item that also has coupon text
        // hides the commission line again, overriding the choice made above.
        if (item.getItemType() == 1) {
            ImageView imageView = holder.getView(R.id.iv_auctions);
            if (item.getItemType() == 1 && (isGroup || isLimitBuy) && coupContentFlag){
                holder.setVisible(R.id.cl_tv_income, false);//最高得惠点 可以不显示
            }
        }
        // A null sid only records the click. Otherwise group items open the detail page by sid and
        // other items by sid plus purchase type, and the click is tracked afterwards.
        holder.itemView.setOnClickListener(view -> {
            if(item.getSid() == null){
                BeidouAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if(isGroup){
                GoodsDetailNewActivity.launchWithSid(mContext, item.getSid());
            }else{
                GoodsDetailNewActivity.launchWithPurchaseType(mContext,item.getSid(),item.getPurchaseType());
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void convert(BaseViewHolder holder, ShopGoodsListNewBean.DataBean.ContentBean item) {
        // Types 0 and 1 share handleGoods; any other item type binds nothing.
        int type = item.getItemType();
        switch (type) {
            case 0:
            case 1:
                handleGoods(holder, item);
                break;
        }
    }

}
