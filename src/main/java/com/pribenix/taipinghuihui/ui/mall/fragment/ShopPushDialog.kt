/*
 * Shows a pushed mall message as a dialog and reports what the user did with it. A caller builds
 * it with create, which stores the bean in the arguments, and onCreate reads it back before
 * initView fills in the title and text. Tapping close, tapping go or letting the five-second timer
 * fire each sends an updateInnerMessage report and then calls the guarded dismiss. Close and the
 * timer send action 2, go sends action 1, and only go also opens a screen chosen by the message
 * type.
 */
package com.pribenix.taipinghuihui.ui.mall.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.PushDataBean
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.index.MineFansActivity
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity
import com.pribenix.taipinghuihui.ui.mine.MyServantActivity
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

/**
 * 商城消息推送弹窗
 *
 * - 关闭按钮（右上）：调用上报接口（action=2），然后关闭弹窗
 * - 下方按钮：调用上报接口（action=1），按 type 跳转，然后关闭弹窗
 * - 5 秒后自动关闭
 */
class ShopPushDialog : BaseDialogFragment() {

    /**
     * Null when the dialog was built without arguments or without the data entry; every report and
     * jump then does nothing, while the buttons still close the dialog.
     */
    private var pushData: PushDataBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_shop_push

    override fun getDisplayMode(): Int = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the same data key that create writes, so the two must stay in step.
            pushData = it.getSerializable("data") as PushDataBean?
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BaseDialogFragment)
    }

    override fun initView(rootView: View) {
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onCloseClicked()
            dismiss()
        }

        rootView.findViewById<TextView>(R.id.tvGo).setOnClickListener {
            onGoClicked()
            dismiss()
        }

        // 标题/文本直接使用接口返回内容
        rootView.findViewById<TextView>(R.id.tvPushTitle).text = pushData?.title
        rootView.findViewById<TextView>(R.id.tvPushContent).text = pushData?.text

        // 自动关闭
        scheduleAutoDismiss()

    }

    /**
     * 5 秒后自动关闭弹窗，相当于点击“关闭”
     */
    private fun scheduleAutoDismiss() {
        // The timer runs even after the user taps a button; once the dialog is gone it neither
        // reports nor dismisses again.
        ThreadUtils.runOnUiThreadDelayed({
            if (isDialogShowing && isAdded) {
                onCloseClicked()
                dismiss()
            }
        }, 5000)
    }

    private fun onCloseClicked() {
        // action=2：关闭
        pushData?.let { data ->
            val apiService = HttpUtil.getInstance().createMallApi()
            // The report request is sent here; its result is not used.
            apiService.updateInnerMessage(data._id, 2)
                .compose(RxUtils.applySchedulers())
                .subscribe({ }, { it.printStackTrace() })
        }
    }

    private fun onGoClicked() {
        // action=1：跳转，并按 type 跳转到对应专区/模块
        pushData?.let { data ->
            val apiService = HttpUtil.getInstance().createMallApi()
            // The report is sent before navigating, and its outcome does not affect which screen
            // opens.
            apiService.updateInnerMessage(data._id, 1)
                .compose(RxUtils.applySchedulers())
                .subscribe({ }, { it.printStackTrace() })

            // Types 1 and 2 share a target; for example a type 3 message opens the coupon screen
            // and a type 7 message opens nothing.
            when (data.type) {
                1, 2 -> {
                    // A detached fragment has no context, so the jump is skipped but dismiss still
                    // runs.
                    context?.let { ctx ->
                        MyServantActivity.start(ctx)
                    }
                }
                3 -> {
                    context?.let { ctx ->
                        // 跳转到我的优惠券页面
                        MineDiscountActivity.launch(ctx)
                    }
                }
                4 -> {
                    context?.let { ctx ->
                        // 跳转到粉丝页面
                        MineFansActivity.launch(ctx)
                    }
                }
                else -> {
                    // 其它类型暂不跳转，只关闭弹窗
                }
            }
        }
    }

    override fun dismiss() {
        // 仅在弹窗显示且已附加时关闭
        try {
            // Called from the buttons and from the timer, so this guard keeps a later call from
            // dismissing again; exceptions from the superclass are caught and only printed.
            if (isDialogShowing && isAdded) {
                super.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    companion object {
        @JvmStatic
        fun create(innerData: PushDataBean): ShopPushDialog {
            val fragment = ShopPushDialog()
            val bundle = Bundle()
            // Passing the bean as Serializable in the arguments lets it come back with the
            // fragment when it is recreated, which onCreate relies on.
            bundle.putSerializable("data", innerData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
