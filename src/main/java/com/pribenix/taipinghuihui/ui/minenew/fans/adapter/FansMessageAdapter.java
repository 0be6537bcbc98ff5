/*
 * Adapter for a fans message list whose items are either type 0, tied to the shared empty-list
 * layout, or type 1, tied to the message row layout; convert dispatches each item by its type.
 */
package com.pribenix.taipinghuihui.ui.minenew.fans.adapter;

import android.content.Context;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

public class FansMessageAdapter extends BaseMultiItemQuickAdapter<DoubleItemEntity> {


    public FansMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void registerItemTypes() {
        addItemType(0,R.layout.item_list_empty);
        addItemType(1, R.layout.item_message_fans);
    }

    @Override
    public void convert(final BaseViewHolder holder, final DoubleItemEntity item) {

        // Any type other than 0 is sent to bindItemContent through the default branch.
        switch (item.getItemType()){
            case 0:
                showEmptyTip(holder);
                break;

            default:
                bindItemContent(holder,item);
                break;

        }


    }

    public final void showEmptyTip(BaseViewHolder holder){

    }


    public final void bindItemContent(BaseViewHolder holder, DoubleItemEntity entity){


    }
}
