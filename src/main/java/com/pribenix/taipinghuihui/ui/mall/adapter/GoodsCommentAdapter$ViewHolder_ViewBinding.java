/*
 * Binds the five views of a GoodsCommentAdapter.ViewHolder from its row view by ID, and clears
 * them again. The constructor fills the holder's fields right away; unbind may be called once and
 * nulls both the fields and the held reference.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public GoodsCommentAdapter.ViewHolder target;

  @UiThread
  public GoodsCommentAdapter$ViewHolder_ViewBinding(GoodsCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws if the ID is missing or the view is not
    // of the given class, and names the quoted field in the message.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'circleImageView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.RatingBar, "field 'ratingBar'", RatingBar.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.img_Details, "field 'roundedImageView'", RoundedImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.circleImageView = null;
    target.tvName = null;
    target.ratingBar = null;
    target.roundedImageView = null;
    target.tvContent = null;
  }
}
