/*
 * Goods list adapter with two cell types: type 0 uses item_goods_layout and type 1 uses
 * item_goods_video_layout2, chosen per ContentBean by getItemType. Both types are bound by
 * handleGoods. handleGoods fills the images, the title labels and the commission row, then the
 * price views through LinePriceHelper and the corner label through GroupLimitLabelHelper. After
 * that it fills the coupon label and sets a click that opens goods detail. The ItemData set
 * through setOrderSource is shared by all clicks: each click writes the clicked sid into it and
 * posts it as a sticky EventBus event.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.util.MultiTypeDelegate;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.ShopGoodsListNewBean.DataBean.ContentBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

import app.model.ItemData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsChangeableAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    /**
     * A single instance is changed and reposted on every click. While it is null, clicks post no
     * event.
     */
    public ItemData orderSource;

    public GoodsChangeableAdapter(@Nullable List<ContentBean> data) {
        super(data);
        // Item types 0 and 1 are the only ones given a layout.
        setMultiTypeDelegate(new MultiTypeDelegate<ContentBean>() {
            @Override
            public int getItemType(ContentBean entity) {
                return entity.getItemType();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_goods_layout)
                .registerItemType(1, R.layout.item_goods_video_layout2);

    }

    @Override
    public void convert(BaseViewHolder helper, ContentBean item) {
        int itemType = item.getItemType();
        // Both registered types share the same binding; convert does nothing for any other type.
        switch (itemType) {
            case 0:
                handleGoods(helper, item); //首页展示list
                break;
            case 1:
                handleGoods(helper, item);
                break;

        }
    }

    private void handleGoods(BaseViewHolder helper, ContentBean item) {
        ImageView mImgGoodsPic = helper.getView(R.id.img_goods_pic);
        ImageView mImgInvitation = helper.getView(R.id.image_invitation);
        mImgGoodsPic.setScaleType(ImageView.ScaleType.CENTER);
        GlideHelper.logAndLoadListImage(mContext, item.getMainImagePath(), helper.getView(R.id.img_goods_pic));
        if (!TextUtils.isEmpty(item.getActivityTagImage())) {
            mImgInvitation.setVisibility(View.VISIBLE);
            GlideHelper.loadFullSize(mContext, item.getActivityTagImage(), mImgInvitation);
        } else {
            mImgInvitation.setVisibility(View.GONE);
        }
        TextOverseasView overseasView = helper.getView(R.id.tv_goods_title);
        // Purchase type and tracker organisation name are passed through so the title view can
        // show them with the labels.
        overseasView.showPurchaseLabelsWithSavings(item.getTitle(), item.isOverseas(), item.isStepPriceTag(),item.getPurchaseType(),item.getTrackerOrgName());
        //是否显示最高惠点
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") || SharedPreferenceUtil.getInstance().getString("user_type", "").equals("MEMBER")) {//员工或会员显示
            // The commission row shows only for an employee (user_identify "0") or a user_type of
            // "MEMBER", and only when maxCommissionPrice parses to more than 0. For example, "3.5"
            // shows the row, while "0" or an empty value hides it. A non-empty value must be
            // numeric for Double.valueOf.
            if (TextUtils.isEmpty(item.getMaxCommissionPrice())) {
                helper.setVisible(R.id.ll_commission, false);
            } else if (Double.valueOf(item.getMaxCommissionPrice()) > 0) {
                helper.setVisible(R.id.ll_commission, true);
            } else {
                helper.setVisible(R.id.ll_commission, false);
            }
        } else {
            helper.setVisible(R.id.ll_commission, false);
        }
        // The text is written on every bind, whether or not the row is visible, so a row that
        // becomes visible again shows this item's value.
        helper.setText(R.id.ll_commission,"最高得"+item.getMaxCommissionPrice()+"惠点");

        String employeePrice;
        String employeeDiscount;
        // The same identity rule as above picks the employee or member price that goes to the
        // price helper.
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
            employeePrice = item.getEmployeePrice();
            employeeDiscount = item.getEmployeeDiscount();
        } else {
            employeePrice = item.getMemberPrice();
            employeeDiscount = item.getMemberDiscount();
        }

        // The label helper receives a LimitBuyInfo built locally from the state string. The match
        // is case-sensitive: "Process" maps to State.Process, while "process", null or any unknown
        // value gives a null state.
        LimitBuyInfo limitBuyInfo = new LimitBuyInfo();
        // Created(未开始),Advance(预约),Process(进行中),Closed(已完成),Finished(无货 已结束),
        switch (item.getLimitBuyingState() == null ? "" : item.getLimitBuyingState()) {
            case "Created":
                limitBuyInfo.setState(LimitBuyInfo.State.Created);
                break;
            case "Advance":
                limitBuyInfo.setState(LimitBuyInfo.State.Advance);
                break;
            case "Process":
                limitBuyInfo.setState(LimitBuyInfo.State.Process);
                break;
            case "Closed":
                limitBuyInfo.setState(LimitBuyInfo.State.Closed);
                break;
            case "Finished":
                limitBuyInfo.setState(LimitBuyInfo.State.Finished);
                break;
            default:
                limitBuyInfo.setState(null);
                break;
        }

        // Only the limited-buy price and discount are copied into it alongside the state.
        limitBuyInfo.setLimitPrice(item.getLimitBuyingPrice());
        limitBuyInfo.setLimitBuyingDiscount(item.getLimitBuyingDiscount());

        // The price helper gets the raw state string rather than the LimitBuyInfo built above.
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
                //控件引用
                .withDiscountView(helper.getView(R.id.tv_discount))
                .withSellingPriceView(helper.getView(R.id.tv_selling_price))
                .withRegularPriceView(helper.getView(R.id.tv_regular_price))
                .withPreRegularPriceView(helper.getView(R.id.tv_addto_shopping_cart))
                .build()
                .refreshPrices();


        // Besides the group and limited-buy data, the label helper also gets the direct-price-cut
        // details and the on/off flag for them.
        GroupLimitLabelHelper
                .Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(limitBuyInfo)

                .withLimitBuyingState(item.getLimitBuyingState())//限时购状态
                .withDirectlyDropInfo(item.getPriceCutInfo())//直降详情
                .withDirectlyDropState(item.isDirectlyDrop())//直降开关
                .withLabelView(helper.getView(R.id.iv_goods_picture))
                .build().refreshLabel();


        final CouponLabel couponLabel = helper.getView(R.id.couponLabel);

        // The coupon step runs only when the layout contains a couponLabel.
        if (couponLabel != null) {
            couponLabel.setText(item.getCoupContent());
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
            couponLabel.updateView();
        }


        //隐藏优惠券  1：拼团商品 2：限时抢购商品（预告、限时抢购）
        boolean isGroupItem = item.getGroupType() != null && 5 == (item.getGroupType());
        // Limited-buy counts only in the Advance and Process states, matching the limited-buy and
        // preview cases named in the comment above.
        boolean isLimitItem = "Advance".equals(item.getLimitBuyingState()) || "Process".equals(item.getLimitBuyingState());
        boolean haveCoup = !TextUtils.isEmpty(item.getCoupContent());
        // On video cells (type 1), a group item (groupType 5) or an active limited-buy item with
        // non-empty coupon text hides the commission row, overriding the visibility chosen
        // earlier.
        if (item.getItemType() == 1 && (isGroupItem || isLimitItem) && haveCoup) {
            helper.setVisible(R.id.ll_commission, false);
        }

        //跳转商品详情 拼团详情
        helper.setOnClickListener(R.id.rel_parent, v -> {
            // Without a sid, the click is only tracked: nothing is opened and no event is posted.
            if (item.getSid() == null) {
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Group items open by sid alone; other items also pass their purchase type.
            if (isGroupItem) {
                GoodsDetailNewActivity.launchWithSid(mContext, item.getSid());
            } else {
                GoodsDetailNewActivity.launchWithPurchaseType(mContext, item.getSid(), item.getPurchaseType());
            }
            // The shared ItemData's title is overwritten with this sid before it is posted, so the
            // sticky event always carries the latest clicked item.
            if (orderSource != null) {
                orderSource.setTitle(item.getSid());
                EventBus.getDefault().postSticky(orderSource);
            }

            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * The click handler reads the field at click time, so a source set after binding still applies
     * to later clicks.
     */
    public void setOrderSource(ItemData orderSource) {
        this.orderSource = orderSource;
    }

}
