/*
 * Contracts for the customer address screen: the model returns one customer's addresses as an
 * observable response, and the view hands over its RecyclerView for the presenter to set up.
 */
package com.pribenix.taipinghuihui.ui.guest.address

import androidx.recyclerview.widget.RecyclerView
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareAddressBean
import io.reactivex.rxjava3.core.Observable
import app.mvp.base.Destroyable
import app.mvp.base.HostView

public interface CustomerAddressContact {
    interface Model: Destroyable {
        fun getCustomerList(customerUserId:String): Observable<ResponseBean<MutableList<ShareAddressBean>>>
    }
    interface View: HostView {
        fun providerRecycler():RecyclerView
    }
}
