/*
 * Implements the customer detail model by passing each call straight to a service taken from the
 * injected ServiceProvider. No caching or transformation is added. Detail and behaviour come from
 * getMuchService, while addresses come from getMallService. Each method returns the service's
 * Observable unchanged, so subscribing and threading are left to the caller.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail

import app.mvp.base.ServiceProvider
import com.pribenix.taipinghuihui.basic.mvp.BaseModel
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerBean
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerBehaviorBean
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareAddressBean
import io.reactivex.rxjava3.core.Observable

class CustomerDetailModel(repositoryManager: ServiceProvider) : BaseModel(repositoryManager), CustomerDetailContact.CustomerModel {

	override fun getCustomerDetail(userId: String): Observable<ResponseBean<CustomerBean>> {
		// The ?. followed by !! means a null mRepositoryManager or a null service throws
		// NullPointerException here instead of returning null.
		return mRepositoryManager?.getMuchService()!!.getCustomerDetail(userId)
	}

	override fun getCustomerBehavior(customerId: String?): Observable<ResponseBean<CustomerBehaviorBean>> {
		return mRepositoryManager?.getMuchService()!!.getCustomerBehavior(customerId)
	}

	override fun getCustomerAddresses(customerId: String?): Observable<ResponseBean<List<ShareAddressBean>>> {
		// The nullable customerId is passed to the service as it is, with no null check at this
		// level.
		return mRepositoryManager?.getMallService()!!.getCustomerAddresses(customerId)
	}
}
