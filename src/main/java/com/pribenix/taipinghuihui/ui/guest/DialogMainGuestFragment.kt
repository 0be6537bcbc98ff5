/*
 * Shows a dialog summarising customer statistics held in a CustomerMainInfoBean: new won
 * customers, new clues and new shares, each with a count and a trend. newInstance stores the bean
 * in the fragment arguments, onCreate reads it back into guestInfo, and initView relies on that
 * field to write every figure into the layout's views. Each trend is styled by its sign: positive
 * gets the up icon and red text, negative gets the down icon and green text, and zero hides the
 * icon and uses the flat color. The tv_guest_know button opens MainActivity on tab 1, and both it
 * and iv_close dismiss the dialog.
 */
package com.pribenix.taipinghuihui.ui.guest

import android.os.Bundle
import android.view.View
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.MainActivity
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerMainInfoBean
import com.blankj.utilcode.util.ColorUtils
import kotlinx.android.synthetic.main.dialog_guest_main.*

class DialogMainGuestFragment : BaseDialogFragment() {
    // Null when the fragment was built without arguments; initView then skips all figures and only
    // wires up the click listeners.
    private var guestInfo: CustomerMainInfoBean? = null

    companion object {
        /**
         * The bean goes into the arguments Bundle as a Serializable under "guest_info", the same
         * key onCreate reads, so it is restored when the system recreates the fragment.
         */
        fun newInstance(info: CustomerMainInfoBean): DialogMainGuestFragment {
            val DialogMainGuestFragment = DialogMainGuestFragment()
            val bundle = Bundle()
            bundle.putSerializable("guest_info", info)
            DialogMainGuestFragment.arguments = bundle
            return DialogMainGuestFragment
        }
    }

    override fun getDisplayMode(): Int = 1
    override fun getLayoutId(): Int = R.layout.dialog_guest_main

