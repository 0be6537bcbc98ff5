/*
 * Shows a fans summary screen: `initView` reads the user id, fires four independent network loads,
 * wires click handlers and builds two lists. Each load updates text views, adapters or fields only
 * when its response has code 200 and non-null data. `cardMode` is set by the member-card load, or,
 * when no cards remain, by the chained year-card load. `openCardPage` reads `cardMode` to choose
 * which web page a tap opens. `rebateUrl` is filled by the discount load and read by the discount
 * click handler.
 */
package com.pribenix.taipinghuihui.ui.index

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.index.adapter.DiscountGoodsAdapter
import com.pribenix.taipinghuihui.ui.index.adapter.FansAdapter
import com.pribenix.taipinghuihui.ui.index.bean.FansBean
import com.pribenix.taipinghuihui.ui.index.bean.FansCoinBean
import com.pribenix.taipinghuihui.ui.index.bean.LimitRebateBean
import com.pribenix.taipinghuihui.ui.index.bean.MemberCardBean
import com.pribenix.taipinghuihui.ui.index.bean.YearCardBean
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean
import com.pribenix.taipinghuihui.ui.mine.GoldCoinDetailActivity
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil
import com.pribenix.taipinghuihui.util.sms.MobclickHelper
import com.pribenix.taipinghuihui.util.system.DensityUtil

import j.m0.b.config.UrlConfig
import app.net.observer.ToastErrorObserver
import app.util.NavigatorUtils
import app.util.DecimalCalc

import kotlinx.android.synthetic.main.activity_mine_fans.*

import java.util.HashMap

class MineFansActivity : BaseCommActivity() {

    /**
     * Set only by a successful `loadDiscountGoods`; while it is null, the discount click opens
     * nothing but still records the tracking event.
     */
    var rebateUrl: String? = null
    var fansCount = 0
    /**
     * Stays 0 until a card load succeeds: 1 comes from `loadMemberCard`, 2 or 3 from
     * `loadYearCard`, and 0 makes `openCardPage` do nothing.
     */
    var cardMode = 0

    var fansAdapter: FansAdapter? = null
    var fansList: MutableList<FansBean>? = null

    var discountAdapter: DiscountGoodsAdapter? = null
    var discountGoods: MutableList<StoreyGoodsBean>? = null

    /**
     * Empty until `initView` copies it from the application, so every request that sends it must
     * start after that assignment.
     */
    var userSid = ""

    override fun onCreateExtra() {
        DensityUtil.adaptDensity(this, application)
    }

    override fun getLayout(): Any {
        return R.layout.activity_mine_fans
    }

    /**
     * The ordered-fans count gets "个" appended, so 3 becomes "3个". `totalCoin` is shown as given
     * only when `DecimalCalc.isPositive` accepts it; any other value, including null, shows "0惠点".
     */
    fun loadFansCoin() {
        HttpUtil.getInstance().createMallApi()
            .getFansCoinStatistics(userSid)
            .compose<ResponseBean<FansCoinBean>>(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<FansCoinBean>>() {
                override fun onNext(responseBean: ResponseBean<FansCoinBean>?) {
                    if (responseBean != null) {
                        if (responseBean.code == 200 && responseBean.data != null) {
                            tv_fans_order.text =
                                responseBean.data?.orderedFans.toString() + "个"
                            if (DecimalCalc.isPositive(responseBean.data?.totalCoin)) {
                                tv_fans_point.text =
                                    responseBean.data?.totalCoin + "惠点"
                            } else {
                                tv_fans_point.text = "0惠点"
                            }
                        }
                    }
                }
            })
    }

