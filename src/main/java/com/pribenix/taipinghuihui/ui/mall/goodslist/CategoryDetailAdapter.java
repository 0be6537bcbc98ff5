/*
 * Adapter for category goods cells on BaseQuickAdapter with a single layout. For each
 * CategoryGoodsBean, convert loads the main image and the optional activity tag image and sets the
 * title with its labels. It picks the employee or member price from the stored user_identify and
 * passes price, group-buy and limited-time data to LinePriceHelper and GroupLimitLabelHelper,
 * which fill the cell's views. It then fills the optional coupon label and sets a click that opens
 * goods detail and posts a sticky ItemData tagged "Category".
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoryGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

import app.model.ItemData;

import org.greenrobot.eventbus.EventBus;

public class CategoryDetailAdapter extends BaseQuickAdapter<CategoryGoodsBean, BaseViewHolder> {


    public CategoryDetailAdapter() {
        super(R.layout.item_category_goods_layout2);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryGoodsBean item) {
        ImageView mImgGoodsPic = helper.getView(R.id.img_goods_pic);
        ImageView mImgInvitation = helper.getView(R.id.image_invitation);
        // Scale type and visibility are set on every bind because recycled holders keep whatever
        // the previous item left.
        mImgGoodsPic.setScaleType(ImageView.ScaleType.CENTER);
        GlideHelper.loadIfNotNull(mContext,item.getMainImagePath(),helper.getView(R.id.img_goods_pic));
        // Both branches are needed: without the GONE branch, a recycled cell would keep showing
        // the previous item's tag image.
        if(!TextUtils.isEmpty(item.getActivityTagImage())){
            mImgInvitation.setVisibility(View.VISIBLE);
            GlideHelper.loadIfNotNull(mContext,item.getActivityTagImage(),helper.getView(R.id.image_invitation));
        }else {
            mImgInvitation.setVisibility(View.GONE);
        }
        TextOverseasView overseasView = helper.getView(R.id.tev_goods_name);
        // The last two arguments are passed as empty strings here, so no purchase type or tracker
        // organisation name is shown.
        overseasView.showPurchaseLabelsWithSavings(item.getTitle(),item.isOverseas(),item.isStepPriceTag(),"","");

        String employeePrice;
        String employeeDiscount;
        // A stored user_identify of "0" selects the employee price and discount. Any other value,
        // including the empty default when nothing is stored, selects the member price and
        // discount.
        if (SharedPreferenceUtil.getInstance().getString("user_identify","").equals("0")) {
            employeePrice = item.getEmployeePrice();
            employeeDiscount = item.getEmployeeDiscount();
        } else {
            employeePrice = item.getMemberPrice();
            employeeDiscount = item.getMemberDiscount();
        }
        // The item's selling price is passed as the regular price, and the chosen employee or
        // member price as the selling price. The chain builds the helper and refreshes the four
        // price views of this cell in one step.
        LinePriceHelper
                .Buider.newInstance()
                //原价、实售、优惠折扣、活动返利
                .withRegularPrice(item.getSellingPrice())
                .withSellingPrice(employeePrice)
                .withDiscount(employeeDiscount)
                //拼团参数
                .withGroupType(item.getGroupType())
                .withGroupStyle(item.getGroupStyle())
                .withGroupPrice(item.getGroupPrice())
                .withGroupDiscount(item.getGroupDiscount())
                .withGroupHeaderPrice(item.getGroupHeaderPrice())
                .withGroupHeadDiscount(item.getGroupHeadDiscount())
                //限时抢购参数
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLimitBuyingPrice(item.getLimitBuyingPrice())
                .withLimitBuyingDiscount(item.getLimitBuyingDiscount())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                //优惠信息
                .withYouhuiBean(item.getPromotion())
                //控件引用
                .withDiscountView(helper.getView(R.id.tev_goods_discount))
                .withSellingPriceView(helper.getView(R.id.tev_goods_amount))
                .withRegularPriceView(helper.getView(R.id.tev_goods_pre_amount))
                .withPreRegularPriceView(helper.getView(R.id.tv_addto_shopping_cart))
                .build().refreshPrices();


        // The group or limited-time corner label is drawn into iv_goods_picture from the group
        // type, the group size and the limited-buy state.
        GroupLimitLabelHelper
                .Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLabelView(helper.getView(R.id.iv_goods_picture))
                .build().refreshLabel();


        // The layout may not contain a coupon label, so the coupon step is skipped when the view
        // lookup returns null.
        final CouponLabel couponLabel = helper.getView(R.id.couponLabel);
        if (couponLabel!=null){
            couponLabel.setText(item.getCoupContent());
            // The listener answers from this item: its limited-buy state and group type. The count
            // is fixed at 1, and null is returned for the save and make-money texts.
            couponLabel.setListener(new CouponLabel.OnCouponListener() {
                @Override
                public String limitState() {
                    return item.getLimitBuyingState();
                }

                @Override
                public Integer groupType() {
                    return item.getGroupType();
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
            // updateView runs after both the text and the listener are set, so it can use them.
            couponLabel.updateView();
        }

        //跳转商品详情 拼团详情
        helper.itemView.setOnClickListener(v -> {
            // The detail screen is opened by sid alone. The ItemData is then posted as a sticky
            // event so a subscriber created later still receives the source "Category" for this
            // sid.
            GoodsDetailNewActivity.launchWithSid(mContext, item.getSid());
            ItemData orderSource = new ItemData(item.getSid(), "Category");
            EventBus.getDefault() .postSticky(orderSource);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
