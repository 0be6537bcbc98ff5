/*
 * A TextView whose text is drawn with strike-through, set up by both constructors.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 删除线
 */

public class LinePriceText extends AppCompatTextView {


    public LinePriceText(Context context) {
        super(context);
        applyStrikeThrough();
    }

    public LinePriceText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyStrikeThrough();
    }

    public final void applyStrikeThrough() {
        // setFlags replaces all paint flags, so any flag set earlier is dropped and only these two
        // remain.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
