/*
 * Base popup that inflates a subclass's layout, measures it unconstrained and places it above an
 * anchor view. Each constructor runs initUI, which fills contentView, stores popupWidth and
 * popupHeight, then passes the root view to initView; showUp and showUpCentered use those sizes
 * for screen coordinates.
 */
package com.pribenix.taipinghuihui.base

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.FragmentActivity
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import app.util.DensityUtils

abstract class BasePopupWindow : PopupWindow {
    var mContext: Context? = null
    var mRootView: View? = null

    abstract fun getLayout(): Int
    abstract fun initView(mRootView: View)

    constructor(context: Context) : super(context) {
        initUI(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initUI(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initUI(context)
    }

    /**
     * Runs in the constructor before subclass property initializers, so getLayout and initView
     * must not rely on those fields.
     */
    private fun initUI(context: Context) {
        this.mContext = context
        //关联布局文件
        this.mRootView = LayoutInflater.from(context).inflate(getLayout(), null)
        contentView = mRootView
        isFocusable = true
        val dw = ColorDrawable()
        //点击其他任何地方时候弹框消失
        setBackgroundDrawable(dw)

        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        // UNSPECIFIED gives the layout's natural size, which showUp and showUpCentered need before the
        // popup is ever laid out.
        mRootView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        //高度
        popupHeight = mRootView!!.measuredHeight
        //宽度
        popupWidth = mRootView!!.measuredWidth
        //初始化控件
        initView(mRootView!!)
    }


    /**
     * A value of 0.5f dims the activity behind the popup and 1f restores it; a context that is not
     * a FragmentActivity throws ClassCastException, which is caught and printed.
     */
    fun setBackgroundAlpha(bgAlpha: Float) {
        try {
            val window = (mContext as FragmentActivity).window
            val lp = window.getAttributes()
            lp.alpha = bgAlpha
            (mContext as FragmentActivity).window.setAttributes(lp)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    var popupHeight: Int = 0
    var popupWidth: Int = 0
    /**
     * Aligns right edges and sits 3dp above v: anchor x 100, width 200, popupWidth 150 gives x
     * 150; y is the anchor's top minus popupHeight minus the gap.
     */
    public fun showUp(v: View) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        showAtLocation(v,
                Gravity.NO_GRAVITY,
                location[0] + v.width - popupWidth,
                (location[1] - popupHeight) - DensityUtils.dp2px(3f))
    }

    /**
     * The same anchor gives x 100+100-75=125, centering the popup on v; odd widths truncate in
     * integer division.
     */
    public fun showUpCentered(v: View) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        showAtLocation(v,
                Gravity.NO_GRAVITY,
                location[0] + (v.width / 2) - (popupWidth / 2),
                (location[1] - popupHeight) - DensityUtils.dp2px(3f))
    }
}
