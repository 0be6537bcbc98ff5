/*
 * Shows a list of strings as rows of the item_domain_view layout: BaseQuickAdapter calls convert
 * once per item, and convert writes that string into the tv_domain text view.
 */
package com.pribenix.taipinghuihui.domain;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;

import java.util.List;

public class DomainAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public DomainAdapter(@Nullable List<String> data) {
        super(R.layout.item_domain_view, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_domain,s);
    }
}
