/*
 * Gives the goods detail screen typed, final references to the views of the
 * activity_goods_detail_new layout, so that callers read fields instead of calling findViewById
 * themselves. Control enters through inflate, which inflates the layout and hands its root to
 * bind. bind looks up each required id in a fixed order, wraps the included sub-layouts in their
 * own binding objects, and passes everything to the constructor. The constructor stores those
 * references and then runs a second set of lookups below the same root for the remaining fields. A
 * missing view at either stage ends construction with a NullPointerException whose message names
 * the field, and getRoot returns the FrameLayout that both stages searched under.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.GoodDetailNewCouponView;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.GoodsDetailNewShopView;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.MediumBoldTextView;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.RedPointViewNew;
import com.pribenix.taipinghuihui.widget.BoldTextView;
import com.pribenix.taipinghuihui.widget.FixHeightViewPager;
import com.pribenix.taipinghuihui.widget.marquee.MarqueeView;

/**
 * An instance holds only view references fixed at construction. Every field is final, so a binding
 * stays tied to the one inflated tree it was built from, and another tree needs its own inflate or
 * bind call. Nothing in this class sets text, listeners or visibility, so all behaviour of these
 * views comes from whatever code reads the fields.
 */
public final class ActivityGoodsDetailNewBinding implements ViewBinding {
  /**
   * The root of the inflated tree, cast to FrameLayout by bind and returned by getRoot. It is also
   * the view under which the constructor's required lookups search, so every field filled through
   * required is either this root or one of its descendants.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Found by bind through R.id.cl_comparePrice. Like every field in this first group, it is looked
   * up before the constructor runs, so a binding object never exists with it unset.
   */
  @NonNull
  public final ConstraintLayout clComparePrice;

  /**
   * Declared as FrameLayout, unlike the ConstraintLayout fields next to it, so the view with
   * R.id.cl_detailInfo must be a FrameLayout or a subclass. A view of another class fails the
   * typed assignment in bind with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final FrameLayout clDetailInfo;

  @NonNull
  public final ConstraintLayout clEconomical;

  @NonNull
  public final ConstraintLayout clEconomicalBig;

  @NonNull
  public final ConstraintLayout clNormalPrice;

  /**
   * Declared as LinearLayout and found through R.id.cl_skuInfo. Code that reads layout params from
   * its children must therefore expect LinearLayout params.
   */
  @NonNull
  public final LinearLayout clSkuInfo;

  /**
   * Found through R.id.coupon_view. Its behaviour belongs to GoodDetailNewCouponView; this binding
   * only stores the reference.
   */
  @NonNull
  public final GoodDetailNewCouponView couponView;

  /**
   * Found through R.id.goods_banner and typed as the project's FixHeightViewPager, so the view at
   * that id must be that class or a subclass.
   */
  @NonNull
  public final FixHeightViewPager goodsBanner;

  /**
   * Comes from R.id.goodsdetails_img_txt, with a lower-case d in details. The field
   * goodsDetailsImgTxt in the second group is a separate view found through
   * R.id.goodsDetailsImgTxt, so a change to one of them leaves the other untouched.
   */
  @NonNull
  public final TextView goodsdetailsImgTxt;

  /**
   * Comes from R.id.goodsdetails_img_txt_all. It is distinct from goodsDetailsImgTxtAll, which the
   * constructor looks up through R.id.goodsDetailsImgTxtAll.
   */
  @NonNull
  public final TextView goodsdetailsImgTxtAll;

  /**
   * Holds the binding object that bind builds from the view with R.id.include_economical, not that
   * view itself. The included views are reached through this object's own fields.
   */
  @NonNull
  public final IncludeGoodsDetailEconomicalLayoutBinding includeEconomical;

  /**
   * Holds the binding built from the view with R.id.include_economical_big. It is separate from
   * economicalBigLayout and clEconomicalBig, which come from other ids.
   */
  @NonNull
  public final IncludeGoodsDetailEconomicalBigLayoutBinding includeEconomicalBig;

  @NonNull
  public final ImageView ivCommentMore;

  @NonNull
  public final ImageView ivComparePriceMore;

  @NonNull
  public final ImageView ivEveryoneWatchingNoData;

  @NonNull
  public final ImageView ivExchangeTip1;

  @NonNull
  public final ImageView ivExchangeTip2;

  @NonNull
  public final ImageView ivExchangeTip3;

  /**
   * The binding built from R.id.layout_error. It is created as soon as that view is found, before
   * bind looks up layoutLading.
   */
  @NonNull
  public final LayoutLoadErrorBinding layoutError;

  /**
   * Filled from the constructor parameter layoutLading, which bind builds from R.id.layout_lading.
   * Because the names differ, a missing view for this field is reported as layoutLading, not as
   * loadingLayout.
   */
  @NonNull
  public final LayoutGoodDetailLoadingBinding loadingLayout;

  /**
   * Filled from the parameter layoutVerification, the binding built from R.id.layout_verification.
   * A failed lookup is therefore reported under the name layoutVerification.
   */
  @NonNull
  public final IncludeGoodsDetailVerificationNewBinding verificationLayout;

  /**
   * A TextView found through R.id.line_goods_name. It is separate from tvGoodsName and
   * goodsNameText, which use their own ids.
   */
  @NonNull
  public final TextView lineGoodsName;

  @NonNull
  public final LinearLayout llActivityPrice;

  /**
   * Found through R.id.ll_address. The second group also holds addressLayout, found through
   * R.id.rlAddressChoose, and addressText, so the address area is reached through several
   * independent references.
   */
  @NonNull
  public final LinearLayout llAddress;

  /**
   * Found through R.id.ll_comments. It is not the same field as commentsLayout, which the
   * constructor finds through R.id.iv_comment.
   */
  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llCommentsTitle;

  @NonNull
  public final LinearLayout llComparePrice;

  @NonNull
  public final LinearLayout llDetailCustomer;

  @NonNull
  public final LinearLayout llDetailShoppingCart;

  @NonNull
  public final LinearLayout llEveryoneWatching;

  /**
   * The first of three tip rows found through R.id.ll_exchangeTip1 to ll_exchangeTip3. Each row
   * has a matching ImageView and TextView in this group, and a separate icon and layout in the
   * second group that are found through other ids.
   */
  @NonNull
  public final LinearLayout llExchangeTip1;

  @NonNull
  public final LinearLayout llExchangeTip2;

  @NonNull
  public final LinearLayout llExchangeTip3;

  @NonNull
  public final LinearLayout llExchangeTips;

  @NonNull
  public final LinearLayout llGoodsDetail;

  @NonNull
  public final LinearLayout llGoodsShare;

  /**
   * Declared as ConstraintLayout and found through R.id.ll_goodsdetail_img_txt, so the view at
   * that id must be a ConstraintLayout whatever its id suggests.
   */
  @NonNull
  public final ConstraintLayout llGoodsdetailImgTxt;

  @NonNull
  public final LinearLayout llGroupShopping;

  @NonNull
  public final LinearLayout llGroupShoppingDirect;

  @NonNull
  public final LinearLayout llGroupStatement;

  @NonNull
  public final LinearLayout llGroupingData;

  /**
   * Declared as ConstraintLayout and found through R.id.ll_marqueeView. It is separate from
   * marqueeViewLayout, a LinearLayout in the second group.
   */
  @NonNull
  public final ConstraintLayout llMarqueeView;

  @NonNull
  public final LinearLayout llNormalShopping;

  @NonNull
  public final LinearLayout llPriceNormal;

  @NonNull
  public final LinearLayout llSellOutTips;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShopBtnSingle;

  @NonNull
  public final LinearLayout llShopGroupBtn;

  /**
   * Found through R.id.ll_title. bind also requires R.id.ll_title_outer, so the layout must
   * contain both ids even though only this one is kept as a field.
   */
  @NonNull
  public final LinearLayout llTitle;

  /**
   * The Detail toolbar tab. Each of the four tabs (Detail, Evaluate, Goods, Recommend) has a
   * LinearLayout here, a TextView tvToolbar… and a View vToolbar… in this group, plus a
   * toolbar…Line view in the second group found through its own id.
   */
  @NonNull
  public final LinearLayout llToolbarDetail;

  @NonNull
  public final LinearLayout llToolbarEvaluate;

  @NonNull
  public final LinearLayout llToolbarGoods;

  @NonNull
  public final LinearLayout llToolbarRecommend;

  /**
   * Found through R.id.marqueeViewBlindBox. It is distinct from blindBoxMarqueeView, which the
   * constructor finds through R.id.blindBoxMarqueeView.
   */
  @NonNull
  public final MarqueeView marqueeViewBlindBox;

  @NonNull
  public final MarqueeView marqueeViewGoodsDetail;

  /**
   * Found through R.id.nested_scroll_view. It is a NestedScrollView, so code that tracks the
   * scroll position of this screen reads it from this field.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A SmartRefreshLayout from the com.scwang.smart.refresh.layout library, found through
   * R.id.refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found through R.id.rvComments. commentsRecyclerView in the second group is another
   * RecyclerView found through R.id.commentsRecyclerView, so an adapter set on one does not reach
   * the other.
   */
  @NonNull
  public final RecyclerView rvComments;

  /**
   * Found through R.id.rvEveryoneWatching. It is distinct from everyoneWatchingRecyclerView and
   * recommendRecyclerView, which the constructor looks up separately.
   */
  @NonNull
  public final RecyclerView rvEveryoneWatching;

  @NonNull
  public final TextView shopAppointmentSingle;

  /**
   * One of three RedPointViewNew references. redPointView and shopCartView in the second group
   * come from their own ids, so each one must be updated on its own.
   */
  @NonNull
  public final RedPointViewNew shopCarRedPoint;

  @NonNull
  public final TextView shopCartGroupTxt;

  @NonNull
  public final TextView shopCartTxtSingle;

  @NonNull
  public final TextView shopRemindSingle;

  /**
   * Found through R.id.shopView. It is a GoodsDetailNewShopView, and this class only stores the
   * reference.
   */
  @NonNull
  public final GoodsDetailNewShopView shopView;

