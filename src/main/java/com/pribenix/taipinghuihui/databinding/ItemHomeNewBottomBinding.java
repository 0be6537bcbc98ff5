/*
 * Inflates item_home_new_bottom, whose root is a TextView, and wraps it so callers reach the row
 * through getRoot or rootView.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.R;

/**
 * Binds the item_home_new_bottom layout: the end-of-list row, a TextView.
 */
public final class ItemHomeNewBottomBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemHomeNewBottomBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout params
    // without attaching; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_home_new_bottom, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, or this call throws.
      parent.addView(root);
    }
    // The cast needs the layout's root to be a TextView; any other root type throws
    // ClassCastException.
    return new ItemHomeNewBottomBinding((TextView) root);
  }
}
