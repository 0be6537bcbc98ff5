/*
 * Builds the order audit screen as a flat list of typed rows and sends the audit decision.
 * loadOrderDetail fetches the order and appends rows in a fixed sequence: company header,
 * rejection or divider, applicant block, price row, supplier block, goods title and content, then
 * addresses. It uses the two local builders and ApprovalHelper for this. submitOrder posts the
 * decision and brackets it with loading calls on the view. Neither method keeps state between
 * calls.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.presenter

import app.approval.view.ApprovalDetailView
import app.net.observer.ToastErrorObserver
import app.base.weakref.WeakRefHolder
import app.util.DateFormatter
import com.pribenix.taipinghuihui.bean.BaseBean
import com.pribenix.taipinghuihui.ui.approval.ApprovalHelper
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalCompanyBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalOrderBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalProviderOrApplyBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

class ApprovalOrderPresenter : WeakRefHolder<ApprovalDetailView>() {

    /**
     * Maps the order header into a type 1 row. bean may be null; then name and status stay null
     * and auditState falls back to 0. dealDate is passed to DateFormatter with the pattern MM-dd
     * HH:mm and placed after a fixed label.
     */
    fun addCompanyInfo(list: ArrayList<ApprovalDetailBean<Any>>, bean: ApprovalOrderBean?) {
        val viewBean = ApprovalCompanyBean()
        viewBean.companyName = bean?.orgName
        viewBean.approvalStatusDes = bean?.auditStateDesc
        viewBean.submitTime =
            "竞价成交时间：${DateFormatter.format(bean?.dealDate, "MM-dd HH:mm")}"
        viewBean.auditState = bean?.auditState ?: 0
        val info = ApprovalDetailBean<Any>(
            type = 1,
            info = viewBean
        )
        list.add(info)
    }

    /**
     * Builds a type 7 row with a fixed label and auditState 2, whatever the order's own state. If
     * merchantInfo or dealPrice is null, the string template renders the text null.
     */
    fun addPriceInfo(list: ArrayList<ApprovalDetailBean<Any>>, bean: ApprovalOrderBean?) {
        val viewBean = ApprovalCompanyBean()
        viewBean.companyName = "供应商"
        viewBean.approvalStatusDes = "成交价：${bean?.merchantInfo?.dealPrice}"
        viewBean.auditState = 2
        val info = ApprovalDetailBean<Any>(
            type = 7,
            info = viewBean
        )
        list.add(info)
    }

    /**
     * A new list is created for each call and captured by the observer. It is cleared at the top
     * of onNext so that rows never build up across emissions.
     */
    fun loadOrderDetail(biddingSid: String) {
        val list = ArrayList<ApprovalDetailBean<Any>>()
        HttpUtil.getInstance()
            .serviceApi
            .getApprovalOrder(biddingSid)
            .compose(RxUtils.schedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<ApprovalOrderBean>>() {
                override fun onNext(bean: ResponseBean<ApprovalOrderBean>?) {
                    list.clear()
                    if (bean != null && bean.code == 200) {
                        addCompanyInfo(list, bean.data)

                        // A non-null rejectInfo takes the slot that addLineCu would otherwise
                        // fill, so the rows after it keep the same order either way.
                        if (bean.data.rejectInfo != null) {
                            ApprovalHelper.addReject(list, bean.data.rejectInfo)
                        } else {
                            ApprovalHelper.addLineCu(list)
                        }

                        val viewBean = ApprovalProviderOrApplyBean()
                        viewBean.tvTime = "竞价日期"
                        // beginDate and endDate are joined with a tilde as they come, for example
                        // A~B.
                        viewBean.timeValue = bean.data.beginDate + "~" + bean.data.endDate
                        viewBean.tvName = "申请人"
                        viewBean.nameValue = bean.data.applicantName
                        viewBean.tvEmail = "申请人邮箱"
                        viewBean.emailValue = bean.data.applicantMail
                        viewBean.tvPhone = "申请人电话号码"
                        viewBean.phoneValue = bean.data.applicantPhone

                        // The applicant block is followed by a divider, the price row and a second
                        // divider before the supplier block.
                        ApprovalHelper.addProviderOrApply(list, viewBean)
                        ApprovalHelper.addLineCu(list)
                        addPriceInfo(list, bean.data)
                        ApprovalHelper.addLine(list)

                        // This is a second ApprovalProviderOrApplyBean, filled from merchantInfo.
                        // Unlike the applicant block, it also sets the provider label and value.
                        val provider = ApprovalProviderOrApplyBean()
                        provider.tvProvider = "成交供应商"
                        provider.providerValue = bean.data.merchantInfo.merchantName
                        provider.tvTime = "竞价日期提交"
                        provider.timeValue = bean.data.merchantInfo.submitDate
                        provider.tvName = "提交人"
                        provider.nameValue = bean.data.merchantInfo.submitter
                        provider.tvEmail = "提交人邮箱"
                        provider.emailValue = bean.data.merchantInfo.email
                        provider.tvPhone = "提交人电话号码"
                        provider.phoneValue = bean.data.merchantInfo.phone

                        ApprovalHelper.addProviderOrApply(list, provider)
                        ApprovalHelper.addLineCu(list)
                        ApprovalHelper.addTitle(list, "商品信息")
                        // packageContent expands spuInfo into rows under the goods title.
                        // addAddress then appends shippingInfos as the final rows.
                        ApprovalHelper.packageContent(list, bean.data.spuInfo)
                        ApprovalHelper.addLineCu(list)
                        ApprovalHelper.addAddress(list, bean.data.shippingInfos)

                        // The list is handed over only after every row has been added.
                        // setRefreshing receives true only when auditState is 1.
                        ref?.get()?.showApprovalList(list)
                        ref?.get()?.hideLoading()
                        ref?.get()?.setRefreshing(bean.data.auditState == 1)
                    } else {
                        ref?.get()?.showMessage(bean?.message ?: "")
                        ref?.get()?.hideLoading()
                    }
                }

                override fun onError(e: Throwable?) {
                    ref?.get()?.showMessage("")
                    ref?.get()?.hideLoading()
                }
            })
    }

    /**
     * action and remark go straight to auditOrder, and remark may be null. On success the view
     * gets hideLoading, showLoading and showEmpty in that order. On failure only the loading state
     * is cleared and a warning is shown.
     */
    fun submitOrder(biddingSid: String, action: Int, remark: String?) {
        ref?.get()?.showLoading()

        HttpUtil.getInstance()
            .serviceApi
            .auditOrder(biddingSid, action, remark)
            .compose(RxUtils.schedulers())
            .subscribe(object : ToastErrorObserver<BaseBean>() {
                override fun onNext(bean: BaseBean?) {
                    if (bean != null && bean.code == 200) {
                        ref?.get()?.hideLoading()
                        ref?.get()?.showLoading()
                        ref?.get()?.showEmpty()
                    } else {
                        ref?.get()?.hideLoading()
                        ref?.get()?.showWarning(bean?.message ?: "")
                    }
                }

                // Transport failures show a fixed network-failure text instead of the throwable's
                // message.
                override fun onError(e: Throwable?) {
                    ref?.get()?.hideLoading()
                    ref?.get()?.showWarning("提交失败，网络异常")
                }
            })
    }

}
