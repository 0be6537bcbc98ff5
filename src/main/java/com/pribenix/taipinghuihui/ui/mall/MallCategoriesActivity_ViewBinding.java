/*
 * Binds the activity's RecyclerView field rv to the layout view with id rv, on top of the parent's
 * empty-state bindings, and clears it again on unbind.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class MallCategoriesActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public MallCategoriesActivity target;

  @UiThread
  public MallCategoriesActivity_ViewBinding(MallCategoriesActivity target, View source) {
    super(target, source);

    this.target = target;

    // The view is looked up and cast in one step, so a missing or wrongly typed view fails here at
    // bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallCategoriesActivity target = this.target;
    // A second unbind call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
