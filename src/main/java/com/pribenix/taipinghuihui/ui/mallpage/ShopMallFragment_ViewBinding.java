/*
 * Connects ShopMallFragment to its inflated layout and resolves the colors it uses. The
 * constructor fills every view field by resource id, then reads six color resources through the
 * view's context into int fields. unbind clears only the view fields. No listeners are attached
 * here, so unbind has none to remove, and it throws if called a second time.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.widget.RedPointView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopMallFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a later call finds null and throws.
   */
  public ShopMallFragment target;

  /**
   * Runs on the main thread, after the layout is inflated, because it looks up views and reads
   * resources through them.
   */
  @UiThread
  public ShopMallFragment_ViewBinding(ShopMallFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mall_toolbar, "field 'toolbar'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.moreCategoryBtn = Utils.findRequiredViewAsType(source, R.id.more_category_btn, "field 'moreCategoryBtn'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Several lookups, such as this one, use findRequiredView and so give only a View. The rest
    // also check the view's class and fail on a mismatch.
    target.mCartLayout = Utils.findRequiredView(source, R.id.cart_layout, "field 'mCartLayout'");
    // The field name and the id need not match: btShoppingCar is filled from tv_gouwuche.
    target.btShoppingCar = Utils.findRequiredViewAsType(source, R.id.tv_gouwuche, "field 'btShoppingCar'", TextView.class);
    target.shopCarPoint = Utils.findRequiredViewAsType(source, R.id.shop_car_point, "field 'shopCarPoint'", RedPointView.class);
    target.tvSearch = Utils.findRequiredView(source, R.id.mall_search_text, "field 'tvSearch'");
    target.mMessageLayout = Utils.findRequiredView(source, R.id.message_layout, "field 'mMessageLayout'");
    target.mBtoGuestLayout = Utils.findRequiredView(source, R.id.bto_guest_layout, "field 'mBtoGuestLayout'");
    target.mTvGuestNo = Utils.findRequiredViewAsType(source, R.id.tv_guest_no, "field 'mTvGuestNo'", TextView.class);
    target.mTvGuestNoUpDown = Utils.findRequiredViewAsType(source, R.id.tv_guest_no_up_down, "field 'mTvGuestNoUpDown'", TextView.class);
    target.mIvGuestUpDown = Utils.findRequiredViewAsType(source, R.id.iv_guest_up_down, "field 'mIvGuestUpDown'", ImageView.class);
    target.mIvHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'mIvHeadBg'", ImageView.class);
    target.mTvStatusBar = Utils.findRequiredViewAsType(source, R.id.tv_status_bar, "field 'mTvStatusBar'", TextView.class);
    target.mSearchBarLayout = Utils.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'mSearchBarLayout'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // mIvArrow is checked as a TextView, so the view at iv_arrow must be a TextView or binding
    // throws.
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", TextView.class);
    target.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.mall_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageMark = Utils.findRequiredViewAsType(source, R.id.tv_message_mark, "field 'tvMessageMark'", TextView.class);
    target.ivMessageRed = Utils.findRequiredView(source, R.id.iv_message_red, "field 'ivMessageRed'");
    // Colors are resolved once, through ContextCompat, using the context of source. ContextCompat
    // also works on platform versions without the themed getColor. The fragment receives ARGB
    // ints, not resource ids.
    Context context = source.getContext();
    target.tabSelectColor = ContextCompat.getColor(context, R.color.color_tab_select);
    target.tabNormalColor = ContextCompat.getColor(context, R.color.color_tab_normal);
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorWhite70 = ContextCompat.getColor(context, R.color.color_text_light);
    target.colorBlack = ContextCompat.getColor(context, R.color.color_black);
    target.colorTranslate = ContextCompat.getColor(context, R.color.color_translate);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released. The six color ints stay on the fragment after unbind
    // because they hold no view.
    target.mContainer = null;
    target.mMultipleStatusView = null;
    target.toolbar = null;
    target.mMagicIndicator = null;
    target.moreCategoryBtn = null;
    target.mViewPager = null;
    target.mCartLayout = null;
    target.btShoppingCar = null;
    target.shopCarPoint = null;
    target.tvSearch = null;
    target.mMessageLayout = null;
    target.mBtoGuestLayout = null;
    target.mTvGuestNo = null;
    target.mTvGuestNoUpDown = null;
    target.mIvGuestUpDown = null;
    target.mIvHeadBg = null;
    target.mTvStatusBar = null;
    target.mSearchBarLayout = null;
    target.mAppBarLayout = null;
    target.mIvArrow = null;
    target.tvShoppingCart = null;
    target.tvMessage = null;
    target.tvMessageMark = null;
    target.ivMessageRed = null;
  }
}
