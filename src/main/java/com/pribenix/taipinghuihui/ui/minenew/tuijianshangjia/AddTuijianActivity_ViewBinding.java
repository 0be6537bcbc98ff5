/*
 * Binds the form's views to AddTuijianActivity's fields and clears them again in unbind. Each
 * lookup uses findRequiredViewAsType, which throws if the id is missing from the layout or the
 * view has another type. A layout change must therefore keep all nine ids and their types. unbind
 * nulls the same fields and then lets the base class release its own bindings; a second unbind
 * throws IllegalStateException.
 */
package com.pribenix.taipinghuihui.ui.minenew.tuijianshangjia;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class AddTuijianActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public AddTuijianActivity target;

  @UiThread
  public AddTuijianActivity_ViewBinding(AddTuijianActivity target, View source) {
    // The superclass binds first, so the base activity's views are set before these.
    super(target, source);

    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.linSelect = Utils.findRequiredViewAsType(source, R.id.lin_select, "field 'linSelect'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvMerchantXingzhi = Utils.findRequiredViewAsType(source, R.id.tv_merchant_xingzhi, "field 'tvMerchantXingzhi'", TextView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etLinkName = Utils.findRequiredViewAsType(source, R.id.et_link_name, "field 'etLinkName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddTips = Utils.findRequiredViewAsType(source, R.id.tv_add_tips, "field 'tvAddTips'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTuijianActivity target = this.target;
    // Guards against a second unbind: target is nulled on the next line, so only the first call
    // gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvRight = null;
    target.linSelect = null;
    target.tvSubmit = null;
    target.tvMerchantXingzhi = null;
    target.etMerchantName = null;
    target.etLinkName = null;
    target.etPhone = null;
    target.tvAddTips = null;

    super.unbind();
  }
}
