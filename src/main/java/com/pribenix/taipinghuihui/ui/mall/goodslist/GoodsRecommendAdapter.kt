/*
 * Binds each StoreyGoodsBean to a recommendation grid row. convert sets the title label and picks
 * employee or member prices from the stored user identity. It passes them, with the group and
 * limit-buy fields, to CoinPriceHelper and GroupLimitLabelHelper, fills the coupon label through a
 * listener and wires the row click to the goods detail screen. The helpers draw the prices and
 * labels; the adapter only chooses their inputs and hides the saving and earning views for group
 * type 5 or for the Advance and Process limit-buy states.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.helper.CoinPriceHelper
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.pribenix.taipinghuihui.widget.CouponLabel
import com.pribenix.taipinghuihui.widget.TextOverseasView

class GoodsRecommendAdapter : BaseQuickAdapter<StoreyGoodsBean, BaseViewHolder> {
    /**
     * Every row uses the item_goods_recommend_grid layout; the list may be null.
     */
    constructor(datas: MutableList<StoreyGoodsBean>?) : super(R.layout.item_goods_recommend_grid, datas) {

    }


    override fun convert(helper: BaseViewHolder, item: StoreyGoodsBean) {

        val tvSpu = helper.getView<TextOverseasView>(R.id.tv_goods_spu)

        // The title takes priority over spuName; when both are empty, this call does not touch the
        // label.
        if (!TextUtils.isEmpty(item.title)) {
            tvSpu.showPurchaseLabelsWithSavings(
                item.title,
                item.isOverseas,
                item.isStepPriceTag,
                "",
                ""
            )
        } else {
            if (!TextUtils.isEmpty(item.spuName)) {
                tvSpu.showPurchaseLabelsWithSavings(
                    item.spuName,
                    item.isOverseas,
                    item.isStepPriceTag,
                    "",
                    ""
                )
            }
        }
        val employeePrice: String
        val employeeDiscount: String
        val employeeEconomizePrice: String
        // A stored user_identify of "0" selects the employee price fields. Any other value selects
        // the member fields, including the default empty string when the key is missing.
        if ("0" == SharedPreferenceUtil.getInstance().getString("user_identify", "")) {
            employeePrice = item.employeePrice
            employeeDiscount = item.employeeDiscount
            employeeEconomizePrice = item.employeeEconomizePrice
        } else {
            employeePrice = item.memberPrice
            employeeDiscount = item.memberDiscount
            employeeEconomizePrice = item.memberEconomizePrice
        }

        // The chosen prices go into the employee slots either way, so for non-employees the helper
        // receives member prices under employee names. The earn price always comes from the
        // employee field.
        CoinPriceHelper.Buider
            .newInstance()
            .withShowType(3)
            .withSellingPrice(item.sellingPrice)
            .withEmployeePrice(
                employeePrice
            )
            .withEmployeeDiscount(employeeDiscount)
            .withEmployeeEconomizePrice(employeeEconomizePrice)
            .withEmployeeEarnPrice(item.employeeEarnPrice)
            .withGroupType(item.groupType)
            .withGroupStyle(item.groupStyle)
            .withGroupPeopleNumber(item.groupPeopleNumber)
            .withGroupPrice(item.groupPrice)
            .withGroupDiscount(item.groupDiscount)
            .withGroupHeaderPrice(item.groupHeaderPrice)
            .withGroupHeadDiscount(item.groupHeadDiscount)
            .withLimitBuyingState(item.limitBuyingState)
            .withLimitBuyingPrice(item.limitBuyingPrice)
            .withLimitBuyingDiscount(item.limitBuyingDiscount)
            .withLimitBuyInfo(item.limitBuyInfo)
            .withYouhuiBean(item.promotion)
            .withEconomizeView(helper.getView(R.id.econ_price_tv))
            .withEarnPriceView(helper.getView(R.id.earn_price_tv))
            .withDiscountView(helper.getView(R.id.goodlist_goods_original_price))
            .withSellingPriceView(helper.getView(R.id.goodlist_goods_price))
            .withShowType(3)
            .build().refreshPrice()

        // Builds the group or limit-buy label into layout_label from the same fields used for the
        // prices.
        GroupLimitLabelHelper.Buider.newInstance()
            .withGroupType(item.groupType)
            .withGroupPeopleNumber(item.groupPeopleNumber)
            .withLimitBuyInfo(item.limitBuyInfo)
            .withLimitBuyingState(item.limitBuyingState)
            .isLimitConponent(false)
            .withLabelView(helper.getView(R.id.layout_label))
            .build()
            .refreshLabel()


        // The listener returns empty strings instead of nulls and 0 for a null groupType, so the
        // label gets non-null values. Saving and earning always come from the employee fields,
        // even for members.
        val mCouponView = helper.getView<CouponLabel>(R.id.goodlist_goods_coupon)
        if (mCouponView != null) {
            mCouponView.setText(item.coupContent)

            mCouponView?.setListener(object : CouponLabel.OnCouponListener {
                override fun provideSaveMoney(): String {
                    return if (item.employeeEconomizePrice.isNullOrEmpty()) {
                        ""
                    } else {
                        item.employeeEconomizePrice
                    }
                }

                override fun provideMakeMoney(): String {
                    return if (item.employeeEarnPrice.isNullOrEmpty()) {
                        ""
                    } else {
                        item.employeeEarnPrice
                    }
                }

                override fun provideCount(): Int {
                    return 2
                }

                override fun limitState(): String {
                    return if (item.limitBuyingState.isNullOrEmpty()) {
                        ""
                    } else {
                        item.limitBuyingState
                    }
                }

                override fun groupType(): Int {
                    if (null != item.groupType) {
                        return item.groupType
                    } else {
                        return 0
                    }
                }

            })
            mCouponView?.updateView()
        }

        // && binds tighter than ||, so this reads as: groupType is 5, or the state is Advance, or
        // the state is Process. For example, groupType 2 with state Process still hides both
        // views. Nothing in this method shows them again.
        if (item.groupType != null && 5 == item.groupType || "Advance" == item.limitBuyingState
            || "Process" == item.limitBuyingState
        ) {
            val linear = helper.getView<View>(R.id.econ_price_tv)
            linear.visibility = View.GONE

            val g = helper.getView<View>(R.id.earn_price_tv)
            g.visibility = View.GONE
        }

        helper.itemView.setOnClickListener { v ->
            val sid = if (TextUtils.isEmpty(item.spuSid)) {
                item.sid
            } else {
                item.spuSid
            }
            // Group type 5 opens the detail page by sid alone; every other row also passes the
            // agent organ code and name.
            if (item.groupType != null && item.groupType == 5) {
                GoodsDetailNewActivity.launchWithSid(mContext, sid)

            } else {
                GoodsDetailNewActivity.launchWithOrgan(
                    mContext, sid, item.agentOrganCode,
                    item.agentOrganName
                )
            }
        }

        val ivGoodsSpu = helper.getView<ImageView>(R.id.tv_goods_iv)

        GlideHelper.loadThumbnail558(mContext, item.mainImagePath, ivGoodsSpu)
        // Visibility is set in both branches, so the tag always matches the current item.
        if (!TextUtils.isEmpty(item.activityTagImage)) {
            helper.setVisible(R.id.ivGoodsDetailActivityTag, true)
            GlideHelper.loadThumbnail558(
                mContext,
                item.activityTagImage,
                helper.getView<ImageView>(R.id.ivGoodsDetailActivityTag)
            )
        } else {
            helper.setVisible(R.id.ivGoodsDetailActivityTag, false)

        }


    }
}
