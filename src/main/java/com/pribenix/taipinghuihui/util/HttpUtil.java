/*
 * Builds the app's shared OkHttp client and Retrofit proxies, and wraps many server endpoints as
 * RxJava Observables. getInstance lazily creates one HttpUtil whose constructor runs init. init
 * reads the DomainStrategy from the application, builds okHttpClient, builds the main-base-URL
 * retrofit and fills the four static API proxies from it. Most wrapper methods turn a JSON string,
 * an object or file paths into an OkHttp RequestBody or multipart parts. They pass these to one of
 * those proxies, or to a proxy from a fresh Retrofit for the login, mall or Tptb base URL. Every
 * request goes through the same client, so all of them share its interceptors, disk cache and
 * timeouts.
 */
package com.pribenix.taipinghuihui.util;

import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.base_bean.CheckUpdateBean;
import com.pribenix.taipinghuihui.bean.TpbbWinTokenBean;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.event_bean.order.PayPostBean;
import com.pribenix.taipinghuihui.bean.event_bean.order.SureTicketOrderBean;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.WeixinpayBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.AcceptOrderBean;
import com.pribenix.taipinghuihui.bean.mine_bean.ShangJiaLieBiao;
import com.pribenix.taipinghuihui.bean.mine_bean.ShangJiaRemark;
import com.pribenix.taipinghuihui.constant.ApiService.ApiInterface;
import com.pribenix.taipinghuihui.constant.ApiService.IndexInterface;
import com.pribenix.taipinghuihui.constant.ApiService.MallInterface;
import com.pribenix.taipinghuihui.constant.ApiService.MuchInterface;
import com.pribenix.taipinghuihui.constant.ApiService.ReadInterface;
import com.pribenix.taipinghuihui.constant.ApiService.TptbInterface;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.CheckJson;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentServiceBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.ShopCollectionBean;
import com.pribenix.taipinghuihui.util.http.NetworkUtils;

