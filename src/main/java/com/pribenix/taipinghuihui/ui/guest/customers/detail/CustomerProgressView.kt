/*
 * Draws a horizontal bar with rounded corners: a background fill across the full width and a
 * progress fill over a fraction of the width. Both colours come from layout attributes, and
 * setProgress turns an integer count into that fraction and redraws.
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
import com.pribenix.taipinghuihui.R

class CustomerProgressView : View {

    private var backgroundColor = "#E6E6E6"//底色
    private val backgroundPaint = Paint()

    private var progressColor = "#FF6713"//颜色
    private val progressPaint = Paint()

    private var progress = 0f


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerProgressView)
        // Both colour attributes must be present and hold strings Color.parseColor accepts, or
        // construction throws.
        backgroundColor = typedArray.getString(R.styleable.CustomerProgressView_cpvbackgroundcolor)!!
        progressColor = typedArray.getString(R.styleable.CustomerProgressView_cpvprogresscolor)!!
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = Color.parseColor(backgroundColor)
        backgroundPaint.style = Paint.Style.FILL
        progressPaint.isAntiAlias = true
        progressPaint.color = Color.parseColor(progressColor)
        progressPaint.style = Paint.Style.FILL
        typedArray.recycle()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.drawRoundRect(0f,  0f,  width.toFloat(),  height.toFloat(), 10f, 10f,  backgroundPaint)
        // progress is a fraction of the width, so 0.3 fills the left 30% of the bar.
        canvas?.drawRoundRect(0f,  0f,  width * progress,  height.toFloat(), 10f, 10f,  progressPaint)

    }

    fun setProgress(progress:Int){
        // Integer division rounds the scale up to the next multiple of 50 above the value, and the
        // scale is never below 100. Traces: 30 gives 50, raised to 100, so 0.3; 120 gives 150, so
        // 0.8; 150 gives 200, so 0.75. The bar therefore never reaches full width for non-negative
        // input.
        val totalProgress = (progress / 50 + 1) * 50//最高进度
        this.progress = progress.toFloat() / totalProgress.coerceAtLeast(100)
        invalidate()
    }

}
