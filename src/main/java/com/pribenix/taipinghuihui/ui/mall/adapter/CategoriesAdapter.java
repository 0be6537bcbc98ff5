/*
 * Shows a single-select category list; the chosen row is bold, one size larger, marked selected
 * and shows its indicator view. Selection lives on the CategoriesBean items themselves. selectItem
 * rewrites the flags on every item and rebinds the whole list, and convert reads those flags back.
 * A row click only passes the adapter position to the registered listener, which decides whether
 * to call selectItem.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;

public class CategoriesAdapter extends BaseQuickAdapter<CategoriesBean> {
    public interface OnItemClickListener {
        void onclick(int position);
    }

    public OnItemClickListener onItemClickListener;

    public CategoriesAdapter(Context context) {
        super(context);
    }

    /**
     * Resets every item to unselected, regular weight and size 14, then marks only the given
     * position selected, bold and size 15. The position must be a valid index into getData().
     */
    public void selectItem(int position) {
        for (CategoriesBean categoriesBean : getData()) {
            categoriesBean.isSelected = false;
            categoriesBean.isBold = false;
            categoriesBean.textSize = 14;
        }
        getData().get(position).isSelected = true;
        getData().get(position).isBold = true;
        getData().get(position).textSize = 15;
        // A full refresh is needed because at least two rows can change: the old selection and the
        // new one.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(final BaseViewHolder holder, final CategoriesBean item) {
        TextView tvOne = holder.getView(R.id.tv_one);
        // Fake bold is drawn by the paint, so the same view switches weight without changing its
        // typeface.
        tvOne.getPaint().setFakeBoldText(item.isBold);
        tvOne.setText(item.name);
        tvOne.setTextSize(item.textSize);
        tvOne.setSelected(item.isSelected);
        holder.setVisible(R.id.view_selected, item.isSelected);
        holder.getView(R.id.rl_item).setOnClickListener(v -> {
            if (null != onItemClickListener) {
                // The position is read when the click happens, not captured at bind time, so it
                // follows any later moves of the item.
                onItemClickListener.onclick(holder.getAdapterPosition());
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_categories;
    }
}
