/*
 * Binds EventFragment's tab bar, pager and two colour fields from an inflated view, and clears the
 * view references on unbind.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.TranslateTabBar;

public class EventFragment_ViewBinding<T extends EventFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EventFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view type throws, and the message names the field.
    target.translateTabBar = Utils.findRequiredViewAsType(source, R.id.translate_bar, "field 'translateTabBar'", TranslateTabBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.event_pager, "field 'viewPager'", ViewPager.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colours are resolved once from the view's context and stored as plain ints.
    target.colorBlack = ContextCompat.getColor(context, R.color.mall_black);
    target.colorRed = ContextCompat.getColor(context, R.color.mall_red);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are nulled; the colour ints stay set.
    target.translateTabBar = null;
    target.viewPager = null;

    this.target = null;
  }
}
