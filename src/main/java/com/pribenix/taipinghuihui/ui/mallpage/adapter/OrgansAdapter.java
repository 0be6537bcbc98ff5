package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mallpage.entity.OrgansBean;

public class OrgansAdapter extends BaseQuickAdapter<OrgansBean,BaseViewHolder> {
    public OrgansAdapter() {
        super(R.layout.item_home_storey_quick_entry);
    }

    @Override
    public void convert(BaseViewHolder helper, OrgansBean item) {
        helper.setText(R.id.item_quick_entry_txt, item.getName());
    }
}
