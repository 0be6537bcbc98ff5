/*
 * Exposes a FrameLayout through the ViewBinding contract; getRoot returns whatever the public
 * rootView field currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewRedPointBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
