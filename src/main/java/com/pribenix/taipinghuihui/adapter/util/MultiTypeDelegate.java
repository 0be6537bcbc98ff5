package com.pribenix.taipinghuihui.adapter.util;

import android.util.SparseIntArray;

/**
 * Chooses the row layout of each item for adapters whose items do not implement MultiItemEntity:
 * {@link #getItemType(Object)} gives an item's type and {@link #registerItemType(int, int)} maps
 * each type to its layout.
 */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(T t) {
        return getItemType(t);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** Layout of the type, or 0 when the type was not registered. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }
}
