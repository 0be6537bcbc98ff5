/*
 * Shows a searchable, paged list of clues with a total-count label, and hands all loading to a
 * CluesPresenter that it builds over a CluesModel. The presenter gets the list and the
 * pull-to-refresh layout through provideRecycler and provideRefresh. When lazyLoad runs, it starts
 * the first request unless the presenter's loading flag is already set. The visibility callbacks
 * time how long the page stays visible and report that time to EventTracker.
 */
package com.pribenix.taipinghuihui.ui.guest.clues

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyMvpFragment
import com.pribenix.taipinghuihui.ui.guest.cusview.GuestSearchEditText
import app.mvp.base.ServiceProviderImpl
import app.util.EventTracker
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import kotlinx.android.synthetic.main.fragment_employee_clues_layout.*

/**
 *Describe: 线索
 */

class CluesFragment : BaseLazyMvpFragment<CluesPresenter>(), CluesContact.View {


    // Set in onVisible and read in onInvisible. Both stay 0 until the page first becomes visible.
    var startTime: Long = 0
    var endTime: Long = 0

    companion object {
        fun newInstance(): CluesFragment {
            return CluesFragment()
        }
    }

    override fun retryLoad() {
        presenter?.refresh()
    }


    override fun lazyLoad() {
        // The presenter's flag stops a repeated lazyLoad from starting a second first-page
        // request. The flag is set right after the request below is started.
        if (presenter!!.isLoading()) {
            return
        }
        showLoading()
        // An empty keyword requests whatever page the presenter currently holds, which starts at
        // 1.
        presenter?.loadClues("")
        presenter?.setLoading(true)
    }

    override fun onVisible() {
        // Skips tracking while the parent fragment is hidden. The `!!` throws if there is no
        // parent fragment.
        if (parentFragment?.isHidden!!) {
            return
        }
        startTime = System.currentTimeMillis()
        //切换到前台时触发
        EventTracker.trackPage(context, "线索")
    }

    override fun onInvisible() {
        if (parentFragment?.isHidden!!) {
            return
        }
        // The stay time is endTime - startTime. For example, visible at 1000 ms and invisible at
        // 4500 ms reports 3500.
        endTime = System.currentTimeMillis()
        //切换到后台时触发
        EventTracker.trackPageStay(context, "线索", endTime - startTime)
    }

    override fun initViews(view: View) {
        search_view.setHint("输入文章名/商品名关键词")
        // onSearchKey only stores the keyword, which the next refresh or load-more then uses.
        // onKeyDown stores it and reloads page 1 behind a loading dialog.
        search_view.onKeyDownListener = (object : GuestSearchEditText.OnKeyDownListener {
            override fun onSearchKey(keyWords: String) {
                presenter?.setKeyWords(keyWords)
            }

            override fun onKeyDown(keyWords: String) {
                presenter?.search(keyWords)
            }

            override fun onClearText() {

            }

            override fun onHasFocus() {

            }

        })

    }

    override fun onCluesCount(count: Int) {
        // The count comes from the response's pagination totalRow, or 0 when the response has no
        // pagination.
        tv_clues_total.text = "共${count}条线索"
    }

    override fun provideRecycler(): RecyclerView {
        return clues_recycler_view
    }

    override fun provideRefresh(): PtrClassicFrameLayout {
        return refresh_layout
    }

    override fun createPresenter(): CluesPresenter {
        return CluesPresenter(CluesModel(ServiceProviderImpl()), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_employee_clues_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
