/*
 * Finds the refund detail screen's views inside the given source view, stores them in the
 * activity's fields, and connects seven clickable views to activity methods through debouncing
 * click listeners. The constructor does all of this after the superclass has bound its own views.
 * unbind undoes it in reverse: it clears the target reference, nulls every activity field it set,
 * detaches each listener, and only then lets the superclass unbind. A second unbind call throws.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.cntplogin.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

public class RefundDetailActivity_ViewBinding extends BaseCommActivity_ViewBinding {
  /**
   * Held so that unbind can reach the activity's fields and can detect a repeated call; it is null
   * once unbind has run.
   */
  public RefundDetailActivity target;

  /**
   * The seven View fields keep the clickable views so that unbind can detach their listeners. Four
   * of them (consult history, contact customer, goods detail and address title) have no matching
   * activity field and are reachable only through these references.
   */
  public View transportLayoutView;

  public View modifyBtnView;

  public View revokeBtnView;

  public View consultHistoryView;

  public View callCustomerView;

  public View detailRefundView;

  public View refundAddressView;

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    // The superclass binds its views first; unbind mirrors this by calling the superclass last.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both an activity field and a click handler, so the same
    // instance receives the field and the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the given class; the quoted text names the field in that error.
    target.refundStatusIv = Utils.findRequiredViewAsType(source, R.id.refund_status_iv, "field 'refundStatusIv'", ImageView.class);
    target.refundStatusTv = Utils.findRequiredViewAsType(source, R.id.refund_status_tv, "field 'refundStatusTv'", TextView.class);
    target.refundHintTopTv = Utils.findRequiredViewAsType(source, R.id.refund_hint_top_tv, "field 'refundHintTopTv'", TextView.class);
    target.refundHintBottomTv = Utils.findRequiredViewAsType(source, R.id.refund_hint_bottom_tv, "field 'refundHintBottomTv'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.applyRefundTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_refund_time_tv, "field 'applyRefundTimeTv'", TextView.class);
    target.successRefundTimeTv = Utils.findRequiredViewAsType(source, R.id.success_refund_time_tv, "field 'successRefundTimeTv'", TextView.class);
    // Kept as a plain View with no cast, so any view type under that id is accepted.
    target.processLine = Utils.findRequiredView(source, R.id.line, "field 'processLine'");
    target.refundEndTv = Utils.findRequiredViewAsType(source, R.id.refund_end_tv, "field 'refundEndTv'", TextView.class);
    target.mRightCheckBox = Utils.findRequiredViewAsType(source, R.id.right_check_box, "field 'mRightCheckBox'", CheckBox.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.transport_layout, "field 'mTransportLayout' and method 'onTransportClick'");
    target.mTransportLayout = Utils.castView(view, R.id.transport_layout, "field 'mTransportLayout'", RelativeLayout.class);
    transportLayoutView = view;
    // The debouncing listener drops a second tap on any bound view until the main thread has run
    // its next posted task, so a double tap calls onTransportClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransportClick();
      }
    });
    target.mTransportStatusTv = Utils.findRequiredViewAsType(source, R.id.transport_status_tv, "field 'mTransportStatusTv'", TextView.class);
    target.mTransportTimeTv = Utils.findRequiredViewAsType(source, R.id.transport_time_tv, "field 'mTransportTimeTv'", TextView.class);
    target.mRefundAddressLayout = Utils.findRequiredViewAsType(source, R.id.refund_address_layout, "field 'mRefundAddressLayout'", LinearLayout.class);
    target.mRefundAddressContent = Utils.findRequiredViewAsType(source, R.id.refund_address_tv, "field 'mRefundAddressContent'", TextView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.detailFormat = Utils.findRequiredViewAsType(source, R.id.detail_format, "field 'detailFormat'", TextView.class);
    target.detailNumber = Utils.findRequiredViewAsType(source, R.id.detail_count, "field 'detailNumber'", TextView.class);
    target.detailImage = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'detailImage'", ImageView.class);
    target.refundNumTv = Utils.findRequiredViewAsType(source, R.id.refund_num_tv, "field 'refundNumTv'", TextView.class);
    target.refundTimeTv = Utils.findRequiredViewAsType(source, R.id.refund_time_tv, "field 'refundTimeTv'", TextView.class);
    target.refundReasonTv = Utils.findRequiredViewAsType(source, R.id.refund_reason_tv, "field 'refundReasonTv'", TextView.class);
    target.refundWayTv = Utils.findRequiredViewAsType(source, R.id.refund_way_tv, "field 'refundWayTv'", TextView.class);
    target.refundMoneyTv = Utils.findRequiredViewAsType(source, R.id.refund_money_tv, "field 'refundMoneyTv'", TextView.class);
    target.borderLabel = Utils.findRequiredViewAsType(source, R.id.border_label, "field 'borderLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_btn, "field 'modifyBtn' and method 'modifyRefund'");
    target.modifyBtn = Utils.castView(view, R.id.modify_btn, "field 'modifyBtn'", TextView.class);
    modifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyRefund();
      }
    });
    view = Utils.findRequiredView(source, R.id.revoke_btn, "field 'revokeBtn' and method 'showRevokeDialog'");
    target.revokeBtn = Utils.castView(view, R.id.revoke_btn, "field 'revokeBtn'", TextView.class);
    revokeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRevokeDialog();
      }
    });
    target.tvPriceCoin = Utils.findRequiredViewAsType(source, R.id.tv_price_coin, "field 'tvPriceCoin'", TextView.class);
    // Bound only for clicks; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.consult_history_tv, "method 'consultHistory'");
    consultHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consultHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_customer_tv, "method 'callToCustomer'");
    callCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_detail_layout, "method 'detailRefund'");
    detailRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailRefund();
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_address_tv_title, "method 'refundAddress'");
    refundAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundAddress();
      }
    });
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // Checking before clearing the reference is what makes a repeated unbind fail instead of
    // silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its view references after unbind even if the activity
    // itself lives on.
    target.refundStatusIv = null;
    target.refundStatusTv = null;
    target.refundHintTopTv = null;
    target.refundHintBottomTv = null;
    target.mConstraintLayout = null;
    target.applyRefundTimeTv = null;
    target.successRefundTimeTv = null;
    target.processLine = null;
    target.refundEndTv = null;
    target.mRightCheckBox = null;
    target.mTransportLayout = null;
    target.mTransportStatusTv = null;
    target.mTransportTimeTv = null;
    target.mRefundAddressLayout = null;
    target.mRefundAddressContent = null;
    target.detailTitle = null;
    target.detailFormat = null;
    target.detailNumber = null;
    target.detailImage = null;
    target.refundNumTv = null;
    target.refundTimeTv = null;
    target.refundReasonTv = null;
    target.refundWayTv = null;
    target.refundMoneyTv = null;
    target.borderLabel = null;
    target.modifyBtn = null;
    target.revokeBtn = null;
    target.tvPriceCoin = null;

    // Each listener captured the activity as target, so the listeners are detached here so that
    // the views no longer refer to the activity.
    transportLayoutView.setOnClickListener(null);
    transportLayoutView = null;
    modifyBtnView.setOnClickListener(null);
    modifyBtnView = null;
    revokeBtnView.setOnClickListener(null);
    revokeBtnView = null;
    consultHistoryView.setOnClickListener(null);
    consultHistoryView = null;
    callCustomerView.setOnClickListener(null);
    callCustomerView = null;
    detailRefundView.setOnClickListener(null);
    detailRefundView = null;
    refundAddressView.setOnClickListener(null);
    refundAddressView = null;

    // Runs last so that the superclass's views are released after this class's views, the reverse
    // of the order in the constructor.
    super.unbind();
  }
}
