/*
 * Binds rows of discounted goods: each row picks an active price from the group-buy, flash-sale or
 * identity-based price, then compares it with the selling price to show either both prices or only
 * the active one. The value passed to serverTime() is copied onto each item as it binds, so it
 * should be set before the list binds. Tapping a row opens the goods detail screen by spuSid. The
 * share button builds share content from the item; for group type 5 with the "Common" style, it
 * first asks the server to create a group and waits for that answer. The share dialog opens only
 * when the adapter's context is a FragmentActivity.
 */
package com.pribenix.taipinghuihui.ui.index.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.pribenix.taipinghuihui.util.sms.MobclickHelper
import com.pribenix.taipinghuihui.view.dialog.ShareDiscountDialogFragment
import com.pribenix.taipinghuihui.widget.TextLabelView
import j.m0.b.share.GroupShareInfo
import app.net.observer.ToastErrorObserver
import app.util.DecimalCalc
import java.math.BigDecimal

/**
 * 折扣商品
 */
class DiscountGoodsAdapter(list: MutableList<StoreyGoodsBean>?) : BaseQuickAdapter<StoreyGoodsBean, BaseViewHolder>(R.layout.item_home_discount_goods, list) {

    /**
     * Stays null until serverTime() is called; a later change reaches only rows bound after it.
     */
    var serverTime: String? = null

    fun serverTime(time: String?) {
        this.serverTime = time
    }

    /**
     * The price is chosen in this order: group type 5 first, then a flash-sale state, else the
     * identity-based price picked just below. Example: groupType 5 with groupStyle "Group" shows
     * groupHeaderPrice, while any other style shows groupPrice.
     */
    override fun convert(helper: BaseViewHolder?, item: StoreyGoodsBean?) {
        item?.serverTime = serverTime

        // Read from shared preferences on every bind; a missing key gives "", which selects
        // memberPrice.
        val isEmployee = SharedPreferenceUtil.getInstance().getString("user_identify", "") == "0"
        var activePrice = if(isEmployee) {
            // A null price stays null, so the emptiness check below skips the BigDecimal parse.
            item?.employeePrice?.toString()
        } else {
            item?.memberPrice?.toString()
        }
        val originPrice = item?.sellingPrice


        GlideHelper.loadThumbnail360(mContext, item?.mainImagePath, helper?.getView<ImageView>(R.id.ivGoodsCover))
        val labelsView = helper?.getView<TextLabelView>(R.id.tvGoodsName)
        // Recycled views keep the previous item's labels, so they are cleared before new ones are
        // added.
        labelsView?.clearLabels()

        if (item?.groupType != null && (5 == item.groupType)) {
            //拼团
            labelsView?.addGroupBuyLabel()
            activePrice = if ("Group" == item.groupStyle ) {
                item.groupHeaderPrice
            } else {
                item.groupPrice
            }
            helper?.setText(R.id.tvPriceLabel, "活动价¥")
        } else {
            // Both "Process" and "Advance" use limitBuyingPrice.
            if (item!!.limitBuyingState == "Process" || item.limitBuyingState == "Advance") {
                //秒杀
                labelsView?.addFlashSaleLabel()
                activePrice = item.limitBuyingPrice
                helper?.setText(R.id.tvPriceLabel, "活动价¥")
            } else {
                //原价
                val isEmployee2 = SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")
                if (isEmployee2) {
                    helper?.setText(R.id.tvPriceLabel, "员工价")
                } else {
                    helper?.setText(R.id.tvPriceLabel, "会员价")
                }


            }
        }

        helper?.setText(R.id.tvSellPrice, "京猫均价¥")
        if (item?.spuName.isNullOrEmpty()) {
            labelsView?.applyLabelsToText("")
        } else {
            labelsView?.applyLabelsToText(item?.spuName!!)
        }

        // The active price is set only when both prices are non-empty; a blank price clears
        // the price views. BigDecimal throws NumberFormatException on
        // non-numeric text.
        if (!activePrice.isNullOrEmpty() && !originPrice.isNullOrEmpty()) {
            val mActivePrice = BigDecimal(activePrice)
            val mOriginPrice = BigDecimal(originPrice)
            // The < operator uses compareTo, which ignores scale, so "10.0" against "10" counts as
            // equal and hides the original price. Example: 59.9 against 79.9 shows both prices.
            if (mActivePrice < mOriginPrice) {
                helper?.setText(R.id.tvActivePrice, DecimalCalc.formatValue(mActivePrice.toDouble()))
                helper?.setVisible(R.id.tvSellPrice, true)
                helper?.setVisible(R.id.tvOriginPrice, true)
                helper?.setText(R.id.tvOriginPrice, DecimalCalc.formatValue(mOriginPrice.toDouble()))
            } else {
                helper?.setText(R.id.tvActivePrice, DecimalCalc.formatValue(mActivePrice.toDouble()))
                helper?.setVisible(R.id.tvSellPrice, false)
                helper?.setVisible(R.id.tvOriginPrice, false)
            }
        } else {
            helper?.setText(R.id.tvActivePrice, "")
            helper?.setVisible(R.id.tvSellPrice, false)
            helper?.setVisible(R.id.tvOriginPrice, false)
        }

        // A null or empty commission is shown as zero.
        if (item?.maxCommissionPrice.isNullOrEmpty()) {
            helper?.setText(R.id.tvExchangePrice, "最高得0惠点")
        } else {
            helper?.setText(R.id.tvExchangePrice, "最高得${item?.maxCommissionPrice}惠点")
        }

        //拼团商品点击
        if (item?.groupType == 5) {
            // The listener is set again on every bind so that a recycled view opens the spuSid of
            // the item now shown.
            helper?.itemView?.setOnClickListener {
               GoodsDetailNewActivity.launchWithSid(mContext,item?.spuSid)
                MobclickHelper.getInstance().trackHuidianGoodsFromFans(mContext)
            }

        } else {
            helper?.itemView?.setOnClickListener {
                GoodsDetailNewActivity.launchWithSid(mContext,item?.spuSid)
                MobclickHelper.getInstance().trackHuidianGoodsFromFans(mContext)
            }
        }
        helper?.itemView?.findViewById<TextView>(R.id.tvFloatAction)?.setOnClickListener {
            showShareDialog(item)
            MobclickHelper.getInstance().trackShareGoodsClick(mContext)
        }

    }

