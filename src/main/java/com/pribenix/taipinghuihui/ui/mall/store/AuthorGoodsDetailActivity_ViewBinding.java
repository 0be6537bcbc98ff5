/*
 * Connects an AuthorGoodsDetailActivity to the views in its layout and later releases them. The
 * constructor looks up each required view by id under the given root view, casts it to the field's
 * type and stores it on the target. Butterknife's Utils reports a missing or wrongly typed view
 * with an exception naming the field. The constructor then resolves two colors from the root
 * view's context. unbind clears every view field it set and then its own target reference, so it
 * can succeed only once per binding.
 */
package com.pribenix.taipinghuihui.ui.mall.store;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.goods_detail.NoScrollViewPager;
import com.pribenix.taipinghuihui.widget.PointView;
import com.pribenix.taipinghuihui.widget.RedPointView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuthorGoodsDetailActivity_ViewBinding<T extends AuthorGoodsDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread once source holds the inflated layout that contains every id looked
   * up below.
   */
  @UiThread
  public AuthorGoodsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'titleIndicator'", MagicIndicator.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'backbtn'", YanweiTextView.class);
    target.shopCar = Utils.findRequiredViewAsType(source, R.id.shop_car, "field 'shopCar'", YanweiTextView.class);
    target.shopingBtn = Utils.findRequiredViewAsType(source, R.id.shoping_btn, "field 'shopingBtn'", TextView.class);
    target.goodsdetailsBottom = Utils.findRequiredViewAsType(source, R.id.goodsdetails_bottom, "field 'goodsdetailsBottom'", LinearLayout.class);
    // Stored as a plain View with no cast, unlike most lookups here; tvRedPoint below is handled
    // the same way.
    target.shopCarBtn = Utils.findRequiredView(source, R.id.shop_car_btn, "field 'shopCarBtn'");
    target.kefuPhone = Utils.findRequiredViewAsType(source, R.id.kefu_phone, "field 'kefuPhone'", YanweiTextView.class);
    target.kefuPhone_ = Utils.findRequiredViewAsType(source, R.id.kefu_phone_, "field 'kefuPhone_'", YanweiTextView.class);
    target.shopCar_ = Utils.findRequiredViewAsType(source, R.id.shop_car_, "field 'shopCar_'", YanweiTextView.class);
    target.shopCarPoint_ = Utils.findRequiredViewAsType(source, R.id.shop_car_point_, "field 'shopCarPoint_'", PointView.class);
    target.shopCarBtn_ = Utils.findRequiredViewAsType(source, R.id.shop_car_btn_, "field 'shopCarBtn_'", LinearLayout.class);
    target.goodsState_ = Utils.findRequiredViewAsType(source, R.id.goods_state, "field 'goodsState_'", TextView.class);
    target.goodsdetailsBottom_ = Utils.findRequiredViewAsType(source, R.id.goodsdetails_bottom_, "field 'goodsdetailsBottom_'", LinearLayout.class);
    target.titleDetail = Utils.findRequiredViewAsType(source, R.id.title_detail, "field 'titleDetail'", TextView.class);
    target.tvRedPoint = Utils.findRequiredView(source, R.id.tv_red_point, "field 'tvRedPoint'");
    target.shopCarRedPoint = Utils.findRequiredViewAsType(source, R.id.shop_car_red_point, "field 'shopCarRedPoint'", RedPointView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.ytv_favorite, "field 'tvFavorite'", YanweiTextView.class);

    // ContextCompat.getColor reads each color through this context, applying its theme where the
    // platform supports it.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.colorRed = ContextCompat.getColor(context, R.color.mall_blue);
    target.colorBlack = ContextCompat.getColor(context, R.color.mall_black);


  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the view references so the activity no longer points at its old view tree; the two
    // color ints need no clearing.
    target.viewPager = null;
    target.titleIndicator = null;
    target.backbtn = null;
    target.shopCar = null;
    target.shopingBtn = null;
    target.goodsdetailsBottom = null;
    target.shopCarBtn = null;
    target.kefuPhone = null;
    target.kefuPhone_ = null;
    target.shopCar_ = null;
    target.shopCarPoint_ = null;
    target.shopCarBtn_ = null;
    target.goodsState_ = null;
    target.goodsdetailsBottom_ = null;
    target.titleDetail = null;
    target.tvRedPoint = null;
    target.shopCarRedPoint = null;
    target.tvFavorite = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
