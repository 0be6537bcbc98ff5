/*
 * Shows the consignee addresses tied to one sid and lets the user add, edit, delete and finally
 * submit them. initView reads the sid extra, creates the presenter, attaches this activity as its
 * view and requests the list. The presenter answers through the AddressView callbacks such as
 * showAddresses, showEmpty and showSubmitted. Row taps come back through the adapter's
 * AdapterInterFace into onEditAddress and onDeleteAddress. Submitting is checked here first:
 * commitApproval is only sent when every loaded row has an invoice, an area and a nonzero
 * quantity, and the presenter is released in onDestroy.
 */
package com.pribenix.taipinghuihui.ui.approval.address

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.approval.address.adapter.AddressManagerAdapter
import com.pribenix.taipinghuihui.ui.approval.address.bean.AddressBean
import com.pribenix.taipinghuihui.ui.approval.address.presenter.AddressManagerPresenter
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.util.DialogUtil
import com.pribenix.taipinghuihui.util.system.DensityUtil
import com.pribenix.taipinghuihui.widget.YanweiTextView
import app.approval.address.view.AddressView
import app.util.ToastUtil2

class AddressManagerActivity : BaseCommActivity(), AddressView, AddressManagerAdapter.AdapterInterFace {

    companion object {
        @JvmStatic
        fun launch(context: Context, biddingSid: String) {
            val intent = Intent(context, AddressManagerActivity::class.java)
            // The "sid" key must match the one initView reads back.
            intent.putExtra("sid", biddingSid)
            context.startActivity(intent)
        }
    }

    private var presenter: AddressManagerPresenter? = null
    private var adapter: AddressManagerAdapter? = null
    /**
     * Stays empty until initView copies the extra; a missing extra leaves it empty, and that empty
     * value is what every presenter call and child screen then receives.
     */
    private var sid: String = ""

    /**
     * After a submit the list is reloaded behind a loading dialog rather than the screen being
     * closed.
     */
    override fun showSubmitted() {
        showLoading()
        presenter?.loadAddressList(sid)
    }

    override fun onCreateExtra() {
        DensityUtil.adaptDensity(this, application)
    }

    override fun getLayout(): Any {
        return R.layout.ac_address_manager
    }

    override fun initView() {
        setPageTitle("收货人列表")
        val title_right = findViewById<YanweiTextView>(R.id.title_right)!!
        title_right.text = "新建"
        sid = intent.getStringExtra("sid") ?: ""

        presenter = AddressManagerPresenter()
        // Attaches this activity as the presenter's view before the first load is requested.
        presenter?.set(this)
        presenter?.loadAddressList(sid)

        bindClickListeners()
    }

    private fun bindClickListeners() {
        val ly_address = findViewById<LinearLayout>(R.id.ly_address)!!
        ly_address.setOnClickListener {
            openAddressList()
            // In each listener the action runs first and the click is tracked afterwards.
            BeidouAutoTrackHelper.trackViewOnClick(it)
        }

        val title_right = findViewById<YanweiTextView>(R.id.title_right)!!
        title_right.setOnClickListener {
            openAddAddress()
            BeidouAutoTrackHelper.trackViewOnClick(it)
        }

        val tv_commit_order = findViewById<TextView>(R.id.tv_commit_order)!!
        tv_commit_order.setOnClickListener {
            submitOrder()
            BeidouAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun submitOrder() {
        if (isAllAddressComplete()) {
            //all address is right
            presenter?.commitApproval(sid)
        } else {
            showRemindDialog()
        }
    }

    /**
     * Walks the rows in order and stops at the first incomplete one; for example, a row with
     * invoiceId and areaSid set but number 0 gives false. Before any list has arrived the adapter
     * is null, the loop is skipped and the result is true.
     */
    private fun isAllAddressComplete(): Boolean {
        adapter?.data?.forEach {
            if (it.invoiceId.isNullOrEmpty()) {
                return false
            }
            if (it.areaSid.isNullOrEmpty()) {
                return false
            }
            if (it.number == 0) {
                return false
            }
        }
        return true
    }

    private fun showRemindDialog() {
        DialogUtil.showSimpleDialogWithRightButton(
            this,
            "",
            "请完成收货信息",
            "我知道了"
        ) { it.dismiss() }
    }

    private fun openAddAddress() {
        AddressEditActivity.launch(this, sid)
    }


    private fun openAddressList() {
        AddressListActivity.launch(this, sid)
    }

    /**
     * The adapter, layout manager and listener are set up only on the first call; later calls just
     * swap the data. A null list becomes an empty list for the constructor but is passed unchanged
     * to setNewData.
     */
    override fun showAddresses(addresses: List<AddressBean>?) {
        if (adapter == null) {
            adapter = AddressManagerAdapter(addresses ?: emptyList())
            adapter?.onAdapterInterface = this
            val recycler_address_list = findViewById<RecyclerView>(R.id.recycler_address_list)!!
            recycler_address_list.layoutManager = LinearLayoutManager(this)
            recycler_address_list.adapter = adapter
        }
        adapter?.setNewData(addresses)
    }


    override fun showEmpty() {
        // Result 200 is the same code that onActivityResult here treats as a change needing a
        // reload.
        setResult(200)
        finish()
    }

    override fun showMessage(errMsg: String?) {
        ToastUtil2.showToastText(errMsg)
    }

    override fun showWarning(errMsg: String?) {
        ToastUtil2.showToastText(errMsg)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 100 returning result 200 triggers a reload; any other result leaves the
        // list as it is.
        if (requestCode == 100 && resultCode == 200) {
            showLoading()
            presenter?.loadAddressList(sid)
        }
    }

    override fun onEditAddress(bean: AddressBean?) {
        if (bean != null) {
            AddressEditActivity.launch(this, bean, sid)
        }
    }

    override fun onDeleteAddress(bean: AddressBean?) {
        // The delete is only sent after confirmation; with a null bean the dialog just closes.
        DialogUtil.showCancelConfirmDialog(this, "确定删除地址？") {
            it.dismiss()
            bean?.let { it1 ->
                presenter?.deleteAddress(it1.addressSid)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }
}
