/*
 * Requests the channel list from the second API with parameters built by NetworkInfoUtils, and
 * hands a non-empty result to the view after RxUtils.applySchedulers. Both fields are set once in
 * the constructor and never change.
 */
package com.pribenix.taipinghuihui.ui.home.presenter;

import android.app.Activity;

import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBeanRoot;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.home.view.ChannelListView;
import app.home.view.NetworkInfoUtils;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

/**
 * Loads the user's news channels (app/channel/query/channels) for the tabs of the news home.
 */
public class HomePresenter {

    public final ChannelListView view;
    public final Activity activity;

    public HomePresenter(ChannelListView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void loadChannels() {
        HttpUtil.getInstance().getSecondApi().getChannels(NetworkInfoUtils.buildNetworkParams())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ChannelBeanRoot>() {
                    @Override
                    public void onNext(ChannelBeanRoot root) {
                        // Three outcomes: code 200 with channels shows them; code 200 with null or
                        // empty data does nothing, leaving the tabs as they were; any other code
                        // toasts the server message.
                        if (root.getCode() == 200 && root.getData() != null && !root.getData().isEmpty()) {
                            view.showChannels(root.getData());
                        } else if (root.getCode() != 200) {
                            ToastUtil2.showToastText(root.getMessage());
                        }
                    }
                });
    }
}
