/*
 * Generic list adapter for any item type that uses a caller-supplied layout resource; convert
 * leaves each inflated item view unchanged.
 */
package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;

public class CommAdapter<T> extends BaseQuickAdapter<T , BaseViewHolder> {
    public CommAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {

    }
}
