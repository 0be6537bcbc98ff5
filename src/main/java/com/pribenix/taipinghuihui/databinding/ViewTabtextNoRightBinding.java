/*
 * Exposes a single TextView as the binding root; getRoot returns whatever the public rootView
 * field currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTabtextNoRightBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
