/*
 * Butter Knife binding: after the base class binds its own views, it finds the pager, the
 * indicator text and the back control in the inflated view and assigns them to the activity's
 * fields. unbind clears those fields, throws IllegalStateException on a second call, and then lets
 * the base class release its bindings.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.PhotoViewPager;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class MallBigPhotoActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public MallBigPhotoActivity activity;

  @UiThread
  public MallBigPhotoActivity_ViewBinding(MallBigPhotoActivity target, View source) {
    super(target, source);

    this.activity = target;

    // findRequiredViewAsType fails when no view with this id exists or when the view is of a
    // different type. The string names the field in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PhotoViewPager.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", YanweiTextView.class);
  }

  @Override
  public void unbind() {
    MallBigPhotoActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.viewPager = null;
    target.tvIndicator = null;
    target.titleBack = null;

    super.unbind();
  }
}
