// Stand-in for marqueen's MarqueeFactory (library not served): turns each data item into one marquee row view.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns null data into an empty list and builds one new row view per item; the getters return the
 * live lists.
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    protected List<T> mViews = new ArrayList<>();
    protected List<E> datas = new ArrayList<>();

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        mViews = new ArrayList<>();
        for (E data : this.datas) {
            mViews.add(generateMarqueeItemView(data));
        }
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    public List<E> getData() {
        return datas;
    }
}