    private fun showShareDialog(item: StoreyGoodsBean?) {
        // Null when item is null; every branch below still passes it on to share().
        val shareContent = item?.let { GroupShareInfo(it).toShareContentBean() }

        if(item?.groupType == 5) {//拼团
            if ("Common" == item.groupStyle) {//普通拼团，需要生成groupId
                val observable = HttpUtil.getInstance().muchInterface
                // The request is asynchronous, so the dialog opens only after onNext or onError.
                observable.createGroup(item.spuSid)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(object : ToastErrorObserver<ResponseBean<String>>() {
                        // If creating the group fails, sharing still goes ahead without a groupId.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            //生成groupId失败弹窗
                            share(shareContent,item)
                        }

                        override fun onNext(response: ResponseBean<String>) {
                            if (!TextUtils.isEmpty(response.data)) {
                                // shareGroup is 2 when a groupId came back and 1 when the data was
                                // empty.
                                shareContent?.groupId = response.data
                                shareContent?.shareGroup = 2
                                // Example: groupPeopleNumber "3" gives 2 remaining places; title
                                // stands in when spuName is empty.
                                shareContent?.shareTitle =  ("【仅剩" + (item.groupPeopleNumber.toInt() - 1) + "个名额】"
                                        + "我" + item.groupPrice + "拼到了" + if (!TextUtils.isEmpty(item.spuName)) item.spuName else item.title)
                            } else {
                                shareContent?.shareGroup = 1
                            }

                            share(shareContent,item)
                        }

                        override fun onComplete() {}
                    })
            }else{
                share(shareContent,item)
            }
        }else {
            share(shareContent,item)
        }
    }

    private fun share(content: ShareContentBean?, item: StoreyGoodsBean?) {
        if (mContext !is FragmentActivity) {
            return
        }
        // This writes "0" onto the item itself, so the change stays on the item after the dialog.
        if (item?.maxCommissionPrice.isNullOrEmpty() && item != null) {
            item.maxCommissionPrice = "0"
        }
        content?.visibleCode = item?.visibleCode

        val shareDiscountDialogFragment =
            ShareDiscountDialogFragment.newInstance(content, item?.maxCommissionPrice)
        // newInstance may return null, and then no dialog is shown.
        if (shareDiscountDialogFragment != null) {
            shareDiscountDialogFragment.showDialog((mContext as FragmentActivity).supportFragmentManager)
        }
    }

}