  @NonNull
  public final TextView shopingGroupBtn;

  /**
   * An ImageView found through R.id.titleBack. titleBackIcon in the second group is a separate
   * ImageView found through R.id.flBackArrow.
   */
  @NonNull
  public final ImageView titleBack;

  /**
   * Found through R.id.titleBackWhite as an ImageView. titleBackWhiteText in the second group is a
   * TextView with its own id, not this view.
   */
  @NonNull
  public final ImageView titleBackWhite;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCartGroupRemand;

  @NonNull
  public final TextView tvComment1;

  @NonNull
  public final TextView tvComment2;

  @NonNull
  public final TextView tvComment3;

  /**
   * Typed as the project's BoldTextView, so the view at R.id.tvCommentTitle must be that class. It
   * is separate from commentTitleText.
   */
  @NonNull
  public final BoldTextView tvCommentTitle;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvComparePrice;

  @NonNull
  public final TextView tvDeliverPrice;

  @NonNull
  public final TextView tvExchangeTip1;

  @NonNull
  public final TextView tvExchangeTip2;

  @NonNull
  public final TextView tvExchangeTip3;

  @NonNull
  public final TextView tvFeedbackRate;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSaleNum;

  @NonNull
  public final TextView tvGoodsSubName;

  @NonNull
  public final TextView tvGroupPrice;

  /**
   * A BoldTextView found through R.id.tvGroupingNum. A plain TextView at that id would fail the
   * cast in bind.
   */
  @NonNull
  public final BoldTextView tvGroupingNum;

  @NonNull
  public final TextView tvLineUnderSku;

  /**
   * A BoldTextView from R.id.tvNormalPriceDecimal. Its counterpart tvNormalPriceDecimalNormal
   * comes from the snake-case id tv_normal_price_decimal_normal, and the same split holds for the
   * Integer and Point pairs below.
   */
  @NonNull
  public final BoldTextView tvNormalPriceDecimal;

  @NonNull
  public final BoldTextView tvNormalPriceDecimalNormal;

  @NonNull
  public final BoldTextView tvNormalPriceInteger;

  @NonNull
  public final BoldTextView tvNormalPriceIntegerNormal;

  @NonNull
  public final BoldTextView tvNormalPriceName;

  @NonNull
  public final BoldTextView tvNormalPricePoint;

  @NonNull
  public final BoldTextView tvNormalPricePointNormal;

  @NonNull
  public final TextView tvNormalSellPrice;

  @NonNull
  public final TextView tvNormalSellPriceName;

  @NonNull
  public final TextView tvNormalSellPriceYuan;

  @NonNull
  public final TextView tvOverseasState;

  /**
   * Typed as plain View, so only View methods are available without a cast. The layout may hold
   * any View subclass at R.id.tvRedPoint.
   */
  @NonNull
  public final View tvRedPoint;

  @NonNull
  public final TextView tvReturnHuiPoint;

  @NonNull
  public final TextView tvSellOutTips;

  @NonNull
  public final TextView tvShoppingPriceSingle;

  @NonNull
  public final TextView tvSkuInfo;

  /**
   * A MediumBoldTextView found through R.id.tvThree. bind also requires tvOne as a
   * MediumBoldTextView and tvTwo as a plain TextView, even though neither is kept as a field.
   */
  @NonNull
  public final MediumBoldTextView tvThree;

  @NonNull
  public final TextView tvToolbarDetail;

  @NonNull
  public final TextView tvToolbarEvaluate;

  @NonNull
  public final TextView tvToolbarGoods;

  @NonNull
  public final TextView tvToolbarRecommend;

  /**
   * Declared as LinearLayout although it is found through R.id.vGroupLine. The view at that id
   * must therefore be a LinearLayout.
   */
  @NonNull
  public final LinearLayout vGroupLine;

  /**
   * A plain View found through R.id.v_toolbar. It is separate from toolbarLine and toolbarLayout,
   * which the constructor looks up through their own ids.
   */
  @NonNull
  public final View vToolbar;

  @NonNull
  public final View vToolbarDetail;

  @NonNull
  public final View vToolbarEvaluate;

  @NonNull
  public final View vToolbarGoods;

  @NonNull
  public final View vToolbarRecommend;

  /**
   * The WebView class from the com.tencent.smtt.sdk package, not android.webkit.WebView, found
   * through R.id.wv_goodsDetail. goodsDetailWebView in the second group is the same class at a
   * different id.
   */
  @NonNull
  public final WebView wvGoodsDetail;

  /** Views the screen reads by these names; the constructor looks them up below the root. */
  @NonNull public final LinearLayout addressLayout;
  /**
   * Filled by required through R.id.addressText. Like every field in this group, it is found only
   * after all of bind's lookups have passed, and a miss here throws from inside the constructor.
   */
  @NonNull public final TextView addressText;
  /**
   * Found through R.id.blindBoxMarqueeView. It is a different MarqueeView from
   * marqueeViewBlindBox, which bind finds through R.id.marqueeViewBlindBox.
   */
  @NonNull public final MarqueeView blindBoxMarqueeView;
  /**
   * Found through R.id.bottomLayout. bind separately requires R.id.ll_bottom, so the layout needs
   * both ids.
   */
  @NonNull public final LinearLayout bottomLayout;
  @NonNull public final TextView cartGroupRemandText;
  @NonNull public final ImageView commentMoreIcon;
  @NonNull public final TextView commentOneText;
  @NonNull public final TextView commentThreeText;
  @NonNull public final TextView commentTitleText;
  @NonNull public final TextView commentTwoText;
  @NonNull public final TextView commentsCountText;
  /**
   * Looked up through R.id.iv_comment and typed LinearLayout, so the view at that id must be a
   * LinearLayout. A missing view is reported as commentsLayout, not as iv_comment.
   */
  @NonNull public final LinearLayout commentsLayout;
  @NonNull public final RecyclerView commentsRecyclerView;
  @NonNull public final LinearLayout commentsTitleLayout;
  /**
   * Looked up through R.id.tvAntiFake, whose name differs from the field's. The missing-view
   * message uses the field name comparePriceLayout.
   */
  @NonNull public final LinearLayout comparePriceLayout;
  @NonNull public final ImageView comparePriceMoreIcon;
  @NonNull public final LinearLayout comparePriceRow;
  @NonNull public final TextView comparePriceText;
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final TextView deliverPriceText;
  @NonNull public final LinearLayout detailCustomerLayout;
  @NonNull public final LinearLayout detailShoppingCartLayout;
  @NonNull public final LinearLayout economicalBigLayout;
  @NonNull public final LinearLayout everyoneWatchingLayout;
  @NonNull public final RecyclerView everyoneWatchingRecyclerView;
  @NonNull public final ImageView exchangeTip1Icon;
  @NonNull public final LinearLayout exchangeTip1Layout;
  @NonNull public final ImageView exchangeTip2Icon;
  @NonNull public final LinearLayout exchangeTip2Layout;
  @NonNull public final ImageView exchangeTip3Icon;
  /**
   * Looked up through R.id.cl_need_know_more and declared LinearLayout, so the view at that id
   * must be a LinearLayout or the constructor fails with a ClassCastException.
   */
  @NonNull public final LinearLayout exchangeTip3Layout;
  @NonNull public final TextView exchangeTipText3;
  @NonNull public final LinearLayout exchangeTipsLayout;
  @NonNull public final TextView feedbackRateText;
  /**
   * A TextView found through R.id.fiveBoldText. bind separately requires R.id.tvFive.
   */
  @NonNull public final TextView fiveBoldText;
  @NonNull public final LinearLayout goodsDetailImgTxtOneLayout;
  @NonNull public final LinearLayout goodsDetailLayout;
  @NonNull public final MarqueeView goodsDetailMarqueeView;
  /**
   * Shares the smtt WebView type with wvGoodsDetail but comes from R.id.goodsDetailWebView.
   * Loading content into one has no effect on the other.
   */
  @NonNull public final WebView goodsDetailWebView;
  @NonNull public final TextView goodsDetailsImgTxt;
  @NonNull public final TextView goodsDetailsImgTxtAll;
  @NonNull public final LinearLayout goodsInfoLayout;
  @NonNull public final TextView goodsNameText;
  @NonNull public final TextView goodsSaleNumBoldText;
  @NonNull public final LinearLayout goodsShareLayout;
  @NonNull public final TextView goodsSubNameBoldText;
  @NonNull public final LinearLayout groupShoppingDirectLayout;
  /**
   * Looked up through R.id.layoutStartGroupBuy, which is unrelated by name to the field.
   * llGroupShopping in the first group is yet another view.
   */
  @NonNull public final LinearLayout groupShoppingLayout;
  @NonNull public final LinearLayout groupStatementLayout;
  @NonNull public final LinearLayout jmPriceLayout;
  /**
   * Declared as plain View and found through R.id.lineView, so only View methods are available
   * without a cast.
   */
  @NonNull public final View lineView;
  @NonNull public final LinearLayout marqueeViewLayout;
  @NonNull public final TextView normalPriceDecimalText;
  @NonNull public final TextView normalSellPriceNameText;
  @NonNull public final TextView normalSellPriceYuanText;
  /**
   * Looked up through R.id.layoutBuyNow. Its missing-view message reads normalShoppingLayout.
   */
  @NonNull public final LinearLayout normalShoppingLayout;
  @NonNull public final TextView oneText;
  @NonNull public final TextView overseasStateText;
  @NonNull public final TextView priceBoldText;
  @NonNull public final LinearLayout priceLayout;
  @NonNull public final LinearLayout priceNormalLayout;
  @NonNull public final LinearLayout recommendEmptyLayout;
  @NonNull public final LinearLayout recommendLayout;
  @NonNull public final RecyclerView recommendRecyclerView;
  @NonNull public final TextView redPointText;
  /**
   * A RedPointViewNew found through R.id.redPointView. It is separate from shopCarRedPoint and
   * shopCartView.
   */
  @NonNull public final RedPointViewNew redPointView;
  @NonNull public final TextView returnHuiPointText;
  @NonNull public final LinearLayout sellOutTipsLayout;
  @NonNull public final TextView sellOutTipsText;
  /**
   * Looked up through R.id.llToolbarShare. It is distinct from llShare and llGoodsShare, which
   * bind finds through ll_share and ll_goods_share.
   */
  @NonNull public final LinearLayout shareLayout;
  @NonNull public final TextView shopAppointmentText;
  /**
   * Looked up through R.id.layoutGotoShoppingCart. llShopBtnSingle in the first group uses
   * R.id.ll_shopBtnSingle.
   */
  @NonNull public final LinearLayout shopBtnSingleLayout;
  @NonNull public final TextView shopBtnText;
  /**
   * Looked up through R.id.flShoppingCar yet declared ImageView. The view at that id must be an
   * ImageView, or the assignment throws a ClassCastException.
   */
  @NonNull public final ImageView shopCarIcon;
  @NonNull public final TextView shopCartGroupText;
  @NonNull public final TextView shopCartText;
  @NonNull public final RedPointViewNew shopCartView;
  @NonNull public final LinearLayout shopGroupBtnLayout;
  @NonNull public final TextView shopRemindText;
  @NonNull public final TextView shoppingPriceSingleText;
  /**
   * Looked up through R.id.tvPay yet declared LinearLayout. The view at that id must therefore be
   * a LinearLayout.
   */
  @NonNull public final LinearLayout skuInfoLayout;
  @NonNull public final TextView skuInfoText;
  /**
   * Looked up through R.id.flBackArrow and declared ImageView. It is separate from titleBack and
   * titleBackWhite.
   */
  @NonNull public final ImageView titleBackIcon;
  @NonNull public final TextView titleBackWhiteText;
  @NonNull public final TextView titleContentText;
  @NonNull public final TextView titleRightText;
  /**
   * The Detail tab's line view, found through R.id.toolbarDetailLine. The first group holds
   * vToolbarDetail from R.id.vToolbarDetail, a different view.
   */
  @NonNull public final View toolbarDetailLine;
  @NonNull public final View toolbarEvaluateLine;
  @NonNull public final View toolbarGoodsLine;
  @NonNull public final LinearLayout toolbarLayout;
  @NonNull public final View toolbarLine;
  @NonNull public final View toolbarRecommendLine;
  /**
   * The last field filled in the constructor. A miss here is reported only after every earlier
   * required lookup has already succeeded.
   */
  @NonNull public final TextView underSkuBoldText;

