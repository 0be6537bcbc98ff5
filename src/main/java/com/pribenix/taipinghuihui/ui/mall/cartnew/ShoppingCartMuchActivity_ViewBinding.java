/*
 * Fills ShoppingCartMuchActivity's @BindView fields from a root view and its @BindColor fields
 * from resources, and clears the view fields again on unbind. The constructor does all lookups at
 * once, and the instance then serves as the Unbinder the activity keeps and calls in onDestroy.
 */
package com.pribenix.taipinghuihui.ui.mall.cartnew;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShoppingCartMuchActivity_ViewBinding implements Unbinder {
  public ShoppingCartMuchActivity target;

  @UiThread
  public ShoppingCartMuchActivity_ViewBinding(ShoppingCartMuchActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.errorBack = Utils.findRequiredViewAsType(source, R.id.title, "field 'errorBack'", ImageView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'errorTitle'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.errorIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'errorIv'", ImageView.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
    target.errorBtn = Utils.findRequiredViewAsType(source, R.id.error_btn, "field 'errorBtn'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.right, "field 'edit'", TextView.class);
    target.editPurchase = Utils.findRequiredViewAsType(source, R.id.right_purchase, "field 'editPurchase'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);

    // Colors are resolved from the source view's context and stored as plain ints, so unbind
    // leaves them in place.
    Context context = source.getContext();
    target.colorBlue = ContextCompat.getColor(context, R.color.color_0090ff);
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartMuchActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding keeps no reference to the activity after
    // unbinding.
    this.target = null;

    target.back = null;
    target.errorBack = null;
    target.errorTitle = null;
    target.errorLayout = null;
    target.llContent = null;
    target.errorIv = null;
    target.errorMsg = null;
    target.errorBtn = null;
    target.edit = null;
    target.editPurchase = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
