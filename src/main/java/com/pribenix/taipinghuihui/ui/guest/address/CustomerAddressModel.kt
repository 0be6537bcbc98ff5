/*
 * Fetches a customer's addresses through getCustomerAddresses on the HttpUtil singleton's service
 * API, not through the ServiceProvider passed to BaseModel. It returns the observable without
 * subscribing, and the presenter subscribes to it.
 */
package com.pribenix.taipinghuihui.ui.guest.address

import com.pribenix.taipinghuihui.basic.mvp.BaseModel
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareAddressBean
import com.pribenix.taipinghuihui.util.HttpUtil
import io.reactivex.rxjava3.core.Observable
import app.mvp.base.ServiceProvider

class CustomerAddressModel(repositoryManager: ServiceProvider) : BaseModel(repositoryManager),CustomerAddressContact.Model {
    override fun getCustomerList(customerUserId:String): Observable<ResponseBean<MutableList<ShareAddressBean>>> {
        return HttpUtil.getInstance().serviceApi.getCustomerAddresses(customerUserId)
    }
}
