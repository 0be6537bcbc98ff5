/*
 * Looks up each view of the give-card screen by id in the source view and stores it in the
 * matching field of GiveVipCardActivity, after the base class has bound its shared views. unbind
 * reverses this in the opposite order, nulling this screen's fields first and the base fields
 * last. The binding holds the activity in target between the two calls, and a second unbind fails.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

/**
 * Binds the views of GiveVipCardActivity; the clicks are set by the screen itself in init().
 */
public class GiveVipCardActivity_ViewBinding extends BaseCommActivity_ViewBinding {
    /**
     * Set in the constructor and cleared at the start of unbind; null marks the binding as already
     * released.
     */
    private GiveVipCardActivity target;

    @UiThread
    public GiveVipCardActivity_ViewBinding(GiveVipCardActivity target, View source) {
        // The base class binds its shared views before this screen's own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted field name goes into that error message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
        // The four points are bound as plain Views with no type check, so any view type in the
        // layout fits them.
        target.point1 = Utils.findRequiredView(source, R.id.point1, "field 'point1'");
        target.point2 = Utils.findRequiredView(source, R.id.point2, "field 'point2'");
        target.point3 = Utils.findRequiredView(source, R.id.point3, "field 'point3'");
        target.point4 = Utils.findRequiredView(source, R.id.point4, "field 'point4'");
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.friendList = Utils.findRequiredViewAsType(source, R.id.friend_list, "field 'friendList'", RecyclerView.class);
        target.tvShareCircle = Utils.findRequiredViewAsType(source, R.id.tv_share_circle, "field 'tvShareCircle'", TextView.class);
        target.tvShareMany = Utils.findRequiredViewAsType(source, R.id.tv_share_many, "field 'tvShareMany'", TextView.class);
        target.tvShareOne = Utils.findRequiredViewAsType(source, R.id.tv_share_one, "field 'tvShareOne'", TextView.class);
        target.tvHasGived = Utils.findRequiredViewAsType(source, R.id.tv_has_gived, "field 'tvHasGived'", TextView.class);
        target.tvHasGot = Utils.findRequiredViewAsType(source, R.id.tv_has_got, "field 'tvHasGot'", TextView.class);
        target.tvCanGive = Utils.findRequiredViewAsType(source, R.id.tv_can_give, "field 'tvCanGive'", TextView.class);
        target.tvFriendNumber = Utils.findRequiredViewAsType(source, R.id.tv_friend_number, "field 'tvFriendNumber'", TextView.class);
        target.tvGoGet = Utils.findRequiredViewAsType(source, R.id.tv_go_get, "field 'tvGoGet'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        GiveVipCardActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so the binding stops holding the activity even though the fields are
        // cleared through the local copy.
        this.target = null;

        // Each bound field is nulled so the activity no longer holds views of the layout being
        // torn down.
        target.banner = null;
        target.point1 = null;
        target.point2 = null;
        target.point3 = null;
        target.point4 = null;
        target.llShare = null;
        target.friendList = null;
        target.tvShareCircle = null;
        target.tvShareMany = null;
        target.tvShareOne = null;
        target.tvHasGived = null;
        target.tvHasGot = null;
        target.tvCanGive = null;
        target.tvFriendNumber = null;
        target.tvGoGet = null;
        target.ivEmpty = null;

        // The base unbind runs last, after this screen's fields, and clears the shared views.
        super.unbind();
    }
}
