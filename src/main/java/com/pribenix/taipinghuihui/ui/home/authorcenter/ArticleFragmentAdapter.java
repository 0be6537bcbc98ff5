/*
 * Adapter for a RecyclerView that reports zero items. The list it backs stays empty, and
 * RecyclerView has no position for which to create or bind a row.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ArticleFragmentAdapter extends RecyclerView.Adapter<ArticleFragmentAdapter.MyViewHolder> {

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Wraps a row view and has no fields of its own. As an inner class, each instance keeps a
     * reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
