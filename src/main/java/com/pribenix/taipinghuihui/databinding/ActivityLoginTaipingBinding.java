/*
 * Keeps a ScrollView root in a public, assignable field, and getRoot returns whatever ScrollView
 * the field currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding implementation for {@code R.layout.activity_login_taiping} resource.
 */
public final class ActivityLoginTaipingBinding implements ViewBinding {
    @NonNull
    public ScrollView rootView;

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
