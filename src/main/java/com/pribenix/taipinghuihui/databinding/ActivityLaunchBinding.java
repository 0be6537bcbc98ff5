/*
 * Implements ViewBinding with a ConstraintLayout root in a public, assignable field, and getRoot
 * returns the reference most recently stored there.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding implementation for {@code R.layout.activity_launch} resource.
 */
public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
