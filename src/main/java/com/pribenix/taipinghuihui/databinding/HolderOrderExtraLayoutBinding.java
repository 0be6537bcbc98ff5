/*
 * Uses a RecyclerView itself as the binding root; getRoot returns the public rootView field, typed
 * as RecyclerView rather than a layout.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HolderOrderExtraLayoutBinding implements ViewBinding {
  @NonNull
  public RecyclerView rootView;

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }
}
