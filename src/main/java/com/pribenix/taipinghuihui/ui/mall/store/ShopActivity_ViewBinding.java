/*
 * Connects ShopActivity's fields and click handling to the views of an inflated layout. The
 * constructor looks each view up by resource id, casts it to the field's declared type and assigns
 * it, then wires six views to the activity's onViewClickListener and keeps each wired view in a
 * view field. unbind() reverses this: it nulls the activity's view fields and detaches every
 * stored listener, so the constructor must have run before unbind() is called.
 */
package com.pribenix.taipinghuihui.ui.mall.store;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
  /**
   * Each of these holds one view that received a click listener, so unbind() can reach it again to
   * detach that listener.
   */
  private View view2131297562;

  private View view2131298757;

  private View view2131296505;

  private View view2131296523;

  private View view2131296529;

  private View view2131296499;

  /**
   * super binds the base activity's views first; this constructor then fills in the shop-specific
   * ones.
   */
  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    super(target, source);

    View view;
    // A required lookup fails with the quoted description when the id is missing from source or
    // the view has another type, so a layout edit that drops or retypes one of these views breaks
    // binding at startup.
    target.mMStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_view, "field 'mMStatusView'", MultipleStatusView.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.layoutTitle2 = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutTitle2'", FrameLayout.class);
    target.storeImg = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'storeImg'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'storeName'", TextView.class);
    target.storeNum = Utils.findRequiredViewAsType(source, R.id.text_store_num, "field 'storeNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.imageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'imageArrow'", ImageView.class);
    // image_column is both a field and a click target, so one lookup serves both: the view gets
    // the listener and its cast copy is stored on the activity.
    view = Utils.findRequiredView(source, R.id.image_column, "field 'imageColumn' and method 'onViewClickListener'");
    target.imageColumn = Utils.castView(view, R.id.image_column, "field 'imageColumn'", ImageView.class);
    view2131297562 = view;
    // The debouncing listener lets rapid repeated taps reach the handler once; all six views share
    // one handler, which tells them apart by the clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickListener(p0);
      }
    });
    // title_back and the four sort buttons have no single field here; they are looked up to
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClickListener'");
    view2131298757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods_default, "method 'onViewClickListener'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods_sale, "method 'onViewClickListener'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods_new, "method 'onViewClickListener'");
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods_price, "method 'onViewClickListener'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickListener(p0);
      }
    });
    // The array order sets the index each button has in sortBtns. The two color fields and the
    // click handler depend on that order.
    target.sortBtns = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btn_goods_default, "field 'sortBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_goods_sale, "field 'sortBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_goods_new, "field 'sortBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_goods_price, "field 'sortBtns'", TextView.class));
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The colors are resolved once into plain int values that the activity can apply without
    // further resource calls; blueColor receives the mall_red color.
    target.blueColor = ContextCompat.getColor(context, R.color.mall_red);
    target.normalColor = ContextCompat.getColor(context, R.color.mall_grey_1);
  }

  @Override
  public void unbind() {
    ShopActivity target = (ShopActivity) this.target;
    super.unbind();

    // After unbinding, any use of these fields by the activity throws a NullPointerException.
    target.mMStatusView = null;
    target.ivHeaderBg = null;
    target.mAppBarLayout = null;
    target.mPtrClassicFrameLayout = null;
    target.layoutTitle = null;
    target.layoutTitle2 = null;
    target.storeImg = null;
    target.storeName = null;
    target.storeNum = null;
    target.mRecyclerView = null;
    target.imageArrow = null;
    target.imageColumn = null;
    target.sortBtns = null;

    // Each anonymous listener captures the activity, so detaching it drops that reference; a
    // second unbind() would fail here because the fields are already null.
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131298757.setOnClickListener(null);
    view2131298757 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
  }
}
