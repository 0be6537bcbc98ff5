/*
 * Binds the item_shared_detail layout to typed fields for an avatar image and six text views.
 * inflate builds the view tree from the layout and passes its root to bind. bind finds each child
 * by ID and stops at the first one it cannot find; otherwise it hands all of them to the
 * constructor. The root must be a LinearLayout, because bind casts it to one, and getRoot returns
 * that same root.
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

public final class ItemSharedDetailBinding implements ViewBinding {
    /**
     * Root of the inflated item; every other field is a descendant that bind found under it.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView dashLine;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView readTime;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView readHint;
    @NonNull
    public final TextView readHintOne;

    /**
     * Receives the views that bind located, in the order bind finds them, and stores them under
     * shorter names, so avatar holds ivItemSharedDetailAvatar, name holds tvItemSharedDetailName,
     * and so on.
     */
    public ItemSharedDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerBannerAd,
            @NonNull ImageView ivItemSharedDetailAvatar, @NonNull TextView tvDashLine,
            @NonNull TextView tvItemSharedDetailName, @NonNull TextView tvItemSharedDetailReadTime,
            @NonNull TextView tvItemSharedDetailTime, @NonNull TextView tvReadHint,
            @NonNull TextView tvReadHintOne) {
        this.rootView = rootView;
        this.avatar = ivItemSharedDetailAvatar;
        this.dashLine = tvDashLine;
        this.name = tvItemSharedDetailName;
        this.readTime = tvItemSharedDetailReadTime;
        this.time = tvItemSharedDetailTime;
        this.readHint = tvReadHint;
        this.readHintOne = tvReadHintOne;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false so the parent can still supply layout parameters, then
     * adds the root itself only when asked, so parent must be non-null whenever attachToParent is
     * true.
     */
    @NonNull
    public static ItemSharedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shared_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSharedDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first one missing is reported by name.
        String missingId;
        // missingId is set before each lookup so that a break leaves it naming the view just
        // searched for. For example, if headerBannerAd and the avatar are found but tv_dash_line
        // is not, the exception message ends with tvDashLine.
        missingId: {
            missingId = "headerBannerAd";
            LinearLayout headerBannerAd = rootView.findViewById(R.id.headerBannerAd);
            if (headerBannerAd == null) {
                break missingId;
            }

            missingId = "ivItemSharedDetailAvatar";
            ImageView ivItemSharedDetailAvatar = rootView.findViewById(R.id.iv_item_shared_detail_avatar);
            if (ivItemSharedDetailAvatar == null) {
                break missingId;
            }

            missingId = "tvDashLine";
            TextView tvDashLine = rootView.findViewById(R.id.tv_dash_line);
            if (tvDashLine == null) {
                break missingId;
            }

            missingId = "tvItemSharedDetailName";
            TextView tvItemSharedDetailName = rootView.findViewById(R.id.tv_item_shared_detail_name);
            if (tvItemSharedDetailName == null) {
                break missingId;
            }

            missingId = "tvItemSharedDetailReadTime";
            TextView tvItemSharedDetailReadTime = rootView.findViewById(R.id.tv_item_shared_detail_read_time);
            if (tvItemSharedDetailReadTime == null) {
                break missingId;
            }

            missingId = "tvItemSharedDetailTime";
            TextView tvItemSharedDetailTime = rootView.findViewById(R.id.tv_item_shared_detail_time);
            if (tvItemSharedDetailTime == null) {
                break missingId;
            }

            missingId = "tvReadHint";
            TextView tvReadHint = rootView.findViewById(R.id.tv_read_hint);
            if (tvReadHint == null) {
                break missingId;
            }

            missingId = "tvReadHintOne";
            TextView tvReadHintOne = rootView.findViewById(R.id.tv_read_hint_one);
            if (tvReadHintOne == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemSharedDetailBinding((LinearLayout) rootView, headerBannerAd, ivItemSharedDetailAvatar,
                    tvDashLine, tvItemSharedDetailName, tvItemSharedDetailReadTime, tvItemSharedDetailTime,
                    tvReadHint, tvReadHintOne);
        }
        // Only a break out of the labeled block lands here, so missingId has always been assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
