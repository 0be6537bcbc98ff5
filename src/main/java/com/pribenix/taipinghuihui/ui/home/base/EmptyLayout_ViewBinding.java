/*
 * Binds EmptyLayout's views as required lookups and wires the reload button to EmptyLayout.onClick
 * through a debouncing listener. The button is also kept in reloadView so unbind can detach that
 * listener before dropping the reference; unbind otherwise nulls every bound field and throws when
 * called twice.
 */
package com.pribenix.taipinghuihui.ui.home.base;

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
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class EmptyLayout_ViewBinding implements Unbinder {
  public EmptyLayout emptyLayout;

  public View reloadView;

  @UiThread
  public EmptyLayout_ViewBinding(final EmptyLayout emptyLayout, View source) {
    this.emptyLayout = emptyLayout;

    emptyLayout.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    // Found without a typed cast, so any view class is accepted under this id.
    emptyLayout.mRlEmptyContainer = Utils.findRequiredView(source, R.id.ll_end_container, "field 'mRlEmptyContainer'");
    emptyLayout.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", LinearLayout.class);
    emptyLayout.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.news_empty_layout, "field 'mEmptyLayout'", FrameLayout.class);
    emptyLayout.yanweiTextView = Utils.findRequiredViewAsType(source, R.id.tv_load_more_text, "field 'yanweiTextView'", YanweiTextView.class);
    emptyLayout.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", LinearLayout.class);
    emptyLayout.tvXuanZhuan = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'tvXuanZhuan'", ImageView.class);
    View view;
    // One lookup serves both the tvReload field and the click handler, and the description names
    // both so a missing bt_reload reports each.
    view = Utils.findRequiredView(source, R.id.bt_reload, "field 'tvReload' and method 'onClick'");
    emptyLayout.tvReload = Utils.castView(view, R.id.bt_reload, "field 'tvReload'", TextView.class);
    reloadView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so rapid taps run one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        emptyLayout.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyLayout target = emptyLayout;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    emptyLayout = null;

    target.mTvEmptyMessage = null;
    target.mRlEmptyContainer = null;
    target.mEmptyLoading = null;
    target.mEmptyLayout = null;
    target.yanweiTextView = null;
    target.llEmptyLayout = null;
    target.tvXuanZhuan = null;
    target.tvReload = null;

    // Detaching first means the button no longer holds a listener calling back into the released
    // layout.
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
