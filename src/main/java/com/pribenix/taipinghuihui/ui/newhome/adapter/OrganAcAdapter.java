/*
 * Shows one row for each string in items, but binds only an alternating label image and never
 * displays the string itself. Rows at even layout positions (0, 2, 4) get the even label and odd
 * positions get the odd label.
 */
package com.pribenix.taipinghuihui.ui.newhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.databinding.ItemOrganAcBinding;

import java.util.List;

public class OrganAcAdapter extends RecyclerView.Adapter<OrganAcAdapter.ViewHolder> {

    public List<String> items;

    public Context context;

    public OrganAcAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are reused only for the same position.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrganAcBinding viewBinding = ItemOrganAcBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Parity is taken from the holder's layout position rather than the position argument.
        if (holder.getLayoutPosition() % 2 == 0) {
            holder.mDataBinding.ivAcLabel.setImageResource(R.mipmap.ic_organ_label_even);
        } else {
            holder.mDataBinding.ivAcLabel.setImageResource(R.mipmap.ic_organ_label_odd);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == items ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemOrganAcBinding mDataBinding;

        public ViewHolder(ItemOrganAcBinding binding) {
            super(binding.getRoot());
            this.mDataBinding = binding;
        }
    }
}
