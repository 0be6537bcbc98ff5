/*
 * Connects HomeFragment's annotated fields and click methods to the views and colours of its
 * inflated layout, and undoes that in unbind. The constructor looks up each required view and
 * fails if one is missing or of the wrong type. It keeps the two clickable views so their
 * listeners can be removed later, and it reads the two colour resources once. unbind nulls the
 * fragment's view fields and detaches the listeners before the base binding clears its own.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.BaseHomeFragment_ViewBinding;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding extends BaseHomeFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public HomeFragment target;

  public View lanmuSetView;

  public View searchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_lanmu_set, "field 'tvLanmuSet' and method 'onClick'");
    target.tvLanmuSet = Utils.castView(view, R.id.tv_lanmu_set, "field 'tvLanmuSet'", YanweiTextView.class);
    lanmuSetView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so one double tap
    // does not start the settings screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", YanweiTextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);

    Context context = source.getContext();
    // Colours are resolved once at bind time; the fragment uses these ints for tab text and the
    // indicator line.
    target.colorRed = ContextCompat.getColor(context, R.color.color_ec4051);
    target.colorBlack = ContextCompat.getColor(context, R.color.color_333);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvLanmuSet = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.magicIndicator = null;

    // Detaching the listeners drops their references to the fragment so the views no longer call
    // into it.
    lanmuSetView.setOnClickListener(null);
    lanmuSetView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
