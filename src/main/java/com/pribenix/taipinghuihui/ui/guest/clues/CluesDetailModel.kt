/*
 * Supplies clue-detail pages by calling the mall API's user clue dynamic endpoint with the
 * member's openId and a page index, leaving scheduling and subscription to the presenter.
 */
package com.pribenix.taipinghuihui.ui.guest.clues

import app.mvp.base.ServiceProvider
import com.pribenix.taipinghuihui.basic.mvp.BaseModel
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import io.reactivex.rxjava3.core.Observable

class CluesDetailModel(repositoryManager: ServiceProvider) : BaseModel(repositoryManager), CluesContact.CluesDetailModel {
    override fun getCluesDetailList(
        openId: String,
        pageIndex: Int
    ): Observable<ResponseBean<MutableList<CluesDetailBean>>> =
        HttpUtil.getInstance().createMallApi().getUserClueDynamic(openId, pageIndex)
}
