/*
 * Holds the root RippleView of a view binding; getRoot satisfies ViewBinding by returning whatever
 * the public, non-final rootView field holds.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.view.RippleView;

public final class AdapterUseShareBinding implements ViewBinding {
    @NonNull
    public RippleView rootView;

    @Override
    @NonNull
    public RippleView getRoot() {
        return rootView;
    }
}
