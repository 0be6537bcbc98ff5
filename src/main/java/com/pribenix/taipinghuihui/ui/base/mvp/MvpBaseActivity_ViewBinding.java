/*
 * ButterKnife-format binding for MvpBaseActivity. The constructor looks up the navigation icon and
 * page title in source as optional TextViews, leaving null where a layout lacks them. unbind
 * clears both fields.
 */
package com.pribenix.taipinghuihui.ui.base.mvp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class MvpBaseActivity_ViewBinding implements Unbinder {
  public MvpBaseActivity target;

  @UiThread
  public MvpBaseActivity_ViewBinding(MvpBaseActivity target, View source) {
    this.target = target;

    target.mNavigationIcon = Utils.findOptionalViewAsType(source, R.id.text_navigation_icon, "field 'mNavigationIcon'", TextView.class);
    target.mPageTitle = Utils.findOptionalViewAsType(source, R.id.textview_page_title, "field 'mPageTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MvpBaseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationIcon = null;
    target.mPageTitle = null;
  }
}
