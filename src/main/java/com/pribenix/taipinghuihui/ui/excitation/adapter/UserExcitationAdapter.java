/*
 * Binds a single-layout list of incentive goods, reusing the detail screen's goods row layout to
 * show each GoodInfoBean's logo, title and obtained count.
 */
package com.pribenix.taipinghuihui.ui.excitation.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.excitation.bean.GoodInfoBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.List;

public class UserExcitationAdapter extends BaseQuickAdapter<GoodInfoBean, BaseViewHolder> {
    public UserExcitationAdapter( @Nullable List<GoodInfoBean> data) {
        super(R.layout.item_user_inspire_info_goods_layout, data);
    }


    @Override
    public void convert(BaseViewHolder helper, GoodInfoBean item) {
        //商品图标
        GlideHelper.loadNullSafe(mContext, item.getLogoPath(), helper.getView(R.id.goods_icon));
        helper.setText(R.id.goods_name, item.getGoodsTitle());
        // A zero or negative count clears the text rather than showing x0, which also wipes a
        // count left by a recycled row.
        if (item.getGetAmount()>0){
            helper.setText(R.id.excitation_goods_num, "x"+item.getGetAmount());
        }else {
            helper.setText(R.id.excitation_goods_num, "");
        }

    }

}
