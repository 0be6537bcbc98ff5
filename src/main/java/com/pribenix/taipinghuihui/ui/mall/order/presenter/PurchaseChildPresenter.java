/*
 * Loads a paged list of orders into an OrderApprovalView and posts a bidding state change for one
 * order. loadOrders keeps the page cursor in pageIndex and advances it only when a full page of
 * pageSize items comes back. A refresh resets the cursor to 1 before the request. Both requests
 * report back through the view held in the inherited ref, and each callback returns early when no
 * view reference is held.
 */
package com.pribenix.taipinghuihui.ui.mall.order.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderApprovalBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.mall.order.view.OrderApprovalView;
import app.net.observer.ToastErrorObserver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseChildPresenter extends WeakRefHolder<OrderApprovalView> {

    public int pageIndex = 1;
    public int pageSize = 10;

    /**
     * The index argument goes through unchanged as the first request parameter, and a non-empty
     * keyWord also sets the search flag. For example, a refresh that returns 10 items raises
     * pageIndex to 2 and passes them to showApprovalMore, while a refresh that returns 4 items is
     * shown and hideLoading is called with pageIndex left at 1.
     */
    public void loadOrders(int index, String keyWord, boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        boolean isSearch = !TextUtils.isEmpty(keyWord);

        HttpUtil.getInstance().getServiceApi().getBiddingOrders(index, pageIndex, pageSize, isSearch, keyWord)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<OrderApprovalBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Returns early when no view reference is held; otherwise a failed request
                        // is reported through onRefresh.
                        if (ref == null) {
                            return;
                        }
                        ref.get().onRefresh();
                    }

                    @Override
                    public void onNext(ResponseBean<List<OrderApprovalBean>> listResponseBean) {
                        if (ref == null) {
                            return;
                        }
                        // A code other than 200, or null data, goes to showMessage with the
                        // server's message, and pageIndex is left unchanged.
                        if (listResponseBean.getCode() == 200 && listResponseBean.getData() != null) {
                            if (isRefresh) {
                                // A full page means more may follow, so the cursor moves on and
                                // the next call asks for the following page.
                                if (listResponseBean.getData().size() == pageSize) {
                                    pageIndex++;
                                    ref.get().showApprovalMore(listResponseBean.getData());
                                } else {
                                    // An empty refresh result clears the list and is shown
                                    // through onRefresh rather than an empty append.
                                    if (listResponseBean.getData().size() == 0) {
                                        ref.get().showApprovalMore(listResponseBean.getData());
                                        ref.get().onRefresh();
                                    } else {
                                        ref.get().showApprovalMore(listResponseBean.getData());
                                        ref.get().hideLoading();
                                    }
                                }
                            } else {
                                // A non-refresh load goes to showApprovalList, and only a short
                                // page calls hideLoading.
                                ref.get().showApprovalList(listResponseBean.getData());
                                if (listResponseBean.getData().size() == pageSize) {
                                    pageIndex++;
                                } else {
                                    ref.get().hideLoading();
                                }
                            }
                        } else {
                            ref.get().showMessage(listResponseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds a JSON body from the order id and the new state, with a fixed source of "User" and
     * empty content, and posts it through sureDealReceive.
     */
    public void updateBiddingState(String orderSid, String biddingOrderState) {
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", orderSid);
            object.put("biddingOrderState", biddingOrderState);
            object.put("source", "User");
            object.put("content", "");
            String jsonLog = "json:" + object.toString();


        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtil.getInstance().getServiceApi().sureDealReceive(HttpUtil.jsonRequestBody(object.toString()))
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                if (ref.get() == null) {
                    return;
                }
                // A transport failure shows a fixed error text instead of the exception's message.
                ref.get().showErrorMessage("网络异常");
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (ref.get() == null) {
                    return;
                }
                // Code 200 switches the view to its empty state through showEmpty; any other code
                // shows the server's message.
                if (baseBean.code == 200) {
                    ref.get().showEmpty();
                } else {
                    ref.get().showErrorMessage(baseBean.message);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
