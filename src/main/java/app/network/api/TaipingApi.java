/*
 * Declares the Retrofit service interface the app calls its backend through: each abstract method
 * describes one HTTP request, and Retrofit turns it into an RxJava Observable of the bean named in
 * its return type. The base URL is worked out once from the application's config when the
 * interface's static field is first read. After that, every method is independent and shares no
 * state. Most methods pin an api-ver request header of 1.0.0 or 2.0.0, and a few set none here.
 * Request data reaches the server as path segments, query parameters, url-encoded form fields,
 * multipart parts, or a body that is either caller-built or converter-serialized.
 */
package app.network.api;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.AddrBean;
import com.pribenix.taipinghuihui.bean.AuthorBaseBean;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.BaseDataBean;
import com.pribenix.taipinghuihui.bean.CopyAddrBean;
import com.pribenix.taipinghuihui.bean.HuoKeAddrBean;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.RongYuBean;
import com.pribenix.taipinghuihui.bean.ShareTimesBean;
import com.pribenix.taipinghuihui.bean.ShareWxAppIdBean;
import com.pribenix.taipinghuihui.bean.TaipingAdBean;
import com.pribenix.taipinghuihui.bean.area.AreaBean;
import com.pribenix.taipinghuihui.bean.area.ProvincesBean;
import com.pribenix.taipinghuihui.bean.base_bean.AdBannerBean;
import com.pribenix.taipinghuihui.bean.base_bean.AdBasicInfo;
import com.pribenix.taipinghuihui.bean.TpbbWinTokenBean;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.order.DetailsOrderBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.order.OrderStateBean;
import com.pribenix.taipinghuihui.bean.event_bean.order.SureTicketOrderBean;
import com.pribenix.taipinghuihui.bean.event_bean.order.TicketsOrderListRootBean;
import com.pribenix.taipinghuihui.bean.login_bean.LoginSxBean;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.bean.mall.address.AllAddressBean;
import com.pribenix.taipinghuihui.bean.mall.address.AllAddressRootBean;
import com.pribenix.taipinghuihui.bean.mall.authorshop.AuthorShopList;
import com.pribenix.taipinghuihui.bean.mall.banner.MallBannerBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.bean.mall.mallnavigation.ZhanChangNavigationBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.WeixinpayBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.WuliuCompanyBean;
import com.pribenix.taipinghuihui.bean.mall.store.StoreGoodsClassBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDetailBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDictsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderDetailRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderWuliu;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartSimpleBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartTotalNum;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.AcceptOrderBean;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSureOrderListRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.MinePageBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardFansBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.card.ChooseAdBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.tuijian_shangjia.TuijianShangjiaBean;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserCardBean;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserSimpleBean;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserWalletBean;
import com.pribenix.taipinghuihui.bean.purchase.AuditFlow;
import com.pribenix.taipinghuihui.bean.purchase.AuditOrder;
import com.pribenix.taipinghuihui.bean.purchase.PurchaseLimit;
import com.pribenix.taipinghuihui.bean.purchase.PurchaseType;
import com.pribenix.taipinghuihui.bean.wallet.WalletBean;
import com.pribenix.taipinghuihui.bean.wallet.WalletDetailBean;
import com.pribenix.taipinghuihui.bean.wallet.WalletTradeBean;
import com.pribenix.taipinghuihui.bean.wallet.WalletTypeBean;
import com.pribenix.taipinghuihui.ui.approval.address.bean.AddressBean;
import com.pribenix.taipinghuihui.ui.approval.address.bean.ApprovalAddressCommitBean;
import com.pribenix.taipinghuihui.ui.approval.address.bean.ApprovalInvoiceBean;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalBean;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalConformanceBean;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalConformanceDetailBean;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailSonBean;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalOrderBean;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalResultBean;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalTabBean;
import com.pribenix.taipinghuihui.ui.cash.bean.TicketShareBean;
import com.pribenix.taipinghuihui.ui.cash.entity.CouponList;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardResultBean;
import com.pribenix.taipinghuihui.ui.mall.bean.AreaCodeBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsBottomCommentBean;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsCommentBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ShopBean;
import com.pribenix.taipinghuihui.ui.mall.bean.SupportDelivery;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.TrackBean;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderApprovalBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgency;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgencyList;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.CoinTipsBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestConnectBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestDynamicBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestGoodsArticleCountBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestUserBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.InfoVisitorBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.MaybeCoinBena;
import com.pribenix.taipinghuihui.ui.minenew.bean.MyCommentsBena;
import com.pribenix.taipinghuihui.ui.minenew.bean.PersonalCommentBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.TheBaseBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.TuiJianBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.VisitorBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ArticleRecordBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ArticleTowardBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.BoughtCustomerBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ClientViewDetailsBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsClueBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsClueDetailBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsRecordBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareAddressBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareCountBean;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.ApplyRechargeBean;

