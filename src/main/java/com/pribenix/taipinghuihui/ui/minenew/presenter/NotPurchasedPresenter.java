/*
 * Pages through customers who have not bought, via getUnboughtCustomers, into the not-purchased
 * fragment. setLoading restarts at page 1, shows loading unless pulling to refresh, reports the
 * total row count, then appends the first page or shows no data. Non-200 codes and missing data
 * are routed into the same onError as transport failures, which ends a refresh or shows a
 * network-error view whose retry reloads from page 1. start loads the page held in page into
 * setData and advances it on success.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.minenew.NotPurchasedFragment;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.BoughtCustomerBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;

import java.util.List;

/**
 * 我的未购买
 */
public class NotPurchasedPresenter extends FragmentPresenter {

    /**
     * Next page to request: 1 after setLoading, 2 after a non-empty first page, then one more for
     * each successful start.
     */
    public int page;
    public NotPurchasedFragment notPurchasedFragment;

    public NotPurchasedPresenter(NotPurchasedFragment notPurchasedFragment) {
        super(notPurchasedFragment);
        this.notPurchasedFragment = notPurchasedFragment;
    }

    @Override
    public void setLoading(final boolean isPullRefresh) {
        page = 1;
        HttpUtil.getInstance().getServiceApi().getUnboughtCustomers(page)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    if (!isPullRefresh) {
                        fragment.showLoading();
                    }
                }).subscribe(new ToastErrorObserver<ResponseBean<List<BoughtCustomerBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        } else {
                            fragment.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    setLoading(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<BoughtCustomerBean>> o) {
                        if(o.getCode() == 200 && o.getData()!=null){
                            // The total is reported only for a successful response, with 0 when
                            // pagination is missing; error responses leave it as it was.
                            notPurchasedFragment.notifyNotPurchased(o.getPagination() == null ? 0 : o.getPagination().totalRow);
                            // An empty first page ends any refresh and shows no data, leaving page
                            // at 1.
                            if (o.getData().size() == 0) {
                                if (isPullRefresh) {
                                    fragment.finishRefresh();
                                }
                                fragment.showNoData();
                                return;
                            }
                            fragment.appendData(o.getData());
                            page++;
                            if (isPullRefresh) {
                                fragment.finishRefresh();
                            } else {
                                fragment.hideLoading();
                            }
                        } else {
                            // Sends non-200 or data-less responses down the error path, so they
                            // get the same refresh-or-retry screen as a network failure.
                            onError(new IllegalStateException(o.getMessage()));
                        }
                    }
                });
    }

    @Override
    public void start() {
        // No loading view and no error screen here; a failed request leaves page unchanged, so the
        // next start asks for the same page again.
        HttpUtil.getInstance().getServiceApi().getUnboughtCustomers(page)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<BoughtCustomerBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<BoughtCustomerBean>> ttBaseEntity) {
                        if(ttBaseEntity.getCode() == 200 && ttBaseEntity.getData()!=null) {
                            fragment.setData(ttBaseEntity.getData());
                            page++;
                        }
                    }
                });
    }
}
