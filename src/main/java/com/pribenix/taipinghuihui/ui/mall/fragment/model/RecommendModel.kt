/*
 * Builds the request for a page of randomly recommended goods and returns the service call as an
 * Observable for the presenter to subscribe to.
 */
package com.pribenix.taipinghuihui.ui.mall.fragment.model

import app.mvp.base.ServiceProvider
import com.pribenix.taipinghuihui.basic.mvp.BaseModel
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.index.bean.LimitRebateBean
import com.pribenix.taipinghuihui.ui.mall.fragment.view.RecommendContact
import com.pribenix.taipinghuihui.util.HttpUtil
import io.reactivex.rxjava3.core.Observable

open class RecommendModel(repositoryManager: ServiceProvider) : BaseModel(repositoryManager), RecommendContact.Model {

    companion object {
        /**
         * The presenter treats a response of exactly this many items as a full page, so this value
         * must match the pageSize sent in the request.
         */
        const val pageSize = 10
    }

    override fun getRecommendList(alreadySpuIds: String): Observable<ResponseBean<LimitRebateBean>> {
        val params = HashMap<String, String>(4)
        params["channelSid"] = "ooo_PJ"
        // A null or empty list of already-shown ids is sent as an empty string, which marks a
        // first-page request.
        params["alreadySpuIds"] = if (alreadySpuIds.isNullOrEmpty()) "" else alreadySpuIds
        params["releaseChannel"] = "1"
        //这里统一都是10
        params["pageSize"] = "10"
        return mRepositoryManager?.getMuchService()!!.getRandomRecommendSpu(HttpUtil.toJsonBody(params))
    }
}
