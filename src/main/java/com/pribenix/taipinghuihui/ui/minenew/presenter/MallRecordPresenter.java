/*
 * Pages through goods records for an owner, order type and search key, ten per page, into the
 * mall-record fragment. setLoading resets page to 1, shows the loading view unless this is a pull
 * refresh, reports the total row count from the pagination, then appends the first page or shows
 * no data. Transport errors and non-200 responses share one path that ends the refresh or shows a
 * retryable network error. start requests the current page into setData; page advances only after
 * a successful response, so setLoading must run first and each start then fetches the next page.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.minenew.MallRecordFragment;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsRecordBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;

import java.util.List;

/**
 * 我的商城加载数据presenter
 */
public class MallRecordPresenter extends FragmentPresenter {

    /**
     * Next page to request, 1-based: setLoading sets 1 and moves it to 2 after a non-empty first
     * page; each successful start moves it one further.
     */
    public int page;
    public String ownerId,orderType,searchKey;
    public MallRecordFragment mallRecordFragment;

    public MallRecordPresenter(MallRecordFragment mallRecordFragment, String ownerId, String orderType, String searchKey) {
        super(mallRecordFragment);
        this.mallRecordFragment = mallRecordFragment;
        this.ownerId = ownerId;
        this.orderType = orderType;
        this.searchKey = searchKey;
    }

    @Override
    public void setLoading(final boolean isPullRefresh) {
        page = 1;
        HttpUtil.getInstance().getServiceApi().getGoodsRecords(ownerId, orderType, page, 10, searchKey)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    if (!isPullRefresh) {
                        fragment.showLoading();
                    }
                }).subscribe(new ToastErrorObserver<ResponseBean<List<GoodsRecordBean>>>() {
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
                    public void onNext(ResponseBean<List<GoodsRecordBean>> o) {
                        if (o.getPagination() != null) {
                            // The total count is sent before the code check, so even an error
                            // response updates it, with 0 when pagination is missing.
                            mallRecordFragment.dispatchMallRecord(o.getPagination().totalRow);
                        }else {
                            mallRecordFragment.dispatchMallRecord(0);
                        }
                        if(o.getCode() == 200 && o.getData()!=null){
                            // An empty first page ends any pull refresh and shows the no-data
                            // state without advancing page.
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
                            // A non-200 code or missing data reuses onError with the server
                            // message, so it gets the base error handling and the same
                            // refresh-or-retry screen.
                            onError(new IllegalStateException(o.getMessage()));
                        }
                    }
                });
    }

    @Override
    public void start() {
        // Page size is fixed at 10, the same as in setLoading.
        HttpUtil.getInstance().getServiceApi().getGoodsRecords(ownerId,orderType,page,10,searchKey)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<GoodsRecordBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<GoodsRecordBean>> ttBaseEntity) {
                        if(ttBaseEntity.getCode() == 200 && ttBaseEntity.getData()!=null) {
                            // setData receives the list even when it is empty, and page still
                            // advances; failures get only the base observer's handling and leave
                            // page unchanged.
                            fragment.setData(ttBaseEntity.getData());
                            page++;
                        }
                    }
                });
    }
}
