/*
 * List adapter for payment channels on the recharge confirmation screen. Each row shows a check
 * mark in one of two states, the channel logo and the bank name followed by the last four digits
 * of its number. Channels of pay type "1" also show a tip and link for binding a bank card.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.PayChannelBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class OnlineRechargeCommitAdapter extends BaseQuickAdapter<PayChannelBean> {

    public OnlineRechargeCommitAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.minenew_item_wallect_bank;
    }

    @Override
    public void convert(BaseViewHolder holder, PayChannelBean bean) {
        // Two different characters mark checked and unchecked rows, and the same check state picks
        // share_color or text_black.
        holder.setText(R.id.tv_select_status, bean.isCheck() ? "\ue61e" : "\ue61f");
        holder.setTextColor(R.id.tv_select_status,
                bean.isCheck() ?
                        context.getResources().getColor(R.color.share_color) :
                        context.getResources().getColor(R.color.text_black));

        // The tip and link are hidden explicitly for other pay types, so a recycled row does not
        // keep them from a type-"1" channel.
        if (TextUtils.equals("1", bean.getPayType())) {
            holder.setVisible(R.id.tv_tip, true);
            holder.setVisible(R.id.tv_bind, true);
            holder.setText(R.id.tv_tip, "您还未绑定银行卡，前往绑定");
        } else {
            holder.setVisible(R.id.tv_tip, false);
            holder.setVisible(R.id.tv_bind, false);
        }

        GlideHelper.loadNullSafe(context, bean.getLogoPath(), holder.getView(R.id.riv_logo));

        String bankCode = bean.getBankNo();
        String code;
        // Numbers longer than four characters keep only their last four, so "6222001234" gives "
        // (1234)". A shorter number is shown whole, so "123" gives " (123)", and an empty one adds
        // nothing.
        if (!TextUtils.isEmpty(bankCode) && bankCode.length() > 4) {
            code = " (" + bankCode.substring(bankCode.length()-4, bankCode.length()) + ")";
        } else {
            code = TextUtils.isEmpty(bean.getBankNo()) ? "" : " (" + bean.getBankNo() + ")";
        }

        holder.setText(R.id.tv_pay_channel, bean.getBankName() + code);

    }

}
