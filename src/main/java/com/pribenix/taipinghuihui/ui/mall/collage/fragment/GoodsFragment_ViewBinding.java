/*
 * Connects GoodsFragment's @BindView fields to views in an inflated layout and clears them again.
 * The constructor looks up each of the fourteen ids in the source view and assigns the typed view
 * to the matching public field. unbind sets those fields back to null and drops the fragment
 * reference.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.collage.GroupContentView;
import com.pribenix.taipinghuihui.view.mall.SlideDetailsLayout;
import com.pribenix.taipinghuihui.widget.FloatImageButton;
import com.pribenix.taipinghuihui.widget.GoodsDetailShopView;
import com.pribenix.taipinghuihui.widget.GoodsJDCatView2;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  public GoodsFragment target;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong type fails here, and the
    // message names the quoted field.
    target.mSlideDetailsLayout = Utils.findRequiredViewAsType(source, R.id.slideDetailsLayout, "field 'mSlideDetailsLayout'", SlideDetailsLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'mBannerContainer'", FrameLayout.class);
    target.mInfoContainer = Utils.findRequiredViewAsType(source, R.id.infoContainer, "field 'mInfoContainer'", FrameLayout.class);
    target.mIntroContainer = Utils.findRequiredViewAsType(source, R.id.introContainer, "field 'mIntroContainer'", FrameLayout.class);
    target.mMemberContainer = Utils.findRequiredViewAsType(source, R.id.memberContainer, "field 'mMemberContainer'", FrameLayout.class);
    target.mCommentContainer = Utils.findRequiredViewAsType(source, R.id.commentContainer, "field 'mCommentContainer'", FrameLayout.class);
    target.mShopView = Utils.findRequiredViewAsType(source, R.id.shop_view, "field 'mShopView'", GoodsDetailShopView.class);
    target.mFloatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'mFloatButton'", FloatImageButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mGroupContentView = Utils.findRequiredViewAsType(source, R.id.group_content_view, "field 'mGroupContentView'", GroupContentView.class);
    target.mGoodsJDCatView = Utils.findRequiredViewAsType(source, R.id.goods_jdcat_view, "field 'mGoodsJDCatView'", GoodsJDCatView2.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", PtrClassicFrameLayout.class);
    target.mSkipToNewDetail = Utils.findRequiredViewAsType(source, R.id.btn_skip_to_new_detail, "field 'mSkipToNewDetail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why GoodsFragment checks
    // mRefreshLayout for null before using it.
    target.mSlideDetailsLayout = null;
    target.mScrollView = null;
    target.mBannerContainer = null;
    target.mInfoContainer = null;
    target.mIntroContainer = null;
    target.mMemberContainer = null;
    target.mCommentContainer = null;
    target.mShopView = null;
    target.mFloatButton = null;
    target.mRecyclerView = null;
    target.mGroupContentView = null;
    target.mGoodsJDCatView = null;
    target.mRefreshLayout = null;
    target.mSkipToNewDetail = null;
  }
}
