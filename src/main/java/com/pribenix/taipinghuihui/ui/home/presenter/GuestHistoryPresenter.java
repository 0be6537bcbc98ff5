/*
 * Serves two screens. loadHistory fetches one page of past months for the listener set by attach.
 * requestHistoryRankMonth fetches a month's ranking together with the user's rank, for a callback
 * given on each call. Both use the mall API with RxUtils' schedulers and report either data or a
 * failure text; transport errors become the fixed text 系统异常.
 */
package com.pribenix.taipinghuihui.ui.home.presenter;

import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestHistoryBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestMyBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.List;

import app.net.observer.ToastErrorObserver;
import io.reactivex.rxjava3.core.Observable;

/**
 * Loads the history of monthly guest-acquisition rankings, and one month's ranking with the user's
 * rank in it when that month is opened.
 */
public class GuestHistoryPresenter {

    /** The history page: one page of months, or a failure message. */
    public interface OnHistoryRank {
        void onRank(List<GuestHistoryBean.DataBean> list);

        void onFailed(String message);
    }

    /** One opened month: its ranking and the user's rank, or a failure message. */
    public interface OnHistoryRankMonth {
        void onRankMonth(List<GuestSortBean.DataBean> data, int myRank);

        void onFailed(String rspMsg);
    }

    /**
     * Read when each response arrives, so attach must run before then; a null listener drops the
     * result.
     */
    public OnHistoryRank listener;

    public void attach(OnHistoryRank listener) {
        this.listener = listener;
    }

    public void loadHistory(int pageIndex, int pageSize) {
        HttpUtil.getInstance().createMallApi().getGuestHistoryRank(pageIndex, pageSize).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GuestHistoryBean>() {
                    @Override
                    public void onNext(GuestHistoryBean bean) {
                        if (listener == null) return;
                        // Code 200 with null data is treated as a failure, so onRank never
                        // receives null.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            listener.onRank(bean.getData());
                        } else {
                            listener.onFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) listener.onFailed("系统异常");
                    }
                });
    }

    /** The month's ranking and the user's rank in it; a failed half fails the whole request. */
    public void requestHistoryRankMonth(String date, OnHistoryRankMonth callback) {
        // zip emits once both requests have answered. It packs the two responses into an Object[]
        // of sort then mine, which onNext casts back in that order.
        Observable.zip(HttpUtil.getInstance().createMallApi().getGuestSortRankByDate(date),
                HttpUtil.getInstance().createMallApi().getGuestMyRankByDate(date),
                (sort, mine) -> new Object[]{sort, mine})
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<Object[]>() {
                    @Override
                    public void onNext(Object[] both) {
                        GuestSortBean sort = (GuestSortBean) both[0];
                        GuestMyBean mine = (GuestMyBean) both[1];
                        // Checked in order, so when both responses fail, the ranking's message is
                        // the one reported.
                        if (sort.getCode() != 200 || sort.getData() == null) {
                            callback.onFailed(sort.getMessage());
                        } else if (mine.getCode() != 200 || mine.getData() == null) {
                            callback.onFailed(mine.getMessage());
                        } else {
                            // getRank on the user's data supplies myRank alongside the month's
                            // list.
                            callback.onRankMonth(sort.getData(), mine.getData().getRank());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // callback is used without a null check, so callers must always pass one.
                        callback.onFailed("系统异常");
                    }
                });
    }
}
