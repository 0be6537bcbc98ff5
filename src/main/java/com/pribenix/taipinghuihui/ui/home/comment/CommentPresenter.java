/*
 * Fetches an article's comments in one request and reports them to a PagedListView. A first load
 * (isRefresh false) shows loading when the request is subscribed, and on error sets a retry that
 * repeats the first load. A refresh does neither and only replaces the data on success.
 */
package com.pribenix.taipinghuihui.ui.home.comment;

import com.pribenix.taipinghuihui.bean.home_bean.comment.CommentBeanRoot;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.home.view.PagedListView;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

public class CommentPresenter {

    public PagedListView view;

    public int articleId;

    public CommentPresenter(PagedListView view, int articleId) {
        this.view = view;
        this.articleId = articleId;
    }

    public void loadComments(final boolean isRefresh) {
        // Sends the article id and fixed paging arguments on every call. The whole result arrives
        // at once, and showMore is never called.
        HttpUtil.getInstance().getSecondApi().getArticleComments(articleId, 0, 1000, 0)
                .doOnSubscribe(disposable -> {
                    if (!isRefresh) {
                        view.showLoading();
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CommentBeanRoot>() {
                    @Override
                    public void onComplete() {
                        LogUtils2.logDebug("presenter:onCompleted:" + isRefresh);
                        if (!isRefresh) {
                            LogUtils2.logDebug("hide运行到哪去了？");
                        }
                    }

                    // Logs the error; a first load then shows the network error with a retry.
                    @Override
                    public void onError(Throwable t) {
                        LogUtils2.logDebug("评论错误：" + t.getMessage());
                        if (!isRefresh) {
                            view.setOnRetryListener(() -> loadComments(false));
                        }
                    }

                    @Override
                    public void onNext(CommentBeanRoot result) {
                        // Only the new_comment list is passed to the view.
                        view.showData(result.new_comment);
                    }
                });

    }
}
