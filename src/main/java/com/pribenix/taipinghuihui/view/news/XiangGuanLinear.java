/*
 * LinearLayout subclass that adds no behaviour; its constructors only forward to the matching
 * LinearLayout constructors.
 */
package com.pribenix.taipinghuihui.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XiangGuanLinear extends LinearLayout {


    public XiangGuanLinear(Context context) {
        super(context);

    }

    public XiangGuanLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

}
