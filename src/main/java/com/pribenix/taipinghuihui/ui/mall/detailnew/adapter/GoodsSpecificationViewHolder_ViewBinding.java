/*
 * Wires GoodsSpecificationViewHolder's two fields to views in a row layout in ButterKnife's
 * binding style. The constructor looks up tv_specification and flow_layout under source and casts
 * them, and ButterKnife throws when either view is absent.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.zhy.view.flowlayout.FlowLayout;

public class GoodsSpecificationViewHolder_ViewBinding implements Unbinder {
  public GoodsSpecificationViewHolder target;

  @UiThread
  public GoodsSpecificationViewHolder_ViewBinding(GoodsSpecificationViewHolder target, View source) {
    this.target = target;

    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecificationViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecification = null;
    target.flowLayout = null;
  }
}
