/*
 * Connects the activity's view fields to the inflated layout and releases them later. The
 * constructor looks up each view in source by id and assigns it to its field, failing with a
 * message that names the field when a view is missing or has the wrong type. unbind clears every
 * field.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.TextTab;
import com.pribenix.taipinghuihui.view.TextTabNoRight;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivityNew_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and that null value is what detects a second unbind call.
     */
    public UserInfoActivityNew activity;

    /**
     * Runs during ButterKnife.bind on the UI thread. lineName is a plain View, so it is fetched
     * without a type check.
     */
    @UiThread
    public UserInfoActivityNew_ViewBinding(UserInfoActivityNew activity, View source) {
        this.activity = activity;
        activity.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", CircleImageView.class);
        activity.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextTabNoRight.class);
        activity.lineName = Utils.findRequiredView(source, R.id.line_name, "field 'lineName'");
        activity.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextTab.class);
        activity.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextTab.class);
        activity.quyu = Utils.findRequiredViewAsType(source, R.id.quyu, "field 'quyu'", TextTab.class);
        activity.cardInfoTv = Utils.findRequiredViewAsType(source, R.id.card_info_tv, "field 'cardInfoTv'", TextTab.class);
        activity.titleback = Utils.findRequiredViewAsType(source, R.id.titleback, "field 'titleback'", TextView.class);
        activity.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
        activity.tvSecrets = Utils.findRequiredViewAsType(source, R.id.tvSecrets, "field 'tvSecrets'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserInfoActivityNew target = this.activity;
        // A second unbind call throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.avator = null;
        target.realName = null;
        target.lineName = null;
        target.nickName = null;
        target.intro = null;
        target.quyu = null;
        target.cardInfoTv = null;
        target.titleback = null;
        target.tvService = null;
        target.tvSecrets = null;
    }
}
