/*
 * Hosts a tabbed approval screen: an ApprovalTabPresenter loads the tab list and calls back into
 * this activity through ApprovalTabView. showTabs turns tabs of type 1 to 4 into
 * ApprovalDetailFragment pages held in the fragments list. initIndicator then binds the ViewPager
 * and a CommonNavigator-based indicator to that same list. multi_status_view switches between
 * content, empty and error states according to the presenter's callbacks, and its retry button
 * reruns the load.
 */
package com.pribenix.taipinghuihui.ui.approval.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import app.approval.view.ApprovalTabView
import app.util.DensityUtils
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.adapter.FragmentAdapter
import com.pribenix.taipinghuihui.ui.approval.activity.presenter.ApprovalTabPresenter
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalTabBean
import com.pribenix.taipinghuihui.ui.approval.fragment.ApprovalDetailFragment
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.util.system.DensityUtil
import kotlinx.android.synthetic.main.activity_approval.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class ApprovalActivity : BaseCommActivity(), ApprovalTabView {
    private var presenter: ApprovalTabPresenter? = null
    /**
     * Created in initView and read by the navigator adapter's getCount through getFragments, so it
     * must be filled before the indicator is built.
     */
    private var fragments:ArrayList<Fragment>? = null

    private var navigator: CommonNavigator? = null


    public override fun getLayout(): Any {
        return R.layout.activity_approval
    }


    fun getFragments(): ArrayList<Fragment>? {
        return fragments
    }

    override fun onCreateExtra() {
        DensityUtil.adaptDensity(this, application)
    }

    /**
     * Each call creates a fresh presenter and attaches this view before loading; onDestroy
     * releases whichever presenter the field holds last.
     */
    fun loadTabs(isLoad: Boolean) {
        presenter = ApprovalTabPresenter()
        presenter?.set(this)
        presenter?.loadTabs(isLoad)
    }

    override fun initView() {
        setPageTitle("审批")
        fragments = ArrayList()
        // The initial load and the retry handler below both pass false.
        loadTabs(false)

        multi_status_view.setOnRetryClickListener {
            loadTabs(false)
        }
    }

    /**
     * Only tab types 1–4 get a fragment. Any other type is skipped, and initIndicator receives
     * only the tabs that got a fragment, so titles line up with the pages.
     */
    override fun showTabs(tabs: List<ApprovalTabBean>?) {
        // Clearing first stops a repeated callback, such as one after a retry, from stacking new
        // pages on top of the old ones.
        fragments?.clear()
        tabs?.forEach { tab ->
            when (tab.type) {
                1 -> fragments?.add(ApprovalDetailFragment.newInstance(1))
                2 -> fragments?.add(ApprovalDetailFragment.newInstance(2))
                3 -> fragments?.add(ApprovalDetailFragment.newInstance(3))
                4 -> fragments?.add(ApprovalDetailFragment.newInstance(4))
            }
        }

        initIndicator(tabs?.filter { tab -> when (tab.type) { 1, 2, 3, 4 -> true else -> false } })

        // The empty state checks the unfiltered tabs, so a list holding only other types still
        // shows the content view.
        if (tabs.isNullOrEmpty()) {
            multi_status_view.showEmptyDefault()
        } else {
            multi_status_view.showContentView()
        }
    }

    /**
     * Does nothing when tabs is null; otherwise it replaces the pager adapter and navigator on
     * every call.
     */
    fun initIndicator(tabs: List<ApprovalTabBean>?) {
        if (tabs != null) {
            viewpager.adapter =
                FragmentAdapter(
                    supportFragmentManager,
                    fragments
                )
            // Setting the limit to the tab count keeps every page alive once created, so switching
            // between tabs does not destroy their fragments.
            viewpager.offscreenPageLimit = tabs.size
            navigator = CommonNavigator(this)
            navigator?.isSkimOver = true
            // getCount uses the fragment count, and the titles take their text from tabs[index].
            // showTabs passes only the tabs that got a fragment, so the two lists line up.
            navigator?.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return getFragments()?.size ?: 0
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    onTabSelected(index)
                    val props = ClipPagerTitleView(context)
                    // The title size is given as 14dp and converted to pixels for the current
                    // screen density.
                    props.textSize = DensityUtils.dpToPx(context, 14f).toFloat()
                    props.text = tabs[index].desc
                    props.setTextColor(Color.parseColor("#999999"))
                    props.clipColor = Color.parseColor("#E40000")
                    props.setOnClickListener {
                        viewpager.currentItem = index
                    }
                    return props
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    // Returning null draws no indicator shape under the titles.
                    return null
                }
            }
            indicator.navigator = navigator
            // Binding keeps the navigator's selected title in step with the pager's page changes.
            ViewPagerHelper.bind(indicator, viewpager)
        }
    }

    fun onTabSelected(index: Int) {

    }

    override fun hideLoading() {
        multi_status_view.showContentView()
    }

    override fun showMessage(message: String?) {
        // The message text is ignored: any reported message switches to the default error view,
        // whose retry reloads the tabs.
        multi_status_view.showErrorDefault()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, ApprovalActivity::class.java)
            context.startActivity(intent)
        }
    }
}
