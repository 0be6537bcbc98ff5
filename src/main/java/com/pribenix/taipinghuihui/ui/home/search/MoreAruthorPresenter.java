/*
 * Fetches author search results for MoreAuthorActivity through the same searchArticles call the
 * article presenter uses, but with the offset and 10 as its first two arguments and zeros as the
 * last two. refresh delivers the first page through showData and records its size in offset.
 * loadMore requests from that offset and either appends the page through showMore or ends paging
 * with showNoData. The response's author list is passed to the view as it is.
 */
package com.pribenix.taipinghuihui.ui.home.search;

import com.pribenix.taipinghuihui.bean.home_bean.search.SearchBeanRoot;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import app.home.view.PagedListView;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

public class MoreAruthorPresenter {
    public PagedListView view;
    public String searchContent;

    public int offset = 0;


    public MoreAruthorPresenter(PagedListView view, String searchContent) {
        this.searchContent = searchContent;
        this.view = view;
    }


    public void refresh(final boolean isFirstRefresh) {
        // As in the article presenter, isFirstRefresh false shows loading on subscribe, dismisses
        // it on completion and installs a refresh(false) retry on error; true sends both
        // completion and error to the empty state.
        HttpUtil.getInstance().getSecondApi().searchArticles(0, 10, 0, 0, searchContent).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Throwable {
                if (!isFirstRefresh)
                    view.showLoading();
            }
        }).compose(RxUtils.applySchedulers()).subscribe(
                new ToastErrorObserver<SearchBeanRoot>() {


                    @Override
                    public void onComplete() {
                        LogUtils2.logDebug("presenter:onCompleted");
                        if (isFirstRefresh)
                            view.showEmpty();
                        else
                            view.dismissLoading();

                    }

                    @Override
                    public void onError(Throwable e) {

                        LogUtils2.logDebug("presenter:onError");
                        if (isFirstRefresh)
                            view.showEmpty();
                        else
                            view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    refresh(false);
                                }
                            });
                    }

                    @Override
                    public void onNext(SearchBeanRoot shareBean) {
                        LogUtils2.logDebug("presenter:onNext");
                        // Even an empty author list goes to showData, and with fewer than 8 items
                        // MoreAuthorActivity never turns on load more.
                        view.showData(shareBean.author);
                        offset = shareBean.author.size();
                    }
                }

        );
    }

    public void loadMore() {
        HttpUtil.getInstance().getSecondApi()
                .searchArticles(offset, 10, 0, 0, searchContent)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<SearchBeanRoot>() {

                    @Override
                    public void onNext(SearchBeanRoot shareBean) {
                        LogUtils2.logDebug("presenter:onNext");

                        // Example: after 10 authors from refresh, a page of 4 makes offset 14, and
                        // an empty page after that ends paging through showNoData.
                        if (shareBean.author.size() == 0) {
                            view.showNoData();
                            return;
                        }
                        view.showMore(shareBean.author);
                        offset += shareBean.author.size();
                    }
                });
    }

}
