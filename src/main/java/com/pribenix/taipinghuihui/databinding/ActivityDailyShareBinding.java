/*
 * Binds the activity_daily_share layout, a LinearLayout root with title views, a
 * SmartRefreshLayout and a CanNestRecyclerView. inflate creates the tree, optionally attaches it
 * to a parent, and passes it to bind. bind resolves five child views by id before building the
 * binding. If any lookup returns null, the exception reports that view's name and no binding is
 * created.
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
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.homenew.CanNestRecyclerView;

public final class ActivityDailyShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CanNestRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleContent;

  public ActivityDailyShareBinding(@NonNull LinearLayout rootView,
      @NonNull CanNestRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView titleBack, @NonNull TextView titleContent, @NonNull TextView titleRight) {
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
  public static ActivityDailyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached root and must add it to a
    // container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params at this step; attaching is done after
    // inflation. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_daily_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyShareBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported when that view is absent.
    int id;
    String missingId;
    missingId: {
      id = R.id.recyclerView;
      missingId = "recyclerView";
      CanNestRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout id is refresh_layout while the reported name is refreshLayout, so error
      // messages use the field name rather than the XML id.
      id = R.id.refresh_layout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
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

      // Reached only when all five lookups succeed. Casting the root to LinearLayout requires bind
      // to be given the layout's own root.
      return new ActivityDailyShareBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          titleBack, titleContent, titleRight);
    }
    // For example, a layout without title_content passes the first three checks, and the message
    // ends with titleContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
