/*
 * Binds and clears the four optional views of BaseNewsDetailWithEmptyActivity. The constructor
 * looks each id up under the source view and writes the matching field, leaving it null when the
 * id is absent; unbind nulls them all.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BaseNewsDetailWithEmptyActivity_ViewBinding implements Unbinder {
  public BaseNewsDetailWithEmptyActivity activity;

  @UiThread
  public BaseNewsDetailWithEmptyActivity_ViewBinding(BaseNewsDetailWithEmptyActivity activity, View source) {
    this.activity = activity;

    // Optional lookups mean a layout without one of these ids is accepted, but a view of a
    // different class under the id still fails the typed cast.
    activity.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.news_empty_layout, "field 'mEmptyLayout'", NewsDetailEmptyLayout.class);
    activity.refreshableView = Utils.findOptionalViewAsType(source, R.id.refreshable_view, "field 'refreshableView'", PtrClassicFrameLayout.class);
    activity.tvBack = Utils.findOptionalViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    activity.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNewsDetailWithEmptyActivity target = activity;
    // The cleared activity reference marks the binding as used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mEmptyLayout = null;
    target.refreshableView = null;
    target.tvBack = null;
    target.tvTitle = null;
  }
}
