/*
 * A pick-up dialog whose button stays disabled during a three-second countdown; when pressed, it
 * fetches the order's pick-up store details and hands them to DialogFragmentSelfTake2. newInstance
 * puts the order id in the arguments, and initView reads it, disables the button and starts the
 * timer. Each tick updates the countdown label, and onFinish hides the label and enables the
 * button. A press posts the id to getPickUpStoreDetail behind a loading dialog. A success response
 * swaps this dialog for the next one; any other result shows a toast. onDestroy cancels the timer.
 */
package com.pribenix.taipinghuihui.ui.mall.order

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil
import app.net.observer.ToastErrorObserver
import app.util.ToastUtil2
import java.util.HashMap

//自提 弹窗
class DialogFragmentSelfTake : BaseDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_self_take
    }

    override fun getDisplayMode(): Int {
        return 1
    }

    /**
     * Stops the timer so no callback runs after destruction; both callbacks call requireView(),
     * which throws once there is no view.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()

    }

    private val countDownMillis = 3000L
    /**
     * Built with the fragment instance but only started in initView, once the views it touches
     * exist.
     */
    private val countDownTimer =
        object : CountDownTimer(countDownMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division gives whole seconds, e.g. 2400 ms shows "2后可点击"; a tick under
                // one second skips the last label and finishes early.
                if (millisUntilFinished >= 1000) {
                    requireView().findViewById<TextView>(R.id.tv_take_self).isEnabled =
                        false
                    requireView().findViewById<TextView>(R.id.tv_count_down).text =
                        "${millisUntilFinished / 1000}后可点击"
                } else {
                    onFinish()
                }
            }

            override fun onFinish() {
                requireView().findViewById<TextView>(R.id.tv_count_down).visibility =
                    View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_take_self).isEnabled = true
                // Needed because onFinish can be reached from onTick, and cancelling stops any
                // further ticks.
                cancel()
            }
        }


    override fun initView(rootView: View) {
        // Only the close icon or a completed request dismisses the dialog; a tap outside does not.
        dialog?.setCanceledOnTouchOutside(false)

        orderId = arguments?.getString("order_id")

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // Disabled before the timer starts so the button cannot be pressed before the first tick
        // runs.
        requireView().findViewById<TextView>(R.id.tv_take_self).isEnabled = false
        countDownTimer.start()
        requireView().findViewById<TextView>(R.id.tv_take_self).setOnClickListener {

            // With no order id in the arguments, pressing the button does nothing.
            orderId?.let { it1 -> loadOrder(it1) }
        }

    }

    private var orderId: String? = null

    private fun loadOrder(orderId: String) {
        // Both callbacks dismiss every loading dialog, so the spinner ends on success and on
        // failure alike.
        LoadDialogUtil.getInstance().showLoadingDialog(hostActivity)
        val param = HashMap<String, String>()
        // The body is the single pair {"orderId": id}, converted by HttpUtil.toJsonBody.
        param["orderId"] = orderId
        HttpUtil.getInstance().createMallApi().getPickUpStoreDetail(HttpUtil.toJsonBody(param))
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<OrderBeanRoot.DataBean>>() {
                // Any failure shows a fixed network-error toast instead of the error's own text.
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    ToastUtil2.showToastText("网络异常，请稍后再试！")
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()

                }

                override fun onNext(it: ResponseBean<OrderBeanRoot.DataBean>?) {
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    // Success needs a non-null response, code 200 and non-null data; otherwise the
                    // server's message is toasted, and that message may be null.
                    if (it != null && it.code == 200 && it.data != null) {
                        openSelfTakeDialog(it.data)
                    } else {
                        ToastUtil2.showToastText(it?.message)
                    }
                }

            })
    }


    /**
     * Dismisses first so only one pick-up dialog is on screen; if hostActivity is null, nothing
     * happens.
     */
    fun openSelfTakeDialog(orderData: OrderBeanRoot.DataBean) {
        //自提
        if (hostActivity != null) {
            dismiss()
            DialogFragmentSelfTake2.newInstance(orderData)
                .showFromActivity(hostActivity!!)
        }

    }

    companion object {
        /**
         * Lets Java callers use DialogFragmentSelfTake.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(orderId: String) =
            DialogFragmentSelfTake().apply {
                arguments = Bundle().apply {
                    putString("order_id", orderId)

                }
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
