/*
 * Holds typed references to the views of the task-list layout and builds them in one of two ways:
 * inflate creates R.layout.activity_task_list and hands its root to bind, or a caller runs bind on
 * an existing view tree. bind searches that tree for nine required IDs in a fixed order and either
 * constructs the binding or throws on the first ID it cannot find. The fields are final and set
 * once in the constructor, so a binding always reflects the tree it was built from.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTaskTitle;

  @NonNull
  public final PtrClassicFrameLayout refreshView;

  @NonNull
  public final RecyclerView rlTaskList;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ImageView titleBackOne;

  @NonNull
  public final View vTaskTitle;

  // cl1, titleContent and titleContentOne must exist in the layout but are not kept.
  public ActivityTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull FrameLayout flTaskTitle, @NonNull PtrClassicFrameLayout refreshView,
      @NonNull RecyclerView rlTaskList, @NonNull ImageView titleBack,
      @NonNull ImageView titleBackOne, @NonNull TextView titleContent,
      @NonNull TextView titleContentOne, @NonNull View vTaskTitle) {
    this.rootView = rootView;
    this.flTaskTitle = flTaskTitle;
    this.refreshView = refreshView;
    this.rlTaskList = rlTaskList;
    this.titleBack = titleBack;
    this.titleBackOne = titleBackOne;
    this.vTaskTitle = vTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached and the caller must
    // place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets the parent supply the root's layout
    // params without adding it; the addView below then attaches it only when asked. parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the name of the view it is about to look up before the lookup, so a break
    // leaves missingId naming exactly the view that came back null, and the throw after the block
    // reports it. Reaching the return means every lookup succeeded.
    missingId: {
      missingId = "cl1";
      ConstraintLayout cl1 = rootView.findViewById(R.id.cl1);
      if (cl1 == null) {
        break missingId;
      }

      missingId = "flTaskTitle";
      FrameLayout flTaskTitle = rootView.findViewById(R.id.flTaskTitle);
      if (flTaskTitle == null) {
        break missingId;
      }

      missingId = "refreshView";
      PtrClassicFrameLayout refreshView = rootView.findViewById(R.id.refreshView);
      if (refreshView == null) {
        break missingId;
      }

      missingId = "rlTaskList";
      RecyclerView rlTaskList = rootView.findViewById(R.id.rlTaskList);
      if (rlTaskList == null) {
        break missingId;
      }

      missingId = "titleBack";
      // The reported name is the field-style one, not the resource name: a missing R.id.title_back
      // appears in the message as titleBack.
      ImageView titleBack = rootView.findViewById(R.id.title_back);
      if (titleBack == null) {
        break missingId;
      }

      missingId = "titleBackOne";
      ImageView titleBackOne = rootView.findViewById(R.id.title_back_one);
      if (titleBackOne == null) {
        break missingId;
      }

      missingId = "titleContent";
      TextView titleContent = rootView.findViewById(R.id.title_content);
      if (titleContent == null) {
        break missingId;
      }

      missingId = "titleContentOne";
      TextView titleContentOne = rootView.findViewById(R.id.title_content_one);
      if (titleContentOne == null) {
        break missingId;
      }

      missingId = "vTaskTitle";
      View vTaskTitle = rootView.findViewById(R.id.vTaskTitle);
      if (vTaskTitle == null) {
        break missingId;
      }

      // rootView itself is cast to ConstraintLayout, so binding a tree whose root is another view
      // type fails with ClassCastException even when every ID is present.
      return new ActivityTaskListBinding((ConstraintLayout) rootView, cl1, flTaskTitle,
          refreshView, rlTaskList, titleBack, titleBackOne, titleContent, titleContentOne,
          vTaskTitle);
    }
    // Example: if the layout lacks refreshView, cl1 and flTaskTitle are found, the third lookup
    // returns null, and the message reads "Missing required view with ID: refreshView"; the IDs
    // after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
