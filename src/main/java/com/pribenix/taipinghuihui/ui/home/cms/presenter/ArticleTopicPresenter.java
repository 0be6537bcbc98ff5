/*
 * Loads topic articles ten per page into a BaseListActivity, choosing between an author query and
 * a channel query from the request's channel fields. buildRequest stores the chosen observable in
 * responseObservable using the current page, so each load must set page first and call
 * buildRequest before subscribing to that field. setLoading restarts at page 1, toasts the server
 * message when the response check fails and appends a placeholder for empty results. start reuses
 * the current page and sends typed items to refreshData.
 */
package com.pribenix.taipinghuihui.ui.home.cms.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivitySubscriber;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.ArticleTopicBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.ArticleTopicRequestBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observable;

import app.base.presenter.ActivityPresenter;
import app.home.view.NetworkInfoUtils;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class ArticleTopicPresenter extends ActivityPresenter {
    public int page = 0;
    public ArticleTopicRequestBean request;
    /**
     * Rebuilt by every buildRequest call and holds only the last request built; it is null until
     * the first call.
     */
    public Observable<ResponseBean<List<ArticleTopicBean>>> responseObservable;

    public ArticleTopicPresenter(BaseListActivity activity, ArticleTopicRequestBean request) {
        super(activity);
        this.request = request;
    }

    @Override
    public void setLoading(boolean isPullRefresh) {
        page = 1;
        // Must follow the page reset, because the page number is bound into the request when it is
        // built.
        buildRequest();
        responseObservable
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(subscription -> {
                    if (!isPullRefresh) {
                        activity.showLoading();
                    }
                })
                .map(http_ResultBean -> {

                    if (http_ResultBean.getCode() == 200 && http_ResultBean.getData() != null) {
                        return http_ResultBean.getData();
                    } else {
                        // Any failure of the check toasts the message, including a 200 code with
                        // null data.
                        ToastUtil2.showToastText(http_ResultBean.getMessage());
                        return new ArrayList<ArticleTopicBean>();
                    }
                })
                .subscribe(new BaseListActivitySubscriber<List<ArticleTopicBean>>(isPullRefresh, activity) {
                    @Override
                    public void onNext(List<ArticleTopicBean> object) {
                        // An empty list becomes one ArticleTopicBean(0) placeholder without
                        // advancing page; otherwise each item becomes type 1 and page moves on.
                        if (object.size() == 0) {
                            object.add(new ArticleTopicBean(0));
                            activity.appendData(object);
                        } else {
                            for (ArticleTopicBean bean : object) {
                                bean.setItemType(1);
                            }
                            activity.appendData(object);
                            page++;
                        }
                    }
                });
    }

    // Without channel restrictions the topic is queried by author, otherwise by channel
    public final void buildRequest() {
        // Both fields must equal -1 for the author query. With channelFixed -1 and channelPerms 0,
        // for example, the channel query is used and authorId is not sent.
        if (request.channelFixed == -1 && request.channelPerms == -1) {
            responseObservable = HttpUtil.getInstance().getSecondApi().searchTopicArticles(NetworkInfoUtils.buildNetworkParams(), request.termEnd, request.getTopicId(), request.authorId, page, 10);

        } else {
            responseObservable = HttpUtil.getInstance().getSecondApi().searchTopicArticlesByChannel(NetworkInfoUtils.buildNetworkParams(), request.termEnd, request.getTopicId(), request.getChannelId(), request.channelFixed, request.channelPerms, page, 10);
        }
    }

    @Override
    public void start() {
        buildRequest();
        responseObservable
                .compose(RxUtils.applySchedulers())
                .map(http_ResultBean -> {
                    // A 200 response with null data yields an empty list, as a failed response
                    // does.
                    if (http_ResultBean.getCode() == 200 && http_ResultBean.getData() != null) {
                        return http_ResultBean.getData();
                    } else {
                        return new ArrayList<ArticleTopicBean>();
                    }
                })
                .subscribe(new ToastErrorObserver<List<ArticleTopicBean>>() {
                    @Override
                    public void onNext(List<ArticleTopicBean> object) {
                        // Unlike setLoading, an empty result adds no placeholder yet still
                        // advances page.
                        for (ArticleTopicBean bean : object) {
                            bean.setItemType(1);
                        }
                        activity.refreshData(object);
                        page++;
                    }
                });
    }
}
