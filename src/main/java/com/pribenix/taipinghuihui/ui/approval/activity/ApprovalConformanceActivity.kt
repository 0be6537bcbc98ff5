/*
 * Shows the conformance review summary for one bidding, identified by the key_sid extra that
 * launch puts on the intent. The presenter is bound to this activity as its view and is asked on
 * every onResume to load data for that sid. It answers through showConformance, which fills the
 * header, the applicant block and the provider list before switching multi_status_view to content,
 * or through showMessage, which switches to the error state. Tapping a provider opens
 * ApprovalConformanceDetailActivity for that merchant, and a sticky TextHolder event on EventBus
 * may replace the page title.
 */
package com.pribenix.taipinghuihui.ui.approval.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.text.TextHolder
import app.approval.view.ApprovalConformanceView
import app.util.DateFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.approval.activity.presenter.ApprovalConformancePresenter
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalConformanceBean
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.util.system.DensityUtil
import kotlinx.android.synthetic.main.activity_approval_conformance.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApprovalConformanceActivity : BaseCommActivity(), ApprovalConformanceView {
    /**
     * Created and bound in initView and released in onDestroy; until initView runs, the safe calls
     * on it do nothing.
     */
    private var presenter: ApprovalConformancePresenter? = null
    /**
     * Bidding sid read from the key_sid extra; it is both the load key and the biddingSid handed
     * to each provider's detail page.
     */
    private var sid: String = ""
    override fun onCreateExtra() {
        DensityUtil.adaptDensity(this, application)
    }

    override fun getLayout(): Any {
        return R.layout.activity_approval_conformance
    }

    /**
     * Called from onResume and from the retry listener, so the page reloads each time it returns
     * to the foreground, for example after coming back from the detail page.
     */
    fun loadData() {
        presenter?.loadConformance(sid)
    }

    override fun initView() {
        setPageTitle("符合性审查")
        // Unregistered in onDestroy; because onEvent is sticky, a TextHolder posted before this
        // activity opened is delivered as soon as it registers.
        EventBus.getDefault().register(this)
        if (intent != null) {
            // The extra must be present: getStringExtra returns null when it is absent and the !!
            // then throws.
            sid = intent.getStringExtra("key_sid")!!
        }
        presenter = ApprovalConformancePresenter()
        presenter?.set(this)

        // Only the loading state is shown here; the first request is made by onResume.
        showLoading()
        // The error view stays up until showConformance switches to content, so retry resets to
        // loading before requesting again.
        multi_status_view.setOnRetryClickListener(View.OnClickListener { showLoading();loadData() })
    }

    override fun showLoading() {
        multi_status_view.showLoadingDefault()
    }

    override fun showMessage(errMsg: String?) {
        multi_status_view.showErrorDefault()
    }

    override fun showConformance(bean: ApprovalConformanceBean?) {
        fillHeader(bean)
        fillApplicant(bean)
        fillProviders(bean)
        multi_status_view.showContentView()
    }

    fun fillHeader(bean: ApprovalConformanceBean?) {
        tv_company.text = bean?.orgName
        // The submit date shows month-day and 24-hour time only, after a fixed label.
        tv_submit_time.text = "提交时间：" + DateFormatter.format(bean?.submitDate, "MM-dd HH:mm")
        // A null or empty description clears the status text rather than leaving an earlier value
        // in place.
        if (!TextUtils.isEmpty(bean?.auditStateDesc)) {
            tv_approval_status.text = bean?.auditStateDesc
        } else {
            tv_approval_status.text = ""
        }
    }

    fun fillApplicant(bean: ApprovalConformanceBean?) {
        tv_values.text = "${bean?.beginDate} ~ ${bean?.endDate}"
        tv_approver.text = bean?.applicantName
        tv_approver_email.text = bean?.applicantMail
        tv_approver_tell.text = bean?.applicantPhone
    }

    fun fillProviders(bean: ApprovalConformanceBean?) {
        // The header and the adapter are rebuilt on every showConformance, replacing the previous
        // ones, since data is reloaded on each resume.
        val headerView = LayoutInflater.from(this).inflate(R.layout.layout_header_approval_conformance_content, null)
        headerView.findViewById<TextView>(R.id.tv_title)!!.text = "供应商信息"
        providerAdapter = ProviderAdapter(bean?.merchantInfos)
        providerAdapter?.addHeaderView(headerView)
        // A row click needs the bidding sid as well as the row's merchant sid, so it is copied
        // onto the adapter.
        providerAdapter?.biddingSid = sid
        recycler_provider.layoutManager = LinearLayoutManager(this)
        recycler_provider.adapter = providerAdapter
    }

    private var providerAdapter: ProviderAdapter? = null

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(textHolder: TextHolder?) {
        if (textHolder != null && !TextUtils.isEmpty(textHolder.text)) {
            setPageTitle(textHolder.text)
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    companion object {
        /**
         * Stores the sid under key_sid, the key initView reads back.
         */
        fun launch(context: Context, biddingSid: String) {
            val intent = Intent(context, ApprovalConformanceActivity::class.java)
            intent.putExtra("key_sid", biddingSid)
            context.startActivity(intent)
        }
    }

    class ProviderAdapter(list: List<ApprovalConformanceBean.MerchantInfosBean>?) :
        BaseQuickAdapter<ApprovalConformanceBean.MerchantInfosBean, BaseViewHolder>(R.layout.item_approval_provider, list),
        BaseQuickAdapter.OnItemClickListener {
        var biddingSid = ""

        init {
            onItemClickListener = this
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // The size check guards positions beyond the data list; position is used directly as
            // the data index.
            if (adapter?.data != null && adapter.data.size > position) {
                val bean: ApprovalConformanceBean.MerchantInfosBean = adapter.data[position] as ApprovalConformanceBean.MerchantInfosBean
                // The cast requires the adapter's context to be an ApprovalConformanceActivity,
                // which launch accepts as its FragmentActivity.
                ApprovalConformanceDetailActivity.launch((mContext as ApprovalConformanceActivity), biddingSid, bean.merchantSid)
            }
        }

        override fun convert(helper: BaseViewHolder?, bean: ApprovalConformanceBean.MerchantInfosBean?) {
            helper?.setText(R.id.tv_name, bean?.merchantName)
            helper?.setText(R.id.tv_status, bean?.auditStateDesc)
            // status text colour by audit state
            when(bean?.auditState){
                // States 2 and 4 share one colour; any other value, including a null bean or
                // state, falls to black.
                1-> helper?.setTextColor(R.id.tv_status, Color.parseColor("#F5A623"))
                2-> helper?.setTextColor(R.id.tv_status, Color.parseColor("#23CD69"))
                3-> helper?.setTextColor(R.id.tv_status, Color.parseColor("#E40000"))
                4-> helper?.setTextColor(R.id.tv_status, Color.parseColor("#23CD69"))
                else -> helper?.setTextColor(R.id.tv_status, Color.parseColor("#000000"))
            }
        }
    }
}
