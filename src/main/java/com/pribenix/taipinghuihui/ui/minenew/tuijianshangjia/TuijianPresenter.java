/*
 * Drives the recommended-merchant list. refresh loads page 1 of getInviteMerchants and sets the
 * list, and loadMore requests pageIndex and appends. pageIndex is shared state: a non-empty
 * refresh sets it to 2 and each non-empty loadMore page moves it one further, so loadMore
 * continues from the last successful page. A response whose data is null is dropped without
 * touching the screen.
 */
package com.pribenix.taipinghuihui.ui.minenew.tuijianshangjia;

import com.pribenix.taipinghuihui.bean.mine_bean.tuijian_shangjia.TuijianShangjiaBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

public class TuijianPresenter {
    /**
     * Next page for loadMore. It starts at 0 and becomes 2 after the first non-empty refresh.
     */
    public int pageIndex = 0;

    public TuijianShangjiaActivity activity;

    public TuijianPresenter(TuijianShangjiaActivity activity) {
        this.activity = activity;
    }

    /**
     * isFirstRefresh picks the UI feedback. True ends with finishRefresh; false shows the loading
     * view on subscribe and hides it on success.
     */
    public void refresh(final boolean isFirstRefresh) {

        HttpUtil.getInstance().getServiceApi().getInviteMerchants(1)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    if (!isFirstRefresh) {
                        activity.showLoading();
                    }
                })
                .subscribe(new ToastErrorObserver<TuijianShangjiaBean>() {

                    @Override
                    public void onNext(TuijianShangjiaBean wegoBean) {

                        LogUtils2.logDebug("presenter:" + "onNext");

                        if (wegoBean.getData() == null) {
                            return;
                        }
                        // An empty page shows the no-data state and leaves pageIndex as it was.
                        if (wegoBean.getData().size() == 0) {
                            activity.showNoData();
                        } else {
                            if (isFirstRefresh) {
                                activity.finishRefresh();
                            } else {
                                activity.hideLoading();
                            }
                            activity.setListData(wegoBean.getData());
                            // Page 1 is now shown, so the next loadMore asks for page 2.
                            pageIndex = 2;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        LogUtils2.logDebug("presenter:" + "onError" + e.getMessage());

                        // With isFirstRefresh true a failure only ends the refresh indicator;
                        // otherwise the error layout appears with a retry.
                        if (isFirstRefresh) {
                            activity.finishRefresh();
                        } else {
                            activity.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // Retry uses refresh(false), so the loading view is shown
                                    // again during the retried request.
                                    refresh(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {

                        LogUtils2.logDebug("presenter:" + "onCompleted");

                    }
                });
    }

    public void loadMore() {

        HttpUtil.getInstance().getServiceApi().getInviteMerchants(pageIndex)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<TuijianShangjiaBean>() {

                    @Override
                    public void onNext(TuijianShangjiaBean wegoBean) {
                        if (wegoBean.getData() == null) {
                            return;
                        }
                        // An empty page is shown as no more data and pageIndex is not advanced, so
                        // another loadMore asks for the same page.
                        if (wegoBean.getData().size() == 0) {
                            activity.showNoMoreData();
                        } else {
                            activity.addListData(wegoBean.getData());
                            // For example, after a refresh pageIndex is 2; a non-empty page 2
                            // makes it 3.
                            pageIndex++;
                        }
                    }

                    // Load-more failures are only logged and pageIndex is unchanged, so the next
                    // loadMore asks for the same page again.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("\u63a8\u8350\u5546\u5bb6\u9519\u8bef\uff1a" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