  /**
   * Receives every view bind found, in a fixed positional order. Several parameters are checked by
   * bind but not kept as fields: customerPhone, flBanner, ivSkuMore, llBottom,
   * llGoodsdetailImgTxtOne, llGroupTitle, llJmPrice, llPrice, llTitleOuter, shopCar, shopCarBtn,
   * shopingBtnSingle, titleContent, titleRight, tvFive, tvGoodsShare, tvOne and tvTwo.
   */
  public ActivityGoodsDetailNewBinding(@NonNull FrameLayout rootFrame,
      @NonNull ConstraintLayout clComparePrice, @NonNull FrameLayout clDetailInfo,
      @NonNull ConstraintLayout clEconomical, @NonNull ConstraintLayout clEconomicalBig,
      @NonNull ConstraintLayout clNormalPrice, @NonNull LinearLayout clSkuInfo,
      @NonNull GoodDetailNewCouponView couponView, @NonNull ImageView customerPhone,
      @NonNull FrameLayout flBanner, @NonNull FixHeightViewPager goodsBanner,
      @NonNull TextView goodsdetailsImgTxt, @NonNull TextView goodsdetailsImgTxtAll,
      @NonNull IncludeGoodsDetailEconomicalLayoutBinding includeEconomical,
      @NonNull IncludeGoodsDetailEconomicalBigLayoutBinding includeEconomicalBig,
      @NonNull ImageView ivCommentMore, @NonNull ImageView ivComparePriceMore,
      @NonNull ImageView ivEveryoneWatchingNoData, @NonNull ImageView ivExchangeTip1,
      @NonNull ImageView ivExchangeTip2, @NonNull ImageView ivExchangeTip3,
      @NonNull ImageView ivSkuMore, @NonNull LayoutLoadErrorBinding layoutError,
      @NonNull LayoutGoodDetailLoadingBinding layoutLading,
      @NonNull IncludeGoodsDetailVerificationNewBinding layoutVerification,
      @NonNull TextView lineGoodsName, @NonNull LinearLayout llActivityPrice,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llCommentsTitle,
      @NonNull LinearLayout llComparePrice, @NonNull LinearLayout llDetailCustomer,
      @NonNull LinearLayout llDetailShoppingCart, @NonNull LinearLayout llEveryoneWatching,
      @NonNull LinearLayout llExchangeTip1, @NonNull LinearLayout llExchangeTip2,
      @NonNull LinearLayout llExchangeTip3, @NonNull LinearLayout llExchangeTips,
      @NonNull LinearLayout llGoodsDetail, @NonNull LinearLayout llGoodsShare,
      @NonNull ConstraintLayout llGoodsdetailImgTxt, @NonNull LinearLayout llGoodsdetailImgTxtOne,
      @NonNull LinearLayout llGroupShopping, @NonNull LinearLayout llGroupShoppingDirect,
      @NonNull LinearLayout llGroupStatement, @NonNull LinearLayout llGroupTitle,
      @NonNull LinearLayout llGroupingData, @NonNull LinearLayout llJmPrice,
      @NonNull ConstraintLayout llMarqueeView, @NonNull LinearLayout llNormalShopping,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriceNormal,
      @NonNull LinearLayout llSellOutTips, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShopBtnSingle, @NonNull LinearLayout llShopGroupBtn,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTitleOuter,
      @NonNull LinearLayout llToolbarDetail, @NonNull LinearLayout llToolbarEvaluate,
      @NonNull LinearLayout llToolbarGoods, @NonNull LinearLayout llToolbarRecommend,
      @NonNull MarqueeView marqueeViewBlindBox, @NonNull MarqueeView marqueeViewGoodsDetail,
      @NonNull NestedScrollView nestedScrollView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvComments, @NonNull RecyclerView rvEveryoneWatching,
      @NonNull TextView shopAppointmentSingle, @NonNull ImageView shopCar,
      @NonNull FrameLayout shopCarBtn, @NonNull RedPointViewNew shopCarRedPoint,
      @NonNull TextView shopCartGroupTxt, @NonNull TextView shopCartTxtSingle,
      @NonNull TextView shopRemindSingle, @NonNull GoodsDetailNewShopView shopView,
      @NonNull TextView shopingBtnSingle, @NonNull TextView shopingGroupBtn,
      @NonNull ImageView titleBack, @NonNull ImageView titleBackWhite,
      @NonNull BoldTextView titleContent, @NonNull TextView titleRight, @NonNull TextView tvAddress,
      @NonNull TextView tvCartGroupRemand, @NonNull TextView tvComment1,
      @NonNull TextView tvComment2, @NonNull TextView tvComment3,
      @NonNull BoldTextView tvCommentTitle, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvComparePrice, @NonNull TextView tvDeliverPrice,
      @NonNull TextView tvExchangeTip1, @NonNull TextView tvExchangeTip2,
      @NonNull TextView tvExchangeTip3, @NonNull TextView tvFeedbackRate,
      @NonNull TextView tvFive, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsSaleNum,
      @NonNull TextView tvGoodsShare, @NonNull TextView tvGoodsSubName,
      @NonNull TextView tvGroupPrice, @NonNull BoldTextView tvGroupingNum,
      @NonNull TextView tvLineUnderSku, @NonNull BoldTextView tvNormalPriceDecimal,
      @NonNull BoldTextView tvNormalPriceDecimalNormal, @NonNull BoldTextView tvNormalPriceInteger,
      @NonNull BoldTextView tvNormalPriceIntegerNormal, @NonNull BoldTextView tvNormalPriceName,
      @NonNull BoldTextView tvNormalPricePoint, @NonNull BoldTextView tvNormalPricePointNormal,
      @NonNull TextView tvNormalSellPrice, @NonNull TextView tvNormalSellPriceName,
      @NonNull TextView tvNormalSellPriceYuan, @NonNull MediumBoldTextView tvOne,
      @NonNull TextView tvOverseasState, @NonNull View tvRedPoint,
      @NonNull TextView tvReturnHuiPoint, @NonNull TextView tvSellOutTips,
      @NonNull TextView tvShoppingPriceSingle, @NonNull TextView tvSkuInfo,
      @NonNull MediumBoldTextView tvThree, @NonNull TextView tvToolbarDetail,
      @NonNull TextView tvToolbarEvaluate, @NonNull TextView tvToolbarGoods,
      @NonNull TextView tvToolbarRecommend, @NonNull TextView tvTwo,
      @NonNull LinearLayout vGroupLine, @NonNull View vToolbar, @NonNull View vToolbarDetail,
      @NonNull View vToolbarEvaluate, @NonNull View vToolbarGoods,
      @NonNull View vToolbarRecommend, @NonNull WebView wvGoodsDetail) {
    // The first block only copies parameters into fields, so it cannot fail. Failures can happen
    // only in the required calls that follow.
    this.rootFrame = rootFrame;
    this.clComparePrice = clComparePrice;
    this.clDetailInfo = clDetailInfo;
    this.clEconomical = clEconomical;
    this.clEconomicalBig = clEconomicalBig;
    this.clNormalPrice = clNormalPrice;
    this.clSkuInfo = clSkuInfo;
    this.couponView = couponView;
    this.goodsBanner = goodsBanner;
    this.goodsdetailsImgTxt = goodsdetailsImgTxt;
    this.goodsdetailsImgTxtAll = goodsdetailsImgTxtAll;
    this.includeEconomical = includeEconomical;
    this.includeEconomicalBig = includeEconomicalBig;
    this.ivCommentMore = ivCommentMore;
    this.ivComparePriceMore = ivComparePriceMore;
    this.ivEveryoneWatchingNoData = ivEveryoneWatchingNoData;
    this.ivExchangeTip1 = ivExchangeTip1;
    this.ivExchangeTip2 = ivExchangeTip2;
    this.ivExchangeTip3 = ivExchangeTip3;
    this.layoutError = layoutError;
    // The parameter name layoutLading differs from the field loadingLayout. Renaming either one
    // does not change the other.
    this.loadingLayout = layoutLading;
    // Stores the verification binding under verificationLayout, while the parameter is
    // layoutVerification.
    this.verificationLayout = layoutVerification;
    this.lineGoodsName = lineGoodsName;
    this.llActivityPrice = llActivityPrice;
    this.llAddress = llAddress;
    this.llComments = llComments;
    this.llCommentsTitle = llCommentsTitle;
    this.llComparePrice = llComparePrice;
    this.llDetailCustomer = llDetailCustomer;
    this.llDetailShoppingCart = llDetailShoppingCart;
    this.llEveryoneWatching = llEveryoneWatching;
    this.llExchangeTip1 = llExchangeTip1;
    this.llExchangeTip2 = llExchangeTip2;
    this.llExchangeTip3 = llExchangeTip3;
    this.llExchangeTips = llExchangeTips;
    this.llGoodsDetail = llGoodsDetail;
    this.llGoodsShare = llGoodsShare;
    this.llGoodsdetailImgTxt = llGoodsdetailImgTxt;
    this.llGroupShopping = llGroupShopping;
    this.llGroupShoppingDirect = llGroupShoppingDirect;
    this.llGroupStatement = llGroupStatement;
    this.llGroupingData = llGroupingData;
    this.llMarqueeView = llMarqueeView;
    this.llNormalShopping = llNormalShopping;
    this.llPriceNormal = llPriceNormal;
    this.llSellOutTips = llSellOutTips;
    this.llShare = llShare;
    this.llShopBtnSingle = llShopBtnSingle;
    this.llShopGroupBtn = llShopGroupBtn;
    this.llTitle = llTitle;
    this.llToolbarDetail = llToolbarDetail;
    this.llToolbarEvaluate = llToolbarEvaluate;
    this.llToolbarGoods = llToolbarGoods;
    this.llToolbarRecommend = llToolbarRecommend;
    this.marqueeViewBlindBox = marqueeViewBlindBox;
    this.marqueeViewGoodsDetail = marqueeViewGoodsDetail;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.rvComments = rvComments;
    this.rvEveryoneWatching = rvEveryoneWatching;
    this.shopAppointmentSingle = shopAppointmentSingle;
    this.shopCarRedPoint = shopCarRedPoint;
    this.shopCartGroupTxt = shopCartGroupTxt;
    this.shopCartTxtSingle = shopCartTxtSingle;
    this.shopRemindSingle = shopRemindSingle;
    this.shopView = shopView;
    this.shopingGroupBtn = shopingGroupBtn;
    this.titleBack = titleBack;
    this.titleBackWhite = titleBackWhite;
    this.tvAddress = tvAddress;
    this.tvCartGroupRemand = tvCartGroupRemand;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
    this.tvComment3 = tvComment3;
    this.tvCommentTitle = tvCommentTitle;
    this.tvCommentsCount = tvCommentsCount;
    this.tvComparePrice = tvComparePrice;
    this.tvDeliverPrice = tvDeliverPrice;
    this.tvExchangeTip1 = tvExchangeTip1;
    this.tvExchangeTip2 = tvExchangeTip2;
    this.tvExchangeTip3 = tvExchangeTip3;
    this.tvFeedbackRate = tvFeedbackRate;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSaleNum = tvGoodsSaleNum;
    this.tvGoodsSubName = tvGoodsSubName;
    this.tvGroupPrice = tvGroupPrice;
    this.tvGroupingNum = tvGroupingNum;
    this.tvLineUnderSku = tvLineUnderSku;
    this.tvNormalPriceDecimal = tvNormalPriceDecimal;
    this.tvNormalPriceDecimalNormal = tvNormalPriceDecimalNormal;
    this.tvNormalPriceInteger = tvNormalPriceInteger;
    this.tvNormalPriceIntegerNormal = tvNormalPriceIntegerNormal;
    this.tvNormalPriceName = tvNormalPriceName;
    this.tvNormalPricePoint = tvNormalPricePoint;
    this.tvNormalPricePointNormal = tvNormalPricePointNormal;
    this.tvNormalSellPrice = tvNormalSellPrice;
    this.tvNormalSellPriceName = tvNormalSellPriceName;
    this.tvNormalSellPriceYuan = tvNormalSellPriceYuan;
    this.tvOverseasState = tvOverseasState;
    this.tvRedPoint = tvRedPoint;
    this.tvReturnHuiPoint = tvReturnHuiPoint;
    this.tvSellOutTips = tvSellOutTips;
    this.tvShoppingPriceSingle = tvShoppingPriceSingle;
    this.tvSkuInfo = tvSkuInfo;
    this.tvThree = tvThree;
    this.tvToolbarDetail = tvToolbarDetail;
    this.tvToolbarEvaluate = tvToolbarEvaluate;
    this.tvToolbarGoods = tvToolbarGoods;
    this.tvToolbarRecommend = tvToolbarRecommend;
    this.vGroupLine = vGroupLine;
    this.vToolbar = vToolbar;
    this.vToolbarDetail = vToolbarDetail;
    this.vToolbarEvaluate = vToolbarEvaluate;
    this.vToolbarGoods = vToolbarGoods;
    this.vToolbarRecommend = vToolbarRecommend;
    this.wvGoodsDetail = wvGoodsDetail;
    // From here each field comes from required searching under rootFrame, not from bind. A miss
    // throws a NullPointerException out of the constructor, so bind's labelled block never reports
    // it. For example, if R.id.rlAddressChoose is absent, the message is "Missing required view
    // with ID: addressLayout".
    this.addressLayout = required(rootFrame, R.id.rlAddressChoose, "addressLayout");
    this.addressText = required(rootFrame, R.id.addressText, "addressText");
    this.blindBoxMarqueeView = required(rootFrame, R.id.blindBoxMarqueeView, "blindBoxMarqueeView");
    this.bottomLayout = required(rootFrame, R.id.bottomLayout, "bottomLayout");
    this.cartGroupRemandText = required(rootFrame, R.id.cartGroupRemandText, "cartGroupRemandText");
    this.commentMoreIcon = required(rootFrame, R.id.commentMoreIcon, "commentMoreIcon");
    this.commentOneText = required(rootFrame, R.id.commentOneText, "commentOneText");
    this.commentThreeText = required(rootFrame, R.id.commentThreeText, "commentThreeText");
    this.commentTitleText = required(rootFrame, R.id.commentTitleText, "commentTitleText");
    this.commentTwoText = required(rootFrame, R.id.commentTwoText, "commentTwoText");
    this.commentsCountText = required(rootFrame, R.id.commentsCountText, "commentsCountText");
    this.commentsLayout = required(rootFrame, R.id.iv_comment, "commentsLayout");
    this.commentsRecyclerView = required(rootFrame, R.id.commentsRecyclerView, "commentsRecyclerView");
    this.commentsTitleLayout = required(rootFrame, R.id.commentsTitleLayout, "commentsTitleLayout");
    this.comparePriceLayout = required(rootFrame, R.id.tvAntiFake, "comparePriceLayout");
    this.comparePriceMoreIcon = required(rootFrame, R.id.comparePriceMoreIcon, "comparePriceMoreIcon");
    this.comparePriceRow = required(rootFrame, R.id.comparePriceRow, "comparePriceRow");
    this.comparePriceText = required(rootFrame, R.id.comparePriceText, "comparePriceText");
    this.contentLayout = required(rootFrame, R.id.contentLayout, "contentLayout");
    this.deliverPriceText = required(rootFrame, R.id.deliverPriceText, "deliverPriceText");
    this.detailCustomerLayout = required(rootFrame, R.id.detailCustomerLayout, "detailCustomerLayout");
    this.detailShoppingCartLayout = required(rootFrame, R.id.detailShoppingCartLayout, "detailShoppingCartLayout");
    this.economicalBigLayout = required(rootFrame, R.id.economicalBigLayout, "economicalBigLayout");
    this.everyoneWatchingLayout = required(rootFrame, R.id.everyoneWatchingLayout, "everyoneWatchingLayout");
    this.everyoneWatchingRecyclerView = required(rootFrame, R.id.everyoneWatchingRecyclerView, "everyoneWatchingRecyclerView");
    this.exchangeTip1Icon = required(rootFrame, R.id.exchangeTip1Icon, "exchangeTip1Icon");
    this.exchangeTip1Layout = required(rootFrame, R.id.exchangeTip1Layout, "exchangeTip1Layout");
    this.exchangeTip2Icon = required(rootFrame, R.id.exchangeTip2Icon, "exchangeTip2Icon");
    this.exchangeTip2Layout = required(rootFrame, R.id.exchangeTip2Layout, "exchangeTip2Layout");
    this.exchangeTip3Icon = required(rootFrame, R.id.exchangeTip3Icon, "exchangeTip3Icon");
    // Uses R.id.cl_need_know_more. Because T is inferred from the field type, the view found there
    // is cast to LinearLayout at this assignment.
    this.exchangeTip3Layout = required(rootFrame, R.id.cl_need_know_more, "exchangeTip3Layout");
    this.exchangeTipText3 = required(rootFrame, R.id.exchangeTipText3, "exchangeTipText3");
    this.exchangeTipsLayout = required(rootFrame, R.id.exchangeTipsLayout, "exchangeTipsLayout");
    this.feedbackRateText = required(rootFrame, R.id.feedbackRateText, "feedbackRateText");
    this.fiveBoldText = required(rootFrame, R.id.fiveBoldText, "fiveBoldText");
    this.goodsDetailImgTxtOneLayout = required(rootFrame, R.id.goodsDetailImgTxtOneLayout, "goodsDetailImgTxtOneLayout");
    this.goodsDetailLayout = required(rootFrame, R.id.goodsDetailLayout, "goodsDetailLayout");
    this.goodsDetailMarqueeView = required(rootFrame, R.id.goodsDetailMarqueeView, "goodsDetailMarqueeView");
    this.goodsDetailWebView = required(rootFrame, R.id.goodsDetailWebView, "goodsDetailWebView");
    this.goodsDetailsImgTxt = required(rootFrame, R.id.goodsDetailsImgTxt, "goodsDetailsImgTxt");
    this.goodsDetailsImgTxtAll = required(rootFrame, R.id.goodsDetailsImgTxtAll, "goodsDetailsImgTxtAll");
    this.goodsInfoLayout = required(rootFrame, R.id.goodsInfoLayout, "goodsInfoLayout");
    this.goodsNameText = required(rootFrame, R.id.goodsNameText, "goodsNameText");
    this.goodsSaleNumBoldText = required(rootFrame, R.id.goodsSaleNumBoldText, "goodsSaleNumBoldText");
    this.goodsShareLayout = required(rootFrame, R.id.goodsShareLayout, "goodsShareLayout");
    this.goodsSubNameBoldText = required(rootFrame, R.id.goodsSubNameBoldText, "goodsSubNameBoldText");
    this.groupShoppingDirectLayout = required(rootFrame, R.id.groupShoppingDirectLayout, "groupShoppingDirectLayout");
    this.groupShoppingLayout = required(rootFrame, R.id.layoutStartGroupBuy, "groupShoppingLayout");
    this.groupStatementLayout = required(rootFrame, R.id.groupStatementLayout, "groupStatementLayout");
    this.jmPriceLayout = required(rootFrame, R.id.jmPriceLayout, "jmPriceLayout");
    this.lineView = required(rootFrame, R.id.lineView, "lineView");
    this.marqueeViewLayout = required(rootFrame, R.id.marqueeViewLayout, "marqueeViewLayout");
    this.normalPriceDecimalText = required(rootFrame, R.id.normalPriceDecimalText, "normalPriceDecimalText");
    this.normalSellPriceNameText = required(rootFrame, R.id.normalSellPriceNameText, "normalSellPriceNameText");
    this.normalSellPriceYuanText = required(rootFrame, R.id.normalSellPriceYuanText, "normalSellPriceYuanText");
    this.normalShoppingLayout = required(rootFrame, R.id.layoutBuyNow, "normalShoppingLayout");
    this.oneText = required(rootFrame, R.id.oneText, "oneText");
    this.overseasStateText = required(rootFrame, R.id.overseasStateText, "overseasStateText");
    this.priceBoldText = required(rootFrame, R.id.priceBoldText, "priceBoldText");
    this.priceLayout = required(rootFrame, R.id.priceLayout, "priceLayout");
    this.priceNormalLayout = required(rootFrame, R.id.priceNormalLayout, "priceNormalLayout");
    this.recommendEmptyLayout = required(rootFrame, R.id.recommendEmptyLayout, "recommendEmptyLayout");
    this.recommendLayout = required(rootFrame, R.id.recommendLayout, "recommendLayout");
    this.recommendRecyclerView = required(rootFrame, R.id.recommendRecyclerView, "recommendRecyclerView");
    this.redPointText = required(rootFrame, R.id.redPointText, "redPointText");
    this.redPointView = required(rootFrame, R.id.redPointView, "redPointView");
    this.returnHuiPointText = required(rootFrame, R.id.returnHuiPointText, "returnHuiPointText");
    this.sellOutTipsLayout = required(rootFrame, R.id.sellOutTipsLayout, "sellOutTipsLayout");
    this.sellOutTipsText = required(rootFrame, R.id.sellOutTipsText, "sellOutTipsText");
    // Uses R.id.llToolbarShare. The third argument, not the id, decides the name in the error
    // message.
    this.shareLayout = required(rootFrame, R.id.llToolbarShare, "shareLayout");
    this.shopAppointmentText = required(rootFrame, R.id.shopAppointmentText, "shopAppointmentText");
    this.shopBtnSingleLayout = required(rootFrame, R.id.layoutGotoShoppingCart, "shopBtnSingleLayout");
    this.shopBtnText = required(rootFrame, R.id.shopBtnText, "shopBtnText");
    // Uses R.id.flShoppingCar. If the view there is not an ImageView, the cast on this line throws
    // a ClassCastException instead of the missing-view exception.
    this.shopCarIcon = required(rootFrame, R.id.flShoppingCar, "shopCarIcon");
    this.shopCartGroupText = required(rootFrame, R.id.shopCartGroupText, "shopCartGroupText");
    this.shopCartText = required(rootFrame, R.id.shopCartText, "shopCartText");
    this.shopCartView = required(rootFrame, R.id.shopCartView, "shopCartView");
    this.shopGroupBtnLayout = required(rootFrame, R.id.shopGroupBtnLayout, "shopGroupBtnLayout");
    this.shopRemindText = required(rootFrame, R.id.shopRemindText, "shopRemindText");
    this.shoppingPriceSingleText = required(rootFrame, R.id.shoppingPriceSingleText, "shoppingPriceSingleText");
    // Uses R.id.tvPay for a LinearLayout field. As with every call here, a missing id throws, and
    // a view of the wrong class fails the cast.
    this.skuInfoLayout = required(rootFrame, R.id.tvPay, "skuInfoLayout");
    this.skuInfoText = required(rootFrame, R.id.skuInfoText, "skuInfoText");
    // Uses R.id.flBackArrow for an ImageView field. This lookup is independent of titleBack and
    // titleBackWhite.
    this.titleBackIcon = required(rootFrame, R.id.flBackArrow, "titleBackIcon");
    this.titleBackWhiteText = required(rootFrame, R.id.titleBackWhiteText, "titleBackWhiteText");
    this.titleContentText = required(rootFrame, R.id.titleContentText, "titleContentText");
    this.titleRightText = required(rootFrame, R.id.titleRightText, "titleRightText");
    this.toolbarDetailLine = required(rootFrame, R.id.toolbarDetailLine, "toolbarDetailLine");
    this.toolbarEvaluateLine = required(rootFrame, R.id.toolbarEvaluateLine, "toolbarEvaluateLine");
    this.toolbarGoodsLine = required(rootFrame, R.id.toolbarGoodsLine, "toolbarGoodsLine");
    this.toolbarLayout = required(rootFrame, R.id.toolbarLayout, "toolbarLayout");
    this.toolbarLine = required(rootFrame, R.id.toolbarLine, "toolbarLine");
    this.toolbarRecommendLine = required(rootFrame, R.id.toolbarRecommendLine, "toolbarRecommendLine");
    // The lookups run in field order, so with several ids missing only the first miss is reported.
    this.underSkuBoldText = required(rootFrame, R.id.underSkuBoldText, "underSkuBoldText");
  }

