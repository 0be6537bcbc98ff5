/*
 * Wraps the inflated activity_look_me_more layout and keeps direct references to its views, so
 * callers avoid repeated findViewById calls. Either inflate overload builds the view tree and
 * passes it to bind. bind can also wrap a tree inflated elsewhere: it looks up each required child
 * by id and only then constructs the binding. The first absent child stops construction with a
 * NullPointerException naming it.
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

import com.pribenix.taipinghuihui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class ActivityLookMeMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PtrClassicFrameLayout refreshView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleContent;

  /**
   * Takes the root and five children; titleRight is accepted but assigned to no field, so callers
   * reach only the four child views stored here.
   */
  public ActivityLookMeMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PtrClassicFrameLayout refreshView,
      @NonNull ImageView titleBack, @NonNull TextView titleContent, @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.titleBack = titleBack;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookMeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookMeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added to the parent afterwards, so a
    // non-null parent still supplies layout params for the root. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_look_me_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookMeMoreBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the view's name in missingId before its lookup, so a break reports the
    // first absent view. For example, a layout lacking refreshView yields "Missing required view
    // with ID: refreshView".
    missingId: {
      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      missingId = "refreshView";
      PtrClassicFrameLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.title_back;
      missingId = "titleBack";
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_content;
      missingId = "titleContent";
      TextView titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_right;
      missingId = "titleRight";
      TextView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      // The root passed to bind is cast to LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityLookMeMoreBinding((LinearLayout) rootView, recyclerView, refreshView,
          titleBack, titleContent, titleRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
