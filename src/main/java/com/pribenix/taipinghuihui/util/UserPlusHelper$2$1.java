package com.pribenix.taipinghuihui.util;

import android.animation.Animator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Runs after the view has been reset to 0 degrees and restarts the wobble after a pause.
 */
public class UserPlusHelper$2$1 implements Animator.AnimatorListener {
    public final UserPlusHelper$2 parent;

    public UserPlusHelper$2$1(UserPlusHelper$2 parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Waits 400 ms at rest before the next cycle; the delayed task still runs if the view is
        // detached, so it is not cancelled by this class.
        UserPlusHelper.getTargetView(parent.outer).postDelayed(() -> {
            // Reuses the back listener, so the loop continues -10, +10, then resets on every
            // second forward swing.
            UserPlusHelper.getTargetView(parent.outer).animate()
                    .rotation(-10)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(UserPlusHelper.getRotateBackListener(parent.outer))//变成逆时针
                    .setDuration(300)
                    .start();
        }, 2 * 200);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
