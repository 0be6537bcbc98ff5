/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds an implementation at
 * runtime, and each method turns its annotations and arguments into one request whose reply is
 * converted into the bean named in its return type. Every method returns a cold RxJava 3
 * Observable, so nothing is sent until a caller subscribes. The Retrofit instance therefore needs
 * an RxJava 3 call adapter and a converter able to parse these beans. Relative paths resolve
 * against that instance's base URL, while the @Url methods and one absolute path bypass it. Most
 * endpoints pin a server version through a static api-ver header, and the interface itself holds
 * no state and imposes no call order.
 */
package app.network.api;

import com.pribenix.taipinghuihui.bean.ArticleLinkBean;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.BaseBeanV2;
import com.pribenix.taipinghuihui.bean.BaseDataBean;
import com.pribenix.taipinghuihui.bean.share_bean.GoodsLinkBean;
import com.pribenix.taipinghuihui.bean.area.ProvinceAreaBean;
import com.pribenix.taipinghuihui.bean.base_bean.AdCoopenBean;
import com.pribenix.taipinghuihui.bean.base_bean.CheckUpdateBean;
import com.pribenix.taipinghuihui.bean.base_bean.RootBase;
import com.pribenix.taipinghuihui.bean.home_bean.ReadBaseBean;
import com.pribenix.taipinghuihui.bean.home_bean.ZhiboData;
import com.pribenix.taipinghuihui.bean.home_bean.share.LinkDataBean;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareArticleBeanRoot;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareLinkDetailRoot;
import com.pribenix.taipinghuihui.bean.home_bean.share.UseScanRoot;
import com.pribenix.taipinghuihui.bean.index.TpH5UrlBean;
import com.pribenix.taipinghuihui.bean.login_bean.BindWeixinCheck;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.MallLoginBeanUer;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.bean.mine_bean.BussinessInformation;
import com.pribenix.taipinghuihui.bean.mine_bean.ShangJiaLieBiao;
import com.pribenix.taipinghuihui.bean.mine_bean.coin.CoinListBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.invoice.InvoiceRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.score.AddScoreBean;
import com.pribenix.taipinghuihui.bean.mine_bean.score.ScoreBeanRoot;
import com.pribenix.taipinghuihui.ui.cash.entity.CashListBean;
import com.pribenix.taipinghuihui.ui.cash.entity.RecycleCashBean;
import com.pribenix.taipinghuihui.ui.event.bean.ActivateCardBean;
import com.pribenix.taipinghuihui.ui.event.bean.CardActivateRootBean;
import com.pribenix.taipinghuihui.ui.event.bean.CardRootBean;
import com.pribenix.taipinghuihui.ui.event.bean.CardShareBean;
import com.pribenix.taipinghuihui.ui.event.bean.CardVoucherBean;
import com.pribenix.taipinghuihui.ui.event.bean.MeetingCheckRootBean;
import com.pribenix.taipinghuihui.ui.event.bean.MiscTicketBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.ShortUrlBean;
import com.pribenix.taipinghuihui.ui.event.bean.WeChatUserBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.GoodInfoDetailBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireCodeRootBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailRootBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.ResponseCoupon;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBodyBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentCountBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentServiceBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentTopBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.ShopCollectionBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.SignResultBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.ApplyRechargeBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.BalanceBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.BankCardRootBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DialogBankBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.FundingBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealNameBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.TranceBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.WalletPay;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.WithdrawCardBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit API interface
 */
public interface TpApiService {

    // ── 认证/用户 ──
    @Headers("api-ver: 1.0.0")
    @GET("login/wxapp/mobile/checkBind")
    Observable<BindWeixinCheck> checkWeixinBind(@Query("unionid") String unionid);

    /**
     * The body is sent exactly as the caller built it, media type included, since no converter
     * touches a RequestBody parameter. The reply is parsed as the plain BaseBean shape.
     */
    @Headers("api-ver: 1.0.0")
    @POST("login/wxapp/mobile/bind")
    Observable<BaseBean> bindWeixinMobile(@Body RequestBody body);

    /**
     * This call uses api-ver 2.0.0 while the bind call above uses 1.0.0, so the version is chosen
     * per endpoint and changing one header does not affect the other.
     */
    @Headers("api-ver: 2.0.0")
    @POST("login/mobile/wxapp")
    Observable<NewMallLoginBean> loginWithWeixinMobile(@Body RequestBody body);

