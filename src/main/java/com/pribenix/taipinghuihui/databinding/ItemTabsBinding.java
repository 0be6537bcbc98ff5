/*
 * The root is a lone TextView; getRoot returns whatever view the public rootView field currently
 * holds.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTabsBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
