/*
 * Loads the user's subscriptions into a PagedListView, 50 per page, sending the network parameters
 * from NetworkInfoUtils with each request. Both requests subscribe on an IO thread and deliver on
 * the Android main thread. refresh fetches page 1, shows the result and sets loadedCount to the
 * number of items received. loadMore derives the next page number from loadedCount and adds 50 to
 * it after each page, so the two methods share that counter.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorAttentionBean;
import com.pribenix.taipinghuihui.util.HttpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.home.view.PagedListView;
import app.home.view.NetworkInfoUtils;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.List;

public class MySubPresenter {
    public PagedListView view;
    /**
     * 已加载条目数量
     */
    public int loadedCount=0;


    public MySubPresenter(PagedListView iAppListView) {
        super();
        this.view = iAppListView;
    }


    /**
     * isXiaLaRefresh true skips the loading view and, on success or failure, calls showEmpty on
     * the view.
     */
    public void refresh(boolean isXiaLaRefresh) {
        HttpUtil.getInstance().getSecondApi().listSubscriptions( NetworkInfoUtils.buildNetworkParams(),1,50)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (!isXiaLaRefresh){
                        view.showLoading();
                    }
                })
                .subscribe(new ToastErrorObserver<ResponseBean<List<AuthorAttentionBean>>>(){
                    @Override
                    public void onNext(final ResponseBean<List<AuthorAttentionBean>> listResponseBean) {
                        LogUtils2.logDebug("presenter:onNext");
                        // A null response, null data or an empty list all end in showNoData.
                        if (listResponseBean==null||listResponseBean.getData()==null){
                            view.showNoData();
                        }else {
                            if (listResponseBean.getData().size()==0){
                                view.showNoData();
                            }else {
                                // With data, a refresh calls showEmpty and a normal load calls
                                // dismissLoading before showData.
                                if (isXiaLaRefresh){
                                    view.showEmpty();
                                }else{
                                    view.dismissLoading();
                                }
                                view.showData(listResponseBean.getData());
                            }
                        }
                        // Set to the count actually received, or 0 when there is no data; 50 items
                        // makes loadMore ask for page 2, while 37 items gives 37/50+1 = 1.
                        loadedCount=(listResponseBean==null||listResponseBean.getData()==null)?0:listResponseBean.getData().size();
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils2.logDebug("报错了？:"+t.getMessage());
                        if (isXiaLaRefresh) {
                            view.showEmpty();
                        } else {
                            // Only a non-refresh failure installs a retry listener, and its retry
                            // reruns the load as a non-refresh.
                            view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    refresh(false);
                                }
                            });
                        }
                    }


                });
    }

    public void loadMore() {
        // Asks for the page after those already loaded, with 50 items per page.
        HttpUtil.getInstance().getSecondApi().listSubscriptions( NetworkInfoUtils.buildNetworkParams(),loadedCount/50+1,50)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new ToastErrorObserver<ResponseBean<List<AuthorAttentionBean>>>(){
                    @Override
                    public void onNext(final ResponseBean<List<AuthorAttentionBean>> listResponseBean) {
                        LogUtils2.logDebug("presenter:onNext");
                        view.showMore(listResponseBean.getData());
                        // Grows by a full page whatever the size of the list, so after refresh
                        // with 50 items this step moves it to 100 and the next call asks for page
                        // 3.
                        loadedCount+=50;
                    }

                });
    }
}
