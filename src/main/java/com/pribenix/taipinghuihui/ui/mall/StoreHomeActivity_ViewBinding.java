/*
 * Binds StoreHomeActivity's view fields by id from a root view and clears them again, in the form
 * ButterKnife uses for a binding class. The constructor finds each of the thirteen fields with a
 * required typed lookup, so a missing view or a view of another type fails when binding. unbind
 * nulls the same fields and its own target reference, so a second call throws.
 */
package com.pribenix.taipinghuihui.ui.mall;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.NoScrollViewPager;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreHomeActivity_ViewBinding<T extends StoreHomeActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks this binding as already cleared.
   */
  protected T target;

  @UiThread
  public StoreHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each message names the field, so a failed lookup reports which binding is wrong.
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.store_backbtn, "field 'backbtn'", YanweiTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.store_title, "field 'title'", TextView.class);
    target.setbtn = Utils.findRequiredViewAsType(source, R.id.store_set, "field 'setbtn'", YanweiTextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.store_titlebar, "field 'titlebar'", RelativeLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.store_appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.store_tablayout, "field 'tablayout'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.store_viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.store_head_img, "field 'headImg'", ImageView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.store_head_name, "field 'headName'", TextView.class);
    target.headDes = Utils.findRequiredViewAsType(source, R.id.store_head_des, "field 'headDes'", TextView.class);
    target.headBg = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'headBg'", ImageView.class);
    // Supplies the view whose height the activity reads as the header scroll range.
    target.xL = Utils.findRequiredViewAsType(source, R.id.x, "field 'xL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise run on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backbtn = null;
    target.title = null;
    target.setbtn = null;
    target.titlebar = null;
    target.appbarlayout = null;
    target.tablayout = null;
    target.viewpager = null;
    target.toolbar = null;
    target.headImg = null;
    target.headName = null;
    target.headDes = null;
    target.headBg = null;
    target.xL = null;

    this.target = null;
  }
}
