package com.pribenix.taipinghuihui.view.goods_detail;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The goods-detail screens' name for the pager whose swiping can be switched off; it is
 * widget.NoScrollViewPager.
 */
public class NoScrollViewPager extends com.pribenix.taipinghuihui.widget.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
