/*
 * Wires CounponDetailActivity to its layout. Each required view is looked up by id in the source
 * view, cast to its field's type and stored on the activity. Debouncing click listeners are
 * attached to the column toggle and the sort buttons, and each forwards the clicked view to
 * onViewClickListener. The two colour fields are resolved from resources. unbind reverses this: it
 * clears the activity's view fields and detaches every listener set here, after the base binding
 * has been released.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.widget.TextCollapsibleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CounponDetailActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
  public CounponDetailActivity target;

  /**
   * Each view that gets a click listener is kept in a field so unbind can detach it later.
   */
  private View imageColumnView;

  private View sortAllView;

  private View sortSalesView;

  private View sortNewView;

  private View sortPriceView;

  @UiThread
  public CounponDetailActivity_ViewBinding(final CounponDetailActivity target, View source) {
    // The base binding runs first, so the base activity's views are bound before this screen's
    // views.
    super(target, source);
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted text names the
    // field in the error raised when a view is missing or has the wrong type.
    target.mMStatusView = Utils.findRequiredViewAsType(source, R.id.msv_multiplestatusview, "field 'mMStatusView'", MultipleStatusView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.pcfl_refresh_layout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupons_list, "field 'mRecyclerView'", RecyclerView.class);
    target.imageArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'imageArrow'", ImageView.class);
    View view;
    // iv_column is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_column, "field 'imageColumn' and method 'onViewClickListener'");
    target.imageColumn = Utils.castView(view, R.id.iv_column, "field 'imageColumn'", ImageView.class);
    imageColumnView = view;
    // The debouncing listener passes the clicked view to onViewClickListener, which chooses the
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickListener(clicked);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mall_search_text, "field 'mEditText'", EditText.class);
    target.mFullImageView = Utils.findRequiredViewAsType(source, R.id.iv_coupon_type, "field 'mFullImageView'", ImageView.class);
    target.mCouponValueTv = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'mCouponValueTv'", TextView.class);
    target.mCouponNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mCouponNameTv'", TextView.class);
    target.mCouponDateTv = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'mCouponDateTv'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.mCouponDescView = Utils.findRequiredViewAsType(source, R.id.tv_conpon_des, "field 'mCouponDescView'", TextCollapsibleView.class);
    target.mTvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'mTvCouponTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The sort buttons are looked up here only to attach click handling. Their TextView references
    // come from the sortBtns lookup further down.
    view = Utils.findRequiredView(source, R.id.btn_sort_all, "method 'onViewClickListener'");
    sortAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_sales, "method 'onViewClickListener'");
    sortSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_new, "method 'onViewClickListener'");
    sortNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_price, "method 'onViewClickListener'");
    sortPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickListener(clicked);
      }
    });
    // The order of these four views sets the indices that switchColor colours: all, sales, new,
    // then price.
    target.sortBtns = Utils.arrayFilteringNull(Utils.<TextView>findRequiredViewAsType(source, R.id.btn_sort_all, "field 'sortBtns'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.btn_sort_sales, "field 'sortBtns'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.btn_sort_new, "field 'sortBtns'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_sort_price, "field 'sortBtns'", TextView.class));
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The colours are resolved once, from the source view's context, when binding happens.
    target.blueColor = ContextCompat.getColor(context, R.color.mall_blue);
    target.normalColor = ContextCompat.getColor(context, R.color.mall_grey_1);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind so its fields can still be cleared
    // afterwards.
    CounponDetailActivity target = this.target;
    super.unbind();

    // Clearing these fields drops the activity's references to its views.
    target.mMStatusView = null;
    target.mPtrClassicFrameLayout = null;
    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.imageArrow = null;
    target.imageColumn = null;
    target.mEditText = null;
    target.mFullImageView = null;
    target.mCouponValueTv = null;
    target.mCouponNameTv = null;
    target.mCouponDateTv = null;
    target.tvTag = null;
    target.mCouponDescView = null;
    target.mTvCouponTitle = null;
    target.mTvContent = null;
    target.sortBtns = null;

    // Each listener is removed before its view reference is dropped, so none of them still points
    // back at the activity.
    imageColumnView.setOnClickListener(null);
    imageColumnView = null;
    sortAllView.setOnClickListener(null);
    sortAllView = null;
    sortSalesView.setOnClickListener(null);
    sortSalesView = null;
    sortNewView.setOnClickListener(null);
    sortNewView = null;
    sortPriceView.setOnClickListener(null);
    sortPriceView = null;
  }
}
