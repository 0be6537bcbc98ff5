/*
 * Connects AplyExpActivity's view fields to the views of the inflated layout and clears them
 * later. The constructor first runs the base class bindings, then looks up each id with
 * findRequiredViewAsType, which throws if a view is missing or has another type. It keeps the
 * activity so unbind can reach it. unbind clears that reference before nulling the fields and
 * releases the base bindings last.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.view.UploadFileViewNew;
import com.pribenix.taipinghuihui.widget.RoundImageView;

public class AplyExpActivity_ViewBinding extends BaseCommActivity_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    public AplyExpActivity activity;

    @UiThread
    public AplyExpActivity_ViewBinding(AplyExpActivity target, View source) {
        super(target, source);
        this.activity = target;

        target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.ivGoodsPic, "field 'ivGoodsPic'", RoundImageView.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodsTitle, "field 'tvGoodsTitle'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
        target.etUrl = Utils.findRequiredViewAsType(source, R.id.etUrl, "field 'etUrl'", EditText.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.tvGuiGe = Utils.findRequiredViewAsType(source, R.id.tvGuiGe, "field 'tvGuiGe'", TextView.class);
        target.uploadFileView = Utils.findRequiredViewAsType(source, R.id.uploadFileView, "field 'uploadFileView'", UploadFileViewNew.class);
        target.ivExample1 = Utils.findRequiredViewAsType(source, R.id.ivExample1, "field 'ivExample1'", ImageView.class);
        target.ivExample2 = Utils.findRequiredViewAsType(source, R.id.ivExample2, "field 'ivExample2'", ImageView.class);
    }

    @Override
    public void unbind() {
        AplyExpActivity target = activity;
        // Clearing the reference first makes a second unbind throw instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.ivGoodsPic = null;
        target.tvGoodsTitle = null;
        target.tvGoodsNum = null;
        target.tvGoodsPrice = null;
        target.etUrl = null;
        target.etReason = null;
        target.tvSubmit = null;
        target.tvGuiGe = null;
        target.uploadFileView = null;
        target.ivExample1 = null;
        target.ivExample2 = null;

        // The base bindings are released only after this class has cleared its own fields.
        super.unbind();
    }
}
