/*
 * Fetches the news list from the second API, maps each response into typed list items and reports
 * the results to a NewsListView. refreshNews requests the start with (0, 0, 0) and resets page to
 * 1, and loadMore requests with page, bigStart and singleStart. Both pipelines share transformer,
 * which overwrites bigStart and singleStart from every response. A loadMore therefore relies on a
 * prior successful refresh; without one it sends zeros for both offsets.
 */
package com.pribenix.taipinghuihui.ui.home.chenxun;

import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBeanRoot;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.net.observer.ToastErrorObserver;
import app.home.view.NewsListView;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class ChenXunPresenter {

    public NewsListView view;
    public int page = 1;
    /**
     * Offsets copied from the latest response by transformer and sent back on the next loadMore.
     */
    public int bigStart,singleStart;

    public ChenXunPresenter(NewsListView view) {
        LogUtils2.logDebug("presenter:2131296918");
        this.view = view;
    }

    public void refreshNews(final boolean isFirstRefresh) {
        HttpUtil.getInstance().getSecondApi()
                .fetchCrossNews(0, 0, 0)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                    }
                })
                .compose(RxUtils.<NewsBeanRoot>applySchedulers())
                .compose(transformer)
                .subscribe(new ToastErrorObserver<List<NewsMultiItem>>() {
                    @Override
                    public void onComplete() {
                        LogUtils2.logDebug("presenter:onCompleted");
                        // A first refresh closes the pull header through showEmpty; otherwise the
                        // loading state is dismissed.
                        if (isFirstRefresh) {
                            view.showEmpty();
                        } else {
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("presenter:onError:" + e.toString());
                        if (isFirstRefresh) {
                            view.showEmpty();
                        } else {
                            // On a failed later refresh, a retry listener is installed that
                            // reissues refreshNews(false).
                            view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    refreshNews(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(List<NewsMultiItem> newsList) {
                        LogUtils2.logDebug("presenter:onNext");
                        view.showData(newsList);
                        // Resetting page means the next loadMore asks for page 1. For example, a
                        // refresh followed by two successful loadMore calls leaves page at 3, and
                        // another refresh sets it back to 1.
                        page = 1;
                    }
                });
    }

    /**
     * Maps format 104 to item type 2 and every other format to type 1, keeping the server order.
     * For example, formats 101, 104, 102 yield types 1, 2, 1, which the adapter draws with the
     * normal, big and normal layouts.
     */
    public ObservableTransformer<NewsBeanRoot, List<NewsMultiItem>> transformer = new ObservableTransformer<NewsBeanRoot, List<NewsMultiItem>>() {
        @Override
        public ObservableSource<List<NewsMultiItem>> apply(Observable<NewsBeanRoot> upstream) {
            return upstream.map(new Function<NewsBeanRoot, List<NewsMultiItem>>() {
                @Override
                public List<NewsMultiItem> apply(NewsBeanRoot newsBeanRoot) throws Throwable {
                    List<NewsMultiItem> newsMultiList = new ArrayList<>();
                    for (NewsBean newsBean : newsBeanRoot.clArticle) {
                        // format 104 为大图样式
                        if (newsBean.format != 104) {
                            NewsMultiItem newsMultiItem = new NewsMultiItem
                                    (1, newsBean);
                            newsMultiList.add(newsMultiItem);
                        } else {
                            NewsMultiItem newsMultiItem = new NewsMultiItem
                                    (2, newsBean);
                            newsMultiList.add(newsMultiItem);
                        }
                    }
                    // Stored for the next loadMore; a refresh response also overwrites them, so
                    // paging continues from the newest start.
                    bigStart=newsBeanRoot.bigStart;
                    singleStart=newsBeanRoot.singleStart;
                    return newsMultiList;
                }
            });
        }
    };


    public void loadMore() {
        LogUtils2.logDebug("newsList为什么你要调用呢");
        HttpUtil.getInstance().getSecondApi()
                .fetchCrossNews(page,bigStart,singleStart)
                .compose(RxUtils.<NewsBeanRoot>applySchedulers())
                .compose(transformer)
                .subscribe(new ToastErrorObserver<List<NewsMultiItem>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        // Any failure, whether network or mapping, is reported as the end of the
                        // list.
                        view.showNoData();
                    }

                    @Override
                    public void onNext(List<NewsMultiItem> newsList) {
                        view.showMore(newsList);
                        // Leaves page one higher, so the next request asks for the following page;
                        // on error page does not change.
                        page = ++page;
                    }
                });
    }

}
