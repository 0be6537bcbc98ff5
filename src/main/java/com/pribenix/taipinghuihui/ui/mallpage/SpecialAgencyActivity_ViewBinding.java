/*
 * Binds SpecialAgencyActivity's view fields. The constructor first runs the base binding, then
 * looks up each required view by id in source and casts it to the field's type. unbind clears
 * these fields and only then lets the base class clear its own, and a second unbind throws.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;
import com.pribenix.taipinghuihui.widget.mallhome.PtrClassicRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SpecialAgencyActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which also serves as the already-unbound check.
   */
  public SpecialAgencyActivity target;

  @UiThread
  public SpecialAgencyActivity_ViewBinding(SpecialAgencyActivity target, View source) {
    super(target, source);

    this.target = target;

    // A view that is missing or of the wrong type fails here, and the message names the field.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", PtrClassicRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mOrganTitle = Utils.findRequiredViewAsType(source, R.id.mOrganTitle, "field 'mOrganTitle'", LinearLayout.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.mFilterView, "field 'mFilterView'", TextView.class);
    target.mArrowView = Utils.findRequiredViewAsType(source, R.id.mArrowView, "field 'mArrowView'", YanweiTextView.class);
  }

  @Override
  public void unbind() {
    SpecialAgencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.mMultipleStatusView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mMagicIndicator = null;
    target.mOrganTitle = null;
    target.mFilterView = null;
    target.mArrowView = null;

    super.unbind();
  }
}
