/*
 * Wires NewsDetailActivity's view fields to the views under a given layout root, and later clears
 * them. The constructor lets the base binding handle its own views first, then looks up each id
 * with ButterKnife's Utils, which throws if a required view is missing or has the wrong type.
 * unbind reverses this: it nulls every field set here, then hands off to the base class, and it
 * may be called only once.
 */
package com.pribenix.taipinghuihui.ui.home.newsdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.BaseNewsDetailWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsDetailActivity_ViewBinding extends BaseNewsDetailWithEmptyActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  public NewsDetailActivity target;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup puts the field name in its description string, so the error for a missing view
    // says which field failed. Each view type must match the layout, or the lookup throws instead
    // of returning a view of the wrong type.
    target.btComment = Utils.findRequiredViewAsType(source, R.id.layout_bt_comment, "field 'btComment'", FrameLayout.class);
    target.collectIcon = Utils.findRequiredViewAsType(source, R.id.collect_icon, "field 'collectIcon'", YanweiTextView.class);
    target.textCollect = Utils.findRequiredViewAsType(source, R.id.text_collect, "field 'textCollect'", TextView.class);
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.comment_icon, "field 'commentIcon'", YanweiTextView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", YanweiTextView.class);
    target.authorIcon = Utils.findRequiredViewAsType(source, R.id.author_icon, "field 'authorIcon'", CircleImageView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", YanweiTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.fabTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'fabTop'", ImageView.class);
    // btShare is fetched without a type check, so any View in the layout with this id is accepted.
    target.btShare = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare'");
    target.ivDaoHang = Utils.findRequiredViewAsType(source, R.id.iv_daohang, "field 'ivDaoHang'", ImageView.class);
    target.llDaoHang = Utils.findRequiredViewAsType(source, R.id.ll_daohang, "field 'llDaoHang'", LinearLayout.class);
    target.ivShouQi = Utils.findRequiredViewAsType(source, R.id.iv_shouqi, "field 'ivShouQi'", ImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivAddOrDel = Utils.findRequiredViewAsType(source, R.id.iv_add_or_del, "field 'ivAddOrDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind fails here instead of touching an activity this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btComment = null;
    target.collectIcon = null;
    target.textCollect = null;
    target.commentIcon = null;
    target.titleBack = null;
    target.authorIcon = null;
    target.titleContent = null;
    target.titleRight = null;
    target.recyclerView = null;
    target.fabTop = null;
    target.btShare = null;
    target.ivDaoHang = null;
    target.llDaoHang = null;
    target.ivShouQi = null;
    target.ivHome = null;
    target.ivAddOrDel = null;

    // The base-class views are released last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
