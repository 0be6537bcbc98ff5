/*
 * Wraps the activity_record_more layout, exposing its RecyclerView, back ImageView and title
 * TextView through final fields. Creation starts in inflate, which builds the view tree detached,
 * optionally adds it to a parent, and then delegates to bind. Bind or a direct call to bind finds
 * the four required children by ID in a set order; it returns a new binding only when all are
 * present, otherwise it throws naming the first one not found.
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

public final class ActivityRecordMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleContent;

  /**
   * Called only from bind with non-null views; keeps the root, list and two title views in final
   * fields.
   */
  public ActivityRecordMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView titleBack,
      @NonNull TextView titleContent, @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBack = titleBack;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with a null parent and attachToParent false, returning an unattached
    // binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself, which bind then
    // casts and searches.
    View root = inflater.inflate(R.layout.activity_record_more, parent, false);
    if (attachToParent) {
      // Manual attachment step; a true flag with a null parent fails with a NullPointerException
      // at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordMoreBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the error can report which one is missing.
    String missingId;
    // Each findViewById runs only after the previous one succeeded, so at most one missing view is
    // ever reported.
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "titleBack";
      ImageView titleBack = rootView.findViewById(R.id.titleBack);
      if (titleBack == null) {
        break missingId;
      }

      missingId = "titleContent";
      TextView titleContent = rootView.findViewById(R.id.titleContent);
      if (titleContent == null) {
        break missingId;
      }

      missingId = "titleRight";
      TextView titleRight = rootView.findViewById(R.id.titleRight);
      if (titleRight == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new ActivityRecordMoreBinding((LinearLayout) rootView, recyclerView, titleBack,
          titleContent, titleRight);
    }
    // The message joins a fixed prefix with the recorded name, e.g. "Missing required view with
    // ID: recyclerView" when the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
