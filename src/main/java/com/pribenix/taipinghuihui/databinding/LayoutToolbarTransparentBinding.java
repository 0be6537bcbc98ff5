/*
 * Exposes a public, reassignable FrameLayout field as this binding's root; getRoot returns
 * whatever it currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutToolbarTransparentBinding implements ViewBinding {
  @NonNull
  public FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
