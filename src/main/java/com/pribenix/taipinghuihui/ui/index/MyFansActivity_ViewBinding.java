/*
 * Binds the four views of MyFansActivity by id to its fields after the base binding runs, and
 * clears them again in unbind. Each required lookup fails fast when the id is missing or has the
 * wrong view type, naming the quoted field in the message.
 */
package com.pribenix.taipinghuihui.ui.index;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

public class MyFansActivity_ViewBinding<T extends MyFansActivity> extends BaseCommActivity_ViewBinding {
    /**
     * Kept so unbind can null the same activity's fields.
     */
    private T target;

    @UiThread
    public MyFansActivity_ViewBinding(T target, View source) {
        super(target, source);
        this.target = target;
        target.tvMyFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
        target.tvOutFans = Utils.findRequiredViewAsType(source, R.id.tv_out_fans, "field 'tvOutFans'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fans_list, "field 'recyclerView'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_no_field, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind so the fields can still be cleared afterwards.
        T target = this.target;
        super.unbind();

        target.tvMyFans = null;
        target.tvOutFans = null;
        target.recyclerView = null;
        target.llEmpty = null;
    }
}
