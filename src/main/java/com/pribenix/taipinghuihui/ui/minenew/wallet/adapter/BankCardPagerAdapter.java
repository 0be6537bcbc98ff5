/*
 * Pager adapter for bank cards in which every page uses the same card layout. For each page the
 * holder sets a background chosen from the card's colour code, the logo, the bank name, a
 * card-type label and a masked number. Tapping a card opens its detail screen.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.adapter.card.ABasePagerAdapter;
import com.pribenix.taipinghuihui.ui.event.adapter.card.RvViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BankCardDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.BankCardBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RoundImageView;

public class BankCardPagerAdapter extends ABasePagerAdapter<BankCardBean> {

    public BankCardPagerAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RvViewHolder<BankCardBean> createViewHolder(int itemType, View itemview) {
        return new BankCardViewHolder(itemview);
    }

    /**
     * Only the four exact lowercase hex strings map to drawables; an empty or unlisted colour
     * returns without touching the layout, so it keeps whatever background it already has.
     */
    public final void setBackgroundByColor(LinearLayout layout, String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        switch (color) {
            case "#c64f55":
                layout.setBackground(activity.getResources().getDrawable(R.drawable
                        .minenew_shape_bank_red));
                break;
            case "#d39049":
                layout.setBackground(activity.getResources().getDrawable(R.drawable
                        .minenew_shape_bank_yellow));
                break;
            case "#018c77":
                layout.setBackground(activity.getResources().getDrawable(R.drawable
                        .minenew_shape_bank_green));
                break;
            case "#4868b2":
                layout.setBackground(activity.getResources().getDrawable(R.drawable
                        .minenew_shape_bank_blue));
                break;
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.minenew_item_banner_card;
    }

    /**
     * The five fields are filled by BankCardPagerAdapter$BankCardViewHolder_ViewBinding using the
     * same IDs as these annotations.
     */
    public class BankCardViewHolder extends RvViewHolder<BankCardBean> {

        @BindView(R.id.rl_round_bg)
        public LinearLayout roundBg;
        @BindView(R.id.riv_bank_icon)
        public RoundImageView rivBankIcon;
        @BindView(R.id.tv_bank_name)
        public TextView tvBankName;
        @BindView(R.id.tv_bank_type)
        public TextView tvBankType;
        @BindView(R.id.tv_bank_code)
        public TextView tvBankCode;

        public BankCardViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, BankCardBean item) {
            setBackgroundByColor(roundBg, item.getColor());
            GlideHelper.loadNullSafe(activity, item.getLogoPath(), rivBankIcon);
            tvBankName.setText(TextUtils.isEmpty(item.getBankName()) ? "" : item.getBankName());
            // Only the exact string "1" shows 储蓄卡; any other value, including null, shows 信用卡.
            tvBankType.setText(TextUtils.equals("1", item.getBankType()) ? "储蓄卡" : "信用卡");
            // The stored number is appended after three masked groups, so "1234" gives "**** ****
            // **** 1234"; an empty number leaves the field blank.
            tvBankCode.setText(TextUtils.isEmpty(item.getBankNo()) ? "" : "**** **** **** " + item.getBankNo());

            // The listener is set on every bind so it captures the card currently shown on this
            // page.
            itemView.setOnClickListener(v -> {
                BankCardDetailActivity.start(activity, item);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

}
