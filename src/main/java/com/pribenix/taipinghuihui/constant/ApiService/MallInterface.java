/*
 * Declares the mall back end's HTTP calls as Retrofit annotations on one interface. The calls
 * cover login, addresses, goods, cart, orders, payment, wallet, coupons, meeting tickets,
 * approvals, share statistics and uploads. Each method only describes a request: its verb,
 * relative path, path and query values, body, and a static api-ver header. A Retrofit instance
 * made from the interface returns an rx Observable that runs the call on subscription and converts
 * the reply into the declared bean, or hands back the raw ResponseBody. The only state is the two
 * host strings, read once from the application's domain strategy, and the interface imposes no
 * order between calls.
 */
package com.pribenix.taipinghuihui.constant.ApiService;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.AuthorBaseBean;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.BaseDataBean;
import com.pribenix.taipinghuihui.bean.CopyAddrBean;
import com.pribenix.taipinghuihui.bean.HuoKeAddrBean;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.RongYuBean;
import com.pribenix.taipinghuihui.bean.ShareTimesBean;
import com.pribenix.taipinghuihui.bean.SpecialShareBean;
import com.pribenix.taipinghuihui.bean.area.AreaBean;
import com.pribenix.taipinghuihui.bean.area.ProvincesBean;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.huodong.HuodongBean;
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
import com.pribenix.taipinghuihui.bean.mall.coin.CoinGoodsBeanRoot;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.AuthorGoodsDetailsBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsCommentsBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.bean.mall.mallnavigation.ZhanChangNavigationBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.AlipayBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.WeixinpayBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.WuliuCompanyBean;
import com.pribenix.taipinghuihui.bean.mall.store.GoodsNumsBean;
import com.pribenix.taipinghuihui.bean.mall.store.StoreGoodsClassBean;
import com.pribenix.taipinghuihui.bean.mall.store.StoreInfoBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDetailBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDictsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuPriceBean;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderDetailRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderWuliu;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartSimpleBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartTotalNum;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.AcceptOrderBean;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSureOrderListRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.youhui.PromotionBean;
import com.pribenix.taipinghuihui.bean.mine_bean.MinePageBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardFansBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.card.ChooseAdBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.tuijian_shangjia.TuijianShangjiaBean;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.SimpleUserInfoBean;
import com.pribenix.taipinghuihui.bean.purchase.AuditFlow;
import com.pribenix.taipinghuihui.bean.purchase.AuditOrder;
import com.pribenix.taipinghuihui.bean.purchase.PurchaseLimit;
import com.pribenix.taipinghuihui.bean.purchase.PurchaseType;
import com.pribenix.taipinghuihui.bean.wallet.WalletBean;
import com.pribenix.taipinghuihui.bean.wallet.WalletDetailBean;
import com.pribenix.taipinghuihui.bean.wallet.WalletPayBean;
import com.pribenix.taipinghuihui.bean.wallet.WalletPayResultBean;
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
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardResultBean;
import com.pribenix.taipinghuihui.ui.index.bean.VipCardBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.ui.mall.bean.DetailBottomTabBean;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsBottomCommentBean;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsCommentBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ShopBean;
import com.pribenix.taipinghuihui.ui.mall.bean.SubPreBean;
import com.pribenix.taipinghuihui.ui.mall.bean.SupportDelivery;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.TrackBean;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderApprovalBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.InvoiceBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitShopBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.MallChannel;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgency;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgencyList;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderDetail;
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
import com.pribenix.taipinghuihui.ui.minenew.bean.WaitCommentNumberBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ArticleRecordBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ArticleTowardBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.BoughtCustomerBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ClientViewDetailsBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsClueBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsClueDetailBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsRecordBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareAddressBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareCountBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.FastCommentsBean;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponEntity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.ApplyRechargeBean;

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

import rx.Observable;

public interface MallInterface {
    /**
     * Interface fields are implicitly public, static and final, but this one is not a compile-time
     * constant. Java therefore evaluates it, together with HTML_START, when the interface is
     * initialized on the first read of either field. After that the value never changes, so a host
     * switched later in the domain strategy is not reflected here. If any call in the chain throws
     * at that first read, Java records the interface's initialization as failed, and every later
     * read of either field throws NoClassDefFoundError. The application instance therefore has to
     * be reachable before anything reads these hosts.
     */
    String MALL_HOST = TaipingApplication.getInstanse().getDomainStragety().getApiHost();
    /**
     * Taken from the same domain strategy as MALL_HOST, but through getHtmlHost rather than
     * getApiHost. Because these are separate calls, the two strings can hold different hosts. The
     * field is fixed at the same moment as MALL_HOST, since whichever of the two is read first
     * triggers both initializers in declaration order. Being an interface field, it can be read
     * anywhere as MallInterface.HTML_START without an instance. It is not a constant expression,
     * so classes that read it do not inline it, and they see the value computed at run time.
     */
    String HTML_START = TaipingApplication.getInstanse().getDomainStragety().getHtmlHost();

    /*-------------------------------------------商城---------------------------------------------*/
    //查询验证码
    @GET("message/sms/{type}/{mobile}/{sign}")
    @Headers({"api-ver: 2.0.0"})
    Observable<BaseBean> getMallCaptcha(@Path("type") int type, @Path("mobile") String mobile, @Path("sign") String sign
    ,@Query("nonceStr") String nonceStr ,@Query("timestamp") String timestamp);

    //查询验证码(登录)
    @GET("message/sms/{type}/{mobile}/{sign}")
    @Headers({"api-ver: 2.0.0"})
    Observable<BaseDataBean> getMallCaptchaForLogin(@Path("type") int type, @Path("mobile") String mobile, @Path("sign") String sign
            ,@Query("nonceStr") String nonceStr ,@Query("timestamp") String timestamp,@Query("userId") int userId);

    //商城登录
    @Headers({"api-ver: 2.0.0"})
    @POST("login/mobile")
    Observable<NewMallLoginBean> mallLogin(@Body RequestBody jsonObject);

    //商城登录
    @Headers({"api-ver: 2.0.0"})
    @POST("login/mobile/{mobile}")
    Observable<NewMallLoginBean> loginMallForToken(@Path("mobile") String mobile,@Body RequestBody jsonObject);

    //退出商城登录（清token）
    @DELETE("login/mobile")
    @Headers({"api-ver: 2.0.0"})
    Observable<BaseBean> loginOutMall();

    //太平登录
    @Headers({"api-ver: 2.0.0"})
    @POST("login/taiping")
    Observable<NewMallLoginBean> taipingLogin(@Body RequestBody jsonObject);

    //奔驰登录
    @Headers({"api-ver: 2.0.0"})
    @POST("login/benz")
    Observable<NewMallLoginBean> benchiLogin(@Query("token") String token, @Query("taipingSid") String taipingSid);

    //微课堂登录
    @Headers({"api-ver: 2.0.0"})
    @POST("login/wkt")
    Observable<NewMallLoginBean> wktLogin(@Query("token") String token, @Query("taipingSid") String taipingSid);

    //微积分活动地址
    @GET("merchant/microPoints/get/activityUrl")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<String>> wktUrl();

