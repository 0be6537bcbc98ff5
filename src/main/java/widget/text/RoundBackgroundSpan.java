/*
 * Replacement span that draws text over a rounded background: a solid color, or a horizontal
 * gradient when gradientEnabled is set. getSize stores the text width plus cornerRadius in
 * textWidth, and the solid branch uses that as the background width. getSize must therefore run
 * before draw for that branch; until then textWidth is 0.
 */
package widget.text;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * 按传入参数绘制圆角背景色或圆角渐变背景的Span
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    public int backgroundColor;
    public int cornerRadius;
    public int startColor;
    public int endColor;
    public int textColor;
    public int textWidth;
    public boolean gradientEnabled;

    /**
     * Only the solid-color mode is configured here. startColor, endColor and gradientEnabled start
     * as 0 and false and must be set on the fields directly.
     */
    public RoundBackgroundSpan(int backgroundColor, int textColor, int cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,  int y, int bottom,Paint paint) {
        if (gradientEnabled) {
            // The gradient branch uses fixed sizes: 10 px of padding on each side and a corner
            // radius of 15, regardless of cornerRadius.
            paint.setShader(new LinearGradient(x, 0, (int) paint.measureText(text, start, end) + 20 + x, bottom - top, startColor, endColor, Shader.TileMode.CLAMP));
            RectF oval = new RectF(x, top + 1, (int) paint.measureText(text, start, end) + 20 + x, bottom - 1);// 设置个新的长方形
            canvas.drawRoundRect(oval, 15, 15, paint);// 第二个参数是x半径，第三个参数是y半径
            paint.setShader(null);
            paint.setColor(textColor);
            // Text starts 10 px in from x and sits 5 px above the baseline.
            canvas.drawText(text, start, end, 10f+x, y -5, paint);
        } else {
            int originColor = paint.getColor();
            paint.setColor(backgroundColor);
            paint.setAntiAlias(true);
            // The background runs from 2 px above the ascent down to the descent, with the width
            // that getSize computed.
            RectF rect = new RectF(x, y + paint.ascent() - 2, x + textWidth, y + paint.descent());
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            paint.setColor(textColor);
            // The text is indented by half the radius. For example, cornerRadius 12 gives
            // textWidth = text + 12, with 6 px on each side.
            canvas.drawText(text, start, end, x + cornerRadius / 2, y, paint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        textWidth = (int) (paint.measureText(text, start, end) + cornerRadius);
        return textWidth;
    }
}
