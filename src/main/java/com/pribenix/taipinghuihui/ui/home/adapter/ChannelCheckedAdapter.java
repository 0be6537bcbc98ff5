/*
 * Binds each selected channel to the item_channel_checked row. It writes the channel name and
 * shows the lock view only for channels whose channelFixed is 2.
 */
package com.pribenix.taipinghuihui.ui.home.adapter;

import android.content.Context;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBean;

public class ChannelCheckedAdapter extends BaseQuickAdapter<ChannelBean> {
    public ChannelCheckedAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelBean item) {
        // Both branches set the same name text and differ only in lock visibility, so any
        // channelFixed value other than 2 hides the lock.
        if (item.channelFixed == 2) {
            helper.setText(R.id.tv_channel_name, item.channelName);
            helper.setVisible(R.id.view_lock, true);
        } else {
            helper.setText(R.id.tv_channel_name, item.channelName);
            helper.setVisible(R.id.view_lock, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_channel_checked;
    }
}
