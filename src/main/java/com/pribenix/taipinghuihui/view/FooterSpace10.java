package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;

/**
 * Inflates a fixed footer spacer. A non-zero colour is applied to the footer background.
 */
public class FooterSpace10 extends FrameLayout {
    public int backgroundColor;

    public FooterSpace10(@NonNull Context context) {
        this(context, null);
    }

    /**
     * colorRes is a colour resource id (InspireListPresenter passes R.color.color_page_background).
     * It is assigned after the delegated constructor has already inflated the layout, so it is
     * applied here.
     */
    public FooterSpace10(@NonNull Context context, int colorRes) {
        this(context,null);
        backgroundColor=colorRes;
        if (backgroundColor!=0){
            findViewById(R.id.ll_footer).setBackgroundResource(backgroundColor);
        }
    }

    public FooterSpace10(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterSpace10(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_footer_space_10,this,true);
        // Any non-zero colour int is applied, including negative ones with the alpha high bit set.
        if (backgroundColor!=0){
            findViewById(R.id.ll_footer).setBackgroundColor(backgroundColor);
        }
    }
}
