/*
 * Shows a list of coupons in a dialog sized to 0.65 of the height, each row showing a coupon's
 * text and its result. create puts the list into the arguments under "coupons", and onCreate reads
 * it back under the same key, so the list survives the fragment being recreated. initView then
 * binds the list to an adapter with one row type and wires the close icon to dismiss.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponMallBean

/**
 * Bottom dialog listing the coupons a special store handed out, each with its claim result.
 */
class CouponSpecialDialog : BaseDialogFragment() {
    private var coupons: ArrayList<CouponMallBean>? = null

    override fun getDisplayMode(): Int {
        // The height ratio is set as a side effect before the mode value is returned.
        setHeightRatio(0.65f)
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon_get
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the dialog was built without create, which leaves coupons null.
        coupons = arguments?.getParcelableArrayList("coupons")
    }

    override fun initView(view: View) {
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        // The adapter gets the coupons list as it was read in onCreate, so onCreate must run
        // before initView.
        recycler.adapter = object : BaseQuickAdapter<CouponMallBean, BaseViewHolder>(R.layout.item_coupon_specoal_layout, coupons) {
            override fun convert(helper: BaseViewHolder, item: CouponMallBean) {
                helper.setText(R.id.tv_coupon_content, item.coupContent)
                helper.setText(R.id.tv_coupon_result, item.result)
            }
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun create(coupons: ArrayList<CouponMallBean>): CouponSpecialDialog {
            val dialog = CouponSpecialDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("coupons", coupons)
            dialog.arguments = bundle
            return dialog
        }
    }
}
