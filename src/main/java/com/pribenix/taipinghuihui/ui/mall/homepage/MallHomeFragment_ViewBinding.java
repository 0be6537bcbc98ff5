/*
 * Places views from a source hierarchy into a MallHomeFragment's fields and sends clicks on the
 * search field, the go-to-top button and the shopping-cart container to the fragment's single
 * onClick. The constructor does all lookups and listener setup at once. unbind undoes it by
 * clearing the fragment's view fields and detaching the three listeners. unbind works once: the
 * first call nulls the fragment reference, so a second call throws IllegalStateException.
 */
package com.pribenix.taipinghuihui.ui.mall.homepage;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.MallConvenientBanner;
import com.pribenix.taipinghuihui.widget.RedPointView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MallHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind tests this to reject a repeated call.
   */
  public MallHomeFragment fragment;

  /**
   * These three fields keep the views that got click listeners so unbind can detach them later.
   */
  public View tvSearchView;

  public View btGotoTopView;

  /**
   * Holds the shopping-cart container, which has no matching field on the fragment.
   */
  public View onClickView;

  @UiThread
  public MallHomeFragment_ViewBinding(final MallHomeFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // The Butter Knife lookups throw if the id is missing from source, and the typed lookups also
    // throw if the view has the wrong class. The quoted text names the field in that error.
    fragment.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    fragment.tvSearch = view;
    tvSearchView = view;
    // A DebouncingOnClickListener ignores a tap that arrives before an earlier one has been
    // processed, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MallConvenientBanner.class);
    fragment.shopCarPoint = Utils.findRequiredViewAsType(source, R.id.rp_shop_car, "field 'shopCarPoint'", RedPointView.class);
    view = Utils.findRequiredView(source, R.id.bt_btn_goto_top, "field 'btGotoTop' and method 'onClick'");
    fragment.btGotoTop = view;
    btGotoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    fragment.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    fragment.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshableView, "field 'refreshableView'", PtrClassicFrameLayout.class);
    fragment.toolView = Utils.findRequiredView(source, R.id.tool_bar, "field 'toolView'");
    // Only a listener is set here, so the reference exists only in onClickView.
    view = Utils.findRequiredView(source, R.id.ll_shopping_cart, "method 'onClick'");
    onClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallHomeFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mAppBar = null;
    fragment.recyclerView = null;
    fragment.tvSearch = null;
    fragment.banner = null;
    fragment.shopCarPoint = null;
    fragment.btGotoTop = null;
    fragment.viewStub = null;
    fragment.tvShoppingCart = null;
    fragment.refreshableView = null;
    fragment.toolView = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btGotoTopView.setOnClickListener(null);
    btGotoTopView = null;
    onClickView.setOnClickListener(null);
    onClickView = null;
  }
}
