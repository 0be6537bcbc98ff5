package com.pribenix.taipinghuihui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.RecentAddressBean;

import java.util.List;

/**
 * Rows of recently used addresses: the address with its area and detail under it, and a tick
 * on the chosen one.
 */
public class RecentAddressAdapter extends BaseQuickAdapter<RecentAddressBean, BaseViewHolder> {

    public RecentAddressAdapter(int layoutResId, @Nullable List<RecentAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentAddressBean item) {
        helper.setText(R.id.tv_address, item.address);
        helper.setText(R.id.tv_address_info, (item.areaStr == null ? "" : item.areaStr) + " "
                + (item.addressDetail == null ? "" : item.addressDetail));
        helper.setVisible(R.id.iv_select, item.isSelected);
    }
}
