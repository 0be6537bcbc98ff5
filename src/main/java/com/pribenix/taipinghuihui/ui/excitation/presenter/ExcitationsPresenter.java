/*
 * Loads incentive plans page by page for an IExcitationsView. getData resets the page counter to 1
 * and fetches that page; getMoreData fetches whatever page the counter holds. The counter advances
 * only after a non-empty page, so a first load leaves it at 2 and each further non-empty page adds
 * one.
 */
package com.pribenix.taipinghuihui.ui.excitation.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireBean;
import com.pribenix.taipinghuihui.ui.excitation.vu.IExcitationsView;
import com.pribenix.taipinghuihui.ui.home.base.IBasePresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

public class ExcitationsPresenter implements IBasePresenter {
    private IExcitationsView view;
    /**
     * Next page to request; starts at 0 but is set to 1 before any request is made.
     */
    int            page = 0;

    public ExcitationsPresenter(IExcitationsView view){
        this.view = view;
    }

    public int getPage(){
        return page;
    }

    @Override
    public void getData(boolean isRefresh) {
        page = 1;
        HttpUtil.getInstance()
                .getApiService()
                .inspire(page)
                .compose(RxUtils.rxSchedulerHelper())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The loading dialog is shown only for non-refresh loads, such as the
                        // retry.
                        if (!isRefresh) {
                            view.showLoading();
                        }
                    }
                })
                .subscribe(new Subscriber<ResponseBean<List<InspireBean>>>() {
            @Override
            public void onCompleted() {
                // Runs after every successful stream, so the refresh indicator is finished even
                // for null or empty data.
                view.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    view.finishRefresh();
                } else {
                    // A failed plain load offers a retry that repeats it as a plain load, with the
                    // loading dialog.
                    view.showNetError(() -> getData(false));
                }
                view.onError();
            }

            @Override
            public void onNext(ResponseBean<List<InspireBean>> bean) {
                // Null data is reported as an error and empty data as no data; neither replaces
                // the list nor advances the page counter.
                if(bean.getData()==null){
                    view.onError();
                    return;
                }
                if (bean.getData().size() == 0){
                    view.loadNoData();
                    return;
                }

                if (isRefresh) {
                    view.finishRefresh();
                } else {
                    view.hideLoading();
                }

                // After a first page of 10 rows the counter becomes 2, so the next getMoreData
                // asks for page 2.
                view.loadData(bean.getData());

                page++;
            }
        });
    }

    @Override
    public void getMoreData() {
        // A failed page ends load more as an empty one does; null data is ignored, leaving the
        // footer loading. Either way page stays unchanged.
        HttpUtil.getInstance().getApiService().inspire(page).compose(RxUtils.rxSchedulerHelper()).subscribe(new Subscriber<ResponseBean<List<InspireBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.loadNoData();
            }

            @Override
            public void onNext(ResponseBean<List<InspireBean>> bean) {
                if(bean.getData()==null){
                    return;
                }

                if (bean.getData().size() == 0) {
                    view.loadNoData();
                } else {
                    view.loadMoreData(bean.getData());
                    page++;
                }

            }
        });
    }
}
