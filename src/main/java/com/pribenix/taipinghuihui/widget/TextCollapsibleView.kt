/*
 * Displays text that can be collapsed to a short form or expanded to full, switching between two
 * inner TextViews and an arrow image. Styled attributes set the line limit, icons, initial status
 * and text style, and initView then inflates the layout and wires a tap to toggleStatus. setText
 * measures the text after a short delay to decide whether collapsing is needed. setTextInList
 * keeps the state in a CouponBean, so a row bound again shows the state saved in the bean.
 * applyStatus is the single place that maps a status to visibility and icon.
 */
package com.pribenix.taipinghuihui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean

class TextCollapsibleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var openImageResource: Int = 0

    var closeImageResource: Int = 0

    var defaultOrientation: Int = 0

    /**
     * Holds COLLAPSED (0) or EXPANDED (1); any other value from attributes makes toggleStatus and
     * applyStatus do nothing.
     */
    var status: Int = 0

    /**
     * Line count above which setText treats the text as collapsible.
     */
    var lines: Int = 0

    var textSize: Float = 0.toFloat()

    var textColor: Int = 0

    var textContent: String = ""

    var tvMore: TextView? = null

    var tvLine: TextView? = null

    var mRootView: View? = null
    var mContext: Context? = null
    var ivRight: ImageView? = null

    init {
        lines = 1
        textSize = 16f
        textColor = Color.BLACK
        textContent = ""
        initAttributes(context, attrs)
    }

    /**
     * Switches between the collapsed and expanded status and applies it.
     */
    fun toggleStatus() {
        when (status) {
            COLLAPSED -> status = EXPANDED
            EXPANDED -> status = COLLAPSED
        }
        applyStatus(status, tvMore!!, tvLine!!, ivRight!!)
    }

    /**
     * set text_collapsible content
     *
     * @param text content
     */
    fun setText(text: String) {
        tvMore?.text = text
        tvLine?.text = text
        // The check waits 20 ms so tvMore has laid out the new text, since lineCount is 0 before
        // layout. With lines = 3 and text wrapping to 5 lines, status becomes COLLAPSED and the
        // arrow shows; at 3 lines or fewer the text expands and the arrow hides.
        tvMore?.postDelayed({
            if (tvMore!!.lineCount > lines) {
                status = COLLAPSED
                ivRight?.visibility = VISIBLE
            } else {
                status = EXPANDED
                ivRight?.visibility = GONE
            }
            applyStatus(status, tvMore!!, tvLine!!, ivRight!!)
        }, 20)
    }

    fun setTextInList(bean:CouponBean?) {
        tvMore?.text = bean?.useExplain
        tvLine?.text = bean?.useExplain
        tvMore?.postDelayed({
            if (tvMore!!.lineCount > 1) {
                ivRight?.visibility = VISIBLE
                var b = bean?.isCollapsible()
                if (b!!) applyStatus(EXPANDED, tvMore!!, tvLine!!, ivRight!!)
                else applyStatus(COLLAPSED, tvMore!!, tvLine!!, ivRight!!)
            } else {
                ivRight?.visibility = GONE
                applyStatus(COLLAPSED, tvMore!!, tvLine!!, ivRight!!)
            }
        }, 20)
        // isClose is captured per call and starts from the bean's flag; each tap flips it and
        // writes the new value back to the bean. This listener replaces the toggleStatus one set
        // in initView.
        var isClose = bean?.isCollapsible() != true
        mRootView?.setOnClickListener {
            applyStatus(if (isClose) EXPANDED else COLLAPSED, tvMore!!, tvLine!!, ivRight!!)
            bean?.setCollapsible(isClose)
            isClose = !isClose
        }
    }

    fun setTextColor(color: String){
        textColor = Color.parseColor(color)
        tvMore?.setTextColor(textColor)
        tvLine?.setTextColor(textColor)
    }

    companion object {

        private val COLLAPSED = 0

        private val EXPANDED = 1
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        mContext = context
        var hasTextSize = false
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.Collapsible)!!
            this.lines = array.getInteger(R.styleable.Collapsible_lines, 1)
            this.openImageResource =
                array.getResourceId(R.styleable.Collapsible_open_image_resource, R.drawable.open)
            this.closeImageResource =
                array.getResourceId(R.styleable.Collapsible_close_image_resource, R.drawable.close)
            this.status = array.getInteger(R.styleable.Collapsible_status, COLLAPSED)
            this.defaultOrientation =
                array.getInteger(R.styleable.Collapsible_default_orientation, 0)
            hasTextSize = array.hasValue(R.styleable.Collapsible_default_text_size)
            // getDimension returns pixels, so the size is later applied with COMPLEX_UNIT_PX, and
            // only when the attribute is present so the layout's own size stays otherwise.
            this.textSize = array.getDimension(R.styleable.Collapsible_default_text_size, 16f)
            this.textColor = array.getColor(R.styleable.Collapsible_default_text_color, Color.BLACK)
            array.recycle()
        }
        // initView runs after the attributes are read because it applies textColor to both text
        // views.
        initView()
        if (hasTextSize) {
            tvMore?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tvLine?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

    }

    fun initView() {

        mRootView = LayoutInflater.from(mContext).inflate(R.layout.text_collapsible_view, null)
        tvMore = mRootView?.findViewById(R.id.tv_more)
        tvLine = mRootView?.findViewById(R.id.tv_line)
        ivRight = mRootView?.findViewById(R.id.iv_right)
        tvMore?.setTextColor(textColor)
        tvLine?.setTextColor(textColor)
        mRootView?.setOnClickListener {
            toggleStatus()
        }
        addView(mRootView)
    }

    fun setImageResources(openId: Int, closeId: Int) {
        this.openImageResource = openId
        this.closeImageResource = closeId
    }

    /**
     * Takes the status as a parameter and does not store it, so callers that want toggleStatus to
     * continue from here must set the field themselves. Collapsed shows tvLine with the close
     * icon; expanded shows tvMore with the open icon.
     */
    fun applyStatus(
        status: Int,
        tvMore: TextView,
        tvLine: TextView,
        ivRight: ImageView
    ) {
        when (status) {
            COLLAPSED -> {
                tvLine.visibility = VISIBLE
                tvMore.visibility = GONE
                ivRight.setImageResource(closeImageResource)
            }
            EXPANDED -> {
                tvMore.visibility = VISIBLE
                tvLine.visibility = GONE
                ivRight.setImageResource(openImageResource)
            }
        }
    }

}
