/*
 * Binds the nine views of a GoodsCommentsAdapter.ViewHolder by ID in the constructor, from the
 * avatar and rating through the picture list and the shop reply area, and clears them all in
 * unbind. unbind may run once; a second call throws.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null.
   */
  public GoodsCommentsAdapter.ViewHolder target;

  @UiThread
  public GoodsCommentsAdapter$ViewHolder_ViewBinding(GoodsCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a missing ID or a view of the wrong class throws during
    // construction, with the quoted field name in the message.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'circleImageView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_score, "field 'ratingBar'", RatingBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvDate'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Rv_images is the nested list that GoodsCommentsAdapter fills with comment pictures.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.Rv_images, "field 'recyclerView'", RecyclerView.class);
    // ll_reply is the area whose visibility the adapter toggles, and tv_reply receives the reply
    // text.
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above.
    this.target = null;

    target.circleImageView = null;
    target.tvName = null;
    target.ratingBar = null;
    target.tvDate = null;
    target.ivGood = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.llReply = null;
    target.tvReply = null;
  }
}
