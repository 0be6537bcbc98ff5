/*
 * Builds the rows of an approval result screen and a supplier detail screen as one flat list of
 * ApprovalDetailBean entries and hands it to the weakly held ApprovalStatusView.
 * loadApprovalResult fetches the result for a biddingSid through the HttpUtil service API on
 * RxUtils schedulers and, on code 200, appends a company header, a reject block or separator, the
 * applicant block, and the supplier and product sections. The order of the add calls is the order
 * the rows appear in. loadMerchantInfo builds a similar list at once from an
 * ApprovalMerchantInfoBean the caller already holds, with no request. submitApprovalAction sends
 * an audit decision and reports the outcome to the view. Each view call goes through ref?.get(),
 * so once the view is released its updates are dropped.
 */
package com.pribenix.taipinghuihui.ui.approval.activity.presenter

import com.pribenix.taipinghuihui.bean.BaseBean
import com.pribenix.taipinghuihui.ui.approval.ApprovalHelper
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalCompanyBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalMerchantInfoBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalProviderOrApplyBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalResultBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import app.approval.view.ApprovalStatusView
import app.base.weakref.WeakRefHolder
import app.util.BaseObserver
import app.util.DateFormatter

class ApprovalResultPresenter : WeakRefHolder<ApprovalStatusView>() {
    fun loadApprovalResult(biddingSid: String) {
        // The list is made once per call and captured by the observer, so each emission refills
        // this same instance.
        val list: ArrayList<ApprovalDetailBean<Any>> = ArrayList<ApprovalDetailBean<Any>>()

        HttpUtil.getInstance().serviceApi.getResultInfo(biddingSid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : BaseObserver<ResponseBean<ApprovalResultBean>>() {
                override fun onError(e: Throwable?) {
                    ref?.get()?.showMessage("")
                    ref?.get()?.hideLoading()
                }

                override fun onNext(bean: ResponseBean<ApprovalResultBean>?) {
                    // Cleared first so that a second emission rebuilds the rows instead of
                    // appending to the earlier ones.
                    list.clear()
                    if (bean != null && bean.code == 200) {
                        //填充审批结果页面数据
                        addResultCompany(list, bean.data)

                        // Exactly one of the reject block or a separator line follows the header,
                        // depending on whether rejectInfo is set.
                        if (bean.data.rejectInfo != null) {
                            ApprovalHelper.addReject(list, bean.data.rejectInfo)
                        } else {
                            ApprovalHelper.addLineCu(list)
                        }

                        //申请人
                        val applyBean = ApprovalProviderOrApplyBean()
                        applyBean.tvTime = "竞价日期"
                        // The bidding period is shown as the start and end values joined by "~".
                        applyBean.timeValue = bean.data.beginDate + "~" + bean.data.endDate
                        applyBean.tvName = "申请人"
                        applyBean.nameValue = bean.data.applicantName
                        applyBean.tvEmail = "申请人邮箱"
                        applyBean.emailValue = bean.data.applicantMail
                        applyBean.tvPhone = "申请人电话号码"
                        applyBean.phoneValue = bean.data.applicantPhone
                        ApprovalHelper.addProviderOrApply(list, applyBean)

                        ApprovalHelper.addLineCu(list)
                        //供应商
                        ApprovalHelper.addTitle(list, "供应商信息")
                        ApprovalHelper.addProviderItem(list, bean.data.merchantInfo)
                        ApprovalHelper.addLineCu(list)
                        //列表
                        ApprovalHelper.addTitle(list, "商品要求")

                        ApprovalHelper.packageContent(list, bean.data.spuInfo)

                        ApprovalHelper.addWhite(list)
                        ApprovalHelper.addLineCu(list)

                        ref?.get()?.showApprovalList(list)
                        ref?.get()?.hideLoading()
                        // The refreshing flag is true only when auditState is exactly 1; any other
                        // state turns it off.
                        ref?.get()?.setRefreshing(bean.data.auditState == 1)
                    } else {
                        // Appending empty text makes a non-null String from a nullable message; a
                        // null message or a null bean gives the text "null".
                        ref?.get()?.showMessage(bean?.message + "")
                        ref?.get()?.hideLoading()
                    }
                }
            })
    }

