package com.pribenix.taipinghuihui.util;

import android.content.res.Configuration;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Detects the soft keyboard from layout bottom shifts; the height reported to the listener is
 * always 0.
 */
public class SoftKeyBoardHelper$1 implements View.OnLayoutChangeListener {
    public final SoftKeyBoardHelper outer;
    public final SoftKeyBoardHelper.SoftKeyboardListener softKeyboardListener;


    public SoftKeyBoardHelper$1(SoftKeyBoardHelper outer, SoftKeyBoardHelper.SoftKeyboardListener SoftKeyboardListener) {
        this.outer = outer;
        this.softKeyboardListener = SoftKeyboardListener;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int screenHeight = ScreenUtils.getScreenHeight();
        int orientation = ScreenUtils.isPortrait() ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        // A rotation also moves bottom, so that layout change is only used to record the new
        // orientation and never reported.
        if (SoftKeyBoardHelper.getOrientation(outer) != orientation) { // 横竖屏切换
            SoftKeyBoardHelper.setOrientation(outer, orientation);
            return;
        }
        // A shift beyond a third of the screen counts as the keyboard, e.g. 2400 px screen gives
        // an 800 px threshold.
        int offset = screenHeight / 3;
        // Zero bottoms come from the first, unmeasured layout and are skipped; bottom shrinking
        // means shown, growing means hidden.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > offset)) {
            softKeyboardListener.onSoftKeyboardShow(0);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > offset)) {
            softKeyboardListener.onSoftKeyboardHide(0);
        }
    }
}
