package com.pribenix.taipinghuihui.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * The tags' data and one view a tag; notifyDataChanged() makes the layout showing them build
 * its tags again from the (changed) list.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private Runnable onChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void notifyDataChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
