/*
 * Adapter for a fans message list where type 0 renders an empty-state view and type 1 renders a
 * row that opens a delete popup on long press. convert dispatches by item type. The row's
 * llContainer is marked selected while the popup is up, and the popup's dismiss callback clears
 * that mark.
 */
package com.pribenix.taipinghuihui.ui.minenew.fans.adapter;

import android.content.Context;
import android.view.View;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.fans.PopupDeleteHelper;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

import app.util.ToastUtil2;

public class FansMsgAdapter extends BaseMultiItemQuickAdapter<DoubleItemEntity> {


    public FansMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public void registerItemTypes() {
        addItemType(0,R.layout.include_empty_fans);
        addItemType(1, R.layout.item_fans_list);
    }

    @Override
    public void convert(final BaseViewHolder holder, final DoubleItemEntity item) {

        // Only type 0 shows the empty message; all other types are bound as message rows.
        switch (item.getItemType()){
            case 0:
                showEmptyMessage(holder);
                break;

            default:
                bindMessageItem(holder,item);
                break;

        }


    }

    public final void showEmptyMessage(BaseViewHolder holder){
        holder.setText(R.id.tvEmptyIcon,"\ue62c");
        holder.setText(R.id.tvEmptyContent,"暂无消息哦");
    }


    public final void bindMessageItem(final BaseViewHolder holder, DoubleItemEntity entity){

        // The listener captures holder, so it acts on whichever row that holder shows when
        // pressed.
        holder.getView(R.id.llContainer).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // A fresh helper is made on every long press, so no popup state carries over
                // between presses.
                PopupDeleteHelper helper=new PopupDeleteHelper(mContext);

                helper.showPopup(holder.getView(R.id.llContainer));
                holder.getView(R.id.llContainer).setSelected(true);

                helper.setOnPopupListener(new PopupDeleteHelper.OnPopupListener() {
                    @Override
                    public void onDelete() {
                        ToastUtil2.showToastText("onDelete");
                    }

                    @Override
                    public void onDismiss() {
                        holder.getView(R.id.llContainer).setSelected(false);
                    }
                });

                // Returning true consumes the long press so no click follows.
                return true;
            }
        });
    }
}
