/*
 * Connects each field of a WriteCommentAdapter.ViewHolder to the view with the matching id inside
 * the row view, and clears the fields again on unbind. The constructor needs a row inflated from a
 * layout that holds every listed id. unbind may be called only once.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.UploadFileViewNew;
import com.pribenix.taipinghuihui.widget.RatingBar;

public class WriteCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WriteCommentAdapter.ViewHolder target;

  @UiThread
  public WriteCommentAdapter$ViewHolder_ViewBinding(WriteCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view by id and casts to the given type; a missing id or a
    // wrong type throws, with the quoted field name in the message.
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvAtitude = Utils.findRequiredViewAsType(source, R.id.tv_atitude, "field 'tvAtitude'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.uploadFileView = Utils.findRequiredViewAsType(source, R.id.uploadFileView, "field 'uploadFileView'", UploadFileViewNew.class);
    target.rbBaozhuang = Utils.findRequiredViewAsType(source, R.id.rb_baozhuang, "field 'rbBaozhuang'", RatingBar.class);
    target.tvBaozhuang = Utils.findRequiredViewAsType(source, R.id.tv_baozhuang, "field 'tvBaozhuang'", TextView.class);
    target.rbFahuo = Utils.findRequiredViewAsType(source, R.id.rb_fahuo, "field 'rbFahuo'", RatingBar.class);
    target.tvFahuo = Utils.findRequiredViewAsType(source, R.id.tv_fahuo, "field 'tvFahuo'", TextView.class);
    target.rbZixun = Utils.findRequiredViewAsType(source, R.id.rb_zixun, "field 'rbZixun'", RatingBar.class);
    target.tvZixun = Utils.findRequiredViewAsType(source, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
    // A plain lookup without a cast, since this field is typed as View.
    target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCommentAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the binding no longer holds the holder.
    this.target = null;

    target.ivGoodsPic = null;
    target.tvGoodsTitle = null;
    target.ratingBar = null;
    target.tvAtitude = null;
    target.etContent = null;
    target.uploadFileView = null;
    target.rbBaozhuang = null;
    target.tvBaozhuang = null;
    target.rbFahuo = null;
    target.tvFahuo = null;
    target.rbZixun = null;
    target.tvZixun = null;
    target.topLine = null;
  }
}
