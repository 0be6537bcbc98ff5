/*
 * Binds the choose-ad screen's views in the Butter Knife style. The base binding handles its own
 * views first, and then this class looks up the recycler view, the confirm button and the two
 * title text views and assigns them to the activity's fields. unbind clears those fields and then
 * hands off to the base unbind.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class ChooseAdActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the binding as spent.
   */
  public ChooseAdActivity target;

  @UiThread
  public ChooseAdActivity_ViewBinding(ChooseAdActivity target, View source) {
    // Runs the base binding first so the inherited views are set before this screen's fields.
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout lacks this id, rather than leaving a null field to fail
    // later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", TextView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseAdActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSure = null;
    target.titleBack = null;
    target.titleContent = null;

    // Base fields are cleared last, after this screen's own fields.
    super.unbind();
  }
}
