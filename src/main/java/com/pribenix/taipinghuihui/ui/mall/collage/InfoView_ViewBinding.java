/*
 * Connects an InfoView to the views inside a given layout. The constructor looks up each view by
 * resource ID, stores it in the matching InfoView field, and wires the share-group button to
 * InfoView.shareGroup. Later, unbind nulls those same fields and detaches that click listener. The
 * constructor must run first, on the UI thread, and unbind may run only once, because a second
 * call finds no target and throws.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.AirLocationView;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

public class InfoView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  public InfoView target;

  /**
   * Kept only so unbind can remove the click listener set on the share-group button; the cast
   * field on InfoView is nulled separately.
   */
  public View viewShareGroup;

  @UiThread
  public InfoView_ViewBinding(final InfoView target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the ID is absent from
    // source or the view is not of the requested class, so the layout must contain every ID listed
    // here.
    target.collageTitle = Utils.findRequiredViewAsType(source, R.id.collage_title, "field 'collageTitle'", TextOverseasView.class);
    target.borderLabel = Utils.findRequiredViewAsType(source, R.id.border_label, "field 'borderLabel'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.collageDesc = Utils.findRequiredViewAsType(source, R.id.collage_desc, "field 'collageDesc'", TextView.class);
    View view;
    // The share button is fetched as a plain View first because the same view serves both as a
    // field and as a click target; castView then checks that it is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.share_group_btn, "field 'shareGroupBtn' and method 'shareGroup'");
    target.shareGroupBtn = Utils.castView(view, R.id.share_group_btn, "field 'shareGroupBtn'", FrameLayout.class);
    viewShareGroup = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread
    // posts a reset, so a quick double tap does not call shareGroup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareGroup();
      }
    });
    target.mPushHuiDianTv = Utils.findRequiredViewAsType(source, R.id.push_hui_dian_tv, "field 'mPushHuiDianTv'", TextView.class);
    target.mSharePrefixImg = Utils.findRequiredViewAsType(source, R.id.share_prefix_img, "field 'mSharePrefixImg'", ImageView.class);
    target.mBecomePushBtn = Utils.findRequiredViewAsType(source, R.id.become_push_btn, "field 'mBecomePushBtn'", TextView.class);
    target.mShareFriendBtn = Utils.findRequiredViewAsType(source, R.id.share_friend_btn, "field 'mShareFriendBtn'", ImageView.class);
    target.mShareCircleBtn = Utils.findRequiredViewAsType(source, R.id.share_circle_btn, "field 'mShareCircleBtn'", ImageView.class);
    target.tvShareOrCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_or_coin, "field 'tvShareOrCoin'", TextView.class);
    target.mTvLeast = Utils.findRequiredViewAsType(source, R.id.tv_least, "field 'mTvLeast'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.mAirLocationView = Utils.findRequiredViewAsType(source, R.id.air_location_view, "field 'mAirLocationView'", AirLocationView.class);
    target.mLayoutSupport2 = Utils.findRequiredViewAsType(source, R.id.layout_support_2, "field 'mLayoutSupport2'", LinearLayout.class);
    target.mLayoutCheckSupport = Utils.findRequiredViewAsType(source, R.id.layout_check_support, "field 'mLayoutCheckSupport'", LinearLayout.class);
    target.mTvCheckSupport = Utils.findRequiredViewAsType(source, R.id.tv_check_support, "field 'mTvCheckSupport'", TextView.class);
    target.checkSpuLayout = Utils.findRequiredViewAsType(source, R.id.spu_check_layout, "field 'checkSpuLayout'", LinearLayout.class);
    target.checkSpuMdNum = Utils.findRequiredViewAsType(source, R.id.spu_check_number, "field 'checkSpuMdNum'", TextView.class);
    target.checkSpuMdName = Utils.findRequiredViewAsType(source, R.id.spu_check_name, "field 'checkSpuMdName'", TextView.class);
    target.checkSpuMdAddress = Utils.findRequiredViewAsType(source, R.id.spu_check_address, "field 'checkSpuMdAddress'", TextView.class);
    target.checkSpuMdUserTime = Utils.findRequiredViewAsType(source, R.id.spu_check_user_time, "field 'checkSpuMdUserTime'", TextView.class);
    target.checkSpuMdPhone = Utils.findRequiredViewAsType(source, R.id.spu_check_phone, "field 'checkSpuMdPhone'", TextView.class);
    target.checkSpuMdLocation = Utils.findRequiredViewAsType(source, R.id.spu_check_location, "field 'checkSpuMdLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoView target = this.target;
    // Reading and clearing target before nulling the fields makes a second unbind fail fast
    // instead of touching a released InfoView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the InfoView no longer holds views
    // from the released layout; a field added to the constructor needs a matching line here.
    target.collageTitle = null;
    target.borderLabel = null;
    target.tvFree = null;
    target.collageDesc = null;
    target.shareGroupBtn = null;
    target.mPushHuiDianTv = null;
    target.mSharePrefixImg = null;
    target.mBecomePushBtn = null;
    target.mShareFriendBtn = null;
    target.mShareCircleBtn = null;
    target.tvShareOrCoin = null;
    target.mTvLeast = null;
    target.tvActivity = null;
    target.mAirLocationView = null;
    target.mLayoutSupport2 = null;
    target.mLayoutCheckSupport = null;
    target.mTvCheckSupport = null;
    target.checkSpuLayout = null;
    target.checkSpuMdNum = null;
    target.checkSpuMdName = null;
    target.checkSpuMdAddress = null;
    target.checkSpuMdUserTime = null;
    target.checkSpuMdPhone = null;
    target.checkSpuMdLocation = null;

    // Removing the listener drops its reference to target, which would otherwise stay reachable
    // through the button.
    viewShareGroup.setOnClickListener(null);
    viewShareGroup = null;
  }
}
