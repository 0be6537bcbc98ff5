package com.pribenix.taipinghuihui.view.indicator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

abstract class MyAdapterConfig: MyConfigImp {
    /**
     * Subclasses inherit these defaults: 14 text size, red selected title and underline, black
     * normal title, underline shown.
     */
    override fun textSize(): Float = 14f

    override fun titleSelectColor(): String = "#E40000"

    override fun titleNormalColor(): String = "#000000"

    override fun lineColor(): String = "#E40000"

    override fun isHideLine(): Boolean = false

    /**
     * A new title view for each tab, used instead of the indicator's own; null keeps its own.
     */
    open fun pagerTitleView(): SimplePagerTitleView? = null
}
