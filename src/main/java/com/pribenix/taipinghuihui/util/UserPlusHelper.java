package com.pribenix.taipinghuihui.util;

import android.animation.Animator;
import android.view.View;

public class UserPlusHelper {

    public View targetView;
    /**
     * Counts ended forward swings; its parity in UserPlusHelper$2 picks between swinging back and
     * resetting.
     */
    public int clickCount;

    public Animator.AnimatorListener rotateBackListener;

    public Animator.AnimatorListener rotateForwardListener;

    public static Animator.AnimatorListener getRotateForwardListener(UserPlusHelper helper) {
        return helper.rotateForwardListener;
    }

    public static View getTargetView(UserPlusHelper helper) {
        return helper.targetView;
    }

    public static int getClickCount(UserPlusHelper helper) {
        return helper.clickCount;
    }

    /**
     * Post-increment: returns the count before adding one; callers read the new value with
     * getClickCount.
     */
    public static int incrementClickCount(UserPlusHelper helper) {
        return helper.clickCount++;
    }

    public static Animator.AnimatorListener getRotateBackListener(UserPlusHelper helper) {
        return helper.rotateBackListener;
    }

}
