/*
 * Shows a self-pickup order in a dialog: a product list under a merchant header, plus amounts,
 * payment time and pickup details. The order comes either as a parcelled object in the arguments
 * or is fetched by id from the mall API. initView reads whichever argument is present and passes
 * the order to bindOrder, which fills the views and builds a new OrderAdapter. OrderAdapter
 * renders one product row per item and shows a second price only when it is above the unit price.
 * Closing either dismisses at once or, when an order object was passed, first shows a notice whose
 * confirmation posts a reload event.
 */
package com.pribenix.taipinghuihui.ui.mall.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot.DataBean
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.pribenix.taipinghuihui.view.dialog.SimpleDialogFragment
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil
import app.util.DensityUtils
import app.net.observer.ToastErrorObserver
import app.util.DateFormatter
import app.util.DecimalCalc
import app.util.ToastUtil2
import app.model.EventPoster

/**
 * These fields are filled from the arguments in initView, and bindOrder replaces adapter each time
 * it runs.
 */
class DialogFragmentSelfTake3 : BaseDialogFragment() {
    var adapter: OrderAdapter? = null
    var orderInfo: OrderBeanRoot.DataBean? = null
    var orderId: String? = null

    companion object {
        /**
         * Use this when the order is already in hand, so initView binds it without a network call.
         */
        fun newInstance(data: OrderBeanRoot.DataBean): DialogFragmentSelfTake3 {
            val newInstance = DialogFragmentSelfTake3()
            val bundle = Bundle()
            bundle.putParcelable("order_info", data)
            newInstance.arguments = bundle
            return newInstance
        }

        @JvmStatic
        fun newInstance(orderId: String): DialogFragmentSelfTake3 {
            val dialogFragmentSelfTake3 = DialogFragmentSelfTake3()
            val bundle = Bundle()
            bundle.putString("order_id", orderId)
            dialogFragmentSelfTake3.arguments = bundle
            return dialogFragmentSelfTake3
        }

    }

