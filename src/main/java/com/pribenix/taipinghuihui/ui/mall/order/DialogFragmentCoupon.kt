/*
 * Shows a list of coupon records, passed in as fragment arguments, in a dialog with a title header
 * row above them. newInstance puts the list in the Bundle under "cou_info", and initView reads it
 * back under the same key, so the two keys must match. initView flags the last record so its row
 * is bound differently by MyAdapter. After the first layout pass it caps the dialog container's
 * height. onStart passes a 0.85 width ratio to the base class.
 */
package com.pribenix.taipinghuihui.ui.mall.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderCouponBean
import com.blankj.utilcode.util.ScreenUtils

class DialogFragmentCoupon: BaseDialogFragment(){

    override fun getDisplayMode(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_order_coupon
    }

    override fun initView(rootView: View) {
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        arguments?.let {
            val data = it.getParcelableArrayList<OrderCouponBean>("cou_info")
            // Only the final record gets the flag, so MyAdapter treats just that row's divider
            // differently; an empty or missing list skips this step.
            if ((data != null) && (data.isNotEmpty())) {
                data.last().hideLastLine = true
            }
            // The header is inflated with no parent and added above the coupon rows, so it scrolls
            // with them.
            val headerView = LayoutInflater.from(hostActivity).inflate(R.layout.item_dia_order_coupon_title, null, false)
            val adapter = MyAdapter(data)
            adapter.addHeaderView(headerView)
            requireView().findViewById<RecyclerView>(R.id.recycle_detail).layoutManager = LinearLayoutManager(hostActivity)
            requireView().findViewById<RecyclerView>(R.id.recycle_detail).adapter = adapter
            requireView().findViewById<LinearLayout>(R.id.ly_parent).let { parent ->
                parent.post {
                    // limit the dialog to 60% of the screen height
                    if (parent.height >= ScreenUtils.getScreenHeight() * 0.6) {
                        val height = ScreenUtils.getScreenHeight() * 0.6
                        requireView().findViewById<LinearLayout>(R.id.ly_parent).layoutParams = parent.layoutParams.apply {
                            this.height = height.toInt()
                        }
                    }
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        applyWidthRatio(0.85f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds one coupon record per row from item_dia_order_coupon.
     */
    class MyAdapter(list: List<OrderCouponBean>?): BaseQuickAdapter<OrderCouponBean, BaseViewHolder>(R.layout.item_dia_order_coupon, list){
        override fun convert(helper: BaseViewHolder?, item: OrderCouponBean) {
            helper?.setText(R.id.tv_price, item.amount.toString())
            helper?.setText(R.id.tv_time, item.createdTime.toString())
            helper?.setText(R.id.tv_user_name, item.secondCoupGetUserName.toString())
            // The flag set on the last record in initView is passed inverted to setGone for
            // v_line.
            helper?.setGone(R.id.v_line, !item.hideLastLine)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(couponList: ArrayList<OrderCouponBean>):DialogFragmentCoupon{
            return DialogFragmentCoupon().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("cou_info", couponList)
                }
            }
        }
    }

}
