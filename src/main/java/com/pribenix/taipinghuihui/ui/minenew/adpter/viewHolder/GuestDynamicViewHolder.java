/*
 * Holder for a guest activity row: time and content text, buy and share count labels, and top and
 * bottom line views. Each is declared by id for ButterKnife to fill from the item view given to
 * the constructor.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;

public class GuestDynamicViewHolder extends BaseViewHolder {
    @BindView(R.id.line_top)
    public View lineTop;
    @BindView(R.id.line_bottom)
    public View lineBottom;
    @BindView(R.id.tv_dynamic_time)
    public TextView tvDynamicTime;
    @BindView(R.id.tv_dynamic_content)
    public TextView tvDynamicContent;
    @BindView(R.id.tv_buy_count)
    public TextView tvBuyCount;
    @BindView(R.id.tv_share_count)
    public TextView tvShareCount;
    public GuestDynamicViewHolder(View view) {
        super(view);
        ButterKnife.bind(view);
    }
}
