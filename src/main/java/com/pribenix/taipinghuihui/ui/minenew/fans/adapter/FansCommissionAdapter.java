/*
 * Adapter for a commission list with an empty-state tip row and star-styled member rows; convert
 * picks the branch from each item's type, using the layouts paired with those types in
 * registerItemTypes.
 */
package com.pribenix.taipinghuihui.ui.minenew.fans.adapter;

import android.content.Context;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

public class FansCommissionAdapter extends BaseMultiItemQuickAdapter<DoubleItemEntity> {


    public FansCommissionAdapter(Context context) {
        super(context);
    }

    @Override
    public void registerItemTypes() {
        addItemType(0,R.layout.item_list_empty);
        addItemType(1, R.layout.item_member_details_common_star);
    }

    @Override
    public void convert(final BaseViewHolder holder, final DoubleItemEntity item) {

        // Type 0 shows the tip; any other type goes to bindItemContent.
        switch (item.getItemType()){
            case 0:
                showCommissionTip(holder);
                break;

            default:
                bindItemContent(holder,item);
                break;

        }


    }

    public final void showCommissionTip(BaseViewHolder holder){
        // The tip is a fixed three-line text, split by the embedded newlines, written into
        // tvEmptyTip of the empty layout.
        holder.setText(R.id.tvEmptyTip,"还没有提成奖励哦\n" +
                "提成攻略：第一步，涨粉，涨粉！\n" +
                "第二步，鼓励粉丝购物，购物！");
    }


    public final void bindItemContent(BaseViewHolder holder, DoubleItemEntity entity){


    }
}
