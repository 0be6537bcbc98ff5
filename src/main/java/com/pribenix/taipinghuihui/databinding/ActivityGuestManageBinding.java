/*
 * Implements ViewBinding around a CoordinatorLayout root stored in a public, non-final field, and
 * getRoot returns that field's value as it currently stands.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding implementation for {@code R.layout.activity_guest_manage} resource.
 */
public final class ActivityGuestManageBinding implements ViewBinding {
    @NonNull
    public CoordinatorLayout rootView;

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
