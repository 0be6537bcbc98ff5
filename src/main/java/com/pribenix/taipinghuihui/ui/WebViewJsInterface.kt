/*
 * Bridges a hosted web page to native screens, device features and network calls: each method
 * marked @JavascriptInterface can be called by page script, usually with a JSON string it parses
 * with JSONObject or Gson. Most methods only turn that input into an activity launch; the rest run
 * permission requests, RxJava requests through HttpUtil, WeChat or share calls, or call back into
 * the page with evaluateJavascript. They share the three nullable fields captured at construction,
 * so any call made while the activity is null drops its launch. Image picking relies on the
 * fragment keeping the page's callback between the request and the result.
 */
package com.pribenix.taipinghuihui.ui

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.WebView
import com.umeng.socialize.Config
import com.pribenix.taipinghuihui.apshare.PicShareActivity
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.bean.BaseBean
import com.pribenix.taipinghuihui.bean.base_bean.JsData
import com.pribenix.taipinghuihui.bean.base_bean.TicketJsonBean
import com.pribenix.taipinghuihui.bean.home_bean.news_detail.NewsPicListBean
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserJsInfo
import com.pribenix.taipinghuihui.bean.share_bean.WebViewShareBean
import com.pribenix.taipinghuihui.constant.AppConfig
import com.pribenix.taipinghuihui.ui.event.ScanCardVoucherActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.event.order.SureTicketsOrderActivity
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderActivity
import com.pribenix.taipinghuihui.ui.excitation.ExcitationProgramActivity
import com.pribenix.taipinghuihui.ui.home.newsdetail.BigPhotoActivity
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity
import com.pribenix.taipinghuihui.ui.index.GiveVipCardActivity
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity
import com.pribenix.taipinghuihui.ui.mall.CategoryDetailActivity
import com.pribenix.taipinghuihui.ui.mall.ExpensiveActivity
import com.pribenix.taipinghuihui.ui.mall.MallColumnActivity
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponDetailActivity
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity
import com.pribenix.taipinghuihui.ui.mall.goodslist.ZhuantiGoodsListActivity
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity
import com.pribenix.taipinghuihui.ui.mallpage.SpecialAgencyActivity
import com.pribenix.taipinghuihui.ui.mine.card.CardEditActivity
import com.pribenix.taipinghuihui.ui.mine.card.CardPicActivity
import com.pribenix.taipinghuihui.ui.minenew.NameCardInfoActivity
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity
import com.pribenix.taipinghuihui.ui.minenew.wallet.OpenResultActivity
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.ProtocolBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.LocationUtils
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.ShareUtil
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil
import com.pribenix.taipinghuihui.util.ToastShow
import com.pribenix.taipinghuihui.util.Util
import com.pribenix.taipinghuihui.util.sms.MobclickHelper
import com.pribenix.taipinghuihui.view.dialog.SavePhotoAlbumDialog
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog

import app.network.api.TaipingApi
import app.net.observer.ToastErrorObserver
import app.util.SignUtils
import app.util.ToastUtil2
import app.util.GsonUtils
import app.util.LogUtils2
import app.ui.toast.ToastHelper
import app.model.EventPoster
import com.blankj.utilcode.util.ActivityUtils

import io.reactivex.rxjava3.disposables.Disposable

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * 供网页调用的原生接口
 */
class WebViewJsInterface(fragment: WebViewFragment, webView: WebView) {

    /**
     * Held so album and camera requests can store the page's callback and open the picker on the
     * owning fragment.
     */
    var fragment: WebViewFragment? = null
    /**
     * Captured once from the fragment at construction, so it is null if the fragment was not yet
     * attached and does not follow later changes; every launch below goes through this reference.
     */
    var activity: FragmentActivity? = null
    /**
     * Used to go back in the page history and to push location data into the page.
     */
    var webView: WebView? = null

    init {
        this.fragment = fragment
        this.activity = fragment.activity
        this.webView = webView
    }

