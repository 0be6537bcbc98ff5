/*
 * Lays out RecyclerView items left to right, wrapping to a new row when the next item plus margins
 * would pass the right padding, and scrolls the rows vertically. scrollVerticallyBy clamps dy,
 * calls fillLayout with the pending dy to recycle and add views, then adds dy to scrollOffset and
 * shifts the children. Each rect placed while filling downward is cached in itemRects in content
 * coordinates so scrolling back up rebuilds rows without re-flowing them. Every adapter change
 * callback and every onLayoutChildren pass reset scrollOffset and the cache, so layout restarts
 * from position 0.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.loader;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    //缓存已经layout过的item位置(未滚动时的坐标)，向下滚动时按缓存补齐头部
    public final SparseArray<Rect> itemRects = new SparseArray<>();


    /**
     * 当前View容器所滚动的Y轴距离。
     */
    public int scrollOffset = 0;

    public FlowLayoutManager()
    {
        // Auto-measure lets a wrap_content RecyclerView size itself from the children placed in
        // onLayoutChildren.
        setAutoMeasureEnabled(true);
    }

    /**
     * Signature RecyclerView calls when the layout manager is named in XML; the attributes are not
     * read.
     */
    public FlowLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams()
    {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically()
    {
        return true;
    }

    /**
     * 自动填充的核心方法,layout一定要一行行置满,分开多个方法会显得很乱
     * 注意此方法入参dy
     * dy>0时代表View需要向上滚动,dy<0时代表View需要向下滚动
     */
    public final int fillLayout(RecyclerView.Recycler recycler, RecyclerView.State state, int dy)
    {
        int parentTop = getPaddingTop(), parentLeft = getPaddingLeft(), lastPos;
        //回收越界的子View用于复用
        int childCount = getChildCount();
        if (childCount > 0)
        {
            if (dy > 0)//向上滚动，对上越界
            {
                // Removal shifts indices, so each pass rereads index 0; the loop stops at the
                // first child still visible after moving up by dy.
                for (int i = 0; i < childCount; i++) //对上越界
                {
                    View firstChild = getChildAt(0);
                    if (getDecoratedBottom(firstChild) - dy < parentTop)
                    {
                        removeAndRecycleView(firstChild, recycler);
                    } else
                    {
                        break;
                    }
                }
            } else if (dy < 0)//向下滚动，对下越界
            {
                // Removing the last child leaves lower indices unchanged, so i keeps pointing at
                // the current last child; stops at the first one whose shifted top is above the
                // bottom edge.
                for (int i = childCount - 1; i >= 0; i--)//对下越界
                {
                    View lastChild = getChildAt(i);
                    if (getDecoratedTop(lastChild) - dy > getHeight() - getPaddingBottom())
                    {
                        removeAndRecycleView(lastChild, recycler);
                    } else
                    {
                        break;
                    }
                }
            }
        }

        //检测是否需要填充View
        if (dy >= 0)//需要填充底部View，dy>=0可以看做列表手指在底上往上划，需要底部补齐View
        {
            int lastLineTop = parentTop, lastLineLeft = parentLeft, lastLineMaxHeight = 0;//记录最后一行的左上位置和高度
            int startAddPos;//开始需要补充新增View的位置
            if (getChildCount() > 0)
            {
                View lastChild = getChildAt(getChildCount() - 1);//最后的子View，说明还能继续滚
                RecyclerView.LayoutParams lastLp = (RecyclerView.LayoutParams) lastChild.getLayoutParams();
                // Rebuild the last row's state from attached children: its margin-free top and the
                // x where the next item would start.
                lastLineTop = getDecoratedTop(lastChild) - lastLp.topMargin;
                lastLineLeft = getDecoratedRight(lastChild) + lastLp.rightMargin;
                lastPos = getPosition(lastChild);
                startAddPos = lastPos + 1;
                lastLineMaxHeight = Math.max(lastLineMaxHeight, getMeasuredHeightWithMargins(lastChild));//预计算一开始的高度
                //这里就直接往上推，查找到顶部为止
                for (int i = getChildCount() - 2; i >= 0; i--)//寻找到最后一行的所有View，以便后面判空白补齐
                {
                    View child = getChildAt(i);
                    if (getDecoratedTop(child) - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin != lastLineTop)
                    {
                        break;
                    } else
                    {
                        lastLineMaxHeight = Math.max(lastLineMaxHeight, getMeasuredHeightWithMargins(child));
                    }
                }
            } else
            {
                startAddPos = 0;
            }

            // Items are added in position order, keeping child indices ascending, which the
            // recycle loops and the last-child lookups depend on.
            for (int i = startAddPos; i < getItemCount(); i++)
            {
                Rect rect = new Rect();
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int width = getMeasuredWidthWithMargins(view), height = getMeasuredHeightWithMargins(view);
                int right = lastLineLeft + width, bottom = lastLineTop + height;
                // With 300px of free width and 120px items, the first two sit at 0 and 120; the
                // third would end at 360, so it wraps.
                if (lastLineLeft + width <= getWidth() - getPaddingRight())//尝试是否能防止得下
                {
                    rect.set(lastLineLeft, lastLineTop, right, bottom);
                    lastLineLeft += width;
                } else //需要换行
                {
                    // The new row starts below the tallest item measured for the previous row.
                    lastLineTop += lastLineMaxHeight;
                    lastLineMaxHeight = 0;
                    lastLineLeft = getPaddingLeft();
                    // Checked against the position after the pending shift, because children are
                    // offset by dy only after fillLayout returns; the first row that would start
                    // below the bottom edge ends filling.
                    if (lastLineTop - dy <= getHeight() - getPaddingBottom())
                    {
                        bottom = lastLineTop + height;
                        right = lastLineLeft + width;
                        rect.set(lastLineLeft, lastLineTop, right, bottom);
                        lastLineLeft += width;
                    } else
                    {
                        //越界无需绘制了
                        removeAndRecycleView(view, recycler);
                        return dy;
                    }
                }
                //测量每一行所有摆放子元素的最大高度
                lastLineMaxHeight = Math.max(lastLineMaxHeight, height);
                layoutDecoratedWithMargins(view, rect.left, rect.top, rect.right, rect.bottom);
                //缓存时加上已滚动的距离
                rect.offset(0, scrollOffset);
                itemRects.put(i, rect);
            }
        } else //需要填充头部View
        {
            // start is the position just before the first attached child; the loop walks down from
            // the last position but acts only at or below start.
            for (int i = getItemCount() - 1, start = getChildCount() > 0 ? getPosition(getChildAt(0)) - 1 : getItemCount() - 1; i >= 0; i--)
            {
                if (i <= start)//只补齐第一个可见View之前的位置
                {
                    // Expects a cached rect for every position above the first child, which exists
                    // once that position was laid out downward since the last reset.
                    Rect rect = itemRects.get(i);
                    // E.g. scrollOffset 300, dy -100, cached bottom 250: 250 - 300 + 100 = 50, not
                    // above top padding 0, so the item is added.
                    if (rect.bottom - scrollOffset - dy >= getPaddingTop())
                    {
                        View view = recycler.getViewForPosition(i);
                        // Index 0 keeps children in ascending position order, since positions are
                        // visited in descending order.
                        addView(view, 0);
                        measureChildWithMargins(view, 0, 0);
                        layoutDecoratedWithMargins(view, rect.left, rect.top - scrollOffset, rect.right, rect.bottom - scrollOffset);
                    }
                }
            }
        }
        // dy is returned unchanged on every path; all clamping happens in scrollVerticallyBy.
        return dy;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        if (dy == 0 || getChildCount() == 0)
        {
            return 0;
        }
        // E.g. scrollOffset 50 with dy -80 becomes -50, stopping exactly at the top.
        if (scrollOffset + dy < 0)//限制滑动到头部之后，不能継续往下滑动
        {
            dy = -scrollOffset;
        } else if (dy > 0)//限制滑动到底部之后，不能往上滑动
        {
            View lastChild = getChildAt(getChildCount() - 1);
            // Bottom clamping applies only once the last adapter item is attached; before that a
            // positive dy passes through.
            if (getPosition(lastChild) == getItemCount() - 1)
            {
                int childBottom = getDecoratedBottom(lastChild);
                int childTop = getDecoratedTop(lastChild);
                //拿到整体的最后一行的Top
                for (int i = getChildCount() - 2; i >= 0; i--)
                {
                    View child = getChildAt(i);
                    //只处理和最后一行Top相同的元素
                    if (getDecoratedTop(child) == childTop)
                    {
                        childBottom = Math.max(childBottom, getDecoratedBottom(child));
                    } else
                    {
                        break;
                    }
                }
                //如果是最后一个View，则求出剩余的偏移量
                int gap = getHeight() - getPaddingBottom() - childBottom;
                if (gap > 0)
                {
                    dy = -gap;
                } else if (gap == 0)
                {
                    dy = 0;
                } else
                {
                    dy = Math.min(dy, -gap);
                }
            }
        }
        // fillLayout runs before the offset because it works with pre-shift positions and
        // subtracts dy itself.
        int realOffset = fillLayout(recycler, state, dy);
        scrollOffset += realOffset;
        offsetChildrenVertical(-realOffset);
        return realOffset;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter)
    {
        // 重设了适配器
        scrollOffset = 0;
        // Cached rects describe the old data set, so they are dropped together with the offset.
        itemRects.clear();
    }

    public final int getMeasuredWidthWithMargins(View child)
    {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Decorated size includes ItemDecoration insets; adding margins gives the full slot an
        // item occupies in a row.
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    public final int getMeasuredHeightWithMargins(View child)
    {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    public final int getAvailableWidth()
    {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount)
    {
        // 数据增加后清掉缓存，整体重排
        scrollOffset = 0;
        itemRects.clear();
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView)
    {
        //适配器刷新数据时重排
        scrollOffset = 0;
        itemRects.clear();
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount)
    {
        // 删除后把缓存清掉，直接重排
        scrollOffset = 0;
        itemRects.clear();
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount)
    {
        // Same reset for in-place updates, since cached rects from before the update would no
        // longer be used as valid slots.
        scrollOffset = 0;
        itemRects.clear();
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount, Object payload)
    {
        scrollOffset = 0;
        itemRects.clear();
    }

    @Override
    public void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount)
    {
        // Moved items change which rect belongs to which position, so the cache is cleared.
        scrollOffset = 0;
        itemRects.clear();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        if (getItemCount() == 0)
        {
            //没有Item，界面空着吧
            detachAndScrapAttachedViews(recycler);
            return;
        }
        // In a pre-layout pass with nothing attached there is nothing to lay out, so return early.
        if (getChildCount() == 0 && state.isPreLayout())
        {
            return;
        }

        // 暂时分离所有已有的子 View，留待后用，要切记把View加进来
        detachAndScrapAttachedViews(recycler);
        // After detaching, getChildCount() is 0, so fillLayout starts at position 0; scroll
        // position is not kept across a full layout pass.
        scrollOffset = 0;
        itemRects.clear();

        fillLayout(recycler, state, 0);
    }

}
