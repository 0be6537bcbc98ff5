/*
 * Extends the base fragment binding with this fragment's three views: an optional empty layout,
 * plus the required refresh container and RecyclerView.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.BaseNewsFragment_ViewBinding;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GoodsRefundListFragment_ViewBinding extends BaseNewsFragment_ViewBinding {
    public GoodsRefundListFragment target;

    @UiThread
    public GoodsRefundListFragment_ViewBinding(GoodsRefundListFragment target, View source) {
        super(target, source);
        this.target = target;

        // Optional lookup: if the layout lacks empty_layout, the field is set to null instead of
        // failing.
        target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.refreshableView = Utils.findRequiredViewAsType(source, R.id.ultimate_recycler_view, "field 'refreshableView'", PtrClassicFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is copied before super.unbind, so the fields can still be cleared after the
        // base class has finished its own teardown.
        GoodsRefundListFragment target = this.target;
        super.unbind();

        target.mEmptyLayout = null;
        target.refreshableView = null;
        target.recyclerView = null;
    }
}
