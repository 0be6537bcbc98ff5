/*
 * Binds goods cards for a discount list. Each card shows the main image and a points text built
 * from the maximum commission price. Clicking a card opens the goods detail screen for the item's
 * spu sid and records the click. Both branches of the group-type check set the same listener and
 * make the same tracking call.
 */
package com.pribenix.taipinghuihui.ui.rehome.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;

import java.util.List;

public class UserDiscountGoodsAdapter extends BaseQuickAdapter<StoreyGoodsBean, BaseViewHolder> {

    /**
     * The list may be null; it is passed unchanged to the library base adapter along with the item
     * layout.
     */
    public UserDiscountGoodsAdapter(@Nullable List<StoreyGoodsBean> data) {
        super(R.layout.item_goods_user_discount, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreyGoodsBean item) {

        GlideHelper.loadImage(mContext, item.getMainImagePath(), helper.getView(R.id.imageView));
        // A null or empty commission price is shown as 0 in the same text, so the label always
        // carries a number.
        if(TextUtils.isEmpty(item.getMaxCommissionPrice())){
            helper.setText(R.id.tvPrice, "最高得0惠点");
        }else {
            helper.setText(R.id.tvPrice, "最高得" + item.getMaxCommissionPrice() + "惠点");
        }

        // getGroupType returns a boxed value, so it is checked for null first to avoid unboxing
        // null in the comparison with 5.
        if (item.getGroupType() != null && item.getGroupType() == 5) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailNewActivity.launchWithSid(mContext, item.getSpuSid());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // This tracking call runs during binding, not on click, so it fires each time the card
            // is bound or rebound while scrolling.
            MobclickHelper.getInstance().trackHuidianGoodsFromCenter(mContext);
        } else {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailNewActivity.launchWithSid(mContext, item.getSpuSid());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
            MobclickHelper.getInstance().trackHuidianGoodsFromCenter(mContext);
        }
    }
}
