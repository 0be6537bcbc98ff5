/*
 * RecyclerView adapter over two parallel lists, one of row texts and one of optional tags. add()
 * appends to both lists together and clear() empties both. Callers must call notifyDataSetChanged
 * themselves after changing the lists.
 */
package com.pribenix.taipinghuihui.ui.audit;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of text for the audit screens; a row with a tag is clickable and hands the tag back.
 */
public class TextRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnRowClick {
        void onClick(String tag);
    }

    /**
     * texts and tags share indexes, so their sizes must stay equal; change them only through add()
     * and clear().
     */
    public final List<String> texts = new ArrayList<>();
    public final List<String> tags = new ArrayList<>();
    public OnRowClick onRowClick;

    public void add(String text, String tag) {
        texts.add(text);
        tags.add(tag);
    }

    public void clear() {
        texts.clear();
        tags.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // Padding is given in raw pixels, not dp.
        tv.setPadding(36, 24, 36, 24);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(texts.get(position));
        String tag = tags.get(position);
        // The listener is set or cleared on every bind because holders are recycled; without
        // clearing, a reused view could keep an earlier row's click.
        holder.itemView.setOnClickListener(tag == null || onRowClick == null ? null : v -> onRowClick.onClick(tag));
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }
}
