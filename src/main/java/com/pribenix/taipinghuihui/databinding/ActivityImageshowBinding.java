/*
 * Stores a RelativeLayout root in a public, assignable field and returns that reference from
 * getRoot whenever ViewBinding asks for it.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding implementation for {@code R.layout.activity_imageshow} resource.
 */
public final class ActivityImageshowBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
