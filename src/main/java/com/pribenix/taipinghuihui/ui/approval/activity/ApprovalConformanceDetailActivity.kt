/*
 * Shows the conformance review detail of one merchant within a bidding and lets the user agree to
 * it or reject it. initView reads biddingSid and the optional merchantSid, binds the presenter and
 * starts the load through showEmpty, which here requests the detail rather than showing an empty
 * state; the presenter answers through showApprovalList, showMessage or showWarning. Agreeing goes
 * through a confirmation dialog and submits code 1 with an empty reason, while rejecting opens
 * ApprovalRejectActivity and a result of 200 submits code 2 with the returned reason. The
 * presenter also drives ly_commit's visibility through setRefreshing.
 */
package com.pribenix.taipinghuihui.ui.approval.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.text.TextHolder
import app.approval.view.ApprovalListView
import app.util.ToastUtil2
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.approval.activity.presenter.ApprovalConformanceDetailPresenter
import com.pribenix.taipinghuihui.ui.approval.adapter.ApprovalDetailAdapter
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.util.DialogUtil
import com.pribenix.taipinghuihui.util.system.DensityUtil
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog
import kotlinx.android.synthetic.main.activity_approval_conformance_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApprovalConformanceDetailActivity : BaseCommActivity(), ApprovalListView {
    private var presenter: ApprovalConformanceDetailPresenter? = null
    private var biddingSid: String = ""
    /**
     * Nullable because launch accepts a null merchant sid; it is passed to the presenter as is.
     */
    private var merchantSid: String? = null
    private var adapter: ApprovalDetailAdapter<Any>? = null

    override fun onCreateExtra() {
        DensityUtil.adaptDensity(this, application)
    }

    override fun getLayout(): Any {
        return R.layout.activity_approval_conformance_detail
    }

    override fun initView() {
        setPageTitle("符合性审查")
        EventBus.getDefault().register(this)

        intent.also {
            // biddingSid is required and the !! throws when it is absent; merchantSid may be null.
            biddingSid = it.getStringExtra("biddingSid")!!
            merchantSid = it.getStringExtra("merchantSid")
        }

        presenter = ApprovalConformanceDetailPresenter()
        presenter?.set(this)

        multi_status_view.showLoadingDefault()
        // Starts the first request; unlike the list page, this page does not reload on resume.
        showEmpty()

        // Retry repeats the same two steps as initView.
        multi_status_view.setOnRetryClickListener(View.OnClickListener { multi_status_view.showLoadingDefault();showEmpty();})
        tv_approval_agree.setOnClickListener { showAgreeDialog() }
        tv_approval_reject.setOnClickListener { openRejectPage() }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        presenter?.release()
    }

    override fun showWarning(errMsg: String?) {
        ToastUtil2.showToastText(errMsg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(textHolder: TextHolder?) {
        if (textHolder != null && !TextUtils.isEmpty(textHolder.text)) {
            setPageTitle(textHolder.text)
        }
    }

    override fun showLoading() {
        // A loading dialog over the page, separate from multi_status_view's loading state used for
        // the initial load.
        showLoadingDialog()
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun showEmpty() {
        // Requests the detail for the current pair of sids; results arrive through
        // showApprovalList or showMessage.
        presenter?.loadConformanceDetail(biddingSid, merchantSid)
    }

    override fun showMessage(errMsg: String?) {
        multi_status_view.showErrorDefault()
    }

    override fun showApprovalList(listBeans: ArrayList<ApprovalDetailBean<Any>>) {
        // While the field is null, each call installs a layout manager and a fresh
        // ApprovalDetailAdapter holding the new list; that adapter is set on the view without
        // being stored in the field.
        if (adapter == null) {
            recycler_content.layoutManager = LinearLayoutManager(this)
            recycler_content.adapter = ApprovalDetailAdapter(listBeans)
        } else {
            adapter?.setNewData(listBeans)
        }
        multi_status_view.showContentView()
    }

    override fun setRefreshing(boo: Boolean) {
        // true shows ly_commit; false sets GONE, so it also takes no space in the layout.
        ly_commit.visibility = if (boo) View.VISIBLE else View.GONE
    }

    fun showAgreeDialog() {
        DialogUtil.showCancelConfirmDialog(this, "确认同意审批吗？", SimpleDialog.DialogRightBtnClick { dialog ->
            dialog.dismiss()
            // The dialog is dismissed before submitting; cancelling it submits nothing.
            presenter?.submitApproval(biddingSid, merchantSid, 1, "")
        })

    }

    fun openRejectPage() {
        ApprovalRejectActivity.launch(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            100 -> {// result of the reject page: submit the rejection with its reason
                when (resultCode) {
                    // Any other result code, or a null intent, submits nothing; the reason passed
                    // on is null if the extra is missing.
                    200 -> {
                        if (data != null) {
                            var reason = data.getStringExtra("reject_reason")
                            presenter?.submitApproval(biddingSid, merchantSid, 2, reason)
                        }
                    }
                }
            }
        }

    }

    companion object {
        fun launch(activity: FragmentActivity, biddingSid: String, merchantSid: String?) {
            val intent = Intent(activity, ApprovalConformanceDetailActivity::class.java)
            intent.putExtra("biddingSid", biddingSid)
            intent.putExtra("merchantSid", merchantSid)
            // Started for result with request code 100 on the given activity;
            // ApprovalConformanceActivity calls this from its provider list.
            activity.startActivityForResult(intent, 100)
        }
    }
}
