/*
 * Shows the customised-goods inputs inside one row as a nested list, with one block per goods
 * built in code rather than inflated. bindData gives the nested RecyclerView a vertical
 * LinearLayoutManager and a fresh ExtraAdapter over the goods list. The adapter creates empty
 * vertical LinearLayouts and fills them on bind with a title plus, for each option, a label and an
 * input box. The SpuOrderOptions objects in the list are shared with the caller, so whatever the
 * user types is visible to other code holding the same list.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeSpusBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpuOrderOptions;

import java.util.List;

/**
 * The confirm-order row for customised goods (定制内容): per goods its title and one input per
 * option. Typed text goes straight into the option's optionValue, which the confirm screen checks
 * for required options before submitting.
 */
public class ViewHolderOrderExtraMessage extends RecyclerView.ViewHolder {

    /**
     * Found by id rv_extra_message in the row layout; it only gets a layout manager and adapter
     * once bindData is called.
     */
    public RecyclerView recyclerView;

    public ViewHolderOrderExtraMessage(@NonNull View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.rv_extra_message);
    }

    /**
     * Each call replaces both the layout manager and the adapter, so every block is rebuilt from
     * spus; a null spus gives an empty nested list, since getItemCount counts it as zero.
     */
    public void bindData(Activity activity, List<MakeSpusBean> spus) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new ExtraAdapter(spus));
    }

    /** One block per goods: the title, then a label and an input for each option. */
    public static class ExtraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<MakeSpusBean> spus;

        public ExtraAdapter(List<MakeSpusBean> spus) {
            this.spus = spus;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The block holds no children yet; onBindViewHolder adds them on every bind.
            LinearLayout block = new LinearLayout(parent.getContext());
            block.setOrientation(LinearLayout.VERTICAL);
            block.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // wrap the block.
            return new RecyclerView.ViewHolder(block) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout block = (LinearLayout) holder.itemView;
            // A recycled block still holds the previous goods' title, labels and inputs; without
            // this clear, the new views would be appended below the old ones.
            block.removeAllViews();
            Context context = block.getContext();
            MakeSpusBean spu = spus.get(position);
            TextView title = new TextView(context);
            title.setText(spu.getTitle());
            block.addView(title);
            // Goods without an option list show only their title.
            if (spu.getSpuOrderOptions() == null) {
                return;
            }
            for (SpuOrderOptions option : spu.getSpuOrderOptions()) {
                TextView name = new TextView(context);
                // A required option's label gets a trailing star, for example an optionName "Size"
                // with required set shows "Size*".
                name.setText(option.required ? option.optionName + "*" : option.optionName);
                EditText value = new EditText(context);
                // Pre-filling from optionValue keeps earlier input when a block is rebound after
                // scrolling. The watcher is added only afterwards, so this setText does not
                // trigger a write-back.
                value.setText(option.optionValue);
                value.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each watcher keeps the option from its own loop pass, so each box writes
                        // only to its own option. Every edit, including clearing the box to an
                        // empty string, replaces the stored value.
                        option.optionValue = s.toString();
                    }
                });
                block.addView(name);
                block.addView(value);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items rather than throwing.
            return spus == null ? 0 : spus.size();
        }
    }
}
