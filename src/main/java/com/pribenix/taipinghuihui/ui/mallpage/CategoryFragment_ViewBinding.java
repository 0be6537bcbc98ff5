/*
 * Butter Knife binding for CategoryFragment: the constructor looks up six required views by id in
 * the inflated layout and stores them in the fragment's fields, and unbind clears those same
 * fields. findRequiredViewAsType fails with an exception when an id is missing or the view has
 * another type, naming the field in the message.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.widget.mallhome.PtrClassicRefreshLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  public CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rly_refresh, "field 'mRefreshLayout'", PtrClassicRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mMenuRv'", RecyclerView.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mContentRv'", RecyclerView.class);
    target.mContentIv = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mContentIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.mMenuRv = null;
    target.mContentRv = null;
    target.mContentIv = null;
  }
}