  /** Finds a view below root, refusing a missing one the way bind() does. */
  @NonNull
  private static <T extends View> T required(@NonNull View root, int id, @NonNull String name) {
    // findViewById checks root itself and then its descendants, returning the first match or null.
    // T is erased inside this method, so the cast to the field's class happens at the caller's
    // assignment, not here.
    T view = root.findViewById(id);
    // A null result means no view under root has this id. A view of the wrong class does not reach
    // this check; it fails later at the caller's assignment.
    if (view == null) {
      // The message is the fixed prefix joined with name, for example "Missing required view with
      // ID: skuInfoText". It uses the same wording as the exception thrown at the end of bind.
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    // Never null, because the null case has already thrown above.
    return view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast from its rootView. A caller passes this to
    // setContentView or adds it to a parent to show the screen.
    return rootFrame;
  }

  @NonNull
  public static ActivityGoodsDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is therefore built without a parent to generate its
    // LayoutParams, and it is returned detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot. A non-null parent here only supplies the LayoutParams
    // that the layout's root attributes are turned into, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_goods_detail_new, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    // The root is added only after it has been inflated with that parent's LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflate adds no checks of its own. A missing view surfaces as
    // bind's NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailNewBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first one missing is reported by name.
    String missingView;
    // The labelled block turns every failed lookup into a jump to the single throw after it. A
    // successful pass returns from inside the block, so the throw is reached only through a break.
    missingId: {
      // missingView is set before each lookup so that a break leaves the name of the view that
      // just failed. For example, if R.id.cl_economical is absent, the last assignment before the
      // break is "clEconomical", and that is the name in the message.
      missingView = "clComparePrice";
      // The typed local makes the cast happen at this assignment. A view of another class at this
      // id throws a ClassCastException, not the missing-view exception.
      ConstraintLayout clComparePrice = rootView.findViewById(R.id.cl_comparePrice);
      if (clComparePrice == null) {
        break missingId;
      }

      missingView = "clDetailInfo";
      FrameLayout clDetailInfo = rootView.findViewById(R.id.cl_detailInfo);
      if (clDetailInfo == null) {
        break missingId;
      }

      missingView = "clEconomical";
      ConstraintLayout clEconomical = rootView.findViewById(R.id.cl_economical);
      if (clEconomical == null) {
        break missingId;
      }

      missingView = "clEconomicalBig";
      ConstraintLayout clEconomicalBig = rootView.findViewById(R.id.cl_economical_big);
      if (clEconomicalBig == null) {
        break missingId;
      }

      missingView = "clNormalPrice";
      ConstraintLayout clNormalPrice = rootView.findViewById(R.id.cl_normalPrice);
      if (clNormalPrice == null) {
        break missingId;
      }

      missingView = "clSkuInfo";
      LinearLayout clSkuInfo = rootView.findViewById(R.id.cl_skuInfo);
      if (clSkuInfo == null) {
        break missingId;
      }

      missingView = "couponView";
      GoodDetailNewCouponView couponView = rootView.findViewById(R.id.coupon_view);
      if (couponView == null) {
        break missingId;
      }

      missingView = "customerPhone";
      // customerPhone must exist as an ImageView for bind to succeed, even though the constructor
      // does not store it in a field.
      ImageView customerPhone = rootView.findViewById(R.id.customer_phone);
      if (customerPhone == null) {
        break missingId;
      }

      missingView = "flBanner";
      // flBanner is required here as a FrameLayout and then passed to the constructor. The banner
      // pager itself comes from R.id.goods_banner just below.
      FrameLayout flBanner = rootView.findViewById(R.id.fl_banner);
      if (flBanner == null) {
        break missingId;
      }

      missingView = "goodsBanner";
      FixHeightViewPager goodsBanner = rootView.findViewById(R.id.goods_banner);
      if (goodsBanner == null) {
        break missingId;
      }

      missingView = "goodsdetailsImgTxt";
      TextView goodsdetailsImgTxt = rootView.findViewById(R.id.goodsdetails_img_txt);
      if (goodsdetailsImgTxt == null) {
        break missingId;
      }

      missingView = "goodsdetailsImgTxtAll";
      TextView goodsdetailsImgTxtAll = rootView.findViewById(R.id.goodsdetails_img_txt_all);
      if (goodsdetailsImgTxtAll == null) {
        break missingId;
      }

      missingView = "includeEconomical";
      // The include is first found as a plain View, because its binding class, not this method,
      // decides what the included views are. A null check is needed before it can be wrapped.
      View includeEconomical = rootView.findViewById(R.id.include_economical);
      if (includeEconomical == null) {
        break missingId;
      }
      // The wrapping happens immediately after the null check, so the nested binding is built
      // before any later view in this list is looked up.
      IncludeGoodsDetailEconomicalLayoutBinding binding_includeEconomical = IncludeGoodsDetailEconomicalLayoutBinding.bind(includeEconomical);

      missingView = "includeEconomicalBig";
      View includeEconomicalBig = rootView.findViewById(R.id.include_economical_big);
      if (includeEconomicalBig == null) {
        break missingId;
      }
      // Same pattern as the economical include. The binding object, not the raw view, is what
      // reaches the constructor.
      IncludeGoodsDetailEconomicalBigLayoutBinding binding_includeEconomicalBig = IncludeGoodsDetailEconomicalBigLayoutBinding.bind(includeEconomicalBig);

      missingView = "ivCommentMore";
      ImageView ivCommentMore = rootView.findViewById(R.id.iv_commentMore);
      if (ivCommentMore == null) {
        break missingId;
      }

      missingView = "ivComparePriceMore";
      ImageView ivComparePriceMore = rootView.findViewById(R.id.iv_comparePriceMore);
      if (ivComparePriceMore == null) {
        break missingId;
      }

      missingView = "ivEveryoneWatchingNoData";
      ImageView ivEveryoneWatchingNoData = rootView.findViewById(R.id.iv_everyoneWatchingNoData);
      if (ivEveryoneWatchingNoData == null) {
        break missingId;
      }

      missingView = "ivExchangeTip1";
      ImageView ivExchangeTip1 = rootView.findViewById(R.id.iv_exchangeTip1);
      if (ivExchangeTip1 == null) {
        break missingId;
      }

      missingView = "ivExchangeTip2";
      ImageView ivExchangeTip2 = rootView.findViewById(R.id.iv_exchangeTip2);
      if (ivExchangeTip2 == null) {
        break missingId;
      }

      missingView = "ivExchangeTip3";
      ImageView ivExchangeTip3 = rootView.findViewById(R.id.iv_exchangeTip3);
      if (ivExchangeTip3 == null) {
        break missingId;
      }

      missingView = "ivSkuMore";
      ImageView ivSkuMore = rootView.findViewById(R.id.iv_skuMore);
      if (ivSkuMore == null) {
        break missingId;
      }

      missingView = "layoutError";
      View layoutError = rootView.findViewById(R.id.layout_error);
      if (layoutError == null) {
        break missingId;
      }
      // The error include is wrapped right after its lookup. The same order then holds for the
      // loading and verification includes.
      LayoutLoadErrorBinding binding_layoutError = LayoutLoadErrorBinding.bind(layoutError);

      // The reported name is layoutLading, the local name, although the field that ends up holding
      // this binding is loadingLayout.
      missingView = "layoutLading";
      View layoutLading = rootView.findViewById(R.id.layout_lading);
      if (layoutLading == null) {
        break missingId;
      }
      LayoutGoodDetailLoadingBinding binding_layoutLading = LayoutGoodDetailLoadingBinding.bind(layoutLading);

      missingView = "layoutVerification";
      View layoutVerification = rootView.findViewById(R.id.layout_verification);
      if (layoutVerification == null) {
        break missingId;
      }
      IncludeGoodsDetailVerificationNewBinding binding_layoutVerification = IncludeGoodsDetailVerificationNewBinding.bind(layoutVerification);

      missingView = "lineGoodsName";
      TextView lineGoodsName = rootView.findViewById(R.id.line_goods_name);
      if (lineGoodsName == null) {
        break missingId;
      }

      missingView = "llActivityPrice";
      LinearLayout llActivityPrice = rootView.findViewById(R.id.ll_activityPrice);
      if (llActivityPrice == null) {
        break missingId;
      }

      missingView = "llAddress";
      LinearLayout llAddress = rootView.findViewById(R.id.ll_address);
      if (llAddress == null) {
        break missingId;
      }

      missingView = "llBottom";
      // llBottom is required here. The constructor separately requires R.id.bottomLayout, so each
      // id is checked on its own path.
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingView = "llComments";
      LinearLayout llComments = rootView.findViewById(R.id.ll_comments);
      if (llComments == null) {
        break missingId;
      }

      missingView = "llCommentsTitle";
      LinearLayout llCommentsTitle = rootView.findViewById(R.id.ll_commentsTitle);
      if (llCommentsTitle == null) {
        break missingId;
      }

      missingView = "llComparePrice";
      LinearLayout llComparePrice = rootView.findViewById(R.id.ll_comparePrice);
      if (llComparePrice == null) {
        break missingId;
      }

      missingView = "llDetailCustomer";
      LinearLayout llDetailCustomer = rootView.findViewById(R.id.ll_detail_customer);
      if (llDetailCustomer == null) {
        break missingId;
      }

      missingView = "llDetailShoppingCart";
      LinearLayout llDetailShoppingCart = rootView.findViewById(R.id.ll_detail_shoppingCart);
      if (llDetailShoppingCart == null) {
        break missingId;
      }

      missingView = "llEveryoneWatching";
      LinearLayout llEveryoneWatching = rootView.findViewById(R.id.ll_everyoneWatching);
      if (llEveryoneWatching == null) {
        break missingId;
      }

      missingView = "llExchangeTip1";
      LinearLayout llExchangeTip1 = rootView.findViewById(R.id.ll_exchangeTip1);
      if (llExchangeTip1 == null) {
        break missingId;
      }

      missingView = "llExchangeTip2";
      LinearLayout llExchangeTip2 = rootView.findViewById(R.id.ll_exchangeTip2);
      if (llExchangeTip2 == null) {
        break missingId;
      }

      missingView = "llExchangeTip3";
      LinearLayout llExchangeTip3 = rootView.findViewById(R.id.ll_exchangeTip3);
      if (llExchangeTip3 == null) {
        break missingId;
      }

      missingView = "llExchangeTips";
      LinearLayout llExchangeTips = rootView.findViewById(R.id.ll_exchangeTips);
      if (llExchangeTips == null) {
        break missingId;
      }

      missingView = "llGoodsDetail";
      LinearLayout llGoodsDetail = rootView.findViewById(R.id.ll_goods_detail);
      if (llGoodsDetail == null) {
        break missingId;
      }

      missingView = "llGoodsShare";
      LinearLayout llGoodsShare = rootView.findViewById(R.id.ll_goods_share);
      if (llGoodsShare == null) {
        break missingId;
      }

      missingView = "llGoodsdetailImgTxt";
      ConstraintLayout llGoodsdetailImgTxt = rootView.findViewById(R.id.ll_goodsdetail_img_txt);
      if (llGoodsdetailImgTxt == null) {
        break missingId;
      }

      missingView = "llGoodsdetailImgTxtOne";
      LinearLayout llGoodsdetailImgTxtOne = rootView.findViewById(R.id.ll_goodsdetail_img_txt_one);
      if (llGoodsdetailImgTxtOne == null) {
        break missingId;
      }

      missingView = "llGroupShopping";
      LinearLayout llGroupShopping = rootView.findViewById(R.id.ll_group_shopping);
      if (llGroupShopping == null) {
        break missingId;
      }

      missingView = "llGroupShoppingDirect";
      LinearLayout llGroupShoppingDirect = rootView.findViewById(R.id.ll_group_shopping_direct);
      if (llGroupShoppingDirect == null) {
        break missingId;
      }

      missingView = "llGroupStatement";
      LinearLayout llGroupStatement = rootView.findViewById(R.id.ll_groupStatement);
      if (llGroupStatement == null) {
        break missingId;
      }

      missingView = "llGroupTitle";
      // llGroupTitle must be present for bind to succeed. It is only passed into the constructor.
      LinearLayout llGroupTitle = rootView.findViewById(R.id.ll_groupTitle);
      if (llGroupTitle == null) {
        break missingId;
      }

      missingView = "llGroupingData";
      LinearLayout llGroupingData = rootView.findViewById(R.id.ll_groupingData);
      if (llGroupingData == null) {
        break missingId;
      }

      missingView = "llJmPrice";
      LinearLayout llJmPrice = rootView.findViewById(R.id.ll_jmPrice);
      if (llJmPrice == null) {
        break missingId;
      }

      missingView = "llMarqueeView";
      ConstraintLayout llMarqueeView = rootView.findViewById(R.id.ll_marqueeView);
      if (llMarqueeView == null) {
        break missingId;
      }

      missingView = "llNormalShopping";
      LinearLayout llNormalShopping = rootView.findViewById(R.id.ll_normalShopping);
      if (llNormalShopping == null) {
        break missingId;
      }

      missingView = "llPrice";
      LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
      if (llPrice == null) {
        break missingId;
      }

      missingView = "llPriceNormal";
      LinearLayout llPriceNormal = rootView.findViewById(R.id.ll_priceNormal);
      if (llPriceNormal == null) {
        break missingId;
      }

      missingView = "llSellOutTips";
      LinearLayout llSellOutTips = rootView.findViewById(R.id.ll_sellOutTips);
      if (llSellOutTips == null) {
        break missingId;
      }

      missingView = "llShare";
      LinearLayout llShare = rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        break missingId;
      }

      missingView = "llShopBtnSingle";
      LinearLayout llShopBtnSingle = rootView.findViewById(R.id.ll_shopBtnSingle);
      if (llShopBtnSingle == null) {
        break missingId;
      }

      missingView = "llShopGroupBtn";
      LinearLayout llShopGroupBtn = rootView.findViewById(R.id.ll_shopGroupBtn);
      if (llShopGroupBtn == null) {
        break missingId;
      }

      missingView = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingView = "llTitleOuter";
      // llTitleOuter is looked up right after llTitle, so when both are missing only llTitle is
      // reported.
      LinearLayout llTitleOuter = rootView.findViewById(R.id.ll_title_outer);
      if (llTitleOuter == null) {
        break missingId;
      }

      missingView = "llToolbarDetail";
      LinearLayout llToolbarDetail = rootView.findViewById(R.id.ll_toolbarDetail);
      if (llToolbarDetail == null) {
        break missingId;
      }

      missingView = "llToolbarEvaluate";
      LinearLayout llToolbarEvaluate = rootView.findViewById(R.id.ll_toolbarEvaluate);
      if (llToolbarEvaluate == null) {
        break missingId;
      }

      missingView = "llToolbarGoods";
      LinearLayout llToolbarGoods = rootView.findViewById(R.id.ll_toolbarGoods);
      if (llToolbarGoods == null) {
        break missingId;
      }

      missingView = "llToolbarRecommend";
      LinearLayout llToolbarRecommend = rootView.findViewById(R.id.ll_toolbarRecommend);
      if (llToolbarRecommend == null) {
        break missingId;
      }

      missingView = "marqueeViewBlindBox";
      MarqueeView marqueeViewBlindBox = rootView.findViewById(R.id.marqueeViewBlindBox);
      if (marqueeViewBlindBox == null) {
        break missingId;
      }

      missingView = "marqueeViewGoodsDetail";
      MarqueeView marqueeViewGoodsDetail = rootView.findViewById(R.id.marqueeViewGoodsDetail);
      if (marqueeViewGoodsDetail == null) {
        break missingId;
      }

      missingView = "nestedScrollView";
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        break missingId;
      }

