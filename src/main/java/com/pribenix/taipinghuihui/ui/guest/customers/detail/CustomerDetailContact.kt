/*
 * Contract for the customer detail screen. The model returns Observables for one customer's
 * detail, behaviour and address list. The view receives the detail bean, the address list, the
 * behaviour figures as separate values (page views, shares, orders, available amount and score,
 * catalogs, a completed flag) and label data.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail

import app.mvp.base.Destroyable
import app.mvp.base.HostView
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerBean
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerBehaviorBean
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareAddressBean
import io.reactivex.rxjava3.core.Observable

interface CustomerDetailContact {

	interface CustomerModel : Destroyable {
		fun getCustomerDetail(guest: String): Observable<ResponseBean<CustomerBean>>
		/**
		 * Unlike getCustomerDetail, the behaviour and address queries take a nullable id.
		 */
		fun getCustomerBehavior(guest: String?): Observable<ResponseBean<CustomerBehaviorBean>>
		fun getCustomerAddresses(value: String?): Observable<ResponseBean<List<ShareAddressBean>>>
	}

	interface CustomerView : HostView {
		fun onSuccess(bean: CustomerBean)
		fun onAddressList(addressList: List<ShareAddressBean>)
		fun onBehavior(pvs: Int, shareNum: Int, orderNum: Int, availableAmount: Int, availableScore: Int, catalogs: String, completedFlag: Boolean)
		fun onLabels(labelId: String, labelName: Float, labels: ArrayList<String>)
	}

}
