/*
 * Binds CommentCenterActivity's tab bar and pager to views from the layout, after the base class
 * binds its own views, and wires the top banner's click to CommentGiftClickListener. The click
 * goes through a debouncing listener, so rapid repeat taps are dropped. unbind reverses all of
 * this and may run only once.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.TranslateTabBar;

public class CommentCenterActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public CommentCenterActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  public View commentGiftView;

  @UiThread
  public CommentCenterActivity_ViewBinding(final CommentCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.translateTabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'translateTabBar'", TranslateTabBar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_top, "method 'CommentGiftClickListener'");
    commentGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CommentGiftClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    CommentCenterActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.translateTabBar = null;
    target.vp = null;

    commentGiftView.setOnClickListener(null);
    commentGiftView = null;

    // The base class's views are released last, after this class's own fields.
    super.unbind();
  }
}
