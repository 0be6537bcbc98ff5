/*
 * Draws an integer and rolls it one step at a time, with digits holding the unchanged leading
 * part, the outgoing tail and the incoming tail. animateToValue sets value one step short of the
 * target and calls scrollUp or scrollDown. Those fill digits through updateDigits and animate the
 * textOffsetY property by one textSize. Each frame calls setTextOffsetY, which places the incoming
 * tail one textSize away from the outgoing one. drawDigits then draws the fixed part plus both
 * tails, cross-faded by how far they have moved, while setValueImmediately skips the roll and
 * shows the whole number at once.
 */
package com.pribenix.taipinghuihui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.pribenix.taipinghuihui.R;

import app.util.ScreenUtil2;

public class ScrollTextView extends View {
    public int textSize;// 字体大小
    @ColorInt
    public int textColor;// 字体颜色

    /**
     * Index 0 is the part that stays, 1 is the old tail and 2 is the new tail; 1 and 2 are empty
     * when no roll is shown.
     */
    public String[] digits; //当前显示的数字
    public int value; // 当前的数字值

    public Paint paint;

    public int paddingLeft;
    /**
     * Width of "0" in the current paint, used as the width of every character when placing the
     * tails and measuring.
     */
    public float digitWidth;

    public boolean increasing; //数字是否是增大

    public float offsetY;
    public float nextOffsetY;

