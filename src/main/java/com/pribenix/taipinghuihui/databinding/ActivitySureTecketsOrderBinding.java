/*
 * Exposes a public, reassignable FrameLayout as the ViewBinding root; getRoot returns null until
 * code assigns rootView.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySureTecketsOrderBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
