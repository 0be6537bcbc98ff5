/*
 * Loads an article's comments ten per page from the second API and hands them to the owning
 * BaseListActivity. setLoading restarts at page 1, turns an empty result into a single placeholder
 * item and appends. start requests whatever page the counter holds and passes the raw list to
 * refreshData. Both paths share the page field, which advances only after a request delivers its
 * list. Both reduce a non-200 code or null data to an empty list before the observer sees it.
 */
package com.pribenix.taipinghuihui.ui.home.cms.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.CommentDetailBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.ActivityPresenter;
import app.home.view.NetworkInfoUtils;
import app.net.observer.ToastErrorObserver;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentsPresenter extends ActivityPresenter {

    /**
     * Sent as the article key; setLoading skips the request when it is null or empty, but start
     * does not check it.
     */
    public String articleId;
    public int page = 0;

    public ArticleCommentsPresenter(BaseListActivity activity, String articleId) {
        super(activity);
        this.articleId = articleId;
    }


    @Override
    public void setLoading(boolean isPullRefresh) {
        // The reset happens before the articleId check, so even a skipped load leaves page at 1.
        page = 1;
        if (TextUtils.isEmpty(articleId)) return;
        HttpUtil.getInstance().getSecondApi()
                .getCommentList(NetworkInfoUtils.buildNetworkParams(), articleId, page, 10)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(subscription -> {
                    // Only non-pull loads show the loading view; pull loads are closed by
                    // finishRefresh in onNext instead.
                    if (!isPullRefresh) {
                        activity.showLoading();
                    }
                })
                .map(new Function<ResponseBean<List<CommentDetailBean>>, List<CommentDetailBean>>() {
                    @Override
                    public List<CommentDetailBean> apply(final ResponseBean<List<CommentDetailBean>> http_ResultBean) throws Throwable {
                        if (http_ResultBean.getCode() == 200 && http_ResultBean.getData() != null) {
                            return http_ResultBean.getData();
                        } else {
                            return new ArrayList<>();
                        }
                    }
                })
                .subscribe(new ToastErrorObserver<List<CommentDetailBean>>() {
                    @Override
                    public void onNext(List<CommentDetailBean> object) {
                        // An empty page becomes one CommentDetailBean(0) placeholder and page
                        // stays put. A filled page marks each item type 1 and advances: page 1
                        // with 10 comments leaves page at 2 for the next start.
                        if (object.size() == 0) {
                            object.add(new CommentDetailBean(0));
                            activity.appendData(object);
                        } else {
                            for (CommentDetailBean bean : object) {
                                bean.setItemType(1);
                            }
                            activity.appendData(object);
                            page++;
                        }
                        if (isPullRefresh) {
                            activity.finishRefresh();
                        } else {
                            activity.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void start() {
        HttpUtil.getInstance().getSecondApi()
                .getCommentList(NetworkInfoUtils.buildNetworkParams(), articleId, page, 10)
                .compose(RxUtils.applySchedulers())
                .map(new Function<ResponseBean<List<CommentDetailBean>>, List<CommentDetailBean>>() {
                    @Override
                    public List<CommentDetailBean> apply(ResponseBean<List<CommentDetailBean>> http_ResultBean) {
                        if (http_ResultBean.getCode() == 200 && http_ResultBean.getData() != null) {
                            return http_ResultBean.getData();
                        } else {
                            return new ArrayList<>();
                        }
                    }
                })
                .subscribe(new ToastErrorObserver<List<CommentDetailBean>>() {
                    @Override
                    public void onNext(List<CommentDetailBean> object) {
                        // Items are passed on with the item types they arrived with; page then
                        // advances, so start on a fresh presenter requests page 0 and moves it to
                        // 1.
                        activity.refreshData(object);
                        page++;
                    }
                });
    }
}
