/*
 * A LinearLayoutManager that measures itself from its items so the RecyclerView can wrap its
 * content. onMeasure walks every adapter position and calls measureChild, which writes one item's
 * margin-inclusive size into the shared measuredSize array. Sizes are summed along the orientation
 * axis, and the cross axis takes the first item's size. The height is then reported, clamped by
 * the incoming spec.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SyLinearLayoutManager extends LinearLayoutManager {

    public SyLinearLayoutManager(Context context, int orientation , boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Scratch buffer reused for every item: index 0 holds the width and index 1 the height,
     * margins included. Each measureChild call overwrites it.
     */
    public int[] measuredSize = new int[2];

    /**
     * Gets the view for position p from the recycler and measures it. The height spec combines
     * heightSpec, the vertical padding and the item's own layout height. The margin-inclusive size
     * goes into measuredSize, and the view goes back to the recycler for reuse.
     */
    public final void measureChild(RecyclerView.Recycler recycler , int p ,  int widthSpec , int heightSpec , int[] measuredSize) {
        View child = recycler.getViewForPosition(p);
        if(child != null) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            child.measure(widthSpec, ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() , lp.height));
            measuredSize[0] = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            measuredSize[1] = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
            recycler.recycleView(child);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);


        String s = state.toString();


        int width = 0 , height = 0;
        // Every item is measured, so cost grows with the item count; an item whose measure
        // fails is skipped and adds nothing.
        for(int i = 0 ;i < getItemCount() ;i ++) {
            try {
                    // With an UNSPECIFIED parent height, getChildMeasureSpec lets a wrap_content
                    // item take its natural height and keeps a fixed item height exactly.
                    measureChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED) , measuredSize);

            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                continue;
            }

            // Vertical example: items 40, 50 and 60 px high (margins included) give a height of
            // 150, and the width comes from item 0.
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                width = width + measuredSize[0];
                if (i == 0 ) {
                    height = measuredSize[1];

                }
            } else {
                height = height + measuredSize[1];
                if (i == 0) {
                    width = measuredSize[0];

                }
            }
        }

        // Height wraps the items unless it is given exactly; width keeps the incoming spec.
        if (heightMode != View.MeasureSpec.EXACTLY) {
            // Example: a computed height of 150 under AT_MOST 120 gives 120, and under UNSPECIFIED
            // gives 150.
            heightSize = heightMode == View.MeasureSpec.AT_MOST ? Math.min(height, heightSize) : height;
        }


        this.setMeasuredDimension(widthSpec, heightSize);
    }
}
