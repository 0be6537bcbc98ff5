/*
 * Binds each string of the list to one row by putting it into that row's tv_rongyu text view.
 */
package com.pribenix.taipinghuihui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The honours on a business card, one line each.
 */
public class RongYuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout given here is expected to contain a view with id tv_rongyu, which convert fills.
     */
    public RongYuAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_rongyu, item);
    }
}
