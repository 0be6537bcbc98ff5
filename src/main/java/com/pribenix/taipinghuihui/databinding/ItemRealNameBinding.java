/*
 * Implements ViewBinding whose root is a project SwipeItemLayout, held in a public mutable field
 * and returned as-is by getRoot.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.widget.SwipeItemLayout;

public final class ItemRealNameBinding implements ViewBinding {
    @NonNull
    public SwipeItemLayout rootView;

    @NonNull
    @Override
    public SwipeItemLayout getRoot() {
        return rootView;
    }
}
