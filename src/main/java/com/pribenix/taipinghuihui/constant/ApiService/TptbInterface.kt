/*
 * Declares Retrofit GET endpoints for the recommended and ranked article lists. Each sends the
 * header appId:105 and emits its ResponseBean-wrapped list as an RxJava Observable.
 */
package com.pribenix.taipinghuihui.constant.ApiService

import com.pribenix.taipinghuihui.bean.index.ArticleBean
import com.pribenix.taipinghuihui.bean.index.ArticleTopBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Headers

interface TptbInterface {


    /**
     * 推荐好文
     */
    @Headers("appId:105")
    @GET(ARTICLE_RECOMMEND)
    fun getArticleRecommend(): Observable<ResponseBean<List<ArticleTopBean>>>

    /**
     * 好文
     */
    @Headers("appId:105")
    @GET(ARTICLE_RANKING)
    fun getArticleGuest(): Observable<ResponseBean<List<ArticleBean>>>

    /**
     * Relative paths, resolved against the base URL of whatever Retrofit instance builds this
     * interface.
     */
    companion object {

        /**推荐好文**/
        const val ARTICLE_RECOMMEND: String = "tptb-info/cms/app/article/hh/recommend/list"

        /**佳文排行榜**/
        const val ARTICLE_RANKING: String = "tptb-info/cms/app/article/hh/ranking/list"

    }
}
