// Stand-in for androidx.percentlayout's PercentRelativeLayout (artifact not served): a RelativeLayout whose children may
// size themselves as a fraction of the parent with app:layout_widthPercent / app:layout_heightPercent (e.g. "50%").
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.widthPercent >= 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                    // The computed size is written into the params and kept; the library's
                    // PercentRelativeLayout puts back the original width and height after layout.
                    lp.width = Math.round(width * lp.widthPercent);
                }
                if (lp.heightPercent >= 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                    lp.height = Math.round(height * lp.heightPercent);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        /**
         * Only the width and height percentages are read; the library also supports percent
         * margins and an aspect ratio.
         */
        float widthPercent = -1;
        float heightPercent = -1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            widthPercent = parse(attrs.getAttributeValue(APP_NS, "layout_widthPercent"));
            heightPercent = parse(attrs.getAttributeValue(APP_NS, "layout_heightPercent"));
        }

        private static float parse(String value) {
            if (value == null || !value.endsWith("%")) {
                return -1;
            }
            try {
                return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }
}
