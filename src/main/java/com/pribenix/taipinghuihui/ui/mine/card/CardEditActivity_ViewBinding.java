/*
 * Connects a CardEditActivity to its inflated layout. The constructor looks up each required view
 * by id under the source view, casts it to the field's type and stores it on the activity, then
 * reads two color resources through the source view's context. unbind undoes this by nulling the
 * view fields and the held target, and leaves the color ints as they are. A second unbind call
 * throws IllegalStateException because target is already null, so each binding can be cleared only
 * once.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.TextTabNoRight;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have been
   * cleared.
   */
  public CardEditActivity target;

  @UiThread
  public CardEditActivity_ViewBinding(CardEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message, so a layout mismatch
    // fails at bind time rather than on first use.
    target.cardTaipingIcon = Utils.findRequiredViewAsType(source, R.id.card_taiping_icon, "field 'cardTaipingIcon'", CircleImageView.class);
    target.tvTaiPingName = Utils.findRequiredViewAsType(source, R.id.tv_taipingname, "field 'tvTaiPingName'", TextView.class);
    target.ivXingXiang = Utils.findRequiredViewAsType(source, R.id.iv_xingxiang, "field 'ivXingXiang'", ImageView.class);
    target.ivWeiXin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeiXin'", ImageView.class);
    target.cardPhone = Utils.findRequiredViewAsType(source, R.id.card_phone, "field 'cardPhone'", TextTabNoRight.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titleRight'", TextView.class);
    target.tvZhiji = Utils.findRequiredViewAsType(source, R.id.tv_zhiji, "field 'tvZhiji'", TextView.class);
    target.tvNianxian = Utils.findRequiredViewAsType(source, R.id.tv_nianxian, "field 'tvNianxian'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    target.txtNums = Utils.findRequiredViewAsType(source, R.id.txt_nums, "field 'txtNums'", TextView.class);
    // The colors are resolved once, here, so the activity reads plain ints afterwards.
    Context context = source.getContext();
    target.colorGrey = ContextCompat.getColor(context, R.color.grayText);
    target.colorBlue = ContextCompat.getColor(context, R.color.color_blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the views are
    // released.
    CardEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released; colorGrey and colorBlue are primitive ints and hold
    // nothing to clear.
    target.cardTaipingIcon = null;
    target.tvTaiPingName = null;
    target.ivXingXiang = null;
    target.ivWeiXin = null;
    target.cardPhone = null;
    target.tvBack = null;
    target.titleRight = null;
    target.tvZhiji = null;
    target.tvNianxian = null;
    target.editText = null;
    target.txtNums = null;
  }
}