import app.config.DomainStrategy;
import app.network.api.ContentApi;
import app.network.api.LoginApi;
import app.network.api.TpApiService;
import app.network.api.MallApi;
import app.network.api.MallApiService;
import app.network.api.TaipingApi;
import app.util.GsonUtils;
import app.net.auth.LoginExpiryInterceptor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtil {
    static {
        String brand = Build.BRAND;    //手机品牌
        String model = Build.MODEL;    //手机型号
        String release = "" + Build.VERSION.RELEASE;    //手机系统版本号
    }

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first touched, and JVM class
     * initialization makes that happen once even with concurrent callers. The constructor then
     * runs init, so the static API fields stay null until the first getInstance or INSTANCE
     * access.
     */
    public static class SingletonHolder {
        public static final HttpUtil INSTANCE = new HttpUtil();
    }

    public static HttpUtil getInstance() {
        return HttpUtil.SingletonHolder.INSTANCE;
    }

    /**
     * Proxies on the static main-base-URL retrofit, assigned in init. Each call to init replaces
     * them, and callers who kept an older proxy keep its old client.
     */
    public static TpApiService mainApi;
    public static ContentApi secondApi;
    public static TaipingApi serviceApi;
    public static MallApiService thirdApi;

    /**
     * Shared by every Retrofit built in this class. initOkHttpClient reassigns okHttpClient, and
     * initRetrofit must run after it so the new retrofit gets the current client.
     */
    public static Retrofit retrofit;
    public static OkHttpClient okHttpClient;
    /**
     * Supplies the main, login, mall and Tptb base URLs. It is read in init, so it is set before
     * any method here builds a Retrofit.
     */
    public DomainStrategy config;

    private HttpUtil() {
        init();
    }

    /**
     * Static, but it needs TaipingApplication.instance already set, for the cache directory and
     * for every header value. LoginExpiryInterceptor is added first, and OkHttp runs application
     * interceptors in the order they are added. So it sees the request before the query parameters
     * and headers below are added, and sees the response after this interceptor has rewritten it.
     */
    public static void initOkHttpClient() {
        //设置缓存 地址
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new LoginExpiryInterceptor());
        // 1024 * 1024 * 100 = 104,857,600 bytes, a 100 MiB disk cache under the app's cache
        // directory.
        Cache cache = new Cache(new File(TaipingApplication.instance.getCacheDir(), "HttpCache"),
                1024 * 1024 * 100);

        Interceptor interceptor = new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                //在这里设置请求拦截器
                Request request = chain.request();
                // Scheme and host are set to their current values, so only the three query
                // parameters change the URL. addQueryParameter appends, so a parameter the caller
                // already sent appears twice.
                HttpUrl.Builder authorizedUrlBuilder = request.url().newBuilder()
                        .scheme(request.url().scheme()).host(request.url().host())
                        .addQueryParameter("vertype", "tp")
                        .addQueryParameter("isStaff",String.valueOf(TaipingApplication.instance.getUserIdentity()))
                        .addQueryParameter("openIdent", "test");

                // addHeader keeps every header the caller's request already had and appends these.
                // OkHttp throws a NullPointerException for a null header value, so each
                // application getter used here must return non-null text.
                final Request request1 = request.newBuilder()
                        .method(request.method(), request.body())
                        .url(authorizedUrlBuilder.build())
                        .addHeader("psid", TaipingApplication.instance.getDeviceID())
                        .addHeader("Cache-Control", "public, max-age=0")
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .addHeader("channel", "ooo_PJ")
                        .addHeader("merchant", "ooo_PJ")
                        .addHeader("app-ver", TaipingApplication.instance.getVersionName())
                        .addHeader("Connection", "close")
                        .addHeader("itemId", "1")
                        //位置信息
                        .addHeader("latitude", TaipingApplication.instance.getLatitudeOrEmpty())        //纬度
                        .addHeader("longitude", TaipingApplication.instance.getLongitudeOrEmpty())      //经度
                        .addHeader("token", TaipingApplication.instance.getToken())
                        .addHeader("deviceId",TaipingApplication.instance.getDeviceID())
                        .addHeader("os","1")
                        .addHeader("client", "ANDROID")
                        .addHeader("platform", "Android")
                        .addHeader("brand", Build.BRAND)
                        .addHeader("model", Build.MODEL)
                        .addHeader("os-version", Build.VERSION.RELEASE)
                        .build();

                Request finalReq = request1;
                // With no connection the request switches to FORCE_CACHE, so OkHttp answers only
                // from the cache. If nothing suitable is stored, it returns a 504 response instead
                // of going to the network.
                if (!NetworkUtils.isConnected()) {
                    finalReq = request1.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }

                // The call runs before the headers are printed, so the log follows the response.
                // It shows this interceptor's headers, not the ones OkHttp adds further down the
                // chain.
                Response response = chain.proceed(finalReq);

                try {
                    final Headers headers = finalReq.headers();
                    // Prints every outgoing header to stdout. The token, psid, deviceId and the
                    // location header values are masked.
                    for (int k = 0, size = headers.size(); k < size; k++) {
                        String headerName = headers.name(k);
                        // headers.get returns the last value for a name, so a header added twice
                        // prints that last value on both of its lines. Any caller-set header
                        // outside the masked names prints in full.
                        String headerValue = ("token".equalsIgnoreCase(headerName) || "psid".equalsIgnoreCase(headerName)
                                || "deviceId".equalsIgnoreCase(headerName) || "latitude".equalsIgnoreCase(headerName)
                                || "longitude".equalsIgnoreCase(headerName)) ? "***" : headers.get(headerName);
                        System.out.print("TAG----------->Name:" + headerName + "------------>Value:" + headerValue + "\n");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Connectivity is checked again after the call. This interceptor runs before
                // OkHttp's cache, so the rewritten Cache-Control only changes what the caller
                // sees. The cache has already stored or skipped the network response based on the
                // server's own headers.
                if (NetworkUtils.isConnected()) {
                    // With the single Cache-Control header added above, this is "public,
                    // max-age=0", which replaces the server's value on the returned response.
                    String cacheControl = finalReq.cacheControl().toString();
                    return response.newBuilder()
                            .header("Cache-Control", cacheControl)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    return response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + 3 * 24 * 60 * 60)
                            .removeHeader("Pragma")
                            .build();
                }
            }
        };
        // Failed connections are not retried silently, so such errors reach the subscriber.
        // Timeouts are 30 s to connect and 60 s for each read or write.
        OkHttpClient.Builder builder1 = builder
                .retryOnConnectionFailure(false)
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);

        builder1.cache(cache);

        okHttpClient = builder1.build();
    }

    public TpApiService getMainApi() {
        return mainApi;
    }

    public Observable<CheckUpdateBean> checkAppUpdate (){
        // Absolute URL, so Retrofit ignores the main base URL for this call; its host is the
        // configured service host (AppUrlConfig), not a fixed one.
        return mainApi.checkAppUpdate(config.getMainBaseUrl() + "mb/cp/v1/app/getLastVersion","11");
    }

    /**
     * 获取备注 店铺列表
     */
    public Observable<List<ShangJiaRemark>> getShangjias() {
        // map returns the response's busList field. RxJava 3 forbids null from map, so a response
        // without busList ends the stream with a NullPointerException.
        return mainApi.listBusinesses().map(new Function<ShangJiaLieBiao, List<ShangJiaRemark>>() {
            @Override
            public List<ShangJiaRemark> apply(@NonNull ShangJiaLieBiao ShangJiaLieBiao) throws Throwable {
                return ShangJiaLieBiao.busList;
            }
        }).compose(RxUtils.applySchedulers());
    }

    public MallApiService getThirdApi() {
        return thirdApi;
    }

    /**
     * Each create* call builds its own new Retrofit; the static retrofit field keeps the main base
     * URL, and the proxies built in init() keep theirs.
     */
    public LoginApi createSecondApi() {
        // The okHttpClient current at this moment is captured, so a LoginApi kept by a caller
        // keeps that client even if initOkHttpClient runs again.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.getLoginBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
        return retrofit.create(LoginApi.class);
    }

    public TaipingApi getServiceApi() {
        return serviceApi;
    }

    public MallApi createMallApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.getMallBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
        return retrofit.create(MallApi.class);
    }

    public TptbInterface createTptbApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.getTptbBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
        return retrofit.create(TptbInterface.class);
    }

    public ContentApi getSecondApi() {
        return secondApi;
    }

    /**
     * The older interfaces of the same services, which many screens still call: ApiInterface,
     * MallInterface, ReadInterface and IndexInterface hold earlier paths of TpApiService,
     * TaipingApi, ContentApi and MallApiService (main base URL), MuchInterface those of MallApi
     * (mall base URL).
     */
    public ApiInterface getApiService() {
        // Like the create methods, this builds a new Retrofit and proxy on each call. Callers that
        // call it per request pay that cost every time.
        return buildRetrofit(config.getMainBaseUrl()).create(ApiInterface.class);
    }

    public MallInterface getMallInterface() {
        return buildRetrofit(config.getMainBaseUrl()).create(MallInterface.class);
    }

    public ReadInterface getReadInterface() {
        return buildRetrofit(config.getMainBaseUrl()).create(ReadInterface.class);
    }

    public IndexInterface getIndexService() {
        return buildRetrofit(config.getMainBaseUrl()).create(IndexInterface.class);
    }

    public MuchInterface getMuchInterface() {
        return buildRetrofit(config.getMallBaseUrl()).create(MuchInterface.class);
    }

    /**
     * Retrofit asks call adapter factories in the order they were added. RxJava 3 return types are
     * taken by the first factory, and return types it declines fall to the RxJava 1 factory.
     */
    private Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                // the older interfaces return RxJava 1 Observables
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create()).build();
    }


    /**
     * Order matters here. config must be read before initRetrofit takes the main base URL, and
     * okHttpClient must exist before the retrofit is built, because Retrofit.Builder.client
     * rejects null. All four proxies come from that one retrofit, so they share the main base URL.
     */
    public void init() {
        config = TaipingApplication.getInstance().getAppConfig();

        initOkHttpClient();
        initRetrofit();
        mainApi = retrofit.create(TpApiService.class);
        secondApi = retrofit.create(ContentApi.class);
        serviceApi = retrofit.create(TaipingApi.class);
        thirdApi = retrofit.create(MallApiService.class);
    }

    /**
     * Assigns the static retrofit. A second call replaces it, but not the proxies already created
     * from the old one.
     */
    public final void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(config.getMainBaseUrl())//主要接口
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
    }

    /**
     * The string is not parsed here. With no charset in "application/json", OkHttp encodes the
     * text as UTF-8, matching the charset in the Content-Type header the interceptor adds.
     */
    public Observable<ResponseBody> postJsonToInfo(String json) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.preOrderTicket(requestBody).compose(RxUtils.applySchedulers());
    }

    public Observable<ResponseBean<String>> postJsonToMallOrder(String json) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), json);
        // Returned without RxUtils.applySchedulers, unlike most wrappers here, so the subscriber
        // picks the threads. The same holds for every wrapper in this class that lacks compose.
        return getMainApi().submitProductComment(requestBody);
    }

    public Observable<ResponseBody> postJsonToMallGoods(String json) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), json);
        // Goes through createMallApi, so every call builds a new mall-base-URL Retrofit.
        return createMallApi().createPreOrder(requestBody).compose(RxUtils.applySchedulers());
    }

    public Observable<ResponseBean<String>> postJsonToMallCart(String json) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), json);
        return getMainApi().submitShopComment(requestBody);
    }

    public Observable<BaseBean> postJsonToHome(String json) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.updatePassword(requestBody).compose(RxUtils.applySchedulers());
    }

    public Observable<BaseBean> postJsonToBalance(String json) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.postAuthPay(requestBody);
    }


    public Observable<ResponseBody> postJsonToPaySystem(String json) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.preOrderSubscribe(requestBody).compose(RxUtils.applySchedulers());
    }

    public Observable<BaseBean> postJsonToDetail(String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.confirmReceive(body).compose(RxUtils.applySchedulers());
    }

    public Observable<SureTicketOrderBean> postJsonToTicket(String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.createTicketOrder(body).compose(RxUtils.applySchedulers());
    }

    public Observable<NewMallLoginBean> postJsonToLoginMall(String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.loginTaiping(body);
    }

    /**
     * 上传其他图片
     */
    public Observable<UpImageBean> uploadOtherImage(String imagePath) {
        // Sends a single part named "file". Its file name is the last segment of imagePath, and
        // the first argument gives the upload category.
        return serviceApi.uploadCmFile("Other", createImagePart("file", imagePath)).compose(RxUtils.applySchedulers());
    }

    /**
     * 上传头像
     */
    public Observable<UpImageBean> uploadAvatar(String imagePath) {
        final List<MultipartBody.Part> parts = new ArrayList<>();
        return serviceApi.uploadCmFile("UserAvatar", createImagePart("file", imagePath)).compose(RxUtils.applySchedulers());
    }

    public Observable<BaseBean> postJsonToSubscribe(String json) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.putAuthPay(requestBody);
    }

    //将JavaBean转换成json数据
    public static RequestBody toJsonBody(Object object) {
        // Gives the same kind of body as jsonRequestBody, but the text comes from GsonUtils
        // serializing the object.
        String json = GsonUtils.toJson(object);
        return RequestBody.create(
                MediaType.parse("application/json"), json);
    }


    /**
     * 上传多样图片
     */
    public Observable<UpImageBean> uploadImages(String contant, List<String> list) {
        // Part names are numbered from zero, so a list of two paths gives parts "file0" and
        // "file1". A null list throws here, before any request is made.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            parts.add(createImagePart("file" + i, list.get(i)));
        }
        return serviceApi.uploadContent(contant, parts).compose(RxUtils.applySchedulers());
    }

    public Observable<AcceptOrderBean> postJsonToOrder(String json) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.createAuthorOrder(requestBody).compose(RxUtils.applySchedulers());
    }


    /**
     * The name argument goes to updateCart alongside the JSON body. postWithType and
     * postJsonWithParam pass their first argument the same way.
     */
    public Observable<BaseBean> postJsonWithName(String name, String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.updateCart(name, body).compose(RxUtils.applySchedulers());
    }


    /**
     * Passes the JSON string itself to getWinToken, not a RequestBody.
     */
    public Observable<TpbbWinTokenBean> getTpmuToken(String json) {
        //获取tpum Token
        return serviceApi.getWinToken(json).compose(RxUtils.applySchedulers());
    }

    public Observable<NewMallLoginBean> postJsonToLoginApi(String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.loginWithMobile(body).compose(RxUtils.applySchedulers());
    }

    public Observable<BaseBean> postJsonToNotice(String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.addAddress(body).compose(RxUtils.applySchedulers());
    }

    public Observable<BaseBean> postWithType(String type, String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.putAddress(type, body).compose(RxUtils.applySchedulers());
    }

    public Observable<AcceptOrderBean> postPurchaseJson(String json, String type) {
        // TRACKER_BID and DIRECT, matched case-sensitively by their description text, go to
        // addPurchaseOrder on the static TaipingApi proxy. A null type or any other type goes to
        // the mall API's acceptOrder on a freshly built mall Retrofit; for example, type null
        // takes the else branch.
        if (type != null && (type.equals(EnumPurchaseType.TRACKER_BID.getDesc()) || type.equals(EnumPurchaseType.DIRECT.getDesc()))) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            return serviceApi.addPurchaseOrder(body).compose(RxUtils.applySchedulers());
        } else {
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            return createMallApi().acceptOrder(body).compose(RxUtils.applySchedulers());
        }
    }

    public Observable<UpImageBean> uploadImagesWithType(String type, List<String> list) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            parts.add(createImagePart("file" + i, list.get(i)));
        }
        return serviceApi.uploadCmFiles(type, parts).compose(RxUtils.applySchedulers());
    }


    public Observable<BaseBean> postJsonToPlatform(String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.putMobileCard(body).compose(RxUtils.applySchedulers());
    }

    public Observable<BaseBean> postJsonToRefund(String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.updateUserPage(body).compose(RxUtils.applySchedulers());
    }

    public Observable<BaseBean> postJsonToThirdApi(String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return mainApi.changeMobile(body);
    }

    public Observable<ResponseBean<List<CommentBean>>> getProductCommentList(int pageIndex, int pageSize) {
        Map<String, Object> conditioMap = new HashMap<>();

        conditioMap.put("pageIndex", pageIndex);
        conditioMap.put("pageSize", pageSize);

        // pageIndex and pageSize are boxed into the map, and JsonParse.crateMapJson turns the map
        // into the body. For the first page of 20 the map holds pageIndex=1 and pageSize=20.
        RequestBody requestBodyJson = JsonParse.crateMapJson(conditioMap);
        return getMainApi().listMyComments(requestBodyJson);
    }

    public Observable<AcceptOrderBean> postJsonToConfirmOrder(String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.subscribeOrder(body).compose(RxUtils.applySchedulers());
    }

    public Observable<BaseBean> postJsonToMessageApi(String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.postInviteMerchant(body);
    }

    public Observable<BaseBean> postLoginWithId(String agentId, String mobile) {
        // The body is CheckJson(agentId, mobile) serialized by GsonUtils.
        String json = GsonUtils.toJson(new CheckJson(agentId, mobile));
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);

        return getMainApi().sendBindPhoneSms(body);
    }

    public Observable<NewMallLoginBean> postJsonToBaseApi(String mobile, String token) {
        // Only the token becomes the JSON body; mobile is passed to loginMobile as a separate
        // argument.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), token);
        return serviceApi.loginMobile(mobile, body);
    }

    public Observable<ResponseBody> postJsonToUserApi(String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.preOrderPurchase(body).compose(RxUtils.applySchedulers());
    }


    public Observable<ResponseBody> postJsonToPlatformRaw(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return serviceApi.submitOrderCoupon(body).compose(RxUtils.applySchedulers());
    }

    public Observable<BaseBean> postJsonWithParam(String param, String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.updateClient(param, body).compose(RxUtils.applySchedulers());
    }


    @NonNull
    public static MultipartBody.Part createImagePart(String desc, String path) {
        final File avatarFile = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), avatarFile);
        return MultipartBody.Part.createFormData(desc, avatarFile.getName(), body);
    }


    /**
     * Static helper for callers outside this class that builds the same JSON body the wrappers
     * build inline.
     */
    public static RequestBody jsonRequestBody(final String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }


    public Observable<WeixinpayBean> createPayRequest(String sessionId, String sellerId) {
        // The body is PayPostBean(sessionId, sellerId) serialized by GsonUtils.
        String json = GsonUtils.toJson(new PayPostBean(sessionId, sellerId));
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.ticketWechatPay(body).compose(RxUtils.applySchedulers());
    }

    public Observable<ResponseBean<List<CommentServiceBean>>> getCommentOffLine(int pageIndex, int pageSize) {
        Map<String, Object> conditioMap = new HashMap<>();

        conditioMap.put("pageIndex", pageIndex);
        conditioMap.put("pageSize", pageSize);

        RequestBody requestBodyJson = JsonParse.crateMapJson(conditioMap);
        return getMainApi().listMyShopComments(requestBodyJson);
    }

    public Observable<BaseBean> postJsonToMessageApiAlt(String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.postFeedback(body).compose(RxUtils.applySchedulers());
    }


    public Observable<ResponseBean<List<ShopCollectionBean>>> getCollectionOffLine(int pageIndex, int pageSize) {
        Map<String, Object> conditioMap = new HashMap<>();

        conditioMap.put("pageIndex", pageIndex);
        conditioMap.put("pageSize", pageSize);

        RequestBody requestBodyJson = JsonParse.crateMapJson(conditioMap);

        return getMainApi().listFavoriteProducts(requestBodyJson);
    }

    public Observable<BaseBean> postJsonToMallUser(String json) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), json);
        return serviceApi.changePassword(requestBody).compose(RxUtils.applySchedulers());
    }

    public Observable<ResponseBean<Boolean>> postTypedRequest(int type, String mobile, String signature) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), signature);
        // The signature string is the JSON body, while type and mobile go to postSmsCode as
        // separate arguments.
        return serviceApi.postSmsCode(type, mobile, requestBody);
    }

}
