/*
 * Lets the user pick a coupon for an order in a framed-off dialog with two tabs, usable and not
 * usable, each a CouponOrderFragment. The order items, a preselected couponSid and an optional
 * couponActorSid come in through the arguments set by newInstance. loadCouponData posts the items,
 * marks the preselected usable coupon and builds the two tabs from the response, then puts the
 * counts in the tab titles. The chosen coupon is held in item through couponEvent, which the
 * usable tab also calls when its checks change. The bottom bar posts item, possibly null, as an
 * EventBusCoupon and closes the dialog.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponOrderBean
import com.pribenix.taipinghuihui.ui.mall.coupon.event.EventBusCoupon
import com.pribenix.taipinghuihui.ui.mall.coupon.event.EventCoupon
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.system.MultipleStatusView
import com.pribenix.taipinghuihui.view.indicator.MyAdapterConfig
import com.pribenix.taipinghuihui.view.indicator.MyIndicator

import org.greenrobot.eventbus.EventBus

import app.net.observer.ToastErrorObserver
import io.reactivex.rxjava3.core.Observable

/**
 *订单的优惠券
 */
class CouponOrderDialog : BaseDialogFragment() {
    /**
     * Order items read from the "list" argument; they are sent as the JSON body of the coupon
     * request.
     */
    var list: ArrayList<EventCoupon.Spu>?=null
    /**
     * Sid of the coupon already chosen for the order; a usable coupon with this sid starts out
     * selected.
     */
    var couponSid: String?=null
    var couponActorSid: String?=null
    var fragments:MutableList<Fragment>?=null
    /**
     * The coupon to post on confirm; null means no coupon is used.
     */
    var item:CouponBean?=null

