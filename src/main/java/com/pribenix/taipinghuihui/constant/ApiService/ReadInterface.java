/*
 * Declares the Retrofit endpoints the reading, article, comment, advertising, subscription, search
 * and channel screens use, and does nothing itself. Each method pairs an HTTP verb with a path
 * relative to the Retrofit base URL and returns an RxJava 1 Observable, so building the Retrofit
 * instance needs an RxJava call adapter and a converter for the bean types. The request is only
 * sent once the Observable is subscribed. Most endpoints send a fixed "api-ver: 1.0.0" header, and
 * many also take a caller-built header map; the articleControl, commentControl, consumerControl,
 * collectControl and subscribeControl endpoints send neither.
 */
package com.pribenix.taipinghuihui.constant.ApiService;

import com.pribenix.taipinghuihui.bean.AddArticleBean;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.base_bean.RootBase;
import com.pribenix.taipinghuihui.bean.cms.ad.AdBeanRoot;
import com.pribenix.taipinghuihui.bean.cms.ad.AdRuleBean;
import com.pribenix.taipinghuihui.bean.cms.ad.VertifyDataBean;
import com.pribenix.taipinghuihui.bean.cms.article_detail.ArticleDetail;
import com.pribenix.taipinghuihui.bean.cms.article_detail.ArticleInfo;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleListRoot;
import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBeanRoot;
import com.pribenix.taipinghuihui.bean.cms.channel.ChannelListRoot;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBeanRoot;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBeanRootAuthor;
import com.pribenix.taipinghuihui.bean.home_bean.ReadBaseBean;
import com.pribenix.taipinghuihui.bean.home_bean.comment.CommentBeanRoot;
import com.pribenix.taipinghuihui.bean.home_bean.news_detail.NewsDetailBeanRoot;
import com.pribenix.taipinghuihui.bean.home_bean.news_detail.ZanBean;
import com.pribenix.taipinghuihui.bean.home_bean.score.DaShangScoreBean;
import com.pribenix.taipinghuihui.bean.home_bean.search.SearchBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.MySubBean;
import com.pribenix.taipinghuihui.bean.mine_bean.fanlist.FanList;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.ArticleTopicBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorArticleBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorArticleTopicBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorAttentionBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorGoodsBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorInfoBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.CommentDetailBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.NewsArticleSearchBean;
import com.pribenix.taipinghuihui.ui.home.newsdetail.WhiteList;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds each request by merging the static Headers value with any HeaderMap argument, so
 * callers supply per-call headers through the map while the api-ver header comes from the
 * annotation. Passing a null header map makes Retrofit throw IllegalArgumentException when the
 * request is built, so callers pass an empty map instead. A String Query argument that is null is
 * left out of the URL, but int arguments are always sent. viewSetup on getArticleList is marked
 * encoded, so its text goes into the URL as given and the caller must percent-encode it first. The
 * Path values in articleDianzan and authorGoods are percent-encoded by Retrofit.
 */
public interface ReadInterface {

    //获取频道列表
    @GET("app/channel/query/channels")
    @Headers({"api-ver: 1.0.0"})
    Observable<ChannelBeanRoot> getChannelList(@HeaderMap Map<String, String> options);

    //阅读频道搜索内容
    @GET("search/headlines")
    @Headers({"api-ver: 1.0.0"})
    Observable<ArticleListRoot> getTuijianNews(@HeaderMap Map<String, String> options, @QueryMap Map<String, Object> map);

    //根据频道获取列表数据
    @GET("search/query/channelContents")
    @Headers({"api-ver: 1.0.0"})
    Observable<ArticleListRoot> getArticleList(@HeaderMap Map<String, String> options,
                                               @Query("channelId") int channelId,
                                               @Query("channelFixed") int channelFixed,
                                               @Query("channelRules") int channelRules,
                                               @Query("channelPerms") int channelPerms,
                                               @Query("pageNo") int pageNo,
                                               @Query(value = "viewSetup",encoded = true) String
                                                   viewSetup);

