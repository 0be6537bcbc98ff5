/*
 * Declares the contracts for a paged goods video search: the view hands over its list and
 * pull-to-refresh widgets, and the model returns one page of results per request.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter

import androidx.recyclerview.widget.RecyclerView
import app.mvp.base.Destroyable
import app.mvp.base.HostView
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.bean.VideoGoodsBean
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import io.reactivex.rxjava3.core.Observable

interface VideoGoodsContact {
    interface VideoView : HostView {
        fun providerRecycler(): RecyclerView
        fun providerRefresh(): PtrClassicFrameLayout
    }


    interface VideoModel : Destroyable {
        /**
         * Returns a stream of one page of results for the keyword, which may be null, and a page
         * number.
         */
        fun getVideos(keyword: String?, pageIndex: Int): Observable<ResponseBean<List<VideoGoodsBean>>>
    }
}
