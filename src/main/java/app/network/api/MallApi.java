/*
 * Declares the HTTP endpoints the app calls for its mall features: goods details and search, the
 * shopping cart, orders, payment, refunds and compensation shipments, coupons, group buying,
 * flash-sale reminders, share posters, customer and clue tracking, points tasks, cards and in-app
 * messages. Retrofit turns each abstract method into a request built from its annotations. Each
 * method returns an RxJava 3 Observable that the caller subscribes to. Most endpoints wrap their
 * payload in ResponseBean, some return a bean directly, and poster endpoints return a raw
 * ResponseBody. The interface keeps no state and enforces no call order, so any sequencing between
 * requests lives in the code that calls it.
 */
package app.network.api;

import com.pribenix.taipinghuihui.bean.AshSettingBean;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.BaseTestBean;
import com.pribenix.taipinghuihui.bean.PushDataBean;
import com.pribenix.taipinghuihui.bean.Settingbean;
import com.pribenix.taipinghuihui.bean.ShareInvitationBean;
import com.pribenix.taipinghuihui.bean.ShareTitleBean;
import com.pribenix.taipinghuihui.bean.SpecialShareBean;
import com.pribenix.taipinghuihui.bean.chat.ChatLoginBean;
import com.pribenix.taipinghuihui.bean.chat.ClueInfo;
import com.pribenix.taipinghuihui.bean.chat.GetRedPackBean;
import com.pribenix.taipinghuihui.bean.chat.RedPacketBean;
import com.pribenix.taipinghuihui.bean.chat.RelationshipBean;
import com.pribenix.taipinghuihui.bean.homenew.CupsBean;
import com.pribenix.taipinghuihui.bean.homenew.CustomerBean;
import com.pribenix.taipinghuihui.bean.homenew.DailyShareBean;
import com.pribenix.taipinghuihui.bean.homenew.ExchangeResponseBean;
import com.pribenix.taipinghuihui.bean.homenew.FakeBean;
import com.pribenix.taipinghuihui.bean.homenew.HomeNewBean;
import com.pribenix.taipinghuihui.bean.homenew.HomeVipIdentify;
import com.pribenix.taipinghuihui.bean.homenew.HotSearchData;
import com.pribenix.taipinghuihui.bean.homenew.LookMeBean;
import com.pribenix.taipinghuihui.bean.homenew.LookMeDetailBean;
import com.pribenix.taipinghuihui.bean.homenew.MiniRecommendAcBean;
import com.pribenix.taipinghuihui.bean.homenew.MyCampaignAcBean;
import com.pribenix.taipinghuihui.bean.homenew.MyPointExchangeBean;
import com.pribenix.taipinghuihui.bean.homenew.MyPointTaskBean;
import com.pribenix.taipinghuihui.bean.homenew.RecommendationBean;
import com.pribenix.taipinghuihui.bean.homenew.RightsListBean;
import com.pribenix.taipinghuihui.bean.homenew.SearchKeyBean;
import com.pribenix.taipinghuihui.bean.homenew.SharedRecordBean;
import com.pribenix.taipinghuihui.bean.homenew.TaskBean;
import com.pribenix.taipinghuihui.bean.homenew.TaskExchangeBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.InvitationBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.InvitationPeople;
import com.pribenix.taipinghuihui.bean.mall.ordersend.OrderCountBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.PayAmountBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.WeixinpayBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.RefoundPostBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.bean.mall.store.ShopDetailBean;
import com.pribenix.taipinghuihui.bean.mall_bean.AirInfoBean;
import com.pribenix.taipinghuihui.bean.mall_bean.GoodsJsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.GoodsJsBean2;
import com.pribenix.taipinghuihui.bean.mall_bean.GoodsPriceBean;
import com.pribenix.taipinghuihui.bean.mall_bean.VideoLinkBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderYunFeiBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.HaiDaiSpuBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartTotalNum;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.AcceptOrderBean;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageTypeRoot;
import com.pribenix.taipinghuihui.ui.approval.address.bean.InvitationAddressBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.guest.clues.CluesDetailBean;
import com.pribenix.taipinghuihui.ui.guest.clues.CustomerCluesBean;
import com.pribenix.taipinghuihui.ui.guest.customers.CouponNotificationBean;
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerBehaviorBean;
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerMainInfoBean;
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerSearchHintBean;
import com.pribenix.taipinghuihui.ui.guest.customers.detail.dynamic.CustomerDynamicBean;
import com.pribenix.taipinghuihui.ui.guest.customers.detail.good.CustomerGoodsBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestHistoryBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestMyBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.ui.index.bean.CommissionBean;
import com.pribenix.taipinghuihui.ui.index.bean.FansBean;
import com.pribenix.taipinghuihui.ui.index.bean.FansCoinBean;
import com.pribenix.taipinghuihui.ui.index.bean.FriendListBean;
import com.pribenix.taipinghuihui.ui.index.bean.GrowupBean;
import com.pribenix.taipinghuihui.ui.index.bean.LimitRebateBean;
import com.pribenix.taipinghuihui.ui.index.bean.MemberCardBean;
import com.pribenix.taipinghuihui.ui.index.bean.PusherBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShareTextBean;
import com.pribenix.taipinghuihui.ui.index.bean.VipCardBean;
import com.pribenix.taipinghuihui.ui.index.bean.YearCardBean;
import com.pribenix.taipinghuihui.ui.mall.base.PayResultBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ApplyBean;
import com.pribenix.taipinghuihui.ui.mall.bean.AppointAmount;
import com.pribenix.taipinghuihui.ui.mall.bean.BlindBoxBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CanExpGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoryGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CheckSpuInfo;
import com.pribenix.taipinghuihui.ui.mall.bean.CouponsInfo;
import com.pribenix.taipinghuihui.ui.mall.bean.DetailBottomTabBean;
import com.pribenix.taipinghuihui.ui.mall.bean.EnjoyHealthBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ExpDetailBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ExpIngGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.MallCouponBean;
import com.pribenix.taipinghuihui.ui.mall.bean.MuchSidBean;
import com.pribenix.taipinghuihui.ui.mall.bean.NavigationGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.NavigationGoodsBean2;
import com.pribenix.taipinghuihui.ui.mall.bean.NavigationSidsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.PayResultDataBean;
import com.pribenix.taipinghuihui.ui.mall.bean.StepPriceBean;
import com.pribenix.taipinghuihui.ui.mall.bean.SupportDelivery;
import com.pribenix.taipinghuihui.ui.mall.bean.VideoGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchRootBean;
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartAmountBean;
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartResponseBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CustomerCountBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponActivationBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponCardBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponCheckBaseBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponCountBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponDecodeBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponGoodsBaseBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponMallBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponOrderBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.AfterSaleSetBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailsBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsSkuStepPriceBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.ShopGoodsListNewBean;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.ConsultHistory;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RefundDetail;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RefundProcess;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RequestReturnAmountBean;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RetrunPriceBean;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderCouponBean;
import com.pribenix.taipinghuihui.ui.mall.order.bean.SelfPickCheckStatusBean;
import com.pribenix.taipinghuihui.ui.mall.order.bean.SelfPickOrderBean;
import com.pribenix.taipinghuihui.ui.mall.pay.PayCouponBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.EnjoyCardBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.EnjoyCardPermissionBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.GroupTipsBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.InvoiceBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitShopBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.MallChannel;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialLinkBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean2;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinDetailBean;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.ui.mine.bean.ServantBean;
import com.pribenix.taipinghuihui.ui.mine.bean.WriteOffDetailBean;
import com.pribenix.taipinghuihui.ui.mine.bean.WriteOffListBean;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.JoinUser;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderDetail;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;
import com.pribenix.taipinghuihui.ui.minenew.bean.CommentNumberBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserRecommendBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.PayChannelBean;
import com.pribenix.taipinghuihui.ui.wallet.ImageCodeBean;

