/*
 * Wires a ModifyCommentAdapter.ViewHolder to the views of one list row and later releases them.
 * The constructor looks up each view in the given source by resource id and stores it in the
 * matching holder field. unbind nulls those same fields. The constructor must run first, and
 * unbind may run only once. A new bound view needs both a lookup in the constructor and a matching
 * null assignment in unbind.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.UploadFileView;
import com.pribenix.taipinghuihui.widget.RatingBar;

public class ModifyCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ModifyCommentAdapter.ViewHolder target;

    @UiThread
    public ModifyCommentAdapter$ViewHolder_ViewBinding(ModifyCommentAdapter.ViewHolder target, View source) {
        // The holder is kept so unbind can reach its fields later. A null value here marks the
        // binding as already released.
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source or the view is not of
        // the given class, and the quoted field description goes into the message. A layout
        // missing any of these ids therefore fails here rather than leaving a null field in the
        // holder.
        target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
        target.tvGoodsTitle = Utils
                .findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvAtitude = Utils.findRequiredViewAsType(source, R.id.tv_atitude, "field 'tvAtitude'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.uploadFileView = Utils
                .findRequiredViewAsType(source, R.id.upload_view, "field 'uploadFileView'", UploadFileView.class);
        target.rbBaozhuang = Utils
                .findRequiredViewAsType(source, R.id.rb_baozhuang, "field 'rbBaozhuang'", RatingBar.class);
        target.tvBaozhuang = Utils
                .findRequiredViewAsType(source, R.id.tv_baozhuang, "field 'tvBaozhuang'", TextView.class);
        target.rbFahuo = Utils.findRequiredViewAsType(source, R.id.rb_fahuo, "field 'rbFahuo'", RatingBar.class);
        target.tvFahuo = Utils.findRequiredViewAsType(source, R.id.tv_fahuo, "field 'tvFahuo'", TextView.class);
        target.rbZixun = Utils.findRequiredViewAsType(source, R.id.rb_zixun, "field 'rbZixun'", RatingBar.class);
        target.tvZixun = Utils.findRequiredViewAsType(source, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
        // topLine is declared as a plain View, so this lookup needs no class check and uses
        // findRequiredView.
        target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
        target.llRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'llRating'", LinearLayout.class);
        target.tvModifySug = Utils
                .findRequiredViewAsType(source, R.id.tv_modify_sug, "field 'tvModifySug'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyCommentAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call to unbind is caught by the
        // check above.
        this.target = null;

        // Every field assigned in the constructor has a matching line here, so the holder keeps no
        // references to the row's views after unbind.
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
        target.llRating = null;
        target.tvModifySug = null;
    }
}
