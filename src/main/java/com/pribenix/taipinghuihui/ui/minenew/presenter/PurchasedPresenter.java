/*
 * Loads a paged list of bought customers from the service API into a PurchasedFragment. setLoading
 * resets the page counter to 1, fills the list from the first page and reports the total row count
 * to the fragment. start fetches whatever page the counter points to now and hands it to setData.
 * The shared page field links the two: a non-empty first load moves it on by one, and so does each
 * valid reply in start, so calls to start after setLoading fetch page 2, then 3, and so on.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.minenew.PurchasedFragment;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.BoughtCustomerBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;

import java.util.List;

public class PurchasedPresenter extends FragmentPresenter {

    /**
     * Next page number to request; setLoading sets it to 1, and it moves on by one after each page
     * of rows that arrives.
     */
    public int page;
    /**
     * Kept beside the inherited fragment so that notifyPurchased, which only PurchasedFragment
     * offers, can be called.
     */
    public PurchasedFragment purchasedFragment;

    public PurchasedPresenter(PurchasedFragment purchasedFragment) {
        super(purchasedFragment);
        this.purchasedFragment = purchasedFragment;
    }

    @Override
    public void setLoading(final boolean isPullRefresh) {
        // Every full load restarts from the first page, so a pull refresh drops the place reached
        // by earlier start calls.
        page=1;
        HttpUtil.getInstance().getServiceApi().getBoughtCustomers(page).
                compose(RxUtils.applySchedulers()).doOnSubscribe(c->{
            // A pull refresh already shows its own indicator, so the loading view is shown only
            // for a plain load.
            if (!isPullRefresh) {
               fragment.showLoading();
            }
        }).subscribe(new ToastErrorObserver<ResponseBean<List<BoughtCustomerBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isPullRefresh) {
                    fragment.finishRefresh();
                }else {
                    fragment.showNetError(new EmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                          // The retry passes false so the retried load shows the full loading view
                          // again.
                          setLoading(false);
                        }
                    });
                }
            }

            @Override
            public void onNext(ResponseBean<List<BoughtCustomerBean>> dataBeanList) {
                if (dataBeanList.getCode() == 200 && dataBeanList.getData() != null ) {
                    // The total row count comes from the pagination block, and 0 is used when the
                    // reply carries none.
                    purchasedFragment.notifyPurchased(dataBeanList.getPagination() == null ? 0 : dataBeanList.getPagination().totalRow);
                    if (dataBeanList.getData().size() == 0) {
                        fragment.showNoData();
                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        }
                    }else {
                        fragment.appendData(dataBeanList.getData());
                        // Example: after page 1 arrives with rows, page becomes 2, which the next
                        // start requests.
                        page++;
                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        }else {
                            fragment.hideLoading();
                        }

                    }

                } else {
                    // A non-200 code or missing data goes through onError, carrying the server's
                    // message, so the user gets the same handling as for a network failure.
                    onError(new IllegalStateException(dataBeanList.getMessage()));
                }
            }
        });

    }

    @Override
    public void start() {
        // Asks for the current page without resetting it; only a 200 reply with data reaches
        // setData and moves page on, so otherwise the next call repeats the same page.
        HttpUtil.getInstance().getServiceApi().getBoughtCustomers(page).
                compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<BoughtCustomerBean>>>() {
            @Override
            public void onNext(ResponseBean<List<BoughtCustomerBean>> dataBeanList) {
                if (dataBeanList.getCode() == 200 && dataBeanList.getData() != null ) {
                    fragment.setData(dataBeanList.getData());
                    page++;
                }
            }
        });
    }

}
