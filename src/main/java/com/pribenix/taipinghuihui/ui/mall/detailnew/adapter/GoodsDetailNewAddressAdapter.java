/*
 * Lists saved addresses as rows of area name plus address, each with a chosen or unchosen check
 * icon. setNewData keeps the list in mData so convert can find the last row.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;

import java.util.List;

public class GoodsDetailNewAddressAdapter extends BaseQuickAdapter<AddressSingleBean, BaseViewHolder> {

    public List<AddressSingleBean> mData;
    public GoodsDetailNewAddressAdapter() {
        super(R.layout.item_goods_detail_new_address);
    }

    @Override
    public void setNewData(@Nullable List<AddressSingleBean> data) {
        this.mData=data;
        super.setNewData(data);
    }
    @Override
    public void convert(BaseViewHolder helper, AddressSingleBean item) {
        // The area name and the street address are joined with no separator.
        String address=item.getAreaName()+item.getAddress();
        // The divider line is hidden for the row at the last layout position of mData.
        if(mData!=null&&helper.getLayoutPosition()==mData.size()-1){
            helper.setVisible(R.id.item_divider_line,false);
        }else{
            helper.setVisible(R.id.item_divider_line,true);
        }
        helper.setText(R.id.tv_address, address);
        if(item.isChoice()){
            helper.setImageResource(R.id.iv_checked,R.mipmap.ic_store_choice);
        }else{
            helper.setImageResource(R.id.iv_checked,R.mipmap.ic_store_unchoice);
        }
    }
}
