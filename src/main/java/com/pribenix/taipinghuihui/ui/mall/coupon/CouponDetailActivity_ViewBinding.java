/*
 * Binds the views of CouponDetailActivity's layout to its fields, ButterKnife style. The
 * constructor looks up each required view in `source` and assigns it to the activity. It routes
 * clicks from eight sort buttons, four normal and four "close" variants, to the activity's
 * `onViewClickListener` through debounced listeners. It also gathers the sort text views into two
 * arrays and resolves two colors. `unbind` undoes all of this once: it clears the fields, detaches
 * the listeners, then lets the base class clear its own bindings, and a second call throws.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.widget.GradientCouponColorText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponDetailActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
  /**
   * Set by the constructor and read by `unbind`; `unbind` sets it back to null, and that null is
   * how a second `unbind` call is detected.
   */
  public CouponDetailActivity boundActivity;

  /**
   * Kept only so `unbind` can remove the click listener; `sortView1` to `sortView4` hold the
   * normal sort buttons in the order comprehensive, gener, new, price.
   */
  public View sortView1;

  public View sortView2;

  public View sortView3;

  public View sortView4;

  /**
   * Same role as `sortView1`–`sortView4`, for the four matching "close" buttons.
   */
  public View sortCloseView1;

  public View sortCloseView2;

  public View sortCloseView3;

  public View sortCloseView4;

  /**
   * Must run on the main thread because it touches views and sets listeners; `super` binds the
   * base activity's fields before this class binds its own.
   */
  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    super(target, source);

    boundActivity = target;
    // Each required lookup fails with an exception naming the field in its description string if
    // the id is missing from `source`; the `AsType` variants also cast to the given class.
    target.mMStatusView = Utils.findRequiredViewAsType(source, R.id.m_status_view, "field 'mMStatusView'", MultipleStatusView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.refreshable_view, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinator'", CoordinatorLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'mRecyclerView'", RecyclerView.class);
    target.imageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'imageArrow'", ImageView.class);
    target.imageArrowClose = Utils.findRequiredViewAsType(source, R.id.image_arrow_close, "field 'imageArrowClose'", ImageView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mall_search_text, "field 'mEditText'", EditText.class);
    target.mAdBannerView = Utils.findRequiredViewAsType(source, R.id.ad_banner_view, "field 'mAdBannerView'", AdBannerViewOne.class);
    target.mIvTopLabel = Utils.findRequiredViewAsType(source, R.id.iv_top_label, "field 'mIvTopLabel'", ImageView.class);
    target.mCouponTagTv = Utils.findRequiredViewAsType(source, R.id.coupon_tag_tv, "field 'mCouponTagTv'", TextView.class);
    target.mCouponValueTv = Utils.findRequiredViewAsType(source, R.id.coupon_value_tv, "field 'mCouponValueTv'", GradientCouponColorText.class);
    target.mCouponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'mCouponNameTv'", TextView.class);
    target.mCouponDateTv = Utils.findRequiredViewAsType(source, R.id.coupon_date_tv, "field 'mCouponDateTv'", TextView.class);
    target.mCouponDescView = Utils.findRequiredViewAsType(source, R.id.coupon_desc_view, "field 'mCouponDescView'", TextView.class);
    // These four are bound as plain `View`, so no cast is checked and any view type under these
    // ids is accepted.
    target.mBgTopLayout = Utils.findRequiredView(source, R.id.bg_top_layout, "field 'mBgTopLayout'");
    target.mBgBottomLayout = Utils.findRequiredView(source, R.id.bg_bottom_layout, "field 'mBgBottomLayout'");
    target.mTooleBar = Utils.findRequiredView(source, R.id.toolbar, "field 'mTooleBar'");
    target.mNavTop = Utils.findRequiredView(source, R.id.nav_top, "field 'mNavTop'");
    target.mNavFloor = Utils.findRequiredViewAsType(source, R.id.nav_floor, "field 'mNavFloor'", MagicIndicator.class);
    target.mNavGoods = Utils.findRequiredViewAsType(source, R.id.nav_goods, "field 'mNavGoods'", MagicIndicator.class);
    target.mLookMoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_look_more, "field 'mLookMoreLayout'", LinearLayout.class);
    target.mLlFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
    // Reused for every clickable button; each button is also stored in its own field so it can be
    // unbound later.
    View view;
    view = Utils.findRequiredView(source, R.id.bt_comprehensive, "method 'onViewClickListener'");
    sortView1 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread
    // re-enables clicks after the previous one, which blocks fast double taps from firing the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight buttons share one handler, so the activity must tell them apart by the id of
        // `v`.
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gener, "method 'onViewClickListener'");
    sortView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new, "method 'onViewClickListener'");
    sortView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_price, "method 'onViewClickListener'");
    sortView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    // The close variants are wired to the same `onViewClickListener` as the normal buttons.
    view = Utils.findRequiredView(source, R.id.bt_comprehensive_close, "method 'onViewClickListener'");
    sortCloseView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gener_close, "method 'onViewClickListener'");
    sortCloseView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new_close, "method 'onViewClickListener'");
    sortCloseView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_price_close, "method 'onViewClickListener'");
    sortCloseView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    // The order of the four lookups sets the index of each sort option in `sortBtns`. The fourth
    // entry is the view with id `sort_last`, which is not the `bt_price` button bound to a
    // listener above. `arrayFilteringNull` drops null entries, so the array length depends on
    // every lookup returning a view.
    target.sortBtns = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.bt_comprehensive, "field 'sortBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_gener, "field 'sortBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_new, "field 'sortBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort_last, "field 'sortBtns'", TextView.class));
    // Built the same way as `sortBtns`, from the close variants, with `sort_last_close` as the
    // fourth entry.
    target.sortBtnsClose = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.bt_comprehensive_close, "field 'sortBtnsClose'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_gener_close, "field 'sortBtnsClose'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_new_close, "field 'sortBtnsClose'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort_last_close, "field 'sortBtnsClose'", TextView.class));
    // Colors are resolved once here from the layout's context, so the activity can switch a sort
    // button's text color without looking up resources again.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_red);
    target.normalColor = ContextCompat.getColor(context, R.color.color_grey);
  }

  @Override
  public void unbind() {
    // `boundActivity` is read and nulled before any clearing, so a repeated `unbind` throws
    // instead of clearing twice.
    CouponDetailActivity target = boundActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    // Nulling every view field stops the activity from holding view references after unbinding.
    target.mMStatusView = null;
    target.mPtrClassicFrameLayout = null;
    target.mAppBarLayout = null;
    target.mCoordinator = null;
    target.mCollapsingToolbarLayout = null;
    target.mRecyclerView = null;
    target.imageArrow = null;
    target.imageArrowClose = null;
    target.mEditText = null;
    target.mAdBannerView = null;
    target.mIvTopLabel = null;
    target.mCouponTagTv = null;
    target.mCouponValueTv = null;
    target.mCouponNameTv = null;
    target.mCouponDateTv = null;
    target.mCouponDescView = null;
    target.mBgTopLayout = null;
    target.mBgBottomLayout = null;
    target.mTooleBar = null;
    target.mNavTop = null;
    target.mNavFloor = null;
    target.mNavGoods = null;
    target.mLookMoreLayout = null;
    target.mLlFilter = null;
    target.sortBtns = null;
    target.sortBtnsClose = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture `target` and would otherwise stay attached to the views.
    sortView1.setOnClickListener(null);
    sortView1 = null;
    sortView2.setOnClickListener(null);
    sortView2 = null;
    sortView3.setOnClickListener(null);
    sortView3 = null;
    sortView4.setOnClickListener(null);
    sortView4 = null;
    sortCloseView1.setOnClickListener(null);
    sortCloseView1 = null;
    sortCloseView2.setOnClickListener(null);
    sortCloseView2 = null;
    sortCloseView3.setOnClickListener(null);
    sortCloseView3 = null;
    sortCloseView4.setOnClickListener(null);
    sortCloseView4 = null;

    // The base class is unbound last, after this subclass has cleared everything it added.
    super.unbind();
  }
}
