/*
 * Shows the coupon picker on the order confirmation screen: newInstance packs the product list,
 * preselected coupon sids and two amounts into arguments, and initView reads them back and calls
 * loadCoupons. loadCoupons fetches the available and unavailable coupons and builds one
 * CouponOrderFragment tab for each. It then calls checkCoupons, which sends the selected sids for
 * server checking and writes back the amounts and the per-coupon flags. The flags go onto beans
 * indexed in couponBeans, and the available tab is refreshed to show them. The bottom button posts
 * the result on EventBus, first through a reminder dialog when the face value exceeds the real
 * deduction.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.os.Bundle
import android.view.View
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponCheckBaseBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponOrderBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponSpuBean
import com.pribenix.taipinghuihui.ui.mall.coupon.event.EventCoupon
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil
import app.net.observer.ToastErrorObserver
import app.ui.price.CouponPriceInfo
import com.pribenix.taipinghuihui.view.indicator.MyAdapterConfig
import app.util.ToastUtil2
import app.util.DecimalCalc
import kotlinx.android.synthetic.main.dialog_coupon_use.*
import org.greenrobot.eventbus.EventBus

/**
 * 确认购买页面使用的优惠券弹窗
 */
class DialogCouponUse : BaseDialogFragment() {
    private var spuList : java.util.ArrayList<CouponSpuBean>? = null
    private var availableFragment : CouponOrderFragment? = null
    private var unavailableFragment : CouponOrderFragment? = null
    private var fragments : ArrayList<CouponOrderFragment> = ArrayList()
    private var couponAmount : String = "0"
    private var actualAmount : String = "0"
    /**
     * Current selection, which is sent with the coupon list request and replaced by checkCoupons
     * whenever it gets a non-null map.
     */
    private var couponSids : MutableList<String> = ArrayList()
    /**
     * Indexes only available coupons by couponSid; the beans are the same objects placed in the
     * available tab's EventCoupon list, so flag changes written here are picked up by
     * refreshSelection.
     */
    private val couponBeans : MutableMap<String, CouponBean> = LinkedHashMap()

