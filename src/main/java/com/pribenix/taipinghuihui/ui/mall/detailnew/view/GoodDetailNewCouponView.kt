/*
 * Shows a product's coupon texts in a FrameLayout and hides itself when there is nothing to show.
 * loadCoupons requests the coupons for a goods id through the mall API. On a successful, non-empty
 * response it stores the list and passes it to showCoupons, which fills up to three text rows. A
 * response code other than 200, null data, an empty list or a request error each set the whole
 * view to GONE.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

import app.net.observer.ToastErrorObserver

/**
 * 商品详情优惠券
 */
class GoodDetailNewCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Replaced only by a successful non-empty response; a failed or empty load keeps the earlier
     * list.
     */
    var couponList: List<CouponBean>? = null

    init {
        // Inflates into this view itself, so findViewById below can find the three coupon text
        // rows.
        LayoutInflater.from(context).inflate(R.layout.item_prod_detail_coupon, this)
    }

    /**
     * 加载优惠券
     */
    fun loadCoupons(goodsSid: String) {
        // Each call starts a new request; its subscription is not kept, so responses from earlier
        // calls can still change the view.
        var responseBeanObservable =
            HttpUtil.getInstance().createMallApi().getSpuCoupons(goodsSid)
        responseBeanObservable
            .compose(RxUtils.applySchedulers())
            .subscribe(object :
                ToastErrorObserver<ResponseBean<List<CouponBean>>>() {
                override fun onNext(listResponseBean: ResponseBean<List<CouponBean>>) {
                    var list = listResponseBean.data
                    // Both the 200 code and non-null data are required before the list is looked
                    // at.
                    if (listResponseBean.code == 200&&list!=null) {
                        if(list.isNotEmpty()){
                            visibility = View.VISIBLE
                            couponList = list
                            showCoupons(list)
                        }else {
                            visibility = View.GONE
                        }
                    }else {
                        visibility = View.GONE
                    }
                }

                // Any request or parsing error hides the view and leaves couponList as it was.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                   visibility = View.GONE
                }
            })
    }

    /**
     * 显示优惠券
     */
    private fun showCoupons(list: List<CouponBean>) {
        // Any exception raised while filling the rows is printed and ignored, so the rows may be
        // left partly updated.
        try {
            // At most three coupon texts are shown; with more than three only the first three
            // are shown.
            when (list.size) {
                1 -> {
                    // Rows this list does not use are hidden, so rows shown by an earlier load
                    // do not stay visible if a later list is shorter.
                    findViewById<TextView>(R.id.tv_coupon_1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_coupon_1).setText(list[0].coupContent)
                    findViewById<TextView>(R.id.tv_coupon_2).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_coupon_3).visibility = View.GONE
                }
                // For two coupons the third row is hidden.
                2 -> {
                    findViewById<TextView>(R.id.tv_coupon_1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_coupon_1).setText(list[0].coupContent)
                    findViewById<TextView>(R.id.tv_coupon_2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_coupon_2).setText(list[1].coupContent)
                    findViewById<TextView>(R.id.tv_coupon_3).visibility = View.GONE
                }
                else -> {
                    // Handles three or more coupons; with five, only items 0, 1 and 2 are shown.
                    findViewById<TextView>(R.id.tv_coupon_1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_coupon_1).setText(list[0].coupContent)
                    findViewById<TextView>(R.id.tv_coupon_2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_coupon_2).setText(list[1].coupContent)
                    findViewById<TextView>(R.id.tv_coupon_3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_coupon_3).setText(list[2].coupContent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
