/*
 * Holds a TextView as the binding's whole root; getRoot satisfies ViewBinding by returning the
 * public, non-final rootView field unchanged.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AirLocationContentLayoutBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
