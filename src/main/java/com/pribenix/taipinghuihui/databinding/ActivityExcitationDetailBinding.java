/*
 * Holds a LinearLayout in the public rootView field, which getRoot returns as the root view of
 * this binding.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityExcitationDetailBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