    override fun getDisplayMode(): Int {
        // The dialog height is capped to 0.65 of the screen before the style is applied.
        setHeightRatio(0.65f)
        return STYLE_NO_FRAME
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon_layout
    }
    override fun initView(rootView: View) {
        fragments=ArrayList()

        var arguments=arguments
        list=arguments?.getParcelableArrayList<EventCoupon.Spu>("list")
        couponSid=arguments?.getString("couponSid")
        couponActorSid=arguments?.getString("couponActorSid")
        // The retry button reloads everything, including rebuilding both tabs.
        requireView().findViewById<MultipleStatusView>(R.id.multi_status_view)?.setOnRetryClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                loadCouponData()
            }

        })
        loadCouponData()
        requireView().findViewById<LinearLayout>(R.id.ly_coupon_about)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Opens the coupon description page on the configured HTML host.
                WebViewActivity.launch(activity, TaipingApplication.getInstanse().domainStragety.muchHtmlHost+"voucher-desc.html", "")
            }

        })
        requireView().findViewById<LinearLayout>(R.id.ly_bottom)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                EventBus.getDefault().post(EventBusCoupon(item))
                dismiss()
            }

        })
    }

    /**
     * Stores the chosen coupon and shows its discount amount, or clears the text when item is
     * null.
     */
    fun couponEvent(item: CouponBean?) {
        this.item=item
        if(item!=null){
            requireView().findViewById<TextView>(R.id.tv_coupon).setText("(已优惠¥"+item!!.coupActualAmount+"元)")
        }else{
            requireView().findViewById<TextView>(R.id.tv_coupon).setText("")
        }
    }

    /**
     * Binds the tab bar to the view pager and the two fragments. The plain titles given here are
     * replaced with counted ones right after in loadCouponData.
     */
    fun initIndicator(){
        requireView().findViewById<MyIndicator>(R.id.indicator)
            ?.withViewpage(requireView().findViewById(R.id.viewpager))
            ?.withFragments(fragments)
            ?.withArgs("可用","不可用")
            ?.withActivity(hostActivity!!)
            ?.withConfig(object : MyAdapterConfig(){
                override fun lineColor(): String {
                    return "#E40000"
                }

                override fun textSize(): Float {
                    return 14.0f
                }

                override fun titleNormalColor(): String {
                    return "#666666"
                }

                override fun titleSelectColor(): String {
                    return "#E40000"
                }
            })?.initWithFragment(this@CouponOrderDialog)
    }

    var isDestroyView =false

    override fun onDestroyView() {
        super.onDestroyView()
        isDestroyView=true
    }

    private fun loadCouponData() {
        // The loading view is shown only while the dialog is on screen.
        if(dialog!=null&&dialog!!.isShowing)requireView().findViewById<MultipleStatusView>(R.id.multi_status_view).showLoading()
        var observable:Observable<ResponseBean<CouponOrderBean>>?=null
        // With no actor sid, or an empty one, the request is sent without that argument; otherwise
        // it is passed along.
        if(couponActorSid==null||couponActorSid!!.isEmpty()){
           observable= HttpUtil.getInstance().muchInterface.getCouponMineListOrder(HttpUtil.toJsonBody(list))
                .compose(RxUtils.rxSchedulerHelper())
        }else{
            observable= HttpUtil.getInstance().muchInterface.getCouponMineListOrder(HttpUtil.toJsonBody(list),couponActorSid)
                .compose(RxUtils.rxSchedulerHelper())
        }
       observable?.subscribe(object : ToastErrorObserver<ResponseBean<CouponOrderBean>>(){
           override fun onNext(t: ResponseBean<CouponOrderBean>?) {
               // Responses that arrive after the dialog is no longer showing are ignored.
               if(dialog!=null&&dialog!!.isShowing){
                   if(t!=null&&t.code==200&&t.data!=null){
                        // The list is cleared before the two new tabs are added, so it holds
                        // exactly two fragments after each successful load.
                        fragments?.clear()
                        t.data?.let {
                            it.coupAvailableVos?.iterator()?.forEach{
                                // Each usable coupon whose sid matches is selected and passed to
                                // couponEvent; if several match, the last one ends up in item.
                                if(it.couponSid==couponSid){
                                    it.isSelected=true
                                    couponEvent(it)
                                }
                            }
                        }
                       fragments?.add(CouponOrderFragment.newInstance(EventCoupon(t.data?.coupAvailableVos,true)))
                       fragments?.add(CouponOrderFragment.newInstance(EventCoupon(t.data?.coupNotAvailableVos,false)))
                       initIndicator()
                       // Counts above 0 are shown in the title, e.g. 3 gives "可用(3)"; 0 or below
                       // shows "(0)".
                       requireView().findViewById<MyIndicator>(R.id.indicator)?.withArgs(if(t.data.coupAvailableCount>0) "可用(${t.data.coupAvailableCount})" else "可用(0)",
                           if(t.data.coupNotAvailableCount>0) "不可用(${t.data.coupNotAvailableCount})" else "不可用(0)")
                       requireView().findViewById<MyIndicator>(R.id.indicator)?.notifyAdapterDataChanged()

                   }
                   // Content is shown whenever the dialog is still showing, whether or not the
                   // code-200 branch ran.
                   requireView().findViewById<MultipleStatusView>(R.id.multi_status_view)?.showContent()
               }
           }

           override fun onComplete() {
           }

           override fun onError(e: Throwable?) {
               e?.printStackTrace()
               if(dialog!=null&&dialog!!.isShowing) {
                   // The error view's retry button calls loadCouponData again.
                   requireView().findViewById<MultipleStatusView>(R.id.multi_status_view).showError()
               }
           }

       })

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this dialog using the provided parameters.
         *
         * @param event
         * @return A new instance of CouponOrderDialog.
         */
        @JvmStatic
        fun newInstance(event: EventCoupon): CouponOrderDialog {
            // The event's items, coupon sid and actor sid go into the arguments and are read back
            // in initView.
            var dialog=CouponOrderDialog()
            var bundle=Bundle()
            bundle.putParcelableArrayList("list",event.orderCoupSpus)
            bundle.putString("couponSid",event.getCouponSid())
            bundle.putString("couponActorSid",event.getCouponActorSid())
            dialog.arguments=bundle

            return dialog
        }
    }
}
