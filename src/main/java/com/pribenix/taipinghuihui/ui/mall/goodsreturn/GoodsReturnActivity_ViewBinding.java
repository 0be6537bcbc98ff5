/*
 * Fills 30 view fields of GoodsReturnActivity from its layout and resolves the black color into
 * colorBlack; unbind clears every view field and then the base class bindings. No click listeners
 * are set here, so unbind only has fields to release.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.view.UploadFileView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class GoodsReturnActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; its null state marks the bindings as released.
   */
  public GoodsReturnActivity target;

  @UiThread
  public GoodsReturnActivity_ViewBinding(GoodsReturnActivity target, View source) {
    // The base class binds its own views first, so they are ready before this class's fields are
    // filled.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, so a
    // layout change that drops one of these views fails at bind time rather than later.
    target.uploadfileview = Utils.findRequiredViewAsType(source, R.id.uploadfileview, "field 'uploadfileview'", UploadFileView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
    target.tab1Txt = Utils.findRequiredViewAsType(source, R.id.tab1Txt, "field 'tab1Txt'", TextView.class);
    target.tab2Txt = Utils.findRequiredViewAsType(source, R.id.tab2Txt, "field 'tab2Txt'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.goodsReturnSure = Utils.findRequiredViewAsType(source, R.id.goodsReturnSure, "field 'goodsReturnSure'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.etIndicator = Utils.findRequiredViewAsType(source, R.id.etIndicator, "field 'etIndicator'", TextView.class);
    // cb1 to cb6 and ll1 to ll6 are bound one by one with no array, so adding a seventh pair needs
    // a new field, a new lookup and a new null-out in unbind.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb5, "field 'cb5'", CheckBox.class);
    target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb6, "field 'cb6'", CheckBox.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll6, "field 'll6'", LinearLayout.class);
    target.tvWarningTipsOne = Utils.findRequiredViewAsType(source, R.id.tvWarningTipsOne, "field 'tvWarningTipsOne'", TextView.class);
    target.tvWarningTipsTwo = Utils.findRequiredViewAsType(source, R.id.tvWarningTipsTwo, "field 'tvWarningTipsTwo'", TextView.class);
    target.fuwu_jiantou = Utils.findRequiredViewAsType(source, R.id.fuwu_jiantou, "field 'fuwu_jiantou'", YanweiTextView.class);
    target.ivExample1 = Utils.findRequiredViewAsType(source, R.id.ivExample1, "field 'ivExample1'", ImageView.class);
    target.ivExample2 = Utils.findRequiredViewAsType(source, R.id.ivExample2, "field 'ivExample2'", ImageView.class);
    target.ivExample3 = Utils.findRequiredViewAsType(source, R.id.ivExample3, "field 'ivExample3'", ImageView.class);
    target.ivExample4 = Utils.findRequiredViewAsType(source, R.id.ivExample4, "field 'ivExample4'", ImageView.class);
    target.ivExample5 = Utils.findRequiredViewAsType(source, R.id.ivExample5, "field 'ivExample5'", ImageView.class);
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set on it.
    target.mRecyclerGoods = Utils.findRequiredViewAsType(source, R.id.mRecyclerGoods, "field 'mRecyclerGoods'", RecyclerView.class);

    // The color is read once through the source view's context and stored as an int, so the
    // activity can use the value without a resources lookup.
    Context context = source.getContext();
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    GoodsReturnActivity target = this.target;
    // Calling unbind twice throws, as the target is nulled on first use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here; colorBlack is a plain int and is
    // left as it is.
    target.uploadfileview = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab1Txt = null;
    target.tab2Txt = null;
    target.editText = null;
    target.goodsReturnSure = null;
    target.tvMoney = null;
    target.etIndicator = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.cb6 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.tvWarningTipsOne = null;
    target.tvWarningTipsTwo = null;
    target.fuwu_jiantou = null;
    target.ivExample1 = null;
    target.ivExample2 = null;
    target.ivExample3 = null;
    target.ivExample4 = null;
    target.ivExample5 = null;
    target.mRecyclerGoods = null;

    // The base class releases its own bindings last, after this class's fields.
    super.unbind();
  }
}
