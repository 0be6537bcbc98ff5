/*
 * Declares the app's HTTP endpoints for store details, sharing, coupons, group buying, refunds,
 * after-sale compensation, payment status, member cards, coin balances, catalogue floors and the
 * message center, each as a Retrofit method that turns its arguments into one request. Callers
 * build any RequestBody, query map or path values, call the method, subscribe, and receive one of
 * three kinds of result. The result is a ResponseBean wrapper around the payload, a
 * feature-specific root bean parsed from the whole JSON, or a raw ResponseBody for endpoints
 * decoded by hand. Several methods share a path and differ only in HTTP verb, api-ver header or
 * the bean the same JSON is parsed into, so changing an annotation or return type changes which
 * server version answers and how the reply is read. The only headers set here are the static
 * api-ver values. The airInfo path begins with "/", so Retrofit resolves it from the host root and
 * drops any path segment in the base URL.
 */
package com.pribenix.taipinghuihui.constant.ApiService;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.BaseDataBean;
import com.pribenix.taipinghuihui.bean.BaseTestBean;
import com.pribenix.taipinghuihui.bean.PayStatusBean;
import com.pribenix.taipinghuihui.bean.PushDataBean;
import com.pribenix.taipinghuihui.bean.Settingbean;
import com.pribenix.taipinghuihui.bean.ShareTitleBean;
import com.pribenix.taipinghuihui.bean.SpecialShareBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.OrderCountBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.WeixinpayBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.bean.mall.store.ShopDetailBean;
import com.pribenix.taipinghuihui.bean.mall_bean.AirInfoBean;
import com.pribenix.taipinghuihui.bean.mall_bean.GoodsJsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.GoodsPriceBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderYunFeiBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.AcceptOrderBean;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageTypeRoot;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.CommissionBean;
import com.pribenix.taipinghuihui.ui.index.bean.FansBean;
import com.pribenix.taipinghuihui.ui.index.bean.FansCoinBean;
import com.pribenix.taipinghuihui.ui.index.bean.FriendListBean;
import com.pribenix.taipinghuihui.ui.index.bean.GrowupBean;
import com.pribenix.taipinghuihui.ui.index.bean.LimitRebateBean;
import com.pribenix.taipinghuihui.ui.index.bean.MemberCardBean;
import com.pribenix.taipinghuihui.ui.index.bean.MyFansTaskBean;
import com.pribenix.taipinghuihui.ui.index.bean.PusherBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShareTextBean;
import com.pribenix.taipinghuihui.ui.index.bean.VipCardBean;
import com.pribenix.taipinghuihui.ui.index.bean.YearCardBean;
import com.pribenix.taipinghuihui.ui.mall.base.PayResultBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ApplyBean;
import com.pribenix.taipinghuihui.ui.mall.bean.AppointAmount;
import com.pribenix.taipinghuihui.ui.mall.bean.CanExpGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoryGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.DetailBottomTabBean;
import com.pribenix.taipinghuihui.ui.mall.bean.EnjoyHealthBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ExpDetailBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ExpIngGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.MallCouponBean;
import com.pribenix.taipinghuihui.ui.mall.bean.NavigationGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.NavigationSidsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.StepPriceBean;
import com.pribenix.taipinghuihui.ui.mall.bean.SupportDelivery;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponCountBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponOrderBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponSpecialBean;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.ConsultHistory;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RefundDetail;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RefundProcess;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RetrunPriceBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.GroupTipsBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitShopBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.MallChannel;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialLinkBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinDetailBean;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.ui.mine.bean.ServantBean;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.GroupPeopleMessageBean;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.JoinUser;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderDetail;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;
import com.pribenix.taipinghuihui.ui.minenew.bean.CommentNumberBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.PayChannelBean;
import com.pribenix.taipinghuihui.ui.wallet.ImageCodeBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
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

import io.reactivex.rxjava3.core.Observable;

/**
 * Retrofit service declaration, so there are no method bodies. Retrofit generates the
 * implementation from the annotations. Each call returns a cold Observable, and nothing goes on
 * the network until it is subscribed; each new subscription repeats the request. Relative paths
 * resolve against the base URL of whichever Retrofit instance creates this interface.
 */
public interface MuchInterface {
    //商家详情
    @GET("mc/ca/v1/suppliers/{sid}")
    Observable<ResponseBean<ShopDetailBean>> loadGoodsStore(@Path("sid") String sid);