      missingView = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingView = "rvComments";
      RecyclerView rvComments = rootView.findViewById(R.id.rvComments);
      if (rvComments == null) {
        break missingId;
      }

      missingView = "rvEveryoneWatching";
      RecyclerView rvEveryoneWatching = rootView.findViewById(R.id.rvEveryoneWatching);
      if (rvEveryoneWatching == null) {
        break missingId;
      }

      missingView = "shopAppointmentSingle";
      TextView shopAppointmentSingle = rootView.findViewById(R.id.shopAppointment_single);
      if (shopAppointmentSingle == null) {
        break missingId;
      }

      missingView = "shopCar";
      // shopCar is required as an ImageView and shopCarBtn as a FrameLayout. The constructor then
      // also requires R.id.flShoppingCar as an ImageView.
      ImageView shopCar = rootView.findViewById(R.id.shopCar);
      if (shopCar == null) {
        break missingId;
      }

      missingView = "shopCarBtn";
      FrameLayout shopCarBtn = rootView.findViewById(R.id.shopCarBtn);
      if (shopCarBtn == null) {
        break missingId;
      }

      missingView = "shopCarRedPoint";
      RedPointViewNew shopCarRedPoint = rootView.findViewById(R.id.shopCarRedPoint);
      if (shopCarRedPoint == null) {
        break missingId;
      }