    /**
     * 供应商加载
     * @param merchantInfo
     */
    fun loadMerchantInfo(merchantInfo: ApprovalMerchantInfoBean) {
        // No request is made, so the view gets the rows in the same call.
        val list = ArrayList<ApprovalDetailBean<Any>>()

        //顶部页面
        addMerchantCompany(list, merchantInfo)
        ApprovalHelper.addLineCu(list)
        //提交人信息
        val bean = ApprovalProviderOrApplyBean()
        bean.tvTime = "竞价提交日期"
        bean.timeValue = merchantInfo.submitDate
        bean.tvName = "提交人"
        bean.nameValue = merchantInfo.submitter
        bean.tvEmail = "提交人邮箱"
        bean.emailValue = merchantInfo.email
        bean.tvPhone = "提交人电话号码"
        bean.phoneValue = merchantInfo.phone
        ApprovalHelper.addProviderOrApply(list, bean)

        ApprovalHelper.addLineCu(list)
        //商品
        ApprovalHelper.addTitle(list, "商品信息")

        ApprovalHelper.packageContent(list, merchantInfo.spuInfo)

        ApprovalHelper.addWhite(list)
        ApprovalHelper.addLineCu(list)
        // Unlike loadApprovalResult, this path neither shows nor hides loading.
        ref?.get()?.showApprovalList(list)
    }

    /**
     * Adds the header row for the supplier screen, wrapped with code 7. A null bean leaves the
     * name and price null, and auditState is set to 2 whatever the input.
     */
    fun addMerchantCompany(
        list: java.util.ArrayList<ApprovalDetailBean<Any>>,
        bean: ApprovalMerchantInfoBean?
    ) {
        val bean1 = ApprovalCompanyBean()
        bean1.companyName = bean?.merchantName
        bean1.approvalStatusDes = "成交较：" + bean?.transactionPrice
        bean1.auditState = 2

        list.add(ApprovalDetailBean(7, bean1))
    }

    /**
     * Adds the header row for the result screen, wrapped with code 1. auditState falls back to 0
     * when the bean is null, and dealDate is formatted with the pattern "MM-dd HH:mm".
     */
    fun addResultCompany(
        list: ArrayList<ApprovalDetailBean<Any>>,
        bean: ApprovalResultBean?
    ) {
        val bean1 = ApprovalCompanyBean()
        bean1.companyName = bean?.orgName
        bean1.approvalStatusDes = bean?.auditStateDesc
        bean1.submitTime = "竞价成交时间：" + DateFormatter.format(bean?.dealDate, "MM-dd HH:mm")
        bean1.auditState = bean?.auditState ?: 0

        list.add(ApprovalDetailBean(1, bean1))
    }

    /**
     * Loading is shown before the request. auditDesc may be null and is passed on as it is.
     */
    fun submitApprovalAction(biddingSid: String, auditState: Int, auditDesc: String?) {
        ref?.get()?.showLoading()
        HttpUtil.getInstance().serviceApi
            .auditResult(biddingSid, auditState, auditDesc)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : BaseObserver<BaseBean?>() {
                // Any stream error shows the same fixed network-failure warning.
                override fun onError(e: Throwable?) {
                    ref?.get()?.hideLoading()
                    ref?.get()?.showWarning("提交失败，网络异常")
                }

                override fun onNext(bean: BaseBean?) {
                    // On code 200 the view gets hideLoading, showLoading and showEmpty, in that
                    // order; any other code or a null bean shows the server message as a warning.
                    if (bean != null && bean.code == 200) {
                        ref?.get()?.hideLoading()
                        ref?.get()?.showLoading()
                        ref?.get()?.showEmpty()
                    } else {
                        ref?.get()?.hideLoading()
                        ref?.get()?.showWarning(bean?.message + "")
                    }
                }
            })
    }

}
