/*
 * Replacement span that draws its text on a pill-shaped rounded rectangle filled with a horizontal
 * gradient, at its own text size. getSize reports the text width plus padding on both sides plus
 * extraWidth. draw paints the gradient shape and then the vertically centered text. Both methods
 * work on a copy of the paint, so the caller's paint is not changed.
 */
package widget.text;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GradientTextSpan extends ReplacementSpan {
    public int startColor;
    public int endColor;
    public int textColor;
    public float textSize;
    public int measuredWidth;
    public int padding;
    public int extraWidth;

    public GradientTextSpan(float textSize, int startColor,int endColor,int textColor,int padding,int extra) {
        this.textSize = textSize;
        this.startColor = startColor;
        this.endColor = endColor;
        this.padding = padding;
        this.textColor = textColor;
        this.extraWidth = extra;
    }

    /**
     * The copy keeps the line's own paint free of the text size, shader and color set in draw.
     */
    public final TextPaint createTextPaint(Paint oldPaint){
        TextPaint paint = new TextPaint(oldPaint);
        paint.setTextSize(textSize);
        return paint;
    }
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int textStart, int textEnd, float x, int top, int y, int bottom, @NonNull Paint paint) {
        text = text.subSequence(textStart, textEnd);
        TextPaint textPaint = createTextPaint(paint);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        int size = (int) textPaint.measureText(text.toString());
        // The gradient spans from x to x plus the pill width, matching the shape.
        textPaint.setShader(new LinearGradient(x, top + 5, size + padding * 2 + x, bottom - 5, startColor, endColor, Shader.TileMode.CLAMP));
        // The shape is inset 5 px from the line's top and bottom and is size + 2 * padding wide,
        // so the extraWidth reserved by getSize stays as empty space after it.
        RectF oval = new RectF(x, top + 5, size + padding * 2 + x, bottom - 5);// 设置个新的长方形
        canvas.drawRoundRect(oval, padding, padding, textPaint);// 第二个参数是x半径，第三个参数是y半径
        textPaint.setShader(null);
        textPaint.setColor(textColor);
        // The baseline moves by the gap between the text's ascent-descent midpoint and the line's
        // top-bottom midpoint. For example, y=40, ascent=-30, descent=8, top=0 and bottom=50 give
        // a text midpoint of (40+8+40-30)/2 = 29 against 25, so the baseline is 40 - 4 = 36.
        canvas.drawText(text.toString(), x+padding, y - (((y + fm.descent + y + fm.ascent) / 2) - ((bottom + top) / 2)), textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int textStart, int textEnd, @Nullable Paint.FontMetricsInt fm) {
        text = text.subSequence(textStart, textEnd);
        TextPaint textPaint = createTextPaint(paint);
        // For example, 60 px of text with padding 10 and extra 8 gives 60 + 20 + 8 = 88. fm is not
        // changed, so the line height comes from the surrounding text.
        measuredWidth = (int) (textPaint.measureText(text.toString()) + padding * 2 + extraWidth);
        return measuredWidth;
    }
}
