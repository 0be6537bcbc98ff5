/*
 * Connects the goods detail fragment to its inflated layout: the constructor looks up each
 * required view by id, stores it in a fragment field, and gives eleven of them a debounced click
 * listener. Every one of those listeners routes to the fragment's single onClick. Views that carry
 * a listener are also kept in this object's own fields so unbind can later detach them. unbind
 * reverses the work by clearing the fragment's view fields and then the listeners. It may run only
 * once per binding, since a second call finds the target already null and throws.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.goods_detail.ItemWebView;
import com.pribenix.taipinghuihui.view.mall.SlideDetailsLayout;
import com.pribenix.taipinghuihui.widget.AirLocationView;
import com.pribenix.taipinghuihui.widget.AirServiceDescription;
import com.pribenix.taipinghuihui.widget.FloatImageButton;
import com.pribenix.taipinghuihui.widget.GoodsDetailShopView;
import com.pribenix.taipinghuihui.widget.GoodsJDCatView2;
import com.pribenix.taipinghuihui.widget.YanweiTextView;
import com.pribenix.taipinghuihui.widget.marquee.SimpleMarqueeView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * One instance serves one inflated view hierarchy; after unbind the target stays null and every
 * saved view reference is gone, so a new hierarchy needs a new binding.
 */
public class GoodsMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the marker that bindings are still
   * live; the click listeners never read it, because they capture the constructor argument
   * instead.
   */
  public GoodsMainFragment targetFragment;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener; most
   * mirror a fragment field, but two views have no fragment field at all.
   */
  public View viewLayoutNoComment;

  public View viewEmployeeGoodsShare;

  public View viewGoGroup;

  public View viewBackTop;

  public View viewSkuLayout;

  public View viewAddressLayout;

  public View viewSupportFreeBack;

  public View viewSupportNormal;

  public View viewPriceIntro;

  /**
   * Holds the ll_go_comment view, set near the end of the constructor.
   */
  public View viewGoodsPurchaseLayout;

  /**
   * Holds the ll_goods_coupon view.
   */
  public View viewGoodsPurchase;

  /**
   * Must run on the main thread. Every lookup is required: a missing id or a view of the wrong
   * class throws IllegalStateException with the quoted description. Because assignments happen in
   * order, a failure partway leaves earlier fragment fields set and earlier listeners attached.
   */
  @UiThread
  public GoodsMainFragment_ViewBinding(final GoodsMainFragment targetFragment, View source) {
    this.targetFragment = targetFragment;

    // The class argument decides the check; for example, sv_switch must inflate as
    // SlideDetailsLayout or this first lookup already fails.
    targetFragment.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SlideDetailsLayout.class);
    targetFragment.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", ViewPager.class);
    targetFragment.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ItemWebView.class);
    targetFragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    targetFragment.layoutHasComment = Utils.findRequiredViewAsType(source, R.id.ll_has_comment, "field 'layoutHasComment'", LinearLayout.class);
    // Scratch slot reused by every click-bound lookup below, so it only ever holds the most recent
    // such view.
    View view;
    // The description names both the field and the handler so a missing-view error points at both
    // uses; the view is fetched untyped first, then castView checks it against RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_no_comment, "field 'layoutNoComment' and method 'onClick'");
    targetFragment.layoutNoComment = Utils.castView(view, R.id.layout_no_comment, "field 'layoutNoComment'", RelativeLayout.class);
    viewLayoutNoComment = view;
    // DebouncingOnClickListener ignores a tap that arrives before the re-enable step it posted to
    // the main thread has run. doClick then passes the tapped view itself to the fragment, which
    // is how one onClick serves all eleven clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetFragment.onClick(v);
      }
    });
    // Looked up by the generic id rv; the search returns the first matching view in the hierarchy,
    // so another view with this id placed earlier in the layout would be bound instead.
    targetFragment.rvComment = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvComment'", RecyclerView.class);
    targetFragment.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    targetFragment.tvGoodCommentRate = Utils.findRequiredViewAsType(source, R.id.tv_good_comment_rate, "field 'tvGoodCommentRate'", TextView.class);
    targetFragment.tvProductScore = Utils.findRequiredViewAsType(source, R.id.tv_product_score, "field 'tvProductScore'", TextView.class);
    targetFragment.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tvShopScore'", TextView.class);
    targetFragment.tvLogisticsScore = Utils.findRequiredViewAsType(source, R.id.tv_logistics_score, "field 'tvLogisticsScore'", TextView.class);
    // GoodDetailCouponView resolves from this same package, since no import names it.
    targetFragment.mCouponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'mCouponView'", GoodDetailCouponView.class);
    view = Utils.findRequiredView(source, R.id.tv_employee_goods_share, "field 'tvEmployeeGoodsShare' and method 'onClick'");
    // Assigned without castView, so this view is stored with no class check and any widget type
    // under tv_employee_goods_share is accepted.
    targetFragment.tvEmployeeGoodsShare = view;
    viewEmployeeGoodsShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetFragment.onClick(v);
      }
    });
    targetFragment.frameGroupRemand = Utils.findRequiredViewAsType(source, R.id.frame_group_remand, "field 'frameGroupRemand'", FrameLayout.class);
    targetFragment.frameLimitView = Utils.findRequiredViewAsType(source, R.id.frame_limit_view, "field 'frameLimitView'", FrameLayout.class);
    // mLimitView, mLimitOutPrint, mLineNormal and mNormalView are bound as plain View with no
    // class check, so the layout can change their widget type without breaking these lookups.
    targetFragment.mLimitView = Utils.findRequiredView(source, R.id.limit_view, "field 'mLimitView'");
    targetFragment.mFlDirectlyDropView = Utils.findRequiredViewAsType(source, R.id.fl_directly_drop_view, "field 'mFlDirectlyDropView'", FrameLayout.class);
    targetFragment.mLimitOutPrint = Utils.findRequiredView(source, R.id.limit_out_print, "field 'mLimitOutPrint'");
    targetFragment.mLineNormal = Utils.findRequiredView(source, R.id.line_normal, "field 'mLineNormal'");
    targetFragment.mNormalView = Utils.findRequiredView(source, R.id.normal_view, "field 'mNormalView'");
    view = Utils.findRequiredView(source, R.id.iv_go_group, "field 'ivGoGroup' and method 'onClick'");
    targetFragment.ivGoGroup = Utils.castView(view, R.id.iv_go_group, "field 'ivGoGroup'", ImageView.class);
    viewGoGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetFragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    targetFragment.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    viewBackTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetFragment.onClick(v);
      }
    });
    // From here to the sku row the lookups bind fields only, with no listener, so none of these
    // views is saved for unbind.
    targetFragment.layoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'layoutDefault'", LinearLayout.class);
    targetFragment.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", LinearLayout.class);
    targetFragment.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    targetFragment.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    // mMagicIndicator comes from id bottom_tab and mViewPager from bottom_vp; field and id names
    // differ, so match by id when editing the layout.
    targetFragment.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'mMagicIndicator'", MagicIndicator.class);
    targetFragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.bottom_vp, "field 'mViewPager'", ViewPager.class);
    targetFragment.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    targetFragment.limitActivityTxt = Utils.findRequiredViewAsType(source, R.id.activity_txt, "field 'limitActivityTxt'", TextView.class);
    targetFragment.tvShareOrCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_or_coin, "field 'tvShareOrCoin'", TextView.class);
    targetFragment.tvLeast = Utils.findRequiredViewAsType(source, R.id.tv_least, "field 'tvLeast'", TextView.class);
    targetFragment.vLeast = Utils.findRequiredView(source, R.id.v_least, "field 'vLeast'");
    targetFragment.preAddressTv = Utils.findRequiredViewAsType(source, R.id.pre_address_tv, "field 'preAddressTv'", TextView.class);
    targetFragment.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    targetFragment.ryHead = Utils.findRequiredViewAsType(source, R.id.ry_head, "field 'ryHead'", RecyclerView.class);
    targetFragment.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    targetFragment.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    targetFragment.tvCommentsNumber = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tvCommentsNumber'", TextView.class);
    targetFragment.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    targetFragment.mSupportDeliverTv = Utils.findRequiredViewAsType(source, R.id.support_deliver_tv, "field 'mSupportDeliverTv'", TextView.class);
    targetFragment.mDeliverFreeTv = Utils.findRequiredViewAsType(source, R.id.deliver_free_tv, "field 'mDeliverFreeTv'", TextView.class);
    targetFragment.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", YanweiTextView.class);
    // The sku row is both a fragment field and a click source; its listener and the viewSkuLayout
    // reference are set together so unbind has the view to detach.
    view = Utils.findRequiredView(source, R.id.sku_layout, "field 'mSkuLayout' and method 'onClick'");
    targetFragment.mSkuLayout = Utils.castView(view, R.id.sku_layout, "field 'mSkuLayout'", RelativeLayout.class);
    viewSkuLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetFragment.onClick(v);
      }
    });
    targetFragment.layoutSelfPickSupport = Utils.findRequiredViewAsType(source, R.id.ly_check_support, "field 'layoutSelfPickSupport'", LinearLayout.class);
    targetFragment.mTvCheckSupport = Utils.findRequiredViewAsType(source, R.id.tv_check_support, "field 'mTvCheckSupport'", TextView.class);
    targetFragment.mAirLocationView = Utils.findRequiredViewAsType(source, R.id.air_location, "field 'mAirLocationView'", AirLocationView.class);
    targetFragment.mAirServiceView = Utils.findRequiredViewAsType(source, R.id.air_service_description, "field 'mAirServiceView'", AirServiceDescription.class);
    targetFragment.rlExpensive = Utils.findRequiredViewAsType(source, R.id.rl_expensive, "field 'rlExpensive'", RelativeLayout.class);
    targetFragment.mPushHuiDianTv = Utils.findRequiredViewAsType(source, R.id.push_hui_dian_tv, "field 'mPushHuiDianTv'", TextView.class);
    targetFragment.mSharePrefixImg = Utils.findRequiredViewAsType(source, R.id.share_prefix_img, "field 'mSharePrefixImg'", ImageView.class);
    targetFragment.mBecomePushBtn = Utils.findRequiredViewAsType(source, R.id.become_pusher_btn, "field 'mBecomePushBtn'", TextView.class);
    targetFragment.mShareFriendBtn = Utils.findRequiredViewAsType(source, R.id.share_friend_btn, "field 'mShareFriendBtn'", ImageView.class);
    targetFragment.mShareCircleBtn = Utils.findRequiredViewAsType(source, R.id.share_circle_btn, "field 'mShareCircleBtn'", ImageView.class);
    targetFragment.lineAddress = Utils.findRequiredView(source, R.id.line_address, "field 'lineAddress'");
    // The address row follows the same field-plus-listener pattern, while the separator
    // lineAddress just above is bound as a plain View.
    view = Utils.findRequiredView(source, R.id.ly_address_layout, "field 'lyAddressLayout' and method 'onClick'");
    targetFragment.lyAddressLayout = Utils.castView(view, R.id.ly_address_layout, "field 'lyAddressLayout'", LinearLayout.class);
    viewAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetFragment.onClick(v);
      }
    });
    targetFragment.lyFeePrice = Utils.findRequiredViewAsType(source, R.id.ly_fee_price, "field 'lyFeePrice'", LinearLayout.class);
    targetFragment.mGoodsJDCatView = Utils.findRequiredViewAsType(source, R.id.goods_jd_cat_view, "field 'mGoodsJDCatView'", GoodsJDCatView2.class);
    targetFragment.mShopView = Utils.findRequiredViewAsType(source, R.id.shop_view, "field 'mShopView'", GoodsDetailShopView.class);
    targetFragment.mFloatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'mFloatButton'", FloatImageButton.class);
    targetFragment.mTvSellePrice = Utils.findRequiredViewAsType(source, R.id.tv_selle_price, "field 'mTvSellePrice'", TextView.class);
    targetFragment.mTvSellePriceName = Utils.findRequiredViewAsType(source, R.id.tv_selle_price_name, "field 'mTvSellePriceName'", TextView.class);
    targetFragment.mTvNormalPriceName = Utils.findRequiredViewAsType(source, R.id.tv_normal_price_name, "field 'mTvNormalPriceName'", TextView.class);
    targetFragment.mTvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'mTvNormalPrice'", TextView.class);
    // The free-back and normal support rows share one handler; only the view passed to onClick
    // differs between them.
    view = Utils.findRequiredView(source, R.id.layout_support_free_back, "field 'layoutSupportFreeBack' and method 'onClick'");
    targetFragment.layoutSupportFreeBack = Utils.castView(view, R.id.layout_support_free_back, "field 'layoutSupportFreeBack'", RelativeLayout.class);
    viewSupportFreeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetFragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_support_normal, "field 'layoutSupportNormal' and method 'onClick'");
    targetFragment.layoutSupportNormal = Utils.castView(view, R.id.layout_support_normal, "field 'layoutSupportNormal'", RelativeLayout.class);
    viewSupportNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetFragment.onClick(v);
      }
    });
    targetFragment.tvNotSupport = Utils.findRequiredViewAsType(source, R.id.tv_not_support, "field 'tvNotSupport'", TextView.class);
    // layoutSupportOverseas is read from the id layout_support2.
    targetFragment.layoutSupportOverseas = Utils.findRequiredViewAsType(source, R.id.layout_support2, "field 'layoutSupportOverseas'", LinearLayout.class);
    targetFragment.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
    // The pull-to-refresh container is bound like any other field; no refresh handler is set here.
    targetFragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.price_intro_layout, "field 'priceIntroLayout' and method 'onClick'");
    targetFragment.priceIntroLayout = Utils.castView(view, R.id.price_intro_layout, "field 'priceIntroLayout'", RelativeLayout.class);
    viewPriceIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetFragment.onClick(v);
      }
    });
    // The six checkSpuMd text views are searched for in the whole source, not inside
    // checkSpuLayout, so their ids must not appear twice in the hierarchy.
    targetFragment.checkSpuLayout = Utils.findRequiredViewAsType(source, R.id.check_spu_layout, "field 'checkSpuLayout'", LinearLayout.class);
    targetFragment.checkSpuMdNum = Utils.findRequiredViewAsType(source, R.id.check_spu_md_num, "field 'checkSpuMdNum'", TextView.class);
    targetFragment.checkSpuMdName = Utils.findRequiredViewAsType(source, R.id.check_spu_md_name, "field 'checkSpuMdName'", TextView.class);
    targetFragment.checkSpuMdAddress = Utils.findRequiredViewAsType(source, R.id.check_spu_md_address, "field 'checkSpuMdAddress'", TextView.class);
    targetFragment.checkSpuMdUserTime = Utils.findRequiredViewAsType(source, R.id.check_spu_md_user_time, "field 'checkSpuMdUserTime'", TextView.class);
    targetFragment.checkSpuMdPhone = Utils.findRequiredViewAsType(source, R.id.check_spu_md_phone, "field 'checkSpuMdPhone'", TextView.class);
    targetFragment.checkSpuMdLocation = Utils.findRequiredViewAsType(source, R.id.check_spu_md_location, "field 'checkSpuMdLocation'", TextView.class);
    targetFragment.mLLMarqueeView = Utils.findRequiredViewAsType(source, R.id.ll_marquee_view, "field 'mLLMarqueeView'", ConstraintLayout.class);
    targetFragment.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view_goods_main, "field 'mMarqueeView'", SimpleMarqueeView.class);
    // The comment link and the coupon row are bound only for their clicks and give the fragment no
    // field, so they are reached again only through these saved references.
    view = Utils.findRequiredView(source, R.id.ll_go_comment, "method 'onClick'");
    // This field holds the ll_go_comment view; unbind uses it to detach the listener.
    viewGoodsPurchaseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetFragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_coupon, "method 'onClick'");
    // This field holds the ll_goods_coupon view, detached the same way in unbind.
    viewGoodsPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        targetFragment.onClick(v);
      }
    });
    // Builds the list in the order one, two, three. Each lookup throws rather than returning null,
    // so the null filter never drops an entry and the list always has three elements. All three
    // share one description, so an error names the list field tvNormals.
    targetFragment.tvNormals = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_normal_one, "field 'tvNormals'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_normal_two, "field 'tvNormals'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_normal_three, "field 'tvNormals'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the clearing below after the field is
    // nulled.
    GoodsMainFragment targetFragment = this.targetFragment;
    // A second call, or any call after the field was cleared, throws instead of repeating the
    // work.
    if (targetFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other step, so even if a later step throws, the binding already counts as
    // released.
    this.targetFragment = null;

    // Nulling every field drops the fragment's hold on the view hierarchy; fragment code that runs
    // after unbind must expect these fields to be null.
    targetFragment.svSwitch = null;
    targetFragment.goodsBanner = null;
    targetFragment.webView = null;
    targetFragment.scrollView = null;
    targetFragment.layoutHasComment = null;
    targetFragment.layoutNoComment = null;
    targetFragment.rvComment = null;
    targetFragment.tvCommentCount = null;
    targetFragment.tvGoodCommentRate = null;
    targetFragment.tvProductScore = null;
    targetFragment.tvShopScore = null;
    targetFragment.tvLogisticsScore = null;
    targetFragment.mCouponView = null;
    targetFragment.tvEmployeeGoodsShare = null;
    targetFragment.frameGroupRemand = null;
    targetFragment.frameLimitView = null;
    targetFragment.mLimitView = null;
    targetFragment.mFlDirectlyDropView = null;
    targetFragment.mLimitOutPrint = null;
    targetFragment.mLineNormal = null;
    targetFragment.mNormalView = null;
    targetFragment.ivGoGroup = null;
    targetFragment.ivBackTop = null;
    targetFragment.layoutDefault = null;
    targetFragment.layoutGroup = null;
    targetFragment.tvGroupNum = null;
    targetFragment.tvGroupPrice = null;
    targetFragment.mMagicIndicator = null;
    targetFragment.mViewPager = null;
    targetFragment.viewLine = null;
    targetFragment.limitActivityTxt = null;
    targetFragment.tvShareOrCoin = null;
    targetFragment.tvLeast = null;
    targetFragment.vLeast = null;
    targetFragment.preAddressTv = null;
    targetFragment.layoutHead = null;
    targetFragment.ryHead = null;
    targetFragment.tvPercent = null;
    targetFragment.tvFirstName = null;
    targetFragment.tvCommentsNumber = null;
    targetFragment.tvViewAll = null;
    targetFragment.mSupportDeliverTv = null;
    targetFragment.mDeliverFreeTv = null;
    targetFragment.tvArrow = null;
    targetFragment.mSkuLayout = null;
    targetFragment.layoutSelfPickSupport = null;
    targetFragment.mTvCheckSupport = null;
    targetFragment.mAirLocationView = null;
    targetFragment.mAirServiceView = null;
    targetFragment.rlExpensive = null;
    targetFragment.mPushHuiDianTv = null;
    targetFragment.mSharePrefixImg = null;
    targetFragment.mBecomePushBtn = null;
    targetFragment.mShareFriendBtn = null;
    targetFragment.mShareCircleBtn = null;
    targetFragment.lineAddress = null;
    targetFragment.lyAddressLayout = null;
    targetFragment.lyFeePrice = null;
    targetFragment.mGoodsJDCatView = null;
    targetFragment.mShopView = null;
    targetFragment.mFloatButton = null;
    targetFragment.mTvSellePrice = null;
    targetFragment.mTvSellePriceName = null;
    targetFragment.mTvNormalPriceName = null;
    targetFragment.mTvNormalPrice = null;
    targetFragment.layoutSupportFreeBack = null;
    targetFragment.layoutSupportNormal = null;
    targetFragment.tvNotSupport = null;
    targetFragment.layoutSupportOverseas = null;
    targetFragment.tvSaleNumber = null;
    targetFragment.mRefreshLayout = null;
    targetFragment.priceIntroLayout = null;
    targetFragment.checkSpuLayout = null;
    targetFragment.checkSpuMdNum = null;
    targetFragment.checkSpuMdName = null;
    targetFragment.checkSpuMdAddress = null;
    targetFragment.checkSpuMdUserTime = null;
    targetFragment.checkSpuMdPhone = null;
    targetFragment.checkSpuMdLocation = null;
    targetFragment.mLLMarqueeView = null;
    targetFragment.mMarqueeView = null;
    // tvNormals is dropped as a whole list; its three views are released with it.
    targetFragment.tvNormals = null;

    // The listeners capture the constructor's targetFragment, not the field. Until each listener
    // is removed here, a tap on a view that outlives the binding would still reach the fragment's
    // onClick.
    viewLayoutNoComment.setOnClickListener(null);
    viewLayoutNoComment = null;
    viewEmployeeGoodsShare.setOnClickListener(null);
    viewEmployeeGoodsShare = null;
    viewGoGroup.setOnClickListener(null);
    viewGoGroup = null;
    viewBackTop.setOnClickListener(null);
    viewBackTop = null;
    viewSkuLayout.setOnClickListener(null);
    viewSkuLayout = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    viewSupportFreeBack.setOnClickListener(null);
    viewSupportFreeBack = null;
    viewSupportNormal.setOnClickListener(null);
    viewSupportNormal = null;
    viewPriceIntro.setOnClickListener(null);
    viewPriceIntro = null;
    // The last two are the views bound only for clicks, reachable solely through these fields.
    viewGoodsPurchaseLayout.setOnClickListener(null);
    viewGoodsPurchaseLayout = null;
    viewGoodsPurchase.setOnClickListener(null);
    viewGoodsPurchase = null;
  }
}
