/*
 * Connects ChenXunActivity's view fields and its back-button click to the inflated layout, and
 * clears them again on unbind. The constructor looks each id up in source. The empty layout is an
 * optional lookup and may stay null, while the refresh layout, list, back and title views are
 * required lookups. unbind may run only once, after which the activity's view fields are null.
 */
package com.pribenix.taipinghuihui.ui.home.chenxun;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ChenXunActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public ChenXunActivity target;

  public View tvBackView;

  @UiThread
  public ChenXunActivity_ViewBinding(final ChenXunActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_View, "field 'mEmptyLayout'", EmptyLayout.class);
    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshable_view, "field 'refreshableView'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'chenXunBack'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one double tap does
    // not run chenXunBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chenXunBack(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChenXunActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.refreshableView = null;
    target.recyclerView = null;
    target.tvBack = null;
    target.tvContent = null;

    // Removing the listener drops the click handler that refers to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;

    super.unbind();
  }
}
