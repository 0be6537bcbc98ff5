/*
 * Binds one clue-detail row as a timeline entry made of connector lines, a formatted day and a
 * sentence built from the clue type and title. CluesDetailPresenter sets the isInFirst flag on the
 * first item of page one and the isInLast flag on the last item once the final page arrives; these
 * flags hide the outer connectors. A row click routes by clueType to the goods detail screen, a
 * special channel page or an article H5 page. The 保险 and 优惠券 types, and any unknown type, open
 * nothing.
 */
package com.pribenix.taipinghuihui.ui.guest.clues

import android.annotation.SuppressLint
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.excitation.TpH5Utils
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity
import app.util.DateFormatter
import j.m0.b.callback.WebCallback
import j.m0.b.config.UrlConfig

class CluesDetailAdapter(list: MutableList<CluesDetailBean>?) :
    BaseQuickAdapter<CluesDetailBean, BaseViewHolder>(R.layout.item_clues_detail, list) {


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CluesDetailBean) {

        // The first row drops its upper connector so the timeline starts at that item.
        if (item.isInFirst) {
            helper.setVisible(R.id.v_line_top, false)
        } else {
            helper.setVisible(R.id.v_line_top, true)
        }

        // The last row drops both its lower connector and its bottom marker.
        if (item.isInLast) {
            helper.setVisible(R.id.v_line_bottom, false)
            helper.setVisible(R.id.iv_tip_bottom, false)

        } else {
            helper.setVisible(R.id.iv_tip_bottom, true)
            helper.setVisible(R.id.v_line_bottom, true)
        }



        // A null or empty createdTime leaves the day blank instead of being passed to the
        // formatter, which formats it as year.month.day.
        if (item.createdTime.isNullOrEmpty()) {
            helper.setText(R.id.tv_day, "")
        } else {
            helper.setText(R.id.tv_day,
                DateFormatter.formatDate(item.createdTime, "yyyy.MM.dd"))
        }

        if (item.clueType != null) {
            // Only these five types set the top text; other types clear both the bottom and top
            // text.
            when (item.clueType ?: "") {
                "商品" -> {
                    helper.setText(R.id.tv_bottom, "")
                    helper.setText(R.id.tv_top, "查看了${item.clueType}《${item.clueTitle}》")
                }
                "保险" -> {
                    helper.setText(R.id.tv_bottom, "")
                    helper.setText(R.id.tv_top, "查看了${"保险"}《${item.clueTitle}》")
                }
                "文章" -> {
                    helper.setText(R.id.tv_bottom, "")
                    helper.setText(R.id.tv_top, "阅读了${item.clueType}《${item.clueTitle}》")

                }
                "专题" -> {
                    helper.setText(R.id.tv_bottom, "")
                    helper.setText(R.id.tv_top, "查看了${"专题"}《${item.clueTitle}》")

                }
                "优惠券" -> {
                    helper.setText(R.id.tv_bottom, "")
                    helper.setText(R.id.tv_top, "领取了内购券《${item.clueTitle}》")
                }
                else->{
                    helper.setText(R.id.tv_bottom, "${""}")
                    helper.setText(R.id.tv_top, "")
                }
            }
        } else {
            // A null clueType clears both texts, the same as an unknown type.
            helper.setText(R.id.tv_bottom, "${""}")
            helper.setText(R.id.tv_top, "")
        }

        helper.itemView.setOnClickListener {
            when (item.clueType) {
                "商品" -> {
                    GoodsDetailNewActivity.launchWithSid(mContext, item.clueId)
                }
                "专题" -> {
                    // The special page URL appends clueId and then an isEmployee flag: 1 when
                    // userIdentity is 1, otherwise 0. Both branches add the same channel
                    // parameter.
                    val mUrl: String = if (TaipingApplication.tpApp.userIdentity === 1) {
                        UrlConfig.mallChannelSpecialUrl
                            .plus(item.clueId).plus("&isEmployee=1&channel=ooo_PJ")
                    } else {
                        UrlConfig.mallChannelSpecialUrl.plus(item.clueId)
                            .plus("&isEmployee=0&channel=ooo_PJ")
                    }
                    WebViewActivity.startWebViewWithChannel(mContext,
                        mUrl,
                        item.clueId,
                        "")
                }
                "文章" -> {
                    // Article rows without a zxclueId ignore the click.
                    if (TextUtils.isEmpty(item.zxclueId)){
                        return@setOnClickListener
                    }else {
                        // The H5 address arrives through the callback as a template. Its
                        // #{articleId} placeholder is replaced with zxclueId and #{categoryId}
                        // with categoryId before the page opens. mContext is cast to
                        // RxAppCompatActivity, so the hosting activity must be one.
                        TpH5Utils.openH5PageWithCallback(
                            mContext as RxAppCompatActivity,
                            object : WebCallback<Any> {
                                override fun webCall(webUrl: Any) {
                                    val h5Url = (webUrl as String).replace("#{articleId}",
                                        item.zxclueId.toString() ?: "",
                                        false)
                                        .replace("#{categoryId}", item.categoryId + "", false)
                                    WebViewActivity.startWebView(mContext,
                                        h5Url,
                                        ":")
                                }
                            })
                    }
                }
            }
        }
    }


}
