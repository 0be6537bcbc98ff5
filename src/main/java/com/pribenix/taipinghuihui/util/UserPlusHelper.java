/*
 * Makes a view wiggle without end by chaining ViewPropertyAnimator rotations through listeners
 * that start the next step when the current one ends. The view swings to +10 degrees and then to
 * -10, twice in all; then it returns to 0, waits, and starts again. The helper holds the state
 * shared by the listeners: the target view, the forward and back listeners they hand each other,
 * and a count of ended forward swings. Callers must assign targetView and both listener fields
 * before the first rotation starts, because each step reads them from the helper.
 */
package com.pribenix.taipinghuihui.util;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class UserPlusHelper {

    public View targetView;
    /**
     * Counts ended forward swings; its parity in RotateForwardListener picks between swinging back and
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
     * Post-increment: returns the count before the increment, though the callers here ignore the
     * result.
     */
    public static int incrementClickCount(UserPlusHelper helper) {
        return helper.clickCount++;
    }

    public static Animator.AnimatorListener getRotateBackListener(UserPlusHelper helper) {
        return helper.rotateBackListener;
    }

    public static class RotateBackListener implements Animator.AnimatorListener {
        public final UserPlusHelper helper;

        public RotateBackListener(UserPlusHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // A back swing ends, so the view swings forward to +10 degrees over 400 ms, and
            // RotateForwardListener takes over when it ends.
            UserPlusHelper.getTargetView(helper)
                    .animate()
                    .rotation(10)
                    .setListener(UserPlusHelper.getRotateForwardListener(helper))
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

    public static class RotateForwardListener implements Animator.AnimatorListener {
        public final UserPlusHelper helper;

        public RotateForwardListener(UserPlusHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Counts this forward swing before checking parity: after the 1st swing the count is
            // 1, which is odd, so the view swings back to -10; after the 2nd the count is 2, which
            // is even, so it resets to 0.
            UserPlusHelper.incrementClickCount(helper);
            if (UserPlusHelper.getClickCount(helper) % 2 != 0) {//目前是右转,切换逆时针转
                UserPlusHelper.getTargetView(helper).animate()
                        .rotation(-10)
                        .setListener(UserPlusHelper.getRotateBackListener(helper))
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(400)
                        .start();
            } else {//目前是右转，还原
                // Clears any legacy view Animation; the property animation that follows is a
                // separate mechanism.
                UserPlusHelper.getTargetView(helper).clearAnimation();
                // The reset is quicker, 200 ms, and hands off to ResetListener instead of the back
                // listener, which pauses the cycle.
                UserPlusHelper.getTargetView(helper).animate()
                        .rotation(0)
                        .setDuration(200)
                        .setListener(new ResetListener(this))
                        .start();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        /**
         * Ends the pause after a reset: it waits and then starts the next cycle by swinging to -10
         * degrees.
         */
        public static class ResetListener implements Animator.AnimatorListener {
            public final RotateForwardListener parent;

            public ResetListener(RotateForwardListener parent) {
                this.parent = parent;
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Waits 2 * 200 = 400 ms after reaching 0, then swings to -10 over 300 ms; the
                // back listener then restarts the forward swing, and the count keeps growing, so
                // the odd/even pattern repeats.
                UserPlusHelper.getTargetView(parent.helper).postDelayed(() -> {
                    UserPlusHelper.getTargetView(parent.helper).animate()
                            .rotation(-10)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .setListener(UserPlusHelper.getRotateBackListener(parent.helper))//变成逆时针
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
    }
}
