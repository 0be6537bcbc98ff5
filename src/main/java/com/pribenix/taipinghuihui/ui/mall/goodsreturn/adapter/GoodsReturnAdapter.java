/*
 * Shows each goods line of a return request with a quantity stepper bounded from 1 to that line's
 * refundable count. When the stepper accepts a value, the adapter writes it into the item's
 * returnNumber and calls priceCall so the caller can recompute the total. enableChangeSelect
 * enables or disables both stepper buttons for every row.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.evletix.cntplogin.R;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.EditNumberLayout;

import j.m0.b.callback.VoidCallback;

import java.util.List;

public class GoodsReturnAdapter extends BaseQuickAdapter<SpusBean, BaseViewHolder> {
    /**
     * May be null; a changed count is then stored on the item with no notice to the caller.
     */
    public VoidCallback priceCall;
    public boolean enableChangeSelect;
    public GoodsReturnAdapter(@Nullable List<SpusBean> data,VoidCallback priceCall,boolean enableChangeSelect) {
        super(R.layout.item_goods_return, data);
        this.priceCall=priceCall;
        this.enableChangeSelect=enableChangeSelect;
    }

    @Override
    public void convert(BaseViewHolder helper, final SpusBean item) {
        GlideHelper.loadThumbnail360(mContext, item.getImagePath(), helper.getView(R.id.tv_picture));
        helper.setText(R.id.tv_content,item.getTitle());
        helper.setText(R.id.tv_pay_type,item.getType());
        helper.setText(R.id.item_number,"X"+item.getNumber());
        EditNumberLayout editNumberLayout = helper.getView(R.id.editlayout);
        // The bounds are set before the listener and the starting number, so the number applied
        // below is within this row's range.
        editNumberLayout.setMinNumber(1);
        editNumberLayout.setLeftEnabled(enableChangeSelect);
        editNumberLayout.setRightEnabled(enableChangeSelect);
        editNumberLayout.setMaxNumber(item.getEnableRefundNumber());
        editNumberLayout.withRestoreText(true);

        // Registered again on each bind so that the callback writes into the item now shown, not
        // the item a recycled row held before.
        editNumberLayout.setCheckPass(returnNumber -> {
            item.returnNumber=returnNumber;
            if(priceCall!=null){
                priceCall.callback();
            }
        });
        // Each bind restores the count chosen earlier, or starts at the full refundable quantity
        // when none has been chosen yet.
        editNumberLayout.withNumber(item.returnNumber>0?item.returnNumber:item.getEnableRefundNumber());
        editNumberLayout.updateText();

    }
}
