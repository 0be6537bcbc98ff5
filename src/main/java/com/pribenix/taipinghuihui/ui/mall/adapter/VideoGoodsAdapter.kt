/*
 * Binds the rows of a video-channel list, where each bean is either a single product or a special
 * topic, chosen by shareType. Product rows show an optional cross-border label, the main image, an
 * activity or employee price chosen by limitOrGroupBuy, and the selling price, and open the goods
 * detail by spuSid. Topic rows hide the marker and price line, blank the price texts, and open a
 * web page whose URL is built from specialCoed and the user's identity. Every row also gets a
 * handler that copies liveUrl to the clipboard.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.mall.bean.VideoGoodsBean
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.pribenix.taipinghuihui.widget.TextOverseasView

import j.m0.b.config.UrlConfig
import app.util.SignUtils
import app.util.ToastUtil2

/**
 * 描述：视频号商品列表
 **/
class VideoGoodsAdapter(list: MutableList<VideoGoodsBean>?) : BaseQuickAdapter<VideoGoodsBean, BaseViewHolder>(R.layout.item_video_goods, list) {
    override fun convert(helper: BaseViewHolder, item: VideoGoodsBean) {
        // The live_url view's state follows whether liveUrl is empty: setGone receives true for a
        // non-empty link and false otherwise.
        if (!TextUtils.isEmpty(item.liveUrl)) {
            helper.setGone(R.id.live_url, true)
        } else {
            helper.setGone(R.id.live_url, false)
        }
        val goodsTitle: TextOverseasView = helper.getView(R.id.view_goods_title)
        // Labels are cleared on every bind before one may be added, so a recycled row does not
        // keep a previous item's label.
        goodsTitle.clearLabels()

        //秒杀 团活动标识
        val tvMarker = helper.getView<TextView>(R.id.tv_act_marker_video)

        //分享类型(1 商品，其余为专题)
        if (item.shareType == 1) {
            //是否保税商品
            if (item.isOverseas) {
                goodsTitle.addCrossBorderLabel()
            }
            //设置商品标题
            goodsTitle.applyLabelsToText(item.title)

            //加载图片
            GlideHelper.loadThumbnail360(mContext, item.mainImagePath, helper.getView(R.id.iv_video_goods_img))

            val priceLayoutLine = helper.getView<LinearLayout>(R.id.layout_default)
            priceLayoutLine.visibility = View.VISIBLE

            // limitOrGroupBuy selects the marker and price. A value of 1 shows "秒杀" with the
            // activity price. A value of 2 shows the group size, so showGroupPeopleNumber 3 gives
            // "3人团", also with the activity price. Any other value hides the marker and shows the
            // employee price. All three branches open the same detail page.
            if (item.limitOrGroupBuy == 1) {

                tvMarker.visibility = View.VISIBLE
                tvMarker.text = "秒杀"

                helper.setText(R.id.tv_text_price, "活动价¥")
                helper.setText(R.id.tv_presale_price, item.activityPrice)

                helper.itemView.setOnClickListener {
                    GoodsDetailNewActivity.launchWithSid(mContext, item.spuSid)
                }

            } else if (item.limitOrGroupBuy == 2) {

                tvMarker.visibility = View.VISIBLE
                tvMarker.text = "${item.showGroupPeopleNumber}人团"

                helper.setText(R.id.tv_text_price, "活动价¥")
                helper.setText(R.id.tv_presale_price, item.activityPrice)

                helper.itemView.setOnClickListener {
                    GoodsDetailNewActivity.launchWithSid(mContext, item.spuSid)
                }

            } else {

                tvMarker.visibility = View.GONE

                helper.setText(R.id.tv_text_price, "员工¥")
                // The marker text is also blanked while hidden, so a recycled row keeps no old
                // marker text.
                helper.setText(R.id.tv_act_marker_video, "")
                helper.setText(R.id.tv_presale_price, item.employeePrice)

                helper.itemView.setOnClickListener {
                    GoodsDetailNewActivity.launchWithSid(mContext, item.spuSid)
                }


            }

            // The selling price is shown for every product row, whatever branch chose the main
            // price.
            helper.setText(R.id.tv_sale_price, item.sellingPrice)
        } else {

            tvMarker.visibility = View.GONE

            val priceLayoutLine = helper.getView<LinearLayout>(R.id.layout_default)
            // INVISIBLE keeps the price line's space, so topic rows keep the same layout height as
            // product rows.
            priceLayoutLine.visibility = View.INVISIBLE

            GlideHelper.loadThumbnail360(mContext, item.specialLogoPath, helper.getView(R.id.iv_video_goods_img))
            goodsTitle.applyLabelsToText(item.specialName)
            // The price texts are blanked so a recycled product row does not show its old prices
            // under a topic.
            helper.setText(R.id.tv_text_price, "")
            helper.setText(R.id.tv_presale_price, "")
            helper.setText(R.id.tv_sale_price, "")
            helper.itemView.setOnClickListener {
                var url: String?
                val application: TaipingApplication = TaipingApplication.tpApp
                // Only identity 1 gets isEmployee=1; every other value, including other identity
                // codes, gets isEmployee=0. The rest of the query string is the same in both
                // cases.
                url = if (application.getUserIdentity() == 1) {
                    UrlConfig.mallChannelSpecialUrl + item.specialCoed + "&isEmployee=1&channel=ooo_PJ"
                } else {
                    UrlConfig.mallChannelSpecialUrl + item.specialCoed + "&isEmployee=0&channel=ooo_PJ"
                }
                // specialCoed goes into both the URL and, as text, the second argument of the web
                // view launch.
                WebViewActivity.startWebViewWithChannel(mContext, url, item.specialCoed.toString(), "")
            }
        }
        val votedUs: TextView = helper.getView(R.id.live_url)
        // The copy handler is set on every row, including rows where liveUrl is empty; tapping it
        // copies liveUrl and shows a toast.
        votedUs.setOnClickListener {
            SignUtils.copyTextWithContext(mContext, item.liveUrl)
            ToastUtil2.showToastText("已复制到剪切板")
        }
    }
}
