/*
 * Binds SuclHeaderView's fields to the views under `source`, which ButterKnife.bind in
 * SuclHeaderView uses. The constructor looks up each view by id, with type checks, and throws when
 * a required view is missing. It attaches debouncing click listeners that call invateFriends or
 * lookMyCollge. unbind reverses all of this and may be called once.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

/**
 * Keeps each clickable view so unbind can detach its listener.
 */
public class SuclHeaderView_ViewBinding implements Unbinder {
  public SuclHeaderView target;

  public View tvInvateView;

  public View groupLookView;

  public View groupExplainView;

  public View groupLook2View;

  @UiThread
  public SuclHeaderView_ViewBinding(SuclHeaderView target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message raised when the id is missing or the
    // view has the wrong type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.format = Utils.findRequiredViewAsType(source, R.id.format, "field 'format'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.orign = Utils.findRequiredViewAsType(source, R.id.orign, "field 'orign'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.tvTeamNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_number, "field 'tvTeamNumber'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tvGroupStatus'", TextView.class);
    target.layoutTeamPeople = Utils.findRequiredViewAsType(source, R.id.layout_team_people, "field 'layoutTeamPeople'", LinearLayout.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limitTv, "field 'limitTv'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCustomerDes = Utils.findRequiredViewAsType(source, R.id.tv_customer_des, "field 'tvCustomerDes'", TextView.class);
    // tv_friend is both a field and a click target, so it is fetched once untyped, then cast for
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tvInvate' and method 'invateFriends'");
    target.tvInvate = Utils.castView(view, R.id.tv_friend, "field 'tvInvate'", TextView.class);
    tvInvateView = view;
    // The debouncing listener drops rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invateFriends();
      }
    });
    target.tvShareRate = Utils.findRequiredViewAsType(source, R.id.tv_share_rate, "field 'tvShareRate'", TextView.class);
    target.tvGroupPeople = Utils.findRequiredViewAsType(source, R.id.tv_group_people, "field 'tvGroupPeople'", TextView.class);
    // tv_group_look has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.tv_group_look, "method 'lookMyCollge'");
    groupLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookMyCollge(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_explain, "method 'lookMyCollge'");
    groupExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookMyCollge(v);
      }
    });
    // All three lookMyCollge views share one handler, which tells them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.tv_group_look2, "method 'lookMyCollge'");
    groupLook2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookMyCollge(v);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SuclHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the header's references to the view tree.
    target.image = null;
    target.title = null;
    target.format = null;
    target.price = null;
    target.orign = null;
    target.number = null;
    target.tvTeamNumber = null;
    target.tvTeam = null;
    target.tvGroupStatus = null;
    target.layoutTeamPeople = null;
    target.layoutTime = null;
    target.limitTv = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSecond = null;
    target.mRecyclerView = null;
    target.tvCustomerDes = null;
    target.tvInvate = null;
    target.tvShareRate = null;
    target.tvGroupPeople = null;

    // Removing the listeners stops the views from keeping the header alive through their click
    // callbacks.
    tvInvateView.setOnClickListener(null);
    tvInvateView = null;
    groupLookView.setOnClickListener(null);
    groupLookView = null;
    groupExplainView.setOnClickListener(null);
    groupExplainView = null;
    groupLook2View.setOnClickListener(null);
    groupLook2View = null;
  }
}
