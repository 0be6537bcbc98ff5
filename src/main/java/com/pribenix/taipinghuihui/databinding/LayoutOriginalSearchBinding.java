/*
 * Exposes a public, reassignable View field as this binding's root; getRoot returns whatever it
 * currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOriginalSearchBinding implements ViewBinding {
  @NonNull
  public View root;

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
