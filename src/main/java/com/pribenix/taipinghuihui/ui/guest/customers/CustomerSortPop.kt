/*
 * A bottom-gravity popup with two sort options, "lately" and "become". Each option has a text
 * label and an arrow. initView binds the four views and highlights "lately" first. A click on
 * either label moves the highlight to that option and then calls the matching SortListener method.
 * Dismissal is forwarded to the same listener through onDismiss.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.recommend.category.SortListener
import com.blankj.utilcode.util.ColorUtils
import com.pribenix.taipinghuihui.R
import razerdp.basepopup.BasePopupWindow

class CustomerSortPop(context: Context, mSortImp: SortListener) : BasePopupWindow(context) {

	private var sortListener: SortListener? = null
	private var latelyArrow: ImageView? = null
	private var becomeArrow: ImageView? = null
	private var latelyText: TextView? = null
	private var becomeText: TextView? = null

	/**
	 * Both colours are resolved once, when the popup is built, and are then reused on every switch
	 * between normal and selected.
	 */
	private var colorNormal: Int = ColorUtils.getColor(R.color.text_2B2B2B)
	private var colorSelected: Int = ColorUtils.getColor(R.color.colorPrimary)

	init {
		setContentView(R.layout.pop_sort)
		setBackground(null)
		setPopupGravity(Gravity.BOTTOM)
		this.sortListener = mSortImp
		// initView must run after setContentView, because it looks up all four views in
		// contentView.
		initView()
	}

	private fun initView() {
		latelyArrow = contentView.findViewById(R.id.sort_lately_arrow)
		becomeArrow = contentView.findViewById(R.id.sort_become_arrow)
		latelyText = contentView.findViewById(R.id.sort_lately_text)
		becomeText = contentView.findViewById(R.id.sort_become_text)

		// Before any click, option 1 is shown: the "lately" arrow is visible and its text uses
		// colorPrimary.
		updateSortIndicator(1)

		// The indicator is updated before the listener is called, so the highlight is already
		// correct when sortLately runs.
		latelyText!!.setOnClickListener {
			updateSortIndicator(1)
			sortListener?.sortLately()
		}

		becomeText!!.setOnClickListener {
			updateSortIndicator(2)
			sortListener?.sortBecome()
		}

		this.setOnDismissListener(object : OnDismissListener() {
			override fun onDismiss() {
				sortListener?.onDismiss()
			}
		})
	}

	// 1 highlights the "lately" option, 2 the "become" option
	private fun updateSortIndicator(sortType: Int) {
		// Any value other than 1 or 2 matches no branch and leaves every view unchanged. The !!
		// reads depend on initView having assigned all four views first.
		when (sortType) {
			1 -> {
				latelyArrow!!.visibility = View.VISIBLE
				latelyText!!.setTextColor(colorSelected)
				becomeArrow!!.visibility = View.INVISIBLE
				becomeText!!.setTextColor(colorNormal)
			}
			2 -> {
				latelyArrow!!.visibility = View.INVISIBLE
				latelyText!!.setTextColor(colorNormal)
				becomeArrow!!.visibility = View.VISIBLE
				becomeText!!.setTextColor(colorSelected)
			}
		}
	}
}
