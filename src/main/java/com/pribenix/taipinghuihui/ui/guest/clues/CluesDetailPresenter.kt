/*
 * Drives the clue-detail list for CluesDetailActivity. onCreate builds a CluesDetailAdapter over
 * the shared clueList and attaches it, together with a load-more listener, to the view's recycler.
 * loadClueDetail fetches the page at pageIndex, appends it to clueList and refreshes the adapter.
 * It then either advances pageIndex or ends paging. The stored openId lets load-more requests
 * repeat the last query for the next page.
 */
package com.pribenix.taipinghuihui.ui.guest.clues

import androidx.recyclerview.widget.LinearLayoutManager
import app.net.observer.ToastErrorObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.mvp.BasePresenter
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.RxUtils

class CluesDetailPresenter(model: CluesContact.CluesDetailModel, view: CluesContact.CluesDetailView) :
    BasePresenter<CluesContact.CluesDetailModel, CluesContact.CluesDetailView>(model, view) {

    private var adapter: CluesDetailAdapter? = null
    private var openId: String?=null

    /**
     * The adapter is built over this same list, so rows change only by clearing or appending here
     * and then calling notifyDataSetChanged.
     */
    private val clueList: MutableList<CluesDetailBean> = mutableListOf()

    /**
     * This is the next page to request. It starts at 1 and advances only after a successful page
     * that is not the last.
     */
    private var pageIndex = 1

    override fun onCreate() {
        adapter = CluesDetailAdapter(clueList)
        adapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadClueDetail(openId!!)
            }
        }, view.provideRecycler())
        with(view.provideRecycler()) {
            layoutManager = LinearLayoutManager(view.getHostActivity())
            adapter = this@CluesDetailPresenter.adapter
        }
        adapter?.setEmptyView(R.layout.empty_default)
    }

    fun loadClueDetail(openId: String) {
        this.openId=openId
        model.getCluesDetailList(openId, pageIndex)
            .compose(RxUtils.applySchedulers(view))
            .subscribe(object : ToastErrorObserver<ResponseBean<MutableList<CluesDetailBean>>>() {
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    adapter?.loadMoreFail()
                }

                override fun onNext(response: ResponseBean<MutableList<CluesDetailBean>>?) {
                    response?.run {
                        if (code == 200) {
                            // A null data list is replaced with an empty one so the steps below
                            // can work on it.
                            if(data==null){
                                data= arrayListOf()
                            }
                            // Page one replaces any earlier rows and flags its first item so the
                            // adapter hides the top connector.
                            if (pageIndex == 1) {
                                clueList.clear()
                                if (data.isNotEmpty()){
                                    data.first().isInFirst=true
                                }
                            }
                            clueList.addAll(data)
                            adapter?.notifyDataSetChanged()

                            pagination?.apply {
                                // For example, with pageCount 3 the loads request pages 1, 2 and
                                // 3. After page 3 the check 3 < 3 fails, so paging ends and the
                                // last row is flagged for the bottom connector. When the response
                                // carries no pagination, the load-more state is left unchanged.
                                if (this@CluesDetailPresenter.pageIndex < pageCount) {
                                    this@CluesDetailPresenter.pageIndex++
                                    adapter?.loadMoreComplete()
                                } else {
                                    adapter?.loadMoreEnd()
                                    if (clueList.isNotEmpty()){
                                        clueList.last().isInLast=true
                                    }
                                }
                            }
                        } else {
                            // Any code other than 200 marks load-more as failed and shows the
                            // server's message.
                            adapter?.loadMoreFail()
                            view.showToast(message)
                        }
                    }
                }
            })
    }

}
