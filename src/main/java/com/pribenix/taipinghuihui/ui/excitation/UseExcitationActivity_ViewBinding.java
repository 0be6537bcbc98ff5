/*
 * Binds UseExcitationActivity's views. The constructor looks up each required view by id, assigns
 * it to the activity's fields cast to the declared type, and wires the confirm button to onConfirm
 * through a debouncing listener. unbind clears those fields and the listener, then lets the base
 * class clear its own bindings.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class UseExcitationActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which marks the binding
   * as cleared.
   */
  public UseExcitationActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  public View confirmView;

  @UiThread
  public UseExcitationActivity_ViewBinding(final UseExcitationActivity target, View source) {
    // The base binding runs first, for the views of the shared layout.
    super(target, source);

    this.target = target;

    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
    target.tvCardExplain = Utils.findRequiredViewAsType(source, R.id.tv_card_explain, "field 'tvCardExplain'", TextView.class);
    target.llUsedTime = Utils.findRequiredViewAsType(source, R.id.ll_used_time, "field 'llUsedTime'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.btn_confirm_entry, "field 'btnConfirmEntry' and method 'onConfirm'");
    target.btnConfirmEntry = Utils.castView(view, R.id.btn_confirm_entry, "field 'btnConfirmEntry'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener drops clicks in quick succession, so a double tap calls onConfirm
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
    target.tvInspireName = Utils.findRequiredViewAsType(source, R.id.tv_inspire_name, "field 'tvInspireName'", TextView.class);
    target.tvInspirePhone = Utils.findRequiredViewAsType(source, R.id.tv_inspire_phone, "field 'tvInspirePhone'", TextView.class);
    target.tvInspireTime = Utils.findRequiredViewAsType(source, R.id.tv_inspire_time, "field 'tvInspireTime'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
    target.excitationRecycler = Utils.findRequiredViewAsType(source, R.id.excitation_recycler, "field 'excitationRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UseExcitationActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardCode = null;
    target.tvCardExplain = null;
    target.llUsedTime = null;
    target.btnConfirmEntry = null;
    target.tvInspireName = null;
    target.tvInspirePhone = null;
    target.tvInspireTime = null;
    target.tvUsedTime = null;
    target.excitationRecycler = null;

    // Detaching the listener stops the button from keeping a reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
