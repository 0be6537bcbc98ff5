package com.pribenix.taipinghuihui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list of T; subclasses build the row in getView and read the row's
 * data from datas.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public List<T> datas;
    public Context context;

    public BaseListAdapter(List<T> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
