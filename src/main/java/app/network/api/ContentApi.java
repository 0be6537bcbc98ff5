/*
 * Declares the content service's HTTP calls for Retrofit: channels, articles, ads, collections,
 * search history, subscriptions, comments and authors. Each method maps to a relative path and
 * returns an RxJava3 Observable. The Observable sends the request when it is subscribed to and
 * emits the parsed response bean. Most endpoints carry the static "api-ver: 1.0.0" header, and
 * many also add caller headers through @HeaderMap; the commentControl and articleControl calls
 * send no version header. The strings in @Query and @Field are the wire names, so renaming Java
 * parameters changes nothing on the wire, but changing an annotation string changes the request.
 */
package app.network.api;

import com.pribenix.taipinghuihui.bean.AddArticleBean;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.base_bean.RootBase;
import com.pribenix.taipinghuihui.bean.cms.ad.AdBeanRoot;
import com.pribenix.taipinghuihui.bean.cms.ad.VertifyDataBean;
import com.pribenix.taipinghuihui.bean.cms.article_detail.ArticleDetail;
import com.pribenix.taipinghuihui.bean.cms.article_detail.ArticleInfo;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleListRoot;
import com.pribenix.taipinghuihui.bean.cms.channel.ChannelListRoot;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBeanRoot;
import com.pribenix.taipinghuihui.bean.home_bean.ReadBaseBean;
import com.pribenix.taipinghuihui.bean.home_bean.comment.CommentBeanRoot;
import com.pribenix.taipinghuihui.bean.home_bean.search.SearchBeanRoot;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.ArticleTopicBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorArticleBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorAttentionBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorInfoBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.CommentDetailBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.NewsArticleSearchBean;

