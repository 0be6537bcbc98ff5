/*
 * Fills a two-column grid of recommended goods and pages through it with load-more. On each
 * ON_START the presenter builds a fresh adapter that binds every item's title, price block,
 * labels, coupon and click target, attaches it to the view's recycler and requests the first page.
 * Later pages come from loadMoreData, which sends the comma-joined spuSids already in the adapter
 * so the model can ask for goods not yet shown. The adapter is the only shared state: buildSidList
 * reads its data, and both loaders write into it and set its load-more state.
 */
package com.pribenix.taipinghuihui.ui.mall.fragment.presenter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import app.net.observer.ToastErrorObserver
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.mvp.BasePresenter
import com.pribenix.taipinghuihui.helper.CoinPriceHelper
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.index.bean.LimitRebateBean
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity
import com.pribenix.taipinghuihui.ui.mall.fragment.model.RecommendModel
import com.pribenix.taipinghuihui.ui.mall.fragment.view.RecommendContact
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter2
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.pribenix.taipinghuihui.widget.CouponLabel
import com.pribenix.taipinghuihui.widget.TextOverseasView

class RecommendPresenter(model: RecommendContact.Model, rootView: RecommendContact.View) : BasePresenter<RecommendContact.Model, RecommendContact.View>(model, rootView) {

    /**
     * Replaced on every ON_START; the loaders and buildSidList read whichever adapter is current.
     */
    private var adapter: CommAdapter2? = null

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onFragmentStart() {

        // With nested scrolling off, the recycler does not dispatch nested scroll events to a
        // parent.
        view.recycler().isNestedScrollingEnabled = false

        adapter = object : CommAdapter2(R.layout.item_mall_goods) {

            override fun convert(helper: BaseViewHolder, item: StoreyGoodsBean) {
                super.convert(helper, item)

                // title wins over spuName; if both are empty the title is cleared.
                val tvTitle = helper.getView<TextOverseasView>(R.id.tvTitle)
                if (!TextUtils.isEmpty(item.title)) {
                    tvTitle.showCrossBorderLabel(item.title, item.isOverseas())
                } else if (!TextUtils.isEmpty(item.spuName)) {
                    tvTitle.showCrossBorderLabel(item.spuName, item.isOverseas())
                } else {
                    tvTitle.showCrossBorderLabel("", item.isOverseas())
                }
                val employeePrice: String
                val employeeDiscount: String
                val employeeEconomizePrice: String
                // Any stored value other than "0", including the empty default, selects member
                // prices; only "0" selects employee prices.
                val identify = SharedPreferenceUtil.getInstance().getString("user_identify", "")
                // 按用户身份选择会员价或员工价
                if (identify != "0") {
                    employeePrice = item.memberPrice
                    employeeDiscount = item.memberDiscount
                    employeeEconomizePrice = item.memberEconomizePrice
                } else {
                    employeePrice = item.employeePrice
                    employeeDiscount = item.employeeDiscount
                    employeeEconomizePrice = item.employeeEconomizePrice
                }
                val tvEconomize = helper.getView<TextView>(R.id.econ_price_tv)
                val tvEarnPrice = helper.getView<TextView>(R.id.earn_price_tv)
                val tvDiscount = helper.getView<TextView>(R.id.tv_item_mall_goods_discount)
                val tvSellingPrice = helper.getView<TextView>(R.id.tv_item_mall_goods_selling_price)

                // The three chosen prices, the selling price and the group and limit-buy fields go
                // to the helper, which is also handed the four price views to refresh.
                CoinPriceHelper.Buider.newInstance()
                        .withShowType(3)
                        .withSellingPrice(item.sellingPrice)
                        .withEmployeePrice(employeePrice)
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
                        .withEconomizeView(tvEconomize)
                        .withEarnPriceView(tvEarnPrice)
                        .withDiscountView(tvDiscount)
                        .withSellingPriceView(tvSellingPrice)
                        .withShowType(3)
                        .build()
                        .refreshPrice()

                // The label view is filled from the group type, people count and limit-buy fields.
                GroupLimitLabelHelper.Buider.newInstance()
                        .withGroupType(item.groupType)
                        .withGroupPeopleNumber(item.groupPeopleNumber)
                        .withLimitBuyInfo(item.limitBuyInfo)
                        .withLimitBuyingState(item.limitBuyingState)
                        .isLimitConponent(false)
                        .withLabelView(helper.getView(R.id.tvThreedegree))
                        .build()
                        .refreshLabel()

                // The null check covers item layouts that have no couponView.
                val view = helper.getView<CouponLabel>(R.id.couponView)
                if (view != null) {
                    view.setText(item.coupContent)
                    view.setListener(object : CouponLabel.OnCouponListener {
                        override fun groupType(): Int {
                            // A null group type is reported as 0.
                            return item.groupType ?: 0
                        }

                        override fun limitState() = if (item.limitBuyingState.isNullOrEmpty()) "" else item.limitBuyingState

                        override fun provideCount() = 2

                        // These two read the employee fields whatever the stored identity, unlike
                        // the price block above; a null or empty value is passed on as an empty
                        // string.
                        override fun provideSaveMoney() = if (item.employeeEconomizePrice.isNullOrEmpty()) "" else item.employeeEconomizePrice

                        override fun provideMakeMoney() = if (item.employeeEarnPrice.isNullOrEmpty()) "" else item.employeeEarnPrice
                    })
                    view.updateView()
                }

                // Group type 5 and the Advance or Process limit-buy states hide the economize and
                // earn views after the price helper has set them.
                if (5 == item.groupType || "Advance" == item.limitBuyingState || "Process" == item.limitBuyingState) {
                    tvEconomize.visibility = View.GONE
                    tvEarnPrice.visibility = View.GONE
                }

                helper.itemView.setOnClickListener {
                    // Falls back to sid when spuSid is null or empty.
                    val spuSid = if (TextUtils.isEmpty(item.spuSid)) item.sid else item.spuSid
                    // Group type 5 opens the detail by sid alone; every other type also passes the
                    // agent organ code and name.
                    if (item.groupType != null && item.groupType == 5) {
                        GoodsDetailNewActivity.launchWithSid(mContext, spuSid)
                    } else {
                        //去详情
                        GoodsDetailNewActivity.launchWithOrgan(mContext, spuSid, item.agentOrganCode, item.agentOrganName)
                    }
                }

                val thumbnailImg = helper.getView<ImageView>(R.id.thumbnailImg)
                GlideHelper.loadThumbnail558(mContext, item.mainImagePath, thumbnailImg)
            }
        }

        // Reaching the end of the recycler triggers the next page request.
        adapter?.setOnLoadMoreListener({
            loadMoreData()
        }, view.recycler())

        view.recycler().layoutManager = GridLayoutManager(view.getHostActivity(), 2)
        view.recycler().adapter = adapter
        // The first request goes out only after the adapter is attached, so its result has
        // somewhere to land.
        loadFirstPage()
    }

