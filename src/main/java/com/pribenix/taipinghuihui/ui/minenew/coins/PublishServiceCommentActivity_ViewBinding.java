/*
 * Connects a PublishServiceCommentActivity to its layout. The constructor finds the three rating
 * bars by id for the activity's fields and makes the publish button call publishClick through a
 * debouncing listener. unbind nulls those fields, detaches the listener and then releases the base
 * binding. Calling it a second time throws because target is already null.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.RatingBar;

public class PublishServiceCommentActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public PublishServiceCommentActivity target;

  public View viewPublish;

  @UiThread
  public PublishServiceCommentActivity_ViewBinding(final PublishServiceCommentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rbSend = Utils.findRequiredViewAsType(source, R.id.rb_send, "field 'rbSend'", RatingBar.class);
    target.rbServer = Utils.findRequiredViewAsType(source, R.id.rb_server, "field 'rbServer'", RatingBar.class);
    target.rbLogistics = Utils.findRequiredViewAsType(source, R.id.rb_logistics, "field 'rbLogistics'", RatingBar.class);
    // The publish button has no field on the activity, so the view is held only here so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.publish, "method 'publishClick'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publishClick();
      }
    });
  }

  @Override
  public void unbind() {
    PublishServiceCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSend = null;
    target.rbServer = null;
    target.rbLogistics = null;

    viewPublish.setOnClickListener(null);
    viewPublish = null;

    super.unbind();
  }
}
