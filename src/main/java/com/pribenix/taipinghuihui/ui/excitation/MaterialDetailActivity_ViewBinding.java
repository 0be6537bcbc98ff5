/*
 * ButterKnife binding for MaterialDetailActivity: after the base binding runs, it assigns the
 * image and three text views from source, failing if any id is missing or of the wrong type, and
 * unbind clears them again.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class MaterialDetailActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    public MaterialDetailActivity target;

    @UiThread
    public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target, View source) {
        super(target, source);

        this.target = target;


        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);

    }

    @Override
    public void unbind() {
        MaterialDetailActivity target = this.target;
        // A second unbind throws because target was cleared by the first. The view fields are
        // nulled before the base unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvDes = null;

        super.unbind();
    }
}
