/*
 * Connects a pager view holder to its views. The constructor looks up four views in the item view
 * by id, checks their types and stores them in the holder's fields. unbind clears those fields and
 * the stored holder.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class AuthorTopicPagerAdapter$AuthorTopicPagerViewHolder_ViewBinding implements Unbinder {
  public AuthorTopicPagerAdapter.AuthorTopicPagerViewHolder target;

  @UiThread
  public AuthorTopicPagerAdapter$AuthorTopicPagerViewHolder_ViewBinding(
      AuthorTopicPagerAdapter.AuthorTopicPagerViewHolder target, View source) {
    this.target = target;

    // The string names the field in the exception that is thrown when a required view is missing
    // or has the wrong type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.linearTopic = Utils.findRequiredViewAsType(source, R.id.linear_topic, "field 'linearTopic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorTopicPagerAdapter.AuthorTopicPagerViewHolder target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.iv = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.linearTopic = null;
  }
}
