/*
 * Binds InputWuliuActivity's seven annotated view fields by id after the base class binds its own,
 * and clears them again on unbind.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.view.UploadFileView;

public class InputWuliuActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  public InputWuliuActivity target;

  @UiThread
  public InputWuliuActivity_ViewBinding(InputWuliuActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.uploadfileview = Utils.findRequiredViewAsType(source, R.id.uploadfileview, "field 'uploadfileview'", UploadFileView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
    target.tab1Txt = Utils.findRequiredViewAsType(source, R.id.tab1_txt, "field 'tab1Txt'", TextView.class);
    target.tab2Txt = Utils.findRequiredViewAsType(source, R.id.tab2_txt, "field 'tab2Txt'", EditText.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    target.goodsReturnSure = Utils.findRequiredViewAsType(source, R.id.goods_return_sure, "field 'goodsReturnSure'", TextView.class);
  }

  @Override
  public void unbind() {
    InputWuliuActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadfileview = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab1Txt = null;
    target.tab2Txt = null;
    target.editText = null;
    target.goodsReturnSure = null;

    // The base class clears its bindings only after this class's fields are nulled.
    super.unbind();
  }
}
