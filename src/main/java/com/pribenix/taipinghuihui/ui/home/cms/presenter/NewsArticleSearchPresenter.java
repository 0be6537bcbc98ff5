/*
 * Fetches the search history list from the second API and reports it to a ResultCallback, or
 * toasts the server message when the code is not 200.
 */
package com.pribenix.taipinghuihui.ui.home.cms.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.NewsArticleSearchBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.home.view.NetworkInfoUtils;
import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;
import app.util.ToastUtil2;

import java.util.List;

public class NewsArticleSearchPresenter{
    /**
     * Receives the result list and is held for the presenter's lifetime.
     */
    public ResultCallback view;

    public NewsArticleSearchPresenter(ResultCallback view) {
        this.view = view;
    }

    public void loadArticles(boolean isPullRefresh){
        HttpUtil.getInstance().getSecondApi()
                .getSearchHistory(NetworkInfoUtils.buildNetworkParams())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<NewsArticleSearchBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<NewsArticleSearchBean>> http_resultBean) {
                        // On a 200 code the data goes to onSuccess even when it is null, so the
                        // callback must handle a null list; stream errors go to
                        // ToastErrorObserver's own onError.
                        if (http_resultBean.getCode() == 200){
                            view.onSuccess(http_resultBean.getData());
                        }else {
                            ToastUtil2.showToastText(http_resultBean.getMessage());
                        }
                    }
                });
    }
}
