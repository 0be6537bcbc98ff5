/*
 * Callback that receives the RecyclerView view holder whose drag should start.
 */
package com.pribenix.taipinghuihui.adapter.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc: 类描述：拖拽列表长按监听
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
