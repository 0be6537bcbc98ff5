/*
 * Binds each unselected channel to the item_channel_unchecked row, setting only its name text and,
 * unlike the checked-channel adapter, touching no lock view; getLayoutId supplies the layout the
 * base class uses for each row.
 */
package com.pribenix.taipinghuihui.ui.home.adapter;

import android.content.Context;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBean;

public class ChannelUncheckedAdapter extends BaseQuickAdapter<ChannelBean> {

    public ChannelUncheckedAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelBean item) {
        helper.setText(R.id.tv_channel_name,item.channelName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_channel_unchecked;
    }
}
