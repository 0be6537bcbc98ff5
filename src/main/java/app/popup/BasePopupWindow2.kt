/*
 * Base for popups that inflate a subclass layout in the constructor, measure it at once and then
 * let the subclass wire up its views. Because init runs during construction, getLayoutId and
 * onContentReady are called before the subclass's own property initializers run, so overrides must
 * not rely on subclass fields. The measured size is then used by showAboveView to centre the popup
 * above an anchor view.
 */
package app.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.util.DensityUtils

abstract class BasePopupWindow2(context: Context) : PopupWindow(context) {
    var popupView: View? = null
    var measuredWidth = 0
    var measuredHeight = 0
    var context: Context? = null

    private fun init(context: Context) {
        this.context = context
        popupView = LayoutInflater.from(context).inflate(getLayoutId(), null)
        setContentView(popupView)
        setFocusable(true)
        setBackgroundDrawable(ColorDrawable())
        //设置宽高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // Measuring with unspecified specs gives the content's natural size, so the popup
        // can be placed before it is shown.
        popupView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        measuredHeight = popupView!!.measuredHeight
        measuredWidth = popupView!!.measuredWidth
        onContentReady(popupView!!)
    }

    init {
        init(context)
    }

    /**
     * 显示在某个view上方
     * @param v
     */
    fun showAboveView(v: View) {
        // Example: an anchor at x=100 with width 200 and a popup 80 wide gives x = 100 + 100 - 40
        // = 160; y is the anchor's top minus the popup height minus a 3dp gap.
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        showAtLocation(
            v,
            Gravity.NO_GRAVITY,
            location[0] + v.width / 2 - measuredWidth / 2,
            location[1] - measuredHeight - DensityUtils.dp2px(3f)
        )
    }

    //popwindow背景色
    fun setWindowAlpha(alpha: Float) {
        try {
            // This only works when context is a FragmentActivity; any other context throws
            // ClassCastException, which is caught and printed, leaving the window alpha unchanged.
            val window = (context as FragmentActivity).window
            val params: WindowManager.LayoutParams = window.getAttributes()
            params.alpha = alpha
            (context as FragmentActivity).getWindow().setAttributes(params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 当contentView准备完成时.进行设置一些控件点击事件等
     * @param contentView
     */
    abstract fun onContentReady(contentView: View)
}
