/*
 * Binds a ConstraintLayout root holding four step LinearLayouts, four range and four price
 * TextViews, and three divider TextViews. The static bind method looks up each child by resource
 * id inside the given root, stops at the first one it cannot find and throws, and otherwise passes
 * all found views to the constructor, which stores them in final fields. Callers then use getRoot
 * to attach the layout and the step fields to fill it in.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.R;

public final class IncludeGoodsDetailEconomicalBigLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Step fields are final and set once in the constructor, so a binding keeps pointing at the
   * views found by the bind call that created it.
   */
  @NonNull
  public final LinearLayout firstStepLayout;

  @NonNull
  public final LinearLayout secondStepLayout;

  @NonNull
  public final LinearLayout thirdStepLayout;

  @NonNull
  public final LinearLayout fourthStepLayout;

  @NonNull
  public final TextView firstStepRange;

  @NonNull
  public final TextView secondStepRange;

  @NonNull
  public final TextView thirdStepRange;

  @NonNull
  public final TextView fourthStepRange;

  @NonNull
  public final TextView firstStepPrice;

  @NonNull
  public final TextView secondStepPrice;

  @NonNull
  public final TextView thirdStepPrice;

  @NonNull
  public final TextView fourthStepPrice;

  /**
   * Only the second through fourth steps have a divider field; there is no firstStepDivider.
   */
  @NonNull
  public final TextView secondStepDivider;

  @NonNull
  public final TextView thirdStepDivider;

  @NonNull
  public final TextView fourthStepDivider;

  /**
   * Parameter names follow the layout ids while the fields use step names; the split views are
   * shifted by one, so tvStepSplit1 becomes secondStepDivider and tvStepSplit3 becomes
   * fourthStepDivider. Argument order must match the order bind passes them in, because parameters
   * of the same type can be swapped without a compile error.
   */
  public IncludeGoodsDetailEconomicalBigLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llStep1, @NonNull LinearLayout llStep2, @NonNull LinearLayout llStep3,
      @NonNull LinearLayout llStep4, @NonNull LinearLayout llStepPrice,
      @NonNull TextView tvStepNum1, @NonNull TextView tvStepNum2, @NonNull TextView tvStepNum3,
      @NonNull TextView tvStepNum4, @NonNull TextView tvStepPrice1, @NonNull TextView tvStepPrice2,
      @NonNull TextView tvStepPrice3, @NonNull TextView tvStepPrice4, @NonNull TextView tvStepSplit1,
      @NonNull TextView tvStepSplit2, @NonNull TextView tvStepSplit3) {
    this.rootView = rootView;
    this.firstStepLayout = llStep1;
    this.secondStepLayout = llStep2;
    this.thirdStepLayout = llStep3;
    this.fourthStepLayout = llStep4;
    this.firstStepRange = tvStepNum1;
    this.secondStepRange = tvStepNum2;
    this.thirdStepRange = tvStepNum3;
    this.fourthStepRange = tvStepNum4;
    this.firstStepPrice = tvStepPrice1;
    this.secondStepPrice = tvStepPrice2;
    this.thirdStepPrice = tvStepPrice3;
    this.fourthStepPrice = tvStepPrice4;
    this.secondStepDivider = tvStepSplit1;
    this.thirdStepDivider = tvStepSplit2;
    this.fourthStepDivider = tvStepSplit3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when all sixteen ids resolve under rootView; findViewById searches
   * rootView and its descendants, so each id may sit at any depth.
   */
  @NonNull
  public static IncludeGoodsDetailEconomicalBigLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one that is missing is reported by name.
    int id;
    String missingId;
    // Each lookup sets id and missingId before searching, so breaking out of this labelled block
    // leaves missingId naming the view that failed.
    missingId: {
      id = R.id.ll_step1;
      missingId = "llStep1";
      LinearLayout llStep1 = rootView.findViewById(id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step2;
      missingId = "llStep2";
      LinearLayout llStep2 = rootView.findViewById(id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.ll_step3;
      missingId = "llStep3";
      LinearLayout llStep3 = rootView.findViewById(id);
      if (llStep3 == null) {
        break missingId;
      }

      id = R.id.ll_step4;
      missingId = "llStep4";
      LinearLayout llStep4 = rootView.findViewById(id);
      if (llStep4 == null) {
        break missingId;
      }

      // ll_step_price must also be present under rootView; its absence aborts bind here like any
      // other id.
      id = R.id.ll_step_price;
      missingId = "llStepPrice";
      LinearLayout llStepPrice = rootView.findViewById(id);
      if (llStepPrice == null) {
        break missingId;
      }

      id = R.id.tv_step_num1;
      missingId = "tvStepNum1";
      TextView tvStepNum1 = rootView.findViewById(id);
      if (tvStepNum1 == null) {
        break missingId;
      }

      id = R.id.tv_step_num2;
      missingId = "tvStepNum2";
      TextView tvStepNum2 = rootView.findViewById(id);
      if (tvStepNum2 == null) {
        break missingId;
      }

      id = R.id.tv_step_num3;
      missingId = "tvStepNum3";
      TextView tvStepNum3 = rootView.findViewById(id);
      if (tvStepNum3 == null) {
        break missingId;
      }

      id = R.id.tv_step_num4;
      missingId = "tvStepNum4";
      TextView tvStepNum4 = rootView.findViewById(id);
      if (tvStepNum4 == null) {
        break missingId;
      }

      id = R.id.tv_step_price1;
      missingId = "tvStepPrice1";
      TextView tvStepPrice1 = rootView.findViewById(id);
      if (tvStepPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_step_price2;
      missingId = "tvStepPrice2";
      TextView tvStepPrice2 = rootView.findViewById(id);
      if (tvStepPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_step_price3;
      missingId = "tvStepPrice3";
      TextView tvStepPrice3 = rootView.findViewById(id);
      if (tvStepPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_step_price4;
      missingId = "tvStepPrice4";
      TextView tvStepPrice4 = rootView.findViewById(id);
      if (tvStepPrice4 == null) {
        break missingId;
      }

      // The split ids start at 1 but feed the dividers of the second step onward.
      id = R.id.tv_step_split1;
      missingId = "tvStepSplit1";
      TextView tvStepSplit1 = rootView.findViewById(id);
      if (tvStepSplit1 == null) {
        break missingId;
      }

      id = R.id.tv_step_split2;
      missingId = "tvStepSplit2";
      TextView tvStepSplit2 = rootView.findViewById(id);
      if (tvStepSplit2 == null) {
        break missingId;
      }

      id = R.id.tv_step_split3;
      missingId = "tvStepSplit3";
      TextView tvStepSplit3 = rootView.findViewById(id);
      if (tvStepSplit3 == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all lookups have succeeded.
      return new IncludeGoodsDetailEconomicalBigLayoutBinding((ConstraintLayout) rootView, llStep1,
          llStep2, llStep3, llStep4, llStepPrice, tvStepNum1, tvStepNum2, tvStepNum3, tvStepNum4,
          tvStepPrice1, tvStepPrice2, tvStepPrice3, tvStepPrice4, tvStepSplit1, tvStepSplit2,
          tvStepSplit3);
    }
    // Reached only through a break. Lookups run in a fixed order, so if ll_step3 and
    // tv_step_price2 are both missing only llStep3 is named; a missing tv_step_price3 alone yields
    // the message Missing required view with ID: tvStepPrice3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
