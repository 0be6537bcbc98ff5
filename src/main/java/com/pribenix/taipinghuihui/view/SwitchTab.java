/*
 * Wraps a ToggleButton as the content view of a Tab row. The constructor clears all three button
 * texts so only the selector drawable shows, sizes the button to an eighth of the screen width,
 * and passes it to setView; getSwitchBtn exposes the button so callers can read or set its checked
 * state.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.base.Tab;

import app.util.ScreenMetrics;

/**
 * Toggle-switch row built on Tab; both constructors create the button.
 */
public class SwitchTab extends Tab {
    public ToggleButton switchBtn;

    public SwitchTab(Context context) {
        this(context, null);
    }

    public ToggleButton getSwitchBtn() {
        return switchBtn;
    }

    public SwitchTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchBtn = new ToggleButton(context);


        switchBtn.setText("");
        switchBtn.setTextOff("");
        switchBtn.setTextOn("");
        switchBtn.setBackgroundResource(R.drawable.selector_switchbtn);
        // Width uses integer division, e.g. a 1080 px wide screen gives 135 px; the height wraps
        // the drawable.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ScreenMetrics.getInstance().screenWidth / 8,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        switchBtn.setLayoutParams(layoutParams);
        setView(switchBtn);
    }
}
