/*
 * Binds each ApprovalBean into the adapter_approval row and handles taps on rows. The constructor
 * stores `type` and registers the adapter as its own item-click listener. A tap first posts the
 * row's spuName, wrapped in a TextHolder, on the default EventBus. It then opens one of four
 * screens with the row's biddingSid. `convert` fills the time, status colour and text, image and
 * bid fields on each bind.
 */
package com.pribenix.taipinghuihui.ui.approval.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.model.text.TextHolder
import app.util.DateFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalConformanceActivity
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalDetailActivity
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalOrderActivity
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalResultActivity
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalBean
import com.pribenix.taipinghuihui.util.image.GlideHelper
import org.greenrobot.eventbus.EventBus

class ApprovalAdapter : BaseQuickAdapter<ApprovalBean, BaseViewHolder>,
    OnItemClickListener {
    /**
     * Chooses the screen a tap opens: 1 detail, 2 conformance, 3 result, 4 order. Any other value,
     * including the default 0, only posts the event.
     */
    var type : Int = 0


    constructor(type : Int,data: MutableList<ApprovalBean>?) : super(
        R.layout.adapter_approval,data
    ) {
        this.setOnItemClickListener(this)
        this.type=type
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {

        // Skips positions at or past the end of the current list, so a tap on a stale position
        // does nothing.
        if (adapter?.data!=null && adapter.data.size>position){
            val item=adapter.data.get(position) as ApprovalBean
            // The event is posted before the `when`, so subscribers get the name even when `type`
            // matches no screen.
            EventBus.getDefault().post(TextHolder(item.spuName));
            when (type){
                1->ApprovalDetailActivity.launch(mContext,item.biddingSid)
                2->ApprovalConformanceActivity.launch(mContext,item.biddingSid)
                3->ApprovalResultActivity.launch(mContext,item.biddingSid)
                4->ApprovalOrderActivity.launch(mContext,item.biddingSid)
            }
        }

    }
                                            

    override fun convert(helper: BaseViewHolder?, item: ApprovalBean?) {

        // The submit date is shown as month-day and hour:minute after the label.
        helper?.setText(R.id.tvCreateTime,"提交时间："+
                DateFormatter.formatDate(item?.submitDate,"MM-dd HH:mm"))

        // States 2 and 4 share one colour. Other or null states set no colour here.
        when(item?.auditState){
            1->{
                helper?.setTextColor(R.id.tvStatus,Color.parseColor("#F5A623"))
            }
            2->{
                helper?.setTextColor(R.id.tvStatus,Color.parseColor("#23CD69"))
            }
            3->{
                helper?.setTextColor(R.id.tvStatus,Color.parseColor("#E40000"))
            }
            4->{
                helper?.setTextColor(R.id.tvStatus,Color.parseColor("#23CD69"))
            }
        }
        //图片
        GlideHelper.loadThumbnail360(mContext,item?.spuPicUrl,helper?.getView<ImageView>(R.id.ivImage))
        //状态
        helper?.setText(R.id.tvStatus,item?.auditStateDesc)
        //名称
        helper?.setText(R.id.tvGoodsName,item?.spuName)
        //申请机构
        helper?.setText(R.id.tvOrg,"申请机构："+ (item?.orgName))
        //申请时间
        helper?.setText(R.id.tvApplyTime,"申请时间："+ (item?.beginDate)+"~"+(item?.endDate))
        //竞价周期
        helper?.setText(R.id.tvBidPeriod,"竞价周期："+ (item?.biddingCycle))
    }
}
