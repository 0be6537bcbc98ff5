/*
 * Binding that copies four views, looked up by id in a source view, into a LoadingViewNewYear's
 * fields and later clears them. ButterKnife.bind finds it by the target class name.
 */
package com.pribenix.taipinghuihui.view.loading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class LoadingViewNewYear_ViewBinding implements Unbinder {
  public LoadingViewNewYear target;

  @UiThread
  public LoadingViewNewYear_ViewBinding(LoadingViewNewYear target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing. The typed form
    // also checks the view's class.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivNewYear = Utils.findRequiredView(source, R.id.iv_new_year, "field 'ivNewYear'");
    target.groupLoading = Utils.findRequiredView(source, R.id.group_loading, "field 'groupLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingViewNewYear target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.ivIcon = null;
    target.ivNewYear = null;
    target.groupLoading = null;
  }
}
