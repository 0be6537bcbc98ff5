/*
 * Loads the compliance detail of one order in a bidding, flattens it into display rows, and
 * submits an approve or reject decision. loadConformanceDetail rebuilds the shared detailList in a
 * fixed order. It adds a company header, an optional reject reason, then sections for product
 * requirements, compliance requirements and supplier product info, with line, title and spacer
 * rows from ApprovalHelper. It then passes the list to the view. The view is reached through a
 * weak reference, so each callback is skipped once the reference is empty.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.presenter

import app.approval.view.ApprovalListView
import app.base.weakref.WeakRefHolder
import app.net.observer.ToastErrorObserver
import com.pribenix.taipinghuihui.bean.BaseBean
import com.pribenix.taipinghuihui.ui.approval.ApprovalHelper
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalCompanyBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalConformanceDetailBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import java.util.ArrayList

class ApprovalConformanceDetailPresenter : WeakRefHolder<ApprovalListView>() {
    /**
     * The same list object is reused across loads and handed to the view each time, so it is
     * cleared and refilled rather than replaced.
     */
    private var detailList = ArrayList<ApprovalDetailBean<Any>>()

    /**
     * 获取竞价核对明细
     */
    fun loadConformanceDetail(biddingSid: String, orderSid: String?) {
        HttpUtil.getInstance().serviceApi.getComplianceMerchantDetail(biddingSid, orderSid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object :
                ToastErrorObserver<ResponseBean<ApprovalConformanceDetailBean?>?>() {

                // On a request error the view gets an empty message, so it must supply its own
                // error text.
                override fun onError(e: Throwable) {
                    ref?.get()?.hideLoading()
                    ref?.get()?.showMessage("")
                }

                override fun onNext(t: ResponseBean<ApprovalConformanceDetailBean?>?) {
                    // Only code 200 counts as success; a null response or any other code goes to
                    // the else branch.
                    if (t != null && t.code == 200) {
                        // Without clearing, a second successful load would append a second copy of
                        // every row.
                        detailList.clear()
                        // The header row is always added first, even when the response data is
                        // null.
                        bindCompanyInfo(t.data)
                        if (t.data!!.rejectInfo != null) //审批拒绝原因处理
                            ApprovalHelper.addReject(detailList, t.data!!.rejectInfo!!)
                        ApprovalHelper.addLineCu(detailList)
                        ApprovalHelper.addTitle(detailList, "商品要求")
                        ApprovalHelper.packageContent(
                            detailList,
                            t.data?.spuRequestInfo
                        )
                        ApprovalHelper.addWhite(detailList)
                        ApprovalHelper.addLineCu(detailList)
                        ApprovalHelper.addTitle(detailList, "符合性要求")
                        ApprovalHelper.addCenterText(
                            detailList,
                            (t.data?.complianceRequests)
                        )
                        ApprovalHelper.addLineCu(detailList)
                        ApprovalHelper.addTitle(detailList, "供应商商品信息")
                        ApprovalHelper.packageContent(
                            detailList,
                            t.data?.merchantSpuInfo
                        )
                        ApprovalHelper.addWhite(detailList)
                        ApprovalHelper.addLineCu(detailList)
                        ref?.get()?.hideLoading()
                        ref?.get()?.showApprovalList(
                                detailList
                            )
                        // True only when auditState is 1; for example, 0 or a null state passes
                        // false.
                        ref?.get()?.setRefreshing(
                                t.data?.auditState == 1
                            )
                    } else {
                        ref?.get()?.hideLoading()
                        // With a null response, t?.message + "" produces the text "null".
                        ref?.get()?.showMessage(t?.message + "")
                    }
                }
            })
    }

    /**
     * 添加供应商信息
     */
    private fun bindCompanyInfo(
        merchant: ApprovalConformanceDetailBean?
    ) {
        val bean = ApprovalCompanyBean()
        bean.companyName = merchant?.merchantName
        bean.approvalStatusDes = merchant?.auditStateDesc
        // Falls back to 0 when the bean or its auditState is null.
        bean.setAuditState(merchant?.auditState ?: 0)
        // Goes through getDetailList, which returns the same field the load method clears, so the
        // header lands in the list being rebuilt.
        getDetailList().add(
            ApprovalDetailBean(
                7,
                bean
            )
        )
    }

    /**
     * 提交操作处理
     * @param approvalAction 1- 通过
     * 2- 拒绝
     * @param rejectReason 拒绝理由
     */
    fun submitApproval(
        biddingSid: String,
        orderSid: String?,
        approvalAction: Int,
        rejectReason: String?
    ) {
        // Every path below calls hideLoading, so the loading indicator never stays up after the
        // request ends.
        ref?.get()?.showLoading()
        HttpUtil.getInstance().serviceApi
            .auditCompliance(
                biddingSid,
                orderSid,
                approvalAction,
                rejectReason
            )
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<BaseBean?>() {
                override fun onError(e: Throwable) {
                    ref?.get()?.hideLoading()
                    ref?.get()?.showWarning("提交失败，网络异常")
                }

                override fun onNext(t: BaseBean?) {
                    if (t != null && t.code == 200) {
                        ref?.get()?.hideLoading()
                        // After a successful submit, loading is shown again and showEmpty is
                        // called so the view can react to the new state.
                        ref?.get()?.showLoading()
                        ref?.get()?.showEmpty()
                    } else {
                        ref?.get()?.hideLoading()
                        ref?.get()?.showWarning(t?.message + "")
                    }
                }
            })
    }

    /**
     * Returns the live list, not a copy, so changes by the caller show up in the presenter's next
     * load.
     */
    fun getDetailList(): ArrayList<ApprovalDetailBean<Any>> {
        return detailList
    }
}
