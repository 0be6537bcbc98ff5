/*
 * Binds the activity_my_points layout, whose required views include two RecyclerViews, two
 * PtrClassicFrameLayouts, several LinearLayouts and TextViews, a back image, a no-data image and
 * two plain views. The inflate overloads build the view tree and pass it to bind. bind finds all
 * eighteen required children by id in a fixed order and only then calls the constructor. The first
 * absent child aborts binding with a NullPointerException carrying its name. Every stored field is
 * final and set once by the constructor, so a binding always refers to the views found at bind
 * time.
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

public final class ActivityMyPointsBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyPointNoData;

  @NonNull
  public final LinearLayout llMyGoldCoin;

  @NonNull
  public final LinearLayout llMyPointsExchange;

  @NonNull
  public final PtrClassicFrameLayout refreshViewExchange;

  @NonNull
  public final PtrClassicFrameLayout refreshViewGoldCoin;

  @NonNull
  public final RecyclerView rvExchange;

  @NonNull
  public final RecyclerView rvMyGoldCoin;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvMyGoldCoin;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvMyPointsExchange;

  /**
   * vMyGoldCoin and vMyPointsExchange are typed as plain View, so bind accepts a view of any class
   * under their ids.
   */
  @NonNull
  public final View vMyGoldCoin;

  @NonNull
  public final View vMyPointsExchange;

  /**
   * Receives the root plus eighteen children in bind's lookup order. cl1, ll1, llTitle,
   * titleContent and tvTaskMyPoint are assigned to no field: they must exist for bind to succeed,
   * yet callers cannot reach them through this binding.
   */
  public ActivityMyPointsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cl1,
      @NonNull ImageView ivMyPointNoData, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llMyGoldCoin, @NonNull LinearLayout llMyPointsExchange,
      @NonNull LinearLayout llTitle, @NonNull PtrClassicFrameLayout refreshViewExchange,
      @NonNull PtrClassicFrameLayout refreshViewGoldCoin, @NonNull RecyclerView rvExchange,
      @NonNull RecyclerView rvMyGoldCoin, @NonNull ImageView titleBack,
      @NonNull TextView titleContent, @NonNull TextView tvMyGoldCoin, @NonNull TextView tvMyPoints,
      @NonNull TextView tvMyPointsExchange, @NonNull TextView tvTaskMyPoint,
      @NonNull View vMyGoldCoin, @NonNull View vMyPointsExchange) {
    this.rootView = rootView;
    this.ivMyPointNoData = ivMyPointNoData;
    this.llMyGoldCoin = llMyGoldCoin;
    this.llMyPointsExchange = llMyPointsExchange;
    this.refreshViewExchange = refreshViewExchange;
    this.refreshViewGoldCoin = refreshViewGoldCoin;
    this.rvExchange = rvExchange;
    this.rvMyGoldCoin = rvMyGoldCoin;
    this.titleBack = titleBack;
    this.tvMyGoldCoin = tvMyGoldCoin;
    this.tvMyPoints = tvMyPoints;
    this.tvMyPointsExchange = tvMyPointsExchange;
    this.vMyGoldCoin = vMyGoldCoin;
    this.vMyPointsExchange = vMyPointsExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately keeps parent-based layout
    // params on the root. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPointsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // All lookups sit inside this labeled block, and any null result breaks to the throw below.
    // The constructor call is skipped on a break, so a partly found layout never yields a binding.
    missingId: {
      // Lookups stop at the first miss: if both cl1 and ll1 were absent, only cl1 would be named
      // in the exception.
      id = R.id.cl1;
      missingId = "cl1";
      LinearLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.ivMyPointNoData;
      missingId = "ivMyPointNoData";
      ImageView ivMyPointNoData = rootView.findViewById(id);
      if (ivMyPointNoData == null) {
        break missingId;
      }

      id = R.id.ll1;
      missingId = "ll1";
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llMyGoldCoin;
      missingId = "llMyGoldCoin";
      LinearLayout llMyGoldCoin = rootView.findViewById(id);
      if (llMyGoldCoin == null) {
        break missingId;
      }

      id = R.id.llMyPointsExchange;
      missingId = "llMyPointsExchange";
      LinearLayout llMyPointsExchange = rootView.findViewById(id);
      if (llMyPointsExchange == null) {
        break missingId;
      }

      id = R.id.llTitle;
      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.refreshViewExchange;
      missingId = "refreshViewExchange";
      PtrClassicFrameLayout refreshViewExchange = rootView.findViewById(id);
      if (refreshViewExchange == null) {
        break missingId;
      }

      id = R.id.refreshViewGoldCoin;
      missingId = "refreshViewGoldCoin";
      PtrClassicFrameLayout refreshViewGoldCoin = rootView.findViewById(id);
      if (refreshViewGoldCoin == null) {
        break missingId;
      }

      id = R.id.rvExchange;
      missingId = "rvExchange";
      RecyclerView rvExchange = rootView.findViewById(id);
      if (rvExchange == null) {
        break missingId;
      }

      id = R.id.rvMyGoldCoin;
      missingId = "rvMyGoldCoin";
      RecyclerView rvMyGoldCoin = rootView.findViewById(id);
      if (rvMyGoldCoin == null) {
        break missingId;
      }

      // The resource ids title_back and title_content are snake case, while missingId holds the
      // camelCase names. The exception message therefore shows titleBack or titleContent rather
      // than the resource id.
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

      id = R.id.tvMyGoldCoin;
      missingId = "tvMyGoldCoin";
      TextView tvMyGoldCoin = rootView.findViewById(id);
      if (tvMyGoldCoin == null) {
        break missingId;
      }

      id = R.id.tvMyPoints;
      missingId = "tvMyPoints";
      TextView tvMyPoints = rootView.findViewById(id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tvMyPointsExchange;
      missingId = "tvMyPointsExchange";
      TextView tvMyPointsExchange = rootView.findViewById(id);
      if (tvMyPointsExchange == null) {
        break missingId;
      }

      id = R.id.tvTaskMyPoint;
      missingId = "tvTaskMyPoint";
      TextView tvTaskMyPoint = rootView.findViewById(id);
      if (tvTaskMyPoint == null) {
        break missingId;
      }

      id = R.id.vMyGoldCoin;
      missingId = "vMyGoldCoin";
      View vMyGoldCoin = rootView.findViewById(id);
      if (vMyGoldCoin == null) {
        break missingId;
      }

      id = R.id.vMyPointsExchange;
      missingId = "vMyPointsExchange";
      View vMyPointsExchange = rootView.findViewById(id);
      if (vMyPointsExchange == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityMyPointsBinding((LinearLayout) rootView, cl1, ivMyPointNoData, ll1,
          llMyGoldCoin, llMyPointsExchange, llTitle, refreshViewExchange, refreshViewGoldCoin,
          rvExchange, rvMyGoldCoin, titleBack, titleContent, tvMyGoldCoin, tvMyPoints,
          tvMyPointsExchange, tvTaskMyPoint, vMyGoldCoin, vMyPointsExchange);
    }
    // The message is built from the name last stored in missingId. For example, a layout lacking
    // only tvTaskMyPoint yields "Missing required view with ID: tvTaskMyPoint".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
