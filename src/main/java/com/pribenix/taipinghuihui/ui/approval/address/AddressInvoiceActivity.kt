/*
 * Shows and edits the invoice details for the id passed in the "invoice_id" extra, then saves them
 * and hands the saved record back to the caller. InvoicePresenter is created on the first load and
 * reports back through the ApprovalInvoiceView callbacks. A loaded invoice fills the form, and the
 * "完成" button writes the form back into the same bean, checks it and saves it. Once the presenter
 * returns the saved invoice, it is posted on the default EventBus and the screen closes. The
 * presenter is released in onDestroy.
 */
package com.pribenix.taipinghuihui.ui.approval.address

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.approval.address.view.ApprovalInvoiceView
import app.util.ToastUtil2
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.ui.approval.address.bean.ApprovalInvoiceBean
import com.pribenix.taipinghuihui.ui.approval.address.presenter.InvoicePresenter
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import kotlinx.android.synthetic.main.activity_invoice.*
import org.greenrobot.eventbus.EventBus

class AddressInvoiceActivity : BaseCommActivity(), ApprovalInvoiceView {

    /**
     * Read once in initView and may be null; it is passed to the presenter unchanged on every load
     * and retry.
     */
    private var invoiceId: String? = null
    /**
     * The same bean is used for loading and submitting, so any fields of a loaded invoice that the
     * form does not show are sent back with the save.
     */
    private var invoiceBean: ApprovalInvoiceBean? = null
    private var presenter: InvoicePresenter? = null

    override fun getLayout(): Any {
        return R.layout.activity_invoice
    }

    override fun initView() {
        invoiceId = intent.getStringExtra("invoice_id")
        setPageTitle("发票信息")
        title_right.text = "完成"
        title_right.setOnClickListener { submitInvoice() }
        multi_status_view.setOnRetryClickListener { loadInvoice() }
        loadInvoice()
    }

    private fun loadInvoice() {
        // The presenter is created and attached only once, so a retry from the error view reuses
        // it.
        if (presenter == null) {
            presenter = InvoicePresenter()
            presenter?.set(this)
        }
        presenter?.loadInvoice(invoiceId)
    }

    override fun showWarning(errMsg: String?) {
        multi_status_view.showErrorDefault()
        ToastUtil2.showToastText(errMsg)
    }

    /**
     * Success callback from the presenter; the response can be null when no invoice exists yet.
     */
    override fun showInvoice(response: ApprovalInvoiceBean?) {
        this.invoiceBean = response
        fillFields()
        multi_status_view.showContentView()
    }

    override fun showMessage(errMsg: String?) {
        ToastUtil2.showToastText(errMsg)
    }

    private fun fillFields() {
        // With no stored invoice, an empty bean is created and the form stays blank, so
        // submitInvoice has something to fill.
        if (invoiceBean == null) {
            this.invoiceBean = ApprovalInvoiceBean()
        } else {
            edit_company.setText(invoiceBean?.company)
            edit_tax.setText(invoiceBean?.taxpayerNum)
            edit_register_address.setText(invoiceBean?.registerAddr)
            edit_register_phone.setText(invoiceBean?.registerPhone)
            edit_bank_name.setText(invoiceBean?.bankOfDeposit)
            edit_bank_no.setText(invoiceBean?.bankAccount)
        }
    }

    private fun submitInvoice() {
        // 将表单内容写入发票信息，校验通过后提交
        if (invoiceBean == null) {
            this.invoiceBean = ApprovalInvoiceBean()
        }
        // Each field is overwritten from its edit box, so a cleared box becomes an empty string
        // rather than keeping the loaded value.
        invoiceBean!!.company = edit_company.text.toString()
        invoiceBean!!.taxpayerNum = edit_tax.text.toString()
        invoiceBean!!.registerAddr = edit_register_address.text.toString()
        invoiceBean!!.registerPhone = edit_register_phone.text.toString()
        invoiceBean!!.bankOfDeposit = edit_bank_name.text.toString()
        invoiceBean!!.bankAccount = edit_bank_no.text.toString()
        invoiceBean!!.userSid = TaipingApplication.getInstanse().userSid
        // A failed check shows its toast and skips the save, so nothing is sent.
        if (validateInput()) {
            presenter?.saveInvoice(invoiceBean!!)
        }
    }

    /**
     * Checks the fields in form order and returns at the first problem, so only one toast shows at
     * a time.
     */
    fun validateInput(): Boolean {
        if (TextUtils.isEmpty(invoiceBean?.company)) {
            ToastUtil2.showToastText("请填写单位名称")
            return false
        }

        if (TextUtils.isEmpty(invoiceBean?.taxpayerNum)) {
            ToastUtil2.showToastText("请填写纳税人识别号")
            return false
        }

        if (TextUtils.isEmpty(invoiceBean?.registerAddr)) {
            ToastUtil2.showToastText("请填写单位地址信息")
            return false
        }
        if (TextUtils.isEmpty(invoiceBean?.registerPhone)) {
            ToastUtil2.showToastText("请填写注册电话号码")
            return false
        }
        if (TextUtils.isEmpty(invoiceBean?.bankOfDeposit)) {
            ToastUtil2.showToastText("请填写开户银行名称")
            return false
        }
        if (TextUtils.isEmpty(invoiceBean?.bankAccount)) {
            ToastUtil2.showToastText("请填写银行账户号码")
            return false
        }
        // The account is non-empty at this point; only the upper length bound is checked, so 19
        // characters pass and 20 fail.
        if (invoiceBean?.bankAccount?.length!! > 19) {
            ToastUtil2.showToastText("请填写正确的银行账户")
            return false
        }
        return true
    }

    override fun showSubmitted() {
        multi_status_view.showLoadingDefault()
    }

    /**
     * Called after a save; the returned record replaces the local bean before it is broadcast.
     */
    override fun showInvoiceDetail(response: ApprovalInvoiceBean?) {
        this.invoiceBean = response
        returnResult()
    }

    private fun returnResult() {
        // Any subscriber for ApprovalInvoiceBean on the default bus gets the saved invoice; no
        // activity result is set.
        EventBus.getDefault().post(invoiceBean)
        finish()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        dismissLoading()
    }

    companion object {

        fun launch(context: Context, invoiceId: String?) {
            val intent = Intent(context, AddressInvoiceActivity::class.java)
            intent.putExtra("invoice_id", invoiceId)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }
}
