/*
 * Loads one message type from the mall API in pages of 10 and reports to a LoginResultCallback
 * view. loadMessages starts over at page 1 and tags coupon events with their own item type.
 * loadMore fetches the current page, and after each non-empty page both calls advance the page.
 * page starts at 0, so loadMessages should run first; otherwise loadMore requests page 0.
 */
package com.pribenix.taipinghuihui.ui.minenew.message_center.presenter;

import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageBean;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageRoot;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.login.view.LoginResultCallback;

public class MallAssistantPresenter {
    public String messageType;
    public LoginResultCallback view;
    /**
     * The next page to request; both loaders advance it only after a non-empty result.
     */
    public int page = 0;

    public MallAssistantPresenter(String messageType, LoginResultCallback view) {
        this.messageType = messageType;
        this.view = view;
    }

    /**
     * isRefresh separates pull-to-refresh from a full load. Only a full load shows the loading
     * view, and on error only a full load installs a retry.
     */
    public void loadMessages(boolean isRefresh) {
        page = 1;
        HttpUtil.getInstance().createMallApi().getMessageList(messageType, page, 10)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    if (!isRefresh) {
                        view.showLoading();
                    }
                }).subscribe(new ToastErrorObserver<MessageRoot>() {
            @Override
            public void onNext(MessageRoot model) {
                // A null data list returns without updating the view or advancing the page.
                if (model.getData() == null)
                    return;
                if (model.getData().size() == 0) {
                    view.showNoData();
                    return;
                }
                if (isRefresh) {
                    view.showEmpty();
                } else {
                    view.dismissLoading();
                }
                // coupon events get their own item type
                for (MessageBean messageBean : model.getData()) {
                    // Comparing against the constants keeps a null event safe, and it gets item
                    // type 0; the four coupon events get 1.
                    if ("SpuCoupon".equals(messageBean.getEvent()) || "CashCoupon".equals(messageBean.getEvent())
                            || "GetCashCoupon".equals(messageBean.getEvent()) || "GetSpuCoupon".equals(messageBean.getEvent())) {
                        messageBean.setItemType(1);
                    } else {
                        messageBean.setItemType(0);
                    }
                }
                view.onLoginSuccess(model);
                // After a first page with data, page becomes 2, so the next loadMore requests page
                // 2.
                page++;
            }

            @Override
            public void onError(Throwable e) {
                // This override does not call super.onError, unlike the one in loadMore.
                if (isRefresh) {
                    view.showEmpty();
                } else {
                    view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // The retry repeats a full load, which shows loading again and resets
                            // page to 1.
                            loadMessages(false);
                        }
                    });
                }
                view.onError();
            }
        });

    }

    /**
     * Fetches the current page without resetting it; errors are reported and page is left
     * unchanged, so calling again retries the same page.
     */
    public void loadMore() {
        // Unlike loadMessages, this sets no item types on the beans it passes on.
        HttpUtil.getInstance().createMallApi().getMessageList(messageType, page, 10)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<MessageRoot>() {
                    @Override
                    public void onNext(MessageRoot model) {
                        if (model.getData() == null)
                            return;
                        // An empty page reports no data and leaves page unchanged, so another call
                        // asks for the same page again.
                        if (model.getData().size() == 0) {
                            view.showNoData();
                        } else {
                            view.onLoginUpdate(model);
                            page++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onError();
                    }

                    // The empty override means the base observer's completion handling does not
                    // run.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