import io.reactivex.rxjava3.core.Observable;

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
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ContentApi {
    @FormUrlEncoded
    @POST("commentControl/publishComment")
    Observable<RootBase> publishComment(
            @Field("article_id") int articleId,
            @Field("comment_id") int commentId,
            @Field("content") String content
    );

    // 频道与文章管理
    @Headers({"api-ver: 1.0.0"})
    @GET("app/channel/query/channels")
    Observable<com.pribenix.taipinghuihui.bean.cms.channel.ChannelBeanRoot> getChannels(
            @HeaderMap Map<String, String> headers);

    /**
     * The caller-built body is sent as is, so its media type decides how the server reads it. Both
     * the static version header and the caller's headers are sent.
     */
    @Headers({"api-ver: 1.0.0"})
    @POST("app/channel/manageChannels/add")
    Observable<BaseBean> addChannel(
            @HeaderMap Map<String, String> headers,
            @Body RequestBody requestBody);

    /**
     * Reads the caller's managed channel list; it takes only headers and no parameters.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/channel/manageChannels/query")
    Observable<ChannelListRoot> queryChannels(
            @HeaderMap Map<String, String> headers);

    /**
     * Each map entry becomes one query parameter. Retrofit fails the call if the map, or any key
     * or value in it, is null.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("search/headlines")
    Observable<ArticleListRoot> searchHeadlines(
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, Object> params);

    /**
     * Because viewSetup is marked encoded = true, Retrofit inserts it without percent-encoding, so
     * the caller must pre-encode it, e.g. pass "a%20b" rather than "a b". The five other values
     * are ints sent in decimal.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("search/query/channelContents")
    Observable<ArticleListRoot> getChannelContents(
            @HeaderMap Map<String, String> headers,
            @Query("channelId") int channelId,
            @Query("channelFixed") int channelFixed,
            @Query("channelRules") int channelRules,
            @Query("channelPerms") int channelPerms,
            @Query("pageNo") int pageNo,
            @Query(value = "viewSetup", encoded = true) String viewSetup);

    /**
     * Takes the same parameters as getHeadAd but uses a different path. The Java accountId goes
     * out as authorId, and a null adChannelId drops that parameter from the URL.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("ad/app/appPlatformTailAd")
    Observable<AdBeanRoot> getTailAd(
            @HeaderMap Map<String, String> headers,
            @Query("adChannel") String adChannelId,
            @Query("adCategory") int adCategory,
            @Query("authorId") int accountId);

    @Headers({"api-ver: 1.0.0"})
    @GET("ad/app/appPlatformHeadAd")
    Observable<AdBeanRoot> getHeadAd(
            @HeaderMap Map<String, String> headers,
            @Query("adChannel") String adChannelId,
            @Query("adCategory") int adCategory,
            @Query("authorId") int accountId);

    /**
     * Sends only the static header, with no caller headers.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/repeatContent/relateContent/list")
    Observable<ArticleListRoot> getRelatedContent(@Query("contentId") int contentId, @Query("channelId") int channelId);

    /**
     * channelCode travels as adSpace and adPlatformCode as adId; the order of the annotations on
     * the method has no effect.
     */
    @GET("ad/app/adIsValid")
    @Headers({"api-ver: 1.0.0"})
    Observable<VertifyDataBean> checkAdValid(@Query("adSpace") String channelCode, @Query("adId") String adPlatformCode);

    /**
     * The whole count string goes into one form field, unparsed.
     */
    @Headers({"api-ver: 1.0.0"})
    @FormUrlEncoded
    @POST("ad/app/setValue")
    Observable<BaseBean> setAdCount(@Field("adCountStr") String adCountStr);

    /**
     * articleId is sent under the name contentId.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/contentCount/contentInfoAndAuthorInfo")
    Observable<ArticleInfo> getContentInfo(@Query("contentId") int articleId, @Query("authorId") int authorId);

    /**
     * Paged by pageNo and pageSize, both sent as given; there is no header map.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/userCollect/list")
    Observable<ArticleListRoot> listCollections(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Adding and deleting collections are both GET requests, so the whole change rides in the
     * query string.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/userCollect/add")
    Observable<BaseBean> addCollection(@Query("contentId") int contentId);

    /**
     * contentIds is sent as one query value; Retrofit does not split it.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/userCollect/delete")
    Observable<BaseBean> deleteCollection(@Query("contentIds") String contentIds);

    /**
     * The add, delete and list calls for search history all take caller headers.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/searchHistory/add")
    Observable<BaseBean> addSearchHistory(@HeaderMap Map<String, String> headers,
                                          @Query("keyword") String keyword);

    @Headers({"api-ver: 1.0.0"})
    @GET("app/searchHistory/delete")
    Observable<BaseBean> deleteSearchHistory(@HeaderMap Map<String, String> headers,
                                             @Query("historyIds") String historyIds);

    /**
     * The list comes wrapped in ResponseBean, unlike the older endpoints, which use dedicated root
     * beans.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/searchHistory/list")
    Observable<ResponseBean<List<NewsArticleSearchBean>>> getSearchHistory(@HeaderMap Map<String, String> headers);

    /**
     * Searches articles by name with pageNo/pageSize paging, and returns a ResponseBean list of
     * article beans.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("search/query/serachArticle")
    Observable<ResponseBean<List<com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean>>> searchArticlesByName(
            @HeaderMap Map<String, String> headers,
            @Query("articleName") String articleName,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * Lists the caller's subscriptions page by page, sending caller headers.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/userSubscript/mySubscript/list")
    Observable<ResponseBean<List<AuthorAttentionBean>>> listSubscriptions(
            @HeaderMap Map<String, String> headers,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * Needs both subscription ids; cancelAttention takes the identical pair.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/userSubscript/addAttent")
    Observable<BaseBean> addAttention(@Query("subscriptionCloudId") int subscriptionCloudId,
                                               @Query("subscriptionId") int subscriptionId);

    @Headers({"api-ver: 1.0.0"})
    @GET("app/userSubscript/cancelAttent")
    Observable<BaseBean> cancelAttention(@Query("subscriptionCloudId") int subscriptionCloudId,
                                                  @Query("subscriptionId") int subscriptionId);

    /**
     * id is the content id, and the result is the full ArticleDetail.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("search/findContentApp")
    Observable<ArticleDetail> findContent(
            @HeaderMap Map<String, String> headers,
            @Query("id") int id);

    /**
     * Adding posts a caller-built body, while deletePerHome identifies the item by contentId
     * alone.
     */
    @Headers({"api-ver: 1.0.0"})
    @POST("app/perHome/add")
    Observable<AddArticleBean> addPerHome(@Body RequestBody requestBody);

    @Headers({"api-ver: 1.0.0"})
    @GET("app/perHome/delete")
    Observable<AddArticleBean> deletePerHome(@Query("contentId") int contentId);

    /**
     * The request body is passed through unchanged.
     */
    @Headers({"api-ver: 1.0.0"})
    @POST("member/reward")
    Observable<BaseBean> rewardMember(@Body RequestBody requestBody);

    /**
     * userId is a String here, although several other calls send numeric ids as int.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/author/info")
    Observable<ResponseBean<AuthorInfoBean>> getAuthorInfo(
            @HeaderMap Map<String, String> headers,
            @Query("userId") String userId);

    /**
     * contentId is a String here, while getRelatedContent sends it as an int.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/comment/list")
    Observable<ResponseBean<List<CommentDetailBean>>> getCommentList(
            @HeaderMap Map<String, String> headers,
            @Query("contentId") String contentId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * The caller-built body decides the encoding. Unlike publishComment, this call is not a form
     * and it carries caller headers.
     */
    @Headers({"api-ver: 1.0.0"})
    @POST("app/comment/add")
    Observable<BaseBean> addComment(
            @HeaderMap Map<String, String> headers,
            @Body RequestBody requestBody);

    /**
     * commentId goes in the query string of a GET request.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("app/comment/doPrise")
    Observable<BaseBean> doPraise(
            @HeaderMap Map<String, String> headers,
            @Query("commentId") String commentId);

    /**
     * Sends only the content id, with no caller headers.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("search/redirect/count")
    Observable<BaseBean> countRedirect(@Query("contentId") int contentId);
    /**
     * Shares its path with searchTopicArticles but filters by channel fields. Retrofit leaves any
     * null String query, such as termEnd, out of the URL.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("search/query/serachTopicArticle")
    Observable<ResponseBean<List<ArticleTopicBean>>> searchTopicArticlesByChannel(
            @HeaderMap Map<String, String>headers,
            @Query("termEnd") String termEnd,
            @Query("topicId") String topicId,
            @Query("channelId") String channelId,
            @Query("channelFixed") int channelFixed,
            @Query("channelPerms") int channelPerms,
            @Query("pageNo") int page,
            @Query("pageSize") int pageSize);


    /**
     * Same endpoint as the call above, filtered by authorId instead of the channel fields.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("search/query/serachTopicArticle")
    Observable<ResponseBean<List<ArticleTopicBean>>> searchTopicArticles(
            @HeaderMap Map<String, String>headers,
            @Query("termEnd") String termEnd,
            @Query("topicId") String topicId,
            @Query("authorId") String authorId,
            @Query("pageNo") int page,
            @Query("pageSize") int pageSize);


    /**
     * The Java authorId is sent under the query name userId.
     */
    @Headers({"api-ver: 1.0.0"})
    @GET("search/query/authorContents")
    Observable<ResponseBean<List<AuthorArticleBean>>> listAuthorArticles(
            @HeaderMap Map<String, String>headers,
            @Query("userId") String authorId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);


    /**
     * Sends no version header and no caller headers; the three ints go out as pagenum, bigStart
     * and singleStart.
     */
    @GET("articleControl/findcxlist")
    Observable<NewsBeanRoot> fetchCrossNews(
            @Query("pagenum") int pagenum,
            @Query("bigStart") int bigStart,
            @Query("singleStart") int singleStart);

    /**
     * commentId is sent as comment_parent, and new_s and new_n pass through verbatim.
     */
    @GET("commentControl/getArticleComment")
    Observable<CommentBeanRoot> getArticleComments(
            @Query("article_id") int articleId,
            @Query("new_s") int new_s,
            @Query("new_n") int new_n,
            @Query("comment_parent") int commentId);

    /**
     * The four int parameters and the keyword are sent under their short names, exactly as given.
     */
    @GET("articleControl/search")
    Observable<SearchBeanRoot> searchArticles(
            @Query("au_s") int au_s,
            @Query("au_n") int au_n,
            @Query("ar_s") int ar_s,
            @Query("ar_n") int ar_n,
            @Query("keyword") String keyword);

    /**
     * Form-encoded like publishComment; the response is parsed into a ReadBaseBean.
     */
    @FormUrlEncoded
    @POST("commentControl/praiseComment")
    Observable<ReadBaseBean> praiseComment(@Field("comment_id") int commentId);
}
