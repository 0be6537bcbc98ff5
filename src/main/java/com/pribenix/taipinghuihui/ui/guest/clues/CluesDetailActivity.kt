/*
 * Shows one customer's profile header above a paged list of that customer's clue activity. It is
 * started through the companion launch overloads with either a full CustomerCluesBean or only an
 * openId. initView reads whichever extra is present and renders the header only when the bean was
 * passed. It then asks the presenter to load detail pages, which fill the recycler returned by
 * provideRecycler.
 */
package com.pribenix.taipinghuihui.ui.guest.clues

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mvp.base.ServiceProviderImpl
import app.util.SignUtils
import app.util.ToastUtil2
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.activity.BaseMvpActivity
import com.pribenix.taipinghuihui.util.image.GlideHelper
import kotlinx.android.synthetic.main.content_recycler_view_clues_detail.*

/**
 * desc   : 会员详情
 */
class CluesDetailActivity : BaseMvpActivity<CluesDetailPresenter>(), CluesContact.CluesDetailView {


    override fun getLayoutId() = R.layout.content_recycler_view_clues_detail

    override fun getHeaderTitle() = "客户详情"


    @SuppressLint("SetTextI18n")
    fun renderClues(data: CustomerCluesBean) {
        data.avatarImagePath?.apply {
            GlideHelper.loadWithFallbackPlain(this@CluesDetailActivity, this,iv_avatar)
        }
        tv_name.text = data.nickName
        tv_query.text = "查看商品"
        tv_goods_times.text="("+data.spuCount+")"
        // The interaction count sums the five per-type counters, while the goods count shows
        // spuCount alone; for example spuCount 2, articleCount 1 and the rest 0 gives "(2)" and
        // "(3)".
        tv_interaction_times.text="("+(data.spuCount+data.articleCount+data.topicCount+data.couponCount+data.insuranceCount)+")"

        if(!TextUtils.isEmpty(data.mobile)){
            ly_phone.visibility=View.VISIBLE
            tv_phone.text=data.mobile.toString()
            // The copy listener is attached only when a mobile number exists, so a hidden phone
            // row never has one.
            tv_copy.setOnClickListener {
                SignUtils.copyText(data.mobile.toString())
                ToastUtil2.showToastText("已复制")
            }
        }else{
            ly_phone.visibility=View.GONE
        }

        if(!TextUtils.isEmpty(data.address)){
            ly_address.visibility=View.VISIBLE
            tv_address.text=data.address.toString()
        }else{
            ly_address.visibility=View.GONE
        }
    }


    override fun initView() {
        intent?.let {
            val clues =
                it.getSerializableExtra(CLUES_KEY) as CustomerCluesBean?
            var openId = it.getStringExtra("openId")
            // Inside run, openId means the bean's own field, not the local read from the "openId"
            // extra. The local is used only when no bean was passed, and an empty value starts no
            // load.
            clues?.run {
                renderClues(this)
                presenter?.loadClueDetail(this.openId)
            } ?: run {
                if(!TextUtils.isEmpty(openId)){
                    presenter?.loadClueDetail(openId!!)
                }
            }
        }
    }

    override fun provideRecycler(): RecyclerView = clues_detail_recycler_view

    override fun createPresenter() =
        CluesDetailPresenter(CluesDetailModel(ServiceProviderImpl()), this)

    // The two launch overloads store different extras, "clues" and "openId", and initView checks
    // them in that order.
    companion object {
        private const val CLUES_KEY = "clues"

        @JvmStatic
        fun start(context: Context, clues: CustomerCluesBean) {
            launch(context, clues)
        }

        /**
         * 通过客户详情
         */
        fun launch(context: Context, clues: CustomerCluesBean) {
            val intent = Intent(context, CluesDetailActivity::class.java).apply {
                putExtra(CLUES_KEY, clues)
            }
            context.startActivity(intent)
        }
        /**
         * 通过客户详情
         */
        fun launch(context: Context, openId: String) {
            val intent = Intent(context, CluesDetailActivity::class.java).apply {
                putExtra("openId", openId)
            }
            context.startActivity(intent)
        }
    }
}
