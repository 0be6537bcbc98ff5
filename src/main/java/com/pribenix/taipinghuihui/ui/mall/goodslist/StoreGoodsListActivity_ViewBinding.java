/*
 * Wires StoreGoodsListActivity to its inflated layout: the base binding handles shared views
 * first, then this constructor looks up required views and routes seven click targets to
 * onIconsClick. It also fills the six-entry textViews list and resolves the grey and blue colours.
 * Each clickable view is kept in a field so unbind can detach its listener. unbind nulls the
 * activity's bound fields, clears the listeners, then calls the base unbind. Calling it twice
 * throws.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;

public class StoreGoodsListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Nulled by unbind; a null value means the bindings were already cleared.
   */
  public StoreGoodsListActivity target;

  /**
   * This and the other view fields below are held only so unbind can remove their click listeners.
   */
  public View switcherView;

  public View compositeView;

  public View saleView;

  public View newestView;

  public View priceView;

  public View backView;

  public View searchView;

  @UiThread
  public StoreGoodsListActivity_ViewBinding(final StoreGoodsListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with the quoted description if iv_switcher is missing, because the activity needs it
    // both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_switcher, "field 'ivSwitcher' and method 'onIconsClick'");
    target.ivSwitcher = Utils.castView(view, R.id.iv_switcher, "field 'ivSwitcher'", ImageView.class);
    switcherView = view;
    // Debounced so a rapid repeat click is dropped; onIconsClick branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconsClick(v);
      }
    });
    // These views are bound as fields only and get no click handling here.
    target.popupParent = Utils.findRequiredViewAsType(source, R.id.pop_parent, "field 'popupParent'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mLayout_main, "field 'mainLayout'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // tv_composite is both a click target and index 0 of textViews, so it is looked up again
    // below.
    view = Utils.findRequiredView(source, R.id.tv_composite, "method 'onIconsClick'");
    compositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconsClick(v);
      }
    });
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
    // tv_price is clickable but is not in textViews; the price tab's highlight uses
    // tv_price_reverse and the by_quantity or by_price views instead.
    view = Utils.findRequiredView(source, R.id.tv_price, "method 'onIconsClick'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconsClick(v);
      }
    });
    // Back and search are click targets only; onIconsClick finishes the activity or opens search
    // for them.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onIconsClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onIconsClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconsClick(v);
      }
    });
    // The order must match the @BindViews order, because updateTabColors reads these entries by
    // index 0 to 5.
    target.textViews = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_composite, "field 'textViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_sale, "field 'textViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_newest, "field 'textViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_price_reverse, "field 'textViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_by_quantity, "field 'textViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_by_price, "field 'textViews'", TextView.class));

    // Colours come from the source view's context, so that context's theme applies.
    Context context = source.getContext();
    target.colorGrey = ContextCompat.getColor(context, R.color.color_grey);
    target.colorBlue = ContextCompat.getColor(context, R.color.color_blue);
  }

  @Override
  public void unbind() {
    StoreGoodsListActivity target = this.target;
    // Prevents a second unbind from running on already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSwitcher = null;
    target.popupParent = null;
    target.mainLayout = null;
    target.tvSearch = null;
    target.textViews = null;

    // Each listener is removed before its reference is dropped so the views stop calling into the
    // activity.
    switcherView.setOnClickListener(null);
    switcherView = null;
    compositeView.setOnClickListener(null);
    compositeView = null;
    saleView.setOnClickListener(null);
    saleView = null;
    newestView.setOnClickListener(null);
    newestView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    // The base class releases its shared views after this subclass is done.
    super.unbind();
  }
}
