/*
 * Holds the root FrameLayout of a view binding; getRoot, which ViewBinding requires, returns the
 * public, non-final rootView field unchanged.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterOrderdetailContentmiddleBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
