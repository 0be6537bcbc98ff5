/*
 * Holds the root LinearLayout of a view binding; getRoot satisfies ViewBinding by returning the
 * current value of the public rootView field.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterTicketsOrderContentBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
