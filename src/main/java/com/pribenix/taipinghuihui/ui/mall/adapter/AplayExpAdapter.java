/*
 * Binds each goods item into an apply row that shows order id, creation time, a rounded goods
 * image, title, price, quantity and spec text. The row also has an apply button that opens
 * AplyExpActivity with that row's item. The Context passed at construction is kept and used for dp
 * conversion, for image loading and for starting the activity.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.AplyExpActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.CanExpGoodsBean;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RoundImageView;

import app.util.DensityUtils;

public class AplayExpAdapter extends BaseQuickAdapter<CanExpGoodsBean.DataBean, BaseViewHolder> {
    /**
     * Kept from the constructor and used by convert and by the click listener it creates.
     */
    public Context context;

    public AplayExpAdapter(Context context) {
        super(R.layout.item_exp_apply);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, CanExpGoodsBean.DataBean item) {
        // Appending an empty string passes the order id to setText as a String, e.g. 12345 becomes
        // "12345".
        holder.setText(R.id.tv_orderId, item.getOrderId() + "");
        holder.setText(R.id.tv_orderDetail_time, item.getCreatedTime());
        RoundImageView imageView = holder.getView(R.id.iv_goods);
        imageView.setType(1);
        // Type 1 with a corner radius of 5 dp, converted to pixels by DensityUtils for the current
        // screen.
        imageView.setBorderRadius(DensityUtils.dip2px(context, 5.0F));
        GlideHelper.loadIfActivityAlive(context, item.getImagePath(), imageView);
        holder.setText(R.id.tv_commodity, item.getTitle());
        // The price text is Util.getAppName() followed directly by the amount, with no separator
        // between them.
        holder.setText(R.id.tv_price, Util.getAppName() + item.getAmount());
        holder.setText(R.id.tv_num, "x " + item.getNumber());
        holder.setText(R.id.tv_gg, "规格：" + item.getAttrName());
        // A new listener is set on every bind, so a recycled row opens the item it now shows and
        // not an earlier one.
        holder.getView(R.id.tv_apply).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(android.view.View view) {
                AplyExpActivity.start(context, item);
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

}
