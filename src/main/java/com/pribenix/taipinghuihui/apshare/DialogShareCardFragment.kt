/*
 * Shows a bottom dialog for sharing a membership card, either to a WeChat friend as a mini-program
 * card or to WeChat Moments as an image. requestShareCard first asks the mall API to update the
 * user's card count, and only on success shows the dialog and sets recordId and a fresh linkId,
 * which both share paths later put into their payloads. When the dialog view is built it loads the
 * mini-program user name. Each button then starts its own network chain and dismisses the dialog
 * at once, and both chains end by logging the share through saveShareHistory.
 */
package com.pribenix.taipinghuihui.apshare

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import j.m0.b.config.UrlConfig
import app.net.observer.ToastErrorObserver
import app.util.EventTracker
import app.util.GsonUtils
import com.blankj.utilcode.util.EncodeUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.bean.ShareWxAppIdBean
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.index.bean.CardSceneBean
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardBean
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardBeanPost
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardResultBean
import com.pribenix.taipinghuihui.ui.index.bean.ShareTextBean
import com.pribenix.taipinghuihui.ui.index.bean.VipCardShareBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.ShareUtil
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil
import com.pribenix.taipinghuihui.util.ToastShow
import com.pribenix.taipinghuihui.util.sms.MobclickHelper
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil
import java.io.IOException
import java.net.URLEncoder
import java.util.HashMap
import java.util.UUID
import okhttp3.ResponseBody

/**
 * 内购卡分享
 */
class DialogShareCardFragment : BaseDialogFragment() {

    /**
     * Optional outside hook, called before the matching share request starts and whether or not
     * that request later succeeds.
     */
    var shareClick: ShareClick? = null
    /**
     * Holds sharedRecordId as text and is set only in requestShareCard; it is sent as the "a"
     * value in both share payloads.
     */
    private var recordId: String? = null
    /**
     * A random UUID created for each successful requestShareCard; it ties together the share
     * payload, the analytics events and the saved share history.
     */
    private var linkId: String? = null
    private var cache: HashMap<Int, View>? = null
    /**
     * Stays empty until loadShareAppId gets a usable reply; shareMiniProgram treats empty as "use
     * the domain strategy's mini-program id instead".
     */
    private var shareUserName = ""

    interface ShareClick {
        fun onShareFriend()
        fun onShareCircle()
    }

    /**
     * Passed to every ShareAction; all four callbacks are empty, so the share outcome is not acted
     * on here.
     */
    private val umShareListener = object : UMShareListener {
        override fun onCancel(share_media: SHARE_MEDIA) {
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
        }

        override fun onResult(share_media: SHARE_MEDIA) {
        }

        override fun onStart(share_media: SHARE_MEDIA) {
        }
    }

    /**
     * Read once when the instance is built, so a later change to the domain strategy does not
     * reach an existing dialog.
     */
    val baseUrl: String


    init {
        baseUrl = TaipingApplication.getInstanse().domainStragety.getH5BaseUrl()
    }

    override fun getLayoutId() = R.layout.dialog_share_card

    override fun initView(rootView: View) {
        // Started before the buttons are wired; if the user taps the friend button before the
        // reply comes back, shareMiniProgram uses the fallback id.
        loadShareAppId()
        rootView.findViewById<TextView>(R.id.share_to_f_tv)
                .setOnClickListener {
                    shareClick?.onShareFriend()
                    // Runs before dismiss(); the request it starts keeps going after the dialog
                    // closes.
                    sharePersonalCard()
                    //友盟统计
                    MobclickHelper.getInstance().shareItemTo(0, 5, "", "内购卡", "", linkId)
                    dismiss()
                }

        rootView.findViewById<TextView>(R.id.share_to_c_tv)
                .setOnClickListener {
                    shareClick?.onShareCircle()
                    shareCircleImage()
                    //友盟统计
                    MobclickHelper.getInstance().shareItemTo(1, 5, "", "内购卡", "", linkId)
                    dismiss()
                }
        rootView.findViewById<TextView>(R.id.cancel_tv)
                .setOnClickListener {
                    dismiss()
                }
    }

    /**
     * Fetches WeChat share settings and decodes originalId from base64 into a UTF-8 string. It
     * accepts the reply only when code is 200, data is non-null and originalId is non-empty; every
     * other case, and any error, leaves shareUserName as it was.
     */
    private fun loadShareAppId() {
        HttpUtil.getInstance().serviceApi.getWechatShareInfo()
                .compose<ResponseBean<ShareWxAppIdBean>>(RxUtils.applySchedulers())
                .subscribe(object : ToastErrorObserver<ResponseBean<ShareWxAppIdBean>>() {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(stringResponseBean: ResponseBean<ShareWxAppIdBean>) {
                        val data = stringResponseBean.data
                        if (stringResponseBean.code == 200 && data != null) {
                            if (!TextUtils.isEmpty(data.originalId)) {
                                shareUserName = String(EncodeUtils.base64Decode(data.originalId), Charsets.UTF_8)
                            }
                        }
                    }
                })
    }

