/*
 * Fetches the group-buy list page by page through HttpUtil's mall interface and reports each
 * result to the BaseListActivity view. getData loads the current page. A pull refresh first resets
 * that page to 1, and the other kind of load shows a loading state and offers retry on failure.
 * getMoreData moves to the next page and hands its records to setListData. Both methods share the
 * page counter, so a refresh restarts paging for later load-more calls.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivityPresenter;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SimpleSubscriber;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public class CollageListPresenter extends BaseListActivityPresenter {

    /**
     * The 1-based page number that getData and getMoreData both read, and that both getMoreData
     * and a pull refresh change.
     */
    private int page = 1;

    public CollageListPresenter(BaseListActivity activity) {
        super(activity);
    }

    @Override
    public void getData(boolean isPullRefresh) {

        // A load that is not a refresh keeps the current page. For example, after two successful
        // load-mores page is 3, so getData(false) requests page 3 again.
        if (isPullRefresh) {
            page = 1;
        }

        HttpUtil.getInstance().getMallInterface().getCollageList(page)
                .compose(RxUtils.rxSchedulerHelper())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // A pull refresh already shows its own indicator, so the loading view is
                        // shown only for other loads.
                        if (!isPullRefresh) {
                            mView.showLoading();
                        }
                    }
                })
                .subscribe(new Subscriber<ResponseBean<List<CollageListEntity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed refresh only the refresh indicator is stopped. Any other
                        // failure shows a network-error view whose retry repeats this method as a
                        // non-refresh load.
                        if (isPullRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getData(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<CollageListEntity>> bean) {


                        // An empty page shows the no-data state and returns early, so neither
                        // finishRefresh nor hideLoading runs on this path.
                        if (bean.getData().size() == 0) {
                            mView.loadNoData();
                            return;
                        }

                        mView.loadData(bean.getData());

                        // Once the data is delivered, the indicator that this kind of load started
                        // is stopped.
                        if (isPullRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.hideLoading();
                        }
                    }
                });

    }

    /**
     * 获取更多
     */
    @Override
    public void getMoreData() {
        // The page is raised before the request and rolled back if the request fails, so the
        // next load-more asks for the same page again.
        page++;

        // The request uses the page already raised above, so the first load-more after page 1 asks
        // for page 2.
        HttpUtil.getInstance().getMallInterface().getCollageList(page)
                .compose(RxUtils.rxSchedulerHelper())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        page--;
                    }
                })
                .subscribe(new SimpleSubscriber<ResponseBean<List<CollageListEntity>>>() {

                    @Override
                    public void onNext(ResponseBean<List<CollageListEntity>> bean) {

                        // A null response is ignored, and errors go to SimpleSubscriber after
                        // doOnError has rolled page back.
                        if (bean != null) {
                            // The text passed here is what setListData gets as its end-of-list
                            // message.
                            mView.setListData(bean.getData(), "明天再看看 每天有新货");
                        }
                    }
                });

    }
}
