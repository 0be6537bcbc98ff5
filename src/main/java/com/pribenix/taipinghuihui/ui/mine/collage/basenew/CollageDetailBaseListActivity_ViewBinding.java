/*
 * Binds the base list activity's five view fields from a source view and clears them again on
 * unbind.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.basenew;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.view.homenew.CanNestRecyclerView;

public class CollageDetailBaseListActivity_ViewBinding implements Unbinder {
  public CollageDetailBaseListActivity target;

  @UiThread
  public CollageDetailBaseListActivity_ViewBinding(CollageDetailBaseListActivity target,
      View source) {
    this.target = target;

    // The four optional lookups leave a field null when its id is missing from the layout.
    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.mEmptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.refreshableView = Utils.findOptionalViewAsType(source, R.id.refreshableView, "field 'refreshableView'", SmartRefreshLayout.class);
    target.tvBack = Utils.findOptionalViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // recyclerView is the only required binding, so a layout without this id fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CanNestRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageDetailBaseListActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, which drops the references to the views.
    target.mEmptyLayout = null;
    target.refreshableView = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
