/*
 * Loads the user's group-buy orders filtered by the status "Success", ten per page, and passes
 * each outcome to a MineOrderListView held through the inherited ref. refresh restarts at page 1
 * and picks one of three outcomes: the order list, the empty state, or the view's onRefresh.
 * loadMore advances the shared pageIndex and requests the page after the last one asked for, so
 * refresh is expected to run first to set the starting page.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.presenter;

import app.base.weakref.WeakRefHolder;
import app.mine.collage.view.MineOrderListView;
import app.net.observer.ToastErrorObserver;

import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public class CollageEndPresenter extends WeakRefHolder<MineOrderListView> {

    /**
     * Status filter sent as the first argument of getGroupUserList; it is public, so a caller can
     * change it before calling refresh.
     */
    public String status = "Success";
    /**
     * One-based page counter shared by both methods: refresh requests page 1, then two loadMore
     * calls request pages 2 and 3.
     */
    public int pageIndex = 1;

    public void refresh(final boolean isRefresh) {
        pageIndex = 1;
        // A false isRefresh shows the blocking loading dialog; ref.get() is called here without a
        // null check, so the view must still be attached when refresh starts.
        if (!isRefresh) {
            ref.get().showLoadingDialog();
        }
        HttpUtil.getInstance().createMallApi()
                .getGroupUserList(status, pageIndex, 10)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<MineOrderList>() {
                    @Override
                    public void onError(Throwable e) {
                        // Leaves early when no reference is held, so a request that finishes after
                        // detachment does nothing.
                        if (ref == null) {
                            return;
                        }
                        // On failure the dialog is dismissed and onRefresh is called, the same
                        // path a non-200 response takes below.
                        ref.get().hideLoadingDialog();
                        ref.get().onRefresh();
                    }

                    @Override
                    public void onNext(MineOrderList mineOrderList) {
                        if (ref == null) {
                            return;
                        }
                        ref.get().hideLoadingDialog();
                        // Only code 200 with at least one order shows the list; 200 with null or
                        // empty data shows the empty state, and any other code is treated like an
                        // error.
                        if (mineOrderList.getCode() == 200) {
                            if (mineOrderList.getData() != null && mineOrderList.getData().size() > 0) {
                                ref.get().showOrder(mineOrderList);
                            } else {
                                ref.get().showEmpty();
                            }
                        } else {
                            ref.get().onRefresh();
                        }
                    }
                });
    }

    public void loadMore() {
        // Incremented before the request, so each call asks for the page after the last one
        // requested.
        pageIndex++;
        // Only onNext and onSubscribe are overridden, so errors from this request are handled by
        // ToastErrorObserver's own onError.
        HttpUtil.getInstance().createMallApi()
                .getGroupUserList(status, pageIndex, 10)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<MineOrderList>() {
                    @Override
                    public void onNext(MineOrderList mineOrderList) {
                        // Checks both the reference and its referent, so a view that has been
                        // collected is skipped.
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        // A non-empty page goes to showCancelledOrder; an empty page or any
                        // non-200 code calls showLoading instead.
                        if (mineOrderList.getCode() == 200) {
                            if (mineOrderList.getData() != null && mineOrderList.getData().size() > 0) {
                                ref.get().showCancelledOrder(mineOrderList);
                            } else {
                                ref.get().showLoading();
                            }
                        } else {
                            ref.get().showLoading();
                        }
                    }

                    // 覆盖默认的订阅处理，这里不做任何事
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }
}
