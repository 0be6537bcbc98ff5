/*
 * Hosts two child pages in a ViewPager, customers first and clues second, with a title strip of
 * custom title views bound to the pager. The pager and strip are set up only in lazyLoad, not in
 * initViews, so the pager has no adapter until lazyLoad has run. onPause and onResume pass the
 * call on to every child fragment unless this fragment is hidden, and setUserVisibleHint reaches
 * the children only after this fragment is added.
 */
package com.pribenix.taipinghuihui.ui.guest

import android.content.Context
import android.view.View

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.adapter.FragmentAdapter
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyFragment
import com.pribenix.taipinghuihui.ui.guest.clues.CluesFragment
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerFragment

import kotlinx.android.synthetic.main.fragment_guest.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class GuestMainFragment : BaseLazyFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_guest
    }

    override fun lazyLoad() {
        initIndicator()
    }

    override fun initViews(view: View) {
    }

    private fun initIndicator() {
        val fragments = listOf(
                CustomerFragment.newInstance(),
                CluesFragment.newInstance()
        )
        view_pager.adapter = FragmentAdapter(childFragmentManager, fragments)
        // A limit equal to the page count (2) keeps both child fragments alive while the other
        // page is shown.
        view_pager.offscreenPageLimit = fragments.size

        // titles is indexed by navigator position, while getCount uses fragments.size, so both
        // lists must keep the same length and order.
        val titles = arrayListOf("获客", "线索")
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = GuestPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setOnClickListener {
                    // Passing false switches pages without the scroll animation.
                    view_pager.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null draws no indicator, so the title views' size and weight are the
                // only sign of which page is selected.
                return null
            }
        }
        my_indicator.navigator = commonNavigator
        // Binding forwards the pager's scroll and page-selection events to the strip, so the
        // selected title follows swipes as well as taps.
        ViewPagerHelper.bind(my_indicator, view_pager)
    }

    companion object {
        fun newInstance() = GuestMainFragment()
    }

    fun setCurrentPage(page: Int) {
        view_pager.setCurrentItem(page, false)
    }

    override fun onPause() {
        super.onPause()
        // A hidden fragment does not pass lifecycle calls on to its children.
        if (isHidden) {
            return
        }
        val fragments = childFragmentManager.fragments
        if (fragments != null) for (childFragment in fragments) {
            childFragment.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isHidden) {
            return
        }
        val fragments = childFragmentManager.fragments
        if (fragments != null) for (childFragment in fragments) {
            childFragment.onResume()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isAdded) {
            // fragment没有被add到activity中去
            return
        }
        val fragments = childFragmentManager.fragments
        if (fragments != null) for (childFragment in fragments) {
            childFragment.userVisibleHint = childFragment.userVisibleHint
        }
    }
}