    @GET("activity/v1/cards/conf")
    Observable<ShareTextBean> getShareText(@Query("typeEnum") String typeEnum, @Query("paramArray") String paramArray);

    /**
     * Retrofit URL-encodes path values. A specialCode containing "/" is therefore sent as %2F
     * inside one segment rather than adding a segment. A null code fails the request with
     * IllegalArgumentException, because path parameters may not be null.
     */
    @GET("md/v1/category/mobile/{specialCode}")
    Observable<ResponseBean<SpecialLinkBean>> getSpecialLinkType(@Path(value = "specialCode") String specialCode);

    @FormUrlEncoded
    @POST("mc/ca/v1/image/product/wechat/specialImg")
    Observable<ResponseBody> getSpecialShareImg(@FieldMap Map<String, Object> map);

    /**
     * The code is placed in the last path segment. The payload is unwrapped by the caller from
     * ResponseBean.data.
     */
    @GET("md/v1/guide/special/mobile/special/info/{code}")
    Observable<ResponseBean<SpecialShareBean>> getSpecialShareInfo(@Path("code") String code);

    // 拼团成员信息
    @GET("product/order/group-user-info/{groupBuyingSid}")
    Observable<ResponseBean<List<GroupPeopleMessageBean>>> groupPeopleMessage(@Path("groupBuyingSid") String groupBuyingSid);


    /**
     * Takes the same category and spu query pair as getAllSeeGoods and differs from it only in the
     * path segment. Either parameter may be null, which leaves it out of the URL.
     */
    @GET("mc/ca/v1/spu/like/yesterdayRecommend")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<DetailBottomTabBean>>> getHotSaleGoods(@Query("category") String category, @Query("spu") String spu);

    /**
     * Returns the same list type as getHotSaleGoods, so both lists can be shown by the same
     * adapter code. Only the last path segment selects which recommendation set the server
     * returns.
     */
    @GET("mc/ca/v1/spu/like/everyWatch")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<DetailBottomTabBean>>> getAllSeeGoods(@Query("category") String category, @Query("spu") String spu);

    // 猜你喜欢
    @GET("mc/ca/v1/spu/like/youLike")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<StoreyGoodsBean>>> getGuessYouLike();

    /**
     * The caller builds the JSON body, and its media type becomes the request Content-Type. The
     * unparsed ResponseBody lets the caller decode the pre-order reply itself.
     */
    @Headers("api-ver: 2.0.0")
    @POST("product/order/pre-order")
    Observable<ResponseBody> readyOrderBeanJson(@Body RequestBody body);

    /**
     * Sends exactly the same request as readyOrderBeanJson, with the same verb, path, api-ver
     * 2.0.0 header and raw ResponseBody result. The two therefore behave identically on the wire.
     */
    @Headers("api-ver: 2.0.0")
    @POST("product/order/pre-order")
    Observable<ResponseBody> readyOrderBean(@Body RequestBody body);

    /**
     * Takes no arguments, so the server decides which in-app message to return for the current
     * session.
     */
    @GET("mm/cs/v1/message/mobile/message/appInnerMsg")
    Observable<ResponseBean<PushDataBean>> getAppInner();

    /**
     * The first argument is sent as the "_id" query and the second as "state". State is a
     * primitive int, so it is always present in the URL, for example updateAppInner("a1", 2)
     * requests ...updateInnerMsg?_id=a1&state=2.
     */
    @GET("mm/cs/v1/message/mobile/message/updateInnerMsg")
    Observable<BaseBean> updateAppInner(@Query("_id") String type, @Query("state") int token);

    /**
     * The trailing segment is fixed in the path, so this method can only ever request that one
     * strategy image configuration.
     */
    @GET("explosion/v1/config/strategy/image/1")
    @Headers("api-ver: 1.0.0")
    Observable<BaseDataBean> strategyImage();

    /**
     * Both ids are optional query values, and a null one is dropped from the URL. The result comes
     * back wrapped in ResponseBean.
     */
    @GET("explosion/v2/user/commission/share/max_commission_price")
    @Headers("api-ver: 1.0.0")
    //赚豆
    Observable<ResponseBean<CommissionBean>> getCommissionPrice(@Query("channelSid") String channelSid, @Query("spuSid") String spuSid);

