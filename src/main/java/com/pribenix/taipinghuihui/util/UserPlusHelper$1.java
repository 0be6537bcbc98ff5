package com.pribenix.taipinghuihui.util;

import android.animation.Animator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Runs after the -10 degree swing ends and swings to +10, handing the end to the forward listener,
 * which continues the wobble loop.
 */
public class UserPlusHelper$1 implements Animator.AnimatorListener {
    public final UserPlusHelper outer;

    public UserPlusHelper$1(UserPlusHelper outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // rotation is absolute, so this turns from -10 to +10 degrees, 20 degrees in 400 ms.
        UserPlusHelper.getTargetView(outer)
                .animate()
                .rotation(10)
                .setListener(UserPlusHelper.getRotateForwardListener(outer))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(400)
                .start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