      missingView = "shopCartGroupTxt";
      TextView shopCartGroupTxt = rootView.findViewById(R.id.shopCartGroupTxt);
      if (shopCartGroupTxt == null) {
        break missingId;
      }

      missingView = "shopCartTxtSingle";
      TextView shopCartTxtSingle = rootView.findViewById(R.id.shopCartTxt_single);
      if (shopCartTxtSingle == null) {
        break missingId;
      }

      missingView = "shopRemindSingle";
      TextView shopRemindSingle = rootView.findViewById(R.id.shopRemind_single);
      if (shopRemindSingle == null) {
        break missingId;
      }

      missingView = "shopView";
      GoodsDetailNewShopView shopView = rootView.findViewById(R.id.shopView);
      if (shopView == null) {
        break missingId;
      }

      missingView = "shopingBtnSingle";
      TextView shopingBtnSingle = rootView.findViewById(R.id.shoping_btn_single);
      if (shopingBtnSingle == null) {
        break missingId;
      }

      missingView = "shopingGroupBtn";
      TextView shopingGroupBtn = rootView.findViewById(R.id.shoping_group_btn);
      if (shopingGroupBtn == null) {
        break missingId;
      }

      missingView = "titleBack";
      ImageView titleBack = rootView.findViewById(R.id.titleBack);
      if (titleBack == null) {
        break missingId;
      }

