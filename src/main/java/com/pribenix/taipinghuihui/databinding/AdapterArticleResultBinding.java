/*
 * Exposes a RippleView as the ViewBinding root; getRoot hands back whatever view the public
 * rootView field currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.view.RippleView;

public final class AdapterArticleResultBinding implements ViewBinding {
    @NonNull
    public RippleView rootView;

    @Override
    @NonNull
    public RippleView getRoot() {
        return rootView;
    }
}
