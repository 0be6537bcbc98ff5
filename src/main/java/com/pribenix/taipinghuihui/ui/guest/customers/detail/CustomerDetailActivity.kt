/*
 * Shows one customer's detail page, driven by presenter callbacks. onCreate reads the "id" extra
 * and asks the presenter for the detail and the behavior data. onSuccess stores and binds the
 * detail, then starts the address-list load, whose result lands in onAddressList; onBehavior and
 * onLabels fill the statistics and tag sections. Two tab fragments share the same id, and page
 * stay time is measured between onStart and onStop.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.AnalysysLifecycler
import com.pribenix.taipinghuihui.basic.activity.BaseMvpActivity
import com.pribenix.taipinghuihui.ui.guest.address.CustomerAddressActivity
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerBean
import com.pribenix.taipinghuihui.ui.guest.customers.LabelCustomerView
import com.pribenix.taipinghuihui.ui.guest.customers.detail.dynamic.CustomerDynamicFragment
import com.pribenix.taipinghuihui.ui.guest.customers.detail.good.CustomerGoodsFragment
import com.pribenix.taipinghuihui.ui.mine.MyServantActivity
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareAddressBean
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.pribenix.taipinghuihui.view.sanmudialog.EditDialogSupportNull
import app.mvp.base.ServiceProviderImpl
import app.util.DateFormatter
import app.util.EventTracker
import app.util.SignUtils
import app.util.ToastUtil2
import com.pribenix.taipinghuihui.view.indicator.MyAdapterConfig
import kr.co.namee.permissiongen.PermissionGen
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_customer_detail.*

class CustomerDetailActivity : BaseMvpActivity<CustomerDetailPresenter>(), CustomerDetailContact.CustomerView {

    // Read from the "id" extra that launch writes; while it is null no data is requested and
    // retryLoad does nothing.
    private var customerId: String? = null

    // Set only in onSuccess; before then the note dialog opens with no prefilled text.
    private var customerDetail: CustomerBean? = null

    private var addressList: List<ShareAddressBean>? = null

    // onAddressList reads this with safe calls, so if the list arrived before any detail the
    // customer address counts as empty.
    private var currentCustomer: CustomerBean? = null

    // Set in onStart and subtracted in onStop; for example, onStart at 10000 ms and onStop at
    // 25000 ms reports a stay of 15000 ms.
    private var enterTime: Long = 0

    override fun getLayoutId(): Int = R.layout.activity_customer_detail

    override fun createPresenter(): CustomerDetailPresenter {
        // The activity is passed in as the view, so every presenter result comes back through the
        // CustomerView overrides below.
        return CustomerDetailPresenter(CustomerDetailModel(ServiceProviderImpl()), this)
    }

    override fun getHeaderTitle(): String {
        return "客户详情"
    }

    // Left empty, so this activity does nothing at this step.
    override fun adaptDensity() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalysysLifecycler.create().bind(this, "获客详情")
        intent?.let {
            customerId = it.getStringExtra("id")
            // Both loads start together and may return in either order, because each fills
            // separate views.
            customerId?.let { it1 ->
                presenter?.loadCustomerDetail(it1)
                presenter?.loadCustomerBehavior(it1)
            }
        }
        tv_remark.setOnClickListener {
            showNoteEditDialog()
        }

        iv_send_msg.setOnClickListener {
            presenter?.sendImMessage()
        }

        // Both fragments get the same id, which may be null if the extra was missing.
        val fragments = listOf(
            CustomerDynamicFragment.newInstance(customerId),
            CustomerGoodsFragment.newInstance(customerId)
        )


        // withArgs titles pair with the fragments by position ("动态" with the dynamic fragment,
        // "订单" with the goods fragment), so both lists must keep the same order and length;
        // initWithActivity runs last, after all settings are given.
        indicator.run {
            withActivity(this@CustomerDetailActivity)
            withViewpage(view_pager)
            withFragments(fragments)
            withArgs("动态", "订单")
            withConfig(object : MyAdapterConfig() {
                override fun titleSelectColor(): String = "#008FF3"
                override fun titleNormalColor(): String = "#222222"
                override fun textSize(): Float = 14F
                override fun lineColor(): String = "#008FF3"
            })
            initWithActivity(this@CustomerDetailActivity)
        }
    }

    // Note names are capped at 6 characters; the confirmed value, which may be null, goes to the
    // presenter with customerId!!, which throws if the activity started without an id.
    private fun showNoteEditDialog() {
        val editDialog = EditDialogSupportNull(this)
        editDialog.setHint("请输入备注姓名")
        editDialog.setMaxLength(6)
        editDialog.setConfirmEnabled(true)
        editDialog.setInputText(customerDetail?.noteName)
        editDialog.setDialogClickListener(object : EditDialogSupportNull.EditDialogClickInterface {
            override fun doConfirm(value: String?) {
                presenter?.updateNoteName(customerId!!, value)
            }
        })
        editDialog.show()
    }

    override fun initView() {
        tv_hui_coin.setOnClickListener {
            MyServantActivity.start(this)
        }
    }

    // The detail is stored first so a note dialog opened later can prefill the current note name.
    override fun onSuccess(customerDetailBean: CustomerBean) {
        customerDetail = customerDetailBean
        bindCustomerDetail(customerDetailBean)
        bindSourceInfo(customerDetailBean)
    }



    private fun bindCustomerDetail(customerDetailBean: CustomerBean) {
        // This is stored before loadAddressList is called so onAddressList can read the
        // customer's address when the asynchronous list result comes back.
        currentCustomer = customerDetailBean
        // Addresses are keyed by userId, the same key the address screen below is launched with.
        presenter?.loadAddressList(customerDetailBean.userId)
        GlideHelper.loadAvatar(this, customerDetailBean.avatarImagePath, iv_avatar)
        // With no levelDes the label is left as it was, not cleared.
        if (!TextUtils.isEmpty(customerDetailBean.levelDes)) {
            tv_level.text = "${customerDetailBean.levelDes}度人脉"
        }



        // With noteName "Li" and nickName "Bo", the name shows "Li", the nickname line shows
        // "(昵称：Bo)" and the button reads "修改备注"; with no note name the nickname becomes the main
        // name.
        if (TextUtils.isEmpty(customerDetailBean.noteName)) {
            tv_remark.text = "备注姓名"
            tv_name.text = customerDetailBean.nickName.toString()
            tv_nickname.text = ""
        } else {
            tv_remark.text = "修改备注"
            tv_name.text = customerDetailBean.noteName.toString()
            tv_nickname.text = "(昵称：${customerDetailBean.nickName})"
        }
        if (TextUtils.isEmpty(customerDetailBean.gender)) {
            tv_gender.text = "未知"
        } else tv_gender.text = customerDetailBean.gender
        // With no winTime the label is left as it was, not cleared.
        if (!TextUtils.isEmpty(customerDetailBean.winTime)) {
            tv_customer_time.text = "${DateFormatter.format(customerDetailBean.winTime, "yyyy-MM-dd")}成为你的客户"
        }
        // The address row stays visible when either the customer has an address or saved addresses
        // exist. onAddressList repeats this check once the list arrives, so both paths must apply
        // the same rule.
        if (TextUtils.isEmpty(customerDetailBean.address) && (addressList == null || addressList!!.isEmpty())) {
            tv_address.text = ""
            tv_address.visibility = View.GONE
        } else {
            tv_address.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(customerDetailBean.address)) {
                tv_address.text = " ${customerDetailBean.address}"
            } else {
                tv_address.text = ""
            }
        }


        // Opens the full address list for this customer's userId.
        tv_customer_address.setOnClickListener {
            CustomerAddressActivity.launch(this@CustomerDetailActivity, customerDetailBean.userId)
        }
        // The copy, add-contact and call rows only get click listeners when a mobile number
        // exists; otherwise tapping them does nothing.
        if (!TextUtils.isEmpty(customerDetailBean.mobile)) {
            tv_phone.text = customerDetailBean.mobile.toString()

            ly_wechat_add.setOnClickListener {
                SignUtils.copyText(customerDetailBean.mobile.toString())
                ToastUtil2.showToastText("手机号已复制，请前往微信添加")
            }
            // Opens the system contact insert screen with the nickname and number prefilled, not
            // the note name.
            ly_telephone_directory.setOnClickListener {
                val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                intent.putExtra(ContactsContract.Intents.Insert.NAME, customerDetailBean.nickName.toString())
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, customerDetailBean.mobile.toString())
                startActivity(intent)
            }
            ly_telephone_directory_call.setOnClickListener {
                // If CALL_PHONE is not granted, this tap only requests it with request code 115
                // and places no call; the dial happens on a later tap once granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    var request =
                        PermissionGen.with(this)

                    request.addRequestCode(115)
                    request.permissions(Manifest.permission.CALL_PHONE)
                    request.request()

                } else {
                    // ACTION_CALL dials directly without a confirmation screen, which is why the
                    // permission check comes first.
                    startActivity(
                        Intent(Intent.ACTION_CALL, Uri.parse("tel:${customerDetailBean.mobile}"))
                    )
                }
            }

        }
        // Only a source with sourceLevel above 0 opens another detail page for sourceId; at level
        // 0 the row has no arrow and a tap does nothing.
        ly_source.setOnClickListener {
            if (customerDetailBean.sourceLevel > 0)
                CustomerDetailActivity.launch(
                    this,
                    customerDetailBean.sourceId
                )
        }

    }


    // Fills the upstream source block and picks the "how they became your customer" sentence from
    // winSource and level. For example, winSource "BUY", level 2, nickName "A" and sourceName "B"
    // give "A通过购买B分享的商品，成为了您的客户 ". Level 0 or 1 credits "您" instead of the source name, and an
    // unmatched winSource falls through to the system-matching sentence.
    @SuppressLint("StringFormatInvalid")
    private fun bindSourceInfo(bean: CustomerBean) {
        GlideHelper.loadAvatar(this, bean.sourceHeadImg, iv_higher_up)
        tv_up_name.text = bean.sourceName.toString()
        // Level 0 hides the degree label and arrow, matching the click rule in bindCustomerDetail.
        if (bean.sourceLevel == 0) {
            tv_level_from.visibility = View.GONE
            iv_source_arrow.visibility = View.GONE
        } else {
            tv_level_from.visibility = View.VISIBLE
            iv_source_arrow.visibility = View.VISIBLE
            tv_level_from.text = "(${bean.sourceLevelDes}度人脉)"
        }
        if (TextUtils.equals("FANS", bean.winSource)) {
            if (bean.level == 1 || bean.level == 0) {
                tv_from
                    .text = bean.nickName.toString() + "通过您分享的链接注册，成为了您的客户"
            } else {
                tv_from.text = bean.nickName.toString() + "通过" + bean.sourceName + "分享的链接注册，成为了您的客户"
            }
        } else if (TextUtils.equals("BUY", bean.winSource)) {
            if (bean.level == 1 || bean.level == 0) {
                tv_from.text = bean.nickName.toString() + "通过购买您分享的商品，成为了您的客户 "
            } else {
                tv_from.text = bean.nickName.toString() + "通过购买" + bean.sourceName + "分享的商品，成为了您的客户 "
            }
        } else if (TextUtils.equals("ACTIVITY", bean.winSource)) {
            tv_from.text = bean.nickName.toString() + "通过参加活动，成为了您的客户 "
        } else {
            tv_from
                .text = bean.nickName.toString() + "通过系统匹配，成为了您的客户 "
        }

    }

    // A non-empty list shows the underlined address link; then the address row is decided again
    // now that the list is known.
    override fun onAddressList(list: List<ShareAddressBean>) {

        if (list.isNullOrEmpty()) {
            tv_customer_address.visibility = View.GONE
        } else {
            tv_customer_address.apply {
                visibility = View.VISIBLE
                paint.apply {
                    // Assigning flags replaces any existing paint flags rather than adding to
                    // them, so isAntiAlias is set again afterwards.
                    flags = Paint.UNDERLINE_TEXT_FLAG
                    isAntiAlias = true
                }
            }
        }

        // Same visibility rule as bindCustomerDetail, but using the list just received and
        // currentCustomer's address.
        if (list.isNullOrEmpty() && TextUtils.isEmpty(currentCustomer?.address)) {
            tv_address.text = ""
            tv_address.visibility = View.GONE
        } else {
            tv_address.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(currentCustomer?.address)) {
                tv_address.text = " ${currentCustomer?.address}"
            } else {
                tv_address.text = ""
            }
        }
    }

    // Runs the same two loads as onCreate, showing the loading state first, and does nothing while
    // customerId is null.
    override fun retryLoad() {
        customerId?.let {
            showLoading()
            presenter?.loadCustomerDetail(it)
            presenter?.loadCustomerBehavior(it)
        }
    }


    // Each count sets its progress bar and a text label; loginInterval is shown in days (天) and
    // the others as times (次). For example, consumeCount 3 gives the text "3次" and also "3" in the
    // purchase-total field.
    @SuppressLint("SetTextI18n")
    override fun onBehavior(
        browseCount: Int,
        consumeCount: Int,
        loginInterval: Int,
        newsCount: Int,
        shareCount: Int,
        huiPoint: String,
        member: Boolean
    ) {
        progress_browse.setProgress(browseCount)
        tv_browse.text = "${browseCount}次"
        progress_buy.setProgress(consumeCount)
        tv_buy.text = "${consumeCount}次"
        progress_active.setProgress(loginInterval)
        tv_active.text = "${loginInterval}天"
        progress_news.setProgress(newsCount)
        tv_news.text = "${newsCount}次"
        progress_share.setProgress(shareCount)
        tv_share.text = "${shareCount}次"

        tv_buy_total.text = consumeCount.toString()
        tv_buy_hui.text = huiPoint.toString()
    }

    // An empty labelIncome hides the income block; otherwise the ratio and income label go to the
    // chart view and the sentence names the income group.
    override fun onLabels(labelIncome: String, ratio: Float, labelArgs: ArrayList<String>) {

        if (TextUtils.isEmpty(labelIncome)) {
            income_layout.visibility = View.GONE
        } else {
            val msg = "通过该客户在商城内参与活动、购物等行为数据，AI分析得出，该客户为${labelIncome}人群"

            tv_property.text = msg
            customer_income_view.setRatio(ratio)
            customer_income_view.setCustomerParam(labelIncome)
            income_layout.visibility = View.VISIBLE
        }

        if (labelArgs.isEmpty()) {
            label_layout.visibility = View.GONE
        } else {
            // Cleared first so a repeated callback replaces the tags instead of appending
            // duplicates.
            flow_layout.removeAllViews()
            labelArgs.forEach { labelName ->
                val labelCustomerView = LabelCustomerView(this, labelName)
                flow_layout.addView(labelCustomerView)
            }
            label_layout.visibility = View.VISIBLE
        }
    }

    // Called each time the page becomes visible, so every visit records a fresh page view and
    // start time.
    override fun onStart() {
        super.onStart()
        enterTime = System.currentTimeMillis()
        EventTracker.trackPage(this, "客户详情")
    }

    override fun onStop() {
        super.onStop()
        EventTracker.trackPageStay(this, "客户详情", System.currentTimeMillis() - enterTime)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, userId: String) {
            var intent = Intent(context, CustomerDetailActivity::class.java)
            intent.putExtra("id", userId)
            context.startActivity(intent)
        }
    }

}