      missingView = "titleBackWhite";
      ImageView titleBackWhite = rootView.findViewById(R.id.titleBackWhite);
      if (titleBackWhite == null) {
        break missingId;
      }

      missingView = "titleContent";
      // titleContent must be a BoldTextView. A plain TextView at R.id.titleContent fails the cast
      // here.
      BoldTextView titleContent = rootView.findViewById(R.id.titleContent);
      if (titleContent == null) {
        break missingId;
      }

      missingView = "titleRight";
      TextView titleRight = rootView.findViewById(R.id.titleRight);
      if (titleRight == null) {
        break missingId;
      }

      missingView = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      missingView = "tvCartGroupRemand";
      TextView tvCartGroupRemand = rootView.findViewById(R.id.tvCartGroupRemand);
      if (tvCartGroupRemand == null) {
        break missingId;
      }

      missingView = "tvComment1";
      TextView tvComment1 = rootView.findViewById(R.id.tvComment1);
      if (tvComment1 == null) {
        break missingId;
      }

      missingView = "tvComment2";
      TextView tvComment2 = rootView.findViewById(R.id.tvComment2);
      if (tvComment2 == null) {
        break missingId;
      }

      missingView = "tvComment3";
      TextView tvComment3 = rootView.findViewById(R.id.tvComment3);
      if (tvComment3 == null) {
        break missingId;
      }

      missingView = "tvCommentTitle";
      BoldTextView tvCommentTitle = rootView.findViewById(R.id.tvCommentTitle);
      if (tvCommentTitle == null) {
        break missingId;
      }

      missingView = "tvCommentsCount";
      TextView tvCommentsCount = rootView.findViewById(R.id.tvCommentsCount);
      if (tvCommentsCount == null) {
        break missingId;
      }

      missingView = "tvComparePrice";
      TextView tvComparePrice = rootView.findViewById(R.id.tvComparePrice);
      if (tvComparePrice == null) {
        break missingId;
      }

      missingView = "tvDeliverPrice";
      TextView tvDeliverPrice = rootView.findViewById(R.id.tvDeliverPrice);
      if (tvDeliverPrice == null) {
        break missingId;
      }

      missingView = "tvExchangeTip1";
      TextView tvExchangeTip1 = rootView.findViewById(R.id.tvExchangeTip1);
      if (tvExchangeTip1 == null) {
        break missingId;
      }

      missingView = "tvExchangeTip2";
      TextView tvExchangeTip2 = rootView.findViewById(R.id.tvExchangeTip2);
      if (tvExchangeTip2 == null) {
        break missingId;
      }

      missingView = "tvExchangeTip3";
      TextView tvExchangeTip3 = rootView.findViewById(R.id.tvExchangeTip3);
      if (tvExchangeTip3 == null) {
        break missingId;
      }

      missingView = "tvFeedbackRate";
      TextView tvFeedbackRate = rootView.findViewById(R.id.tvFeedbackRate);
      if (tvFeedbackRate == null) {
        break missingId;
      }

      missingView = "tvFive";
      // tvFive is required here. fiveBoldText comes from R.id.fiveBoldText during construction.
      TextView tvFive = rootView.findViewById(R.id.tvFive);
      if (tvFive == null) {
        break missingId;
      }

      missingView = "tvGoodsName";
      TextView tvGoodsName = rootView.findViewById(R.id.tvGoodsName);
      if (tvGoodsName == null) {
        break missingId;
      }

      missingView = "tvGoodsSaleNum";
      TextView tvGoodsSaleNum = rootView.findViewById(R.id.tvGoodsSaleNum);
      if (tvGoodsSaleNum == null) {
        break missingId;
      }

      missingView = "tvGoodsShare";
      TextView tvGoodsShare = rootView.findViewById(R.id.tvGoodsShare);
      if (tvGoodsShare == null) {
        break missingId;
      }

      missingView = "tvGoodsSubName";
      TextView tvGoodsSubName = rootView.findViewById(R.id.tvGoodsSubName);
      if (tvGoodsSubName == null) {
        break missingId;
      }

      missingView = "tvGroupPrice";
      TextView tvGroupPrice = rootView.findViewById(R.id.tvGroupPrice);
      if (tvGroupPrice == null) {
        break missingId;
      }

      missingView = "tvGroupingNum";
      BoldTextView tvGroupingNum = rootView.findViewById(R.id.tvGroupingNum);
      if (tvGroupingNum == null) {
        break missingId;
      }

      missingView = "tvLineUnderSku";
      TextView tvLineUnderSku = rootView.findViewById(R.id.tvLineUnderSku);
      if (tvLineUnderSku == null) {
        break missingId;
      }

      missingView = "tvNormalPriceDecimal";
      BoldTextView tvNormalPriceDecimal = rootView.findViewById(R.id.tvNormalPriceDecimal);
      if (tvNormalPriceDecimal == null) {
        break missingId;
      }

