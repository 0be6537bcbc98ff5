/*
 * Binds HuiCoinDetailActivity's list and its title-bar right text to the layout views with those
 * ids, after the base list activity binds its own; a missing or mistyped view makes the lookup
 * throw. unbind clears both fields before the base class releases its views, and it throws if it
 * has already run.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;

public class HuiCoinDetailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public HuiCoinDetailActivity target;

  @UiThread
  public HuiCoinDetailActivity_ViewBinding(HuiCoinDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    HuiCoinDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleRight = null;

    super.unbind();
  }
}
