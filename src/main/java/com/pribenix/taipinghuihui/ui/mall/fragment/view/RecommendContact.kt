/*
 * Declares the contract that pairs a model, which fetches a recommendation list as an Observable
 * of a wrapped rebate bean, with a view that exposes its RecyclerView.
 */
package com.pribenix.taipinghuihui.ui.mall.fragment.view

import androidx.recyclerview.widget.RecyclerView
import app.mvp.base.Destroyable
import app.mvp.base.HostView
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.index.bean.LimitRebateBean
import io.reactivex.rxjava3.core.Observable

interface RecommendContact {

    interface Model : Destroyable {

        fun getRecommendList(str: String): Observable<ResponseBean<LimitRebateBean>>
    }

    interface View : HostView {
        fun recycler(): RecyclerView
    }

}