      missingView = "tvNormalPriceDecimalNormal";
      // This and the other two ...Normal price views come from snake-case ids, while their
      // counterparts without Normal use camelCase ids. Both sets must exist for bind to succeed.
      BoldTextView tvNormalPriceDecimalNormal = rootView.findViewById(R.id.tv_normal_price_decimal_normal);
      if (tvNormalPriceDecimalNormal == null) {
        break missingId;
      }

      missingView = "tvNormalPriceInteger";
      BoldTextView tvNormalPriceInteger = rootView.findViewById(R.id.tvNormalPriceInteger);
      if (tvNormalPriceInteger == null) {
        break missingId;
      }

      missingView = "tvNormalPriceIntegerNormal";
      BoldTextView tvNormalPriceIntegerNormal = rootView.findViewById(R.id.tv_normal_price_integer_normal);
      if (tvNormalPriceIntegerNormal == null) {
        break missingId;
      }

      missingView = "tvNormalPriceName";
      BoldTextView tvNormalPriceName = rootView.findViewById(R.id.tvNormalPriceName);
      if (tvNormalPriceName == null) {
        break missingId;
      }

      missingView = "tvNormalPricePoint";
      BoldTextView tvNormalPricePoint = rootView.findViewById(R.id.tvNormalPricePoint);
      if (tvNormalPricePoint == null) {
        break missingId;
      }

      missingView = "tvNormalPricePointNormal";
      BoldTextView tvNormalPricePointNormal = rootView.findViewById(R.id.tv_normal_price_point_normal);
      if (tvNormalPricePointNormal == null) {
        break missingId;
      }

      missingView = "tvNormalSellPrice";
      TextView tvNormalSellPrice = rootView.findViewById(R.id.tvNormalSellPrice);
      if (tvNormalSellPrice == null) {
        break missingId;
      }

      missingView = "tvNormalSellPriceName";
      TextView tvNormalSellPriceName = rootView.findViewById(R.id.tvNormalSellPriceName);
      if (tvNormalSellPriceName == null) {
        break missingId;
      }

      missingView = "tvNormalSellPriceYuan";
      TextView tvNormalSellPriceYuan = rootView.findViewById(R.id.tvNormalSellPriceYuan);
      if (tvNormalSellPriceYuan == null) {
        break missingId;
      }

      missingView = "tvOne";
      // tvOne must be a MediumBoldTextView, while tvTwo further down only needs to be a TextView.
      MediumBoldTextView tvOne = rootView.findViewById(R.id.tvOne);
      if (tvOne == null) {
        break missingId;
      }

      missingView = "tvOverseasState";
      TextView tvOverseasState = rootView.findViewById(R.id.tvOverseasState);
      if (tvOverseasState == null) {
        break missingId;
      }

      missingView = "tvRedPoint";
      // Assigned to a plain View, so any View subclass at R.id.tvRedPoint passes this step.
      View tvRedPoint = rootView.findViewById(R.id.tvRedPoint);
      if (tvRedPoint == null) {
        break missingId;
      }

      missingView = "tvReturnHuiPoint";
      TextView tvReturnHuiPoint = rootView.findViewById(R.id.tvReturnHuiPoint);
      if (tvReturnHuiPoint == null) {
        break missingId;
      }

      missingView = "tvSellOutTips";
      TextView tvSellOutTips = rootView.findViewById(R.id.tvSellOutTips);
      if (tvSellOutTips == null) {
        break missingId;
      }

      missingView = "tvShoppingPriceSingle";
      TextView tvShoppingPriceSingle = rootView.findViewById(R.id.tvShoppingPriceSingle);
      if (tvShoppingPriceSingle == null) {
        break missingId;
      }

      missingView = "tvSkuInfo";
      TextView tvSkuInfo = rootView.findViewById(R.id.tvSkuInfo);
      if (tvSkuInfo == null) {
        break missingId;
      }

      missingView = "tvThree";
      MediumBoldTextView tvThree = rootView.findViewById(R.id.tvThree);
      if (tvThree == null) {
        break missingId;
      }

      missingView = "tvToolbarDetail";
      TextView tvToolbarDetail = rootView.findViewById(R.id.tvToolbarDetail);
      if (tvToolbarDetail == null) {
        break missingId;
      }

      missingView = "tvToolbarEvaluate";
      TextView tvToolbarEvaluate = rootView.findViewById(R.id.tvToolbarEvaluate);
      if (tvToolbarEvaluate == null) {
        break missingId;
      }

      missingView = "tvToolbarGoods";
      TextView tvToolbarGoods = rootView.findViewById(R.id.tvToolbarGoods);
      if (tvToolbarGoods == null) {
        break missingId;
      }

      missingView = "tvToolbarRecommend";
      TextView tvToolbarRecommend = rootView.findViewById(R.id.tvToolbarRecommend);
      if (tvToolbarRecommend == null) {
        break missingId;
      }

      missingView = "tvTwo";
      TextView tvTwo = rootView.findViewById(R.id.tvTwo);
      if (tvTwo == null) {
        break missingId;
      }

      missingView = "vGroupLine";
      LinearLayout vGroupLine = rootView.findViewById(R.id.vGroupLine);
      if (vGroupLine == null) {
        break missingId;
      }

      missingView = "vToolbar";
      View vToolbar = rootView.findViewById(R.id.v_toolbar);
      if (vToolbar == null) {
        break missingId;
      }

      missingView = "vToolbarDetail";
      View vToolbarDetail = rootView.findViewById(R.id.vToolbarDetail);
      if (vToolbarDetail == null) {
        break missingId;
      }

      missingView = "vToolbarEvaluate";
      View vToolbarEvaluate = rootView.findViewById(R.id.vToolbarEvaluate);
      if (vToolbarEvaluate == null) {
        break missingId;
      }

      missingView = "vToolbarGoods";
      View vToolbarGoods = rootView.findViewById(R.id.vToolbarGoods);
      if (vToolbarGoods == null) {
        break missingId;
      }

      missingView = "vToolbarRecommend";
      View vToolbarRecommend = rootView.findViewById(R.id.vToolbarRecommend);
      if (vToolbarRecommend == null) {
        break missingId;
      }

      missingView = "wvGoodsDetail";
      // The last lookup. Reaching the return below means every required id in this method was
      // found with a compatible class.
      WebView wvGoodsDetail = rootView.findViewById(R.id.wv_goodsDetail);
      if (wvGoodsDetail == null) {
        break missingId;
      }

      // The arguments are positional and must follow the constructor's parameter order exactly.
      // Many neighbouring parameters share the type TextView or LinearLayout, so two swapped
      // arguments still compile but store the wrong views. The cast of rootView throws a
      // ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityGoodsDetailNewBinding((FrameLayout) rootView, clComparePrice, clDetailInfo,
          clEconomical, clEconomicalBig, clNormalPrice, clSkuInfo, couponView, customerPhone,
          flBanner, goodsBanner, goodsdetailsImgTxt, goodsdetailsImgTxtAll,
          binding_includeEconomical, binding_includeEconomicalBig, ivCommentMore,
          ivComparePriceMore, ivEveryoneWatchingNoData, ivExchangeTip1, ivExchangeTip2,
          ivExchangeTip3, ivSkuMore, binding_layoutError, binding_layoutLading,
          binding_layoutVerification, lineGoodsName, llActivityPrice, llAddress, llBottom,
          llComments, llCommentsTitle, llComparePrice, llDetailCustomer, llDetailShoppingCart,
          llEveryoneWatching, llExchangeTip1, llExchangeTip2, llExchangeTip3, llExchangeTips,
          llGoodsDetail, llGoodsShare, llGoodsdetailImgTxt, llGoodsdetailImgTxtOne, llGroupShopping,
          llGroupShoppingDirect, llGroupStatement, llGroupTitle, llGroupingData, llJmPrice,
          llMarqueeView, llNormalShopping, llPrice, llPriceNormal, llSellOutTips, llShare,
          llShopBtnSingle, llShopGroupBtn, llTitle, llTitleOuter, llToolbarDetail,
          llToolbarEvaluate, llToolbarGoods, llToolbarRecommend, marqueeViewBlindBox,
          marqueeViewGoodsDetail, nestedScrollView, refreshLayout, rvComments, rvEveryoneWatching,
          shopAppointmentSingle, shopCar, shopCarBtn, shopCarRedPoint, shopCartGroupTxt,
          shopCartTxtSingle, shopRemindSingle, shopView, shopingBtnSingle, shopingGroupBtn,
          titleBack, titleBackWhite, titleContent, titleRight, tvAddress, tvCartGroupRemand,
          tvComment1, tvComment2, tvComment3, tvCommentTitle, tvCommentsCount, tvComparePrice,
          tvDeliverPrice, tvExchangeTip1, tvExchangeTip2, tvExchangeTip3, tvFeedbackRate, tvFive,
          tvGoodsName, tvGoodsSaleNum, tvGoodsShare, tvGoodsSubName, tvGroupPrice, tvGroupingNum,
          tvLineUnderSku, tvNormalPriceDecimal, tvNormalPriceDecimalNormal, tvNormalPriceInteger,
          tvNormalPriceIntegerNormal, tvNormalPriceName, tvNormalPricePoint,
          tvNormalPricePointNormal, tvNormalSellPrice, tvNormalSellPriceName,
          tvNormalSellPriceYuan, tvOne, tvOverseasState, tvRedPoint, tvReturnHuiPoint,
          tvSellOutTips, tvShoppingPriceSingle, tvSkuInfo, tvThree, tvToolbarDetail,
          tvToolbarEvaluate, tvToolbarGoods, tvToolbarRecommend, tvTwo, vGroupLine, vToolbar,
          vToolbarDetail, vToolbarEvaluate, vToolbarGoods, vToolbarRecommend, wvGoodsDetail);
    }
    // Reached only through a break, with missingView holding the name of the first view that
    // failed. For example, with R.id.shopView absent the message is "Missing required view with
    // ID: shopView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
