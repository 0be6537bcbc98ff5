/*
 * The root here is a CheckedTextView rather than a layout; getRoot returns the view stored in the
 * public rootView field.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSpecificationChildrenLayoutBinding implements ViewBinding {
    @NonNull
    public CheckedTextView rootView;

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }
}
