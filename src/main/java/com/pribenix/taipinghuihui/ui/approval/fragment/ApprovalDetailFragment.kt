/*
 * Shows one page of approval records for a list type passed in its arguments, filtered by a status
 * chosen from four tabs. ApprovalListPresenter is created and bound in onActivityCreated and
 * released in onDestroyView. It receives loadList calls with the current type and status and
 * answers through the ApprovalBeanView callbacks. Pull-to-refresh reloads through loadData(true),
 * and the adapter's load-more asks for more through loadData(false). Tab taps, and the page being
 * both visible and resumed, start a refresh on refresh_view.
 */
package com.pribenix.taipinghuihui.ui.approval.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.approval.activity.presenter.ApprovalListPresenter
import com.pribenix.taipinghuihui.ui.approval.adapter.ApprovalAdapter
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalBean
import com.pribenix.taipinghuihui.ui.base.BaseFragment
import com.pribenix.taipinghuihui.util.RefreshHelper

import app.approval.view.ApprovalBeanView

import kotlinx.android.synthetic.main.fragment_approval_detail.*

class ApprovalDetailFragment : BaseFragment(), ApprovalBeanView {
    var type: Int = 0
    private var status: Int = 0 //0是全部   1是审批中    2是通过   3是拒绝
    // Kept so onResume refreshes only a page the user can see; setUserVisibleHint covers the other
    // order, when the page becomes visible after it is already resumed.
    private var visibleToUser: Boolean = false
    var presenter: ApprovalListPresenter? = null
    private var adapter: ApprovalAdapter? = null
    private var approvals: ArrayList<ApprovalBean> = ArrayList<ApprovalBean>()
    override fun getLayoutId() = R.layout.fragment_approval_detail
    override fun initData() {

    }

    override fun initViews(view: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        arguments?.run {
            // Bundle.getInt gives 0 when the key is absent, so a fragment made without newInstance
            // uses type 0.
            type = getInt("type")
        }
    }

    override fun onResume() {
        super.onResume()
        if (visibleToUser) {
            autoRefresh()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter = ApprovalListPresenter()
        // The presenter must be bound before initTabs, which calls selectTab on it to mark the
        // first tab.
        presenter?.set(this)
        initTabs()
        recycler.layoutManager = LinearLayoutManager(context)
        adapter = ApprovalAdapter(type, approvals)
        adapter?.setEmptyView(R.layout.empty_view, recycler)
        recycler.adapter = adapter
        adapter?.setOnLoadMoreListener({ loadData(false) }, recycler)
        RefreshHelper.setupRefresh(activity, refresh_view, {
            loadData(true)
        })
    }

    private fun initTabs() {
        val switchTab = arrayListOf<TextView>(
            tv_order_all,
            tv_order_pass,
            tv_order_refuse,
            tv_wait_approval
        )
        // Tab positions do not match status codes: tapping the third view (index 2,
        // tv_order_refuse) sets status 3, while index 3 (tv_wait_approval) sets status 1.
        switchTab.forEachIndexed { index: Int, view: TextView ->
            view.setOnClickListener { view ->
                when (index) {
                    0 -> status = 0//全部
                    1 -> status = 2//已通过
                    2 -> status = 3//已拒绝
                    3 -> status = 1//待审批
                }
                presenter?.selectTab(index, switchTab)
                autoRefresh()
                BeidouAutoTrackHelper.trackViewOnClick(view)
            }
        }
        presenter?.selectTab(0, switchTab)
    }

    fun autoRefresh() {
        refresh_view.autoRefresh(true, 300)
    }

    fun loadData(isRefresh: Boolean) {
        presenter?.loadList(type, status, isRefresh)
    }

    // Replaces the whole list rather than appending, and ends the pull-to-refresh state.
    override fun appendApprovals(list: List<ApprovalBean>?) {
        adapter?.setNewData(list)
        refresh_view.refreshComplete()
    }

    // Appends to the current list, treating a null list as empty, and ends the load-more state.
    override fun showApprovals(list: List<ApprovalBean>?) {
        adapter?.addData(list ?: emptyList())
        adapter?.loadMoreComplete()
    }

    override fun hideLoading() {
        adapter?.loadMoreEnd()
    }

    override fun showMessage(errMsg: String?) {
        refresh_view.refreshComplete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with presenter.set(this) in onActivityCreated.
        presenter?.release()
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.visibleToUser = isVisibleToUser
        if (isVisibleToUser && isResumed) {
            autoRefresh()
        }
    }
    companion object {
        fun newInstance(type: Int): ApprovalDetailFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = ApprovalDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