    /**
     * 保存单个图片
     */
    @JavascriptInterface
    fun savePicToAlbum(data: String) {
        // A quick substring test before parsing, so a plain string without that key is ignored and
        // never reaches JSONObject.
        if (data.contains("imagePath")) {
            try {
                val jsonObject =
                    JSONObject(data)
                val imagePath =
                    jsonObject.getString("imagePath")
                // Only JSONException is caught, so a missing "imagePath" key or malformed JSON is
                // logged and nothing is saved.
                ShareUtil.getInstance().saveImageFromUrl(activity, imagePath)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 跳转到激励方案
     */
    @JavascriptInterface
    fun openOneURL(sid: String?) {
        val extraData = Bundle()
        // The page address is always built from the API base URL plus a fixed relative path,
        // whatever the page passes in.
        val extra = TaipingApi.baseUrl + "incentive-detail/user-agreement.html"
        extraData.putString("path", extra)
        extraData.putString("title", "激励方案")
        ExcitationProgramActivity.start(activity, extraData)
    }

    /**
     * 返回用户昵称、头像和手机号
     */
    @JavascriptInterface
    fun uploadUserData(): String {
        // Values are read from shared preferences at call time; a key that was never stored yields
        // an empty string, so the returned JSON always has all three fields.
        val jsInfo = UserJsInfo()
        jsInfo.nickname =
            SharedPreferenceUtil.getInstance().getString("user_nick_name", "")
        jsInfo.avatar =
            SharedPreferenceUtil.getInstance().getString("user_avator", "")
        jsInfo.userPhone =
            SharedPreferenceUtil.getInstance().getString("user_phone", "")
        return GsonUtils.toJson(jsInfo)
    }

    /**
     * 返回网页请求所需的头部数据
     */
    @JavascriptInterface
    fun uploadHeaderData(): String {
        // Only an identity value of exactly 1 maps to "1"; any other value, such as 0 or 2, is
        // sent as "0".
        val identityText =
            if (TaipingApplication.tpApp.userIdentity == 1) {
                "1"
            } else {
                "0"
            }
        val deviceId = TaipingApplication.tpApp.deviceId
        val token = TaipingApplication.tpApp.token
        val userId = TaipingApplication.tpApp.userSid
        val versionName = TaipingApplication.tpApp.versionName
        val userName = SharedPreferenceUtil.getInstance().getString("user_name", "")
        val nickName = SharedPreferenceUtil.getInstance().getString("user_nick_name", "")
        val avatar = SharedPreferenceUtil.getInstance().getString("user_avator", "")
        // JsData takes its arguments by position, so the order here must match its constructor;
        // the token and device id are read from the application object on each call rather than
        // cached.
        val jsInfo =
            JsData(
                "1.0.0",
                deviceId,
                "application/json;charset=UTF-8",
                token,
                "Extended",
                "ooo_PJ",
                "ooo_PJ",
                userId,
                versionName,
                identityText,
                userName,
                nickName,
                avatar
            )
        return GsonUtils.toJson(jsInfo)
    }

    /**
     * 开始定位，成功后把经纬度回传给网页
     */
    @JavascriptInterface
    fun currentLocation() {
        // The location request only starts once the permission callback reports a grant; a denial
        // shows a toast and the page gets no callback.
        val utils = PermissionUtils.permission(PermissionConstants.LOCATION)
        utils.callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: List<String>) {
                LocationUtils.requestLocationFor(activity, false,
                    object : LocationUtils.LocationSuccessListener {
                        override fun success(location: Location) {
                            // A fix whose latitude and longitude both equal Double.MIN_VALUE is
                            // treated as a failed location and is not sent to the page.
                            if (location.latitude == Double.MIN_VALUE && location.longitude == Double.MIN_VALUE) {
                                TaipingApplication.getInstanse().logout()
                                ToastUtil2.showToastText("获取位置信息失败")
                            } else {
                                // The values sent come from the strings kept on the application
                                // object, not from the Location argument, and are serialized as
                                // JSON such as {"latitude":"…","longitude":"…"}.
                                val locationMap: MutableMap<String, String> = HashMap(2)
                                locationMap["latitude"] =
                                    TaipingApplication.getInstanse().latitudeStr
                                locationMap["longitude"] =
                                    TaipingApplication.getInstanse().longitudeStr
                                // Calls the page's global uploadLocData function with the JSON
                                // object literal as its argument; the result callback is empty, so
                                // a missing function goes unnoticed here.
                                webView?.evaluateJavascript(
                                    "javascript:uploadLocData(" + GsonUtils.toJson(
                                        locationMap
                                    ) + ")"
                                ) {}
                            }
                        }

                        override fun onRefused() {}
                        override fun onRefusedForever() {}
                    })
            }

            override fun onDenied(
                permissionsDeniedForever: List<String>,
                permissionsDenied: List<String>
            ) {
                ToastUtil2.showToastText("拒绝定位权限无法获取位置信息")
            }
        })
        // The callback must be set before request(), as the request reports its outcome through
        // it.
        utils.request()

    }

    /**
     * 关闭网页界面
     */
    @JavascriptInterface
    fun finishHtml() {
        activity?.finish()
    }

