package com.pribenix.taipinghuihui.widget.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's marquee: flips through the rows its factory made, with the given in/out animations.
 */
public class MarqueeView<T extends View, E> extends com.gongwen.marqueen.MarqueeView<T, E> {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlipAnimations(int inAnimResId, int outAnimResId) {
        setInAndOutAnim(inAnimResId, outAnimResId);
    }
}
