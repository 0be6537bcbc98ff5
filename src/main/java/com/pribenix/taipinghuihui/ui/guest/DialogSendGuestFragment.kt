/*
 * Shows a dialog with a three-column grid of 21 cells, mixing text labels and icons, plus a share
 * button and a close button. initView builds the list, sizes the scroll area from the screen
 * height and wires both buttons. The adapter chooses each cell's content only from its position,
 * since every MyBean is empty. The share click records a source type, requests a share card when
 * the host activity is present, and then dismisses in every case; the close click only dismisses.
 * onStart applies a 0.9 width ratio each time the dialog starts.
 */
package com.pribenix.taipinghuihui.ui.guest

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.util.ShareUtil

import com.blankj.utilcode.util.ScreenUtils
import app.util.EventTracker

class DialogSendGuestFragment : BaseDialogFragment() {


    override fun getDisplayMode() = 1

    override fun getLayoutId() = R.layout.dialog_send_guest

    override fun initView(rootView: View) {

        // The items carry no data and only fix the item count: 0..20 is inclusive, giving 21 cells
        // at positions 0 to 20, each of which has its own branch in convert.
        val data = ArrayList<MyBean>()
        for (i in 0..20)
            data.add(MyBean())

        val recycle = rootView.findViewById<RecyclerView>(R.id.recycle)
        // With three columns, row r holds positions 3r to 3r+2; for example, position 7 is the
        // middle cell of the third row.
        recycle.layoutManager = GridLayoutManager(activity, 3)
        recycle.adapter = MyAdapter(data)

        val lay = rootView.findViewById<NestedScrollView>(R.id.lay_nest)
        val params = lay.layoutParams
        // The scroll area's height is set to 40% of ScreenUtils.getScreenHeight(). For example, a value of 2000 gives
        // 800; toInt() truncates any fraction.
        params.height = (ScreenUtils.getScreenHeight().toDouble() * 0.4).toInt()
        // The params are assigned back through the layoutParams setter, which requests a new
        // layout; editing the height on the object alone would not re-lay out the view.
        lay.layoutParams = params

        rootView.findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            // The source type is set before the share request, so it is already in place when
            // requestShareCard runs.
            EventTracker.sourceType = "2"

            // When the fragment is detached, activity is null and the share request is skipped,
            // but the dialog is still dismissed below.
            activity?.let {
                ShareUtil.getInstance().requestShareCard(it)
            }
            dismiss()
        }

        rootView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        applyWidthRatio(0.9f)
    }


    /**
     * Binds each cell from the holder's adapter position rather than from the item; the two
     * colours are parsed once per adapter instance.
     */
    inner class MyAdapter(data: List<MyBean>) : BaseQuickAdapter<MyBean, BaseViewHolder>(R.layout.item_guest_dialog, data) {
        private var colorBlack = Color.parseColor("#333333")
        private var colorYellow = Color.parseColor("#8C5725")

        /**
         * Every branch sets both views' visibility because recycled holders keep the previous
         * cell's state; image branches leave the hidden text view's text and flags unchanged. A
         * position outside 0..20, such as NO_POSITION (-1), matches no branch and leaves the
         * holder as it was last bound.
         */
        override fun convert(helper: BaseViewHolder, item: MyBean) {
            val tvItem = helper.getView<TextView>(R.id.tv_item)
            val ivItem = helper.getView<ImageView>(R.id.iv_item)
            // Positions 7, 8, 11, 14 and 20 show icons (7 uses icon_reduce and the rest use
            // icon_guest_plus); all other positions show text in one of the two colours.
            when (helper.adapterPosition) {
                7 -> {
                    tvItem.visibility = View.GONE
                    ivItem.visibility = View.VISIBLE
                    ivItem.setImageResource(R.drawable.icon_reduce)
                }
                11 -> {
                    tvItem.visibility = View.GONE
                    ivItem.visibility = View.VISIBLE
                    ivItem.setImageResource(R.drawable.icon_guest_plus)
                }
                14 -> {
                    tvItem.visibility = View.GONE
                    ivItem.visibility = View.VISIBLE
                    ivItem.setImageResource(R.drawable.icon_guest_plus)
                }
                20 -> {
                    tvItem.visibility = View.GONE
                    ivItem.visibility = View.VISIBLE
                    ivItem.setImageResource(R.drawable.icon_guest_plus)
                }

                0 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "权益"
                    // Assigning paint.flags replaces the whole flag set rather than adding one
                    // bit, so bold cells carry only FAKE_BOLD_TEXT_FLAG.
                    tvItem.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                    tvItem.setTextColor(colorBlack)
                }
                1 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "VIP会员"
                    tvItem.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                    tvItem.setTextColor(colorYellow)
                }
                2 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "普通会员"
                    tvItem.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                    tvItem.setTextColor(colorBlack)
                }
                3 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "会员折扣"
                    tvItem.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                    tvItem.setTextColor(colorBlack)
                }
                4 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "太平员工价"
                    // Assigning 0 clears every paint flag, including a bold flag left by an
                    // earlier binding of this recycled holder.
                    tvItem.paint.flags = 0
                    tvItem.setTextColor(colorYellow)
                }
                5 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "原价"
                    tvItem.paint.flags = 0
                    tvItem.setTextColor(colorBlack)
                }
                6 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "新人福利"
                    tvItem.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                    tvItem.setTextColor(colorBlack)
                }
                8 -> {
                    tvItem.visibility = View.GONE
                    ivItem.visibility = View.VISIBLE
                    ivItem.setImageResource(R.drawable.icon_guest_plus)
                }
                9 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "自购返利"
                    tvItem.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                    tvItem.setTextColor(colorBlack)
                }
                10 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "平台返利"
                    tvItem.paint.flags = 0
                    tvItem.setTextColor(colorYellow)
                }
                12 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "分享赚钱"
                    tvItem.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                    tvItem.setTextColor(colorBlack)
                }
                13 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "分佣奖励"
                    tvItem.paint.flags = 0
                    tvItem.setTextColor(colorYellow)
                }
                15 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "正品保障"
                    tvItem.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                    tvItem.setTextColor(colorBlack)
                }
                16 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "假一赔三"
                    tvItem.paint.flags = 0
                    tvItem.setTextColor(colorYellow)
                }
                17 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "假一赔三"
                    tvItem.paint.flags = 0
                    tvItem.setTextColor(colorBlack)
                }
                18 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "买贵补差"
                    tvItem.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                    tvItem.setTextColor(colorBlack)
                }
                19 -> {
                    tvItem.visibility = View.VISIBLE
                    ivItem.visibility = View.GONE
                    tvItem.text = "2倍补差"
                    tvItem.paint.flags = 0
                    tvItem.setTextColor(colorYellow)
                }
            }
        }
    }

    /**
     * Holds no state; its instances only give the list elements to count.
     */
    inner class MyBean {

    }

    companion object {
        @JvmStatic
        fun newInstance() = DialogSendGuestFragment()
    }

}