    /**
     * 跳转到登录页面
     */
    @JavascriptInterface
    fun htmlGotoLogin() {
        // The intent is built from the application context with FLAG_ACTIVITY_NEW_TASK, but it is
        // started through the activity, so nothing happens when the activity is null.
        val intent = Intent(TaipingApplication.tpApp.applicationContext, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.startActivity(intent)
    }

    /**
     * 跳转到商品详情页面
     */
    @JavascriptInterface
    fun htmlGotoGoodsDetail(sid: String?) {
        // Both null and empty ids are skipped, so the page may call this with no product selected.
        if (!TextUtils.isEmpty(sid)) {
            GoodsDetailNewActivity.launchWithSid(activity, sid)
        }
    }

    /**
     * 跳转到商家详情页
     */
    @JavascriptInterface
    fun htmlGotoShop(sid: String?) {
        activity?.let {
            // A null sid throws NullPointerException at the non-null assertion; an empty string is
            // passed on unchanged.
            ShopOverActivity.launch(it, sid!!)
        }
    }

    /**
     * 跳转到文章详情页
     */
    @JavascriptInterface
    fun htmlGotoArticle(articleId: String) {
        // An empty id returns early, but a non-numeric one such as "12a" throws
        // NumberFormatException from toInt, which this method does not catch.
        if (TextUtils.isEmpty(articleId)) {
            return
        }
        val intent = Intent(TaipingApplication.tpApp.applicationContext, NewsDetailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("article_id_need", articleId.toInt())
        activity?.startActivity(intent)
    }

    /**
     * 跳转到购物车页面
     */
    @JavascriptInterface
    fun htmlGotoShoppingCart() {
        val intent = Intent(TaipingApplication.tpApp.applicationContext, ShoppingCartMuchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.startActivity(intent)
    }

    /**
     * 跳转到确认购买页面
     */
    @JavascriptInterface
    fun htmlGotoBuy(sid: String?) {
        SureOrderActivityNew.startWithPurchaseInfo(activity, sid, null, null)
    }

    /**
     * 跳转到分类详情
     */
    @JavascriptInterface
    fun linkeCategory(sid: String?, toThirdCategoryId: String?) {
        // The trailing argument is always an empty string.
        CategoryDetailActivity.launch(activity, sid, toThirdCategoryId, "")
    }

    /**
     * 网页打开商品列表
     *
     * goodsListType 为 1 时打开栏目商品列表，为 2 时打开专题商品列表
     */
    @JavascriptInterface
    fun openGoodsList(json: String?) {
        // Catches every Exception, so a missing key or wrong type is logged and no screen opens.
        try {
            val jsonObject = JSONObject(json)
            val goodsListType = jsonObject.getInt("goodsListType")
            val sid = jsonObject.getString("sid")
            // Type 1 needs a "searchTitle" key; type 2 ignores it; any other number parses but
            // opens nothing.
            if (goodsListType == 1) {
                val title = jsonObject.getString("searchTitle")
                MallColumnActivity.start(activity, title, sid, 1, null)
            } else if (goodsListType == 2) {
                ZhuantiGoodsListActivity.start(activity, "", sid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 网页后退
     */
    @JavascriptInterface
    fun webGoBack() {
        // post queues goBack on the view's own thread, so the history change runs where the view
        // is handled instead of on the thread that delivered the bridge call.
        webView?.post { webView?.goBack() }
    }

    /**
     * 关闭网页界面
     */
    @JavascriptInterface
    fun closeWebPage(json: String?) {
        // Two overloads exist so page script can call closeWebPage with or without an argument;
        // both just finish the activity.
        activity?.finish()
    }

    //关闭网页
    @JavascriptInterface
    fun closeWebPage() {
        activity?.finish()
    }

    /**
     * 打开文章详情，isCloseWebPage 为 true 时关闭当前网页界面
     */
    @JavascriptInterface
    fun openArticleDetailV2(json: String?) {
        // Null and empty input both return before JSONObject is built.
        if (TextUtils.isEmpty(json)) {
            return
        }

        try {
            val jsonObject = JSONObject(json)
            // The article and close steps are independent: a payload may open an article, close
            // this page, or both, in that order.
            if (jsonObject.has("articleId")) {
                val articleId = jsonObject.getString("articleId")
                val intent = Intent(
                    TaipingApplication.tpApp.applicationContext, NewsDetailActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Only JSONException is caught below, so a non-numeric articleId raises
                // NumberFormatException out of this method.
                intent.putExtra("article_id_need", articleId.toInt())
                activity?.startActivity(intent)
            }
            if (jsonObject.has("isCloseWebPage")) {
                val close = jsonObject.getBoolean("isCloseWebPage")
                if (close) {
                    //过场动画去掉
                    activity?.overridePendingTransition(0, 0)
                    activity?.finish()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 打开指定页面
     */
    @JavascriptInterface
    fun pushToAnyPage(path: String?) {
        // The path is used as an activity class name inside the app's own package; a null path
        // throws at the non-null assertion.
        activity?.let { ActivityUtils.startActivity(it.packageName, path!!) }
    }

    /**
     * 通用的打开网页通道，isTransfer 为 true 时需要先登录
     */
    @JavascriptInterface
    fun openUniversalURL(json: String?) {
        try {
            val jsonObject = JSONObject(json)
            // "url" and "title" are required; if either is missing JSONException is thrown and
            // caught below, and nothing opens.
            val url = jsonObject.getString("url")
            val title = jsonObject.getString("title")
            var isTransfer = false
            var transferType: String? = ""
            if (jsonObject.has("isTransfer")) {
                isTransfer = jsonObject.getBoolean("isTransfer")
            }
            if (jsonObject.has("transferType")) {
                transferType = jsonObject.getString("transferType")
            }

            // Example: isTransfer true and not logged in opens login then finishes this page;
            // logged in with transferType "USER_SPECIAL_NONE" opens nothing and just finishes;
            // isTransfer false always opens the web view and keeps this page.
            if (isTransfer) {
                if (!TaipingApplication.getInstanse().hasLogin()) {
                    //跳转三方链接前判断登录
                    val intent = Intent(activity, LoginActivity::class.java)
                    activity?.startActivity(intent)
                } else {
                    if (transferType != null && "USER_SPECIAL_NONE" != transferType) {
                        WebViewActivity.startWebView(activity, url, title)
                    }
                }
                activity?.finish()
            } else {
                WebViewActivity.startWebView(activity, url, title)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 打开名片：资料不全时进入名片信息填写页，否则进入个人站点
     */
    @JavascriptInterface
    fun openUserCardInfo() {
        // The request result decides the screen, so the launch happens asynchronously after the
        // page call has already returned.
        val mallInterface = HttpUtil.getInstance().serviceApi
        mallInterface.getUserPage(TaipingApplication.getInstanse().userSid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<CardBeanRoot>() {
                override fun onError(e: Throwable) {
                    ToastShow.show("获取名片信息出错")
                }

                override fun onNext(cardBeanRoot: CardBeanRoot) {
                    // The four checks run in order and any empty field sends the user to the info
                    // form; only a card with image, phone, WeChat number and WeChat image all
                    // present opens the personal site.
                    if (cardBeanRoot.code == 200) {
                        if (TextUtils.isEmpty(cardBeanRoot.data.userImagePath)) {
                            NameCardInfoActivity.start(activity, true)
                        } else if (TextUtils.isEmpty(cardBeanRoot.data.phone)) {
                            NameCardInfoActivity.start(activity, true)
                        } else if (TextUtils.isEmpty(cardBeanRoot.data.wxNumber)) {
                            NameCardInfoActivity.start(activity, true)
                        } else if (TextUtils.isEmpty(cardBeanRoot.data.wxImagePath)) {
                            NameCardInfoActivity.start(activity, true)
                        } else {
                            PersonalSiteNewActivity.start(activity)
                        }
                    } else {
                        ToastShow.show(cardBeanRoot.message)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * 跳转微信小程序
     *
     * @param json 包含 userName（小程序原始id，可选）、path（小程序页面路径）和 type（小程序版本，可选）
     */
    @JavascriptInterface
    fun toMiniProgram(json: String?) {
        // Null or empty input returns before parsing; "path" is the only required key.
        if (TextUtils.isEmpty(json)) {
            return
        }
        try {
            val jsonObject = JSONObject(json)
            var userName = ""
            if (jsonObject.has("userName")) {
                userName = jsonObject.getString("userName")
            }
            var path = jsonObject.getString("path")
            var type = ""
            if (jsonObject.has("type")) {
                type = jsonObject.getString("type")
            }
            val api = WXAPIFactory.createWXAPI(
                activity,
                "YOUR_WX_APP_ID"
            )
            val req = WXLaunchMiniProgram.Req()
            // An absent or empty "userName" falls back to the mini program name held in the
            // application's domain strategy.
            if (TextUtils.isEmpty(userName)) {
                req.userName = TaipingApplication.getInstanse().domainStragety.miniProgramUserName
            } else {
                req.userName = userName
            }
            // Example: with a stored phone, "pages/home" becomes "pages/home?APPMobile=<phone>"
            // and "pages/home?id=3" becomes "pages/home?id=3&APPMobile=<phone>"; with no phone the
            // path is sent as given.
            if (!TextUtils.isEmpty(Util.getUserPhone())) {
                if (path.contains("?")) {//判断Path解析是否带有参数
                    path += "&APPMobile=" + Util.getUserPhone()
                } else {
                    path += "?APPMobile=" + Util.getUserPhone()
                }
                ShareUtil.getInstance().onShareEvent(path)
            }
            req.path = path

            // "1" and "2" map to the WeChat SDK's test and preview types, while empty or any other
            // text maps to 0, the release build.
            if (TextUtils.isEmpty(type)) {
                req.miniprogramType = 0
            } else {
                when (type) {
                    "1" ->
                        req.miniprogramType = 1
                    "2" ->
                        req.miniprogramType = 2
                    else ->
                        req.miniprogramType = 0
                }
            }

            // 可选打开 开发版，体验版和正式版
            api.sendReq(req)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * 打开商品详情，detailType 为 1 或 2 时打开不同的详情入口
     */
    @JavascriptInterface
    fun openNewGoodsDetail(data: String) {
        val param = "data=$data"


        // Catches every Exception, so a bad payload is only logged; a detailType other than 1 or 2
        // opens nothing.
        try {
            val jsonObject = JSONObject(data)
            val detailType = jsonObject.getInt("detailType")
            val sid = jsonObject.getString("sid")
            // Type 1 uses the launchFromStart entry with false, type 2 the plain sid launch.
            if (detailType == 1) {
                GoodsDetailNewActivity.launchFromStart(activity, sid, false)
            } else if (detailType == 2) {
                GoodsDetailNewActivity.launchWithSid(activity, sid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 跳转到团购列表页
     */
    @JavascriptInterface
    fun openGroupPurshaseList() {
        CollageListNewActivity.launch(activity)
    }

    /**
     * 跳转到团购商品详情页
     */
    @JavascriptInterface
    fun openGroupGoodsDetail(sid: String?) {
        GoodsDetailNewActivity.launchWithSid(activity, sid)
    }

    /**
     * 打开推荐列表
     */
    @JavascriptInterface
    fun openRecommendList(sid: String?) {
        ZhuantiGoodsListActivity.start(activity, "", sid)
    }

    /**
     * Exposed to page script with four required string arguments; the body performs no action.
     */
    @JavascriptInterface
    fun actionShare(
        title: String,
        intro: String,
        image: String,
        url: String
    ) {
    }


    /**
     * 展示保存到相册
     */
    @JavascriptInterface
    fun showSavePicToAlbum(data: String?) {
        // Null or empty input returns early; a payload without "imagePath" throws JSONException,
        // which is caught, so no dialog appears.
        if (TextUtils.isEmpty(data)) {
            return
        }
        try {
            val jsonObject = JSONObject(data)
            val imagePath = jsonObject.getString("imagePath")
            activity?.let {
                SavePhotoAlbumDialog.newInstance(imagePath).showFromActivity(it)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 提交门票信息，成功后跳转到确认订单页
     */
    @JavascriptInterface
    fun ticketBuy(json: String) {
        // The first ticket's meeting sid is stored before the request is sent, so it stays in
        // preferences even when the request fails; an empty tickets list throws
        // IndexOutOfBoundsException here.
        val ticketJsonBean = GsonUtils.fromJson(json, TicketJsonBean::class.java)
        SharedPreferenceUtil.getInstance().putString(
            "up_ticket_meeting_sid",
            ticketJsonBean.tickets[0].meetingSid
        )
        val apiService = HttpUtil.getInstance()
        apiService.postJsonToInfo(json)
            .compose<ResponseBody>(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    var s: String? = null
                    try {
                        // responseBody.string() consumes the body, so it is read once into s and
                        // reused for both parsing and the next screen.
                        s = responseBody.string()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    if (s == null) {
                        ToastShow.show("门票信息有误，请稍后再试")
                    } else {
                        val baseBean = GsonUtils.fromJson(s, BaseBean::class.java)
                        // On code 200 the raw response JSON, not a parsed object, is handed to the
                        // order confirmation screen under "make_order" inside a nested bundle.
                        if (baseBean.code == 200) {
                            val intent =
                                Intent(TaipingApplication.tpApp.applicationContext, SureTicketsOrderActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            val bundle = Bundle()
                            bundle.putString("make_order", s)
                            intent.putExtra("bundle", bundle)
                            activity?.startActivity(intent)
                        } else {
                            ToastUtil2.showToastText(baseBean.message)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Calls through to the base observer after logging, so its error handling
                    // still runs.
                    super.onError(e)
                }
            })
    }

    /**
     * 查看门票订单
     */
    @JavascriptInterface
    fun lookBuyTellApp(json: String) {
        // The payload is only logged; the orders screen opens the same way whatever it contains.
        LogUtils2.logDebug("json:$json")
        TicketsOrderActivity.start(activity)
    }

    /**
     * 分享图片
     */
    @JavascriptInterface
    fun sharePic(imagePath: String) {
        // Accepts either a raw path or JSON with an "imagePath" key: {"imagePath":"a.png"} yields
        // "a.png", while "a.png" alone is used unchanged, as is the whole string when parsing
        // fails.
        var path = imagePath
        if (imagePath.contains("imagePath")) {
            try {
                val jsonObject = JSONObject(imagePath)
                path = jsonObject.getString("imagePath")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        PicShareActivity.start(activity, path)
    }

    /**
     * 根据名片开通状态跳转
     */
    @JavascriptInterface
    fun cardImmediatelyParticipation() {
        val service = HttpUtil.getInstance().serviceApi
        service.getMobileCard()
            .compose(RxUtils.applySchedulers<CardBeanRoot?>())
            .subscribe(object : ToastErrorObserver<CardBeanRoot?>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onNext(cardBeanRoot: CardBeanRoot?) {
                    // A null body, a non-200 code or missing data all show the same message and
                    // stop before any screen opens.
                    if (cardBeanRoot == null || cardBeanRoot.code != 200 || cardBeanRoot.data == null) {
                        ToastHelper.showSuccess("您暂时不能参加！")
                        return
                    }
                    // Only the exact state "Active" opens the edit screen; every other state,
                    // including null, opens the picture screen.
                    if ("Active" == cardBeanRoot.data.state) {//已开通
                        val intent = Intent(
                            TaipingApplication.tpApp.applicationContext,
                            CardEditActivity::class.java
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity?.startActivity(intent)
                    } else {//未开通
                        val intent = Intent(
                            TaipingApplication.tpApp.applicationContext,
                            CardPicActivity::class.java
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity?.startActivity(intent)
                    }
                }
            })
    }

    @JavascriptInterface
    fun toEC() {
        ExpensiveActivity.start(activity)
    }

    @JavascriptInterface
    fun toShoppingChannel(s: String?) {//跳转到对应频道
        // The page's string is passed straight on as the mall channel code.
        MainActivity.startWithMallCode(activity, s)
    }


    @JavascriptInterface
    fun toMechanism() {
        SpecialAgencyActivity.start(activity)
    }

    @JavascriptInterface
    fun toMemberCard() {
        GiveVipCardActivity.start(activity)
    }

    /**
     * 我的优惠券
     */
    @JavascriptInterface
    fun toMyCouponList() {
        activity?.let {
            MineDiscountActivity.launch(it)
        }
    }

    //进入领券界面
    @JavascriptInterface
    fun openCouponGoodsList(couponSid: String?) {
        CouponDetailActivity.start(activity, couponSid)
    }

    @JavascriptInterface
    fun toSpecialGroupList(param: String?) {
        CollageListNewActivity.launch(activity)
    }

    @JavascriptInterface
    fun toSpecialGroupGoodsDetail(sid: String?, param: String?) {
        GoodsDetailNewActivity.launchWithSid(activity, sid)
    }


    @JavascriptInterface
    fun toChannelGroupList(param: String?) {
        CollageListNewActivity.launch(activity)
    }

    @JavascriptInterface
    fun toChannelGroupGoodsDetail(sid: String?, param: String?) {
        GoodsDetailNewActivity.launchWithSid(activity, sid)
    }

    @JavascriptInterface
    fun toChannelGoodsDetail(sid: String?, param: String?) {
        GoodsDetailNewActivity.launchWithSid(activity, sid)
    }

    @JavascriptInterface
    fun toGoodsDetail(sid: String?) {
        if (!TextUtils.isEmpty(sid)) {
            GoodsDetailNewActivity.launchWithSid(activity, sid)
        }
    }

    @JavascriptInterface
    fun toShareCard() {
        // The order here is fixed: the flag is cleared, the main screen is opened on tab 2, then a
        // logged-in state event is posted.
        AppConfig.enabled = false
        MainActivity.startWithTab(activity, 2)
        EventPoster.postLoginState(true)
    }

    /**
     * 跳转到支付渠道页面
     */
    @JavascriptInterface
    fun toPaymentPage(data: String) {
        // Required keys are read first, so a payload missing any of the four throws JSONException
        // and nothing opens.
        val param = "data=$data"
        try {
            val jsonObject = JSONObject(data)
            val transactionId = jsonObject.getString("transactionId")// 订单号
            val needPayMoney = jsonObject.getString("needPayMoney")
            val name = jsonObject.getString("name")
            val spuSid = jsonObject.getString("spuSid")
            val bundle = Bundle()
            bundle.putString("orderId", transactionId)
            bundle.putString("needamount", needPayMoney)
            bundle.putString("from", "1")
            // An empty order id shows a toast and stops, though the bundle has already been built.
            if (TextUtils.isEmpty(transactionId)) {
                ToastUtil2.showToastText("订单号为空！")
            } else {
                val application = TaipingApplication.getInstanse()
                // These values are written onto the application singleton before the launch, so
                // they persist there beyond this call.
                application.protocolAccepted = true
                application.channelCode = name
                application.userAccount = spuSid
                PayChannelActivity.launch(activity, bundle)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 复制文本到剪切板
     */
    @JavascriptInterface
    fun saveText(json: String?) {
        if (!TextUtils.isEmpty(json)) {
            // The raw argument string is copied as is; it is not parsed as JSON.
            SignUtils.copyTextWithContext(activity, json)
            ToastUtil2.showToastText("已复制到剪切板")
        }
    }

    /**
     * 打开相册
     */
    @JavascriptInterface
    fun openAlbum(json: String?) {
        // The callback is stored before the permission request so it is already in place when the
        // gallery result comes back to the fragment.
        fragment?.setJsCallback(json)
        val utils = PermissionUtils.permission(PermissionConstants.STORAGE)
        utils.callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                fragment?.openGallery()
            }

            override fun onDenied() {
                ToastUtil2.showToastText("请同意使用相册权限")
            }
        })
        utils.request()
    }

    /**
     * 打开相机
     */
    @JavascriptInterface
    fun openCamera(json: String?) {
        // Stored first for the same reason as in openAlbum; both camera and storage must be
        // granted before the camera opens.
        fragment?.setJsCallback(json)
        val utils = PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
        utils.callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                fragment?.openCamera()
            }

            override fun onDenied() {
                ToastUtil2.showToastText("请同意使用相机权限")
            }
        })
        utils.request()
    }

    /**
     * Web调用APP中的分享到微信朋友圈接口
     */
    @JavascriptInterface
    fun shareWxToCircle(json: String?) {
        // A payload that parses to null does nothing; otherwise the analytics call below runs for
        // every shareType, including unknown ones that only show an error toast.
        val shareBean = GsonUtils.fromJson(json, WebViewShareBean::class.java)
        if (shareBean != null) {
            when (shareBean.shareType) {
                1 ->// 图片分享
                    ShareUtil.getInstance()
                        .shareImageToCircle(activity, shareBean.shareImagePath)
                2 ->// web分享
                    ShareUtil.getInstance().shareWebPageToCircle(
                        activity,
                        shareBean.shareImagePath,
                        shareBean.shareMessage,
                        shareBean.shareContent,
                        shareBean.shareLinkUrl
                    )
                else -> ToastShow.show("未知错误")
            }
            MobclickHelper.getInstance().loadDataById(shareBean.type)
        }
    }

    /**
     * 分享到微信好友
     */
    @JavascriptInterface
    fun shareWxToFriends(json: String?) {
        try {
            val jsonObject = JSONObject(json)
            // 1 shares an image, 2 a web link, 3 a mini program; any other value shares nothing
            // but still records analytics.
            val shareType = jsonObject.getInt("shareType") //1.图片 2.web 3.小程序

            // Read before the type branches, so every share type requires "shareImagePath"; when
            // it is missing JSONException is caught and nothing is shared or recorded.
            val imagePath = jsonObject.getString("shareImagePath")
            if (shareType == 1) {
                ShareUtil.getInstance().shareImageToFriends(activity, imagePath)
            } else if (shareType == 2) {
                val message = jsonObject.getString("shareMessage")
                val description = jsonObject.getString("shareContent")
                val linkUrl = jsonObject.getString("shareLinkUrl")
                ShareUtil.getInstance().shareWebLink(activity, imagePath, message, description, linkUrl)
            } else if (shareType == 3) {
                val shareMessage = jsonObject.getString("shareMessage")
                val path = jsonObject.getString("shareMiniPage")
                val userName = jsonObject.getString("shareMiniUserName")
                // 1 switches the share config to the test build and 2 to preview; any other value
                // leaves the config as it is.
                val shareType2 = jsonObject.getInt("shareMiniProgramType")
                if (shareType2 == 1) {
                    Config.setMiniTest()
                } else if (shareType2 == 2) {
                    Config.setMiniPreView()
                }
                var shareWebpageUrl: String? = null
                if (jsonObject.has("shareWebpageUrl")) {
                    shareWebpageUrl = jsonObject.getString("shareWebpageUrl")
                }
                ShareUtil.getInstance().shareMiniProgramLink(
                    activity,
                    path,
                    imagePath,
                    shareMessage,
                    userName,
                    shareWebpageUrl
                )
            }
            // The analytics id comes from "type" when present, otherwise 0.
            if (jsonObject.has("type")) {
                val type = jsonObject.getInt("type")
                MobclickHelper.getInstance().loadDataById(type)
            } else {
                MobclickHelper.getInstance().loadDataById(0)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun scanQrcode() {
        // The scanner opens only when both camera and storage are granted; if either is denied a
        // toast is shown instead.
        val permissionGroups = PermissionUtils.permission(
            PermissionConstants.CAMERA, PermissionConstants.STORAGE
        )
        permissionGroups.callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: List<String>) {
                ScanCardVoucherActivity.startFromWeb(activity)
            }

            override fun onDenied(
                permissionsDeniedForever: List<String>,
                permissionsDenied: List<String>
            ) {
                ToastUtil2.showToastText("二维码扫码需要拍照权限，请同意此权限")
            }
        })
        permissionGroups.request()
    }

    /**
     * 同意绑定银行卡
     */
    @JavascriptInterface
    fun agreeToBindYourBankCard(json: String) {
        // Parsing happens on the calling thread, before the UI work is posted; the dialog and
        // request start inside runOnUiThread, so nothing happens when the activity is null.
        val protocolBean = GsonUtils.fromJson(json, ProtocolBean::class.java)

        activity?.runOnUiThread {
        val dialog = LoadingDialog(activity)
        dialog.show()

        // The request body is built from the three fields of the parsed bean.
        val params = HashMap<String, String>()
        params["tranceNum"] = protocolBean.tranceNum
        params["phone"] = protocolBean.phone
        params["verificationCode"] = protocolBean.verificationCode
        HttpUtil.getInstance().getMainApi()
            .confirmBindBank(HttpUtil.toJsonBody(params))
            .compose(RxUtils.applySchedulers<ResponseBean<String>>())
            .subscribe(object : ToastErrorObserver<ResponseBean<String>>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // The loading dialog is dismissed in both onError and onNext, so every outcome
                    // closes it.
                    dialog.dismiss()
                    ToastHelper.showSuccess("绑定银行卡失败")
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(stringResponseBean: ResponseBean<String>) {
                    dialog.dismiss()
                    if (stringResponseBean.code == 200) {
                        // The stored "openOrBind" value picks the result mode: 1 gives 1, anything
                        // else, including the default 0 when unset, gives 2.
                        val openOrbind =
                            SharedPreferenceUtil.getInstance().getInt("openOrBind", 0)
                        OpenResultActivity.start(
                            activity,
                            if (openOrbind == 1) 1 else 2
                        )
                    } else {
                        ToastHelper.showSuccess(stringResponseBean.message)
                    }
                }

                override fun onComplete() {}
            })
        }
    }

    @JavascriptInterface
    fun toSpecialGoodsDetail(sid: String?, param: String?) {
        GoodsDetailNewActivity.launchWithSid(activity, sid)
    }

    /**
     * 点击图片进入到原生图片浏览
     */
    @JavascriptInterface
    fun newsPic(json: String) {
        LogUtils2.logDebug("newsPic json:$json")
        val bean = GsonUtils.fromJson(json, NewsPicListBean::class.java)
        // A null or empty image list shows a toast and stops before the viewer is opened.
        if (bean.imgSrcSet == null || bean.imgSrcSet.size == 0) {
            ToastUtil2.showToastText("暂时不支持查看")
            return
        }

        // These fields are reset on the bean before it is handed to the viewer, so values for them
        // from the page are not passed on.
        bean.subControl = 0
        bean.authorId = 0
        bean.name = ""
        bean.pic = ""
        bean.intro = ""
        BigPhotoActivity.start(activity, bean, true)
    }
}
