/*
 * Builds one TextView per title inside a single horizontal LinearLayout, the only child the scroll
 * view holds. setTabTitles rebuilds the row and selects the first title. A tap runs select, which
 * recolours and underlines only the tapped title, records its index and scrolls it toward the
 * middle; the listener then gets the title text and its index.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Sideways-scrolling row of titles with the chosen one in red and underlined; a tap chooses a
 * title, scrolls it into view and tells the listener its text and position.
 */
public class HorizontalIndicator extends HorizontalScrollView {

    public interface onTabClickListener {
        void onTabClick(String title, int position);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#E53935");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private final LinearLayout container;
    /**
     * May be null; taps then only change the selection.
     */
    private onTabClickListener listener;
    /**
     * Index of the chosen title; it is 0 after setTabTitles even when the list is empty.
     */
    private int selected;

    public HorizontalIndicator(Context context) {
        this(context, null);
    }

    public HorizontalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTitles(List<String> titles) {
        container.removeAllViews();
        selected = 0;
        // 12dp in pixels for the sides; top and bottom get half of it.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            // Copied to a final local so each click lambda keeps its own index.
            final int position = i;
            final TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setOnClickListener(v -> {
                select(position);
                if (listener != null) {
                    listener.onTabClick(tv.getText().toString(), position);
                }
            });
            container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // With no titles there is no child, so nothing is highlighted or scrolled.
        select(0);
    }

    public void setOnTabClickListener(onTabClickListener listener) {
        this.listener = listener;
    }

    public int getSelected() {
        return selected;
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i);
            boolean on = i == position;
            tv.setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            // Changing the paint does not redraw the view by itself, hence the invalidate that
            // follows.
            tv.getPaint().setUnderlineText(on);
            tv.invalidate();
        }
        final View child = container.getChildAt(position);
        if (child != null) {
            // Posted so the scroll runs after layout, when the child's left edge and width are
            // known. The target centres the child: left 500 and width 100 in a 400 wide view give
            // 500 - 150 = 350. smoothScrollTo keeps the result inside the scroll range.
            post(() -> smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0));
        }
    }
}
