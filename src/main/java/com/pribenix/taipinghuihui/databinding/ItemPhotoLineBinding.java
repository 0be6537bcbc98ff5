/*
 * Implements ViewBinding whose root is a single TextView, kept in a public field and returned
 * unchanged by getRoot.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPhotoLineBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }
}
