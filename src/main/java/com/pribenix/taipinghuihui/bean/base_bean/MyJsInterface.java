/*
 * Exposes native actions to JavaScript in a WebView: each @JavascriptInterface method is a call a
 * page can make to open a screen, post data, copy text, save an image or fetch header data. Most
 * screen launches go through the application context with FLAG_ACTIVITY_NEW_TASK, while several
 * methods use the activity given to the constructor. ticketBuy and cardImmediatelyParticipation
 * make a network call first and choose the next screen from its result. uploadHeaderData is the
 * only method that returns data to the page, and it uses isAppPage to withhold that data from
 * foreign pages in a BaseWebActivity.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeDataBean;
import com.pribenix.taipinghuihui.bean.mall.store.MallDetailImageBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseWebActivity;
import com.pribenix.taipinghuihui.ui.event.order.SureTicketsOrderActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.index.GiveVipCardActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardEditActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardPicActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.dialog.SavePhotoAlbumDialog;

import app.config.DomainStrategy;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;
import app.util.GsonUtils;
import app.util.SignUtils;
import app.util.ToastUtil2;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public  final class MyJsInterface  {
   /**
    * Starts false, and nothing in this class assigns it; isIntercept() only reads it.
    */
   public boolean isIntercept;
    /**
     * The activity the bridge acts in. It is used for the dialog, the clipboard and some launches,
     * and, when it is a BaseWebActivity, its pageUrl feeds isAppPage.
     */
    public FragmentActivity context;
   /**
    * Keeps the last save-image dialog so that showSavePicToAlbum can skip opening another one
    * while this one is still visible.
    */
   public SavePhotoAlbumDialog savaDialog;

    public boolean isIntercept() {
        return isIntercept;
    }


    public MyJsInterface(FragmentActivity context ) {

        this.context=context;
    }

    /**
     * 是否本应用的页面：地址的主机是配置的H5、web、商城或主站地址之一。只有这些页面能拿到用户的token、设备号和资料
     */
    public static boolean isAppPage(String url) {
        // A null url, or one that Uri.parse finds no host in, leaves host null, so no base matches
        // and the method returns false.
        String host = url == null ? null : Uri.parse(url).getHost();
        DomainStrategy config = TaipingApplication.instance.getAppConfig();
        // Only hosts are compared, ignoring case, so scheme, port and path do not matter. A page
        // on a configured host in different letter case matches, but a subdomain of that host does
        // not.
        for (String base : new String[]{config.getMainBaseUrl(), config.getH5BaseUrl(), config.getWebBaseUrl(), config.getDomainBaseUrl(),
                config.getStaticBaseUrl(), config.getMallWebUrl(), config.getMallH5Url(), config.getServiceWebUrl()}) {
            if (host != null && host.equalsIgnoreCase(Uri.parse(base).getHost())) {
                return true;
            }
        }
        return false;
    }



    @JavascriptInterface
    public void htmlGotoGoodsDetail(String goodSid) {
        // Only an exact empty string is skipped; any other value, including null, is passed on.
        if(!"".equals(goodSid)){
            GoodsDetailNewActivity.launchFromStart(TaipingApplication.instance.getApplicationContext(),goodSid,false);
        }

    }

    @JavascriptInterface
    public void htmlGotoBuy(String json) {
        LogUtils2.logDebug("html下单json:"+json);
        // The parsed bean only feeds the log lines; the intent below carries the raw json whether
        // or not parsing worked.
        MakeDataBean bean= GsonUtils.fromJson(json,MakeDataBean.class);
        if (bean == null) {
            LogUtils2.logDebug("生成为null");
        }

        else{

            LogUtils2.logDebug(bean.getTransactionId());
        }
        Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), SureOrderActivityNew.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the application
        // context rather than an Activity, which is why every launch here through that context
        // sets it.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_json",json);
        TaipingApplication.instance.getApplicationContext().startActivity(intent);

    }

    @JavascriptInterface
    public void htmlGotoArticle(String articleSid) {
        LogUtils2.logDebug("点击文章");
        // An empty id returns before any screen opens.
        if("".equals(articleSid)){
            return;
        }
        Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), NewsDetailActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        // articleSid must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise; for example, "42" is sent as the int 42.
        intent.putExtra("article_id_need",Integer.parseInt(articleSid));
        TaipingApplication.instance.getApplicationContext().startActivity(intent);

    }

    @JavascriptInterface
    public void htmlGotoLogin() {
        Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), LoginActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        TaipingApplication.instance.getApplicationContext().startActivity(intent);
    }

    /**
     * 页面商户名称点击事件
     */
    @JavascriptInterface
    public void htmlGotoShop(String shopSid) {
        Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), ShopOverActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        // shopSid goes through unchecked, so an empty or null id still opens ShopOverActivity.
        intent.putExtra("shopSid", shopSid);
        TaipingApplication.instance.getApplicationContext().startActivity(intent);
    }
    @JavascriptInterface
    public  void ticketBuy(final String json){

        LogUtils2.logDebug("门票json:"+json);
        // Posts the page's JSON as it is. Failures of the request itself are left to
        // ToastErrorObserver, and only onNext is handled here.
        HttpUtil.getInstance().postJsonToInfo(json).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                String responseJson = null;
                try {
                    // string() reads the whole body; if reading fails, responseJson stays null and
                    // the check below shows a toast instead.
                    responseJson = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(responseJson == null){
                    ToastShow.show("门票信息有误，请稍后再试");
                    return;
                }
                // The bean is only used for code and message; the next screen gets the raw
                // response text.
                BaseBean bean = GsonUtils.fromJson(responseJson , BaseBean.class);
                int code = bean.code;
                // Code 200 opens the ticket order screen, and any other code shows the server's
                // message as a toast.
                if(code == 200){
                    Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), SureTicketsOrderActivity.class);
                    intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The response is stored under make_order inside a Bundle, which itself is the
                    // extra named bundle, so the receiver has to unwrap both levels.
                    bundle.putString("make_order",responseJson);
                    intent.putExtra("bundle",bundle);
                    LogUtils2.logVerbose("json:"+responseJson);
                    TaipingApplication.instance.getApplicationContext().startActivity(intent);
                }else {
                    ToastUtil2.showToastText(bean.message);
                }
            }
        });


    }

    @JavascriptInterface
    public void htmlGotoShoppingCart(){
        Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), ShoppingCartMuchActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        TaipingApplication.instance.getApplicationContext().startActivity(intent);  //跳转购物车页面
    }

    @JavascriptInterface
    public void toMemberCard() {
        // Passes the held activity instead of the application context, so no NEW_TASK flag is
        // added.
        GiveVipCardActivity.start(context);
    }


    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void cardImmediatelyParticipation(){
        HttpUtil.getInstance().getServiceApi().getMobileCard()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardBeanRoot>() {

                    @Override
                    public void onNext(CardBeanRoot cardBeanRoot) {
                        // Only the exact string Active opens CardEditActivity; any other state,
                        // null included, opens CardPicActivity, and the constant-first equals
                        // keeps a null state from throwing.
                        if ("Active".equals(cardBeanRoot.getData().getState())) {

                            Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), CardEditActivity.class);
                            intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
                            TaipingApplication.instance.getApplicationContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), CardPicActivity.class);
                            intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
                            TaipingApplication.instance.getApplicationContext().startActivity(intent);
                        }
                    }
                });

    }



    /**
     * 复制文字到剪切板
     * @param json 要复制的文字
     */
    @JavascriptInterface
    public void saveText(String json){
        // TextUtils.isEmpty is true for both null and "", so in those cases nothing is copied or
        // toasted.
        if (!TextUtils.isEmpty(json)){
            SignUtils.copyTextWithContext(context, json);
            ToastUtil2.showToastText("已复制到剪切板");
        }


    }



    /**
     * 在activity弹出dialog,保存图片
     *
     * @param json 含imagePath的json
     */
    @JavascriptInterface
    public void showSavePicToAlbum(String json) {
        // A null or empty argument returns at once, with no parsing.
        if (TextUtils.isEmpty(json))
            return;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException when imagePath is missing; the catch below logs it,
            // so no dialog appears.
            String url = jsonObject.getString("imagePath");
            // A new dialog is created only when none exists, its Dialog is gone, or it is not
            // showing, so a second call while one is visible is dropped and dialogs never stack.
            if (savaDialog == null || savaDialog.getDialog() == null || !savaDialog.getDialog().isShowing()) {
                savaDialog = SavePhotoAlbumDialog.newInstance(url);
                savaDialog.showFromActivity(context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @JavascriptInterface
    public void detailAdClickedInfo(String json){

        MuchJsGoodsBean bean = GsonUtils.fromJson(json,MuchJsGoodsBean.class);
        // adType 1 opens linkUrl in WebViewActivity with "" as the last argument, 2 opens the
        // goods page for spuSid, and any other value does nothing. For example,
        // {"adType":2,"spuSid":"abc"} opens the goods detail for abc.
        switch (bean.getAdType()){
            case 1:
                String linkUrl = bean.getLinkUrl();
                WebViewActivity.startWebView(context,linkUrl,"");
                break;
            case 2:
                String spuSid = bean.getSpuSid();

                GoodsDetailNewActivity.launchWithSid(context,spuSid);
                break;

            default:


        }
    }

    @JavascriptInterface
    public void detailImageInfo(String json){
        LogUtils2.logVerbose("json:"+json);
        MallDetailImageBean bean = GsonUtils.fromJson(json,MallDetailImageBean.class);
        // getData() is cast to a raw ArrayList and handed over together with getIndex().
        MallBigPhotoActivity.startWithUrls(context,(ArrayList) bean.getData(),bean.getIndex());

    }


    /**
     * 页面分享参数：h5标题文字  h5简单介绍  h5的链接地址  缩略图链接url地址，目前只打印日志
     */
    @JavascriptInterface
    public void actionShare(final String shareTitle, final String shareContent, final String shareUrl, final String logoUrl) {
        // Logs the four values joined with no separators; no share is started.
        LogUtils2.logDebug("能收到页面4个参数：" + shareTitle + shareContent + shareUrl + logoUrl);

    }

    /**
     * 设置网页上传必传参数
     * @return 请求头参数的json
     */
    @JavascriptInterface
    public  String uploadHeaderData(){
        // When the activity is a BaseWebActivity whose pageUrl fails isAppPage, the page receives
        // "" instead of the token, device id and profile. For any other activity type this check
        // is not made.
        if (context instanceof BaseWebActivity && !isAppPage(((BaseWebActivity) context).pageUrl)) return "";

        String isOper = "";
        // isEmployee becomes "1" only when getUserIdentity() returns 1, and "0" for any other
        // value.
        if (TaipingApplication.instance.getUserIdentity() == 1){
            isOper = "1";
        }else{
            isOper = "0";
        }

        // The api version, content type, lifecycle, channel and merchant are fixed strings. Name,
        // nickname and avatar come from SharedPreferences, with "" as the default when nothing is
        // stored.
        JsData jsBase = new JsData("1.0.0",
                TaipingApplication.instance.getDeviceID(),
                "application/json;charset=UTF-8",TaipingApplication.instance.getToken(),
                "Extended",
                "ooo_PJ",
                "ooo_PJ",
                TaipingApplication.instance.getUserSid(),
                TaipingApplication.instance.getVersionName(),
                isOper,
                SharedPreferenceUtil.getInstance().getString("user_name",""),
                SharedPreferenceUtil.getInstance().getString("user_nick_name",""),
                SharedPreferenceUtil.getInstance().getString("user_avator","")
                );

        // The page receives this JsData serialized as a JSON string.
        return GsonUtils.toJson(jsBase);

    }

}
