/*
 * Binds the activity_shared_record layout, which holds two RecyclerViews, several ImageViews and
 * TextViews, and LinearLayout sections under a title bar. inflate builds the view tree and passes
 * its root to bind, which looks up eighteen child IDs one after another and hands them all to the
 * constructor, which fills the final fields. Every one of the eighteen IDs must be present: the
 * first lookup that returns null ends the labelled block and a NullPointerException names that
 * view. Callers get a fully built binding or an exception, never a partly filled one.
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

public final class ActivitySharedRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeCustomerTopNum;

  @NonNull
  public final ImageView ivItemCustomerAvatar;

  @NonNull
  public final ImageView ivRecordNoData;

  @NonNull
  public final LinearLayout llRecordCups;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCups;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final TextView tvCupsNumSingle;

  @NonNull
  public final TextView tvHomeCustomerTopNum;

  @NonNull
  public final TextView tvItemCustomerAddress;

  @NonNull
  public final TextView tvItemCustomerName;

  @NonNull
  public final TextView tvItemCustomerNum;

  @NonNull
  public final TextView tvItemMonth;

  @NonNull
  public final TextView tvRecordNoData;

  /**
   * Parameters follow the same order in which bind looks the views up. Many of them share a type,
   * so swapping two arguments in the call from bind would still compile and would bind the wrong
   * views without any error.
   */
  public ActivitySharedRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeCustomerTopNum, @NonNull ImageView ivItemCustomerAvatar,
      @NonNull ImageView ivRecordNoData, @NonNull LinearLayout llCustomer2,
      @NonNull LinearLayout llDailyTask1, @NonNull LinearLayout llRecordCups,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewCups,
      @NonNull ImageView titleBack, @NonNull TextView titleContent,
      @NonNull TextView titleRight, @NonNull TextView tvCupsNumSingle,
      @NonNull TextView tvHomeCustomerTopNum, @NonNull TextView tvItemCustomerAddress,
      @NonNull TextView tvItemCustomerName, @NonNull TextView tvItemCustomerNum,
      @NonNull TextView tvItemMonth, @NonNull TextView tvRecordNoData) {
    this.rootView = rootView;
    this.ivHomeCustomerTopNum = ivHomeCustomerTopNum;
    this.ivItemCustomerAvatar = ivItemCustomerAvatar;
    this.ivRecordNoData = ivRecordNoData;
    this.llRecordCups = llRecordCups;
    this.recyclerView = recyclerView;
    this.recyclerViewCups = recyclerViewCups;
    this.titleBack = titleBack;
    this.titleContent = titleContent;
    this.titleRight = titleRight;
    this.tvCupsNumSingle = tvCupsNumSingle;
    this.tvHomeCustomerTopNum = tvHomeCustomerTopNum;
    this.tvItemCustomerAddress = tvItemCustomerAddress;
    this.tvItemCustomerName = tvItemCustomerName;
    this.tvItemCustomerNum = tvItemCustomerNum;
    this.tvItemMonth = tvItemMonth;
    this.tvRecordNoData = tvRecordNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the root is not attached and gets
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so that bind receives the inflated root
    // itself; attaching happens through addView below, and that call needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shared_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedRecordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is absent and reports its binding name.
    String missingId;
    // Each step first sets missingId to the binding name, then breaks on a null lookup; for
    // example, with the three image views found but ll_customer2 absent, the exception message
    // ends in llCustomer2 and none of the later fourteen IDs are looked up.
    missingId: {
      missingId = "ivHomeCustomerTopNum";
      ImageView ivHomeCustomerTopNum = rootView.findViewById(R.id.iv_home_customer_top_num);
      if (ivHomeCustomerTopNum == null) {
        break missingId;
      }

      missingId = "ivItemCustomerAvatar";
      ImageView ivItemCustomerAvatar = rootView.findViewById(R.id.iv_item_customer_avatar);
      if (ivItemCustomerAvatar == null) {
        break missingId;
      }

      missingId = "ivRecordNoData";
      ImageView ivRecordNoData = rootView.findViewById(R.id.iv_record_no_data);
      if (ivRecordNoData == null) {
        break missingId;
      }

      // ll_customer2 and ll_daily_task1 are looked up and checked exactly like the other views, so
      // a layout lacking either one fails binding.
      missingId = "llCustomer2";
      LinearLayout llCustomer = rootView.findViewById(R.id.ll_customer2);
      if (llCustomer == null) {
        break missingId;
      }

      missingId = "llDailyTask1";
      LinearLayout llDailyTask = rootView.findViewById(R.id.ll_daily_task1);
      if (llDailyTask == null) {
        break missingId;
      }

      missingId = "llRecordCups";
      LinearLayout llRecordCups = rootView.findViewById(R.id.ll_record_cups);
      if (llRecordCups == null) {
        break missingId;
      }

      // The main list and the cups list are separate RecyclerViews with distinct IDs; mixing the
      // two IDs would still compile and bind without error, since both lookups return the same
      // type.
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "recyclerViewCups";
      RecyclerView recyclerViewCups = rootView.findViewById(R.id.recyclerView_cups);
      if (recyclerViewCups == null) {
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

      // Views from here on are checked only after the title bar; for example, a layout missing
      // both title_right and tv_record_no_data reports only titleRight, because the first break
      // ends the block.
      missingId = "tvCupsNumSingle";
      TextView tvCupsNumSingle = rootView.findViewById(R.id.tv_cups_num_single);
      if (tvCupsNumSingle == null) {
        break missingId;
      }

      missingId = "tvHomeCustomerTopNum";
      TextView tvHomeCustomerTopNum = rootView.findViewById(R.id.tv_home_customer_top_num);
      if (tvHomeCustomerTopNum == null) {
        break missingId;
      }

      missingId = "tvItemCustomerAddress";
      TextView tvItemCustomerAddress = rootView.findViewById(R.id.tv_item_customer_address);
      if (tvItemCustomerAddress == null) {
        break missingId;
      }

      missingId = "tvItemCustomerName";
      TextView tvItemCustomerName = rootView.findViewById(R.id.tv_item_customer_name);
      if (tvItemCustomerName == null) {
        break missingId;
      }

      missingId = "tvItemCustomerNum";
      TextView tvItemCustomerNum = rootView.findViewById(R.id.tv_item_customer_num);
      if (tvItemCustomerNum == null) {
        break missingId;
      }

      missingId = "tvItemMonth";
      TextView tvItemMonth = rootView.findViewById(R.id.tv_item_month);
      if (tvItemMonth == null) {
        break missingId;
      }

      missingId = "tvRecordNoData";
      TextView tvRecordNoData = rootView.findViewById(R.id.tv_record_no_data);
      if (tvRecordNoData == null) {
        break missingId;
      }

      // Arguments line up with the constructor's parameter order, so llCustomer and llDailyTask
      // sit right before llRecordCups. The cast requires the layout root to be a LinearLayout, and
      // any other root type throws ClassCastException here.
      return new ActivitySharedRecordBinding((LinearLayout) rootView, ivHomeCustomerTopNum,
          ivItemCustomerAvatar, ivRecordNoData, llCustomer, llDailyTask, llRecordCups,
          recyclerView, recyclerViewCups, titleBack, titleContent, titleRight, tvCupsNumSingle,
          tvHomeCustomerTopNum, tvItemCustomerAddress, tvItemCustomerName, tvItemCustomerNum,
          tvItemMonth, tvRecordNoData);
    }
    // Reached only by a break, so missingId always holds the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
