/*
 * Confirmation dialog shown before opening a group buy. It shows how many pieces the user buys for
 * other members and for themselves, the cost of each part, the total to pay and a refund note.
 * Inputs arrive through the fragment arguments and are read in onCreate before initView computes
 * the texts. The cancel and confirm taps are passed to an optional listener.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;

import app.util.DecimalCalc;

public class ConfirmOpenGroupDialog extends BaseDialogFragment {
    public String price;
    public int groupNumber;
    public int minNumber;
    public int choosePay;
    public int chooseJoin;

    public TextView tvGroupBuy, tvSelfBuy, tvHelpPrice, tvSelfPrice, tvPayAmount, tvRefundNote;
    public TextView cancelBtn, confirmBtn;

    /**
     * Packs the inputs under fixed argument keys; onCreate must read the same keys, and the price
     * is stored under "util".
     */
    public static ConfirmOpenGroupDialog newInstance(String price, int groupNumber, int minNumber, int selfPayChoose, int helpPayChoose) {
        Bundle args = new Bundle();
        ConfirmOpenGroupDialog fragment = new ConfirmOpenGroupDialog();
        args.putString("util", price);
        args.putInt("group_number", groupNumber);
        args.putInt("min_number", minNumber);
        args.putInt("choose_pay", selfPayChoose);
        args.putInt("choose_join", helpPayChoose);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults apply when a key is absent: price "0", group size 0, minimum 1, and -1 for
            // both choices, so neither part is counted.
            price = getArguments().getString("util", "0");
            groupNumber = getArguments().getInt("group_number", 0);
            minNumber = getArguments().getInt("min_number", 1);      // 成团的最小数量
            choosePay = getArguments().getInt("choose_pay", -1);
            chooseJoin = getArguments().getInt("choose_join", -1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_open_group;
    }

    @Override
    public void initView(View parentView) {
        tvGroupBuy = parentView.findViewById(R.id.tv_group_buy);
        tvSelfBuy = parentView.findViewById(R.id.tv_self_buy);
        tvHelpPrice = parentView.findViewById(R.id.tv_help_price);
        tvSelfPrice = parentView.findViewById(R.id.tv_self_price);
        tvPayAmount = parentView.findViewById(R.id.tv_pay_amount);
        tvRefundNote = parentView.findViewById(R.id.tv_refund_note);

        cancelBtn = parentView.findViewById(R.id.cancel_btn_2);
        confirmBtn = parentView.findViewById(R.id.confirm_btn);

        // 点击监听
        cancelBtn.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onBackChange(this);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        confirmBtn.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onConfirm(this);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // Pieces bought for other members count only when choosePay is 1. For example, groupNumber
        // 3 and minNumber 2 give (3 - 1) × 2 = 4 pieces.
        int helpNumber = 0;
        if (choosePay == 1) {
            helpNumber = (groupNumber - 1) * minNumber;
        }
        // The label always shows groupNumber - 1 members, even when the piece count is 0 because
        // choosePay is not 1.
        tvGroupBuy.setText(new StringBuffer().append("帮").append(groupNumber - 1).append("团员购买")
                .append("(共").append(helpNumber).append("件)"));
        // The user's own pieces equal minNumber, but only when chooseJoin is 1.
        int singleNum = 0;
        if (chooseJoin == 1) {
            singleNum = minNumber;
        }
        tvSelfBuy.setText(new StringBuffer().append("自己购买").append("(共").append(singleNum).append("件)"));

        // If the price string is not a number, parseDouble throws and the exception is printed.
        // The piece-count labels set above are kept, but all four amount texts stay as they are in
        // the layout.
        try {
            double multiply = Double.parseDouble(price);
            // The total covers both parts. With price 9.9, 4 help pieces and 2 own pieces, the
            // amount is 9.9 × 6, formatted by DecimalCalc.
            double addNum = helpNumber + singleNum;
            String amount = DecimalCalc.multiplyFormatted(multiply, addNum);
            tvHelpPrice.setText(DecimalCalc.multiplyFormatted(Double.parseDouble(price), helpNumber) + "元");
            tvSelfPrice.setText(DecimalCalc.multiplyFormatted(Double.parseDouble(price), singleNum) + "元");
            tvPayAmount.setText("需付款:" + amount + "元");
            // The refund note states that the whole amount (price × all pieces) is refunded if the
            // group fails. If the group succeeds, only the part for other members (price ×
            // helpNumber) is non-refundable.
            StringBuffer sb = new StringBuffer();
            sb.append("付款成功后，如拼团失败，")
                    .append(DecimalCalc.multiplyFormatted(Double.parseDouble(price), addNum))
                    .append("元将自动退款 如拼团成功，")
                    .append(DecimalCalc.multiplyFormatted(Double.parseDouble(price), helpNumber))
                    .append("元不可申请退款");
            tvRefundNote.setText(sb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }

    /**
     * Optional: if it is null, both buttons still record the tap with the tracker but notify no
     * one.
     */
    public OnButtonClickListener buttonClickListener;

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public ConfirmOpenGroupDialog setOnButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    /**
     * Both callbacks receive the dialog itself, so the caller decides whether to dismiss it.
     */
    public interface OnButtonClickListener {
        void onBackChange(ConfirmOpenGroupDialog openGroupDialog);

        void onConfirm(ConfirmOpenGroupDialog openGroupDialog);

    }
}
