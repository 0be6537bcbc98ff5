/*
 * Declares what the guest article presenter relies on: the view hands over its article list and
 * pull-to-refresh layout for the presenter to wire up, and the model supplies the article response
 * stream.
 */
package com.pribenix.taipinghuihui.ui.guest.articles

import androidx.recyclerview.widget.RecyclerView
import app.mvp.base.Destroyable
import app.mvp.base.HostView
import com.pribenix.taipinghuihui.bean.index.ArticleBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import io.reactivex.rxjava3.core.Observable

interface GuestArticlesContact {
    interface View : HostView {
        fun provideRecycler(): RecyclerView
        fun provideRefresh(): PtrClassicFrameLayout
    }

    interface Model : Destroyable {
        fun getArticleGuest(): Observable<ResponseBean<List<ArticleBean?>>>
    }
}
