/*
 * Binds the item_shared_recommendation layout, which has a ConstraintLayout root, to typed fields
 * for two images and five text views. inflate turns the layout into a view tree and hands its root
 * to bind. bind resolves every child ID in a fixed order. It either builds the binding through the
 * constructor or throws, naming the first ID it could not find. getRoot returns the root that was
 * passed to the constructor.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.R;

public final class ItemSharedRecommendationBinding implements ViewBinding {
    /**
     * Outer ConstraintLayout of the item; bind searches beneath it for all the child views.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Holds the view found at iv_item_recommendation, while topNumImage below holds the separate
     * iv_item_recommendation_top_num image.
     */
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView topNumImage;
    @NonNull
    public final TextView activePrice;
    @NonNull
    public final TextView sellPrice;
    @NonNull
    public final TextView share;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView topNum;

    /**
     * Takes views in bind's lookup order and stores each under a shorter field name; for instance,
     * tvItemRecommendationSellPrice becomes sellPrice and tvItemRecommendationTopNum becomes
     * topNum.
     */
    public ItemSharedRecommendationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerBannerAd, @NonNull ImageView ivItemRecommendation,
            @NonNull ImageView ivItemRecommendationTopNum, @NonNull TextView tvItemRecommendationActivePrice,
            @NonNull TextView tvItemRecommendationSellPrice, @NonNull TextView tvItemRecommendationShare,
            @NonNull TextView tvItemRecommendationTitle, @NonNull TextView tvItemRecommendationTopNum) {
        this.rootView = rootView;
        this.avatar = ivItemRecommendation;
        this.topNumImage = ivItemRecommendationTopNum;
        this.activePrice = tvItemRecommendationActivePrice;
        this.sellPrice = tvItemRecommendationSellPrice;
        this.share = tvItemRecommendationShare;
        this.title = tvItemRecommendationTitle;
        this.topNum = tvItemRecommendationTopNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating against parent without attaching lets the root pick up the parent's layout
     * parameters. The addView call then attaches it only when attachToParent is true, which needs
     * a non-null parent.
     */
    @NonNull
    public static ItemSharedRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shared_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSharedRecommendationBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first one missing is reported by name.
        String missingId;
        // Each step records the ID name before looking it up, so breaking out leaves that name in
        // missingId. If only tv_item_recommendation_share is absent, the first five lookups pass
        // and the message ends with tvItemRecommendationShare.
        missingId: {
            missingId = "headerBannerAd";
            ConstraintLayout headerBannerAd = rootView.findViewById(R.id.headerBannerAd);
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

            // All eight IDs resolved; casting the root to ConstraintLayout fails with
            // ClassCastException for any other root type.
            return new ItemSharedRecommendationBinding((ConstraintLayout) rootView, headerBannerAd, ivItemRecommendation,
                    ivItemRecommendationTopNum, tvItemRecommendationActivePrice, tvItemRecommendationSellPrice,
                    tvItemRecommendationShare, tvItemRecommendationTitle, tvItemRecommendationTopNum);
        }
        // The labeled block either returns or breaks, so this throw runs only after a failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
