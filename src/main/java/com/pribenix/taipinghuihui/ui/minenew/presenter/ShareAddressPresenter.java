/*
 * Fetches the address list for one share, keyed by shareId and the current user's sid, and hands
 * it to a LoadCallback view. loadData is the only entry point. It shows the loading view unless a
 * pull refresh is running. On a plain load its error path installs a retry listener that calls
 * loadData(false) again.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.HuoKeAddrBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.LoadCallback;

public class ShareAddressPresenter {
    public String shareId;
    /**
     * Receives every state change and the data array; set once in the constructor.
     */
    public LoadCallback view;

    public ShareAddressPresenter(LoadCallback view, String shareId) {
        this.view = view;
        this.shareId = shareId;

    }

    public void loadData(boolean isPullRefresh) {
        // The user sid is read from the application instance on each call, so it reflects the user
        // signed in when the request is made.
        HttpUtil.getInstance().getServiceApi().getHuoKeAddress(shareId, TaipingApplication.instance.getUserSid())
                .compose(RxUtils.applySchedulers()).doOnSubscribe(c -> {
            // A pull refresh has its own indicator, so the loading view is shown only for a plain
            // load.
            if (!isPullRefresh) {
                view.showLoading();
            }
        }).subscribe(new ToastErrorObserver<HuoKeAddrBean>() {
            @Override
            public void onError(Throwable e) {
                if (isPullRefresh) {
                    view.showEmpty();
                } else {
                    view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            loadData(false);
                        }
                    });
                }
            }

            @Override
            public void onNext(HuoKeAddrBean bean) {
                // A null or zero-length data array goes to onLoadStart and never reaches onData.
                if (bean.data != null && bean.data.length != 0) {
                    view.onData(bean.data);
                    if (isPullRefresh) {
                        view.showEmpty();
                    } else {
                        view.dismissLoading();
                    }
                } else {
                    view.onLoadStart();
                }
            }
        });
    }

}
