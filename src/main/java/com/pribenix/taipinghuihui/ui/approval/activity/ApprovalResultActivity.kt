/*
 * Shows a bidding result for review and lets the reviewer approve or reject it. The screen is
 * opened with either a bidding id or a merchant-info object, and showEmpty picks the presenter
 * load from whichever extra is present. The presenter answers through the ApprovalStatusView
 * callbacks, mainly showApprovalList and setRefreshing. Approve goes through a confirm dialog to
 * submitApprovalAction with action 1. Reject opens ApprovalRejectActivity, and a matching activity
 * result submits action 2 with the returned reason. EventBus registration in initView is paired
 * with unregistering and presenter release in onDestroy.
 */
package com.pribenix.taipinghuihui.ui.approval.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.text.TextHolder
import app.approval.view.ApprovalStatusView
import app.util.ToastUtil2
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.approval.activity.presenter.ApprovalResultPresenter
import com.pribenix.taipinghuihui.ui.approval.adapter.ApprovalDetailAdapter
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalMerchantInfoBean
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.util.DialogUtil
import com.pribenix.taipinghuihui.util.system.DensityUtil
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog
import kotlinx.android.synthetic.main.activity_common_approval_result.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * 竞价结果审查
 */
class ApprovalResultActivity : BaseCommActivity(), ApprovalStatusView {
    /**
     * Created in initView, so presenter calls made before that are skipped by the safe calls.
     */
    var presenter: ApprovalResultPresenter? = null
    var merchantInfo: ApprovalMerchantInfoBean? = null//供应商信息
    var adapter: ApprovalDetailAdapter<Any>? = null
    /**
     * Sent with every submit; it is only meaningful when the screen was opened through the
     * biddingSid overload of launch.
     */
    var biddingSid = ""


    companion object {
        /**
         * 竞价结果审查
         */
        fun launch(context: Context, biddingSid: String) {
            val intent = Intent(context, ApprovalResultActivity::class.java)
            intent.putExtra("biddingSid", biddingSid)
            context.startActivity(intent)
        }

        /**
         * 竞价结果审查
         */
        fun launch(context: Context, merchantInfo: ApprovalMerchantInfoBean) {
            val intent = Intent(context, ApprovalResultActivity::class.java)
            intent.putExtra("merchant", merchantInfo)
            context.startActivity(intent)
        }
    }

    override fun onCreateExtra() {
        DensityUtil.adaptDensity(this, application)
    }



    override fun getLayout(): Any? {
        return R.layout.activity_common_approval_result
    }

    fun showAgreeDialog() {
        DialogUtil.showCancelConfirmDialog(this, "确认同意审批吗？", object : SimpleDialog.DialogRightBtnClick {
            override fun onRightClick(dialog: Dialog) {
                dialog.dismiss()
                presenter?.submitApprovalAction(biddingSid, 1, "")
            }
        })
    }

    fun startRejectActivity() {
        ApprovalRejectActivity.launch(this)
    }

    override fun showWarning(errMsg: String?) {
        ToastUtil2.showToastText(errMsg)
    }

    override fun showMessage(errMsg: String?) {
        // The text is ignored and the default error state is shown; its retry button reloads
        // through showEmpty.
        multi_status_view.showErrorDefault()
    }

    override fun initView() {
        setPageTitle("竞价结果审查")
        EventBus.getDefault().register(this)
        presenter = ApprovalResultPresenter()
        presenter?.set(this)
        val intent = intent
        // A missing extra makes the String? concatenation yield the text "null" rather than an
        // empty string, for example when opened with merchant info only.
        biddingSid = intent.getStringExtra("biddingSid") + ""
        // Null when opened through the biddingSid overload, which sends showEmpty down the bidding
        // branch.
        merchantInfo =
            intent.getSerializableExtra("merchant") as ApprovalMerchantInfoBean?
        multi_status_view.showLoadingDefault()

        // showEmpty serves as the initial load here, not as an empty-state display.
        showEmpty()
        // Retry repeats the same load path as the first open.
        multi_status_view.setOnRetryClickListener(View.OnClickListener {
            multi_status_view.showLoadingDefault()
            showEmpty()
        })
        tv_approval_agree.setOnClickListener { showAgreeDialog() }
        tv_approval_reject.setOnClickListener { startRejectActivity() }
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, any other result code or a missing intent leaves the result
        // ignored and submits nothing.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            val data = data.getStringExtra("reject_reason")
            presenter?.submitApprovalAction(biddingSid, 2, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        presenter?.release()
    }

    /**
     * Sticky, so a TextHolder posted before initView registered this activity is still delivered
     * once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(holder: TextHolder?) {
        // A null or empty text keeps the title set in initView.
        if (holder == null || TextUtils.isEmpty(holder.text)) return
        setPageTitle(holder.text)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun showEmpty() {
        // The merchant branch hides the approve/reject bar and shows content at once; the bidding
        // branch keeps the bar visible and waits for the presenter.
        if (merchantInfo != null) {
            ly_commit.visibility = View.GONE
            presenter?.loadMerchantInfo(merchantInfo!!)
            multi_status_view.showContentView()
        } else {
            ly_commit.visibility = View.VISIBLE
            presenter?.loadApprovalResult(biddingSid)
        }
    }

    /**
     * Used to toggle the approve/reject bar rather than a refresh indicator: true shows the bar,
     * false hides it.
     */
    override fun setRefreshing(refresh: Boolean) {
        if (refresh) {
            ly_commit.visibility = View.VISIBLE
        } else {
            ly_commit.visibility = View.GONE
        }
    }

    override fun showApprovalList(list: ArrayList<ApprovalDetailBean<Any>>) {
        // The new adapter is set on the RecyclerView and kept in the adapter field. So this
        // branch runs only on the first call; later calls update the existing adapter.
        if (adapter == null) {
            recycler_content.layoutManager = LinearLayoutManager(this)
            adapter = ApprovalDetailAdapter(list)
            recycler_content.adapter = adapter
        } else {
            adapter?.setNewData(list)
        }
        multi_status_view.showContentView()
    }

}
