/*
 * Gives typed access to the views of the adapter_user_recommend layout, whose root is a
 * LinearLayout holding image, tag, title and price children. inflate builds the layout from its
 * resource, attaches it to the parent only when asked, and passes the new root to bind. bind looks
 * up each required child by ID and either builds the binding from all of them or throws an
 * exception naming the first one it could not find. The constructor only copies references into
 * final fields, so bind or inflate is the usual way to get an instance, and getRoot returns the
 * LinearLayout it was given.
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

public final class AdapterUserRecommendBinding implements ViewBinding {
    /**
     * All fields are final and set once in the constructor from the views that bind found under
     * rootView.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView activePriceText;

    @NonNull
    public final ImageView activityTagIcon;

    @NonNull
    public final TextView currencyText;

    @NonNull
    public final TextView goodsTitleText;

    @NonNull
    public final LinearLayout goodsTypeLayout;

    @NonNull
    public final TextView groupTypeText;

    @NonNull
    public final LinearLayout heightChangeableLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView limitBuyingText;

    @NonNull
    public final TextView overseasText;

    @NonNull
    public final TextView sellingPriceText;

    @NonNull
    public final TextView userTicketText;

    /**
     * Takes views that bind has already resolved; several TextView parameters sit side by side, so
     * a direct caller must pass each one in exactly this position, as the types alone will not
     * catch a swap.
     */
    public AdapterUserRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView activityTagIcon,
                                        @NonNull ImageView image, @NonNull LinearLayout goodsTypeLayout, @NonNull LinearLayout heightChangeableLayout,
                                        @NonNull LinearLayout toolContainerLayout, @NonNull TextView activePriceText,
                                        @NonNull TextView currencyText, @NonNull TextView sellingPriceText, @NonNull TextView goodsTitleText,
                                        @NonNull TextView groupTypeText, @NonNull TextView limitBuyingText,
                                        @NonNull TextView overseasText, @NonNull TextView userTicketText) {
        this.rootView = rootView;
        this.activityTagIcon = activityTagIcon;
        this.image = image;
        this.goodsTypeLayout = goodsTypeLayout;
        this.heightChangeableLayout = heightChangeableLayout;
        this.activePriceText = activePriceText;
        this.currencyText = currencyText;
        this.sellingPriceText = sellingPriceText;
        this.goodsTitleText = goodsTitleText;
        this.groupTypeText = groupTypeText;
        this.limitBuyingText = limitBuyingText;
        this.overseasText = overseasText;
        this.userTicketText = userTicketText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * <p>This version of the method inflates the {@link AdapterUserRecommendBinding} and optionally
     * inserts it into the parent {@link android.view.ViewGroup} if and only if
     * <code>attachToParent</code> is true.
     *
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     *                       parent. If <code>false</code>, the binding will be inflated
     *                       with no parent and the caller must insert the root itself.
     */
    @NonNull
    public static AdapterUserRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the parent supply layout
        // parameters for the root without adding it yet; the separate addView below does the
        // attaching, and it needs a non-null parent whenever attachToParent is true, since a null
        // parent would throw a NullPointerException there.
        View root = inflater.inflate(R.layout.adapter_user_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether attached or not, the same ID lookups in bind run on the newly inflated root.
        return bind(root);
    }


    @NonNull
    public static AdapterUserRecommendBinding bind(@NonNull View rootView) {
        // Each failed lookup records the name of the missing view before leaving the block.
        String missingId;
        // Labelled block: every failed lookup breaks out to the throw after the block, while full
        // success returns from inside it, so the throw is reached only with missingId assigned.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so only that one is
            // reported; for example, a layout lacking both ivImg and tvGoodsTitle fails with
            // "Missing required view with ID: ivImg".
            ImageView activityTagIcon = rootView.findViewById(R.id.ivActivityTag);
            if (activityTagIcon == null) {
                missingId = "ivActivityTag";
                break missingId;
            }

            ImageView image = rootView.findViewById(R.id.ivImg);
            if (image == null) {
                missingId = "ivImg";
                break missingId;
            }

            // The reported name is llGoodsType even though the resource ID is ll_goods_type, so
            // when this error appears, search the layout file for the underscored form.
            LinearLayout goodsTypeLayout = rootView.findViewById(R.id.ll_goods_type);
            if (goodsTypeLayout == null) {
                missingId = "llGoodsType";
                break missingId;
            }

            LinearLayout heightChangeableLayout = rootView.findViewById(R.id.llHeightChangeable);
            if (heightChangeableLayout == null) {
                missingId = "llHeightChangeable";
                break missingId;
            }

            LinearLayout toolContainerLayout = rootView.findViewById(R.id.llToolContainer);
            if (toolContainerLayout == null) {
                missingId = "llToolContainer";
                break missingId;
            }

            TextView activePriceText = rootView.findViewById(R.id.tvDailyShareActivePrice1);
            if (activePriceText == null) {
                missingId = "tvDailyShareActivePrice1";
                break missingId;
            }

            TextView currencyText = rootView.findViewById(R.id.tvDailyShareCurrency1);
            if (currencyText == null) {
                missingId = "tvDailyShareCurrency1";
                break missingId;
            }

            TextView sellingPriceText = rootView.findViewById(R.id.tvDailyShareSellingPrice1);
            if (sellingPriceText == null) {
                missingId = "tvDailyShareSellingPrice1";
                break missingId;
            }

            TextView goodsTitleText = rootView.findViewById(R.id.tvGoodsTitle);
            if (goodsTitleText == null) {
                missingId = "tvGoodsTitle";
                break missingId;
            }

            TextView groupTypeText = rootView.findViewById(R.id.tvGroupType);
            if (groupTypeText == null) {
                missingId = "tvGroupType";
                break missingId;
            }

            TextView limitBuyingText = rootView.findViewById(R.id.tvLimitBuying);
            if (limitBuyingText == null) {
                missingId = "tvLimitBuying";
                break missingId;
            }

            TextView overseasText = rootView.findViewById(R.id.tvOverseas);
            if (overseasText == null) {
                missingId = "tvOverseas";
                break missingId;
            }

            TextView userTicketText = rootView.findViewById(R.id.tvUserTicket);
            if (userTicketText == null) {
                missingId = "tvUserTicket";
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so a root of another type passes
            // every lookup above and then fails here with a ClassCastException rather than the
            // missing-view message.
            return new AdapterUserRecommendBinding((LinearLayout) rootView, activityTagIcon, image,
                    goodsTypeLayout, heightChangeableLayout, toolContainerLayout, activePriceText,
                    currencyText, sellingPriceText, goodsTitleText, groupTypeText, limitBuyingText,
                    overseasText, userTicketText);
        }
        // concat joins the fixed prefix with the recorded name; a layout missing only
        // tvUserTicket, for example, gives "Missing required view with ID: tvUserTicket".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
