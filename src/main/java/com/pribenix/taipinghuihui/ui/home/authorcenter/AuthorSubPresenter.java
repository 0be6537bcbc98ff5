/*
 * Loads the subscription list of one user ten entries at a time and hands it to an ILoadDataView.
 * getData always requests offset 0 and then sets num to 10. getMoreData requests from num and
 * moves it on by 10 after each non-empty page. Both requests run on the io scheduler and are
 * observed on the Android main thread, so every view callback runs on the UI thread. num starts at
 * 0, so a getMoreData call before any successful getData asks for the first page again.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import com.pribenix.taipinghuihui.bean.mine_bean.MySubBean;
import com.pribenix.taipinghuihui.ui.home.base.IBasePresenter;
import com.pribenix.taipinghuihui.ui.home.base.ILoadDataView;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastUtil;

import rx.Subscriber;

/**
 * 作者中心，用户关注
 *
 */

public class AuthorSubPresenter implements IBasePresenter {
    private ILoadDataView mView;
    private int id;
    /**
     * Paging cursor shared by both requests. It is set to 10 after a first page and grows by 10
     * for each non-empty later page: 10, 20, 30.
     */
    private int num = 0;

    public AuthorSubPresenter(ILoadDataView view, int id) {
        this.mView = view;
        this.id = id;
    }

    @Override
    public void getData(final boolean isRefresh) {
        // Ignores the current num and always starts at offset 0 with a page size of 10, so a
        // refresh restarts the list.
        HttpUtil.getInstance().getReadInterface().getSubList(11, id, 0, 10)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MySubBean>() {
                    @Override
                    public void onCompleted() {
                        // isRefresh picks which indicator ends. onError does the same, so neither
                        // the pull-to-refresh nor the loading spinner is left running.
                        if (isRefresh)
                            mView.finishRefresh();
                        else
                            mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh)
                            mView.finishRefresh();
                        else
                            mView.hideLoading();
                    }

                    @Override
                    public void onNext(MySubBean mySubBean) {
                        // A null list is not shown. The server's msg is toasted instead, and the
                        // view and num are left as they were.
                        if (mySubBean.subscribeList == null) {
                            ToastUtil.showToast("" + mySubBean.msg);
                            return;
                        }
                        mView.loadData(mySubBean.subscribeList);
                        // This is a reset to the first page's size rather than an increment, so
                        // paging after a refresh continues from the eleventh entry.
                        num = 10;
                    }
                });
    }

    @Override
    public void getMoreData() {
        HttpUtil.getInstance().getReadInterface().getSubList(11, id, num, 10)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MySubBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page is reported the same way as the end of the list.
                        mView.loadNoData();
                    }

                    @Override
                    public void onNext(MySubBean mySubBean) {
                        // An empty page ends paging and num does not advance.
                        if (mySubBean.subscribeList.size() == 0) {
                            mView.loadNoData();
                            return;
                        }
                        mView.loadMoreData(mySubBean.subscribeList);
                        // Moves the cursor past the page just shown, for example from 10 to 20.
                        num += 10;
                    }
                });

    }
}
