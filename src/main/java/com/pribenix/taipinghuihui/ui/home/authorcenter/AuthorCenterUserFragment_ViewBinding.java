/*
 * Binds the subscriber fragment's views on top of the base binding. The empty layout is optional
 * and may be null, while the recycler view is required. unbind clears both fields after the base
 * class unbinds.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

public class AuthorCenterUserFragment_ViewBinding<T extends AuthorCenterUserFragment> extends BaseAuthorNewsFragment_ViewBinding<T> {
  @UiThread
  public AuthorCenterUserFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind(), so the two fields can still be nulled afterwards.
    T target = this.target;
    super.unbind();

    target.mEmptyLayout = null;
    target.recyclerView = null;
  }
}
