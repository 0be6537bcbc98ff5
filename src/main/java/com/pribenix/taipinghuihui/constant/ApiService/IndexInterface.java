/*
 * Retrofit service for the home, statistics, poster, card, clue and WeChat binding endpoints;
 * Retrofit builds the implementation at runtime, and each method returns an RxJava 1 Observable
 * that issues its request when subscribed. Most methods pin an api-ver header of 1.0.0 or 2.0.0
 * through @Headers. The two app/homePage/hotCotents methods instead take a caller-supplied
 * HeaderMap, and they differ only in the element type the same response is parsed into.
 */
package com.pribenix.taipinghuihui.constant.ApiService;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.bean.home_bean.AdGuestBean;
import com.pribenix.taipinghuihui.bean.index.ArticleGuestBean;
import com.pribenix.taipinghuihui.bean.index.GoodsGuestBean;
import com.pribenix.taipinghuihui.bean.index.IndexBeanRoot;
import com.pribenix.taipinghuihui.bean.index.PosterBean;
import com.pribenix.taipinghuihui.bean.index.active.ActiveBeanRoot;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestHistoryBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestMothHistoryBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestMyBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.ui.index.bean.CustomerBean;
import com.pribenix.taipinghuihui.ui.index.bean.GuestGroupBean;
import com.pribenix.taipinghuihui.ui.index.bean.PosterClassBean;
import com.pribenix.taipinghuihui.ui.index.bean.QRCodeBean;
import com.pribenix.taipinghuihui.ui.index.bean.SpuViewBean;
import com.pribenix.taipinghuihui.ui.index.bean.UserDetailInfo;
import com.pribenix.taipinghuihui.ui.mine.bindphone.BindWeChatBean;
import com.pribenix.taipinghuihui.ui.rehome.bean.CluesContentBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths have no leading slash, so they resolve under the base URL's path, which Retrofit requires
 * to end with a slash.
 */
public interface IndexInterface {
    /**
     * 首页
     *
     * @return
     */
    @Headers("api-ver: 1.0.0")
    @GET("navigation/home")
    Observable<IndexBeanRoot> getHome();

    /**
     * 文章客户
     * @return
     */
    @Headers("api-ver: 1.0.0")
    @GET("sharing/getContentReadTop")
    Observable<ArticleGuestBean> getArticleGuest();

    /**
     * 商品客户
     * @return
     */
    @Headers("api-ver: 2.0.0")
    @GET("mini/link/statistics/getCountCustomersListBySpu")
    Observable<GoodsGuestBean> getGoodsGuest();

    /**
     * 首页人脉
     * @param top
     * @return
     */
    @Headers("api-ver: 2.0.0")
    @GET("mini/link/statistics/listRank")
    Observable<GuestSortBean> getIndexGuest(@Query("top") int top);

    /**
     * 文章海报
     * @return
     */
    @Headers("api-ver: 1.0.0")
    @GET("poster/mobile/classify/list")
    Observable<ResponseBean<List<PosterClassBean>>> getPosterId();

    /**
     * 文章海报列表
     * @param classifyId
     * @param pageIndex
     * @return
     */
    @Headers("api-ver: 1.0.0")
    @GET("poster/mobile/list/{classifyId}")
    Observable<ResponseBean<List<PosterBean>>> getPosterList(@Path("classifyId") String classifyId,@Query("pageIndex") int pageIndex);

    @GET("mini/link/statistics/getCustomerCount")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<CustomerBean>> getCustomerCount();

    @FormUrlEncoded
    @POST("user/wechat/miniapp/getWxacode")
    Observable<QRCodeBean> getWeChatCode(@Field("scene") String scene, @Field("page") String page);

    @GET("entryLink/mobile/find")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<GuestGroupBean>> getGuestGroup();

    /**
     * The sid value is URL-encoded and substituted for {sid} in the path.
     */
    @GET("card/mobile/{sid}")
    @Headers("api-ver: 1.0.0")
    Observable<UserDetailInfo> getPosterCardMessage(@Path("sid") String sid);