import app.ui.text.TextFieldHolder;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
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
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MallApi {
    /**
     * 规格阶梯价格
     *
     * @param spuSid
     * @param skuSid
     * @return
     */
    @GET("mc/ca/v1/items/{spuSid}/{skuSid}/getSkuStepPrice")
    Observable<GoodsSkuStepPriceBean> getSkuStepPrice(@Path("spuSid") String spuSid, @Path("skuSid") String skuSid);

    //订购商品列表
    @GET("spu/subscribe/app")
    @Headers({"api-ver: 1.0.0"})
    Observable<com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBeanRoot> getGoodSubList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    /**
     * 领取红包
     *
     * @param msgKey
     * @return
     */
    @GET("financial/virtual/redPacket/draw")
    Observable<GetRedPackBean> drawRedPacket(@Query("msgKey") String msgKey);
    
    /**
     * 店铺详情
     *
     * @param shopSid
     * @return
     */
    @GET("mc/ca/v1/suppliers/mini/{sid}")
    Observable<ResponseBean<ShopDetailBean>> getShopDetailMini(@Path("sid") String shopSid);
    
    /**
     * @param orderId
     */
    @GET("mc/ca/v1/check-spu/accept/invite/{orderId}")
    Observable<ResponseBean<List<InvitationPeople>>> getInvitationPeople(@Path("orderId") String orderId);
    
    /**
     * 提交退货物流
     *
     * @param params
     * @return
     */
    @Headers({"api-ver: 1.0.0"})
    @POST("product/order/refund/transport")
    Observable<BaseBean> submitRefundTransport(@Body RequestBody params);
    
    @GET("mb/cc/v1/mixed/config/getChannelConfigs")
    Observable<Settingbean> getChannelConfigs(@Query("channel") String channel, @Query("itemStr") String itemStr);
    
    /**
     * @param spuSid
     * @param spuPrice
     */
    @GET("mc/cp/v1/compare-price/{spuSid}/{spuPrice}")
    Observable<ResponseBean<GoodsPriceBean>> getComparePrice(@Path("spuSid") String spuSid, @Path("spuPrice") String spuPrice);
    
    /**
     * @param sid
     */
    @GET("mc/cp/v1/share-sentence/get-sahre-article")
    Observable<ShareTitleBean> getShareArticle(@Query("sid") String sid);
    
    
    /**
     * 获取支付状态
     */
    @POST("pay/pay-state/{type}/{orderId}")
    Observable<WeixinpayBean> getPayState(@Path("type") String type, @Path("orderId") String orderId);
    
    /**
     * 获取支付金额
     */
    
    @POST("pay/pay-amount/{type}/{orderId}")
    Observable<ResponseBean<PayAmountBean>> getPayAmount(@Path("type") String type, @Path("orderId") String orderId);
    
    /**
     * 所有认识的人的分享海报信息
     */
    @GET("mc/ca/v1/image/product/wechat/productImg/allFriendMuch")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBody> getAllFriendShareImage(@Query("sharePrice") String sharePrice, @Query("productImageUrl") String productImageUrl, @Query("productTitle") String productTitle, @Query("page") String page, @Query("scene") String scene, @Query("regularPrice") String regularPrice, @Query("wxPriceState") int wxPriceState, @Query("retrenchPrice") String retrenchPrice, @Query("discount") String discount, @Query("baoyou") boolean baoyou, @Query("hd") boolean hd, @Query("showRegularPrice") boolean showRegularPrice, @Query("spuSid") String spuSid, @Query("isChecked") String isChecked, @Query("userType") String userType, @Query("speedVersion") boolean speedVersion, @Query("channelSid") String channelSid, @Query("spuVisibleType") int spuVisibleType);
    
    /**
     * 可能认识的人的分享海报信息
     */
    @FormUrlEncoded
    @POST("mc/ca/v1/image/product/wechat/productImg/allFriendMuch/group")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBody> getGroupShareImage(@Field("sharePrice") String sharePrice, @Field("productImageUrl") String productImageUrl, @Field("productTitle") String productTitle, @Field("title") String title, @Field("avatarImageUrlList") String avatarImageUrlList, @Field("page") String page, @Field("scene") String scene, @Field("regularPrice") String regularPrice, @Field("wxPriceState") int wxPriceState, @Field("retrenchPrice") String retrenchPrice, @Field("discount") String discount, @Field("baoyou") boolean baoyou, @Field("hd") boolean hd, @Field("showRegularPrice") boolean showRegularPrice, @Field("spuSid") String spuSid, @Field("avatarImageUrl") String avatarImageUrl, @Field("agentCount") String agentCount, @Field("nickName") String nickName, @Field("isChecked") String isChecked, @Field("userType") String userType, @Field("speedVersion") boolean speedVersion);
    
    /**
     * 导购分享海报
     */
    @GET("mc/ca/v1/image/spu/guide/share")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBody> getGuideShareImage(@Query("channelSid") String channelSid, @Query("headPhoto") String headPhoto, @Query("nickName") String nickName, @Query("page") String page, @Query("scene") String scene, @Query("sharePoster") String sharePoster, @Query("envVersion") String envVersion, @Query("speedVersion") boolean speedVersion);
    
    /**
     * 获取所有评论数量
     */
    @GET("product/order/commentNum")
    @Headers({"api-ver: 1.0.0"})
    Observable<CommentNumberBean> getCommentNumber();
    
    /**
     * Every entry in the map becomes a query parameter, and Retrofit converts each Object value to
     * a string through its string converter, which by default calls toString. A null key or null
     * value in the map makes Retrofit throw IllegalArgumentException when it builds the request,
     * so callers must drop unset filters instead of putting null. For example, a map holding
     * pageIndex=1 and pageSize=20 produces ?pageIndex=1&pageSize=20. The same path is also
     * declared further down as a POST that takes a JSON body and returns
     * ResponseBean<NavigationGoodsBean>. The two differ in method, header and result type.
     */
    @GET("mc/ca/v1/spu/search")
    @Headers({"api-ver: 1.0.0"})
    Observable<ShopGoodsListNewBean> searchShopGoods(@QueryMap Map<String, Object> params);
    
    /**
     * 修改购物车
     *
     * @param params
     * @return
     */
    @PUT("mc/ca/v1/shoppingcart")
    @Headers({"api-ver: 1.0.0"})
    Observable<CartResponseBean> updateShoppingCart(@Body RequestBody params);
    
    /**
     * This declaration posts to the same cart path as the next method but carries no api-ver
     * header of its own. Any version header on the wire then comes from outside this interface,
     * such as an OkHttp interceptor, if there is one. ResponseBean is used here without a type
     * argument, so the caller gets no typed payload and can rely only on the envelope fields. The
     * RequestBody is passed to OkHttp unchanged, so the caller must build it with the media type
     * and serialized content the server expects.
     */
    @POST("mc/ca/v1/shoppingcart")
    Observable<ResponseBean> postShoppingCart(@Body RequestBody params);
    
    /**
     * Same path and HTTP method as the previous declaration. Adding api-ver 2.0.0 makes this a
     * separate request, and its response is decoded as BaseBean instead of ResponseBean. Callers
     * must pick the variant that matches the server version they target. Swapping one for the
     * other changes both the header sent and the type the converter tries to map the body into. A
     * mismatch can fail conversion or leave fields unset, and with the RxJava adapter a conversion
     * failure arrives as onError.
     */
    @POST("mc/ca/v1/shoppingcart")
    @Headers({"api-ver: 2.0.0"})
    Observable<BaseBean> postShoppingCartV2(@Body RequestBody params);
    
    /**
     * 获取购物车数量
     *
     * @return
     */
    @GET("mc/ca/v1/shoppingcart/count")
    @Headers({"api-ver: 2.0.0"})
    Observable<ShoppingCartTotalNum> getShoppingCartCount();
    
    /**
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("mc/ca/v1/shoppingcart")
    Observable<ShoppingCartMuchRootBean> getShoppingCartPage(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    @HTTP(method = "DELETE", path = "mc/ca/v1/shoppingcart", hasBody = true)
    @Headers({"api-ver: 1.0.0"})
    Observable<CartResponseBean> deleteShoppingCart(@Body RequestBody params);
    
    /**
     * 拼团商品提醒状态
     */
    @GET("promote/group/mobile/spu/user/remind-state")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<Integer>> getGroupRemindState(@Query("spuSid") String spuSid);
    
    /**
     * 领取积分
     */
    @POST("campaign/v1/points/points-receive")
    Observable<ResponseBean> receivePoints(@Query("taskSid") String taskSid);
    
    /**
     * 优惠券赠送海报
     */
    @GET("mc/ca/v1/image/cou/give/newImage/{price}")
    Observable<ResponseBody> getCouponImage(@Path("price") String price, @Query("channel") String channel, @Query("coupShareType") String coupShareType, @Query("coupSid") String coupSid);
    
    /**
     * 商品详情页面查看分享海报二维码的方法
     */
    @FormUrlEncoded
    @POST("mc/ca/v1/image/product/wechat/productImg/friendMuch/normal")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBody> getFriendShareImage(@FieldMap HashMap<String, Object> params);
    
    /**
     * 商品详情页面查看分享海报二维码的方法
     */
    @FormUrlEncoded
    @POST("mc/ca/v1/image/product/wechat/productImg/friendMuch/group")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBody> getGroupFriendShareImage(@FieldMap HashMap<String, Object> params);
    
    /**
     * 获取订单的支付结果
     */
    @GET("product/order/pay-commission/{sysOrderId}")
    Observable<ResponseBean<PayResultBean>> getPayCommissionResult(@Path("sysOrderId") String sysOrderId);
    
    /**
     * Tp分类id转换为Much分类id
     */
    @GET("mc/ca/v1/tools/tpToMuchSid")
    Observable<ResponseBean<MuchSidBean>> getMuchSidByTp(@Query("tpSid") String tpSid);
    
    /**
     * 删除补偿发货单
     */
    @DELETE("order/compensate/app/{sid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> deleteExpCompensate(@Path("sid") String sid);
    
    /**
     * 补偿发货时可选商品列表
     */
    @GET("order/compensate/app/allowed-skus")
    @Headers({"api-ver: 1.0.0"})
    Observable<CanExpGoodsBean> getExpAllowedGoods(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    /**
     * 进行中的补发货单列表
     */
    @GET("order/compensate/app")
    @Headers({"api-ver: 1.0.0"})
    Observable<ExpIngGoodsBean> getExpIngGoods(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    /**
     * 补偿发货单详情
     */
    @GET("order/compensate/app/{compensateSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ExpDetailBean> getExpDetail(@Path("compensateSid") String compensateSid);
    
    
    /**
     * 创建拼团转发链接
     */
    @GET("promote/group/mobile/forward/create/{spuSid}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<String>> createForwardLink(@Path("spuSid") String spuSid);
    
    /**
     * 拼团列表
     */
    @GET("promote/group/mobile/group/list")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<CollageListEntity>>> getCollageList(@QueryMap Map<String, Object> params);
    
    /**
     * 进行中的拼团
     */
    @GET("promote/group/mobile/group/ongoing/{spuSid}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<CollageMemberEntity>> getOngoingGroupMembers(@Path("spuSid") String spuSid);
    
    /**
     * 我的拼团列表
     */
    @GET("promote/group/mobile/group/user/list")
    @Headers("api-ver: 1.0.0")
    Observable<MineOrderList> getGroupUserList(@Query("groupUserTypeEnum") String type, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    /**
     * 我的拼团详情
     */
    @GET("promote/group/mobile/group/user/spu")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<MineOrderDetail>> getGroupUserSpuDetail(@Query("groupBuyingSid") String groupBuyingSid, @Query("orderId") String orderId);
    
    /**
     * 拼团参团人员信息
     */
    @GET("product/order/group-user-info-page/{groupBuyingSid}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<JoinUser>>> getGroupUserInfoPage(@Path("groupBuyingSid") String groupBuyingSid, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("miniAppView") int miniAppView);
    
    
    /**
     * 提交订单
     *
     * @param params
     * @return
     */
    @POST("product/order")
    @Headers({"api-ver: 2.0.0"})
    Observable<AcceptOrderBean> acceptOrder(@Body RequestBody params);
    
    /**
     * 提交分享图邀请函
     */
    @POST("mc/ca/v1/check-spu/set/invite")
    Observable<ResponseBean> setInvitePeople(@Body Map<String, String> map);
    
    /**
     * 分类列表
     */
    @GET("md/v1/category/mobile/{type}/{channelId}")
    Observable<ResponseBean<List<CategoriesBean>>> getCategories(@Path("type") int type, @Path("channelId") String channelId);
    
    /**
     * 下一级分类
     */
    @GET("md/v1/category/mobile/best/{type}/{channelId}/{id}")
    Observable<ResponseBean<List<CategoriesBean>>> getBestCategories(@Path("type") int type, @Path("channelId") String channelId, @Path("id") String parentCategoryId, @Query("level") int level, @Query("filter") boolean filter);
    
    /**
     * 分类中商品列表信息
     */
    @GET("mc/ca/v1/items/{categorySid}/list")
    Observable<ResponseBean<List<CategoryGoodsBean>>> getCategoryGoods(@Path("categorySid") String categorySid, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("minPrice") String minPrice, @Query("maxPrice") String maxPrice);
    
    /**
     * 验证码图片
     *
     * @param timeCode
     * @param height
     * @param size
     * @param width
     * @return
     */
    @GET("mb/ca/v1/captchaNew.png")
    Observable<ResponseBean<ImageCodeBean>> getCaptchaImage(@Query("timeCode") long timeCode, @Query("h") int height, @Query("size") int size, @Query("w") int width);
    
    /**
     * 搜索热度
     */
    @GET("/mc/ca/v1/search/words/search/rank")
    Observable<ResponseBean<List<HotSearchData>>> getHotSearchRank();
    
    /**
     * 最近来访
     */
    @GET("explosion/v2/share/recently/list")
    Observable<ResponseBean<List<LookMeBean>>> getRecentlyLookMe(@Query("limit") int limit);
    
    /**
     * 最近来访详情
     */
    @GET("explosion/v2/share/recently")
    Observable<ResponseBean<LookMeDetailBean>> getLookMeDetails(@Query("pageIndex") long pageIndex
            , @Query("lookCount") int count, @Query("beginDate") long beginTime
            , @Query("endDate") long endTime, @Query("shareType") String shareTypes
            , @Query("clueId") int clueId, @Query("shareDate") String shareDate);
    
    /**
     * 最新中奖
     */
    @GET("/mc/ca/v1/home/page/user/win-record")
    Observable<ResponseBean<List<CupsBean>>> getWinRecords(@Query("userSid") String userId);
    
    /**
     * The Java parameter count is sent under the query name num. Because it is a primitive int it
     * is always present: passing 0 sends num=0 and does not omit the parameter. The relative path
     * resolves under the base URL's path, unlike the leading-slash paths near it, such as the
     * win-record endpoint. The list arrives inside ResponseBean, so an empty or absent data field
     * reaches the caller unchanged, and the caller must handle both an empty list and null.
     */
    @GET("mc/ca/v1/home/page/run")
    Observable<ResponseBean<List<CustomerBean>>> getHomeRunCustomers(@Query("num") int count);
    
    
    /**
     * 未读消息数
     */
    @GET("mm/cs/v1/message/mobile/message/count")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<Integer>> getUnreadMessageCount();
    
    /**
     * 消息分组
     */
    @GET("mm/cs/v1/message/mobile/message/types")
    @Headers("api-ver: 1.0.0")
    Observable<MessageTypeRoot> getMessageTypes();
    
    /**
     * 拼团商品提醒
     */
    @GET("promote/group/mobile/spu/remind")
    @Headers("api-ver: 1.0.0")
    Observable<BaseTestBean> remindGroupSpu(@Query("spuSid") String spuSid);
    
    /**
     * 查询是否已订阅抢购提醒
     */
    @GET("promote/spu/limit/buying/check/subscribe/{activitySid}/{spuSid}")
    Observable<ResponseBean<Boolean>> checkSpuSubscribe(@Path(value = "activitySid") String activitySid, @Path(value = "spuSid") String spuSid);
    
    /**
     * 限时返佣
     */
    @GET("md/v1/guide/mobile/recommend/timeLimitedReturn")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<LimitRebateBean>> getLimitRebate(@Query("channelSid") String channelId);
    
    /**
     * 抢购活动 今日/当前未来
     */
    @GET("promote/spu/limit/buying/current")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<LimitShopBean>> getCurrentLimitShop();
    
    /**
     * 抢购活动 今日/当前未来
     */
    @GET("promote/spu/limit/buying/currentLately")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<LimitShopBean>> getLimitShopLately();
    
    /**
     * 上传日志
     */
    @POST("/mb/cm/v1/mobile-log")
    Observable<ResponseBean> postMobileLog(@Body Map<String, String> params);
    
    /**
     * 我的优惠券列表
     *
     * @return
     */
    @GET("promote/dis/cou/point/coup/list")
    Observable<ResponseBean<List<CouponBean>>> getCouponList(@Query("coupUseState") String coupUseState, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    /**
     * 优惠券数量
     *
     * @return
     */
    @GET("promote/dis/cou/point/coup/count")
    Observable<ResponseBean<CouponCountBean>> getCouponCount();
    
    /**
     * 领取优惠券
     */
    @GET("promote/dis/cou/point/user/receive/{coupSid}")
    Observable<ResponseBean<String>> receiveCoupon(@Path("coupSid") String couponSid);
    
    /**
     * 赠送优惠券
     */
    @POST("promote/dis/cou/point/cou/give")
    Observable<ResponseBean<String>> giveCoupon(@Body RequestBody body);
    
    /**
     * Takes no arguments and relies only on whatever authentication the shared client attaches. It
     * sends api-ver 1.0.0. The count is boxed as Integer inside ResponseBean, so a response
     * without data yields null, and unboxing it straight into an int would throw
     * NullPointerException. Callers that display the number must default a missing value before
     * using it as a primitive. The path sits under the same group-buying mobile prefix as the
     * collage list and open-check endpoints in this interface.
     */
    @GET("promote/group/mobile/count/groupBuying")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<Integer>> getGroupBuyingCount();
    
    /**
     * 商品信息
     */
    @GET("mc/ca/v1/items/{sid}")
    Observable<GoodsDetailsBean> getGoodsDetails(@Path("sid") String sid);
    
    /**
     * 优惠券可用商品
     */
    @GET("mc/ca/v1/spu/like/use/spu/{couponSid}")
    Observable<ResponseBean<List<CouponGoodsBaseBean>>> getCouponUsableGoods(@Path("couponSid") String couponSid, @QueryMap Map<String, Object> map);
    
    /**
     * 接单成功查看邀请
     */
    @GET("mc/ca/v1/check-spu/shop/all/{spuSid}")
    Observable<ResponseBean<InvitationAddressBean>> getInvitationAddress(@Path("spuSid") String spuSid);
    
    /**
     * 优惠券详情
     */
    @GET("promote/dis/cou/point/{coupSid}")
    Observable<ResponseBean<CouponBean>> getCouponDetail(@Path("coupSid") String couponSid);
    
    /**
     * 购物车优惠券明细
     */
    @POST("promote/dis/cou/point/my/spu/coup/shopping-card/list-detail")
    Observable<ResponseBean<List<CouponBean>>> getShoppingCardCoupons(@Body RequestBody map);
    
    /**
     * 商品优惠券
     */
    @GET("promote/dis/cou/point/spu/{sid}")
    Observable<ResponseBean<List<CouponBean>>> getSpuCoupons(@Path("sid") String couponSid);
    
    /**
     * 我在商品下的优惠券
     */
    @GET("promote/dis/cou/point/my/spu/coup/list/{sid}")
    Observable<ResponseBean<List<CouponBean>>> getSpuCouponList(@Path("sid") String couponSid);
    
    /**
     * 确认订单可用优惠券
     */
    @POST("promote/dis/cou/point/confirmOrder/coupList")
    Observable<ResponseBean<CouponOrderBean>> getConfirmOrderCoupons(@Body RequestBody map);
    
    /**
     * 校验优惠券
     */
    @POST("promote/dis/cou/point/confirmOrder/availableCoupCheck")
    Observable<ResponseBean<CouponCheckBaseBean>> checkAvailableCoupons(@Body RequestBody body);
    
    /**
     * 支付用优惠券
     */
    @GET("promote/couponActivity/couponsInfo")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<CouponsInfo>>> getCouponsInfo();
    
    /**
     * 激活优惠券
     */
    @POST("promote/activeCoupon/active")
    Observable<ResponseBean<CouponDecodeBean>> activateCoupon(@Body RequestBody body);
    
    /**
     * 专题优惠券
     */
    @GET("promote/dis/cou/point/special/getAllCoupons")
    Observable<ResponseBean<List<CouponMallBean>>> getAllMallCoupons(@Query("actSid") String actSid);
    
    /**
     * 优惠券激活说明
     */
    @GET("promote/activeCoupon/getActiveRemark")
    Observable<ResponseBean<CouponActivationBean>> getActiveCouponRemark(@Query("coupSid") String couponSid);
    
    /**
     * The Java name couponSid is sent under the query name coupSid, matching the parameter name
     * the other coupon endpoints in this interface use. If couponSid is null, Retrofit omits the
     * query parameter instead of sending an empty value, so the server receives the request with
     * no coupon identifier at all. The result is a list wrapped in ResponseBean. An empty list and
     * a missing data field are both possible results the caller must handle.
     */
    @GET("promote/dis/cou/point/getGiveConfig")
    Observable<ResponseBean<List<CouponCardBean>>> getCouponGiveConfig(@Query("coupSid") String couponSid);
    
    /**
     * 用户余额和分享规则
     */
    @GET("financial/virtual-app/user-balance/{userSid}")
    Observable<ResponseBean<CoinStatusBean>> getUserBalance(@Path("userSid") String userSid, @Query("orderId") String orderId, @Query("type") String type);
    
    /**
     * 红包详情
     *
     * @param msgKey
     * @return
     */
    @GET("financial/virtual/redPacket/find")
    Observable<RedPacketBean> findRedPacket(@Query("msgKey") String msgKey);
    
    /**
     * 确认门店提货
     */
    @POST("product/order/pick-up-store/sure")
    Observable<ResponseBean<OrderBeanRoot.DataBean>> confirmPickUpStore(@Body RequestBody body);
    
    /**
     * Posts to the same pick-up-store prefix as the confirm call just above and returns the same
     * OrderBeanRoot.DataBean wrapped in ResponseBean. A caller can render the detail and the
     * confirmation result with one code path. The body is a raw OkHttp RequestBody, so its content
     * type and JSON shape are set entirely by the caller. Retrofit does no conversion on it. No
     * api-ver header is declared for either pick-up-store call.
     */
    @POST("product/order/pick-up-store/detail")
    Observable<ResponseBean<OrderBeanRoot.DataBean>> getPickUpStoreDetail(@Body RequestBody body);
    
    /**
     * 是否支持金币支付
     */
    @GET("pay/coin-support/{type}/{orderId}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<Boolean>> getCoinSupport(@Path("type") String type, @Path("orderId") String orderId);
    
    /**
     * A GET with no parameters and no api-ver header. The server can only tell which user the
     * result is for from headers or cookies that the shared HTTP client adds. Each subscription
     * makes a fresh request. If the caller needs the value several times, it must cache it or
     * share the Observable itself. The path uses the same mm/cm/v1/im prefix as the importId
     * endpoint, which, unlike this one, starts with a leading slash and so resolves from the host
     * root.
     */
    @GET("mm/cm/v1/im/userSig")
    Observable<ResponseBean<ChatLoginBean>> getChatUserSig();
    
    /**
     * 创建直播地址
     */
    @PUT("activity/v1/live-streaming/mobile/create/live-stream-url")
    Observable<ResponseBean<VideoLinkBean>> createLiveStreamUrl(@Query("bizType") String bizType, @Query("bizSid") String bizSid, @Query("imageUrl") String imageUrl);
    
    /**
     * 云直播
     */
    @GET("activity/v1/live-streaming/mobile/find-url/live-stream-spu")
    Observable<ResponseBean<VideoLinkBean>> findLiveStreamUrl(@Query("bizType") String bizType, @Query("bizSid") String bizSid);
    
    /**
     * 商品阶梯信息
     */
    @GET("mc/ca/v1/items/{spuSid}/purchase")
    Observable<StepPriceBean> getStepPrice(@Path("spuSid") String spuSid, @Query("skuSid") String skuSid);
    
    /**
     * 秒杀商品海报生成
     */
    @FormUrlEncoded
    @POST("mc/ca/v1/image/product/wechat/productImg/friendMuch/seckill")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBody> getSeckillShareImage(@FieldMap HashMap<String, Object> params);
    
    /**
     * 专题海报生成
     */
    @FormUrlEncoded
    @POST("mc/ca/v1/image/product/wechat/specialImg")
    Observable<ResponseBody> getSpecialImage(@FieldMap Map<String, Object> fields);
    
    /**
     * 自提
     */
    @POST("product/order/self-pick/info")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<SelfPickOrderBean>> getSelfPickInfo(@Body RequestBody params);
    
    /**
     * 撤销单独退款
     */
    @DELETE("product/order/cancle/single/{refundId}")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> cancelSingleRefund(@Path("refundId") String singleRefundId);
    
    /**
     * 售后订单
     */
    @GET("product/order/after/{orderId}")
    @Headers("api-ver: 2.0" +
            ".0")
    Observable<OrderBeanRoot> getAfterSaleOrder(@Path("orderId") String orderId);
    
    /**
     * 退款
     */
    @POST("product/order/refund-sku-new")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> submitRefundSku(@Body RefoundPostBean bean);
    
    /**
     * 退款金额获取
     */
    @POST("product/order/refund-amount-new")
    Observable<ResponseBean<RetrunPriceBean>> getRefundAmount(@Body RequestReturnAmountBean params);
    
    /**
     * 自提退款
     */
    @POST("product/order/self-pick/refund")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean> refundSelfPick(@Body RequestBody params);
    
    /**
     * 自提校验是否为二次使用
     */
    @POST("product/order/self-pick/check-state")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<SelfPickCheckStatusBean>> checkSelfPickState(@Body RequestBody params);
    
    /**
     * 自提分享图片
     */
    @FormUrlEncoded
    @POST("mc/ca/v1/image/product/wechat/selfpick")
    Observable<ResponseBody> createSelfPickShareImage(@FieldMap Map<String, String> params);
    
    /**
     * 订单列表
     */
    @GET("product/order/{state}")
    @Headers({"api-ver: 1.0.0"})
    Observable<OrderBeanRoot> getOrdersByState(@Path("state") int state, @QueryMap Map<String, Object> params);
    
    /**
     * 海带关联商品
     */
    @POST("product/order/haidai/associate/skus")
    Observable<ResponseBean<HaiDaiSpuBean>> getHaiDaiSpuBySkus(@Body Map<String, String> params);
    
    /**
     * 预约金支付
     */
    @Headers({"api-ver: 2.0.0"})
    @POST("product/order/pre-order")
    Observable<ResponseBody> createPreOrder(@Body RequestBody params);
    
    /**
     * 比价脚本信息
     */
    @GET("mc/ca/v2/compare-price/script-info")
    Observable<ResponseBean<GoodsJsBean2>> getComparePriceScript2(@Query("spuSid") String spuSid);
    
    /**
     * 映射搜索商品
     */
    @POST("mc/ca/v1/spu/search2")
    Observable<ResponseBean<NavigationGoodsBean2>> searchNavigationGoods2(@Body RequestBody params);
    
    /**
     * 专题商品列表
     */
    @GET("special/item/list")
    Observable<ResponseBean<EnjoyHealthBean>> getSpecialItemList(@Query("sysOrderId") String sysOrderId, @Query("sysOrderIdStr") String sysOrderIdStr);
    
    /**
     * 是否可配送
     */
    @POST("mc/cm/v1/template/validate/area")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<SupportDelivery>> validateDeliveryArea(@Body RequestBody params);
    
    /**
     * 浏览最多的抢购商品
     */
    @GET("promote/spu/limit/buying/maxBrowse/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<RecommendationBean>>> getMaxBrowseRecommendations();
    
    /**
     * 客户明细数据统计
     */
    @GET("explosion/statis/explosion/personal/count")
    Observable<ResponseBean<CustomerMainInfoBean>> getPersonalCustomerCount();
    
    /**
     * 客户购买记录
     */
    @GET("product/order/fans/{userId}")
    Observable<ResponseBean<List<CustomerGoodsBean>>> getCustomerGoods(@Path("userId") String userId, @Query("pageIndex") int pageIndex);
    
    /**
     * 昨日热卖
     */
    @GET("mc/ca/v1/spu/like/yesterdayRecommend")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<DetailBottomTabBean>>> getYesterdayRecommend(@Query("category") String category, @Query("spu") String spuType);
    
    /**
     * 顾客的数据标签信息
     */
    @GET("explosion/v2/share/winCustomer/behaviorData")
    Observable<ResponseBean<CustomerBehaviorBean>> getCustomerBehavior(@Query("winCustomerId") String sid);
    
    /**
     * 客户线索
     */
    @GET("explosion/v2/share/tracks/user/clue")
    Observable<ResponseBean<List<CustomerCluesBean>>> getTrackedCustomerClues(@Query("keyWords") String keyWords, @Query("pageIndex") int pageIndex);
    
    /**
     * 单个用户线索
     */
    @GET("explosion/v2/share/tracks/singleUser/clue")
    Observable<ResponseBean<List<CustomerCluesBean>>> getSingleUserClues(@Query("shareUserId") String shareUserId, @Query("openId") String openId);
    
    /**
     * 商品导购分享信息
     */
    @GET("mc/ca/v1/spu/features/spuGuideShare")
    Observable<ResponseBean<TextFieldHolder>> getSpuGuideShare(@Query("orderId") String orderId);
    
    /**
     * 大家都在看
     */
    @GET("mc/ca/v1/spu/like/everyWatch")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<DetailBottomTabBean>>> getEveryWatchList(@Query("category") String category, @Query("spu") String spuType);
    
    /**
     * 猜你喜欢
     */
    @GET("mc/ca/v1/spu/like/youLike")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<StoreyImgTxtBean>>> getYouLikeList();
    
    /**
     * 会员卡信息
     */
    @GET("activity/v1/cards/user/{userSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<MemberCardBean>> getMemberCard(@Path("userSid") String userSid);
    
    /**
     * 保存位置
     */
    @POST("explosion/v2/steward/saveLocation")
    Observable<ResponseBean> saveStewardLocation(@Query("longitude") String longitude,@Query("latitude")String latitude);
    
    /**
     * Writes a record to the v2 compare-price path. The v1 compare-price POST elsewhere in this
     * interface returns ResponseBean<GoodsJsBean>, but this one returns only a BaseBean, so the
     * caller learns success or failure and receives no price data. The body is a prebuilt
     * RequestBody passed to OkHttp unchanged. No api-ver header is declared, which is consistent
     * with the version living in the path segment.
     */
    @POST("mc/ca/v2/compare-price/record")
    Observable<BaseBean> recordComparePrice(@Body RequestBody body);
    
    /**
     * 会员身份
     */
    @GET("campaign/vip/card/get/user/identity")
    Observable<ResponseBean<HomeVipIdentify>> getVipIdentity();
    
    /**
     * 根据小站拿到指定小站商品
     */
    @GET("md/v1/guide/mobile/detail/sid/{storeyId}")
    Observable<ResponseBean<NavigationSidsBean>> getStoreySidDetail(@Path("storeyId") String storeyId);
    
    /**
     * Posts a caller-built body to the recommend path under api-ver 1.0.0. It decodes the reply
     * into the same ResponseBean<LimitRebateBean> as the time-limited-return GET that takes only a
     * channelSid query. Both endpoints can therefore feed the same view. This one sends its
     * filters in the request body instead of the query string, so changing the fields the server
     * expects means changing how the caller builds the RequestBody, not this signature.
     */
    @POST("md/v1/guide/mobile/recommend/recommendSpuRandom")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<LimitRebateBean>> getRandomRecommendSpu(@Body RequestBody requestBody);
    
    /**
     * 映射搜索商品
     */
    @POST("mc/ca/v1/spu/search")
    Observable<ResponseBean<NavigationGoodsBean>> searchNavigationGoods(@Body RequestBody params);
    
    /**
     * 支持拼团的商品列表
     */
    @GET("promote/group/mobile/group/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<MallGroupBean>>> getMallGroups(@QueryMap Map<String, Object> params);
    
    /**
     * 预约金可支持/检测
     */
    @Headers({"api-ver: 1.0.0"})
    @POST("product/order/amountForAppoint")
    Observable<ResponseBean<AppointAmount>> getAppointAmount(@Body RequestBody params);
    
    
    /**
     * 消息列表
     */
    @GET("mm/cs/v1/message/mobile/message/list")
    @Headers("api-ver: 1.0.0")
    Observable<MessageRoot> getMessageList(@Query("type") String type, @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);
    
    /**
     * 关系链
     */
    @GET("/explosion/v2/share/check/winCustomer")
    Observable<RelationshipBean> getCustomerRelationship(@Query("checkUserSid") String userId);
    
    /**
     * 标记消息已读
     */
    @GET("mm/cs/v1/message/mobile/message/read")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> markMessageRead(@Query("sid") String sid);
    
    /**
     * 中奖列表
     */
    @GET("campaign/v1/base/winner/type/{type}")
    Observable<ResponseBean<List<BlindBoxBean>>> getBlindBoxWinners(@Path("type") int type, @Query("spuSpecialType") String spuSpecialType, @Query("spuSid") String spuSid);
    
    /**
     * 核销记录
     */
    @GET("campaign/v1/template/getVerification/record")
    Observable<ResponseBean<List<WriteOffListBean>>> getWriteOffRecords(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    
    /**
     * 客户详情
     */
    @GET("explosion/v2/share/source/winCustomer")
    Observable<ResponseBean<com.pribenix.taipinghuihui.ui.guest.customers.CustomerBean>> getCustomerDetail(@Query("userId") String userId);
    
    /**
     * 查看邀请信息
     */
    @GET("mc/ca/v1/check-spu/view/invite/{spuSid}")
    Observable<ResponseBean<PayResultDataBean>> getViewInviteInfo(@Path("spuSid") String spuSid);
    
    /**
     * 领取权益卡
     */
    @POST("activity/v1/card/getRecord")
    Observable<EnjoyCardBean> getEnjoyCardRecord(@Body Map<String, String> params);
    
    /**
     * 权益卡领取状态
     */
    @GET("activity/v1/card/getRecord/receiveState/{cardGetType}")
    Observable<EnjoyCardBean> getEnjoyCardReceiveState(@Path("cardGetType") String cardGetType);
    
    /**
     * 权益卡领取权限
     */
    @GET("activity/v1/card/getRecord/checkPermission/{cardGetType}")
    Observable<EnjoyCardPermissionBean> checkEnjoyCardPermission(@Path("cardGetType") String cardGetType);
    
    /**
     * 核销详情
     */
    @GET("campaign/v1/template/getVerification/detail/{campaignSid}")
    Observable<ResponseBean<List<WriteOffDetailBean>>> getWriteOffDetails(@Path("campaignSid") String campaignSid, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    /**
     * 核销页面信息
     */
    @GET("campaign/v1/template/verification-page")
    Observable<ResponseBean<WriteOffDetailBean>> getVerificationPage(@Query("sid") String couponSid);
    
    /**
     * 核销商品
     */
    @POST("campaign/v1/template/click/verification")
    Observable<ResponseBean> clickVerification(@Query("sid") String couponSid);
    
    /**
     * 撤回优惠券
     */
    @GET("promote/dis/cou/point/cou/revoke/{couponSid}")
    Observable<BaseBean> revokeCoupon(@Path("couponSid") String couponSid);
    
    /**
     * 卡片活动信息
     */
    @GET("activity/v1/cards/{channel}/activity")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<YearCardBean>> getCardActivity(@Path("channel") String channel, @Query("userSid") String userSid);
    
    /**
     * 卡片分享文案配置
     */
    @GET("activity/v1/cards/conf")
    Observable<ShareTextBean> getCardConfig(@Query("typeEnum") String typeEnum, @Query("paramArray") String paramArray);
    
    @GET("activity/v1/cards/user/{userSid}")
    Observable<VipCardBean> getVipCard(@Path("userSid") String userSid);
    
    /**
     * 更新用户卡片
     */
    @PUT("activity/v1/cards/user/{userSid}")
    Observable<ShareCardBean> updateUserCard(@Path("userSid") String userSid, @Body RequestBody params);
    
    /**
     * 每日任务列表
     */
    @GET("campaign/v1/points/daily-task-list")
    Observable<ResponseBean<List<TaskBean>>> getDailyTaskList();
    
    /**
     * 积分兑换列表
     */
    @GET("campaign/v1/points/points-exchange-list")
    Observable<ResponseBean<List<TaskExchangeBean>>> getTaskExchangeList();
    
    /**
     * 积分明细
     */
    @GET("campaign/v1/points/points-list")
    Observable<ResponseBean<List<MyPointTaskBean>>> getPointTaskList(@Query("pageIndex") int pageIndex);
    
    /**
     * 兑换记录
     */
    @GET("campaign/v1/points/exchange-list")
    Observable<ResponseBean<List<MyPointExchangeBean>>> getPointExchangeList(@Query("pageIndex") int pageIndex);
    
    /**
     * 积分兑换
     */
    @POST("campaign/v1/points/points-exchange")
    Observable<ResponseBean<ExchangeResponseBean>> exchangePoints(@Query("prizeSid") String prizeSid);
    
    /**
     * @param bizType
     */
    @GET("mu/ca/v1/commission/share")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBody> getCommissionShareImage(@Query("type") int bizType);
    
    /**
     * @param orderId
     */
    @POST("campaign/v1/paid/coupon/result")
    Observable<ResponseBean<List<PayCouponBean>>> getPaidCouponResult(@Query("sysOrderIdStr") String orderId);
    
    /**
     * 粉丝列表
     */
    @GET("explosion/v2/user/fans/list")
    Observable<ResponseBean<List<FansBean>>> getFansList(@QueryMap Map<String, Object> params);
    
    /**
     * 钱币明细
     */
    @GET("financial/virtual-app/user/{userSid}")
    Observable<ResponseBean<List<CoinDetailBean>>> getCoinDetails(@Path("userSid") String userSid, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    /**
     * 最大返佣
     */
    @GET("explosion/v2/user/commission/share/max_commission_price")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<CommissionBean>> getMaxCommissionPrice(@Query("channelSid") String channelSid, @Query("spuSid") String spuSid);
    
    /**
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @POST("explosion/v2/share/winCustomer/historyRank")
    Observable<GuestHistoryBean> getGuestHistoryRank(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    /**
     * @param openId
     * @param pageIndex
     * @return
     */
    @GET("explosion/v2/share/userClue/dynamic")
    Observable<ResponseBean<List<CluesDetailBean>>> getUserClueDynamic(@Query("openId") String openId, @Query("pageIndex") int pageIndex);
    
    /**
     * @param params
     */
    @POST("explosion/v2/share/browse")
    Observable<BaseBean> postBrowseRecord(@Body RequestBody params);
    
    /**
     * The Map is handed to the configured Retrofit converter and serialized as the request body,
     * typically as a JSON object with one string field per entry. Every value must be a String, so
     * numbers or booleans have to be converted by the caller first. An empty map still produces a
     * request with an empty object body. The reply is only a BaseBean, so the caller learns
     * success or failure and gets no data back.
     */
    @POST("explosion/v2/share/all/share")
    Observable<BaseBean> shareAll(@Body Map<String, String> params);
    
    /**
     * 是否显示开通通知
     *
     * @return
     */
    @GET("mc/ca/v1/winCustomer/label/isShowOpenNotice")
    Observable<ResponseBean<Boolean>> getShowOpenNotice();
    
    /**
     * 发券通知
     *
     * @return
     */
    @GET("mc/ca/v1/winCustomer/label/notice/senCoup")
    Observable<ResponseBean<List<CouponNotificationBean>>> getCouponNotifications();
    
    /**
     * 配送订单列表
     *
     * @param params
     * @return
     */
    @GET("product/order/distribution/{state}")
    Observable<ResponseBean<List<ServantBean>>> getDistributionServants(@Path("state") String state, @QueryMap Map<String, Object> params);
    
    /**
     * 运费计算
     *
     * @return
     */
    @GET("shipping/mobile/template/fee/calculate")
    @Headers({"api-ver: 1.0.0"})
    Observable<OrderYunFeiBean> getShippingFee(@Query("transactionId") String transactionId, @Query("areaSid") String provinceSid);
    
    /**
     * 支付渠道
     *
     * @param params
     * @return
     */
    @Headers({"api-ver: 1.0.0"})
    @POST("pay/queryPayChannelForMuch")
    Observable<ResponseBean<List<PayChannelBean>>> getPayChannels(@Body RequestBody params);
    
    /**
     * 推荐商品榜单
     */
    @GET("/mc/ca/v1/spu/features/rank/list")
    Observable<ResponseBean<List<UserRecommendBean>>> getUserRecommendRank(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);
    
    /**
     * @param openId
     * @param pageIndex
     * @return
     */
    @GET("explosion/v2/share/winCustomer/dynamic")
    Observable<ResponseBean<List<CustomerDynamicBean>>> getWinCustomerDynamic(@Query("winCustomerId") String openId, @Query("pageIndex") int pageIndex);
    
    /**
     * 客户排行
     */
    @POST("explosion/v2/share/winCustomer/listRank")
    Observable<GuestSortBean> getGuestSortRank(@Query("top") int pageCount);
    
    /**
     * 客户排行
     */
    @POST("explosion/v2/share/winCustomer/listRank")
    Observable<GuestSortBean> getGuestSortRankByDate(@Query("date") String currentDate);
    
    /**
     * 我的排名
     */
    @POST("explosion/v2/share/winCustomer/myRank")
    Observable<GuestMyBean> getGuestMyRank();
    
    /**
     * 我的排名
     */
    @POST("explosion/v2/share/winCustomer/myRank")
    Observable<GuestMyBean> getGuestMyRankByDate(@Query("date") String beginDate);
    
    /**
     * 粉丝金币统计
     */
    @GET("financial/virtual-app/fans-coin-statistics/{userSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<FansCoinBean>> getFansCoinStatistics(@Path("userSid") String userSid);
    
    /**
     * 退款详情
     */
    @GET("product/order/refund/{refundId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<RefundDetail>> getRefundDetail(@Path("refundId") String refundId);
    
    /**
     * 协商历史
     */
    @GET("product/order/refund/consult/{refundId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<ConsultHistory>>> getRefundConsultHistory(@Path("refundId") String refundId);
    
    /**
     * 退款进度
     */
    @GET("product/order/process/{refundId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<RefundProcess>> getRefundProcess(@Path("refundId") String refundId);
    
    /**
     * 单独退款
     */
    @GET("product/order/refund/single")
    @Headers({"api-ver: 2.0.0"})
    Observable<OrderBeanRoot> getSingleRefunds(@Query("state") String state, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    /**
     * 搜索默认词
     */
    @GET("/mc/ca/v1/search/words/describel")
    Observable<ResponseBean<SearchKeyBean>> getSearchKeyDescription();
    
    /**
     * 修改客户备注名
     */
    @POST("explosion/v2/share/customer/noteName")
    Observable<ResponseBean<Boolean>> updateCustomerNoteName(@Query("userId") String userId
            , @Query("noteName") String noteName);
    
    /**
     * 权益列表
     */
    @GET("/md/v1/guide/home/page/qeuites")
    Observable<ResponseBean<RightsListBean>> getRightsList(@Query("releaseChannel") int releaseChannel);
    
    /**
     * 排行虚拟数据
     */
    @GET("/md/v1/guide/home/page/fakeData")
    Observable<ResponseBean<List<FakeBean>>> getFakeData(@Query("releaseChannel") int releaseChannel);
    
    /**
     * 首页楼层
     */
    @GET("/md/v1/guide/home/page/storey/list")
    Observable<ResponseBean<List<HomeNewBean>>> getHomeStoreyList(@Query("releaseChannel") int releaseChannel);
    
    /**
     * 专题入口
     */
    @GET("md/v1/guide/home/page/campaignRecommend")
    Observable<ResponseBean<List<MiniRecommendAcBean>>> getCampaignRecommend(@Query("homePageWidgetStyle") String homePageWidgetStyle, @Query("releaseChannel") int releaseChannel, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    /**
     * 每日分享商品
     */
    @GET("explosion/v2/share/daily/spu/shareRanking/{limit}")
    Observable<ResponseBean<List<DailyShareBean>>> getDailyShareRanking(@Path("limit") int pageSize);
    
    /**
     * 频道列表
     */
    @GET("md/v1/guide/mobile/list/{releaseChannel}")
    Observable<ResponseBean<List<MallChannel>>> getMallChannels(@Path("releaseChannel") String releaseChannel);
    
    /**
     * 楼层列表
     */
    @GET("md/v1/guide/mobile/storey/{code}")
    Observable<ResponseBean<List<StoreyBean>>> getStoreyList(@Path("code") String code, @Query("releaseChannel") String releaseChannel);
    
    /**
     * 专题json
     */
    @GET("md/v1/guide/mobile/detail/{storeyId}")
    Observable<ResponseBean<List<StoreyImgTxtBean>>> getStoreyImgTxtDetail(@Path("storeyId") String storeyId, @QueryMap Map<String, Object> params);
    
    /**
     * 专题json
     */
    @GET("md/v1/guide/mobile/detail/{storeyId}")
    Observable<ResponseBean<List<StoreyImgTxtBean>>> getStoreyImgTxtDetailList(@Path("storeyId") String storeyId, @QueryMap Map<String, Object> params);
    
    /**
     * 上传附件
     */
    @Multipart
    @POST("mb/ca/v1/attachments/{type}")
    Observable<UpImageBean> uploadAttachment(@Path("type") String type, @Part MultipartBody.Part file);
    
    /**
     * 售后设置
     *
     * @param spuSid
     * @return
     */
    @GET("mc/ca/v1/items/afterSale/{spuSid}")
    Observable<ResponseBean<List<AfterSaleSetBean>>> getAfterSaleSets(@Path("spuSid") String spuSid);
    
    /**
     * 更新站内消息状态
     *
     * @param sid
     * @param state
     * @return
     */
    @GET("mm/cs/v1/message/mobile/message/updateInnerMsg")
    Observable<BaseBean> updateInnerMessage(@Query("_id") String sid, @Query("state") int state);
    
    /**
     * 导入IM账号
     *
     * @param params
     * @return
     */
    @POST("/mm/cm/v1/im/importId")
    Observable<ResponseBean> importImIds(@Body Map<String, ArrayList<String>> params);
    
    /**
     * 站内推送消息
     *
     * @return
     */
    @GET("mm/cs/v1/message/mobile/message/appInnerMsg")
    Observable<ResponseBean<PushDataBean>> getPushData();
    
    /**
     * 客户列表
     */
    @GET("explosion/v2/share/winCustomer/list")
    Observable<ResponseBean<List<com.pribenix.taipinghuihui.ui.guest.customers.CustomerBean>>> getCustomerList(@Query("nickNameOrPhone") String userName, @Query("spuSid") String spuSid, @Query("sortField") String sortType, @Query("pageIndex") int pageIndex);
    
    /**
     * 创建分销用户
     */
    @POST("explosion/v1/retail/user")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<Object>> createRetailUser();
    
    /**
     * 每日登录
     */
    @POST("explosion/v1/retail/user/daylogin")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<Object>> postDailyLogin();
    
    /**
     * 分销用户信息
     */
    @GET("explosion/v1/retail/user/info")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<PusherBean>> getPusherInfo();
    
    /**
     * 成长配置
     */
    @GET("explosion/v1/growup/config")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<GrowupBean>> getGrowupConfig();
    
    /**
     * 小程序优惠券的金额显示优惠券的总数
     */
    @GET("promote/dis/cou/point/cou/totalAmount")
    Observable<ResponseBean<String>> getCouponTotalAmount();
    
    
    /**
     * A parameterless GET under the campaign template prefix, with no api-ver header. The user
     * whose campaigns are listed can only be identified by credentials the shared client attaches,
     * since nothing in the request names one. The list arrives in a ResponseBean, and the caller
     * must handle null or empty data. The method name is spelled as declared, so callers must use
     * it exactly.
     */
    @GET("campaign/v1/template/get/myCampaignList")
    Observable<ResponseBean<List<MyCampaignAcBean>>> getMyCompaigns();
    
    /**
     * The path starts with a slash, so Retrofit resolves it from the host root of the base URL and
     * drops any path segment the base URL has. The relative paths without a leading slash keep
     * that segment. The Java parameter userSid is sent under the query name checkUserSid, the same
     * name the customer-relationship endpoint uses. A null value omits the parameter. ClueInfo is
     * decoded directly from the body, not from inside a ResponseBean envelope.
     */
    @GET("/explosion/v2/share/clue/byUserId")
    Observable<ClueInfo> getClueByUserId(@Query("checkUserSid") String userSid);
    
    /**
     * 获取拼团标签
     */
    @GET("promote/group/mobile/message/{orderId}")
    @Headers({"api-ver: 1.0.0"})
    Observable<GroupTipsBean> getGroupTips(@Path("orderId") String orderId);
    
    /**
     * 创建拼团转发链接
     *
     * @return
     */
    @POST("promote/group/mobile/forward/create2")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<String>> createForwardLink2(@Body RequestBody body);
    
    /**
     * 发票类型
     *
     * @return
     */
    @GET("product/order/new/invoiceType")
    Observable<ResponseBean<InvoiceBean>> getInvoiceType(@Query("spuSids") String spuSids);
    
    /**
     * 判断直播
     *
     * @return
     */
    @GET("activity/v1/live-streaming/mobile/live/check-by-user")
    Observable<ResponseBean<Boolean>> checkLiveByUser();
    
    /**
     * 直播带货搜索商品
     *
     * @param keyword
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("activity/v1/live-streaming/mobile/search/live-stream-spu")
    Observable<ResponseBean<List<VideoGoodsBean>>> searchLiveGoods(@Query("keyword") String keyword, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    
    /**
     * 优惠券信息
     *
     * @return
     */
    @POST("promote/dis/cou/point/couponInfos")
    Observable<ResponseBean<List<MallCouponBean>>> getCouponInfos(@Body RequestBody body);
    
    /**
     * 开团校验
     *
     * @return
     */
    @POST("promote/group/mobile/open/check")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<CustomerCountBean>> checkGroupOpen(@Body RequestBody body);
    
    /**
     * 获取搜索联想列表
     */
    @GET("mc/ca/v1/spu/search-title")
    Observable<ResponseBean<CustomerSearchHintBean>> getSearchHintList(@Query("keyword") String keyword);
    
    /**
     * 运费预计算
     */
    @GET("mc/cm/v1/template/shipping/pre-calculate")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<String>> getShippingPreCalculate(@QueryMap Map<String, Object> map);
    
    /**
     * 按楼层id获取商品
     */
    @POST("md/v1/guide/mobile/getDetailByStoreyIds")
    Observable<ResponseBean<List<StoreyGoodsBean2>>> getStoreyGoodsByIds(@Body RequestBody body);
    
    /**
     * 商品规格
     */
    @GET("mc/ca/v1/items/{spuSid}/sku")
    Observable<GoodsDetailSkuBean> getGoodsDetailSku(@Path("spuSid") String spuSid);
    
    /**
     * 专题链接
     */
    @GET("md/v1/category/mobile/{specialCode}")
    Observable<ResponseBean<SpecialLinkBean>> getSpecialLink(@Path("specialCode") String specialCode);
    
    /**
     * 订单优惠券退款明细
     */
    @GET("product/order/order-coupon/refund-detail/{orderId}")
    Observable<ResponseBean<List<OrderCouponBean>>> getOrderCouponRefundDetail(@Path("orderId") String orderId);
    
    /**
     * 店铺详情
     */
    @GET("mc/ca/v1/suppliers/{sid}")
    Observable<ResponseBean<ShopDetailBean>> getShopDetail(@Path("sid") String shopSid);
    
    /**
     * 购物车金额
     */
    @GET("mc/ca/v1/shoppingcart/amount")
    @Headers({"api-ver: 1.0.0"})
    Observable<CartAmountBean> getShoppingCartAmount(@Query("shoppingCartSids") List<String> shoppingCartSids, @Query("activitySupportCoupon") boolean activitySupportCoupon, @Query("stepVersion") boolean stepVersion);
    
    /**
     * 验货门店列表
     */
    @GET("mc/ca/v1/check-spu/shop/list/{spuSid}")
    Observable<ResponseBean<CheckSpuInfo>> getCheckSpuShopList(@Path("spuSid") String spuSid);
    
    /**
     * 邀请函配置
     */
    @GET("mc/ca/v1/check-spu/invitation/config/{spuSid}")
    Observable<ShareInvitationBean> getInvitationConfig(@Path("spuSid") String spuSid);
    
    /**
     * 商城置灰配置
     */
    @GET("mb/cm/v1/global/config/getAshTheMall")
    Observable<ResponseBean<AshSettingBean>> getAshSetting();
    
    /**
     * 专题分享信息
     */
    @GET("md/v1/guide/special/mobile/special/info/{code}")
    Observable<ResponseBean<SpecialShareBean>> getSpecialShareInfo(@Path("code") String code);
    
    /**
     * 购物车商品是否有优惠券
     */
    @POST("promote/dis/cou/point/my/spu/coup/list/shopping-card")
    Observable<ResponseBean<Map<String, Boolean>>> checkShoppingCardCoupons(@Body RequestBody body);
    
    /**
     * 订单数量
     */
    @GET("product/order/count")
    @Headers({"api-ver: 1.0.0"})
    Observable<OrderCountBean> getOrderCount();
    
    /**
     * 提交比价
     */
    @POST("mc/cp/v1/compare-price")
    Observable<ResponseBean<GoodsJsBean>> postComparePrice(@Body RequestBody body);
    
    /**
     * 用户账户
     */
    @GET("financial/virtual-app/user-account/{userSid}")
    Observable<ResponseBean<CoinStatusBean>> getUserAccount(@Path("userSid") String userSid);
    
    /**
     * 分享记录
     */
    @GET("mc/ca/v1/home/page/run/detail")
    Observable<ResponseBean<List<SharedRecordBean>>> getHomeRunDetail(@Query("sid") String sid);
    
    /**
     * 订阅抢购提醒
     */
    @Headers({"api-ver: 1.0.0"})
    @POST("promote/spu/limit/buying/subscribe/{activitySid}/{spuSid}")
    Observable<ResponseBean> subscribeSpu(@Path("activitySid") String activitySid, @Path("spuSid") String spuSid);
    
    /**
     * 提交行程
     */
    @POST("mb/ca/v1/trip")
    Observable<BaseBean> postTrip(@Body RequestBody body);
    
    /**
     * 机票卡信息
     */
    @GET("/mc/cm/v1/items/{spuSid}/airbus-card")
    Observable<ResponseBean<AirInfoBean>> getAirInfo(@Path("spuSid") String spuSid);
    
    /**
     * 邀请信息
     */
    @GET("mc/ca/v1/check-spu/invite/info/{orderId}")
    Observable<ResponseBean<InvitationBean>> getInvitationInfo(@Path("orderId") String orderId);
    
    /**
     * 员工好友列表
     */
    @GET("activity/v1/employee/{shareUserSid}/friends")
    Observable<FriendListBean> getEmployeeFriends(@Path("shareUserSid") String shareUserSid);
    
    /**
     * 申请补偿发货
     */
    @Headers({"api-ver: 1.0.0"})
    @POST("order/compensate/app")
    Observable<ApplyBean> applyCompensate(@Body RequestBody params);
}
