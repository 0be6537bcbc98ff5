/*
 * Holds typed references to the views of the write-off layout, built either by inflate, which
 * creates R.layout.activity_write_off and passes its root to bind, or by calling bind on an
 * existing tree. bind checks six required IDs in a fixed order and throws on the first that is
 * absent, so a successful binding guarantees each final field is non-null.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribenix.taipinghuihui.R;

public final class ActivityWriteOffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rlWriteOff;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleContent;

  // titleRight must exist in the layout but is not kept.
  public ActivityWriteOffBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rlWriteOff,
      @NonNull ImageView titleBack, @NonNull TextView titleContent,
      @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.refreshView = refreshView;
    this.rlWriteOff = rlWriteOff;
    this.titleBack = titleBack;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller receives a detached root to place in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the explicit addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_write_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteOffBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so breaking out leaves it holding the name of the view
    // that was not found.
    missingId: {
      missingId = "ivNoData";
      // The message uses the field-style name, so a missing R.id.iv_no_data is reported as
      // ivNoData.
      ImageView ivNoData = rootView.findViewById(R.id.iv_no_data);
      if (ivNoData == null) {
        break missingId;
      }

      missingId = "refreshView";
      SmartRefreshLayout refreshView = rootView.findViewById(R.id.refreshView);
      if (refreshView == null) {
        break missingId;
      }

      missingId = "rlWriteOff";
      RecyclerView rlWriteOff = rootView.findViewById(R.id.rlWriteOff);
      if (rlWriteOff == null) {
        break missingId;
      }

      missingId = "titleBack";
      ImageView titleBack = rootView.findViewById(R.id.title_back);
      if (titleBack == null) {
        break missingId;
      }

      missingId = "titleContent";
      TextView titleContent = rootView.findViewById(R.id.title_content);
      if (titleContent == null) {
        break missingId;
      }

      missingId = "titleRight";
      TextView titleRight = rootView.findViewById(R.id.title_right);
      if (titleRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree with a different root type fails with
      // ClassCastException even if all six IDs exist.
      return new ActivityWriteOffBinding((LinearLayout) rootView, ivNoData, refreshView,
          rlWriteOff, titleBack, titleContent, titleRight);
    }
    // Example: if only title_right is missing, the first five lookups succeed and the message
    // reads "Missing required view with ID: titleRight".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
