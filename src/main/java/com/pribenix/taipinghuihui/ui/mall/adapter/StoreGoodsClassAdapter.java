/*
 * RecyclerView adapter for a store's goods-class list that mixes title, category and child rows in
 * one flat list. Each row is a Bean whose type (1, 2 or 3) selects the view holder, the layout and
 * the class that its object is cast to: a String, a StoreGoodsClassBean.DataBean or a
 * ChildrenBean. Child rows alternate between a left and a right margin, counted from the nearest
 * category above them. Clicking any row passes its last bound position to the IntCallback given to
 * the constructor.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.store.StoreGoodsClassBean;

import j.m0.b.callback.IntCallback;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list by reference, so the caller's later
     * edits show up after a notify call.
     */
    public List<Bean> items = new ArrayList<>();
    public Context context;
    /**
     * Must be non-null whenever a row can be clicked, because all three holders call it directly.
     */
    public IntCallback listener;
    /**
     * These view-type codes are equal to the Bean type values 1, 2 and 3 that onBindViewHolder
     * tests literally, so the two must stay in step.
     */
    public static int TYPE_TITLE = 1;
    public static int TYPE_CATEGORY = 2;
    public static int TYPE_CHILD = 3;

    public static class Bean {
        /**
         * Defaults to 3, so a Bean built without setType is treated as a child row, and its object
         * must then be a ChildrenBean.
         */
        public int type = 3;
        /**
         * The runtime class must match type as cast in onBindViewHolder, or binding throws a
         * ClassCastException.
         */
        public Object object;
        public String title;

        public Object getObject() {
            return object;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setObject(Object object) {
            this.object = object;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

    public StoreGoodsClassAdapter(Context context, List<Bean> items, IntCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    /**
     * Walks up from j to the nearest category row and returns true when the distance to it is
     * even. Example: with a category at 4 and children at 5, 6 and 7, the distances are 1, 2 and
     * 3, so 6 is right-aligned and 5 and 7 are left-aligned. The loop stops before index 0, so
     * children under a category at position 0 always return false.
     */
    public final boolean isRightAligned(int j) {
        for (int i = j; i > 0; i--) {
            if (items.get(i).getType() == 2)
                return (j - i) % 2 == 0;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getType() == 1) {
            return TYPE_TITLE;
        } else if (items.get(position).getType() == 2) {
            return TYPE_CATEGORY;
        } else if (items.get(position).getType() == 3) {
            return TYPE_CHILD;
        }
        // Types outside 1 to 3 get the base adapter's default view type, which matches none of the
        // codes handled in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.get(position).getType() == 1) {
            HolderViewType1 holder1 = (HolderViewType1) holder;
            holder1.text.setText((String) items.get(position).getObject());
            // Refreshed on each bind because a recycled holder may now show a different row; the
            // click handler reads this value.
            holder1.setPosition(position);
        } else if (items.get(position).getType() == 2) {
            HolderViewType2 holder2 = (HolderViewType2) holder;
            holder2.text.setText(((StoreGoodsClassBean.DataBean) items.get(position).getObject()).getNameAbbr());
            holder2.setPosition(position);
        } else if (items.get(position).getType() == 3) {
            HolderViewType3 holder3 = (HolderViewType3) holder;
            TextView view = holder3.text;
            holder3.setPosition(position);
            view.setText(((StoreGoodsClassBean.DataBean.ChildrenBean) items.get(position).getObject()).getNameAbbr());
            // Child rows fill the width and are 32dp tall. Only one side gets the 17dp margin,
            // chosen by isRightAligned, which gives the alternating two-column look.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 32.0F));
            if (isRightAligned(position)) {
                params.rightMargin = DensityUtils.dp2px(context, 17.0F);
            } else {
                params.leftMargin = DensityUtils.dp2px(context, 17.0F);
            }
            view.setLayoutParams(params);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            // Inflating with a null parent ignores the layout root's XML layout params; child rows
            // get theirs set explicitly in onBindViewHolder.
            return new HolderViewType1(LayoutInflater.from(context).inflate(R.layout.item_goods_class_title, null));
        } else if (viewType == TYPE_CATEGORY) {
            return new HolderViewType2(LayoutInflater.from(context).inflate(R.layout.item_store_class_category, null));
        } else if (viewType == TYPE_CHILD) {
            return new HolderViewType3(LayoutInflater.from(context).inflate(R.layout.item_store_class_text, null));
        }
        return null;
    }

    /**
     * Title-row holder. It finds the text view and attaches a single click listener when created;
     * that listener reads position, which setPosition updates on each bind.
     */
    public class HolderViewType1 extends RecyclerView.ViewHolder {
        public TextView text;
        public int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public HolderViewType1(View view) {
            super(view);
            text = view.findViewById(R.id.text);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    // Passes the position stored at the last bind, not getAdapterPosition, so it
                    // tracks whatever onBindViewHolder last set.
                    listener.callback(position);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Category-row holder, following the same caching and click pattern as HolderViewType1.
     */
    public class HolderViewType2 extends RecyclerView.ViewHolder {
        public TextView text;
        public int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public HolderViewType2(View view) {
            super(view);
            text = view.findViewById(R.id.text);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    listener.callback(position);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Child-row holder; onBindViewHolder also replaces its text view's layout params to set the
     * side margin.
     */
    public class HolderViewType3 extends RecyclerView.ViewHolder {
        public TextView text;
        public int position;

        public void setPosition(int position) {
            this.position = position;
        }


        public HolderViewType3(View view) {
            super(view);
            text = view.findViewById(R.id.text);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    listener.callback(position);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
