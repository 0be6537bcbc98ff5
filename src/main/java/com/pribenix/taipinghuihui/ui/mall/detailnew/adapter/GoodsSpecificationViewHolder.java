/*
 * Row holder that exposes a specification TextView and a FlowLayout; ButterKnife fills these from
 * the ids tv_specification and flow_layout.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.zhy.view.flowlayout.FlowLayout;

public class GoodsSpecificationViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_specification)
    public TextView tvSpecification;

    @BindView(R.id.flow_layout)
    public FlowLayout flowLayout;

    public GoodsSpecificationViewHolder(View view) {
        super(view);
        ButterKnife.bind(view);
    }
}
