/*
 * A PopupWindow subclass that changes three behaviours. On API 24 only, showAsDropDown is replaced
 * by an explicit showAtLocation. Any content view is made focusable so the back key closes the
 * popup. setOutsideTouchable also sets or clears a transparent background. All constructors simply
 * pass their arguments to PopupWindow.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.pribenix.taipinghuihui.util.Logl;

public class AdaptPopupWindow extends PopupWindow {

    /**
     * Created on first use and then reused, so repeated setOutsideTouchable(true) calls share one
     * transparent drawable.
     */
    private Drawable mBackgroundDrawable;

    public AdaptPopupWindow(Context context) {
        super(context);
    }

    public AdaptPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdaptPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AdaptPopupWindow() {
        super();
    }

    public AdaptPopupWindow(View contentView) {
        super(contentView);
    }

    public AdaptPopupWindow(int width, int height) {
        super(width, height);
    }

    public AdaptPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public AdaptPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The special path runs only when SDK_INT equals Build.VERSION_CODES.N (24). All other
        // versions use the normal drop-down behaviour.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] position = new int[2];
            anchor.getLocationInWindow(position);
            // Places the popup just below the anchor, in window coordinates. For example, with
            // anchor y=300, height=50 and yoff=10, y = 360. The x value is xoff alone, measured
            // from the window's left edge rather than from the anchor.
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff + 0, position[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] position = new int[2];
            anchor.getLocationInWindow(position);
            // Same as the three-argument form with both offsets set to 0. The popup starts at the
            // window's left edge, directly under the anchor.
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0 + 0, position[1] + anchor.getHeight() + 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // With a null content view, only the superclass call happens and no key listener is
        // attached.
        if (contentView == null) {
            return;
        }
        // The content must be focusable, including in touch mode, for its key listener to receive
        // key events.
        contentView.setFocusable( true );
        contentView.setFocusableInTouchMode( true );
        contentView.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logl.e("========>>>>>>>>setOnKeyListener");
                // Back dismisses on the first back event delivered and consumes it. Every other
                // key returns false so normal handling continues. Each key event is logged first.
                switch(keyCode){
                    case KeyEvent.KEYCODE_BACK:
                        dismiss();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        // true stores a transparent background and false removes the background, so the
        // outside-touch flag and the background always change together.
        if (touchable) {
            if (mBackgroundDrawable == null) {
                mBackgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
            }
            super.setBackgroundDrawable(mBackgroundDrawable);
        } else {
            super.setBackgroundDrawable(null);
        }
    }
}
