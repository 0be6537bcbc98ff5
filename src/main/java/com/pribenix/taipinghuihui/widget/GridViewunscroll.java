/*
 * A GridView that measures every row at full height and swallows drag moves, so it never scrolls
 * by itself.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class GridViewunscroll extends GridView{
    public GridViewunscroll(Context context) {
        super(context);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, so AT_MOST lets the
        // grid report its whole content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true without dispatching hides drags from the grid and its children. Down
            // and up still pass through, so item taps work.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public GridViewunscroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewunscroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
