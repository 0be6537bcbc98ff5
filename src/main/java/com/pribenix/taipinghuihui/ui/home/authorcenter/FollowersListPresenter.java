/*
 * Pages through an author's fans ten at a time for the view. getData asks for offset 0 and sets
 * num to 10. getMoreData asks from num and adds 10 after each non-empty page. Requests run on the
 * io scheduler and results arrive on the main thread. The view receives the whole FanList, so it
 * can read both the rows and the total.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import com.pribenix.taipinghuihui.bean.mine_bean.fanlist.FanList;
import com.pribenix.taipinghuihui.ui.home.base.IBasePresenter;
import com.pribenix.taipinghuihui.ui.home.base.ILoadDataView;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SimpleSubscriber;

/**
 * 作者中心粉丝列表
 *
 */

public class FollowersListPresenter implements IBasePresenter {
    private ILoadDataView mView;
    private int id;
    /**
     * Starts at 0, so a getMoreData call before a successful getData asks for the first page
     * again.
     */
    private int num;

    public FollowersListPresenter(ILoadDataView view, int id) {
        this.mView = view;
        this.id = id;
    }

    @Override
    public void getData(final boolean isRefresh) {
        HttpUtil.getInstance().getReadInterface().getFanList(id, 0, 10)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<FanList>() {
                    @Override
                    public void onCompleted() {
                        if (isRefresh)
                            mView.finishRefresh();
                        else
                            mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page also marks the list as finished, and then ends
                        // whichever indicator isRefresh selected.
                        mView.loadNoData();
                        if (isRefresh)
                            mView.finishRefresh();
                        else
                            mView.hideLoading();
                    }

                    @Override
                    public void onNext(FanList data) {
                        mView.loadData(data);
                        num = 10;
                    }
                });
    }

    @Override
    public void getMoreData() {
        HttpUtil.getInstance().getReadInterface().getFanList(id, num, 10)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<FanList>() {

                    @Override
                    public void onError(Throwable e) {
                        mView.loadNoData();
                    }

                    @Override
                    public void onNext(FanList fanList) {
                        // A null list is dropped silently: no callback runs and num stays the
                        // same, so the next load-more requests the same offset again.
                        if (fanList.fanList == null)
                            return;
                        // An empty page ends paging. For example, with 25 fans, the request at
                        // offset 30 returns nothing and triggers loadNoData.
                        if (fanList.fanList.size() == 0) {
                            mView.loadNoData();
                            return;
                        }
                        mView.loadMoreData(fanList);
                        num += 10;
                    }

                    // Left empty, so load-more neither hides a loading indicator nor ends a
                    // refresh.
                    @Override
                    public void onCompleted() {
                    }
                });


    }
}
