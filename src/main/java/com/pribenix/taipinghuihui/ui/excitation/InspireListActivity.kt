/*
 * Hosts a four-tab list screen. initView sets the title bar, builds one InspireListFragment per
 * type 0 to 3, and hands them, with their tab titles and colours, to a MyIndicator bound to the
 * ViewPager. launch starts the screen from any Context.
 */
package com.pribenix.taipinghuihui.ui.excitation

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.pribenix.taipinghuihui.view.indicator.MyAdapterConfig
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.activity.BaseActivity
import com.pribenix.taipinghuihui.view.indicator.MyIndicator
import com.pribenix.taipinghuihui.widget.YanweiTextView

class InspireListActivity : BaseActivity() {

    // layout resource of this screen
    override fun getLayoutId(): Int
        = R.layout.activity_inspire_list

    override fun initView() {
        findViewById<TextView>(R.id.title_content).apply {
            text = "激励方案"
        }

        findViewById<YanweiTextView>(R.id.title_back).apply {
            setOnClickListener { finish() }
        }
        // Fragment order must match the title order passed to withArgs: the fragment at index i
        // gets type i, and its presenter sends that type as the list filter.
        var mFragments = arrayListOf(
                InspireListFragment.newInstance(0),
                InspireListFragment.newInstance(1),
                InspireListFragment.newInstance(2),
                InspireListFragment.newInstance(3)
        )

        var viewpager = findViewById<ViewPager>(R.id.viewpager)
        var indicator = findViewById<MyIndicator>(R.id.indicator)
        indicator.run {
            withViewpage(viewpager)
            withActivity(this@InspireListActivity)
            withFragments(mFragments)
            withArgs("全部",  "计税项", "不计税项", "已扣税")
            withConfig(object : MyAdapterConfig() {
                override fun titleSelectColor(): String = "#108EE9"
                override fun titleNormalColor(): String = "#333333"
                override fun lineColor(): String = "#108EE9"
                override fun textSize(): Float = 14f
            })
            // Called after every with* setter, so the pager, fragments, titles and config are all
            // set before the indicator is initialised.
            initWithActivity(this@InspireListActivity)
        }


    }

    override fun isEventBusEnabled(): Boolean = false

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, InspireListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
