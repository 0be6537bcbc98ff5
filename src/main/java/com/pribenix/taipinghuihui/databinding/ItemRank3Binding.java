/*
 * Satisfies ViewBinding with a RelativeLayout root kept in a public, non-final field that getRoot
 * returns as stored.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRank3Binding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
