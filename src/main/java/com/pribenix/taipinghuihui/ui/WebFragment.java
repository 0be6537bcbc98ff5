/*
 * Shows a web page whose URL arrives through the fragment arguments and gives that page a
 * JavaScript bridge into native screens and user data. newInstance stores the URL, onCreate reads
 * it back, and attachWebView finds the view, lets the base class set it up, then loads the URL.
 * getJavascriptInterface hands the base class a fresh MyJsInterfaceThis. onDestroyView removes the
 * bridge named "javaInterface" and destroys the view. Most bridge methods parse a JSON string or a
 * bare id and start an activity. uploadHeaderData and uploadUserData return JSON only when
 * MyJsInterface.isAppPage accepts pageUrl.
 */
package com.pribenix.taipinghuihui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.Config;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.PicShareActivity;
import com.pribenix.taipinghuihui.base.BaseWebFragment;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.base_bean.JsData;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.bean.home_bean.news_detail.NewsPicListBean;
import com.pribenix.taipinghuihui.bean.mall.store.StoreGoodsClassBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserJsInfo;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserProfileBean;
import com.pribenix.taipinghuihui.bean.share_bean.WebViewShareBean;
import com.pribenix.taipinghuihui.constant.ApiService.MallInterface;
import com.pribenix.taipinghuihui.constant.C;
import com.pribenix.taipinghuihui.event.EventOrderSource;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationProgramActivity;
import com.pribenix.taipinghuihui.ui.excitation.MaterialDetailActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.BigPhotoActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.index.GiveVipCardActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.MallColumnActivity;
import com.pribenix.taipinghuihui.ui.mall.StoreHomeActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.goodslist.ZhuantiGoodsListActivity;
import com.pribenix.taipinghuihui.ui.mall.shopingcart.ShoppingCartNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.SpecialAgencyActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardEditActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardPicActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import app.util.GsonUtils;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ShareUtil;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.ToastUtil;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.util.toast.ToastTools;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class WebFragment extends BaseWebFragment  {

    /**
     * Stays null until attachWebView runs, which is why refresh and onDestroyView check it.
     */
    private WebView webView;
    private static final String ARG_PARAM1 = "url";

    /**
     * Does nothing if called before the view is attached.
     */
    public void refresh() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Stays null when the fragment was created without an arguments bundle.
     */
    private String url;


    public WebFragment() {
        // Required empty public constructor
    }


    /**
     * The URL goes into the arguments rather than a field, so it is still there when the framework
     * re-creates the fragment through the empty constructor.
     */
    public static WebFragment newInstance(String param1) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_PARAM1);
        }
    }


    @Override
    public void attachWebView(View rootView) {
        // The field is assigned before the super call, so getWebView already returns the view if
        // the base class asks for it during setup.
        webView = rootView.findViewById(R.id.web_view);
        super.attachWebView(rootView);
        // Loading comes last, so whatever the base call configures is in place for the first page.
        webView.loadUrl(url);
    }

    @Override
    public Object getJavascriptInterface() {
        // Each call builds a new bridge instance, and that instance holds a reference to this
        // fragment.
        return new MyJsInterfaceThis();

    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.removeAllViews();
            // The name removed here must match the name the bridge was registered under, or that
            // bridge object stays attached to the view.
            webView.removeJavascriptInterface("javaInterface");
            webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }


    /**
     * js接口类
     *
     */
    public final class MyJsInterfaceThis{

        /**
         * Returns "" to pages that isAppPage rejects. Otherwise it serializes a JsData holding the
         * fixed version "1.0.0", device ID, content type, token, fixed strings, user sid, app
         * version, identity flag, stored user name, nickname and avatar.
         */
        @JavascriptInterface
        public String uploadHeaderData() {
            if (!MyJsInterface.isAppPage(pageUrl)) return "";
            String identity;
            // Only identity value 1 maps to "1"; every other value, such as 0 or 2, is sent as
            // "0".
            if(TaipingApplication.tpApp.getUserIdentity() == 1){
                identity = "1";
            }else{
                identity = "0";
            }
            // The stored profile may not parse to an object, and then the avatar is sent as "".
            UserProfileBean userProfileBean = GsonUtils.fromJson(SharedPreferenceUtil.getInstance().getString("user_profile",""), UserProfileBean.class);
            JsData jsData = new JsData("1.0.0",  TaipingApplication.tpApp.getDeviceID(),
                    "application/json;charset=UTF-8",
                     TaipingApplication.tpApp.getToken(),
                    "Extended", "ooo_PJ", "ooo_PJ",
                     TaipingApplication.tpApp.getUserSid(),TaipingApplication.tpApp.getVersionName(),identity,SharedPreferenceUtil.getInstance().getString("user_name",""),SharedPreferenceUtil.getInstance().getString("user_nick_name",""),userProfileBean == null ? "" : userProfileBean.getAvatar());

            String head = GsonUtils.toJson(jsData);
            return head;
        }

        @JavascriptInterface
        public void toMemberCard(){
            GiveVipCardActivity.start(WebFragment.this.getActivity());
        }

        /**
         * Expects {"url":..., "title":...}; malformed JSON or a missing key only prints the
         * exception, and nothing opens.
         */
        @JavascriptInterface
        public void openUniversalURL(String data) {
            try {
                JSONObject json = new JSONObject(data);
                String url = json.getString("url");
                String title = json.getString("title");
                WebViewActivity.launch(WebFragment.this.getActivity(), url, title);

            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * The topic id becomes the third argument, with an empty string as the second.
         */
        @JavascriptInterface
        public void openRecommendList(String specialSid) {
            //专题id
            ZhuantiGoodsListActivity.start(WebFragment.this.getActivity(),"",specialSid);
        }

        @JavascriptInterface
        public void openGroupPurshaseList(){
            CollageListNewActivity.launch(WebFragment.this.getActivity());
        }

        @JavascriptInterface
        public void openGroupGoodsDetail(String saleGoodsSid){
            CollageDetailActivity.start(WebFragment.this.getActivity(),saleGoodsSid);
        }


        @JavascriptInterface
        public void savePicToAlbum(String imagePath) {

            // Only a string containing the text "imagePath" is handled, e.g. {"imagePath":"..."};
            // a bare path is ignored.
            if(imagePath.contains("imagePath")) {
                try {
                    JSONObject json = new JSONObject(imagePath);
                    imagePath = json.getString("imagePath");
                    ShareUtil.getInstance().saveImageToGallery(WebFragment.this.getActivity(), imagePath);                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void shareWxToFriends(String data) {
            // This runs before the JSON is parsed, so it happens even when parsing fails.
            MobclickHelper.getInstance().loadDataById(0);
            try {
                JSONObject json = new JSONObject(data);
                // shareType selects the branch: 1 sends the image, 2 sends a link, 3 sends a mini
                // program. Any other value shares nothing. shareImagePath is required in every
                // case.
                int shareType = json.getInt("shareType");
                String shareImagePath = json.getString("shareImagePath");
                if(shareType == 1) { // 分享至微信好友
                    ShareUtil.getInstance().shareImageToFriend(WebFragment.this.getActivity(), shareImagePath);
                }
                else if(shareType == 2) { //图片链接
                    String title = json.getString("shareMessage");
                    String content = json.getString("shareContent");
                    String webPath = json.getString("shareLinkUrl");
                    ShareUtil.getInstance().shareLinkToFriend(WebFragment.this.getActivity(), shareImagePath, title, content, webPath);
                }
                else if(shareType == 3) { //小程序分享
                    String title = json.getString("shareMessage");
                    String thumImagePath = json.getString("shareMiniPage");
                    String miniId = json.getString("shareMiniUserName");
                    int miniProgram = json.getInt("shareMiniProgramType");
                    String webPath = null;
                    // Type 2 switches the share SDK config to preview before sharing, and type 1
                    // leaves the config as it is.
                    if(miniProgram == 2) { //2.测试版 1.正式版
                        Config.setMiniPreView();
                    }
                    // shareWebpageUrl is optional, and webPath stays null when it is absent.
                    if(json.has("shareWebpageUrl")){
                        webPath = json.getString("shareWebpageUrl");

                    }
                    ShareUtil.getInstance().shareMiniToFriend(WebFragment.this.getActivity(), thumImagePath, shareImagePath, title, miniId,webPath);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareWxToCircle(String data) {
            // The data is parsed with Gson into a bean rather than read key by key. Types 1 and 2
            // mirror shareWxToFriends, and any other type shows an error toast.
            WebViewShareBean webShare = GsonUtils.fromJson(data, WebViewShareBean.class);
            MobclickHelper.getInstance().loadDataById(0);
            if(webShare != null){
                switch (webShare.getShareType()) {
                    case 1 : //分享图片至朋友圈
                        ShareUtil.getInstance().shareImageToCircle(WebFragment.this.getActivity(), webShare.getShareImagePath());
                        break;
                    case 2: //图片链接
                        // The title is a fixed label; the page supplies only the message text,
                        // image and link.
                        ShareUtil.getInstance().shareLinkToCircle(WebFragment.this.getActivity(),webShare.getShareImagePath() ,"分享链接",webShare.getShareMessage(),webShare.getShareLinkUrl());
                        break;
                    default:
                        ToastShow.showShort("未知错误");
                        break;
                }
            }
        }

        /**
         * 网页跳转商品列表
         * @param obj
         */
        @JavascriptInterface
        public void openGoodsList(String obj){
            try {
                JSONObject json = new JSONObject(obj);
                // goodsListType 1 opens a column titled by searchTitle, 2 opens a topic goods list
                // for sid, and other values open nothing. Every exception, including missing keys,
                // is only printed.
                int goodsListType = json.getInt("goodsListType");
                String sid = json.getString("sid");
                if(goodsListType == 1){
                    String searchTitle = json.getString("searchTitle");
                    MallColumnActivity.start(WebFragment.this.getActivity(),searchTitle,sid,1,null);
                }else if(goodsListType == 2){
                    ZhuantiGoodsListActivity.start(WebFragment.this.getActivity(),"",sid);
                }



            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 网页进入商品详情
         * @param sid
         */
        @JavascriptInterface
        public void htmlGotoGoodsDetail(String sid) {

            // An empty sid is ignored. The detail screen is started from the application context
            // instead of the host activity.
            if(!"".equals(sid)){
                GoodsDetailActivity.startNewTask(TaipingApplication.tpApp.getApplicationContext(),sid, false);
            }
        }

        @JavascriptInterface
        public void openNewGoodsDetail(String obj) {
            Log.i("tag","data="+obj);
            try {
                JSONObject json = new JSONObject(obj);
                EventOrderSource eventOrderSource = new EventOrderSource();

                // goodType, detailType and sid are required. Without any one of them, the catch
                // below skips both the navigation and the event.
                int goodType = json.getInt("goodType");

                // An optional specialId marks the order source as "Special" with that channel;
                // otherwise the source is "Unknown".
                if(json.has("specialId")){
                    String specialId = json.getString("specialId");
                    eventOrderSource.setOrderSource("Special");
                    eventOrderSource.setGoodChannel(specialId);
                }else{
                    eventOrderSource.setOrderSource("Unknown");
                }

                int detailType = json.getInt("detailType");
                String sid = json.getString("sid");
                eventOrderSource.setGoodsSid(sid);
                eventOrderSource.setGoodType(goodType);

                // detailType 1 opens the normal goods detail, 2 opens the group-buy detail, and
                // other values open nothing.
                if (detailType == 1) {
                    GoodsDetailActivity.startNewTask(WebFragment.this.getActivity(), sid, false);
                } else if (detailType == 2) {
                    CollageDetailActivity.start(WebFragment.this.getActivity(), sid);
                }
                //以粘性事件发送订单来源
                EventBus.getDefault().postSticky(eventOrderSource);



            }catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * 文章点击
         * @param sid
         */
        @JavascriptInterface
        public void htmlGotoArticle(String sid){
            Logl.e("点击文章");
            // Only an empty string stops here. Any other sid goes to Integer.parseInt, which
            // throws NumberFormatException for non-numeric text such as "abc".
            if("".equals(sid)){
                return;
            }
            Intent intent = new Intent(TaipingApplication.tpApp.getApplicationContext(), NewsDetailActivity.class);
            // NEW_TASK is required because the start comes from the application context rather
            // than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("article_id_need",Integer.parseInt(sid));
            TaipingApplication.tpApp.getApplicationContext().startActivity(intent);
        }

        /**
         * 点击店铺
         * @param sid
         */
        @JavascriptInterface
        public void htmlGotoShop(String sid){
            Logl.e("点击店铺");
            // The request for the store's goods classes runs asynchronously, and its errors and
            // completion are both ignored. The store opens from onNext only.
            HttpUtil.getInstance().getMallInterface().goodsClass("mall", sid).compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new Subscriber<StoreGoodsClassBean>() {
                        @Override
                        public void onCompleted() {}
                        @Override
                        public void onError(Throwable e) {}
                        @Override
                        public void onNext(StoreGoodsClassBean bean) {
                            // The store screen opens only when the code is 200 and at least two
                            // classes come back; otherwise nothing happens.
                            if(bean.getCode() == 200){
                                if(bean.getData().size() >= 2){
                                    Bundle  bundle = new Bundle();
                                    bundle.putString("merchantSid", sid);
                                    // class1 and class2 take the sid of the entries whose nameAbbr
                                    // equals one of two fixed labels. A key is left unset if no
                                    // entry matches its label, and a repeated label keeps the last
                                    // match.
                                    for(StoreGoodsClassBean.DataBean dataBean : bean.getData()){
                                        if("最热商品".equals(dataBean.getNameAbbr())){
                                            bundle.putString("class1", dataBean.getSid());
                                        }else if("最新商品".equals(dataBean.getNameAbbr())){
                                            bundle.putString("class2", dataBean.getSid());
                                        }
                                    }
                                    Intent intent = new Intent(TaipingApplication.tpApp.getApplicationContext(), StoreHomeActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("bundle",bundle);
                                    TaipingApplication.tpApp.getApplicationContext().startActivity(intent);
                                }
                            }
                        }
                    });
        }

        /**
         * 网页进入购物车
         */
        @JavascriptInterface
        public void htmlGotoShoppingCart() {
            // Like the other application-context starts, this needs NEW_TASK to launch outside an
            // activity.
            Intent intent = new Intent(TaipingApplication.tpApp.getApplicationContext(), ShoppingCartNewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TaipingApplication.tpApp.getApplicationContext().startActivity(intent);
        }

        /**
         * 网页进入登录页面
         */
        @JavascriptInterface
        public void htmlGotoLogin() {
            Intent intent = new Intent(TaipingApplication.tpApp.getApplicationContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TaipingApplication.tpApp.getApplicationContext().startActivity(intent);
        }

        /**
         * 网页进入购买
         * @param sid
         */
        @JavascriptInterface
        public void htmlGotoBuy(String sid) {
            // Only the goods sid is passed; the other two purchase arguments are null.
            SureOrderActivityNew.startWithPurchaseInfo(WebFragment.this.getActivity(), sid, null, null);
        }

        /**
         * 云票购票通知APP
         * @param sid
         */
        @JavascriptInterface
        public void lookBuyTellApp(String sid){
            // The argument is only logged; the ticket order screen opens the same way for any
            // value.
            Logl.e("json:"+sid);
            TicketsOrderActivity.launch(WebFragment.this.getActivity());
        }

        /**
         * 二维码webviewhtml进入商品详情
         * @param goodsSid
         * @param specialId
         */
        @JavascriptInterface
        public void toChannelGoodsDetail(String goodsSid, String specialId) {
            GoodsDetailActivity.start(WebFragment.this.getActivity(),goodsSid);
        }

        @JavascriptInterface
        public void toSpecialGoodsDetail(String goodsSid, String specialId) {
            GoodsDetailActivity.start(WebFragment.this.getActivity(),goodsSid);
        }

        /**
         * 二维码进入拼团列表
         * @param specialId 渠道编号
         */
        @JavascriptInterface
        public void toChannelGroupList(String specialId) {
            CollageListNewActivity.launch(WebFragment.this.getActivity());
        }
        @JavascriptInterface
        public void toSpecialGroupList(String specialId) {
            CollageListNewActivity.launch(WebFragment.this.getActivity());
        }

        /**
         * 二维码webviewhtml进入商品拼团详情
         * @param goodsSid
         * @param channelSid
         */
        @JavascriptInterface
        public void toChannelGroupGoodsDetail(String goodsSid, String channelSid) {
            CollageDetailActivity.start(WebFragment.this.getActivity(),goodsSid);
        }
        @JavascriptInterface
        public void toSpecialGroupGoodsDetail(String goodsSid, String channelSid) {
            CollageDetailActivity.start(WebFragment.this.getActivity(),goodsSid);
        }

        /**
         * 网页进入机构
         */
        @JavascriptInterface
        public void toMechanism() {
            SpecialAgencyActivity.start(WebFragment.this.getActivity());
        }

        /**
         * 购买流程完成
         * @param sid
         */
        @JavascriptInterface
        public void toPaymentPage(String sid) {
            Log.i("tag","data="+sid);
            try {
                // All four keys (transactionId, needPayMoney, name, spuSid) are required. A
                // missing one throws JSONException before any state changes.
                JSONObject json = new JSONObject(sid);
                String orderId = json.getString("transactionId");
                String needamount = json.getString("needPayMoney");
                String orderName = json.getString("name");
                String sp = json.getString("spuSid");

                Bundle bundle = new Bundle();
                bundle.putString("orderId",orderId);
                bundle.putString("needamount",needamount);
                // "from" is always "1" for orders coming from the web page.
                bundle.putString("from","1");

                // An empty transaction id shows a toast and leaves the application state
                // untouched.
                if(TextUtils.isEmpty(orderId)){
                    ToastUtil.showToast("订单号为空！");
                }else{
                    TaipingApplication tpApp = TaipingApplication.getInstanse();
                    // The protocol flag, channel code (from "name") and account (from "spuSid")
                    // are written to the application object before the payment screen launches.
                    tpApp.setProtocolAccepted(true);
                    tpApp.setChannelCode(orderName);
                    tpApp.setUserAccount(sp);
                    PayChannelActivity.launch(WebFragment.this.getActivity(),bundle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void cardImmediatelyParticipation() {
            Logl.e("我在点立即参加啊");
            // Fetches the user's card asynchronously; network errors are silently dropped.
            HttpUtil.getInstance().getMallInterface().getUserCardInfo().compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new Subscriber<CardBeanRoot>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(CardBeanRoot cardBeanRoot) {
                            // The response needs code 200 and non-null data to proceed. State
                            // "Active" opens the card editor, any other state opens the card
                            // picture screen, and everything else shows a refusal toast.
                            if(cardBeanRoot.getCode() == 200 && cardBeanRoot.getData() != null){
                                if("Active".equals(cardBeanRoot.getData().getState())){
                                    Intent intent = new Intent(TaipingApplication.tpApp.getApplicationContext(), CardEditActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    TaipingApplication.tpApp.getApplicationContext().startActivity(intent);
                                }else{
                                    Intent intent = new Intent(TaipingApplication.tpApp.getApplicationContext(), CardPicActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    TaipingApplication.tpApp.getApplicationContext().startActivity(intent);
                                }
                            }else{
                                ToastTools.showWrongToast("您暂时不能参加！");
                            }
                        }
                    });



        }

        /**
         * 点击新闻图片
         */
        @JavascriptInterface
        public void newsPic(String json) {
            Logl.e("newsPic json:" + json);
            NewsPicListBean bean = GsonUtils.fromJson(json, NewsPicListBean.class);
            // With no image list, a toast replaces the viewer. Otherwise the author and
            // subscription fields are reset to 0 or "" before the bean is passed on.
            if(bean.imgSrcSet == null || bean.imgSrcSet.size() == 0){
                ToastUtil.showToast("暂时不支持查看");
            }else {
                bean.subControl = 0;
                bean.authorId = 0;
                bean.name = "";
                bean.pic = "";
                bean.intro = "";
                BigPhotoActivity.start(WebFragment.this.getActivity(), bean, true);
            }
        }


        /**
         * 内容详情页面跳转
         * @param json
         */
        @JavascriptInterface
        public void inspireDetail(String json) {
            Logl.e("inspireConfirm Json:" + json);
            try {
                // Only inspireGoodSid is read. Malformed JSON or a missing key only prints the
                // exception.
                JSONObject data = new JSONObject(json);
                String inspireGoodSid = data.getString("inspireGoodSid");
                MaterialDetailActivity.start(WebFragment.this.getActivity(), inspireGoodSid);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 跳转激励方案页面
         * @param json
         */
        @JavascriptInterface
        public void openOneURL(String json) {
            Bundle bundle = new Bundle();
            // The page path is HTML_START plus a fixed relative path, and the title is fixed as
            // well.
            bundle.putString("path", MallInterface.HTML_START+"incentive-detail/user-agreement.html");
            bundle.putString("title", "激励方案");
            ExcitationProgramActivity.launch(WebFragment.this.getActivity(),bundle);

        }

        /**
         * 生成分享图片
         * @param imagePath
         */
        @JavascriptInterface
        public void sharePic(String imagePath) {
            // Unlike savePicToAlbum, a string without "imagePath" is used directly as the path. If
            // JSON parsing fails, the raw string is passed on as well.
            if(imagePath.contains("imagePath")) {
                try {
                    JSONObject json = new JSONObject(imagePath);
                    imagePath = json.getString("imagePath");
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.i("tag", "imagePath="+imagePath);
            PicShareActivity.start(WebFragment.this.getActivity(),imagePath);
        }

        /**
         * 网页返回
         */
        @JavascriptInterface
        public void webGoBack() {
            // post queues goBack onto the view's own thread, because WebView calls belong on the
            // UI thread and bridge calls may arrive on another one.
            WebFragment.this.webView.post(() -> WebFragment.this.webView.goBack());
        }

        /**
         * 上传用户数据
         * @return
         */
        @JavascriptInterface
        public String uploadUserData() {
            // Uses the same isAppPage gate as uploadHeaderData. Preference keys that are missing
            // become "" in the JSON.
            if (!MyJsInterface.isAppPage(pageUrl)) return "";
            UserJsInfo jsUserData = new UserJsInfo();
            jsUserData.nickname = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
            jsUserData.avatar = SharedPreferenceUtil.getInstance().getString("user_avator", "");
            jsUserData.userPhone = SharedPreferenceUtil.getInstance().getString("user_phone", "");
            String bodyString = GsonUtils.toJson(jsUserData);
            return bodyString;
        }

        /**
         * 专题页面跳转
         * @param url
         */
        @JavascriptInterface
        public void toSpecialTopic(String url) {

            // The incoming string is appended to C.SPECIAL_URL, followed by an employee flag
            // joined with "&". For identity 1 and url "id=5" this gives C.SPECIAL_URL +
            // "id=5&isEmployee=1". Any other identity gets isEmployee=0, and the title is empty in
            // both cases.
            if(TaipingApplication.tpApp.getUserIdentity() == 1){
                String realUrl = C.SPECIAL_URL+url+"&isEmployee=1";
                WebViewActivity.launch(WebFragment.this.getActivity(),realUrl,"");

            }else{
                String realUrl = C.SPECIAL_URL+url+"&isEmployee=0";
                WebViewActivity.launch(WebFragment.this.getActivity(),realUrl,"");
            }
        }
    }
}
