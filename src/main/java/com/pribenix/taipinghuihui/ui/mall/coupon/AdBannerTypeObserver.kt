/*
 * Handles a response that holds groups of banner ads and uses only the first group's ads. It fills
 * AdBannerView's imageUrls and gives the view's Banner an adapter that loads each image through
 * GlideHelper. It then starts auto-looping and makes the view visible. An error, a null or empty
 * list, or a first group with no ads hides the view. In every case the optional OnVisibility
 * callback hears whether the banner is now shown.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.view.View
import app.net.observer.ToastErrorObserver
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.pribenix.taipinghuihui.bean.base_bean.AdBannerBean
import com.pribenix.taipinghuihui.bean.base_bean.AdBasicInfo
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.image.GlideHelper
import kotlinx.android.synthetic.main.ad_banner_layout.view.*

class AdBannerTypeObserver(
    private val view: AdBannerView,
    private val onCall: AdBannerView.OnVisibility?,
    private val activity: RxAppCompatActivity
) : ToastErrorObserver<ResponseBean<List<AdBannerBean>>>() {

    override fun onError(e: Throwable?) {
        e?.printStackTrace()
        onCall?.onCall(false)
        view.visibility = View.GONE
    }

    override fun onNext(bean: ResponseBean<List<AdBannerBean>>?) {
        // The !! is reached only after data is known to be non-empty, so it cannot fail here.
        // Groups after the first are ignored.
        if (bean?.data.isNullOrEmpty() || bean!!.data[0].basicInfos.isEmpty()) {
            view.visibility = View.GONE
            onCall?.onCall(false)
            return
        }
        // Clearing first means a repeated response replaces the URLs instead of appending to the
        // old ones.
        view.imageUrls.clear()
        bean?.data?.get(0)?.basicInfos?.forEach {
            view.imageUrls.add(it.adImage)
        }
        val bannerBean = bean?.data?.get(0)
        val bannerAdapter = object :
            BannerImageAdapter<AdBasicInfo>(bannerBean?.basicInfos) {
            override fun onBindView(
                holder: BannerImageHolder?,
                info: AdBasicInfo?,
                position: Int,
                size: Int
            ) {
                // Slides only show their image: no click handler is set here, unlike
                // CommonAdBannerObserver.
                GlideHelper.loadFullSize(activity, info?.adImage, holder?.imageView)
            }
        }
        // The layout's Banner is untyped (Banner<*, *>), so it takes the adapter through its typed form.
        (view.banner_ad as Banner<AdBasicInfo, BannerImageAdapter<AdBasicInfo>>).setAdapter(bannerAdapter)
        // Slides advance every 3000 ms.
        view.banner_ad.setLoopTime(3000)
        view.banner_ad.isAutoLoop(true)
        view.banner_ad.start()
        // The view is made visible and reported only after the adapter is set and the loop has
        // started.
        view.visibility = View.VISIBLE
        onCall?.onCall(true)
    }
}
