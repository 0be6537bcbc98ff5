/*
 * Callback given the position of an item to remove.
 */
package com.pribenix.taipinghuihui.adapter.listener;

public interface OnRemoveDataListener {
    void onRemove(int position);
}