    /**
     * A PUT with a caller-built body; Retrofit accepts a body here because PUT, like POST, is a
     * body-carrying verb.
     */
    @Headers("api-ver: 2.0.0")
    @PUT("user/change/mobile")
    Observable<BaseBean> changeMobile(@Body RequestBody body);

    /**
     * A POST with only query parameters, so Retrofit sends an empty request body and all three
     * values travel in the URL. typeCode is a primitive int and is always present, whereas a null
     * tellerCode or captcha is simply left out of the query string.
     */
    @Headers("api-ver: 1.0.0")
    @POST("login/ecommerce/checkAndLogin")
    Observable<ResponseBean<MallLoginBeanUer>> checkEcommerceLogin(
            @Query("tellerCode") String tellerCode,
            @Query("typeCode") int typeCode,
            @Query("captcha") String captcha);

    /**
     * nonceStr, timestamp and sign are forwarded as given in the query string. This method derives
     * none of them from the others and does no signing itself.
     */
    @Headers("api-ver: 2.0.0")
    @POST("message/sms/ecommerce/sendCaptcha")
    Observable<BaseBean> sendEcommerceCaptcha(
            @Query("tellerCode") String tellerCode,
            @Query("typeCode") int typeCode,
            @Query("nonceStr") String nonceStr,
            @Query("timestamp") String timestamp,
            @Query("sign") String sign);

    /**
     * The payload type is String, so the converter is asked for a string in that position of the
     * reply.
     */
    @Headers("api-ver: 2.0.0")
    @GET("user/eCommerce/checkUser")
    Observable<ResponseBean<String>> checkEcommerceUser(@Query("tellerCode") String tellerCode);

