/*
 * Pages through the user's group-buy orders whose status is "Invalid", ten at a time, and reports
 * them to a MineOrderDetailView through the inherited ref. refresh resets to the first page and
 * settles on the detail list, the empty state or the view's onRefresh. loadMore increments the
 * shared pageIndex and sends the next page to showCancelledDetail. An empty or failed next page
 * only calls showLoading.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.presenter;

import app.base.weakref.WeakRefHolder;
import app.mine.collage.view.MineOrderDetailView;
import app.net.observer.ToastErrorObserver;

import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

public class CollageErrorPresenter extends WeakRefHolder<MineOrderDetailView> {

    /**
     * Status filter passed to getGroupUserList; public, so it can be changed before the next
     * request.
     */
    public String status = "Invalid";
    /**
     * Page number shared by refresh, which sets it to 1, and loadMore, which adds one per call.
     */
    public int pageIndex = 1;

    public void refresh(final boolean isRefresh) {
        pageIndex = 1;
        // The loading dialog is shown only when isRefresh is false; this needs a live view,
        // because ref.get() is dereferenced without a check.
        if (!isRefresh) {
            ref.get().showLoadingDialog();
        }
        HttpUtil.getInstance().createMallApi()
                .getGroupUserList(status, pageIndex, 10)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<MineOrderList>() {
                    @Override
                    public void onError(Throwable e) {
                        // Skips all view work once no reference is held.
                        if (ref == null) {
                            return;
                        }
                        // A failed refresh dismisses the dialog and falls back to onRefresh.
                        ref.get().hideLoadingDialog();
                        ref.get().onRefresh();
                    }

                    @Override
                    public void onNext(MineOrderList mineOrderList) {
                        if (ref == null) {
                            return;
                        }
                        ref.get().hideLoadingDialog();
                        // Code 200 with a non-empty list shows the details, and 200 with null or
                        // empty data shows the empty state. Every other code goes to onRefresh.
                        if (mineOrderList.getCode() == 200) {
                            if (mineOrderList.getData() != null && mineOrderList.getData().size() > 0) {
                                ref.get().showOrderDetail(mineOrderList);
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
        // Raised before sending, so the request asks for the page after the one last requested.
        pageIndex++;
        // No onError override here, so a failure goes to ToastErrorObserver's default handling.
        HttpUtil.getInstance().createMallApi()
                .getGroupUserList(status, pageIndex, 10)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<MineOrderList>() {
                    @Override
                    public void onNext(MineOrderList mineOrderList) {
                        // Guards against both a missing reference and a collected view before any
                        // callback runs.
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        // Only a 200 with data reaches showCancelledDetail; an empty page and any
                        // other code both end in showLoading.
                        if (mineOrderList.getCode() == 200) {
                            if (mineOrderList.getData() != null && mineOrderList.getData().size() > 0) {
                                ref.get().showCancelledDetail(mineOrderList);
                            } else {
                                ref.get().showLoading();
                            }
                        } else {
                            ref.get().showLoading();
                        }
                    }
                });
    }
}
