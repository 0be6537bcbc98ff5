package com.pribenix.taipinghuihui.ui.mall.coupon

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseFragment
import com.pribenix.taipinghuihui.ui.mall.coupon.adapter.CouponOrderAdapter
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.ui.mall.coupon.event.EventCoupon

private const val ARG_COUPON_LIST = "key_coupon_list"
private const val ARG_COUPON_USE = "key_use"

/**
 * A simple [Fragment] subclass.
 * Use the [CouponOrderFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CouponOrderFragment : BaseFragment() {
    private var arg_coupon_list: ArrayList<CouponBean>?=null
    /**
     * This tells whether this tab holds usable coupons; only that tab gets the "no coupon" header.
     */
    private var isUse: Boolean=false
    private var adapter: CouponOrderAdapter? = null

    override fun initView(rootView: View) {
        var arguments=arguments
        if(arguments !=null){
            arg_coupon_list=arguments!!.getParcelableArrayList(ARG_COUPON_LIST)
            isUse=arguments!!.getBoolean(ARG_COUPON_USE)
        }

        setLayout(rootView)
    }

    private fun setLayout(view:View){
        val recycler=view.findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager=LinearLayoutManager(context)
        val list=arg_coupon_list ?: ArrayList()
        adapter=CouponOrderAdapter(list)
        if(isUse){
            adapter!!.addHeader(requireContext(), list.none { it.isSelected })
            // A change of the checked coupons goes to the hosting dialog: DialogCouponUse checks
            // them with the server; CouponOrderDialog holds one coupon, the one this tap checked,
            // else one still checked, else none.
            adapter!!.onCheckListener=object :CouponOrderAdapter.OnCheckListener{
                override fun onCouponCheckChange() {
                    (parentFragment as? DialogCouponUse)?.checkCoupons(adapter!!.cacheCheckMap)
                    val checked=adapter!!.data.filter { it.isSelected }
                    (parentFragment as? CouponOrderDialog)?.couponEvent(checked.firstOrNull { adapter!!.beforeMap[it.couponSid] != true } ?: checked.firstOrNull())
                }
            }
        }
        recycler.adapter=adapter
    }

    /** Takes the current selection as the one to go back to and redraws the list. */
    fun refreshSelection() {
        adapter?.cacheBefore()
        adapter?.cacheSelect()
        adapter?.notifyDataSetChanged()
    }

    fun selectNoUse() {
        adapter?.clickNoUse()
    }

    /** Goes back to the selection last taken by refreshSelection. */
    fun applyBefore() {
        adapter?.before()
    }

    override fun getLayoutId(): Int {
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
