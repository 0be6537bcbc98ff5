/*
 * Implements ViewBinding whose root is a HorizontalScrollView rather than a layout group, held in
 * a public field and returned as-is by getRoot.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOrderTitleApprovalLayoutBinding implements ViewBinding {
    @NonNull
    public HorizontalScrollView rootView;

    @NonNull
    @Override
    public HorizontalScrollView getRoot() {
        return rootView;
    }
}
