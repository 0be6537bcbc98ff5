/*
 * Fills the activity's @BindView fields from a root view and clears them again. The constructor
 * first lets the base class bind its own fields. It then looks up each id with a type check,
 * failing with the quoted field name when a required view is missing or of the wrong class. unbind
 * reverses this: it drops the target so that a second call throws, nulls the same fields, then
 * lets the base class clear its own.
 */
package com.pribenix.taipinghuihui.ui.event.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class TicketsOrderDetailsActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    public TicketsOrderDetailsActivity target;

    @UiThread
    public TicketsOrderDetailsActivity_ViewBinding(TicketsOrderDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Every lookup is required, so each id must exist in the layout; a new @BindView field
        // needs a matching line here and in unbind.
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_back, "field 'titleBack'", TextView.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.iv_orderdetails_fanhui, "field 'titleContent'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_details_orderid, "field 'tvOrderId'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_state, "field 'tvOrderState'", TextView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_address, "field 'tvOrderAddress'", TextView.class);
        target.tvQuanNum = Utils.findRequiredViewAsType(source, R.id.tv_order_details_quannumber, "field 'tvQuanNum'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_quanname, "field 'tvShopName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.image_order_details_icon, "field 'ivIcon'", ImageView.class);
        target.tvTicketTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_details_tickettitle, "field 'tvTicketTitle'", TextView.class);
        target.tvTicketTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_tickettime, "field 'tvTicketTime'", TextView.class);
        target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_details_tickprice, "field 'tvTicketPrice'", TextView.class);
        target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_order_details_tickettongji, "field 'tvTicketNum'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_details_method, "field 'tvPayWay'", TextView.class);
        target.tvAmout = Utils.findRequiredViewAsType(source, R.id.tv_order_details_amount, "field 'tvAmout'", TextView.class);
        target.tvXianDanTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_create_time, "field 'tvXianDanTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_paytime, "field 'tvPayTime'", TextView.class);
        target.tvLiuShuiCode = Utils.findRequiredViewAsType(source, R.id.tv_order_liushui_code, "field 'tvLiuShuiCode'", TextView.class);
        target.tvOrderShiPay = Utils.findRequiredViewAsType(source, R.id.tv_order_shipay, "field 'tvOrderShiPay'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_ticket_time, "field 'tvTime'", TextView.class);
        // goQuan is declared as a plain View, so it is found without a type check.
        target.goQuan = Utils.findRequiredView(source, R.id.rl_goquan, "field 'goQuan'");
        target.tvMeetingCode = Utils.findRequiredViewAsType(source, R.id.tv_meetingCode, "field 'tvMeetingCode'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketsOrderDetailsActivity target = this.target;
        // A second unbind fails instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields the constructor set, so the views are no longer reachable through
        // the activity.
        target.titleBack = null;
        target.titleContent = null;
        target.tvOrderId = null;
        target.tvOrderState = null;
        target.tvOrderAddress = null;
        target.tvQuanNum = null;
        target.tvShopName = null;
        target.ivIcon = null;
        target.tvTicketTitle = null;
        target.tvTicketTime = null;
        target.tvTicketPrice = null;
        target.tvTicketNum = null;
        target.tvPayWay = null;
        target.tvAmout = null;
        target.tvXianDanTime = null;
        target.tvPayTime = null;
        target.tvLiuShuiCode = null;
        target.tvOrderShiPay = null;
        target.tvTime = null;
        target.goQuan = null;
        target.tvMeetingCode = null;

        // The base class is cleared last, the reverse of the constructor, which binds it first.
        super.unbind();
    }
}
