package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Comment picture: a RoundImageView with rounded corners (not a circle) unless the layout sets
 * the type.
 */
public class MyRoundedImageView extends RoundImageView {

    public MyRoundedImageView(Context context) {
        this(context, null);
    }

    public MyRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "riv_type") == null) {
            setType(TYPE_ROUND);
        }
    }
}
