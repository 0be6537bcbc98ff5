/*
 * Binds StoreHomeFragment's recyclerView on top of the base list fragment's bindings and clears it
 * on unbind.
 */
package com.pribenix.taipinghuihui.ui.mall.store;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment_ViewBinding;

public class StoreHomeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Kept so unbind() can still reach the fragment after super.unbind() runs.
   */
  public StoreHomeFragment targetFragment;

  @UiThread
  public StoreHomeFragment_ViewBinding(StoreHomeFragment target, View source) {
    super(target, source);
    this.targetFragment = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so recyclerView can be cleared afterwards.
    StoreHomeFragment target = targetFragment;
    super.unbind();
    targetFragment = null;

    target.recyclerView = null;
  }
}
