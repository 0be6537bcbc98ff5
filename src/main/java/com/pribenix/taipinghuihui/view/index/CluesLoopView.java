/*
 * Relative layout that attaches the card-loop layout as its own children when built; only a
 * context constructor is declared, so it is created in code.
 */
package com.pribenix.taipinghuihui.view.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pribenix.taipinghuihui.R;

public class CluesLoopView extends RelativeLayout{


    public CluesLoopView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_card_loop, this, true);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 不对子View进行布局
    }
}
