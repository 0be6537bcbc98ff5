/*
 * Binds activation-card rows: convert sets the row's enabled flag and its icon glyph and colours
 * from the card's state string and checked flag, then bindStateText fills in the code and hint
 * text. The states Uncheck, Checked and Invalid make a row that can no longer be chosen, so it is
 * disabled and greyed. Any other state, Inactive included, leaves the row enabled with a checked
 * or unchecked icon. Both methods read getState on their own, so they must agree on the state
 * names.
 */
package com.pribenix.taipinghuihui.ui.event.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.event.bean.ActivateCardBean;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.util.StringUtils;

public class CardActivationAdapter extends BaseQuickAdapter<ActivateCardBean> {

    public CardActivationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_card_activation_2;
    }

    @Override
    public void convert(BaseViewHolder holder, ActivateCardBean data) {

        YanweiTextView ivIcon = holder.getView(R.id.tv_icon);

        String code = data.getState();
        // In this branch the icon and the code text both take the grey colours, and the row's
        // itemView is disabled.
        if (TextUtils.equals("Uncheck",code) || TextUtils.equals("Checked",code)  || TextUtils.equals(
                "Invalid",code)) {
            holder.itemView.setEnabled(false);

            ivIcon.setText("\ue966");
            ivIcon.setTextColor(mContext.getResources().getColor(R.color.color_9));
            holder.setTextColor(R.id.tv_code, mContext.getResources().getColor(R.color.color_c));
        } else {
            holder.itemView.setEnabled(true);

            // For selectable rows the icon follows the checked flag held on the bean: the icon and
            // the code turn color_1 when checked and color_c otherwise.
            if (data.isChecked()) {
                ivIcon.setText("\ue61e");
                ivIcon.setTextColor(mContext.getResources().getColor(R.color.color_1));
                holder.setTextColor(R.id.tv_code, mContext.getResources().getColor(R.color.color_1));
            } else {
                ivIcon.setText("\ue61f");
                ivIcon.setTextColor(mContext.getResources().getColor(R.color.color_c));
                holder.setTextColor(R.id.tv_code, mContext.getResources().getColor(R.color.color_c));
            }
        }

        bindStateText(holder, data);

    }


    public final void bindStateText(BaseViewHolder holder, ActivateCardBean data) {

        String state = data.getState();
        // insertSeparator is called with group size 4 and a space. The strikethrough covers the
        // whole grouped string, so it is built once and reused by every branch except Inactive.
        String code = StringUtils.insertSeparator(4, " ", data.getCode());
        SpannableString spannableString = new SpannableString(code);

        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Inactive shows the plain grouped code and an empty hint. Uncheck and Checked show the
        // struck code plus their own label and the name. Every other state, Invalid or null alike,
        // falls to the last branch with the invalid label.
        if (TextUtils.equals("Inactive", state)) {
            holder.setText(R.id.tv_hint1, "");
            holder.setText(R.id.tv_code, code);
        } else if (TextUtils.equals("Uncheck", state)) {
            holder.setText(R.id.tv_code, spannableString);
            holder.setText(R.id.tv_hint1, "已激活" + " " + data.getName());
        } else if (TextUtils.equals("Checked", state)) {
            holder.setText(R.id.tv_code, spannableString);
            holder.setText(R.id.tv_hint1, "已使用" + " " + data.getName());
        } else {
            holder.setText(R.id.tv_code, spannableString);
            holder.setText(R.id.tv_hint1, "已失效" + " " + data.getName());
        }
    }
}
