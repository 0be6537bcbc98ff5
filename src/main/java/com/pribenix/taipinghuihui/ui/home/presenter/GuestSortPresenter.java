/*
 * Two independent requests on the mall API feed one listener: loadMyGuest asks for the user's own
 * rank and loadSortList asks for the top TOP entries, and each result passes through
 * RxUtils.applySchedulers before reaching the listener set by attach. The two loads share only
 * that listener field. They can be started in any order, so the page must expect onFailed from
 * either one, possibly twice.
 */
package com.pribenix.taipinghuihui.ui.home.presenter;

import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestMyBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.List;

import app.net.observer.ToastErrorObserver;

/**
 * Loads this month's guest-acquisition ranking and the user's own rank for the ranking page.
 */
public class GuestSortPresenter {

    /** The ranking page: told the rank list, the own rank, or a failure message. */
    public interface GuestSortListener {
        void onFailed(String message);

        void onMyGuest(GuestMyBean.DataBean myGuest);

        void onSucceed(List<GuestSortBean.DataBean> data);
    }

    /**
     * Count sent to getGuestSortRank as the size of the ranking asked for.
     */
    public static final int TOP = 50;

    /**
     * Read when a response arrives, not when the load starts, so replacing or clearing it
     * mid-request changes who hears the result; null silences both loads.
     */
    public GuestSortListener listener;

    /**
     * Must run before either load for its results to reach the page.
     */
    public void attach(GuestSortListener listener) {
        this.listener = listener;
    }

    public void loadMyGuest() {
        HttpUtil.getInstance().createMallApi().getGuestMyRank().compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GuestMyBean>() {
                    @Override
                    public void onNext(GuestMyBean bean) {
                        // With no listener attached the response is dropped silently.
                        if (listener == null) return;
                        // A 200 code with null data counts as a failure and hands the server
                        // message to onFailed.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            listener.onMyGuest(bean.getData());
                        } else {
                            listener.onFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors report a fixed text, never the exception's own
                        // message, and do not call super.
                        if (listener != null) listener.onFailed("系统异常");
                    }
                });
    }

    public void loadSortList() {
        HttpUtil.getInstance().createMallApi().getGuestSortRank(TOP).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GuestSortBean>() {
                    @Override
                    public void onNext(GuestSortBean bean) {
                        if (listener == null) return;
                        // Same rule as the own-rank load: success needs both code 200 and a
                        // non-null list, and an empty list still counts as success.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            listener.onSucceed(bean.getData());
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
}
