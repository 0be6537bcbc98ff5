package com.pribenix.taipinghuihui.view.indicator

interface MyConfigImp {

    /**
     * Colors below are returned as hex strings, not color ints, so callers must parse them.
     */
    fun textSize(): Float//tablayout 字体大小

    fun titleSelectColor(): String//tablayout 选择后的字体颜色
    fun titleNormalColor(): String //tablayout 默认状态的字体颜色

    fun lineColor(): String //tablayout 下划线颜色

    fun isHideLine(): Boolean //是否隐藏下划线
}
