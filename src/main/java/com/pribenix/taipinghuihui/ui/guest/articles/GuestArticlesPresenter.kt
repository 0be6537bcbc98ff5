/*
 * Drives the guest article list. On the first start it wires the recycler, adapter, header, footer
 * and pull-to-refresh that it gets from the view, and loadArticles then fetches the articles from
 * the model. A successful response replaces allArticles, numbers each article's sort from 1,
 * copies a short preview into previewArticles and shows that preview. The footer label calls
 * toggleList to switch between the two lists. loadArticles and toggleList share the expanded flag,
 * so each load resets it before its first toggle.
 */
package com.pribenix.taipinghuihui.ui.guest.articles

import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.observer.ToastErrorObserver
import app.util.StubUtil
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.galretix.analytics.android.sdk.BeidouInstrumented
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.mvp.BasePresenter
import com.pribenix.taipinghuihui.bean.index.ArticleBean
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.RefreshHelper
import com.pribenix.taipinghuihui.util.RxUtils
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

class GuestArticlesPresenter(model: GuestArticlesContact.Model?, view: GuestArticlesContact.View?) : BasePresenter<GuestArticlesContact.Model, GuestArticlesContact.View>(model, view) {
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: PtrClassicFrameLayout? = null
    /**
     * This is not the current state but the branch the next toggleList takes: true means the next
     * toggle shows every article, and loadArticles resets it to false.
     */
    private var expanded = false
    private var adapter: CustomerArticleAdapter? = null
    private var moreView: TextView? = null
    private var started = false
    /**
     * These are the backing lists handed to the adapter; each successful load clears and refills
     * them in place rather than replacing them.
     */
    var allArticles: MutableList<ArticleBean?>? = ArrayList()
    var previewArticles: MutableList<ArticleBean?>? = ArrayList()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onFragmentStart() {
        // ON_START fires each time the fragment starts again; without this guard the adapter would
        // be rebuilt and another header and footer added.
        if (started) {
            return
        }
        started = true
        recyclerView = view.provideRecycler()
        refreshLayout = view.provideRefresh()
        adapter = CustomerArticleAdapter(view.getHostActivity(), allArticles)
        recyclerView?.setLayoutManager(LinearLayoutManager(view.getHostActivity()))
        recyclerView?.setAdapter(adapter)
        // Pull-to-refresh reloads with isRefresh true, which skips the loading indicator and ends
        // the refresh animation on both success and error.
        RefreshHelper.setupRefresh(view.getHostFragment()?.getContext(), refreshLayout, object : RefreshHelper.OnRefinish {
            override fun onRefresh() {
                loadArticles(true)
            }
        })
        val headView = LayoutInflater.from(view.getHostActivity()).inflate(R.layout.index_custom_article_header, null)
        val footView = LayoutInflater.from(view.getHostActivity()).inflate(R.layout.index_member_right_item_foot, null)
        adapter?.addHeaderView(headView)
        adapter?.addFooterView(footView)
        footView.findViewById<View>(R.id.guest_article_loading_layout).setOnClickListener(object : View.OnClickListener {
            @BeidouInstrumented
            override fun onClick(v: View?) {
                WebViewActivity.startWebView(view.getHostActivity(), "https://m.shop.example/mall-channel/?specialId=159230004&from=singlemessage&isappinstalled=0#/", "")
                BeidouAutoTrackHelper.trackViewOnClick(v)
            }
        })
        moreView = footView.findViewById<TextView?>(R.id.guest_article_load_tv2)
        moreView?.setText("查看更多好文章")
        val descView: TextView = footView.findViewById(R.id.guest_article_load_tv3)
        descView.setText(Html.fromHtml("文章被阅读的情况可在 <font color ='#A90002'>[分享线索]</font>中查看"))
        moreView?.setOnClickListener(object : View.OnClickListener {
            @BeidouInstrumented
            override fun onClick(v: View?) {
                toggleList()
                BeidouAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    fun loadArticles(isRefresh: Boolean) {
        // Reset here so that the toggleList call after a successful load always lands on the
        // collapsed preview.
        expanded = false
        if (!isRefresh) {
            view.showLoading()
        }
        model.getArticleGuest().compose(RxUtils.bindToLifecycle(view)).subscribe(object : ToastErrorObserver<ResponseBean<List<ArticleBean?>>>() {
            public override fun onError(e: Throwable?) {
                e?.printStackTrace()
                view.showError()
                if (isRefresh) {
                    refreshLayout?.refreshComplete()
                }
            }

            public override fun onNext(t: ResponseBean<List<ArticleBean?>>) {
                view.hideLoading()
                if (isRefresh) {
                    refreshLayout?.refreshComplete()
                }
                // A non-200 code or empty data leaves the previous lists on screen and only
                // reports the message.
                if (t.getCode() == 200 && t.data.isNotEmpty()) {
                    previewArticles?.clear()
                    allArticles?.clear()
                    allArticles?.addAll(t.data)
                    if (allArticles?.size ?: 0 > 0) {
                        // Numbers the articles in server order starting at 1; for example, three
                        // articles get sort 1, 2 and 3.
                        for (index in allArticles!!.indices) {
                            allArticles!![index]?.sort = index + 1
                        }
                    }
                    // The collapsed list shows only the first two articles
                    if (allArticles?.size ?: 0 > 2) {
                        // With five articles the preview holds the ones with sort 1 and 2. With
                        // two or fewer it holds all of them, so toggling then switches between
                        // lists with the same contents.
                        previewArticles?.add(allArticles!![0])
                        previewArticles?.add(allArticles!![1])
                    } else {
                        previewArticles?.addAll(allArticles!!)
                    }
                    adapter?.setNewData(previewArticles)
                    // Because expanded was reset to false, this toggle sets the preview again,
                    // points the arrow down and leaves expanded true for the next tap.
                    toggleList()
                } else {
                    StubUtil.emptyAction("gw", "e:" + t.getMessage())
                }
            }
        })
    }

    // Switches the list between the full and the collapsed article list
    private fun toggleList() {
        val drawable: Drawable?
        if (expanded) {
            drawable = view.getHostActivity()!!.getResources().getDrawable(R.drawable.v3_arrow_up)
            adapter?.setNewData(allArticles)
            moreView?.setText("收起")
        } else {
            drawable = view.getHostActivity()!!.getResources().getDrawable(R.drawable.v3_arrow_down)
            adapter?.setNewData(previewArticles)
            moreView?.setText("查看更多好文章")
        }
        // setCompoundDrawables draws using the drawable's bounds, so without setBounds the arrow
        // would have zero size and not appear.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        moreView?.setCompoundDrawables(null, null, drawable, null)
        expanded = !expanded
    }
}
