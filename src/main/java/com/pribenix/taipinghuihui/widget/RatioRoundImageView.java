/*
 * Rounded-rectangle image view that, once a positive ratio is set, sizes its height from its
 * measured width. Without a riv_type in the layout it switches to TYPE_ROUND instead of the
 * parent's circle default.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded-corner image whose height follows its width at a set ratio (width / height); a ratio
 * of 0 leaves the normal measuring.
 */
public class RatioRoundImageView extends RoundImageView {

    private float ratio;

    public RatioRoundImageView(Context context) {
        this(context, null);
    }

    public RatioRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "riv_type") == null) {
            setType(TYPE_ROUND);
        }
    }

    public void setRatio(float ratio) {
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0 && getMeasuredWidth() > 0) {
            // Height is width divided by ratio and truncated: width 300 with ratio 1.5 gives 200,
            // and width 100 with ratio 3 gives 33.
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / ratio));
        }
    }
}
