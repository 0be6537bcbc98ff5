/*
 * Shows mall channels as list items and sends taps back to a listener. The constructor registers
 * the adapter as its own item-click listener, so a tap goes through onItemClick to
 * OnClickChannel.onChannel with the tapped MallChannel. convert binds each channel's name and
 * selected state and tags the item view with a row_column tracking code.
 */
package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.youth.banner.util.LogUtils;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mallpage.entity.MallChannel;

import app.util.TrackUtil;

public class ChannelAdapter extends BaseQuickAdapter<MallChannel, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public OnClickChannel onClickChannel;

    public ChannelAdapter() {
        super(R.layout.layout_channel_item);
        setOnItemClickListener(this);
    }

    public OnClickChannel getOnClickChannel() {
        return onClickChannel;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or past the data size are ignored, but a tap on a real item calls
        // onClickChannel without a null check, so setOnClickChannel must be called first.
        if (position < getData().size()) {
            onClickChannel.onChannel(getData().get(position));
        }
    }

    public void setOnClickChannel(OnClickChannel onClickChannel) {
        this.onClickChannel = onClickChannel;
    }

    @Override
    public void convert(BaseViewHolder helper, MallChannel item) {
        TextView textView = helper.itemView.findViewById(R.id.tv_name);
        // row_column position code of the channel in a 4-column grid
        String hehe = new Double(Math.floor(helper.getLayoutPosition() / 4 + 1)).intValue() + "_" + (helper.getLayoutPosition() % 4 + 1);

        LogUtils.e("ChannelAdapter code = " + hehe);
        TrackUtil.trackSpmD(helper.itemView, hehe, "每个频道的位置");
        // The selected flag comes from the item itself, so a change of selection shows only after
        // the item is bound again.
        textView.setSelected(item.isSelect());
        textView.setText(item.getName());
    }

    public interface OnClickChannel {
        void onChannel(MallChannel channel);
    }


}
