/*
 * A popup anchored with bottom gravity that shows a vertical RecyclerView of hint strings and
 * passes its own dismissal on to the DismissListener given to the constructor. The init block sets
 * the content view, clears the background, sets the gravity and stores the listener, then builds
 * the list. The list is filled with four identical fixed entries and handed to the adapter with
 * setNewData.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recommend.category.DismissListener
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.homenew.HotSearchData
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter
import razerdp.basepopup.BasePopupWindow

class CustomerSearchHintPop(context: Context, searchHintImp: DismissListener) : BasePopupWindow(context) {

	private var adapter: CommAdapter<String>? = null
	private var recyclerView: RecyclerView? = null
	private var searchHintListener: DismissListener? = null

	init {
		setContentView(R.layout.pop_search_hint_guest)
		setBackground(null)
		setPopupGravity(Gravity.BOTTOM)
		this.searchHintListener = searchHintImp
		// initListData finds search_rv inside contentView, so it has to run after setContentView
		// or the lookup has nothing to search.
		initListData()
	}

	private fun initListData() {
		val list = ArrayList<String>()
		list.add("李白")
		list.add("李白")
		list.add("李白")
		list.add("李白")

		// The layout manager and the adapter are both attached before setNewData, so the four rows
		// bind as soon as the data arrives.
		recyclerView = contentView.findViewById(R.id.search_rv)
		val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		adapter = object : CommAdapter<String>(R.layout.pop_search_hint_adapter) {
			// Overload taking HotSearchData; it does not override the adapter's String binding
			fun convert(helper: BaseViewHolder, item: HotSearchData) {
				var ic: TextView = helper.getView(R.id.image)
				var txt: TextView = helper.getView(R.id.name)
				ic.visibility = View.GONE
				txt.text = item.describeText
				helper.itemView.setOnClickListener {}
			}
		}
		recyclerView?.layoutManager = linearLayoutManager
		recyclerView?.adapter = adapter
		adapter?.setNewData(list)

		// Dismissing the popup in any way goes through this callback and calls
		// searchHintListener.onDismiss.
		this.setOnDismissListener(object : OnDismissListener() {
			override fun onDismiss() {
				searchHintListener?.onDismiss()
			}
		})
	}

}
