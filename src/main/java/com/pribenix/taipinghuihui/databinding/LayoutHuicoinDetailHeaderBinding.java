/*
 * Exposes a public, reassignable LinearLayout field as this binding's root; getRoot returns
 * whatever it currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHuicoinDetailHeaderBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
