/*
 * Binds GoodsViewHolder's views from its item layout through ButterKnife and clears them again in
 * unbind. The video player, goods image and content view may be absent and are then left null. The
 * activity image view is required, and its lookup fails if the layout lacks it.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.TpVideoPlayer;

public class GoodsNewViewPagerAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  public GoodsNewViewPagerAdapter.GoodsViewHolder target;

  @UiThread
  public GoodsNewViewPagerAdapter$GoodsViewHolder_ViewBinding(
      GoodsNewViewPagerAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findOptionalViewAsType(source, R.id.mVideoPlayer, "field 'mVideoPlayer'", TpVideoPlayer.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.iv_good_image, "field 'mImageView'", ImageView.class);
    target.mIvActivity = Utils.findRequiredViewAsType(source, R.id.iv_avtivity, "field 'mIvActivity'", ImageView.class);
    target.rlContent = source.findViewById(R.id.rl_content);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsNewViewPagerAdapter.GoodsViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mImageView = null;
    target.mIvActivity = null;
    target.rlContent = null;
  }
}