    companion object {
        @JvmStatic
        fun newInstance(
            spus: ArrayList<CouponSpuBean>,
            coupAmount: String,
            coupActualAmount: String,
            couponSids: MutableList<String>?
        ): DialogCouponUse {
            val dialogFragment = DialogCouponUse()
            val args = Bundle()
            args.putParcelableArrayList("spu_list", spus)
            if (couponSids != null) {
                // The cast requires the list to be an ArrayList at runtime, since Bundle stores
                // ArrayList<String>; any other MutableList implementation throws here.
                args.putStringArrayList("coupon_sids", couponSids as ArrayList<String>)
            }
            args.putString("coup_amount", coupAmount)
            args.putString("coup_actual_amount", coupActualAmount)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon_use
    }

    override fun getDisplayMode(): Int {
        setHeightRatio(0.65f)
        return 2
    }

    override fun initView(rootView: View) {
        // Cleared first so that running initView again does not duplicate sids already read from
        // the arguments.
        couponSids.clear()
        val args = arguments
        if (args != null) {
            spuList = args.getParcelableArrayList("spu_list")
            val couponSids = args.getStringArrayList("coupon_sids")

            if (couponSids != null) {
                this.couponSids.addAll(couponSids)
            }
            // Missing keys fall back to "0", which keeps the DecimalCalc comparison on the bottom
            // button from seeing null.
            couponAmount = args.getString("coup_amount", "0")
            actualAmount = args.getString("coup_actual_amount", "0")
        }

        multi_status_view?.setOnRetryClickListener {
            loadCoupons()
        }

        loadCoupons()

        ly_coupon_about?.setOnClickListener {
            val url =
                TaipingApplication.getInstanse().domainStragety.getWebBaseUrl() + "voucher-desc.html"
            WebViewActivity.startWebView(activity, url, "")
        }

        ly_bottom?.setOnClickListener {
            //券面金额大于实际抵扣金额时先提醒用户
            if(DecimalCalc.isPositive(DecimalCalc.subtractFormatted(couponAmount, actualAmount))){
                activity?.let {
                    // Assumes the host is SureOrderActivityNew, which supplies the actual amount
                    // text and the mustUseFullCoupon flag to the reminder.
                    val activity = it as SureOrderActivityNew
                    // Example: couponAmount "50" and actualAmount "30" give a difference of 20,
                    // which is positive, so the reminder opens; "30" and "30" give zero and
                    // confirm directly.
                    DialogCouponUseRemind.newInstance(
                        couponAmount,
                        actualAmount,
                        couponSids,
                        activity.actualAmountText ,
                        activity.mustUseFullCoupon
                    ).apply {
                        listener = object : DialogCouponUseRemind.OnClickUseListener{
                            override fun onClickUse() {
                                confirmCoupons()
                            }
                        }
                    }
                        .showFromActivity(it)
                }
                // Skips the direct confirm; in this branch confirmCoupons runs only if the user
                // taps use in the reminder.
                return@setOnClickListener
            }

            confirmCoupons()
        }
    }

    fun confirmCoupons(){
        // Posts the live couponSids list together with the last amounts set by checkCoupons or
        // resetCoupons.
        EventBus.getDefault().post(CouponPriceInfo(couponSids, couponAmount, actualAmount))
        dismiss()
    }

    /**
     * 加载优惠券信息
     */
    private fun loadCoupons(){
        // The loader only runs while the dialog is visible; on the first call from initView the
        // dialog may not be showing yet.
        if(dialog != null && dialog!!.isShowing){
            multi_status_view.showLoading()
        }
        val param = HashMap<String, Any?>()
        param["orderCoupSpuVos"] = spuList
        param["couponSids"] = couponSids
        HttpUtil.getInstance().createMallApi().getConfirmOrderCoupons(HttpUtil.toJsonBody(param))
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<CouponOrderBean>>() {
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    if(dialog != null && dialog!!.isShowing) {
                        multi_status_view.showError()
                    }
                }

                override fun onNext(responseBean: ResponseBean<CouponOrderBean>?) {
                    // Responses that arrive after the dialog is hidden are dropped without
                    // touching views or state.
                    if(dialog != null && dialog!!.isShowing) {
                        if (responseBean != null && responseBean.code == 200 && responseBean.data != null) {
                            // Cleared so that a retry rebuilds exactly two tabs instead of
                            // appending more.
                            fragments.clear()
                            //将优惠券bean存入map中，方便后面查找
                            responseBean.data?.coupAvailableVos?.forEach {
                                // Every bean, available or not, gets the response's server time.
                                it.serviceTime = responseBean.serverTime
                                couponBeans[it.couponSid] = it
                            }
                            responseBean.data?.coupNotAvailableVos?.forEach {
                                it.serviceTime = responseBean.serverTime
                            }

                            // Marks preselected coupons as selected and available; sids absent
                            // from the available list are skipped by the safe call.
                            couponSids.forEach { sid ->
                                couponBeans[sid]?.isSelected = true
                                couponBeans[sid]?.available = true
                            }
                            availableFragment =
                                    CouponOrderFragment.newInstance(EventCoupon(responseBean.data?.coupAvailableVos,true))
                            fragments.add(availableFragment!!)
                            unavailableFragment =
                                    CouponOrderFragment.newInstance(EventCoupon(responseBean.data?.coupNotAvailableVos,false))
                            fragments.add(unavailableFragment!!)
                            initIndicator()

                            // Replaces the placeholder titles set in initIndicator; for example,
                            // an available count of 3 gives "可用(3)", while a count of 0 or less
                            // gives "可用(0)".
                            indicator?.withArgs(
                                String.format(
                                    "可用%s",
                                    if(responseBean.data!!.coupAvailableCount > 0) "(${responseBean.data!!.coupAvailableCount})" else "(0)"
                                ),
                                String.format(
                                    "不可用%s",
                                    if(responseBean.data!!.coupNotAvailableCount > 0) "(${responseBean.data!!.coupNotAvailableCount})" else "(0)"
                                )
                            )
                            indicator?.notifyAdapterDataChanged()
                            availableFragment?.refreshSelection()

                            //请求优惠券校验
                            checkCoupons(null)
                        }
                            // Runs whenever the dialog is visible, including when the code is not
                            // 200 or data is null.
                            multi_status_view?.showContent()
                        }
                    }
                })

    }

    /**
     * Wires the indicator to the viewpager and the fragments list; hostActivity must be non-null
     * here or the !! throws.
     */
    fun initIndicator() {
        indicator?.withViewpage(viewpager)
            ?.withFragments(fragments)
            ?.withArgs("可用","不可用")
            ?.withActivity(hostActivity!!)
            ?.withConfig(object : MyAdapterConfig(){
                override fun lineColor(): String {
                    return "#E40000"

                }

                override fun titleSelectColor(): String {
                    return "#E40000"
                }

                override fun titleNormalColor(): String {
                    return "#666666"

                }

                override fun textSize(): Float {
                    return 14f
                }
            })
            ?.initWithFragment(this)
    }

    /**
     * 重置已使用的优惠券，优惠金额恢复成原价
     */
    fun resetCoupons(){
        // Clears the label and zeroes both amounts, so the reminder check on the bottom button
        // sees no difference; couponSids is left as it is.
        availableFragment?.selectNoUse()
        tv_coupon.text = ""
        couponAmount = "0"
        actualAmount = "0"
    }

    /**
     * 校验选中的优惠券并更新优惠金额
     */
    fun checkCoupons(chooseCoupons: HashMap<String, CouponBean>?){
        // Null keeps the current selection, while a map, even an empty one, replaces it with its
        // keys; an empty map therefore leads to resetCoupons.
        if(chooseCoupons != null) {
            couponSids.clear()
        }
        chooseCoupons?.forEach {
            couponSids.add(it.key)
        }

        if(couponSids.size == 0){
            resetCoupons()
            return
        }
        val param = HashMap<String, Any?>()
        param["couponSidList"] = couponSids

        // The global loading dialog is dismissed in both onError and onNext.
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity()
        HttpUtil.getInstance().createMallApi().checkAvailableCoupons(HttpUtil.toJsonBody(param))
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<CouponCheckBaseBean?>>() {
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    // On failure the amounts and label keep their previous values, and the
                    // available tab is told to applyBefore.
                    availableFragment?.applyBefore()
                }

                override fun onNext(t: ResponseBean<CouponCheckBaseBean?>) {
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    if (t.code != 200) {
                        availableFragment?.applyBefore()
                        ToastUtil2.showToastText(t.message)
                        return
                    }else{
                        if(t.data != null){
                            // Example: coupActualAmount "12.5" shows "(已优惠¥12.5元)"; a null or
                            // empty value clears the label.
                            if(!t.data!!.coupActualAmount.isNullOrEmpty()){
                                tv_coupon.text = "(已优惠¥${t.data!!.coupActualAmount}元)"
                            }else{
                                tv_coupon.text = ""
                            }
                            // These amounts feed both the reminder comparison and the
                            // CouponPriceInfo posted by confirmCoupons.
                            couponAmount = t.data!!.coupAmount
                            actualAmount = t.data!!.coupActualAmount

                            // Copies each checked coupon's flags onto its indexed bean; details
                            // for sids not in couponBeans are ignored, and refreshSelection then
                            // redraws the available tab.
                            t.data!!.availableCoupCheckDetails?.forEach {
                                couponBeans[it.couponSid]?.available = it.available
                                couponBeans[it.couponSid]?.conflict = it.conflict
                                couponBeans[it.couponSid]?.desc = it.desc
                            }
                            availableFragment?.refreshSelection()
                        }else{
                            availableFragment?.applyBefore()
                            ToastUtil2.showToastText(t.message)
                        }
                    }
                }
            })
    }
}
