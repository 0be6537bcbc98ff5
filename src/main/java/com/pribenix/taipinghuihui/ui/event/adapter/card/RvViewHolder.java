package com.pribenix.taipinghuihui.ui.event.adapter.card;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder of one page of an ABasePagerAdapter: binds its annotated views to the page's view and
 * fills them with the page's item.
 */
public abstract class RvViewHolder<T> {

    public final View itemView;

    public RvViewHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public abstract void onBindData(int position, T data);
}
