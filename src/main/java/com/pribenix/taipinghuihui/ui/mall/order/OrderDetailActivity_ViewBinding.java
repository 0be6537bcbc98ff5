/*
 * Binds the order detail screen's views from a root view into the fields of OrderDetailActivity,
 * on top of the bindings its base class sets up, and clears them again on unbind. The constructor
 * looks up each view by id and casts it to the field's type. unbind nulls the same fields so the
 * views are not held after the screen is torn down, then lets the base class clear its own.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    /**
     * Holds the bound screen until unbind, which sets it to null; that null is how a second unbind
     * is detected.
     */
    public OrderDetailActivity target;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        // The base class binds its own fields first, so this class only handles the fields of the
        // order detail screen.
        super(target, source);
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerView'", RecyclerView.class);
        // The empty layout is looked up as optional, so the field is left null when the layout has
        // no view with that id instead of failing; every other lookup here throws if its view is
        // absent.
        target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.shifu = Utils.findRequiredViewAsType(source, R.id.shifu, "field 'shifu'", TextView.class);
        target.orderShiPay = Utils.findRequiredViewAsType(source, R.id.order_shouyin, "field 'orderShiPay'", TextView.class);
        target.orderCancel = Utils.findRequiredViewAsType(source, R.id.order_cancel, "field 'orderCancel'", TextView.class);
        target.orderPay = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'orderPay'", TextView.class);
        target.mOrderUse = Utils.findRequiredViewAsType(source, R.id.order_use, "field 'mOrderUse'", TextView.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        target.orderTuikuan = Utils.findRequiredViewAsType(source, R.id.order_tuikuan, "field 'orderTuikuan'", TextView.class);
        target.orderTakeSelf = Utils.findRequiredViewAsType(source, R.id.order_tv_take_self, "field 'orderTakeSelf'", TextView.class);
        target.orderTvTakeSelfDetail = Utils.findRequiredViewAsType(source, R.id.order_tv_take_self_detail, "field 'orderTvTakeSelfDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.mEmptyLayout = null;
        target.shifu = null;
        target.orderShiPay = null;
        target.orderCancel = null;
        target.orderPay = null;
        target.mOrderUse = null;
        target.tvCard = null;
        target.orderTuikuan = null;
        target.orderTakeSelf = null;
        target.orderTvTakeSelfDetail = null;

        // Runs after this class's fields are cleared so the base class's own bindings are released
        // as well.
        super.unbind();
    }
}
