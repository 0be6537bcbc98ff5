/*
 * Pages through the messages of one type from the mall API, 10 per page, for a LoginRetryCallback
 * view. loadMessages resets to page 1, sets item type 1 on coupon events and 0 on all others, and
 * reports through onRetrySuccess. loadMore fetches the current page and reports through
 * onRetryUpdate. Both advance page after a non-empty result; page starts at 0, so loadMessages is
 * expected before loadMore.
 */
package com.pribenix.taipinghuihui.ui.minenew.message_center.presenter;

import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageBean;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageRoot;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.login.view.LoginRetryCallback;

public class MessagePresenter {
    public String messageType;
    /**
     * Left at the int default 0 until loadMessages sets it to 1.
     */
    public int page;
    public LoginRetryCallback view;

    public MessagePresenter(LoginRetryCallback view, String messageType) {
        this.view = view;
        this.messageType = messageType;
    }

    public void loadMessages(boolean isRefresh) {
        page = 1;
        HttpUtil.getInstance().createMallApi().getMessageList(messageType, page, 10 )
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    if (!isRefresh) {
                        view.showLoading();
                    }
                }).subscribe(new ToastErrorObserver<MessageRoot>() {
            @Override
            public void onNext(MessageRoot model) {
                // A null list leaves the view and page untouched.
                if (model.getData() == null)
                    return;
                if (model.getData().size() == 0) {
                    view.showNoData();
                    return;
                }
                // With data present, a refresh calls showEmpty and a full load dismisses its
                // loading view.
                if (isRefresh) {
                    view.showEmpty();
                } else {
                    view.dismissLoading();
                }
                // coupon events get their own item type
                for (MessageBean messageBean : model.getData()) {
                    // A null event fails all four comparisons and gets item type 0.
                    if ("SpuCoupon".equals(messageBean.getEvent()) || "CashCoupon".equals(messageBean.getEvent())
                            || "GetCashCoupon".equals(messageBean.getEvent()) || "GetSpuCoupon".equals(messageBean.getEvent())) {
                        messageBean.setItemType(1);
                    } else {
                        messageBean.setItemType(0);
                    }
                }
                view.onRetrySuccess(model);
                // page becomes 2 after the first load, so the next loadMore requests the second
                // page.
                page++;
            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh calls showEmpty; a failed full load instead installs a retry
                // that reruns loadMessages(false), which resets page to 1.
                if (isRefresh) {
                    view.showEmpty();
                } else {
                    view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            loadMessages(false);
                        }
                    });
                }
                // Runs for both refresh and full load; super.onError is not called here.
                view.onError();
            }
        });

    }

    /**
     * Errors are reported and page stays put, so the next call requests the same page again.
     */
    public void loadMore() {
        HttpUtil.getInstance().createMallApi().getMessageList(messageType, page, 10 )
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<MessageRoot>() {
                    @Override
                    public void onNext(MessageRoot model) {
                        if (model.getData() == null)
                            return;
                        if (model.getData().size() == 0) {
                            // An empty page leaves page where it was.
                            view.showNoData();
                        } else {
                            view.onRetryUpdate(model);
                            // Only a page with data moves the cursor forward: page 2 becomes 3,
                            // and so on.
                            page++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onError();
                    }

                    // Overridden as empty, so the base observer's completion handling is skipped.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
