/*
 * Binds the four view fields of an AuthorSureOrderActivity to views found by id under a given root
 * view, and clears them again. The constructor does every lookup at once and fails if a required
 * view is missing. unbind may be called only once, and it leaves all four target fields null.
 */
package com.pribenix.taipinghuihui.ui.mall.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.TitleBarOrdinary;

public class AuthorSureOrderActivity_ViewBinding implements Unbinder {
  public AuthorSureOrderActivity target;

  @UiThread
  public AuthorSureOrderActivity_ViewBinding(AuthorSureOrderActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarOrdinary.class);
    target.shifuJine = Utils.findRequiredViewAsType(source, R.id.shifu_jine, "field 'shifuJine'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorSureOrderActivity target = this.target;
    // A second unbind finds target already cleared and throws, so the owner must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.shifuJine = null;
    target.submit = null;
    target.recycler = null;
  }
}
