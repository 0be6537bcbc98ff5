/*
 * Gives typed access to the views of a shared-item detail header: six numbered looker images, one
 * detail image, a price LinearLayout and six TextViews. The static bind looks up fourteen child
 * ids under the given root in a fixed order and throws on the first one that is missing. Otherwise
 * it passes all fourteen views, plus the root, to the constructor, which copies each one into a
 * final field. Because the fields are final and set only once, a binding keeps the views found at
 * bind time, and picking up a different view tree takes a new bind call.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.R;

public final class LayoutSharedDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The six looker images are separate fields rather than an array, so code that fills them by
   * position has to map positions 1 to 6 onto these names itself.
   */
  @NonNull
  public final ImageView ivLooker1;

  @NonNull
  public final ImageView ivLooker2;

  @NonNull
  public final ImageView ivLooker3;

  @NonNull
  public final ImageView ivLooker4;

  @NonNull
  public final ImageView ivLooker5;

  @NonNull
  public final ImageView ivLooker6;

  @NonNull
  public final ImageView ivSharedDetail;

  /**
   * Comes from the llShareDetailPrice id. The tvShareDetailPrice id fills shareDetailPrice further
   * down.
   */
  @NonNull
  public final LinearLayout shareDetailPriceLayout;

  /**
   * Taken from the tvHomeRecentlySharedContent id, whose name differs from the field's name.
   */
  @NonNull
  public final TextView recentlySharedContent;

  @NonNull
  public final TextView shareDetailLookerNum;

  @NonNull
  public final TextView shareDetailPrice;

  @NonNull
  public final TextView shareDetailRemark;

  @NonNull
  public final TextView shareDetailSellingPrice;

  @NonNull
  public final TextView shareDetailTime;

  /**
   * The parameters come in the order in which bind finds the views, and each one goes to the field
   * of the same name. Nothing here checks for null beyond the annotations, so any caller other
   * than bind must pass real views itself.
   */
  public LayoutSharedDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLooker1, @NonNull ImageView ivLooker2, @NonNull ImageView ivLooker3,
      @NonNull ImageView ivLooker4, @NonNull ImageView ivLooker5, @NonNull ImageView ivLooker6,
      @NonNull ImageView ivSharedDetail, @NonNull LinearLayout shareDetailPriceLayout,
      @NonNull TextView recentlySharedContent, @NonNull TextView shareDetailLookerNum,
      @NonNull TextView shareDetailPrice, @NonNull TextView shareDetailRemark,
      @NonNull TextView shareDetailSellingPrice, @NonNull TextView shareDetailTime) {
    this.rootView = rootView;
    this.ivLooker1 = ivLooker1;
    this.ivLooker2 = ivLooker2;
    this.ivLooker3 = ivLooker3;
    this.ivLooker4 = ivLooker4;
    this.ivLooker5 = ivLooker5;
    this.ivLooker6 = ivLooker6;
    this.ivSharedDetail = ivSharedDetail;
    this.shareDetailPriceLayout = shareDetailPriceLayout;
    this.recentlySharedContent = recentlySharedContent;
    this.shareDetailLookerNum = shareDetailLookerNum;
    this.shareDetailPrice = shareDetailPrice;
    this.shareDetailRemark = shareDetailRemark;
    this.shareDetailSellingPrice = shareDetailSellingPrice;
    this.shareDetailTime = shareDetailTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharedDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is named in the exception.
    String missingId;
    // A failed lookup breaks to the throw after this block, so the return inside is reached only
    // when all fourteen lookups succeeded.
    missing: {
      // missingId is updated before each lookup so that, after a break, it names the view that was
      // just tried.
      missingId = "ivLooker1";
      ImageView ivLooker1 = rootView.findViewById(R.id.ivLooker1);
      if (ivLooker1 == null) {
        break missing;
      }

      missingId = "ivLooker2";
      ImageView ivLooker2 = rootView.findViewById(R.id.ivLooker2);
      if (ivLooker2 == null) {
        break missing;
      }

      missingId = "ivLooker3";
      ImageView ivLooker3 = rootView.findViewById(R.id.ivLooker3);
      if (ivLooker3 == null) {
        break missing;
      }

      missingId = "ivLooker4";
      ImageView ivLooker4 = rootView.findViewById(R.id.ivLooker4);
      if (ivLooker4 == null) {
        break missing;
      }

      missingId = "ivLooker5";
      ImageView ivLooker5 = rootView.findViewById(R.id.ivLooker5);
      if (ivLooker5 == null) {
        break missing;
      }

      missingId = "ivLooker6";
      ImageView ivLooker6 = rootView.findViewById(R.id.ivLooker6);
      if (ivLooker6 == null) {
        break missing;
      }

      missingId = "ivSharedDetail";
      ImageView ivSharedDetail = rootView.findViewById(R.id.ivSharedDetail);
      if (ivSharedDetail == null) {
        break missing;
      }

      // The id llShareDetailPrice and the field shareDetailPriceLayout have different names, so a
      // renamed layout id has to be changed here as well as in the string on the line above.
      missingId = "llShareDetailPrice";
      LinearLayout shareDetailPriceLayout =
          rootView.findViewById(R.id.llShareDetailPrice);
      if (shareDetailPriceLayout == null) {
        break missing;
      }

      missingId = "tvHomeRecentlySharedContent";
      TextView recentlySharedContent =
          rootView.findViewById(R.id.tvHomeRecentlySharedContent);
      if (recentlySharedContent == null) {
        break missing;
      }

      missingId = "tvShareDetailLookerNum";
      TextView shareDetailLookerNum = rootView.findViewById(R.id.tvShareDetailLookerNum);
      if (shareDetailLookerNum == null) {
        break missing;
      }

      missingId = "tvShareDetailPrice";
      TextView shareDetailPrice = rootView.findViewById(R.id.tvShareDetailPrice);
      if (shareDetailPrice == null) {
        break missing;
      }

      missingId = "tvShareDetailRemark";
      TextView shareDetailRemark = rootView.findViewById(R.id.tvShareDetailRemark);
      if (shareDetailRemark == null) {
        break missing;
      }

      missingId = "tvShareDetailSellingPrice";
      TextView shareDetailSellingPrice =
          rootView.findViewById(R.id.tvShareDetailSellingPrice);
      if (shareDetailSellingPrice == null) {
        break missing;
      }

      missingId = "tvShareDetailTime";
      TextView shareDetailTime = rootView.findViewById(R.id.tvShareDetailTime);
      if (shareDetailTime == null) {
        break missing;
      }

      // rootView is cast to LinearLayout only after every child was found, so a root of another
      // type throws ClassCastException instead of the missing-view exception.
      return new LayoutSharedDetailHeaderBinding((LinearLayout) rootView, ivLooker1, ivLooker2,
          ivLooker3, ivLooker4, ivLooker5, ivLooker6, ivSharedDetail, shareDetailPriceLayout,
          recentlySharedContent, shareDetailLookerNum, shareDetailPrice, shareDetailRemark,
          shareDetailSellingPrice, shareDetailTime);
    }
    // For example, if only tvShareDetailRemark is absent, the first eleven lookups pass and the
    // message reads "Missing required view with ID: tvShareDetailRemark". If several ids are
    // missing, only the earliest one in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
