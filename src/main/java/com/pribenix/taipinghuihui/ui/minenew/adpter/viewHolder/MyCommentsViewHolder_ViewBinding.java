/*
 * Fills all thirteen MyCommentsViewHolder fields from a source view and clears them again in
 * unbind. Each lookup is required and typed, so the layout must provide every id with a view of
 * the matching class. Any gap or mismatch throws at construction with the field named in the
 * message. unbind then drops the holder and every view reference so the row's views can be
 * released.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder;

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

public class MyCommentsViewHolder_ViewBinding implements Unbinder {
  public MyCommentsViewHolder target;

  @UiThread
  public MyCommentsViewHolder_ViewBinding(MyCommentsViewHolder target, View source) {
    this.target = target;

    // The type check is against com.pribenix.taipinghuihui.widget.RatingBar, so a stock Android
    // RatingBar at this id would fail the lookup.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvCommentState = Utils.findRequiredViewAsType(source, R.id.tv_comment_state, "field 'tvCommentState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // ryPics must be an androidx RecyclerView in the layout, since the lookup casts to that class.
    target.ryPics = Utils.findRequiredViewAsType(source, R.id.ry_pics, "field 'ryPics'", RecyclerView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    // The two container lookups cast to LinearLayout, so changing their layout type means changing
    // both the holder fields and these calls.
    target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentsViewHolder target = this.target;
    // The null check, then the clearing of this.target, make unbind run only once per binding; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added to the holder needs both
    // a lookup and a clearing line.
    target.ratingBar = null;
    target.tvCommentState = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ryPics = null;
    target.tvRefuseReason = null;
    target.tvModify = null;
    target.tvReply = null;
    target.ivGoodsPic = null;
    target.tvGoodsTitle = null;
    target.tvGuige = null;
    target.llRefuse = null;
    target.llReply = null;
  }
}
