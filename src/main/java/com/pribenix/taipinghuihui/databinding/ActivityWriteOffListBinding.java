/*
 * Binds the views of the activity_write_off_list layout, a LinearLayout root, to typed fields. The
 * inflate overloads inflate that layout and hand its root to bind. bind finds six required views
 * in a fixed order and throws a NullPointerException naming the first one that is absent. getRoot
 * returns the root, cast to LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWriteOffListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final RecyclerView rlWriteOff;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final TextView titleContent;

    /**
     * Only stores views that bind has already checked; titleRight is accepted here but is not kept
     * in any field.
     */
    public ActivityWriteOffListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
            @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rlWriteOff, @NonNull ImageView titleBack,
            @NonNull TextView titleContent, @NonNull TextView titleRight) {
        this.rootView = rootView;
        this.ivNoData = ivNoData;
        this.refreshView = refreshView;
        this.rlWriteOff = rlWriteOff;
        this.titleBack = titleBack;
        this.titleContent = titleContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWriteOffListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is attached nowhere and its layout parameters are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWriteOffListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root instead of parent; attaching happens by
        // hand below, and this throws on addView if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.activity_write_off_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view names are not always the ids: ivNoData is looked up as R.id.iv_no_data_2 and
     * titleBack as R.id.tv_back.
     */
    @NonNull
    public static ActivityWriteOffListBinding bind(@NonNull View rootView) {
        // Each lookup first records the view's name, which is reported if that view is missing.
        String missingId;
        // Each failed lookup breaks out here with missingId holding that view's name; for example,
        // with R.id.refresh_view absent the loop stops at refreshView and the later lookups never
        // run.
        missingId: {
            missingId = "ivNoData";
            ImageView ivNoData = rootView.findViewById(R.id.iv_no_data_2);
            if (ivNoData == null) {
                break missingId;
            }

            missingId = "refreshView";
            SmartRefreshLayout refreshView = rootView.findViewById(R.id.refresh_view);
            if (refreshView == null) {
                break missingId;
            }

            missingId = "rlWriteOff";
            RecyclerView rlWriteOff = rootView.findViewById(R.id.rl_write_off);
            if (rlWriteOff == null) {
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

            // Reached only when all six views exist; the cast requires the layout root to be a
            // LinearLayout.
            return new ActivityWriteOffListBinding((LinearLayout) rootView, ivNoData, refreshView, rlWriteOff,
                    titleBack, titleContent, titleRight);
        }
        // Reports the field name of the first missing view, for instance "Missing required view
        // with ID: rlWriteOff".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
