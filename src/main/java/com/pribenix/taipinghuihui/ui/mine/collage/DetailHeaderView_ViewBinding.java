/*
 * Connects DetailHeaderView to its layout. The constructor looks up each annotated id under
 * source, casts it to the field's type and assigns it, then installs click listeners that call
 * operateClick, start2Detail and teamDes. The three clickable views are kept in fields so unbind
 * can detach their listeners. unbind clears every view field on the target and may run once; a
 * second call throws.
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
 * Holds the header until unbind; a null value marks the binding as already cleared.
 */
public class DetailHeaderView_ViewBinding implements Unbinder {
  public DetailHeaderView target;

  /**
   * Kept only so unbind can remove the click listeners attached in the constructor.
   */
  public View operateBtnView;
  public View start2DetailView;
  public View teamDesView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type fails here with the
   * description string naming the field or method involved.
   */
  @UiThread
  public DetailHeaderView_ViewBinding(DetailHeaderView target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.borderLabel = Utils.findRequiredViewAsType(source, R.id.border_label, "field 'borderLabel'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.format = Utils.findRequiredViewAsType(source, R.id.format, "field 'format'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.orign = Utils.findRequiredViewAsType(source, R.id.orign, "field 'orign'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.tvTeamNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_number, "field 'tvTeamNumber'", TextView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    // operate_btn is both a bound field and a click target, so it is found once as a plain View,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.operate_btn, "field 'operateBtn' and method 'operateClick'");
    target.operateBtn = Utils.castView(view, R.id.operate_btn, "field 'operateBtn'", TextView.class);
    operateBtnView = view;
    // The debouncing listener collapses rapid repeated taps into a single call of the target
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.operateClick();
      }
    });
    target.tvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tvGroupStatus'", TextView.class);
    target.layoutTeamPeople = Utils.findRequiredViewAsType(source, R.id.layout_team_people, "field 'layoutTeamPeople'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCustomerDes = Utils.findRequiredViewAsType(source, R.id.tv_customer_des, "field 'tvCustomerDes'", TextView.class);
    target.tvShareRate = Utils.findRequiredViewAsType(source, R.id.tv_share_rate, "field 'tvShareRate'", TextView.class);
    target.tvGroupPeople = Utils.findRequiredViewAsType(source, R.id.tv_group_people, "field 'tvGroupPeople'", TextView.class);
    // layout_detail and team_des have no field on the target; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.layout_detail, "method 'start2Detail'");
    start2DetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start2Detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.team_des, "method 'teamDes'");
    teamDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.teamDes();
      }
    });
  }

  /**
   * Reads the target into a local and clears the field first, so a repeated call hits the null
   * check and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the header's references to its views; code that touches these fields after unbind gets
    // a NullPointerException.
    target.image = null;
    target.borderLabel = null;
    target.title = null;
    target.format = null;
    target.price = null;
    target.orign = null;
    target.number = null;
    target.tvTeamNumber = null;
    target.layoutTime = null;
    target.limitTv = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSecond = null;
    target.tvTeam = null;
    target.operateBtn = null;
    target.tvGroupStatus = null;
    target.layoutTeamPeople = null;
    target.mRecyclerView = null;
    target.tvCustomerDes = null;
    target.tvShareRate = null;
    target.tvGroupPeople = null;

    // Removing the listeners also drops their hold on the header, since each anonymous listener
    // captures the target.
    operateBtnView.setOnClickListener(null);
    operateBtnView = null;
    start2DetailView.setOnClickListener(null);
    start2DetailView = null;
    teamDesView.setOnClickListener(null);
    teamDesView = null;
  }
}
