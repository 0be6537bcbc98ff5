/*
 * A ButterKnife-style binder for CardShareActivity. The constructor stores the located grid view
 * into the activity's gridView field. It attaches debounced click listeners to the share and
 * cancel views, both calling onShare, and keeps those two views so unbind can detach the
 * listeners. unbind clears the target first, so a second call throws.
 */
package com.pribenix.taipinghuihui.apshare;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class CardShareActivity_ViewBinding implements Unbinder {
  public CardShareActivity target;

  public View shareView;

  public View cancelView;

  @UiThread
  public CardShareActivity_ViewBinding(final CardShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is not in the
    // source view, instead of leaving a null field.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onShare'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardShareActivity target = this.target;
    // The target is nulled before the views are released, so a repeated unbind is caught here
    // rather than failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;

    shareView.setOnClickListener(null);
    shareView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
