/*
 * A floating image button whose picture and click target come from a remote channel configuration.
 * loadSettings() requests two config keys, retrying up to three times. A response with code 200
 * and data goes to updateImage(), which picks the image and decides visibility, and to
 * bindClick(), which attaches a handler that opens a web page. onImageVisible, if set, learns
 * whether the button was shown or hidden.
 */
package com.pribenix.taipinghuihui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.Settingbean
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.image.GlideHelper

import app.net.observer.ToastErrorObserver

/**
 * 悬浮按钮
 */
class FloatImageButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Child views by id, created on the first lookup in getChildView().
     */
    private var viewCache: HashMap<Int, View?>? = null

    interface  OnImageVisible{
         fun onVisible()
         fun onInVisible()
    }

    /**
     * Read when the response arrives, so it only has to be set before then.
     */
    var onImageVisible:OnImageVisible? =null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_float_image_button, this, true)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun loadSettings(imageUrl:String, pathUrl:String){
        // The image key and the page-URL key are sent as one comma-joined string. Each is later
        // compared with a Settingbean constant; an image key that matches none hides the button,
        // and a path key that matches none binds no click.
        HttpUtil.getInstance().createMallApi().getChannelConfigs("ooo_PJ",imageUrl+","+pathUrl)
                .retry(3)
                .compose(RxUtils.applySchedulers<Settingbean>())
                .subscribe(object : ToastErrorObserver<Settingbean>(){
                    // A request that still fails after the retries only reports invisible; it does
                    // not change the view's visibility itself.
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        onImageVisible?.onInVisible()
                    }

                    // A null body, a code other than 200 or null data is ignored: visibility, the
                    // click handler and the listener all stay as they were.
                    override fun onNext(t: Settingbean?) {
                        if(t!=null){
                            if(t.code==200&&t.data!=null){
                                updateImage(imageUrl,t)
                                bindClick(pathUrl,t)
                            }
                        }
                    }


                })
    }

    /**
     * Only the two known page keys bind a click; any other key leaves the current listener in
     * place. The URL is read at click time from the response the closure holds.
     */
    fun bindClick(s1: String, t: Settingbean?) {
        if (s1== Settingbean.mallPageUrl){
            this.setOnClickListener({
                WebViewActivity.startWebView(context,t?.data?.MALL_HOMEPAGE_URL?.value,"")
                BeidouAutoTrackHelper.trackViewOnClick(it)
            })
        }else if (s1==Settingbean.goodsDetailUrl){
            this.setOnClickListener({
                WebViewActivity.startWebView(context,t?.data?.PRODUCT_DETAIL_URL?.value,"")
                BeidouAutoTrackHelper.trackViewOnClick(it)
            })
        }
    }

    /**
     * For each known key, an image list that is present but empty hides the button at once.
     * Otherwise the first image is loaded, and the button is shown only when that image URL and
     * the matching page URL are both non-empty. A missing list passes a null URL to the loader and
     * then hides the button. Unknown keys hide it.
     */
    fun updateImage(s1: String, t: Settingbean?) {
        if(s1==Settingbean.mallPage){
            if(t?.data?.MALL_HOMEPAGE_IMAGE_URL?.imageInfoVOS?.size==0){
                visibility= View.GONE
                onImageVisible?.onInVisible()
                return
            }
            GlideHelper.loadThumbnailFitEnd(context,t?.data?.MALL_HOMEPAGE_IMAGE_URL?.imageInfoVOS?.get(0)?.url,getChildView(R.id.iv_float_button)as ImageView)
            if(t?.data?.MALL_HOMEPAGE_IMAGE_URL?.imageInfoVOS?.get(0)?.url.isNullOrEmpty()==false&&t?.data?.MALL_HOMEPAGE_URL?.value.isNullOrEmpty()==false){
                visibility= View.VISIBLE
                onImageVisible?.onVisible()
            }else{
                visibility= View.GONE
                onImageVisible?.onInVisible()
            }
        }else if(s1== Settingbean.goodsDetail){
            if(t?.data?.PRODUCT_DETAIL_IMAGE_URL?.imageInfoVOS?.size==0){
                visibility= View.GONE
                onImageVisible?.onInVisible()
                return
            }
            GlideHelper.loadThumbnail240(context,t?.data?.PRODUCT_DETAIL_IMAGE_URL?.imageInfoVOS?.get(0)?.url,getChildView(R.id.iv_float_button) as ImageView)
            if(t?.data?.PRODUCT_DETAIL_IMAGE_URL?.imageInfoVOS?.get(0)?.url.isNullOrEmpty()==false&&t?.data?.PRODUCT_DETAIL_URL?.value.isNullOrEmpty()==false){
                visibility= View.VISIBLE
                onImageVisible?.onVisible()
            }else{
                visibility= View.GONE
                onImageVisible?.onInVisible()
            }
        }else{
            visibility= View.GONE
            onImageVisible?.onInVisible()
        }
    }

    fun getChildView(id: Int): View? {

        val view: View?

        when (viewCache == null) {

            true -> {

                viewCache = HashMap()

                view = findViewById(id)
                viewCache!![id] = view
            }
            else -> {

                view = viewCache!![id]

                when (view == null) {

                    true -> {

                        viewCache!![id] = findViewById(id)

                        return viewCache!![id]
                    }

                    else -> {
                        return viewCache!![id]
                    }
                }
            }
        }

        return view
    }
}
