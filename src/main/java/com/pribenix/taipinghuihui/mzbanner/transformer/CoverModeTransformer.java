/*
 * Lays out ViewPager pages so the centred page is drawn at maxScale while its neighbours shrink to
 * minScale and slide inward to overlap it. The caller must set viewPager, maxScale, minScale and
 * pageMargin before the first frame. paddingRatio, pageWidth and centerTranslation are computed on
 * the first calls that see nonzero values and are then reused for every page.
 */
package com.pribenix.taipinghuihui.mzbanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CoverModeTransformer implements ViewPager.PageTransformer {
    public ViewPager viewPager;
    public float pageWidth;
    public float maxScale;
    public float minScale;
    public int pageMargin;
    public float paddingRatio;
    public float centerTranslation;

    @Override
    public void transformPage(View page, float position) {
        // ratio of the left padding to the visible page width, used to shift the position
        if (paddingRatio == 0) {
            int paddingLeft = viewPager.getPaddingLeft();
            int paddingRight = viewPager.getPaddingRight();
            paddingRatio = (float) paddingLeft / (viewPager.getMeasuredWidth() - paddingLeft - paddingRight);
        }
        position = position - paddingRatio;
        // The value is cached from the first page measured with a nonzero width. For example,
        // width 1000, maxScale 1 and minScale 0.8 give centerTranslation 1000 × 0.2 / 2 = 100.
        if (pageWidth == 0) {
            pageWidth = page.getWidth();
            float adjust = pageWidth * (2 - maxScale - minScale) / 2;
            centerTranslation = adjust;
        }
        if (position <= -1) {
            page.setTranslationX(centerTranslation + pageMargin);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        } else if (position <= 1) {
            // Scale grows linearly toward maxScale as position nears 0. With the values above,
            // position 0.75 gives 0.8 + 0.2 × 0.25 = 0.85.
            float scaleFactor = (maxScale - minScale) * Math.abs(1 - Math.abs(position));
            float translation = -centerTranslation * position;
            // The margin term grows from 0 at |position| 0.5 to the full pageMargin at |position|
            // 1. At -1 the translation therefore equals centerTranslation + pageMargin, which
            // matches the off-screen branch, so pages do not jump.
            if (position <= -0.5) {
                translation += pageMargin * Math.abs(Math.abs(position) - 0.5f) / 0.5f;
            } else if (position <= 0) {
                translation += 0;
            } else if (position <= 0.5) {
                translation -= 0;
            } else {
                translation -= pageMargin * Math.abs(Math.abs(position) - 0.5f) / 0.5f;
            }
            page.setTranslationX(translation);
            page.setScaleX(minScale + scaleFactor);
            page.setScaleY(minScale + scaleFactor);
        } else {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setTranslationX(-centerTranslation - pageMargin);
        }
    }

}
