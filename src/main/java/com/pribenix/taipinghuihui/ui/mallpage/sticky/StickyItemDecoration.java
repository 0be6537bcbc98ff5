package com.pribenix.taipinghuihui.ui.mallpage.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @描述 吸顶装饰：滑动时找出已滑过顶部的最近一个吸顶条目（楼层电梯或排序栏），通知容器显示它，
 * 下一个吸顶条目到达时把它推上去
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * View type of the elevator storey, whose floor indicator sticks.
     */
    public static final int TYPE_INDICATOR = 100;
    /**
     * View type of the header storey placed before a navigation storey, whose sort bar sticks.
     */
    public static final int TYPE_SORT = 200;

    private final StickyHeadContainer mStickyHeadContainer;
    private OnStickyChangeListener mOnStickyChangeListener;
    /**
     * Adapter position and view type of the item that sticks now, -1 while none does.
     */
    private int mStickyPosition = -1;
    private int mStickyType = -1;
    /**
     * Whether the listener was last told that something sticks; true at first, so the first draw
     * with nothing stuck hides the container.
     */
    private boolean mShown = true;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer) {
        mStickyHeadContainer = stickyHeadContainer;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener onStickyChangeListener) {
        mOnStickyChangeListener = onStickyChangeListener;
    }

    public boolean isIndicatorSticky() {
        return mStickyType == TYPE_INDICATOR;
    }

    public boolean isSortSticky() {
        return mStickyType == TYPE_SORT;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        View firstView = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(firstView);
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // A sticky item sticks once its top has reached the top of the list.
        int stickyPosition = findStickyAtOrBefore(adapter, firstPosition);
        if (stickyPosition == firstPosition && firstView.getTop() > 0) {
            stickyPosition = findStickyAtOrBefore(adapter, firstPosition - 1);
        }
        if (stickyPosition < 0) {
            mStickyPosition = -1;
            mStickyType = -1;
            if (mShown) {
                mShown = false;
                if (mOnStickyChangeListener != null) {
                    mOnStickyChangeListener.onInVisible();
                }
            }
            return;
        }
        mShown = true;
        if (stickyPosition != mStickyPosition) {
            mStickyPosition = stickyPosition;
            mStickyType = adapter.getItemViewType(stickyPosition);
            mStickyHeadContainer.onDataChange(stickyPosition);
        }
        // The next sticky item on screen pushes the current one up once it reaches its bottom.
        int offset = 0;
        int stickyHeight = mStickyHeadContainer.getStickyHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > stickyPosition && isStickyType(adapter.getItemViewType(position))) {
                if (child.getTop() > 0 && child.getTop() < stickyHeight) {
                    offset = child.getTop() - stickyHeight;
                }
                break;
            }
        }
        if (mOnStickyChangeListener != null) {
            mOnStickyChangeListener.onScrollable(offset);
        }
    }

    private int findStickyAtOrBefore(RecyclerView.Adapter adapter, int position) {
        for (int i = Math.min(position, adapter.getItemCount() - 1); i >= 0; i--) {
            if (isStickyType(adapter.getItemViewType(i))) {
                return i;
            }
        }
        return -1;
    }

    private boolean isStickyType(int viewType) {
        return viewType == TYPE_INDICATOR || viewType == TYPE_SORT;
    }
}
