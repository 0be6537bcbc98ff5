/*
 * Binds saved addresses: name and phone on one line, and below it the merged region name with its
 * commas removed, followed directly by the street address.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.HuoKeAddrBean;

public class ShareAddressAdapter extends BaseQuickAdapter<HuoKeAddrBean.data> {

    public ShareAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share_add_address;
    }

    @Override
    public void convert(BaseViewHolder helper, HuoKeAddrBean.data item) {
        helper.setText(R.id.tv_ShareAdd_name, item.getName() + " " + item.getPhone());
        // Commas are stripped and no separator is inserted before the street part, so the two
        // strings run together as one line.
        helper.setText(R.id.tv_ShareAdd_address, item.getMergedName().replace(",", "") + item.getAddress());
    }
}
