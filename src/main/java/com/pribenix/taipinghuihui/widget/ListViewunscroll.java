/*
 * A ListView that measures itself tall enough to fit every row, so it lays out all rows at once
 * instead of scrolling them.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewunscroll extends ListView {

    public ListViewunscroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListViewunscroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewunscroll(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，显示全部条目
        int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }

}
