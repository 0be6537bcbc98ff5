/*
 * Binds the card voucher screen's views and resources to the activity's fields. The constructor
 * looks up each view in source and assigns it to the matching field. It routes clicks on the four
 * action buttons to the activity's onClick through debouncing listeners, and it resolves the
 * colors and drawables from the view's context. unbind reverses this exactly once: it nulls the
 * fields, detaches the listeners, and then lets the base binding clear its own part.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class CardVoucherActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public CardVoucherActivity target;

  public View viewUnbind;

  public View viewInviteMember;

  public View viewScanUse;

  public View viewHelpInvite;

  /**
   * super runs first so the base class bindings exist before this class adds its own. Each
   * findRequired lookup throws when a view is missing or has the wrong type, and the message names
   * the field or method.
   */
  @UiThread
  public CardVoucherActivity_ViewBinding(final CardVoucherActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivMeeting = Utils.findRequiredViewAsType(source, R.id.iv_meeting, "field 'ivMeeting'", ImageView.class);
    target.tvMeetingName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'tvMeetingName'", TextView.class);
    target.tvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
    target.tvMeetingAddress = Utils.findRequiredViewAsType(source, R.id.tv_meeting_address, "field 'tvMeetingAddress'", TextView.class);
    // The help-invite button is both a field and a click target. It is looked up once, cast for
    // the field, and kept in viewHelpInvite for unbind.
    view = Utils.findRequiredView(source, R.id.btn_help_invite, "field 'helpInviteBtn' and method 'onClick'");
    target.helpInviteBtn = Utils.castView(view, R.id.btn_help_invite, "field 'helpInviteBtn'", Button.class);
    viewHelpInvite = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // These three buttons have no field of their own, so each view is kept only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_unbind, "method 'onClick'");
    viewUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_member, "method 'onClick'");
    viewInviteMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_use, "method 'onClick'");
    viewScanUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list order is unbind, invite member, scan use, and null entries are filtered out.
    target.mButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btn_unbind, "field 'mButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_invite_member, "field 'mButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_scan_use, "field 'mButtons'", Button.class));
    Context context = source.getContext();
    target.colorGray = ContextCompat.getColor(context, R.color.gray_969C9D);
    target.colorBlue = ContextCompat.getColor(context, R.color.main_blue);
    target.bgGray = ContextCompat.getDrawable(context, R.drawable.shape_bg_r16_f6f8f8);
    target.bgBlue = ContextCompat.getDrawable(context, R.drawable.shape_bg_r16_f2f9ff);
  }

  @Override
  public void unbind() {
    CardVoucherActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMeeting = null;
    target.tvMeetingName = null;
    target.tvMeetingTime = null;
    target.tvMeetingAddress = null;
    target.helpInviteBtn = null;
    target.mRecyclerView = null;
    target.mButtons = null;

    // The listeners are removed through the kept view references, which remain after the target's
    // fields have been nulled.
    viewHelpInvite.setOnClickListener(null);
    viewHelpInvite = null;
    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
    viewInviteMember.setOnClickListener(null);
    viewInviteMember = null;
    viewScanUse.setOnClickListener(null);
    viewScanUse = null;

    super.unbind();
  }
}
