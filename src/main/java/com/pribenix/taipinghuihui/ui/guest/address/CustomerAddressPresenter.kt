/*
 * Owns the address list and its adapter. onCreate shows loading and attaches a LinearLayoutManager
 * and an adapter built on customerList. loadCustomers fetches through the model, appends the
 * results and notifies the adapter; otherwise it shows the error, toast or empty state.
 */
package com.pribenix.taipinghuihui.ui.guest.address

import androidx.recyclerview.widget.LinearLayoutManager
import com.pribenix.taipinghuihui.basic.mvp.BasePresenter
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareAddressBean
import com.pribenix.taipinghuihui.util.RxUtils
import app.util.BaseObserver

class CustomerAddressPresenter(model: CustomerAddressContact.Model, view: CustomerAddressContact.View) :
    BasePresenter<CustomerAddressContact.Model, CustomerAddressContact.View>(model, view) {
    /**
     * This list is handed to the adapter in onCreate, and updates rely on the adapter reading this
     * same list.
     */
    private var customerList:MutableList<ShareAddressBean> = ArrayList()
    private  var  adapter:CustomerAddressAdapter? = null
    override fun onCreate() {
        this.view.showLoading()
        adapter = CustomerAddressAdapter(customerList)
        view.providerRecycler().layoutManager = LinearLayoutManager(view.getHostActivity())
        view.providerRecycler().adapter = adapter
    }

    /**
     * Results are appended, not replaced, so calling this twice lists each address twice.
     */
    fun loadCustomers(customerUserId:String) {
        this.model.getCustomerList(customerUserId).compose(RxUtils.bindToView(view)).subscribe(object : BaseObserver<ResponseBean<MutableList<ShareAddressBean>>>(){
            override fun onError(e: Throwable?) {
                e?.printStackTrace()
                view.showError()
            }

            override fun onNext(bean: ResponseBean<MutableList<ShareAddressBean>>?) {
                view.hideLoading()
                if (bean!= null){
                    if (bean.code == 200) {
                        if (bean.data == null) bean.data = ArrayList()
                        customerList.addAll(bean.data!!)
                        // adapter is set only in onCreate; while it is null, the list fills but
                        // nothing redraws.
                        adapter?.notifyDataSetChanged()
                    } else view.showToast(bean.message)
                    // Also reached for non-200 codes, so a failed reply with nothing loaded shows
                    // both the toast and the empty state.
                    if (customerList.isEmpty()) view.showEmpty()
                }
            }
        })
    }
}
