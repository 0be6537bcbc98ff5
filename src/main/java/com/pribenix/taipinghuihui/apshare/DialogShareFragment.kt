/*
 * Shows a share sheet that sends a topic to WeChat friends or Moments through the Umeng social
 * SDK. initView reads the sharer id, wires the buttons and starts an async load of the mini
 * program id and speed flag that shareFriend and shareCircle use later. When imageBytes is set,
 * both buttons share those bytes as an image. Otherwise friends get a mini program card built from
 * the setShareParams values, and Moments get a poster the server renders from a parameter map,
 * with the user's card details added when the card is active. Every ShareAction reports to
 * shareListener, which closes the loading dialog and this fragment; setShareParams and pageType
 * must be set before a button is pressed.
 */
package com.pribenix.taipinghuihui.apshare

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.PermissionUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.bean.ShareWxAppIdBean
import com.pribenix.taipinghuihui.bean.SpecialScen
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot
import com.pribenix.taipinghuihui.bean.share_bean.GoodsLinkBeanPost
import com.pribenix.taipinghuihui.bean.home_bean.share.LinkDataBean
import com.pribenix.taipinghuihui.ui.MainLifecycle
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.ShareUtil
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil
import com.pribenix.taipinghuihui.util.ToastShow
import com.pribenix.taipinghuihui.util.sms.MobclickHelper
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog
import app.net.observer.ToastErrorObserver
import j.m0.b.config.UrlConfig
import app.util.EventTracker
import app.util.GsonUtils
import app.util.ToastUtil2
import java.io.IOException
import java.net.URLEncoder
import java.util.LinkedHashMap
import java.util.UUID
import okhttp3.ResponseBody

class DialogShareFragment : BaseDialogFragment() {
    /**
     * Created in initView and shown on each friend or Moments click; the share callbacks and
     * onResume hide it.
     */
    private var loadingDialog: LoadingDialog? = null
    var shareClick: ShareClick? = null
        private set
    /**
     * When non-null, both buttons share these bytes as a JPEG image instead of building a mini
     * program card or a poster.
     */
    var imageBytes: ByteArray? = null//二进制数
        private set
    var friendImageUrl: String? = null
        private set
    var circleImageUrl: String? = null
        private set
    var shareTitle: String? = null
        private set
    /**
     * Must be non-null whenever imageBytes is null, because both click handlers cast it to String.
     */
    var topicUrl: String? = null//主题链接
        private set

    var topicId: String? = null//专题主题
        private set

    /**
     * Compared with the MobclickHelper event names for tracking, and substring-checked for
     * poster_detail or special_detail in both share paths, where a null value throws.
     */
    var pageType: String? = null
    /**
     * Filled by loadShareConfig and sent with the poster request; it stays false if a click comes
     * before the config arrives.
     */
    private var speedVersion = false

    var specialName: String = ""
        private set
    /**
     * A fresh random id for each fragment instance; the same value goes into tracking, the mini
     * program path, the poster scene JSON and the share link registration.
     */
    var linkId: String = UUID.randomUUID().toString()
        private set
    /**
     * Read from preferences in initView, so it is empty until the view is built.
     */
    var sharerId: String = ""
        private set
    /**
     * Stays empty until loadShareConfig succeeds with a non-empty originalId; shareFriend then
     * falls back to the app domain.
     */
    private var wxAppId: String = ""

    /**
     * Records a Moments share only for the poster and special-subject page types; an empty or
     * unknown pageType records nothing. The special-subject call passes 1 as the first shareItemTo
     * argument (friends pass 0, video passes 3) and 2 to trackByType.
     */
    fun trackShareCircle() {
        if (!pageType.isNullOrEmpty()) {
            if (TextUtils.equals(pageType, MobclickHelper.posterDetailEvent)) {
                MobclickHelper.getInstance().shareToCircleFromPoster(activity)
            } else if (TextUtils.equals(pageType, MobclickHelper.specialDetailEvent)) {
                MobclickHelper.getInstance().shareItemTo(1, 3, topicId, specialName, topicUrl, linkId)
                EventTracker.trackByType(activity, specialName, topicId, 2)
            }
        }
    }

