/*
 * A ViewPager that lets pages draw into its padding, turns off edge overscroll, and orders child
 * drawing from farthest to nearest the pager's horizontal center, so the centered page is painted
 * last and sits on top.
 */
package com.pribenix.taipinghuihui.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewPager extends ViewPager {

    /**
     * Sorted distances and a distance-to-child-index map, rebuilt at the first call of a drawing
     * pass and read by the later calls of that pass.
     */
    public ArrayList<Integer> sortedDistances = new ArrayList<>();
    public SparseArray<Integer> indexByDistance = new SparseArray<>();

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        initScrollSettings();
    }

    public CustomViewPager(Context context) {
        super(context);

        initScrollSettings();
    }

    public final void initScrollSettings() {
        // let pages draw into the padding area
        setClipToPadding(false);
        // disable the overscroll effect at the edges
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        // Rebuilds on the first call of a pass or when the child count changed. Example: distances
        // 0, 300, 300 become 0, 300, 301; i = 0 returns the child at 301 and i = 2 the centered
        // child.
        if (i == 0 || indexByDistance.size() != childCount) {
            sortedDistances.clear();
            indexByDistance.clear();

            int centerX = getViewCenterX(CustomViewPager.this);

            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View child = getChildAt(childIndex);
                //获取中心点
                int childCenterX = getViewCenterX(child);
                //获取viewPager中心点和child中心点的距离
                int distanceToCenter = Math.abs(centerX - childCenterX);
                Integer conflictValue = indexByDistance.get(distanceToCenter);
                //解决可能会有两个相同的值的问题
                if (conflictValue != null) {
                    // A clash raises the distance by one so the second child gets its own key in
                    // the map.
                    distanceToCenter = distanceToCenter + 1;
                }
                sortedDistances.add(distanceToCenter);
                //将与中心点的距离和childIndex绑定
                indexByDistance.append(distanceToCenter, childIndex);
            }

            //对sortedDistances进行排序
            Collections.sort(sortedDistances);
        }
        return indexByDistance.get(sortedDistances.get(childCount - 1 - i));
        //获取与中心距离距离最远的index,顺次获取最大的值
    }

    /**
     * 获取中心点的x值
     */
    public final int getViewCenterX(View view) {
        int[] lt = new int[2];
        view.getLocationOnScreen(lt);

        // Uses screen coordinates for both pager and child, so their difference is the child's
        // offset from the pager's center.
        return lt[0] + (view.getWidth() / 2);
    }

}
