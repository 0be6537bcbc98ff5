/*
 * Finds LaunchActivity's start-ad image, bottom text, skip image and skip circle inside the source
 * view and stores them on the activity. Clicks on the skip image and on the skip circle both go to
 * the activity's single onClick, which tells them apart by the view it receives. unbind undoes the
 * constructor: it clears the four fields and detaches both listeners, and it may run only once.
 */
package com.pribenix.taipinghuihui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.SkipAdCircle;

public class LaunchActivity_ViewBinding implements Unbinder {
  public LaunchActivity target;

  /**
   * Holds the skip image so unbind can remove its click listener after the activity's field has
   * been nulled.
   */
  public View viewImSkipToAd;

  public View viewSkipAdCircle;

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.imStartAd = Utils.findRequiredViewAsType(source, R.id.im_start_ad, "field 'imStartAd'", ImageView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    // findRequiredView throws when the id is absent, so a layout without this view fails here at
    // bind time rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.im_skip_to_ad, "field 'imSkipToAd' and method 'onClick'");
    target.imSkipToAd = Utils.castView(view, R.id.im_skip_to_ad, "field 'imSkipToAd'", ImageView.class);
    viewImSkipToAd = view;
    // The debouncing listener drops a repeated tap that arrives in quick succession, so onClick
    // does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipAdCircle, "field 'skipAdCircle' and method 'onClick'");
    target.skipAdCircle = Utils.castView(view, R.id.skipAdCircle, "field 'skipAdCircle'", SkipAdCircle.class);
    viewSkipAdCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // The target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imStartAd = null;
    target.tvBottom = null;
    target.imSkipToAd = null;
    target.skipAdCircle = null;

    viewImSkipToAd.setOnClickListener(null);
    viewImSkipToAd = null;
    viewSkipAdCircle.setOnClickListener(null);
    viewSkipAdCircle = null;
  }
}
