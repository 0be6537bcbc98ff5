/*
 * Connects MallColumnActivity to the views in source: six single view fields, the six-entry
 * textViews list, and two colours read from the source context. Eight views get debouncing click
 * listeners that all call onIconsClick. Two of them, the switcher and the floating button, are
 * also fields. Each clickable view is kept in a field of its own so that unbind can detach its
 * listener. unbind nulls the activity's fields, removes the listeners, and then runs the parent's
 * unbind.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;

public class MallColumnActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public MallColumnActivity target;

  /**
   * Each of these view fields exists only so unbind can find the view again and clear its click
   * listener.
   */
  public View ivSwitcherView;

  public View ivFloatOneView;

  public View compositeView;

  public View salesView;

  public View newestView;

  public View priceView;

  public View backView;

  public View searchView;

  @UiThread
  public MallColumnActivity_ViewBinding(MallColumnActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. The description names both so a
    // missing view is reported for either use.
    view = Utils.findRequiredView(source, R.id.iv_switcher, "field 'ivSwitcher' and method 'onIconsClick'");
    target.ivSwitcher = Utils.castView(view, R.id.iv_switcher, "field 'ivSwitcher'", ImageView.class);
    ivSwitcherView = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap does not run onIconsClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconsClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_float_one, "field 'ivFloatOne' and method 'onIconsClick'");
    target.ivFloatOne = Utils.castView(view, R.id.iv_float_one, "field 'ivFloatOne'", ImageView.class);
    ivFloatOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconsClick(p0);
      }
    });
    // bt_comprehensive is looked up again below for textViews. Here only the view and its click
    // binding are kept.
    view = Utils.findRequiredView(source, R.id.bt_comprehensive, "method 'onIconsClick'");
    compositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gener, "method 'onIconsClick'");
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new, "method 'onIconsClick'");
    newestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconsClick(p0);
      }
    });
    // bt_price has a click binding but is not in textViews. The price state is shown through
    // sort_last, iv_price_up and iv_price_down.
    view = Utils.findRequiredView(source, R.id.bt_price, "method 'onIconsClick'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onIconsClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_goto_search, "method 'onIconsClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconsClick(p0);
      }
    });
    // The order of this list sets the indices that updateTabColors relies on. listFilteringNull
    // drops null entries, but each lookup here is required.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.bt_comprehensive, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.bt_gener, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.bt_new, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sort_last, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_price_up, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'textViews'", TextView.class)
      );

    // The colours are resolved through the source view's context when binding, then stored as
    // plain ints on the activity.
    Context context = source.getContext();
    target.colorGrey = ContextCompat.getColor(context, R.color.color_grey);
    target.colorBlue = ContextCompat.getColor(context, R.color.color_blue);
  }

  @Override
  public void unbind() {
    MallColumnActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSwitcher = null;
    target.etSearch = null;
    target.rv = null;
    target.headContainer = null;
    target.appBar = null;
    target.toolbar = null;
    target.ivFloatOne = null;
    target.textViews = null;

    // Removing the listeners stops taps from reaching an activity whose view fields have just been
    // nulled.
    ivSwitcherView.setOnClickListener(null);
    ivSwitcherView = null;
    ivFloatOneView.setOnClickListener(null);
    ivFloatOneView = null;
    compositeView.setOnClickListener(null);
    compositeView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    newestView.setOnClickListener(null);
    newestView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    // The parent's unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
