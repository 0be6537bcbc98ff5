/*
 * Shows a paid order's items and amounts and lets the user confirm collecting it at the store.
 * newInstance stores the order in the fragment arguments, and initView reads it back to fill the
 * header, the item list, the price, coupon, payment-date and amount rows. Tapping the pickup
 * button posts the order id to the mall API. A response with code 200 closes this dialog and opens
 * DialogFragmentSelfTake3 with the returned order. Any other code toasts the server message. The
 * loading dialog is raised before the request and cleared in both the success and error paths.
 */
package com.pribenix.taipinghuihui.ui.mall.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.observer.ToastErrorObserver
import app.util.DateFormatter
import app.util.DecimalCalc
import app.util.ToastUtil2
import app.util.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot.DataBean
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil

class DialogFragmentSelfTake2 : BaseDialogFragment() {

    companion object {
        @SuppressLint("CheckResult")
        fun newInstance(data: DataBean): DialogFragmentSelfTake2 {
            val args = Bundle()
            args.putParcelable("order_info", data)
            val fragment = DialogFragmentSelfTake2()
            fragment.arguments = args
            return fragment
        }
    }

    var adapter: OrderAdapter? = null
    /**
     * 请求自提接口
     * @param id String
     */
    @SuppressLint("CheckResult", "DefaultLocale", "SetTextI18n")
    private fun requestPickup(id: String) {
        LoadDialogUtil.getInstance().showLoadingDialog(hostActivity)
        // The request body is sent as JSON with the single key orderId.
        val map: MutableMap<String, String> = HashMap()
        map["orderId"] = id

        HttpUtil.getInstance().createMallApi()
            .confirmPickUpStore(HttpUtil.toJsonBody(map))
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<DataBean>>() {

                override fun onError(e: Throwable) {
                    e?.printStackTrace()
                    ToastUtil2.showToastText("网络异常，请稍后再试！")
                    // The loading dialog must be cleared on failure too, or it stays on screen;
                    // ToastErrorObserver only logs, so the error toast is shown here.
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                }

                override fun onNext(bean: ResponseBean<DataBean>) {
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    // Only code 200 counts as success; for any other code the dialog stays open so
                    // the user can retry.
                    if (bean.code == 200) {
                        // The activity is captured before dismiss() so the next dialog can still
                        // be shown from it once this one is gone; if there is no host activity,
                        // neither step happens and the dialog stays open.
                        hostActivity?.let {
                            dismiss()
                            DialogFragmentSelfTake3.newInstance(bean.data).showFromActivity(it)
                        }
                    } else {
                        ToastUtil2.showToastText(bean.message)
                    }
                }
            })
    }

    override fun getDisplayMode(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_self_take2
    }

    @SuppressLint("SetTextI18n")
    override fun initView(rootView: View) {
        // Tapping outside does not close the dialog, so it closes only through iv_close or a
        // successful pickup.
        dialog?.setCanceledOnTouchOutside(false)
        requireView().findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener {
                dismiss()
            }

        //ui数据填充
        arguments?.let {
            val orderBean = it.getParcelable<DataBean>("order_info")
            orderBean?.let { order ->
                val headerView =
                    LayoutInflater.from(hostActivity).inflate(R.layout.layout_order_item_title, null)
                // The header is inflated without a parent and attached to the adapter, so the
                // merchant name scrolls as the first row above the items.
                adapter = OrderAdapter(order.spus)
                adapter?.setHeaderView(headerView)
                headerView.findViewById<TextView>(R.id.shop_name)
                    .text = order.merchantName.toString()
                requireView().findViewById<RecyclerView>(R.id.recycle).layoutManager = LinearLayoutManager(hostActivity)
                requireView().findViewById<RecyclerView>(R.id.recycle).adapter = adapter

                // A zero or negative total hides the price row entirely instead of showing "¥0".
                if (DecimalCalc.isPositive(order.totalAmount)) {
                    requireView().findViewById<TextView>(R.id.tv_price).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_price).text =
                        "¥" + order.totalAmount
                } else {
                    requireView().findViewById<TextView>(R.id.tv_price).visibility = View.GONE
                }

                requireView().findViewById<TextView>(R.id.tv_coupon).text =
                    "用券金额：¥" + order.discountAmount

                // Without a payment time the row keeps whatever text the layout gives it.
                if (!order.paymentCreateTime.isNullOrEmpty())
                    requireView().findViewById<TextView>(R.id.tv_pay_time).text = "支付时间：" + DateFormatter.format(order.paymentCreateTime, "yyyy-MM-dd")

                requireView().findViewById<TextView>(R.id.tv_amount).text =
                    "¥" + order.realAmount

                // With two or more items the list is capped at 215dp and scrolls inside the dialog
                // instead of stretching it. The cast assumes the RecyclerView sits in a
                // LinearLayout.
                if (order.spus.size >= 2) {
                    val layoutParams = requireView().findViewById<RecyclerView>(R.id.recycle)
                        .layoutParams as LinearLayout.LayoutParams
                    layoutParams.height = DensityUtils.dp2px(215f)
                    requireView().findViewById<RecyclerView>(R.id.recycle).layoutParams =
                        layoutParams
                }
            }
            // The button sends the id of the order read from the arguments above.
            requireView().findViewById<TextView>(R.id.tv_take_self).setOnClickListener {
                requestPickup(orderBean!!.orderId)
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Binds each item of the order to a single row showing its thumbnail, title, spec, pickup
     * count, unit price and, when discounted, the market price.
     */
    class OrderAdapter(data: List<SpusBean>) :
        BaseQuickAdapter<SpusBean, BaseViewHolder> (
            R.layout.layout_order_item_single,
            data)
    {
        override fun convert(helper: BaseViewHolder, item: SpusBean) {
            GlideHelper.loadThumbnail360(mContext, item.imagePath, helper.getView<ImageView>(R.id.iv_back_img))
            helper.setText(
                R.id.tv_title,
                item.title
            )
            helper.setText(R.id.tv_spec, "规格：${item.name}")
            // The count shown is the number of pieces to pick up, written as "X 2" for two pieces.
            helper.setText(R.id.tv_card_count, "X ${item.pickUpNumber}")
            helper.setText(R.id.tv_card_price, "¥" + item.unitPrice.toString())

            // The market price is shown only when it exceeds the unit price, e.g. unit 80 against
            // regular 100 shows "¥100"; equal or lower prices leave it blank. A null unitPrice
            // leaves it blank as well.
            helper.setText(R.id.tv_marketPrice, "")
            if (item.regularPrice != null) {
                item.unitPrice?.let {
                    if (DecimalCalc.compare(
                            it.toDouble(),
                            item.regularPrice.toDouble()
                        ) == -1
                    ) {
                        helper.setText(R.id.tv_marketPrice, "¥" + item.regularPrice.toString())
                    } else helper.setText(R.id.tv_marketPrice, "")
                }
            } else {
                helper.setText(R.id.tv_marketPrice, "")
            }
        }

    }

}
