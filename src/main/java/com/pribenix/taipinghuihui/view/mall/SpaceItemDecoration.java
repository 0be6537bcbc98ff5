/*
 * Adds fixed spacing around the items of a RecyclerView that uses a LinearLayoutManager, padding
 * different edges depending on orientation. The two public space values are read again on each
 * offset pass.
 */
package com.pribenix.taipinghuihui.view.mall;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int verticalSpace;

    public int horizontalSpace;

    @Override
    public void getItemOffsets(Rect oset, View view, RecyclerView recycleView, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager; any other manager throws ClassCastException.
        LinearLayoutManager lm= (LinearLayoutManager) recycleView.getLayoutManager();
        if(lm.getOrientation()==LinearLayoutManager.VERTICAL) {

            // Example: with verticalSpace 8 and 3 items, each item gets top 8 and only position 2
            // also gets bottom 8, so every gap and both ends measure 8.
            int childPosition = recycleView.getChildAdapterPosition(view);
           //最后一个底部留verticalSpace
            if (childPosition==lm.getItemCount()-1)
            { oset.bottom = verticalSpace; }
            //全部留top
            oset.top = verticalSpace;
            //左右留
            oset.right=oset.left=horizontalSpace;

        }else{

            // Each item gets left, top and bottom padding, and only the last item also gets right
            // padding, which closes the row evenly.
            int childPosition = recycleView.getChildAdapterPosition(view);
            //最后一个右边留出固定空隙
            if (childPosition==lm.getItemCount()-1)
            { oset.right = horizontalSpace; }
            //横向不管都留下方
            oset.top = verticalSpace;
            oset.left=horizontalSpace;
            oset.bottom=verticalSpace;
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }
}
