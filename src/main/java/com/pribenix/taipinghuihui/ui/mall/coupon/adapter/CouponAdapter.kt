/*
 * Binds CouponBean items into coupon cards in a RecyclerView list and drives the actions a user
 * can take on each card. convert first applies the parts every card shares: the stacking label and
 * icon, price, name labels, collapsible usage text, and the colour scheme through switchColor. It
 * then branches on headerStatus, fixed at construction, into the owned-coupon layout or the claim
 * layout. Button taps start mall API requests through HttpUtil with RxUtils.applySchedulers, and
 * their observers dismiss the loading dialog, show toasts or dialogs, post EventBus events and,
 * for claiming, report to onCouponListener. Because rows are recycled, many steps in convert reset
 * view state that another coupon may have left behind.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import j.m0.b.callback.VoidCallback
import app.util.BaseObserver
import app.model.CouponRevokeEvent
import app.util.DateFormatter
import app.util.ToastUtil2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.apshare.DialogShareFragment4
import com.pribenix.taipinghuihui.bean.BaseBean
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.coupon.AdFooterView
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponDetailActivity
import com.pribenix.taipinghuihui.ui.mall.coupon.DialogCouponActivation
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponActivationBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponCardBean
import com.pribenix.taipinghuihui.ui.mall.coupon.event.EventCoupon
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.view.dialog.SimpleDialogFragment
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil
import com.pribenix.taipinghuihui.widget.GradientCouponColorText
import com.pribenix.taipinghuihui.widget.TextCollapsibleView
import com.pribenix.taipinghuihui.widget.TextLabelView

import net.lucode.hackware.magicindicator.MagicIndicator

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList
import java.util.HashMap

public class CouponAdapter(var datas: MutableList<CouponBean>?, var headerStatus: Int) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_allcoupons_view, datas) {
    companion object {
        /**
         * Values for headerStatus; convert has branches only for HEADERNONULL and HEADERGET.
         */
        val HEADERNONULL: Int = 0 //不显示头部
        val HEADERCHOOSE: Int = 1 //一张优惠券使用优惠券页面
        val HEADERGET: Int = 2   //领取优惠券
    }

    /**
     * Optional receiver of claim progress from getCoupon: the start callback runs before the
     * request, then either the response or the failure callback runs. A null listener just skips
     * these calls.
     */
    var onCouponListener: CouponGetListener? = null
    /**
     * Cleared on every setNewData, so no entry keyed by string outlives the list it was built for.
     */
    var mMapTextView: HashMap<String,Boolean> = HashMap()

    /**
     * onCouponGet is called after any response that reaches onNext, even a refused claim;
     * onCouponGetFailed is called only when the request errors.
     */
    interface CouponGetListener {
        fun onCouponGetStart()
        fun onCouponGet()
        fun onCouponGetFailed()
    }

    /**
     * Inflates the header layout without a parent view and installs it as the adapter header, so
     * coupon rows start at adapter position 1.
     */
    fun addHeaderView(activity: RxAppCompatActivity) {
        //加头
        val mHeadView = LayoutInflater.from(activity).inflate(R.layout.fragment_hot_list_head_layout, null)
        //设置自定义头部
        setHeaderView(mHeadView)
    }

    /**
     * Clears the cached map before handing the new list to the base adapter, so state from the
     * previous list is dropped before any row of the new one binds.
     */
    override fun setNewData(data: MutableList<CouponBean>?) {
        mMapTextView.clear()
        super.setNewData(data)
    }

    /**
     * Called for each row with its coupon. The holder is nullable, so every view access uses safe
     * calls and a null holder binds nothing.
     */
    override fun convert(holder: BaseViewHolder?, item: CouponBean) {
        val vUse = holder?.getView<TextView>(R.id.tv_item_allcoupons_use)
        val tvService = holder?.getView<TextView>(R.id.tv_item_allcoupons_service)
        val vLimit = holder?.getView<TextView>(R.id.tv_item_allcoupons_limit)
        // The limit text is blanked first so a recycled row never shows the previous coupon's
        // label. The when below fills it only for useLimit -1 and 1, hides it for 0, and leaves
        // its visibility unchanged for other values.
        vLimit?.text = ""
        when (item!!.useLimit) {
            0 -> {//不可叠加
                holder?.setGone(R.id.iv_item_allcoupons, false)
                vLimit?.visibility = View.GONE
            }
            -1 -> {//通用可叠加
                holder?.setGone(R.id.iv_item_allcoupons, true)
                holder?.setImageResource(R.id.iv_item_allcoupons, R.drawable.ic_allcoupons_accumulate)
                vLimit?.visibility = View.VISIBLE
                vLimit?.text = "可与任意券叠加"
            }
            1 -> {//品类可叠加
                holder?.setGone(R.id.iv_item_allcoupons, false)
                vLimit?.visibility = View.VISIBLE
                vLimit?.text = "可与满减券叠加"
            }
            else ->{
                holder?.setGone(R.id.iv_item_allcoupons, false)
            }
        }

        // Whatever the useLimit branch chose, this block passes true for the icon in every case
        // and then picks the image. fullNum 0 with useLimit -1 gets the stacking icon, fullNum 0
        // otherwise gets the plain discount icon, and any non-zero fullNum gets the full-reduction
        // icon.
        if(item!!.fullNum==0){
            if (item!!.useLimit==-1){
                holder?.setGone(R.id.iv_item_allcoupons, true)
                holder?.setImageResource(R.id.iv_item_allcoupons, R.drawable.ic_allcoupons_accumulate)
            }else{
                holder?.setGone(R.id.iv_item_allcoupons, true)
                holder?.setImageResource(R.id.iv_item_allcoupons, R.drawable.ic_empty_discount)
            }
        }else{
            holder?.setGone(R.id.iv_item_allcoupons, true)
            holder?.setImageResource(R.id.iv_item_allcoupons, R.drawable.ic_empty_full_discount)

        }
        // Reset to 0 because the owned-coupon branch tightens spacing to -0.1 em for couponState
        // 0, and a recycled view would otherwise keep that value; letterSpacing needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            vUse?.letterSpacing = 0f
        }
        // A missing price is bound as an empty string so the recycled price view does not keep the
        // previous amount.
        if (!TextUtils.isEmpty(item!!.subNum)) {
            holder?.setText(R.id.tv_coupon_price, item!!.subNum)
        } else {
            holder?.setText(R.id.tv_coupon_price, "")
        }

        val tvName = holder?.getView<TextLabelView>(R.id.tv_item_allcoupons_name)
        // Labels are cleared before any are added because the same label view is reused across
        // coupons. A placeholder label is added only when getJurisdiction and supportTransfer are
        // both 1.
        tvName?.clearLabels() //先将马甲颜色去除
        if (item!!.getJurisdiction == 1 && item!!.supportTransfer == 1)//有转让和分拆权限
            tvName?.addPlaceholderLabel()//设置马甲
        tvName?.applyLabelsToText(item!!.couName) //设置名称

        holder?.setText(R.id.tv_item_allcoupons_content, item!!.coupContent)

        // With a non-empty useExplain, the collapsible view receives the whole bean and both it
        // and its open/close toggle are shown; with none, both are hidden.
        if (!TextUtils.isEmpty(item?.useExplain)) {
            val tvUseExplain: TextCollapsibleView? =
                holder?.getView(R.id.tv_item_allcoupons_use_explain)
            tvUseExplain?.setTextInList(item) //显示可折叠的文本
            holder?.setGone(R.id.tv_item_allcoupons_use_explain, true)
            holder?.setGone(R.id.tv_item_allcoupons_use_explain_open_close, true)
        } else {
            holder?.setGone(R.id.tv_item_allcoupons_use_explain, false)
            holder?.setGone(R.id.tv_item_allcoupons_use_explain_open_close, false)
        }

        // The colour scheme follows the same useLimit -1 or fullNum 0 rule that picks the black or
        // orange service button background below.
        switchColor(holder, item, tvName)

        // Cleared for every row; only the row at adapter position 1 gets the top background back,
        // so no other row keeps it after recycling.
        holder?.getView<View>(R.id.fl_item_allcoupons)?.background = null

        when (headerStatus) {
            HEADERNONULL -> {
                // With the header from addHeaderView at position 0, position 1 is the first coupon
                // in the list.
                if (holder?.adapterPosition == 1) {
                    holder?.getView<View>(R.id.fl_item_allcoupons)
                        ?.setBackgroundResource(R.drawable.bg_event_list_top)
                }
                // USE_NOT_EMPLOYEE coupons hide the use button and show an unusable label instead;
                // tapping that label only shows a toast saying the coupon is for friends.
                if (item.useType == CouponBean.USE_NOT_EMPLOYEE) {//不可使用的优惠券样式
                    vUse?.visibility = View.GONE
                    holder?.setGone(R.id.tv_item_allcoupons_unusable, true)
                    holder?.getView<TextView>(R.id.tv_item_allcoupons_unusable)?.setOnClickListener {
                        ToastUtil2.showToastText("该券仅限好友使用，请赠送给好友")
                    }
                } else {
                    vUse?.visibility = View.VISIBLE
                    holder?.setGone(R.id.tv_item_allcoupons_unusable, false)
                }
                // couponState 0 shows the activation panel, whose activation view calls
                // getActivationInfo when tapped. Other states hide the panel and label the use
                // button as a preview when isCoupNotYet, or as use now otherwise.
                if (item?.couponState ==0) {
                    holder?.setGone(R.id.fl_todo_coupon, true)
                    vUse?.text = "查看可用商品"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        vUse?.letterSpacing =  -0.1f//THE VALUE OF MEASURE IS EM
                    }
                    holder?.getView<TextView>(R.id.tv_item_activation)?.setOnClickListener {
                        getActivationInfo(item)
                    }
                }
                else {
                    if (item.isCoupNotYet) {
                        vUse?.text = "商品预览"
                    }
                    else {
                        vUse?.text = "立即使用"
                    }

                    holder?.setGone(R.id.fl_todo_coupon, false)
                }
                // useState 4 marks a coupon that is being gifted: the service button becomes a
                // revoke action behind a confirm dialog, and the use button below refuses with a
                // toast. Otherwise the service button offers gifting and is shown only when
                // supportTransfer is 1.
                if (item!!.useState == 4) {
                    tvService?.text = "撤回赠送"
                    tvService?.visibility = View.VISIBLE
                    if (item.useLimit == -1 || item!!.fullNum==0) {
                        // Both cases set the same text colour; only the background differs, black
                        // for useLimit -1 or fullNum 0 and orange otherwise, matching switchColor.
                        tvService?.setTextColor(Color.parseColor("#F3E0CA"))
                        tvService?.background = drawableBlack()
                    } else {
                        tvService?.setTextColor(Color.parseColor("#F3E0CA"))
                        tvService?.background = drawableOrange()
                    }
                    // The dialog needs a FragmentActivity context, so with any other context the
                    // tap does nothing. Only the right button is wired; it calls backSend and
                    // closes the dialog.
                    tvService?.setOnClickListener {
                        val context = mContext
                        if (context != null && context is FragmentActivity) {
                            SimpleDialogFragment.newInstance().apply {
                                setContent("确认要撤回赠送吗?")
                                setContentGravity(Gravity.CENTER)
                                setLeftBtnName("取消")
                                setRightBtnName("确认")
                                setRightClickListener(object : SimpleDialogFragment.DialogRightBtnClick {
                                    override fun onRightClick(dialogFragment: DialogFragment) {
                                        backSend(item)
                                        dialogFragment.dismiss()
                                    }
                                })
                            }.showFromActivity(context)
                        }
                    }
                } else {
                    tvService?.visibility = if (item.supportTransfer==1) View.VISIBLE else View.GONE
                    tvService?.text = "赠送好友"
                    if (item.useLimit == -1 || item!!.fullNum==0) {
                        tvService?.setTextColor(Color.parseColor("#F3E0CA"))
                        tvService?.background = drawableBlack()
                    } else {
                        tvService?.setTextColor(Color.parseColor("#F3E0CA"))
                        tvService?.background = drawableOrange()
                    }

                    tvService?.setOnClickListener {
                        // Gifting is refused when less than 2 hours (7,200,000 ms) of validity
                        // remain, measured from item.serviceTime rather than the device clock. For
                        // example, 7,000,000 ms left shows the toast and returns before any
                        // request.
                        val serviceTimeMills = DateFormatter.toMillis(item.serviceTime)
                        // 分享按钮 - 计算有效期剩余时间（毫秒）
                        if (DateFormatter.toMillis(item.endTimeS) - serviceTimeMills < 2 * 60 * 60 * 1000) {
                            ToastUtil2.showToastText("该券有效期已不足2小时，不能赠送")
                            return@setOnClickListener
                        }
                        val context = mContext
                        if (context != null && context is FragmentActivity) {
                            // The loading dialog is shown here and dismissed inside
                            // getGreetingCard's observer on both success and error.
                            LoadDialogUtil.getInstance().showLoadingDialog(context)
                            getGreetingCard(context,item)
                        }
                    }
                }
                // Checks run in this order: USE_NOT_EMPLOYEE ignores the tap silently, useState 4
                // shows a toast, and a non-empty targetPage opens the web view. Only after all
                // three does couponOnClick route by linkType.
                vUse?.setOnClickListener {
                    if (item.useType == CouponBean.USE_NOT_EMPLOYEE) {
                        return@setOnClickListener
                    }
                    if (item.useState == 4) {
                        ToastUtil2.showToastText("该券赠送中，不能使用")
                        return@setOnClickListener
                    }
                    if (!TextUtils.isEmpty(item.targetPage)) { //目标页点击优先进入目标页
                        WebViewActivity.startWebView(mContext, item.targetPage, "")
                        return@setOnClickListener
                    }
                    couponOnClick(item)
                }
                //有效截止时间
                val serviceTimeMills = DateFormatter.toMillis(item.serviceTime)
                // More than 48 hours left shows the start and end dates with dashes turned into
                // dots; anything less shows an hours-and-minutes countdown.
                if (DateFormatter.toMillis(item.endTimeS) - serviceTimeMills > 48 * 60 * 60 * 1000) {
                    holder?.setText(
                        R.id.tv_item_allcoupons_expire_day,
                        "有效期：${item.startTime?.replace(
                            "-",
                            "."
                        )} - ${item.endTime?.replace("-", ".")}"
                    )
                } else {
                    // Hours are whole hours left and minutes are the remainder. For example,
                    // 5,430,000 ms gives hour 5430000 / 3600000 = 1 and min (5430000 / 60000) % 60
                    // = 90 % 60 = 30, shown as 还有1时30分到期.
                    val hourMills: Long = 1000 * 60 * 60
                    val endMills = DateFormatter.toMillis(item.endTimeS) - serviceTimeMills
                    val hour: Long = endMills
                        .div(hourMills)
                    val min = endMills
                        .div(1000 * 60)
                        .rem(60)
                    holder?.setText(
                        R.id.tv_item_allcoupons_expire_day,
                        "还有${hour}时${min}分到期，赶快使用试试吧！"
                    )
                }
            }

            // Claim mode hides the activation panel and the service button and keeps the use
            // button as the claim control.
            HEADERGET -> {//领取优惠券
                holder?.setGone(R.id.fl_todo_coupon, false)
                vUse?.visibility = View.VISIBLE
                tvService?.visibility = View.GONE

                // A claimed coupon shows dimmed 已领取 text and gets an empty click listener, which
                // replaces any claim listener left by recycling so a tap does nothing.
                if (item.isReceiveCoup) {
                    val drawable = mContext.resources.getDrawable(R.drawable.ic_get_coupon_gray)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    vUse?.text = "已领取"
                    vUse?.alpha = 0.4f
                    vUse?.setOnClickListener {

                    }
                } else {
                    // Alpha and enabled state are restored because this view may have been dimmed
                    // for another coupon, or disabled by a claim tap before the rebind.
                    vUse?.alpha = 1f
                    vUse?.isEnabled = true
                    vUse?.text = "领取"
                    vUse?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Disabled before the request so repeat taps cannot send a second
                            // claim. getCoupon's notifyDataSetChanged rebinds the row, which
                            // re-enables it while the coupon is still unclaimed.
                            vUse.isEnabled = false
                            getCoupon(item)
                        }
                    })
                }

                //有效截止时间
                if (item.validDay > 0) {
                    // validDay > 0 means validity counts from claiming; for example, validDay 7
                    // shows 领取后7天内有效. Otherwise the fixed start and end dates are shown with dots.
                    holder?.setText(R.id.tv_item_allcoupons_expire_day, "有效期：领取后${item.validDay}天内有效")
                } else {
                    holder?.setText(
                        R.id.tv_item_allcoupons_expire_day,
                        "有效期：${item.startTime?.replace(
                            "-",
                            "."
                        )} - ${item.endTime?.replace("-", ".")}"
                    )
                }
            }
        }
    }

    /**
     * Picks one of two colour schemes: useLimit -1 or fullNum 0 gets brown with the default price
     * gradient, and everything else gets orange with the alternate gradient. Both branches set the
     * same set of views, so a recycled row never mixes schemes. The price view is asserted
     * non-null, so a null holder throws here.
     */
    private fun switchColor(holderCoupon: BaseViewHolder?, bean: CouponBean, tvName: TextLabelView?) {
        if (bean!!.useLimit == -1 || bean!!.fullNum==0) { //判断是品类券还是通用券
            holderCoupon?.setBackgroundRes(R.id.cl_item_allcoupons_bg,R.drawable.ic_home_coupons)
            holderCoupon?.setBackgroundRes(R.id.cl_item_allcoupons_service, R.drawable.tv_coupon_brown_service_bg)
            holderCoupon?.setBackgroundRes(R.id.cl_item_allcoupons_use, R.drawable.tv_coupon_brown_use_bg)
            holderCoupon?.setTextColor(R.id.tv_todo_coupon_begin,Color.parseColor("#F9E0BE"))
            holderCoupon?.getView<GradientCouponColorText>(R.id.tv_coupon_price)!!.useDefaultColors()
            tvName?.setTextColor(Color.parseColor("#FFE6C2"))
            holderCoupon?.setTextColor(R.id.tv_item_allcoupons_content, Color.parseColor("#FFE5C0"))
            holderCoupon?.setTextColor(R.id.tv_item_allcoupons_expire_day, Color.parseColor("#FFE6C2"))
            holderCoupon?.setTextColor(R.id.tv_item_allcoupons_use_explain_open_close, Color.parseColor("#FFE6C2"))
            holderCoupon?.getView<TextCollapsibleView>(R.id.tv_item_allcoupons_use_explain)?.setTextColor("#FFE6C2")
        }
        else {
            holderCoupon?.setBackgroundRes(R.id.cl_item_allcoupons_bg,R.drawable.ic_home_coupons_orage)
            holderCoupon?.setBackgroundRes(R.id.cl_item_allcoupons_service, R.drawable.tv_coupon_orange_service_bg)
            holderCoupon?.setBackgroundRes(R.id.cl_item_allcoupons_use, R.drawable.tv_coupon_orange_use_bg)
            holderCoupon?.setTextColor(R.id.tv_todo_coupon_begin,Color.parseColor("#FFEED6"))
            holderCoupon?.getView<GradientCouponColorText>(R.id.tv_coupon_price)!!.useAlternateColors()
            tvName?.setTextColor(Color.parseColor("#FFF2E9"))
            holderCoupon?.setTextColor(R.id.tv_item_allcoupons_content, Color.parseColor("#FFF2E9"))
            holderCoupon?.setTextColor(R.id.tv_item_allcoupons_expire_day, Color.parseColor("#FFF2E9"))
            holderCoupon?.setTextColor(R.id.tv_item_allcoupons_use_explain_open_close, Color.parseColor("#FFF2E9"))
            holderCoupon?.getView<TextCollapsibleView>(R.id.tv_item_allcoupons_use_explain)?.setTextColor("#FFF2E9")

        }
    }

    /**
     * 创建楼层和分类联动控件
     */
    fun createFooterView(
        activity: RxAppCompatActivity,
        callback: VoidCallback, navFloor: MagicIndicator, navGoods: MagicIndicator
    ): AdFooterView {
        // Builds the footer with both indicators and starts loading its storeys with callback; the
        // view is returned to the caller and not attached to this adapter.
        val adFooterView: AdFooterView = AdFooterView(activity, navFloor, navGoods)
        adFooterView.loadStoreys(activity, callback)
        return adFooterView
    }

    /**
     * 根据券 id 请求优惠券激活信息
     */
    private fun getActivationInfo(item: CouponBean) {
        // The loading dialog shows over the top activity, and both observer paths dismiss every
        // loading dialog.
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity()
        HttpUtil.getInstance().createMallApi()
            .getActiveCouponRemark(item.coupSid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : BaseObserver<ResponseBean<CouponActivationBean>>() {
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                }

                // Code 200 with data opens the activation dialog for this coupon when mContext is
                // a FragmentActivity. Code 200 without data does nothing more, and any other code
                // shows the server message as a toast.
                override fun onNext(bean: ResponseBean<CouponActivationBean>?) {
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    if (bean != null && bean.code == 200) {
                        if (bean.data != null) {
                            val context = mContext
                            if (context != null && context is FragmentActivity) {
                                DialogCouponActivation.newInstance(bean.data, item)
                                    .showFromActivity(context)
                            }
                        }
                    } else {
                        ToastUtil2.showToastText(bean?.message)
                    }
                }
            })
    }

    /**
     * Returns the black service button background with its bounds set to its minimum size, or null
     * when the lookup yields null. API 21 and above use Context.getDrawable; older devices use the
     * Resources method.
     */
    private fun drawableBlack(): Drawable? {
        var drawable: Drawable? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = mContext.getDrawable(R.drawable.tv_coupon_black_use_right)
            if (drawable == null) return drawable
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        } else {
            drawable = mContext.resources.getDrawable(R.drawable.tv_coupon_black_use_right)
            if (drawable == null) return drawable
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }

        return drawable
    }

    /**
     * Builds the orange background the same way drawableBlack builds the black one.
     */
    private fun drawableOrange(): Drawable? {
        var drawable: Drawable? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = mContext.getDrawable(R.drawable.tv_coupon_orange_use_right)
            if (drawable == null) return drawable
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        } else {
            drawable = mContext.resources.getDrawable(R.drawable.tv_coupon_orange_use_right)
            if (drawable == null) return drawable
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        return drawable
    }

    /**
     * Routes by linkType: 0 opens coupon details by couponSid, 1 opens goods details with
     * linkValue as the sid, and 2 opens linkValue in the web view. Null or any other value does
     * nothing.
     */
    private fun couponOnClick(item: CouponBean?) {
        var couponJumpType: Int ?= item?.linkType
        when (couponJumpType) {
            0 -> {
                CouponDetailActivity.start(mContext, item!!.couponSid)
            }

            1 -> {
                GoodsDetailNewActivity.launchWithSid(mContext, item!!.linkValue)
            }

            2 -> {
                WebViewActivity.startWebView(mContext, item?.linkValue, "")
            }
        }
    }

    /**
     * 获取优惠券
     */
    private fun getCoupon(item: CouponBean) {
        // With an empty coupSid, no request is sent and no listener method is called.
        if (!TextUtils.isEmpty(item.coupSid)) {
            onCouponListener?.onCouponGetStart()
            HttpUtil.getInstance().createMallApi().receiveCoupon(item.coupSid)
                .compose(RxUtils.applySchedulers()).subscribe(object : BaseObserver<ResponseBean<String>>() {
                    // An error shows a failure toast, notifies the listener and rebinds all rows,
                    // which re-enables the claim button.
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        ToastUtil2.showToastText("领取失败")
                        onCouponListener?.onCouponGetFailed()
                        notifyDataSetChanged()
                    }

                    override fun onNext(bean: ResponseBean<String>?) {
                        // The item is marked as received only on code 200 with empty data; a
                        // non-empty data says why the claim was refused. On code 200, data is
                        // shown as the toast text.
                        if (bean != null && bean.code == 200 && TextUtils.isEmpty(bean.data)) {
                            item.setReceiveCoup(true)
                        }
                        // Any code-200 reply posts EventCoupon on the default bus. Afterwards all
                        // rows rebind, so a newly received coupon switches to the claimed look.
                        if (bean != null && bean.code == 200) {
                            ToastUtil2.showToastText(bean.data)
                            EventBus.getDefault().post(EventCoupon())
                        }
                        else {
                            ToastUtil2.showToastText("领取失败")
                        }
                        notifyDataSetChanged()
                        onCouponListener?.onCouponGet()
                    }
                })
        }
    }

    //退回赠送
    private fun backSend(item: CouponBean) {
        // Revokes a gift in progress, identified by couponSid rather than coupSid. On code 200 a
        // CouponRevokeEvent is posted; this method itself neither changes the item nor rebinds
        // rows.
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity()
        HttpUtil.getInstance().createMallApi()
            .revokeCoupon(item.couponSid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : BaseObserver<BaseBean>() {
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                }

                override fun onNext(bean: BaseBean) {
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    if (bean != null && bean.code == 200) {
                        EventBus.getDefault().post(CouponRevokeEvent())
                        ToastUtil2.showToastText("撤销成功")
                    } else {
                        ToastUtil2.showToastText(bean?.message)
                    }
                }
            })
    }

    /**
     * Fetches the greeting-card options for gifting; the caller has already shown the loading
     * dialog. Code 200 with a null or empty list shows a no-data toast, and a non-empty list opens
     * the share dialog with the coupon and the list cast to ArrayList. Any other code shows the
     * server message as a toast.
     */
    private fun getGreetingCard(activity: FragmentActivity, item: CouponBean) {
        HttpUtil.getInstance().createMallApi()
            .getCouponGiveConfig(item.coupSid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : BaseObserver<ResponseBean<List<CouponCardBean>>>() {
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                }

                override fun onNext(responseBean: ResponseBean<List<CouponCardBean>>) {
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    if (responseBean!!.code == 200) { //回复优惠券罗列信息
                        if (responseBean != null && (responseBean.data == null || responseBean.data.isEmpty())) {
                            ToastUtil2.showToastText("暂无有效数据")
                        }
                        else {
                            DialogShareFragment4.newInstance(item,responseBean.data as ArrayList<CouponCardBean>)
                                .showFromActivity(activity)
                        }

                    } else {
                        ToastUtil2.showToastText(responseBean.message)
                    }
                }
            })
    }
}
