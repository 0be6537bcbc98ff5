/*
 * Sets up a MagicIndicator tab strip bound to a ViewPager of fragments. Callers set the pager,
 * fragments, titles and style through the chained with* methods, then call initWithActivity or
 * initWithFragment. Those install a FragmentAdapter and build a CommonNavigator with one title per
 * fragment. Colors, text size and the title factory are read each time a title or indicator is
 * built, so later changes show after notifyAdapterDataChanged; adjust mode is read once, at init.
 */
package com.pribenix.taipinghuihui.view.indicator

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.pribenix.taipinghuihui.adapter.FragmentAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MyIndicator : MagicIndicator {
    /**
     * Holds the tab titles, matched to fragments by index. It must have at least as many entries
     * as fragments, since getTitleView indexes it for every counted page.
     */
    var args: ArrayList<String> = arrayListOf()
    var fragments: List<Fragment>? = null
    var viewpage: ViewPager? = null
    var mActivity: FragmentActivity?=null
    /**
     * Colors must be strings Color.parseColor accepts, such as "#E40000", or building a title or
     * line throws.
     */
    var titleSelect: String? = "#E40000"
    var titleNormal: String? = "#000000"
    var lineColor: String? = "#E40000"
    var textSize: Float? = 14f
    var mAdjustMode: Boolean = true
    var hideLinePagerIndicator: Boolean = false
    private var adapter:CommonNavigatorAdapter?=null
    /**
     * Factory for a caller-built title view, set by withConfig; when it returns null, the default
     * SimplePagerTitleView is used.
     */
    var titlePageView: (() -> SimplePagerTitleView?)? =null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


    fun withActivity(activity: FragmentActivity):MyIndicator{
        this.mActivity = activity
        return this
    }
    fun withViewpage(viewpage: ViewPager?) :MyIndicator {
        this.viewpage = viewpage
        return this
    }

    fun withFragments(fragments: List<Fragment>?) :MyIndicator{
        this.fragments = fragments
        return this
    }

    /**
     * Replaces, rather than appends to, any titles set earlier.
     */
    fun withArgs(vararg args: String) :MyIndicator{
        this.args.clear()
        args.forEach {
            this.args.add(it)
        }
        return this
    }

    fun bindFragmentAdapter(it: FragmentActivity) {
        viewpage?.adapter = FragmentAdapter(it.supportFragmentManager, fragments)
        // Keeps all pages alive at once: with 3 fragments the limit is 3, so no page is torn down
        // while swiping.
        viewpage?.offscreenPageLimit = fragments!!.size
    }

    fun bindChildFragmentAdapter(child: Fragment) {
        viewpage?.adapter = FragmentAdapter(child.childFragmentManager, fragments)
        viewpage?.offscreenPageLimit = fragments!!.size
    }

    private fun initIndicator(fragmentActivity: FragmentActivity) {
        val commonNavigator = CommonNavigator(fragmentActivity)
        adapter=object : CommonNavigatorAdapter() {
            override fun getCount() = fragments!!.size

            override fun getIndicator(context: Context): IPagerIndicator? {
                return if (hideLinePagerIndicator) null else {
                    LinePagerIndicator(getContext()).apply {
                        mode = 1
                        // An empty lineColor falls back to titleSelect and the field itself is
                        // overwritten. So a config returning "" with titleSelect "#E40000" draws
                        // an "#E40000" line from then on.
                        if (TextUtils.isEmpty(lineColor)) lineColor=titleSelect
                        setColors(
                            Color.parseColor(lineColor)
                        )
                    }
                }
            }

            override fun getTitleView(context: Context, index: Int):  IPagerTitleView {
               // A configured title view is asked of the config anew for each index, as one view
               // can sit in one tab only.
               val customView = titlePageView?.invoke()
               if(customView!=null){
                   return customView.apply{
                       // The custom view gets only its text and click handling here; colors and
                       // textSize apply to the default view alone.
                       text = args[index]
                       setOnClickListener { viewpage?.setCurrentItem(index) }
                   }
               }else{
                   return SimplePagerTitleView(context).apply {
                       normalColor = Color.parseColor(titleNormal)
                       selectedColor=Color.parseColor(titleSelect)
                       setTextSize(this@MyIndicator.textSize!!)
                       text=args[index]
                       setOnClickListener { viewpage?.setCurrentItem(index) }
                   }
               }
            }
        }
        commonNavigator.isAdjustMode = mAdjustMode
        commonNavigator.adapter = adapter
        navigator = commonNavigator
        // Links pager scrolling and selection to the indicator so the line follows swipes.
        ViewPagerHelper.bind(this, viewpage)
    }

     /**
      * Has no effect before init, since adapter is only created in initIndicator.
      */
     fun notifyAdapterDataChanged(){
        adapter?.notifyDataSetChanged()
    }

    fun withConfig(config: MyAdapterConfig):MyIndicator {
        this.titleSelect = config.titleSelectColor()
        this.titleNormal = config.titleNormalColor()
        this.lineColor = config.lineColor()
        this.textSize = config.textSize()
        this.hideLinePagerIndicator = config.isHideLine()
        // Stores a bound reference to config rather than a view, and replaces any earlier factory.
        this.titlePageView = config::pagerTitleView
        return this
    }

    fun initWithActivity(activity: FragmentActivity): MyIndicator {
        // If any requirement is missing, nothing is bound and the call returns silently.
        if (viewpage != null && fragments != null && args.size > 0) {
            bindFragmentAdapter(activity)
            initIndicator(activity)
        }
        return this
    }

    fun initWithFragment(fragment: Fragment): MyIndicator {
        // Pages go through the fragment's child manager, but the navigator is built from
        // mActivity, so withActivity must be called first or nothing is set up.
        if (viewpage != null && fragments != null && args.size > 0&& mActivity!=null) {
            bindChildFragmentAdapter(fragment)
            initIndicator(mActivity!!)
        }
        return this
    }

}
