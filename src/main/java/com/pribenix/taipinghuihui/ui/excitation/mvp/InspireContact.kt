/*
 * Declares the list contract: the model fetches one page as an Observable, and the view exposes
 * its refresh layout, its RecyclerView and the filter type that the presenter needs to build and
 * send requests.
 */
package com.pribenix.taipinghuihui.ui.excitation.mvp

import androidx.recyclerview.widget.RecyclerView
import app.mvp.base.Destroyable
import app.mvp.base.HostView
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireBean
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import io.reactivex.rxjava3.core.Observable

interface InspireContact {
    interface Model : Destroyable {
        fun getInspireList(pageIndex: Int, pageSize: Int, accountId: Int): Observable<ResponseBean<List<InspireBean>>>
    }

    interface View : HostView {
        fun refreshView(): PtrClassicFrameLayout

        fun recycler(): RecyclerView

        fun getType(): Int
    }
}
