/*
 * Declares Retrofit endpoints, each returning an RxJava 3 Observable, so a request is sent only
 * when the Observable is subscribed and its parsed body is then emitted. Most methods add an
 * api-ver header of 1.0.0 or 2.0.0, and paths resolve against the Retrofit base URL. Results
 * arrive in four shapes: wrapped in ResponseBean, as BaseBean, as a bare bean, or, for
 * getSharePosterImage, as a raw ResponseBody whose stream the caller must read and close.
 */
package app.network.api;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.home_bean.AdGuestBean;
import com.pribenix.taipinghuihui.bean.index.GoodsGuestBean;
import com.pribenix.taipinghuihui.bean.index.IndexBeanRoot;
import com.pribenix.taipinghuihui.bean.index.PosterBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.GuestGroupBean;
import com.pribenix.taipinghuihui.ui.index.bean.PosterClassBean;
import com.pribenix.taipinghuihui.ui.index.bean.QRCodeBean;
import com.pribenix.taipinghuihui.ui.mall.store.bean.ShopHeaderBean;
import com.pribenix.taipinghuihui.ui.mine.bindphone.BindWeChatBean;
import com.pribenix.taipinghuihui.ui.rehome.bean.CluesContentBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getClueList and getClueListPage call the same user/facade/clue path with header 2.0.0, and the
 * paged form adds a lastId query alongside pageSize.
 */
public interface MallApiService {
    //----------聚合接口
    //首页导航条导航栏
    @GET("navigation/home")
    @Headers({"api-ver: 1.0.0"})
    Observable<IndexBeanRoot> getHomeNavigation();

    //用户相关线索
    @GET("user/facade/clue")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<List<CluesContentBean>>> getClueList(@Query("pageSize") int pageSize);

    //微信解绑
    @GET("login/wxapp/mobile/unbind")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> unbindWeChat(@Query("unionid") String unionId);

    //用户相关线索分页
    @GET("user/facade/clue")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<List<CluesContentBean>>> getClueListPage(@Query("lastId") String lastId, @Query("pageSize") int pageSize);

    /**
     * Form-encoded POST, so scene and page go as form fields in the body, not the URL; this method
     * and getShopHeader are the two that send no api-ver header.
     */
    @FormUrlEncoded
    @POST("user/wechat/miniapp/getWxacode")
    Observable<QRCodeBean> getMiniAppQrCode(@Field("scene") String scene, @Field("page") String page);

    //海报已读
    @Headers({"api-ver: 1.0.0"})
    @POST("poster/mobile/read ")
    Observable<BaseBean> readPoster(@Body RequestBody bean);


    /**
     * Returns AdGuestBean itself rather than a ResponseBean, as getGoodsGuestList does with its
     * bean, so the response's top level must map straight onto that bean.
     */
    @GET("mini/link/statistics/getMessage")
    @Headers({"api-ver: 2.0.0"})
    Observable<AdGuestBean> getAdMessage();

    /**
     * The muchSid value replaces the {muchSid} segment, and Retrofit URL-encodes it, so a slash in
     * the value does not add a path level.
     */
    @GET("merchant/shop/mini/{muchSid}")
    Observable<ResponseBean<ShopHeaderBean>> getShopHeader(@Path("muchSid") String muchSid);

    // 获取海报信息
    @Headers({"api-ver: 1.0.0"})
    @GET("poster/mobile/list/{classifyId}")
    Observable<ResponseBean<List<PosterBean>>> getPosterList(@Path("classifyId") String classifyId, @Query("pageIndex") int pageIndex);



    //获取新海报
    @Headers({"api-ver: 1.0.0"})
    @POST("image/product/wechat/sharePoster")
    Observable<ResponseBody> getSharePosterImage(@Body RequestBody bean);

    /**
     * Takes no parameters and returns the whole classify list in one ResponseBean, whereas
     * getPosterList is paged by pageIndex.
     */
    @GET("poster/mobile/classify/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<PosterClassBean>>> getPosterClassList();

    //海报的埋点接口
    @Headers({ "api-ver: 1.0.0"})
    @GET("login/burial/add")
    Observable<Object> addBurialRecord(@Query("terminal") String terminal);


    //海报分享的埋点接口
    @Headers({"api-ver: 1.0.0"})
    @POST("poster/mobile/share")
    Observable<BaseBean> sharePoster(@Body RequestBody bean);

    //----------客户导流接口
    //获取群码、群名
    //导流分组接口
    @Headers({ "api-ver: 1.0.0"})
    @GET("entryLink/mobile/find")
    Observable<ResponseBean<GuestGroupBean>> getGuestGroup();

    //商品客户导流统计
    @Headers({"api-ver: 2.0.0"})
    @GET("mini/link/statistics/getCountCustomersListBySpu")
    Observable<GoodsGuestBean> getGoodsGuestList();

    /**
     * Same login/burial/add endpoint as addBurialRecord, but sends no terminal query parameter.
     */
    @GET("login/burial/add")
    @Headers({"api-ver: 1.0.0"})
    Observable<Object> addBurialRecordDefault();

    //--------------与个人信息相关---------------------
    //获取已绑定的微信列表
    @Headers({"api-ver: 1.0.0"})
    @GET("user/profile/bind/wxlist")
    Observable<ResponseBean<List<BindWeChatBean>>> getBoundWeChatList();
}
