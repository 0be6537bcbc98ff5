/*
 * Binds the views of the adapter_goods_detail_recommend layout, whose root is a LinearLayout, to
 * typed fields. The single inflate method inflates the layout against a caller-supplied parent and
 * hands the root to bind. bind looks up sixteen views by id in a fixed order, and only when every
 * one is found does it call the constructor. The constructor keeps thirteen of them, plus the
 * root, in final fields. If any lookup fails, bind throws a NullPointerException naming the first
 * missing view, and no binding is returned.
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

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.BoldTextView;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the same
 * views for its whole life.
 */
public final class AdapterGoodsDetailRecommendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivActivityTag;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llHeightChangeable;

    @NonNull
    public final TextView tvDailyShareCurrency1;

    @NonNull
    public final TextView tvDailyShareSellingDiscount;

    /**
     * This field and the three tvNormalPrice fields are typed as BoldTextView, so the layout must
     * declare that class for their ids; a plain TextView fails the implicit cast in bind with
     * ClassCastException.
     */
    @NonNull
    public final BoldTextView tvDailyShareSellingPrice1;

    @NonNull
    public final TextView tvGoodsTitle;

    @NonNull
    public final TextView tvGroupType;

    @NonNull
    public final TextView tvLimitBuying;

    @NonNull
    public final BoldTextView tvNormalPriceDecimal;

    @NonNull
    public final BoldTextView tvNormalPriceInteger;

    @NonNull
    public final BoldTextView tvNormalPricePoint;

    @NonNull
    public final TextView tvOverseas;

    /**
     * Takes all sixteen views bind found but keeps only thirteen; llGoodsType, llToolContainer and
     * tvUserTicket are received here and not stored. No checks run here, so a binding built by
     * hand bypasses the lookups in bind.
     */
    public AdapterGoodsDetailRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActivityTag,
            @NonNull ImageView ivImg, @NonNull LinearLayout llGoodsType, @NonNull LinearLayout llHeightChangeable,
            @NonNull LinearLayout llToolContainer, @NonNull TextView tvDailyShareCurrency1,
            @NonNull TextView tvDailyShareSellingDiscount, @NonNull BoldTextView tvDailyShareSellingPrice1,
            @NonNull TextView tvGoodsTitle, @NonNull TextView tvGroupType, @NonNull TextView tvLimitBuying,
            @NonNull BoldTextView tvNormalPriceDecimal, @NonNull BoldTextView tvNormalPriceInteger,
            @NonNull BoldTextView tvNormalPricePoint, @NonNull TextView tvOverseas,
            @NonNull TextView tvUserTicket) {
        this.rootView = rootView;
        this.ivActivityTag = ivActivityTag;
        this.ivImg = ivImg;
        this.llHeightChangeable = llHeightChangeable;
        this.tvDailyShareCurrency1 = tvDailyShareCurrency1;
        this.tvDailyShareSellingDiscount = tvDailyShareSellingDiscount;
        this.tvDailyShareSellingPrice1 = tvDailyShareSellingPrice1;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvGroupType = tvGroupType;
        this.tvLimitBuying = tvLimitBuying;
        this.tvNormalPriceDecimal = tvNormalPriceDecimal;
        this.tvNormalPriceInteger = tvNormalPriceInteger;
        this.tvNormalPricePoint = tvNormalPricePoint;
        this.tvOverseas = tvOverseas;
    }

    /**
     * Returns the root bind received, already typed as LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists, so callers must always state a parent, which may be
     * null, and whether to attach. With attachToParent true the parent must be non-null, because
     * addView is then called on it.
     */
    @NonNull
    public static AdapterGoodsDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout parameters for the
        // root, and it makes inflate return the layout's own root rather than parent, which is
        // what bind must start from.
        View root = inflater.inflate(R.layout.adapter_goods_detail_recommend, parent, false);
        if (attachToParent) {
            // Attaching after inflation, instead of through inflate, keeps root pointing at the
            // layout itself whichever way the flag is set.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so rootView must be the layout's
     * root or an ancestor holding every id, and the cast at the end also requires rootView itself
     * to be a LinearLayout.
     */
    @NonNull
    public static AdapterGoodsDetailRecommendBinding bind(@NonNull View rootView) {
        // Each lookup first records the view's name, which is reported if that view is missing.
        String missingId;
        // The lookups run top to bottom, and the first null breaks out with missingId naming that
        // view. For example, if only R.id.tv_limit_buying is missing, ten lookups succeed,
        // missingId is "tvLimitBuying", the remaining five lookups are skipped, and the throw
        // reports that name.
        missingId: {
            missingId = "ivActivityTag";
            ImageView ivActivityTag = rootView.findViewById(R.id.iv_activity_tag);
            if (ivActivityTag == null) {
                break missingId;
            }

            missingId = "ivImg";
            ImageView ivImg = rootView.findViewById(R.id.iv_img);
            if (ivImg == null) {
                break missingId;
            }

            // This view and the others the constructor does not store are still required; a layout
            // without R.id.ll_goods_type fails here even though no field keeps it.
            missingId = "llGoodsType";
            LinearLayout llGoodsType = rootView.findViewById(R.id.ll_goods_type);
            if (llGoodsType == null) {
                break missingId;
            }

            missingId = "llHeightChangeable";
            LinearLayout llHeightChangeable = rootView.findViewById(R.id.ll_height_changeable);
            if (llHeightChangeable == null) {
                break missingId;
            }

            missingId = "llToolContainer";
            LinearLayout llToolContainer = rootView.findViewById(R.id.ll_tool_container);
            if (llToolContainer == null) {
                break missingId;
            }

            missingId = "tvDailyShareCurrency1";
            TextView tvDailyShareCurrency1 = rootView.findViewById(R.id.tv_daily_share_currency1);
            if (tvDailyShareCurrency1 == null) {
                break missingId;
            }

            missingId = "tvDailyShareSellingDiscount";
            TextView tvDailyShareSellingDiscount = rootView.findViewById(R.id.tv_daily_share_selling_discount);
            if (tvDailyShareSellingDiscount == null) {
                break missingId;
            }

            missingId = "tvDailyShareSellingPrice1";
            BoldTextView tvDailyShareSellingPrice1 = rootView.findViewById(R.id.tv_daily_share_selling_price1);
            if (tvDailyShareSellingPrice1 == null) {
                break missingId;
            }

            missingId = "tvGoodsTitle";
            TextView tvGoodsTitle = rootView.findViewById(R.id.tv_goods_title);
            if (tvGoodsTitle == null) {
                break missingId;
            }

            missingId = "tvGroupType";
            TextView tvGroupType = rootView.findViewById(R.id.tv_group_type);
            if (tvGroupType == null) {
                break missingId;
            }

            missingId = "tvLimitBuying";
            TextView tvLimitBuying = rootView.findViewById(R.id.tv_limit_buying);
            if (tvLimitBuying == null) {
                break missingId;
            }

            missingId = "tvNormalPriceDecimal";
            BoldTextView tvNormalPriceDecimal = rootView.findViewById(R.id.tv_normal_price_decimal);
            if (tvNormalPriceDecimal == null) {
                break missingId;
            }

            missingId = "tvNormalPriceInteger";
            BoldTextView tvNormalPriceInteger = rootView.findViewById(R.id.tv_normal_price_integer);
            if (tvNormalPriceInteger == null) {
                break missingId;
            }

            missingId = "tvNormalPricePoint";
            BoldTextView tvNormalPricePoint = rootView.findViewById(R.id.tv_normal_price_point);
            if (tvNormalPricePoint == null) {
                break missingId;
            }

            missingId = "tvOverseas";
            TextView tvOverseas = rootView.findViewById(R.id.tv_overseas);
            if (tvOverseas == null) {
                break missingId;
            }

            // The last required lookup; passing it means all sixteen ids resolved.
            missingId = "tvUserTicket";
            TextView tvUserTicket = rootView.findViewById(R.id.tv_user_ticket);
            if (tvUserTicket == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a LinearLayout, even
            // after all lookups have succeeded.
            return new AdapterGoodsDetailRecommendBinding((LinearLayout) rootView, ivActivityTag, ivImg,
                    llGoodsType, llHeightChangeable, llToolContainer, tvDailyShareCurrency1,
                    tvDailyShareSellingDiscount, tvDailyShareSellingPrice1, tvGoodsTitle, tvGroupType,
                    tvLimitBuying, tvNormalPriceDecimal, tvNormalPriceInteger, tvNormalPricePoint, tvOverseas,
                    tvUserTicket);
        }
        // The reported name is the Java field name, not the resource name, for example
        // tvDailyShareSellingPrice1 for R.id.tv_daily_share_selling_price1.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
