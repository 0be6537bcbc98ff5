/*
 * Binds MyCollageActivity's TabLayout and ViewPager on top of the base activity's bindings, and
 * releases both layers on unbind.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

public class MyCollageActivity_ViewBinding extends BaseCommActivity_ViewBinding {
  public MyCollageActivity target;

  @UiThread
  public MyCollageActivity_ViewBinding(MyCollageActivity target, View source) {
    // The base binding runs first, so the inherited views are bound before this class's fields are
    // set.
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_topbar, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollageActivity target = this.target;
    // Throws on a second unbind. This class's fields are cleared before super.unbind releases the
    // inherited ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
