/*
 * Butter Knife binder for AplyExpIngActivity. The constructor first lets the base binder bind its
 * views, then looks up each of the sixteen views by id in source and stores it in the matching
 * public field of the activity. unbind releases them again. findRequiredViewAsType fails when an
 * id is absent or the view is of another type, and it names the quoted field in its message, so
 * layout and field types must stay in step.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.RoundImageView;

public class AplyExpIngActivity_ViewBinding extends BaseCommActivity_ViewBinding {
    /**
     * The activity whose fields are bound. It is null once unbind has run.
     */
    public AplyExpIngActivity target;

    @UiThread
    public AplyExpIngActivity_ViewBinding(AplyExpIngActivity t, View source) {
        super(t, source);

        this.target = t;

        t.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", RoundImageView.class);
        t.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        t.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        t.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        t.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        t.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        // tvUrl is bound as an EditText, so the tv_url view in the layout must be one.
        t.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", EditText.class);
        t.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        t.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        t.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        t.tvReasonName = Utils.findRequiredViewAsType(source, R.id.tv_reason_name, "field 'tvReasonName'", TextView.class);
        t.ryPics = Utils.findRequiredViewAsType(source, R.id.ry_pics, "field 'ryPics'", RecyclerView.class);
        t.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        t.tvGuiGe = Utils.findRequiredViewAsType(source, R.id.tv_guiGe, "field 'tvGuiGe'", TextView.class);
        t.ryScreen = Utils.findRequiredViewAsType(source, R.id.ry_screen, "field 'ryScreen'", RecyclerView.class);
        t.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is set to null after the first one.
        AplyExpIngActivity t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulls every bound field so the views are no longer held through the activity.
        t.ivGoodsPic = null;
        t.tvGoodsTitle = null;
        t.tvGoodsNum = null;
        t.tvGoodsPrice = null;
        t.tvState = null;
        t.tvApplyTime = null;
        t.tvUrl = null;
        t.tvContent = null;
        t.llReason = null;
        t.tvReason = null;
        t.tvReasonName = null;
        t.ryPics = null;
        t.tvSubmit = null;
        t.tvGuiGe = null;
        t.ryScreen = null;
        t.tvScreen = null;

        this.target = null;

        // Base-class views are cleared last, after this binder has dropped its own fields and
        // target.
        super.unbind();
    }
}
