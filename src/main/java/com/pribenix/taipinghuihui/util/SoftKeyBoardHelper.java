/*
 * Detects the soft keyboard opening and closing by watching a view's bottom edge move on each
 * layout change, and reports it through SoftKeyboardListener. The helper holds only the last seen
 * orientation. KeyboardLayoutListener uses that orientation to ignore the layout change caused by
 * a screen rotation.
 */
package com.pribenix.taipinghuihui.util;

import android.content.res.Configuration;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

public class SoftKeyBoardHelper {

    /**
     * Starts at 0, which matches neither portrait nor landscape, so the first layout change only
     * records the orientation and reports nothing.
     */
    public int orientation;

    public static int getOrientation(SoftKeyBoardHelper helper) {
        return helper.orientation;
    }

    public static int setOrientation(SoftKeyBoardHelper helper, int orientation) {
        helper.orientation = orientation;
        return orientation;
    }

    public interface SoftKeyboardListener {
        void onSoftKeyboardShow(int keyboardHeight);

        void onSoftKeyboardHide(int keyboardHeight);
    }

    public static class KeyboardLayoutListener implements View.OnLayoutChangeListener {
        public final SoftKeyBoardHelper helper;
        public final SoftKeyBoardHelper.SoftKeyboardListener softKeyboardListener;


        public KeyboardLayoutListener(SoftKeyBoardHelper helper, SoftKeyBoardHelper.SoftKeyboardListener softKeyboardListener) {
            this.helper = helper;
            this.softKeyboardListener = softKeyboardListener;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            int screenHeight = ScreenUtils.getScreenHeight();
            int orientation = ScreenUtils.isPortrait() ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
            // A rotation also moves the bottom edge by a large amount, so that change is skipped
            // instead of being reported as the keyboard.
            if (SoftKeyBoardHelper.getOrientation(helper) != orientation) { // 横竖屏切换
                SoftKeyBoardHelper.setOrientation(helper, orientation);
                return;
            }
            // The bottom must move by more than a third of the screen height: with a 1920 px
            // screen, offset is 640, so oldBottom 1800 to bottom 1000 (a drop of 800) reports
            // show.
            int offset = screenHeight / 3;
            // A zero bottom on either side means the view had not been laid out yet, so that
            // change is ignored; both callbacks always receive 0 as the height.
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > offset)) {
                softKeyboardListener.onSoftKeyboardShow(0);
            } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > offset)) {
                softKeyboardListener.onSoftKeyboardHide(0);
            }
        }
    }
}
