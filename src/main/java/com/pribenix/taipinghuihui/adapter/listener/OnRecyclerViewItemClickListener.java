/*
 * Item click callback taking the clicked view and its position, extending OnItemClickListener.
 */
package com.pribenix.taipinghuihui.adapter.listener;

import android.view.View;

import j.m0.b.a.adapter.OnItemClickListener;

public interface OnRecyclerViewItemClickListener extends OnItemClickListener {
    void onItemClick(View view, int position);
}
