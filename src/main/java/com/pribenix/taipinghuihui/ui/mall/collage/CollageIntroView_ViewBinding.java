/*
 * Connects CollageIntroView's collage_intro view to its collageIntro method with a debouncing
 * click listener; unbind detaches that listener.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class CollageIntroView_ViewBinding implements Unbinder {
  public CollageIntroView target;

  public View introButton;

  @UiThread
  public CollageIntroView_ViewBinding(final CollageIntroView target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no collage_intro view; the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.collage_intro, "method 'collageIntro'");
    introButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collageIntro();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageIntroView target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    introButton.setOnClickListener(null);
    introButton = null;
  }
}