    override fun initView(rootView: View) {
        // Taps outside the dialog don't close it, so the user leaves through iv_close or
        // tv_guest_know.
        dialog?.setCanceledOnTouchOutside(false);
        if (guestInfo != null) {
            tv_guest_no.text = guestInfo!!.newWinCustomer.toString()
            tv_guest_all_no.text = guestInfo!!.totalNewWinCustomer.toString()
            tv_guest_all_no_up_down.text = guestInfo!!.dayNewCustomer.toString()
            // dayNewCustomer is a signed daily change, and the three branches cover zero, rise and
            // fall; its text is the raw number with the sign kept, e.g. -4 shows as "-4".
            if (guestInfo!!.dayNewCustomer == 0) {
                iv_guest_all_up_down.visibility = View.GONE
                tv_guest_all_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_trend_flat))
            } else if (guestInfo!!.dayNewCustomer > 0) {
                iv_guest_all_up_down.visibility = View.VISIBLE
                iv_guest_all_up_down.setImageResource(R.drawable.ic_trend_up)
                tv_guest_all_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_red))
            } else if (guestInfo!!.dayNewCustomer < 0) {
                iv_guest_all_up_down.visibility = View.VISIBLE
                iv_guest_all_up_down.setImageResource(R.drawable.ic_trend_down)
                tv_guest_all_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_green))
            }

            // "-" means no ratio is available; it is shown as-is without a trend icon
            if ("-" == guestInfo!!.winCustomerRatio) {
                iv_guest_up_down.visibility = View.GONE
                tv_guest_no_up_down.text = "${guestInfo!!.winCustomerRatio}"
                tv_guest_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_trend_flat))

            } else if (0f == guestInfo!!.winCustomerRatio.toFloat()) {
                iv_guest_up_down.visibility = View.GONE
                tv_guest_no_up_down.text = "${guestInfo!!.winCustomerRatio}%"
                tv_guest_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_trend_flat))

            } else if (guestInfo!!.winCustomerRatio.toFloat() > 0) {
                iv_guest_up_down.visibility = View.VISIBLE
                tv_guest_no_up_down.text = "${guestInfo!!.winCustomerRatio}%"
                iv_guest_up_down.setImageResource(R.drawable.ic_trend_up)
                tv_guest_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_red))

            } else if (guestInfo!!.winCustomerRatio.toFloat() < 0) {
                // Negative ratios are shown by absolute value through Float.toString, so "-12.5"
                // becomes "12.5%" and "-3" becomes "3.0%", while positive ones keep their original
                // text, e.g. "3" stays "3%".
                iv_guest_up_down.visibility = View.VISIBLE
                tv_guest_no_up_down.text = (Math.abs(guestInfo!!.winCustomerRatio.toFloat())).toString() + "%"
                iv_guest_up_down.setImageResource(R.drawable.ic_trend_down)
                tv_guest_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_green))
            }

            tv_clue_no.text = guestInfo!!.newClue.toString()
            tv_clue_all_no.text = guestInfo!!.totalNewClue.toString()
            tv_clue_all_no_up_down.text = guestInfo!!.dayNewClue.toString()
            // Same sign rule as dayNewCustomer, applied to the daily change in clues.
            if (guestInfo!!.dayNewClue == 0) {
                iv_clue_all_up_down.visibility = View.GONE
                tv_clue_all_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_trend_flat))
            } else if (guestInfo!!.dayNewClue > 0) {
                iv_clue_all_up_down.visibility = View.VISIBLE
                iv_clue_all_up_down.setImageResource(R.drawable.ic_trend_up)
                tv_clue_all_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_red))
            } else if (guestInfo!!.dayNewClue < 0) {
                iv_clue_all_up_down.visibility = View.VISIBLE
                iv_clue_all_up_down.setImageResource(R.drawable.ic_trend_down)
                tv_clue_all_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_green))
            }

            // Ratio handling mirrors winCustomerRatio: "-" is shown bare, and other strings are
            // parsed and styled by sign.
            if ("-" == guestInfo!!.newClueRatio) {
                tv_clue_no_up_down.text = guestInfo!!.newClueRatio.toString()
                tv_clue_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_trend_flat))
                iv_clue_up_down.visibility = View.GONE
            } else if (0f == guestInfo!!.newClueRatio.toFloat()) {
                tv_clue_no_up_down.text = guestInfo!!.newClueRatio.toString() + "%"
                iv_clue_up_down.visibility = View.GONE
                tv_clue_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_trend_flat))

            } else if (guestInfo!!.newClueRatio.toFloat() > 0) {
                // Positive clue ratios keep the bean's text unchanged, e.g. "5.20" shows as
                // "5.20%" and is not reformatted.
                iv_clue_up_down.visibility = View.VISIBLE
                tv_clue_no_up_down.text = guestInfo!!.newClueRatio.toString() + "%"
                iv_clue_up_down.setImageResource(R.drawable.ic_trend_up)
                tv_clue_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_red))

            } else if (guestInfo!!.newClueRatio.toFloat() < 0) {
                iv_clue_up_down.visibility = View.VISIBLE
                tv_clue_no_up_down.text = Math.abs(guestInfo!!.newClueRatio.toFloat()).toString() + "%"
                iv_clue_up_down.setImageResource(R.drawable.ic_trend_down)
                tv_clue_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_green))
            }

            tv_share_no.text = guestInfo!!.newShare.toString()
            // Only the total share figure carries the "¥" prefix; unlike the other two groups, the
            // share block has no daily count with its own trend, only the ratio below.
            tv_share_all_no.text = "¥" + guestInfo!!.totalNewShare.toString()
            if ("-" == guestInfo!!.newShareRatio) {
                tv_share_no_up_down.text = guestInfo!!.newShareRatio.toString()
                iv_share_up_down.visibility = View.GONE
                tv_share_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_trend_flat))

            } else if (0f == guestInfo!!.newShareRatio.toFloat()) {
                tv_share_no_up_down.text = guestInfo!!.newShareRatio.toString() + "%"
                iv_share_up_down.visibility = View.GONE
                tv_share_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_trend_flat))

            } else if (guestInfo!!.newShareRatio.toFloat() > 0) {
                iv_share_up_down.visibility = View.VISIBLE
                tv_share_no_up_down.text = guestInfo!!.newShareRatio.toString() + "%"
                iv_share_up_down.setImageResource(R.drawable.ic_trend_up)
                tv_share_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_red))
            } else if (guestInfo!!.newShareRatio.toFloat() < 0) {
                iv_share_up_down.visibility = View.VISIBLE
                tv_share_no_up_down.text = Math.abs(guestInfo!!.newShareRatio.toFloat()).toString() + "%"
                iv_share_up_down.setImageResource(R.drawable.ic_trend_down)
                tv_share_no_up_down.setTextColor(ColorUtils.getColor(R.color.color_green))

            }
        }

        // Passes the host activity and tab index 1 to MainActivity.startWithTab, then dismisses
        // the dialog.
        tv_guest_know.setOnClickListener {
            MainActivity.startWithTab(activity, 1)
            dismiss()
        }
        iv_close.setOnClickListener {
            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The key must match the one newInstance writes; the bean is the Serializable stored
            // there.
            guestInfo = arguments!!.getSerializable("guest_info") as CustomerMainInfoBean
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
