/*
 * Supplies the guest article stream by asking the repository manager's news service and casting
 * the result to the typed response that the contract declares.
 */
package com.pribenix.taipinghuihui.ui.guest.articles

import app.mvp.base.ServiceProvider
import com.pribenix.taipinghuihui.basic.mvp.BaseModel
import com.pribenix.taipinghuihui.bean.index.ArticleBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import io.reactivex.rxjava3.core.Observable

class GuestArticleModel(repositoryManager: ServiceProvider) : BaseModel(repositoryManager), GuestArticlesContact.Model {
    public override fun getArticleGuest(): Observable<ResponseBean<List<ArticleBean?>>> {
        // If either the repository manager or its news service is null, the !! throws a
        // NullPointerException here.
        return mRepositoryManager?.getNewsService()?.getArticleGuest()!! as Observable<ResponseBean<List<ArticleBean?>>>
    }
}
