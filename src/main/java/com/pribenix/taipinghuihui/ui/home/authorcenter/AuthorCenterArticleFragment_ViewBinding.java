/*
 * Binds the article fragment's views after the base binding has run. The empty layout is looked up
 * as optional and may stay null, while the list view is required. unbind runs the base unbind
 * first, then clears both fields.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

public class AuthorCenterArticleFragment_ViewBinding<T extends AuthorCenterArticleFragment> extends BaseAuthorNewsFragment_ViewBinding<T> {
  @UiThread
  public AuthorCenterArticleFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind(), so the fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.mEmptyLayout = null;
    target.recyclerView = null;
  }
}
