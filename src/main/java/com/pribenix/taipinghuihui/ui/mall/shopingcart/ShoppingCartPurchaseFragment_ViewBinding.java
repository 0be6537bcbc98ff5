/*
 * Connects the shopping-cart purchase fragment's fields to views in its inflated layout, and
 * clears them again later. The constructor first lets the parent binding attach its own views,
 * then looks up each view by id and casts it to the field's type. Unbind reverses this, nulling
 * this class's fields before the parent's unbind runs.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.BaseNewsFragment_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShoppingCartPurchaseFragment_ViewBinding extends BaseNewsFragment_ViewBinding {
  /**
   * Kept so unbind can reach the fragment; null means the bindings were already cleared.
   */
  public ShoppingCartPurchaseFragment target;

  @UiThread
  public ShoppingCartPurchaseFragment_ViewBinding(ShoppingCartPurchaseFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, naming the
    // field in the message.
    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshableView'", PtrClassicFrameLayout.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'selectAll'", ImageView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPrice'", TextView.class);
    target.totalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'totalTitle'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expanded_listview, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartPurchaseFragment target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshableView = null;
    target.selectAll = null;
    target.totalPrice = null;
    target.totalTitle = null;
    target.tvYouhui = null;
    target.account = null;
    target.llBottom = null;
    target.expandableListView = null;

    // The parent's fields are cleared last, after this class's own.
    super.unbind();
  }
}
