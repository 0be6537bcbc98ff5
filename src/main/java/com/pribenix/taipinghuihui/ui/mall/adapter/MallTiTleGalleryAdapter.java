/*
 * Shows a horizontal row of text tabs and highlights one selected position. A tap stores the
 * holder's bound position as selectedPosition, reports it through the IntCallback, then redraws
 * every row. The newly selected tab turns to the highlight color and the old one turns back to the
 * normal color.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

import j.m0.b.callback.IntCallback;

import java.util.ArrayList;
import java.util.List;

public class MallTiTleGalleryAdapter extends RecyclerView.Adapter {
    public List<String> titles = new ArrayList<String>();
    public Context context;
    /**
     * Called on every tap with no null check, so the constructor needs a non-null callback.
     */
    public IntCallback callback;
    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    public int selectedPosition = 0;

    public MallTiTleGalleryAdapter(Context context, List<String> titles, IntCallback callback) {
        this.context = context;
        this.titles = titles;
        this.callback = callback;
    }

    public int getItemCount() {
        return titles.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder tholder = (ViewHolder) holder;
        tholder.text.setText(titles.get(position));
        // The position from the last bind is stored on the holder, so the click handler set in the
        // constructor reports the tab it now shows.
        tholder.position = position;
        // Both colors are set on every bind, so a recycled row cannot keep an old highlight.
        if (selectedPosition == position) {
            tholder.text.setTextColor(context.getResources().getColor(R.color.c_FA4B4B));
        } else {
            tholder.text.setTextColor(context.getResources().getColor(R.color.c_333333));
        }
    }



    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_adapter_mallrecymalltitleitem, parent, false);
        return new ViewHolder(layout);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView text;
        public int position;

        public ViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.text);
            text.setOnClickListener(this);
        }

        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            // The callback runs before the redraw, so the receiver already sees the new
            // selectedPosition.
            selectedPosition = position;
            callback.callback(selectedPosition);
            // The whole list is redrawn because the previously selected row also has to change
            // color.
            notifyDataSetChanged();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
