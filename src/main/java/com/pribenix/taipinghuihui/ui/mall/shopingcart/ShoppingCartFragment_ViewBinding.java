/*
 * ButterKnife binding that looks up the fragment's nine view fields from the inflated layout and
 * clears them again on unbind, after which the base class binding is also unbound.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.BaseNewsFragment_ViewBinding;
import com.pribenix.taipinghuihui.widget.NestedExpandaleListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShoppingCartFragment_ViewBinding extends BaseNewsFragment_ViewBinding {
    public ShoppingCartFragment target;

    @UiThread
    public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
        super(target, source);
        this.target = target;
        target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshableView, "field 'refreshableView'", PtrClassicFrameLayout.class);
        target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", ImageView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPrice'", TextView.class);
        target.totalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'totalTitle'", TextView.class);
        target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
        // The field called account is bound to the view with id edit, the bottom action button.
        target.account = Utils.findRequiredViewAsType(source, R.id.edit, "field 'account'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListView'", NestedExpandaleListView.class);
        target.ryMaybeLike = Utils.findRequiredViewAsType(source, R.id.ry_maybe_like, "field 'ryMaybeLike'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShoppingCartFragment target = this.target;
        // Clearing target makes a second unbind fail with an exception rather than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // View fields are nulled, so code that runs after unbind must check them; showEmpty and
        // showData already check some of them.
        target.refreshableView = null;
        target.selectAll = null;
        target.totalPrice = null;
        target.totalTitle = null;
        target.tvYouhui = null;
        target.account = null;
        target.llBottom = null;
        target.expandableListView = null;
        target.ryMaybeLike = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
