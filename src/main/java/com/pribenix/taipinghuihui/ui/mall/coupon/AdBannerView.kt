/*
 * Frame that holds a banner layout and stays hidden until an observer fills it and sets it
 * visible. Its height always follows its width through ratio. Observers keep its imageUrls in step
 * with the slides.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pribenix.taipinghuihui.R

class AdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val imageUrls = mutableListOf<String?>()
    /**
     * Height over width: at the default 0.3, a 1080 px wide view is 324 px tall.
     */
    var ratio = 300 / 1000.0

    init {
        LayoutInflater.from(context).inflate(R.layout.ad_banner_layout, this, true)
        hide()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // height is the width scaled by ratio
        val height = (MeasureSpec.getSize(widthMeasureSpec) * ratio).toInt()
        // Only the first child is measured, at exactly the computed height.
        measureChild(getChildAt(0), widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Lets AdBannerTypeObserver tell its caller whether the banner ended up shown.
     */
    interface OnVisibility {
        fun onCall(visible: Boolean)
    }
}
