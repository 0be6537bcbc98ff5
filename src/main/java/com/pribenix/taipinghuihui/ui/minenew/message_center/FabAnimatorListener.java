/*
 * Adapts Animator.AnimatorListener so that subclasses implement only start and end callbacks,
 * while cancel and repeat events are ignored.
 */
package com.pribenix.taipinghuihui.ui.minenew.message_center;

import android.animation.Animator;

public abstract class FabAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animator) {
        onAnimateStart(animator);
    }

    /**
     * Android also calls onAnimationEnd after onAnimationCancel, so onAnimateEnd still runs when
     * an animation is cancelled.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        onAnimateEnd(animator);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    public abstract void onAnimateEnd(Animator animator);

    public abstract void onAnimateStart(Animator animator);
}
