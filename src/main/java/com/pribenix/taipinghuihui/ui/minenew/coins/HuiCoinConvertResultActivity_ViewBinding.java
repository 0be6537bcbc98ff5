/*
 * Binds HuiCoinConvertResultActivity's result image, result text and back button to the layout
 * views with those ids, after the base class binds its own. A missing view or a view of the wrong
 * type makes the lookup throw. unbind clears the three fields and may run only once per binding.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class HuiCoinConvertResultActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public HuiCoinConvertResultActivity target;

  @UiThread
  public HuiCoinConvertResultActivity_ViewBinding(HuiCoinConvertResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvConvertBack = Utils.findRequiredViewAsType(source, R.id.tv_convert_back, "field 'tvConvertBack'", TextView.class);
  }

  @Override
  public void unbind() {
    HuiCoinConvertResultActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.tvResult = null;
    target.tvConvertBack = null;

    super.unbind();
  }
}
