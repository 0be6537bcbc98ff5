/*
 * Connects MallSearchResultActivity's views and its onSelected click handler once the base binding
 * has run. Five fields are looked up by id, and six views send their clicks to onSelected. Each
 * clickable view is kept in a field so that unbind can remove its listener before clearing the
 * reference, and then unbind the base binding.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class MallSearchResultActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public MallSearchResultActivity target;

  public View viewGoods;

  public View viewShop;

  public View viewSearch;

  public View viewSwitch;

  public View viewBack;

  public View viewClickable;

  @UiThread
  public MallSearchResultActivity_ViewBinding(MallSearchResultActivity target, View source) {
    // The base binding runs first, so its views are bound before this class looks up its own.
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // A view that is both a field and a click target is found once, cast for the field and then
    // given the listener. A missing view throws, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onSelected'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    viewGoods = view;
    // DebouncingOnClickListener drops a repeat click until the previous one has been handled, then
    // calls onSelected with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onSelected'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onSelected'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onSelected'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelected(v);
      }
    });
    // ll_back and clickable have no field; only their listener and a reference for unbind are
    // kept.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onSelected'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickable, "method 'onSelected'");
    viewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelected(v);
      }
    });
  }

  @Override
  public void unbind() {
    MallSearchResultActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvGoods = null;
    target.tvShop = null;
    target.etSearch = null;
    target.ivSwitch = null;

    viewGoods.setOnClickListener(null);
    viewGoods = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClickable.setOnClickListener(null);
    viewClickable = null;

    // The base binding is unbound last, after this class has released its own views and listeners.
    super.unbind();
  }
}
