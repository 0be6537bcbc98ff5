/*
 * Shrinks each ViewPager page vertically to 0.9 except near the centre. 1 - |position| exceeds 0.9
 * only for |position| < 0.1, so position 0.05 gives 0.95.
 */
package com.pribenix.taipinghuihui.mzbanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleYTransformer implements ViewPager.PageTransformer {
  @Override public void transformPage(View page, float position) {
    if (position < -1) {//一直设置成0.9f
      page.setScaleY(0.9f);
    } else if (position <= 1) {
      float scaleFactor = Math.max(0.9f, 1 - Math.abs(position));//向左-1 到0 向右0 到1
      page.setScaleY(scaleFactor);
    } else {// (1,+Infinity]
      page.setScaleY(0.9f);
    }
  }
}
