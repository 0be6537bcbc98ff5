/*
 * Binds MallSearchListActivity's views and colors from the layout, routes clicks to onIconsClick,
 * and undoes all of it in unbind. The constructor looks up each required view by id and stores it
 * in the activity's field. For six views it also attaches a debouncing click listener and keeps
 * the view here so unbind can detach it. popupParent and tv3 to tv5 get no click listener. unbind
 * clears the activity fields, detaches the listeners and then calls the base unbind; a second call
 * throws.
 */
package com.pribenix.taipinghuihui.ui.mall.search;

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

public class MallSearchListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind checks this field to detect the repeat.
   */
  public MallSearchListActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  public View textView;

  public View backView;

  public View switcherView;

  public View firstTabView;

  public View secondTabView;

  public View priceTabView;

  @UiThread
  public MallSearchListActivity_ViewBinding(MallSearchListActivity target, View source) {
    // The base class binds the inherited fields first.
    super(target, source);

    this.target = target;

    View view;
    // The description text names the field and method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onIconsClick'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    textView = view;
    // Clicks that follow too closely on an earlier one are dropped before reaching onIconsClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onIconsClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switcher, "field 'ivSwitcher' and method 'onIconsClick'");
    target.ivSwitcher = Utils.castView(view, R.id.iv_switcher, "field 'ivSwitcher'", ImageView.class);
    switcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconsClick(clicked);
      }
    });
    target.popupParent = Utils.findRequiredViewAsType(source, R.id.popup_parent, "field 'popupParent'", LinearLayout.class);
    // tv1 and tv2 get only a click listener here; their TextViews are bound later through
    // textViews.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onIconsClick'");
    firstTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onIconsClick'");
    secondTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_price, "method 'onIconsClick'");
    priceTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconsClick(clicked);
      }
    });
    // Passing the views in the order tv1 to tv5 fixes the list indices 0 to 4 that selectTab uses.
    target.textViews = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv1, "field 'textViews'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv2, "field 'textViews'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv3, "field 'textViews'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv4, "field 'textViews'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv5, "field 'textViews'", TextView.class));
    Context context = source.getContext();
    // Colors are read once, at bind time, from the source view's context.
    target.colorGrey = ContextCompat.getColor(context, R.color.color_grey);
    target.colorRed = ContextCompat.getColor(context, R.color.color_red);
  }

  @Override
  public void unbind() {
    MallSearchListActivity target = this.target;
    // Refuses to run once target has been cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvBack = null;
    target.ivSwitcher = null;
    target.popupParent = null;
    target.textViews = null;

    textView.setOnClickListener(null);
    textView = null;
    backView.setOnClickListener(null);
    backView = null;
    switcherView.setOnClickListener(null);
    switcherView = null;
    firstTabView.setOnClickListener(null);
    firstTabView = null;
    secondTabView.setOnClickListener(null);
    secondTabView = null;
    priceTabView.setOnClickListener(null);
    priceTabView = null;

    // The base unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
