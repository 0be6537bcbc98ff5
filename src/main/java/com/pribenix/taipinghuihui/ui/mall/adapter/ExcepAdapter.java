/*
 * A RecyclerView adapter that inflates one exception row per string in items and caches the row's
 * views in ViewHolder. A single viewType fixed at construction decides, for every row alike, which
 * of the order, left and right views are visible. The strings themselves only set the row count.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExcepAdapter extends RecyclerView.Adapter<ExcepAdapter.ViewHolder> {
    public Context context;
    public List<String> items;
    /**
     * A layout mode for all rows, not per position; it is separate from the viewType argument that
     * RecyclerView passes to onCreateViewHolder.
     */
    public int viewType;

    public ExcepAdapter(Context context, List<String> items, int viewType) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 0 shows order and left and hides right; 1 hides order and left and shows right; any
        // other value leaves visibility as inflated or as last bound.
        int finalType = this.viewType;
        if (finalType == 0) {
            holder.order.setVisibility(View.VISIBLE);
            holder.left.setVisibility(View.VISIBLE);
            holder.right.setVisibility(View.GONE);
        } else if (finalType == 1) {
            holder.order.setVisibility(View.GONE);
            holder.left.setVisibility(View.GONE);
            holder.right.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // items must not be null; its size is the row count.
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_exception_dis,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView order, text, name, left, right;
        public CircleImageView image;

        /**
         * Each child view is looked up once per holder, so binding never repeats findViewById.
         */
        public ViewHolder(View view) {
            super(view);
            order = view.findViewById(R.id.order);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            text = view.findViewById(R.id.text);
            left = view.findViewById(R.id.left);
            right = view.findViewById(R.id.right);
        }
    }
}
