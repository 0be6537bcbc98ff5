/*
 * Keeps a LinearLayout root in a public, mutable field, and getRoot hands back that same object
 * without looking anything up or inflating anything.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding implementation for {@code R.layout.activity_huicoin_convert_result} resource.
 */
public final class ActivityHuicoinConvertResultBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
