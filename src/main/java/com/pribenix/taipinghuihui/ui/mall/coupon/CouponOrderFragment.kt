package com.pribenix.taipinghuihui.ui.mall.coupon

import android.os.Bundle
import android.view.View
import android.widget.ListView

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseFragment
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.ui.mall.coupon.event.EventBusCoupon
import com.pribenix.taipinghuihui.ui.mall.coupon.event.EventCoupon

import org.greenrobot.eventbus.EventBus

private const val ARG_COUPON_LIST = "key_coupon_list"
private const val ARG_COUPON_USE = "key_use"

/**
 * A simple [Fragment] subclass.
 * Use the [CouponOrderFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CouponOrderFragment : BaseFragment(0) {
    private var arg_coupon_list: ArrayList<CouponBean>?=null
    /**
     * This is passed to the adapter and tells it whether this tab holds usable coupons.
     */
    private var isUse: Boolean=false

    override fun dialogStyle(): Int {
        return STYLE_NO_FRAME
    }
    override fun initView(rootView: View) {
        var arguments=arguments
        if(arguments !=null){
            arg_coupon_list=arguments!!.getParcelableArrayList(ARG_COUPON_LIST)
            isUse=arguments!!.getBoolean(ARG_COUPON_USE)
        }

        setLayout(requireView())
    }

    private fun setLayout(view:View){
        var listview=view.findViewById<ListView>(R.id.listview)
        var adapter=CouponOrderAdapter(CouponOrderAdapter.ViewHolder.creator,
            activity,
            arg_coupon_list,
            isUse,
            object:CouponOrderAdapter.OnClearSelect{
                override fun onClearSelect() {
                    // Clearing the selection posts an EventBusCoupon with a null coupon, so
                    // listeners must treat null as "no coupon".
                    EventBus.getDefault().post(EventBusCoupon(null))
                }

            },
            object :CouponOrderAdapter.OnSelectListener{
                override fun onSelectListener(couponBean: CouponBean?) {
                    EventBus.getDefault().post(EventBusCoupon(couponBean))
                }

            })
        listview.adapter=adapter
    }


    override fun getLayout(): Int {
        return R.layout.fragment_coupon_order
    }

    companion object {
        @JvmStatic
        fun newInstance(event: EventCoupon) =
            CouponOrderFragment().apply {
                arguments = Bundle().apply {
                    // The coupon list goes into the arguments as a Parcelable list, so it can be
                    // restored when the fragment is recreated.
                    putParcelableArrayList(ARG_COUPON_LIST, event.getDatas())
                    putBoolean(ARG_COUPON_USE,event.isUse)
                }
            }
    }


}
