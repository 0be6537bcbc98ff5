/*
 * Bottom-anchored popup that shows one customer's guest statistics from a CustomerMainInfoBean.
 * The init block inflates the layout once, caches the views and wires the close, submit and
 * send-coupon actions. Data is bound only in showPopupWindow, so callers set mInfo before showing,
 * and each later show rebinds whatever mInfo then holds. Share and clue ratios follow the same
 * display rules: "0" and "-" appear in neutral grey with no arrow, positive values in green with
 * an up arrow, and other values in red with a down arrow and no sign.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.util.StubUtil
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.guest.DialogSendGuestFragment
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.blankj.utilcode.util.ColorUtils
import razerdp.basepopup.BasePopupWindow
import kotlin.math.abs

class CustomerGuestInfoPop(context: Context) : BasePopupWindow(context) {
    private var headImage: ImageView? = null
    private var nameText: TextView? = null
    private var levelText: TextView? = null
    private var newWinCustomerText: TextView? = null
    private var newShareText: TextView? = null
    private var newShareRatioText: TextView? = null
    private var newShareRatioIcon: ImageView? = null
    private var newClueText: TextView? = null
    private var newClueRatioText: TextView? = null
    private var newClueRatioIcon: ImageView? = null
    private var totalNewShareText: TextView? = null

    init {
        setContentView(R.layout.pop_customer_guest_info)
        setPopupGravity(Gravity.BOTTOM)
        headImage = contentView.findViewById(R.id.img)
        nameText = contentView.findViewById(R.id.tv_des)
        levelText = contentView.findViewById(R.id.tv_type)
        newWinCustomerText = contentView.findViewById(R.id.tv_preDayNum)
        newShareText = contentView.findViewById(R.id.tv_share_day_new)
        newShareRatioText = contentView.findViewById(R.id.tv_share_Radio)
        newShareRatioIcon = contentView.findViewById(R.id.iv_share_Radio)
        newClueText = contentView.findViewById(R.id.tv_clue_day_new)
        newClueRatioText = contentView.findViewById(R.id.tv_clue_Radio)
        newClueRatioIcon = contentView.findViewById(R.id.iv_clue_Radio)
        totalNewShareText = contentView.findViewById(R.id.tv_agg_new)
        // Both tab views are put into the selected state, so any selector-based drawables or
        // colors they use render as selected.
        contentView.findViewById<TextView>(R.id.tab_category_text).isSelected = true
        contentView.findViewById<ImageView>(R.id.tab_category_image).isSelected = true
        contentView.findViewById<View>(R.id.btnSubmit).setOnClickListener { dismiss() }
        contentView.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        // The popup's context must be a FragmentActivity, or this cast throws when the coupon icon
        // is tapped. The popup is not dismissed, so it stays open behind the dialog.
        contentView.findViewById<ImageView>(R.id.iv_send_coupon).setOnClickListener {
            DialogSendGuestFragment
                    .newInstance()
                    .showFromActivity(context as FragmentActivity)
        }
    }

    /**
     * The data to bind is read only when the popup is shown; a null value leaves every view as it
     * was.
     */
    var mInfo: CustomerMainInfoBean? = null

    /**
     * Calls the base show first and then fills the views, so binding happens on every show rather
     * than once.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        StubUtil.emptyAction("gw", "width:$width")
        mInfo?.let {
            GlideHelper.loadThumbnail360(context, it.headImageUrl, headImage)
            nameText?.text = it.name.toString()
            // A null level name keeps whatever text the level view already had, from the layout or
            // from an earlier bind.
            if (it.levelName != null) {
                levelText?.text = it.levelName.toString()
            }
            newWinCustomerText?.text = "${it.newWinCustomer}人"
            newShareText?.text = it.newShare.toString()
            val ratio=it.newShareRatio
            // The arrow is made visible up front because the neutral cases hide it. Without this
            // reset, a popup reused after a "0" or "-" value would keep the arrow hidden for a
            // later rising or falling value.
            newShareRatioIcon?.visibility = View.VISIBLE
            // The ratio arrives as a string, and the exact texts "0" and "-" are matched before
            // any number parsing.
            when (ratio) {
                "0" -> {
                    newShareRatioText?.text = "${it.newShareRatio}%"
                    newShareRatioText?.setTextColor(ColorUtils.getColor(R.color.color_666))
                    newShareRatioIcon!!.visibility = View.GONE
                }
                "-" -> {
                    newShareRatioText?.text = it.newShareRatio.toString()
                    newShareRatioText?.setTextColor(ColorUtils.getColor(R.color.color_666))
                    newShareRatioIcon!!.visibility = View.GONE
                }
                else -> if (ratio!!.toFloat() > 0) {
                    newShareRatioText?.text = "${it.newShareRatio}%"
                    newShareRatioText?.setTextColor(ColorUtils.getColor(R.color.color_0BBA9B))
                    newShareRatioIcon?.setImageResource(R.drawable.icon_line_arrow_up)
                } else {
                    newShareRatioText?.text = "${abs(it.newShareRatio!!.toFloat())}%"
                    newShareRatioText?.setTextColor(ColorUtils.getColor(R.color.color_E8453D))
                    newShareRatioIcon?.setImageResource(R.drawable.icon_line_arrow_down)
                }
            }
            newClueText?.text = it.newClue.toString()
            newClueRatioIcon?.visibility = View.VISIBLE
            // The clue ratio goes through the same branches as the share ratio above.
            when (it.newClueRatio) {
                "0" -> {
                    newClueRatioText?.text = "${it.newClueRatio}%"
                    newClueRatioText?.setTextColor(ColorUtils.getColor(R.color.color_666))
                    newClueRatioIcon?.visibility = View.GONE
                }
                "-" -> {
                    newClueRatioText?.text = it.newClueRatio.toString()
                    newClueRatioText?.setTextColor(ColorUtils.getColor(R.color.color_666))
                    newClueRatioIcon?.visibility = View.GONE
                }
                else -> if (it.newClueRatio!!.toFloat() > 0) {
                    newClueRatioText?.text = "${it.newClueRatio}%"
                    newClueRatioText?.setTextColor(ColorUtils.getColor(R.color.color_0BBA9B))
                    newClueRatioIcon?.setImageResource(R.drawable.icon_line_arrow_up)
                } else {
                    newClueRatioText?.text = "${abs(it.newClueRatio!!.toFloat())}%"
                    newClueRatioText?.setTextColor(ColorUtils.getColor(R.color.color_E8453D))
                    newClueRatioIcon?.setImageResource(R.drawable.icon_line_arrow_down)
                }
            }
            // The total is printed with a yuan sign in front of the value's own string form, with
            // no rounding here.
            totalNewShareText?.text = "¥${it.totalNewShare}"
        }
    }
}
