/*
 * Exposes a ConstraintLayout root under ViewBinding; getRoot returns the public rootView field
 * without any lookup, cast or null check.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludeApprovalProviderStatusBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
