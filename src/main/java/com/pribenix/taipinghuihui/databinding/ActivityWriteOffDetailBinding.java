/*
 * Binds the views of the activity_write_off_detail layout to typed fields so callers read them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind,
 * and bind can also be called on a root that is already inflated. bind looks up each required view
 * by id in a fixed order and builds the binding only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first view it could not find.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.BoldTextView;

public final class ActivityWriteOffDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivWriteOffDetail;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final TextView titleRight;

    @NonNull
    public final TextView tvWriteOffCoder;

    @NonNull
    public final TextView tvWriteOffHaven;

    /**
     * Typed as BoldTextView, so the layout must declare that class for R.id.tv_write_off_name; a
     * plain TextView there fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final BoldTextView tvWriteOffName;

    @NonNull
    public final TextView tvWriteOffSure;

    @NonNull
    public final TextView tvWriteOffWelfare;

    @NonNull
    public final TextView tvWriteOffWinner;

    @NonNull
    public final TextView tvWriteOffWinningTime;

    /**
     * Only stores views that bind has already found; it does no lookups or null checks of its own,
     * so building the binding by hand skips the checks in bind.
     */
    public ActivityWriteOffDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTitle,
            @NonNull ImageView ivWriteOffDetail, @NonNull ImageView titleBack, @NonNull TextView titleContent,
            @NonNull TextView titleRight, @NonNull TextView tvWriteOffCoder, @NonNull TextView tvWriteOffHaven,
            @NonNull BoldTextView tvWriteOffName, @NonNull TextView tvWriteOffSure,
            @NonNull TextView tvWriteOffWelfare, @NonNull TextView tvWriteOffWinner,
            @NonNull TextView tvWriteOffWinningTime) {
        this.rootView = rootView;
        this.ivWriteOffDetail = ivWriteOffDetail;
        this.titleBack = titleBack;
        this.titleContent = titleContent;
        this.titleRight = titleRight;
        this.tvWriteOffCoder = tvWriteOffCoder;
        this.tvWriteOffHaven = tvWriteOffHaven;
        this.tvWriteOffName = tvWriteOffName;
        this.tvWriteOffSure = tvWriteOffSure;
        this.tvWriteOffWelfare = tvWriteOffWelfare;
        this.tvWriteOffWinner = tvWriteOffWinner;
        this.tvWriteOffWinningTime = tvWriteOffWinningTime;
    }

    /**
     * Returns the root bind received, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the result is attached nowhere and the root's layout parameters
     * get no parent to resolve against.
     */
    @NonNull
    public static ActivityWriteOffDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation and is attached by hand afterwards;
     * parent may be null only while attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static ActivityWriteOffDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, and
        // bind needs that root as the start of every lookup.
        View root = inflater.inflate(R.layout.activity_write_off_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants, so any view whose subtree holds every
     * required id works. Field names and ids differ in places: titleBack comes from R.id.tv_back
     * and titleContent from R.id.tv_title.
     */
    @NonNull
    public static ActivityWriteOffDetailBinding bind(@NonNull View rootView) {
        // Each lookup first records the view's name, which is reported if that view is missing.
        String missingId;
        // A break skips the constructor and falls through to the throw, with missingId holding the
        // name set before the failed lookup. Only the first missing view is reported: if both
        // R.id.tv_title and R.id.tv_right were absent, the message would end in titleContent.
        missingId: {
            missingId = "flTitle";
            FrameLayout flTitle = rootView.findViewById(R.id.fl_title);
            if (flTitle == null) {
                break missingId;
            }

            missingId = "ivWriteOffDetail";
            ImageView ivWriteOffDetail = rootView.findViewById(R.id.iv_write_off_detail);
            if (ivWriteOffDetail == null) {
                break missingId;
            }

            missingId = "titleBack";
            ImageView titleBack = rootView.findViewById(R.id.tv_back);
            if (titleBack == null) {
                break missingId;
            }

            missingId = "titleContent";
            TextView titleContent = rootView.findViewById(R.id.tv_title);
            if (titleContent == null) {
                break missingId;
            }

            missingId = "titleRight";
            TextView titleRight = rootView.findViewById(R.id.tv_right);
            if (titleRight == null) {
                break missingId;
            }

            missingId = "tvWriteOffCoder";
            TextView tvWriteOffCoder = rootView.findViewById(R.id.tv_write_off_coder);
            if (tvWriteOffCoder == null) {
                break missingId;
            }

            missingId = "tvWriteOffHaven";
            TextView tvWriteOffHaven = rootView.findViewById(R.id.tv_write_off_haven);
            if (tvWriteOffHaven == null) {
                break missingId;
            }

            missingId = "tvWriteOffName";
            BoldTextView tvWriteOffName = rootView.findViewById(R.id.tv_write_off_name);
            if (tvWriteOffName == null) {
                break missingId;
            }

            missingId = "tvWriteOffSure";
            TextView tvWriteOffSure = rootView.findViewById(R.id.tv_write_off_sure);
            if (tvWriteOffSure == null) {
                break missingId;
            }

            missingId = "tvWriteOffWelfare";
            TextView tvWriteOffWelfare = rootView.findViewById(R.id.tv_write_off_welfare);
            if (tvWriteOffWelfare == null) {
                break missingId;
            }

            missingId = "tvWriteOffWinner";
            TextView tvWriteOffWinner = rootView.findViewById(R.id.tv_write_off_winner);
            if (tvWriteOffWinner == null) {
                break missingId;
            }

            missingId = "tvWriteOffWinningTime";
            TextView tvWriteOffWinningTime = rootView.findViewById(R.id.tv_write_off_winning_time);
            if (tvWriteOffWinningTime == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast throws ClassCastException
            // unless the layout's root is a ConstraintLayout.
            return new ActivityWriteOffDetailBinding((ConstraintLayout) rootView, flTitle, ivWriteOffDetail,
                    titleBack, titleContent, titleRight, tvWriteOffCoder, tvWriteOffHaven, tvWriteOffName,
                    tvWriteOffSure, tvWriteOffWelfare, tvWriteOffWinner, tvWriteOffWinningTime);
        }
        // The message carries the field name, not the resource name, so a missing R.id.tv_back is
        // reported as titleBack.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