    //添加收货地址
    @POST("crm/address")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> addAddress(@Body RequestBody jsonObject);

    //添加收货地址
    @POST("crm/address")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<AddressSingleBean>> saveAddress(@Body RequestBody jsonObject);

    //查询区
    @GET("area/parent/{parentSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<AreaBean> getArea(@Path("parentSid") String parentSid);

    //查询省
    @GET("area/provinces")
    @Headers({"api-ver: 1.0.0"})
    Observable<ProvincesBean> getProvinces();

    //编辑地址
    @Headers({"api-ver: 1.0.0"})
    @PUT("crm/address/{sid}")
    Observable<BaseBean> editAddress(@Path("sid") String sid, @Body RequestBody jsonObject);

    //编辑地址
    @Headers({"api-ver: 1.0.0"})
    @PUT("crm/address/{sid}")
    Observable<ResponseBean<AddressSingleBean>> editApprovalAddress(@Path("sid") String sid,@Body RequestBody jsonObject);

    //获取地址列表
    @GET("crm/address/userall")
    @Headers({"api-ver: 1.0.0"})
    Observable<AllAddressBean> getAllAddress();

    //获取地址列表
    @GET("crm/address/userall")
    @Headers({"api-ver: 1.0.0"})
    Observable<AllAddressBean> searchAddress(@Query("keyword") String key);

    //删除地址
    @DELETE("crm/address/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> deleteAddress(@Path("sid") String sid);

    //用户的全部地址
    @GET("crm/address/user/{sid}/all")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<ShareAddressBean>>> shareAddress(@Path("sid") String sid);

    //获取名片信息
    @GET("card/mobile")
    @Headers("api-ver: 1.0.0")
    Observable<CardBeanRoot> getUserCardInfo();

    //修改名片信息
    @PUT("card/mobile")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> alterUserCard(@Body RequestBody jsonObject);

    //修改名片信息(新)
    @PUT("card/mobile/user-page")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> alterNewUserCard(@Body RequestBody jsonObject);

    //获取名片信息(新)
    @GET("card/mobile/user-page")
    @Headers("api-ver: 1.0.0")
    Observable<CardBeanRoot> getNewUserCardInfo();

    //名片粉丝列表
    @GET("card/mobile/fans/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<CardFansBeanRoot> getCardFansList(@Path("sid") String sid, @Query("sort") String sort, @Query("order") String order,
                                                 @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //名片广告列表
    @GET("card/mobile/ads")
    @Headers({"api-ver: 1.0.0"})
    Observable<ChooseAdBeanRoot> getShangJiaAdList();

    //访客记录
    @POST("card/visit-record-get")
    @Headers({"api-ver: 1.0.0"})
    Observable<InfoVisitorBean> getVisitorList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("userSid") String userSid);

    //个人评论
    @GET("card/appraisal/user-get")
    @Headers({"api-ver: 1.0.0"})
    Observable<PersonalCommentBean> getPersonalComments(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("userSid") String userSid);

    //作者店铺列表
    @GET("navigation/author/shops")
    @Headers({"api-ver: 1.0.0"})
    Observable<AuthorShopList> getAuthorShopList(@Query("navigationSid") String navigationSid);

    //作者商品详情
    @GET("spu/author/authorspu/{shopSid}/{spuSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<AuthorGoodsDetailsBean> getAuthorGoodsDetails(@Path("shopSid") String shopSid, @Path("spuSid") String spuSid);

    //点击分享
    @GET("card/mobile/click-share")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> clickShare();

    //浏览后调
    @GET("card/mobile/browse")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> browsePage();

    //作者商品列表
    @GET("spu/author/authorshop/{shopSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getAuthorGoodsList(@Path("shopSid") String shopSid);

    //作者认证
    @FormUrlEncoded
    @POST("authorApply.html?writerAuth")
    Observable<AuthorBaseBean> writerAuth(@Field("author_apply_id") String params, @Field("consumer_id") int sex, @Field("columns") String params1,
                                          @Field("area") String params2, @Field("path") String serverUrl, @Field("avater") String params3,
                                          @Field("nickName") String params4, @Field("signature") String params5, @Field("operators") String sex1,
                                          @Field("company") String params6, @Field("mobile") String params7, @Field("userEmail") String params8,
                                          @Field("authSubject") String course, @Field("rbac_sex") String sex2);

    //荣誉
    @GET("card/mobile/honor/{sid}")
    Observable<RongYuBean> getHonors(@Path("sid") String sid);

    //分类
    @GET("category/{type}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<CategoriesBean>>> category(@Path("type") String type, @Query("flag") int flag, @Query("much") int much);

    //根据分类查询商品
    @GET("/spu/mobile/category")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getCategoryGoodsList(@Query("categorySid") String categorySid, @Query("pageIndex") int pageIndex
            , @Query("order") String order, @Query("sort") String sort, @Query("purchaseType") String purchaseType);

    //商品详情
    @GET("/spu/client/app/{sid}")
    Observable<GoodsDetailsBean> getGoodsDetails(@Path("sid") String sid);

    //根据商品获取优惠信息
    @GET("spu/client/promotion")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<PromotionBean>> getGoodsActivity(@Query("sid") String sid
            , @Query("shopSid") String shopSid, @Query("employeePricel") Long employeePricel, @Query("sellingPricel") Long sellingPricel);

    //商品详情头图广告
    @GET("ad/app/productHeadImageAd")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<IndexPopBean.DataBean>>> getAdGoodsDetail();

    //收藏提醒
    @GET("spu/client/remind/collect")
    @Headers({"api-ver: 1.0.0"})
    Observable<MinePageBean> getAddMinePageOrRemind(@Query("sid") String sid);

    //商品热度评论
    @GET("member/productComment/spu/detail/comment/{spuSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsBottomCommentBean> getGoodsBottomComments(@Path("spuSid") String spuSid);

    //商品评论列表
    @GET("member/productComment/spuComment/list/{spuSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsCommentBean> getGoodsComments(@Path("spuSid") String spuSid, @Query("pageIndex") int pageIndex);

    //商品评价
    @GET("member/productComment/evaluate/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsCommentsBean> getGoodsDetailComments(@Path("sid") String sid);

    //我的评论
    @GET("member/productComment/MyComment")
    @Headers({"api-ver: 1.0.0"})
    Observable<MyCommentsBena> getMyComments(@Query("pageIndex") int pageIndex);

    //评论预计可得积分
    @GET("member/productComment/predicted/coin")
    @Headers({"api-ver: 1.0.0"})
    Observable<MaybeCoinBena> getMayBeCoin();

    //推荐评论语
    @Headers({"api-ver: 1.0.0"})
    @POST("member/productComment/recommedCommets")
    Observable<FastCommentsBean> getFastComments(@Body RequestBody requestBody);

    //提交评论
    @Headers({"api-ver: 1.0.0"})
    @POST("member/productComment/create")
    Observable<ResponseBean> submitComment(@Body RequestBody requestBody);

    //修改评论
    @Headers({"api-ver: 1.0.0"})
    @PUT("member/productComment/update")
    Observable<ResponseBean> modifyComment(@Body RequestBody requestBody);

    //待评论商品数量
    @GET("product/order/notCommentNum")
    @Headers({"api-ver: 1.0.0"})
    Observable<WaitCommentNumberBean> getWaitCommentNumber();

    //大家都在看
    @GET("spu/like/everyWatch")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<DetailBottomTabBean>>> getAllSeeGoods(@Query("spuSid") String spuSid);

    //收藏页推荐
    @GET("spu/recommend/collection")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getCollectionMaybeLike(@Query("miniWechat") boolean miniWechat);

    //购物车推荐
    @GET("spu/recommend/shoppingcart")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getShopMaybeLike(@Query("miniWechat") boolean miniWechat);

    //店铺商品数量
    @GET("spu/shop/{merchantSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsNumsBean> storegoodsnum(@Path("merchantSid") String merchantSid);

    //店铺商品分类
    @GET("shop/mobile/category/{type}/{merchantSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<StoreGoodsClassBean> goodsClass(@Path("type") String type,  @Path("merchantSid") String merchantSid);

    //商家信息
    @GET("merchant/shop/{merchantSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<StoreInfoBean> storeInfo(@Path("merchantSid") String merchantSid);

    //搜索店铺
    @GET("merchant/shop/search")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<ShopBean>>> searchShops(@Query("name") String name, @Query("pageIndex") int pageIndex);

    //店铺商品列表
    @GET("spu/shop")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getStoreGoodsList(@Query("shopSid") String shopSid, @Query("msCategorySid") String msCategorySid
            , @Query("pageIndex") int pageIndex, @Query("order") String order, @Query("sort") String sort);

    //店铺商品列表 新样式
    @GET("spu/shop")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getStoreGoodsListNewStyle(@Query("shopSid") String shopSid, @Query("pageIndex") int pageIndex
            , @Query("order") String order, @Query("sort") String sort);

    //导航配置
    @GET("mall/home")
    @Headers({"api-ver: 2.0.0"})
    Observable<HomePageBeanRoot> getMallDaohang();

    /**
     * Requests one page of goods from spu/mobile/app, sending only pageIndex. No size, order or
     * sort value is sent, unlike getGoodsList and getGoodsListWithCount below, which both take a
     * navigationSid and ordering. Because pageIndex is a primitive int, Retrofit always adds it to
     * the URL; a caller passing 1 gets spu/mobile/app?pageIndex=1, and there is no way to leave it
     * out. The reply parses into GoodsListBeanRoot, the same root type used by the navigation,
     * shop, category, search and recommendation lists, so all of them share one reply shape.
     */
    @GET("spu/mobile/app")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getMallHomeGoodsList(@Query("pageIndex") int pageIndex);

    //导航商品列表
    @GET("spu/app")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getGoodsList(@Query("navigationSid") String navigationSid, @Query("pageIndex") int pageIndex,
                                               @Query("order") String order, @Query("sort") String sort);

    //导航商品列表(指定数量)
    @GET("spu/app")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getGoodsListWithCount(@Query("navigationSid") String navigationSid, @Query("pageIndex") int pageIndex,
                                                        @Query("pageSize") int pageSize, @Query("isPage") String isPage,
                                                        @Query("order") String order, @Query("sort") String sort);

    //热门商品
    @GET("spu/app/all")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getHotGoodsList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //拼团配置
    @GET("mall/groupbuy")
    @Headers({"api-ver: 1.0.0"})
    Observable<HomePageBeanRoot> getCollageDaohang();

    //拼团列表
    @GET("spu/group/app")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<CollageListEntity>>> getCollageList(@Query("pageIndex")int pageIndex);

    /**
     * Overload of getCollageList that also sends pageSize. Java chooses between the two forms by
     * argument count, and Retrofit treats each overload as a separate method, so both reach
     * spu/group/app with api-ver 1.0.0. Query values are appended in parameter order: pageIndex 2
     * with pageSize 10 yields spu/group/app?pageIndex=2&pageSize=10. The one-argument form sends
     * no pageSize at all. Both forms return the same ResponseBean wrapping a List of
     * CollageListEntity, so a caller can move between them without changing how it reads the
     * reply. getAdvanceList uses the same element type for the pre-open list.
     */
    @GET("spu/group/app")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<CollageListEntity>>> getCollageList(@Query("pageIndex")int pageIndex,
                                                                     @Query("pageSize")int pageSize);

    //拼团详情
    @GET("spu/client/app/{sid}")
    Observable<CollageDetailEntity> getCollageDetails(@Path("sid") String sid);

    //拼团中成员
    @GET("group/buying/with-spu/{spuSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<CollageMemberEntity>> getCollageMembers(@Path("spuSid") String spuSid);

    //积分兑好物
    @GET("spu/coin/app")
    @Headers({"api-ver: 1.0.0"})
    Observable<CoinGoodsBeanRoot> getCoinsGoodsList(@Query("pageIndex") int pageIndex, @Query("order") String order, @Query("sort") String sort);

    //订购商品列表
    @GET("spu/subscribe/app")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodSubBeanRoot> getGoodSubList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //订购商品详情
    @GET("spu/subscribe/app/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsDetailsBean> getSubGoodsDetails(@Path("sid") String sid);

    //商品详情,猜你喜欢
    @FormUrlEncoded
    @Headers({"api-ver: 1.0.0"})
    @POST("spu/like/guessLike")
    Observable<GoodsListBeanRoot> getGuessGoodsList(@Field(value = "navigationSId",encoded = true) String params, @Field(value = "spuSIds",encoded = true) String serverUrl);

    //猜你喜欢
    @GET("spu/like/guessLike")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<StoreyGoodsBean>>> getGuessLike();

    //你可能喜欢
    @GET("spu/like/youLike")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<StoreyGoodsBean>>> getGuessYouLike();

    //送礼推荐
    @GET("spu/recommend/sendGift")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<StoreyGoodsBean>>> getSendGiftGoods(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //昨日推荐
    @GET("spu/like/yesterdayRecommend")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<DetailBottomTabBean>>> getHotSaleGoods(@Query("category") String category, @Query("spu") String spu);

//----------------------搜索------------------------------------
    @GET("spu/search")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getSeacherGoodsList(@QueryMap Map<String, Object> options);

    //微信支付
    @FormUrlEncoded
    @Headers({"api-ver: 2.0.0"})
    @POST("pay/weixin/{type}/{orderId}")
    Observable<WeixinpayBean> weixinpay(@Path("type") String type,
                                        @Path("orderId") String orderId, @Field("coin") String coin);

    //小程序微信支付
    @FormUrlEncoded
    @Headers({"api-ver: 2.0.0"})
    @POST("pay/weixin/order/{type}/{orderId}")
    Observable<WeixinpayBean> preMinProgrampay(@Path("type") String type,
                                               @Path("orderId") String orderId, @Field("coin") String coin);

    @POST("pay/weixin/{type}/{orderId}")
    @Headers({"api-ver: 2.0.0"})
    Observable<WeixinpayBean> weixinpay(@Path("type") String type,
                                        @Path("orderId") String orderId);

    //支付宝支付
    @POST("pay/alipay/{type}/{orderId}")
    @Headers({"api-ver: 2.0.0"})
    Observable<AlipayBean> alipay(@Path("type") String type,
                              @Path("orderId") String orderId);

    //检测订单支付状态
    @POST("pay/pay-state/{type}/{orderId}")
    Observable<WeixinpayBean> queryPayResult(@Path("type") String type,
                                        @Path("orderId") String orderId);

    //积分支付
    @POST("pay/point/{type}/{orderId}")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<String>> payPoint(@Path("type") String type,
                                              @Path("orderId") String orderId);

    //实名认证
    @POST("pay/real-name")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<ApplyRechargeBean>> payRealName(@Body RequestBody json);

    //钱包支付
    @POST("pay/wallet-pay")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<ApplyRechargeBean>> payWallet(@Body RequestBody json);

    //钱包支付
    @POST("mobile/order/wallet/{type}/{orderId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<WalletPayBean> walletpay(@Path("type") String type,
                                        @Path("orderId") String orderId);

    //钱包支付确认
    @POST("mobile/wallet")
    @Headers({"api-ver: 1.0.0"})
    Observable<WalletPayResultBean> walletpayCode(@Body RequestBody json);

    //钱包信息
    @GET("mobile/wallet/user")
    @Headers({"api-ver: 1.0.0"})
    Observable<WalletBean> getWalletInfo();

    //钱包交易详情
    @GET("mobile/wallet/user/trade/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<WalletDetailBean> getWalletDetail(@Path("sid") String sid);

    //钱包交易记录
    @GET("mobile/wallet/user/trades")
    @Headers({"api-ver: 1.0.0"})
    Observable<WalletTradeBean> getWalletTrades(@Query("type") String type, @Query("pageIndex") String pageIndex,
                                                @Query("pageSize") String pageSize);

    //钱包交易类型
    @GET("mobile/wallet/type")
    @Headers({"api-ver: 1.0.0"})
    Observable<WalletTypeBean> getWalletType();

    //设置支付密码
    @POST("auth/pay")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> setPayPassword(@Body RequestBody json);

    //校验支付密码
    @PUT("auth/pay")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> verifyPayPassword(@Body RequestBody json);

    //交易前数据准备
    @POST("product/order/pre-order")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBody> readyOrderBeanJson(@Body RequestBody json);

    //交易前数据准备
    @POST("product/order/pre-order")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBody> readyOrderBean(@Body RequestBody json);

    //作者商品交易准备
    @POST("product/order/author/pre-order")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBody> prepareAuthorOrder(@Body RequestBody json);

    //订购交易准备
    @POST("product/order/subscribe/pre-order")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBody> subReadyOrder(@Body RequestBody json);

    //计算优惠
    @POST("product/order/coupon")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBody> jisuanYouhui(@Body RequestBody json);

    //订购交易准备
    @POST("product/order/subscribe/pre-order")
    @Headers({"api-ver: 2.0.0"})
    Observable<SubPreBean> subPreOrder(@Body RequestBody json);

    //采购交易准备
    @POST("product/purchase/order/pre-order")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBody> jCReadyOrderBeanJson(@Body RequestBody json);


    //订购提交订单
    @POST("product/order/subscribe")
    @Headers({"api-ver: 2.0.0"})
    Observable<AcceptOrderBean> makeSubOrder(@Body RequestBody json);

    //获取订购订单列表
    @GET("product/order/subscribe/{state}")
    @Headers({"api-ver: 1.0.0"})
    Observable<OrderBeanRoot> getSubscribeOrder(@Path("state") int state, @QueryMap Map<String, Object> options);

    //提交订单
    @POST("product/order")
    @Headers({"api-ver: 2.0.0"})
    Observable<AcceptOrderBean> makeOrder(@Body RequestBody json);

    //询价订单确认收货
    @POST("product/order/bidding/sureDealReceive")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> acceptApprovalOrder(@Body RequestBody json);

    //提交询价订单
    @POST("product/order/bidding/sureOrder")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ApprovalAddressCommitBean>> commitApprovalOrder(@Body RequestBody json);

    //提交询价订单收货地址
    @POST("product/order/bidding/fill/address")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> commitApprovalAddress(@Body RequestBody json);

    //询价订单收货地址列表
    @GET("product/order/bidding/address/list/{biddingOrderId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<AddressBean>>> getApprovalAddressList(@Path("biddingOrderId") String biddingOrderId);

    //删除询价订单收货地址
    @GET("product/order/bidding/address/remove/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> deleteApprovalAddress(@Path("sid") String sid);

    //询价订单列表
    @GET("product/order/purchase/bidding")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<OrderApprovalBean>>> getApprovalOrderList(@Query("orderState") int orderState,
                                                                           @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                                           @Query("isDetail") boolean isDetail,
                                                                           @Query("biddingOrderId") String biddingOrderId);

    //查询询价发票
    @GET("user/invoice/bidding/findById")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ApprovalInvoiceBean>> findInvoice(@Query("id") String id);

    //保存询价发票
    @POST("user/invoice/bidding/saveOrUpdateUserInvoice")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ApprovalInvoiceBean>> saveApprovalInvoice(@Body RequestBody json);

    //作者商品提交订单
    @POST("product/order/author")
    @Headers({"api-ver: 2.0.0"})
    Observable<AcceptOrderBean> authorMakeSubOrder(@Body RequestBody json);

    //提交订单(采购)
    @POST("product/purchase/order/add")
    @Headers({"api-ver: 2.0.0"})
    Observable<AcceptOrderBean> makePurchaseOrder(@Body RequestBody json);


    //分享 访问数据
    @GET("card/share")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> sharePtypeCount(@Query("userSid") String userSid, @Query("ptype") String ptype, @Query("columns") int columns
            , @Query("article_id") int article_id);

    //分享 访问数据
    @GET("card/share")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> sharePtypeCard(@Query("userSid") String userSid, @Query("ptype") String ptype);

    //换绑手机验证，获取验证码
    @GET("change-mobile/{mobile}")
    @Headers({"api-ver: 2.0.0"})
    Observable<BaseBean> getBindPhoneCode(@Path("mobile") String mobile);

    //换绑手机验证
    @Headers({"api-ver: 2.0.0"})
    @PUT("user/change/taiping/mobile")
    Observable<BaseBean> bindPhone(@Body RequestBody json);

    //查询用户身份 检测
    @GET("oauthControl/getConsumerAuthor")
    Observable<BaseBean> getConsumerAuthor();

    //物流公司列表
    @GET("shipping/cloud/company/")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<WuliuCompanyBean>>> getWuliuCompanyList();

    //确认收货
    @POST("product/order/sureReceive")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> sureReceive(@Body RequestBody json);

    //取消订单
    @DELETE("product/order/cancle/{orderId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> cancleOrder(@Path("orderId") String orderId);

    //删除订单
    @DELETE("product/order/delete/{orderId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> deleteOrder(@Path("orderId") String orderId);

    //订单详情
    @GET("product/order/detail/{orderId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<OrderDetailRoot> getOrderDetail(@Path("orderId") String orderId);

    //获取采购订单列表
    @GET("product/order/purchase")
    @Headers({"api-ver: 1.0.0"})
    Observable<OrderBeanRoot> getPurchaseOrder(@QueryMap Map<String, Object> options);

    //sku价格
    @GET("sku/one/{spuSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<SkuPriceBean> setSku(@Path("spuSid") String spuSid, @Query("attrcode") String attrcode);

    //商品sku
    @GET("sku/appsku/{spuSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<SkuBean> getSku(@Path("spuSid") String spuSid);

    //sku商品信息
    @GET("sku/mobile/{skuSid}")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<SkuDetailBean>> skuDetail(@Path("skuSid") String skuSid);

    //sku标识
    @GET("sku/mobile/dicts/{spuSid}")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<SkuDictsBean>> skuDicts(@Path("spuSid") String spuSid);

    //获取物流信息
    @GET("shipping/track/mobile/{company}/{trackId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<OrderWuliu> getWuliu(@Path("company") String company, @Path("trackId") String trackId);

    //获取默认地址
    @GET("shipping/mobile/address/user/default")
    @Headers({"api-ver: 2.0.0"})
    Observable<AllAddressRootBean> getYingFuAddress();

    //校验配送区域
    @POST("shipping/biz/template/validate/areas")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<Map<String, SupportDelivery>>>> suportDelivery(@Body RequestBody jsonObject);

    //一键复制
    @GET("area/parse")
    Observable<CopyAddrBean> getAddr(@Query("addressInfo") String addressInfo);

    @GET("spu/mobile/shop/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getZhuanChangGoods(@Path("sid") String merchantSid);

    @GET("spu/mobile/shop/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getZhuanChangGoodsWithList(@Path("sid") String merchantSid,
                                                             @Query("pageIndex") int pageIndex, @Query("order") String order,
                                                             @Query("sort") String sort);
    //主题分类导航
    @GET("spu/mobile/home")
    @Headers({"api-ver: 1.0.0"})
    Observable<ZhanChangNavigationBean> getZhuanChangNavigation();

    //热销新品导航
    @GET("spu/mobile/recommend")
    @Headers({"api-ver: 1.0.0"})
    Observable<GoodsListBeanRoot> getHuixuan(@Query("navigationSid") String navigationSid, @Query("more") int more);

    //是否采购用户
    @GET("product/purchase/ispurchase")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<PurchaseType>> isPurchase();

    //采购商品限制
    @GET("product/purchase/spu/limit")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<PurchaseLimit>> getPurchaseWarn(@Query("spuId") String spuId);

    //获取优惠券
    @Headers({"api-ver: 2.0.0"})
    @GET("merchanpromo/user/{state}")
    Observable<ResponseBean<CouponBean>> getMineQuan(@Path("state") int state);

    //更改用户名，用户头像
    @PUT("user/client/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> alterUserBaseInfo(@Path("sid") String sid, @Body RequestBody jsonObject);

    //修改密码
    @PUT("user/change/password")
    @Headers({"api-ver: 2.0.0"})
    Observable<BaseBean> modifyPassword(@Body RequestBody jsonObject);

    //校验旧密码
    @POST("message/sms/{type}/{mobile}")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<Boolean>> verifyPassword(@Path("type") int type, @Path("mobile") String mobile, @Body RequestBody jsonObject);

    //设置密码
    @PUT("user/change/password")
    @Headers({"api-ver: 2.0.0"})
    Observable<BaseBean> setPassword(@Body RequestBody jsonObject);

    //意见反馈
    @POST("message/mobile/feedback")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> userFeedback(@Body RequestBody jsonObject);

    //推荐商家列表
    @GET("message/mobile/invite/merchant")
    @Headers({"api-ver: 1.0.0"})
    Observable<TuijianShangjiaBean> getTuijianShangjiaList(@Query("pageIndex") int pageIndex);

    //推荐商家
    @POST("message/mobile/invite/merchant")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> createTuijianShangjia(@Body RequestBody jsonObject);

    //推荐商品列表
    @GET("merchant/tpbb/product/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<TuiJianBean> getTuiJianList(@Query("agentCode") String agentCode);

    //频道数据
    @GET("mall/activity/mobile/channel/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<MallChannel>>> getMallTopChannel(@Query("releaseChannel") int releaseChannel);

    //楼层商品
    @GET("spu/activity/channel/storey/details")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<Map<String, List<StoreyGoodsBean>>>> getStoreyGoodsData(@Query("storeyIds") String storeyIds, @Query("pageSize") int pageSize,
                                                                                    @Query("releaseChannel")int releaseChannel);

    //楼层商品列表
    @GET("spu/activity/channel/storey/details/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<StoreyGoodsBean>>>  getDetailSortData(@QueryMap Map<String, Object> options);

    //根据分组id，查询商品展现方式
    @GET("mall/activity/mobile/channel/storey/info/{code}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<StoreyBean>>> getGoodsShowStyle(@Path("code") String code);

    //楼层图文内容
    @GET("mall/activity/mobile/channel/storey/details")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<Map<String, List<StoreyImgTxtBean>>>> getStoreyImgTexData(@Query("storeyIds") String storeyIds,@Query("releaseChannel")int releaseChannel);

    //限时抢购
    @GET("spu/limit/buying/current")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<LimitShopBean>> getLimitShop();

    //限时抢购(带图)
    @GET("spu/limit/buying/currentLately")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<LimitShopBean>> getLimitShopWithImg();

    //限时抢购提醒
    @Headers({"api-ver: 1.0.0"})
    @POST("spu/limit/buying/subscribe/{activitySid}/{spuSid}")
    Observable<BaseBean> setLimitShopRemind(@Path("activitySid") String activitySid, @Path("spuSid") String spuSid);

    //领取商家优惠券
    @Headers({"api-ver: 2.0.0"})
    @POST("merchanpromo/coupon/{promoteId}")
    Observable<BaseBean> gainCoupon(@Path("promoteId") String promoteId);

    //使用优惠券查看优惠金额
    @Headers({"api-ver: 2.0.0"})
    @POST("merchanpromo/coupon/order")
    Observable<QuanSureOrderListRoot> couponUsable(@Body RequestBody requestBody);

    //店铺优惠券
    @Headers({"api-ver: 2.0.0"})
    @GET("merchanpromo/shop/{id}")
    Observable<BaseBean> getShopQuan(@Path("id") String id);

    //购物车商品数量
    @Headers({"api-ver: 2.0.0"})
    @GET("product/cart/count")
    Observable<ShoppingCartTotalNum> getShoppingcartTotalNum();

    //加入购物车
    @Headers({"api-ver: 2.0.0"})
    @POST("product/cart")
    Observable<BaseBean> addToShoppingcart(@Body RequestBody requestBody);

    //修改购物车商品数量
    @Headers({"api-ver: 2.0.0"})
    @PUT("product/cart")
    Observable<BaseBean> setShoppingcartChange(@Query("shoppingType") String shoppingType, @Body RequestBody requestBody);

    //修改购物车选中状态
    @Headers({"api-ver: 2.0.0"})
    @PUT("product/cart/{sid}/{state}")
    Observable<ShoppingCartBeanRoot> checkState(@Path("sid") String sid, @Path("state") boolean state, @Query("shoppingType") String shoppingType, @Query("activitySupportCoupon") boolean activitySupportCoupon);

    //修改购物车选中状态
    @Headers({"api-ver: 2.0.0"})
    @PUT("product/cart/{sid}/{state}")
    Observable<ShoppingCartSimpleBean> checkShoppingcart(@Path("sid") String sid, @Path("state") boolean state, @Query("shoppingType") String shoppingType);

    //删除购物车商品
    @Headers({"api-ver: 2.0.0"})
    @DELETE("product/cart/{sid}")
    Observable<BaseBean> deleteShoppingcart(@Path("sid") String sid);

    //获取购物车列表
    @Headers({"api-ver: 2.0.0"})
    @GET("product/cart")
    Observable<ShoppingCartBeanRoot> getCartList(@Query("shoppingType") String shoppingType, @Query("activitySupportCoupon") boolean activitySupportCoupon);

    //获取订单退货商品的 物流轨迹
    @GET("shipping/track/mobile/{company}/{trackId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<TrackBean>> getTranportData(@Path("company") String company, @Path("trackId") String trackId);

    //----------------------系统数据------------------------------------
    //获取用户基本信息
    @GET("user/client/simple")
    @Headers({"api-ver: 2.0.0"})
    Observable<SimpleUserInfoBean> getUserBaseInfo();

    //首页弹窗
    @GET("ad/app/HomeEject")
    @Headers({"api-ver: 1.0.0"})
    Observable<IndexPopBean> getIndexPop(@Query("adChannel") String adChannel);

    //活动弹框
    @GET("activity/mobile/promo")
    @Headers({"api-ver: 2.0.0"})
    Observable<HuodongBean> getHuodongTankuang();

    //上传活动分享记录
    @Headers({"api-ver: 2.0.0"})
    @POST("activity/mobile/operate/record/{activitySid}")
    Observable<BaseBean> uploadHuodongShare(@Path("activitySid") String activitySid, @Body RequestBody requestBody);

    //积分提示
    @GET("member/act/getAct/{channelId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<CoinTipsBean> getCoinTips(@Path("channelId") String channelId);

    //获取预告团
    @GET("spu/group/app/preOpen")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<CollageListEntity>>> getAdvanceList(@Query("pageIndex") int pageIndex);

    //----------------------操作数据------------------------------------

    //开启关闭评论
    @Headers({"api-ver: 1.0.0"})
    @POST("card/appraisal/open-set/{appraisalSid}")
    Observable<TheBaseBean> setCommentStatus(@Path("appraisalSid") String appraisalSid, @Query("open") boolean open);

    //----------------------第三方------------
    //第三方登录
    @POST("third/tptb/user/login")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<LoginSxBean>> getChukeUnRead();

    //----------------------VIP卡接口------------
    //VIP卡分享
    @PUT("activity/v1/cards/user/{userSid}")
    Observable<ShareCardBean.Data> shareVipCard(@Path("userSid") String userSid,@Body RequestBody requestBody);

    //VIP卡分享二维码图片
    @GET("image/product/wechat/card/shareYearCard")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBody> vipCardShare(@Query("hd") boolean hd, @Query("page") String page, @Query("scene") String scene);

    //VIP卡信息
    @GET("activity/v1/cards/user/{userSid}")
    Observable<VipCardBean> getVipCardInfo(@Path("userSid") String userSid);

    //VIP卡分享结果
    @Headers({"api-ver: 2.0.0"})
    @POST("mini/link/shareCard")
    Observable<ShareCardResultBean> shareVipCardStep(@Body RequestBody requestBody);

    //查询支付状态
    @GET("ticket/mobile/order/state")
    @Headers({"api-ver: 2.0.0"})
    Observable<OrderStateBean> getAplipayState(@Query("orderId") String orderId,@Query("type")int type);

    //-----------------Mall会议---------------------------------------------------
    //会议列表
    @GET("ticket/mobile/meeting")
    @Headers({"api-ver: 2.0.0"})
    Observable<MeetingBeanRoot> getMeetingList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //生成会议订单
    @POST("ticket/mobile/order")
    @Headers({"api-ver: 2.0.0"})
    Observable<SureTicketOrderBean> sureTicketsOrder(@Body RequestBody requestBody);

    //生成会议订单前校验
    @POST("ticket/mobile/order/pre-order")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBody> prepareTicketsOrder(@Body RequestBody requestBody);

    //退票
    @POST("ticket/mobile/order/refund")
    @Headers({"api-ver: 2.0.0"})
    Observable<SureTicketOrderBean> returnTicketsOrder(@Body RequestBody requestBody);

    //退票
    @POST("ticket/mobile/order/refund")
    @Headers({"api-ver: 2.0.0"})
    Observable<BaseBean> refundTicket(@Body RequestBody requestBody);

    //会议订单列表
    @GET("ticket/mobile/order")
    @Headers({"api-ver: 2.0.0"})
    Observable<TicketsOrderListRootBean> getTicketOrderList(@Query("pageIndex") int pageIndex);

    //会议订单详情
    @GET("ticket/mobile/order/{orderId}")
    @Headers({"api-ver: 2.0.0"})
    Observable<DetailsOrderBeanRoot> getTicketOrderDetail(@Path("orderId")String orderId);

    //微信支付
    @POST("ticket/mobile/order/wechat-pay")
    @Headers({"api-ver: 2.0.0"})
    Observable<WeixinpayBean> ticketWeixinpay(@Body RequestBody requestBody);

    //支付宝支付
    @POST("ticket/mobile/order/alipay-pay")
    @Headers({"api-ver: 2.0.0"})
    Observable<AlipayBean> ticketAlipay(@Body RequestBody requestBody);

    // -------------带货任务接口----------
    @GET("mini/link/statistics/goodsRecords")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<GoodsRecordBean>>> goodsRecords(@Query("openId") String openId, @Query("linkId") String linkId,
                                                     @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                                 @Query("userSid") String userSid);

    @GET("mini/link/statistics/countMyShare")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<ShareCountBean>> countMyShare(@Query("spuId") String spuId);

    /**
     * Reads share counts from mini/link/statistics/countShare, the sibling of countMyShare. It
     * passes an explicit sharerId beside spuId, so counts for a given sharer can be requested by
     * id. For sharerId u1 and spuId p9 the URL is
     * mini/link/statistics/countShare?sharerId=u1&spuId=p9, and either value left null is dropped
     * from it. The reply parses straight into ShareTimesBean with no ResponseBean wrapper.
     * Swapping this call for countMyShare therefore changes both the parameters sent and the shape
     * that callers have to unpack.
     */
    @GET("mini/link/statistics/countShare")
    @Headers("api-ver: 2.0.0")
    Observable<ShareTimesBean> getShareTimes(@Query("sharerId") String sharerId, @Query("spuId") String spuId);

    /**
     * Queries mini/link/statistics/address with an openId and a userSid and parses the reply into
     * HuoKeAddrBean, a bare bean rather than a ResponseBean. Each query value is independent: one
     * passed as null is omitted, so a call with only userSid x sends ...address?userSid=x. The
     * call lives in the share statistics service, separate from shareAddress, which reads
     * crm/address/user/{sid}/all in the address service and returns a list of ShareAddressBean.
     * The two replies are not interchangeable even though both concern addresses.
     */
    @GET("mini/link/statistics/address")
    @Headers("api-ver: 2.0.0")
    Observable<HuoKeAddrBean> huoKeAddr(@Query("openId") String openId,
                                        @Query("userSid") String userSid);

    /**
     * Pages through customers at mini/link/statistics/unBoughtCustomers. Only pageIndex is sent,
     * so the page size is not set by this call. Items parse into BoughtCustomerBean, the same
     * element type returned by boughtCustomers and getGuestList. All three replies therefore have
     * one element shape, even though they come from different endpoints. Because the types match,
     * mixing up these calls compiles and parses without complaint. The only thing telling the
     * lists apart is which method was invoked, so callers have to keep track of that themselves.
     */
    @GET("mini/link/statistics/unBoughtCustomers")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<BoughtCustomerBean>>> unBoughtCustomers(@Query("pageIndex") int pageIndex);

    /**
     * Counterpart of unBoughtCustomers at mini/link/statistics/boughtCustomers. It has the same
     * single pageIndex parameter, the same api-ver 2.0.0 header and the same ResponseBean wrapping
     * a List of BoughtCustomerBean. Only the path differs, so a caller that swaps the two calls
     * gets the other list with no type error or parse failure to warn of it. With pageIndex 1 the
     * request is mini/link/statistics/boughtCustomers?pageIndex=1. Paging beyond the last page
     * just returns whatever the server sends for that index.
     */
    @GET("mini/link/statistics/boughtCustomers")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<BoughtCustomerBean>>> boughtCustomers(@Query("pageIndex") int pageIndex);

    /**
     * Form-encoded POST to image/product/wechat/specialImg. It sends specialImgUrl, page, scene
     * and hd as fields, with the boolean hd written as the text true or false. The reply is a raw
     * OkHttp ResponseBody that no converter touches, so the caller reads its bytes itself. OkHttp
     * requires the body to be closed or fully consumed to release the connection. A null String
     * field is left out of the form. vipCardShare sends a similar page, scene and hd trio, but as
     * GET query values on another path.
     */
    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("image/product/wechat/specialImg")
    Observable<ResponseBody> getSpecialShareImg(@Field("specialImgUrl") String specialImgUrl,
                                                @Field( "page") String page,
                                                @Field("scene") String scene,
                                                @Field("hd") boolean hd);

    // -------------文件上传 商城-----------
    @POST("attachment/content/{type}")
    @Headers({"api-ver: 1.0.0"})
    @Multipart
    Observable<UpImageBean> uploadMallFil_NoToken(@Path("type") String type, @Part List<MultipartBody.Part> partList);

    @POST("attachment/cm/{type}")
    @Headers({"api-ver: 1.0.0"})
    @Multipart
    Observable<UpImageBean> uploadMallFile(@Path("type") String type, @Part List<MultipartBody.Part> partList);

    @POST("attachment/cm/{type}")
    @Headers({"api-ver: 1.0.0"})
    @Multipart
    Observable<UpImageBean> uploadMallFileSingle(@Path("type") String type, @Part MultipartBody.Part partList);

    // -------------轮播图----------
    @GET("banner/{navigationSid}")
    @Headers({"api-ver: 2.0.0"})
    Observable<MallBannerBean> getMallBanner(@Path("navigationSid") String navigationSid);

    //分类
    @GET("category/Mall/children/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<CategoriesBean>>> mallChild(@Path("sid") String sid);

    //审批标签
    @GET("misc/mobile/bidding/audit/listTab")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<ApprovalTabBean>>> getApprovalTab();

    //审批列表
    @GET("misc/mobile/bidding/audit/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<ApprovalBean>>> getApprovalList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize
            , @Query("type") int type, @Query("auditState") int auditState);

    //需求审批
    @Headers({"api-ver: 1.0.0"})
    @POST("misc/mobile/bidding/audit/requirementAudit")
    Observable<BaseBean> commitApproval(@Query("biddingSid") String bidingSid, @Query("operateType") int operateType
            , @Query("rejectReason") String reason);

    //订单审批
    @Headers({"api-ver: 1.0.0"})
    @POST("misc/mobile/bidding/audit/orderAudit")
    Observable<BaseBean> commitOrderApproval(@Query("biddingSid") String bidingSid, @Query("operateType") int operateType
            , @Query("rejectReason") String reason);

    //合规审批
    @Headers({"api-ver: 1.0.0"})
    @POST("misc/mobile/bidding/audit/complianceAudit")
    Observable<BaseBean> commitConformance(@Query("biddingSid") String bidingSid, @Query("merchantSid") String merchantSid, @Query("operateType") int operateType
            , @Query("rejectReason") String reason);

    //结果审批
    @Headers({"api-ver: 1.0.0"})
    @POST("misc/mobile/bidding/audit/resultAudit")
    Observable<BaseBean> commitResultApproval(@Query("biddingSid") String bidingSid, @Query("operateType") int operateType
            , @Query("rejectReason") String reason);

    //需求详情
    @GET("misc/mobile/bidding/audit/requirementInfo")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ApprovalDetailSonBean>> getApprovalDetail(@Query("biddingSid") String bidingSid);

    //合规信息
    @GET("misc/mobile/bidding/audit/complianceInfo")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ApprovalConformanceBean>> getConformanceDetail(@Query("biddingSid") String bidingSid);

    //订单展示信息
    @GET("/misc/mobile/bidding/audit/orderInfo")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ApprovalOrderBean>> getApprovalOrder(@Query("biddingSid") String bidingSid);

    //审批结果
    @GET("misc/mobile/bidding/audit/resultInfo")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ApprovalResultBean>> getApprovalResult(@Query("biddingSid") String bidingSid);

    //合规商家详情
    @GET("misc/mobile/bidding/audit/complianceMerchantDetail")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ApprovalConformanceDetailBean>> getConformanceDetail(@Query("biddingSid") String bidingSid
            , @Query("merchantSid") String merchantSid);

    // -------------专场----------
    //首页专场
    @GET("/spu/activity/mobile/organ-special/storey/spu")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<SpecialAgency>> getSpecialAgency();

    //首页专场全部
    @GET("spu/activity/mobile/organ-special/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<SpecialAgencyList>> getSpecialAgencyAll(@QueryMap Map<String, Object> options);

    //返回分享是否开启
    @GET("mall/activity/mobile/special/info/{code}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<SpecialShareBean>> getSpecialShareEnable(@Path("code") String code);

    /**
     * Fetches one group purchase's detail from group/buying/with-user/detail/{groupBuyingSid},
     * keyed by the group-buying id. getCollageMembers, by contrast, is keyed by a product id on
     * the with-spu path. Passing a product id here would fill the placeholder without any type
     * error, since both are Strings, so callers must supply the group-buying id. The reply is a
     * ResponseBean wrapping MineOrderDetail rather than the CollageDetailEntity that
     * getCollageDetails returns for a product. Retrofit URL-encodes the id before inserting it
     * into the path.
     */
    @GET("group/buying/with-user/detail/{groupBuyingSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<MineOrderDetail>> getMyCollageDetail(@Path("groupBuyingSid") String groupBuyingSid);

    /**
     * Form POST to image/product/coupon/appointCoupon with seven String fields: product title and
     * image URL, amount, begin and end times, page and scene. Every value is a String, so the
     * caller decides how amounts and times are formatted before the call; nothing here converts
     * them. Retrofit drops any field passed as null. The reply is an unconverted ResponseBody that
     * must be read and then closed. Of the three coupon image calls, this is the only one that
     * sends both product fields and an amount.
     */
    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("image/product/coupon/appointCoupon")
    Observable<ResponseBody> loadTicketAppoint(@Field("productTitle")String productTitle,
                                               @Field("productImageUrl")String productImageUrl,
                                               @Field("amount")String amount,
                                               @Field("beginTime")String beginTime,
                                               @Field("endTime")String endTime,
                                               @Field("page")String page,
                                               @Field("scene")String scene);

    /**
     * Same form pattern and raw ResponseBody reply as loadTicketAppoint, posted to
     * image/product/coupon/cash. It sends five fields: amount, beginTime, endTime, page and scene.
     * It has no product title or image fields, so nothing describing a product reaches the server
     * from this call. As with the other two coupon image calls, times and amounts arrive as
     * caller-formatted Strings, and a null value is simply missing from the form. The body must be
     * closed after its bytes are read.
     */
    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("image/product/coupon/cash")
    Observable<ResponseBody> loadTicketCashImage(@Field("amount")String amount,
                                                 @Field("beginTime")String beginTime,
                                                 @Field("endTime")String endTime,
                                                 @Field("page")String page,
                                                 @Field("scene")String scene);
    /**
     * Third coupon image call, posted to image/product/coupon/goods. It sends the product title
     * and image URL, the two times, page and scene, but no amount. The three calls thus split as
     * follows: appoint sends product and amount, cash sends amount only, and goods sends product
     * only. Picking the wrong one silently leaves out data the other endpoints receive. The header
     * and the raw ResponseBody handling match the other two, so the caller consumes and closes the
     * body itself.
     */
    @FormUrlEncoded
    @Headers("api-ver: 1.0.0")
    @POST("image/product/coupon/goods")
    Observable<ResponseBody> loadTicketGoodImage(@Field("productTitle")String productTitle,@Field("productImageUrl")String productImageUrl,
                                                 @Field("beginTime")String beginTime,@Field("endTime")String endTime,
                                                 @Field("page")String page,@Field("scene")String scene);

    /**
     * Posts a caller-built RequestBody to merchanpromo/tpcoupon/share. The caller therefore sets
     * the content type and serialises the payload; Retrofit passes the body through without
     * conversion. It sends api-ver 2.0.0, whereas the coupon image calls above use 1.0.0. Unlike
     * those calls, the reply here is converted, into a ResponseBean wrapping TicketShareBean.
     * Sharing therefore yields parsed data, while generating a coupon image yields raw bytes.
     */
    @POST("merchanpromo/tpcoupon/share")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<TicketShareBean>> loadTicketShare(@Body RequestBody body);
    /**
     * Queries coupons by POSTing a caller-built RequestBody to merchanpromo/tpcoupon/query. Any
     * filters travel in the body rather than the URL, so nothing about them appears in query
     * strings or Retrofit's URL encoding. The call uses the same api-ver 2.0.0 header and
     * merchanpromo/tpcoupon prefix as loadTicketShare. The reply parses into a ResponseBean
     * wrapping CouponList. That is a different type from the CouponBean returned by getMineQuan
     * and the CouponEntity list from goodsCoupons, so the three coupon reads need separate
     * handling.
     */
    @POST("merchanpromo/tpcoupon/query")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<CouponList>> queryCoupon(@Body RequestBody body);

    //---------------------------采购 ----------------------------------
    //查看审批节点
    @GET("product/order/audit/flow/{orderId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<AuditFlow>> auditFlow(@Path("orderId")String orderId);

    //部门采购单
    @GET("product/order/audit")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<AuditOrder>>> auditList(@Query("auditStates")String auditStates);

    //审批通过
    @PUT("product/order/audit/approve")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> auditApprove(@Body RequestBody body);

    //驳回申请
    @PUT("product/order/audit/reject")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> auditReject(@Body RequestBody body);

    //---------------------------发票 ----------------------------------

    @GET("product/order/invoiceType")
    @Headers({"api-ver: 1.0.0"})
    Observable<InvoiceBean> getInvoiceInfo(@Query("spuSids") String spuSids);

    //获取客户关系
    @GET("mini/link/statistics/connections")
    @Headers({"api-ver: 2.0.0"})
    Observable<GuestConnectBean> getGuestConnect(@Query("customerId") String customerId, @Query("customerType") String customerType);

    //获取商品和文章浏览次数
    @GET("mini/link/statistics/getGoodsAndArticleCount")
    @Headers({"api-ver: 2.0.0"})
    Observable<GuestGoodsArticleCountBean> getGuestCount(@Query("customerId") String customerId);

    //获取客户动态
    @GET("mini/link/statistics/getDynamicByCustomerId")
    @Headers({"api-ver: 2.0.0"})
    Observable<GuestDynamicBean> getGuestDynamic(@Query("pageIndex") int pageIndex,
                                                 @Query("customerId") String customerId, @Query("appSharerCustomerPathId") String appSharerCustomerPathId);

    //访客记录
    @GET("card/visit-record")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<VisitorBean>>> getVisitorList(@QueryMap Map<String, Object> options);

    //获取客户列表
    @GET("mini/link/statistics/findCustomers")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<List<BoughtCustomerBean>>> getGuestList(@Query("pageIndex") int pageIndex);

    //获取下级客户
    @GET("mini/link/statistics/sonCustomers")
    @Headers({"api-ver: 2.0.0"})
    Observable<GuestUserBean> getUserGuest(@Query("customerType") String customerType, @Query("customerId") String customerId);

    //文章分享详情
    @POST("sharing/statistics/getShareDetails")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ArticleTowardBean>> articleShareDetails(@Body RequestBody requestBody);

    //文章分享概况
    @POST("sharing/statistics/getShareOverview")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ArticleRecordBean>> articleShareOverview(@Body RequestBody requestBody);

    //获取客户浏览文章的详情
    @POST("sharing/statistics/getClientViewDetails")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<ClientViewDetailsBean>> articleViewDetails(@Body RequestBody requestBody);

    // 带货线索
    @GET("mini/link/statistics/goodsClue")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<List<GoodsClueBean>>> goodsClue(@Query("pageIndex") int pageIndex);

    // 线索详情列表
    @GET("mini/link/statistics/listClueDetail")
    @Headers({"api-ver: 2.0.0"})
    Observable<ResponseBean<List<GoodsClueDetailBean>>> goodsClueDetail(@Query("spuId") String linkId, @Query("pageIndex") int pageIndex);

    // 获取商品详情弹窗优惠券
    @GET("merchanpromo/coupon")
    @Headers("api-ver: 2.0.0")
    Observable<ResponseBean<List<CouponEntity>>> goodsCoupons(@Query("shopSid") String merchantSid, @Query("spuSid") String spuId);
}
