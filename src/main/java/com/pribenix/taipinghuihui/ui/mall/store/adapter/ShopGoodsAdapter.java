/*
 * Binds shop goods records to list rows in one of two layouts, chosen by each record's item type.
 * Each row gets its main image, activity tag, title labels, commission hint, prices, group or
 * limit-buy label, coupon label and click handling. The delegate maps type 1 to the coupon layout
 * and type 0 to the scroll layout, and convert sends both types through handleGoods. Price and
 * discount are picked from the employee or member fields based on a stored user_identify value.
 * They are then handed, together with the limit-buy state, to the LinePriceHelper and
 * GroupLimitLabelHelper builders, which render them into the row's views.
 */
package com.pribenix.taipinghuihui.ui.mall.store.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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

public class ShopGoodsAdapter extends BaseQuickAdapter<ShopGoodsListNewBean.DataBean.ContentBean, BaseViewHolder> {
    public ShopGoodsAdapter() {
        // Starts with no data; items are supplied later through the base adapter.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<ShopGoodsListNewBean.DataBean.ContentBean>() {
            @Override
            public int getItemType(ShopGoodsListNewBean.DataBean.ContentBean item) {
                return item.getItemType();
            }
        });

        // Item type 1 uses the coupon layout and type 0 the scroll layout; a record of any other
        // type has no registered layout here.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_goods_with_coupon)
                .registerItemType(0, R.layout.item_goods_scroll);
    }

    @Override
    public void convert(BaseViewHolder holder, ShopGoodsListNewBean.DataBean.ContentBean item) {
        // Both registered types share one binding path; any other type leaves the row unbound.
        switch (item.getItemType()) {
            case 0:
            case 1:
                handleGoods(holder, item);
                break;
        }
    }

    private void handleGoods(BaseViewHolder holder, ShopGoodsListNewBean.DataBean.ContentBean item) {
        ImageView imageView = holder.getView(R.id.image_main);
        ImageView iconImg = holder.getView(R.id.img_icon);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        GlideHelper.logAndLoadListImage(mContext, item.getMainImagePath(), holder.getView(R.id.image_main));
        // Visibility is set in both branches, so a recycled row never keeps the tag of the item it
        // showed before.
        if (TextUtils.isEmpty(item.getActivityTagImage())){
            iconImg.setVisibility(View.GONE);
        }else {
            iconImg.setVisibility(View.VISIBLE);
            GlideHelper.loadFullSize(mContext, item.getActivityTagImage(), holder.getView(R.id.img_icon));
        }
        TextOverseasView txtOverseasProduct = holder.getView(R.id.txt_desc);
        txtOverseasProduct.showPurchaseLabelsWithSavings(item.getTitle(), item.isOverseas(), item.isStepPriceTag(), item.getPurchaseType(), item.getTrackerOrgName());

        // The commission hint shows only for user_identify "0" or user_type "MEMBER", and only
        // when the max commission parses above 0. For example, "2.5" shows it, while "0" or an
        // empty value hides it. A non-numeric value makes Double.valueOf throw
        // NumberFormatException.
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") ||
                SharedPreferenceUtil.getInstance().getString("user_type", "").equals("MEMBER")) {
            if (TextUtils.isEmpty(item.getMaxCommissionPrice())) {
                holder.setVisible(R.id.txt_storage, false);
            } else {
                if (Double.valueOf(item.getMaxCommissionPrice()) > 0) {
                    holder.setVisible(R.id.txt_storage, true);
                } else {
                    holder.setVisible(R.id.txt_storage, false);
                }
            }
        } else {
            holder.setVisible(R.id.txt_storage, false);
        }

        // 显示积分
        holder.setText(R.id.txt_storage, "最高得" + item.getMaxCommissionPrice() + "惠点");

        String price;
        String discount;
        // Employees (user_identify "0") get the employee price and discount; everyone else,
        // members included, gets the member values.
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
            price = item.getEmployeePrice();
            discount = item.getEmployeeDiscount();
        } else {
            price = item.getMemberPrice();
            discount = item.getMemberDiscount();
        }
        LimitBuyInfo info = new LimitBuyInfo();
        LimitBuyInfo.State state = null;
        int s = -1;
        // A null limit-buying state is handled like an unknown one.
        // An unknown state leaves s at -1 and state at null.
        switch (String.valueOf(item.getLimitBuyingState())) {
            case "Created":
                s = 0;
                break;
            case "Advance":
                s = 1;
                break;
            case "Process":
                s = 2;
                break;
            case "Closed":
                s = 3;
                break;
            case "Finished":
                s = 4;
                break;
        }
        // The second step turns the index into the matching enum constant; for example, "Process"
        // gives s = 2 and then State.Process, while an unmatched string leaves state null.
        switch (s) {
            case 0:
                state = LimitBuyInfo.State.Created;
                break;
            case 1:
                state = LimitBuyInfo.State.Advance;
                break;
            case 2:
                state = LimitBuyInfo.State.Process;
                break;
            case 3:
                state = LimitBuyInfo.State.Closed;
                break;
            case 4:
                state = LimitBuyInfo.State.Finished;
                break;
        }
        // info feeds only the label helper below; the price helper gets the raw limit-buying
        // fields instead.
        info.setState(state);
        info.setLimitPrice(item.getLimitBuyingPrice());
        info.setLimitBuyingDiscount(item.getLimitBuyingDiscount());
        // The item's selling price goes in as the regular price, and the role-specific price from
        // above as the selling price. Group and limit-buy prices and discounts are passed
        // alongside them.
        LinePriceHelper.Buider.newInstance().withRegularPrice(item.getSellingPrice())
                .withSellingPrice(price)
                .withDiscount(discount)
                .withGroupType(item.getGroupType())
                .withGroupStyle(item.getGroupStyle())
                .withGroupPrice(item.getGroupPrice())
                .withGroupDiscount(item.getGroupDiscount())
                .withGroupHeaderPrice(item.getGroupHeaderPrice())
                .withGroupHeadDiscount(item.getGroupHeadDiscount())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLimitBuyingPrice(item.getLimitBuyingPrice())
                .withLimitBuyingDiscount(item.getLimitBuyingDiscount())
				// 现实discount
                .withDiscountView(holder.getView(R.id.txt_shop_card))
				// 现实指定区域价格
                .withSellingPriceView(holder.getView(R.id.txt_price_show))
				// 显示真实价格
                .withRegularPriceView(holder.getView(R.id.txt_price_real_show))
				// 划线
                .withPreRegularPriceView(holder.getView(R.id.txt_price))
                .build()
                .refreshPrices();

        // The label helper receives both the raw limit-buying string and the parsed info, so an
        // unknown state reaches it as a null state inside info.
        GroupLimitLabelHelper.Buider
                .newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(info)
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLabelView(holder.getView(R.id.tv_describe))
                .build().refreshLabel();
        // A row's layout may lack this view, and in that case the coupon label step is skipped.
        CouponLabel couponLabel = holder.getView(R.id.ll_goods_coupon);
        if (couponLabel != null) {
            couponLabel.setText(item.getCoupContent());
            // The listener gives the label this item's group type and limit state, a fixed count
            // of 1 and null make/save amounts; updateView then redraws the label with them.
            couponLabel.setListener(new CouponLabel.OnCouponListener() {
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
                public String provideMakeMoney() {
                    return null;
                }

                @Override
                public String provideSaveMoney() {
                    return null;
                }
            });
            couponLabel.updateView();
        }
        // Group type 5 counts as a group buy, and a limit buy is one in the Advance or Process
        // state; these flags drive both the hint override and the click target.
        boolean groupBuy = item.getGroupType() != null && 5 == item.getGroupType();
        boolean isLimitBuy = "Advance".equals(item.getLimitBuyingState()) || "Process".equals(item.getLimitBuyingState());
        boolean hasCoupon = !TextUtils.isEmpty(item.getCoupContent());
        // For the coupon layout, a group or limit buy that has coupon content hides the commission
        // hint even if the earlier check showed it.
        if (item.getItemType() == 1) {
            ImageView labelImage = holder.getView(R.id.ll_label_goods);
            if (item.getItemType() == 1 && (groupBuy || isLimitBuy) && hasCoupon) {
                holder.setVisible(R.id.txt_storage, false);
            }
        }
        // A click on an item without a sid only records the tracking event. Group buys open the
        // detail by sid alone, while others also pass the purchase type. Tracking runs after the
        // launch.
        holder.itemView.setOnClickListener(v -> {
            if (item.getSid() == null) {
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (groupBuy) {
                GoodsDetailNewActivity.launchWithSid(mContext, item.getSid());
            } else {
                GoodsDetailNewActivity.launchWithPurchaseType(mContext, item.getSid(), item.getPurchaseType());
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
