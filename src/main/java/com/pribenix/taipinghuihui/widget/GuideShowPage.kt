/*
 * A guide popup that stays open until its image is tapped, because dismiss() does nothing before
 * that tap sets canDismiss. The dismiss listener from initView then calls
 * setBackgroundAlpha(1.0f), undoing the 0.2f set by the Context constructor. showGuide places the
 * popup next to a view and stores true under key_show_page.
 */
package com.pribenix.taipinghuihui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.BasePopupWindow
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil

class GuideShowPage : BasePopupWindow {

    var canDismiss :Boolean = false
    constructor(context: Context) : super(context) {
        setBackgroundAlpha(0.2f)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr)


    /**
     * 显示
     */
    fun showGuide(v: View) { // location[0]为控件左上角的x坐标，location[1]其Y坐标
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // The popup's top-left corner goes one view width left of v and just below it: v at (500,
        // 200), 120 wide and 60 tall, gives (380, 260).
        showAtLocation(v, Gravity.NO_GRAVITY, location[0]-v.width,
            location[1]+v.height)

        //存储已经显示过
        SharedPreferenceUtil.getInstance().putBoolean("key_show_page", true)
    }

    override fun initView(mRootView: View) {
        val ivGuide: ImageView = mRootView.findViewById(R.id.iv_guide_show_page)
        ivGuide.setOnClickListener {
            canDismiss = true
            dismiss()
        }

        setOnDismissListener {
            setBackgroundAlpha(1.0f)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_guide_show_page_layout
    }

    override fun dismiss() {
        if (canDismiss) {
            super.dismiss()
        }
    }
}
