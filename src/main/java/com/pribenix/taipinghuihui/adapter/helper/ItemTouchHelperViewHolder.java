/*
 * Hooks a view holder receives when its item is selected or released.
 */
package com.pribenix.taipinghuihui.adapter.helper;

/**
 * @desc: 类描述：RecyclerView子View更新回调
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
