/*
 * Builds one line of text that starts with a row of small label badges: each label is a view
 * inflated from a layout, and the list of them is kept in order in labelViews. A caller first
 * clears the list, then adds labels one by one (preset add*Label methods or the generic add
 * methods), and finally calls applyLabelsToText. That call turns each view into a bitmap, puts one
 * centred image span per label over a leading space, and sets the result as this view's text. The
 * list is reset during construction, so a new view starts with no labels.
 */
package com.pribenix.taipinghuihui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.pribenix.taipinghuihui.R

/**
 * 商品标签
 */
open class TextLabelView : AppCompatTextView {

    var labelDrawable: Int? = null
    var labelText: String? = null
    /**
     * Read as a pixel dimension from XML (14 if the attribute is missing); addLabelWithHexColor
     * applies it in pixels and dereferences it with !!, so it must be set first.
     */
    var labelTextSize: Float? = null
    var labelTextColor: Int? = null
    /**
     * Holds the text view of the label inflated most recently; each add call overwrites it.
     */
    var labelTextView: TextView? = null
    /**
     * Order matters: the label at index i replaces the space character at index i of the text
     * built by applyLabelsToText.
     */
    var labelViews = ArrayList<View>()

    var mContext: Context? = null

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        mContext = context
        // Runs from every constructor, so a new view starts with no labels.
        clearLabels()
        if (attrs != null) {
            var typedArray = context.obtainStyledAttributes(attrs, com.pribenix.taipinghuihui.R.styleable.TextLabelView)
            // 0 is returned when the attribute is absent.
            labelDrawable = typedArray.getResourceId(R.styleable.TextLabelView_labelDrawable, 0)
            labelText = typedArray.getString(R.styleable.TextLabelView_labelText)
            labelTextSize = typedArray.getDimension(R.styleable.TextLabelView_labelTextSize, 14F)
            labelTextColor = typedArray.getColor(R.styleable.TextLabelView_labelTextColor, resources.getColor(R.color.colorPrimary))
            typedArray.recycle()
        }
    }

    fun addFlashSaleLabel() {
        addLabelWithSizeAndHexColor("惠汇秒杀", R.drawable.bg_label_flash_sale, 11, "#CD0000")
    }

    fun addSavingLabel() {
        addLabelWithSizeAndHexColor("惠省钱", R.drawable.bg_label_saving, 11, "#ffffff")
    }

    fun addDirectPurchaseLabel() {
        addLabelWithSizeAndHexColor("直购", R.drawable.shape_corner_beautiful_yellow, 11, "#ffffff")
    }

    fun addTrackerBidLabel() {
        addLabelWithSizeAndHexColor("跟标", R.drawable.shape_corner_beautiful_blue, 11, "#ffffff")
    }

    fun addPreorderLabel() {
        addLabelWithSizeAndHexColor("征订", R.drawable.shape_corner_3, 11, "#E40000")
    }

    fun addCrossBorderLabel() {
        addLabelWithSizeAndHexColor("跨境", R.drawable.shape_corner_3, 11, "#E40000")
    }

    fun addPointsMallLabel() {
        addLabelWithSizeAndHexColor("积分商城", R.drawable.shape_corner_3, 11, "#E40000")
    }

    fun addGroupBuyLabel() {
        addLabelWithSizeAndHexColor("拼团", R.drawable.shape_corner_3, 11, "#E40000")
    }

    fun addPlaceholderLabel() {
        // The placeholder layout is added as it is, with no text, size, colour or background set
        // on it.
        var inflater = LayoutInflater.from(mContext);
        var labelView = inflater.inflate(R.layout.layout_text_label_placeholder, null, false)
        labelViews.add(labelView)
    }

    fun clearLabels() {
        labelViews.clear()
    }

    fun addLabelWithHexColor(labelText: String?, labelDrawable: Int, color: String) {
        var inflater = LayoutInflater.from(mContext);
        var labelView = inflater.inflate(R.layout.layout_text_label, null, false)
        labelTextView = labelView.findViewById(R.id.archive_text_view)
        labelTextView?.text = labelText
        // COMPLEX_UNIT_PX keeps the XML dimension in raw pixels, so 14F here means 14 px.
        labelTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize!!)
        labelTextView?.setTextColor(Color.parseColor(color))
        labelTextView?.setBackgroundResource(labelDrawable)
        labelViews.add(labelView!!)
    }

    fun addLabelWithTextSize(labelText: String?, labelDrawable: Int, labelTextSize: Float, labelTextColor: Int) {
        var inflater = LayoutInflater.from(mContext);
        var labelView = inflater.inflate(R.layout.layout_text_label, null, false)
        labelTextView = labelView.findViewById(R.id.archive_text_view)
        labelTextView?.text = labelText
        // The one-argument setTextSize treats the value as sp, so the presets' 11 becomes 11 sp,
        // unlike the pixel size used by addLabelWithHexColor.
        labelTextView?.setTextSize(labelTextSize)
        labelTextView?.setTextColor(labelTextColor)
        labelTextView?.setBackgroundResource(labelDrawable)
        labelViews.add(labelView!!)
    }

    fun addLabelWithSizeAndHexColor(label: String, labelDrawable: Int, labelTextSize: Int, color: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one missing the leading '#'.
        addLabelWithTextSize(label, labelDrawable, labelTextSize.toFloat(), Color.parseColor(color))
    }

    open fun applyLabelsToText(textViewText: String?) {
        // One space is reserved per label, e.g. three labels and "Tea" give "   Tea", with spans
        // set on indices 0, 1 and 2.
        var spaceText = ""
        for (label in labelViews) {
            spaceText += " "
        }
        var spannableString = SpannableString("$spaceText$textViewText")
        for (index in labelViews.indices) {
            var labelView = labelViews[index]
            var bitmap = viewToBitmap(labelView)
            var labelDrawable = BitmapDrawable(bitmap)
            // width and height are valid here only because viewToBitmap has just called layout on
            // the view; without that step they would be 0.
            labelDrawable.setBounds(0, 0, labelViews[index].width, labelViews[index].height)
            var centerAlignImageSpan = CenterAlignImageSpan(labelDrawable)
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at either
            // edge of the one-character range.
            spannableString.setSpan(centerAlignImageSpan, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        text = spannableString
    }

    fun viewToBitmap(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        // UNSPECIFIED on both axes lets the label size itself to its content, because it is never
        // attached to a parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        // Copies the drawing cache into a new Bitmap, which then backs the span's drawable.
        return Bitmap.createBitmap(view.drawingCache)
    }

    /**
     * Draws its drawable centred on the text's visual middle, and enlarges the line's font metrics
     * so the whole image fits.
     */
    class CenterAlignImageSpan : ImageSpan {
        constructor(drawable: Drawable) : super(drawable) {}
        constructor(context: Context, bitmap: Bitmap) : super(context, bitmap) {}
        constructor(b: Bitmap) : super(b) {}

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val b = drawable
            val fm = paint.fontMetricsInt
            // The centre of the text is the midpoint of ascent and descent around the baseline y.
            // Example: y=100, ascent=-30, descent=8 gives (108+70)/2=89; a 20 px tall drawable is
            // then moved to 79, so it spans 79..99 around 89.
            val transY = (y + fm.descent + y + fm.ascent) / 2 - b.bounds.bottom / 2
            canvas.save()
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            canvas.restore()
        }

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val drawable = drawable
            val rect = drawable.bounds
            if (fm != null) {
                val fmPaint = paint.fontMetricsInt
                val fontHeight = fmPaint.bottom - fmPaint.top
                val drHeight = (rect.bottom - rect.top) / 2
                // Example: font top=-32 and bottom=8 give fontHeight 40 and centerY 10; a 20 px
                // drawable gives drHeight 10, so top and ascent become -20 and bottom and descent
                // become 0.
                val centerY = fontHeight / 4

                val top = -(drHeight + centerY)
                fm.ascent = top
                fm.top = top
                fm.bottom = drHeight - centerY
                fm.descent = drHeight - centerY
            }
            // Bounds start at 0 in applyLabelsToText, so right equals the bitmap width, which
            // becomes the space the span takes in the line.
            return rect.right
        }


    }
}
