/*
 * Fetches one page of a customer's goods orders through the provider's getMuchService service.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail.good

import com.pribenix.taipinghuihui.basic.mvp.BaseModel
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean

import io.reactivex.rxjava3.core.Observable

import app.mvp.base.ServiceProvider

class CustomerGoodsModel(repositoryManager: ServiceProvider) :
    BaseModel(repositoryManager), CustomerGoodsContact.Model {
    override fun getGoods(
        userId: String,
        pageIndex: Int
    ): Observable<ResponseBean<MutableList<CustomerGoodsBean>>> {
        // Throws NullPointerException, rather than returning null, when the repository manager or
        // its service is missing.
        return mRepositoryManager?.getMuchService()?.getCustomerGoods(userId, pageIndex)
            ?: throw NullPointerException()
    }

}
