/*
 * Binds GuestArticleSortActivity's three view fields on top of the base screen's bindings. The
 * super constructor binds the base fields first, then each field here is looked up by id and cast
 * to its type. unbind clears these three fields before calling super.unbind, and a second call
 * throws because target is already null.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GuestArticleSortActivity_ViewBinding extends BaseCommActivity_ViewBinding {
    public GuestArticleSortActivity target;

    @UiThread
    public GuestArticleSortActivity_ViewBinding(GuestArticleSortActivity target, View source) {
        super(target, source);
        this.target = target;
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.guest_article_surface, "field 'multipleStatusView'", MultipleStatusView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.guestArticle_refreshView, "field 'refreshView'", PtrClassicFrameLayout.class);
        target.guestArticleRecyclerView = Utils.findRequiredViewAsType(source, R.id.guestArticleRecyclerView, "field 'guestArticleRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GuestArticleSortActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.multipleStatusView = null;
        target.refreshView = null;
        target.guestArticleRecyclerView = null;
        super.unbind();
    }
}
