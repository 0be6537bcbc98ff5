/*
 * Binds the recycler_view list onto ShareAddressActivity after the base binding. unbind nulls that
 * field before releasing the base fields.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class ShareAddressActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public ShareAddressActivity target;

  @UiThread
  public ShareAddressActivity_ViewBinding(ShareAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareAddressActivity target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
