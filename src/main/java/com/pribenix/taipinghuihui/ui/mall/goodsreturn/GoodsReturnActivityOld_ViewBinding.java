/*
 * Links each layout view to its field on GoodsReturnActivityOld after the base class binds its own
 * views, and unbind sets those fields back to null after the base class unbinds.
 * findRequiredViewAsType fails if an id is missing or has the wrong type, and its message names
 * the field concerned.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.view.UploadFileView;

public class GoodsReturnActivityOld_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  /**
   * Kept so unbind can clear the fields of the same activity it filled.
   */
  public GoodsReturnActivityOld target;

  @UiThread
  public GoodsReturnActivityOld_ViewBinding(GoodsReturnActivityOld target, View source) {
    super(target, source);
    this.target = target;

    target.uploadfileview = Utils.findRequiredViewAsType(source, R.id.uploadfileview, "field 'uploadfileview'", UploadFileView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
    target.tab1Txt = Utils.findRequiredViewAsType(source, R.id.tab1_txt, "field 'tab1Txt'", TextView.class);
    target.tab2Txt = Utils.findRequiredViewAsType(source, R.id.tab2_txt, "field 'tab2Txt'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.goodsReturnSure = Utils.findRequiredViewAsType(source, R.id.goods_return_sure, "field 'goodsReturnSure'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reference for clearing fields after super.unbind has run.
    GoodsReturnActivityOld target = this.target;

    super.unbind();

    target.uploadfileview = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab1Txt = null;
    target.tab2Txt = null;
    target.editText = null;
    target.goodsReturnSure = null;
  }
}
