/*
 * Draws an image view forced into a square, with its content clipped to rounded corners and framed
 * by a thin rounded border. The constructor fixes the sizes. onSizeChanged recomputes the radii
 * and the two rectangles from the new size. onDraw then draws the image into an offscreen layer,
 * masks it with a rounded path and strokes the border on top. The mask and the border share path
 * and paint, so each step resets what it uses first.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pribenix.taipinghuihui.R;

import app.util.DensityUtils;

public class SquareBorderImageView extends AppCompatImageView {

    public Path path = new Path();
    public Paint paint = new Paint();
    public float[] outerRadii = new float[8];//画普通的圆角矩形
    public float[] innerRadii = new float[8];//画内切圆角矩形
    public RectF borderRect = new RectF();
    public RectF layerRect = new RectF();
    public int width, height;
    public int cornerRadius;
    public int borderColor;
    public int borderWidth;

    public Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public SquareBorderImageView(Context context) {
        this(context, null);
    }

    public SquareBorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareBorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //设置圆角弧度，边框颜色，宽度
        this.cornerRadius = DensityUtils.dip2px(getContext(), 4);
        this.borderColor = getResources().getColor(R.color.color_e6e6e6);
        this.borderWidth = DensityUtils.dip2px(getContext(), 0.8f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //强制改成正方形
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        updateRadii();
        updateBorderRect();
        updateLayerRect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        //注意，下面的所有canvas操作都是基于saveLayer的图层
        canvas.saveLayer(layerRect, null, Canvas.ALL_SAVE_FLAG);
        //缩放图片，不让图片大小覆盖边框大小
        canvas.scale((width - 2 * borderWidth) * 1.0f / width, (height - 2 * borderWidth) * 1.0f / height,
                width / 2.0f, height / 2.0f);
        //画原本的内容
        super.onDraw(canvas);
        paint.reset();
        path.reset();
        //画成圆角矩形并切割图片
        path.addRoundRect(layerRect, innerRadii, Path.Direction.CCW);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // DST_IN keeps the image already in the layer only where the rounded path is painted,
        // which cuts off the corners. The mode is cleared again afterwards so the border stroke
        // draws normally.
        paint.setXfermode(xfermode);
        canvas.drawPath(path, paint);
        paint.setXfermode(null);
        canvas.restore();//记得一定要restore，不然后面的东西就没法画了

        // draw border 画圆角边框
        drawBorder(canvas);
    }

    public final void drawBorder(Canvas canvas) {
        drawRoundRect(canvas, borderWidth, borderColor, borderRect, outerRadii);
    }

    /**
     * 更新画圆角矩形的边框的rect，这个rect是基于View边长的
     */
    public final void updateBorderRect() {
        // A stroke is centred on its path, so insetting by half the stroke width keeps the whole
        // border inside the view.
        borderRect.set(borderWidth / 2f, borderWidth / 2f, width - borderWidth / 2f, height - borderWidth / 2f);
    }

    /**
     * 更新画圆角矩形的图层的rect
     */
    public final void updateLayerRect() {
        layerRect.set(0, 0, width, height);
    }

    /**
     * 更新圆角矩形的弧度的radii数据
     */
    public final void updateRadii() {
        for (int i = 0; i < outerRadii.length; i++) {
            outerRadii[i] = cornerRadius;
            // The inner radius is reduced by half the stroke so it follows the border's inner
            // edge: cornerRadius 8 with borderWidth 2 gives 7.
            innerRadii[i] = cornerRadius - borderWidth / 2f;
        }
    }

    /**
     * 画圆角矩形
     */
    public final void drawRoundRect(Canvas canvas, int width, int color, RectF rect, float[] radii) {
        setupPaint(width, color);
        path.addRoundRect(rect, radii, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    /**
     * 设置描边画笔
     */
    public final void setupPaint(int width, int color) {
        // The path still holds onDraw's mask outline at this point. Without this reset, the border
        // would also stroke that outer rounded rectangle.
        path.reset();
        paint.setStrokeWidth(width);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
    }
}
