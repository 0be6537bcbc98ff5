/*
 * Shows one approval record loaded by the presenter for the sid in the intent, and lets the user
 * agree to it or reject it. The presenter calls back into showDetailSon, which rebuilds detailList
 * into typed rows and hands it to a new ApprovalDetailAdapter. Agreeing goes through a confirm
 * dialog. Rejecting opens ApprovalRejectActivity, whose reason comes back through
 * onActivityResult. Both paths end in presenter.reject, with 1 or 2 as the second argument, and
 * after a submit the hideLoading callback reloads the detail.
 */
package com.pribenix.taipinghuihui.ui.approval.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.text.TextHolder
import app.approval.view.ApprovalDetailSonView
import app.util.DateFormatter
import app.util.ToastUtil2
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.approval.ApprovalHelper
import com.pribenix.taipinghuihui.ui.approval.activity.presenter.ApprovalDetailPresenter
import com.pribenix.taipinghuihui.ui.approval.adapter.ApprovalDetailAdapter
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalCompanyBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailSonBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalQueryBean
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.util.DialogUtil
import com.pribenix.taipinghuihui.util.system.DensityUtil
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog
import kotlinx.android.synthetic.main.activity_approval_detail.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class ApprovalDetailActivity : BaseCommActivity(), ApprovalDetailSonView {
    private var presenter: ApprovalDetailPresenter? = null
    private var sid = ""
    /**
     * Row list for the adapter: each ApprovalDetailBean pairs a row type number with its payload,
     * and bindDetail clears and refills it on every load.
     */
    private val detailList: ArrayList<ApprovalDetailBean<Any>> = arrayListOf()

    override fun getLayout(): Any = R.layout.activity_approval_detail

    override fun onCreateExtra() {
        DensityUtil.adaptDensity(this, application)
    }

    override fun initView() {
        // The default title is set before registering, so a sticky TextHolder delivered on
        // register can replace it in onEvent.
        setPageTitle("审批详情")
        EventBus.getDefault().register(this)

        multi_status_view.setOnRetryClickListener(View.OnClickListener { presenter?.loadDetail(sid) })

        if (intent != null) {
            // The !! throws if the extra is missing, and launch puts the sid under this same key.
            sid = intent.getStringExtra("key_sid")!!
        }
        presenter = ApprovalDetailPresenter()
        presenter?.set(this)
        presenter?.loadDetail(sid)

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

    override fun showDetailSon(detail: ApprovalDetailSonBean?) {
        bindDetail(detail)
        dismissLoading()
        multi_status_view.showContentView()
    }

    private fun bindDetail(detail: ApprovalDetailSonBean?) {
        // Clearing first stops a reload, such as the one after a submit, from appending a second
        // copy of every row.
        detailList.clear()
        val companyBean: ApprovalCompanyBean = buildCompanyBean(detail)
        detailList.add(ApprovalDetailBean(1, companyBean))

        // Reject rows are added only when the detail carries reject info; a null detail skips
        // them.
        detail?.rejectInfo?.let {
            ApprovalHelper.addReject(detailList, it)
        }
        ApprovalHelper.addLineCu(detailList)

        ApprovalHelper.packageContent(detailList, detail?.spuInfo)

        //加白色分割线
        ApprovalHelper.addWhite(detailList)
        addSignList(detail)
        ApprovalHelper.addLineCu(detailList)

        recycler_content.layoutManager = LinearLayoutManager(this)
        recycler_content.adapter = ApprovalDetailAdapter(detailList)

        // The agree/reject bar shows only for auditState 1; a null detail or any other state hides
        // it.
        ly_commit.visibility = if (detail?.auditState == 1) View.VISIBLE else View.GONE
    }

    private fun addSignList(detail: ApprovalDetailSonBean?) {
        val signList = ArrayList<ApprovalQueryBean>()
        // A sign URL counts only when it is non-null and non-empty; the budget URL is tagged 1 and
        // the project URL 2.
        detail?.budgetSignUrl?.takeIf { it.isNotEmpty() }?.let {
            signList.add(ApprovalQueryBean(1, detail.budgetSignUrl))
        }
        detail?.projectSignUrl?.takeIf { it.isNotEmpty() }?.let {
            signList.add(ApprovalQueryBean(2, detail.projectSignUrl))
        }
        // Example: a budget URL with an empty project URL gives one ApprovalQueryBean, so a type
        // -2 row with an empty payload and then one type 3 row holding the list are appended; with
        // no URLs, neither row is added.
        if (signList.size > 0) { //增加签批部分
            detailList.add(ApprovalDetailBean(-2, Any()))
            detailList.add(ApprovalDetailBean(3, signList))
        }
    }

    private fun buildCompanyBean(detail: ApprovalDetailSonBean?): ApprovalCompanyBean {
        val companyBean = ApprovalCompanyBean()
        companyBean.companyName = detail?.orgName
        companyBean.submitTime = "提交时间: " + DateFormatter.format(detail?.submitDate, "MM-dd HH:mm")
        companyBean.approvalStatusDes = detail?.auditStateDesc
        // Falls back to 0 when detail is null, which also keeps the commit bar hidden.
        companyBean.auditState = detail?.auditState ?: 0
        return companyBean
    }

    /**
     * Presenter callback after a submit: it toasts success, shows the loading dialog again and
     * reloads, so showDetailSon later rebuilds the rows and dismisses the dialog.
     */
    override fun hideLoading() {
        dismissLoading()
        ToastUtil2.showToastText("提交成功")
        showLoadingDialog()
        presenter?.loadDetail(sid)
    }

    override fun showSubmitted() {
        showLoadingDialog()
    }

    override fun showEmpty() {
        multi_status_view.showLoadingDefault()
    }

    override fun showMessage(errMsg: String?) {
        dismissLoading()
        // The message text is dropped; the error view's retry button reloads with the listener set
        // in initView.
        multi_status_view.showErrorDefault()
    }

    override fun showWarning(errMsg: String?) {
        dismissLoading()
        ToastUtil2.showToastText(errMsg)
    }

    companion object {
        fun launch(context: Context, biddingSid: String) {
            val intent = Intent(context, ApprovalDetailActivity::class.java)
            intent.putExtra("key_sid", biddingSid)
            context.startActivity(intent)
        }
    }

    /**
     * Sticky, so the last posted TextHolder reaches this screen even if it was posted before the
     * screen opened; empty text keeps the default title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(textHolder: TextHolder?) {
        if (textHolder != null && !TextUtils.isEmpty(textHolder.text)) {
            setPageTitle(textHolder.text)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used by ApprovalRejectActivity.launch, and 200 is the result it
        // sets together with the reason; backing out returns neither, so nothing is sent.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            val reason = data.getStringExtra("reject_reason")!!
            presenter?.reject(sid, 2, reason)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
        EventBus.getDefault().unregister(this)
    }

    private fun showAgreeDialog() {
        DialogUtil.showCancelConfirmDialog(this, "确认同意审批吗？",
            SimpleDialog.DialogRightBtnClick {
                it.dismiss()
                // Agreeing sends 1 with an empty reason through the same reject call that the
                // reject path uses with 2.
                presenter?.reject(sid, 1, "")
            })
    }
}
