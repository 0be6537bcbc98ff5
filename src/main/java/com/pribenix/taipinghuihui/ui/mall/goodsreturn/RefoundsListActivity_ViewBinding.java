/*
 * Binds the tab indicator and the pager by id, and resolves the red and black color resources from
 * the source view's context into RefoundsListActivity's int fields, after the base class binds its
 * own views.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RefoundsListActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public RefoundsListActivity target;

  @UiThread
  public RefoundsListActivity_ViewBinding(RefoundsListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'titleIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    Context context = source.getContext();
    // ContextCompat.getColor resolves the color through the context, also on API levels before 23.
    target.colorRed = ContextCompat.getColor(context, R.color.red);
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    RefoundsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference makes any later unbind throw.
    this.target = null;

    // Only view references are cleared; the color ints are primitives and keep their values.
    target.titleIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
