/*
 * Binds four views from the root view onto PersonalCommentActivity's fields, after the base
 * binding has bound its own views. unbind undoes this in reverse order: it first nulls this
 * class's fields and then hands off to the base unbind. Each lookup is required, so a missing id
 * or a view of the wrong type fails as soon as the binding is constructed.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PersonalCommentActivity_ViewBinding extends BaseCommActivity_ViewBinding {
  public PersonalCommentActivity target;

  @UiThread
  public PersonalCommentActivity_ViewBinding(PersonalCommentActivity target, View source) {
    // The base binding runs first, so inherited views are in place before the subclass fields are
    // filled.
    super(target, source);

    this.target = target;

    target.ryComments = Utils.findRequiredViewAsType(source, R.id.ry_comments, "field 'ryComments'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.ptr_layout_favor, "field 'refreshView'", PtrClassicFrameLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalCommentActivity target = this.target;
    // Clearing this.target right after this check is what makes a second unbind call fail here,
    // instead of nulling the fields of a released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryComments = null;
    target.refreshView = null;
    target.multipleStatusView = null;
    target.tvNumber = null;

    // The base fields are released last, the reverse of construction order.
    super.unbind();
  }
}
