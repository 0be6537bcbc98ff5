/*
 * Fetches one page of goods that match a keyword through the repository's service, and leaves
 * scheduling and subscription to the caller.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter

import app.mvp.base.ServiceProvider
import com.pribenix.taipinghuihui.basic.mvp.BaseModel
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.bean.VideoGoodsBean
import io.reactivex.rxjava3.core.Observable

class VideoGoodsModel(repositoryManager: ServiceProvider) :
        BaseModel(repositoryManager), VideoGoodsContact.VideoModel {
    /**
     * The Observable comes straight from searchLiveGoods, and the non-null assertion on
     * mRepositoryManager throws if it was never set.
     */
    override fun getVideos(keyword: String?, pageIndex: Int): Observable<ResponseBean<List<VideoGoodsBean>>> {
        // 10 items per page
        return mRepositoryManager!!
                .getMuchService()
                .searchLiveGoods(keyword, pageIndex, 10)
    }
}
