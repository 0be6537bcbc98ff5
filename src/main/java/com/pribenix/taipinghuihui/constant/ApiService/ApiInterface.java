/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation at runtime, and each method returns an RxJava 1 Observable. That Observable sends
 * its request when subscribed and emits the response converted into the declared bean, or the raw
 * ResponseBody where that type is declared. Relative paths resolve against the base URL given when
 * the Retrofit instance is built, while an absolute URL in an annotation or a @Url argument
 * replaces it. Many endpoints pin the server API version through a fixed api-ver header of 1.0.0
 * or 2.0.0, and the interface keeps no state between calls.
 */
package com.pribenix.taipinghuihui.constant.ApiService;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.bean.ArticleLinkBean;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.BaseBeanV2;
import com.pribenix.taipinghuihui.bean.BaseDataBean;
import com.pribenix.taipinghuihui.bean.BaseGestureBean;
import com.pribenix.taipinghuihui.bean.share_bean.GoodsLinkBean;
import com.pribenix.taipinghuihui.bean.area.ProvinceAreaBean;
import com.pribenix.taipinghuihui.bean.base_bean.AdCoopenBean;
import com.pribenix.taipinghuihui.bean.base_bean.CheckUpdateBean;
import com.pribenix.taipinghuihui.bean.base_bean.Imagepath;
import com.pribenix.taipinghuihui.bean.base_bean.RootBase;
import com.pribenix.taipinghuihui.bean.base_bean.RootStartAd;
import com.pribenix.taipinghuihui.bean.home_bean.ReadBaseBean;
import com.pribenix.taipinghuihui.bean.home_bean.ZhiboData;
import com.pribenix.taipinghuihui.bean.home_bean.author_sub.AuthorSub;
import com.pribenix.taipinghuihui.bean.home_bean.share.LinkDataBean;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareArticleBeanRoot;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareBean;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareLinkDetailRoot;
import com.pribenix.taipinghuihui.bean.home_bean.share.UseScanRoot;
import com.pribenix.taipinghuihui.bean.login_bean.BindWeixinCheck;
import com.pribenix.taipinghuihui.bean.login_bean.RootUserLoginInfo;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.MallLoginBeanUer;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.bean.mall.authorshop.UserConvertBean;
import com.pribenix.taipinghuihui.bean.mine_bean.BussinessInformation;
import com.pribenix.taipinghuihui.bean.mine_bean.RootConsumerInfo;
import com.pribenix.taipinghuihui.bean.mine_bean.ShangJiaLieBiao;
import com.pribenix.taipinghuihui.bean.mine_bean.coin.CoinListBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.invoice.InvoiceRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.score.AddScoreBean;
import com.pribenix.taipinghuihui.bean.mine_bean.score.ScoreBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.MyFactoryBean;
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
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealNameWholeBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.TranceBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.WalletPay;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.WithdrawCardBean;
import com.pribenix.taipinghuihui.view.marquee.NewMallBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiInterface {

    /**
     * Interface fields are implicitly public, static and final, so these modifiers change nothing.
     * As a compile-time String constant, its value is copied into every class that reads it, so
     * changing it means recompiling those classes. Comparisons against text parsed from a response
     * must use equals, because that text is a different String instance from this literal.
     */
    public static final String SUCCESS = "SUCCESS"; // 成功
    /**
     * URL prefix held as a compile-time constant, like SUCCESS. It ends with a slash, so a caller
     * appends a relative path that has none: prefix + "a/b.png" yields a single separator, while
     * prefix + "/a/b.png" would produce two.
     */
    public static final String IMAGE_HEAD = "http://www.app-host.example/yw_cloud/";

    /**
     * 文章点赞
     */
    @FormUrlEncoded
    @POST("consLogControl/consLogManger")
    Observable<ShareBean> scoreAdd(@Field("typecode") int typecode,
                                   @Field("actionType") String actionType,
                                   @Field("valueType") String valueType,
                                   @Field("remark") String remark,
                                   @Field("article_id") int article_id,
                                   @Field("sendId") String sendId,
                                   @Field("openIdent") String openIdent);


    /**
     * 提交可以扣除的金额,查询积分
     */
    @GET("member/score/getCalculateScore/{benefitId}")
    @Headers("api-ver: 1.0.0")
    Observable<BaseDataBean> scoreDikouMoney(@Path("benefitId") int benefitId);

    // ========================================= 基础接口 =============================================
    @GET("http://www.app-host.example:7011/advertControl/getStartAd")
    Observable<RootStartAd> mStartAd(@Query("num") int num);

    /**
     * Fetches the base configuration with a bare relative GET: no query, no body and no api-ver
     * header. Unlike the start-ad and update-check calls beside it, which carry absolute URLs,
     * this path is appended to the Retrofit base URL, which must end in a slash. The Observable
     * emits one RootBase, or signals onError on an HTTP or conversion failure.
     */
    @GET("systemControl/baseConfig")
    Observable<RootBase> mBaseConfigAPI();

    /**
     * The absolute URL in the annotation overrides the base URL's scheme, host and port for this
     * call only, so changing the base URL does not move it. The type argument becomes a query
     * parameter: type "1" requests getLastVersion?type=1, and a null type is left out of the URL
     * altogether. No api-ver header is sent, and the response is converted into CheckUpdateBean.
     */
    @GET("http://www.app-host.example:7011/versionControl/getLastVersion")
    Observable<CheckUpdateBean> getUpdateVersion(@Query("type") String type);

    /**
     * 开屏广告
     */
    @GET("ad/app/appOpen")
    Observable<AdCoopenBean> getAdCoopen(@HeaderMap Map<String, String> headers, @Query("adChannel") String adChannel);

    /**
     * 上传文件
     */
    @Multipart
    @POST("systemControl/upload")
    Observable<Imagepath> uploadFile(@Part MultipartBody.Part file, @Part("type") String type);

    /**
     * 上传裁剪后的文件
     */
    @Multipart
    @POST("systemControl/uploadCut")
    Observable<Imagepath> uploadFileCut(@Part MultipartBody.Part file, @Part("type") String type);

    // ======================================== 登录接口 ===============================================

    /**
     * 验证是否绑定微信
     */
    @GET("login/wxapp/mobile/checkBind")
    @Headers("api-ver: 1.0.0")
    Observable<BindWeixinCheck> isBindWeixin(@Query("unionid") String unionid);

    /**
     * 绑定商城账号
     */
    @POST("login/wxapp/mobile/bind")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> bindWeixin(@Body RequestBody body);

    /**
     * 微信登录可用
     */
    @POST("login/mobile/wxapp")
    @Headers("api-ver: 2.0.0")
    Observable<NewMallLoginBean> weixinLogin(@Body RequestBody body);

    /**
     * 迁云登录可用
     */
    @GET("{url}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<ActivateCardBean>> longUrl(@Path("url") String url);

    /**
     * 迁云 - 注册 微信登录步骤1
     */
    @GET("user/eCommerce/checkUser")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<String>> tpLoginStep1(@Query("tellerCode") String tellerCode);


    /**
     * 迁云 - 注册 微信登录步骤2 new
     */
    @POST("message/sms/ecommerce/sendCaptcha")
    @Headers("api-ver: 2.0.0")
    Observable<BaseBean> tpLoginStep2(@Query("tellerCode") String tellerCode, @Query("typeCode") int typeCode,
                                      @Query("nonceStr") String nonceStr, @Query("timestamp") String timestamp,
                                      @Query("sign") String sign);


    /**
     * 迁云 - 微信登陆步骤3
     */
    @POST("login/ecommerce/checkAndLogin")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<MallLoginBeanUer>> tpLoginStep3(@Query("tellerCode") String tellerCode,
                                                            @Query("typeCode") int typeCode,
                                                            @Query("captcha") String captcha);

    /**
     * 扫码授权
     */
    @GET("login/biz/qrcode/accessQr")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean> sweepCodeAuth();

    /**
     * 扫码授权登录
     */
    @GET("login/biz/qrcode/createQr/decode/{uuid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean> sweepCodeAuthLogin(@Path("uuid") String uuid);

    /**
     * 手机号/验证码登录
     */
    @FormUrlEncoded
    @POST("oauthControl/checkCodeLogin")
    Observable<RootUserLoginInfo> yanzhengDenglu(@Field("mobile") String mobile, @Field("code") String code, @Field("type") String type);

    /**
     * 用户登录,第三方登录
     */
    @FormUrlEncoded
    @POST("login/other_login")
    Observable<RootUserLoginInfo> userOtherLogin(@Field("nick_name") String nick_name,
                                                 @Field("sex") String sex,
                                                 @Field("avatar") String avatar,
                                                 @Field("device") String device,
                                                 @Field("system") String system,
                                                 @Field("type") String type);

    /**
     * 绑定手机号 -- new
     */
    @Headers("api-ver: 2.0.0")
    @PUT("user/change/mobile")
    Observable<BaseBean> bindPhone(@Body RequestBody requestBody);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("login/bind_mobile")
    Observable<ReadBaseBean> bindPhone(@Field("mobile") String mobile,
                                       @Field("consumer_id") String consumer_id,
                                       @Field("code") String code);

    /**
     * 手机号是否已经绑定过
     */
    @FormUrlEncoded
    @POST("login/verify_mobile")
    Observable<ReadBaseBean> phoneIsBind(@Field("mobile") String mobile);

    /**
     * 手机号是否已经绑定过 - new
     */
    @GET("user/change/mobile/{mobile}")
    @Headers("api-ver: 2.0.0")
    Observable<BaseBean> isPhoneBind(@Path("mobile") String mobile);

    /**
     * 手势密码 - new
     */
    @GET("login/mobile/gestures-password")
    @Headers("api-ver: 1.0.0")
    Observable<BaseGestureBean> verifyGesture(@Query("gesturesPassword") String gesturesPassword);

    /**
     * 手势密码 - 开关
     */
    @PUT("user/change/state/gestures-password/{state}")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> updateGestureState(@Path("state") String state);

    /**
     * 手势密码 - 最新
     */
    @POST("user/change/gestures-password")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> setGesture(@Body RequestBody body);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("systemControl/sendIdentCode")
    Observable<ReadBaseBean> getCode(@Field("phone") String phone);

    // ========================================= 首页接口 =============================================


    /**
     * 扫码安怪吼
     */
    @POST("misc/mobile/inspire/check/{sid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<InspireScanRootBean>> checkInspire(@Path("sid") String sid);

    /**
     * 获取激励经办人可用所有商品
     */
    @GET("misc/mobile/inspire/{sid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<InspireDetailRootBean>> inspireDetail(@Path("sid") String sid);

    /**
     * 自提
     */
    @POST("misc/mobile/inspire/user/check/{sid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<InspireScanRootBean>> checkInspireNew(@Path("sid") String sid);

    /**
     * 可以使用码列表
     */
    @GET("misc/mobile/inspire/info/{sid}/{ticketCode}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<InspireCodeRootBean>> inspireCode(@Path("sid") String sid, @Path("ticketCode") String code);

    /**
     * 激励检测
     */
    @POST("misc/mobile/inspire/selfcheck/{sid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean> sweepCodeAgentMisc(@Path("sid") String sid, @Query("goodSid") String goodSid);


    /**
     * 确认消费
     */
    @POST("misc/mobile/inspire/affirm/{sid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<Integer>> confirmInspire(@Path("sid") String sid, @Body RequestBody body);

    /**
     * 确认领取激励商品
     */
    @POST("misc/mobile/inspire/affirm/goods")
    @Headers("api-ver: 2.0.0")
    Observable<BaseBean> getInspire(@Body RequestBody body);

    /**
     * 长链接
     */
    @GET("{route}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<InspireScanRootBean>> inspireLongUrl(@Path(value = "route", encoded = true) String route);

    /**
     * 安怪吼列表
     */
    @GET("misc/mobile/inspire")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<InspireBean>>> inspire(@Query("pageIndex") int pageIndex);

    /**
     * 扫描登录
     */
    @GET("misc/mobile/inspire/login")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<Integer>> inspireLogin();

    /**
     * 输码
     */
    @GET("misc/mobile/inspire/code/{code}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<InspireScanRootBean>> inspireWirteCode(@Path("code") String code);


    /**
     * 二维码详情
     */
    @GET("misc/mobile/inspire/goods/detail/{sid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<GoodInfoDetailBean>> inspireGoodsDetail(@Path("sid") String sid);
// ========================================= 新首页接口 =============================================

    /**
     * 电子码赠券
     */
    @GET("ticket/mobile/coupon/all/{meetingSid}/{transactionId}/{type}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<CardVoucherBean>> cardVoucher(@Path("meetingSid") String meetingSid,
                                                          @Path("transactionId") String transactionId, @Path("type") int type);

    /**
     * 分享单个
     */
    @POST("ticket/mobile/coupon/invite/one/{meetingSid}/{orderId}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<CardShareBean>> shareOne(@Path("meetingSid") String meetingSid,
                                                     @Path("orderId") String orderId, @Body RequestBody body);

    /**
     * 分享多张券
     */
    @FormUrlEncoded
    @POST("ticket/mobile/coupon/invite/all/{meetingSid}/{orderId}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<CardShareBean>> shareMore(@Path("meetingSid") String meetingSid,
                                                      @Path("orderId") String orderId, @Field("number") int number);

    /**
     * 领取激活券
     */
    @GET("ticket/mobile/coupon/{meetingSid}/{code}")
    @Headers("api-ver: 2.0.0")
    Observable<ActivateCardBean> scanCoupon(@Path("meetingSid") String meetingSid, @Path("code") String code);

    /**
     * 扫单个电子码二维码
     */
    @GET("ticket/mobile/coupon/scan/{qrCode}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<MiscTicketBean>> scanCode(@Path("qrCode") String id);

    /**
     * 检测单个电子码
     */
    @GET("ticket/mobile/coupon/byCode/{code}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<MiscTicketBean>> checkCode(@Path("code") String id);

    /**
     * 电子码激活
     */
    @PUT("ticket/mobile/coupon/activate/{code}")
    @Headers("api-ver: 2.0.0")
    Observable<CardActivateRootBean> activateCard(@Path("code") String qrCode,@Body RequestBody requestBody);

    /**
     * 扫会议二维码
     */
    @GET("ticket/mobile/coupon/cat/scan/{qrCode}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<MiscTicketBean>> analyzingQrCode(@Path("qrCode") String qrCode);

    /**
     * 核销,消费
     */
    @PUT("ticket/mobile/coupon/check")
    @Headers("api-ver: 2.0.0")
    Observable<BaseBean> couponCheck(@Body RequestBody requestBody);

    /**
     * 迁云支付门票
     */
    @POST("ticket/mobile/order/wallet-pay")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<ApplyRechargeBean>> payTicketWallet(@Body RequestBody body);


    /**
     * 迁云实名支付门票
     */
    @POST("ticket/mobile/order/real-name")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<ApplyRechargeBean>> payTicketRealName(@Body RequestBody body);

    /**
     * 可扫二维码
     */
    @GET("ticket/mobile/order/coupons/{orderSid}")
    @Headers("api-ver: 2.0.0")
    Observable<CardRootBean> cardCoupons(@Path("orderSid") String orderSid, @Query("type") int type);

    /**
     * 开会
     */
    @GET("ticket/mobile/meeting/checking")
    @Headers("api-ver: 2.0.0")
    Observable<MeetingCheckRootBean> meetingCheck(@Query("pageIndex") int pageIndex);

    /**
     * 领取优惠券
     */
    @POST("ticket/mobile/coupon/check/{content}/{orderId}")
    @Headers("api-ver: 2.0.0")
    Observable<BaseBean> checkCard(@HeaderMap Map<String, String> headers, @Path("content") String content, @Path("orderId") String orderId);

    /**
     * 领取可核销电子券
     */
    @POST("ticket/mobile/coupon/batch/check/{content}")
    @Headers("api-ver: 2.0.0")
    Observable<BaseBean> batchUserInvite(@Path("content") String content, @Body RequestBody body);

    /**
     * 二维码解绑
     */
    @POST("ticket/mobile/coupon/weChat/delBind/{code}")
    @Headers("api-ver: 2.0.0")
    Observable<BaseBean> delBind(@Path("code") String meetingSid);

    /**
     * 电子码二维码解绑
     */
    @POST("ticket/mobile/coupon/delBind/{code}")
    @Headers("api-ver: 2.0.0")
    Observable<BaseBean> delBind2v(@Path("code") String code);

    /**
     * 获取领取二维码新人信息
     */
    @GET("ticket/mobile/coupon/weChat/getWeChatUser/{code}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<WeChatUserBean>> getWeChatUser(@Path("code") String code);
// ========================================= 个人接口 =============================================

    /**
     * 取到地区数据
     */
    @GET("area")
    @Headers("api-ver: 1.0.0")
    Observable<ProvinceAreaBean> area(@Query("province") String province,
                                      @Query("city") String city,
                                      @Query("district") String district);

    /**
     * 绑定商家
     */
    @FormUrlEncoded
    @POST("busiControl/bindBusiness")
    Observable<RootConsumerInfo> bindBusiness(@Field("name") String name);

    /**
     * 设置引导栏目顺序
     */
    @FormUrlEncoded
    @POST("consumerControl/guideColumns")
    Observable<RootBase> changedGuideColumns(@Field("mem_column") String mem_column);

    /**
     * 获取自己的积分列表 历史
     */
    @GET("member/score/getMyScore")
    @Headers("api-ver: 1.0.0")
    Observable<CoinListBeanRoot> getMyCoin(@Query("pageIndex") int num);

    /**
     * 获取自己的积分列表 总数
     */
    @GET("member/score/getMyTotalScore")
    @Headers("api-ver: 1.0.0")
    Observable<CoinListBeanRoot> getMyTotalCoin();

    /**
     * 获取自己的积分列表
     */
    @GET("consumerCredit/getCredits")
    Observable<ScoreBeanRoot> getScoreTotalList();

    /**
     * 获取微信小程序分享页验证码 - New
     */
    @GET("sharing/app/share_homepage_to_weixin")
    @Headers("api-ver: 1.0.0")
    Observable<ArticleLinkBean> getArticleLinkId(@Query("userSid") String userSid);

    /**
     * 获取微信小程序分享页验证码 - New
     */
    @GET("sharing/app/new_share_homepage_to_weixin")
    @Headers("api-ver: 1.0.0")
    Observable<ArticleLinkBean> postArticleLinkId(@Query("userSid") String userSid, @Query("homePageLinkId") String homePageLinkId);

    /**
     * 关注商家详情页
     */
    @GET("consumerControl/consPrefectureInfo")
    Observable<AuthorSub> getAuthorInfo(@Query("consumer_id") int consumer_id);

    /**
     * 商家详情页
     */
    @GET("busiControl/businessInfo")
    Observable<BussinessInformation> getBusinessInfo(@Query("business_id") String business_id);

    /**
     * 获取关注列表
     */
    @GET("busiControl/getBusis")
    Observable<ShangJiaLieBiao> getFollowers();

    /**
     * 接触关注商家
     */
    @POST("busiControl/relieveBindBusiness")
    Observable<BussinessInformation> setReleaseBusiness(@Query("business_id") String business_id);


    /**
     * 设置置顶商家
     */
    @FormUrlEncoded
    @POST("busiControl/defaultBindBusiness")
    Observable<ReadBaseBean> setZhiding(@Field("business_id") String business_id);

    /**
     * 问题反馈 - NEW
     */
    @FormUrlEncoded
    @POST("consumerControl/compSugg")
    Observable<ReadBaseBean> feedbackSugg(@Field("content") String content, @Field("complainant") String complainant,
                                          @Field("phone") String phone, @Field("qq") String qq);

    /**
     * 设置用户引导栏目信息
     */
    @FormUrlEncoded
    @POST("consumerControl/guideSetInfo")
    Observable<ReadBaseBean> userGuideSet(@Field("sex") String sex, @Field("column") String column, @Field("openIdent") String openIdent);

    /**
     * 获取商工务信息
     */
    @GET("consumerControl/getFactory")
    Observable<MyFactoryBean> getUserFactory();

    /**
     * 设置商工务信息
     */
    @FormUrlEncoded
    @POST("consumerControl/setFactory")
    Observable<MyFactoryBean> setUserFactory(@Field("province") @Nullable String province,
                                             @Field("birthday") @Nullable String birthday,
                                             @Field("sex") @Nullable String sex,
                                             @Field("avatar") @Nullable String avatar,
                                             @Field("nick_name") String nick_name,
                                             @Field("income") @Nullable String income,
                                             @Field("openIdent") String openIdent);


    /**
     * 设置签名
     */
    @FormUrlEncoded
    @POST("consumerControl/upSignature")
    Observable<ReadBaseBean> setQianMing(@Field("signature") String signature, @Field("openIdent") String openIdent);

    /**
     * 获取发票信息 - New
     */
    @GET("user/invoice/findInvoiceList")
    @Headers("api-ver: 1.0.0")
    Observable<InvoiceRoot> getUserInvoice(@Query("userSid") String userSid);

    /**
     * 保存/修改发票信息
     */
    @Headers("api-ver: 1.0.0")
    @POST("user/invoice/saveOrUpdateUserInvoice")
    Observable<BaseBean> invoiceSaveOrUpdate(@Body RequestBody body);

    /**
     * 商城会员签到 - New
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/sign")
    Observable<BaseBean> userSign();

    /**
     * 获取激励券消息状态
     */
    @GET("misc/mobile/inspire/inspire/get/{sid}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<ResponseCoupon>> getCouponMessageStatus(@Path("sid") String sid);

    /**
     * 现金券列表
     */
    @Headers("api-ver:2.0.0")
    @POST("merchanpromo/tpcoupon/list")
    Observable<CashListBean> getCashList();

    /**
     * 回收现金券
     */
    @FormUrlEncoded
    @Headers("api-ver:2.0.0")
    @POST("merchanpromo/tpcoupon/retrieve")
    Observable<RecycleCashBean> recycleCash(@Field("couponCode") String couponCode);

    //////////// 支付相关 - START //////////////
    // 申请提现
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/pay/applyWithdrawal")
    Observable<BaseBean> applyWithdrawal(@Body RequestBody body);

    // 查询可用银行卡
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/bank/queryUseBank")
    Observable<ResponseBean<List<DialogBankBean>>> ableUseCard();

    // 查询收支明细 - 新需求
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/accDetail")
    Observable<ResponseBean<List<FundingBean>>> accDetail(@Body RequestBody requestBody);

    // 查询绑定的银行卡
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/bank/query")
    Observable<ResponseBean<BankCardRootBean>> queryCards();

    // 申请绑定银行卡
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/applyBindBankCard")
    Observable<ResponseBean<TranceBean>> applyBindCard(@Body RequestBody body);

    // 绑定银行卡
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/sureBindBank")
    Observable<ResponseBean<String>> sureBindCard(@Body RequestBody body);

    // 解绑银行卡
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/unboundBindBank")
    Observable<ResponseBean<String>> unbindCard(@Body RequestBody body);

    // 设置实名
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/setRealName")
    Observable<BaseBean> setRealName(@Body RequestBody body);

    // 查询是否实名
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/realName")
    Observable<ResponseBean<RealNameBean>> realName();

    // 查询是否实名 - 总账号
    @Headers("api-ver: 1.0.0")
    @POST("wallet/platform/user/acount/realName")
    Observable<ResponseBean<RealNameWholeBean>> realNameWhole();

    // 发送短信验证码
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/sendMsgForBindPhone")
    Observable<BaseBean> sendMessage(@Body RequestBody body);

    // 发送短信验证码 - 需求改动
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/sendMsgForBindPhoneNew")
    Observable<ResponseBean<BaseBeanV2>> sendMessageV2(@Body RequestBody body);

    // 查询可提现银行卡
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/bank/canWithdrawalBank")
    Observable<ResponseBean<WithdrawCardBean>> withdrawCards();

    // 余额查询 - 需求改动
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/acount/balance")
    Observable<ResponseBean<BalanceBean>> balance();

    // 告诉支付系统是否支付成功 划转模式 - 需求改动
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/pay/sureBackPayForOrder")
    Observable<ResponseBean<WalletPay>> sureBackPayForOrder(@Body RequestBody body);

    // 创建用户支付信息 - 需求改动
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/pay/applyRecharge")
    Observable<ResponseBean<ApplyRechargeBean>> applyRecharge(@Body RequestBody body);

    // 告诉支付系统是否支付成功 充值 - 需求改动
    @Headers("api-ver: 1.0.0")
    @POST("wallet/app/user/pay/sureBackPayForRecharge")
    Observable<BaseBean> sureBackPayForRecharge(@Body RequestBody body);

    //////////// 支付相关 - FINISH //////////////
    // ===================== 跨境相关 - START ================================

    // 创建实名 接口1-1
    @Headers("api-ver: 1.0.0")
    @POST("attribute/cross/border/create")
    Observable<ResponseBean<RealName>> createRealName(@Body RequestBody body);

    // 实名列表 接口1-2
    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("attribute/cross/border/load")
    Observable<ResponseBean<List<RealName>>> getRealNameList(@Field("name") String name);

    // 填写地址 接口1-3
    @Headers("api-ver: 1.0.0")
    @PUT("attribute/cross/border/update")
    Observable<ResponseBean<RealName>> editRealName(@Body RequestBody body);

    // 删除实名地址 接口1-4
    @Headers("api-ver: 1.0.0")
    @DELETE("attribute/cross/border/delete/{sid}")
    Observable<BaseBean> deleteRealName(@Path("sid") int sid);

    // 设置默认的地址 接口1-5
    @Headers("api-ver: 1.0.0")
    @PUT("attribute/cross/border/setDefault")
    Observable<BaseBean> setRealNameFlag(@Body RequestBody body);

    // 验证身份证是否存在 接口1-5
    @Headers("api-ver: 1.0.0")
    @GET("attribute/cross/border/getInfoByCardId")
    Observable<ResponseBean<Boolean>> exitCardId(@Query("cardId") String cardId);

    // ===================== 跨境相关 - FINISH ===============================

    /**
     * 添加卡券
     */
    @POST("card/mobile/personal-page/spu")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> addGoodsToPerson(@Body RequestBody body);

    /**
     * 删除卡券
     */
    @Headers("api-ver: 1.0.0")
    @DELETE("card/mobile/personal-page/spu/{sid}")
    Observable<BaseBean> deleteGoodsByPerson(@Path("sid") String sid);

    /**
     * 获取微信小程序分享页验证码 - 根据条件判断
     */
    @GET("mini/link/sharePage")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsLinkBean> getSharePageLinkId(@Query("userSid") String userSid);


    /**
     * 获取微信小程序分享页验证码 - 根据条件判断 new
     */
    @GET("mini/link/newSharePage")
    @Headers("api-ver: 1.0.0")
    Observable<GoodsLinkBean> postGoodsLinkId(@Query("userSid") String userSid, @Query("goodsLinkId") String goodsLinkId, @Query("sharPageType") String sharPageType);

    /**
     * 获取微信分享链接
     */
    @POST("sharing/app/share_to_weixin")
    @Headers("api-ver: 1.0.0")
    Observable<LinkDataBean> getWeixinShareLink(@Body RequestBody body);

    ///////////// 评论相关 - New /////////////
    /**
     * 获取所有已经评论过的商品
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/productComment/MyComment")
    Observable<ResponseBean<List<CommentBodyBean>>> myComments(@Body RequestBody body);


    /**
     * 评论文字格式
     */

    @Headers("api-ver: 1.0.0")
    @POST("member/productComment/Mylist/{productId}")
    Observable<ResponseBean<List<CommentBodyBean>>> commentBodys(@Path("productId") String productId, @Body RequestBody body);


    /**
     * 获取总的评论数
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/productCommentStatic/MyCommentCount")
    Observable<ResponseBean<CommentCountBean>> commentCounts();

    /**
     * 获取评论之前商品网络请求
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/productComment/MyStaticlist/{productId}")
    Observable<ResponseBean<CommentTopBean>> commentTopItems(@Path("productId") String sid);

    /**
     * 评论得积分
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/commentScore/score")
    Observable<AddScoreBean> addCoin(@Body RequestBody body);

    /**
     * 签到记录
     */
    @Headers("api-ver: 1.0.0")
    @GET("member/sign/Mysign")
    Observable<ResponseBean<List<SignResultBean>>> signs();

    /**
     * 未评论商品查询
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/productCommentStatic/MyComments")
    Observable<ResponseBean<List<CommentBean>>> waitComments(@Body RequestBody body);

    /**
     * 获取积分商品类别
     */
    @Headers("api-ver: 1.0.0")
    @GET("spu/coin/app")
    Observable<ResponseBean<String>> coinProList();

    /**
     * 获取服务评论商品
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/productCommentStatic/MyShops")
    Observable<ResponseBean<List<CommentServiceBean>>> serviceComments(@Body RequestBody body);

    /**
     * 提交评论
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/productComment")
    Observable<ResponseBean<String>> productComment(@Body RequestBody body);

    /**
     * 商家服务评分
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/shopComment")
    Observable<ResponseBean<String>> serviceComment(@Body RequestBody body);

    ///////////// 收藏相关 - New /////////////
    /**
     * 获取用户的收藏
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/favorite/product/mylist")
    Observable<ResponseBean<List<ShopCollectionBean>>> shopCollection(@Body RequestBody body);

    /**
     * 收藏
     */

    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("member/favorite/product/mylist")
    Observable<ResponseBean<String>> productList(@Field("pageIndex") int pageIndex,
                                                 @Field("pageSize") int pageNum);


    /**
     * 收藏
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/favorite/product/batch")
    Observable<ResponseBean<String>> productBatch();

    /**
     * 取消收藏
     */
    @Headers("api-ver: 1.0.0")
    @DELETE("member/favorite/product/{productId}")
    Observable<ResponseBean<String>> deletePro(@Path("productId") String sid);

    /**
     * 单个收藏
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/favorite/product/{productId}")
    Observable<ResponseBean<String>> favoritePro(@Path("productId") String sid);

    /**
     * 多个收藏
     */
    @Headers("api-ver: 1.0.0")
    @POST("member/favorite/product/batch")
    Observable<ResponseBean<String>> batchCollection(@Body RequestBody body);

    /**
     * Url转化
     */
    @Headers("api-ver: 1.0.0")
    @GET("queryUserIdByCloudUserId")
    Observable<UserConvertBean> userConvert(@Query("cloudUserId") int cloudUserId);

    /**
     * 获取图片
     */
    @GET
    Observable<ResponseBody> downloadPic(@Url String fileUrl);

    /**
     * 下载文件
     */
    @GET
    Observable<ResponseBody> fileDownland(@Url String fileUrl);

    /**
     * 下载大文件
     */
    @GET
    @Streaming
    Observable<ResponseBody> bigFileDownland(@Url String fileUrl);

    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("image/product/wechat/productImg/allFriend")
    Observable<ResponseBody> shareCommGoodNew(@Field("sharePrice") String sharePrice,
                                              @Field("productImageUrl") String productImageUrl,
                                              @Field("productTitle") String productTitle,
                                              @Field("page") String page,
                                              @Field("scene") String shortName,
                                              @Field("regularPrice") String suffix,
                                              @Field("wxPriceState") int wxPriceState,
                                              @Field("retrenchPrice") String retrenchPrice,
                                              @Field("discount") String discount,
                                              @Field("baoyou") boolean baoyou,
                                              @Field("hd") boolean hd,
                                              @Field("showRegularPrice") boolean showRegularPrice,
                                              @Field("spuSid") String spuSid);

    /**
     * 生成好友分享图片
     */
    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("image/product/wechat/productImg/friendV2")
    Observable<ResponseBody> shareFriendNewV2(@FieldMap HashMap<String, Object> params);

    // 拼团
    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("image/group")
    Observable<ResponseBody> shareGroup(@Field("sharePrice") String sharePrice,
                                        @Field("productImageUrl") String productImageUrl,
                                        @Field("productTitle") String productTitle,
                                        @Field("page") String page,
                                        @Field("scene") String scene,
                                        @Field("regularPrice") String regularPrice,
                                        @Field("avatarImageUrl") String avatarImageUrl,
                                        @Field("nickName") String nickName,
                                        @Field("wxPriceState") int wxPriceState,
                                        @Field("groupLimit") int groupLimit);


    /**
     * 拼团
     */
    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("image/product/wechat/productImg/groupAllFriend")
    Observable<ResponseBody> shareGroupGoodNew(@Field("sharePrice") String sharePrice,
                                                @Field("productImageUrl") String productImageUrl,
                                                @Field("productTitle") String productTitle,
                                                @Field("page") String page,
                                                @Field("scene") String shortName,
                                                @Field("regularPrice") String suffix,
                                                @Field("wxPriceState") int wxPriceState,
                                                @Field("retrenchPrice") String retrenchPrice,
                                                @Field("discount") String discount,
                                                @Field("baoyou") boolean baoyou,
                                                @Field("hd") boolean hd,
                                                @Field("showRegularPrice") boolean showRegularPrice,
                                                @Field("spuSid") String spuId,
                                                @Field("avatarImageUrl") String avatarImageUrl,
                                                @Field("agentCount") String agentCount,
                                                @Field("nickName") String nickName);



    /**
     * 没有带macid产品分享
     */
    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("image/userCard")
    Observable<ResponseBody> shareMinPage(@Field("headUrl") String headUrl,
                                          @Field("userName") String userName,
                                          @Field("company") String company,
                                          @Field("serviceLevel") String serviceLevel);

    /**
     * 获取文章列表 - new
     */
    @Headers("api-ver: 1.0.0")
    @POST("sharing/statistics/getShareOverview")
    Observable<ShareArticleBeanRoot> getShareArticle(@Body RequestBody body);


    /**
     * 浏览链接
     */
    @Headers("api-ver: 1.0.0")
    @POST("sharing/statistics/getShareDetails")
    Observable<ShareLinkDetailRoot> getShareLinkDetail(@Body RequestBody body);

    /**
     * 读取使用浏览记录
     */
    @Headers("api-ver: 1.0.0")
    @POST("sharing/statistics/getClientViewDetails")
    Observable<UseScanRoot> getUseScanArticle(@Body RequestBody body);

    /**
     * Requests article/toplivepath relative to the base URL, with the int actionType as a query
     * parameter, so actionType 3 yields article/toplivepath?actionType=3. An int cannot be null,
     * so this parameter is always present in the URL. No api-ver header is sent, and the result is
     * converted into ZhiboData.
     */
    @GET("article/toplivepath")
    Observable<ZhiboData> getZhiboLink(@Query("actionType") int actionType);

    /**
     * 收费排名文章
     */
    @GET("search/news-top5")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<NewMallBean>>> topNew();

    // =================================== 电子码相关 -  START ========================================

    /**
     *  短链接转长链接
     */
    @GET("url/{short_url}")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<ShortUrlBean>> shortToLongUrl(@Path("short_url") String code);

    /**
     * 生成短链接
     */
    @GET("http://api.t.sina.com.cn/short_url/shorten.json")
    Observable<ResponseBody> getDuanLianJie(@Query("source") String source, @Query("url_long") String urlLong);

    // =================================== 电子码相关 -  END ========================================



    // ==================== 分享相关 - START =============================

    /**
     * 获取微信小程序分享页验证码
     */
    @POST("mini/link/share")
    @Headers("api-ver: 2.0.0")
    Observable<LinkDataBean> getGoodsLinkId(@Body RequestBody body);

    // ================= 分享相关 - END =================================
}
