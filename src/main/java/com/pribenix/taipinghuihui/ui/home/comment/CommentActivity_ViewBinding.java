/*
 * Wires the comment screen's views and click handler for ButterKnife. The constructor looks up the
 * list and the comment field in the source view and attaches a debounced click that calls
 * onEditClick. unbind reverses this before the base binding is cleared.
 */
package com.pribenix.taipinghuihui.ui.home.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class CommentActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public CommentActivity target;

  public View viewEtComment;

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'onEditClick'");
    target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", TextView.class);
    this.viewEtComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etComment = null;

    // Removing the listener drops the anonymous class's reference to the target.
    viewEtComment.setOnClickListener(null);
    viewEtComment = null;

    super.unbind();
  }
}
