/*
 * Exposes a TextView as this binding's root, returned from the public, mutable rootView field,
 * with no children.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDomainLayoutBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
