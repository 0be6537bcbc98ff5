/*
 * A guide popup that stays open until its image is tapped. dismiss() does nothing until that tap
 * sets canDismiss. The dismiss listener from initView then calls setBackgroundAlpha(1.0f), undoing
 * the 0.2f that only the Context constructor sets. showGuide places the popup and stores true
 * under key_person_site.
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

class GuidePersonSite : BasePopupWindow {

    var canDismiss :Boolean = false
    constructor(context: Context) : super(context) {
        setBackgroundAlpha(0.2f)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){}


    override fun initView(mRootView: View) {
        val ivGuide: ImageView = mRootView.findViewById(R.id.iv_person)
        ivGuide.setOnClickListener {
            canDismiss = true
            dismiss()
        }

        setOnDismissListener {
            setBackgroundAlpha(1.0f)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_guide_person_site
    }

    override fun dismiss() {
        if (canDismiss) {
            super.dismiss()
        }
    }

    /**
     * 显示
     */
    fun showGuide(v: View) { // location[0]为控件左上角的x坐标，location[1]其Y坐标
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // x is 0, and y centers the popup vertically on v: with v's top at 800, height 100 and
        // popupHeight 300, y is 800 - 150 + 50 = 700.
        showAtLocation(v, Gravity.NO_GRAVITY, 0,
                location[1]-popupHeight/2+v.height/2)
        //存储已经显示过
        SharedPreferenceUtil.getInstance().putBoolean("key_person_site", true)
    }
}
