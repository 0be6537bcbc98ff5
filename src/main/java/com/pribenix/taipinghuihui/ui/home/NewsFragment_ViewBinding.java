/*
 * Looks up the refresh layout and the RecyclerView for NewsFragment when its layout is bound,
 * failing if either is missing or of the wrong type, and nulls both fields in unbind before the
 * base binding clears its own.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.BaseNewsFragment_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewsFragment_ViewBinding extends BaseNewsFragment_ViewBinding {
  public NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    super(target, source);
    this.target = target;

    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshable_view, "field 'refreshableView'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshableView = null;
    target.recyclerView = null;

    super.unbind();
  }
}
