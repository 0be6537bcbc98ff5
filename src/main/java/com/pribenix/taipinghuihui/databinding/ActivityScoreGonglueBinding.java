/*
 * Exposes a FrameLayout as the ViewBinding root; getRoot returns the public rootView field without
 * inflating or looking up anything.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityScoreGonglueBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
