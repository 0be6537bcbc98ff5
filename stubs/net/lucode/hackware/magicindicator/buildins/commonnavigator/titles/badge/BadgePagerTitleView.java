// Stand-in for MagicIndicator's BadgePagerTitleView (library not served): wraps a title and lays a badge view over it at the
// positions given by the x and y rules; the badge is dropped on selection when auto-cancel is on.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    private boolean mAutoCancelBadge = true;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView == innerPagerTitleView) {
            return;
        }
        mInnerPagerTitleView = innerPagerTitleView;
        rebuild();
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) {
            return;
        }
        mBadgeView = badgeView;
        rebuild();
    }

    /**
     * Any anchor is accepted here, so a vertical anchor such as TOP gives a y value that is then
     * used as x; the library throws IllegalArgumentException when an x rule has an anchor that is
     * not horizontal.
     */
    public void setXBadgeRule(BadgeRule rule) {
        mXBadgeRule = rule;
        requestLayout();
    }

    /**
     * Any anchor is accepted here as well; the library throws IllegalArgumentException when a y
     * rule has an anchor that is not vertical.
     */
    public void setYBadgeRule(BadgeRule rule) {
        mYBadgeRule = rule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    private void rebuild() {
        removeAllViews();
        if (mInnerPagerTitleView instanceof View) {
            View inner = (View) mInnerPagerTitleView;
            if (inner.getParent() instanceof ViewGroup) {
                ((ViewGroup) inner.getParent()).removeView(inner);
            }
            addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mBadgeView != null) {
            if (mBadgeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mBadgeView.getParent()).removeView(mBadgeView);
            }
            addView(mBadgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadgeView == null || !(mInnerPagerTitleView instanceof View)) {
            return;
        }
        View inner = (View) mInnerPagerTitleView;
        int[] box = {inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom()};
        int[] content = box.clone();
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) mInnerPagerTitleView;
            content = new int[]{inner.getLeft() + m.getContentLeft(), inner.getTop() + m.getContentTop(),
                    inner.getLeft() + m.getContentRight(), inner.getTop() + m.getContentBottom()};
        }
        if (mXBadgeRule != null) {
            int x = anchor(mXBadgeRule.getAnchor(), box, content) + mXBadgeRule.getOffset();
            mBadgeView.offsetLeftAndRight(x - mBadgeView.getLeft());
        }
        if (mYBadgeRule != null) {
            int y = anchor(mYBadgeRule.getAnchor(), box, content) + mYBadgeRule.getOffset();
            mBadgeView.offsetTopAndBottom(y - mBadgeView.getTop());
        }
    }

    private static int anchor(BadgeAnchor anchor, int[] box, int[] content) {
        switch (anchor) {
            case LEFT:
                return box[0];
            case TOP:
                return box[1];
            case RIGHT:
                return box[2];
            case BOTTOM:
                return box[3];
            case CONTENT_LEFT:
                return content[0];
            case CONTENT_TOP:
                return content[1];
            case CONTENT_RIGHT:
                return content[2];
            case CONTENT_BOTTOM:
                return content[3];
            case CENTER_X:
                return (box[0] + box[2]) / 2;
            default:
                return (box[1] + box[3]) / 2;
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        if (mAutoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public int getContentLeft() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentLeft();
        }
        return 0;
    }

    @Override
    public int getContentTop() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentTop();
        }
        return 0;
    }

    @Override
    public int getContentRight() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentRight();
        }
        return getWidth();
    }

    @Override
    public int getContentBottom() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentBottom();
        }
        return getHeight();
    }
}