    /**
     * Sent as query name sid; the Java parameter name id never reaches the wire.
     */
    @GET("message/mobile/message/sidToBase64")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<String>> getKefuSid(@Query("sid") String id);

    /**
     * Paged ranking history; both pageIndex and pageSize are always sent, since int values cannot
     * be null.
     */
    @GET("mini/link/statistics/historyRank")
    @Headers("api-ver: 2.0.0")
    Observable<GuestHistoryBean> getHistoryRank(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The date string is sent as the date query value with no format check on the client.
     */
    @GET("mini/link/statistics/historyRankDetail")
    @Headers("api-ver: 2.0.0")
    Observable<GuestMothHistoryBean> getHistoryMonth(@Query("date") String date);

    @GET("mini/link/statistics/myRank")
    @Headers("api-ver: 2.0.0")
    Observable<GuestMyBean> getMyGuest();

    @GET("mini/link/statistics/getMessage")
    @Headers("api-ver: 2.0.0")
    Observable<AdGuestBean> getGuestMessage();

    @GET("user/facade/activity")
    @Headers("api-ver: 2.0.0")
    Observable<ActiveBeanRoot> getActive();

    /**
     * Wrapped in ResponseBean, unlike getActive above, so callers unwrap the payload first.
     */
    @GET("mini/link/statistics/getCluesCount")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<SpuViewBean>> getClueSpuCount();

    /**
     * Recent clues sit under clue/recent; the paged clues methods below use the plain
     * user/facade/clue path.
     */
    @GET("user/facade/clue/recent")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<CluesContentBean>>> recentlyClues();

    @Headers("api-ver: 1.0.0")
    @GET("user/profile/bind/wxlist")
    Observable<ResponseBean<List<BindWeChatBean>>> bindWxList();
    //首页热点
    @GET("app/homePage/hotCotents")
    Observable<ResponseBean<List<ArticleBean>>> hotInquiry(@HeaderMap Map<String, String> params);
    //热点
    @GET("app/homePage/hotCotents")
    Observable<ResponseBean<List<ArticleBean.ContentListVoBean>>> hotInquiryHome(@HeaderMap Map<String, String> params);

    /**
     * The body is sent as given, so the caller sets its media type; the raw ResponseBody must be
     * read or closed by the subscriber to release the connection.
     */
    @Headers("api-ver: 1.0.0")
    @POST("image/product/wechat/sharePoster")
    Observable<ResponseBody> posterShareImage(@Body RequestBody body);//分享海报

    /**
     * Two overloads share this path; this one omits terminal, the next sends it as a query value.
     */
    @GET("login/burial/add")
    @Headers("api-ver: 1.0.0")
    Observable<Object> addUserInfo();

    /**
     * @param terminal 来源
     * @return
     */
    @GET("login/burial/add")
    @Headers("api-ver: 1.0.0")
    Observable<Object> addUserInfo(@Query("terminal") String terminal);

    /**
     * A GET carrying the unionid as a query value; no request body is sent.
     */
    @Headers("api-ver: 1.0.0")
    @GET("login/wxapp/mobile/unbind")
    Observable<BaseBean> unBindWx(@Query("unionid") String unionid);


    /**
     * This overload sends only pageSize; the one below adds a lastId query value.
     */
    @Headers("api-ver: 2.0.0")
    @GET("user/facade/clue")
    Observable<ResponseBean<List<CluesContentBean>>> clues(@Query("pageSize") int pageSize);

    /**
     * Same path and response type as above with lastId added; a null lastId is left out of the URL
     * by Retrofit.
     */
    @Headers("api-ver: 2.0.0")
    @GET("user/facade/clue")
    Observable<ResponseBean<List<CluesContentBean>>> clues(@Query("lastId") String id, @Query("pageSize") int pageSize);
}
