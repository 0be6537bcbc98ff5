package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;

/**
 * Inflates a fixed footer spacer. The colour is only applied when it is set before inflation.
 */
public class FooterSpace10 extends FrameLayout {
    public int backgroundColor;

    public FooterSpace10(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The colour is assigned after the delegated constructor has already inflated the layout and
     * checked backgroundColor, so the check always sees 0 here.
     */
    public FooterSpace10(@NonNull Context paramContext, int paramInt) {
        this(paramContext,null);
        backgroundColor=paramInt;
    }

    public FooterSpace10(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterSpace10(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_footer_space_10,this,true);
        // Only positive ints are applied. Colour ints with a set alpha high bit, such as 0xFF...,
        // are negative and are skipped.
        if (backgroundColor>0){
            findViewById(R.id.ll_footer).setBackgroundColor(backgroundColor);
        }
    }
}
