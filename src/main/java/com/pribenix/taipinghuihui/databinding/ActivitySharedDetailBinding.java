/*
 * Binds the activity_shared_detail layout: inflate builds the view tree, bind looks up each
 * required child by ID in a fixed order, and the constructor keeps the found views in final fields
 * for callers. The header child is wrapped in its own binding through
 * LayoutSharedDetailHeaderBinding.bind instead of being kept as a plain View. A missing child
 * stops binding with a NullPointerException naming the first absent view, so the IDs used here
 * must match the layout.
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

public final class ActivitySharedDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Header section, reached through its own binding; bind builds it from the view with ID
   * ly_header.
   */
  @NonNull
  public final LayoutSharedDetailHeaderBinding lyHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleRight;

  public ActivitySharedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSharedDetailHeaderBinding lyHeader, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView, @NonNull ImageView titleBack,
      @NonNull TextView titleContent, @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.lyHeader = lyHeader;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.titleBack = titleBack;
    this.titleContent = titleContent;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the returned view is the inflated root
    // that bind expects rather than the parent; parent only supplies layout params, and attaching
    // is done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_shared_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is absent and reports its binding name.
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the view that failed; for
    // example, if ly_header, recyclerView and refresh_view are found but title_back is not, the
    // message ends in titleBack and the title text views are never looked up.
    missingId: {
      View ly_header;
      missingId = "lyHeader";
      ly_header = rootView.findViewById(R.id.ly_header);
      if (ly_header == null) {
        break missingId;
      }
      // The header binding is created right after its lookup, before the remaining views are
      // checked.
      LayoutSharedDetailHeaderBinding binding_lyHeader = LayoutSharedDetailHeaderBinding.bind(ly_header);

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshView";
      SmartRefreshLayout refreshView = rootView.findViewById(R.id.refresh_view);
      if (refreshView == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivitySharedDetailBinding((LinearLayout) rootView, binding_lyHeader, recyclerView,
          refreshView, titleBack, titleContent, titleRight);
    }
    // Reached only through a break; concat appends the binding name of the first absent view to
    // the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
