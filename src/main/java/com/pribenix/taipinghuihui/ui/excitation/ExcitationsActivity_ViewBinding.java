/*
 * Binds the RecyclerView and the no-data layout of an ExcitationsActivity by view id, after the
 * base binding runs, and clears those two fields again on unbind.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class ExcitationsActivity_ViewBinding<T extends ExcitationsActivity> extends BaseWithEmptyActivity_ViewBinding {
    @UiThread
    public ExcitationsActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Required lookups fail at once when the id is missing or the view is of another type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llNofield = Utils.findRequiredViewAsType(source, R.id.ll_no_field, "field 'llNofield'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = (T) this.target;

        super.unbind();

        // Nulling the fields drops the activity's references to the unbound views.
        target.rv = null;
        target.llNofield = null;
    }
}
