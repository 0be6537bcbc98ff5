/*
 * Binds SubGoodDetailsActivity's view fields and two color values from a root view, and clears the
 * views on unbind, in the form ButterKnife uses. Most fields use a required typed lookup, which
 * fails if the id is missing or the view has another type. The color fields are resolved once
 * through ContextCompat with the source view's context. unbind nulls every view field and the
 * target, and a second call throws; the color ints are left as they are.
 */
package com.pribenix.taipinghuihui.ui.mall;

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

public class SubGoodDetailsActivity_ViewBinding<T extends SubGoodDetailsActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks this binding as already cleared.
   */
  protected T target;

  @UiThread
  public SubGoodDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This pager type comes from the goods_detail view package, not the widget package the store
    // screen uses.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'titleIndicator'", MagicIndicator.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'backbtn'", YanweiTextView.class);
    target.shopCar = Utils.findRequiredViewAsType(source, R.id.shop_car, "field 'shopCar'", YanweiTextView.class);
    target.shopCarPoint = Utils.findRequiredViewAsType(source, R.id.shop_car_point, "field 'shopCarPoint'", RedPointView.class);
    target.shopcarAddbtn = Utils.findRequiredViewAsType(source, R.id.shopcar_addbtn, "field 'shopcarAddbtn'", TextView.class);
    target.shopingBtn = Utils.findRequiredViewAsType(source, R.id.shoping_btn, "field 'shopingBtn'", TextView.class);
    target.goodsdetailsBottom = Utils.findRequiredViewAsType(source, R.id.goodsdetails_bottom, "field 'goodsdetailsBottom'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view with this id is accepted.
    target.shopCarBtn = Utils.findRequiredView(source, R.id.shop_car_btn, "field 'shopCarBtn'");
    target.kefuPhone = Utils.findRequiredViewAsType(source, R.id.kefu_phone, "field 'kefuPhone'", YanweiTextView.class);
    // The fields with a trailing underscore bind to a second, separate set of view ids.
    target.kefuPhone_ = Utils.findRequiredViewAsType(source, R.id.kefu_phone_, "field 'kefuPhone_'", YanweiTextView.class);
    target.shopCar_ = Utils.findRequiredViewAsType(source, R.id.shop_car_, "field 'shopCar_'", YanweiTextView.class);
    // Unlike shopCarPoint, this badge is bound as a PointView rather than a RedPointView.
    target.shopCarPoint_ = Utils.findRequiredViewAsType(source, R.id.shop_car_point_, "field 'shopCarPoint_'", PointView.class);
    target.shopCarBtn_ = Utils.findRequiredViewAsType(source, R.id.shop_car_btn_, "field 'shopCarBtn_'", LinearLayout.class);
    target.goodsState_ = Utils.findRequiredViewAsType(source, R.id.goods_state, "field 'goodsState_'", TextView.class);
    target.goodsdetailsBottom_ = Utils.findRequiredViewAsType(source, R.id.goodsdetails_bottom_, "field 'goodsdetailsBottom_'", LinearLayout.class);
    target.titleDetail = Utils.findRequiredViewAsType(source, R.id.title_detail, "field 'titleDetail'", TextView.class);
    // Also bound as a plain View with no type check.
    target.tvRedPoint = Utils.findRequiredView(source, R.id.tv_red_point, "field 'tvRedPoint'");
    // Colors are resolved through the context of the source view, so they follow that context's
    // resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // colorRed takes its value from the mall_blue resource.
    target.colorRed = ContextCompat.getColor(context, R.color.mall_blue);
    target.colorBlack = ContextCompat.getColor(context, R.color.mall_black);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise run on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.titleIndicator = null;
    target.backbtn = null;
    target.shopCar = null;
    target.shopCarPoint = null;
    target.shopcarAddbtn = null;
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
    // colorRed and colorBlack are primitive ints, so unbind does not reset them.
    target.tvRedPoint = null;

    this.target = null;
  }
}
