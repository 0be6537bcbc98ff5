package com.pribenix.taipinghuihui.util;

import android.animation.Animator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Handles the end of each +10 degree swing; the count decides whether to keep wobbling or rest.
 */
public class UserPlusHelper$2 implements Animator.AnimatorListener {
    public final UserPlusHelper outer;

    public UserPlusHelper$2(UserPlusHelper outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The count is read after incrementing: odd means one more back-and-forth, even means
        // return to 0.
        UserPlusHelper.incrementClickCount(outer);
        if (UserPlusHelper.getClickCount(outer) % 2 != 0) {//目前是右转,切换逆时针转
            UserPlusHelper.getTargetView(outer).animate()
                    .rotation(-10)
                    .setListener(UserPlusHelper.getRotateBackListener(outer))
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(400)
                    .start();
        } else {//目前是右转，还原
            // Only clears legacy view animations; the property animator below replaces any running
            // rotation.
            UserPlusHelper.getTargetView(outer).clearAnimation();
            // The reset listener is a new object each time and keeps a reference to this listener
            // through its parent field.
            UserPlusHelper.getTargetView(outer).animate()
                    .rotation(0)
                    .setDuration(200)
                    .setListener(new UserPlusHelper$2$1(this))
                    .start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
