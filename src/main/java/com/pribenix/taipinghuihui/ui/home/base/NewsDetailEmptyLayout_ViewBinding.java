/*
 * Binds a NewsDetailEmptyLayout's child views to its fields and sends taps on the reload text to
 * its onClick. The constructor looks up each view by id under the source view, and the ButterKnife
 * helpers fail if a view is missing or has the wrong type. The reload view is also kept here, so
 * unbind can remove its listener. unbind clears every reference and may be called only once per
 * binding.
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

public class NewsDetailEmptyLayout_ViewBinding implements Unbinder {
  public NewsDetailEmptyLayout target;

  public View tvReloadView;

  @UiThread
  public NewsDetailEmptyLayout_ViewBinding(final NewsDetailEmptyLayout target, View source) {
    this.target = target;
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlEmptyContainer = Utils.findRequiredView(source, R.id.rl_empty_container, "field 'mRlEmptyContainer'");
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", FrameLayout.class);
    target.yanweiTextView = Utils.findRequiredViewAsType(source, R.id.tv_reload_yanwei, "field 'yanweiTextView'", YanweiTextView.class);
    target.tvXuanZhuan = Utils.findRequiredViewAsType(source, R.id.iv_reload_xuanzhuan, "field 'tvXuanZhuan'", ImageView.class);
    View view;
    // The reload view is stored twice, in the target's field and in tvReloadView, because unbind
    // nulls the target's field before it removes the listener.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onClick'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    this.tvReloadView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps leads to one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailEmptyLayout target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the bindings
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mTvEmptyMessage = null;
    target.mRlEmptyContainer = null;
    target.mEmptyLoading = null;
    target.mEmptyLayout = null;
    target.yanweiTextView = null;
    target.tvXuanZhuan = null;
    target.tvReload = null;
    // Removing the listener drops the anonymous listener's hold on the target, so the view no
    // longer keeps the layout reachable.
    this.tvReloadView.setOnClickListener(null);
    this.tvReloadView = null;
  }
}
