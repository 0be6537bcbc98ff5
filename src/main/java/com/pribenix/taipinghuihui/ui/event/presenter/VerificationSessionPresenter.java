/*
 * Loads meeting check sessions page by page into an ActionDataView. loadSessions resets to the
 * first page and drives the loading, refresh and retry states, while loadNextPage appends the
 * following page. Both read and advance the shared page field, which moves forward only after a
 * non-empty page is delivered. loadSessions should run first, since page starts at 0.
 */
package com.pribenix.taipinghuihui.ui.event.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.MeetingCheckRootBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.mvp.view.ActionDataView;
import app.net.observer.ToastErrorObserver;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class VerificationSessionPresenter {
    public ActionDataView view;
    /**
     * Holds the next page to request. After loadSessions delivers page 1 it is 2, so loadNextPage
     * asks for page 2 and then page 3; null or empty replies leave it unchanged.
     */
    public int page = 0;
    public VerificationSessionPresenter(ActionDataView view) {
        this.view = view;
    }

    /**
     * Always restarts at page 1; a refresh skips the loading state and is closed with
     * showEmpty (which completes the pull) instead of dismissLoading.
     */
    public void loadSessions(boolean isRefresh) {
        page = 1;
        HttpUtil.getInstance().getMainApi()
                .getMeetingChecking(page)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        if (!isRefresh) {
                            view.showLoading();
                        }
                    }
                })
                .subscribe(new ToastErrorObserver<MeetingCheckRootBean>() {
                    // A failed refresh is ended with showEmpty. A failed initial load instead
                    // installs a retry listener that reruns loadSessions(false), which starts
                    // again from page 1.
                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh) {
                            view.showEmpty();
                        } else {
                            view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    loadSessions(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(MeetingCheckRootBean meetingCheckRootBean) {
                        // A null list finishes the refresh or loading state and returns.
                        if (meetingCheckRootBean.getData() == null) {
                            if (isRefresh) {
                                view.showEmpty();
                            } else {
                                view.dismissLoading();
                            }
                            return;
                        }
                        // An empty list calls onRefresh and returns without closing the loading or
                        // refresh state and without advancing page.
                        if (meetingCheckRootBean.getData().size() == 0) {
                            view.onRefresh();
                            return;
                        }
                        if (isRefresh) {
                            view.showEmpty();
                        } else {
                            view.dismissLoading();
                        }
                        view.onData(meetingCheckRootBean);
                        page++;
                    }
                });
    }

    public void loadNextPage() {
        HttpUtil.getInstance().getMainApi()
                .getMeetingChecking(page)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<MeetingCheckRootBean>() {
                    @Override
                    public void onNext(MeetingCheckRootBean meetingCheckRootBean) {
                        // A null list is ignored and page is not advanced, so the next call asks
                        // for the same page again.
                        if (meetingCheckRootBean.getData() == null) {
                            return;
                        }
                        if (meetingCheckRootBean.getData().size() == 0) {
                            view.onRefresh();
                            return;
                        }
                        view.onMore(meetingCheckRootBean);
                        page++;
                    }
                });
    }
}
