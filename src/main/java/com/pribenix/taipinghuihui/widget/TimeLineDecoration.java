/*
 * Draws a vertical timeline beside RecyclerView items: a stem bar at a fixed x, a node per item (a
 * Drawable or a fallback circle), and optional bottom dividers. A TimeLineCallback supplies
 * per-position offsets, divider flags and one of seven layout types; with no callback, offsets are
 * zero and nothing is drawn. Dividers are drawn in onDraw, beneath the items, while stems and
 * nodes go in onDrawOver, on top of them. The public fields are read on every pass, so the Paint
 * fields must be assigned before the list draws.
 */
package com.pribenix.taipinghuihui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TimeLineDecoration extends RecyclerView.ItemDecoration {

    @Nullable
    public TimeLineCallback callback;

    // stem line
    public int stemLeft;
    public int stemWidth;
    @NonNull
    public Paint stemPaint;

    // node
    @Nullable
    public Drawable singleNodeDrawable;
    /**
     * Half the node's width and height, because drawDrawableNode spans plus and minus this value
     * around the stem centre and twice it downward.
     */
    public int singleNodeSize;
    @Nullable
    public Drawable startNodeDrawable;
    public int startNodeSize;
    @Nullable
    public Drawable middleNodeDrawable;
    public int middleNodeSize;
    @Nullable
    public Drawable endNodeDrawable;
    public int endNodeSize;
    @NonNull
    public Paint nodePaint;
    /**
     * Radius of the fallback circle, drawn whenever the Drawable for the item's type is null.
     */
    public int nodeRadius;
    /**
     * Gap from the child's top to the top of its node; the node positions and the start and middle
     * stem ends all add it.
     */
    public int nodeOffsetY;

    // divider
    public float dividerHeight;
    @NonNull
    public Paint dividerPaint;
    public float dividerLeft;
    /**
     * The divider's right edge is the parent's right minus this inset, while dividerLeft is an
     * absolute x.
     */
    public float dividerRightInset;

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        if (this.callback == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        Rect temp = this.callback.getRect(parent.getChildAdapterPosition(view));
        // A null Rect from the callback becomes an empty Rect, giving zero offsets.
        if (temp == null) {
            temp = new Rect();
        }
        outRect.set(temp);
    }

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (this.callback == null) {
            return;
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            if (this.callback.isShowDivider(position)) {
                drawDivider(c, child, parent.getRight());
            }
        }
    }

    @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (this.callback == null) {
            return;
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            Rect temp = this.callback.getRect(position);
            // Stretching the stem through the decoration insets and margins lets adjacent items'
            // stems meet without gaps; the cast requires the children's layout params to be
            // MarginLayoutParams.
            int offsetBottom = (temp == null ? 0 : temp.bottom)
                    + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
            int offsetTop = (temp == null ? 0 : temp.top)
                    + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).topMargin;
            @TimeLineType int timeLineType = this.callback.getTimeLineType(position);
            switch (timeLineType) {
            case 0: // single
                drawStem(c, child.getTop() - offsetTop, child.getBottom() + offsetBottom);
                drawNode(c, child, this.singleNodeDrawable, this.singleNodeSize);
                break;
            case 1: // start
                // The start stem begins below the node. For example, with top 100, nodeOffsetY 10
                // and size 12, the drawable spans 110 to 134 and the stem starts at 122, its
                // vertical centre.
                drawStem(c, child.getTop() + this.nodeOffsetY + this.startNodeSize,
                        child.getBottom() + offsetBottom);
                drawNode(c, child, this.startNodeDrawable, this.startNodeSize);
                break;
            case 2: // middle
                // The middle stem ends near the node instead of the child's bottom. With a
                // drawable it ends at the node's centre (top 100, offsetY 10, size 12, gives 122),
                // and with the circle it ends at offsetY plus one radius.
                drawStem(c, child.getTop() - offsetTop, child.getTop() + offsetBottom
                        + this.nodeOffsetY + ((this.middleNodeDrawable == null) ? this.nodeRadius
                        : this.middleNodeSize));
                drawNode(c, child, this.middleNodeDrawable, this.middleNodeSize);
                break;
            case 3: // middle, stem extended to the bottom of the list
                // The stem runs to the RecyclerView's bottom edge rather than the item's, so the
                // line continues past the last item.
                drawStem(c, child.getTop() - offsetTop, parent.getBottom());
                drawNode(c, child, this.middleNodeDrawable, this.middleNodeSize);
                break;
            case 4: // stem only, no node
                drawStem(c, child.getTop() - offsetTop, child.getBottom() + offsetBottom);
                break;
            case 5: // stem only, extended to the bottom of the list
                drawStem(c, child.getTop() - offsetTop, parent.getBottom());
                break;
            case 6: // end
                drawStem(c, child.getTop() - offsetTop, child.getBottom() + offsetBottom);
                drawNode(c, child, this.endNodeDrawable, this.endNodeSize);
                break;
            default:
                break;
            }
        }
    }

    public final void drawDivider(Canvas c, View child, int right) {
        // The band is dividerHeight tall and ends at the child's bottom, so it covers the item's
        // last pixels, not the offset area below.
        c.drawRect(this.dividerLeft, child.getBottom() - this.dividerHeight,
                right - this.dividerRightInset, child.getBottom(), this.dividerPaint);
    }

    public final void drawStem(Canvas c, float top, float bottom) {
        c.drawRect(this.stemLeft, top, this.stemLeft + this.stemWidth, bottom, this.stemPaint);
    }

    public final void drawNode(Canvas c, View child, Drawable nodeDrawable, int nodeSize) {
        if (nodeDrawable != null) {
            drawDrawableNode(c, child, nodeDrawable, nodeSize);
        } else {
            drawDefaultNode(c, child);
        }
    }

    public final void drawDefaultNode(Canvas c, View child) {
        // Integer division rounds the centre x down for odd widths (width 5 gives stemLeft + 2);
        // the centre y of offsetY plus 2r places the circle between offsetY + r and offsetY + 3r.
        c.drawCircle(this.stemLeft + this.stemWidth / 2, child.getTop() + this.nodeOffsetY
                + this.nodeRadius * 2, this.nodeRadius, this.nodePaint);
    }

    public final void drawDrawableNode(Canvas c, View child, Drawable nodeDrawable, int nodeSize) {
        nodeDrawable.setBounds(this.stemLeft + this.stemWidth / 2 - nodeSize,
                child.getTop() + this.nodeOffsetY, this.stemLeft + this.stemWidth / 2 + nodeSize,
                child.getTop() + this.nodeOffsetY + nodeSize * 2);
        nodeDrawable.draw(c);
    }

    /**
     * Called for each visible child on every draw pass; getRect is queried both for item offsets
     * and again in onDrawOver.
     */
    public interface TimeLineCallback {
        boolean isShowDivider(int itemPosition);

        /**
         * onDrawOver handles values 0 to 6; any other value draws nothing for that item.
         */
        @TimeLineType int getTimeLineType(int itemPosition);

        @Nullable Rect getRect(int itemPosition);
    }

    /**
     * Default callback without dividers or item offsets.
     */
    public abstract static class TimeLineAdapter implements TimeLineCallback {

        @Override public boolean isShowDivider(int itemPosition) {
            return false;
        }

        @Nullable @Override public Rect getRect(int itemPosition) {
            return null;
        }
    }

    /**
     * A source-only marker with no listed values, so it does not restrict which ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeLineType {
    }

}
