/*
 * Holds a FrameLayout in rootView and exposes it through getRoot as the root view of this
 * ViewBinding.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