    fun loadDiscountGoods() {
        HttpUtil.getInstance().createMallApi()
            .getLimitRebate("ooo_PJ")
            .compose<ResponseBean<LimitRebateBean>>(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<LimitRebateBean>>() {
                // Passes the server time to the adapter before the goods list.
                override fun onNext(responseBean: ResponseBean<LimitRebateBean>) {
                    if (responseBean.code == 200 && responseBean.data != null) {
                        discountAdapter?.serverTime(responseBean.serverTime)
                        discountAdapter?.setNewData(responseBean.data!!.spus)

                        // The link carries isEmployee=1 only when `userIdentity` is exactly 1. For
                        // example, a returned code "A7" with any other identity gives the channel
                        // URL followed by "A7&isEmployee=0".
                        var i = TaipingApplication.tpApp.userIdentity
                        if (i == 1 ) {
                            rebateUrl = """${UrlConfig.mallChannelSpecialUrl}${responseBean.data?.code}&isEmployee=1"""
                        } else {
                            rebateUrl = """${UrlConfig.mallChannelSpecialUrl}${responseBean.data?.code}&isEmployee=0"""
                        }
                    }
                }

                // This override does not call super, so a failure here only prints the stack
                // trace, whatever the base observer would do.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Asks for page 1 with 5 items but shows at most 4. A fifth item only signals that more exist:
     * 5 results show the first 4 and reveal the "query fans" entry, while 4 or fewer results show
     * all of them and hide it.
     */
    fun loadFansList() {
        // The capacity of 3 matches the three keys put below.
        val map: MutableMap<String, Any> = HashMap(3)
        map["pageIndex"] = 1
        map["pageSize"] = 5
        map["userSid"] = userSid
        HttpUtil.getInstance().createMallApi().getFansList(map)
            .compose<ResponseBean<List<FansBean>>>(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<List<FansBean>>>() {
                override fun onNext(fansListBean: ResponseBean<List<FansBean>>) {
                    if (fansListBean.data != null && fansListBean.data!!.size > 4) {
                        ly_query_fans.visibility = View.VISIBLE
                        fansAdapter?.setNewData(fansListBean.data!!.subList(0, 4))
                    } else {
                        ly_query_fans.visibility = View.GONE
                        fansAdapter?.setNewData(fansListBean.data)
                    }
                }
            })
    }

    /**
     * A positive remaining card count sets mode 1 and shows the fan count. Otherwise
     * `loadYearCard` runs next, so modes 2 and 3 can only arise through this path. A non-200
     * response leaves `cardMode` unchanged.
     */
    fun loadMemberCard() {
        HttpUtil.getInstance().createMallApi().getMemberCard(userSid)
            .compose(RxUtils.applySchedulers<ResponseBean<MemberCardBean>>())
            .subscribe(object : ToastErrorObserver<ResponseBean<MemberCardBean>>() {
                override fun onNext(responseBean: ResponseBean<MemberCardBean>?) {
                    if (responseBean != null) {
                        if (responseBean.code == 200 && responseBean.data != null) {
                            if (responseBean.data!!.cardOverplusCount > 0) {
                                fansCount = responseBean.data!!.fansCount
                                cardMode = 1
                                tv_fans.text = fansCount.toString()
                            } else {
                                loadYearCard()
                            }
                        }
                    }
                }

                // Failures are ignored, so `cardMode` keeps its previous value and `openCardPage`
                // does nothing while it is 0.
                override fun onError(t: Throwable) {}
            })
    }

    fun loadYearCard() {
        HttpUtil.getInstance().createMallApi().getCardActivity("ooo_PJ", userSid)
            .compose(RxUtils.applySchedulers<ResponseBean<YearCardBean>>())
            .subscribe(object : ToastErrorObserver<ResponseBean<YearCardBean>>() {
                override fun onNext(responseBean: ResponseBean<YearCardBean>?) {
                    if (responseBean != null) {
                        if (responseBean.code == 200 && responseBean.data != null) {
                            // Mode 3 needs both counts to be nonzero. For example, a remaining
                            // card count of 2 with 0 remaining partake times gives mode 2.
                            var i = 2
                            if (responseBean.data!!.cardOverplusCount != 0 && responseBean.data!!.overplusPartakeTimes != 0) {
                                i = 3
                            }
                            cardMode = i
                        }
                    }
                }

                override fun onError(t: Throwable) {}
            })
    }

    /**
     * The four requests start in this order but complete independently, and no load waits for
     * another's result.
     */
    fun loadAllData() {
        loadMemberCard()
        loadFansList()
        loadDiscountGoods()
        loadFansCoin()
    }

    override fun initView() {
        setPageTitle("我的粉丝")
        // Must run before `loadAllData`, because three of the four requests send `userSid`.
        userSid = TaipingApplication.getInstanse().userSid
        loadAllData()
        // Assigning the flag replaces any other paint flags on the text view.
        tv_strategy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_strategy.setOnClickListener(View.OnClickListener {
            WebViewActivity.startWebView(
                this@MineFansActivity,
                UrlConfig.fansExplainUrl,
                ""
            )
            MobclickHelper.getInstance().trackFansSkillsFromFans(this@MineFansActivity)
        })
        tv_tips.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_tips.setOnClickListener(View.OnClickListener {
            GoldCoinDetailActivity.goldCoinDetail(
                this@MineFansActivity
            )
            MobclickHelper.getInstance()
                .trackHuidianDetailFromFans(this@MineFansActivity)
        })
        // The page opened depends on `cardMode` at the moment of the tap, not when the screen was
        // built.
        tv_page.setOnClickListener(View.OnClickListener { openCardPage() })
        ly_query_fans.setOnClickListener(View.OnClickListener {
            NavigatorUtils.startActivity(
                this@MineFansActivity,
                MyOutFansActivity::class.java
            )
        })
        // Opens the same activity as the `ly_query_fans` entry above.
        tv_query_fans_up.setOnClickListener {
            NavigatorUtils.startActivity(
                this@MineFansActivity,
                MyOutFansActivity::class.java
            )
        }

        // The tag sections and the discount list are hidden only when `user_identify` is not "0"
        // and `user_type` is not "MEMBER". For example, identify "1" with type "MEMBER" still
        // shows them, and missing keys hide them.
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "") != "0" && SharedPreferenceUtil.getInstance().getString("user_type", "") != "MEMBER") {

            ll_tag_1.visibility = View.GONE
            ll_tag_2.visibility = View.GONE
            recycler2.visibility = View.GONE
        } else {
            ll_tag_1.visibility = View.VISIBLE
            ll_tag_2.visibility = View.VISIBLE
            recycler2.visibility = View.VISIBLE
        }

        tv_query_discount.setOnClickListener(View.OnClickListener {
            if (!TextUtils.isEmpty(rebateUrl)) {
                WebViewActivity.startWebView(this@MineFansActivity, rebateUrl, "")
            }
            // The tracking call runs even when no link is opened.
            MobclickHelper.getInstance()
                .trackHuidianTopicFromFans(this@MineFansActivity)
        })
        setupRecyclerViews()
    }

    /**
     * Both adapters are created from the `fansList` and `discountGoods` fields, and their
     * empty-view layouts show until the loads call `setNewData`. Nested scrolling is turned off on
     * both lists so that, when they sit inside a scrolling parent, the parent handles the scroll.
     */
    fun setupRecyclerViews() {
        fansAdapter = FansAdapter(fansList)
        recycler1.layoutManager = LinearLayoutManager(this)
        recycler1.adapter = fansAdapter
        fansAdapter?.setEmptyView(R.layout.layout_fans_empty, recycler1)
        recycler1.isNestedScrollingEnabled = false
        discountAdapter = DiscountGoodsAdapter(discountGoods)
        recycler2.layoutManager = LinearLayoutManager(this)
        recycler2.adapter = discountAdapter
        discountAdapter?.setEmptyView(R.layout.layout_fans_discount_condition, recycler2)
        recycler2.isNestedScrollingEnabled = false
    }

    fun openCardPage() {
        // Modes 1 and 3 open the same page under the H5 base URL, but only mode 1 records a
        // tracking event. Mode 2 opens `robMemberCardUrl`.
        when (cardMode) {
            1 -> {
                WebViewActivity.startWebView(
                    this,
                    TaipingApplication.getInstanse().domainStragety.getH5BaseUrl() + "rob-member-card/",
                    ""
                )
                MobclickHelper.getInstance().trackYearCardInviteFans(this)
            }
            2 -> {
                WebViewActivity.startWebView(this, UrlConfig.robMemberCardUrl, "")
                MobclickHelper.getInstance().trackYearCardInvite(this)
            }
            3 -> WebViewActivity.startWebView(
                this,
                TaipingApplication.getInstanse().domainStragety.getH5BaseUrl() + "rob-member-card/",
                ""
            )
            else -> {
            }
        }
    }

    companion object {
        /**
         * Lets Java callers invoke `MineFansActivity.launch(context)` without going through
         * `Companion`.
         */
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, MineFansActivity::class.java))
        }
    }
}
