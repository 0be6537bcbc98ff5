/*
 * Connects a MallDetailFragment to the views of its inflated layout and later lets them go. The
 * constructor looks up each required view in source by resource id and writes it into a field of
 * the target. unbind then nulls those same fields. The constructor must run once the layout
 * exists, and unbind may run at most once afterward, since a second call throws.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.R;
import com.pribenix.taipinghuihui.ui.mallpage.sticky.StickyHeadContainer;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.widget.FloatImageButton;
import com.pribenix.taipinghuihui.widget.mallhome.MallFloatButton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MallDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; the first unbind sets it to null, which is how a
   * repeated call is detected.
   */
  public MallDetailFragment target;

  @UiThread
  public MallDetailFragment_ViewBinding(MallDetailFragment target, View source) {
    this.target = target;

    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_4, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshable_view, "field 'mRefreshView'", PtrClassicFrameLayout.class);
    target.mScrollTopBtn = Utils.findRequiredViewAsType(source, R.id.scroll_top_btn, "field 'mScrollTopBtn'", ImageView.class);
    target.mStickyHeadContainer = Utils.findRequiredViewAsType(source, R.id.sticky_head_container, "field 'mStickyHeadContainer'", StickyHeadContainer.class);
    target.mStickyMagicIndicator = Utils.findRequiredViewAsType(source, R.id.sticky_magic_indicator, "field 'mStickyMagicIndicator'", MagicIndicator.class);
    target.mStickyNaviLayout = Utils.findRequiredViewAsType(source, R.id.sticky_navi_layout, "field 'mStickyNaviLayout'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.recommend_view, "field 'mRecommendView'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'mPriceView'", TextView.class);
    // The id and the field name differ here: mPriceIcon receives the view with id image_arrow, so
    // only the id has to exist in the layout.
    target.mPriceIcon = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'mPriceIcon'", ImageView.class);
    target.mSaleView = Utils.findRequiredViewAsType(source, R.id.sale_view, "field 'mSaleView'", TextView.class);
    target.mFiltView = Utils.findRequiredViewAsType(source, R.id.filt_view, "field 'mFiltView'", LinearLayout.class);
    target.mFloatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'mFloatButton'", FloatImageButton.class);
    target.mCouponButton = Utils.findRequiredViewAsType(source, R.id.coupon_button, "field 'mCouponButton'", MallFloatButton.class);
    target.mStaticGoods = Utils.findRequiredViewAsType(source, R.id.static_goods, "field 'mStaticGoods'", MagicIndicator.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallDetailFragment target = this.target;
    // Clearing target before the fields means a second unbind sees null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from keeping its old views alive after its view
    // hierarchy is gone. Any code that reads these fields after unbind gets null.
    target.mMultipleStatusView = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mScrollTopBtn = null;
    target.mStickyHeadContainer = null;
    target.mStickyMagicIndicator = null;
    target.mStickyNaviLayout = null;
    target.mContainer = null;
    target.mRecommendView = null;
    target.mPriceView = null;
    target.mPriceIcon = null;
    target.mSaleView = null;
    target.mFiltView = null;
    target.mFloatButton = null;
    target.mCouponButton = null;
    target.mStaticGoods = null;
    target.ll_sort = null;
  }
}
