/*
 * Fills and clears CommentPicViewHolder's pic field. The constructor looks up the pic view in the
 * source view and stores it on the holder, and unbind drops both that view and the holder
 * reference.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.MyRoundedImageView;

public class CommentPicViewHolder_ViewBinding implements Unbinder {
  public CommentPicViewHolder target;

  @UiThread
  public CommentPicViewHolder_ViewBinding(CommentPicViewHolder target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", MyRoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPicViewHolder target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
