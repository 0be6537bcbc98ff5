/*
 * Shows HuoDongMultiBean rows with one registered item type, 0, bound to the layout_not_info
 * layout, where bindActivity writes the item's name and content into two text views. An item of
 * any other type matches no case in convert and gets no text set.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.adapter;

import android.content.Context;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mine_bean.quan.HuoDongMultiBean;

public class HuoDongAdapter extends BaseMultiItemQuickAdapter<HuoDongMultiBean>
{


    @Override
    public void registerItemTypes() {
        addItemType(0, R.layout.layout_not_info);
    }

    @Override
    public void convert(BaseViewHolder helper, HuoDongMultiBean item) {
        switch (item.getItemType()) {
            case 0:
                bindActivity(helper, item);
        }
    }

    public final void bindActivity(BaseViewHolder helper, HuoDongMultiBean item) {
        helper.setText(R.id.tv_degree,item.name);
        helper.setText(R.id.tv_alert,item.content);

    }

    public HuoDongAdapter(Context context) {
        super(context);
    }

}
