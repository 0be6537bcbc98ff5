/*
 * Shows a two-column grid of gift goods, loaded 20 at a time from the service API and appended to
 * a list that IndexGoodsAdapter shares. Construction inflates the layout, builds the grid and
 * requests the first page. The adapter's load-more callback requests the next page, and refresh
 * restarts from page 1. A sequence number is captured with each request, and responses that arrive
 * after a later refresh are dropped.
 */
package com.pribenix.taipinghuihui.ui.index

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.net.observer.ToastErrorObserver
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.index.adapter.IndexGoodsAdapter
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import kotlinx.android.synthetic.main.index_fragment_gift_show.view.*

class GiftShowPageView : FrameLayout {
    constructor(context: Context?) : this(context, null) {}

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}

    // Property initializers run before this body, so goodsList, page and requestSeq are ready when
    // initRecyclerView and loadGoods use them. A null context throws here.
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.index_fragment_gift_show, this, true)
        initRecyclerView(context)
        loadGoods()
    }


    private val goodsList: ArrayList<StoreyGoodsBean> = ArrayList()
    private var adapter:IndexGoodsAdapter?=null

    private fun initRecyclerView(context: Context) {
        recycler_view.isFocusableInTouchMode = false
        recycler_view.requestFocus()
        val gridLayoutManager = GridLayoutManager(context, 2)
        adapter = IndexGoodsAdapter(goodsList)
        recycler_view.layoutManager=gridLayoutManager
        recycler_view.adapter=adapter
        // Load-more calls loadGoods, which requests whatever page currently holds.
        adapter?.setOnLoadMoreListener({ loadGoods() }, recycler_view)

    }


    // The next page to request. It advances only after a successful response with pagination.
    private var page: Int = 1

    // Incremented on each refresh so responses to earlier requests are ignored.
    private var requestSeq: Int = 0

    // A pull-to-refresh of the show page starts the list again from page 1.
    fun refresh() {
        page = 1
        // The sequence is bumped before the list is cleared, so a request still in flight cannot
        // append old items to the emptied list.
        requestSeq += 1
        goodsList.clear()
        adapter?.notifyDataSetChanged()
        loadGoods()
    }

    private fun loadGoods() {
        val seq = requestSeq
        HttpUtil.getInstance().serviceApi.getSendGiftGoods(page, 20).compose(RxUtils.defaultTransformer())
            .subscribe(object : ToastErrorObserver<ResponseBean<MutableList<StoreyGoodsBean>>>() {
                override fun onNext(responseBean: ResponseBean<MutableList<StoreyGoodsBean>>) {
                    // For example, a request tagged 0 is in flight, refresh raises requestSeq to
                    // 1, and the old response arrives: 0 != 1, so it is ignored.
                    if (seq != requestSeq) return
                    if (responseBean.code == 200) {
                        if(responseBean.data!=null&&responseBean.pagination!=null){
                            goodsList.addAll(responseBean.data)
                            adapter?.notifyDataSetChanged()
                            // With pageCount 3, loading page 1 moves page to 2 and allows more
                            // loading. Once page 3 has loaded, 3 < 3 is false, so load-more ends.
                            if (page < responseBean.pagination.pageCount) {
                                page += 1
                                adapter?.loadMoreComplete()
                            } else {
                                adapter?.loadMoreEnd()
                            }
                        }else{
                            // Missing data or pagination, or a non-200 code below, stops further
                            // paging.
                            adapter?.loadMoreEnd()
                        }
                    }else{
                        adapter?.loadMoreEnd()
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A stale error is ignored. A current one ends load-more without a retry.
                    if (seq != requestSeq) return
                    adapter?.loadMoreEnd()
                }
            })
    }
}
