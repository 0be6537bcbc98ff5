/*
 * Binds voucher ticket rows and routes their two buttons. bindTicket sets every visible field from
 * the ticket's active and checked flags. convert registers the click handlers again on each bind:
 * the verification button opens CardRollActivity for the stored activityId, and the collect button
 * forwards to an optional ViewClickListener. activityId and listener are public fields read when a
 * click happens, so setActivityId and setListener also affect rows that are already bound, without
 * a rebind.
 */
package com.pribenix.taipinghuihui.ui.event.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.event.CardRollActivity;
import com.pribenix.taipinghuihui.ui.event.bean.TicketListBean;

import j.m0.b.callback.widget.ViewClickListener;
import app.util.StringUtils;

public class CardVoucherAdapter extends BaseQuickAdapter<TicketListBean> {
    public String activityId;

    public ViewClickListener listener;

    public CardVoucherAdapter(Context context, String activityId) {
        super(context);
        this.activityId = activityId;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_card_voucher;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setListener(ViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, TicketListBean data) {

        bindTicket(holder, data);

        // getAdapterPosition is read inside the click rather than captured at bind time, so the
        // position passed on stays correct after rows move. The literal 2 is passed as
        // CardRollActivity's third argument.
        holder.setOnClickListener(R.id.btn_verification, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                CardRollActivity.startActivity(mContext, activityId, 2, holder.getAdapterPosition());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.getView(R.id.btn_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // With no listener set the collect click does nothing, but it is still tracked.
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void bindTicket(BaseViewHolder holder, TicketListBean data) {

        // isSingle is the inverse of isActive. An inactive ticket reads 可用 in color_1 on the able
        // background and hides the hint and both buttons. An active one reads 已用 in color_c on the
        // used background and shows them.
        boolean isSingle = !data.isActive();

        holder.setText(R.id.tv_state, isSingle ? "可用" : "已用");
        holder.setTextColor(R.id.tv_state,
                isSingle ? mContext.getResources().getColor(R.color.color_1) : mContext.getResources().getColor(
                        R.color.color_c));
        holder.setBackgroundRes(R.id.tv_state,
                isSingle ? R.drawable.selector_ticket_state_able : R.drawable.shape_ticket_state_used);

        holder.setVisible(R.id.tv_hint, !isSingle);
        holder.setVisible(R.id.btn_collect, !isSingle);
        holder.setVisible(R.id.btn_verification, !isSingle);
        //兑换码
        holder.setText(R.id.tv_card_code, data.getCode());

        holder.setText(R.id.tv_hint, data.getName() + "已领取");


        // A checked ticket overwrites the plain code and hint set just above: the code is grouped
        // and struck through, and the hint switches to the verified label.
        if (data.isChecked()) {

            //已使用
            holder.setText(R.id.tv_card_code, formatCode(data.getCode(), data.isChecked()));
            holder.setText(R.id.tv_hint, data.getName() + "已核销");
        }
    }


    /**
     * The separator is always inserted, and the full-length strikethrough is added only when
     * isUsed is true, so formatCode(code, false) returns the grouped code with no styling.
     */
    public final SpannableString formatCode(String code, boolean isUsed) {
        code = StringUtils.insertSeparator(4, " ", code);
        SpannableString spannableString = new SpannableString(code);
        if (isUsed) {
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
