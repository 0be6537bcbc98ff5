/*
 * Loads clues page by page from the model into one list that it shares with the adapter, so an
 * in-place change plus notifyDataSetChanged updates the screen. On ON_START it attaches
 * pull-to-refresh, load-more, the layout manager, the adapter and the empty view to the view's
 * recycler. Until then adapter is null, and the adapter?. calls in a response do nothing. page
 * holds the next page to request: reloadFirstPage resets it to 1, and a successful response
 * advances it while pages remain. keyWords is the current filter, reused by refresh and load-more.
 */
package com.pribenix.taipinghuihui.ui.guest.clues

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.basic.mvp.BasePresenter
import com.pribenix.taipinghuihui.emptyview.CustomerEmptyView
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.RefreshHelper
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil
import app.net.observer.ToastErrorObserver

class CluesPresenter(model: CluesContact.Model, view: CluesContact.View) : BasePresenter<CluesContact.Model, CluesContact.View>(model, view) {
    /**
     * The same instance is given to the adapter. It is only cleared and appended in place, so the
     * adapter always sees the current rows.
     */
    private var clues: MutableList<CustomerCluesBean> = mutableListOf()
    /**
     * Only read and written through isLoading and setLoading. No response handler here changes it.
     */
    private var loading: Boolean = false
    private var adapter: CustomerCluesAdapter? = null

    /**
     * The 1-based page number that the next loadClues call requests.
     */
    private var page = 1

    private var keyWords: String = ""


    /**
     * Runs on each lifecycle start, and each run creates a new adapter over the same clues list.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onFragmentStart() {
        RefreshHelper.setupRefresh(view.getHostActivity(), view.provideRefresh(), object : RefreshHelper.OnRefinish {
            override fun onRefresh() {
                // Pull-to-refresh reloads page 1 with the current keyWords and hides the soft
                // keyboard.
                reloadFirstPage()
                KeyboardUtils.hideSoftInput(view.getHostActivity())
            }
        })
        adapter = CustomerCluesAdapter(clues)
        adapter!!.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Load-more requests the stored page with the current keyWords, not with a keyword
                // passed in.
                loadClues(keyWords)
            }
        }, view.provideRecycler())
        view.provideRecycler().layoutManager = LinearLayoutManager(view.getHostActivity())
        view.provideRecycler().adapter = adapter

        // The `!!` requires the host activity to be non-null here.
        val customerEmptyView = CustomerEmptyView(view.getHostActivity()!!)
        customerEmptyView.setContent("暂无线索信息~")
        adapter?.emptyView = customerEmptyView
    }

    fun search(s: String) {
        // This dialog is dismissed in both onNext and onError.
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity()
        keyWords = s
        reloadFirstPage()
    }

    fun isLoading() = loading

    fun refresh() {
        view.showLoading()
        reloadFirstPage()
    }

    private fun reloadFirstPage() {
        page = 1
        loadClues(keyWords)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setKeyWords(keyWords: String) {
        this.keyWords = keyWords
    }

    fun loadClues(keyWord: String?) {
        // The `!!` throws on a null keyword. The result is composed with RxUtils.bindLifecycle on
        // the view before subscribing.
        model.getCluesList(keyWord!!, page)
                .compose(RxUtils.bindLifecycle<ResponseBean<List<CustomerCluesBean>>>(view))
                .subscribe(object : ToastErrorObserver<ResponseBean<List<CustomerCluesBean>>>() {
                    // On failure: dismisses the dialogs, stops the refresh spinner, marks
                    // load-more as failed and shows the empty state. page is not changed, so a
                    // retry asks for the same page.
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                        view.provideRefresh().refreshComplete()
                        adapter?.loadMoreFail()
                        view.showEmpty()
                    }

                    override fun onNext(t: ResponseBean<List<CustomerCluesBean>>?) {
                        view.hideLoading()
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                        view.provideRefresh().refreshComplete()
                        // A null response only does the hide and dismiss steps above.
                        t?.let {
                            if (t.code == 200) {
                                // A null data list is replaced with an empty one so that addAll
                                // below works.
                                if(t.data==null){
                                    t.data = mutableListOf()
                                }
                                t.pagination?.let {
                                    view.onCluesCount(it.totalRow)
                                } ?: view.onCluesCount(0)

                                // Page 1 replaces the list, as on a new search or refresh. Later
                                // pages are appended.
                                if (page == 1) {
                                    clues.clear()
                                }
                                clues.addAll(t.data)

                                adapter?.notifyDataSetChanged()
                                t.pagination?.let {
                                    // With pageCount 3, loading page 1 moves page to 2 and calls
                                    // loadMoreComplete. Loading page 3 fails the 3 < 3 check, so
                                    // it calls loadMoreEnd and page stays 3. Without pagination,
                                    // neither call is made.
                                    if (page < it.pageCount) {
                                        page += 1
                                        adapter?.loadMoreComplete()
                                    } else {
                                        adapter?.loadMoreEnd()
                                    }
                                }
                            } else {
                                // On a non-200 code the list is left as it is. Load-more is marked
                                // failed and the server message is shown.
                                adapter?.loadMoreFail()
                                view.showToast(t.message)
                            }
                        }
                    }
                })
    }


}
