/*
 * Shows a store summary card on a goods detail page: loadStore fetches the shop detail for a store
 * id, then fills in the logo, name and product count and makes the card open the shop page on tap.
 * The response alone decides visibility, and every change is reported through ShopDataListener so
 * the host can react when the card hides or appears. The listener must be set before loadStore is
 * called to hear the result.
 */
package com.pribenix.taipinghuihui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.net.observer.ToastErrorObserver
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall.store.ShopDetailBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.image.GlideHelper

class GoodsDetailShopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var onShopDataListener: ShopDataListener? = null
    init {
        View.inflate(context, R.layout.goods_detail_shop_view, this)
    }
    /**
     * Notifies the listener on every call, even when the visibility does not actually change.
     */
    fun updateVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
        onShopDataListener?.isVisible(visible)
    }

    @SuppressLint("SetTextI18n")
    fun loadStore(sid: String) {
        HttpUtil.getInstance().createMallApi().getShopDetail(sid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<ShopDetailBean>>() {
                override fun onNext(bean: ResponseBean<ShopDetailBean>?) {
                    // A missing body, a code other than 200 or null data all hide the card.
                    if (bean == null || bean.code != 200 || bean.data == null)
                        updateVisibility(false)
                    else {
                        // With valid data the card is still hidden when shopName is null or empty,
                        // though the views below are filled anyway.
                        updateVisibility(!bean.data?.shopName.isNullOrEmpty() )
                        GlideHelper.loadThumbnail360(context, bean.data?.logoImagePath, findViewById(R.id.store_img) as ImageView?)
                        (findViewById(R.id.store_name) as TextView?)?.text = bean.data?.shopName
                        (findViewById(R.id.store_num) as TextView?)?.text = "商品数量：" + bean.data?.shopSpuNum
                        findViewById<RelativeLayout>(R.id.store).setOnClickListener {
                            ShopOverActivity.launch(context,bean.data)
                        }
                    }
                }

                // Any failure, whether network or parsing, hides the card after logging the stack
                // trace.
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    updateVisibility(false)
                }

            })
    }

    interface ShopDataListener{
        fun isVisible(visible: Boolean)
    }
}
