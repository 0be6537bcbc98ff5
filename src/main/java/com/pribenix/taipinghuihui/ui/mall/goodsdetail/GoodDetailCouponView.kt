/*
 * Shows up to three coupon labels for a goods item. loadCoupons requests the coupons for a goods
 * sid. It hides the whole view on an error or on an empty or non-200 reply. Otherwise it stores
 * the list and passes it to showCoupons, which finds each label through a lazily built cache of
 * views keyed by id.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import app.net.observer.ToastErrorObserver
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

class GoodDetailCouponView : FrameLayout {
    /**
     * Holds the last non-empty list from a successful reply; a later call that fails or returns
     * nothing leaves it unchanged.
     */
    var couponList: List<CouponBean>? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr) {
        // Inflates the layout into this FrameLayout itself, so findViewById on this view finds the
        // label ids.
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_coupon, this)
    }

    /**
     * Each call issues a new request; only the observer callbacks set visibility, so the view
     * keeps its current state until a reply or an error arrives.
     */
    fun loadCoupons(goodsSid: String) {
        HttpUtil.getInstance().createMallApi().getSpuCoupons(goodsSid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<List<CouponBean>>>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    visibility = View.GONE
                }

                override fun onNext(bean: ResponseBean<List<CouponBean>>) {
                    // Success needs all three conditions: code 200, non-null data and at least one
                    // coupon. For example, code 200 with an empty list still hides the view.
                    if (bean.getCode() == 200 && bean.getData() != null && bean.getData().isNotEmpty()) {
                        visibility = View.VISIBLE
                        couponList = bean.getData()
                        showCoupons(bean.data)
                    } else {
                        visibility = View.GONE
                    }

                }
            })
    }

    /**
     * Fills one label per coupon for the first three coupons; an empty list shows nothing new, and
     * labels shown by an earlier call keep their old text.
     */
    private fun showCoupons(list: List<CouponBean>) {
        // A failed cast, such as a missing id returning null, throws inside the branch. Labels
        // after the failing one are then left as they were, and the error is only logged.
        try {
            // Five coupons take the first branch and fill labels 1 to 3 from list[0] to list[2];
            // the rest are not shown.
            when (list.size) {
                in 3..Int.MAX_VALUE -> {
                    val q1 = getCachedView(R.id.tv_quan_1) as TextView
                    q1.visibility = View.VISIBLE
                    q1.text = list[0].coupContent
                    val q2 = getCachedView(R.id.tv_quan_2) as TextView
                    q2.visibility = View.VISIBLE
                    q2.text = list[1].coupContent
                    val q3 = getCachedView(R.id.tv_quan_3) as TextView
                    q3.visibility = View.VISIBLE
                    q3.text = list[2].coupContent
                }
                2 -> {
                    val q1 = getCachedView(R.id.tv_quan_1) as TextView
                    q1.visibility = View.VISIBLE
                    q1.text = list[0].coupContent
                    val q2 = getCachedView(R.id.tv_quan_2) as TextView
                    q2.visibility = View.VISIBLE
                    q2.text = list[1].coupContent

                }
                1 -> {
                    val q1 = getCachedView(R.id.tv_quan_1) as TextView
                    q1.visibility = View.VISIBLE
                    q1.text = list[0].coupContent
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private var viewCache: HashMap<Int, View?>? = null

    // Caches findViewById lookups by view id
    fun getCachedView(@IdRes viewId: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        // A null lookup is stored, but it still reads back as null, so an id with no view is
        // searched again on every call.
        var complexView = viewCache!![viewId]
        if (complexView == null) {
            complexView = findViewById(viewId)
            viewCache!![viewId] = complexView
        }
        return complexView
    }
}
