/*
 * Wires LanmuGoodsListActivity to its inflated layout: the base binding handles shared views
 * first, then this constructor looks up required views, routes four click targets to onIconsClick,
 * fills the textViews list and resolves two colours. Each clickable view is also kept in a field
 * so that unbind can detach its listener. unbind clears the activity's fields and listeners, then
 * defers to the base class. A second unbind throws because target is null by then.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;
import com.pribenix.taipinghuihui.view.HorizontalRecyclerview;

public class LanmuGoodsListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks bindings that were already
   * cleared.
   */
  public LanmuGoodsListActivity target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  public View switcherView;

  public View saleView;

  public View newestView;

  public View priceView;

  @UiThread
  public LanmuGoodsListActivity_ViewBinding(final LanmuGoodsListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message uses the quoted description, so
    // a missing iv_switcher fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_switcher, "field 'ivSwitcher' and method 'onIconsClick'");
    target.ivSwitcher = Utils.castView(view, R.id.iv_switcher, "field 'ivSwitcher'", ImageView.class);
    switcherView = view;
    // The debouncing listener drops a rapid repeat click before forwarding to onIconsClick, which
    // receives the clicked view and branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconsClick(v);
      }
    });
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.horizontialListView = Utils.findRequiredViewAsType(source, R.id.horizontial_list, "field 'horizontialListView'", HorizontalRecyclerview.class);
    // tv_sale is looked up twice, once here as a click target and again below as the first entry
    // of textViews.
    view = Utils.findRequiredView(source, R.id.tv_sale, "method 'onIconsClick'");
    saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "method 'onIconsClick'");
    newestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "method 'onIconsClick'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconsClick(v);
      }
    });
    // Index order is tv_sale, tv_newest, tv_price_reverse, tv_by_quantity, tv_by_price, so index 0
    // is tv_sale; tv_price is clickable but is not in this list.
    target.textViews = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_sale, "field 'textViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_newest, "field 'textViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_price_reverse, "field 'textViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_by_quantity, "field 'textViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_by_price, "field 'textViews'", TextView.class));

    // Colours are resolved against the source view's context, so that context's theme and
    // configuration apply.
    Context context = source.getContext();
    target.colorGrey = ContextCompat.getColor(context, R.color.color_grey);
    target.colorRed = ContextCompat.getColor(context, R.color.color_red);
  }

  @Override
  public void unbind() {
    LanmuGoodsListActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields on an activity that may be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSwitcher = null;
    target.mAppBar = null;
    target.horizontialListView = null;
    target.textViews = null;

    // Listeners are detached before the references are dropped, so no view keeps calling into the
    // unbound activity.
    switcherView.setOnClickListener(null);
    switcherView = null;
    saleView.setOnClickListener(null);
    saleView = null;
    newestView.setOnClickListener(null);
    newestView = null;
    priceView.setOnClickListener(null);
    priceView = null;

    // The base unbind runs last, after this subclass has released its own views.
    super.unbind();
  }
}
