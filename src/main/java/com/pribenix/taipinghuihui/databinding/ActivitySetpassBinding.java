/*
 * Exposes a LinearLayout root to ViewBinding callers; getRoot returns the public rootView field in
 * whatever state it currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySetpassBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
