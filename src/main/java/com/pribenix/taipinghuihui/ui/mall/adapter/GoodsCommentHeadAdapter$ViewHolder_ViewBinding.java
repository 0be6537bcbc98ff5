/*
 * Binds the single rounded image of a GoodsCommentHeadAdapter.ViewHolder by ID, and unbind clears
 * it; unbind may run only once.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pribenix.taipinghuihui.R;

public class GoodsCommentHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GoodsCommentHeadAdapter.ViewHolder target;

  @UiThread
  public GoodsCommentHeadAdapter$ViewHolder_ViewBinding(GoodsCommentHeadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's Utils throws if img_goods is missing or is not a RoundedImageView.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'roundedImageView'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentHeadAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundedImageView = null;
  }
}
