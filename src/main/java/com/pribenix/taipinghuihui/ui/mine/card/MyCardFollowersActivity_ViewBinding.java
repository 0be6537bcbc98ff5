package com.pribenix.taipinghuihui.ui.mine.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class MyCardFollowersActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public MyCardFollowersActivity target;

  @UiThread
  public MyCardFollowersActivity_ViewBinding(MyCardFollowersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131298827, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalFollowers = Utils.findRequiredViewAsType(source, 2131299765, "field 'tvTotalFollowers'", TextView.class);
    target.tvFollowersWeekAdd = Utils.findRequiredViewAsType(source, 2131297321, "field 'tvFollowersWeekAdd'", TextView.class);
    target.tvFollowersMonthAdd = Utils.findRequiredViewAsType(source, 2131297318, "field 'tvFollowersMonthAdd'", TextView.class);
    target.tvTotalBaog = Utils.findRequiredViewAsType(source, 2131299764, "field 'tvTotalBaog'", TextView.class);
    target.tvBaogWeekAdd = Utils.findRequiredViewAsType(source, 2131296506, "field 'tvBaogWeekAdd'", TextView.class);
    target.tvBaogMonthAdd = Utils.findRequiredViewAsType(source, 2131296504, "field 'tvBaogMonthAdd'", TextView.class);
    target.shareSort = Utils.findRequiredViewAsType(source, 2131299457, "field 'shareSort'", ImageView.class);
    target.baogSort = Utils.findRequiredViewAsType(source, 2131296505, "field 'baogSort'", ImageView.class);
    target.riqiSort = Utils.findRequiredViewAsType(source, 2131299226, "field 'riqiSort'", ImageView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, 2131299280, "field 'rlShare'", RelativeLayout.class);
    target.rlBaog = Utils.findRequiredViewAsType(source, 2131299239, "field 'rlBaog'", RelativeLayout.class);
    target.rlRiqi = Utils.findRequiredViewAsType(source, 2131299274, "field 'rlRiqi'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCardFollowersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    super.unbind();
  }
}
