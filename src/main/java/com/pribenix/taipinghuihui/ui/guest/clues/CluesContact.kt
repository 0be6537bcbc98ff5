/*
 * Declares the view and model contracts for two client-clue screens: a paged clue list and one
 * member's clue-detail timeline. Each view hands its RecyclerView to a presenter. Each model
 * returns one page of results as an RxJava Observable wrapped in ResponseBean, keyed by an account
 * GUID or an openId plus a page index.
 */
package com.pribenix.taipinghuihui.ui.guest.clues

import androidx.recyclerview.widget.RecyclerView
import app.mvp.base.Destroyable
import app.mvp.base.HostView
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import io.reactivex.rxjava3.core.Observable

interface CluesContact {

    interface View : HostView {
        fun provideRecycler(): RecyclerView

        fun provideRefresh(): PtrClassicFrameLayout

        fun onCluesCount(count: Int)
    }

    interface Model : Destroyable {
        /**
         * 获取用户线索列表
         */
        fun getCluesList(
            accountGuid: String,
            pageIndex: Int
        ): Observable<ResponseBean<List<CustomerCluesBean>>>
    }

    interface CluesDetailView : HostView {
        fun provideRecycler(): RecyclerView
    }

    interface CluesDetailModel : Destroyable {
        /**
         * 获取会员线索详情列表
         */
        fun getCluesDetailList(
            openId: String,
            pageIndex: Int
        ): Observable<ResponseBean<MutableList<CluesDetailBean>>>
    }
}
