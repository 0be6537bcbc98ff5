/*
 * Holds the root LinearLayout of a view binding; getRoot, which ViewBinding requires, returns the
 * current value of the public, non-final rootView field.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterOrderdetailGoodsmiddleBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
