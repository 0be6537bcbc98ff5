/*
 * Connects a GoodsViewHolder to the views of its item layout. The constructor looks up each view
 * by id and stores it in the holder's fields. unbind clears those fields and drops the holder, and
 * a second call throws.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.TpVideoPlayer;

public class GoodsViewPagerAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  public GoodsViewPagerAdapter.GoodsViewHolder target;
  
  @UiThread
  public GoodsViewPagerAdapter$GoodsViewHolder_ViewBinding(GoodsViewPagerAdapter.GoodsViewHolder target, View view) {
    this.target = target;
    // The optional lookups leave a field null when the layout lacks that view. The required lookup
    // for iv_activity throws if the view is missing, and findViewById gives null for an absent
    // rl_content.
    target.mVideoPlayer = Utils.findOptionalViewAsType(view, R.id.video_player, "field 'mVideoPlayer'", TpVideoPlayer.class);
    target.mImageView = Utils.<ImageView>findOptionalViewAsType(view, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mIvActivity = Utils.<ImageView>findRequiredViewAsType(view, R.id.iv_activity, "field 'mIvActivity'", ImageView.class);
    target.rlContent = view.findViewById(R.id.rl_content);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    GoodsViewPagerAdapter.GoodsViewHolder goodsViewHolder = this.target;
    // A null target means unbind already ran, and the code then falls through to the exception.
    if (goodsViewHolder != null) {
      this.target = null;
      goodsViewHolder.mVideoPlayer = null;
      goodsViewHolder.mImageView = null;
      goodsViewHolder.mIvActivity = null;
      goodsViewHolder.rlContent = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
