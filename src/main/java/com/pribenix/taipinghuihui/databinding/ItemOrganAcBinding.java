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

public final class ItemOrganAcBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAcLabel;

    /**
     * Receives the root and all eleven looked-up children, but stores only rootView and ivAcLabel,
     * both final and set once here.
     */
    public ItemOrganAcBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerBannerAd,
            @NonNull ImageView ivAcLabel, @NonNull ImageView ivAgentAvatar,
            @NonNull LinearLayout llAgent, @NonNull TextView mark,
            @NonNull TextView tvAcGuestWarm, @NonNull TextView tvAcInviting,
            @NonNull TextView tvAcMostUsed, @NonNull BoldTextView tvAcName,
            @NonNull TextView tvAgentName, @NonNull TextView tvAgentRank) {
        this.rootView = rootView;
        this.ivAcLabel = ivAcLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrganAcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view yet.
        View root = inflater.inflate(R.layout.item_organ_ac, parent, false);
        // Attaching is done by hand after inflating; with attachToParent true and a null parent,
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrganAcBinding bind(@NonNull View rootView) {
        LinearLayout headerBannerAd = rootView.findViewById(R.id.header_banner_ad);
        if (headerBannerAd == null) {
            throw new NullPointerException("Missing required view with ID: headerBannerAd");
        }
        ImageView ivAcLabel = rootView.findViewById(R.id.iv_ac_label);
        if (ivAcLabel == null) {
            throw new NullPointerException("Missing required view with ID: ivAcLabel");
        }
        ImageView ivAgentAvatar = rootView.findViewById(R.id.iv_agent_avatar);
        if (ivAgentAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ivAgentAvatar");
        }
        LinearLayout llAgent = rootView.findViewById(R.id.ll_agent);
        if (llAgent == null) {
            throw new NullPointerException("Missing required view with ID: llAgent");
        }
        TextView mark = rootView.findViewById(R.id.mark);
        if (mark == null) {
            throw new NullPointerException("Missing required view with ID: mark");
        }
        TextView tvAcGuestWarm = rootView.findViewById(R.id.tv_ac_guest_warm);
        if (tvAcGuestWarm == null) {
            throw new NullPointerException("Missing required view with ID: tvAcGuestWarm");
        }
        TextView tvAcInviting = rootView.findViewById(R.id.tv_ac_inviting);
        if (tvAcInviting == null) {
            throw new NullPointerException("Missing required view with ID: tvAcInviting");
        }
        TextView tvAcMostUsed = rootView.findViewById(R.id.tv_ac_most_used);
        if (tvAcMostUsed == null) {
            throw new NullPointerException("Missing required view with ID: tvAcMostUsed");
        }
        BoldTextView tvAcName = rootView.findViewById(R.id.tv_ac_name);
        if (tvAcName == null) {
            throw new NullPointerException("Missing required view with ID: tvAcName");
        }
        TextView tvAgentName = rootView.findViewById(R.id.tv_agent_name);
        if (tvAgentName == null) {
            throw new NullPointerException("Missing required view with ID: tvAgentName");
        }
        TextView tvAgentRank = rootView.findViewById(R.id.tv_agent_rank);
        if (tvAgentRank == null) {
            throw new NullPointerException("Missing required view with ID: tvAgentRank");
        }
        // The cast requires the given root itself to be a LinearLayout; any other view type throws
        // ClassCastException here, after all child checks have passed.
        return new ItemOrganAcBinding((LinearLayout) rootView, headerBannerAd, ivAcLabel, ivAgentAvatar,
                llAgent, mark, tvAcGuestWarm, tvAcInviting, tvAcMostUsed, tvAcName, tvAgentName,
                tvAgentRank);
    }
}
