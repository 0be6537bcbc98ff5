/*
 * Shows a dialog that asks the user to confirm giving a coupon to a friend, then shares it to
 * WeChat as a mini program card. newInstance packs the coupon and share texts into the arguments,
 * and initView reads them back and wires the confirm button to sendCoupon. sendCoupon registers
 * the share on the server under a fresh random key, downloads a coupon image, and builds the mini
 * program card with that image as its thumbnail. Once share() has been called, dismissOnResume is
 * set, so the next onResume closes the dialog and posts a sticky CouponRefreshEvent.
 */
package com.pribenix.taipinghuihui.apshare

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.net.observer.ToastErrorObserver
import app.model.CouponRefreshEvent
import app.util.ToastUtil2
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.UUID

class DialogShareCouponFragment : DialogAppIdFragment() {
    // Set once the WeChat share has started; the dialog closes when the user comes back
    private var dismissOnResume: Boolean = false
    /**
     * Regenerated on every sendCoupon call; the same value goes to the server as "key" and into
     * the mini program path, which ties the two together.
     */
    private var shareKey: String? = null;
    override fun getDisplayMode(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_share_coupon_dialog;
    }

    override fun onResume() {
        super.onResume()
        // Only true after share() was launched, so opening or resuming the dialog normally does
        // nothing here; the event is posted sticky so subscribers that register later still
        // receive it.
        if (dismissOnResume) {
            dismiss()
            EventBus.getDefault().postSticky(CouponRefreshEvent())
        }
    }

    companion object {
        /**
         * bean may be null, in which case initView binds nothing and the confirm button gets no
         * click listener; only the close button works.
         */
        fun newInstance(
            bean: CouponBean?,
            title: String,
            shareType: String,
            shareContent: String,
        ): DialogShareCouponFragment {
            val fragment = DialogShareCouponFragment()
            val bundle = Bundle()
            bundle.putParcelable("coupon", bean)
            bundle.putString("title", title)
            bundle.putString("shareType", shareType)
            bundle.putString("shareContent", shareContent)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(rootView: View) {
        arguments?.let { bundle ->
            bundle.getParcelable<CouponBean>("coupon")?.let { bean ->
                rootView.findViewById<TextView>(R.id.tv_amount).text = bean.subNum;
                rootView.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
                    sendCoupon(
                        bean,
                        bundle.getString("title"),
                        bundle.getString("shareType"),
                        bundle.getString("shareContent")
                    )
                }
                rootView.findViewById<TextView>(R.id.tv_info).text =
                    "确认将${bean.couName}赠送好友吗？"
                // Only getJurisdiction == 1 shows the donation label; any other value hides it.
                rootView.findViewById<TextView>(R.id.tv_donation).visibility =
                    if (bean.getJurisdiction == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }

        rootView.findViewById<RelativeLayout>(R.id.btn_shutdown).setOnClickListener {
            dismiss()
        }
    }


    fun sendCoupon(bean: CouponBean, title: String?, shareType: String?, shareContent: String?) {
        // The loading dialog is closed on each path that ends the flow: non-200 response, onNext,
        // or onError.
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity();
        // Each tap creates a new key, so tapping confirm twice registers two separate shares.
        shareKey = UUID.randomUUID().toString()
        var params = HashMap<String, String?>()
        params["couponGetSid"] = bean.couponSid
        params["key"] = shareKey
        params["shareType"] = shareType
        params["shareTitle"] = title
        params["shareContent"] = shareContent
        // The coupon image is requested only after the share registration returns code 200; the
        // two calls run strictly in sequence through flatMap.
        HttpUtil.getInstance().serviceApi
            .shareCoupon(HttpUtil.toJsonBody(params))
            .compose(RxUtils.rxSchedulerHelper())
            .flatMap { bResp ->
                if (bResp != null && bResp.code == 200) {
                    HttpUtil.getInstance().createMallApi()
                        .getCouponImage(bean.subNum, "ooo_PJ", shareType, bean.coupSid)
                        .compose(RxUtils.ioSchedulerHelper())
                } else {
                    // On a null or non-200 response the message is toasted and an empty Observable
                    // completes the chain, so onNext never runs and the dialog stays open.
                    ToastUtil2.showToastText(bResp?.message)
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                    Observable.empty<ResponseBody>()
                }
            }
            .compose(RxUtils.rxSchedulerHelper())
            .subscribe(object : ToastErrorObserver<ResponseBody?>() {
                override fun onNext(value: ResponseBody?) {
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                    if (value != null) {
                        // bytes() reads the whole body into memory; an empty body skips sharing
                        // and leaves dismissOnResume false.
                        value.bytes()?.let {
                            if (it.isNotEmpty()) {
                                val image = UMImage(hostActivity, it)
                                image.compressFormat = Bitmap.CompressFormat.JPEG
                                image.isLoadImgByCompress = false
                                image.compressStyle = UMImage.CompressStyle.QUALITY;
                                // For example, couponSid "C1", userSid "U9" and key "k" give
                                // "pages/index/index?&couponSid=C1&shareUserId=U9&key=k&cardSourceEnum=IN_COUPON&cardTypeEnum=ANNUAL_CARD".
                                val path = "pages/index/index?&couponSid=${bean.couponSid}&shareUserId=${TaipingApplication.tpApp.userSid}&key=${shareKey}&cardSourceEnum=IN_COUPON&cardTypeEnum=ANNUAL_CARD"
                                val miniProgramObject = UMMin("pages/index/index")
                                miniProgramObject.setThumb(image)
                                miniProgramObject.title = title
                                miniProgramObject.path = path

                                // Without an app id, use the mini program name from the domain config
                                if (appId.isEmpty()) {
                                    miniProgramObject.userName =
                                        TaipingApplication.getInstance().getAppConfig()
                                            .getMiniProgramUserName()
                                } else {
                                    miniProgramObject.userName = appId
                                }

                                ShareAction(hostActivity)
                                    .withMedia(miniProgramObject)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(object : UMShareListener {
                                        override fun onStart(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onResult(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                                        }

                                        override fun onCancel(p0: SHARE_MEDIA?) {
                                        }
                                    })
                                    .share()
                                // Set after share() so that coming back from WeChat triggers the
                                // dismissal in onResume.
                                dismissOnResume = true
                            }
                        }
                    }

                }

                // Errors from either request end here; super is not called, and the dialog stays
                // open.
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                }
            })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