    //获取文章详情
    @GET("search/findContentApp")
    @Headers({"api-ver: 1.0.0"})
    Observable<ArticleDetail> articleDetail(@HeaderMap Map<String, String> options,
                                            @Query("id") int articleId);

    //获取文章点赞及评论
    @GET("app/contentCount/contentInfoAndAuthorInfo")
    @Headers({"api-ver: 1.0.0"})
    Observable<ArticleInfo> articleInfo(@Query("contentId") int contentId,
                                        @Query("authorId") int authorId);

    //点赞
    @Headers({"api-ver: 1.0.0"})
    @POST("member/memberArticleLike/{articleId}")
    Observable<ZanBean> articleDianzan(@Path("articleId") int articleId);

    //获取文章评论
    @GET("app/comment/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<CommentDetailBean>>>
    articleComments(@HeaderMap Map<String, String> options,
                    @Query("contentId") String contentId,
                    @Query("pageNo") int pageNo,
                    @Query("pageSize") int pageSize);

    //添加评论
    @Headers({"api-ver: 1.0.0"})
    @POST("app/comment/add")
    Observable<BaseBean> addComment(@HeaderMap Map<String, String> options,
                                    @Body RequestBody requestBody);

    //文章有用没用
    @GET("app/comment/doPrise")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean>
    doPrise(@HeaderMap Map<String, String> options,
            @Query("commentId") String commentId);


    //获取相关推荐
    @GET("app/repeatContent/relateContent/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ArticleListRoot> relatedArticle(@Query("contentId") int articleId,
                                               @Query("channelId") int channelId);

    //收藏
    @GET("app/userCollect/add")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean>
    addCollect(@Query("contentId") int articleId);


    //收藏列表
    @GET("app/userCollect/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ArticleListRoot> collectList(@Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize);

    //取消收藏列表
    @GET("app/userCollect/delete")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean>
    delCollect(@Query("contentIds") String contentIds);

    //分享统计
    @GET("search/redirect/count")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> shareCount(@Query("contentId") int contentId);

    //广告
    //获取广告规则
    @GET("ad/app/findAdRuleByids")
    @Headers({"api-ver: 1.0.0"})
    Observable<AdRuleBean>
    getAdRule(@HeaderMap Map<String, String> options,
              @Query("id") String id);

    //app起始页广告
    @GET("ad/app/appPlatformHeadAd")
    @Headers({"api-ver: 1.0.0"})
    Observable<AdBeanRoot> articleAdStart(@HeaderMap Map<String, String> options,
                                          @Query("adChannel") String adChannel,
                                          @Query("adCategory") int adCategory,
                                          @Query("authorId") int authorId);

    //app末尾页广告
    @GET("ad/app/appPlatformTailAd")
    @Headers({"api-ver: 1.0.0"})
    Observable<AdBeanRoot> articleAdEnd(@HeaderMap Map<String, String> options,
                                        @Query("adChannel") String adChannel,
                                        @Query("adCategory") int adCategory,
                                        @Query("authorId") int authorId);

    //验证广告
    @GET("ad/app/adIsValid")
    @Headers({"api-ver: 1.0.0"})
    Observable<VertifyDataBean> vertifyAd(@Query("adSpace") String adSpace,
                                          @Query("adId") String adId);

    //广告设值
    @FormUrlEncoded
    @Headers({"api-ver: 1.0.0"})
    @POST("ad/app/setValue")
    Observable<BaseBean> adSetValue(@Field("adCountStr") String adCountStr);


    //获取原来阅读首页推荐的内容
    @GET("articleControl/findlistnew")
    Observable<NewsBeanRoot> getNewsList(@Query("columns") int columns,
                                         @Query("pagenum") int pagenum,
                                         @Query("bigStart") int bigStart,
                                         @Query("singleStart") int singleStart);


    //获取图片列表
    @GET("articleControl/findcxlist")
    Observable<NewsBeanRoot> getChenXunList(@Query("pagenum") int pagenum,
                                            @Query("bigStart") int bigStart,
                                            @Query("singleStart") int singleStart);

    //获取新闻详情及推荐
    @GET("articleControl/getArticleInfo")
    Observable<NewsDetailBeanRoot>
    getNewsArticleInfo(@Query("article_id") int id,
                       @Query("sort") int sort,
                       @Query("isad") int isad,
                       @Query("columns") int columns,
                       @Query("isfirst") int isfirst);

    //获取作者更多推荐
    @GET("articleControl/getAuthorArtNew")
    Observable<NewsBeanRootAuthor>
    getAuthorArticle(@Query("author_id") int authorId,
                     @Query("s") int s,
                     @Query("ar_num") int ar_num,
                     @Query("article_id") int articleId);

    //相关推荐
    @GET("articleControl/getRelatedArtNew")
    Observable<NewsBeanRoot>
    getXiangGuanArticle(@Query("article_id") int articleId,
                        @Query("s") int s,
                        @Query("ar_num") int arNum);


    //搜索
    @GET("articleControl/search")
    Observable<SearchBeanRoot>
    searchNews(@Query("au_s") int auS,
               @Query("au_n") int auN,
               @Query("ar_s") int arS,
               @Query("ar_n") int arN,
               @Query("keyword") String keyword);

    //评论使用
    @GET("commentControl/getArticleComment")
    Observable<CommentBeanRoot>
    getArticleComment(@Query("article_id") int id,
                      @Query("new_s") int newS,
                      @Query("new_n") int newN,
                      @Query("comment_parent") int commentParent);

    //发评论
    @FormUrlEncoded
    @POST("commentControl/publishComment")
    Observable<RootBase>
    sendComment(@Field("article_id") int id,
                @Field("comment_id") int commentId,
                @Field("content") String content);

    //我的关注数
    @GET("consumerControl/fanList")
    Observable<FanList>
    getFanList(@Query("id") int id,
               @Query("s") int s,
               @Query("n") int n);

    //我的关注文章列表
    @GET("collectControl/getCollectArticle")
    Observable<NewsBeanRoot>
    getCollect(@Query("s") int s,
               @Query("n") int n);

    //评论点赞
    @FormUrlEncoded
    @POST("commentControl/praiseComment")
    Observable<ReadBaseBean>
    praiseComment(@Field("comment_id") int id);

    //获取白名单
    @GET("white/url")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<WhiteList>>> getWhiteList();

    //添加订阅（添加关注）
    @FormUrlEncoded
    @POST("subscribeControl/addSub")
    Observable<ReadBaseBean> addDingYue(@Field("type") int type,
                                        @Field("object_id") int object_id);
    /**
     * deleteSub sends subscribe_id as an application/x-www-form-urlencoded POST body rather than
     * as a query parameter. Retrofit rejects a FormUrlEncoded method that has no Field parameter,
     * so this annotation and the single Field below must stay together. Because id is an int it is
     * always sent; for example, an id of 7 produces the body subscribe_id=7. Like addDingYue and
     * getSubList around it, this endpoint sends no api-ver header and takes no header map.
     */
    @FormUrlEncoded
    @POST("subscribeControl/delSubscribe")
    Observable<ReadBaseBean> deleteSub(@Field("subscribe_id") int id);

    //获取我的订阅列表
    @GET("subscribeControl/subscribeList")
    Observable<MySubBean>
    getSubList(@Query("type") int type,
               @Query("id") int id,
               @Query("s") int s,
               @Query("n") int n);


/**********************************新版*******************************/


    /*****************************用户系统*************************************/
    /**
     * 我的订阅
     *
     * @param options
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("app/userSubscript/mySubscript/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<AuthorAttentionBean>>> mySubscript(@HeaderMap Map<String, String> options,
                                                                    @Query("pageNo") int pageNo,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 关注我的
     *
     * @param options
     * @param userId
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("app/userSubscript/ConcernToMe/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<AuthorAttentionBean>>> concernToMe(@HeaderMap Map<String, String> options,
                                                                    @Query("userId") String userId,
                                                                    @Query("pageNo") int pageNo,
                                                                    @Query("cloudUserId") int cloudUserId,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 我关注的
     *
     * @param options
     * @param userId
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("app/userSubscript/meToConcern/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<AuthorAttentionBean>>> meToConcern(@HeaderMap Map<String, String> options,
                                                                    @Query("userId") String userId,
                                                                    @Query("pageNo") int pageNo,
                                                                    @Query("cloudUserId") int cloudUserId,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 添加关注
     *
     * @param options        参数
     * @param subscriptionId 用户id
     * @return
     */
    @GET("app/userSubsript/addAttent")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> addAttention(@HeaderMap Map<String, String> options,
                                      @Query("subscriptionId") String subscriptionId);

    /**
     * 取消关注
     *
     * @param options        参数
     * @param subscriptionId 用户id
     * @return
     */
    @GET("app/userSubsript/cancelAttent")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> cancelAttention(@HeaderMap Map<String, String> options,
                                         @Query("subscriptionId") String subscriptionId);

    /**
     * 专题文章(作者)
     *
     * @param options
     * @param userId
     * @return
     */
    @GET("search/query/topicContentsByUser")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<AuthorArticleBean>>> topicContents(@HeaderMap Map<String, String> options,
                                                                    @Query("userId") String userId);

    /**
     * authorArticles fetches one page of an author's articles; for example, userId "42", pageNo 1
     * and pageSize 10 produce search/query/authorContents?userId=42&pageNo=1&pageSize=10 with the
     * api-ver header and the map's headers added. If userId is null Retrofit drops that parameter
     * and sends only the paging values. The list comes back wrapped in ResponseBean, the same
     * wrapper the other paged endpoints in this section use. topicContents, by contrast, sends
     * only userId and takes no paging values.
     */
    @GET("search/query/authorContents")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<AuthorArticleBean>>> authorArticles(@HeaderMap Map<String, String> options, @Query("userId") String userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 添加频道开始
     *
     * @param options
     * @return
     */
    @GET("channel/manageChannels/add")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<AuthorGoodsBean>>> addChannel(@HeaderMap Map<String, String> options);

    /**
     * 用户搜索
     *
     * @param options
     * @param authorName
     * @return
     */
    @GET("search/query/serachAuthor")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<AuthorBean>>> searchAuthor(@HeaderMap Map<String, String> options,
                                                            @Query("authorName") String authorName,
                                                            @Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize);

    /**
     * 搜索文章
     *
     * @param options
     * @param articleName
     * @return
     */
    @GET("search/query/serachArticle")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<ArticleBean>>> searchArticle(@HeaderMap Map<String, String> options,
                                                              @Query("articleName") String articleName,
                                                              @Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize);

    /**
     * 专题文章
     *
     * @param options
     * @param topicId
     * @return
     */
    @GET("search/query/serachTopicArticle")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<ArticleTopicBean>>> searchTopicArticle(@HeaderMap Map<String, String> options,
                                                                        @Query("termEnd") String termEnd,
                                                                        @Query("topicId") String topicId,
                                                                        @Query("channelId") String channelId,
                                                                        @Query("channelFixed") int channelFixed,
                                                                        @Query("channelPerms") int channelPerms,
                                                                        @Query("pageNo") int pageNo,
                                                                        @Query("pageSize") int pageSize);

    /**
     * 专题文章
     *
     * @param options
     * @param topicId
     * @return
     */
    @GET("search/query/serachTopicArticle")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<ArticleTopicBean>>> searchTopicArticleAuthor(@HeaderMap Map<String, String> options,
                                                                        @Query("termEnd") String termEnd,
                                                                        @Query("topicId") String topicId,
                                                                        @Query("authorId") String authorId,
                                                                        @Query("pageNo") int pageNo,
                                                                        @Query("pageSize") int pageSize);


    /**
     * 专题文章(源)
     *
     * @param options
     * @param userId
     * @return
     */
    @GET("search/query/topicContentsByUser")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<AuthorArticleTopicBean>>> topicContentsOrigin(@HeaderMap Map<String, String> options,
                                                                               @Query("userId") String userId);

    /*****************************内容系统*************************************/
    /**
     * 文章删除
     *
     * @param id
     * @return
     */
    @GET("app/perHome/delete")
    @Headers({"api-ver: 1.0.0"})
    Observable<AddArticleBean> delArticleByPerson(@Query("contentId") int id);

    /**
     * b端发布的接口
     */
    @Headers({"api-ver: 1.0.0"})
    @POST("app/perHome/add")
    Observable<AddArticleBean> addArticleToPerson(@Body RequestBody body);

    /**
     * 搜索历史添加
     *
     * @param options
     * @param keyword
     * @return
     */
    @GET("app/searchHistory/add")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> addSearch(@HeaderMap Map<String, String> options,
                                   @Query("keyword") String keyword);

    /**
     * 搜索历史删除
     *
     * @param options
     * @param historyIds
     * @return
     */
    @GET("app/searchHistory/delete")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> deleteSearch(@HeaderMap Map<String, String> options,
                                      @Query("historyIds") String historyIds);

    /**
     * 添加频道
     *
     * @param options
     * @param requestBody
     * @return
     */
    @Headers({"api-ver: 1.0.0"})
    @POST("app/channel/manageChannels/add")
    Observable<BaseBean> channelAdd(@HeaderMap Map<String, String> options,
                                    @Body RequestBody requestBody);

    /**
     * 搜索历史
     *
     * @param options
     * @return
     */
    @GET("app/searchHistory/list")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<NewsArticleSearchBean>>> searchHistory(@HeaderMap Map<String, String> options);

    /**
     * 打赏信息
     */
    /**
     * 获取打赏信息
     *
     * @return
     */
    @GET("consumerCredit/getSocre")
    Observable<DaShangScoreBean>
    getDaShangScore();

    /**
     * 打赏接口
     */
    @Headers({"api-ver: 1.0.0"})
    @POST("member/reward")
    Observable<BaseBean>
    daShang(@Body RequestBody requestBody);

    /**
     * 获取作者商品列表
     *
     * @param options
     * @param shopSid       商品店铺
     * @return
     */
    @GET("spu/author/authorshop/{shopSid}")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<List<AuthorGoodsBean>>> authorGoods(@HeaderMap Map<String, String> options,
                                                                @Path("shopSid") String shopSid);

    /**
     * 作者信息
     *
     * @param options
     * @param userId
     * @return
     */
    @GET("app/author/info")
    @Headers({"api-ver: 1.0.0"})
    Observable<ResponseBean<AuthorInfoBean>> authorInfo(@HeaderMap Map<String, String> options,
                                                        @Query("userId") String userId);


    /**
     * 订阅
     */
    @GET("app/userSubscript/addAttent")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> addAttent(@Query("subscriptionCloudId") int subscriptionCloudId,
                                   @Query("subscriptionId") int subscriptionId);

    /**
     * 取消订阅
     */
    @GET("app/userSubscript/cancelAttent")
    @Headers({"api-ver: 1.0.0"})
    Observable<BaseBean> cancelAttent(@Query("subscriptionCloudId") int subscriptionCloudId,
                                      @Query("subscriptionId") int subscriptionId);

    /**
     * 获取频道列表
     */
    @GET("app/channel/manageChannels/query")
    @Headers({"api-ver: 1.0.0"})
    Observable<ChannelListRoot>
    getChannels(@HeaderMap Map<String, String> options);


}
