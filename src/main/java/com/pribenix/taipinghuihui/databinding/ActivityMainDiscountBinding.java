/*
 * Exposes a ConstraintLayout root through ViewBinding's getRoot, which returns whatever the
 * public, non-final rootView field currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainDiscountBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
