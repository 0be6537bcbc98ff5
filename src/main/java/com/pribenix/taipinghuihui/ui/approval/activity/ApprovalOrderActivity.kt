/*
 * Shows a bidding order for review and lets the user agree to it or reject it, driven by
 * ApprovalOrderPresenter through the ApprovalDetailView callbacks. Loading starts through
 * showEmpty, which the screen calls itself on start and on retry; the presenter answers with
 * showApprovalList or showMessage. setRefreshing toggles the commit bar, so the presenter decides
 * whether agree and reject are offered. Both actions end in submitOrder, with 1 from the confirm
 * dialog, or with 2 plus the reason returned by ApprovalRejectActivity.
 */
package com.pribenix.taipinghuihui.ui.approval.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.text.TextHolder
import app.approval.view.ApprovalDetailView
import app.util.ToastUtil2
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.approval.activity.presenter.ApprovalOrderPresenter
import com.pribenix.taipinghuihui.ui.approval.adapter.ApprovalDetailAdapter
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.util.DialogUtil
import com.pribenix.taipinghuihui.util.system.DensityUtil
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog
import kotlinx.android.synthetic.main.activity_approval_order.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class ApprovalOrderActivity : BaseCommActivity(), ApprovalDetailView {

    override fun hideLoading() {
        dismissLoading()
    }

    /**
     * The presenter's flag decides whether the agree/reject bar is shown or removed from the
     * layout.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            ly_commit.visibility = View.VISIBLE
        } else {
            ly_commit.visibility = View.GONE
        }
    }

    private var presenter: ApprovalOrderPresenter? = null
    private var adapter: ApprovalDetailAdapter<Any>? = null
    private var sid = ""

    override fun getLayout(): Any = R.layout.activity_approval_order

    override fun onCreateExtra() {
        DensityUtil.adaptDensity(this, application)
    }

    override fun initView() {
        setPageTitle("竞价订单审查")
        EventBus.getDefault().register(this)
        presenter = ApprovalOrderPresenter()
        presenter?.set(this)
        // Appending an empty string turns a missing extra into the text "null" instead of
        // throwing.
        sid = intent.getStringExtra("biddingSid") + ""
        multi_status_view.showLoadingDefault()
        // Here showEmpty only asks the presenter to load; the loading state is shown first so the
        // page is not blank in the meantime.
        showEmpty()

        multi_status_view.setOnRetryClickListener(View.OnClickListener {
            multi_status_view.showLoadingDefault()
            showEmpty()
        })

        tv_approval_agree.setOnClickListener {
            showAgreeDialog()
        }
        tv_approval_reject.setOnClickListener {
            startRejectActivity()
        }
    }

    private fun startRejectActivity() {
        ApprovalRejectActivity.launch(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == 200 && data != null) {
            // Matches request 100 and result 200 set by ApprovalRejectActivity; the reason is
            // passed on as nullable, since no !! is applied.
            presenter?.submitOrder(sid, 2, data.getStringExtra("reject_reason"))
        }
    }

    override fun showApprovalList(list: ArrayList<ApprovalDetailBean<Any>>) {
        // With no adapter stored, the list gets a fresh layout manager and adapter; otherwise the
        // stored adapter's data is replaced.
        if (adapter == null) {
            recycler_content.layoutManager = LinearLayoutManager(this)
            recycler_content.adapter = ApprovalDetailAdapter(list)
        } else {
            adapter?.setNewData(list)
        }
        multi_status_view.showContentView()
    }

    override fun showWarning(errMsg: String?) {
        ToastUtil2.showToastText(errMsg)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun showEmpty() {
        presenter?.loadOrderDetail(sid)
    }

    override fun showMessage(errMsg: String?) {
        // The message text is dropped; the error view's retry shows loading and runs the load
        // again through showEmpty.
        multi_status_view.showErrorDefault()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        presenter?.release()
    }

    /**
     * Sticky, so a TextHolder posted before this screen opened still sets the title; empty text
     * keeps the default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(textHolder: TextHolder?) {
        if (textHolder != null && !TextUtils.isEmpty(textHolder.text)) {
            setPageTitle(textHolder.text)
        }
    }

    private fun showAgreeDialog() {
        DialogUtil.showCancelConfirmDialog(this, "确认同意审批吗？",
            SimpleDialog.DialogRightBtnClick {
                it.dismiss()
                presenter?.submitOrder(sid, 1, "")
            })
    }

    companion object {
        fun launch(context: Context, biddingSid: String) {
            val intent = Intent(context, ApprovalOrderActivity::class.java)
            intent.putExtra("biddingSid", biddingSid)
            context.startActivity(intent)
        }
    }

}
