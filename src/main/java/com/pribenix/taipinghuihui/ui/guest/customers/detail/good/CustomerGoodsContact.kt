/*
 * Declares the customer goods contracts. The view supplies the RecyclerView that the presenter
 * fills, and the model returns one page of a customer's orders as an Observable.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail.good

import androidx.recyclerview.widget.RecyclerView

import app.mvp.base.Destroyable
import app.mvp.base.HostView
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean

import io.reactivex.rxjava3.core.Observable

interface CustomerGoodsContact {
    interface View : HostView {
     fun provideRecycler() : RecyclerView
    }
    interface Model : Destroyable {
        fun getGoods(id : String,pageIndex : Int) : Observable<ResponseBean<MutableList<CustomerGoodsBean>>>
    }
}
