/*
 * Handles a response holding a flat list of ads and shows all of them in an AdBannerView's Banner.
 * It rebuilds the view's imageUrls from the ad images. Each slide loads its image through
 * GlideHelper and gets a click handler that opens a screen chosen by the ad's linkType. The banner
 * auto-loops and the view is made visible. An error, or a null or empty list, hides the view.
 * There is no visibility callback, unlike AdBannerTypeObserver.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.text.TextUtils
import android.view.View
import app.net.observer.ToastErrorObserver
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.pribenix.taipinghuihui.bean.base_bean.AdBasicInfo
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity
import com.pribenix.taipinghuihui.util.image.GlideHelper
import kotlinx.android.synthetic.main.ad_banner_layout.view.*

class CommonAdBannerObserver(
    private val view: AdBannerView,
    private val activity: RxAppCompatActivity
) : ToastErrorObserver<ResponseBean<List<AdBasicInfo>>>() {

    override fun onError(e: Throwable?) {
        e?.printStackTrace()
        view.visibility = View.GONE
    }

    override fun onNext(bean: ResponseBean<List<AdBasicInfo>>?) {
        // A null response, null data or an empty list all take this path.
        if (bean?.data.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        // Clearing first means a repeated response replaces the URLs instead of appending to the
        // old ones.
        view.imageUrls.clear()
        bean?.data?.forEach {
            view.imageUrls.add(it.adImage)
        }
        val bannerAdapter = object :
            BannerImageAdapter<AdBasicInfo>(bean?.data) {
            override fun onBindView(
                holder: BannerImageHolder?,
                info: AdBasicInfo?,
                position: Int,
                size: Int
            ) {
                GlideHelper.loadFullSize(activity, info?.adImage, holder?.imageView)
                // The listener is set again on every bind, so a reused holder always acts on the
                // ad it now shows.
                holder!!.itemView.setOnClickListener {
                    // An ad with a null or empty link does nothing when tapped.
                    if (TextUtils.isEmpty(info?.linkAddress)) {
                        return@setOnClickListener
                    }
                    // Type 1 opens a goods detail page, 2 a shop page and 3 a web page. Any other
                    // type does nothing.
                    when (info?.linkType) {
                        1 ->
                            GoodsDetailNewActivity.launchWithSid(activity, info.linkAddress)//商品
                        2 ->
                            ShopOverActivity.launch(activity, info.linkAddress)//打开店铺
                        3 ->
                            WebViewActivity.startWebView(activity, info.linkAddress, "")
                    }
                }
            }
        }
        // The layout's Banner is untyped (Banner<*, *>), so it takes the adapter through its typed form.
        (view.banner_ad as Banner<AdBasicInfo, BannerImageAdapter<AdBasicInfo>>).setAdapter(bannerAdapter)
        // Slides advance every 3000 ms.
        view.banner_ad.setLoopTime(3000)
        view.banner_ad.isAutoLoop(true)
        view.banner_ad.start()
        view.visibility = View.VISIBLE
    }
}
