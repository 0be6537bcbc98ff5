/*
 * Contract for the customer list screen. The model gives Observables for the customer list,
 * filtered and ordered by state, sort, order and location, and for the search hints by type. The
 * view supplies its refresh layout and RecyclerView, and takes the customer count and the hint
 * data.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

import androidx.recyclerview.widget.RecyclerView
import app.mvp.base.Destroyable
import app.mvp.base.HostView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import io.reactivex.rxjava3.core.Observable

interface CustomersContact {

	interface Model : Destroyable {
		fun getCustomerList(stateType: String, sort: String, order: String, location: Int): Observable<ResponseBean<List<CustomerBean>>>
		fun getSearchHintList(type: String): Observable<ResponseBean<CustomerSearchHintBean>>
	}

	interface View : HostView {
		fun provideRefresh(): SmartRefreshLayout
		fun provideRecycler(): RecyclerView
		fun onCustomerCount(count: Int)
		fun refreshSearchHintList(bean: CustomerSearchHintBean)
	}
}
