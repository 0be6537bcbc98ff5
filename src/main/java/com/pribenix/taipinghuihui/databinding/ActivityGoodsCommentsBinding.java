/*
 * Turns the goods-comments layout into typed view references. inflate builds the view tree
 * detached, attaches it to a parent on request and passes it to bind. bind looks up four IDs in a
 * fixed order and, if all are found, hands them to the constructor. The first missing one aborts
 * with a NullPointerException naming its field.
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
import com.pribenix.taipinghuihui.view.goods_detail.NoScrollViewPager;

/**
 * A view binding implementation for {@code R.layout.activity_goods_comments} resource.
 */
public final class ActivityGoodsCommentsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final NoScrollViewPager viewPager;

    public ActivityGoodsCommentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView titleBack,
            @NonNull TextView titleContent, @NonNull TextView titleRight,
            @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.titleBack = titleBack;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoodsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means no layout parameters from a container are applied
        // to the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodsCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root rather
        // than the parent, and bind needs that root. Attaching is then done by hand, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_goods_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoodsCommentsBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view it needs, reported if that view is missing.
        String missingId;
        // Any break jumps past the return to the throw below, carrying the missingId assigned just
        // before the failed lookup.
        missingView: {
            missingId = "titleBack";
            ImageView titleBack = rootView.findViewById(R.id.title_back);
            if (titleBack == null) {
                break missingView;
            }

            missingId = "titleContent";
            TextView titleContent = rootView.findViewById(R.id.title_content);
            if (titleContent == null) {
                break missingView;
            }

            missingId = "titleRight";
            TextView titleRight = rootView.findViewById(R.id.title_right);
            if (titleRight == null) {
                break missingView;
            }

            missingId = "viewPager";
            NoScrollViewPager viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingView;
            }

            // The root is cast to LinearLayout, so a layout whose top view has another type fails
            // here with a ClassCastException.
            return new ActivityGoodsCommentsBinding((LinearLayout) rootView, titleBack,
                    titleContent, titleRight, viewPager);
        }
        // Example: if title_back and title_content are found but title_right is not, the message
        // ends with titleRight.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
