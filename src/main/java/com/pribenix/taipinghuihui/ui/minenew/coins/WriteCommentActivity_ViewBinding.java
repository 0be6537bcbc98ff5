/*
 * Binds the submit text view and the list to their layout views by id. On unbind it nulls both and
 * then clears the base bindings.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class WriteCommentActivity_ViewBinding extends BaseCommActivity_ViewBinding {

    public WriteCommentActivity target;

    @UiThread
    public WriteCommentActivity_ViewBinding(WriteCommentActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has the wrong type. The string
        // names the field in that error.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", YanweiTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WriteCommentActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvRight = null;
        target.recyclerView = null;

        super.unbind();
    }
}
