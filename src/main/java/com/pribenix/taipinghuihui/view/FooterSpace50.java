/*
 * Provides a fixed footer spacer by inflating view_footer_space_50 into itself. The one- and
 * two-argument constructors delegate down to the three-argument one, so every creation path
 * inflates the layout exactly once.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;

public class FooterSpace50 extends FrameLayout {
    public FooterSpace50(@NonNull Context context) {
        this(context, null);
    }

    public FooterSpace50(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterSpace50(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_footer_space_50,this,true);
    }
}
