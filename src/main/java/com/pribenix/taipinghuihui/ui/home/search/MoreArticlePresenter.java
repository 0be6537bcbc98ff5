/*
 * Fetches article search results page by page for MoreArticleActivity and hands them back through
 * the PagedListView callbacks. refresh requests the first page and loadMore each page after it.
 * Both pass the response through newsTransformer, which turns the article list into typed
 * NewsMultiItem rows. refresh sets the shared offset field and loadMore advances it, so loadMore
 * must follow a successful refresh to continue from the right place.
 */
package com.pribenix.taipinghuihui.ui.home.search;

import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;
import com.pribenix.taipinghuihui.bean.home_bean.NewsUtils;
import com.pribenix.taipinghuihui.bean.home_bean.search.SearchBeanRoot;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.home.view.PagedListView;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class MoreArticlePresenter {
    public String searchContent;
    public PagedListView view;
    /**
     * Count of items received so far, sent as the third argument of searchArticles in loadMore.
     */
    public int offset = 0;


    public MoreArticlePresenter(PagedListView view, String searchContent) {
        this.searchContent = searchContent;
        this.view = view;
    }


    /**
     * With isFirstRefresh false, subscribing shows the loading state, completion dismisses it, and
     * an error installs a retry that calls refresh(false) again; with true, both completion and
     * error switch the view to its empty state.
     */
    public void refresh(final boolean isFirstRefresh) {
        HttpUtil.getInstance().getSecondApi().searchArticles(0,0,0,10, searchContent).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Throwable {
                if (!isFirstRefresh)
                    view.showLoading();
            }
        }).compose(newsTransformer).subscribe(new ToastErrorObserver<List<NewsMultiItem>>() {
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

                if (isFirstRefresh) {
                    view.showEmpty();
                } else
                    view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            refresh(false);
                        }
                    });
            }

            @Override
            public void onNext(List<NewsMultiItem> newsTitles) {


                LogUtils2.logDebug("presenter:onNext");
                // An empty first page goes to showNoData and leaves offset unchanged.
                if (newsTitles.size() == 0) {
                    view.showNoData();
                    return;
                }
                view.showData(newsTitles);
                // Setting the offset to the actual count keeps it exact when the server returns
                // fewer than 10 items.
                offset = newsTitles.size();
            }
        });
    }

    public void loadMore() {
        // Unlike refresh, this shows no loading state and overrides no onError, so any failure is
        // left to ToastErrorObserver.
        HttpUtil.getInstance().getSecondApi().searchArticles(0,0,offset,10, searchContent).compose(newsTransformer).subscribe(new ToastErrorObserver<List<NewsMultiItem>>() {
            @Override
            public void onNext(List<NewsMultiItem> newsTitles) {

                LogUtils2.logDebug("presenter:onNext");
                if (newsTitles.size() == 0) {
                    view.showNoData();
                    return;
                }
                // Example: after a first page of 10, a next page of 7 moves offset to 17, and an
                // empty page after that calls showNoData.
                view.showMore(newsTitles);
                // Adding the actual count keeps the offset exact when a page is short.
                offset += newsTitles.size();

            }
        });
    }

    /**
     * Being an instance field initializer, this is ready when the constructor finishes, even
     * though it is declared after the methods that use it.
     */
    public ObservableTransformer<SearchBeanRoot, List<NewsMultiItem>> newsTransformer = new ObservableTransformer<SearchBeanRoot, List<NewsMultiItem>>() {

        @Override
        public ObservableSource<List<NewsMultiItem>> apply(Observable<SearchBeanRoot> upstream) {
            return upstream.map(new Function<SearchBeanRoot, List<NewsMultiItem>>() {
                @Override
                public List<NewsMultiItem> apply(SearchBeanRoot model) throws Throwable {

                    List<NewsMultiItem> newsMultiItems = new ArrayList<>();
                    for (NewsBean newsBean : model.article) {
                        // Items whose format NewsUtils.isXiaoTuArticle accepts become type 1 rows
                        // and all others type 2, matching initItemTypes in MoreArticleAdapter.
                        if (NewsUtils.isXiaoTuArticle(newsBean.format)) {
                            newsMultiItems.add(new NewsMultiItem(1, newsBean));
                        } else {
                            newsMultiItems.add(new NewsMultiItem(2, newsBean));
                        }
                    }
                    return newsMultiItems;
                }
            }).compose(RxUtils.applySchedulers());
        }
    };

}
