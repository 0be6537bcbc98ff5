/*
 * Holds a plain View as the binding's root; getRoot satisfies ViewBinding by returning whatever
 * the public, non-final rootView field holds.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterOrderdetailViewViewBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
