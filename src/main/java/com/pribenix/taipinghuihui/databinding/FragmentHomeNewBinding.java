/*
 * Looks up the child views of the fragment_home_new layout and keeps them for a fragment's code to
 * use. inflate builds the view tree from the layout resource, optionally adds it to a parent, and
 * passes the tree's root to bind. bind finds each required child by resource id and stops with the
 * name of the first one it cannot find; only when every lookup succeeds does it construct the
 * binding. The constructor copies views into public final fields, and getRoot returns the
 * ConstraintLayout that bind was given as its root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.homenew.CanNestRecyclerView;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the same object getRoot returns; every other field is a
   * descendant found by id beneath it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final TextView etHomeSearch;

  @NonNull
  public final ImageView ivHomeMore;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llToWork;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final CanNestRecyclerView rlHomeNew;

  @NonNull
  public final TextView tvDailyTaskComplete;

  @NonNull
  public final TextView tvDailyTaskExchange;

  @NonNull
  public final TextView tvToSearch;

  @NonNull
  public final TextView tvToolBar;

  /**
   * Arguments arrive in the order bind passes them, and each field is assigned from the parameter
   * of the same name.
   */
  public FragmentHomeNewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ClassicsHeader classicsHeader, @NonNull TextView etHomeSearch,
      @NonNull ImageView ivHomeMore, @NonNull LinearLayout llSearch, @NonNull LinearLayout llTask,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTitleWeather,
      @NonNull LinearLayout llToWork, @NonNull SmartRefreshLayout refreshView,
      @NonNull CanNestRecyclerView rlHomeNew, @NonNull ImageView toTopBtn,
      @NonNull TextView tvDailyTaskComplete, @NonNull TextView tvDailyTaskContent,
      @NonNull TextView tvDailyTaskExchange, @NonNull TextView tvTitleCity,
      @NonNull TextView tvTitleWeather, @NonNull TextView tvToSearch, @NonNull TextView tvToolBar) {
    this.rootLayout = rootLayout;
    this.classicsHeader = classicsHeader;
    this.etHomeSearch = etHomeSearch;
    this.ivHomeMore = ivHomeMore;
    this.llSearch = llSearch;
    this.llTask = llTask;
    this.llToWork = llToWork;
    this.refreshView = refreshView;
    this.rlHomeNew = rlHomeNew;
    this.tvDailyTaskComplete = tvDailyTaskComplete;
    this.tvDailyTaskExchange = tvDailyTaskExchange;
    this.tvToSearch = tvToSearch;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form passes no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is still used to
    // build layout params for the root. Attaching happens separately below, so bind always
    // receives the layout's own root and not the parent, which inflate would return if it attached
    // the view itself.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; this path uses parent directly, so passing
      // attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    // Binding right after inflation means any id absent from the layout surfaces here as the
    // exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // id and missingName are reassigned before every lookup, so when a break leaves the block they
    // describe the view that was not found; only missingName goes into the message.
    int id;
    String missingName;
    // Labeled block: a lookup that returns null breaks out to the throw below and skips the
    // remaining lookups. Because lookups run in a fixed order, only the first absent view is
    // reported. For example, if both ll_title and tv_tool_bar were absent, the message would end
    // with llTitle.
    missingId: {
      id = R.id.classicsHeader;
      missingName = "classicsHeader";
      // findViewById searches rootView and all of its descendants, so each view may sit at any
      // depth under the root.
      ClassicsHeader classicsHeader = rootView.findViewById(id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.et_home_search;
      missingName = "etHomeSearch";
      TextView etHomeSearch = rootView.findViewById(id);
      if (etHomeSearch == null) {
        break missingId;
      }

      id = R.id.iv_home_more;
      missingName = "ivHomeMore";
      ImageView ivHomeMore = rootView.findViewById(id);
      if (ivHomeMore == null) {
        break missingId;
      }

      id = R.id.ll_search;
      missingName = "llSearch";
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_task;
      missingName = "llTask";
      LinearLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.ll_title;
      missingName = "llTitle";
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_weather;
      missingName = "llTitleWeather";
      LinearLayout llTitleWeather = rootView.findViewById(id);
      if (llTitleWeather == null) {
        break missingId;
      }

      id = R.id.ll_to_work;
      missingName = "llToWork";
      LinearLayout llToWork = rootView.findViewById(id);
      if (llToWork == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      missingName = "refreshView";
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rl_home_new;
      missingName = "rlHomeNew";
      CanNestRecyclerView rlHomeNew = rootView.findViewById(id);
      if (rlHomeNew == null) {
        break missingId;
      }

      id = R.id.to_top_btn;
      missingName = "toTopBtn";
      ImageView toTopBtn = rootView.findViewById(id);
      if (toTopBtn == null) {
        break missingId;
      }

      id = R.id.tv_daily_task_complete;
      missingName = "tvDailyTaskComplete";
      TextView tvDailyTaskComplete = rootView.findViewById(id);
      if (tvDailyTaskComplete == null) {
        break missingId;
      }

      id = R.id.tv_daily_task_content;
      missingName = "tvDailyTaskContent";
      TextView tvDailyTaskContent = rootView.findViewById(id);
      if (tvDailyTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_daily_task_exchange;
      missingName = "tvDailyTaskExchange";
      TextView tvDailyTaskExchange = rootView.findViewById(id);
      if (tvDailyTaskExchange == null) {
        break missingId;
      }

      id = R.id.tv_title_city;
      missingName = "tvTitleCity";
      TextView tvTitleCity = rootView.findViewById(id);
      if (tvTitleCity == null) {
        break missingId;
      }

      id = R.id.tv_title_weather;
      missingName = "tvTitleWeather";
      TextView tvTitleWeather = rootView.findViewById(id);
      if (tvTitleWeather == null) {
        break missingId;
      }

      id = R.id.tv_to_search;
      missingName = "tvToSearch";
      TextView tvToSearch = rootView.findViewById(id);
      if (tvToSearch == null) {
        break missingId;
      }

      id = R.id.tv_tool_bar;
      missingName = "tvToolBar";
      TextView tvToolBar = rootView.findViewById(id);
      if (tvToolBar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast requires the root passed to bind
      // to be a ConstraintLayout; a different root type raises ClassCastException here instead of
      // the missing-view exception.
      return new FragmentHomeNewBinding((ConstraintLayout) rootView, classicsHeader, etHomeSearch,
          ivHomeMore, llSearch, llTask, llTitle, llTitleWeather, llToWork, refreshView, rlHomeNew,
          toTopBtn, tvDailyTaskComplete, tvDailyTaskContent, tvDailyTaskExchange, tvTitleCity,
          tvTitleWeather, tvToSearch, tvToolBar);
    }
    // Reachable only through a break, so missingName names the first view whose lookup returned
    // null, giving for example "Missing required view with ID: refreshView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
