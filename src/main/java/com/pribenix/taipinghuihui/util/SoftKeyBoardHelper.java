package com.pribenix.taipinghuihui.util;

public class SoftKeyBoardHelper {

    /**
     * Last seen orientation; starts at 0, which matches neither portrait nor landscape, so the
     * first layout change only records it.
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

}
