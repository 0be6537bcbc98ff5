/*
 * Shows the category menu on the mall classification page, one styled text item per
 * CategoriesBean. convert applies each bean's bold, text size and selected flags and shows the red
 * dot only on the selected item. Clicks report the adapter position to OnMenuChangeListener.
 * selectItem rewrites those flags across all data and redraws the list.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;

/**
 * 商城分类菜单adapter
 */

public class MallCategoriesAdapter extends BaseQuickAdapter<CategoriesBean> {

    /**
     * Optional; a click with no listener set is only tracked.
     */
    public OnMenuChangeListener menuChangeListener;

    public MallCategoriesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mallcategories_fl;
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesBean item) {
        TextView textView = helper.getView(R.id.menu_tv);
        textView.getPaint().setFakeBoldText(item.isBold);
        textView.setText(item.name);
        textView.setTextSize(item.textSize);
        textView.setSelected(item.isSelected);

        // The red dot follows the same selected flag as the text, so it appears only on the item
        // picked by selectItem.
        helper.setVisible(R.id.menu_red_point, item.isSelected);

        helper.getView(R.id.menu_parent_layout).setOnClickListener(v -> {
            if (menuChangeListener != null) {
                // Reads the position at click time rather than bind time, so it stays correct
                // after the rows are rebound.
                menuChangeListener.onMenuChange(helper.getAdapterPosition());
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 选中指定位置的分类，其余分类恢复为未选中样式
     */
    public void selectItem(int position) {
        // Resets every item to unselected, not bold and 14sp before marking one, so at most one
        // item ends up selected. For example, selectItem(2) leaves items 0 and 1 at 14sp and item
        // 2 bold at 15sp.
        for (CategoriesBean item : getData()) {
            item.isSelected = false;
            item.isBold = false;
            item.textSize = 14;
        }

        getData().get(position).isSelected = true;
        getData().get(position).isBold = true;
        getData().get(position).textSize = 15;

        // Redraws every row, because the previously selected item also changed.
        notifyDataSetChanged();
    }

    public void setOnMenuChangeListener(OnMenuChangeListener listener) {
        this.menuChangeListener = listener;
    }

    public interface OnMenuChangeListener {
        void onMenuChange(int position);
    }
}
