/*
 * Exposes a public, reassignable NewsDetailEmptyLayout field as this binding's root; getRoot
 * returns that field's current value, whatever it holds.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.ui.home.base.NewsDetailEmptyLayout;

public final class LayoutNewsDetailEmptyBinding implements ViewBinding {
  @NonNull
  public NewsDetailEmptyLayout root;

  @Override
  @NonNull
  public NewsDetailEmptyLayout getRoot() {
    return root;
  }
}
