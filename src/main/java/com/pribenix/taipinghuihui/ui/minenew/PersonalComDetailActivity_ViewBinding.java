/*
 * Binds PersonalComDetailActivity's ten view fields to views found by id in the given root, after
 * the base binding has run. unbind clears them again before handing off to the base unbind. The
 * constructor must see the full detail layout, since every lookup is required. unbind may run only
 * once: a second call finds activity null and throws.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalComDetailActivity_ViewBinding extends BaseCommActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses it both to reach the fields and as its
   * already-cleared check.
   */
  public PersonalComDetailActivity activity;

  @UiThread
  public PersonalComDetailActivity_ViewBinding(PersonalComDetailActivity target, View source) {
    super(target, source);

    this.activity = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field name,
    // so layout edits must keep these ids and types in step with the annotated fields. The image
    // grid ry_pics is not bound here; the activity looks it up itself in initView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ryTabs = Utils.findRequiredViewAsType(source, R.id.ry_tabs, "field 'ryTabs'", RecyclerView.class);
    target.cbNoPublic = Utils.findRequiredViewAsType(source, R.id.cb_no_public, "field 'cbNoPublic'", CheckBox.class);
    target.cbPublic = Utils.findRequiredViewAsType(source, R.id.cb_public, "field 'cbPublic'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", CircleImageView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalComDetailActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Only the view fields are reset; commentData and showMode stay with the activity.
    target.tvTime = null;
    target.tvContent = null;
    target.ryTabs = null;
    target.cbNoPublic = null;
    target.cbPublic = null;
    target.tvAgree = null;
    target.frameLayout = null;
    target.tvName = null;
    target.cvHead = null;
    target.llShow = null;

    super.unbind();
  }
}
