/*
 * Exposes a RelativeLayout as the ViewBinding root; getRoot simply returns whatever the public,
 * non-final rootView field currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentInterestBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
