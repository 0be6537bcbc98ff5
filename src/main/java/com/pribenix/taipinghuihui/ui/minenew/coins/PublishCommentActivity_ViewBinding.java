/*
 * Connects a PublishCommentActivity to its layout. The constructor looks up each view by id,
 * assigns it to the activity's fields and makes the title-bar button call commentClick through a
 * debouncing click listener. unbind clears those fields and the listener, then lets the base
 * binding release its own views. It can run only once, because a second call finds target null and
 * throws.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.RatingBar;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class PublishCommentActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind, so a null value means the binding is already
   * released.
   */
  public PublishCommentActivity target;

  public View viewTitleRight;

  @UiThread
  public PublishCommentActivity_ViewBinding(final PublishCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The title view is both a bound field and the click target, so it is also kept in
    // viewTitleRight for unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'commentClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", YanweiTextView.class);
    viewTitleRight = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not call commentClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentClick();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRight = null;
    target.rv = null;
    target.ivImage = null;
    target.etContent = null;
    target.rbStar = null;
    target.tvNum = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;

    super.unbind();
  }
}
