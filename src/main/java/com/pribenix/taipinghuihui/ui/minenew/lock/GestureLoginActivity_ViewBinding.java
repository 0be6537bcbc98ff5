/*
 * Binds views of the gesture-login layout to a GestureLoginActivity's fields and routes taps on
 * the forget-gesture button to forgetGesturePasswrod. The constructor resolves each view by id. It
 * casts the button to TextView for the field but keeps the raw view for the listener. Unbind
 * clears the fields and detaches that listener, and may run only once.
 */
package com.pribenix.taipinghuihui.ui.minenew.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.lock.LockPatternView;

public class GestureLoginActivity_ViewBinding implements Unbinder {
  public GestureLoginActivity target;

  /**
   * Kept apart from target.forgetGestureBtn so unbind can still remove the click listener after
   * target is nulled.
   */
  public View forgetGestureBtnView;

  @UiThread
  public GestureLoginActivity_ViewBinding(final GestureLoginActivity target, View source) {
    this.target = target;

    View view;
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lock_pattern_view, "field 'lockPatternView'", LockPatternView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_gesture_btn, "field 'forgetGestureBtn' and method 'forgetGesturePasswrod'");
    // castView throws at bind time if the found view is not a TextView, rather than failing later
    // at use.
    target.forgetGestureBtn = Utils.castView(view, R.id.forget_gesture_btn, "field 'forgetGestureBtn'", TextView.class);
    forgetGestureBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap opens the login screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetGesturePasswrod();
      }
    });
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.item_user_avator, "field 'userIcon'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.ntvBack, "field 'tvBack'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.ntvTitle, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureLoginActivity target = this.target;
    // Guards against a double unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockPatternView = null;
    target.messageTv = null;
    target.forgetGestureBtn = null;
    target.userIcon = null;
    target.tvBack = null;
    target.tvContent = null;

    forgetGestureBtnView.setOnClickListener(null);
    forgetGestureBtnView = null;
  }
}
