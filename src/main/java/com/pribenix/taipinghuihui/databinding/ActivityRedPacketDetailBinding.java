/*
 * Maps the activity_red_packet_detail layout onto typed fields for the detail screen's info
 * container, avatars, back icon and text views. Creation flows through inflate into bind, or goes
 * straight into bind with an existing view. Bind looks up thirteen children by ID in a fixed order
 * and stops at the first null, throwing with that view's ID. When all are found, it builds the
 * binding, and the constructor stores ten views including the root. getRoot returns the
 * ConstraintLayout root.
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

import com.pribenix.taipinghuihui.R;

public final class ActivityRedPacketDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the resource ID clRedPacketInfo, so error messages for it use that ID rather
   * than this field name.
   */
  @NonNull
  public final ConstraintLayout redPacketInfo;

  @NonNull
  public final ImageView ivDetailAvatar;

  @NonNull
  public final ImageView ivDetailAvatarReceiver;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvDetailMoney;

  @NonNull
  public final TextView tvDetailNameReceiver;

  @NonNull
  public final TextView tvDetailSender;

  @NonNull
  public final TextView tvDetailState;

  @NonNull
  public final TextView tvDetailTime;

  /**
   * Receives all thirteen children plus the root, but only the root and nine children are assigned
   * to fields. ll1, tvDetailDescribe, tvDetailRemark and view1 must still exist in the layout,
   * since bind rejects it otherwise.
   */
  public ActivityRedPacketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout redPacketInfo, @NonNull ImageView ivDetailAvatar,
      @NonNull ImageView ivDetailAvatarReceiver, @NonNull ImageView ivTitleBack,
      @NonNull LinearLayout ll1, @NonNull TextView tvDetailDescribe,
      @NonNull TextView tvDetailMoney, @NonNull TextView tvDetailNameReceiver,
      @NonNull TextView tvDetailRemark, @NonNull TextView tvDetailSender,
      @NonNull TextView tvDetailState, @NonNull TextView tvDetailTime, @NonNull View view1) {
    this.rootView = rootView;
    this.redPacketInfo = redPacketInfo;
    this.ivDetailAvatar = ivDetailAvatar;
    this.ivDetailAvatarReceiver = ivDetailAvatarReceiver;
    this.ivTitleBack = ivTitleBack;
    this.tvDetailMoney = tvDetailMoney;
    this.tvDetailNameReceiver = tvDetailNameReceiver;
    this.tvDetailSender = tvDetailSender;
    this.tvDetailState = tvDetailState;
    this.tvDetailTime = tvDetailTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, yielding a standalone binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root instead of the parent, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_red_packet_detail, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent then throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketDetailBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the error can report which one is missing.
    String missingId;
    missingId: {
      // The recorded string is the resource ID name, so a missing info container reports
      // "clRedPacketInfo".
      missingId = "clRedPacketInfo";
      ConstraintLayout redPacketInfo = rootView.findViewById(R.id.clRedPacketInfo);
      if (redPacketInfo == null) {
        break missingId;
      }

      missingId = "ivDetailAvatar";
      ImageView ivDetailAvatar = rootView.findViewById(R.id.ivDetailAvatar);
      if (ivDetailAvatar == null) {
        break missingId;
      }

      missingId = "ivDetailAvatarReceiver";
      ImageView ivDetailAvatarReceiver = rootView.findViewById(R.id.ivDetailAvatarReceiver);
      if (ivDetailAvatarReceiver == null) {
        break missingId;
      }

      missingId = "ivTitleBack";
      ImageView ivTitleBack = rootView.findViewById(R.id.ivTitleBack);
      if (ivTitleBack == null) {
        break missingId;
      }

      // ll1 is checked like the others, so the layout must contain it even though the binding
      // keeps no field for it.
      missingId = "ll1";
      LinearLayout ll1 = rootView.findViewById(R.id.ll1);
      if (ll1 == null) {
        break missingId;
      }

      missingId = "tvDetailDescribe";
      TextView tvDetailDescribe = rootView.findViewById(R.id.tvDetailDescribe);
      if (tvDetailDescribe == null) {
        break missingId;
      }

      missingId = "tvDetailMoney";
      TextView tvDetailMoney = rootView.findViewById(R.id.tvDetailMoney);
      if (tvDetailMoney == null) {
        break missingId;
      }

      missingId = "tvDetailNameReceiver";
      TextView tvDetailNameReceiver = rootView.findViewById(R.id.tvDetailNameReceiver);
      if (tvDetailNameReceiver == null) {
        break missingId;
      }

      missingId = "tvDetailRemark";
      TextView tvDetailRemark = rootView.findViewById(R.id.tvDetailRemark);
      if (tvDetailRemark == null) {
        break missingId;
      }

      missingId = "tvDetailSender";
      TextView tvDetailSender = rootView.findViewById(R.id.tvDetailSender);
      if (tvDetailSender == null) {
        break missingId;
      }

      missingId = "tvDetailState";
      TextView tvDetailState = rootView.findViewById(R.id.tvDetailState);
      if (tvDetailState == null) {
        break missingId;
      }

      missingId = "tvDetailTime";
      TextView tvDetailTime = rootView.findViewById(R.id.tvDetailTime);
      if (tvDetailTime == null) {
        break missingId;
      }

      // The final lookup uses the generic View type, so any view class with ID view1 satisfies it.
      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ActivityRedPacketDetailBinding((ConstraintLayout) rootView, redPacketInfo,
          ivDetailAvatar, ivDetailAvatarReceiver, ivTitleBack, ll1, tvDetailDescribe, tvDetailMoney,
          tvDetailNameReceiver, tvDetailRemark, tvDetailSender, tvDetailState, tvDetailTime, view1);
    }
    // Reached only by a break, with missingId holding the name of the first lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
