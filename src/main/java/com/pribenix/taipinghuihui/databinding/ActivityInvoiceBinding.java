/*
 * Stores a LinearLayout root in a public, assignable field and returns the same reference from
 * getRoot without any lookup.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding implementation for {@code R.layout.activity_invoice} resource.
 */
public final class ActivityInvoiceBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
