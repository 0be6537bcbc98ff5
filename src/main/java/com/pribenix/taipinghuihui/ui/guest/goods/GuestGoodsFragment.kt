/*
 * A lazily loaded fragment with a two-page ViewPager (NowFragment created with "customer", and
 * AdvanceFragment) under a MagicIndicator tab strip. lazyLoad builds the pager adapter and a
 * CommonNavigator whose adapter supplies a pill-shaped line indicator and one clipping title per
 * page. It then binds indicator and pager so that page scrolls move the indicator. Tapping a title
 * sets the pager's current item. Child views are found through getChildView, which caches lookups
 * until onDestroyView clears them.
 */
package com.pribenix.taipinghuihui.ui.guest.goods

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.galretix.analytics.android.sdk.BeidouInstrumented
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.adapter.FragmentAdapter
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyFragment
import com.pribenix.taipinghuihui.ui.mall.collage.fragment.AdvanceFragment
import com.pribenix.taipinghuihui.ui.mall.collage.fragment.NowFragment

import app.util.DensityUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * 团拼页
 */
class GuestGoodsFragment : BaseLazyFragment() {

    companion object {
        fun newInstance(): GuestGoodsFragment {
            val fragment = GuestGoodsFragment()
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.guest_frag_goods

    override fun lazyLoad() {
        // listFragment and listTitle must keep the same length and order. getCount uses the
        // fragment count while getTitleView indexes the titles, so an extra fragment would fail in
        // listTitle.get.
        val listFragment = listOf<Fragment>(NowFragment.newInstance("customer"),AdvanceFragment())
        val listTitle = listOf("正在拼","预告中")
        getChildView(R.id.viewpager)?.let {  (it as ViewPager).adapter = FragmentAdapter(childFragmentManager, listFragment)}
        getChildView(R.id.indicator)?.let {   (it as? MagicIndicator)!!.setBackgroundResource(R.drawable.guest_shape_top_search_white)}
        ///////indicator 标题对话 begin /////////
        val commonNavigator = CommonNavigator(getContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return listFragment.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // The pill shape comes from a radius of half the line height; if dp2px returns 99,
                // lineHeight is 99f and roundRadius is 49.5f.
                var lineH = DensityUtils.dp2px(33F).toFloat()
                indicator.lineHeight = lineH
                indicator.roundRadius = lineH / 2
                indicator.setColors(Color.parseColor("#F4FAFF"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = ClipPagerTitleView(context)

                simplePagerTitleView.text = listTitle.get(index)
                simplePagerTitleView.setTextColor(Color.parseColor("#FFFFFF"))
                // White is the normal text color, and the clip color is used for the part of the
                // title that the moving indicator covers.
                simplePagerTitleView.setClipColor(Color.parseColor("#008FF3"))
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    @BeidouInstrumented
                    override fun onClick(v: View) {
                        // index is captured per title, so tapping the second title selects page 1.
                        getChildView(R.id.viewpager)?.let {  (it as ViewPager).setCurrentItem(index)}
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                return simplePagerTitleView
            }

        }
        getChildView(R.id.indicator)?.let { (it as MagicIndicator).navigator = commonNavigator }
        // Binding after the navigator is set lets the indicator follow pager scrolls and
        // selection.
        ViewPagerHelper.bind(getChildView(R.id.indicator)?.let { (it as MagicIndicator) }
                ,getChildView(R.id.viewpager)?.let {  (it as ViewPager)} )
        ///////indicator 标题对话 end /////////
    }

    /**
     * Empty; all view setup happens in lazyLoad.
     */
    override fun initViews(view: android.view.View) {
    }

    private var viewCache: HashMap<Int, View>? = null
    public fun getChildView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        if (viewCache?.get(id) == null) {
            (viewCache as HashMap)[id] = this.view?.findViewById(id) ?: return null
        }
        return viewCache?.get(id)
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops a recreated view hierarchy from being served views cached from the
        // destroyed one.
        clearViewCache()
    }
}
