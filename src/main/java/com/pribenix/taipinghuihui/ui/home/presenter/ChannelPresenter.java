/*
 * Requests the user's own channels and the remaining channels in one call, and passes both lists
 * to ChannelActivity.setChannels on the main thread. A response with a code other than 200, or
 * with no data, shows the server's message instead.
 */
package com.pribenix.taipinghuihui.ui.home.presenter;

import com.pribenix.taipinghuihui.bean.cms.channel.ChannelListRoot;
import com.pribenix.taipinghuihui.ui.home.ChannelActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.ArrayList;

import app.home.view.NetworkInfoUtils;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import io.realm.Realm;

/**
 * Loads the channel settings (app/channel/manageChannels/query): the user's channels and the
 * others to choose from.
 */
public class ChannelPresenter {

    public final ChannelActivity activity;
    public final Realm realm;

    public ChannelPresenter(ChannelActivity activity, Realm realm) {
        this.activity = activity;
        this.realm = realm;
    }

    public void loadChannels() {
        HttpUtil.getInstance().getSecondApi().queryChannels(NetworkInfoUtils.buildNetworkParams())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ChannelListRoot>() {
                    @Override
                    public void onNext(ChannelListRoot root) {
                        if (root.getCode() == 200 && root.getData() != null) {
                            // A null list on either side is replaced by an empty one, so
                            // setChannels always receives two non-null lists.
                            activity.setChannels(root.getData().getMineChannels() == null ? new ArrayList<>() : root.getData().getMineChannels(),
                                    root.getData().getOtherChannels() == null ? new ArrayList<>() : root.getData().getOtherChannels());
                        } else {
                            // The activity is not called on this path, so its channel lists are
                            // left as they were.
                            ToastUtil2.showToastText(root.getMessage());
                        }
                    }
                });
    }
}