    /**
     * Sends the id as a JSON body and shows a loading dialog only when a host activity is
     * attached. The response is handled on the schedulers that RxUtils applies. Both callbacks
     * dismiss every loading dialog, not only the one shown here.
     */
    fun loadOrder(orderId: String) {
        if (hostActivity != null) {
           LoadDialogUtil.getInstance().showLoadingDialog(hostActivity)
        }
        val maps: MutableMap<String, String> = HashMap()
        maps["orderId"] = orderId
        HttpUtil.getInstance().createMallApi().getPickUpStoreDetail(HttpUtil.toJsonBody(maps))
            .compose(RxUtils.applySchedulers<ResponseBean<DataBean>>())
            .subscribe(object : ToastErrorObserver<ResponseBean<DataBean>>() {
                // This replaces the base observer's error handling with a single fixed toast and
                // prints the stack trace.
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    ToastUtil2.showToastText("网络异常，请稍后再试！")
                }

                override fun onNext(t: ResponseBean<DataBean>) {
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    // The response can arrive after the view is gone. bindOrder relies on
                    // requireView, which throws when there is no view, so the result is dropped in
                    // that case.
                    if (view == null) return
                    // Data is bound only for code 200 with non-null data. Any other code shows the
                    // server's message, and a 200 without data shows a no-data toast.
                    if (t.code == 200) {
                        if (t.data != null) {
                            bindOrder(t.data)
                        } else ToastUtil2.showToastText("暂无有效数据")
                    } else {
                        ToastUtil2.showToastText(t.message)
                    }
                }
            })
    }

    /**
     * The base class calls this with the inflated root view. Taps outside the dialog never close
     * it.
     */
    override fun initView(rootView: View) {
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(false)
        }
        if (arguments != null) {
            orderInfo = arguments!!.getParcelable("order_info")
            orderId = arguments!!.getString("order_id")
            // If both arguments are present, both paths run and each calls bindOrder. The later
            // call replaces the adapter and overwrites the texts.
            if(orderId != null) {
                loadOrder(orderId!!)
            }
            if(orderInfo != null) {
                bindOrder(orderInfo!!)
            }
        }

        // The notice appears only when an order object was passed in. For a dialog created from an
        // id alone, orderInfo stays null and the button just dismisses.
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            val activity = hostActivity
            if (activity != null && orderInfo != null) {
                SimpleDialogFragment.newInstance().run {
                    setContent("可在已完成的订单中查看自提详情")
                    setContentGravity(Gravity.CENTER)
                    setCancelOnTouchOutside(false)
                    setRightBtnName("知道了")
                    setRightClickListener(object : SimpleDialogFragment.DialogRightBtnClick {
                        override fun onRightClick(simpleDialogFragment: DialogFragment?) {
                            // Confirming posts the reload event first, then closes the notice and
                            // this dialog.
                            EventPoster.postReload()
                            simpleDialogFragment!!.dismiss()
                            this@DialogFragmentSelfTake3.dismiss()
                        }
                    })
                    showFromActivity(activity)
                }
            } else {
                dismiss()
            }
        }
    }

    /**
     * Inflates a header with the merchant name and attaches it to a new adapter over bean.spus.
     * Amounts are written with a ¥ prefix. Payment time, user name and pickup time are written
     * only when they are non-null; otherwise those views keep whatever text they already have.
     */
    private fun bindOrder(bean: DataBean) {
        val header = LayoutInflater.from(hostActivity).inflate(R.layout.view_header_order, null)
        adapter = OrderAdapter(bean.spus)
        adapter?.setHeaderView(header)
        val textView = header.findViewById<TextView>(R.id.shop_name)
        textView.text = bean.merchantName.toString()
        requireView().findViewById<RecyclerView>(R.id.recycle).layoutManager =
            LinearLayoutManager(hostActivity)
        requireView().findViewById<RecyclerView>(R.id.recycle).adapter = adapter
        requireView().findViewById<TextView>(R.id.tv_price).text = "¥" + bean.totalAmount
        requireView().findViewById<TextView>(R.id.tv_coupon).text =
            "用券金额：¥" + bean.discountAmount
        if (bean.paymentCreateTime != null) {
            requireView().findViewById<TextView>(R.id.tv_pay_time).text =
                    "支付时间：" + DateFormatter.formatDate(
                    bean.paymentCreateTime,
                    "yyyy-MM-dd"
                )
        }
        requireView().findViewById<TextView>(R.id.tv_amount).text = "¥" + bean.realAmount
        // With two or more products the list height is fixed at 215dp; with one product the height
        // from the layout stays. The cast requires the RecyclerView's parent to be a LinearLayout.
        if (bean.spus.size >= 2) {
            val layoutParams =
                requireView().findViewById<RecyclerView>(R.id.recycle).layoutParams as LinearLayout.LayoutParams
            layoutParams.height = DensityUtils.dp2px(215f)
            requireView().findViewById<RecyclerView>(R.id.recycle).layoutParams = layoutParams
        }
        if(bean.userName != null) {
            requireView().findViewById<TextView>(R.id.tv_take_name).text = "取货用户：" + bean.userName
        }
        // The pickup time is formatted with minutes, while the payment time above shows only the
        // date.
        if(bean.pickUpTime != null) {
            requireView().findViewById<TextView>(R.id.tv_take_time).text = "取货时间：" + DateFormatter.formatDate(
                bean.pickUpTime,
                "yyyy年MM月dd日 HH:mm"
            )
        }
        requireView().findViewById<TextView>(R.id.tv_take_number).text = "当日序号：" + bean.pickUpSerialNumber + "号"
    }

    /**
     * Each SpusBean becomes one item_common_order_sku row, bound by convert. mContext comes from
     * BaseQuickAdapter.
     */
    class OrderAdapter(data: MutableList<SpusBean>) : BaseQuickAdapter<SpusBean, BaseViewHolder>(R.layout.item_common_order_sku, data) {

        override fun convert(holder: BaseViewHolder, item: SpusBean) {
            // The thumbnail is loaded into the row's ImageView, so a recycled row gets the new
            // image.
            GlideHelper.loadThumbnail360(mContext, item.imagePath, holder.getView<ImageView>(R.id.iv))
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_param, "规格：" + item.name)
            holder.setText(R.id.tv_count, "X " + item.pickUpNumber)
            holder.setText(R.id.tv_final_price, "¥" + item.unitPrice)
            // Worked case: a unit price of 8.5 with a regular price of 10 makes compare return -1,
            // so tv_price shows ¥10. A unit price of 10 with a regular price of 10 does not return
            // -1, so the field is cleared.
            if (item.regularPrice != null) {
                val unitPrice = item.unitPrice
                // With a regular price but no unit price, the field is cleared so it never
                // shows text from a recycled row.
                if (unitPrice != null) {
                    // The regular price is shown only when the unit price is lower
                    if (DecimalCalc.compare(
                            unitPrice.toDouble(), item.regularPrice.toDouble()) == -1) {
                        holder.setText(
                            R.id.tv_price,
                            "¥" + item.regularPrice
                        )
                    } else {
                        holder.setText(
                            R.id.tv_price,
                            ""
                        )
                    }
                } else {
                    holder.setText(R.id.tv_price, "")
                }
            } else {
                // Without a regular price the field is cleared as well, so every path writes
                // tv_price.
                holder.setText(
                        R.id.tv_price,
                        ""
                    )
            }
        }
    }

    /**
     * The views looked up in initView and bindOrder, such as iv_close, recycle and tv_price, must
     * exist in this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_self_take_3
    }

    override fun getDisplayMode(): Int {
        return 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
