/*
 * A base ViewPager adapter that keeps its own item list and hands page layout and binding to
 * subclasses through getItemLayoutId, createViewHolder and RvViewHolder.onBindData.
 * instantiateItem reuses a page view already at that index in the container and gets its holder
 * back from the view tag; otherwise it inflates, tags and adds a new one. Because getItemPosition
 * reports POSITION_NONE for a non-empty list, each notifyDataSetChanged from setItems makes the
 * pager instantiate its pages again and rebind them to the current items.
 */
package com.pribenix.taipinghuihui.ui.event.adapter.card;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pribenix.taipinghuihui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 适配器基类
 */
public abstract class ABasePagerAdapter<T> extends PagerAdapter {

    /**
     * Only one of context and activity is set, depending on which constructor was used; the other
     * stays null.
     */
    public Context context;
    public Activity activity;
    public List<T> items;
    public OnLongClickListener longClickListener;

    public void setLongClickListener(OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public ABasePagerAdapter(Context ctx) {
        this.context = ctx;
        items = new ArrayList<>();
    }

    public ABasePagerAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    /**
     * Returns the adapter's live list, not a copy, so changes made through it need a
     * notifyDataSetChanged before they show.
     */
    public List<T> getItems() {
        return items;
    }

    public abstract int getItemLayoutId(int position);

    public abstract RvViewHolder<T> createViewHolder(int position,
                                                     View itemView);

    @Override
    public int getCount() {
        return items.size();
    }

    public T getItem(int position){
        return items.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, since instantiateItem returns the itemView as the key
        // object.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        if (items == null || items.size() == 0) {
            return POSITION_UNCHANGED;
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Looks up an existing child by pager index. destroyItem here leaves views in the
        // container, so a page added earlier can be found again and rebound.
        View itemView = container.getChildAt(position);

        RvViewHolder<T> holder;
        if (itemView == null) {
            itemView = LayoutInflater.from(container.getContext()).inflate(getItemLayoutId(position),
                    container, false);
            holder = createViewHolder(position, itemView);
            itemView.setTag(holder);
            container.addView(itemView);

            View view = itemView.findViewById(R.id.iv_feed_photo);
            if (view != null) {
                // The long-click handler captures the position at inflation time and always
                // consumes the event, even when no listener is set.
                view.setOnLongClickListener(v -> {
                    if (longClickListener != null) {
                        longClickListener.onItemLongClick(v, position);
                    }
                    return true;
                });
            }
        } else {
            holder = (RvViewHolder<T>) itemView.getTag();
        }
        holder.onBindData(position, items.get(position));
        return itemView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * A null or empty list is ignored and the existing items stay. Otherwise the contents are
     * copied into the adapter's own list before notifying.
     */
    public void setItems(List<T> items) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public interface OnLongClickListener {
        boolean onItemLongClick(View view, int position);
    }
}
