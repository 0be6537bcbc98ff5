/*
 * Adapter callbacks for removing an item and moving one to another position.
 */
package com.pribenix.taipinghuihui.adapter.helper;

/**
 * @desc: 类描述：recyclerView的数据适配器
 */
public interface ItemTouchHelperAdapter {
    void onItemDismiss(int position);

    boolean onItemMove(int fromPosition, int toPosition);
}
