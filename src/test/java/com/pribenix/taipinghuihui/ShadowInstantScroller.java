package com.pribenix.taipinghuihui;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Scroll animations end at once under the tests' paused clock: a Scroller that is asked for its
 * offset jumps to its end. Without it the pull-to-refresh layouts (ultra-ptr's ScrollChecker, which
 * re-posts itself until its Scroller finishes) loop for ever while the main looper idles, the
 * clock never moving.
 */
@Implements(Scroller.class)
public class ShadowInstantScroller {
    @RealObject
    private Scroller real;

    @Implementation
    protected boolean computeScrollOffset() {
        if (real.isFinished()) {
            return false;
        }
        real.abortAnimation();
        return true;
    }
}
