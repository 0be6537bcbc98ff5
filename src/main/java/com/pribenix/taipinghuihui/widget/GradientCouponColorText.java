/*
 * A TextView that paints its text with a horizontal two-colour gradient spanning the view width.
 * It draws one centred line itself instead of using the normal text layout. useDefaultColors and
 * useAlternateColors switch between two preset colour pairs. Any setTextColor call sets
 * colorOverridden, after which onDraw clears the shader and draws normally. Either preset method
 * clears that flag again.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.DensityUtils;

public class GradientCouponColorText extends AppCompatTextView {
    public Paint paint;
    public LinearGradient gradient;
    public Rect textBounds;
    public int viewWidth = 0;//view的宽度，用于渐变
    public int defaultStartColor = 0xFFFFF0CD;
    public int defaultEndColor = 0xFFF4D39F;
    public  int alternateStartColor = 0xFFF4FDF0;
    public  int alternateEndColor = 0xFFFFD7BB;
    public int currentStartColor = defaultStartColor;
    public int currentEndColor = defaultEndColor;
    /**
     * Field initialisers run after the superclass constructor, so this false applies even if that
     * constructor calls setTextColor.
     */
    public boolean colorOverridden = false;

    public GradientCouponColorText(Context context) {
        this(context, null);
    }
    public void useDefaultColors(){
        colorOverridden = false;
        currentStartColor = defaultStartColor;
        currentEndColor = defaultEndColor;
        invalidate(); // 请求重新绘制
    }
    public void useAlternateColors(){
        // Clearing the flag lets a preset bring the gradient back after a setTextColor call.
        colorOverridden = false;
        currentStartColor = alternateStartColor;
        currentEndColor  = alternateEndColor;
        invalidate();//请求重新绘制
    }
    public GradientCouponColorText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public GradientCouponColorText(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = getPaint();//获取当前控件的画笔
        paint.setAntiAlias(true); //防止锯齿
        textBounds = new Rect();//确定文字的宽度
    }
    @Override
    public void onDraw(Canvas canvas) {
        if (colorOverridden) {
            // 颜色被覆写，按原样绘制
            paint.setShader(null); // 移除渐变效果
            super.onDraw(canvas); // 调用超类的方法以正常绘制文本
            return;
        }
        viewWidth = getMeasuredWidth();
        String text = getText().toString();//获取文字内容
        //获取文字的宽度到rect中
        paint.getTextBounds(text,0,text.length(),textBounds);
        // The gradient is rebuilt on each draw across the whole view width, and CLAMP holds the
        // end colours beyond it. Text narrower than the view therefore shows only the middle part
        // of the gradient.
        gradient = new LinearGradient(0,0,viewWidth,0,new int[]{currentStartColor,currentEndColor},null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        // x is half the width minus half of the text width plus DensityUtils.dp2px(4.0F). The
        // baseline is half the height plus half the text bounds height, for example 60 and 20 give
        // 40.
        canvas.drawText(text,getMeasuredWidth()/2-(textBounds.width()+DensityUtils.dp2px(4.0F))/2,getMeasuredHeight()/2+textBounds.height()/2,paint);
    }
    @Override
    public void setTextColor(int color) {
        colorOverridden = true;
        super.setTextColor(color);
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        colorOverridden = true;
        super.setTextColor(colors);
    }
}
