package com.pribenix.taipinghuihui.widget.marquee;

import android.content.Context;
import android.view.View;

import com.gongwen.marqueen.MarqueeFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Marquee factory whose rows are built with the item's position as well as the item:
 * subclasses implement generateMarqueeItemView(data, position).
 */
public abstract class BaseMarqueeAdapter<T extends View, E> extends MarqueeFactory<T, E> {

    private List<E> items = new ArrayList<>();
    private int next;

    public BaseMarqueeAdapter(Context context) {
        super(context);
    }

    public abstract T generateMarqueeItemView(E data, int position);

    @Override
    public void setData(List<E> datas) {
        items = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        next = 0;
        super.setData(datas);
    }

    /**
     * Rows are asked for in data order, so the position is looked up from the last one found;
     * the same object twice in the data still gets its own position.
     */
    @Override
    protected T generateMarqueeItemView(E data) {
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            int index = (next + i) % items.size();
            if (items.get(index) == data) {
                position = index;
                break;
            }
        }
        if (position < 0) {
            position = items.indexOf(data);
        }
        next = position + 1;
        return generateMarqueeItemView(data, position);
    }
}