import io.reactivex.rxjava3.core.Observable;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface TaipingApi {
    /**
     * Interface fields are implicitly public static final, so this runs once, when the interface
     * is initialized, and keeps that value for the rest of the process; switching environments
     * later does not change it.
     */
    String baseUrl = initBaseUrl();

    /**
     * Selects the environment first and then reads the base URL for it.
     * TaipingApplication.getInstance() must already return the live application at this point. Any
     * exception thrown here, for example a NullPointerException from a missing instance, surfaces
     * as ExceptionInInitializerError, and later uses of the interface then fail with
     * NoClassDefFoundError.
     */
    static String initBaseUrl() {
        // Must come before getBaseUrl(), because the URL returned depends on the environment this
        // call sets up; reversing the two lines could read a URL that is not yet initialized.
        TaipingApplication.getInstance().getAppConfig().initEnvironment();
        return TaipingApplication.getInstance().getAppConfig().getBaseUrl();
    }

    // ========== 用户相关 ==========

    @GET("user/client/profile")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<UserSimpleBean>> getClientProfile();

    /**
     * Sends no identifier in the path or query; getUserPage below is the variant that names a card
     * by sid and decodes into the same CardBeanRoot.
     */
    @GET("card/mobile")
    @Headers({"api-ver: 1.0.0"})
    Observable<CardBeanRoot> getMobileCard();

    /**
     * The header is written without a space after the colon. Retrofit splits at the first colon
     * and trims the value, so the server sees the same api-ver header as elsewhere. uSid is
     * percent-encoded as one path segment, so "a/b" is sent as "a%2Fb".
     */
    @GET("card/mobile/status/{uSid}")
    @Headers({"api-ver:1.0.0"})
    Observable<ResponseBean<UserCardBean>> getCardStatus(@Path("uSid") String uSid);

    /**
     * Takes a RequestBody the caller has already built, so Retrofit sends it untouched; the caller
     * chooses both the bytes and the media type.
     */
    @PUT("card/mobile")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> putMobileCard(@Body RequestBody json);

    /**
     * Example: sid "42", sort "time", order "desc", pageindex 1, pagesize 20 gives GET
     * card/mobile/fans/42?sort=time&order=desc&pageIndex=1&pageSize=20. A null sort or order drops
     * only that parameter, while the two int page arguments are always sent.
     */
    @GET("card/mobile/fans/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<CardFansBeanRoot> getFans(@Path("sid") String sid, @Query("sort") String sort, @Query("order") String order, @Query("pageIndex") int pageindex, @Query("pageSize") int pagesize);

    @GET("card/mobile/user-page/{sid}")
    @Headers("api-ver: 1.0.0")
    Observable<CardBeanRoot> getUserPage(@Path("sid") String sid);

    /**
     * PUT counterpart of getUserPage; the caller-built body is sent as is.
     */
    @PUT("card/mobile/user-page")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> updateUserPage(@Body RequestBody jsonObj);

    /**
     * Declares no api-ver header, unlike its neighbours in this group.
     */
    @GET("card/mobile/honor/{sid}")
    Observable<RongYuBean> getHonor(@Path("sid") String sid);

    @GET("card/mobile/ads")
    @Headers({"api-ver: 1.0.0"})
    Observable<ChooseAdBeanRoot> getChooseAds();

    /**
     * A POST that carries only query parameters. Retrofit supplies an empty request body, because
     * an HTTP POST must have one.
     */
    @POST("card/visit-record-get")
    @Headers({"api-ver: 1.0.0"})
    Observable<InfoVisitorBean> postVisitRecords(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("userSid") String sid);

    @POST("message/mobile/feedback")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> postFeedback(@Body RequestBody jsonObj);

    @GET("member/act/getAct/{channelId}")
    @Headers("api-ver: 1.0.0")
    Observable<CoinTipsBean> getActByChannel(@Path("channelId") String channelId);

    @GET("member/productComment/predicted/coin")
    @Headers("api-ver: 1.0.0")
    Observable<MaybeCoinBena> getPredictedCoin();

    @GET("member/productComment/MyComment")
    @Headers("api-ver: 1.0.0")
    Observable<MyCommentsBena> getMyComments(@Query("pageIndex") int pageIndex);

    /**
     * Returns the raw ResponseBean type, so the payload's static type is lost and callers must
     * cast whatever the converter produced. updateComment below does the same with PUT.
     */
    @POST("member/productComment/create")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean> createComment(@Body RequestBody jsonObj);

    @PUT("member/productComment/update")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean> updateComment(@Body RequestBody jsonObj);

    /**
     * Every map entry becomes one query parameter, with its value rendered by toString(). A null
     * key or null value makes Retrofit throw IllegalArgumentException rather than skip the entry,
     * and parameters appear in the map's iteration order.
     */
    @GET("card/visit-record")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<VisitorBean>>> getVisitRecords(@QueryMap Map<String, Object> map);

    @GET("merchant/tpbb/product/list")
    @Headers("api-ver: 1.0.0")
    Observable<TuiJianBean> getTpbbProducts(@Query("agentCode") String agentCode);

    /**
     * Both this call and recordClickShare are parameterless GETs whose decoded BaseBean only
     * reports the outcome; they carry no data from the client beyond the request itself.
     */
    @GET("card/mobile/browse")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> recordBrowse();

    @GET("card/mobile/click-share")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> recordClickShare();

    @GET("card/share")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> shareCard(@Query("userSid") String userSid, @Query("ptype") String ptype);

    @GET("card/appraisal/user-get")
    @Headers("api-ver: 1.0.0")
    Observable<PersonalCommentBean> getUserComments(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("userSid") String userSid);

    /**
     * The boolean is rendered as text. Example: appraisalSid "7" with isOpen false gives POST
     * card/appraisal/open-set/7?open=false with an empty body.
     */
    @POST("card/appraisal/open-set/{appraisalSid}")
    @Headers("api-ver: 1.0.0")
    Observable<TheBaseBean> setAppraisalOpen(@Path("appraisalSid") String appraisalSid, @Query("open") boolean isOpen);

    @GET("user/invoice/bidding/findById")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<ApprovalInvoiceBean>> getInvoiceById(@Query("id") String id);

    @POST("user/invoice/bidding/saveOrUpdateUserInvoice")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<ApprovalInvoiceBean>> saveInvoice(@Body RequestBody jsonObj);

    @Headers({"api-ver: 2.0.0"})
    @POST
    Observable<ResponseBean<ApplyRechargeBean>> postUrlRecharge(@Url String url, @Body RequestBody jsonObj);

    /**
     * The parameter is named usid, but it fills the {sid} segment.
     */
    @PUT("user/client/{sid}")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> updateClient(@Path("sid") String usid, @Body RequestBody json);

    /**
     * Sends exactly the same request as updatePassword below, with the same path, header, body
     * type and response type; either name reaches the same endpoint.
     */
    @PUT("user/change/password")
    @Headers({"api-ver: 2.0.0"})
    Observable<BaseBean> changePassword(@Body RequestBody json);

    @PUT("user/change/password")
    @Headers({"api-ver: 2.0.0"})
    Observable<BaseBean> updatePassword(@Body RequestBody json);

    @PUT("user/change/taiping/mobile")
    @Headers({"api-ver: 2.0.0"})
    Observable<BaseBean> changeTaipingMobile(@Body RequestBody json);

    @GET("config/mobile/wechat/share-info")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<ShareWxAppIdBean>> getWechatShareInfo();

    @GET("misc/mobile/bidding/audit/complianceInfo")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ApprovalConformanceBean>> getComplianceInfo(@Query("biddingSid") String biddingSid);

    @GET("misc/mobile/bidding/audit/requirementInfo")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ApprovalDetailSonBean>> getRequirementInfo(@Query("biddingSid") String biddingSid);

    /**
     * Hits the same endpoint as getTrackInfo further down; the two differ only in which bean the
     * response is decoded into.
     */
    @GET("shipping/track/mobile/{company}/{trackId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<OrderWuliu> getOrderWuliu(@Path("company") String company, @Path("trackId") String trackId);

    // ========== 钱包 ==========

    @GET("crm/address/userall")
    @Headers({"api-ver: 1.0.0"})
    Observable<AllAddressBean> getAllUserAddresses();

    @GET("mobile/wallet/user")
    @Headers("api-ver: 1.0.0")
    Observable<WalletBean> getWallet();

    //获取钱包状态
    @POST("wallet/app/user/acount/status")
    @Headers("api-ver:1.0.0")
    Observable<ResponseBean<UserWalletBean>> getUserWalletStatus();

    @GET("mobile/wallet/type")
    @Headers("api-ver: 1.0.0")
    Observable<WalletTypeBean> getWalletTypes();

    /**
     * Paging values are Strings here rather than ints, so a null pageIndex or pageSize drops the
     * parameter. Example: ("1", "1", "20") gives GET
     * mobile/wallet/user/trades?type=1&pageIndex=1&pageSize=20.
     */
    @GET("mobile/wallet/user/trades")
    @Headers("api-ver: 1.0.0")
    Observable<WalletTradeBean> getWalletTrades(@Query("type") String typeCode,
                                                @Query("pageIndex") String pageIndex,
                                                @Query("pageSize") String pageSize);

    /**
     * The argument is named typeCode, but it is inserted as the {sid} path segment of a single
     * trade.
     */
    @GET("mobile/wallet/user/trade/{sid}")
    @Headers("api-ver: 1.0.0")
    Observable<WalletDetailBean> getWalletTradeDetail(@Path("sid") String typeCode);

    /**
     * The leading slash makes this resolve from the host root. If the base URL had a path prefix,
     * this request would skip that prefix, while entries without the slash would keep it.
     */
    @GET("/spu/mobile/category")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsListBeanRoot> getCategoryGoods(@Query("categorySid") String categorySid,
                                                   @Query("pageIndex") int pageIndex,
                                                   @Query("order") String order,
                                                   @Query("sort") String sort, @Query("purchaseType") String purchaseType);

    /**
     * Sends no api-ver header and no body. The payment type and the order id both travel in the
     * path.
     */
    @POST("pay/pay-state/{type}/{orderId}")
    Observable<WeixinpayBean> getPayState(@Path("type") String type, @Path("orderId") String orderId);

    /**
     * Form-encoded POST. Example: pScore "100" produces the body coin=100 with the
     * application/x-www-form-urlencoded content type; a null pScore leaves the form empty.
     */
    @Headers({"api-ver: 2.0.0"})
    @FormUrlEncoded
    @POST("pay/weixin/{type}/{orderId}")
    Observable<WeixinpayBean> payWeixin(@Path("type") String type, @Path("orderId") String orderId, @Field("coin") String pScore);

    /**
     * Same path shape as payWeixin and getPayState. The outcome is decoded as a ResponseBean whose
     * payload is a plain String.
     */
    @POST("pay/point/{type}/{orderId}")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<String>> payPoint(@Path("type") String type, @Path("orderId") String orderId);

    @GET("mall/groupbuy")
    @Headers({"api-ver: 1.0.0"})
    Observable<HomePageBeanRoot> getGroupBuyHome();

    /**
     * Decodes into the same ApplyRechargeBean wrapper as postUrlRecharge, so callers can handle
     * both results the same way.
     */
    @POST("pay/wallet-pay")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<ApplyRechargeBean>> walletPay(@Body RequestBody jsonObj);

    @GET("merchant/microPoints/get/activityUrl")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<String>> getMicroPointsActivityUrl();

    // ========== 首页 ==========

    @GET("spu/recommend/sendGift")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<StoreyGoodsBean>>> getSendGiftGoods(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Here the map is the request body, not a query map, so the converter registered with Retrofit
     * serializes it. No api-ver header is declared.
     */
    @POST("ad/app/list")
    Observable<ResponseBean<List<AdBannerBean>>> getAdList(@Body Map<String, Object> map);

    /**
     * The int named mFrom is sent under the query name "types", so it is always present.
     */
    @GET("ad/app/advertising")
    @Headers("api-ver: 1.0.0")
    Observable<TaipingAdBean> getAdvertising(@Query("adChannel") String adChannel, @Query("types") int mFrom);


    @GET("ad/app/HomeEject")
    @Headers("api-ver: 1.0.0")
    Observable<IndexPopBean> getHomeEjectAd(@Query("adChannel") String adChannel, @Query("userType") String userType);

    /**
     * Returns a list of the nested IndexPopBean.DataBean items, while getHomeEjectAd decodes the
     * whole IndexPopBean wrapper.
     */
    @GET("ad/app/productHeadImageAd")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<IndexPopBean.DataBean>>> getHeadImageAds();

    // ========== 登录 ==========

    @POST("login/mobile")
    @Headers({"api-ver: 2.0.0"})
    Observable<NewMallLoginBean> loginWithMobile(@Body RequestBody jsonObj);

    /**
     * Same as loginWithMobile, except that the mobile value is also placed in the path as an
     * encoded segment.
     */
    @POST("login/mobile/{mobile}")
    @Headers({"api-ver: 2.0.0"})
    Observable<NewMallLoginBean> loginMobile(@Path("mobile") String mobile, @Body RequestBody jsonObj);

    @POST("login/taiping")
    @Headers({"api-ver: 2.0.0"})
    Observable<NewMallLoginBean> loginTaiping(@Body RequestBody jsonObj);

    /**
     * token and taipingSid travel as query parameters, so they appear in the request URL. The body
     * is empty. loginWkt below has the same shape on a different path.
     */
    @POST("login/benz")
    @Headers({"api-ver: 2.0.0"})
    Observable<NewMallLoginBean> loginBenz(@Query("token") String token, @Query("taipingSid") String taipingSid);

    @POST("login/wkt")
    @Headers({"api-ver: 2.0.0"})
    Observable<NewMallLoginBean> loginWkt(@Query("token") String token, @Query("taipingSid") String taipingSid);

    /**
     * A DELETE with no body, used to end the mobile login; the result holds only the BaseBean
     * status.
     */
    @DELETE("login/mobile")
    @Headers({"api-ver: 2.0.0"})
    Observable<BaseBean> deleteMobileLogin();

    /**
     * The int type is rendered in decimal into the path, and the caller-built body goes with it.
     * The result's payload is a Boolean.
     */
    @POST("message/sms/{type}/{mobile}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<Boolean>> postSmsCode(@Path("type") int type, @Path("mobile") String mobile, @Body RequestBody json);

    /**
     * Same path as getSmsVerify. This variant adds a userId query parameter, which is always sent
     * because it is an int, and decodes into BaseDataBean instead of BaseBean. Path values are
     * encoded, so a "/" inside sign becomes "%2F".
     */
    @GET("message/sms/{type}/{mobile}/{sign}")
    @Headers("api-ver: 2.0.0")
    Observable<BaseDataBean> getSmsVerifyWithUser(@Path("type") int type, @Path("mobile") String mobile, @Path("sign") String sign
            , @Query("nonceStr") String nonceStr, @Query("timestamp") String timestamp, @Query("userId") int userId);

    //三小
    @POST("third/tptb/user/login")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<LoginSxBean>> loginThirdTptb();

    @GET("message/sms/{type}/{mobile}/{sign}")
    @Headers("api-ver: 2.0.0")
    Observable<BaseBean> getSmsVerify(@Path("type") int type, @Path("mobile") String mobile, @Path("sign") String sign
            , @Query("nonceStr") String nonceStr, @Query("timestamp") String timestamp);

    /**
     * Returns the raw ResponseBean type, so any payload is untyped for the caller.
     */
    @POST("user/change/cancellation/account")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean> cancelAccount();

    @GET("user/change/check/change/mobile")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<Boolean>> checkChangeMobile(@Query("mobile") String mobile);

    /**
     * data is sent as one encoded path segment, so reserved characters in it are percent-escaped
     * rather than splitting the path.
     */
    @GET("login/mobile/win-token/{data}")
    @Headers("api-ver: 2.0.0")
    Observable<TpbbWinTokenBean> getWinToken(@Path("data") String data);

    /**
     * Declares no api-ver header.
     */
    @GET("ad/app/winCustomer")
    Observable<ResponseBean<List<AdBasicInfo>>> getWinCustomerAds(@Query("adChannel") String adChannel);

    @GET("crm/address/customer/address")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<ShareAddressBean>>> getCustomerAddresses(@Query("customerId") String customerId);

    // ========== 商品 ==========

    @GET("spu/mobile/recommend")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsListBeanRoot> getRecommendGoods(@Query("navigationSid") String navigationSid, @Query("more") int more);

    @GET("spu/recommend/collection")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsListBeanRoot> getRecommendCollection(@Query("miniWechat") boolean miniWechat);

    /**
     * encoded = true tells Retrofit not to percent-encode these two values, so the caller must
     * encode them first. Example: spuSids "a,b" is sent literally, and a raw "&" or "=" would
     * split or corrupt the form fields. A null value omits that field.
     */
    @FormUrlEncoded
    @POST("spu/like/guessLike")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsListBeanRoot> getGuessLike(@Field(encoded = true, value = "navigationSId") String navigationSid,
                                               @Field(encoded = true, value = "spuSIds") String spuSids);

    @GET("spu/mobile/app")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsListBeanRoot> getGoodsList(@Query("pageIndex") int pageIndex);

    @GET("spu/app/all")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsListBeanRoot> getAllGoods(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The navigation sid is the whole last path segment.
     */
    @GET("banner/{navigationSid}")
    @Headers("api-ver: 2.0.0")
    Observable<MallBannerBean> getBanner(@Path("navigationSid") String navigationSid);

    @GET("navigation/author/shops")
    @Headers("api-ver: 1.0.0")
    Observable<AuthorShopList> getAuthorShops(@Query("navigationSid") String navigationSid);

    @GET("spu/search")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsListBeanRoot> searchGoods(@QueryMap Map<String, Object> map);

    @GET("mini/link/statistics/goodsClue")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<GoodsClueBean>>> getGoodsClues(@Query("pageIndex") int pageIndex);

    /**
     * The Gson JsonObject is written by the converter Retrofit was built with, so that converter
     * must be able to serialize a JsonObject.
     */
    @POST("mini/link/clue/share")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean> shareClue(@Body JsonObject body);

    @GET("mini/link/statistics/countMyShare")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<ShareCountBean>> getMyShareCount(@Query("spuId") String spuId);

    @GET("mini/link/statistics/listClueDetail")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<GoodsClueDetailBean>>> getClueDetails(@Query("spuId") String spuId, @Query("pageIndex") int pageIndex);

    /**
     * Either id may be null, in which case that parameter is left out.
     */
    @GET("mini/link/statistics/countShare")
    @Headers("api-ver: 2.0.0")
    Observable<ShareTimesBean> getShareCount(@Query("sharerId") String sharerId, @Query("spuId") String spuId);

    @GET("mini/link/statistics/address")
    @Headers("api-ver: 2.0.0")
    Observable<HuoKeAddrBean> getHuoKeAddress(@Query("openId") String openId, @Query("userSid") String userSid);

    /**
     * Combines a query parameter with a caller-built body in one PUT; a null shoppingCartType
     * sends only the body.
     */
    @PUT("product/cart")
    @Headers("api-ver: 2.0.0")
    Observable<BaseBean> updateCart(@Query("shoppingType") String shoppingCartType, @Body RequestBody json);

    /**
     * The parameter name usid fills the {sid} segment, which identifies the cart entry to remove.
     */
    @DELETE("product/cart/{sid}")
    @Headers("api-ver: 2.0.0")
    Observable<BaseBean> deleteCartItem(@Path("sid") String usid);

    @GET("product/cart/count")
    @Headers("api-ver: 2.0.0")
    Observable<ShoppingCartTotalNum> getCartCount();

    @GET("spu/client/remind/collect")
    @Headers("api-ver: 1.0.0")
    Observable<MinePageBean> getCollectRemind(@Query("sid") String userId);

    /**
     * Leading slash, so this resolves from the host root like getCategoryGoods.
     */
    @GET("/spu/activity/mobile/organ-special/storey/spu")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<SpecialAgency>> getSpecialAgencyStorey();

    /**
     * activitySupportCoupon is always sent, as "true" or "false".
     */
    @GET("product/cart")
    @Headers("api-ver: 2.0.0")
    Observable<ShoppingCartBeanRoot> getCart(@Query("shoppingType") String shoppingCartType, @Query("activitySupportCoupon") boolean activitySupportCoupon);

    /**
     * Same PUT path as setCartItemState below; this one also sends activitySupportCoupon and
     * decodes into the full ShoppingCartBeanRoot. Example: sid "s1", state true, type "1", coupon
     * false gives PUT product/cart/s1/true?shoppingType=1&activitySupportCoupon=false.
     */
    @PUT("product/cart/{sid}/{state}")
    @Headers("api-ver: 2.0.0")
    Observable<ShoppingCartBeanRoot> setCartItemStateWithCoupon(@Path("sid") String usid, @Path("state") boolean state, @Query("shoppingType") String shoppingCartType, @Query("activitySupportCoupon") boolean activitySupportCoupon);

    /**
     * Decodes into the lighter ShoppingCartSimpleBean and sends no coupon flag.
     */
    @PUT("product/cart/{sid}/{state}")
    @Headers("api-ver: 2.0.0")
    Observable<ShoppingCartSimpleBean> setCartItemState(@Path("sid") String usid, @Path("state") boolean state, @Query("shoppingType") String shoppingCartType);

    @POST("product/cart")
    @Headers("api-ver: 2.0.0")
    Observable<BaseBean> addToCart(@Body RequestBody jsonObj);

    /**
     * Submits a purchase order from a caller-built body and decodes the accepted order into
     * AcceptOrderBean.
     */
    @POST("product/purchase/order/add")
    @Headers("api-ver: 2.0.0")
    Observable<AcceptOrderBean> addPurchaseOrder(@Body RequestBody jsonObj);

    /**
     * Returns the raw ResponseBody without decoding it, so the caller parses the bytes and must
     * close the body to release the connection. The other pre-order and coupon calls that return
     * ResponseBody follow the same rule.
     */
    @POST("product/purchase/order/pre-order")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBody> preOrderPurchase(@Body RequestBody jsonObj);

    @POST("product/order/author")
    @Headers("api-ver: 2.0.0")
    Observable<AcceptOrderBean> createAuthorOrder(@Body RequestBody jsonObj);

    @POST("product/order/subscribe")
    @Headers("api-ver: 2.0.0")
    Observable<AcceptOrderBean> subscribeOrder(@Body RequestBody jsonObj);

    @POST("product/order/subscribe/pre-order")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBody> preOrderSubscribe(@Body RequestBody jsonObj);

    @POST("product/order/coupon")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBody> submitOrderCoupon(@Body RequestBody body);

    /**
     * Unlike submitOrderCoupon, this coupon order is decoded into a typed QuanSureOrderListRoot.
     */
    @POST("merchanpromo/coupon/order")
    @Headers("api-ver: 2.0.0")
    Observable<QuanSureOrderListRoot> submitCouponOrder(@Body RequestBody body);

    /**
     * The parameter is named orderNo but fills the {orderId} segment.
     */
    @GET("product/order/detail/{orderId}")
    @Headers("api-ver: 1.0.0")
    Observable<OrderDetailRoot> getOrderDetail(@Path("orderId") String orderNo);

    @POST("product/order/sureReceive")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> confirmReceive(@Body RequestBody json);

    @GET("product/order/purchase")
    @Headers("api-ver: 1.0.0")
    Observable<OrderBeanRoot> getPurchaseOrders(@QueryMap Map<String, Object> map);

    @GET("product/order/subscribe/{state}")
    @Headers("api-ver: 1.0.0")
    Observable<OrderBeanRoot> getSubscribeOrders(@Path("state") int state, @QueryMap Map<String, Object> map);

    /**
     * Leading slash and no api-ver header. getCollageDetail requests the same path without the
     * slash and decodes into a different bean; the two URLs match only when the base URL has no
     * path of its own.
     */
    @GET("/spu/client/app/{sid}")
    Observable<GoodsDetailsBean> getGoodsDetails(@Path("sid") String sid);

    //获取商品sku数据
    @GET("sku/mobile/{skuSid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<SkuDetailBean>> getSkuDetail(@Path("skuSid") String skuSid);

    /**
     * Keyed by the SPU sid, whereas getSkuDetail above is keyed by a single SKU sid.
     */
    @GET("sku/mobile/dicts/{spuSid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<SkuDictsBean>> getSkuDicts(@Path("spuSid") String spuSid);

    @GET("member/productComment/spuComment/list/{spuSid}")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsCommentBean> getSpuComments(@Path("spuSid") String spuSid, @Query("pageIndex") int pageIndex);

    /**
     * Same spuSid keying as getSpuComments, but with no page index; it decodes into
     * GoodsBottomCommentBean.
     */
    @GET("member/productComment/spu/detail/comment/{spuSid}")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsBottomCommentBean> getGoodsBottomComment(@Path("spuSid") String spuSid);

    @POST("message/mobile/invite/merchant")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> postInviteMerchant(@Body RequestBody jsonObj);

    /**
     * GET on the same path that postInviteMerchant POSTs to, paged by pageIndex.
     */
    @GET("message/mobile/invite/merchant")
    @Headers("api-ver: 1.0.0")
    Observable<TuijianShangjiaBean> getInviteMerchants(@Query("pageIndex") int pageIndex);

    @GET("shipping/track/mobile/{company}/{trackId}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<TrackBean>> getTrackInfo(@Path("company") String company, @Path("trackId") String trackId);

    @GET("shipping/mobile/address/user/default")
    @Headers("api-ver: 2.0.0")
    Observable<AllAddressRootBean> getDefaultAddress();

    /**
     * Decodes into a list of maps from String keys to SupportDelivery values, so callers look
     * results up by key rather than by position.
     */
    @POST("shipping/biz/template/validate/areas")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<Map<String, SupportDelivery>>>> validateDeliveryAreas(@Body RequestBody json);

    @GET("crm/address/default")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<AddressSingleBean>> getDefaultCrmAddress();

    /**
     * Adds a keyword to the getAllUserAddresses request; a null keyword makes the two requests
     * identical.
     */
    @GET("crm/address/userall")
    @Headers("api-ver: 1.0.0")
    Observable<AllAddressBean> searchUserAddresses(@Query("keyword") String keyword);

    @POST("crm/address")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> addAddress(@Body RequestBody json);

    /**
     * Sends the same POST as addAddress but decodes the reply as ResponseBean<AddressSingleBean>,
     * giving access to the created address. updateAddress below pairs with putAddress in the same
     * way.
     */
    @POST("crm/address")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<AddressSingleBean>> createAddress(@Body RequestBody json);

    @PUT("crm/address/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> putAddress(@Path("sid") String sid, @Body RequestBody json);

    @PUT("crm/address/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<AddressSingleBean>> updateAddress(@Path("sid") String sid, @Body RequestBody json);

    @DELETE("crm/address/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> deleteAddress(@Path("sid") String sid);

    /**
     * No api-ver header. The free-text addressInfo is query-encoded by Retrofit, so spaces and
     * non-ASCII characters are percent-escaped.
     */
    @GET("area/parse")
    Observable<CopyAddrBean> parseArea(@Query("addressInfo") String addressInfo);

    @GET("area/provinces")
    @Headers("api-ver: 1.0.0")
    Observable<ProvincesBean> getProvinces();

    /**
     * Same request as getCityChildren; this one decodes into AreaBean, the other into a list of
     * AddrBean.CityChildren.
     */
    @GET("area/parent/{parentSid}")
    @Headers("api-ver: 1.0.0")
    Observable<AreaBean> getAreaByParent(@Path("parentSid") String parentSid);

    /**
     * A DELETE with the order id as its only input; the path segment is spelled "cancle".
     */
    @DELETE("product/order/cancle/{orderId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> cancelOrder(@Path("orderId") String orderId);

    // ========== 营销 ==========

    @GET("image/product/wechat/card/shareYearCard")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBody> getShareYearCard(
            @Query("hd") boolean isOriginal, @Query("page") String page, @Query("scene") String scene, @Query("channel") String channel, @Query("speedVersion") boolean speedVersion);

    /**
     * Form-encoded POST that also returns an unparsed ResponseBody; any null String field is left
     * out of the form.
     */
    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("image/product/coupon/cash")
    Observable<ResponseBody> createCashCoupon(@Field("amount") String amount, @Field("beginTime") String beginTime, @Field("endTime") String endTime,
                                              @Field("page") String page, @Field("scene") String scene);

    /**
     * Same pattern as createCashCoupon, with two product fields in place of the amount.
     */
    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("image/product/coupon/goods")
    Observable<ResponseBody> createGoodsCoupon(@Field("productTitle") String productTitle, @Field("productImageUrl") String productImageUrl, @Field("beginTime") String beginTime, @Field("endTime") String endTime,
                                               @Field("page") String page, @Field("scene") String scene);

    @Headers({"api-ver: 1.0.0"})
    @Multipart
    @POST("attachment/cm/{type}")
    Observable<UpImageBean> uploadCmFile(@Path("type") String type, @Part MultipartBody.Part body);

    /**
     * Each part in the list is appended in list order. uploadCmFile is the single-part form on the
     * same path.
     */
    @Headers({"api-ver: 1.0.0"})
    @Multipart
    @POST("attachment/cm/{type}")
    Observable<UpImageBean> uploadCmFiles(@Path("type") String type, @Part List<MultipartBody.Part> body);

    @Headers({"api-ver: 1.0.0"})
    @Multipart
    @POST("attachment/content/{type}")
    Observable<UpImageBean> uploadContent(@Path("type") String type, @Part() List<MultipartBody.Part> body);

    // ========== 认证 ==========

    @PUT("auth/pay")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> putAuthPay(@Body RequestBody json);

    @POST("auth/pay")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> postAuthPay(@Body RequestBody json);

    /**
     * The relative URL already contains the query string "writerAuth", and Retrofit keeps it when
     * resolving. No api-ver header is declared. consumerId is an int and always sent, while null
     * String fields are omitted from the form.
     */
    @FormUrlEncoded
    @POST("authorApply.html?writerAuth")
    Observable<AuthorBaseBean> applyAuthor(@Field("author_apply_id") String openId, @Field("consumer_id") int consumerId,
                                           @Field("columns") String columns, @Field("area") String area, @Field("path") String path,
                                           @Field("avater") String avater, @Field("nickName") String nickName, @Field("signature") String signature,
                                           @Field("operators") String operators, @Field("company") String company,
                                           @Field("mobile") String mobile, @Field("userEmail") String userEmail,
                                           @Field("authSubject") String authSubject, @Field("rbac_sex") String rbacSex);

    // ========== 活动 ==========

    @GET("spu/activity/mobile/organ-special/list")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<SpecialAgencyList>> getSpecialAgencyList(@QueryMap Map<String, Object> map);

    // ========== 门票 ==========

    @GET("ticket/mobile/meeting")
    @Headers("api-ver: 2.0.0")
    Observable<com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingBeanRoot> getMeetings(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Creates a ticket order from a caller-built body and decodes the confirmation into
     * SureTicketOrderBean.
     */
    @POST("ticket/mobile/order")
    @Headers({"api-ver: 2.0.0"})
    Observable<SureTicketOrderBean> createTicketOrder(@Body RequestBody jsonObj);

    @POST("ticket/mobile/order/pre-order")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBody> preOrderTicket(@Body RequestBody jsonObj);

    /**
     * The argument named sid is sent as the orderId query parameter; type is an int and always
     * present.
     */
    @GET("ticket/mobile/order/state")
    @Headers("api-ver: 2.0.0")
    Observable<OrderStateBean> getTicketOrderState(@Query("orderId") String sid, @Query("type") int type);

    /**
     * The argument named sid fills the {orderId} path segment.
     */
    @GET("ticket/mobile/order/{orderId}")
    @Headers("api-ver: 2.0.0")
    Observable<DetailsOrderBeanRoot> getTicketOrderDetail(@Path("orderId") String sid);

    @GET("ticket/mobile/order")
    @Headers("api-ver: 2.0.0")
    Observable<TicketsOrderListRootBean> getTicketOrders(@Query("pageIndex") int pageIndex);

    /**
     * Ticket payment goes through its own path with a JSON body, unlike the form-encoded
     * payWeixin.
     */
    @POST("ticket/mobile/order/wechat-pay")
    @Headers("api-ver: 2.0.0")
    Observable<WeixinpayBean> ticketWechatPay(@Body RequestBody jsonObj);

    @GET("area/parent/{parentSid}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<AddrBean.CityChildren>>> getCityChildren(@Path("parentSid") String parentSid);

    /**
     * This call and the next two page through different customer lists with only a page index, and
     * all three decode into lists of BoughtCustomerBean.
     */
    @GET("mini/link/statistics/unBoughtCustomers")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<BoughtCustomerBean>>> getUnboughtCustomers(@Query("pageIndex") int pageIndex);

    @GET("mini/link/statistics/boughtCustomers")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<BoughtCustomerBean>>> getBoughtCustomers(@Query("pageIndex") int pageIndex);

    @GET("mini/link/statistics/findCustomers")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<BoughtCustomerBean>>> getFoundCustomers(@Query("pageIndex") int pageIndex);

    @GET("mini/link/statistics/getGoodsAndArticleCount")
    @Headers("api-ver: 2.0.0")
    Observable<GuestGoodsArticleCountBean> getGoodsArticleCount(@Query("customerId") String customerId);

    /**
     * Both ids are optional query values; a null leaves that parameter out.
     */
    @GET("mini/link/statistics/connections")
    @Headers("api-ver: 2.0.0")
    Observable<GuestConnectBean> getConnections(@Query("customerId") String customerId, @Query("customerType") String customerType);

    @GET("mini/link/statistics/sonCustomers")
    @Headers("api-ver: 2.0.0")
    Observable<GuestUserBean> getSonCustomers(@Query("customerType") String customerType, @Query("customerId") String customerId);

    /**
     * Three query inputs; appSharerCustomerPathId may be null and is then omitted.
     */
    @GET("mini/link/statistics/getDynamicByCustomerId")
    @Headers("api-ver: 2.0.0")
    Observable<GuestDynamicBean> getDynamicByCustomer(@Query("pageIndex") int pageIndex, @Query("customerId") String customerId, @Query("appSharerCustomerPathId") String appSharerCustomerPathId);

    /**
     * The fully qualified return type names the same ShareCardResultBean that is imported at the
     * top.
     */
    @POST("mini/link/shareCard")
    @Headers("api-ver: 2.0.0")
    Observable<com.pribenix.taipinghuihui.ui.index.bean.ShareCardResultBean> postShareCard(@Body RequestBody jsonObj);

    /**
     * Any of province, city or district may be null and is then left off the query.
     */
    @GET("area")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<AreaCodeBean>>> getAreaCodes(@Query("province") String province, @Query("city") String city, @Query("district") String district);

    /**
     * Overloaded with the five-argument getShopGoods further down. Java picks by argument count
     * and types, and the two overloads hit different paths: spu/mobile/shop/{sid} here, spu/shop
     * there.
     */
    @GET("spu/mobile/shop/{sid}")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsListBeanRoot> getShopGoods(@Path("sid") String sid, @Query("pageIndex") int pageIndex, @Query("order") String order, @Query("sort") String sort);

    /**
     * Same path as getShopGoods(sid, …) but sends no paging or ordering parameters.
     */
    @GET("spu/mobile/shop/{sid}")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsListBeanRoot> getShopGoodsAll(@Path("sid") String sid);

    /**
     * flag and much are ints and are always sent.
     */
    @GET("category/{type}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<CategoriesBean>>> getCategories(@Path("type") String type, @Query("flag") int flag, @Query("much") int much);

    @GET("category/Mall/children/{sid}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<CategoriesBean>>> getMallChildCategories(@Path("sid") String sid);

    @GET("spu/mobile/home")
    @Headers("api-ver: 1.0.0")
    Observable<ZhanChangNavigationBean> getHomeNavigation();

    /**
     * Same spu/app path as getNavigationGoods, which additionally sends pageSize and isPage.
     */
    @GET("spu/app")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsListBeanRoot> getNavGoodsByOrder(@Query("navigationSid") String navigationSid, @Query("pageIndex") int pageIndex, @Query("order") String order, @Query("sort") String sort);

    @GET("merchant/shop/search")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<ShopBean>>> searchShops(@Query("name") String name, @Query("pageIndex") int pageIndex);

    @GET("spu/app")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsListBeanRoot> getNavigationGoods(@Query("navigationSid") String navigationSid, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("isPage") String isPage, @Query("order") String order, @Query("sort") String sort);

    /**
     * Both type and merchantSid are path segments, so both are required and must not be null.
     */
    @GET("shop/mobile/category/{type}/{merchantSid}")
    @Headers("api-ver: 1.0.0")
    Observable<StoreGoodsClassBean> getStoreCategories(@Path("type") String type, @Path("merchantSid") String merchantSid);

    /**
     * The five-argument overload. It queries by shop and category instead of placing a shop sid in
     * the path.
     */
    @GET("spu/shop")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsListBeanRoot> getShopGoods(@Query("shopSid") String shopSid, @Query("msCategorySid") String msCategorySid, @Query("pageIndex") int pageIndex, @Query("order") String order, @Query("sort") String sort);

    /**
     * All four parameters are ints, so every one is always sent; the filtering by type and
     * auditState happens on the server.
     */
    @GET("misc/mobile/bidding/audit/list")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<ApprovalBean>>> getApprovalList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("type") int type, @Query("auditState") int auditState);

    /**
     * A POST carrying only query parameters and an empty body. rejectReason travels in the URL and
     * is percent-encoded there, so a space becomes %20, and a null reason drops the parameter. The
     * other audit POSTs in this group follow the same pattern.
     */
    @POST("misc/mobile/bidding/audit/requirementAudit")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> auditRequirement(@Query("biddingSid") String biddingSid, @Query("operateType") int operateType, @Query("rejectReason") String rejectReason);

    @POST("misc/mobile/bidding/audit/complianceAudit")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> auditCompliance(@Query("biddingSid") String biddingSid, @Query("merchantSid") String merchantSid,
                                         @Query("operateType") int operateType, @Query("rejectReason") String rejectReason);

    @POST("misc/mobile/bidding/audit/orderAudit")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> auditOrder(@Query("biddingSid") String biddingSid, @Query("operateType") int operateType, @Query("rejectReason") String rejectReason);

    @GET("product/order/bidding/address/list/{biddingOrderId}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<AddressBean>>> getBiddingAddresses(@Path("biddingOrderId") String biddingOrderId);

    /**
     * The removal is requested with a GET that names the address sid in the path.
     */
    @GET("product/order/bidding/address/remove/{sid}")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> removeBiddingAddress(@Path("sid") String sid);

    @POST("product/order/bidding/fill/address")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> fillBiddingAddress(@Body RequestBody json);

    /**
     * rejectAudit and approveAudit below both PUT a caller-built body, to the sibling paths
     * audit/reject and audit/approve.
     */
    @PUT("product/order/audit/reject")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> rejectAudit(@Body RequestBody json);

    @POST("product/order/bidding/sureOrder")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<ApprovalAddressCommitBean>> sureBiddingOrder(@Body RequestBody json);

    @POST("product/order/bidding/sureDealReceive")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> sureDealReceive(@Body RequestBody json);

    /**
     * orderState, pageIndex, pageSize and isDetail are primitives and always sent; a null
     * biddingOrderId is omitted.
     */
    @GET("product/order/purchase/bidding")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<OrderApprovalBean>>> getBiddingOrders(@Query("orderState") int orderState, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("isDetail") boolean isDetail, @Query("biddingOrderId") String biddingOrderId);

    @PUT("product/order/audit/approve")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> approveAudit(@Body RequestBody json);

    @GET("misc/mobile/bidding/audit/listTab")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<ApprovalTabBean>>> getApprovalTabs();

    @GET("misc/mobile/bidding/audit/complianceMerchantDetail")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<ApprovalConformanceDetailBean>> getComplianceMerchantDetail(@Query("biddingSid") String biddingSid, @Query("merchantSid") String merchantSid);

    @POST("misc/mobile/bidding/audit/resultAudit")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> auditResult(@Query("biddingSid") String biddingSid, @Query("operateType") int operateType, @Query("rejectReason") String rejectReason);

    @GET("misc/mobile/bidding/audit/resultInfo")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<ApprovalResultBean>> getResultInfo(@Query("biddingSid") String biddingSid);

    /**
     * Leading slash, so this resolves from the host root rather than under any base URL path.
     */
    @GET("/misc/mobile/bidding/audit/orderInfo")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<ApprovalOrderBean>> getApprovalOrder(@Query("biddingSid") String biddingSid);

    /**
     * The path ends with "/", so the resolved URL keeps a trailing slash.
     */
    @GET("shipping/cloud/company/")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<WuliuCompanyBean>>> getWuliuCompanies();

    /**
     * This call and the next two POST caller-built bodies to the sharing statistics endpoints,
     * each decoding into its own payload type.
     */
    @POST("sharing/statistics/getShareDetails")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<ArticleTowardBean>> getShareDetails(@Body RequestBody jsonObj);

    @POST("sharing/statistics/getClientViewDetails")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<ClientViewDetailsBean>> getClientViewDetails(@Body RequestBody jsonObj);

    @POST("sharing/statistics/getShareOverview")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<ArticleRecordBean>> getShareOverview(@Body RequestBody jsonObj);

    /**
     * The int state is placed in the path, for example 0 gives merchanpromo/user/0.
     */
    @GET("merchanpromo/user/{state}")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<CouponBean>> getCouponState(@Path("state") int state);

    @POST("merchanpromo/tpcoupon/query")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<CouponList>> queryCoupons(@Body RequestBody jsonObj);

    @POST("merchanpromo/tpcoupon/share")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<TicketShareBean>> shareCoupon(@Body RequestBody jsonObj);


    /**
     * Five query inputs. The String ones may be null and are then omitted, while the two paging
     * ints are always present.
     */
    @GET("mini/link/statistics/goodsRecords")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<List<GoodsRecordBean>>> getGoodsRecords(@Query("openId") String openId, @Query("linkId") String linkId,
                                                                    @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("userSid") String userSid);


    /**
     * No api-ver header and no leading slash; see getGoodsDetails for the same path decoded as
     * GoodsDetailsBean.
     */
    @GET("spu/client/app/{sid}")
    Observable<CollageDetailEntity> getCollageDetail(@Path("sid") String sid);

    @GET("product/purchase/ispurchase")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<PurchaseType>> getPurchaseType();

    @GET("product/order/audit/flow/{orderId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<AuditFlow>> getAuditFlow(@Path("orderId") String orderId);

    /**
     * auditStates is sent as a single String, so any list of states must already be joined by the
     * caller.
     */
    @GET("product/order/audit")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<AuditOrder>>> getAuditOrders(@Query("auditStates") String auditStates);

    @GET("product/purchase/spu/limit")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<PurchaseLimit>> getPurchaseLimit(@Query("spuId") String spuId);

    /*拼团购列表*/
    @GET("spu/group/app")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<CollageListEntity>>> getGroupBuyList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Decodes into the same HomePageBeanRoot as getGroupBuyHome but fetches mall/home with api-ver
     * 2.0.0.
     */
    @GET("mall/home")
    @Headers({"api-ver: 2.0.0"})
    Observable<HomePageBeanRoot> getMallHome();

    /**
     * Both sids are path segments and must be non-null. The POST is sent with an empty body.
     */
    @POST("spu/limit/buying/subscribe/{activitySid}/{spuSid}")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> subscribeLimitBuying(@Path("activitySid") String activitySid, @Path("spuSid") String spuSid);

}
