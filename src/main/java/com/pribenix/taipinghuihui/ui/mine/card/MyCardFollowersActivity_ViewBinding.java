/*
 * Copies the views of a MyCardFollowersActivity layout into the activity's public fields, and
 * clears them again on unbind. The constructor first lets BaseWithEmptyActivity_ViewBinding bind
 * the views it owns. It then finds each view by id under source and casts it to the field's type.
 * unbind runs in the reverse order: it drops the target reference, nulls every field this class
 * set, and only then runs the base unbind. A binding may be unbound only once.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class MyCardFollowersActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  public MyCardFollowersActivity target;

  @UiThread
  public MyCardFollowersActivity_ViewBinding(MyCardFollowersActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // RecyclerView. The quoted field name is used only in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalFollowers = Utils.findRequiredViewAsType(source, R.id.tv_total_followers, "field 'tvTotalFollowers'", TextView.class);
    target.tvFollowersWeekAdd = Utils.findRequiredViewAsType(source, R.id.tv_followers_week_add, "field 'tvFollowersWeekAdd'", TextView.class);
    target.tvFollowersMonthAdd = Utils.findRequiredViewAsType(source, R.id.tv_followers_month_add, "field 'tvFollowersMonthAdd'", TextView.class);
    target.tvTotalBaog = Utils.findRequiredViewAsType(source, R.id.tv_total_baog, "field 'tvTotalBaog'", TextView.class);
    // The field name and the layout id are spelled differently here (baog_weak_add), so renaming
    // either one means changing this line too.
    target.tvBaogWeekAdd = Utils.findRequiredViewAsType(source, R.id.baog_weak_add, "field 'tvBaogWeekAdd'", TextView.class);
    target.tvBaogMonthAdd = Utils.findRequiredViewAsType(source, R.id.baog_month_add, "field 'tvBaogMonthAdd'", TextView.class);
    target.shareSort = Utils.findRequiredViewAsType(source, R.id.share_sort, "field 'shareSort'", ImageView.class);
    target.baogSort = Utils.findRequiredViewAsType(source, R.id.baog_sort, "field 'baogSort'", ImageView.class);
    target.riqiSort = Utils.findRequiredViewAsType(source, R.id.riqi_sort, "field 'riqiSort'", ImageView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.rlBaog = Utils.findRequiredViewAsType(source, R.id.rl_baog, "field 'rlBaog'", RelativeLayout.class);
    target.rlRiqi = Utils.findRequiredViewAsType(source, R.id.rl_riqi, "field 'rlRiqi'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCardFollowersActivity target = this.target;
    // A second unbind call fails here rather than nulling fields of an activity that is no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above holds even if clearing fails
    // partway.
    this.target = null;

    target.recyclerView = null;
    target.tvTotalFollowers = null;
    target.tvFollowersWeekAdd = null;
    target.tvFollowersMonthAdd = null;
    target.tvTotalBaog = null;
    target.tvBaogWeekAdd = null;
    target.tvBaogMonthAdd = null;
    target.shareSort = null;
    target.baogSort = null;
    target.riqiSort = null;
    target.rlShare = null;
    target.rlBaog = null;
    target.rlRiqi = null;

    // The base unbind runs last, so it clears its own views after this subclass has cleared the
    // activity's fields.
    super.unbind();
  }
}
