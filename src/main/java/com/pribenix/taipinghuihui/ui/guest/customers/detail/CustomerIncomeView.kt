/*
 * Draws a round gauge: a thin grey ring as the track, a thicker blue arc that starts at 12 o'clock
 * and runs clockwise in proportion to a ratio, and a bold label centred inside. The diameter comes
 * from a layout attribute, or from the width when both measure specs are exact. The view measures
 * itself as a square of diameter plus padding. setRatio and setCustomerParam change the drawn
 * state and call invalidate to redraw.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import app.util.DensityUtils
import com.pribenix.taipinghuihui.R

class CustomerIncomeView : View {

    private var arcPaint = Paint()
    private var textPaint = Paint()

    /**
     * Starts from the civcircle_diameter attribute. onMeasure replaces it with the exact width
     * when both dimensions are EXACTLY.
     */
    private var diameter = 0f;//直径
    private var minPadding = 5f//最少边距
    /**
     * Used both as the inset of the arc and as the size added in onMeasure. Because 10 exceeds
     * minPadding, the effective padding is 10.
     */
    private var padding = 10f//实际边距
    private var label = "高收入"//文字
    /**
     * Degrees of arc drawn. Until setRatio is called, the default 270 shows three quarters of the
     * circle.
     */
    private var sweepAngle = 270f//进度

    constructor(context: Context?):this(context, null)

    constructor(context: Context?, attrs: AttributeSet?):this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.CustomerIncomeView)
        diameter = typedArray?.getDimension(R.styleable.CustomerIncomeView_civcircle_diameter, 0f)!!
        arcPaint.isAntiAlias = true
        arcPaint.color = Color.parseColor("#E6E6E6")
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeCap = Paint.Cap.ROUND
        textPaint.color = Color.parseColor("#28A1F7")
        textPaint.textSize = DensityUtils.dp2px(14f).toFloat()
        textPaint.style = Paint.Style.FILL
        textPaint.isFakeBoldText = true
        textPaint.textAlign = Paint.Align.CENTER
        typedArray.recycle()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //底色
        arcPaint.color = Color.parseColor("#E6E6E6")
        arcPaint.strokeWidth = DensityUtils.dp2px(3f).toFloat()
        // Worked numbers: with diameter 100 the view is 110 square. The track is centred at 55
        // with radius 45, so it covers 10..100, which is the same box as the arc's oval below.
        canvas?.drawCircle(width / 2f,  height / 2f,  (diameter - padding) / 2f, arcPaint)
        //进度
        arcPaint.color = Color.parseColor("#28A1F7")
        arcPaint.strokeWidth = DensityUtils.dp2px(6f).toFloat()
        // -90 puts the start at the top. The oval is inset by padding on every side, so it matches
        // the track circle when the view has its measured size.
        canvas?.drawArc(padding,  padding,  width - padding,  height - padding,  -90f,  sweepAngle,  false, arcPaint)
        //文字
        canvas?.drawText(label,  0,  label.length,  (width / 2).toFloat(),  height / 2 - ( ( textPaint.fontMetrics.top + textPaint.fontMetrics.bottom )) / 2f,  textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val modeWidth = View.MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = View.MeasureSpec.getMode(heightMeasureSpec)
        if (modeWidth == View.MeasureSpec.EXACTLY && modeHeight == View.MeasureSpec.EXACTLY) {
            diameter = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        }
        val realPadding = if (padding < minPadding) minPadding else padding
        // Only the padding is added, not twice the padding. For example, diameter 100 with padding
        // 10 gives a 110 by 110 view.
        val measureSize = (diameter + realPadding).toInt()
        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(measureSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measureSize, View.MeasureSpec.EXACTLY))
    }

    fun setCustomerParam(param:String){
        this.label = param
        // Labels longer than three characters drop to 12dp text so they fit inside the ring.
        // Shorter ones use the default 14dp.
        if(label.length > 3){
            textPaint.textSize = DensityUtils.dp2px(12f).toFloat()
        }else{
            textPaint.textSize = DensityUtils.dp2px(14f).toFloat()
        }
        invalidate()
    }

    fun setRatio(ratio:Float){
        // The ratio is a fraction of a full turn: 0.6 gives 216 degrees, and the income ratios 0.9
        // and 0.3 give 324 and 108.
        this.sweepAngle = 360*ratio
        invalidate()
    }

}
