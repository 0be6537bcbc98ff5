/*
 * Binds a LinearLayout root whose required children are located by resource id in bind and handed
 * to the constructor, which stores them under field names that differ from the ids. bind walks
 * thirteen ids in a fixed order inside a labelled block and throws NullPointerException naming the
 * first one it cannot find, so a binding exists only when every lookup succeeded. Callers use
 * getRoot to attach the view and the final fields to fill it in.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.BoldTextView;

public final class IncludeGoodsDetailVerificationNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shopAddressText;

  @NonNull
  public final TextView navigationView;

  /**
   * Typed as the app's BoldTextView, so the view at detail_check_spu_mendian_name must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BoldTextView shopNameText;

  @NonNull
  public final TextView shopCountText;

  @NonNull
  public final TextView callShopView;

  /**
   * Filled from the view with id detail_check_spu_rl, not from a view with a matching name.
   */
  @NonNull
  public final LinearLayout checkEndTimeLayout;

  @NonNull
  public final TextView usableTimeText;

  @NonNull
  public final LinearLayout checkInfoLayout;

  /**
   * Holds the view with id tv_check_support, while moreShopsView holds tv_check_support_title; the
   * field names do not follow the ids.
   */
  @NonNull
  public final TextView checkEndTimeText;

  @NonNull
  public final TextView moreShopsView;

  /**
   * Parameters keep id-derived names and map to differently named fields, for example
   * mendianLocation becomes navigationView and mendianPhone becomes callShopView. Several
   * parameters share a type, so swapping two arguments in bind would compile and silently cross
   * the fields.
   */
  public IncludeGoodsDetailVerificationNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailCheckSpuLl, @NonNull TextView mendianAddress,
      @NonNull TextView mendianLocation, @NonNull BoldTextView mendianName,
      @NonNull TextView mendianNum, @NonNull TextView mendianPhone,
      @NonNull LinearLayout detailCheckSpuRl, @NonNull TextView usertime,
      @NonNull ImageView checkSpuImage, @NonNull LinearLayout llVerification,
      @NonNull LinearLayout lyCheckSupport, @NonNull TextView tvCheckSupport,
      @NonNull TextView tvCheckSupportTitle) {
    this.rootView = rootView;
    this.shopAddressText = mendianAddress;
    this.navigationView = mendianLocation;
    this.shopNameText = mendianName;
    this.shopCountText = mendianNum;
    this.callShopView = mendianPhone;
    this.checkEndTimeLayout = detailCheckSpuRl;
    this.usableTimeText = usertime;
    this.checkInfoLayout = llVerification;
    this.checkEndTimeText = tvCheckSupport;
    this.moreShopsView = tvCheckSupportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and all its descendants, so each id may sit at any depth below
   * the root.
   */
  @NonNull
  public static IncludeGoodsDetailVerificationNewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one that is missing is reported by name.
    int id;
    String missingId;
    missingId: {
      // missingId is set before each search so a break reports the id-derived name, for example
      // detailCheckSpuMendianAddress, rather than the shorter local variable name.
      id = R.id.detail_check_spu_ll;
      missingId = "detailCheckSpuLl";
      LinearLayout detailCheckSpuLl = rootView.findViewById(id);
      if (detailCheckSpuLl == null) {
        break missingId;
      }

      id = R.id.detail_check_spu_mendian_address;
      missingId = "detailCheckSpuMendianAddress";
      TextView mendianAddress = rootView.findViewById(id);
      if (mendianAddress == null) {
        break missingId;
      }

      id = R.id.detail_check_spu_mendian_location;
      missingId = "detailCheckSpuMendianLocation";
      TextView mendianLocation = rootView.findViewById(id);
      if (mendianLocation == null) {
        break missingId;
      }

      id = R.id.detail_check_spu_mendian_name;
      missingId = "detailCheckSpuMendianName";
      BoldTextView mendianName = rootView.findViewById(id);
      if (mendianName == null) {
        break missingId;
      }

      id = R.id.detail_check_spu_mendian_num;
      missingId = "detailCheckSpuMendianNum";
      TextView mendianNum = rootView.findViewById(id);
      if (mendianNum == null) {
        break missingId;
      }

      id = R.id.detail_check_spu_mendian_phone;
      missingId = "detailCheckSpuMendianPhone";
      TextView mendianPhone = rootView.findViewById(id);
      if (mendianPhone == null) {
        break missingId;
      }

      id = R.id.detail_check_spu_rl;
      missingId = "detailCheckSpuRl";
      LinearLayout detailCheckSpuRl = rootView.findViewById(id);
      if (detailCheckSpuRl == null) {
        break missingId;
      }

      id = R.id.detail_check_spu_usertime;
      missingId = "detailCheckSpuUsertime";
      TextView usertime = rootView.findViewById(id);
      if (usertime == null) {
        break missingId;
      }

      // Looked up as an ImageView; a view of another type under iv2 causes a ClassCastException at
      // this assignment rather than the missing-view error.
      id = R.id.iv2;
      missingId = "iv2";
      ImageView checkSpuImage = rootView.findViewById(id);
      if (checkSpuImage == null) {
        break missingId;
      }

      id = R.id.llVerification;
      missingId = "llVerification";
      LinearLayout llVerification = rootView.findViewById(id);
      if (llVerification == null) {
        break missingId;
      }

      id = R.id.ly_check_support;
      missingId = "lyCheckSupport";
      LinearLayout lyCheckSupport = rootView.findViewById(id);
      if (lyCheckSupport == null) {
        break missingId;
      }

      id = R.id.tv_check_support;
      missingId = "tvCheckSupport";
      TextView tvCheckSupport = rootView.findViewById(id);
      if (tvCheckSupport == null) {
        break missingId;
      }

      id = R.id.tv_check_support_title;
      missingId = "tvCheckSupportTitle";
      TextView tvCheckSupportTitle = rootView.findViewById(id);
      if (tvCheckSupportTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; otherwise it throws ClassCastException
      // after every child was found.
      return new IncludeGoodsDetailVerificationNewBinding((LinearLayout) rootView, detailCheckSpuLl,
          mendianAddress, mendianLocation, mendianName, mendianNum, mendianPhone, detailCheckSpuRl,
          usertime, checkSpuImage, llVerification, lyCheckSupport, tvCheckSupport,
          tvCheckSupportTitle);
    }
    // Only reached via break; if the phone view is missing the message is Missing required view
    // with ID: detailCheckSpuMendianPhone, and the ids after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
