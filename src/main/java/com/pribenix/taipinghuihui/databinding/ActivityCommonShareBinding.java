/*
 * Holds a PercentRelativeLayout from the androidx percent library in rootView and returns it from
 * getRoot as the binding's root view.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCommonShareBinding implements ViewBinding {
  @NonNull
  public PercentRelativeLayout rootView;

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }
}
