/*
 * Mall channel view; showChannels takes the channel list with a success flag.
 */
package app.mall.page.channel;

import com.pribenix.taipinghuihui.ui.mallpage.entity.MallChannel;

import java.util.List;

public interface ChannelView {
    void showChannels(List<MallChannel> datas, boolean success);

    void hideLoading();

    void showEmpty();
}
