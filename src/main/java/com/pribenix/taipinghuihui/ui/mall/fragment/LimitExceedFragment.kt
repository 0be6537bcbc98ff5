/*
 * Shows a dialog listing LimitExceedBean items passed in as a JSON string. newInstance stores that
 * string under the key "json", and onCreate parses it into limitItems. onActivityCreated then
 * binds the list to a RecyclerView, limits the list's height once it has been laid out, and wires
 * the close icon. Because onCreate runs before onActivityCreated, the list is parsed before the
 * adapter is built. Without arguments, the adapter receives null.
 */
package com.pribenix.taipinghuihui.ui.mall.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.mall.adapter.LimitExceedAdapter
import com.pribenix.taipinghuihui.ui.mall.bean.LimitExceedBean

import app.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils

import org.apache.commons.lang3.StringEscapeUtils

class LimitExceedFragment : BaseDialogFragment() {

    /**
     * Stays null until onCreate parses the "json" argument, and stays null if there are no
     * arguments.
     */
    private var limitItems: List<LimitExceedBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_limit_exceed;
    }

    override fun initView(rootView: View) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Done here rather than in initView, which is empty; requireView throws if there is no
        // view yet.
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(hostActivity)
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = LimitExceedAdapter(limitItems)
        requireView().findViewById<RecyclerView>(R.id.recycler).post {
            // This runs in post so the list has already been laid out and its measured height is
            // real. It is then capped at 46% of ScreenUtils.getScreenHeight(): if that returns 2000, for example, the
            // cap is 920.
            if (requireView().findViewById<RecyclerView>(R.id.recycler).height > ScreenUtils.getScreenHeight() * 0.46) {
                // Only a list taller than the cap is given a fixed height; a shorter list keeps
                // its measured height.
                val maxHeight = (ScreenUtils.getScreenHeight() * 0.46).toInt()
                val params = requireView().findViewById<RecyclerView>(R.id.recycler).layoutParams
                params.height = maxHeight
                requireView().findViewById<RecyclerView>(R.id.recycler).layoutParams = params
            }
        }
        // The close icon dismisses the dialog.
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getDisplayMode(): Int {
        return DialogFragment.STYLE_NO_TITLE;
    }

    companion object {
        @JvmStatic
        fun newInstance(param: String): LimitExceedFragment {
            val fragment = LimitExceedFragment()
            val bundle = Bundle()
            bundle.putString("json", param)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            val s = arguments.getString("json")
            StringEscapeUtils.unescapeJava(s)
            // Parses s into the item list that onActivityCreated hands to LimitExceedAdapter.
            limitItems = GsonUtils.fromJsonList(s, LimitExceedBean::class.java)
        }
    }


}
