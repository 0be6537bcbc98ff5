/*
 * Binds ConsultHistoryActivity's views and click handlers. Six fields are filled from the layout,
 * and modify_btn, revoke_btn and detail_refund get debounced listeners that call modifyRefund,
 * showRevokeDialog and detailRefund. The three clicked views are kept so that unbind can detach
 * their listeners after clearing the fields.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ConsultHistoryActivity_ViewBinding extends BaseCommActivity_ViewBinding {
  public ConsultHistoryActivity target;

  /**
   * Each clicked view is held only so that unbind can remove its listener.
   */
  public View modifyView;

  public View revokeView;

  public View detailView;

  @UiThread
  public ConsultHistoryActivity_ViewBinding(ConsultHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.mEmptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.refreshableView, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.mBottomLayout, "field 'mBottomLayout'", ConstraintLayout.class);
    // One lookup serves both the field and the click handler, and the message names both, so a
    // missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.modify_btn, "field 'modifyBtn' and method 'modifyRefund'");
    target.modifyBtn = Utils.castView(view, R.id.modify_btn, "field 'modifyBtn'", TextView.class);
    modifyView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap does
    // not run modifyRefund twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyRefund();
      }
    });
    view = Utils.findRequiredView(source, R.id.revoke_btn, "field 'revokeBtn' and method 'showRevokeDialog'");
    target.revokeBtn = Utils.castView(view, R.id.revoke_btn, "field 'revokeBtn'", TextView.class);
    revokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRevokeDialog();
      }
    });
    // detail_refund has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.detail_refund, "method 'detailRefund'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailRefund();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultHistoryActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mPtrClassicFrameLayout = null;
    target.mRecyclerView = null;
    target.mBottomLayout = null;
    target.modifyBtn = null;
    target.revokeBtn = null;

    // Listeners are removed so the views no longer reach the activity through them.
    modifyView.setOnClickListener(null);
    modifyView = null;
    revokeView.setOnClickListener(null);
    revokeView = null;
    detailView.setOnClickListener(null);
    detailView = null;

    super.unbind();
  }
}
