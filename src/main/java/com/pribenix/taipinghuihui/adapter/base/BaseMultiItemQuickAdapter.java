package com.pribenix.taipinghuihui.adapter.base;

import android.content.Context;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.util.List;

/**
 * Adapter whose rows use a layout per item type: subclasses map each type to its layout with
 * addItemType in {@link #attachItemType()} (or under one of its other names: registerItemTypes,
 * initItemTypes, addItemTypes), which runs before the first row is made.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {

    private boolean itemTypesAttached;

    public BaseMultiItemQuickAdapter(Context context) {
        super(context);
    }

    public BaseMultiItemQuickAdapter(Context context, List<T> data) {
        super(context, data);
    }

    protected void attachItemType() {
        registerItemTypes();
    }

    protected void registerItemTypes() {
        initItemTypes();
    }

    protected void initItemTypes() {
        addItemTypes();
    }

    protected void addItemTypes() {
    }

    @Override
    protected void ensureItemTypes() {
        if (!itemTypesAttached) {
            itemTypesAttached = true;
            attachItemType();
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item == null ? 0 : item.getItemType();
    }
}
