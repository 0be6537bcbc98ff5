/*
 * Connects MallHomeFragment to its layout: each view field is filled by resource id, and four
 * views forward clicks to the fragment's onClick. It binds an app bar, a banner and a coordinator
 * layout, and the category button is stored on the fragment as well as wired for clicks. The
 * constructor needs an inflated source that contains every listed id. unbind clears the fields,
 * detaches the four listeners and throws if called again.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pribenix.taipinghuihui.R;
import com.youth.banner.Banner;
import com.pribenix.taipinghuihui.widget.RedPointView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MallHomeFragment_ViewBinding implements Unbinder {
  public MallHomeFragment target;

  /**
   * These four fields mirror the clickable views so unbind can detach their listeners; the
   * constructor sets each of them exactly once.
   */
  public View tvSearchView;

  public View btGotoTopView;

  public View btCatgoryView;

  public View navButtonView;

  /**
   * Runs on the main thread because it looks up views and sets listeners. target is final so the
   * anonymous listeners below can capture it, and they keep it until unbind removes them.
   */
  @UiThread
  public MallHomeFragment_ViewBinding(final MallHomeFragment target, View source) {
    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.mall_appbar, "field 'mAppBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mall_recyclerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mall_search_text, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = view;
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.mall_banner, "field 'banner'", Banner.class);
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
    // toolView, mallIv and daohangXian are bound with findRequiredView, so they are typed only as
    // View and no class check is made.
    target.toolView = Utils.findRequiredView(source, R.id.mall_toolbar, "field 'toolView'");
    target.mallIv = Utils.findRequiredView(source, R.id.mallpage_iv_bg, "field 'mallIv'");
    // bt_category is bound both as a fragment field and as a click source. unbind therefore clears
    // it in two places: target.btCatgory and btCatgoryView.
    view = Utils.findRequiredView(source, R.id.bt_category, "field 'btCatgory' and method 'onClick'");
    target.btCatgory = view;
    btCatgoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    target.tvGouwuche = Utils.findRequiredViewAsType(source, R.id.tv_gouwuche, "field 'tvGouwuche'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.daohangXian = Utils.findRequiredView(source, R.id.daohang_xian, "field 'daohangXian'");
    // bt_shopping_cart has no fragment field. The click listener is its only binding, and
    // navButtonView is kept so the listener can be detached.
    view = Utils.findRequiredView(source, R.id.bt_shopping_cart, "method 'onClick'");
    navButtonView = view;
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
    MallHomeFragment target = this.target;
    // A null target means unbind already ran. Throwing here stops the listener removal below from
    // dereferencing view fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.recyclerView = null;
    target.tvSearch = null;
    target.banner = null;
    target.shopCarPoint = null;
    target.btGotoTop = null;
    target.viewStub = null;
    target.tvShoppingCart = null;
    target.refreshableView = null;
    target.toolView = null;
    target.mallIv = null;
    target.btCatgory = null;
    target.tvFenlei = null;
    target.tvGouwuche = null;
    target.tvCategory = null;
    target.coordinatorLayout = null;
    target.daohangXian = null;

    // Listener removal comes after target is cleared, but it uses this object's own view fields,
    // which stay set until each is nulled right after its listener is removed.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btGotoTopView.setOnClickListener(null);
    btGotoTopView = null;
    btCatgoryView.setOnClickListener(null);
    btCatgoryView = null;
    navButtonView.setOnClickListener(null);
    navButtonView = null;
  }
}
