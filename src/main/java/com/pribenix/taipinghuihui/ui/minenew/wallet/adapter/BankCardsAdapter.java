/*
 * RecyclerView-style adapter for the bank card list, mixing an add-card tile (type 0) with bound
 * cards (any other type). Bound-card rows show a colour-coded background, the logo, the name, a
 * type label and a masked number, and open the card's detail screen when tapped. The add tile
 * opens the bind screen. Because rows are recycled, the background logic caches each layout's
 * original background and restores it whenever no known colour applies.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BankCardDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BindBankCardActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.BankCardBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class BankCardsAdapter extends BaseMultiItemQuickAdapter<BankCardBean> {

    public BankCardsAdapter(Context context) {
        super(context);
    }

    @Override
    public void initItemTypes() {
        addItemType(0, R.layout.minenew_item_card_add);
        addItemType(1, R.layout.minenew_item_card_bind);
    }

    /**
     * Any item type other than 0 is treated as a bound card.
     */
    @Override
    public void convert(BaseViewHolder holder, BankCardBean item) {
        if(item.getItemType() == 0){
            bindAddCard(holder);
        }else{
            bindBankCard(holder, item);
        }
    }

    public final void bindBankCard(BaseViewHolder holder, final BankCardBean bean){
        setBackgroundByColor(holder, bean.getColor());
        GlideHelper.loadNullSafe(context, bean.getLogoPath(), holder.getView(R.id.riv_bank_icon));
        // Unlike the pager adapter, the name is passed through without an empty check.
        holder.setText(R.id.tv_bank_name, bean.getBankName());
        holder.setText(R.id.tv_bank_type, TextUtils.equals("1", bean.getBankType()) ? "储蓄卡" : "信用卡");
        holder.setText(R.id.tv_bank_code, TextUtils.isEmpty(bean.getBankNo()) ? "" : "**** **** **** " + bean.getBankNo());

        holder.getConvertView().setOnClickListener(v -> {
            // The context is cast to Activity, so this adapter must be built with an Activity or
            // the click throws ClassCastException.
            BankCardDetailActivity.start((Activity)context, bean);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void bindAddCard(BaseViewHolder holder){
        // Only the ll_bind_card view is clickable, not the whole row.
        holder.getView(R.id.ll_bind_card).setOnClickListener(v -> {
            BindBankCardActivity.start(context);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Stores the layout's first-seen background in a one-element array tagged under rl_round_bg. A
     * recycled row that previously showed a coloured card can then get its original look back.
     */
    public final void setBackgroundByColor(BaseViewHolder holder, String color){
        LinearLayout layout = holder.getView(R.id.rl_round_bg);
        // The background is cached only when no tag exists; caching again after a colour drawable
        // was applied would lose the original.
        if (layout.getTag(R.id.rl_round_bg) == null) {
            layout.setTag(R.id.rl_round_bg, new Drawable[]{layout.getBackground()});
        }
        // An empty colour restores the cached original rather than leaving the previous card's
        // colour on a recycled row.
        if (TextUtils.isEmpty(color)) {
            layout.setBackground(((Drawable[]) layout.getTag(R.id.rl_round_bg))[0]);
            return;
        }
        // Matching is exact, so an unlisted colour falls back to the layout's original background.
        switch (color) {
            case "#c64f55":
                layout.setBackground(context.getResources().getDrawable(R.drawable
                        .minenew_shape_bank_red));
                break;
            case "#d39049":
                layout.setBackground(context.getResources().getDrawable(R.drawable
                        .minenew_shape_bank_yellow));
                break;
            case "#018c77":
                layout.setBackground(context.getResources().getDrawable(R.drawable
                        .minenew_shape_bank_green));
                break;
            case "#4868b2":
                layout.setBackground(context.getResources().getDrawable(R.drawable
                        .minenew_shape_bank_blue));
                break;
            default:
                layout.setBackground(((Drawable[]) layout.getTag(R.id.rl_round_bg))[0]);
                break;
        }
    }

}
