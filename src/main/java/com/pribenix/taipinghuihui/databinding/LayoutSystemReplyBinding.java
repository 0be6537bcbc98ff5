/*
 * Exposes a public, reassignable ConstraintLayout field as this binding's root; getRoot returns
 * whatever that field currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSystemReplyBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
