/*
 * Exposes the app's PtrClassicRefreshLayout widget as the ViewBinding root; getRoot returns
 * whatever the public, non-final rootView field currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.widget.mallhome.PtrClassicRefreshLayout;

public final class FragmentMallHomeBinding implements ViewBinding {
  @NonNull
  public PtrClassicRefreshLayout rootView;

  @Override
  @NonNull
  public PtrClassicRefreshLayout getRoot() {
    return rootView;
  }
}