    // 我的下线
    @GET("explosion/v2/user/fans/list")
    Observable<ResponseBean<List<FansBean>>> getFansList(@QueryMap Map<String, Object> map);

    //分销 - 静默请求
    @GET("mu/ca/v1/commission/share")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBody> guestMobclickAgent(@Query("type") int type);

    //分销 -赚豆详情

    @GET("financial/virtual-app/user-account/{userSid}")
    Observable<ResponseBean<CoinStatusBean>> getGoldCoinStatus(@Path("userSid") String userSid);

    /**
     * This overloads the one-argument getGoldCoinStatus, and Java picks between them by argument
     * count. One argument calls user-account. Three arguments call user-balance and add orderId
     * and type as queries, for example ("u1", "o9", "2") becomes
     * .../user-balance/u1?orderId=o9&type=2.
     */
    @GET("financial/virtual-app/user-balance/{userSid}")
    Observable<ResponseBean<CoinStatusBean>> getGoldCoinStatus(@Path("userSid") String userSid, @Query("orderId") String orderId, @Query("type") String type);

    /**
     * Paging values are primitives and are always sent. For example (sid, 1, 20) yields
     * ?pageIndex=1&pageSize=20.
     */
    @GET("financial/virtual-app/user/{userSid}")
    Observable<ResponseBean<List<CoinDetailBean>>> getGoldCoinDetail(@Path("userSid") String userSid, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The whole JSON document is parsed straight into CouponSpecialBean rather than into a
     * ResponseBean wrapper, so status fields live on that bean itself.
     */
    @GET("promote/dis/cou/point/special/{actSid}")
    Observable<CouponSpecialBean> getCouponListForSpecial(@Path("actSid") String actSid);

    /**
     * The body is posted as built by the caller, and the coupon list arrives in ResponseBean.data.
     */
    @POST("promote/dis/cou/point/couponInfos")
    Observable<ResponseBean<List<MallCouponBean>>> getCouponDatas(@Body RequestBody body);

    /**
     * The payload is a map from server-chosen string keys to booleans. Callers look up each key
     * they need, and an absent key yields null rather than false.
     */
    @POST("promote/dis/cou/point/my/spu/coup/list/shopping-card")
    Observable<ResponseBean<Map<String, Boolean>>> couponCar(@Body RequestBody body);

    /**
     * Posts to the shopping-card list-detail path and returns full CouponBean entries. The
     * neighbouring couponCar call only returns a boolean per key.
     */
    @POST("promote/dis/cou/point/my/spu/coup/shopping-card/list-detail")
    Observable<ResponseBean<List<CouponBean>>> carCouponList(@Body RequestBody body);

    /**
     * The sid is the single path segment after list/. Null is not allowed for a path value.
     */
    @GET("promote/dis/cou/point/my/spu/coup/list/{sid}")
    Observable<ResponseBean<List<CouponBean>>> getCouponList(@Path("sid") String sid);

    /**
     * Takes no arguments, so the counts are those of the user the server associates with the
     * request.
     */
    @GET("promote/dis/cou/point/my/coup/count")
    Observable<ResponseBean<CouponCountBean>> getCouponCount();

    /**
     * The caller's type argument is sent under the query name coupUseState. Index and size are
     * always included.
     */
    @GET("promote/dis/cou/point/my/coup/list")
    Observable<ResponseBean<List<CouponBean>>> getCouponMineList(@Query("coupUseState") String type, @Query("pageIndex") int index, @Query("pageSize") int pageSize);

    /**
     * The coupSid path slot is filled from the couponSid argument.
     */
    @GET("promote/dis/cou/point/{coupSid}")
    Observable<ResponseBean<CouponBean>> getCouponInfo(@Path("coupSid") String couponSid);

    /**
     * Overloaded with the one-argument getCouponGoods, which hits a different path and returns
     * CouponBean rather than CouponGoodsBean. Every map entry becomes a query parameter, and a
     * null value in the map is rejected.
     */
    @GET("promote/dis/cou/point/use/spu/{coupSid}")
    Observable<ResponseBean<List<CouponGoodsBean>>> getCouponGoods(@Path("coupSid") String couponSid, @QueryMap Map<String, Object> param);

    /**
     * This variant asks which coupons apply to one product, while the two-argument overload asks
     * which products a coupon applies to.
     */
    @GET("promote/dis/cou/point/spu/{sid}")
    Observable<ResponseBean<List<CouponBean>>> getCouponGoods(@Path("sid") String sid);

    /**
     * The total arrives as a String in ResponseBean.data, so any arithmetic needs parsing by the
     * caller.
     */
    @GET("promote/dis/cou/point/cou/totalAmount")
    Observable<ResponseBean<String>> queryCoupon();

    /**
     * Uses PUT with a caller-built body. Its overload below adds the coupon sid as one more path
     * segment.
     */
    @PUT("promote/dis/cou/point/order/use/spu")
    Observable<ResponseBean<CouponOrderBean>> getCouponMineListOrder(@Body RequestBody body);

    /**
     * Same verb, body and result as the one-argument overload. The only difference is that
     * couponSid is appended after use/spu/, which selects a specific coupon.
     */
    @PUT("promote/dis/cou/point/order/use/spu/{couponSid}")
    Observable<ResponseBean<CouponOrderBean>> getCouponMineListOrder(@Body RequestBody body, @Path("couponSid") String couponSid);

    /**
     * The coupon sid is the last path segment. The server's reply arrives as a String in
     * ResponseBean.data.
     */
    @GET("promote/dis/cou/point/user/receive/{coupSid}")
    Observable<ResponseBean<String>> getCoupon(@Path("coupSid") String couponSid);

    /**
     * 体验安心首页
     */
    @GET("order/compensate/app/allowed-skus")
    @Headers("api-ver: 1.0.0")
    Observable<CanExpGoodsBean> getCanExpGoodsList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The compensateSid path slot is bound from the sid argument. The result is parsed directly
     * into ExpDetailBean without a wrapper.
     */
    @GET("order/compensate/app/{compensateSid}")
    @Headers("api-ver: 1.0.0")
    Observable<ExpDetailBean> getExpDetail(@Path("compensateSid") String sid);

    /**
     * Posts the caller's body and returns the computed amount wrapped in ResponseBean.
     */
    @POST("product/order/amountForAppoint")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<AppointAmount>> AmountCalculation(@Body RequestBody body);

    /**
     * Shares the order/compensate/app path with getExpIngList (GET) and backExp (DELETE with an
     * id), so only the HTTP verb chooses create, list or cancel.
     */
    @POST("order/compensate/app")
    @Headers("api-ver: 1.0.0")
    Observable<ApplyBean> applyExp(@Body RequestBody body);

    /**
     * Same path as applyExp but issued as GET with paging queries, which lists the current
     * compensation entries.
     */
    @GET("order/compensate/app")
    @Headers("api-ver: 1.0.0")
    Observable<ExpIngGoodsBean> getExpIngList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Appends the sid to the shared compensation path and issues DELETE. The reply carries only
     * the base status fields.
     */
    @DELETE("order/compensate/app/{sid}")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> backExp(@Path("sid") String sid);

    /**
     * Uses DELETE with the refund id in the path. BaseBean carries only status, so success is read
     * from its fields.
     */
    @DELETE("product/order/cancle/single/{refundId}")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> revokeRefund(@Path("refundId") String refundId);

    // 输入物流单号
    @POST("product/order/refund/transport")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> inputWuliu(@Body RequestBody body);

    // 退货退款详情
    @GET("product/order/refund/{refundId}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<RefundDetail>> getConsultDetail(@Path("refundId") String refundId);

    /**
     * 退货退款的沟通历史
     */

    @GET("product/order/refund/consult/{refundId}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<ConsultHistory>>> getConsultHistory(@Path("refundId") String refundId);


    /**
     * Reads a different path than getConsultDetail and getConsultHistory, but it is keyed by the
     * same refundId.
     */
    @GET("product/order/process/{refundId}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<RefundProcess>> getConsultProcess(@Path("refundId") String refundId);

    //start 分享卡
    @GET("activity/v1/cards/user/{userSid}")
    Observable<VipCardBean> getVipCardInfo(@Path("userSid") String userSid);

    /**
     * PUT to the same path that getVipCardInfo reads with GET. getMemberCardInfo also reads that
     * path with an api-ver 1.0.0 header and parses it as ResponseBean<MemberCardBean>.
     */
    @PUT("activity/v1/cards/user/{userSid}")
    Observable<ShareCardBean> shareVipCard(@Path("userSid") String userSid, @Body RequestBody body);
    //end 分享卡

    //start 拼团
    @GET("group/buying/with-user/countJoin/{groupBuyingSid}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<JoinUser>>> getJoinCollageMember(@Path("groupBuyingSid") String spuId, @Query("pageIndex") int index, @Query("pageSize") int pageSize);

    /**
     * The count is an Integer inside ResponseBean, so callers unboxing it must handle a missing
     * value.
     */
    @GET("promote/group/mobile/count/groupBuying")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<Integer>> getCollageCount();

    /**
     * The spu sid selects the product. The server's reply to the create request comes back as a
     * String in ResponseBean.data.
     */
    @GET("promote/group/mobile/forward/create/{spuSid}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<String>> createGroup(@Path("spuSid") String spuSid);
    //end 拼团

    @GET("promote/group/mobile/group/ongoing/{spuSid}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<CollageMemberEntity>> getCollageMembers(@Path("spuSid") String sid);

    //start 获取商品是否已订阅
    @GET("promote/group/mobile/spu/user/remind-state")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<Integer>> getIsRemind(@Query("spuSid") String sid);
    //end 获取商品是否已订阅

    //start 点击订阅
    @GET("promote/group/mobile/spu/remind")
    @Headers("api-ver: 1.0.0")
    Observable<BaseTestBean> goodSubscribeRemind(@Query("spuSid") String sid);
    //end 点击订阅

    //start 获取拼团详情
    @GET("promote/group/mobile/group/user/spu")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<MineOrderDetail>> getMyCollageDetail(@Query("groupBuyingSid") String groupSid, @Query("orderId") String orderId);
    //end 获取拼团详情

    //start 我的拼团列表
    @GET("promote/group/mobile/group/user/list")
    @Headers("api-ver: 1.0.0")
    Observable<MineOrderList> getMyCollageList(@Query("groupUserTypeEnum") String tYPE, @Query("pageIndex") int index, @Query("pageSize") int pageSize);
    //end 我的拼团列表

    //start 会员卡
    @GET("activity/v1/cards/{channel}/activity")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<YearCardBean>> getYearCardInfo(@Path("channel") String channel, @Query("userSid") String userSid);
    //end 会员卡

    @GET("promote/group/mobile/group/list")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<MallGroupBean>>> getGroupShop(@QueryMap Map<String, Object> params);

    /**
     * Same path, header and query map as getGroupShop, but the identical JSON is parsed into
     * CollageListEntity items instead of MallGroupBean.
     */
    @GET("promote/group/mobile/group/list")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<CollageListEntity>>> getGroupShopOld(@QueryMap Map<String, Object> params);

    //start 秒杀
    @GET("promote/spu/limit/buying/current")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<LimitShopBean>> getLimitShop();
    //end 秒杀

    //start 秒杀--有轮播图
    @GET("promote/spu/limit/buying/currentLately")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<LimitShopBean>> getLimitShopWithImg();
    //end 秒杀--有轮播图

    @GET("promote/group/mobile/message/{orderId}")
    @Headers("api-ver: 1.0.0")
    Observable<GroupTipsBean> getGroupTips(@Path("orderId") String orderId);

    /**
     * The release channel fills the path here. getMallStorey sends the same kind of value as a
     * query parameter.
     */
    @GET("md/v1/guide/mobile/{releaseChannel}")
    Observable<ResponseBean<List<MallChannel>>> getMallChannel(@Path("releaseChannel") String releaseChannel);

    //start 查看单个频道数据
    @GET("md/v1/guide/mobile/storey/{code}")
    Observable<ResponseBean<List<StoreyBean>>> getMallStorey(@Path("code") String code, @Query("releaseChannel") String releaseChannel);
    //end 查看单个频道数据

    //start 查看商品导购商品楼层信息
    @GET("md/v1/guide/mobile/detail/{storeyId}")
    Observable<ResponseBean<List<StoreyGoodsBean>>> getMallGoodsData(@Path("storeyId") String storeyId, @QueryMap Map<String, Object> params);
    //end 查看商品导购商品楼层信息

    //start 查看商品导购图文楼层信息
    @GET("md/v1/guide/mobile/detail/{storeyId}")
    Observable<ResponseBean<List<StoreyImgTxtBean>>> getMallImgTextData(@Path("storeyId") String storeyId, @QueryMap Map<String, Object> params);
    //end 查看商品导购图文楼层信息

    @GET("md/v1/category/mobile/best/{type}/{channelId}/{id}")
    Observable<ResponseBean<List<CategoriesBean>>> getCategoryLevel2(
            @Path("type") int type,
            @Path("channelId") String channelId,
            @Path("id") String id,
            @Query("level") int level,
            @Query("filter") boolean filter
    );

    //start 获取导航楼层的0级分类
    @GET("md/v1/category/mobile/{type}/{channelId}")
    Observable<ResponseBean<List<CategoriesBean>>> getCategoryLevel1(
            @Path("type") int type,
            @Path("channelId") String channelId
    );
    //end 获取导航楼层的0级分类

    //start 获取分类的所有商品
    @GET("mc/ca/v1/items/{categorySid}/list")
    Observable<ResponseBean<List<CategoryGoodsBean>>> getCategoryGoodsList(@Path("categorySid") String categorySid
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize
            , @Query("minPrice") String minPrice
            , @Query("maxPrice") String maxPrice
    );
    //end 获取分类的所有商品

    //start 获取导航商品
    @POST("mc/ca/v1/spu/search")
    Observable<ResponseBean<NavigationGoodsBean>> getMallNaviGoods(@Body RequestBody body);
    //end 获取导航商品

    //start 获取导航sids
    @GET("md/v1/guide/mobile/detail/sid/{storeyId}")
    Observable<ResponseBean<NavigationSidsBean>> getMallNaviIds(@Path("storeyId") String storeyId);
    //end 获取导航sids

    //start 获取会员卡信息
    @GET("activity/v1/cards/user/{userSid}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<MemberCardBean>> getMemberCardInfo(@Path("userSid") String userSid);
    //end 获取会员卡信息

    //start 获取成长值规则
    @GET("explosion/v1/growup/config")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<GrowupBean>> getGrowupRule();
    //end 获取成长值规则

    //start 获取限时购物优惠
    @GET("md/v1/guide/mobile/recommend/timeLimitedReturn")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<LimitRebateBean>> getLimitRebate(@Query("channelSid") String sid);
    //end 获取限时购物优惠

    //start 获取好友权益列表
    @GET("activity/v1/employee/{shareUserSid}/friends")
    Observable<FriendListBean> getFriendList(@Path("shareUserSid") String shareUserSid);
    //end 获取好友权益列表

    //start 获取我的粉丝任务数据
    @GET("activity/v1/employee/{userSid}/fans")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<MyFansTaskBean>> getFansCount(@Path("userSid") String userSid);
    //end 获取我的粉丝任务数据

    //start 成为分销
    @Headers("api-ver: 1.0.0")
    @POST("explosion/v1/retail/user")
    Observable<ResponseBean<Object>> becomePusher();
    //end 成为分销

    //start 获取推手的信息
    @GET("explosion/v1/retail/user/info")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<PusherBean>> getPusherInfo();
    //end 获取推手的信息

    //start 每日签到
    @Headers("api-ver: 1.0.0")
    @POST("explosion/v1/retail/user/daylogin")
    Observable<ResponseBean<Object>> dailyGrowthValue();
    //end 每日签到

    //start 实名认证
    @POST("mu/ca/v1/real-name")
    Observable<ResponseBean> addRealName(@Body RequestBody body);
    //end 实名认证

    //start 获取粉币数量
    @GET("financial/virtual-app/fans-coin-statistics/{userSid}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<FansCoinBean>> getCoinStatus(@Path("userSid") String userSid);
    //end 获取粉币数量

    //start 微信支付订单查询
    @GET("product/order/pay-order/{sysOrderId}")
    Observable<PayStatusBean> checkOrderStatusNew(@Path("sysOrderId") long sysOrderId);

    @POST("pay/pay-state/{type}/{orderId}")
    Observable<WeixinpayBean> queryPayResult(
            @Path("type") String type,
            @Path("orderId") String orderId
    );
//end 微信支付订单查询

    //start 获取返货转返现金
    @GET("product/order/pay-commission/{sysOrderId}")
    Observable<ResponseBean<PayResultBean>> getReturnHuiDian(@Path("sysOrderId") String sysOrderId);
    //end 获取返货转返现金

    //start 是否支持粉币支付
    @GET("pay/coin-support/{type}/{orderId}")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<Boolean>> isSupportCoinPay(
            @Path("type") String channelSid,
            @Path("orderId") String orderId
    );
    //end 是否支持粉币支付

    //start 获取退款金额
    @GET("product/order/refund-amount")
    Observable<ResponseBean<RetrunPriceBean>> getReturnPrice(@Query("orderId") String orderId, @Query("spuSid") String spuSid
            , @Query("skuSid") String skuSid, @Query("refundNumber") int number);
    //end 获取退款金额

    //start 预估运费
    @GET("mc/cm/v1/template/shipping/pre-calculate")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<String>> computedFreight(@QueryMap Map<String, Object> params);
    //end 预估运费

    //start 保存退货信息
    @Headers("api-ver: 1.0.0")
    @POST("product/order/refund-order")
    Observable<BaseBean> refunds(@Body RequestBody body);
    //end 保存退货信息

    //start 获取阶梯价格
    @GET("mc/ca/v1/items/{spuSid}/purchase")
    Observable<StepPriceBean> getStepPrice(@Path("spuSid") String spuSid, @Query("skuSid") String skuSid);
    //end 获取阶梯价格

    @GET("/mc/cm/v1/items/{spuSid}/airbus-card")
    Observable<ResponseBean<AirInfoBean>> airInfo(@Path("spuSid") String spuSid);

    //start 购数量退换货
    @Headers("api-ver: 1.0.0")
    @POST("product/order/refund-sku")
    Observable<BaseBean> refundGoods(@Body RequestBody body);
    //end 购数量退换货

    //start 设置数据
    @GET("mb/cc/v1/mixed/config/getChannelConfigs")
    Observable<Settingbean> getSetting(@Query("channel") String channel, @Query("itemStr") String itemStr);
    //end 设置数据

    //start 订单各种数量
    @GET("product/order/count")
    @Headers("api-ver: 1.0.0")
    Observable<OrderCountBean> getOrderCount();
    //end 订单各种数量

    @GET("product/order/commentNum")
    @Headers("api-ver: 1.0.0")
    Observable<CommentNumberBean> getCommentNumber();

    /**
     * Both identifiers are query parameters, and a null one is omitted, so callers can pass either
     * form of the order id.
     */
    @GET("special/item/list")
    Observable<ResponseBean<EnjoyHealthBean>> getEnjoyHealthy(@Query("sysOrderId") String sysOrderId, @Query("sysOrderIdStr") String sysOrderIdStr);

    /**
     * Carries the order id in the path instead of the queries used by getEnjoyHealthy, and it
     * returns the same bean type.
     */
    @GET("special/item/{orderId}")
    Observable<ResponseBean<EnjoyHealthBean>> getEnjoyHealthyOld(@Path("orderId") String orderId);


    /**
     * This shares its path with getGoodsRefundList but sends api-ver 2.0.0 and a "state" query.
     * The versioned header is what separates the two responses on the server.
     */
    @GET("product/order/refund/single")
    @Headers("api-ver: 2.0.0")
    Observable<OrderBeanRoot> getRefundNewList(@Query("state") String state);

    /**
     * Uses the api-ver 2.0.0 header and the OrderBeanRoot parser of getRefundNewList, but it
     * selects the records for one order through the path.
     */
    @GET("product/order/after/{orderId}")
    @Headers("api-ver: 2.0.0")
    Observable<OrderBeanRoot> getRefundList(@Path("orderId") String orderId);

    /**
     * Sends paging values under api-ver 1.0.0 to the path that getRefundNewList calls with 2.0.0
     * and a state query.
     */
    @GET("product/order/refund/single")
    @Headers("api-ver: 1.0.0")
    Observable<OrderBeanRoot> getGoodsRefundList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    //order
    @GET("product/order/{state}")
    @Headers("api-ver: 1.0.0")
    Observable<OrderBeanRoot> getOrderList(@Path("state") int state, @QueryMap Map<String, Object> params);

    //订单运费
    @GET("shipping/mobile/template/fee/calculate")
    @Headers("api-ver: 1.0.0")
    Observable<OrderYunFeiBean> getOrderYunFei(@Query("transactionId") String saleCode, @Query("areaSid") String areaSid);

    /**
     * The spu sid argument is sent under the query name sid. The response is parsed directly into
     * ShareTitleBean.
     */
    @GET("mc/cp/v1/share-sentence/get-sahre-article")
    Observable<ShareTitleBean> getGoodsShareTitle(@Query("sid") String spuSid);

    /**
     * Despite the .png path, the reply is parsed as JSON into ResponseBean<ImageCodeBean>. Height,
     * size and width are always sent. A new timeCode value yields a distinct URL, for example (t,
     * 40, 4, 120) becomes ?timeCode=t&h=40&size=4&w=120.
     */
    @GET("mb/ca/v1/captchaNew.png")
    Observable<ResponseBean<ImageCodeBean>> getImageCode(@Query("timeCode") long timeCode, @Query("h") int h, @Query("size") int size, @Query("w") int w);

    /**
     * The Boolean in ResponseBean.data reports whether an image code is required. The caller
     * builds the request body for that check.
     */
    @Headers("api-ver: 2.0.0")
    @POST("mb/ca/v1/checkIsNeedImageCode")
    Observable<ResponseBean<Boolean>> checkImageCode(@Body RequestBody imageCodeRequest);

    /**
     * Posts the caller's body as is and reads back only the status fields of BaseBean.
     */
    @POST("mb/ca/v1/trip")
    Observable<BaseBean> appTrip(@Body RequestBody trip);

    //***********************消息中心

    @GET("mm/cs/v1/message/mobile/message/list")
    @Headers("api-ver: 1.0.0")
    Observable<MessageRoot> message(@Query("type") String type, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Takes no parameters and parses the whole reply into MessageTypeRoot, not a ResponseBean.
     */
    @GET("mm/cs/v1/message/mobile/message/types")
    @Headers("api-ver: 1.0.0")
    Observable<MessageTypeRoot> messageTypes();

    /**
     * The count arrives as a nullable Integer inside ResponseBean.
     */
    @GET("mm/cs/v1/message/mobile/message/count")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<Integer>> messageCount();

    /**
     * The message sid is in the path and readMode is a query that is dropped when null. This
     * differs from redMesage, which passes the sid as a query on a fixed read path.
     */
    @GET("mm/cs/v1/message/mobile/message/{sid}")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> messageRead(@Path("sid") String sid, @Query("readMode") String readMode);

    /**
     * Sends the sid as a query parameter to the fixed read path. A null sid leaves the parameter
     * out entirely rather than failing the request.
     */
    @GET("mm/cs/v1/message/mobile/message/read")
    @Headers("api-ver: 1.0.0")
    Observable<BaseBean> redMesage(@Query("sid") String sid);


    //mall
    @Multipart
    @POST("mb/ca/v1/attachments/{type}")
    Observable<UpImageBean> uploadMallFileSingle(@Path("type") String type, @Part MultipartBody.Part file);

    //上传价格
    @POST("mc/cp/v1/compare-price")
    Observable<ResponseBean<GoodsJsBean>> uploadPrice(@Body RequestBody body);

    //加载js
    @GET("mc/cp/v1/compare-price/script-info/{spuSid}")
    Observable<ResponseBean<GoodsJsBean>> loadJs(@Path("spuSid") String spuSid);

    //加载对比价格
    @GET("mc/cp/v1/compare-price/{spuSid}/{spuPrice}")
    Observable<ResponseBean<GoodsPriceBean>> loadPrice(@Path("spuSid") String spuSid, @Path("spuPrice") String spuPrice);


    /**
     * 验证配送至某个地区
     */
    @POST("mc/cm/v1/template/validate/area")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<SupportDelivery>> validateDeliveryArea(@Body RequestBody body);

    /**
     * 获取帮客详情
     *
     * @param state 状态
     */
    @GET("product/order/distribution/{state}")
    Observable<ResponseBean<List<ServantBean>>> getMyServant(@Path("state") String state, @QueryMap Map<String, Object> map);

    /**
     * 订单创建
     *
     * @param body 请求body
     * @return 返回
     */
    @POST("product/order")
    @Headers("api-ver: 2.0.0")
    Observable<AcceptOrderBean> makeOrder(@Body RequestBody body);

    /**
     * 查询支付渠道
     */
    @POST("pay/queryPayChannelForMuch")
    @Headers("api-ver: 1.0.0")
    Observable<ResponseBean<List<PayChannelBean>>> queryPayChannel(@Body RequestBody body);
}
