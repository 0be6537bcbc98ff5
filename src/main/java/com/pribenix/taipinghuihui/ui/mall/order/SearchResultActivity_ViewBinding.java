/*
 * Connects SearchResultActivity's keyword label, refresh layout, status view, list and tab
 * indicator to the inflated layout, resolves its two colours, and routes label clicks to
 * onBackClickListener. The constructor runs super first so that the base activity's bindings exist
 * too. unbind() clears this class's references and listener before handing off to the parent's
 * unbind.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.widget.mallhome.PtrClassicRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
  public SearchResultActivity activity;

  public View searchKeyWordView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    super(target, source);

    this.activity = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so every view here must exist
    // in activity_search_result.
    view = Utils.findRequiredView(source, R.id.searchKeyWordTv, "field 'searchKeyWordTv' and method 'onBackClickListener'");
    target.searchKeyWordTv = Utils.castView(view, R.id.searchKeyWordTv, "field 'searchKeyWordTv'", TextView.class);
    // Kept so that unbind() can remove the click listener installed below.
    searchKeyWordView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a fast double tap calls onBackClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClickListener();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", PtrClassicRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);

    // Colours come from the view's context and match the @BindColor resources declared in the
    // activity.
    Context context = source.getContext();
    target.colorRed = ContextCompat.getColor(context, R.color.main_light_red);
    target.colorBlack = ContextCompat.getColor(context, R.color.search_grey);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.activity;
    // A second unbind() fails here because the first one set activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.searchKeyWordTv = null;
    target.mRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.mRecyclerView = null;
    target.mMagicIndicator = null;

    // Removes the listener so the view no longer holds the target through the anonymous class.
    this.searchKeyWordView.setOnClickListener(null);
    this.searchKeyWordView = null;

    super.unbind();
  }
}
