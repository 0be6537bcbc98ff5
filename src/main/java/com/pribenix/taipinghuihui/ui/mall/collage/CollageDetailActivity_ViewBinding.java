/*
 * Binds CollageDetailActivity's views and click handlers to its inflated layout and later releases
 * them. The constructor first lets the base binding do its part. It then fills the activity's
 * fields from required view ids and hooks the self-buy, group-buy and customer-service views to
 * buySelf, buyGroup and startCustomerService. Last, it loads the two tab colours. unbind nulls
 * those fields, detaches the three listeners and then calls the base unbind; a second call throws.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollageDetailActivity_ViewBinding extends BaseCommActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; its null state is how unbind detects a repeat call.
   */
  public CollageDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  public View buySelfView;

  public View buyGroupView;

  public View customerServiceView;

  @UiThread
  public CollageDetailActivity_ViewBinding(final CollageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_assemble, "field 'mViewPager'", ViewPager.class);
    View view;
    // The same view becomes the activity's FrameLayout field and also gets the buySelf handler, so
    // it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.buy_self, "field 'mBuySelfLayout' and method 'buySelf'");
    target.mBuySelfLayout = Utils.castView(view, R.id.buy_self, "field 'mBuySelfLayout'", FrameLayout.class);
    buySelfView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so buySelf runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buySelf();
      }
    });
    target.mBuySelfPrice = Utils.findRequiredViewAsType(source, R.id.buy_self_price, "field 'mBuySelfPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.want_to_share, "field 'mBuyGroupLayout' and method 'buyGroup'");
    target.mBuyGroupLayout = Utils.castView(view, R.id.want_to_share, "field 'mBuyGroupLayout'", FrameLayout.class);
    buyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyGroup();
      }
    });
    target.mBuyGroupPrice = Utils.findRequiredViewAsType(source, R.id.buy_group_price, "field 'mBuyGroupPrice'", TextView.class);
    target.mNeedGroupNum = Utils.findRequiredViewAsType(source, R.id.need_group_num, "field 'mNeedGroupNum'", TextView.class);
    target.mRedPoint = Utils.findRequiredView(source, R.id.red_point, "field 'mRedPoint'");
    target.ivDaoHang = Utils.findRequiredViewAsType(source, R.id.iv_daohang, "field 'ivDaoHang'", ImageView.class);
    target.llDaoHang = Utils.findRequiredViewAsType(source, R.id.ll_daohang, "field 'llDaoHang'", LinearLayout.class);
    target.ivShouQi = Utils.findRequiredViewAsType(source, R.id.iv_shouqi, "field 'ivShouQi'", ImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivAddOrDel = Utils.findRequiredViewAsType(source, R.id.iv_add_or_del, "field 'ivAddOrDel'", ImageView.class);
    target.mLeftSellOverView = Utils.findRequiredViewAsType(source, R.id.left_sell_over_view, "field 'mLeftSellOverView'", RelativeLayout.class);
    target.mLeftSellOverTV = Utils.findRequiredViewAsType(source, R.id.left_sell_over_tv, "field 'mLeftSellOverTV'", TextView.class);
    target.mRightSellOverView = Utils.findRequiredViewAsType(source, R.id.right_sell_over_view, "field 'mRightSellOverView'", RelativeLayout.class);
    target.mTotalSellOverView = Utils.findRequiredViewAsType(source, R.id.total_sell_over_view, "field 'mTotalSellOverView'", RelativeLayout.class);
    target.mSellOverFlow = Utils.findRequiredViewAsType(source, R.id.sell_over_flow, "field 'mSellOverFlow'", TextView.class);
    target.topShare = Utils.findRequiredViewAsType(source, R.id.top_share, "field 'topShare'", ImageView.class);
    // This view is only wired to startCustomerService and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_contact, "method 'startCustomerService'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCustomerService();
      }
    });

    // The colours come from the source view's context: theme for the selected tab and text_3 for
    // normal tabs.
    Context context = source.getContext();
    target.tabSelectColor = ContextCompat.getColor(context, R.color.theme);
    target.tabNormalColor = ContextCompat.getColor(context, R.color.text_3);
  }

  @Override
  public void unbind() {
    CollageDetailActivity target = this.target;
    // Unbinding twice throws; clearing target first marks this binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mBuySelfLayout = null;
    target.mBuySelfPrice = null;
    target.mBuyGroupLayout = null;
    target.mBuyGroupPrice = null;
    target.mNeedGroupNum = null;
    target.mRedPoint = null;
    target.ivDaoHang = null;
    target.llDaoHang = null;
    target.ivShouQi = null;
    target.ivHome = null;
    target.ivAddOrDel = null;
    target.mLeftSellOverView = null;
    target.mLeftSellOverTV = null;
    target.mRightSellOverView = null;
    target.mTotalSellOverView = null;
    target.mSellOverFlow = null;
    target.topShare = null;

    // Removing the listeners stops later clicks from calling into the unbound activity.
    buySelfView.setOnClickListener(null);
    buySelfView = null;
    buyGroupView.setOnClickListener(null);
    buyGroupView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
