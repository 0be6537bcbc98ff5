/*
 * Butter Knife binder for ApplayExpFragment. The constructor looks up six views by id in source
 * and assigns them to the fragment's public fields, and unbind sets those fields and target back
 * to null. It implements Unbinder directly, so unlike the activity binder there is no base binder
 * to call first or last. A missing view or a wrong type fails in findRequiredViewAsType, which
 * names the quoted field.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ApplayExpFragment_ViewBinding implements Unbinder {
  public ApplayExpFragment target;

  @UiThread
  public ApplayExpFragment_ViewBinding(ApplayExpFragment target, View source) {
    this.target = target;

    target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivTuCao = Utils.findRequiredViewAsType(source, R.id.iv_tu_cao, "field 'ivTuCao'", ImageView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
  }

  /**
   * Subclasses overriding unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplayExpFragment target = this.target;
    // Each binding allows only one unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.llExplain = null;
    target.mMultipleStatusView = null;
    target.mPtrClassicFrameLayout = null;
    target.mRecyclerView = null;
    target.ivTuCao = null;
    target.ivQuestion = null;

    this.target = null;
  }
}
