/*
 * Loads the user's collected articles and hands them to a list activity as typed list items. Both
 * requests call listCollections with 10 items per page, subscribe on an IO thread, deliver on the
 * Android main thread and pass through listTransformer, which wraps each article in an item whose
 * type depends on its picture size. setLoading fetches the first page, appends it and sets
 * pageIndex to 2 on success. start fetches the page at pageIndex, so each successful start after
 * setLoading moves on one page.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleListRoot;
import com.pribenix.taipinghuihui.bean.home_bean.NewsCollectMultiItem;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;
import app.util.ResultCodeResolver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

public class MyCollectPresenterTest extends ActivityPresenter {
    /**
     * Kept as a BaseListActivity, alongside the reference given to the superclass, so the list
     * methods such as appendData, refreshData and finishRefresh can be called on it.
     */
    public BaseListActivity activity;
    /**
     * 页码
     */
    public  int pageIndex = 1;


    public MyCollectPresenterTest(BaseListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Static accessor used by the inner observers, which reach the activity through the outer
     * presenter instance.
     */
    public static BaseListActivity getActivity(MyCollectPresenterTest presenter) {
        return presenter.activity;
    }


    /**
     * 指定类型的转化
     * 如果要使用的话，只需要RxJava统一的compose()操作符即可
     */
    public ObservableTransformer<ArticleListRoot, List<NewsCollectMultiItem>> listTransformer = new ObservableTransformer<ArticleListRoot, List<NewsCollectMultiItem>>() {
        @Override
        public ObservableSource<List<NewsCollectMultiItem>> apply(Observable<ArticleListRoot> upstream) {
            // Runs once per response and builds a fresh list, so one item list is emitted per
            // page.
            return upstream.map(new Function<ArticleListRoot, List<NewsCollectMultiItem>>() {
                @Override
                public List<NewsCollectMultiItem> apply(ArticleListRoot articleListRoot) throws Throwable {
                    List<NewsCollectMultiItem> newsCollectMultiItemList = new ArrayList<>();
                    // A response without data gives an empty list instead of an error, which
                    // onNext in setLoading then turns into a placeholder.
                    if (articleListRoot.data==null){
                        return newsCollectMultiItemList;
                    }
                    for (ArticleBean news : articleListRoot.data) {
                        // The item type is set on the article itself from its topicId and picSize
                        // before it is wrapped.
                        news.setItemType(ResultCodeResolver.resolveStatus(news.topicId,news.picSize));
                        // No picture gives item type 1 and any other size gives type 2, so picSize
                        // 3 maps to type 2.
                        if (news.picSize == 0) {
                            newsCollectMultiItemList.add(new NewsCollectMultiItem(1, news));
                        } else {
                            newsCollectMultiItemList.add(new NewsCollectMultiItem(2, news));
                        }
                    }

                    return newsCollectMultiItemList;
                }
            });


        }
    };

    @Override
    public void setLoading(boolean refresh) {
        // Always asks for page 1, whatever pageIndex holds, because this is the initial or
        // pull-down load.
        HttpUtil.getInstance().getSecondApi().listCollections(1,10)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                // 并指定回调所在线程未android主线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Only a non-refresh load shows the loading view; a refresh relies on the
                    // refresh state ended in the callbacks.
                    if (!refresh){
                        getActivity(this).showLoading();
                    }
                })
                .compose(listTransformer)
                .subscribe(new ToastErrorObserver<List<NewsCollectMultiItem>>() {
                     @Override
                     public void onComplete() {
                         LogUtils2.logDebug("presenter:onCompleted");
                     }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("presenter:onError:"+e.getMessage());
                        // A failed refresh just ends the refresh, while a failed first load shows
                        // the network error view whose retry reruns this method as a non-refresh
                        // load.
                        if (refresh) {
                            getActivity(MyCollectPresenterTest.this).finishRefresh();
                        } else {
                            getActivity(MyCollectPresenterTest.this).showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    setLoading(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(final List<NewsCollectMultiItem> newsList) {
                        LogUtils2.logDebug("presenter:onNext");
                        // 无数据时添加类型 3 的占位条目
                        if (newsList == null || newsList.size() == 0) {
                            // A type 3 item wrapping ArticleBean(0) is added so an empty result
                            // still yields one item.
                            newsList.add(new NewsCollectMultiItem(3,new ArticleBean(0)));
                        }

                        // Data is appended rather than replaced, and only afterwards is the
                        // refresh or loading state cleared.
                        getActivity(MyCollectPresenterTest.this).appendData(newsList);
                        if (refresh) {
                            getActivity(MyCollectPresenterTest.this).finishRefresh();
                        } else {
                            getActivity(MyCollectPresenterTest.this).hideLoading();
                        }
                        // The first page is now shown, so the next start call asks for page 2.
                        pageIndex = 2;
                    }
                });
    }

    @Override
    public void start() {
        // Requests the page at pageIndex, which setLoading left at 2 after a successful first
        // load.
        HttpUtil.getInstance().getSecondApi().listCollections(pageIndex,10)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(listTransformer)
                .subscribe(new ToastErrorObserver<List<NewsCollectMultiItem>>(){
                    @Override
                    public void onNext(final List<NewsCollectMultiItem> list) {
                        // pageIndex advances only after a page arrives, so a failed request leaves
                        // it unchanged and the next call asks for the same page.
                        getActivity(MyCollectPresenterTest.this).refreshData(list);
                        pageIndex++;
                    }

                });
    }


}
