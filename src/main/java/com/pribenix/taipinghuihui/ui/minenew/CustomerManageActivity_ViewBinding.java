/*
 * Binds CustomerManageActivity to its layout. The parent BaseWithEmptyActivity binding attaches
 * its own views first, then this one finds the indicator and pager by id and reads two colour
 * resources into int fields. unbind undoes the view assignments and can run only once.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the activity until unbind, so a cleared reference marks the binding as spent.
 */
public class CustomerManageActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public CustomerManageActivity activity;

  @UiThread
  public CustomerManageActivity_ViewBinding(CustomerManageActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    activity.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

    // The colours are plain ints, so unbind leaves them set.
    Context context = source.getContext();
    activity.colorBlack = ContextCompat.getColor(context, R.color.color_black);
    activity.colorBlue = ContextCompat.getColor(context, R.color.color_blue);
  }

  @Override
  public void unbind() {
    CustomerManageActivity target = activity;
    // A second unbind call ends here because the reference was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.indicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
