/*
 * Looks up 23 views of GoodsDetailActivity's layout by id and stores them in its fields, then
 * resolves two colour resources to ints. unbind nulls every view field again and can run only
 * once. Every lookup is required, so a layout missing any of these ids fails while the activity is
 * being bound, and the error names the field involved.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.goods_detail.NoScrollViewPager;
import com.pribenix.taipinghuihui.widget.RedPointView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  public GoodsDetailActivity target;

  /**
   * Runs on the UI thread once the layout that source belongs to has been inflated, since every id
   * must already be present.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.neuview_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.new_title_indicator, "field 'titleIndicator'", MagicIndicator.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.new_tv_title_back, "field 'backbtn'", YanweiTextView.class);
    target.shopCar = Utils.findRequiredViewAsType(source, R.id.iv_shop_car, "field 'shopCar'", YanweiTextView.class);
    target.shopCarRedPoint = Utils.findRequiredViewAsType(source, R.id.shop_car_red_point, "field 'shopCarRedPoint'", RedPointView.class);
    // This lookup and those for shopCarBtn and tvRedPoint use the untyped findRequiredView, so
    // those fields receive a plain View with no type check.
    target.shopcarAddbtn = Utils.findRequiredView(source, R.id.new_detail_tv_addcar, "field 'shopcarAddbtn'");
    target.shopingBtn = Utils.findRequiredViewAsType(source, R.id.new_detail_tv_shopping, "field 'shopingBtn'", TextView.class);
    target.shopCarBtn = Utils.findRequiredView(source, R.id.new_detail_layout_shopcar, "field 'shopCarBtn'");
    target.kefuPhone = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'kefuPhone'", YanweiTextView.class);
    // sellOverLayout is bound to a TextView despite its name, so code using it sees only TextView
    // behaviour.
    target.sellOverLayout = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_addStatus, "field 'sellOverLayout'", TextView.class);
    target.ivDaoHang = Utils.findRequiredViewAsType(source, R.id.iv_dao_hang, "field 'ivDaoHang'", ImageView.class);
    target.llDaoHang = Utils.findRequiredViewAsType(source, R.id.ll_dao_hang, "field 'llDaoHang'", LinearLayout.class);
    target.ivShouQi = Utils.findRequiredViewAsType(source, R.id.iv_shou_qi, "field 'ivShouQi'", ImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivAddOrDel = Utils.findRequiredViewAsType(source, R.id.iv_add_or_del, "field 'ivAddOrDel'", ImageView.class);
    target.titleDetail = Utils.findRequiredViewAsType(source, R.id.tv_new_test_unsel, "field 'titleDetail'", TextView.class);
    target.layoutShopBtn = Utils.findRequiredViewAsType(source, R.id.layout_shop_btn, "field 'layoutShopBtn'", LinearLayout.class);
    target.tvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'tvGroupTime'", TextView.class);
    target.topShare = Utils.findRequiredViewAsType(source, R.id.top_share, "field 'topShare'", ImageView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", YanweiTextView.class);
    target.tvRedPoint = Utils.findRequiredView(source, R.id.tv_red_point, "field 'tvRedPoint'");
    target.tvLimitRemand = Utils.findRequiredViewAsType(source, R.id.tv_limit_remind, "field 'tvLimitRemand'", TextView.class);
    target.skipToNewDetail = Utils.findRequiredViewAsType(source, R.id.skip_to_new_detail, "field 'skipToNewDetail'", Button.class);

    // colorBlack resolves R.color.colorTextBlack here, unlike ExpensiveActivity, where the same
    // field name holds android.R.color.black.
    Context context = source.getContext();
    target.colorRed = ContextCompat.getColor(context, R.color.colorRedbill);
    target.colorBlack = ContextCompat.getColor(context, R.color.colorTextBlack);

  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is held in a local so the fields can still be cleared after the binding is marked
    // as unbound.
    this.target = null;

    // Only the 23 view fields are cleared; colorRed and colorBlack are ints that hold no reference
    // to a view.
    target.viewPager = null;
    target.titleIndicator = null;
    target.backbtn = null;
    target.shopCar = null;
    target.shopCarRedPoint = null;
    target.shopcarAddbtn = null;
    target.shopingBtn = null;
    target.shopCarBtn = null;
    target.kefuPhone = null;
    target.sellOverLayout = null;
    target.ivDaoHang = null;
    target.llDaoHang = null;
    target.ivShouQi = null;
    target.ivHome = null;
    target.ivAddOrDel = null;
    target.titleDetail = null;
    target.layoutShopBtn = null;
    target.tvGroupTime = null;
    target.topShare = null;
    target.tvFavorite = null;
    target.tvRedPoint = null;
    target.tvLimitRemand = null;
    target.skipToNewDetail = null;
  }
}
