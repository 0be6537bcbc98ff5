/*
 * Wires MallHomeFragmentNew to its layout: it fills the fragment's view fields by resource id and
 * routes clicks on four views to the fragment's single onClick method. The clickable views are
 * also kept in this object's own fields. unbind needs them to detach the listeners, including on
 * the two buttons the fragment has no field for. unbind nulls the fragment's fields, removes the
 * listeners and may be called only once.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.RedPointView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MallHomeFragmentNew_ViewBinding implements Unbinder {
  public MallHomeFragmentNew target;

  /**
   * Kept here, apart from target.tvSearch, so unbind can still reach the view and remove its
   * listener after target's fields are cleared.
   */
  public View tvSearchView;

  public View btGotoTopView;

  public View navButtonView;

  public View btCatgoryView;

  @UiThread
  public MallHomeFragmentNew_ViewBinding(final MallHomeFragmentNew target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mall_recyclerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    // findRequiredView returns a plain View with no cast. The quoted text names both the field and
    // the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.mall_search_text, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = view;
    tvSearchView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled. doClick passes the clicked view on, so onClick can tell the four sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopCarPoint = Utils.findRequiredViewAsType(source, R.id.shop_car_point, "field 'shopCarPoint'", RedPointView.class);
    view = Utils.findRequiredView(source, R.id.bt_scroll_to_top, "field 'btGotoTop' and method 'onClick'");
    target.btGotoTop = view;
    btGotoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    target.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.mall_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshable_view, "field 'refreshableView'", PtrClassicFrameLayout.class);
    target.toolView = Utils.findRequiredView(source, R.id.mall_toolbar, "field 'toolView'");
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    target.tvGouwuche = Utils.findRequiredViewAsType(source, R.id.tv_gouwuche, "field 'tvGouwuche'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // This button is bound only for clicks: the fragment has no field for it, so navButtonView is
    // the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.bt_shopping_cart, "method 'onClick'");
    navButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_category, "method 'onClick'");
    btCatgoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallHomeFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSearch = null;
    target.shopCarPoint = null;
    target.btGotoTop = null;
    target.viewStub = null;
    target.tvShoppingCart = null;
    target.refreshableView = null;
    target.toolView = null;
    target.tvFenlei = null;
    target.tvGouwuche = null;
    target.tvCategory = null;

    // Each listener captures target, so leaving it set would keep the fragment reachable from
    // views that might outlive it.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btGotoTopView.setOnClickListener(null);
    btGotoTopView = null;
    navButtonView.setOnClickListener(null);
    navButtonView = null;
    btCatgoryView.setOnClickListener(null);
    btCatgoryView = null;
  }
}
