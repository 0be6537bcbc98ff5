/*
 * Drives paged loading of a customer's orders into the fragment's list. On ON_START it installs a
 * vertical layout and a CustomerGoodsAdapter built on goodsList. loadGoods requests page
 * pageIndex, merges the result into goodsList, refreshes the adapter and sets its load-more state.
 * The load-more callback calls loadGoods again with lastId, so loadGoods must run once before
 * further pages can load.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail.good

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager

import com.pribenix.taipinghuihui.basic.mvp.BasePresenter
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.RxUtils

import app.net.observer.ToastErrorObserver

class CustomerGoodsPresenter(model: CustomerGoodsContact.Model, view: CustomerGoodsContact.View) :
    BasePresenter<CustomerGoodsContact.Model, CustomerGoodsContact.View>(model, view) {

    var adapter: CustomerGoodsAdapter? = null
    private var pageIndex = 1
    private val goodsList: MutableList<CustomerGoodsBean> = mutableListOf()

    var lastId: String? = null
    /**
     * Each ON_START builds a fresh adapter over the same goodsList, so orders that were already
     * loaded are passed to it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onFragmentStart() {
        view.provideRecycler().layoutManager = LinearLayoutManager(view.getHostActivity())
        view.provideRecycler().adapter = createAdapter()
    }


    private fun createAdapter(): CustomerGoodsAdapter {
        adapter = CustomerGoodsAdapter(goodsList)
        adapter?.setOnLoadMoreListener({
            lastId?.let { loadGoods(it) }
        }, view.provideRecycler())
        return adapter!!
    }

    fun loadGoods(userId: String) {
        // Kept so the load-more callback can repeat the request for the same customer.
        lastId = userId
        model.getGoods(userId, pageIndex).compose(RxUtils.viewTransformer(view))
            .subscribe(object : ToastErrorObserver<ResponseBean<MutableList<CustomerGoodsBean>>>() {
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    adapter?.loadMoreFail()
                }

                override fun onNext(t: ResponseBean<MutableList<CustomerGoodsBean>>?) {
                    t?.let { bean ->
                        if (bean.code == 200) {
                            // A null data list is replaced with an empty one, so addAll and the
                            // pagination handling below still run.
                            if (bean.data == null) {
                                bean.data = mutableListOf<CustomerGoodsBean>()
                            }
                            // Only the first page replaces earlier rows, and later pages append.
                            if (pageIndex == 1) {
                                goodsList.clear()
                            }
                            goodsList.addAll((bean.data as MutableList<CustomerGoodsBean>))
                            adapter?.notifyDataSetChanged()
                            (bean.pagination)?.let {
                                // With pageCount 3, pages 1 and 2 advance pageIndex and allow more
                                // loading, and page 3 ends it. With no pagination, neither call is
                                // made.
                                if (pageIndex < it.pageCount) {
                                    pageIndex++
                                    adapter?.loadMoreComplete()
                                } else {
                                    adapter?.loadMoreEnd()
                                }
                            }
                        } else {
                            // A code other than 200 marks the load as failed and shows the
                            // server's message.
                            adapter?.loadMoreFail()
                            view.showToast(bean.message)
                        }
                    }
                }
            })
    }


}