    fun trackShareFriend() {
        if (!pageType.isNullOrEmpty()) {
            if (TextUtils.equals(pageType, MobclickHelper.posterDetailEvent)) {
                MobclickHelper.getInstance().shareToFriendsFromPoster(activity)
            } else if (TextUtils.equals(pageType, MobclickHelper.specialDetailEvent)) {
                MobclickHelper.getInstance().shareItemTo(0, 3, topicId, specialName, topicUrl, linkId)
                EventTracker.trackByType(activity, specialName, topicId, 1)
            }
        }
    }

    /**
     * Runs asynchronously, and only a response with code 200 and non-null data changes state;
     * errors are just logged, so the earlier values stay.
     */
    private fun loadShareConfig() {
        HttpUtil.getInstance().serviceApi.getWechatShareInfo().compose(RxUtils.ioMain()).subscribe(object : ToastErrorObserver<ResponseBean<ShareWxAppIdBean>>() {
            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onNext(stringResponseBean: ResponseBean<ShareWxAppIdBean>) {
                if (stringResponseBean.code == 200 && stringResponseBean.data != null) {
                    if (!TextUtils.isEmpty(stringResponseBean.data.originalId)) {
                        // the mini program's original id arrives base64-encoded
                        val bytes: ByteArray = EncodeUtils.base64Decode(stringResponseBean.data.originalId)
                        // String(bytes) uses the platform default charset, which is UTF-8 on
                        // Android.
                        wxAppId = String(bytes)
                    }
                    // Set whenever the data is present, even when originalId is empty.
                    speedVersion = stringResponseBean.data.isSpeedVersio
                }
            }
        })
    }

