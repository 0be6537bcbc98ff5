/*
 * Loads the user's credit records and turns them into a flat list for a paged list view.
 * loadScores sends one request. The observer turns each month into a summary row followed by that
 * month's detail rows, keeps the accepted response in scoreBean, and hands the list to the view.
 * The flag passed in decides how completion and errors are shown. On a non-refresh error, a retry
 * listener calls loadScores again.
 */
package com.pribenix.taipinghuihui.ui.mine.score;

import com.pribenix.taipinghuihui.bean.mine_bean.score.MultiScoreBean;
import com.pribenix.taipinghuihui.bean.mine_bean.score.ScoreBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.score.ScoreDetailListBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.home.view.PagedListView;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class ScorePresenter {

    public PagedListView view;
    public ScoreBeanRoot scoreBean;

    public ScorePresenter(PagedListView view) {
        this.view = view;
    }

    public void loadScores(final boolean isXiaLaRefresh) {
        HttpUtil.getInstance().getMainApi().getConsumerCredits()
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                }).subscribe(new ToastErrorObserver<ScoreBeanRoot>() {
            @Override
            public void onComplete() {
                if (isXiaLaRefresh) {
                    view.showEmpty();
                } else {
                    view.dismissLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isXiaLaRefresh) {
                    view.showEmpty();
                } else {
                    // The retry always reloads with false, so a retried load takes the non-refresh
                    // path.
                    view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            loadScores(false);
                        }
                    });
                }
            }

            @Override
            public void onNext(ScoreBeanRoot scoreRoot) {
                LogUtils2.logDebug("presenter:onNext");
                // A response without code 200 or without data is dropped: scoreBean keeps its
                // previous value and the view gets no new data.
                if (scoreRoot.getCode() != 200 || scoreRoot.getData() == null) {
                    return;
                }
                scoreBean = null;
                scoreBean = scoreRoot;
                // Example: months with 3 and 0 detail entries give five rows: a summary, three
                // details, then a lone summary.
                List<MultiScoreBean> data = new ArrayList<>();
                for (ScoreBeanRoot.DataBean.ListBean listBean : scoreRoot.getData().getList()) {
                    // type 0: month summary row, type 1: detail row
                    data.add(new MultiScoreBean(0, new ScoreDetailListBean(listBean.getMonth(), listBean.getIncome(), listBean.getOutlay())));
                    for (ScoreDetailListBean detailListBean : listBean.getDetail()) {
                        data.add(new MultiScoreBean(1, detailListBean));
                    }
                }
                // Replaces the view's data with the whole flattened list on every successful response.
                view.showData(data);
            }
        });
    }
}
