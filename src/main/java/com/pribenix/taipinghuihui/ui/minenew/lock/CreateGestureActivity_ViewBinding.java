/*
 * Binds views of the lock-pattern creation layout onto fields of a CreateGestureActivity and sends
 * clicks on the reset button to its resetLockPattern method. The constructor does every lookup at
 * once and keeps the reset button in its own field, so unbind can detach the click listener later.
 * Unbind then nulls each bound field and may run only once.
 */
package com.pribenix.taipinghuihui.ui.minenew.lock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.lock.LockPatternIndicator;
import com.pribenix.taipinghuihui.widget.lock.LockPatternView;

public class CreateGestureActivity_ViewBinding implements Unbinder {
  public CreateGestureActivity target;

  /**
   * Held apart from target.resetBtn because unbind nulls target before it removes the listener
   * from this view.
   */
  public View resetBtnView;

  @UiThread
  public CreateGestureActivity_ViewBinding(final CreateGestureActivity target, View source) {
    this.target = target;

    View view;
    target.lockPatternIndicator = Utils.findRequiredViewAsType(source, R.id.lock_pattern_indicator, "field 'lockPatternIndicator'", LockPatternIndicator.class);
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lock_pattern_view, "field 'lockPatternView'", LockPatternView.class);
    // A required lookup: ButterKnife throws if the id is absent from source, and the message names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'resetLockPattern'");
    target.resetBtn = view;
    resetBtnView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // resetLockPattern once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetLockPattern();
      }
    });
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ntvTitle, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.ntvBack, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGestureActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockPatternIndicator = null;
    target.lockPatternView = null;
    target.resetBtn = null;
    target.messageTv = null;
    target.tvTitle = null;
    target.tvBack = null;

    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
  }
}
