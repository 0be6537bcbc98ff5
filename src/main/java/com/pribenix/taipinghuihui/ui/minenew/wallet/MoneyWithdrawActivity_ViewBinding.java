/*
 * Connects MoneyWithdrawActivity's fields to its layout. The constructor looks up each required
 * view in source, assigns it to the activity, and sends clicks on the "withdraw all" text and the
 * withdraw button to onWithdrawClick through debouncing listeners. unbind undoes all of this and
 * may run only once.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class MoneyWithdrawActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  /**
   * target is non-null from construction until unbind. Null marks the bindings as cleared.
   */
  public MoneyWithdrawActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners after the activity fields
   * are cleared.
   */
  public View viewWithdrawAll;

  public View viewWithdraw;

  @UiThread
  public MoneyWithdrawActivity_ViewBinding(final MoneyWithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // A single lookup serves both the field and the click handler, and castView checks the type of
    // the view.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onWithdrawClick'");
    target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    viewWithdrawAll = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not open two code dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithdrawClick(v);
      }
    });
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onWithdrawClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithdrawClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyWithdrawActivity target = this.target;
    // A second unbind throws instead of failing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvWithdrawAll = null;
    target.etWithdrawMoney = null;
    target.btnWithdraw = null;

    viewWithdrawAll.setOnClickListener(null);
    viewWithdrawAll = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
