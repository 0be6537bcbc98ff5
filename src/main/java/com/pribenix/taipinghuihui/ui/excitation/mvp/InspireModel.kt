/*
 * Fetches one page of the list by forwarding pageIndex, pageSize and the filter value to the API
 * service's listInspires. The !! throws NullPointerException when the repository manager or its
 * API service is null.
 */
package com.pribenix.taipinghuihui.ui.excitation.mvp

import app.mvp.base.ServiceProvider
import com.pribenix.taipinghuihui.basic.mvp.BaseModel
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireBean
import io.reactivex.rxjava3.core.Observable

class InspireModel(repositoryManager: ServiceProvider) : BaseModel(repositoryManager), InspireContact.Model {

    override fun getInspireList(pageIndex: Int, pageSize: Int, accountId: Int): Observable<ResponseBean<List<InspireBean>>> {
        return mRepositoryManager?.getApiService()?.listInspires(pageIndex,pageSize, accountId)!!
    }

}
