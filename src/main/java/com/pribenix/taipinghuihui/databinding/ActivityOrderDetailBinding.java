/*
 * Stores a RelativeLayout root in a public writable field; getRoot returns the field's current
 * value, typed as RelativeLayout.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
