/*
 * Binds the activity_shared_recommendation layout, made up of a RecyclerView, a
 * PtrClassicFrameLayout and a title bar of one ImageView and two TextViews. bind looks up five
 * child IDs in a fixed order and passes them with the root to the constructor, which fills the
 * final fields from them. The first absent ID ends binding with a NullPointerException naming that
 * view, so the layout and this class must keep the same IDs.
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

public final class ActivitySharedRecommendationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleContent;

  public ActivitySharedRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PtrClassicFrameLayout refreshLayout,
      @NonNull ImageView titleBack, @NonNull TextView titleContent,
      @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBack = titleBack;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root is neither
    // attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so bind receives the layout's own root, not the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_shared_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedRecommendationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is absent and reports its binding name.
    String missingId;
    // If recyclerView is found but refresh_layout is not, missingId still reads refreshLayout at
    // the break, so the exception names that view and the three title views are never looked up.
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      PtrClassicFrameLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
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

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivitySharedRecommendationBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, titleBack, titleContent, titleRight);
    }
    // Reached only through a break, with missingId holding the name assigned just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
