/*
 * Binds rows of goods applications that are in progress or finished. Each row shows order info, a
 * rounded goods image, title, price, quantity, spec, apply time and a state banner. The banner's
 * background, icon, text and text color come from item.getState(), which is matched against four
 * fixed strings. Tapping the row opens AplyExpIngActivity with the bound item, using the Context
 * kept at construction.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.AplyExpIngActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.ExpIngGoodsBean;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RoundImageView;

import app.util.DensityUtils;

public class ExpIngAdapter extends BaseQuickAdapter<ExpIngGoodsBean.DataBean, BaseViewHolder> {
    public Context context;

    public ExpIngAdapter(Context context) {
        super(R.layout.item_exp_ing);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, ExpIngGoodsBean.DataBean item) {
        // Appending an empty string passes the order id to setText as text.
        holder.setText(R.id.tv_orderId, item.getOrderId() + "");
        // This row shows the pay time; the apply time goes into its own view further down.
        holder.setText(R.id.tv_orderDetail_time, item.getPayTime());
        RoundImageView imageView = holder.getView(R.id.iv_goods);
        imageView.setType(1);
        imageView.setBorderRadius(DensityUtils.dip2px(context, 5.0F));
        GlideHelper.loadIfActivityAlive(context, item.getImagePath(), imageView);
        holder.setText(R.id.tv_commodity, item.getTitle());
        holder.setText(R.id.tv_price, Util.getAppName() + item.getAmount());
        holder.setText(R.id.tv_num, "x " + item.getNumber());
        holder.setText(R.id.tv_apply_time, item.getApplyTime());
        holder.setText(R.id.tv_gg, "规格：" + item.getAttrName());

        LinearLayout linearLayout = holder.getView(R.id.ll_root);
        ImageView ivState = holder.getView(R.id.iv_state);
        TextView tvState = holder.getView(R.id.tv_state);
        // A switch on a String calls equals on it, so a null state throws NullPointerException
        // before any case is tried. A state that matches no case changes none of the banner views,
        // so a recycled row keeps the previous item's banner.
        switch (item.getState()) {
            case "applying":
                linearLayout.setBackgroundColor(Color.parseColor("#FFF9F2"));
                ivState.setImageResource(R.drawable.icon_exp_applying);
                tvState.setText("申请中");
                tvState.setTextColor(Color.parseColor("#FF9E17"));
                break;
            case "applySuccess":
                linearLayout.setBackgroundColor(Color.parseColor("#F8FFF7"));
                ivState.setImageResource(R.drawable.icon_exp_success);
                // The success text puts the item's audited amount between a fixed prefix and
                // suffix.
                tvState.setText("申请成功，已补差价"+item.getAuditAmount()+"惠点至您的账户(1惠点=1元）");
                tvState.setTextColor(Color.parseColor("#329746"));
                break;
            case "applyFail":
                linearLayout.setBackgroundColor(Color.parseColor("#FFF7F7"));
                ivState.setImageResource(R.drawable.icon_exp_fail);
                // The failure text appends the audit content, so a null content shows as the word
                // "null".
                tvState.setText("申请未通过，原因：" + item.getAuditContent());
                tvState.setTextColor(Color.parseColor("#E40000"));
                break;
            case "applyBack":
                linearLayout.setBackgroundColor(Color.parseColor("#FAFAFA"));
                ivState.setImageResource(R.drawable.icon_exp_back);
                tvState.setText("已撤销");
                tvState.setTextColor(Color.parseColor("#666666"));
                break;
        }

        // The listener is replaced on every bind, so a tap always opens the item now bound to the
        // row.
        holder.getView(R.id.rv_wait).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(android.view.View view) {
                AplyExpIngActivity.start(context, item);
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

}
