/*
 * Exposes a public, reassignable RecyclerView field as this binding's root; getRoot returns
 * whatever it currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutMaybeLikeBinding implements ViewBinding {
  @NonNull
  public RecyclerView root;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }
}