    fun loadFirstPage() {
        model.getRecommendList("").compose(RxUtils.ioMain()).subscribe(object : ToastErrorObserver<ResponseBean<LimitRebateBean>>() {
            override fun onError(e: Throwable?) {
                e?.printStackTrace()
                view.hideLoading()
                view.showEmpty()
            }

            override fun onNext(bean: ResponseBean<LimitRebateBean>) {
                // A first page counts as loaded only with code 200 and at least one item; a 200
                // with an empty list shows the empty state, just like an error.
                if (bean.code == 200 && bean.data != null && bean.data.spus != null && bean.data.spus.size > 0) {
                    // setNewData replaces whatever the adapter held, such as items from an earlier
                    // ON_START.
                    adapter!!.setNewData(bean.data.spus)
                    view.hideLoading()
                } else {
                    view.showEmpty()
                }
            }
        })
    }

    private fun loadMoreData() {
        // Sends every spuSid already shown; for example items A and B give "A,B".
        model.getRecommendList(buildSidList()).compose(RxUtils.ioMain())
                .subscribe(object : ToastErrorObserver<ResponseBean<LimitRebateBean>>() {
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        // A failed page ends load-more, so further scrolling no longer requests
                        // pages.
                        adapter?.loadMoreEnd()
                    }

                    override fun onNext(bean: ResponseBean<LimitRebateBean>) {
                        if (bean.code == 200 && bean.data != null && bean.data.spus != null) {
                            // Null data or a null spus list ends loading instead.
                            adapter!!.addData(bean.data.spus)

                            // A full page of 10 keeps load-more open; 7 items, for example, mean
                            // the server has run out, so loading ends.
                            if (bean.data.spus != null && bean.data.spus.size == RecommendModel.pageSize) {
                                adapter?.loadMoreComplete()
                            } else {
                                adapter?.loadMoreEnd()
                            }
                        } else {
                            adapter?.loadMoreEnd()
                        }
                    }
                })
    }

    fun buildSidList(): String {
        val sids = StringBuilder()
        adapter?.data?.forEach {
            sids.append(it.spuSid).append(",")
        }
        // Drops the trailing comma: items A and B build "A,B," and return "A,B"; an empty or
        // missing adapter gives an empty string, the same as a first-page request.
        return if (sids.isNotEmpty()) {
            sids.substring(0, sids.length - 1)
        } else {
            ""
        }
    }

}
