/*
 * Binds the share-text editor screen. It sets the editor, the count label and the submit button on
 * the activity after the base binding, and routes submit clicks to onSubmit. unbind clears the
 * fields, detaches the click listener and then calls the base unbind.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class FucengManagerActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public FucengManagerActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  public View viewBtSubmit;

  @UiThread
  public FucengManagerActivity_ViewBinding(final FucengManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.txtNums = Utils.findRequiredViewAsType(source, R.id.txt_nums, "field 'txtNums'", TextView.class);
    // Fetched once untyped so the same view serves as both the typed field and the click source.
    View view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", TextView.class);
    viewBtSubmit = view;
    // The debouncing listener collapses rapid repeat taps, so one burst triggers one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    FucengManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.txtNums = null;
    target.btSubmit = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;

    // Base fields are cleared after this screen's own fields.
    super.unbind();
  }
}
