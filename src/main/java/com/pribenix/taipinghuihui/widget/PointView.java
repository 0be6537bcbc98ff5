/*
 * Shapes itself in the constructor as a red rounded badge with white text and starts hidden; show
 * is the only method here that makes it visible.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red count badge on a tab: show(n) displays n (99+ above 99) and hides the badge for 0 or less.
 */
public class PointView extends AppCompatTextView {

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E53935"));
        // At the 16dp minimum height, an 8dp radius fully rounds the ends.
        bg.setCornerRadius(8 * density);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (16 * density));
        setMinHeight((int) (16 * density));
        int pad = (int) (4 * density);
        setPadding(pad, 0, pad, 0);
        // Hidden until show gets a positive count.
        setVisibility(GONE);
    }

    public void show(int count) {
        if (count <= 0) {
            setVisibility(GONE);
            return;
        }
        // Example: 5 shows "5" and 100 shows "99+". A hidden badge keeps its old text, since
        // hiding returns before setText.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(VISIBLE);
    }
}
