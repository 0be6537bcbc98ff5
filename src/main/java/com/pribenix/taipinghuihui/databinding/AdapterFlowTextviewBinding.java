/*
 * Exposes a single TextView as the ViewBinding root; getRoot returns whatever view the public
 * rootView field holds.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterFlowTextviewBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