    /**
     * Builds a scene object, serializes it to JSON and URL-encodes it (for example {"l":"x"}
     * becomes %7B%22l%22%3A%22x%22%7D), then asks the server for an image made from that page and
     * scene. The returned bytes are shared as a JPEG to WeChat Moments. The outer try only covers
     * the synchronous setup; failures later in the request reach onError.
     */
    private fun shareCircleImage() {
        try {
            EventTracker.reportAndClearSourceShare(context)
            val shareBean = VipCardShareBean()
            val sceneBean = CardSceneBean()
            sceneBean.l = linkId
            val name = SharedPreferenceUtil.getInstance().getString("user_name", "")
            // The nickname is used when user_name is empty or is the literal text "null"; double
            // quotes are then stripped, so a stored "\"Amy\"" becomes Amy.
            var userName = if (name != "" && name != "null") name else SharedPreferenceUtil.getInstance().getString("user_nick_name", "")
            userName = userName.replace("\"", "")
            shareBean.page = "pages/home/index"
            sceneBean.s = TaipingApplication.tpApp.userSid
            // Every exit from the request (onError or onNext) closes all loading dialogs, so this
            // one is not left open.
            LoadDialogUtil.getInstance().showLoadingDialogForTopActivity()

            sceneBean.name = userName
            val userAvator = SharedPreferenceUtil.getInstance().getString("user_avator", "")
            sceneBean.img = userAvator
            sceneBean.n = "1"
            sceneBean.a = recordId
            sceneBean.cardSourceEnum = "EMPLOYEE_SHARE_ANNUAL_CARD"
            sceneBean.cardTypeEnum = "ANNUAL_CARD"
            sceneBean.shareUserId = TaipingApplication.tpApp.userSid
            sceneBean.navToPage = UrlConfig.topicPagePath
            shareBean.scene = URLEncoder.encode(GsonUtils.toJson(sceneBean), "utf-8")
            val verStr = "ooo_PJ"
            // Read from preferences with a default of false and passed straight to the request.
            val isOnline = SharedPreferenceUtil.getInstance().getBoolean("we_chat_speed_version", false)
            HttpUtil.getInstance().serviceApi.getShareYearCard(true, shareBean.page, shareBean.scene, verStr, isOnline)
                    .compose<ResponseBody>(RxUtils.applySchedulers())
                    .subscribe(object : ToastErrorObserver<ResponseBody>() {
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                        }

                        override fun onNext(responseBody: ResponseBody) {
                            LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                            // Type 3 records the share as going to "circle"; it is saved as soon
                            // as the image arrives, before the share itself runs.
                            saveShareHistory(3)
                            try {
                                // Reading bytes() can throw IOException; that is caught here, so
                                // the history has already been saved even when no image is shared.
                                val image = UMImage(context, responseBody.bytes())
                                image.compressFormat = Bitmap.CompressFormat.JPEG //设置缩略图格式
                                image.isLoadImgByCompress = true
                                image.compressStyle = UMImage.CompressStyle.QUALITY
                                ShareAction(hostActivity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                                        .share()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Logs a friend share, then sends a mini-program message whose cover is the network image at
     * shareImgUrl and whose title is sharePersonalText. The web page URL is baseUrl plus
     * "receive-membership-card/". The mini-program path is the query string built in
     * sharePersonalCard.
     */
    private fun shareMiniProgram(shareBean: VipCardShareBean, sharePersonalText: String, shareImgUrl: String) {
        saveShareHistory(1)
        val image = UMImage(context, shareImgUrl)//网络图片
        image.compressFormat = Bitmap.CompressFormat.JPEG //设置缩略图格式
        // Unlike the Moments image, this cover is loaded without compression.
        image.isLoadImgByCompress = false
        image.compressStyle = UMImage.CompressStyle.QUALITY

        val mini = UMMin(baseUrl + "receive-membership-card/")
        mini.setThumb(image)  //小程序消息封面图片
        mini.setPath(shareBean.page)  //小程序页面路径
        if (shareUserName.isEmpty()) {
            val domainStrategy = TaipingApplication.getInstanse().domainStragety
            mini.setUserName(domainStrategy.getMiniProgramId())
        } else {
            mini.setUserName(shareUserName)
        }
        mini.setTitle(sharePersonalText)  //小程序消息title
        ShareAction(hostActivity).withMedia(mini)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).share()
    }

    /**
     * Puts the sharer's details into a mini-program page path, asks the mall API for the share
     * title and image, then hands both to shareMiniProgram. Nothing is shared if the config
     * request fails or returns an empty list.
     */
    private fun sharePersonalCard() {
        val shareBean = VipCardShareBean()
        val name = SharedPreferenceUtil.getInstance().getString("user_name", "")
        var userName = if (name != "" && name != "null") name else SharedPreferenceUtil.getInstance().getString("user_nick_name", "")
        userName = userName.replace("\"", "")
        try {
            EventTracker.reportAndClearSource(context)
            LoadDialogUtil.getInstance().showLoadingDialogForTopActivity()
            //参数：页面路径    用户sid    年卡sid    分享链接的 Id    分享者的名字    分享者的头像
            shareBean.page = "pages/home/index?s=" + TaipingApplication.tpApp.userSid + "&n=" + "1" + "&a=" + recordId +
                    "&l=" + linkId + "&name=" + URLEncoder.encode(userName, "utf-8") + "&img=" +
                    URLEncoder.encode(SharedPreferenceUtil.getInstance().getString("user_avator", ""), "utf-8") + "&navToPage=" + UrlConfig.topicPagePath
            // With sid u1, recordId 42 and name "Amy Li", the page is
            // pages/home/index?s=u1&n=1&a=42&l=<uuid>&name=Amy+Li&img=...&navToPage=.... Only name
            // and img are URL-encoded; s, a and l go in as they are.
            ShareUtil.getInstance().onShareEvent(shareBean.page)

            //后台获取分享文字配置
            HttpUtil.getInstance().createMallApi().getCardConfig("SHARE_PERSONAL", "$userName,${1}")
                    .compose<ShareTextBean>(RxUtils.applySchedulers())
                    .subscribe(object : ToastErrorObserver<ShareTextBean>() {
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                        }

                        // The config request is sent the key "SHARE_PERSONAL" and the text
                        // "<userName>,1". For each type the last matching entry wins, and a type
                        // with no match stays "", so a share can go out with a blank title or
                        // image.
                        override fun onNext(shareTextBean: ShareTextBean) {
                            LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                            if (shareTextBean.code == 200) {
                                val dataList = shareTextBean.data
                                // A code of 200 with a null or empty list silently shares nothing;
                                // only a non-200 code shows the server message.
                                if (dataList != null && dataList.size > 0) {
                                    var sharePersonalText = ""
                                    var shareImgUrl = ""
                                    for (bean in dataList) {
                                        if (bean.type == "SHARE_PERSONAL")
                                            sharePersonalText = bean.value
                                        if (bean.type == "IMG_PATH")
                                            shareImgUrl = bean.value
                                    }

                                    shareMiniProgram(shareBean, sharePersonalText, shareImgUrl)
                                }
                            } else {
                                ToastShow.show(shareTextBean.message)
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the tracked share source each time the dialog closes, whichever button closed it.
        EventTracker.sourceType = null
    }

    /**
     * Posts a share record for linkId. Type 3 maps to "circle" and any other value to "friends",
     * so the 1 passed by shareMiniProgram records a friend share. The reply is ignored and errors
     * are only printed.
     */
    private fun saveShareHistory(type: Int) {
        val shareCardBeanPost = ShareCardBeanPost()
        shareCardBeanPost.sharerId = TaipingApplication.tpApp.userSid
        shareCardBeanPost.wxPlatform = "miniProgram"
        shareCardBeanPost.contentType = "card"
        if (type == 3) {
            shareCardBeanPost.shareTo = "circle"
        } else {
            shareCardBeanPost.shareTo = "friends"
        }
        shareCardBeanPost.shareGroup = 0
        shareCardBeanPost.sharerType = 1
        shareCardBeanPost.linkId = linkId
        HttpUtil.getInstance().serviceApi
                .postShareCard(HttpUtil.toJsonBody(shareCardBeanPost))
                .compose<ShareCardResultBean>(RxUtils.applySchedulers())
                .subscribe(object : ToastErrorObserver<ShareCardResultBean>() {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(shareCardResultBean: ShareCardResultBean) {

                    }
                })
    }

    /**
     * Entry point that must run before the dialog is shown. It sends cardQuantity "1" for the
     * current user. Only a reply whose data is non-null with a non-zero sharedRecordId opens the
     * dialog; anything else shows the server message.
     */
    fun requestShareCard(activity: FragmentActivity){
        LoadDialogUtil.getInstance().showLoadingDialog(activity)
        // 先调一下更新数量接口, 再显示分享弹窗
        val data: HashMap<String, String> = HashMap(1)
        data["cardQuantity"] = "1"
        HttpUtil.getInstance().createMallApi().updateUserCard(TaipingApplication.getInstanse().userSid, HttpUtil.toJsonBody(data))
                .compose<ShareCardBean>(RxUtils.applySchedulers())
                .subscribe(object : ToastErrorObserver<ShareCardBean>() {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    }

                    override fun onNext(shareCardBean: ShareCardBean) {
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                        val dataBean = shareCardBean.data
                        if (dataBean != null && dataBean.sharedRecordId != 0) {
                            MobclickHelper.getInstance().loadDataById(0)
                            try {
                                // showFromActivity is called first; recordId and linkId are filled
                                // in right after it, inside the same try block.
                                showFromActivity(activity)
                                // A new UUID is made for each successful request, so every share
                                // session is logged separately.
                                linkId = UUID.randomUUID().toString()
                                recordId = dataBean.sharedRecordId.toString()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            ToastShow.show(shareCardBean.message)
                        }
                    }
                })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Also public; it is a no-op while cache is null.
     */
    fun clearViewCache() {
        cache?.clear()
    }

    override fun getDisplayMode() = 2

    companion object {
        /**
         * Creates a bare instance; requestShareCard must be called on it to load the record and
         * show the dialog.
         */
        fun newInstance(): DialogShareCardFragment {
            return DialogShareCardFragment()
        }
    }

}