    /**
     * With 0 only digits[0] is drawn; any other value also draws the two tails, and it stays set
     * after the roll ends.
     */
    public int direction;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollTextView);

        textSize = typedArray.getDimensionPixelSize(0, ScreenUtil2.spToPx(12.0F));
        textColor = typedArray.getColor(1, Color.parseColor("#757575"));

        typedArray.recycle();

        digits = new String[3];
        digits[0] = String.valueOf(value);
        digits[1] = "";
        digits[2] = "";
        paint = new Paint();
        paint.setAntiAlias(true);

        updatePaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDigits(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * 修改文本的颜色和大小
     *
     * @param textColor 文本的颜色
     * @param textSize  文本的大小
     */
    public void setStyle(@ColorInt int textColor, @IntRange(from = 0) int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;

        updatePaint();
        postInvalidate();
    }

    public final void updatePaint() {
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        digitWidth = paint.measureText("0"); //以0为计算参数算出宽度
        // The padding is copied here, so a later padding change reaches drawing only after the
        // next setStyle.
        paddingLeft = getPaddingLeft();
    }

    /**
     * 设置新的值。根据新值和当前值的大小，来决定往上还是往下滚动
     * @param newValue 新的值
     */
    public void animateToValue(int newValue) {
        // Jumps to one step before newValue and animates the last step; with equal values it just redraws.
        if (newValue > value) {
            // 往上滚动
            value = newValue - 1;
            // For example, with value 5 and newValue 9, value becomes 8 and the roll shows only 8
            // → 9.
            scrollUp();
        } else if (newValue < value) {
            value = newValue + 1;
            scrollDown();
        } else {
            setValueImmediately(newValue);
        }
    }

    /**
     * 往上滚动
     */
    public final void scrollUp() {
        updateDigits(1); // 更新需要显示的数字分量，标识数字增加了
        // ObjectAnimator finds setTextOffsetY through this name by reflection, so renaming that
        // setter stops the roll; the offset runs from 0 to -textSize over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "textOffsetY", 0, -textSize);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 往下滚动
     */
    public final void scrollDown() {
        updateDigits(-1);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "textOffsetY", 0, textSize);
        animator.setDuration(300);
        animator.start();
    }

    public void setValueImmediately(int newValue) {
        this.value = newValue;
        updateDigits(0);
        // Layout is requested because the measured width depends on how many characters the value
        // has.
        requestLayout();
        postInvalidate();
    }

    public void setTextOffsetY(float offsetY) {
        this.offsetY = offsetY;
        // For example, with textSize 24 rolling up, at offsetY -12 the new tail sits at +12, and
        // it reaches 0 when the old tail reaches -24.
        if (increasing) {
            //文本向上执行，下一个文本从下至上
            nextOffsetY = offsetY + textSize;
        } else {
            //文本向下执行，下一个文本从上至下
            nextOffsetY = offsetY - textSize;
        }
        postInvalidate();
    }

    public final void updateDigits(int direction) {
        this.direction = direction;
        if (direction == 0) {
            digits[0] = String.valueOf(value);
            digits[1] = "";
            digits[2] = "";
            return;
        }

        increasing = direction > 0;
        String srcText = String.valueOf(value);
        String dstText = String.valueOf(value + direction);

        // When the length is the same: 123 → 124 first differs at index 2, giving "12", "3" and
        // "4"; 19 → 20 differs at index 0, giving "", "19" and "20".
        if (!hasDigitCountChanged(value, value + direction)) {
            int length = srcText.length();
            for (int i = 0; i < length; i++) {
                if (srcText.charAt(i) != dstText.charAt(i)) {
                    if (i == 0) {
                        digits[0] = "";
                    } else {
                        digits[0] = dstText.substring(0, i);
                    }
                    digits[1] = srcText.substring(i);
                    digits[2] = dstText.substring(i);
                    break;
                }
            }
        } else {
            // 两个要转换的数字位数改变了
            digits[0] = "";
            // For example, 99 → 100 rolls the whole number, with "99" going out and "100" coming
            // in.
            digits[1] = srcText;
            digits[2] = dstText;
        }

        value += direction;
    }

    public final boolean hasDigitCountChanged(int srcValue, int dstValue) {
        String srcText = String.valueOf(srcValue);
        String dstText = String.valueOf(dstValue);
        return srcText.length() != dstText.length();
    }

    /**
     * 绘制不变的数字部分以及滚动中的新旧数字部分
     *
     * @param canvas 画布
     */
    public final void drawDigits(Canvas canvas) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centres the text box using integer maths; for example, height 40, top -30 and bottom 8
        // give (40 - 8 + 30) / 2 = 31 as the baseline.
        float y = (getHeight() - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setColor(textColor);
        canvas.drawText(String.valueOf(digits[0]), paddingLeft, y, paint);
        if (direction != 0) {
            // factor is 1 at rest and 0 after a full textSize of movement; the old tail fades by
            // it and the new tail gains the rest, so halfway both are drawn at alpha 127.
            float factor = (textSize - Math.abs(offsetY)) / textSize;
            paint.setColor(ColorUtils.setAlphaComponent(textColor, (int) (255 * factor)));
            canvas.drawText(String.valueOf(digits[1]), paddingLeft + digitWidth * digits[0].length(), offsetY + y, paint);
            paint.setColor(ColorUtils.setAlphaComponent(textColor, (int) (255 * (1 - factor))));
            canvas.drawText(String.valueOf(digits[2]), paddingLeft + digitWidth * digits[0].length(), nextOffsetY + y, paint);
        }
    }

    public final int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                // EXACTLY uses the size the parent asked for.
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(getContentWidth(), size);
            // UNSPECIFIED uses the content size.
            case MeasureSpec.UNSPECIFIED:
                return getContentWidth();
        }
        return 0;
    }

    public final int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(getContentHeight(), size);
            case MeasureSpec.UNSPECIFIED:
                return getContentHeight();
        }
        return 0;
    }

    private int getContentHeight() {
        // textSize is already in px, so it is used as is.
        return getPaddingTop() + getPaddingBottom() + textSize;
    }

    private int getContentWidth() {
        // Reserves one slot more than the value's character count; for example, value 99 gives the
        // padding plus three widths of "0".
        return (int) (getPaddingRight() + getPaddingLeft() + digitWidth * (String.valueOf(value).length() + 1));
    }
}
