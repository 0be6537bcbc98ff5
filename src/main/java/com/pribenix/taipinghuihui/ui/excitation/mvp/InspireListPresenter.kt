/*
 * Drives a paged list. At ON_START it takes the view's RecyclerView and refresh layout, attaches a
 * new adapter with a load-more listener and a header spacer, and shows loading. refreshList
 * restarts from page 1 and replaces the adapter data, while loadMore appends the page at
 * pageIndex. pageIndex advances only after a full page of pageSize items, so the next request asks
 * for the following page.
 */
package com.pribenix.taipinghuihui.ui.excitation.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.observer.ToastErrorObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.mvp.BasePresenter
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.excitation.adapter.ExcitationsAdapter
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireBean
import com.pribenix.taipinghuihui.util.RefreshHelper
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.view.FooterSpace10
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

class InspireListPresenter(model: InspireContact.Model, view: InspireContact.View)
    : BasePresenter<InspireContact.Model, InspireContact.View>(model, view)
{
    /**
     * Backing list for the adapter; refreshList clears it before each first-page request.
     */
    var list = mutableListOf<InspireBean>()
    var adapter: ExcitationsAdapter? = null
    var refreshLayout : PtrClassicFrameLayout? = null
    var recyclerView: RecyclerView? = null
    /**
     * The 1-based page to request next; it returns to 1 on each refresh.
     */
    var pageIndex =1
    var pageSize =10

    /**
     * Runs on every ON_START, so each start builds a fresh adapter over list.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onFragmentStart(){
        recyclerView = view.recycler()
        refreshLayout = view.refreshView()
        adapter = ExcitationsAdapter(list)

        recyclerView?.run{
            layoutManager = LinearLayoutManager(view.getHostActivity())
            adapter = this@InspireListPresenter.adapter
        }

        adapter?.run {
            // The listener is bound to recyclerView, so the view has to be fetched above before
            // this runs.
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadMore() }, this@InspireListPresenter.recyclerView)
            // header spacing, dimension resource
            addHeaderView( FooterSpace10(view.getHostActivity(), R.color.color_page_background))
        }

        RefreshHelper.setupRefresh(view.getHostActivity(),refreshLayout) {
            refreshList()
        }

        view.showLoading()
    }

    fun refreshList() {
        // Reset before the request, so a refresh always asks for page 1 and shows an empty list
        // while it waits.
        pageIndex = 1
        list.clear()
        adapter?.setNewData(list)

        model.getInspireList(pageIndex,pageSize, view.getType())
                .compose(RxUtils.bindToView(view))
                .subscribe(object : ToastErrorObserver<ResponseBean<List<InspireBean>>>() {
                    override fun onComplete() {
                        refreshLayout?.refreshComplete()
                    }

                    // A failed request shows the empty state, while an empty or null page in
                    // onNext shows the error state instead.
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        refreshLayout?.refreshComplete()
                        view?.showEmpty()
                    }

                    override fun onNext(t: ResponseBean<List<InspireBean>>) {
                        var data = t.data
                        if(!data.isNullOrEmpty()){
                            adapter?.setNewData(data)

                            // Example with pageSize 10: a page of 10 items signals more pages and
                            // moves pageIndex to 2, while a page of 7 ends load more and leaves
                            // pageIndex at 1.
                            if(data.size == pageSize) {
                                adapter?.loadMoreComplete()
                                pageIndex++
                            }
                            else {
                                adapter?.loadMoreEnd() //没有更多数据
                            }

                            view.hideLoading()
                        }
                        else
                            view?.showError()
                    }
                })

    }

    fun loadMore() {
        model.getInspireList(pageIndex,pageSize, view.getType())
                .compose(RxUtils.bindToView(view))
                .subscribe(object : ToastErrorObserver<ResponseBean<List<InspireBean>>>() {
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        // Lets the adapter show its failure footer; pageIndex is unchanged, so a
                        // retry asks for the same page.
                        adapter?.loadMoreFail()
                    }

                    override fun onNext(t: ResponseBean<List<InspireBean>>) {
                        var data = t.data
                        // A null or short page ends load more; the short page's items are
                        // added and pageIndex is not advanced.
                        if(data!= null && data.size == pageSize){
                            adapter?.addData(data)
                            adapter?.loadMoreComplete()
                            pageIndex++
                        }
                        else {  //没有更多数据
                            if (data != null) adapter?.addData(data)
                            adapter?.loadMoreEnd()
                        }

                    }
                })
    }
}
