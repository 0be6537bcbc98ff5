/*
 * Long-click callback for a list item that receives its view and position and returns a boolean.
 */
package com.pribenix.taipinghuihui.adapter.listener;

import android.view.View;

public interface OnRecyclerViewItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
