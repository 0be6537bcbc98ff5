/*
 * Maps the logoff layout to typed view references. inflate creates the tree unattached, adds it to
 * a parent on request and hands it to bind. bind checks nine IDs in order, from cb_protocol
 * through tv_logoff_protocol, and stops at the first that is absent. When every lookup succeeds,
 * the constructor receives the root cast to NestedScrollView plus the found views, and stores the
 * root and each view that has a field here. A missing view raises a NullPointerException naming
 * the field it would have filled.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.BoldTextView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

/**
 * A view binding implementation for {@code R.layout.activity_logoff} resource.
 */
public final class ActivityLogoffBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Field names are the camel-case form of the IDs bind searches for; for example, cb_protocol
     * becomes cbProtocol.
     */
    @NonNull
    public final CheckBox cbProtocol;

    @NonNull
    public final LinearLayout llCbProtocol;

    @NonNull
    public final YanweiTextView titleBack;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final BoldTextView tvLogoff;

    @NonNull
    public final BoldTextView tvLogoffBg;

    @NonNull
    public final TextView tvLogoffProtocol;

    /**
     * Parameters come in the same order bind finds the views, with the root first, and bind passes
     * every one of them.
     */
    public ActivityLogoffBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox cbProtocol,
            @NonNull LinearLayout llCbProtocol, @NonNull YanweiTextView titleBack,
            @NonNull TextView titleContent, @NonNull TextView titleRight,
            @NonNull TextView tvLoginOther, @NonNull BoldTextView tvLogoff,
            @NonNull BoldTextView tvLogoffBg, @NonNull TextView tvLogoffProtocol) {
        this.rootView = rootView;
        this.cbProtocol = cbProtocol;
        this.llCbProtocol = llCbProtocol;
        this.titleBack = titleBack;
        this.titleContent = titleContent;
        this.tvLogoff = tvLogoff;
        this.tvLogoffBg = tvLogoffBg;
        this.tvLogoffProtocol = tvLogoffProtocol;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachment off yields a free-standing root that has no container
        // layout parameters applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that inflate returns the layout's NestedScrollView rather
        // than the parent. Adding the view manually means attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_logoff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogoffBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view it needs, reported if that view is missing.
        String missingId;
        // A break from any lookup skips the construction below and lands on the throw, with
        // missingId naming the view that was absent.
        missingView: {
            missingId = "cbProtocol";
            // Lookups search the whole tree under rootView, so each ID must appear somewhere in
            // the inflated layout, not necessarily as a direct child.
            CheckBox cbProtocol = rootView.findViewById(R.id.cb_protocol);
            if (cbProtocol == null) {
                break missingView;
            }

            missingId = "llCbProtocol";
            LinearLayout llCbProtocol = rootView.findViewById(R.id.ll_cb_protocol);
            if (llCbProtocol == null) {
                break missingView;
            }

            missingId = "titleBack";
            YanweiTextView titleBack = rootView.findViewById(R.id.title_back);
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

            missingId = "tvLoginOther";
            TextView tvLoginOther = rootView.findViewById(R.id.tv_login_other);
            if (tvLoginOther == null) {
                break missingView;
            }

            missingId = "tvLogoff";
            BoldTextView tvLogoff = rootView.findViewById(R.id.tv_logoff);
            if (tvLogoff == null) {
                break missingView;
            }

            missingId = "tvLogoffBg";
            BoldTextView tvLogoffBg = rootView.findViewById(R.id.tv_logoff_bg);
            if (tvLogoffBg == null) {
                break missingView;
            }

            missingId = "tvLogoffProtocol";
            TextView tvLogoffProtocol = rootView.findViewById(R.id.tv_logoff_protocol);
            if (tvLogoffProtocol == null) {
                break missingView;
            }

            // The cast requires the layout's top view to be a NestedScrollView; a different top
            // type throws a ClassCastException here instead of the missing-view error.
            return new ActivityLogoffBinding((NestedScrollView) rootView, cbProtocol, llCbProtocol,
                    titleBack, titleContent, titleRight, tvLoginOther, tvLogoff, tvLogoffBg,
                    tvLogoffProtocol);
        }
        // Example: if the first six views are found but tv_logoff is not, the loop never reaches
        // tv_logoff_bg and the message ends with tvLogoff.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
