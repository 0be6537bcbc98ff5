/*
 * Callback reporting that an item moved from one position to another.
 */
package com.pribenix.taipinghuihui.adapter.listener;

public interface OnItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
