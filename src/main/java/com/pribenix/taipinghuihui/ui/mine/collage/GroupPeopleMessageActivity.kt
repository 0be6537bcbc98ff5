/*
 * Shows a paged list of JoinUser records fetched by getGroupUserInfoPage for one sid. launch puts
 * the sid into the intent, and initView reads it back, shows the loading state and requests page
 * 1. Pull-to-refresh and the retry button both reset page to 1 and reload, while the adapter's
 * load-more listener advances page until it reaches pageCount. The listeners and requestData share
 * the mutable page and pageCount fields, so page must be set before each requestData call. Each
 * response replaces the list on page 1 or appends to it otherwise, and switches the status view
 * between content, empty and error.
 */
package com.pribenix.taipinghuihui.ui.mine.collage

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mine.collage.adapter.GroupPeopleAdapter
import com.pribenix.taipinghuihui.ui.mine.collage.entity.JoinUser
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RefreshHelper
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.ToastShow
import com.pribenix.taipinghuihui.util.system.DensityUtil
import com.pribenix.taipinghuihui.util.system.MultipleStatusView
import com.pribenix.taipinghuihui.widget.mallhome.PtrClassicRefreshLayout
import app.net.observer.ToastErrorObserver

class GroupPeopleMessageActivity : BaseCommActivity() {

    /**
     * Set only from the "sid" extra, so refresh and retry do nothing when it is missing, while
     * load-more dereferences it with !!.
     */
    var sid: String? = null
    var adapter: GroupPeopleAdapter? = null
    /**
     * One-based page number that requestData reads from this field rather than from a parameter.
     */
    var page = 1
    val pageSize = 20
    /**
     * Starts at 1, so a load-more before any response ends at once (1 < 1 is false), and each
     * successful response overwrites it.
     */
    var pageCount = 1
    override fun onCreateExtra() {
        DensityUtil.adaptDensity(this, application)
    }

    override fun getLayout(): Any = R.layout.activity_group_people_message

    override fun initView() {
        setPageTitle("拼团详情")
        RefreshHelper.setupRefresh(this, findViewById<PtrClassicRefreshLayout>(R.id.refresh_view), object : RefreshHelper.OnRefinish {
            override fun onRefresh() {
                sid?.let {
                    page = 1
                    requestData(it)
                }
            }
        })
        intent?.run {
            getStringExtra("sid")?.let {
                sid = it
                page = 1
                findViewById<MultipleStatusView>(R.id.multi_status_view).showLoading()
                requestData(it)
            }
        }
        findViewById<MultipleStatusView>(R.id.multi_status_view).setOnRetryClickListener {
            sid?.let {
                page = 1
                findViewById<MultipleStatusView>(R.id.multi_status_view).showLoading()
                requestData(it)
            }
        }

        val data: MutableList<JoinUser> = ArrayList()
        adapter = GroupPeopleAdapter(data)
        adapter?.setEnableLoadMore(true)
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // With pageCount 3, successive load-more triggers request pages 2 and 3, and the next
            // trigger at page 3 calls loadMoreEnd.
            if (page < pageCount) {
                page++
                requestData(sid!!)
            } else {
                adapter?.loadMoreEnd()
            }
        }, findViewById<RecyclerView>(R.id.recycler_people))


        findViewById<RecyclerView>(R.id.recycler_people).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_people).adapter = adapter
    }

    fun requestData(sid: String) {
        HttpUtil.getInstance().createMallApi().getGroupUserInfoPage(sid, page, pageSize, 0)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<List<JoinUser>>>() {
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    // In RxJava, onComplete is not delivered after onError, so it is called here
                    // to stop the refresh indicator.
                    adapter?.loadMoreFail()
                    onComplete()
                    findViewById<MultipleStatusView>(R.id.multi_status_view).showError()
                }

                override fun onNext(t: ResponseBean<List<JoinUser>>) {
                    if (t.code == 200) {
                        // Updated on every 200 response, so later load-more checks follow the
                        // latest page count reported by the server.
                        pageCount = t.pagination!!.pageCount
                        // An empty page ends load-more and keeps rows already shown, and the empty
                        // view appears only when page 1 itself is empty.
                        if (t.data == null || t.data.isEmpty()) {
                            adapter?.loadMoreEnd()
                            if (page == 1) {
                                findViewById<MultipleStatusView>(R.id.multi_status_view).showEmpty()
                            }
                            return
                        }
                        // Pages remain while page < pageCount. For example, with pageCount 2, page
                        // 1 re-arms load-more and page 2 ends it.
                        if (page < t.pagination!!.pageCount) {
                            adapter?.loadMoreComplete()
                            t.data?.run {
                                if (!isEmpty()) {
                                    // the first page replaces the list, later pages are appended
                                    if (page == 1) adapter?.setNewData(this) else adapter?.addData(this)
                                    findViewById<MultipleStatusView>(R.id.multi_status_view).showContent()
                                }
                            }
                        } else {
                            adapter?.loadMoreEnd()
                            t.data?.run {
                                if (!isEmpty()) {
                                    // Same replace-or-append rule as above, applied to the final
                                    // page after load-more has been ended.
                                    if (page == 1) adapter?.setNewData(t.data) else adapter?.addData(t.data)
                                    findViewById<MultipleStatusView>(R.id.multi_status_view).showContent()
                                }
                            }
                        }
                    } else {
                        // On a non-200 code the message is shown as a toast and the error view
                        // appears, from which retry reloads page 1.
                        ToastShow.show(t.message)
                        findViewById<MultipleStatusView>(R.id.multi_status_view).showError()
                    }
                }

                override fun onComplete() {
                    findViewById<PtrClassicRefreshLayout>(R.id.refresh_view).refreshComplete()
                }
            })
    }

    companion object {

        @JvmStatic
        fun launch(context: Context, buyingSid: String) {
            val intent = Intent(context, GroupPeopleMessageActivity::class.java)
            intent.putExtra("sid", buyingSid)
            context.startActivity(intent)
        }

    }
}
