/*
 * Shifts ViewPager pages that lie to the right of the current one leftward by 100 pixels per unit
 * of position. Position 1 moves -100 and 0.5 moves -50, while the current page and pages to its
 * left (position 0 or less) get no offset.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScrollOffsetTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position > 0) {
            page.setTranslationX(-100 * position);
        } else {
            page.setTranslationX(0);
        }
    }
}
