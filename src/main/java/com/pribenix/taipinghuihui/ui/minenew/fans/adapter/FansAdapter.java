/*
 * Adapter for a fan list that shows either an empty-state tip row or member rows.
 * registerItemTypes maps type 0 to the empty layout and type 1 to the member layout, and convert
 * routes each item by its type.
 */
package com.pribenix.taipinghuihui.ui.minenew.fans.adapter;

import android.content.Context;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

public class FansAdapter extends BaseMultiItemQuickAdapter<DoubleItemEntity> {


    public FansAdapter(Context context) {
        super(context);
    }

    @Override
    public void registerItemTypes() {
        addItemType(0,R.layout.item_list_empty);
        addItemType(1, R.layout.item_member_details_common);
    }

    @Override
    public void convert(final BaseViewHolder holder, final DoubleItemEntity item) {

        // Only type 0 gets the tip; every other type, not just 1, falls to the default branch.
        switch (item.getItemType()){
            case 0:
                showFansTip(holder);
                break;

            default:
                bindItemContent(holder,item);
                break;

        }


    }

    public final void showFansTip(BaseViewHolder holder){
        holder.setText(R.id.tvEmptyTip,"你这么优秀，怎么能没有粉丝？\n点击“涨粉攻略”按钮，获取攻略哦");
    }


    public final void bindItemContent(BaseViewHolder holder, DoubleItemEntity entity){


    }
}
