package com.pribenix.taipinghuihui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the goods-detail loading layout (included as layout_lading); callers use its
 * root, also as loadingView.
 */
public final class LayoutGoodDetailLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /** The loading placeholder itself, which the goods-detail screen hides once data arrives. */
  @NonNull
  public final View loadingView;

  private LayoutGoodDetailLoadingBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.loadingView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodDetailLoadingBinding bind(@NonNull View rootView) {
    return new LayoutGoodDetailLoadingBinding(rootView);
  }
}
