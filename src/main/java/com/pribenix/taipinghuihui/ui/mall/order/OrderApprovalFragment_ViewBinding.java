/*
 * Assigns the fragment's view fields from an inflated layout, and clears them again on unbind. The
 * constructor looks up eight views by id and stores them into the target; unbind nulls them and
 * works once per binding.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class OrderApprovalFragment_ViewBinding implements Unbinder {
  public OrderApprovalFragment target;

  @UiThread
  public OrderApprovalFragment_ViewBinding(OrderApprovalFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is of another class; the quoted field
    // name appears in that error.
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hsl, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvWaitWrite = Utils.findRequiredViewAsType(source, R.id.tv_wait_write, "field 'tvWaitWrite'", TextView.class);
    target.tvWaitApproval = Utils.findRequiredViewAsType(source, R.id.tv_wait_approval, "field 'tvWaitApproval'", TextView.class);
    target.tvWaitSend = Utils.findRequiredViewAsType(source, R.id.tv_wait_send, "field 'tvWaitSend'", TextView.class);
    target.tvWaitAccept = Utils.findRequiredViewAsType(source, R.id.tv_wait_accept, "field 'tvWaitAccept'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderApprovalFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment holds no views, so its tab or pager methods would hit nulls.
    target.horizontalScrollView = null;
    target.viewPager = null;
    target.tvAll = null;
    target.tvWaitWrite = null;
    target.tvWaitApproval = null;
    target.tvWaitSend = null;
    target.tvWaitAccept = null;
    target.tvFinish = null;
  }
}
