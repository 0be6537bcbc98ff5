/*
 * Binds a ConstraintLayout that must contain one TextView with id btnView; bind finds it anywhere
 * under the given root, throws NullPointerException naming btnView when it is absent, and
 * otherwise builds the binding whose getRoot and btnView field callers then use.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.R;

public final class IncludeGoodsDetailEconomicalLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnView;

  public IncludeGoodsDetailEconomicalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnView) {
    this.rootView = rootView;
    this.btnView = btnView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGoodsDetailEconomicalLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.btnView;
      missingId = "btnView";
      TextView btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // the lookup succeeded.
      return new IncludeGoodsDetailEconomicalLayoutBinding((ConstraintLayout) rootView, btnView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
