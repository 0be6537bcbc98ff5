/*
 * Customer data source that forwards customer-list and search-hint queries to the service from the
 * repository manager. It returns the service's Observable as it is, with no schedulers or mapping
 * added.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

import app.mvp.base.ServiceProvider
import com.pribenix.taipinghuihui.basic.mvp.BaseModel
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import io.reactivex.rxjava3.core.Observable

/**
 * 客户model
 */
class CustomerModel(repositoryManager: ServiceProvider) : BaseModel(repositoryManager), CustomersContact.Model {

    override fun getCustomerList(nickNameOrPhone: String, spuSid: String, sortField: String, level: Int): Observable<ResponseBean<List<CustomerBean>>> {
        // The non-null assertion throws a NullPointerException if the repository manager or the
        // service is missing, instead of returning null.
        return mRepositoryManager?.getMuchService()?.getCustomerList(nickNameOrPhone, spuSid, sortField, level)!!
    }

    override fun getSearchHintList(keyword: String): Observable<ResponseBean<CustomerSearchHintBean>> {
        return mRepositoryManager?.getMuchService()?.getSearchHintList(keyword)!!
    }
}
