/*
 * Connects ShoppingCartActivity's view fields to views in its layout. The constructor lets the
 * base binding bind its own fields first, then looks up each id and casts it; ButterKnife's
 * findRequiredViewAsType throws when a view is missing or has the wrong type. unbind undoes this
 * in reverse, nulling this class's fields before the base class unbinds.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class ShoppingCartActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    /**
     * Non-null only while bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public ShoppingCartActivity activity;


    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        activity.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", TextView.class);
        activity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        activity.edit = Utils.findRequiredViewAsType(view, R.id.edit, "field 'edit'", TextView.class);
        activity.selectAll = Utils.findRequiredViewAsType(view, R.id.select_all, "field 'selectAll'", ImageView.class);
        activity.totalPrice = Utils.findRequiredViewAsType(view, R.id.total_price, "field 'totalPrice'", TextView.class);
        activity.totalTitle = Utils.findRequiredViewAsType(view, R.id.total_title, "field 'totalTitle'", TextView.class);
        activity.tvYouhui = Utils.findRequiredViewAsType(view, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
        activity.account = Utils.findRequiredViewAsType(view, R.id.account, "field 'account'", TextView.class);
        activity.expandableListView = Utils.findRequiredViewAsType(view, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        ShoppingCartActivity activity = this.activity;
        // A second unbind finds the reference already cleared and throws instead of nulling fields
        // a second time.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity once unbind has run.
        this.activity = null;
        activity.back = null;
        activity.title = null;
        activity.edit = null;
        activity.selectAll = null;
        activity.totalPrice = null;
        activity.totalTitle = null;
        activity.tvYouhui = null;
        activity.account = null;
        activity.expandableListView = null;
        // Base-class bindings are cleared last, the reverse of the constructor, which bound them
        // first.
        super.unbind();
    }
}
