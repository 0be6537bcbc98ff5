/*
 * Binds ShareArticleClueDetailActivity's views by resource id after the superclass binding has
 * bound its own, and clears them again in unbind. Construction and unbind follow the same
 * parent-then-child chain. The subclass fields are set after the base fields, and they are nulled
 * before super.unbind releases the base fields.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.RoundImageView;

public class ShareArticleClueDetailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity. It becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  public ShareArticleClueDetailActivity target;

  @UiThread
  public ShareArticleClueDetailActivity_ViewBinding(ShareArticleClueDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required and typed. If the inflated layout lacks the id, or holds a view of
    // another type, binding fails here with the quoted field name in the message instead of
    // leaving a null field.
    target.noRead = Utils.findRequiredViewAsType(source, R.id.no_read_layout, "field 'noRead'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_shareCount, "field 'tvShareCount'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareArticleClueDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noRead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.rv = null;
    target.tvUserName = null;
    target.tvShareCount = null;
    target.ivAvatar = null;
    target.mRelativeLayout = null;

    // Runs last, so the base binding releases its fields only after this subclass's fields are
    // cleared.
    super.unbind();
  }
}
