/*
 * Marquee of TextView rows whose text settings are stored in fields and pushed onto every TextView
 * child each time a setter or setMarqueeFactory runs. Colour, size and ellipsize apply only once
 * they are set. Single line, bold and gravity are applied on every pass, so they override whatever
 * the rows had.
 */
package com.pribenix.taipinghuihui.widget.marquee;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;

/**
 * Marquee of text rows: the text settings apply to the rows already made and to those a new
 * factory makes.
 */
public class SimpleMarqueeView<E> extends MarqueeView<TextView, E> {

    private Integer textColor;
    /**
     * -1 means no size is set; apply uses the size only when it is positive.
     */
    private float textSize = -1;
    private TextUtils.TruncateAt ellipsize;
    private boolean singleLine;
    private boolean bold;
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;

    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMarqueeFactory(MarqueeFactory<TextView, E> factory) {
        super.setMarqueeFactory(factory);
        // This runs after the factory is set, so the rows the view then holds receive the stored
        // settings.
        applyAll();
    }

    public void setTextColor(int color) {
        textColor = color;
        applyAll();
    }

    /**
     * Size in pixels.
     */
    public void setTextSize(float size) {
        textSize = size;
        applyAll();
    }

    public void setTextEllipsize(TextUtils.TruncateAt where) {
        ellipsize = where;
        applyAll();
    }

    public void setTextSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        applyAll();
    }

    /**
     * true for bold text.
     */
    public void setTextStyle(boolean bold) {
        this.bold = bold;
        applyAll();
    }

    public void setTextGravity(int gravity) {
        this.gravity = gravity;
        applyAll();
    }

    public void setInOutAnimation(int inAnimResId, int outAnimResId) {
        setInAndOutAnim(inAnimResId, outAnimResId);
    }

    private void applyAll() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                apply((TextView) child);
            }
        }
    }

    private void apply(TextView tv) {
        if (textColor != null) {
            tv.setTextColor(textColor);
        }
        if (textSize > 0) {
            // The size is in pixels, not sp, so the value is used as given.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        tv.setSingleLine(singleLine);
        if (ellipsize != null) {
            tv.setEllipsize(ellipsize);
        }
        // A null typeface with a style picks the default family in that style, so any font the row
        // had is replaced.
        tv.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        tv.setGravity(gravity);
    }
}
