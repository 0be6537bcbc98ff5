/*
 * Gives typed access to the views of the item_daily_share layout. A caller either calls inflate,
 * which inflates the layout and optionally attaches it, or calls bind on an existing root, and
 * both end in bind. bind looks up each required child by ID in a fixed order and fails fast with a
 * NullPointerException naming the first view it cannot find. All eleven found children, including
 * headerBannerAd, must be present for a binding to be built, but headerBannerAd is not kept
 * afterwards, so callers reach only the ten remaining children and the root.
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

public final class ItemDailyShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemRecommendation;

  @NonNull
  public final ImageView ivItemRecommendationTopNum;

  @NonNull
  public final LinearLayout llItemRecommendationTopNum;

  @NonNull
  public final TextView tvActivePriceCurrency;

  @NonNull
  public final TextView tvItemRecommendationActivePrice;

  @NonNull
  public final TextView tvItemRecommendationSellPrice;

  @NonNull
  public final TextView tvItemRecommendationShare;

  @NonNull
  public final TextView tvItemRecommendationTitle;

  @NonNull
  public final TextView tvItemRecommendationTopNum;

  @NonNull
  public final TextView tvSellPriceCurrency;

  // headerBannerAd is checked for presence in bind() but not kept as a field.
  public ItemDailyShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerBannerAd, @NonNull ImageView ivItemRecommendation,
      @NonNull ImageView ivItemRecommendationTopNum,
      @NonNull LinearLayout llItemRecommendationTopNum, @NonNull TextView tvActivePriceCurrency,
      @NonNull TextView tvItemRecommendationActivePrice,
      @NonNull TextView tvItemRecommendationSellPrice, @NonNull TextView tvItemRecommendationShare,
      @NonNull TextView tvItemRecommendationTitle, @NonNull TextView tvItemRecommendationTopNum,
      @NonNull TextView tvSellPriceCurrency) {
    // Every field is final and assigned only here, so a binding always refers to the views found
    // by a single bind call and never changes afterwards.
    this.rootView = rootView;
    this.ivItemRecommendation = ivItemRecommendation;
    this.ivItemRecommendationTopNum = ivItemRecommendationTopNum;
    this.llItemRecommendationTopNum = llItemRecommendationTopNum;
    this.tvActivePriceCurrency = tvActivePriceCurrency;
    this.tvItemRecommendationActivePrice = tvItemRecommendationActivePrice;
    this.tvItemRecommendationSellPrice = tvItemRecommendationSellPrice;
    this.tvItemRecommendationShare = tvItemRecommendationShare;
    this.tvItemRecommendationTitle = tvItemRecommendationTitle;
    this.tvItemRecommendationTopNum = tvItemRecommendationTopNum;
    this.tvSellPriceCurrency = tvSellPriceCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the view is added
   * with parent.addView and a null parent throws there.
   */
  @NonNull
  public static ItemDailyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is what bind casts to ConstraintLayout; the parent is still passed so the
    // root's layout params are resolved against it before it is optionally added.
    View root = inflater.inflate(R.layout.item_daily_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. rootView must be the layout's
   * ConstraintLayout root, or the cast at construction throws a ClassCastException, and it does so
   * only after every lookup has succeeded.
   */
  @NonNull
  public static ItemDailyShareBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets any failed lookup break straight to the throw below, skipping
    // construction. Reaching the end of the block normally is impossible, because it ends in a
    // return.
    missingId: {
      // missingId is set before each lookup, so on a break it names exactly the view whose lookup
      // returned null. Lookups run in field order, so only the first missing view is reported.
      missingId = "headerBannerAd";
      ConstraintLayout headerBannerAd = rootView.findViewById(R.id.header_banner_ad);
      if (headerBannerAd == null) {
        break missingId;
      }

      missingId = "ivItemRecommendation";
      ImageView ivItemRecommendation = rootView.findViewById(R.id.iv_item_recommendation);
      if (ivItemRecommendation == null) {
        break missingId;
      }

      missingId = "ivItemRecommendationTopNum";
      ImageView ivItemRecommendationTopNum = rootView.findViewById(R.id.iv_item_recommendation_top_num);
      if (ivItemRecommendationTopNum == null) {
        break missingId;
      }

      missingId = "llItemRecommendationTopNum";
      LinearLayout llItemRecommendationTopNum = rootView.findViewById(R.id.ll_item_recommendation_top_num);
      if (llItemRecommendationTopNum == null) {
        break missingId;
      }

      missingId = "tvActivePriceCurrency";
      TextView tvActivePriceCurrency = rootView.findViewById(R.id.tv_active_price_currency);
      if (tvActivePriceCurrency == null) {
        break missingId;
      }

      missingId = "tvItemRecommendationActivePrice";
      TextView tvItemRecommendationActivePrice = rootView.findViewById(R.id.tv_item_recommendation_active_price);
      if (tvItemRecommendationActivePrice == null) {
        break missingId;
      }

      missingId = "tvItemRecommendationSellPrice";
      TextView tvItemRecommendationSellPrice = rootView.findViewById(R.id.tv_item_recommendation_sell_price);
      if (tvItemRecommendationSellPrice == null) {
        break missingId;
      }

      missingId = "tvItemRecommendationShare";
      TextView tvItemRecommendationShare = rootView.findViewById(R.id.tv_item_recommendation_share);
      if (tvItemRecommendationShare == null) {
        break missingId;
      }

      missingId = "tvItemRecommendationTitle";
      TextView tvItemRecommendationTitle = rootView.findViewById(R.id.tv_item_recommendation_title);
      if (tvItemRecommendationTitle == null) {
        break missingId;
      }

      missingId = "tvItemRecommendationTopNum";
      TextView tvItemRecommendationTopNum = rootView.findViewById(R.id.tv_item_recommendation_top_num);
      if (tvItemRecommendationTopNum == null) {
        break missingId;
      }

      missingId = "tvSellPriceCurrency";
      TextView tvSellPriceCurrency = rootView.findViewById(R.id.tv_sell_price_currency);
      if (tvSellPriceCurrency == null) {
        break missingId;
      }

      // Only a successful pass through all eleven lookups gets here. headerBannerAd is handed over
      // but not stored.
      return new ItemDailyShareBinding((ConstraintLayout) rootView, headerBannerAd,
          ivItemRecommendation, ivItemRecommendationTopNum, llItemRecommendationTopNum,
          tvActivePriceCurrency, tvItemRecommendationActivePrice, tvItemRecommendationSellPrice,
          tvItemRecommendationShare, tvItemRecommendationTitle, tvItemRecommendationTopNum,
          tvSellPriceCurrency);
    }
    // Example: if tv_item_recommendation_share is absent, the seven earlier lookups succeed,
    // missingId holds "tvItemRecommendationShare", and the message reads "Missing required view
    // with ID: tvItemRecommendationShare".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
