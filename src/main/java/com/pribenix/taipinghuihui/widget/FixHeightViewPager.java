/*
 * A ViewPager whose height is measured with the same constraint as its width.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class FixHeightViewPager extends ViewPager {
    public FixHeightViewPager(Context context) {
        super(context);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured with the width spec.
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public FixHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