    /**
     * ResponseBean is used as a raw type here, which leaves its payload type unspecified for the
     * converter. A null uuid makes Retrofit throw IllegalArgumentException when the request is
     * built, because path values cannot be null.
     */
    @GET("login/biz/qrcode/createQr/decode/{uuid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean> decodeLoginQrCode(@Path("uuid") String uuid);

    // ── 消费者信息 ──
    @FormUrlEncoded
    @POST("consumerControl/guideColumns")
    Observable<RootBase> saveGuideColumns(@Field("mem_column") String columns);

    /**
     * Carries no static api-ver header, like every other endpoint in the consumer and business
     * groups.
     */
    @GET("consumerCredit/getCredits")
    Observable<ScoreBeanRoot> getConsumerCredits();

    // ── 业务信息 ──
    @GET("busiControl/getBusis")
    Observable<ShangJiaLieBiao> listBusinesses();

    /**
     * business_id goes in the query string, and a null businessId drops the parameter entirely
     * instead of sending an empty value.
     */
    @GET("busiControl/businessInfo")
    Observable<BussinessInformation> getBusinessInfo(@Query("business_id") String businessId);

    /**
     * A POST whose only input is a query parameter, so the request body is empty. The reply reuses
     * the BussinessInformation bean that getBusinessInfo returns.
     */
    @POST("busiControl/relieveBindBusiness")
    Observable<BussinessInformation> relieveBusinessBinding(@Query("business_id") String businessId);

    @FormUrlEncoded
    @POST("busiControl/defaultBindBusiness")
    Observable<ReadBaseBean> bindDefaultBusiness(@Field("business_id") String businessId);

    // ── 商品/评价 ──
    @Headers("api-ver: 1.0.0")
    @GET("mini/link/sharePage")
    Observable<GoodsLinkBean> getSharePageLink(@Query("userSid") String userSid);

    @Headers("api-ver: 1.0.0")
    @POST("member/productComment")
    Observable<ResponseBean<String>> submitProductComment(@Body RequestBody body);

    /**
     * The method takes no query parameters, so any paging or filter criteria must be inside the
     * caller's body.
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/productCommentStatic/MyComments")
    Observable<ResponseBean<List<CommentBean>>> listMyComments(@Body RequestBody body);

    /**
     * A POST with no parameters at all, which Retrofit still sends with an empty body.
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/productCommentStatic/MyCommentCount")
    Observable<ResponseBean<CommentCountBean>> getMyCommentCount();

    /**
     * productId fills one path segment and is percent-encoded, so a value containing a slash is
     * escaped and cannot reach a different route.
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/productComment/MyStaticlist/{productId}")
    Observable<ResponseBean<CommentTopBean>> getProductCommentStatic(@Path("productId") String productId);

    /**
     * A path segment selects the product and the caller supplies the body. Both are required, and
     * a null productId fails before any network call.
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/productComment/Mylist/{productId}")
    Observable<ResponseBean<List<CommentBodyBean>>> listProductCommentsByProduct(@Path("productId") String productId, @Body RequestBody body);

    @Headers("api-ver: 1.0.0")
    @POST("member/productComment/MyComment")
    Observable<ResponseBean<List<CommentBodyBean>>> listMyCommentDetails(@Body RequestBody body);

    // ── 商品收藏 ──
    @Headers("api-ver: 1.0.0")
    @POST("member/favorite/product/{productId}")
    Observable<ResponseBean<String>> addFavoriteProduct(@Path("productId") String productId);

    /**
     * The literal segment mylist shares the member/favorite/product prefix with the {productId}
     * routes. Retrofit does no matching itself, so the server's routing decides which handler
     * runs.
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/favorite/product/mylist")
    Observable<ResponseBean<List<ShopCollectionBean>>> listFavoriteProducts(@Body RequestBody body);

    /**
     * Same path as addFavoriteProduct but with DELETE instead of POST, and Retrofit sends it
     * without a body.
     */
    @Headers("api-ver: 1.0.0")
    @DELETE("member/favorite/product/{productId}")
    Observable<ResponseBean<String>> deleteFavoriteProduct(@Path("productId") String productId);

    /**
     * Batch variant, where the affected products are carried entirely in the caller's body.
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/favorite/product/batch")
    Observable<ResponseBean<String>> batchFavoriteProducts(@Body RequestBody body);

    // ── 店铺评价 ──
    @Headers("api-ver: 1.0.0")
    @POST("member/shopComment")
    Observable<ResponseBean<String>> submitShopComment(@Body RequestBody body);

    @Headers("api-ver: 1.0.0")
    @POST("member/productCommentStatic/MyShops")
    Observable<ResponseBean<List<CommentServiceBean>>> listMyShopComments(@Body RequestBody body);

    // ── 签到/积分 ──
    @Headers("api-ver: 1.0.0")
    @POST("member/commentScore/score-encrypt")
    Observable<AddScoreBean> addCommentScore(@Body RequestBody body);

    @GET("member/sign/Mysign")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<SignResultBean>>> listMySigns();

    /**
     * The int benefitId is written into the path in its decimal form; for example, 12 gives
     * member/score/getCalculateScore/12.
     */
    @GET("member/score/getCalculateScore/{benefitId}")
    @Headers("api-ver: 1.0.0")
    Observable<BaseDataBean> getCalculateScore(@Path("benefitId") int benefitId);

    /**
     * page is sent under the key pageIndex; for example, page 2 yields
     * member/score/getMyScore?pageIndex=2.
     */
    @GET("member/score/getMyScore")
    @Headers("api-ver: 1.0.0")
    Observable<CoinListBeanRoot> getMyCoinScore(@Query("pageIndex") int page);

    // ── 钱包 ──
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/accDetail")
    Observable<ResponseBean<List<FundingBean>>> getAccountDetails(@Body RequestBody body);

    /**
     * All wallet calls POST to paths under wallet/app/user. Most reply with ResponseBean, but
     * sendBindPhoneSms, setRealName, applyWithdrawal and confirmRechargePayBack return a bare
     * BaseBean.
     */
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/realName")
    Observable<ResponseBean<RealNameBean>> getRealNameInfo();

    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/applyBindBankCard")
    Observable<ResponseBean<TranceBean>> applyBindBankCard(@Body RequestBody body);

    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/unboundBindBank")
    Observable<ResponseBean<String>> unbindBankCard(@Body RequestBody body);

    /**
     * Differs from sendBindPhoneSms below in path and reply shape: this one wraps a BaseBeanV2 in
     * ResponseBean, while the other returns a bare BaseBean. Callers must therefore handle the two
     * results separately.
     */
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/sendMsgForBindPhoneNew")
    Observable<ResponseBean<BaseBeanV2>> sendBindPhoneSmsNew(@Body RequestBody body);

    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/sendMsgForBindPhone")
    Observable<BaseBean> sendBindPhoneSms(@Body RequestBody body);

    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/sureBindBank")
    Observable<ResponseBean<String>> confirmBindBank(@Body RequestBody body);

    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/setRealName")
    Observable<BaseBean> setRealName(@Body RequestBody body);

    /**
     * A POST with no body, even though it only reads the balance.
     */
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/balance")
    Observable<ResponseBean<BalanceBean>> getBalance();

    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/bank/query")
    Observable<ResponseBean<BankCardRootBean>> getBankCards();

    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/bank/queryUseBank")
    Observable<ResponseBean<List<DialogBankBean>>> listUsableBanks();

    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/bank/canWithdrawalBank")
    Observable<ResponseBean<WithdrawCardBean>> listWithdrawalBanks();

    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/pay/applyWithdrawal")
    Observable<BaseBean> applyWithdrawal(@Body RequestBody body);

    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/pay/applyRecharge")
    Observable<ResponseBean<ApplyRechargeBean>> applyRecharge(@Body RequestBody body);

    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/pay/sureBackPayForRecharge")
    Observable<BaseBean> confirmRechargePayBack(@Body RequestBody body);

    /**
     * Paired in path naming with confirmRechargePayBack, but it returns a WalletPay payload
     * instead of a bare BaseBean.
     */
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/pay/sureBackPayForOrder")
    Observable<ResponseBean<WalletPay>> confirmOrderRefund(@Body RequestBody body);

    // ── 跨境身份 ──
    @Headers("api-ver: 1.0.0")
    @POST("attribute/cross/border/create")
    Observable<ResponseBean<RealName>> createCrossBorderAttribute(@Body RequestBody body);

    /**
     * Create and update send a caller-built body with different verbs, POST and PUT respectively,
     * and both answer with a RealName payload.
     */
    @Headers("api-ver: 1.0.0")
    @PUT("attribute/cross/border/update")
    Observable<ResponseBean<RealName>> updateCrossBorderAttribute(@Body RequestBody body);

    /**
     * Form-encoded with a single name field; a null name is omitted, which leaves an empty form
     * body.
     */
    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("attribute/cross/border/load")
    Observable<ResponseBean<List<RealName>>> loadCrossBorderAttributes(@Field("name") String name);

    /**
     * The payload is a Boolean about cardId, and a null cardId drops the query parameter.
     */
    @Headers("api-ver: 1.0.0")
    @GET("attribute/cross/border/getInfoByCardId")
    Observable<ResponseBean<Boolean>> checkCrossBorderCard(@Query("cardId") String cardId);

    /**
     * Here sid is an int and is written into the path as decimal text, unlike the String sid used
     * by deletePersonalPageSpu.
     */
    @DELETE("attribute/cross/border/delete/{sid}")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> deleteCrossBorderAttribute(@Path("sid") int sid);

    @Headers("api-ver: 1.0.0")
    @PUT("attribute/cross/border/setDefault")
    Observable<BaseBean> setDefaultCrossBorder(@Body RequestBody body);

    // ── 优惠券/票券 ──
    @Headers("api-ver: 2.0.0")
    @GET("ticket/mobile/coupon/byCode/{code}")
    Observable<ResponseBean<MiscTicketBean>> getTicketByCode(@Path("code") String code);

    @Headers("api-ver: 2.0.0")
    @GET("ticket/mobile/coupon/weChat/getWeChatUser/{code}")
    Observable<ResponseBean<WeChatUserBean>> getWeChatUser(@Path("code") String code);

    @Headers("api-ver: 2.0.0")
    @POST("ticket/mobile/coupon/weChat/delBind/{code}")
    Observable<BaseBean> unbindWeChatCoupon(@Path("code") String code);

    /**
     * Mixes a path segment with a query parameter; for example, orderSid A1 with type 2 requests
     * ticket/mobile/order/coupons/A1?type=2.
     */
    @Headers("api-ver: 2.0.0")
    @GET("ticket/mobile/order/coupons/{orderSid}")
    Observable<CardRootBean> getOrderCoupons(@Path("orderSid") String orderSid, @Query("type") int type);

    /**
     * The three path segments are filled in the order declared, so meetingSid m, transactionId t
     * and type 1 give ticket/mobile/coupon/all/m/t/1. Any null String argument aborts the request.
     */
    @Headers("api-ver: 2.0.0")
    @GET("ticket/mobile/coupon/all/{meetingSid}/{transactionId}/{type}")
    Observable<ResponseBean<CardVoucherBean>> getCardVoucher(@Path("meetingSid") String meetingSid, @Path("transactionId") String transactionId, @Path("type") int type);

    /**
     * Shares its path shape with inviteAllCards, but it takes a caller-built body where
     * inviteAllCards sends one form field.
     */
    @Headers("api-ver: 2.0.0")
    @POST("ticket/mobile/coupon/invite/one/{meetingSid}/{orderId}")
    Observable<ResponseBean<CardShareBean>> inviteCardOne(@Path("meetingSid") String meetingSid, @Path("orderId") String orderId, @Body RequestBody body);

    /**
     * The int num is sent as the form field number; for example, num 3 becomes number=3 in the
     * body.
     */
    @FormUrlEncoded
    @Headers("api-ver: 2.0.0")
    @POST("ticket/mobile/coupon/invite/all/{meetingSid}/{orderId}")
    Observable<ResponseBean<CardShareBean>> inviteAllCards(@Path("meetingSid") String meetingSid, @Path("orderId") String orderId, @Field("number") int num);

    @GET("ticket/mobile/coupon/scan/{qrCode}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<MiscTicketBean>> scanTicket(@Path("qrCode") String qrCode);

    @Headers("api-ver: 2.0.0")
    @POST("ticket/mobile/order/wallet-pay")
    Observable<ResponseBean<ApplyRechargeBean>> payOrderByWallet(@Body RequestBody body);

    /**
     * content is percent-encoded into a single path segment, so reserved characters in it, slashes
     * included, are escaped rather than changing the route.
     */
    @Headers("api-ver: 2.0.0")
    @POST("ticket/mobile/coupon/batch/check/{content}")
    Observable<BaseBean> batchCheckCoupons(@Path("content") String content, @Body RequestBody body);

    /**
     * Differs from scanTicket only by the cat segment in the path, and it returns the same
     * MiscTicketBean payload.
     */
    @GET("ticket/mobile/coupon/cat/scan/{qrCode}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<MiscTicketBean>> scanCatTicket(@Path("qrCode") String qrCode);

    @Headers("api-ver: 2.0.0")
    @POST("ticket/mobile/order/real-name")
    Observable<ResponseBean<ApplyRechargeBean>> submitTicketRealName(@Body RequestBody body);

    /**
     * Headers from the map are added per call on top of the static api-ver header. Retrofit
     * rejects a null map, or any null key or value, with IllegalArgumentException.
     */
    @Headers("api-ver: 2.0.0")
    @POST("ticket/mobile/coupon/check/{content}/{orderId}")
    Observable<BaseBean> checkTicketCode(@HeaderMap Map<String, String> headers, @Path("content") String content, @Path("orderId") String orderId);

    /**
     * Uses the same path prefix as checkTicketCode, but with PUT and a caller-built body instead
     * of path segments and per-call headers.
     */
    @Headers("api-ver: 2.0.0")
    @PUT("ticket/mobile/coupon/check")
    Observable<BaseBean> updateCouponCheck(@Body RequestBody body);

    @Headers("api-ver: 2.0.0")
    @POST("ticket/mobile/coupon/delBind/{code}")
    Observable<BaseBean> unbindCoupon(@Path("code") String code);

    /**
     * page is sent as pageIndex; because it is a primitive int, it is always present.
     */
    @GET("ticket/mobile/meeting/checking")
    @Headers("api-ver: 2.0.0")
    Observable<MeetingCheckRootBean> getMeetingChecking(@Query("pageIndex") int page);

    // ── 激励 ──
    @GET("misc/mobile/inspire")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<InspireBean>>> listInspires(@Query("pageIndex") int page, @Query("pageSize") int size, @Query("type") int type);

    /**
     * Takes no input and returns an Integer payload.
     */
    @GET("misc/mobile/inspire/login")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<Integer>> loginInspire();

    @GET("misc/mobile/inspire/code/{code}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<InspireScanRootBean>> getInspireCode(@Path("code") String code);

    /**
     * sid and ticketCode fill two consecutive path segments in the order shown, and each is
     * encoded separately.
     */
    @GET("misc/mobile/inspire/info/{sid}/{ticketCode}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<InspireCodeRootBean>> getInspireInfo(@Path("sid") String sid, @Path("ticketCode") String ticketCode);

    /**
     * Another raw ResponseBean. goodSid rides in the query string of a POST whose body is empty,
     * and it is omitted when null.
     */
    @Headers("api-ver: 2.0.0")
    @POST("misc/mobile/inspire/selfcheck/{sid}")
    Observable<ResponseBean> selfCheckInspire(@Path("sid") String sid, @Query("goodSid") String goodSid);

    @Headers("api-ver: 2.0.0")
    @POST("misc/mobile/inspire/affirm/{sid}")
    Observable<ResponseBean<Integer>> affirmInspire(@Path("sid") String sid, @Body RequestBody body);

    @Headers("api-ver: 2.0.0")
    @POST("misc/mobile/inspire/affirm/goods")
    Observable<BaseBean> affirmInspireGoods(@Body RequestBody body);

    @GET("misc/mobile/inspire/goods/detail/{sid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<GoodInfoDetailBean>> getInspireGoodsDetail(@Path("sid") String sid);

    /**
     * A single encoded sid cannot collide with the fixed code, info or goods/detail routes here,
     * because any slash in it is escaped.
     */
    @GET("misc/mobile/inspire/{sid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<InspireDetailRootBean>> getInspireDetail(@Path("sid") String sid);

    @Headers("api-ver: 2.0.0")
    @POST("misc/mobile/inspire/check/{sid}")
    Observable<ResponseBean<InspireScanRootBean>> checkInspire(@Path("sid") String sid);

    @Headers("api-ver: 2.0.0")
    @POST("misc/mobile/inspire/user/check/{sid}")
    Observable<ResponseBean<InspireScanRootBean>> checkInspireUser(@Path("sid") String sid);

    @GET("misc/mobile/inspire/inspire/get/{sid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<ResponseCoupon>> getInspireCoupon(@Path("sid") String sid);

    // ── 开票 ──
    @Headers("api-ver: 1.0.0")
    @POST("user/invoice/saveOrUpdateUserInvoice")
    Observable<BaseBean> saveUserInvoice(@Body RequestBody body);

    /**
     * userSid is passed explicitly in the query and is dropped when null.
     */
    @GET("user/invoice/findInvoiceList")
    @Headers("api-ver: 1.0.0")
    Observable<InvoiceRoot> listInvoices(@Query("userSid") String userSid);

    // ── 分享/推广 ──
    @GET("sharing/app/share_homepage_to_weixin")
    @Headers("api-ver: 1.0.0")
    Observable<ArticleLinkBean> getHomepageLink(@Query("userSid") String userSid);

    /**
     * A null homePageLinkId is dropped from the query, leaving only userSid in the request.
     */
    @GET("sharing/app/new_share_homepage_to_weixin")
    @Headers("api-ver: 1.0.0")
    Observable<ArticleLinkBean> getNewShareHomepageLink(@Query("userSid") String userSid, @Query("homePageLinkId") String homePageLinkId);

    @POST("sharing/app/share_to_weixin")
    @Headers("api-ver: 1.0.0")
    Observable<LinkDataBean> shareToWeixin(@Body RequestBody body);

    /**
     * Uses api-ver 2.0.0 under mini/link, whereas shareToWeixin uses 1.0.0 under sharing/app; both
     * reply with LinkDataBean.
     */
    @POST("mini/link/share")
    @Headers("api-ver: 2.0.0")
    Observable<LinkDataBean> createMiniShareLink(@Body RequestBody body);

    /**
     * The three statistics calls all POST a caller-built body to sharing/statistics and differ
     * only in path and reply bean.
     */
    @POST("sharing/statistics/getShareOverview")
    @Headers("api-ver: 1.0.0")
    Observable<ShareArticleBeanRoot> getShareOverview(@Body RequestBody body);

    @POST("sharing/statistics/getClientViewDetails")
    @Headers("api-ver: 1.0.0")
    Observable<UseScanRoot> getClientViewDetails(@Body RequestBody body);

    @POST("sharing/statistics/getShareDetails")
    @Headers("api-ver: 1.0.0")
    Observable<ShareLinkDetailRoot> getShareDetails(@Body RequestBody body);

    // ── 地区 ──
    @Headers("api-ver: 1.0.0")
    @GET("area")
    Observable<ProvinceAreaBean> getProvinceArea(@Query("province") String province, @Query("city") String city, @Query("district") String district);

    // ── 个人主页/名片 ──
    @Headers("api-ver: 1.0.0")
    @POST("card/mobile/personal-page/spu")
    Observable<BaseBean> addPersonalPageSpu(@Body RequestBody body);

    /**
     * Here sid is a String, unlike the int sid of deleteCrossBorderAttribute.
     */
    @DELETE("card/mobile/personal-page/spu/{sid}")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> deletePersonalPageSpu(@Path("sid") String sid);

    /**
     * Returns the raw ResponseBody instead of a bean, so no converter runs and the subscriber must
     * read and close the body. Each of the four fields is omitted from the form when null.
     */
    @Headers("api-ver: 1.0.0")
    @FormUrlEncoded
    @POST("image/userCard")
    Observable<ResponseBody> uploadUserCard(
            @Field("headUrl") String headUrl,
            @Field("userName") String userName,
            @Field("company") String company,
            @Field("serviceLevel") String serviceLevel
    );

    // ── 网络工具 ──
    @GET
    Observable<ResponseBody> fetchRawUrlResource(@Url String resourceUrl);

    /**
     * The whole relative route comes from the argument, but this path value is percent-encoded, so
     * a value with slashes becomes one escaped segment. fetchInspireRoute below opts out of that
     * encoding.
     */
    @GET("{url}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<ActivateCardBean>> fetchActivateCard(@Path("url") String dynamicUrl);

    /**
     * With encoded = true, route is inserted as given, so slashes keep separating segments and
     * existing percent escapes are not encoded a second time. For example, a/b/c requests the base
     * URL plus a/b/c.
     */
    @GET("{route}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<InspireScanRootBean>> fetchInspireRoute(@Path(value = "route", encoded = true) String route);

    @GET
    Observable<ResponseBody> fetchUrlContent(@Url String dynUrl);

    /**
     * type is appended to whatever URL is passed; for example, an updateUrl ending in /check with
     * type x becomes /check?type=x. A null type is dropped.
     */
    @GET
    Observable<CheckUpdateBean> checkAppUpdate(@Url String updateUrl, @Query("type") String type);

    @GET("http://api.t.sina.com.cn/short_url/shorten.json")
    Observable<ResponseBody> shortenSinaUrl(
    @Query("source") String source,
    @Query("url_long") String url_long
    );

    /**
     * Has the same shape as fetchActivateCard but with a fixed url/ prefix, and the argument is
     * encoded into one segment.
     */
    @GET("url/{short_url}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<ShortUrlBean>> resolveShortUrl(@Path("short_url") String shorUrl);

    /**
     * Has no api-ver header, and actionType is a primitive int that is always sent.
     */
    @GET("article/toplivepath")
    Observable<ZhiboData> getLiveTopPath(@Query("actionType") int actionType);

    /**
     * A PUT that combines an encoded coupon code in the path with a caller-built body.
     */
    @Headers("api-ver: 2.0.0")
    @PUT("ticket/mobile/coupon/activate/{code}")
    Observable<CardActivateRootBean> activateCoupon(@Path("code") String couponCode, @Body RequestBody body);

    @POST("url/getH5Url")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<TpH5UrlBean>>> getTpH5Urls(@Body RequestBody body);

    /**
     * Has no static header, so api-ver, if needed, must come through the map. A null map, key or
     * value makes Retrofit throw.
     */
    @GET("ad/app/appOpen")
    Observable<AdCoopenBean> getAppOpenAd(@HeaderMap Map<String,String> headers, @Query("adChannel") String adChannel);

    /**
     * The header has no space after the colon. Retrofit splits at the first colon and trims the
     * value, so it still sends api-ver with the value 2.0.0. couponCode goes in the form body.
     */
    @FormUrlEncoded
    @POST("merchanpromo/tpcoupon/retrieve")
    @Headers("api-ver:2.0.0")
    Observable<RecycleCashBean> retrieveCashCoupon(@Field("couponCode") String reqCouponCode);

    /**
     * A parameterless POST sent with an empty body, using the same spaceless header format as the
     * call above.
     */
    @POST("merchanpromo/tpcoupon/list")
    @Headers("api-ver:2.0.0")
    Observable<CashListBean> listCashCoupons();
}
