/*
 * Extends the base activity binding with this screen's empty layout, refresh frame and list, and
 * nulls those three fields on unbind.
 */
package com.pribenix.taipinghuihui.ui.event;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GoodSubActivity_ViewBinding<T extends GoodSubActivity> extends BaseWithEmptyActivity_ViewBinding {
  @UiThread
  public GoodSubActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findOptionalViewAsType leaves the field null when the id is absent, which is why the
    // activity null-checks mEmptyLayout.
    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshableView, "field 'refreshableView'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so this class's fields can still be
    // cleared afterwards whatever the base does with the shared field.
    T target = (T) this.target;

    super.unbind();

    target.mEmptyLayout = null;
    target.refreshableView = null;
    target.recyclerView = null;
  }
}
