/*
 * Adapter for a single-choice list with two row kinds: a title row and detail rows showing a name
 * and a date range. Every row's bean carries an isChecked flag. A click clears that flag on all
 * items, sets it on the clicked row, records the chosen sid and title, and redraws the whole list
 * so each row takes the checked or unchecked colour. The hosting screen reads selectedSid and
 * selectedTitle to learn the choice.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mine_bean.card.ChooseAdBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.ChooseAdMultiItem;

import java.util.List;

public class ChooseAdAdapter extends BaseMultiItemQuickAdapter<ChooseAdMultiItem> {

    /**
     * Empty until a click. It becomes "Personal" when the title row is chosen, or the bean's sid
     * when a detail row is chosen.
     */
    public String selectedSid = "";
    public String selectedTitle = "";
    /**
     * Same list passed to the base adapter; click handlers index it by adapter position, so it
     * must stay in step with the adapter's data.
     */
    public List<ChooseAdMultiItem> items;
    public int checkedColor, uncheckedColor;

    public ChooseAdAdapter(Context context, List<ChooseAdMultiItem> data) {
        super(context, data);
        items = data;
    }

    @Override
    public void registerItemTypes() {
        addItemType(ChooseAdMultiItem.ITEM_TYPE_SHUIJI, R.layout.item_choose_ad_title);
        addItemType(ChooseAdMultiItem.ITEM_TYPE_SHANGHU, R.layout.item_choose_ad_detail);

        // Colours cached once for every bind; if registerItemTypes had not run, both would stay 0.
        checkedColor = ContextCompat.getColor(context, R.color.text_fff43);
        uncheckedColor = ContextCompat.getColor(context, R.color.text_666);
    }

    @Override
    public void convert(BaseViewHolder holder, ChooseAdMultiItem item) {
        // Any other item type binds nothing.
        switch (item.getItemType()) {
            case ChooseAdMultiItem.ITEM_TYPE_SHUIJI:
                bindTitleItem(holder, item.getNewsBean());
                break;
            case ChooseAdMultiItem.ITEM_TYPE_SHANGHU:
                bindDetailItem(holder, item.getNewsBean());
                break;
        }
    }

    public final void bindTitleItem(BaseViewHolder holder, ChooseAdBean bean) {
        holder.setText(R.id.tv_title, bean.title);
        // The colour is set on both branches because recycled holders may still carry the other
        // state.
        if (bean.isChecked) {
            holder.setTextColor(R.id.tv_title, checkedColor);
        } else {
            holder.setTextColor(R.id.tv_title, uncheckedColor);
        }

        holder.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Clearing every item first keeps at most one row checked.
                for (ChooseAdMultiItem item : items) {
                    item.getNewsBean().isChecked = false;
                }

                items.get(holder.getAdapterPosition()).getNewsBean().isChecked = true;
                // The title row stands for the fixed "Personal" choice and has no title of its
                // own.
                selectedSid = "Personal";
                selectedTitle = "";
                // Rebinds every row so the newly checked row and the previously checked one both
                // repaint.
                notifyDataSetChanged();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public final void bindDetailItem(BaseViewHolder holder, ChooseAdBean bean) {
        holder.setText(R.id.tv_select, bean.title);
        // Start and end dates are joined with no separator between them.
        holder.setText(R.id.tv_date, bean.startDate + "" + bean.endDate);
        if (bean.isChecked) {
            holder.setTextColor(R.id.tv_select, checkedColor);
        } else {
            holder.setTextColor(R.id.tv_select, uncheckedColor);
        }
        // The click is taken on the select icon, not on the text; tapping the name alone does
        // nothing.
        holder.setOnClickListener(R.id.iv_select, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                for (ChooseAdMultiItem item : items) {
                    item.getNewsBean().isChecked = false;
                }

                items.get(holder.getAdapterPosition()).getNewsBean().isChecked = true;
                // Sid and title come from the clicked row's bean, so the host gets both in one
                // choice.
                selectedSid = items.get(holder.getAdapterPosition()).getNewsBean().sid;
                selectedTitle = items.get(holder.getAdapterPosition()).getNewsBean().title;
                notifyDataSetChanged();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
