/*
 * Binds the activity's views and colors for ButterKnife. The constructor looks up six views in the
 * inflated layout by id and resolves two colors from the source view's context, and unbind
 * releases the views again. Construction must follow setContentView, since each lookup needs its
 * view already in the hierarchy.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShoppingCartNewActivity_ViewBinding implements Unbinder {
  public ShoppingCartNewActivity target;

  @UiThread
  public ShoppingCartNewActivity_ViewBinding(ShoppingCartNewActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.editPurchase = Utils.findRequiredViewAsType(source, R.id.edit_purchase, "field 'editPurchase'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.btnTOMuch = Utils.findRequiredViewAsType(source, R.id.btn_to_much, "field 'btnTOMuch'", Button.class);
    Context context = source.getContext();
    target.colorBlue = ContextCompat.getColor(context, R.color.color7dBlue);
    target.colorBlack = ContextCompat.getColor(context, R.color.color33Black);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartNewActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; colorBlue and colorBlack are plain ints and keep their
    // values.
    target.back = null;
    target.edit = null;
    target.editPurchase = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.btnTOMuch = null;
  }
}
