/*
 * Shows a share dialog where the user picks one of three share kinds and then a target (friend or
 * circle). The chosen kind lives in shareType. It starts from the "type" argument, and each of the
 * three option views overwrites it when tapped. Every ShareClick callback, including the one fired
 * on dismissal, receives the value current at that moment, so the host decides what to share.
 */
package com.pribenix.taipinghuihui.apshare

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment

class DialogShareFragment3 : BaseDialogFragment() {
    /**
     * Per the selection code: 0 is the card option, 1 the vx option, 2 the coupon option.
     */
    private var shareType = 0
    /**
     * Set by the caller after newInstance; while null, friend and circle taps do nothing and
     * dismissal reports nothing.
     */
    var shareClickListener: ShareClick? = null

    companion object {
        @JvmStatic
        fun newInstance(type: Int): DialogShareFragment3 {
            var fragment = DialogShareFragment3()
            var bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface ShareClick {
        fun onShareFriend(shareType: Int)
        fun onShareCircle(shareType: Int)
        fun onDismiss(shareType: Int)
    }


    /**
     * Read in onCreate, so the type is already set when initView applies the initial selection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shareType = it.getInt("type")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_share_dialog_2
    }

    override fun initView(rootView: View) {
        // Only disables closing by tapping outside; the cancel button still closes the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        val tvCancel = rootView.findViewById<TextView>(R.id.tv_cancel);
        tvCancel.setOnClickListener {
            dismiss()
        }

        // Fires for any dismissal, including the cancel button, with the latest selected type.
        dialog?.setOnDismissListener {
            shareClickListener?.onDismiss(shareType)
        }

        val tvShareFriend = rootView.findViewById<TextView>(R.id.tv_friend);
        // The friend and circle buttons only notify the listener; they do not close the dialog.
        tvShareFriend.setOnClickListener {
            shareClickListener?.onShareFriend(shareType)
        }

        val tvShareCircle = rootView.findViewById<TextView>(R.id.tv_circle);
        tvShareCircle.setOnClickListener {
            shareClickListener?.onShareCircle(shareType)
        }

        val tvShareCoupon = rootView.findViewById<AppCompatTextView>(R.id.tv_share_coupon);
        val tvShareCard = rootView.findViewById<AppCompatTextView>(R.id.tv_share_card);
        val tvShareVx = rootView.findViewById<AppCompatTextView>(R.id.tv_share_vx);


        // A type outside 0 to 2 leaves all three options unselected, but that value is still
        // passed to the callbacks until an option is tapped.
        when (shareType) {
            0 -> {
                tvShareCard.isSelected = true;
                tvShareVx.isSelected = false;
                tvShareCoupon.isSelected = false;
            }
            1 -> {
                tvShareVx.isSelected = true;
                tvShareCard.isSelected = false;
                tvShareCoupon.isSelected = false;
            }
            2 -> {
                tvShareCoupon.isSelected = true;
                tvShareCard.isSelected = false;
                tvShareVx.isSelected = false;
            }
        }

        // Each option handler sets shareType and makes exactly one of the three views selected,
        // keeping the highlight in step with the value.
        tvShareCoupon.setOnClickListener {
            shareType = 2;
            tvShareCoupon.isSelected = true;
            tvShareCard.isSelected = false;
            tvShareVx.isSelected = false;
        }
        tvShareCard.setOnClickListener {
            shareType = 0;
            tvShareCard.isSelected = true;
            tvShareVx.isSelected = false;
            tvShareCoupon.isSelected = false;
        }
        tvShareVx.setOnClickListener {
            shareType = 1;
            tvShareVx.isSelected = true;
            tvShareCard.isSelected = false;
            tvShareCoupon.isSelected = false;
        }
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
