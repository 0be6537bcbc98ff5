/*
 * Shows an approval's detail page as a multi-type list: each ApprovalDetailBean's itemType picks
 * both a registered layout and a branch in `convert`. Each branch casts the untyped `data` to the
 * bean class it expects for that type. Type 3 wires up to two link views that open a URL through
 * ACTION_VIEW. Type 6 makes the whole row open the result screen. Types -3, -2 and -1 have layouts
 * but no `convert` branch, so those rows are inflated and left unbound.
 */
package com.pribenix.taipinghuihui.ui.approval.adapter

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.adapter.util.MultiTypeDelegate
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalResultActivity
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalCompanyBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalMerchantInfoBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalParameterBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalProviderOrApplyBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalQueryBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalRejectBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalTextBean

/**
 * T only types the `data` slot of each bean. `convert` does not rely on it and casts `data` by
 * itemType instead.
 */
class ApprovalDetailAdapter<T>(list: MutableList<ApprovalDetailBean<T>>) :
    BaseQuickAdapter<ApprovalDetailBean<T>, BaseViewHolder>(list) {
    init {
        multiTypeDelegate = object : MultiTypeDelegate<ApprovalDetailBean<T>>() {
            // A null bean maps to type 0, which has no registered layout.
            override fun getItemType(bean: ApprovalDetailBean<T>?): Int {
                return bean?.itemType ?: 0
            }

        }
        // Each itemType needs a layout here and a matching branch in `convert`. A new type must be
        // added in both places.
        multiTypeDelegate.registerItemType(-3,R.layout.adapter_approval_history_item)
            .registerItemType(-2,R.layout.adapter_approval_work_item)
            .registerItemType(-1,R.layout.adapter_approval_work_detail_item)
            .registerItemType(1,R.layout.adapter_alter_approval_info)
            .registerItemType(2,R.layout.adapter_approval_parameter)
            .registerItemType(3,R.layout.adapter_approval_query)
            .registerItemType(4,R.layout.adapter_approval_company)
            .registerItemType(5,R.layout.adapter_approval_text)
            .registerItemType(6,R.layout.adapter_approval_detailreport)
            .registerItemType(7,R.layout.adapter_approval_entry)
            .registerItemType(8,R.layout.adapter_approval_remark)
            .registerItemType(9,R.layout.adapter_approval_comment)
            .registerItemType(5,R.layout.adapter_approval_text)
    }

    /**
     * A link bean of type 1 is attached to tvDetail, and type 2 to tvApprovalQuery. Any other type
     * attaches nothing. If both beans of a pair have the same type, the second listener replaces
     * the first on that view.
     */
    private fun queryWeb(
        helper: BaseViewHolder?,
        bean: ApprovalQueryBean?
    ) {
        if (bean?.type==1){
            if (helper != null) {
                helper?.getView<TextView>(R.id.tvDetail)?.let {
                    it.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {


                            // The URL is read from the bean captured at bind time. It is parsed
                            // only when the view is clicked.
                            val uri = Uri.parse(bean.url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            mContext.startActivity(intent)
                        }

                    })
                }

            }
        }else if (bean?.type==2){
            if (helper != null) {
                helper?.getView<TextView>(R.id.tvApprovalQuery)?.let {
                    it.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {


                            val uri = Uri.parse(bean.url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            mContext.startActivity(intent)
                        }

                    })
                }

            }
        }

    }

    override fun convert(
        helper: BaseViewHolder?,
        item: ApprovalDetailBean<T>?
    ) {

        // A null item matches no branch and binds nothing.
        when(item?.itemType){
            1->{
                //企业信息
                val bean= if (item?.data!=null)
                        // The `as` cast throws ClassCastException if `data` is not an
                        // ApprovalCompanyBean. The same holds for each branch's cast below.
                        item.data as ApprovalCompanyBean
                    else
                        null
                //公司
                helper?.setText(R.id.itemTvCompanyName,bean?.companyName)
                //提交时间
                helper?.setText(R.id.tvCreateTime,bean?.submitTime)
                //状态
                helper?.setText(R.id.tvApprovalStatus,bean?.approvalStatusDes)
                // The `else` branch sets a fallback colour. This way a reused row never keeps the
                // colour of an earlier state.
                when(bean?.auditState){
                    1->{
                        helper?.setTextColor(R.id.tvApprovalStatus,Color.parseColor("#F5A623"))
                    }
                    2->{
                        helper?.setTextColor(R.id.tvApprovalStatus,Color.parseColor("#23CD69"))
                    }
                    3->{
                        helper?.setTextColor(R.id.tvApprovalStatus,Color.parseColor("#E40000"))
                    }
                    4->{
                        helper?.setTextColor(R.id.tvApprovalStatus,Color.parseColor("#23CD69"))
                    }
                    else->{

                        helper?.setTextColor(R.id.tvApprovalStatus,Color.parseColor("#222222"))
                    }
                }
            }
            2->{
                //参数
                val bean= if (item?.data!=null)
                        item.data as ApprovalParameterBean
                    else
                        null
                helper?.setText(R.id.tvContent,bean?.approvalTitle)
                helper?.setText(R.id.tvTimeValue,bean?.approvalValue)
            }
            3->{
                val list=if (item?.data!=null)
                          // Type 3 carries a list of link beans rather than a single bean.
                          item.data as ArrayList<*>
                 else
                    null
                var size=list?.size
                // Only lists of one or two links are bound. A null list, an empty one or three or
                // more entries bind nothing.
                when(size){
                    1->{
                        //第一个网页
                        val bean= list!![0] as ApprovalQueryBean
                        queryWeb(helper,bean)

                    }
                    2->{
                        //第一个网页
                        val bean= list!![0] as ApprovalQueryBean
                        // With two links, index 0 is wired before index 1. See queryWeb for the
                        // case where both share a type.
                        queryWeb(helper,bean)
                        //第二个网页
                        val bean2= list[1] as ApprovalQueryBean
                        queryWeb(helper,bean2)
                    }
                }

            }
            4->{
                // With null data the reject text is not set, so the view keeps what it last
                // showed.
                if (item?.data!=null){
                    val bean= item?.data as ApprovalRejectBean
                    // Example: approver "A" and reason "B" give "A  驳回意见:B".
                    helper?.getView<TextView>(R.id.tvReject)?.setText(bean.approver +"  驳回意见:"+bean.rejectReason)
                }
            }

            5->{
                val bean= if (item?.data!=null)
                    item.data as ApprovalTextBean
                else
                    null
                helper?.setText(R.id.tvContent,bean?.contentText)
            }

            6->{
                val bean= if (item?.data!=null)
                        item.data as ApprovalMerchantInfoBean
                    else
                        null
                helper?.setText(R.id.tvMerchantName,bean?.merchantName)
                // A null bean or flag hides the permission icon.
                helper?.setVisible(R.id.ivPermission,bean?.biddingSuccess == true)
                // The price colour is reset on every bind, so no reused row keeps an earlier
                // colour.
                helper?.setTextColor(R.id.tvPrice,mContext.resources.getColor(R.color.color_psw_normal))
                helper?.setText(R.id.tvPrice,bean?.transactionPrice)

                // The listener captures this bind's bean, and each rebind replaces it. A null bean
                // makes the tap do nothing.
                helper?.itemView?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (bean!=null){
                            ApprovalResultActivity.launch(mContext,bean)
                        }
                    }

                })
            }
            // Same company bean as type 1, bound to different views and without the submit time.
            7->{
                //企业信息
                val bean= if (item?.data!=null)
                        item.data as ApprovalCompanyBean
                     else
                        null
                //公司
                helper?.setText(R.id.tvCompanyName,bean?.companyName)
                //状态
                helper?.setText(R.id.tvCompanyStatus,bean?.approvalStatusDes)
                when(bean?.auditState){
                    1->{
                        helper?.setTextColor(R.id.tvCompanyStatus,Color.parseColor("#F5A623"))
                    }
                    2->{
                        helper?.setTextColor(R.id.tvCompanyStatus,Color.parseColor("#23CD69"))
                    }
                    3->{
                        helper?.setTextColor(R.id.tvCompanyStatus,Color.parseColor("#E40000"))
                    }
                    4->{
                        helper?.setTextColor(R.id.tvCompanyStatus,Color.parseColor("#23CD69"))
                    }
                    else->{
                        helper?.setTextColor(R.id.tvCompanyStatus,Color.parseColor("#222222"))
                    }
                }
            }
            8->{

                val bean= if (item?.data!=null)
                    item.data as ApprovalTextBean
                else
                    null
                helper?.setText(R.id.tvRemark,bean?.contentText)
            }
            9->{
                val bean= if (item?.data!=null)
                    item.data as ApprovalProviderOrApplyBean
                else
                    null
                // TextUtils.isEmpty is true for both null and "". The provider label and value are
                // set only when providerValue has text.
                if (!TextUtils.isEmpty(bean?.providerValue)){
                    // setGone receives true in this branch and false in the other, so the activity
                    // block's visibility follows whether a provider value exists.
                    helper?.setGone(R.id.lvAcitiy,true)
                    helper?.setText(R.id.tvApply,bean?.tvProvider)
                    helper?.setText(R.id.cbApply,bean?.providerValue)
                }else{
                    helper?.setGone(R.id.lvAcitiy,false)
                }

                // The time, name, email and phone label/value pairs are bound every time, whatever
                // the provider value.
                helper?.setText(R.id.tvApplyTime,bean?.tvTime)
                helper?.setText(R.id.tvTimeValue,bean?.timeValue)

                helper?.setText(R.id.tvName,bean?.tvName)
                helper?.setText(R.id.tvNameValue,bean?.nameValue)

                helper?.setText(R.id.tvEmail,bean?.tvEmail)
                helper?.setText(R.id.tvEmailValue,bean?.emailValue)

                helper?.setText(R.id.tvPhone,bean?.tvPhone)
                helper?.setText(R.id.tvPhoneValue,bean?.phoneValue)
            }
        }

    }
}
