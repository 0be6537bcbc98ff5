package com.pribenix.taipinghuihui.adapter.listener;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    /**
     * position is the adapter position of the item that was clicked.
     */
    void onItemClick(View view, int position);
}