    /**
     * onStart only hides the loading dialog while WeChat takes over; result, error and cancel each
     * show a toast and dismiss this fragment, so the sheet closes whatever the outcome.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            if (loadingDialog != null) loadingDialog!!.dismiss()
        }

        override fun onResult(share_media: SHARE_MEDIA) {
            if (loadingDialog != null) loadingDialog!!.dismiss()
            ToastShow.show("分享成功")
            dismiss()
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
            if (loadingDialog != null) loadingDialog!!.dismiss()
            ToastShow.show("分享失败")
            dismiss()
        }

        override fun onCancel(share_media: SHARE_MEDIA) {
            if (loadingDialog != null) loadingDialog!!.dismiss()
            ToastShow.show("取消分享")
            dismiss()
        }
    }

    /**
     * The image is its own thumbnail and uses SCALE compression; doShareImageToCircle differs only
     * in the target platform.
     */
    private fun doShareImageToFriend() {
        val image = UMImage(activity, imageBytes)
        image.compressFormat = Bitmap.CompressFormat.JPEG
        image.isLoadImgByCompress = false
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.setThumb(image)
        ShareAction(activity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share()
    }

    private fun doShareImageToCircle() {
        val image = UMImage(activity, imageBytes)
        image.compressFormat = Bitmap.CompressFormat.JPEG
        image.isLoadImgByCompress = false
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.setThumb(image)
        ShareAction(activity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share()
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_share

    override fun getDisplayMode(): Int = 2

    /**
     * Returning from WeChat without a callback could leave the loading dialog showing, so it is
     * hidden here.
     */
    override fun onResume() {
        super.onResume()
        if (loadingDialog != null) loadingDialog!!.dismiss()
    }

    override fun initView(rootView: View) {
        sharerId = SharedPreferenceUtil.getInstance().getString("user_sid", "")
        loadingDialog = LoadingDialog(activity)
        // Either branch notifies shareClick, and tracking then runs right after the share is
        // launched, before any success or failure is known.
        rootView.findViewById<LinearLayout>(R.id.ll_friend).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loadingDialog!!.show()
                if (imageBytes != null) {
                    doShareImageToFriend()
                    if (shareClick != null) {
                        shareClick!!.onShareFriend()
                    }
                } else {
                    // Throws if topicUrl was never set; setShareParams is what fills it.
                    shareFriend(friendImageUrl, shareTitle, topicUrl as String)
                    if (shareClick != null) {
                        shareClick!!.onShareFriend()
                    }
                }
                onShareResult(0)
                BeidouAutoTrackHelper.trackViewOnClick(v)
            }
        })
        rootView.findViewById<LinearLayout>(R.id.ll_circle).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loadingDialog!!.show()
                if (imageBytes != null) {
                    doShareImageToCircle()
                    if (shareClick != null) shareClick!!.onShareCircle()
                } else {
                    shareCircle(circleImageUrl, topicUrl as String)
                    if (shareClick != null) shareClick!!.onShareCircle()
                }
                onShareResult(1)
                BeidouAutoTrackHelper.trackViewOnClick(v)
            }
        })
        rootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                BeidouAutoTrackHelper.trackViewOnClick(v)
            }
        })
        // The video entry appears only when remoteFlag is true; INVISIBLE still keeps its space in
        // the layout.
        val tvVideo: LinearLayout = rootView.findViewById<LinearLayout>(R.id.ll_video)
        val enabled: Boolean = MainLifecycle.getInstance().remoteFlag
        if (enabled) {
            tvVideo.visibility = View.VISIBLE
            tvVideo.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Opens a separate video share dialog and tracks it with first argument 3,
                    // while this sheet stays open.
                    val dialogShareVideo = DialogShareVideo.newInstance("2", topicId, friendImageUrl)
                    dialogShareVideo.showFromActivity(activity as FragmentActivity)
                    MobclickHelper.getInstance().shareItemTo(3, 3, topicId, specialName, topicUrl, linkId)
                    BeidouAutoTrackHelper.trackViewOnClick(v)
                }
            })
        } else {
            tvVideo.visibility = View.INVISIBLE
        }



        // Started after the views are wired, so a quick click can use the fallback app id and a
        // false speedVersion.
        loadShareConfig()
    }

    /**
     * specialCode becomes topicId and specialTitle becomes specialName, the fallback title;
     * pageType and imageBytes are not touched here.
     */
    fun setShareParams(
            friendUrl: String?, circleUrl: String?, title: String?,
            tUrl: String, specialCode: String, specialTitle: String
    ) {
        friendImageUrl = friendUrl
        circleImageUrl = circleUrl
        shareTitle = title
        specialName = specialTitle
        topicUrl = tUrl
        topicId = specialCode

    }



    /**
     * Builds a WeChat mini program card that opens pages/home/index. The default drawable is the
     * thumbnail when imageUrl is empty, and QUALITY compression is used here instead of SCALE.
     */
    private fun shareFriend(imageUrl: String?, desc: String?, url: String) {
        val umMin = UMMin("pages/home/index")
        var image: UMImage
        image = if (TextUtils.isEmpty(imageUrl)) {
            UMImage(activity, R.drawable.ic_default_share)
        } else {
            UMImage(activity, imageUrl)
        }
        image.compressFormat = Bitmap.CompressFormat.JPEG
        image.isLoadImgByCompress = false
        image.compressStyle = UMImage.CompressStyle.QUALITY
        umMin.setThumb(image)
        // If encoding fails, url is left out of the path and the parameter goes out empty.
        var nurl = ""
        try {
            nurl = URLEncoder.encode(url, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        umMin.setPath("pages/home/index?url=" + nurl + "&sharerId=" + sharerId + "&linkId=" + linkId +
                "&cardTypeEnum=ANNUAL_CARD&shareUserId=" + TaipingApplication.tpApp.userSid +
                "&navToPage=" + UrlConfig.topicPagePath)
        // onShareEvent gets the path before cardSourceEnum is appended, so it never sees that
        // parameter.
        ShareUtil.getInstance().onShareEvent(umMin.path)
        // The two checks are independent; a pageType matching neither adds no card source.
        if (pageType!!.contains("poster_detail")) {
            umMin.setPath(umMin.path + "&cardSourceEnum=EXHIBITION_INDUSTRY")
        }
        if (pageType!!.contains("special_detail")) {
            umMin.setPath(umMin.path + "&cardSourceEnum=SPECIAL_SUBJECT")
        }
        // An empty desc falls back to specialName as the card title.
        umMin.setTitle(if (TextUtils.isEmpty(desc)) specialName else desc)
        // The mini program user name comes from the decoded config id, or the app domain when the
        // config has not loaded.
        if (!TextUtils.isEmpty(wxAppId)) {
            umMin.setUserName(wxAppId)
        } else {
            umMin.setUserName(TaipingApplication.getInstanse().domainStragety.domain)
        }
        ShareAction(activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share()
        // The link is registered right after the share is launched, whatever the share's outcome.
        getSpecailLineId("friends")
    }

    /**
     * Nothing is built until the storage permission group is granted; on denial only a toast
     * appears, and the loading dialog stays until onResume.
     */
    private fun shareCircle(imgUrl: String?, path: String) {
        PermissionUtils.permission("android.permission-group.STORAGE").callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                val special = SpecialScen()
                special.url = path
                special.isShare = 1
                special.shareId = sharerId
                special.linkId = linkId
                special.cardTypeEnum = "ANNUAL_CARD"
                special.shareUserId = TaipingApplication.tpApp.userSid
                if (pageType!!.contains("poster_detail")) {
                    special.cardSourceEnum = "EXHIBITION_INDUSTRY"
                }
                if (pageType!!.contains("special_detail")) {
                    special.cardSourceEnum = "SPECIAL_SUBJECT"
                }
                special.navToPage = UrlConfig.topicPagePath
                // The scene JSON carries the same url, sharer, linkId and card source that the
                // friend path puts in its query string.
                val specalJson = GsonUtils.toJson(special)
                // LinkedHashMap keeps insertion order, and empty title, image or special name
                // become empty strings rather than missing keys.
                val paramsMap: MutableMap<String, Any> = LinkedHashMap()
                if (TextUtils.isEmpty(shareTitle)) {
                    paramsMap["txt"] = ""
                } else {
                    paramsMap["txt"] = shareTitle.toString()
                }
                if (TextUtils.isEmpty(imgUrl)) {
                    paramsMap["specialImgUrl"] = ""
                } else {
                    paramsMap["specialImgUrl"] = imgUrl.toString()
                }
                paramsMap["page"] = "pages/home/index"
                paramsMap["channelName"] = "示例商城"
                paramsMap["scene"] = specalJson
                paramsMap["channel"] = "ooo_PJ"
                paramsMap["hd"] = true
                if (TextUtils.isEmpty(specialName)) {
                    paramsMap["specialTitle"] = ""
                } else {
                    paramsMap["specialTitle"] = specialName
                }
                paramsMap["speedVersion"] = speedVersion
                // This top-activity loader is separate from loadingDialog; shareCircleWithCard
                // hides it.
                LoadDialogUtil.getInstance().showLoadingDialogForTopActivity()
                // A failed card request still goes on with the base map, so the poster is shared
                // without card details.
                HttpUtil.getInstance().serviceApi.getUserPage(TaipingApplication.getInstanse().userSid).compose(RxUtils.ioMain()).subscribe(object : ToastErrorObserver<CardBeanRoot?>() {
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        shareCircleWithCard(paramsMap)
                    }

                    override fun onNext(cardBeanRoot: CardBeanRoot?) {
                        if (cardBeanRoot?.data != null) {
                            val cardBean = cardBeanRoot.data
                            // an activated card adds its details to the poster
                            if ("Used" == cardBean.state) {
                                paramsMap["isActive"] = true
                                paramsMap["title"] = cardBean.title
                                paramsMap["phone"] = cardBean.phone
                                paramsMap["serviceYearTime"] = cardBean.serviceYearTime
                                paramsMap["merchantName"] = cardBean.merchantName
                                paramsMap["showEntryDate"] = cardBean.showEntryDate
                            }
                        }
                        shareCircleWithCard(paramsMap)
                    }
                })
            }

            override fun onDenied() {
                ToastUtil2.showBottomToast("请在应用设置里同意权限才能分享")
            }
        }).request()
    }

    /**
     * Posts the map to the mall API, which returns the poster as raw image bytes. An empty body or
     * a read failure shows a retry toast and makes no share.
     */
    private fun shareCircleWithCard(paramsMap: Map<String, Any>) {
        HttpUtil.getInstance().createMallApi().getSpecialImage(paramsMap).compose(RxUtils.ioMain()).subscribe(object : ToastErrorObserver<ResponseBody>() {
            override fun onError(e: Throwable) {
                e.printStackTrace()
                LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                ToastUtil2.showBottomToast("分享异常，请重试")
            }

            override fun onNext(responseBody: ResponseBody) {
                LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                try {
                    val bytes: ByteArray? = responseBody.bytes()
                    if (bytes != null && bytes.isNotEmpty()) {
                        val image = UMImage(activity, bytes)
                        image.compressFormat = Bitmap.CompressFormat.JPEG
                        image.isLoadImgByCompress = false
                        image.compressStyle = UMImage.CompressStyle.SCALE
                        image.setThumb(image)
                        ShareAction(activity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share()
                    } else {
                        ToastUtil2.showBottomToast("分享异常，请重试")
                    }
                } catch (e: IOException) {
                    // An IOException while reading the body is logged and a retry toast is shown.
                    // No share is made.
                    e.printStackTrace()
                    ToastUtil2.showBottomToast("分享异常，请重试")
                }
            }
        })
        // Called once the request is subscribed, so the circle link is registered even if the
        // poster request later fails.
        getSpecailLineId("circle")
    }


    /**
     * 0 tracks a friend share and 1 a Moments share; any other index does nothing.
     */
    private fun onShareResult(index: Int) {
        when (index) {
            0 -> {
                trackShareFriend()
            }
            1 ->
                trackShareCircle()
        }
    }

    /**
     * Registers the share link with the server and ignores the response; errors are only logged.
     * sharerId here is the application's userSid, not the preference value in the sharerId field.
     */
    private fun getSpecailLineId(shareTo: String?) {
        val goodsPost = GoodsLinkBeanPost()
        goodsPost.sharerId = TaipingApplication.tpApp.userSid
        goodsPost.linkId = linkId
        goodsPost.topicId = topicId
        // sharerType 1 and topicType 4 are fixed here; only shareTo changes between the friends
        // and circle calls.
        goodsPost.sharerType = 1
        goodsPost.topicType = 4
        goodsPost.wxPlatform = "miniProgram"
        goodsPost.shareTo = shareTo
        goodsPost.shareContentTitle = specialName
        HttpUtil.getInstance().mainApi.createMiniShareLink(HttpUtil.toJsonBody(goodsPost)).compose(RxUtils.ioMain()).subscribe(object : ToastErrorObserver<LinkDataBean>() {
            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onNext(linkDataBean: LinkDataBean) {
            }
        })
    }

    /**
     * Notified after the share is launched, not after it succeeds.
     */
    interface ShareClick {
        fun onShareFriend()
        fun onShareCircle()
    }

    companion object {
        /**
         * Takes no arguments, so setShareParams and pageType must be set on the returned instance
         * before it is used.
         */
        fun newInstance(): DialogShareFragment {
            return DialogShareFragment()
        }
    }
}
