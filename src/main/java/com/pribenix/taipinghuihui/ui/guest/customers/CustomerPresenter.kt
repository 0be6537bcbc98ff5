/*
 * Presenter that keeps one growing customer list, shared with its adapter, and pages through it
 * with a single counter, page. Setup runs once, on the first ON_START. After that, every filter or
 * sort change goes through loadData, which sets page back to 1 before load. load appends results
 * and moves page on only when the server reports more pages. Search hints use a separate call that
 * passes the hint list to the view.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.basic.mvp.BasePresenter
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.chat.SendImMsgUtils
import app.net.observer.ToastErrorObserver

/**
 * The customer list (explosion/v2/share/winCustomer/list) page by page: pull to refresh reloads
 * page 1, the list loads more at its end; searching by name/phone or by a goods hint, and sorting
 * by acquisition time or last activity reload page 1. "Send message" opens the chat with the
 * customer.
 */
class CustomerPresenter(model: CustomersContact.Model, view: CustomersContact.View) :
    BasePresenter<CustomersContact.Model, CustomersContact.View>(model, view) {

    /**
     * This is the same list instance the adapter is built over, so clearing and appending here is
     * what the adapter shows after notifyDataSetChanged.
     */
    private val customers: MutableList<CustomerBean> = mutableListOf()
    private var adapter: CustomerAdapter? = null
    private var keyWords = ""
    private var spuSid = ""
    /**
     * Starts on last activity; changeSort switches between ACTIVE_TIME and WIN_TIME and keeps the
     * adapter's copy in step.
     */
    private var sortField = "ACTIVE_TIME"
    /**
     * Page to request next; load raises it only after a page succeeds while more pages remain, so
     * it never passes pageCount.
     */
    private var page = 1

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onFragmentStart() {
        // ON_START fires each time the fragment starts again, so a non-null adapter means setup is
        // done and the list is not rebuilt or reloaded.
        if (adapter != null) return
        view.provideRefresh().setOnRefreshListener { loadData() }
        adapter = CustomerAdapter(customers, object : CustomerAdapter.SendMsgClickListener {
            override fun sendMsg(customerBean: CustomerBean) {
                val activity = view.getHostActivity() ?: return
                SendImMsgUtils(activity, customerBean.userSid, customerBean.nickName)
            }
        })
        // Set before the first load so the adapter's sort field matches the one sent to the
        // server.
        adapter!!.sortField = sortField
        // Load more calls load, not loadData, so it asks for the current page rather than page 1.
        adapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { load() }, view.provideRecycler())
        view.provideRecycler().layoutManager = LinearLayoutManager(view.getHostActivity())
        view.provideRecycler().adapter = adapter
        loadData()
    }

    fun loadData() {
        page = 1
        load()
    }

    /** Typed text: customers whose name or phone matches. */
    fun searchCustomers(s: String, level: Int) {
        keyWords = s
        // Clears the goods filter so a name or phone search and a goods search never apply
        // together.
        spuSid = ""
        loadData()
    }

    /** A picked goods hint: customers of that goods. */
    fun searchBySid(sid: String, level: Int) {
        keyWords = ""
        spuSid = sid
        loadData()
    }

    /** lately: sort by last activity, else by the time the customer was won. */
    fun changeSort(lately: Boolean) {
        sortField = if (lately) "ACTIVE_TIME" else "WIN_TIME"
        adapter?.sortField = sortField
        loadData()
    }

    fun loadSearchHints(s: String) {
        model.getSearchHintList(s)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<CustomerSearchHintBean>>() {
                override fun onNext(t: ResponseBean<CustomerSearchHintBean>) {
                    // Hints reach the view only for code 200 with data; other answers are dropped,
                    // and transport errors are left to ToastErrorObserver.
                    if (t.code == 200 && t.data != null) {
                        view.refreshSearchHintList(t.data)
                    }
                }
            })
    }

    private fun load() {
        model.getCustomerList(keyWords, spuSid, sortField, page)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<List<CustomerBean>>>() {
                // page is left unchanged, so after loadMoreFail a retry asks for the same page
                // again.
                override fun onError(e: Throwable) {
                    view.provideRefresh().finishRefresh()
                    adapter?.loadMoreFail()
                    view.showError()
                }

                override fun onNext(t: ResponseBean<List<CustomerBean>>) {
                    view.provideRefresh().finishRefresh()
                    // A non-200 answer also leaves page and the list untouched, so retrying load
                    // more repeats the same request.
                    if (t.code != 200) {
                        adapter?.loadMoreFail()
                        view.showToast(t.message ?: "")
                        return
                    }
                    val list = t.data ?: listOf()
                    // Only page 1 replaces the list. For example, a search made after scrolling to
                    // page 3 resets page to 1 in loadData, so the old rows are cleared here
                    // instead of being mixed with the new ones.
                    if (page == 1) customers.clear()
                    customers.addAll(list)
                    adapter?.notifyDataSetChanged()
                    // Without pagination, the count falls back to the rows loaded so far.
                    view.onCustomerCount(t.pagination?.totalRow ?: customers.size)
                    // Missing pagination counts as no further pages: with page 2 and no pageCount,
                    // 2 < 2 fails and load more ends. With pageCount 5 and page 2, page becomes 3
                    // and load more stays open.
                    val pageCount = t.pagination?.pageCount ?: page
                    if (page < pageCount) {
                        page += 1
                        adapter?.loadMoreComplete()
                    } else {
                        adapter?.loadMoreEnd()
                    }
                    // Checked after appending, so the empty state shows only when the whole list
                    // is empty, not when a later page is.
                    if (customers.isEmpty()) view.showEmpty()
                }
            })
    }
}
