/*
 * Tab title for the guest pager that keeps both colours white and marks selection only by size and
 * weight: 20 and bold when selected, 14 and normal otherwise.
 */
package com.pribenix.taipinghuihui.ui.guest

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class GuestPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    var normalTextSize = 14f
    var selectedTextSize = 20f

    init {
        selectedColor = Color.parseColor("#ffffff")
        normalColor = Color.parseColor("#ffffff")
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(normalTextSize)
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // Both size fields are read on every change, so new values take effect at the next
        // selection switch.
        textSize = selectedTextSize
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
    }
}
