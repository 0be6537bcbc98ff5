/*
 * Drives a paged goods video list. onCreate connects pull-to-refresh and load-more to loadVideos,
 * then fetches the first page. loadVideos shares pageIndex and keyword with those callbacks, and
 * either replaces or appends the adapter's data. The page counter advances only after a page
 * arrives and more pages remain.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.observer.ToastErrorObserver
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.basic.mvp.BasePresenter
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.adapter.VideoGoodsAdapter
import com.pribenix.taipinghuihui.ui.mall.bean.VideoGoodsBean
import com.pribenix.taipinghuihui.util.RefreshHelper
import com.pribenix.taipinghuihui.util.RxUtils

class VideoGoodsPresenter(model: VideoGoodsContact.VideoModel?, view: VideoGoodsContact.VideoView?)
    : BasePresenter<VideoGoodsContact.VideoModel, VideoGoodsContact.VideoView>(model, view) {
    /**
     * The next page to request; it is reset to 1 on refresh and increased only in
     * onLoadMoreComplete.
     */
    private var pageIndex = 1
    /**
     * The last keyword searched, which refresh and load-more reuse so paging stays within one
     * search.
     */
    private var keyword: String = ""
    var adapter: VideoGoodsAdapter? = null
    override fun onCreate() {
        super.onCreate()
        RefreshHelper.setupRefresh(view.getHostActivity(), view.providerRefresh(), object : RefreshHelper.OnRefinish {
            override fun onRefresh() {
                loadVideos(keyword, true)
            }
        })
        // The adapter is created here, and later code force-unwraps it, so loadVideos must not run
        // before onCreate.
        var lists = ArrayList<VideoGoodsBean>()
        adapter = VideoGoodsAdapter(lists)
        view.providerRecycler().layoutManager = LinearLayoutManager(view.getHostActivity())
        view.providerRecycler().adapter = adapter
        adapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            loadVideos(keyword, false)
        }, view.providerRecycler())
        view.showLoading()
        loadVideos(keyword, true)
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideSoftInput(view.getHostActivity())
    }

    /**
     * A null or empty keyword is stored as an empty string.
     */
    fun loadVideos(keyword: String?, isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
        }
        this.keyword = if (keyword.isNullOrEmpty()) "" else keyword
        model.getVideos(this.keyword, pageIndex).compose(RxUtils.applySchedulers(view)).subscribe(object : ToastErrorObserver<ResponseBean<List<VideoGoodsBean>>>() {
            // On failure, loading stops and load-more ends, while pageIndex stays unchanged.
            override fun onError(e: Throwable?) {
                e?.printStackTrace()
                view.providerRefresh().refreshComplete()
                view.hideLoading()
                onLoadMoreEnd()
            }

            override fun onNext(t: ResponseBean<List<VideoGoodsBean>>) {
                view.providerRefresh().refreshComplete()
                view.hideLoading()
                if (isRefresh) {
                    adapter!!.setNewData(t.data)
                } else {
                    adapter!!.addData(t.data)
                }
                // With pageCount 3, pages 1 and 2 call onLoadMoreComplete, which moves pageIndex
                // to 2 and then 3, and page 3 ends load-more. A response without pagination also
                // ends load-more.
                t.pagination?.let {
                    if (pageIndex < t!!.pagination!!.pageCount) {
                        onLoadMoreComplete()
                    } else {
                        onLoadMoreEnd()
                    }
                    if (t!!.pagination!!.totalRow == 0) {
                        view.hideLoading()
                    }
                } ?: let {
                    view.hideLoading()
                    onLoadMoreEnd()
                }
            }

        })

    }

    fun onLoadMoreComplete() {
        pageIndex++
        adapter!!.loadMoreComplete()
    }

    fun onLoadMoreEnd() {
        adapter!!.loadMoreEnd()
    }

}
