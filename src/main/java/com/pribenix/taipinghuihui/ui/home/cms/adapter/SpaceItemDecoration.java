/*
 * Spaces the items of a grid. Every row except the first gets space above it, and last-row items
 * get 5 pixels below. When spanCount is not Integer.MAX_VALUE, the horizontal gap is split between
 * neighbours so that each column keeps the same total width.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration  extends RecyclerView.ItemDecoration {

    public int space;
    public int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    public boolean isFirstRow(int pos) {
        return pos < spanCount;
    }
    /**
     * Uses the adapter's item count, not the count of attached child views.
     */
    public boolean isLastRow(int pos, int mCount) {
        // With a count of 6 and spanCount 3, positions 3 to 5 count as the last row.
        return mCount - pos <= spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.top = space;
        int pos = parent.getChildLayoutPosition(view);
        int mCount = state.getItemCount();
        if (isFirstRow(pos)){
            outRect.top=0;
        }
        if (isLastRow(pos, mCount)) {
            outRect.bottom = 5;
        }
        if (spanCount != Integer.MAX_VALUE) {
            // Example with spanCount 3 and space 30: totalSpace is 60, or 20 per item. The columns
            // get left/right offsets of 0/20, 10/10 and 20/0, so each gap is 30 and each item
            // gives up 20.
            float totalSpace = (spanCount - 1) * space * 1f;
            // pos % spanCount is taken as the item's column index.
            outRect.left = (int) (pos % spanCount * (space - totalSpace / spanCount));
            outRect.right = (int) (totalSpace / spanCount - pos % spanCount * (space - totalSpace / spanCount));
        }

    }
}
